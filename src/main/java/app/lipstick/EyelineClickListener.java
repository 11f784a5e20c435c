/*
 * Click handler that switches the makeup studio to the eyeline category. It clears the default
 * color, copies the editor bitmap to native slot 1, puts the editor and the native side in mode 2
 * at stage 1, and shows the Color and Pattern tabs. items2 is filled from MakeupUtils.redColors,
 * while the adapter lists names from the lipcolor assets, and a row click applies the entry of
 * items2 at the same position.
 */
package app.lipstick;

import android.view.View;

import com.pelnovia.easycam.photoeditor.R;
import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;
import com.yubitu.android.YouFace.NativeFunc;

import assets.AppUtils;
import widgets.ItemAdapter;

public class EyelineClickListener implements View.OnClickListener {
    public final MakeupStudio studio;

    public EyelineClickListener(MakeupStudio studio) {
        this.studio = studio;
    }

    @Override
    public void onClick(View view) {
        MakeupConfig.defaultColor = "";
        MakeupUtils.copyBitmapToNative(this.studio.editor.bitmap, 1);
        this.studio.editor.setMode(2);
        NativeFunc.onStartEditor(2);
        this.studio.editor.setStage(1);
        this.studio.onSelectIndex(3);
        this.studio.applyCategorySelection(2, 0);
        this.studio.option1View.setText("Color");
        this.studio.option2View.setText("Pattern");
        this.studio.currentCategory = "eyeline";
        this.studio.colorLayout.setVisibility(View.VISIBLE);
        this.studio.textureLayout.setVisibility(View.VISIBLE);
        AppUtils.applyBackgroundColor(this.studio, R.color.pinklight, this.studio.colorLayout);
        AppUtils.applyBackgroundColor(this.studio, R.color.disable_lay_color, this.studio.textureLayout);
        this.studio.itemNames.clear();
        this.studio.items2.clear();
        this.studio.recyclerView.setVisibility(View.VISIBLE);
        this.studio.seekLayout.setVisibility(View.GONE);
        // Adds one Color item per entry of redColors, indexed in order and without a thumbnail.
        for (int i = 0; i < MakeupUtils.redColors.length; i++) {
            MakeupStudio.MakeupItem item = this.studio.new MakeupItem();
            item.index = i;
            item.type = "Color";
            item.color = MakeupUtils.redColors[i];
            item.thumbnail = null;
            this.studio.items2.add(item);
        }
        this.studio.assetNames = this.studio.listAssets("lipcolor");
        this.studio.currentTitle = "lipcolorss";
        // addIfPresent returns the index of the next asset name
        for (int i2 = 0; i2 < this.studio.assetNames.length; ) {
            i2 = AppUtils.addIfPresent(AppUtils.assetFolder("lipcolor/"), this.studio.assetNames[i2], this.studio.itemNames, i2, 1);
        }
        this.studio.recyclerView.setAdapter(new ItemAdapter(this.studio.getApplicationContext(), this.studio.itemNames, new ItemAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // For a row whose position is past the end of items2, get throws and the exception
                // is dropped, so nothing is applied.
                try {
                    EyelineClickListener.this.studio.currentCategory.equals("hair");
                    EyelineClickListener.this.studio.editor.applyItem(EyelineClickListener.this.studio.items2.get(position));
                } catch (Exception e) {
                }
            }
        }, this.studio.currentTitle));
    }
}
