/*
 * Handles a click by moving the selection border from the view kept in sliderBar's tag to the
 * clicked view. It then has the studio load filter items for tool 16 using the first entry of
 * values.
 */
package app.lipstick;

import android.view.View;
import android.view.ViewGroup;

import com.pelnovia.easycam.photoeditor.R;
import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

public class PresetClickListener2 implements View.OnClickListener {
    public final MakeupStudio studio;
    public final int[] values;

    public PresetClickListener2(MakeupStudio studio, int[] values) {
        this.studio = studio;
        this.values = values;
    }

    public void onClick(View v) {
        ViewGroup group = (ViewGroup) this.studio.sliderBar.getTag();
        if (group != null) {
            group.setBackgroundResource(R.drawable.btn_item_state);
        }
        // The clicked view must be a ViewGroup. The tag holds the selection for the next click of
        // any listener that shares it.
        this.studio.sliderBar.setTag(group = (ViewGroup) v);
        group.setBackgroundResource(R.drawable.border_barsel);
        this.studio.loadFilterItems(16, this.values[0]);
    }
}
