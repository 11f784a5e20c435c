/*
 * Handles a click by always calling MakeupStudio.onToolSelected with tool 16 and value 2,
 * whichever view was clicked.
 */
package app.lipstick;

import android.view.View;

import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

public class ModeClickListener implements View.OnClickListener {
    public final MakeupStudio studio;

    public ModeClickListener(MakeupStudio studio) {
        this.studio = studio;
    }

    public void onClick(View view) {
        this.studio.onToolSelected(16, 2);
    }
}
