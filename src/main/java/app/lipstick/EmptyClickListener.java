/*
 * A click handler that keeps a reference to the studio and does nothing when clicked.
 */
package app.lipstick;

import android.view.View;

import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

public class EmptyClickListener implements View.OnClickListener {
    public final MakeupStudio studio;

    public EmptyClickListener(MakeupStudio studio) {
        this.studio = studio;
    }

    @Override
    public void onClick(View v) {
    }
}
