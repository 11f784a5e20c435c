/*
 * Retouches the skin at one point through the native library off the UI thread, then copies the
 * native image into the owner's bitmap. A progress indicator shows during the work, and the view
 * redraws when it ends.
 */
package app.lipstick;

import android.os.AsyncTask;

import com.yubitu.android.YouFace.NativeFunc;

import imaging.GeometryUtil;

public class SkinRetouchTask extends AsyncTask<Void, Void, Boolean> {
    private final BrushOverlay owner;
    private final int pointX;
    private final int pointY;

    public SkinRetouchTask(BrushOverlay owner, int pointX, int pointY) {
        this.owner = owner;
        this.pointX = pointX;
        this.pointY = pointY;
    }

    protected void onPreExecute() {
        super.onPreExecute();
        GeometryUtil.showProgress(this.owner.owner.context);
    }

    protected Boolean doInBackground(Void... params) {
        // The point is passed as given, with no mapping through the photo matrix, unlike the slim
        // stroke task.
        NativeFunc.procSkinRetouch(this.pointX, this.pointY);
        MakeupUtils.copyNativeToBitmap(this.owner.owner.bitmap, 2);
        return Boolean.TRUE;
    }

    protected void onPostExecute(Boolean result) {
        super.onPostExecute((Boolean) result);
        GeometryUtil.hideProgress();
        this.owner.owner.invalidate();
    }
}
