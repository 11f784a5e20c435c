/*
 * Click handler that calls the studio's onToolSelected(10, 2); sibling Option listeners pass 10
 * with 1, 3 and 4.
 */
package app.lipstick;

import android.view.View;

import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

public class MakeupStudioOptionTwoListener implements View.OnClickListener {
    
    public final MakeupStudio studio;

    public MakeupStudioOptionTwoListener(MakeupStudio studios) {
        this.studio = studios;
        
    }

    public void onClick(View v) {
        this.studio.onToolSelected(10, 2);
    }
}
