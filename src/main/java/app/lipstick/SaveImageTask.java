package app.lipstick;

import android.os.AsyncTask;

import com.evsario.virtualmakeoversprettymakeup.CameraMain;

/**
 * Holds what a background run needs: the owning CameraMain, the file name, the image bytes, and
 * whether the image is mirrored.
 */
public class SaveImageTask extends AsyncTask<Void, Void, Boolean> {
    public final CameraMain cameraMain;
    public final String fileName;
    public final byte[] imageData;
    public final boolean mirrored;

    public SaveImageTask(CameraMain cameraMain, String fileName, byte[] imageData, boolean mirrored) {
        this.cameraMain = cameraMain;
        this.fileName = fileName;
        this.imageData = imageData;
        this.mirrored = mirrored;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        throw null;
    }

    @Override
    public Boolean doInBackground(Void... args) {
        throw null;
    }

    @Override
    public void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        throw null;
    }
}
