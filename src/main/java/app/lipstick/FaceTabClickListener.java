/*
 * Handles a click on the face tab of MakeupStudio. It hides the item, colour, texture, list and
 * seek panels and restyles the two option buttons as a colour/pattern choice. It then marks the
 * current category as "face" and toggles the face tool panel. If that panel is already open, the
 * click collapses it and sets the pressed face background. Otherwise the click opens it, collapses
 * the eyes, lips, accessories and hair panels, and later scrolls the demo strip to its right end.
 */
package app.lipstick;

import android.view.View;
import android.widget.LinearLayout;

import assets.AppUtils;
import com.pelnovia.easycam.photoeditor.R;
import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

public class FaceTabClickListener implements View.OnClickListener {
    public final MakeupStudio studio;

    public FaceTabClickListener(MakeupStudio studio) {
        this.studio = studio;
    }

    public void onClick(View view) {
        this.studio.rightBar.setVisibility(View.VISIBLE);
        this.studio.itemsBar.setVisibility(View.GONE);
        this.studio.colorLayout.setVisibility(View.GONE);
        this.studio.textureLayout.setVisibility(View.GONE);
        this.studio.recyclerView.setVisibility(View.GONE);
        this.studio.seekLayout.setVisibility(View.GONE);
        AppUtils.applyBackgroundColor(this.studio, R.color.pinklight, this.studio.colorLayout);
        AppUtils.applyBackgroundColor(this.studio, R.color.disable_lay_color, this.studio.textureLayout);
        this.studio.fineTuneButton.setVisibility(View.GONE);
        this.studio.onSelectIndex(2);
        this.studio.applyCategorySelection(1, 0);

        this.studio.colorLayout.setBackgroundResource(R.drawable.list_thumb_1);
        this.studio.textureLayout.setBackgroundResource(R.drawable.list_thumb_2);

        this.studio.option1View.setText("Color");
        this.studio.option2View.setText("Pattern");

        this.studio.currentCategory = "face";
        // The visibility test makes the tab work as a toggle, and the early return skips the
        // expand and scroll steps.
        if (this.studio.faceToolLayout.getVisibility() == View.VISIBLE) {
            this.studio.collapseLayout(this.studio.faceToolLayout);
            this.studio.beautyButton.setBackgroundResource(R.drawable.face_presed);
            return;
        }
        this.studio.expandLayout(this.studio.faceToolLayout);
        this.studio.collapseLayout((LinearLayout) this.studio.eyesBar);
        this.studio.collapseLayout(this.studio.lipsPanel);
        this.studio.collapseLayout(this.studio.accessoriesLayout);
        this.studio.collapseLayout((LinearLayout) this.studio.hairBar);
        // The scroll is posted with a 130 ms delay instead of being called directly. fullScroll
        // therefore runs on a later pass of the UI thread, after the panel changes above.
        this.studio.demoScroll.postDelayed(new Runnable() {
            public void run() {
                FaceTabClickListener.this.studio.demoScroll.fullScroll(View.FOCUS_RIGHT);
            }
        }, 130);
    }
}
