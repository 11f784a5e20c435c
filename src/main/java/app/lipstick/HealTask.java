/*
 * Heals one brush stroke in the background. The stroke's start and end points and the brush
 * diameter are mapped from screen space into image space through the inverse of the photo matrix.
 * The overlay's soft mask is then sized to match, and the mask bytes and top-left corners are
 * passed to NativeFunc.procImageHeal. The native result in slot 2 is copied back into the editor
 * bitmap. onPreExecute shows a progress indicator, and onPostExecute hides it and redraws the
 * editor.
 */
package app.lipstick;

import android.graphics.Matrix;
import android.os.AsyncTask;

import com.yubitu.android.YouFace.NativeFunc;
import imaging.GeometryUtil;

import java.nio.ByteBuffer;

public class HealTask extends AsyncTask<Void, Void, Boolean> {
    public final BrushOverlay owner;
    public final float startX;
    public final float startY;
    public final float endX;
    public final float endY;

    public HealTask(BrushOverlay owner, float startX, float startY, float endX, float endY) {
        this.owner = owner;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
    }

    public Boolean doInBackground(Void[] params) {
        try {
            BrushOverlay overlay = this.owner;
            float startX = this.startX;
            float startY = this.startY;
            float endX = this.endX;
            float endY = this.endY;
            Matrix inverseMatrix = new Matrix();
            overlay.owner.getPhotoMatrix().invert(inverseMatrix);
            float[] circleParams = new float[]{startX, startY, endX, endY};
            // This value is used as the side length of the square mask in image pixels. If the
            // photo matrix scales by 2, the inverse scales by 0.5, so a circleSize of 80 gives 40.
            int radius = (int) inverseMatrix.mapRadius((float) overlay.circleSize);
            overlay.updateMask(radius);
            inverseMatrix.mapPoints(circleParams);
            startX = circleParams[0];
            startY = circleParams[1];
            endX = circleParams[2];
            endY = circleParams[3];
            // Subtracting half the side moves each point from the brush centre to the top-left
            // corner of the mask square. A centre at (100,100) with side 40 becomes (80,80).
            float halfRadius = ((float) radius) / 2.0f;
            startX -= halfRadius;
            startY -= halfRadius;
            endX -= halfRadius;
            endY -= halfRadius;
            int width = radius;
            int height = width;
            // The buffer is sized from the bitmap's own byte count. An ALPHA_8 mask uses one byte
            // per pixel, so a 40×40 mask needs 1600 bytes.
            ByteBuffer pixelBuffer = ByteBuffer.allocate(overlay.maskBitmap.getByteCount());
            overlay.maskBitmap.copyPixelsToBuffer(pixelBuffer);
            NativeFunc.procImageHeal((int) startX, (int) startY, (int) endX, (int) endY, height, 0, pixelBuffer.array());
            MakeupUtils.copyNativeToBitmap(overlay.owner.bitmap, 2);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // True is returned even after an exception, so onPostExecute always hides the progress
        // indicator and redraws.
        return true;
    }

    public void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        GeometryUtil.hideProgress();
        this.owner.owner.invalidate();
    }

    public void onPreExecute() {
        super.onPreExecute();
        GeometryUtil.showProgress(this.owner.owner.context);
    }
}
