/*
 * Click handler for slider bar items that moves the selection highlight. The view held in the
 * bar's tag gets its normal background back, and the clicked view becomes the tag with the
 * selected border. startLoad then receives values[0].
 */
package app.lipstick;

import android.view.View;
import android.view.ViewGroup;

import com.pelnovia.easycam.photoeditor.R;
import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

public class MakeupStudioValueSelectListener implements View.OnClickListener {
    
    public final MakeupStudio studio;
    public final int[] values;

    public MakeupStudioValueSelectListener(MakeupStudio studios, int[] iArr) {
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
        this.studio.startLoad(this.values[0]);
    }
}
