/*
 * Runs in the background while a progress dialog shows. It copies each resource in the main
 * activity's name list to the target at the same index, then copies the face cascade asset into
 * the app's data folder if it is not there yet. When the task ends it closes the dialog and points
 * the native library's cache folder at that folder. The names list and the targets array are read
 * by the same index, so the array needs at least as many entries as the list.
 */
package app.lipstick;

import android.app.Activity;
import android.os.AsyncTask;

import com.evsario.virtualmakeoversprettymakeup.AppMain;
import com.yubitu.android.YouFace.NativeFunc;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import assets.AppUtils;

public class CascadeCopyTask extends AsyncTask<Void, Void, Boolean> {
    private final AppMain main;
    private final String tag;

    public CascadeCopyTask(AppMain main, String unused) {
        this.main = main;
        this.tag = unused;
    }

    protected void onPreExecute() {
        super.onPreExecute();
        this.main.showProgressDialog();
    }

    protected Boolean doInBackground(Void... params) {
        AppMain target = this.main;
        // The first copy that throws ends the task with false, so later resources are not copied
        // and the cascade step is skipped.
        for (int i = 0; i < target.resourceNames.size(); i++) {
            try {
                target.copyResource(target.resourceNames.get(i), target.resourceTargets[i]);
            } catch (Exception e) {
                e.printStackTrace();
                return Boolean.FALSE;
            }
        }
        Activity activity = this.main;
        if (activity != null) {
            // Copy the face cascade from the assets into the app data folder once
            File file = new File(AppUtils.assetFolder("storage/emulated/0/Android/data/").append(activity.getPackageName()).toString(), "frontalface.xml");
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                InputStream input;
                try {
                    input = activity.getAssets().open("frontalface.xml");
                    OutputStream output = new FileOutputStream(file);
                    // Copies in 1024-byte chunks until read returns -1 at end of stream, and
                    // writes only the bytes read in each pass.
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int read = input.read(buffer);
                        if (read != -1) {
                            output.write(buffer, 0, read);
                        } else {
                            break;
                        }
                    }
                    output.close();
                    input.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                    // A part-written file would be taken as copied at the next start.
                    file.delete();
                    return Boolean.FALSE;
                }
            }
            return Boolean.TRUE;
        }
        throw null;
    }

    protected void onPostExecute(Boolean result) {
        super.onPostExecute((Boolean) result);
        AppMain target = this.main;
        // Dismisses only a dialog that exists and is still showing, so a dialog closed elsewhere
        // is left alone.
        if (target.progressDialog != null && target.progressDialog.isShowing()) {
            target.progressDialog.dismiss();
        }
        // The folder passed here is built the same way as the folder the cascade file was copied
        // into. This runs whether doInBackground returned true or false.
        NativeFunc.setCacheFolder(AppUtils.assetFolder("storage/emulated/0/Android/data/").append(this.main.getPackageName()).toString());
    }
}
