/*
 * Shows the look list on a click. It hides the right bar and the fine-tune button, relabels the
 * two option views, shows the colour, texture and list panels, selects index 0 and collapses the
 * eyes, face, lips, accessories and hair panels. It then lists the filter assets into itemNames
 * and sets an adapter whose clicks call applyLook with the clicked index and the name at that
 * index in MakeupConfig.lookNames.
 */
package app.lipstick;

import android.view.View;
import android.widget.LinearLayout;

import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

import widgets.ItemAdapter;
import assets.AppUtils;

public class LookModeClickListener implements View.OnClickListener {
    private final MakeupStudio studio;

    public LookModeClickListener(MakeupStudio studio) {
        this.studio = studio;
    }

    @Override
    public void onClick(View view) {
        MakeupStudio target = this.studio;
        target.rightBar.setVisibility(View.GONE);
        target.itemsBar.setVisibility(View.VISIBLE);
        target.fineTuneButton.setVisibility(View.GONE);
        target.option1View.setText("Natural");
        target.option2View.setText("Costume");
        target.colorLayout.setVisibility(View.VISIBLE);
        target.textureLayout.setVisibility(View.VISIBLE);
        target.recyclerView.setVisibility(View.VISIBLE);
        target.seekLayout.setVisibility(View.GONE);
        target.currentCategory = "look";
        target.onSelectIndex(0);
        target.collapseLayout((LinearLayout) target.eyesBar);
        target.collapseLayout(target.faceToolLayout);
        target.collapseLayout(target.lipsPanel);
        target.collapseLayout(target.accessoriesLayout);
        target.collapseLayout((LinearLayout) target.hairBar);
        // Emptied first so that names from an earlier click are not kept.
        target.itemNames.clear();
        target.assetNames = target.listAssets("filter");
        int i = 0;
        while (true) {
            MakeupStudio makeupStudio = target;
            if (i < makeupStudio.assetNames.length) {
                // addIfPresent returns the next index, so the loop advances by its return value
                // and not by i++.
                i = AppUtils.addIfPresent(AppUtils.assetFolder("filter/"), target.assetNames[i], target.itemNames, i, 1);
            } else {
                makeupStudio.recyclerView.setAdapter(new ItemAdapter(makeupStudio.getApplicationContext(), target.itemNames, new ItemAdapter.ItemClickListener() {
                    @Override
                    public void onItemClick(int index) {
                        try {
                            // The clicked index is used to look up lookNames and is passed as both
                            // the first and the third argument. An index past the end of lookNames
                            // throws, and the catch only logs it.
                            LookModeClickListener.this.studio.editor.applyLook(index, MakeupConfig.lookNames.get(index), index, MakeupStudio.loaded);
                            LookModeClickListener.this.studio.currentCategory.equals("hair");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, "look"));
                return;
            }
        }
    }
}
