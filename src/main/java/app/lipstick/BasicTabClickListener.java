/*
 * Click handler for a MakeupStudio tab: it shows the items bar and fine-tune button, recolors the
 * header text and the color and texture panels, selects category 0, sets the caption from
 * labels[0] and switches the editor's mode and stage.
 */
package app.lipstick;

import android.view.View;

import assets.AppUtils;
import com.pelnovia.easycam.photoeditor.R;
import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

public class BasicTabClickListener implements View.OnClickListener {
    public final String[] labels;
    public final MakeupStudio studio;

    public BasicTabClickListener(MakeupStudio studio, String[] labels) {
        this.studio = studio;
        this.labels = labels;
    }

    @Override
    public void onClick(View v) {
        MakeupStudio s = studio;

        s.itemsBar.setVisibility(View.VISIBLE);
        s.fineTuneButton.setVisibility(View.VISIBLE);

        // color changes for header text
        s.option1View.setTextColor(
                s.getResources().getColor(R.color.black)
        );
        // This second setTextColor call is the one that lasts, so option1View ends with the
        // disabled text color.
        s.option1View.setTextColor(
                s.getResources().getColor(R.color.text_disable_color)
        );

        // color layout update
        AppUtils.applyBackgroundColor(
                s,
                R.color.pinklight,
                s.colorLayout
        );

        // reset panel color
        AppUtils.applyBackgroundColor(
                s,
                R.color.disable_lay_color,
                s.textureLayout
        );

        s.applyCategorySelection(0, 0);

        // labels must hold at least one entry, or this throws ArrayIndexOutOfBoundsException.
        s.captionText.setText(labels[0]);

        s.editor.setMode(3);

        s.editor.setStage(1);
    }
}
