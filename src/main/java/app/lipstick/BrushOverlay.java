/*
 * Keeps the state and paints of a round brush tool that belongs to an EditorEngine. startAsync
 * passes a touch point to SkinRetouchTask. drawOverlay paints a dashed anchor circle and a solid
 * touch circle while the tool is active. updateMask builds the soft round ALPHA_8 mask that
 * HealTask reads after calling it with the brush size in image pixels. Because updateMask returns
 * early when the size has not changed, the mask is only rebuilt when that size differs from the
 * last call.
 */
package app.lipstick;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;

public class BrushOverlay {
    public EditorEngine owner;
    public int mode;
    public boolean enabled;
    public int selectedIndex;
    public int lastHit;
    public float[] points;
    public int pointCount;
    public int brushSize;
    public float[] matrixValues;
    public int circleSize;
    public Bitmap maskBitmap;
    public Paint blurPaint;
    public Paint strokePaint;
    public Paint dashPaint;
    public Paint bitmapPaint;
    public Rect bounds;
    public PointF touchPoint;
    public PointF anchorPoint;
    public boolean dirty;
    public boolean drawing;
    public boolean idle;
    public Matrix transform;

    public BrushOverlay(EditorEngine owner) {
        mode = 0;
        selectedIndex = -1;
        points = null;
        pointCount = 0;
        brushSize = 20;
        bounds = new Rect();
        touchPoint = new PointF();
        anchorPoint = new PointF();
        matrixValues = null;
        dirty = false;
        new Path();
        drawing = false;
        enabled = false;
        idle = true;
        transform = null;
        circleSize = 80;
        maskBitmap = null;
        lastHit = -1;
        this.owner = owner;
        mode = 0;

        blurPaint = new Paint();
        blurPaint.setAntiAlias(true);
        blurPaint.setColor(-1);
        // A white fill blurred by a 20 px normal mask filter, so anything drawn with it gets a
        // soft edge.
        blurPaint.setMaskFilter(new BlurMaskFilter(20.0f, BlurMaskFilter.Blur.NORMAL));

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(-1);
        strokePaint.setStrokeWidth(2.0f);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        dashPaint = new Paint();
        dashPaint.setStrokeWidth(1.5f);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setAntiAlias(true);
        dashPaint.setColor(-1);
        // Dashes are 10 px drawn and 5 px skipped, starting at phase 0.
        dashPaint.setPathEffect(new DashPathEffect(new float[]{10, 5}, 0));

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setDither(true);
        bitmapPaint.setFilterBitmap(true);
    }

    /**
     * An AsyncTask instance can run only once, so each call builds a new task with this overlay
     * and the touch coordinates.
     */
    public void startAsync(int x, int y) {
        new SkinRetouchTask(this, x, y).execute(new Void[0]);
    }

    public void drawOverlay(Canvas canvas) {
        try {
            // Nothing is drawn while idle is true, and the circles appear only for selectedIndex 6
            // in mode 1.
            if (!idle) {
                if (this.selectedIndex == 6 && this.mode == 1) {
                    // The radius uses integer division: a circleSize of 80 gives circles of radius
                    // 40, and an odd size such as 81 also gives 40.
                    canvas.drawCircle(this.anchorPoint.x, this.anchorPoint.y, (float) (this.circleSize / 2), this.dashPaint);
                    canvas.drawCircle(this.touchPoint.x, this.touchPoint.y, (float) (this.circleSize / 2), this.strokePaint);
                }
                if (!this.drawing) {
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The size sets both sides of a square mask. If the existing mask already has that width, the
     * method returns without redrawing.
     */
    public void updateMask(int size) {
        try {
            int size2 = size;
            if (this.maskBitmap == null) {
                this.maskBitmap = Bitmap.createBitmap(size2, size2, Bitmap.Config.ALPHA_8);
            } else if (this.maskBitmap.getWidth() != size2) {
                // The old mask is released before it is replaced. A size of zero or less makes
                // createBitmap throw, and the catch below leaves maskBitmap as it was after the
                // recycle.
                this.maskBitmap.recycle();
                this.maskBitmap = Bitmap.createBitmap(size2, size2, Bitmap.Config.ALPHA_8);
            } else {
                return;
            }
            float half = ((float) size2) / 2.0f;
            // The blur is 20% of the half size. For size 100, half is 50, blur is 10 and the
            // circle radius is 40, so the feathered edge stays inside the 100×100 square.
            float blur = (20.0f * half) / 100.0f;
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(-1);
            paint.setMaskFilter(new BlurMaskFilter(blur, BlurMaskFilter.Blur.NORMAL));
            Canvas canvas = new Canvas(this.maskBitmap);
            // Every pixel is set to zero alpha before the circle is drawn, so only the blurred
            // disc has coverage.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            canvas.drawCircle(half, half, half - blur, paint);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
