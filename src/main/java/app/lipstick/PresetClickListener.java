/*
 * Selects the first preset. It hides the items bar and the colour, texture, list and seek panels,
 * marks category selection (1, 0), shows labels[0] as the caption and selects tool 15 with
 * values[0]. Labels and values are read at the same index, so both arrays need at least one entry.
 */
package app.lipstick;

import android.view.View;

import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

public class PresetClickListener implements View.OnClickListener {
    private final MakeupStudio studio;
    private final String[] labels;
    private final int[] values;

    public PresetClickListener(MakeupStudio studio, String[] labels, int[] values) {
        this.studio = studio;
        this.labels = labels;
        this.values = values;
    }

    @Override
    public void onClick(View view) {
        MakeupStudio target = this.studio;
        if (target != null) {
            target.itemsBar.setVisibility(View.GONE);
            target.colorLayout.setVisibility(View.GONE);
            target.textureLayout.setVisibility(View.GONE);
            target.recyclerView.setVisibility(View.GONE);
            target.seekLayout.setVisibility(View.GONE);
            target.applyCategorySelection(1, 0);
            target.captionText.setText(this.labels[0]);
            target.onToolSelected(15, this.values[0]);
        } else {
            throw null;
        }
    }
}
