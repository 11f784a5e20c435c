/*
 * Click handler that marks the clicked view as selected and loads the matching filter items. The
 * sliderBar tag holds the last selected view, whose background is reset; the clicked view, which
 * must be a ViewGroup, takes the selected border. loadFilterItems then gets 16 and tagValues[2],
 * so tagValues needs at least three entries.
 */
package app.lipstick;

import android.view.View;
import android.view.ViewGroup;

import com.pelnovia.easycam.photoeditor.R;
import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

public class ItemSelectClickListener2 implements View.OnClickListener {
    public final int[] tagValues;
    public final MakeupStudio studio;

    public ItemSelectClickListener2(MakeupStudio studio, int[] tagValues) {
        this.studio = studio;
        this.tagValues = tagValues;
    }

    @Override
    public void onClick(View view) {
        ViewGroup eyeSelect = (ViewGroup) this.studio.sliderBar.getTag();
        if (eyeSelect != null) {
            eyeSelect.setBackgroundResource(R.drawable.btn_item_state);
        }
        this.studio.sliderBar.setTag(eyeSelect = (ViewGroup) view);
        eyeSelect.setBackgroundResource(R.drawable.border_barsel);
        this.studio.loadFilterItems(16, this.tagValues[2]);
    }
}
