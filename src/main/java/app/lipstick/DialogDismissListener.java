/*
 * Click handler that closes the Dialog passed to its constructor; FaceDetectTask wires it to the
 * hidden close button of its no-face dialog.
 */
package app.lipstick;

import android.app.Dialog;
import android.view.View;

import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

public class DialogDismissListener implements View.OnClickListener {
    
    public final MakeupStudio studio;
    public final Dialog dialog;

    public DialogDismissListener(MakeupStudio studio, Dialog dialog) {
        this.studio = studio;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
    }
}
