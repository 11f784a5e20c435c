/*
 * Highlights the clicked tab, keeping it as the sliderBar tag so the next tab click can restore
 * it. It then shows labels[0] as the caption and loads color items for values[0].
 */
package app.lipstick;

import android.view.View;
import android.view.ViewGroup;

import com.pelnovia.easycam.photoeditor.R;
import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

public class SelectTabClickListener implements View.OnClickListener {
    public final MakeupStudio studio;
    public final String[] labels;
    public final int[] values;

    public SelectTabClickListener(MakeupStudio studio, String[] labels, int[] values) {
        this.studio = studio;
        this.labels = labels;
        this.values = values;
    }

    @Override
    public void onClick(View v) {
        // The group stored as the sliderBar tag gets the item state background, then the
        // selected border.
        ViewGroup preTG = (ViewGroup) this.studio.sliderBar.getTag();
        if (preTG != null) {
            preTG.setBackgroundResource(R.drawable.btn_item_state);
        }
        // The clicked view must be a ViewGroup, or the cast throws.
        this.studio.sliderBar.setTag(preTG = (ViewGroup) v);
        preTG.setBackgroundResource(R.drawable.border_barsel);
        this.studio.captionText.setText(this.labels[0]);
        this.studio.loadColorItems(1, this.values[0]);
    }
}
