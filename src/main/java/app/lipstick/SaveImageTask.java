/*
 * Saves captured JPEG bytes to a new file on a background thread while a blocking progress dialog
 * shows. When the save succeeds, it opens MakeupStudio with the file's path and finishes the
 * camera activity.
 */
package app.lipstick;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.evsario.virtualmakeoversprettymakeup.CameraMain;
import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import imaging.BitmapFilters;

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

    /** The JPEG written, in the folder fileName names. */
    public File savedFile;

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // Indeterminate and not cancelable, so the user cannot leave while the file is written.
        cameraMain.progressDialog = ProgressDialog.show(cameraMain, null, "Saving...", true, false);
    }

    /** Writes the frame as a JPEG; a front camera's frame is mirrored first, as the preview showed it. */
    @Override
    public Boolean doInBackground(Void... args) {
        try {
            // fileName is used as a folder path. If the folder cannot be made, opening the stream
            // throws and the task returns false.
            File folder = new File(fileName);
            folder.mkdirs();
            // The timestamp reaches milliseconds, so two saves within one second still get
            // different names.
            savedFile = new File(folder, "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".jpg");
            // try-with-resources closes the stream even when writing fails.
            try (FileOutputStream out = new FileOutputStream(savedFile)) {
                if (mirrored) {
                    // Only the mirrored path decodes and re-encodes at quality 95; other frames
                    // are written byte for byte.
                    Bitmap frame = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
                    BitmapFilters.flip(frame, 1).compress(Bitmap.CompressFormat.JPEG, 95, out);
                } else {
                    out.write(imageData);
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Opens the saved photo in the makeup studio. */
    @Override
    public void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        if (cameraMain.progressDialog != null) {
            cameraMain.progressDialog.dismiss();
        }
        // On failure the dialog is still dismissed and the camera activity stays open.
        if (result) {
            cameraMain.startActivity(new Intent(cameraMain, MakeupStudio.class).putExtra("PhotoFile", savedFile.getAbsolutePath()));
            cameraMain.finish();
        }
    }
}
