/*
 * Closes the editing panel without committing. It hides the bars and the fine-tune button, shows
 * and animates in the group stored as captionText's tag, and clears the tab highlight. It then
 * ends with finishEditing(false) and shows no toast.
 */
package app.lipstick;

import android.view.View;
import android.view.ViewGroup;

import com.pelnovia.easycam.photoeditor.R;
import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

import util.FirebaseUtils;

public class HidePanelClickListener implements View.OnClickListener {
    public final MakeupStudio studio;

    public HidePanelClickListener(MakeupStudio studio2) {
        this.studio = studio2;
    }

    @Override
    public void onClick(View v) {
        try {
            this.studio.sliderBar.setVisibility(View.GONE);
            this.studio.itemsBar.setVisibility(View.GONE);
            this.studio.rightBar.setVisibility(View.GONE);
            this.studio.fineTuneButton.setVisibility(View.GONE);
            // A missing tag throws here, and the catch then skips finishEditing.
            ViewGroup border = (ViewGroup) this.studio.captionText.getTag();
            border.setVisibility(View.VISIBLE);
            FirebaseUtils.AnimationUtil.animateIn(border, 600L, Side.BOTTOM);
            ViewGroup border2 = (ViewGroup) this.studio.sliderBar.getTag();
            if (border2 != null) {
                border2.setBackgroundResource(R.drawable.btn_item_state);
            }
            // Runs after all the UI changes, so an exception here still leaves the panel hidden.
            this.studio.editor.finishEditing(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
