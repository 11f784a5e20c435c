/*
 * Selects the second preset by showing labels[1] as the caption and selecting tool 15 with
 * values[1]. Unlike the first preset, it changes no panels or category selection. Both arrays need
 * at least two entries.
 */
package app.lipstick;

import android.view.View;

import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

public class PresetTwoClickListener implements View.OnClickListener {
    private final MakeupStudio studio;
    private final String[] labels;
    private final int[] values;

    public PresetTwoClickListener(MakeupStudio studio, String[] labels, int[] values) {
        this.studio = studio;
        this.labels = labels;
        this.values = values;
    }

    @Override
    public void onClick(View view) {
        MakeupStudio target = this.studio;
        if (target != null) {
            target.captionText.setText(this.labels[1]);
            target.onToolSelected(15, this.values[1]);
        } else {
            throw null;
        }
    }
}
