/*
 * Click handler that passes every click to the studio's onToolSelected with the fixed arguments 16
 * and 3, keeping no state of its own.
 */
package app.lipstick;

import android.view.View;

import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

public class ShowOptionsClickListener implements View.OnClickListener {
    public final MakeupStudio studio;

    public ShowOptionsClickListener(MakeupStudio studio) {
        this.studio = studio;
    }

    @Override
    public void onClick(View view) {
        this.studio.onToolSelected(16, 3);
    }
}
