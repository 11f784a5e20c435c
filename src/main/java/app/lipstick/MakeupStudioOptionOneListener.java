/*
 * Click handler that calls the studio's onToolSelected(10, 1); sibling Option listeners pass 10
 * with 2, 3 and 4.
 */
package app.lipstick;

import android.view.View;

import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

public class MakeupStudioOptionOneListener implements View.OnClickListener {
    
    public final MakeupStudio studio;

    public MakeupStudioOptionOneListener(MakeupStudio studios) {
        this.studio = studios;
        
    }

    public void onClick(View v) {
        this.studio.onToolSelected(10, 1);
    }
}
