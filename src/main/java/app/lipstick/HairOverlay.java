/*
 * Fits a hair template image over a face in an EditorEngine photo view, tints it and lets the user
 * drag it. loadHairImage maps the view-space landmarks in points back into photo pixels and scales
 * the template so its landmark span matches. It draws the template into the shared overlayBitmap,
 * then returns bounds and points to view space. updateColorFilter turns the static selectedColor
 * and brightness into a color matrix on filterPaint, which all three draw methods use. A drag only
 * offsets drawing through dx and dy until commitMove adds them to bounds and points.
 */
package app.lipstick;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;

import com.pelnovia.easycam.photoeditor.R;
import com.pelnovia.easycam.photoeditor.Splash.MyApplication;
import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

import assets.AppUtils;
import imaging.BitmapLoader;
import imaging.GeometryUtil;

public class HairOverlay {
    public static int activeIndex = -1;
    public static int brightness = 0;
    public static int lastIndex = 0;
    /**
     * Shared by all instances. loadHairImage replaces it only when none exists or the template
     * size class changes, and reset recycles it and sets it to null.
     */
    public static Bitmap overlayBitmap = null;
    public static EditorEngine photoView = null;
    /**
     * 0 means no tint: updateColorFilter then uses zero offsets, and loadHairImage skips
     * recolouring.
     */
    public static int selectedColor = 0;
    /**
     * Pending drag offset in view pixels. drawContent and drawHandle add it while drawing, and
     * commitMove folds it into bounds and points.
     */
    public float dx;
    public float dy;
    public boolean hintShown;
    /**
     * Landmarks stored as x,y pairs in view coordinates. loadHairImage reads indices 0 to 7 and
     * drawHandle reads 8 and 9, so both need at least ten values here.
     */
    public float[] points;
    /**
     * Overlay rectangle in view coordinates; drawWarped maps it to photo coordinates only for the
     * length of its draw.
     */
    public RectF bounds;
    /**
     * Chooses what applyAdjustment changes; the constructor's -1 means nothing.
     */
    public int adjustKind;
    /**
     * -1 means no drag. At 0 or above, drawContent offsets the overlay by dx and dy, and
     * commitMove applies them.
     */
    public int activeHandle;
    public float rotation;
    public Paint bitmapPaint;
    public int dragState;
    public Paint filterPaint;
    public float handleRadius;
    public int lastSize;
    public Paint outlinePaint;
    public Paint dashPaint;
    public Rect srcRect;
    public RectF dstRect;
    /**
     * Size class of the last fitted template. Because it starts true, a first large template also
     * triggers a fit.
     */
    public boolean smallSize;
    /**
     * Optional image drawn inside the handle; skipped while null.
     */
    public Bitmap stampBitmap;
    public boolean showHandles;
    public Matrix transform;
    public PointF touchPoint;

    public HairOverlay(EditorEngine photoView) {
        this.touchPoint = new PointF();
        this.dragState = 0;
        this.adjustKind = -1;
        this.points = null;
        this.smallSize = true;
        this.rotation = 0.0f;
        this.bounds = new RectF();
        this.lastSize = 0;
        this.stampBitmap = null;
        this.hintShown = false;
        this.showHandles = false;
        this.srcRect = new Rect();
        this.dstRect = new RectF();
        this.handleRadius = 5.0f;
        this.transform = null;
        this.activeHandle = -1;
        HairOverlay.photoView = photoView;
        this.dragState = 0;
        // Replaces the 5.0f default with 12 dp in pixels, which sizes the stamp square and the
        // dashed ring in drawHandle.
        this.handleRadius = GeometryUtil.dpToPx(12.0f);
        this.outlinePaint = new Paint();
        this.outlinePaint.setAntiAlias(true);
        this.outlinePaint.setColor(-1);
        this.outlinePaint.setStrokeWidth(2.0f);
        this.outlinePaint.setStyle(Paint.Style.STROKE);
        this.outlinePaint.setStrokeJoin(Paint.Join.ROUND);
        this.outlinePaint.setStrokeCap(Paint.Cap.ROUND);
        this.dashPaint = new Paint();
        this.dashPaint.setStrokeWidth(1.5f);
        this.dashPaint.setStyle(Paint.Style.STROKE);
        this.dashPaint.setAntiAlias(true);
        this.dashPaint.setColor(Color.parseColor("#a7a7a7"));
        this.dashPaint.setPathEffect(new DashPathEffect(new float[]{10.0f, 5.0f}, 0.0f));
        this.bitmapPaint = new Paint();
        this.bitmapPaint.setAntiAlias(true);
        this.bitmapPaint.setDither(true);
        this.bitmapPaint.setFilterBitmap(true);
        this.filterPaint = new Paint();
        this.filterPaint.setAntiAlias(true);
        this.filterPaint.setDither(true);
        this.filterPaint.setFilterBitmap(true);
    }

