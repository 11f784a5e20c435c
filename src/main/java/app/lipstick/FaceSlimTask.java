/*
 * Slims both sides of the face by a percentage, using two points from the overlay's matrixValues
 * as the left and right anchors. Each side gets one native slim stroke. The native image is then
 * copied into the owner's bitmap, and the view is redrawn.
 */
package app.lipstick;

import android.os.AsyncTask;

import com.yubitu.android.YouFace.NativeFunc;

import imaging.GeometryUtil;

public class FaceSlimTask extends AsyncTask<Void, Void, Boolean> {
    private final BrushOverlay owner;
    private final int amount;

    public FaceSlimTask(BrushOverlay owner, int percent) {
        this.owner = owner;
        this.amount = percent;
    }

    protected void onPreExecute() {
        super.onPreExecute();
        GeometryUtil.showProgress(this.owner.owner.context);
    }

    protected Boolean doInBackground(Void... params) {
        BrushOverlay overlay = this.owner;
        int pct = amount;
        try {
            // The width is pct percent of half the horizontal distance between the anchors. For
            // example, anchors at x 100 and 300 with pct 50 give (300 - 100) / 2 = 100, and then
            // width 50.
            int width = (int) (pct / 100.0d * ((int) (overlay.matrixValues[2] - overlay.matrixValues[0]) / 2));
            int leftX = (int) overlay.matrixValues[0];
            int leftY = (int) overlay.matrixValues[1];
            // The left stroke moves right by width and up by width / 2 in mode 1, and the right
            // stroke in mode 2 mirrors it to the left. With width 50, both end points sit 25
            // pixels above their anchors.
            NativeFunc.procImageSlim(leftX, leftY, leftX + width, leftY - width / 2, 1);
            int rightX = (int) overlay.matrixValues[2];
            int rightY = (int) overlay.matrixValues[3];
            NativeFunc.procImageSlim(rightX, rightY, rightX - width, rightY - width / 2, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The copy runs even if a stroke threw, so the bitmap shows whatever the native side
        // holds.
        MakeupUtils.copyNativeToBitmap(this.owner.owner.bitmap, 2);
        return Boolean.TRUE;
    }

    protected void onPostExecute(Boolean result) {
        super.onPostExecute((Boolean) result);
        GeometryUtil.hideProgress();
        this.owner.owner.invalidate();
    }
}
