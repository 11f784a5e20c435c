/*
 * Handles a click on an item in the slider list. The selection border moves from the view kept in
 * sliderBar's tag to the clicked view. The slider and right bar are shown, and the level bar is
 * set to the x value the editor reports for the tool at positions[2].
 */
package app.lipstick;

import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

import com.pelnovia.easycam.photoeditor.R;
import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

public class ItemSelectListener implements View.OnClickListener {
    public final MakeupStudio studio;
    public final int[] positions;

    public ItemSelectListener(MakeupStudio studio, int[] positions) {
        this.studio = studio;
        this.positions = positions;
    }

    public void onClick(View v) {
        ViewGroup group = (ViewGroup) this.studio.sliderBar.getTag();
        if (group != null) {
            group.setBackgroundResource(R.drawable.btn_item_state);
        }
        // The tag remembers the selected view for the next click. The clicked view must be a
        // ViewGroup, or the cast throws.
        this.studio.sliderBar.setTag(group = (ViewGroup) v);
        group.setBackgroundResource(R.drawable.border_barsel);
        Point p = this.studio.editor.getToolState(this.positions[2]);
        this.studio.sliderBar.setVisibility(View.VISIBLE);
        this.studio.rightBar.setVisibility(View.VISIBLE);
        // Only the x of the returned point is used, as the new slider progress.
        this.studio.levelBar.setNewProgress(p.x);
    }
}
