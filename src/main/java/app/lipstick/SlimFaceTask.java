/*
 * Runs a native slimming filter in the background on the shared overlay bitmap, driven by a drag
 * from (startX, startY) to (endX, endY). doInBackground maps both points and the overlay's
 * top-left corner through the inverse photo matrix and turns the drag points into offsets from
 * that corner. It then copies the pixels to an int array, passes the array with the offsets to
 * NativeFunc.imageSlimFilter and writes it back. onPostExecute hides the progress indicator and
 * redraws the view.
 */
package app.lipstick;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;

import com.yubitu.android.YouFace.NativeFunc;

import imaging.GeometryUtil;

public class SlimFaceTask extends AsyncTask<Void, Void, Boolean> {
    public final HairOverlay overlay;
    public final float startX;
    public final float startY;
    public final float endX;
    public final float endY;

    public SlimFaceTask(HairOverlay hairOverlay, float startX, float startY, float endX, float endY) {
        this.overlay = hairOverlay;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
    }

    @Override
    public Boolean doInBackground(Void... params) {
        try {
            Matrix matrix = new Matrix();
            HairOverlay.photoView.getPhotoMatrix().invert(matrix);
            float[] points = {this.startX, this.startY, this.endX, this.endY, this.overlay.bounds.left, this.overlay.bounds.top};
            matrix.mapPoints(points);
            // Drag points relative to the overlay's top-left corner
            int[] offsets = new int[4];
            // Even indices are x values offset by the left edge and odd indices are y values
            // offset by the top edge, truncated toward zero. A start of (150.7, 200) with left 100
            // and top 50 gives 50 and 150.
            for (int i = 0; i < 4; i++) {
                if (i % 2 == 0) {
                    offsets[i] = (int) (points[i] - points[4]);
                } else {
                    offsets[i] = (int) (points[i] - points[5]);
                }
            }
            Bitmap bitmap = HairOverlay.overlayBitmap;
            try {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // Needs width × height ints at once, about 4 MB for a 1000 × 1000 bitmap; an
                // OutOfMemoryError here leaves the bitmap as it was.
                int[] pixels = new int[width * height];
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                NativeFunc.imageSlimFilter(pixels, width, height, offsets);
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Failures are only printed, and the result is true in every case.
        return true;
    }

    @Override
    public void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        GeometryUtil.hideProgress();
        HairOverlay.photoView.invalidate();
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }
}
