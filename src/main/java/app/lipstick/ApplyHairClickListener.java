/*
 * Closes the editing panel and commits the current edit. It hides the slider, item and right bars
 * and the fine-tune button, shows and animates in the view group stored as captionText's tag, and
 * clears the highlight on the tab stored as sliderBar's tag. It then calls finishEditing(true) and
 * shows an "Applied" toast.
 */
package app.lipstick;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.pelnovia.easycam.photoeditor.R;
import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

import util.FirebaseUtils;

public class ApplyHairClickListener implements View.OnClickListener {
    public final MakeupStudio studio;

    public ApplyHairClickListener(MakeupStudio studio2) {
        this.studio = studio2;
    }

    @Override
    public void onClick(View v) {
        try {
            this.studio.sliderBar.setVisibility(View.GONE);
            this.studio.itemsBar.setVisibility(View.GONE);
            this.studio.rightBar.setVisibility(View.GONE);
            this.studio.fineTuneButton.setVisibility(View.GONE);
            // captionText's tag must hold a ViewGroup; if it is null, the next line throws and the
            // catch skips finishEditing and the toast.
            ViewGroup border = (ViewGroup) this.studio.captionText.getTag();
            border.setVisibility(View.VISIBLE);
            FirebaseUtils.AnimationUtil.animateIn(border, 600L, Side.BOTTOM);
            ViewGroup border2 = (ViewGroup) this.studio.sliderBar.getTag();
            // The tag stays null until a tab has been tapped.
            if (border2 != null) {
                border2.setBackgroundResource(R.drawable.btn_item_state);
            }
            // HidePanelClickListener passes false here instead and shows no toast.
            this.studio.editor.finishEditing(true);
            Toast.makeText(MakeupStudio.instance, "Applied", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
