/*
 * Tab views share one selection slot, the sliderBar tag, so the listener removes the highlight
 * from the previous holder before claiming it. loadCosplayItems runs only after currentCategory
 * has been set.
 */
package app.lipstick;

import android.view.View;
import android.view.ViewGroup;

import com.pelnovia.easycam.photoeditor.R;
import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

/**
 * Selects the hair category and moves the highlight to the tab view kept in sliderBar's tag.
 */
public class HairTabClickListener implements View.OnClickListener {
    public final MakeupStudio studio;
    public final int[] tabIds;

    public HairTabClickListener(MakeupStudio studio2, int[] iArr) {
        this.studio = studio2;
        this.tabIds = iArr;
    }

    @Override
    public void onClick(View v) {
        this.studio.currentCategory = "hair";
        // Null before the first tab tap.
        ViewGroup border = (ViewGroup) this.studio.sliderBar.getTag();
        if (border != null) {
            border.setBackgroundResource(R.drawable.btn_item_state);
        }
        // The tapped view must be a ViewGroup or the cast throws. It is stored so the next tab tap
        // can reset its border.
        this.studio.sliderBar.setTag(border = (ViewGroup) v);
        border.setBackgroundResource(R.drawable.border_barsel);
        int tabId = this.tabIds[0];
        this.studio.loadCosplayItems();
    }
}
