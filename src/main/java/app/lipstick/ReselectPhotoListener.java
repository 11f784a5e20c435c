package app.lipstick;

import android.app.Dialog;
import android.view.View;

import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

/**
 * Closes the dialog and the studio, back to where the photo was chosen, to choose another.
 */
public class ReselectPhotoListener implements View.OnClickListener {
    public final MakeupStudio studio;
    public final Dialog dialog;

    public ReselectPhotoListener(MakeupStudio studio, Dialog dialog) {
        this.studio = studio;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
        studio.finish();
    }
}
