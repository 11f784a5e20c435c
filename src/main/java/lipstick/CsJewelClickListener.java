package lipstick;

import android.view.View;

import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

/**
 * The jewel tab of the cosplay bar: opens the jewelry tool, as ResetClickListener does in the
 * makeup bar.
 */
public class CsJewelClickListener implements View.OnClickListener {
    public final MakeupStudio studio;

    public CsJewelClickListener(MakeupStudio studio) {
        this.studio = studio;
    }

    @Override
    public void onClick(View view) {
        this.studio.onToolSelected(5, -1);
    }
}
