/*
 * Selects the fourth preset. It marks category selection (1, 6), shows labels[3] as the caption
 * and selects tool 15 with values[3], leaving panel visibility unchanged. Both arrays need at
 * least four entries.
 */
package app.lipstick;

import android.view.View;

import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

public class PresetFourClickListener implements View.OnClickListener {
    private final MakeupStudio studio;
    private final String[] labels;
    private final int[] values;

    public PresetFourClickListener(MakeupStudio studio, String[] labels, int[] values) {
        this.studio = studio;
        this.labels = labels;
        this.values = values;
    }

    @Override
    public void onClick(View view) {
        MakeupStudio target = this.studio;
        if (target != null) {
            target.applyCategorySelection(1, 6);
            target.captionText.setText(this.labels[3]);
            target.onToolSelected(15, this.values[3]);
        } else {
            throw null;
        }
    }
}
