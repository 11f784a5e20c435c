/*
 * Handles a click by selecting category 1 with item 7, showing texts[4] as the caption, and
 * selecting tool 15 with values[4]. Both arrays need at least five entries.
 */
package app.lipstick;

import android.view.View;

import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

public class TextPresetClickListener implements View.OnClickListener {
    public final String[] texts;
    public final MakeupStudio studio;
    public final int[] values;

    public TextPresetClickListener(MakeupStudio studio, String[] texts, int[] values) {
        this.studio = studio;
        this.texts = texts;
        this.values = values;
    }

    public void onClick(View view) {
        this.studio.applyCategorySelection(1, 7);
        this.studio.captionText.setText(this.texts[4]);
        this.studio.onToolSelected(15, this.values[4]);
    }
}
