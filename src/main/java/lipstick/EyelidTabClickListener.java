/*
 * Opens the eyelid tool of the makeup studio when its tab is tapped. The click puts the studio's
 * editor and the native editor into mode 2, selects tab 3, shows the colour, pattern and item
 * panels while hiding the level slider, and tints the colour panel as the active one. It then
 * refills the item list with "lipcolor" asset paths, and a tap on the list applies the items2
 * entry at that position.
 */
package lipstick;

import android.view.View;

import com.pelnovia.easycam.photoeditor.R;
import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;
import com.yubitu.android.YouFace.NativeFunc;

import app.lipstick.MakeupConfig;
import assets.AppUtils;
import widgets.ItemAdapter;

public class EyelidTabClickListener implements View.OnClickListener {

    public final MakeupStudio studio;

    public EyelidTabClickListener(MakeupStudio ms) {
        studio = ms;
    }

    @Override
    public void onClick(View v) {
        if(studio==null){
            throw  null;
        }
        MakeupConfig.defaultColor = "";
        studio.editor.setMode(2);
        NativeFunc.onStartEditor(2);

        studio.editor.selectTab(3);
        studio.option1View.setText("Color");
        studio.option2View.setText("Pattern");

        studio.currentCategory = "eyelid";

        studio.colorLayout.setVisibility(View.VISIBLE);
        studio.textureLayout.setVisibility(View.VISIBLE);
        studio.recyclerView.setVisibility(View.VISIBLE);
        studio.seekLayout.setVisibility(View.GONE);

        AppUtils.applyBackgroundColor(studio, R.color.pinklight, studio.colorLayout);
        AppUtils.applyBackgroundColor(studio, R.color.disable_lay_color, studio.textureLayout);
        studio.applyCategorySelection(2, 8);

        studio.items2.clear();
        studio.itemNames.clear();
        studio.addColorItems();

        studio.assetNames = studio.listAssets("lipcolor");

        // The helper returns the index to continue from
        for (int i = 0; i < studio.assetNames.length; ) {
            // Each pass builds a fresh folder builder, so the append inside the helper never
            // stacks names; empty or null names are skipped, and the index still moves on by one.
            i = AppUtils.addIfPresent(AppUtils.assetFolder("lipcolor/"), studio.assetNames[i], studio.itemNames, i, 1);
        }

        studio.recyclerView.setAdapter(new ItemAdapter(studio.getApplicationContext(), studio.itemNames, new ItemAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                try {
                    // The tapped position indexes items2, not the itemNames the list shows.
                    studio.editor.applyItem(studio.items2.get(position));
                } catch (Exception e) {
                }
            }
        }, "lipcolorss"));
    }
}