    /**
     * Loads the default template when no overlay exists, so picking a colour alone shows hair. The
     * overlay bitmap is created before loadHairImage calls back into setColor, so that call only
     * reaches updateColorFilter.
     */
    public void setColor(int color) {
        if (overlayBitmap == null) {
            loadHairImage("hair/Hair_01.png", true);
        }
        selectedColor = color;
        updateColorFilter();
    }

    /**
     * The fit runs only when no overlay exists or the size class differs from the last one.
     * Otherwise the current bounds are kept and only the pixels are redrawn, so templates of the
     * same class reuse the earlier fit. Exceptions are printed, not thrown.
     */
    public void loadHairImage(String name, boolean showHint) {

        try {
            Bitmap bitmap = BitmapLoader.loadAsset(MyApplication.context, name);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Templates under 650 px tall use the first landmark set and a centred rotation pivot;
            // taller ones use the second set and a raised pivot.
            boolean isSmall = height < 650;
            if (overlayBitmap == null || isSmall != this.smallSize) {
                float left;
                float right;
                float top;
                float bottom;

                // Reference landmark points of the small and the large hair templates
                float[] points1 = new float[]{167.0f, 355.0f, 295.0f, 361.0f, 429.0f, 360.0f, 292.0f, 486.0f};

                float[] points2 = new float[]{200.0f, 250.0f, 292.0f, 254.0f, 387.0f, 254.0f, 289.0f, 344.0f};


                float[] pnts = isSmall ? points1 : points2;

                Matrix mati = new Matrix();
                // Maps points in place from view space to photo pixels, so the scale is measured
                // against the photo; the end of this block maps them forward again.
                this.photoView.getPhotoMatrix().invert(mati);
                mati.mapPoints(this.points);

                float scaledWidth1 = this.points[0];
                float firstY = this.points[1];
                // The scale is the photo distance between the first and third landmarks divided by
                // the same distance in the template. For the small set that span is about 262 px
                // (167,355 to 429,360), so landmarks 131 px apart give 0.5, and left becomes
                // points[0] minus 83.5.
                scaledWidth1 = GeometryUtil.distance(scaledWidth1, firstY, this.points[4], this.points[5]) / GeometryUtil.distance(pnts[0], pnts[1], pnts[4], pnts[5]);

                left = this.points[0] - (pnts[0] * scaledWidth1);
                right = AppUtils.scaleOffset(width, pnts[4], scaledWidth1, this.points[4]);
                top = this.points[3] - (pnts[3] * scaledWidth1);
                bottom = AppUtils.scaleOffset(height, pnts[3], scaledWidth1, this.points[3]);


                // Large templates anchor vertically on the fourth landmark's y (index 7) instead
                // of the second's (index 3); left and right repeat the values above.
                if (!isSmall) {
                    left = this.points[0] - (pnts[0] * scaledWidth1);
                    right = AppUtils.scaleOffset(width, pnts[4], scaledWidth1, this.points[4]);
                    top = this.points[7] - (pnts[7] * scaledWidth1);
                    bottom = AppUtils.scaleOffset(height, pnts[7], scaledWidth1, this.points[7]);
                }


                this.bounds.set(left, top, right, bottom);
                // right and bottom now hold the width and height in photo pixels that size the new
                // bitmap; the int casts drop fractions.
                right = this.bounds.width();
                bottom = this.bounds.height();
                if (overlayBitmap != null) {
                    overlayBitmap.recycle();
                }
                overlayBitmap = Bitmap.createBitmap((int) right, (int) bottom, Bitmap.Config.ARGB_8888);
                this.smallSize = isSmall;
                // Bounds and points return to view space only after sizing, which is the space the
                // draw methods expect.
                photoView.getPhotoMatrix().mapRect(this.bounds);
                photoView.getPhotoMatrix().mapPoints(this.points);
            }
            try {
                Canvas canvas = new Canvas(overlayBitmap);
                // Clears the reused bitmap so the previous template does not show through
                // transparent areas.
                canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                Rect rect2 = new Rect(0, 0, width, height);
                this.srcRect.set(0, 0, overlayBitmap.getWidth(), overlayBitmap.getHeight());
                // Halves use integer division, so a bitmap 301 px wide pivots at x 150.
                float pivotX = (float) (this.srcRect.width() / 2);
                float pivotY = (float) (this.srcRect.height() / 2);
                if (!isSmall) {
                    // For example, 600 px tall gives 300 - 100 = 200.
                    pivotY -= (float) (this.srcRect.height() / 6);
                }
                canvas.save();
                canvas.rotate(rotation, pivotX, pivotY);
                // Scales the whole template into the whole overlay bitmap, so a template with
                // other proportions is stretched.
                canvas.drawBitmap(bitmap, rect2, this.srcRect, this.bitmapPaint);
                canvas.restore();
                // The asset bitmap is needed only for this draw.
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                // overlayBitmap is set by now, so setColor goes straight to updateColorFilter
                // without reloading.
                if (selectedColor != 0) {
                    setColor(selectedColor);
                }
                // The hint shows once per instance, on the left edge a third of the way down the
                // bounds.
                if (showHint && !this.hintShown) {
                    photoView.showHint(this.bounds.left, this.bounds.top + (this.bounds.height() / 3.0f), R.drawable.hints_slim);
                    this.hintShown = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Clears the shared tint, brightness and selection. With overlayBitmap null, the next setColor
     * loads the default template again.
     */
    public void reset() {
        try {
            lastIndex = 0;
            activeIndex = -1;
            selectedColor = 0;
            brightness = 0;
            if (overlayBitmap != null) {
                overlayBitmap.recycle();
            }
            overlayBitmap = null;
            this.filterPaint.setColorFilter(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Kind 1 sets brightness from amount. Kind 2 sets the hue from amount, 0 to 100 around the
     * colour wheel. Any other adjustKind, including the initial -1, changes nothing.
     */
    public void applyAdjustment(int amount) {
        if (this.adjustKind == 1) {
            brightness = amount;
            updateColorFilter();
        } else if (this.adjustKind == 2) {
            // Saturation and value stay full, so amount only picks the hue: 25 gives 90 degrees, a
            // yellow-green.
            float[] hsv = new float[]{0.0f, 1.0f, 1.0f};
            hsv[0] = (((float) amount) / 100.0f) * 360.0f;
            setColor(Color.HSVToColor(hsv));
        }
    }

    public void drawHandle(Canvas canvas) {
        try {
            // The handle follows the fifth landmark (indices 8 and 9) plus the pending drag.
            float touchX = this.points[8] + this.dx;
            float touchY = this.points[9] + this.dy;
            if (this.stampBitmap != null) {
                // The stamp fills a square twice handleRadius wide, centred on the handle; the
                // dashed ring below has 1.5 times that radius.
                this.dstRect.set(touchX - this.handleRadius, touchY - this.handleRadius,
                        touchX + this.handleRadius, touchY + this.handleRadius);
                this.srcRect.set(0, 0, this.stampBitmap.getWidth(), this.stampBitmap.getHeight());
                canvas.drawBitmap(this.stampBitmap, this.srcRect, this.dstRect, this.filterPaint);
            }
            canvas.drawCircle(touchX, touchY, 2.0f, this.outlinePaint);
            canvas.drawCircle(touchX, touchY, (this.handleRadius * 3.0f) / 2.0f, this.dashPaint);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the overlay at bounds mapped back to photo coordinates, without the drag offset, then
     * maps bounds forward to view space again.
     */
    public void drawWarped(Canvas canvas) {
        try {
            if (overlayBitmap != null) {
                Matrix matrix = new Matrix();
                photoView.getPhotoMatrix().invert(matrix);
                matrix.mapRect(this.bounds);
                this.srcRect.set(0, 0, overlayBitmap.getWidth(), overlayBitmap.getHeight());
                canvas.drawBitmap(overlayBitmap, this.srcRect, this.bounds, this.filterPaint);
                photoView.getPhotoMatrix().mapRect(this.bounds);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void drawContent(Canvas canvas) {
        if (overlayBitmap != null) {
            try {
                // Working on a copy stops the drag preview from moving bounds before commitMove.
                this.dstRect.set(this.bounds);
                if (this.activeHandle >= 0) {
                    this.dstRect.offset(this.dx, this.dy);
                }
                this.srcRect.set(0, 0, overlayBitmap.getWidth(), overlayBitmap.getHeight());
                canvas.drawBitmap(overlayBitmap, this.srcRect, this.dstRect, this.filterPaint);
                boolean enabled = MakeupStudio.enabled;
                // The outline is drawn on every call; only the handle depends on showHandles.
                canvas.drawRect(this.dstRect, this.outlinePaint);
                if (this.showHandles) {
                    drawHandle(canvas);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a 4x5 color matrix that scales red, green and blue by 1 + brightness/100 and adds
     * half of each tint channel, leaving alpha unchanged. For brightness 20 and tint 0x804020, the
     * scale is 1.2 and the offsets are 64, 32 and 16.
     */
    public void updateColorFilter() {
        try {
            // b equals brightness, so -100 zeroes each channel before the offsets and 100 doubles
            // it.
            float b = 100.0f * (((float) brightness) / 100.0f);
            // For 0x804020: red 8388608/65535 = 128, green 16384/256 = 64, blue 32.
            int red = (selectedColor & 16711680) / 65535;
            int green = (selectedColor & 65280) / 256;
            int blue = (selectedColor & 255);
            // With no tint the offsets are zero, so only brightness applies.
            if (selectedColor == 0) {
                red = 0;
                green = 0;
                blue = 0;
            } else {
                int min = Math.min(blue, green);
                min = Math.min(red, min);
            }
            float[] fArr = new float[]{1.0f + (b / 100.0f), 0.0f, 0.0f, 0.0f, (float) (red / 2),
                    0.0f, 1.0f + (b / 100.0f), 0.0f, 0.0f, (float) (green / 2),
                    0.0f, 0.0f, 1.0f + (b / 100.0f), 0.0f, (float) (blue / 2),
                    0.0f, 0.0f, 0.0f, 1.0f, 0.0f};
            this.filterPaint.setColorFilter(new ColorMatrixColorFilter(fArr));
            photoView.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes a drag permanent by shifting bounds and each x,y pair in points. It then resets dx, dy
     * and activeHandle even when no drag was active.
     */
    public void commitMove() {
        try {
            if (this.activeHandle >= 0) {
                this.bounds.offset(this.dx, this.dy);
                // With an odd length, the last value is not shifted.
                int n = this.points.length / 2;
                for (int i = 0; i < n; i++) {
                    int i2 = i * 2;
                    float[] fArr = this.points;
                    fArr[i2] = fArr[i2] + this.dx;
                    fArr = this.points;
                    int i3 = i2 + 1;
                    fArr[i3] = fArr[i3] + this.dy;
                }
            }
            this.activeHandle = -1;
            this.dx = 0.0f;
            this.dy = 0.0f;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
