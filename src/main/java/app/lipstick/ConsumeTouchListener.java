/*
 * Touch listener that returns true for every event, so each touch on the attached view is consumed
 * here and goes no further.
 */
package app.lipstick;

import android.view.MotionEvent;
import android.view.View;

import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

public class ConsumeTouchListener implements View.OnTouchListener {
    public final MakeupStudio studio;

    public ConsumeTouchListener(MakeupStudio studio) {
        this.studio = studio;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
