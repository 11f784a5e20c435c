/*
 * Switches the studio to the hat tool and fills the item list from the "hat" asset folder. It ends
 * the current editor, selects tool 5 and category 4, and rebuilds itemNames and items2 from the
 * listed assets. It then installs a new ItemAdapter whose clicks apply the matching item through
 * the editor.
 */
package app.lipstick;

import android.view.View;

import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

import assets.AppUtils;
import widgets.ItemAdapter;

public class HatClickListener implements View.OnClickListener {
    public final MakeupStudio studio;

    public HatClickListener(MakeupStudio studio2) {
        this.studio = studio2;
    }

    @Override
    public void onClick(View v) {
        this.studio.endEditor(true);
        this.studio.onToolSelected(5, 6);
        this.studio.applyCategorySelection(4, 4);
        // Both lists are cleared together so positions in items2 match positions in itemNames,
        // which the adapter's click handler relies on.
        this.studio.items2.clear();
        this.studio.itemNames.clear();
        // addIfPresent returns the next index to read, so the loop only advances by what that call
        // reports and ends only once it reaches the array length.
        this.studio.assetNames = this.studio.listAssets("hat");
        int i = 0;
        while (i < this.studio.assetNames.length) {
            i = AppUtils.addIfPresent(AppUtils.assetFolder("hat/"), this.studio.assetNames[i], this.studio.itemNames, i, 1);
        }
        for (int i2 = 0; i2 < this.studio.itemNames.size(); i2++) {
            String name = this.studio.itemNames.get(i2);
            MakeupStudio.MakeupItem item = this.studio.new MakeupItem();
            // Each item's index is its list position, and its group is the asset name shown at
            // that position.
            item.index = i2;
            item.group = name;
            this.studio.items2.add(item);
        }
        this.studio.recyclerView.setAdapter(new ItemAdapter(this.studio.getApplicationContext(), this.studio.itemNames, new ItemAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                try {
                    // Exceptions from applying an item, including a position beyond items2, are
                    // ignored without output.
                    HatClickListener.this.studio.editor.applyItem(HatClickListener.this.studio.items2.get(position));
                } catch (Exception e) {
                }
            }
        }, "eyeline"));
    }
}
