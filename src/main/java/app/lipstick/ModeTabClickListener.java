package app.lipstick;

import android.view.View;
import android.view.ViewGroup;

import com.pelnovia.easycam.photoeditor.R;
import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

public class ModeTabClickListener implements View.OnClickListener {
    public final MakeupStudio studio;
    public final String[] labels;

    public ModeTabClickListener(MakeupStudio makeupStudio, String[] labels) {
        this.studio = makeupStudio;
        this.labels = labels;
    }

    @Override
    public void onClick(View v) {
        // The group stored in the tag gets its background reset, and the tapped tab is stored instead.
        this.studio.applyCategorySelection(0, 1);
        ViewGroup viewGroup = (ViewGroup) this.studio.sliderBar.getTag();
        if (viewGroup != null) {
            viewGroup.setBackgroundResource(R.drawable.btn_item_state);
        }
        this.studio.sliderBar.setTag(viewGroup = (ViewGroup) v);
        this.studio.captionText.setText(labels[1]);
        this.studio.editor.setMode(3);
        this.studio.editor.setStage(2);
        // labels needs at least two entries.
        this.studio.itemsBar.setVisibility(View.GONE);
        this.studio.fineTuneButton.setVisibility(View.GONE);
    }
}
