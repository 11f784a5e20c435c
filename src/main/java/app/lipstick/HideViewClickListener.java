/*
 * Hides the studio's save layout on click by setting it to GONE, which also removes it from layout
 * space.
 */
package app.lipstick;

import android.view.View;

import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

public class HideViewClickListener implements View.OnClickListener {
    private final MakeupStudio studio;

    public HideViewClickListener(MakeupStudio studio) {
        this.studio = studio;
    }

    @Override
    public void onClick(View v) {
        studio.saveLayout.setVisibility(View.GONE);
    }
}
