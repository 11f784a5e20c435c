/*
 * Click handler that hides the studio's save layout by setting it GONE, so the layout takes no
 * space until it is shown again.
 */
package app.lipstick;

import android.view.View;

import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

public class HideClickListener implements View.OnClickListener {
    public final MakeupStudio studio;

    public HideClickListener(MakeupStudio studio) {
        this.studio = studio;
    }

    @Override
    public void onClick(View view) {
        this.studio.saveLayout.setVisibility(View.GONE);
    }
}
