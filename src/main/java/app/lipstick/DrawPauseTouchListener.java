/*
 * The editor skips drawing while a finger is down: a press sets skip-draw and a release clears it,
 * and each is followed by applyColor(1). Other actions, such as moves, change nothing but are
 * still consumed.
 */
package app.lipstick;

import android.view.MotionEvent;
import android.view.View;

import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

public class DrawPauseTouchListener implements View.OnTouchListener {
    public final MakeupStudio studio;

    public DrawPauseTouchListener(MakeupStudio studio) {
        this.studio = studio;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_DOWN) {
            studio.editor.setSkipDraw(true);
            studio.applyColor(1);
        } else if (action == MotionEvent.ACTION_UP) {
            studio.editor.setSkipDraw(false);
            studio.applyColor(1);
        }

        return true;
    }
}
