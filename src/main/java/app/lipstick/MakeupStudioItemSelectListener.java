/*
 * Click handler for items in the studio's slider bar, whose tag holds the selected item's view.
 * The old one gets its normal background back, and the clicked view becomes the tag and gets the
 * selected border. Cosplay items are then loaded.
 */
package app.lipstick;

import android.view.View;
import android.view.ViewGroup;

import com.pelnovia.easycam.photoeditor.R;
import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

public class MakeupStudioItemSelectListener implements View.OnClickListener {
    
    public final MakeupStudio studio;
    public final int[] values;

    public MakeupStudioItemSelectListener(MakeupStudio studios, int[] iArr) {
        this.studio = studios;
        this.values = iArr;
    }

    public void onClick(View view) {
        ViewGroup viewGroup = (ViewGroup) this.studio.sliderBar.getTag();
        if (viewGroup != null) {
            viewGroup.setBackgroundResource(R.drawable.btn_item_state);
        }
        // The clicked view must be a ViewGroup, or this cast throws.
        this.studio.sliderBar.setTag(viewGroup = (ViewGroup) view);
        viewGroup.setBackgroundResource(R.drawable.border_barsel);
        MakeupStudio makeupStudio = this.studio;
        int i = this.values[2];
        makeupStudio.loadCosplayItems();
    }
}
