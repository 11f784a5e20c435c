package app.lipstick;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;

/**
 * A bitmap placed over the photo in view coordinates: rect is its frame and angle its rotation in
 * degrees about the frame's centre. It can be moved by dragging it, and resized or rotated by
 * dragging its corner handle. Instead of one bitmap it may draw a stack (bitmaps with alphas).
 */
public class WarpLayer {
    public float angle = 0f;
    public RectF rect = new RectF();
    public boolean modified = false;
    public Bitmap[] bitmaps = null;
    public int[] alphas = null;
    public boolean selected = false;
    public boolean active = false;

    private Bitmap bitmap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean movable, transformable;
    private boolean showFrame, showResize, showRotate;
    /** True while a drag holds the corner handle, which both resizes and rotates the layer. */
    private boolean handleHit;
    private float lastX, lastY;
    private final float handleRadius = 24f;

    public WarpLayer() {
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2f);
        framePaint.setColor(Color.WHITE);
    }

    public void setBitmap(Bitmap newBitmap, boolean recycleOld) {
        if (recycleOld && bitmap != null && bitmap != newBitmap) {
            bitmap.recycle();
        }
        bitmap = newBitmap;
        modified = true;
    }

    public boolean isEmpty() {
        if (bitmaps != null) {
            for (Bitmap b : bitmaps) {
                if (b != null && !b.isRecycled()) {
                    return false;
                }
            }
        }
        return bitmap == null || bitmap.isRecycled();
    }

    /** Opacity from 0 to 255. */
    public void setAlpha(int alpha) {
        paint.setAlpha(Math.max(0, Math.min(255, alpha)));
    }

    /** Tints every opaque pixel of the bitmap with the colour; false removes the tint. */
    public void setColor(int color, boolean remove) {
        paint.setColorFilter(remove ? null : new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
    }

    public void setRect(float left, float top, float right, float bottom) {
        rect.set(left, top, right, bottom);
        rect.sort();
    }

    public RectF getBounds() {
        return rect;
    }

    public float getHeight() {
        return rect.height();
    }

    /** Changes the height about the frame's vertical centre. */
    public void setHeight(float height) {
        float centreY = rect.centerY();
        rect.top = centreY - height / 2;
        rect.bottom = centreY + height / 2;
    }

    /** True once the layer has been given a frame. */
    public boolean isPositioned() {
        return !rect.isEmpty();
    }

    /**
     * What a drag may do: keep the bitmap's aspect (a resize here always does), move the layer,
     * and resize and rotate it by its handle.
     */
    public void setOptions(boolean keepAspect, boolean move, boolean transform) {
        movable = move;
        transformable = transform;
    }

    /** What is drawn while the layer is selected: its frame, the resize and the rotate handle. */
    public void setControls(boolean frame, boolean resize, boolean rotate) {
        showFrame = frame;
        showResize = resize;
        showRotate = rotate;
    }

    public void copyFrom(WarpLayer other) {
        angle = other.angle;
        rect.set(other.rect);
        bitmap = other.bitmap;
        bitmaps = other.bitmaps;
        alphas = other.alphas;
        paint.setAlpha(other.paint.getAlpha());
        paint.setColorFilter(other.paint.getColorFilter());
        modified = other.modified;
    }

    /** Forgets the bitmap, which is left to its owner; the frame stays where it was placed. */
    public void clear() {
        bitmap = null;
        bitmaps = null;
        alphas = null;
        selected = false;
        active = false;
        modified = false;
    }

    /** Lets go of the bitmap, which a layer it was copied to may still show. */
    public void release() {
        clear();
    }

    public void draw(Canvas canvas) {
        drawMapped(canvas, null);
    }

    /** Draws through the matrix, for example into the photo's own pixels. */
    public void drawMapped(Canvas canvas, Matrix matrix) {
        if (isEmpty() || rect.isEmpty()) {
            return;
        }
        canvas.save();
        if (matrix != null) {
            canvas.concat(matrix);
        }
        canvas.rotate(angle, rect.centerX(), rect.centerY());
        if (bitmaps != null) {
            int base = paint.getAlpha();
            for (int i = 0; i < bitmaps.length; i++) {
                if (bitmaps[i] != null && !bitmaps[i].isRecycled()) {
                    paint.setAlpha(alphas != null && i < alphas.length ? alphas[i] * base / 255 : base);
                    canvas.drawBitmap(bitmaps[i], null, rect, paint);
                }
            }
            paint.setAlpha(base);
        } else {
            canvas.drawBitmap(bitmap, null, rect, paint);
        }
        if (selected && matrix == null) {
            if (showFrame) {
                canvas.drawRect(rect, framePaint);
            }
            if (showResize || showRotate) {
                canvas.drawCircle(rect.right, rect.bottom, handleRadius / 2, framePaint);
            }
        }
        canvas.restore();
    }

    /** The point turned into the layer's unrotated frame. */
    private float[] toFrame(float x, float y) {
        float[] point = {x, y};
        Matrix unrotate = new Matrix();
        unrotate.setRotate(-angle, rect.centerX(), rect.centerY());
        unrotate.mapPoints(point);
        return point;
    }

    public void onTouchDown(float x, float y) {
        float[] p = toFrame(x, y);
        handleHit = transformable && Math.hypot(p[0] - rect.right, p[1] - rect.bottom) <= handleRadius;
        active = !handleHit && movable && rect.contains(p[0], p[1]);
        selected = handleHit || active || rect.contains(p[0], p[1]);
        lastX = x;
        lastY = y;
    }

    public void onTouchMove(float x, float y) {
        if (handleHit) {
            float cx = rect.centerX();
            float cy = rect.centerY();
            angle += (float) Math.toDegrees(Math.atan2(y - cy, x - cx) - Math.atan2(lastY - cy, lastX - cx));
            float before = (float) Math.hypot(lastX - cx, lastY - cy);
            float after = (float) Math.hypot(x - cx, y - cy);
            if (before > 1f) {
                float scale = after / before;
                float halfWidth = rect.width() * scale / 2;
                float halfHeight = rect.height() * scale / 2;
                rect.set(cx - halfWidth, cy - halfHeight, cx + halfWidth, cy + halfHeight);
            }
            modified = true;
        } else if (active) {
            rect.offset(x - lastX, y - lastY);
            modified = true;
        }
        lastX = x;
        lastY = y;
    }

    public void onTouchUp() {
        handleHit = false;
        active = false;
    }

    /** True while a drag moves the layer. */
    public boolean isActive() {
        return active;
    }

    /** True while a drag holds the corner handle. */
    public boolean hasSelection() {
        return handleHit;
    }

    public boolean isResizing() {
        return handleHit;
    }

    public boolean isRotating() {
        return handleHit;
    }
}
