/*
 * Switches the studio to the mouth category and toggles the lips panel when the mouth tab is
 * clicked. The click shows the side bars, turns drawing back on, applies colour 1, and selects
 * index 1 and category slot (0, 0). It relabels the options as Color and Texture, and opens the
 * lips panel or closes it if already open. Next it copies the bitmap to native code and sets the
 * Java and native editors to mode 3. Last, it fills items2 with the red colours and itemNames with
 * the lipcolor assets, and binds an adapter whose clicks go to a StudioItemListener.
 */
package app.lipstick;

import android.view.View;
import android.widget.LinearLayout;

import com.pelnovia.easycam.photoeditor.R;
import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;
import com.yubitu.android.YouFace.NativeFunc;

import assets.AppUtils;
import widgets.ItemAdapter;

public class MouthTabClickListener implements View.OnClickListener {
    private final MakeupStudio studio;

    public MouthTabClickListener(MakeupStudio studio) {
        this.studio = studio;
    }

    @Override
    public void onClick(View v) {
        studio.rightBar.setVisibility(View.VISIBLE);
        studio.itemsBar.setVisibility(View.VISIBLE);
        studio.fineTuneButton.setVisibility(View.VISIBLE);
        // Drawing is re-enabled before any colour is applied, so the mouth changes can be drawn.
        studio.editor.setSkipDraw(false);
        studio.applyColor(1);
        studio.onSelectIndex(1);
        studio.applyCategorySelection(0, 0);
        studio.option1View.setText("Color");
        studio.option2View.setText("Texture");
        studio.option1View.setTextColor(studio.getResources().getColor(R.color.black));
        // This call comes after the black one, so option1View ends with the disabled text colour.
        studio.option1View.setTextColor(studio.getResources().getColor(R.color.text_disable_color));
        AppUtils.applyBackgroundColor(studio, R.color.pinklight, studio.colorLayout);
        AppUtils.applyBackgroundColor(studio, R.color.disable_lay_color, studio.textureLayout);

        studio.currentCategory = "mouth";
        studio.colorLayout.setVisibility(View.VISIBLE);
        studio.textureLayout.setVisibility(View.VISIBLE);
        studio.recyclerView.setVisibility(View.VISIBLE);
        studio.seekLayout.setVisibility(View.GONE);

        // When the lips panel is open, a click collapses it and sets the pressed mouth icon.
        // Otherwise it opens the panel and collapses the face, eyes, accessories and hair panels.
        if (studio.lipsPanel.getVisibility() == View.VISIBLE) {
            studio.collapseLayout(studio.lipsPanel);
            studio.mouthTabIcon.setBackgroundResource(R.drawable.mouth_presed);
        } else {
            studio.expandLayout(studio.lipsPanel);
            studio.collapseLayout(studio.faceToolLayout);
            studio.collapseLayout((LinearLayout) studio.eyesBar);
            studio.collapseLayout(studio.accessoriesLayout);
            studio.collapseLayout((LinearLayout) studio.hairBar);
        }

        // The bitmap is copied to native code before mode 3 is set, as in the eye tabs before
        // their mode 2.
        MakeupUtils.copyBitmapToNative(studio.editor.bitmap, 1);
        studio.editor.setMode(3);
        NativeFunc.onStartEditor(3);

        studio.items2.clear();
        studio.itemNames.clear();
        // currentCategory was set to "mouth" earlier in this method, so the list is built unless a
        // call in between changed that field.
        if (studio.currentCategory.equals("mouth")) {
            // Each red colour becomes one Color item whose index is its position.
            for (int i = 0; i < MakeupUtils.redColors.length; i++) {
                MakeupStudio.MakeupItem item = studio.new MakeupItem();
                item.index = i;
                item.type = ("Color");
                item.color = (MakeupUtils.redColors[i]);
                item.thumbnail = (null);
                studio.items2.add(item);
            }
            // The loop below does not step by one. i jumps to whatever addIfPresent returns, and
            // the names are collected into itemNames.
            studio.assetNames = studio.listAssets("lipcolor");
            // addIfPresent returns the next index to read
            for (int i = 0; i < studio.assetNames.length; i = AppUtils.addIfPresent(AppUtils.assetFolder("lipcolor/"), studio.assetNames[i], studio.itemNames, i, 1));

            // Item clicks are handled by a separate StudioItemListener built on the studio, not by
            // an inline listener.
            studio.recyclerView.setAdapter(new ItemAdapter(studio.getApplicationContext(), studio.itemNames, new StudioItemListener(studio), "lipcolorss"));
        }
    }
}
