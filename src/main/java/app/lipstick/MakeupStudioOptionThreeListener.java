/*
 * Click handler that calls the studio's onToolSelected(10, 3); sibling Option listeners pass 10
 * with 1, 2 and 4.
 */
package app.lipstick;

import android.view.View;

import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

public class MakeupStudioOptionThreeListener implements View.OnClickListener {
    
    public final MakeupStudio studio;

    public MakeupStudioOptionThreeListener(MakeupStudio studios) {
        this.studio = studios;
        
    }

    public void onClick(View v) {
        this.studio.onToolSelected(10, 3);
    }
}
