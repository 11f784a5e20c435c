/*
 * Animates a set of pulsing sprites scattered over a rectangle on a canvas. initParticles must run
 * first: it needs bounds of positive width and height and a non-empty bitmaps array. It places
 * each particle at a random point and gives it a random size limit and growth step. drawParticles
 * then advances every live particle at most once per frameInterval (33 ms) and draws each live
 * particle around its point at size offset, so calling it every frame gives a steady
 * grow-and-shrink.
 */
package app.lipstick;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.Random;

public class ParticleEffect {
    /**
     * It is static so that dpToPx works without an instance; each new ParticleEffect replaces it.
     */
    public static Context appContext;
    public Rect bounds;
    public Bitmap[] bitmaps = null;
    public int frameInterval;
    public long lastUpdateTime;
    public int particleCount = 15;
    public Particle[] particles;
    public Random random;

    public class Particle {
        public boolean finished;
        public int x;
        public int y;
        public int bitmapIndex;
        public int loopCount;
        public int maxLoops;
        public int maxOffset;
        public int offset;
        public int step;
        public final ParticleEffect effect;

        public Particle(ParticleEffect effect) {
            this.effect = effect;
        }
    }

    public ParticleEffect(Context context) {
        appContext = context;
        this.random = new Random(System.currentTimeMillis());
        System.currentTimeMillis();
        this.frameInterval = 33;
        this.lastUpdateTime = 0;
    }

    public static int dpToPx(float dps) {
        // Scales by densityDpi/160, so at 480 dpi 20 dp becomes 60 px.
        return (int) ((((float) appContext.getResources().getDisplayMetrics().densityDpi) / 160.0f) * dps);
    }

    public void initParticles(int maxParticles, RectF rect) {
        this.particleCount = maxParticles;
        this.particles = new Particle[this.particleCount];
        this.bounds = new Rect(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom));
        for (int i = 0; i < this.particleCount; i++) {
            this.particles[i] = new Particle(this);
            Particle particle = this.particles[i];
            int r = dpToPx(20.0f);
            particle.x = this.bounds.left + particle.effect.random.nextInt(particle.effect.bounds.width());
            particle.y = particle.effect.bounds.top + particle.effect.random.nextInt(particle.effect.bounds.height());
            particle.finished = false;
            particle.bitmapIndex = particle.effect.random.nextInt(particle.effect.bitmaps != null ? particle.effect.bitmaps.length : -1);
            particle.loopCount = 0;
            // nextInt(1) is always 0, so maxLoops is 1 and a particle finishes the first time it
            // shrinks back to zero.
            particle.maxLoops = particle.effect.random.nextInt(1) + 1;
            // With r = 60 px the size limit is 60 to 179 px, the starting size 0 to 29 px, and the
            // step 3 to 17 px per update (1 dp = 3 px at 480 dpi).
            particle.maxOffset = r + particle.effect.random.nextInt(r * 2);
            particle.offset = particle.effect.random.nextInt(r / 2);
            particle.step = particle.effect.random.nextInt(r / 4) + dpToPx(1.0f);
        }
    }

    public void drawParticles(Canvas canvas) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis > this.lastUpdateTime + ((long) this.frameInterval)) {
            this.lastUpdateTime = currentTimeMillis;
            System.currentTimeMillis();
            for (int i = 0; i < this.particleCount; i++) {
                if (!this.particles[i].finished) {
                    this.particles[i].offset += this.particles[i].step;
                    // Reaching zero or below ends a loop: the particle finishes once maxLoops is
                    // reached, and otherwise turns back to growing.
                    if (this.particles[i].offset <= 0) {
                        this.particles[i].loopCount++;
                        if (this.particles[i].loopCount >= this.particles[i].maxLoops) {
                            this.particles[i].finished = true;
                        } else {
                            this.particles[i].step = -this.particles[i].step;
                        }
                    }
                    // At the size limit the step flips sign and the particle starts shrinking.
                    if (this.particles[i].offset >= this.particles[i].maxOffset) {
                        this.particles[i].step = -this.particles[i].step;
                    }
                }
            }
        }
        for (int i2 = 0; i2 < this.particleCount; i2++) {
            Particle particle = this.particles[i2];
            if (!particle.finished) {
                int offset = particle.offset;
                int x = particle.x;
                int y = particle.y;
                int bitmapIndex = particle.bitmapIndex;
                // A negative bitmapIndex falls back to a circle of radius offset/2.
                if (bitmapIndex >= 0) {
                    Bitmap bitmap = bitmaps[bitmapIndex];
                    int w = bitmap.getWidth();
                    int h = bitmap.getHeight();
                    canvas.drawBitmap(bitmap, new Rect(0, 0, w, h), new Rect(x - (offset / 2), y - (offset / 2), x + (offset / 2), y + (offset / 2)), null);
                } else {
                    canvas.drawCircle((float) x, (float) y, (float) (offset / 2), null);
                }
            }
        }
    }
}
