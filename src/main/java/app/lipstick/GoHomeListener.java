/*
 * On click, dismisses the dialog and starts AppMain with CLEAR_TOP and SINGLE_TOP, so the
 * activities above it close and a running instance is reused, then finishes the studio.
 */
package app.lipstick;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.evsario.virtualmakeoversprettymakeup.AppMain;
import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

/**
 * Closes the dialog and the studio and goes back to the home screen.
 */
public class GoHomeListener implements View.OnClickListener {
    public final MakeupStudio studio;
    public final Dialog dialog;

    public GoHomeListener(MakeupStudio studio, Dialog dialog) {
        this.studio = studio;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
        studio.startActivity(new Intent(studio, AppMain.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        studio.finish();
    }
}
