/*
 * Click handler that switches the makeup studio to the accessory category and loads hairband
 * assets into the item list. It rewrites shared studio state in a fixed order: bar and panel
 * visibility, option labels, the cleared itemNames and items2 lists, the accessories panel toggle,
 * the asset scan and the adapter. Last it copies the editor bitmap to native slot 1 and sets the
 * editor mode. The adapter shows itemNames, while its clicks apply items2 at the same position, so
 * both lists are rebuilt together.
 */
package app.lipstick;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import assets.AppUtils;
import widgets.ItemAdapter;

import com.pelnovia.easycam.photoeditor.R;
import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;
import com.yubitu.android.YouFace.NativeFunc;

public class AccessoryClickListener implements View.OnClickListener {
    public final MakeupStudio studio;
    public final ViewGroup panel;

    public AccessoryClickListener(MakeupStudio studio, ViewGroup panel) {
        this.studio = studio;
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        this.studio.rightBar.setVisibility(View.VISIBLE);
        this.studio.itemsBar.setVisibility(View.VISIBLE);
        this.studio.fineTuneButton.setVisibility(View.VISIBLE);
        this.studio.onSelectIndex(5);
        this.studio.applyCategorySelection(4, 0);
        this.studio.option1View.setText("");
        this.studio.option2View.setText("");
        this.studio.currentCategory = "accessary";
        this.studio.itemNames.clear();
        this.studio.items2.clear();
        this.studio.colorLayout.setVisibility(View.GONE);
        this.studio.textureLayout.setVisibility(View.GONE);
        this.studio.recyclerView.setVisibility(View.VISIBLE);
        this.studio.seekLayout.setVisibility(View.GONE);
        // A click while the accessories panel is open closes it and sets the button background.
        // Otherwise the panel opens, the face, eyes, lips and hair panels close so only one stays
        // open, and fullScroll runs on demoScroll 500 ms later.
        if (this.studio.accessoriesLayout.getVisibility() == View.VISIBLE) {
            this.studio.collapseLayout(this.studio.accessoriesLayout);
            this.studio.accessoryButton.setBackgroundResource(R.drawable.accessories_presed);
        } else {
            this.studio.expandLayout(this.studio.accessoriesLayout);
            this.studio.collapseLayout(this.studio.faceToolLayout);
            this.studio.collapseLayout((LinearLayout) this.studio.eyesBar);
            this.studio.collapseLayout(this.studio.lipsPanel);
            this.studio.collapseLayout((LinearLayout) this.studio.hairBar);
            panel.getTop();
            this.studio.demoScroll.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AccessoryClickListener.this.studio.demoScroll.fullScroll(66);
                }
            }, 500);
        }
        this.studio.assetNames = this.studio.listAssets("hairband");
        // addIfPresent returns the index of the next asset name
        for (int i = 0; i < this.studio.assetNames.length; ) {
            i = AppUtils.addIfPresent(AppUtils.assetFolder("hairband/"), this.studio.assetNames[i], this.studio.itemNames, i, 1);
        }
        // Builds one MakeupItem per name, with index equal to its list position and group set to
        // the asset name, so items2.get(position) in the click handler matches the row the adapter
        // shows.
        for (int i2 = 0; i2 < this.studio.itemNames.size(); i2++) {
            String group = this.studio.itemNames.get(i2);
            MakeupStudio.MakeupItem item = this.studio.new MakeupItem();
            item.index = i2;
            item.group = group;
            this.studio.items2.add(item);
        }
        this.studio.currentTitle = "hairband";
        this.studio.recyclerView.setAdapter(new ItemAdapter(this.studio.getApplicationContext(), this.studio.itemNames, new ItemAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Any exception from applyItem, including one from a position outside items2, is
                // caught and dropped.
                try {
                    AccessoryClickListener.this.studio.currentCategory.equals("hair");
                    AccessoryClickListener.this.studio.editor.applyItem(AccessoryClickListener.this.studio.items2.get(position));
                } catch (Exception e) {
                }
            }
        }, "eyeline"));
        // The editor bitmap goes to native slot 1 before the Java editor and the native side both
        // enter mode 5, and then the editor moves to stage 2; EyelineClickListener does the copy
        // and mode steps with mode 2 and stage 1.
        MakeupUtils.copyBitmapToNative(this.studio.editor.bitmap, 1);
        this.studio.editor.setMode(5);
        NativeFunc.onStartEditor(5);
        this.studio.editor.setStage(2);
    }
}
