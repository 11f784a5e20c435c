package app.lipstick;

import android.view.View;
import android.view.ViewGroup;

import com.pelnovia.easycam.photoeditor.R;
import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

public class SecondPresetClickListener implements View.OnClickListener {
    public final int[] values;
    public final MakeupStudio studio;

    public SecondPresetClickListener(MakeupStudio studio, int[] values) {
        this.studio = studio;
        this.values = values;
    }

    /**
     * Same border hand-off as the other preset listeners. Only the filter items differ: this one
     * loads tool 16 items using the second entry of values.
     */
    public void onClick(View view) {
        ViewGroup group = (ViewGroup) this.studio.sliderBar.getTag();
        if (group != null) {
            group.setBackgroundResource(R.drawable.btn_item_state);
        }
        this.studio.sliderBar.setTag(group = (ViewGroup) view);
        group.setBackgroundResource(R.drawable.border_barsel);
        this.studio.loadFilterItems(16, this.values[1]);
    }
}
