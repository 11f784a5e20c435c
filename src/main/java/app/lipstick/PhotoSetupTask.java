package app.lipstick;

import android.os.AsyncTask;

import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

/**
 * Makes the loaded photo the committed picture of the native slots, then looks for the face.
 */
public class PhotoSetupTask extends AsyncTask<Void, Void, Void> {
    private final MakeupStudio studio;

    public PhotoSetupTask(MakeupStudio studio) {
        this.studio = studio;
    }

    protected Void doInBackground(Void... params) {
        MakeupUtils.copyBitmapToNative(this.studio.editor.bitmap, 1);
        return null;
    }

    protected void onPostExecute(Void result) {
        new FaceDetectTask(this.studio).execute(new Void[0]);
    }
}
