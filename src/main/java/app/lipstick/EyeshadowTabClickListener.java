/*
 * Switches the studio to the eyeshadow category when its tab is clicked. The colour and texture
 * layouts are hidden, and the list is built only from the eyeshadow asset folder. itemNames
 * receives the asset names, and items2 receives one item per name, so a click at position n
 * applies the nth name. Before that, the editor bitmap is copied to native code and the Java and
 * native editors are set to mode 2, stage 4.
 */
package app.lipstick;

import android.view.View;

import com.pelnovia.easycam.photoeditor.R;
import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;
import com.yubitu.android.YouFace.NativeFunc;

import assets.AppUtils;
import widgets.ItemAdapter;

public class EyeshadowTabClickListener implements View.OnClickListener {
    private final MakeupStudio studio;

    public EyeshadowTabClickListener(MakeupStudio studio) {
        this.studio = studio;
    }

    @Override
    public void onClick(View v) {
        MakeupConfig.defaultColor = "";
        studio.option1View.setText("Color");
        studio.option2View.setText("Pattern");
        studio.currentCategory = "eyeshadow";
        MakeupUtils.copyBitmapToNative(studio.editor.bitmap, 1);
        studio.editor.setMode(2);
        NativeFunc.onStartEditor(2);
        studio.editor.setStage(4);
        // Category selection is applied twice in this method, first (2, 1) and then (2, 2) further
        // down, with the later call made last.
        studio.applyCategorySelection(2, 1);
        // These layouts are hidden, yet their background colours are still set just below, so they
        // are ready if another tab shows them again.
        studio.colorLayout.setVisibility(View.GONE);
        studio.textureLayout.setVisibility(View.GONE);
        studio.recyclerView.setVisibility(View.VISIBLE);
        studio.seekLayout.setVisibility(View.GONE);
        AppUtils.applyBackgroundColor(studio, R.color.pinklight, studio.colorLayout);
        AppUtils.applyBackgroundColor(studio, R.color.disable_lay_color, studio.textureLayout);
        studio.applyCategorySelection(2, 2);
        studio.items2.clear();
        studio.itemNames.clear();
        // The loop below advances i by the value addIfPresent returns.
        studio.assetNames = studio.listAssets("eyeshadow");
        // addIfPresent returns the next index to read
        for (int i = 0; i < studio.assetNames.length; i = AppUtils.addIfPresent(AppUtils.assetFolder("eyeshadow/"), studio.assetNames[i], studio.itemNames, i, 1));
        // The shared title is set here, while the adapter below receives its own literal title.
        studio.currentTitle = "eyeline";
        // items2 mirrors itemNames position by position. For example, names [a, b] give items
        // index 0 with group a and index 1 with group b.
        for (int i = 0; i < studio.itemNames.size(); i++) {
            String str = studio.itemNames.get(i);
            MakeupStudio.MakeupItem item = studio.new MakeupItem();
            item.index = (i);
            item.group = (str);
            studio.items2.add(item);
        }
        studio.recyclerView.setAdapter(new ItemAdapter(studio.getApplicationContext(), studio.itemNames, new ItemAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // A failed lookup or apply is caught and ignored.
                try {
                    if (studio.currentCategory.equals("hair"))
                        studio.editor.applyItem(studio.items2.get(index));
                    else
                        studio.editor.applyItem(studio.items2.get(index));
                } catch (Exception e) {
                }
            }
        }, "lipcolor"));

    }
}
