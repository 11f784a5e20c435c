/*
 * Click handler for labels in the studio's slider bar. It first calls applyCategorySelection(3, 1)
 * and resets the background of the view held in the bar's tag. It then stores the clicked view
 * there without a border, sets the caption to labels[1] and loads hair items for values[1].
 */
package app.lipstick;

import android.view.View;
import android.view.ViewGroup;

import com.pelnovia.easycam.photoeditor.R;
import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

public class MakeupStudioLabelSelectListener implements View.OnClickListener {
    
    public final MakeupStudio studio;
    public final String[] labels;
    public final int[] values;

    public MakeupStudioLabelSelectListener(MakeupStudio studios, String[] strArr, int[] iArr) {
        this.studio = studios;
        this.labels = strArr;
        this.values = iArr;
    }

    public void onClick(View view) {
        this.studio.applyCategorySelection(3, 1);
        ViewGroup viewGroup = (ViewGroup) this.studio.sliderBar.getTag();
        if (viewGroup != null) {
            viewGroup.setBackgroundResource(R.drawable.btn_item_state);
        }
        this.studio.sliderBar.setTag(viewGroup = (ViewGroup) view);
        // Both arrays need at least two entries.
        this.studio.captionText.setText(this.labels[1]);
        this.studio.loadHairItems(this.values[1]);
    }
}
