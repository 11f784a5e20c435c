/*
 * Closes the given MakeupStudio when the view is clicked, throwing a NullPointerException if it
 * was built without a studio.
 */
package app.lipstick;

import android.view.View;

import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

public class CloseClickListener implements View.OnClickListener {
    public final MakeupStudio studio;

    public CloseClickListener(MakeupStudio p) {
        studio = p;
    }

    @Override
    public void onClick(View view) {
        if(studio==null){
            throw null;
        }
        studio.finish();
    }
}
