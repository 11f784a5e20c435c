/*
 * Decodes the photo to edit off the UI thread, gives its pixels to the native side, then passes it
 * to the editor and starts the photo setup task. When a URI is given, the decode reads
 * MakeupConfig.photoUri rather than the field passed in. Otherwise mode is used as a file path. A
 * failed decode finishes the studio activity.
 */
package app.lipstick;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import com.evsario.virtualmakeoversprettymakeup.AppMain;
import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

import imaging.BitmapFilters;
import imaging.Logger;

public class ImageLoadTask extends AsyncTask<Void, Void, Bitmap> {
    private final MakeupStudio studio;
    private final String mode;
    private final Uri imageUri;

    public ImageLoadTask(MakeupStudio studio, String mode, Uri imageUri) {
        this.studio = studio;
        this.mode = mode;
        this.imageUri = imageUri;
    }

    protected void onPreExecute() {
        super.onPreExecute();
        String name = this.mode;
        // Only the literal "EXTERNAL" turns sound off, and a null mode is skipped.
        if (name != null && name.equals("EXTERNAL")) {
            MakeupStudio.soundEnabled = false;
        }
        this.studio.dismissDialog();
    }

    protected Bitmap doInBackground(Void... params) {
        Bitmap photo = null;
        try {
            if (this.imageUri != null) {
                // The 1200 and 1500 are passed to the decoder as the bounds for the decoded size.
                photo = BitmapFilters.decodeUri(MakeupConfig.photoUri, 1200, 1500);
            } else {
                photo = BitmapFilters.decodeFile(this.mode, 1200, 1500);
            }
            // A null photo throws here, and the outer catch returns null, which finishes the
            // activity.
            MakeupConfig.photoWidth = photo.getWidth();
            try {
                // A failure to set up the native side is only logged, and the decoded photo is
                // still returned.
                MakeupUtils.initNativeFromBitmap(photo);
            } catch (Exception exception4) {
                exception4.printStackTrace();
            }
        } catch (Exception exception5) {
            exception5.printStackTrace();
            photo = null;
        }
        return photo;
    }

    protected void onPostExecute(Bitmap photo) {
        super.onPostExecute((Bitmap) photo);
        this.studio.dismissDialogDelayed();
        if (photo != null) {
            if (!AppMain.logDisabled) {
                Logger.log(String.format("Image W=%d, H=%d", new Object[]{Integer.valueOf(photo.getWidth()), Integer.valueOf(photo.getHeight())}));
            }
            this.studio.editor.setBitmap(photo);
            // Setup starts only after the editor holds the new bitmap.
            new PhotoSetupTask(this.studio).execute(new Void[0]);
        } else {
            this.studio.finish();
        }
    }
}
