/*
 * Puts the studio into the eyeboll category when its tab is clicked. The click clears the shared
 * default colour, sets the editor and the native side to mode 2 with stage 5, relabels and shows
 * the option layouts, and rebuilds the item lists. itemNames is filled from the lipcolor asset
 * folder and items2 by addColorItems. All of this state lives in MakeupStudio fields that the
 * other tab listeners also overwrite.
 */
package app.lipstick;

import android.view.View;

import com.pelnovia.easycam.photoeditor.R;
import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;
import com.yubitu.android.YouFace.NativeFunc;

import assets.AppUtils;
import widgets.ItemAdapter;

public class EyebollTabClickListener implements View.OnClickListener {
    private final MakeupStudio studio;

    public EyebollTabClickListener(MakeupStudio studio) {
        this.studio = studio;
    }

    @Override
    public void onClick(View v) {
        MakeupConfig.defaultColor = "";
        // The Java editor and the native editor are both switched to mode 2 before setStage picks
        // this category's stage.
        studio.editor.setMode(2);
        NativeFunc.onStartEditor(2);
        studio.editor.setStage(5);
        studio.option1View.setText("Color");
        studio.option2View.setText("Pattern");
        studio.currentCategory = "eyeboll";
        AppUtils.applyBackgroundColor(studio, R.color.pinklight, studio.colorLayout);
        AppUtils.applyBackgroundColor(studio, R.color.disable_lay_color, studio.textureLayout);
        studio.colorLayout.setVisibility(View.VISIBLE);
        studio.textureLayout.setVisibility(View.VISIBLE);
        studio.recyclerView.setVisibility(View.VISIBLE);
        studio.seekLayout.setVisibility(View.GONE);
        studio.applyCategorySelection(2, 4);

        // Both lists are emptied before refilling, so items from the previous category never
        // remain at the front of either list.
        studio.items2.clear();
        studio.itemNames.clear();
        studio.addColorItems();
        // The loop below advances i by the value addIfPresent returns, not by one.
        studio.assetNames = studio.listAssets("lipcolor");
        // addIfPresent returns the next index to read
        for (int i = 0; i < studio.assetNames.length; i = AppUtils.addIfPresent(AppUtils.assetFolder("lipcolor/"), studio.assetNames[i], studio.itemNames, i, 1));
        // The adapter displays itemNames, but a click looks up items2 at the clicked index, so the
        // two lists line up only by position.
        studio.recyclerView.setAdapter(new ItemAdapter(studio.getApplicationContext(), studio.itemNames, new ItemAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // Any exception from the lookup or from applyItem, such as an index past the end
                // of items2, is caught and discarded.
                try {
                    if (studio.currentCategory.equals("hair"))
                        studio.editor.applyItem(studio.items2.get(index));
                    else
                        studio.editor.applyItem(studio.items2.get(index));
                } catch (Exception e) {
                }
            }
        }, "lipcolorss"));
    }
}
