/*
 * On click, ends the current edit, selects tool 5 with values[1] and category 4, index 1, then
 * lists the "neckless" assets. Each found name becomes a MakeupItem whose index is its list
 * position. The adapter built from these names applies items2.get(position) when an item is
 * tapped.
 */
package app.lipstick;

import android.view.View;

import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

import assets.AppUtils;
import widgets.ItemAdapter;

public class NecklessClickListener implements View.OnClickListener {
    public final MakeupStudio studio;
    public final int[] values;

    public NecklessClickListener(MakeupStudio studio, int[] values) {
        this.studio = studio;
        this.values = values;
    }

    @Override
    public void onClick(View arg0) {
        this.studio.endEditor(true);
        this.studio.onToolSelected(5, this.values[1]);
        this.studio.applyCategorySelection(4, 1);
        // Both lists are cleared first, so repeated clicks do not stack up entries.
        this.studio.items2.clear();
        this.studio.itemNames.clear();
        this.studio.assetNames = this.studio.listAssets("neckless");
        int i = 0;
        // addIfPresent must return an index past i, or this loop never ends.
        while (i < this.studio.assetNames.length) {
            i = AppUtils.addIfPresent(AppUtils.assetFolder("neckless/"), this.studio.assetNames[i], this.studio.itemNames, i, 1);
        }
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
                    NecklessClickListener.this.studio.currentCategory.equals("hair");
                    // Exceptions here, such as a position beyond items2, are swallowed without
                    // output.
                    NecklessClickListener.this.studio.editor.applyItem(NecklessClickListener.this.studio.items2.get(position));
                } catch (Exception e) {
                }
            }
        }, "eyeline"));
    }
}
