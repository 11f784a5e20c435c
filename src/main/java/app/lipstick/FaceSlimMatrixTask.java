/*
 * Applies one slimming stroke from a start point to an end point given in view coordinates. The
 * points are mapped into photo coordinates through the inverse of the photo matrix and passed to
 * the native slim routine. The result is then copied into the owner's bitmap. A progress indicator
 * shows while this runs, and the view redraws afterwards.
 */
package app.lipstick;

import android.graphics.Matrix;
import android.os.AsyncTask;

import com.yubitu.android.YouFace.NativeFunc;

import imaging.GeometryUtil;

public class FaceSlimMatrixTask extends AsyncTask<Void, Void, Boolean> {
    private final BrushOverlay owner;
    private final float startX;
    private final float startY;
    private final float endX;
    private final float endY;

    public FaceSlimMatrixTask(BrushOverlay owner, float startX, float startY, float endX, float endY) {
        this.owner = owner;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
    }

    protected void onPreExecute() {
        super.onPreExecute();
        GeometryUtil.showProgress(this.owner.owner.context);
    }

    protected Boolean doInBackground(Void... params) {
        BrushOverlay overlay = this.owner;
        float sx = startX;
        float sy = startY;
        float ex = endX;
        float ey = endY;
        try {
            Matrix inverse = new Matrix();
            // Mapping through the inverted display matrix turns view positions into bitmap pixels.
            // For example, if the photo is drawn at scale 2 with no offset, a touch at (200, 100)
            // maps to (100, 50).
            overlay.owner.getPhotoMatrix().invert(inverse);
            float[] points = new float[]{sx, sy, ex, ey};
            inverse.mapPoints(points);
            // The mapped coordinates are truncated to int, and 0 is the mode for a free stroke;
            // the face slim task uses 1 and 2.
            NativeFunc.procImageSlim((int) points[0], (int) points[1], (int) points[2], (int) points[3], 0);
            MakeupUtils.copyNativeToBitmap(overlay.owner.bitmap, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The task returns true even when the stroke threw, so the view is still redrawn.
        return Boolean.TRUE;
    }

    protected void onPostExecute(Boolean result) {
        super.onPostExecute((Boolean) result);
        GeometryUtil.hideProgress();
        this.owner.owner.invalidate();
    }
}
