/*
 * Click handler that switches the makeup studio to the hair category, toggles the hair panel and
 * fills the item list from hair assets. It shows the right bar and the item bar and labels the
 * options Hair Style and Color. Before rebuilding the lists it copies the editor bitmap to native
 * slot 1 and puts the editor and the native side in mode 4. The shared itemNames and items2 lists
 * are cleared and refilled side by side, one MakeupItem per asset name, and row clicks go to
 * StudioItemSelectListener.
 */
package app.lipstick;

import android.view.View;
import android.widget.LinearLayout;

import assets.AppUtils;
import widgets.ItemAdapter;

import com.pelnovia.easycam.photoeditor.R;
import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;
import com.yubitu.android.YouFace.NativeFunc;

public class HairClickListener implements View.OnClickListener {
    public final MakeupStudio studio;

    public HairClickListener(MakeupStudio studio) {
        this.studio = studio;
    }

    @Override
    public void onClick(View view) {
        this.studio.rightBar.setVisibility(View.VISIBLE);
        this.studio.itemsBar.setVisibility(View.VISIBLE);
        this.studio.fineTuneButton.setVisibility(View.VISIBLE);
        this.studio.onSelectIndex(4);
        this.studio.applyCategorySelection(3, 0);
        this.studio.option1View.setText("Hair Style");
        this.studio.option2View.setText("Color");
        this.studio.currentCategory = "hair";
        this.studio.colorLayout.setVisibility(View.VISIBLE);
        this.studio.textureLayout.setVisibility(View.VISIBLE);
        // The color tab gets pinklight and the texture tab gets disable_lay_color, the same pair
        // EyelineClickListener uses.
        AppUtils.applyBackgroundColor(this.studio, R.color.pinklight, this.studio.colorLayout);
        AppUtils.applyBackgroundColor(this.studio, R.color.disable_lay_color, this.studio.textureLayout);
        this.studio.recyclerView.setVisibility(View.VISIBLE);
        this.studio.seekLayout.setVisibility(View.GONE);
        // A second click on an open hair panel closes it; otherwise the panel opens, the face,
        // eyes, lips and accessories panels close, and fullScroll runs on demoScroll 500 ms later.
        if (this.studio.hairBar.getVisibility() == View.VISIBLE) {
            this.studio.collapseLayout((LinearLayout) this.studio.hairBar);
            this.studio.hairTabIcon.setBackgroundResource(R.drawable.hair1_presed);
        } else {
            this.studio.expandLayout((LinearLayout) this.studio.hairBar);
            this.studio.collapseLayout(this.studio.faceToolLayout);
            this.studio.collapseLayout((LinearLayout) this.studio.eyesBar);
            this.studio.collapseLayout(this.studio.lipsPanel);
            this.studio.collapseLayout(this.studio.accessoriesLayout);
            this.studio.demoScroll.postDelayed(new Runnable() {
                @Override
                public void run() {
                    HairClickListener.this.studio.demoScroll.fullScroll(66);
                }
            }, 500);
        }
        MakeupUtils.copyBitmapToNative(this.studio.editor.bitmap, 1);
        this.studio.editor.setMode(4);
        NativeFunc.onStartEditor(4);
        this.studio.items2.clear();
        this.studio.itemNames.clear();
        this.studio.assetNames = this.studio.listAssets("hair");
        // addIfPresent returns the index of the next asset name
        for (int i = 0; i < this.studio.assetNames.length; ) {
            i = AppUtils.addIfPresent(AppUtils.assetFolder("hair/"), this.studio.assetNames[i], this.studio.itemNames, i, 1);
        }
        // The items2 indexes match itemNames positions, which is how an adapter row maps to the
        // item it applies.
        for (int i2 = 0; i2 < this.studio.itemNames.size(); i2++) {
            String group = this.studio.itemNames.get(i2);
            MakeupStudio.MakeupItem item = this.studio.new MakeupItem();
            item.index = i2;
            item.group = group;
            this.studio.items2.add(item);
        }
        this.studio.recyclerView.setAdapter(new ItemAdapter(this.studio.getApplicationContext(), this.studio.itemNames, new StudioItemSelectListener(this.studio), "eyeline"));
    }
}
