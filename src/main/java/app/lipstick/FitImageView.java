/*
 * Image view that fits a photo into its bounds through an image matrix, owns the shown bitmap and
 * recycles the one it replaces. displayBitmap needs a laid-out view: before layout it stores
 * itself as pendingAction, which onLayout runs once. The drawn matrix is baseMatrix (fit and
 * center) followed by supportMatrix (extra transform). The view must be an EditorEngine when a
 * photo is displayed.
 */
package app.lipstick;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.ImageView;

import com.evsario.virtualmakeoversprettymakeup.MakeupStudio.OnPhotoLoadListener;

public abstract class FitImageView extends ImageView {
    public Bitmap bitmap = null;
    public PhotoListener listener = null;
    public Matrix baseMatrix = new Matrix();
    public Matrix supportMatrix = new Matrix();
    public int viewHeight = -1;
    public int viewWidth = -1;
    public final float[] matrixValues = new float[9];
    public Runnable pendingAction = null;

    private void setPhotoBitmap(Bitmap newBitmap) {
        super.setImageBitmap(newBitmap);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            drawable.setDither(true);
        }
        Bitmap oldBitmap = this.bitmap;
        this.bitmap = newBitmap;
        // The replaced bitmap is recycled, so a caller must not use a bitmap again after handing a
        // different one to this view.
        if (oldBitmap != null && oldBitmap != newBitmap) {
            oldBitmap.recycle();
        }
    }

    public void displayBitmap(final Bitmap newBitmap, final boolean animation) {
        if (getWidth() <= 0) {
            // Only the latest call waits; a second call before layout replaces the first.
            this.pendingAction = new Runnable() {
                @Override
                public void run() {
                    FitImageView.this.displayBitmap(newBitmap, animation);
                }
            };
            return;
        }
        if (newBitmap != null) {
            Matrix matrix = this.baseMatrix;
            float width = (float) getWidth();
            float height = (float) getHeight();
            float bitmapWidth = (float) newBitmap.getWidth();
            float bitmapHeight = (float) newBitmap.getHeight();
            matrix.reset();
            // The fit scale is capped at 2: a 540x540 bitmap in a 1080x1920 view gets min(2, 3.55)
            // = 2 and is shifted by (0, 420) to center it.
            float scale = Math.min(Math.min(width / bitmapWidth, 2.0f), Math.min(height / bitmapHeight, 2.0f));
            matrix.postScale(scale, scale);
            matrix.postTranslate((width - (bitmapWidth * scale)) / 2.0f, (height - (bitmapHeight * scale)) / 2.0f);
            setPhotoBitmap(newBitmap);
        } else {
            this.baseMatrix.reset();
            setImageBitmap(null);
        }
        if (animation) {
            // With animation set, any extra transform is reset so the new photo starts at the
            // plain fit.
            this.supportMatrix.reset();
        }
        setImageMatrix(getPhotoMatrix());
        if (this.bitmap != null) {
            float maxScale = Math.max(((float) this.bitmap.getWidth()) / ((float) this.viewWidth), ((float) this.bitmap.getHeight()) / ((float) this.viewHeight));
        }
        // The cast throws ClassCastException for any subclass other than EditorEngine.
        EditorEngine editor = (EditorEngine) this;
        if (editor.listener != null) {
            PhotoListener photoListener = (OnPhotoLoadListener) editor.listener;
            ((OnPhotoLoadListener) photoListener).onPhotoLoaded();
        }
        editor.invalidate();
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public FitImageView(Context context) {
        super(context);
        new Handler();
        setScaleType(ScaleType.MATRIX);
    }

    public Matrix getPhotoMatrix() {
        Matrix copy = new Matrix();
        copy.set(this.baseMatrix);
        copy.postConcat(this.supportMatrix);
        return copy;
    }

    /**
     * Returns only the x scale of supportMatrix; the fit scale in baseMatrix is not included.
     */
    public float getScale() {
        this.supportMatrix.getValues(this.matrixValues);
        return this.matrixValues[0];
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.viewWidth = right - left;
        this.viewHeight = bottom - top;
        if (this.pendingAction != null) {
            Runnable action = this.pendingAction;
            this.pendingAction = null;
            action.run();
        }
    }

    @Override
    public void setImageBitmap(Bitmap newBitmap) {
        setPhotoBitmap(newBitmap);
    }

    public interface PhotoListener {
    }
}
