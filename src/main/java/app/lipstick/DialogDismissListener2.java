/*
 * Click handler that dismisses the dialog it was built with; the stored studio reference is not
 * used by the click.
 */
package app.lipstick;

import android.app.Dialog;
import android.view.View;

import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

public class DialogDismissListener2 implements View.OnClickListener {
    private final MakeupStudio studio;
    private final Dialog dialog;

    public DialogDismissListener2(MakeupStudio studio, Dialog dialog) {
        this.studio = studio;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
