/*
 * Forwards every click to the studio's onToolSelected with the fixed arguments 4 and -1, holding
 * no other state.
 */
package app.lipstick;

import android.view.View;

import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

public class ClearClickListener implements View.OnClickListener {
    private final MakeupStudio studio;

    public ClearClickListener(MakeupStudio studio) {
        this.studio = studio;
    }

    @Override
    public void onClick(View v) {
        studio.onToolSelected(4, -1);
    }
}
