package app.lipstick;

import android.os.AsyncTask;

import imaging.GeometryUtil;

/**
 * Shows the loading indicator, then hides it and redraws the shared editor after the background
 * step.
 */
public class RefreshTask extends AsyncTask<Void, Void, Boolean> {
    public final int index;

    // the owner parameter is not used
    public RefreshTask(FaceWarpEditor owner, int index) {
        super();
        this.index = index;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // The static FaceWarpEditor.engine must be set before execute() is called.
        GeometryUtil.showProgress(FaceWarpEditor.engine.context);
    }

    @Override
    public Boolean doInBackground(Void... params) {
        // always fails with a NullPointerException
        throw null;
    }

    @Override
    public void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        GeometryUtil.hideProgress();
        FaceWarpEditor.engine.invalidate();
    }
}
