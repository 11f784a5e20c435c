/*
 * Switches the studio to the face paint category on a click. It hides the colour, texture and seek
 * panels, shows the item list and the fine-tune button, and starts tool 10 in both the editor and
 * the native library. It then lists the facepaint assets into itemNames and builds one item for
 * each name in items2. The recycler view gets an adapter over itemNames whose clicks apply the
 * items2 entry at the same position, so the two lists must match in order and size.
 */
package app.lipstick;

import android.view.View;

import com.pelnovia.easycam.photoeditor.R;
import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;
import com.yubitu.android.YouFace.NativeFunc;

import widgets.ItemAdapter;
import assets.AppUtils;

public class FacePaintClickListener implements View.OnClickListener {
    private final MakeupStudio studio;

    public FacePaintClickListener(MakeupStudio studio) {
        this.studio = studio;
    }

    @Override
    public void onClick(View view) {
        MakeupStudio target = this.studio;
        if (target != null) {
            target.currentCategory = "vEtCospHallo";
            target.colorLayout.setVisibility(View.GONE);
            target.textureLayout.setVisibility(View.GONE);
            target.itemsBar.setVisibility(View.VISIBLE);
            target.recyclerView.setVisibility(View.VISIBLE);
            target.seekLayout.setVisibility(View.GONE);
            target.fineTuneButton.setVisibility(View.VISIBLE);
            AppUtils.applyBackgroundColor(target, R.color.pinklight, target.colorLayout);
            AppUtils.applyBackgroundColor(target, R.color.disable_lay_color, target.textureLayout);
            target.applyCategorySelection(1, 4);
            // The editor and the native side are both started with tool 10, and the stage is set
            // to 4 only after both have started.
            target.editor.startEditor(10);
            NativeFunc.onStartEditor(10);
            target.editor.setStage(4);
            // Both lists are emptied first so that entries from an earlier click do not remain and
            // the rebuilt lists stay aligned.
            target.items2.clear();
            target.itemNames.clear();
            target.assetNames = target.listAssets("facepaint");
            int i = 0;
            while (true) {
                MakeupStudio makeupStudio = target;
                if (i < makeupStudio.assetNames.length) {
                    // addIfPresent returns the next index, so the loop advances by its return
                    // value and not by i++.
                    i = AppUtils.addIfPresent(AppUtils.assetFolder("facepaint/"), target.assetNames[i], target.itemNames, i, 1);
                } else {
                    makeupStudio.currentTitle = "facepaint";
                    // Each item's index equals its position in itemNames, which is also the
                    // adapter position that onItemClick receives.
                    for (int i2 = 0; i2 < target.itemNames.size(); i2++) {
                        String group = (String) target.itemNames.get(i2);
                        MakeupStudio.MakeupItem item = target.new MakeupItem();
                        item.index = i2;
                        item.group = group;
                        target.items2.add(item);
                    }
                    target.recyclerView.setAdapter(new ItemAdapter(target.getApplicationContext(), target.itemNames, new ItemAdapter.ItemClickListener() {
                        @Override
                        public void onItemClick(int index) {
                            try {
                                FacePaintClickListener.this.studio.currentCategory.equals("hair");
                                // An index outside items2 throws, and the empty catch drops it, so
                                // nothing is applied.
                                FacePaintClickListener.this.studio.editor.applyItem(FacePaintClickListener.this.studio.items2.get(index));
                            } catch (Exception e) {
                            }
                        }
                    }, "lipcolorss"));
                    return;
                }
            }
        } else {
            throw null;
        }
    }
}
