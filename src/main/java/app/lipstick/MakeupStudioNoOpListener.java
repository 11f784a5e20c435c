/*
 * Click listener whose onClick does nothing; attaching it makes a view clickable while clicks have
 * no effect.
 */
package app.lipstick;

import android.view.View;

import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

public class MakeupStudioNoOpListener implements View.OnClickListener {
    
    public final MakeupStudio studio;

    public MakeupStudioNoOpListener(MakeupStudio studios) {
        this.studio = studios;
        
    }

    public void onClick(View v) {
    }
}
