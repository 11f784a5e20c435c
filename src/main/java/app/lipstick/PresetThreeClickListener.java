/*
 * Selects the third preset by showing labels[2] as the caption and selecting tool 15 with
 * values[2]. Unlike the first preset, it changes no panels or category selection. Both arrays need
 * at least three entries.
 */
package app.lipstick;

import android.view.View;

import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

public class PresetThreeClickListener implements View.OnClickListener {
    private final MakeupStudio studio;
    private final String[] labels;
    private final int[] values;

    public PresetThreeClickListener(MakeupStudio studio, String[] labels, int[] values) {
        this.studio = studio;
        this.labels = labels;
        this.values = values;
    }

    @Override
    public void onClick(View view) {
        MakeupStudio target = this.studio;
        if (target != null) {
            target.captionText.setText(this.labels[2]);
            target.onToolSelected(15, this.values[2]);
        } else {
            throw null;
        }
    }
}
