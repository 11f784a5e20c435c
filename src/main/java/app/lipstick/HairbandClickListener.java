/*
 * On click, switches the studio to the hairband category and tool 5 with values[0]. It then
 * rebuilds the item lists from the "hairband" asset folder and installs an adapter whose clicks
 * apply either a look or the chosen item.
 */
package app.lipstick;

import android.view.View;

import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

import assets.AppUtils;
import widgets.ItemAdapter;

public class HairbandClickListener implements View.OnClickListener {
    public final MakeupStudio studio;
    public final String[] labels;
    public final int[] values;

    public HairbandClickListener(MakeupStudio studio, String[] labels, int[] values) {
        this.studio = studio;
        this.labels = labels;
        this.values = values;
    }

    @Override
    public void onClick(View v) {
        this.studio.applyCategorySelection(4, 0);
        this.studio.captionText.setText(this.labels[0]);
        // The current edit ends before the new tool is selected.
        this.studio.endEditor(true);
        this.studio.onToolSelected(5, this.values[0]);
        // Both lists are cleared first, so repeated clicks do not stack up entries.
        this.studio.items2.clear();
        this.studio.itemNames.clear();
        this.studio.assetNames = this.studio.listAssets("hairband");
        int i = 0;
        // addIfPresent returns the next index to read. It must return a value past i, or the loop
        // never ends.
        while (i < this.studio.assetNames.length) {
            i = AppUtils.addIfPresent(AppUtils.assetFolder("hairband/"), this.studio.assetNames[i], this.studio.itemNames, i, 1);
        }
        this.studio.currentTitle = "eyeline";
        // items2 mirrors itemNames index for index, so an adapter position p maps to
        // items2.get(p).
        for (int i2 = 0; i2 < this.studio.itemNames.size(); i2++) {
            String group = this.studio.itemNames.get(i2);
            MakeupStudio.MakeupItem ii = this.studio.new MakeupItem();
            ii.index = i2;
            ii.group = group;
            this.studio.items2.add(ii);
        }
        this.studio.recyclerView.setAdapter(new ItemAdapter(this.studio.getApplicationContext(), this.studio.itemNames, new ItemAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                try {
                    // currentCategory is read when an item is tapped, not when the adapter is
                    // built; for "look" the position also indexes MakeupConfig.lookNames.
                    if (HairbandClickListener.this.studio.currentCategory.equals("look")) {
                        HairbandClickListener.this.studio.editor.applyLook(position, MakeupConfig.lookNames.get(position), position, MakeupStudio.loaded);
                    } else {
                        HairbandClickListener.this.studio.editor.applyItem(HairbandClickListener.this.studio.items2.get(position));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, this.studio.currentTitle));
    }
}
