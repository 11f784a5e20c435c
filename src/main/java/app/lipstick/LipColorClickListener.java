/*
 * Handles a click that opens the eyeline category with a colour and pattern choice. It selects
 * studio index 3 and editor tab 2, and shows the colour, texture and list panels. It then rebuilds
 * the item lists from the "lipcolor" assets and installs an adapter whose item clicks apply the
 * matching entry of items2 to the editor.
 */
package app.lipstick;

import android.view.View;

import assets.AppUtils;
import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;
import imaging.BitmapLoader;
import widgets.ItemAdapter;

import java.util.ArrayList;

public class LipColorClickListener implements View.OnClickListener {
    public final MakeupStudio studio;

    public LipColorClickListener(MakeupStudio studio) {
        this.studio = studio;
    }

    public void onClick(View view) {
        this.studio.rightBar.setVisibility(View.VISIBLE);
        this.studio.onSelectIndex(3);
        this.studio.editor.selectTab(2);
        this.studio.applyCategorySelection(2, 0);
        this.studio.option1View.setText("Color");
        this.studio.option2View.setText("Pattern");
        this.studio.currentCategory = "eyeline";
        this.studio.colorLayout.setVisibility(View.VISIBLE);
        this.studio.textureLayout.setVisibility(View.VISIBLE);
        this.studio.recyclerView.setVisibility(View.VISIBLE);
        this.studio.seekLayout.setVisibility(View.GONE);
        // Both lists are emptied before they are refilled, so repeated clicks do not pile up
        // entries.
        this.studio.items2.clear();
        this.studio.itemNames.clear();
        // The list this call fills is discarded right away.
        BitmapLoader.listAssets("eyes_eyeline", new ArrayList());
        this.studio.addColorItems();
        this.studio.assetNames = this.studio.listAssets("lipcolor");
        // The returned value is both the next asset position and the collected count.
        int index = 0;
        // The loop ends only if addIfPresent returns a larger index on every pass. An index that
        // never grows would keep it running.
        while (index < this.studio.assetNames.length) {
            index = AppUtils.addIfPresent(AppUtils.assetFolder("lipcolor/"), this.studio.assetNames[index], this.studio.itemNames, index, 1);
        }
        this.studio.recyclerView.setAdapter(new ItemAdapter(this.studio.getApplicationContext(), this.studio.itemNames, new ItemAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                try {
                    // pos indexes items2 while the adapter shows itemNames, so the two lists must
                    // stay aligned. Any exception, such as a position out of range, is caught and
                    // ignored.
                    LipColorClickListener.this.studio.editor.applyItem(LipColorClickListener.this.studio.items2.get(pos));
                } catch (Exception e) {
                }
            }
        }, "lipcolorss"));
    }
}
