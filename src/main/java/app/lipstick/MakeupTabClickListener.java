/*
 * Moves the tab highlight to the tapped view, using sliderBar's tag as the single slot for the
 * selected tab, and then reloads items. Unlike HairTabClickListener, it leaves currentCategory
 * unchanged.
 */
package app.lipstick;

import android.view.View;
import android.view.ViewGroup;

import com.pelnovia.easycam.photoeditor.R;
import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

public class MakeupTabClickListener implements View.OnClickListener {
    public final MakeupStudio studio;
    public final int[] tabIds;

    public MakeupTabClickListener(MakeupStudio studio2, int[] iArr) {
        this.studio = studio2;
        this.tabIds = iArr;
    }

    @Override
    public void onClick(View v) {
        ViewGroup border = (ViewGroup) this.studio.sliderBar.getTag();
        if (border != null) {
            border.setBackgroundResource(R.drawable.btn_item_state);
        }
        // The tapped view must be a ViewGroup. Storing it lets the next tab tap reset its border.
        this.studio.sliderBar.setTag(border = (ViewGroup) v);
        border.setBackgroundResource(R.drawable.border_barsel);
        int tabId = this.tabIds[1];
        this.studio.loadCosplayItems();
    }
}
