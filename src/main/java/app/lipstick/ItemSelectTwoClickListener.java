package app.lipstick;

import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

import com.pelnovia.easycam.photoeditor.R;
import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

/**
 * Gives the group stored in sliderBar's tag the default background, then marks it selected. It
 * then selects tool values[1] and shows the eye tools and progress bar.
 */
public class ItemSelectTwoClickListener implements View.OnClickListener {
    private final MakeupStudio studio;
    private final int[] values;

    public ItemSelectTwoClickListener(MakeupStudio studio, int[] values) {
        this.studio = studio;
        this.values = values;
    }

    @Override
    public void onClick(View view) {
        MakeupStudio target = this.studio;
        if (target != null) {
            ViewGroup previous = (ViewGroup) target.sliderBar.getTag();
            if (previous != null) {
                previous.setBackgroundResource(R.drawable.btn_item_state);
            }
            target.sliderBar.setTag(previous = (ViewGroup) view);
            previous.setBackgroundResource(R.drawable.border_barsel);
            Point point = target.editor.getToolState(this.values[1]);
            target.sliderBar.setVisibility(View.VISIBLE);
            target.rightBar.setVisibility(View.VISIBLE);
            // The x of the Point returned by getToolState is the level the progress bar starts at.
            target.levelBar.setNewProgress(point.x);
        } else {
            throw null;
        }
    }
}
