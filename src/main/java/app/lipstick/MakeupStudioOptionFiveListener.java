/*
 * Click handler that calls the studio's onToolSelected(4, -1); the other Option listeners pass 10
 * with 1 to 4 instead.
 */
package app.lipstick;

import android.view.View;

import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

public class MakeupStudioOptionFiveListener implements View.OnClickListener {
    
    public final MakeupStudio studio;

    public MakeupStudioOptionFiveListener(MakeupStudio studios) {
        this.studio = studios;
        
    }

    public void onClick(View v) {
        this.studio.onToolSelected(4, -1);
    }
}
