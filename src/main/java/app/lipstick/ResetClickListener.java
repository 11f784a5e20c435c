/*
 * Clicking calls onToolSelected(5, -1) on the studio.
 */
package app.lipstick;

import android.view.View;

import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

public class ResetClickListener implements View.OnClickListener {
    public final MakeupStudio studio;

    public ResetClickListener(MakeupStudio studio) {
        this.studio = studio;
    }

    @Override
    public void onClick(View v) {
        this.studio.onToolSelected(5, -1);
    }
}
