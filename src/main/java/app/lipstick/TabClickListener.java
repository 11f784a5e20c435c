/*
 * Moves the tab highlight: the slider bar's tag holds the last clicked tab, which gets its normal
 * background back, while the clicked view is highlighted and stored. The caption and color items
 * then load from index 2 of labels and values.
 */
package app.lipstick;

import android.view.View;
import android.view.ViewGroup;

import com.pelnovia.easycam.photoeditor.R;
import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

public class TabClickListener implements View.OnClickListener {
    public final MakeupStudio studio;
    public final String[] labels;
    public final int[] values;

    public TabClickListener(MakeupStudio studio, String[] labels, int[] values) {
        this.studio = studio;
        this.labels = labels;
        this.values = values;
    }

    @Override
    public void onClick(View v) {
        MakeupStudio s = studio;

        ViewGroup parent = (ViewGroup) s.sliderBar.getTag();
        if (parent != null) {
            parent.setBackgroundResource(R.drawable.btn_item_state);
        }
        // The clicked view must be a ViewGroup, or this cast throws ClassCastException.
        s.sliderBar.setTag(parent = (ViewGroup) v);
        parent.setBackgroundResource(R.drawable.border_barsel);
        s.captionText.setText(labels[2]);

        s.loadColorItems(1, values[2]);
    }
}
