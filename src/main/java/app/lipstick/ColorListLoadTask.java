/*
 * Rebuilds the studio's item list for one tool mode on a background thread, then resets the tool
 * panel for that mode. Before the work starts it closes any dialog, empties the item container and
 * hides the items bar. In the background it recycles each item's thumbnail, clears the list and,
 * for mode 3 only, adds one colour item for each skin colour. Afterwards it shows the items bar
 * only when the list has entries, turns fine-tune off and hides its button, and sets the level bar
 * from the tool's saved state.
 */
package app.lipstick;

import android.graphics.Point;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;

import com.pelnovia.easycam.photoeditor.R;
import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

public class ColorListLoadTask extends AsyncTask<Void, Void, Boolean> {
    private final MakeupStudio studio;
    private final int mode;
    private final int slot;

    public ColorListLoadTask(MakeupStudio studio, int mode, int slot) {
        this.studio = studio;
        this.mode = mode;
        this.slot = slot;
    }

    protected void onPreExecute() {
        super.onPreExecute();
        this.studio.dismissDialog();
        this.studio.itemContainer.removeAllViews();
        this.studio.itemsBar.setVisibility(View.GONE);
    }

    protected Boolean doInBackground(Void... params) {
        MakeupStudio makeupStudio = this.studio;
        int i = 0;
        // Each thumbnail bitmap is recycled before the list is cleared, so its memory is released
        // and not just left with the dropped items.
        while (i < makeupStudio.items.size()) {
            try {
                MakeupStudio.MakeupItem item = makeupStudio.items.get(i);
                if (item.thumbnail != null) {
                    item.thumbnail.recycle();
                }
                item.thumbnail = null;
                i++;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        makeupStudio.items.clear();
        int modeValue = this.mode;
        // The condition holds only for mode 3, so every other mode leaves the list empty. For
        // example, mode 1 adds nothing, and onPostExecute then hides the items bar.
        if (modeValue != 1 && modeValue != 2 && modeValue == 3) {
            for (int i2 = 0; i2 < MakeupUtils.skinColors.length; i2++) {
                MakeupStudio.MakeupItem item2 = makeupStudio.new MakeupItem();
                // Colour items have no thumbnail, and their index is their position in skinColors.
                item2.index = i2;
                item2.type = "Color";
                item2.color = MakeupUtils.skinColors[i2];
                item2.thumbnail = null;
                makeupStudio.items.add(item2);
            }
        }
        return Boolean.TRUE;
    }

    protected void onPostExecute(Boolean result) {
        super.onPostExecute((Boolean) result);
        this.studio.dismissDialogDelayed();
        Point point = this.studio.editor.getToolState(this.mode);
        if (this.studio.items.size() > 0) {
            // The third argument is 0 here, while the cosplay task passes the saved y from the
            // tool state.
            this.studio.populateItems(this.slot, this.mode, 0);
            this.studio.itemsBar.setVisibility(View.VISIBLE);
        } else {
            this.studio.itemsBar.setVisibility(View.GONE);
        }
        // Fine-tune goes off here. The "OFF" tag and unpressed background keep the button state in
        // step.
        this.studio.editor.setFineTune(false);
        this.studio.fineTuneButton.setVisibility(View.GONE);
        this.studio.fineTuneButton.setBackgroundResource(R.drawable.finetune_unpresed);
        this.studio.fineTuneButton.setTag("OFF");
        this.studio.sliderBar.setVisibility(View.VISIBLE);
        ViewGroup group = (ViewGroup) this.studio.captionText.getTag();
        if (group != null) {
            group.setVisibility(View.GONE);
        }
        this.studio.okButton.setVisibility(View.GONE);
        this.studio.cancelButton.setVisibility(View.GONE);
        // Mode 5 leaves the right bar and level bar unchanged. Mode 6 shows the right bar and sets
        // the level without applying it. Every other mode also sends a positive level to the
        // editor, so a level of 0 is never applied: a saved x of 40 moves the bar to 40 and calls
        // applyValue(1, 40).
        if (this.mode != 5) {
            if (this.mode == 6) {
                this.studio.rightBar.setVisibility(View.VISIBLE);
                this.studio.levelBar.setNewProgress(point.x);
            } else {
                this.studio.levelBar.setNewProgress(point.x);
                this.studio.rightBar.setVisibility(View.VISIBLE);
                if (point.x > 0) {
                    this.studio.editor.applyValue(1, point.x);
                }
            }
        }
    }
}
