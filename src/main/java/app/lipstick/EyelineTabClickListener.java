/*
 * Switches the studio to the eyeline category and toggles the eyes bar when the eyeline tab is
 * clicked. The click shows the side bars, copies the editor bitmap to the native side, and sets
 * mode 2 with stage 2. It then rebuilds items2 from the red colour table and itemNames from the
 * lipcolor assets, and binds a new adapter. After that it swaps the footer panel according to
 * MakeupStudio.coMode and highlights this tab's label through a chain of view tags. The adapter is
 * rebuilt on every click, even when the footer turns out to be current already and the method
 * returns early.
 */
package app.lipstick;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnovia.easycam.photoeditor.R;
import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;
import com.yubitu.android.YouFace.NativeFunc;

import assets.AppUtils;
import widgets.ItemAdapter;

public class EyelineTabClickListener implements View.OnClickListener {
    private final MakeupStudio studio;
    /**
     * The tab's container; its tag must be an ImageView whose own tag is the label TextView.
     */
    private final ViewGroup group;

    public EyelineTabClickListener(MakeupStudio studio, ViewGroup group) {
        this.studio = studio;
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        // The right bar, item bar and fine-tune button are made visible first, so they show
        // whichever branch of the toggle below runs.
        studio.rightBar.setVisibility(View.VISIBLE);
        studio.itemsBar.setVisibility(View.VISIBLE);
        studio.fineTuneButton.setVisibility(View.VISIBLE);
        // The current bitmap is handed to native code before the mode and stage change.
        MakeupUtils.copyBitmapToNative(studio.editor.bitmap, 1);
        studio.editor.setMode(2);
        NativeFunc.onStartEditor(2);
        studio.editor.setStage(2);

        studio.onSelectIndex(3);
        studio.applyCategorySelection(2, 0);
        studio.option1View.setText("Color");
        studio.option2View.setText("Pattern");
        studio.currentCategory = "eyeline";

        studio.colorLayout.setVisibility(View.VISIBLE);
        studio.textureLayout.setVisibility(View.VISIBLE);
        AppUtils.applyBackgroundColor(studio, R.color.pinklight, studio.colorLayout);
        AppUtils.applyBackgroundColor(studio, R.color.disable_lay_color, studio.textureLayout);

        studio.itemNames.clear();
        studio.items2.clear();
        studio.recyclerView.setVisibility(View.VISIBLE);
        studio.seekLayout.setVisibility(View.GONE);


        // Acts as a toggle. If the eyes bar is already open, a click collapses it and sets the
        // pressed eye icon. Otherwise it opens the bar and collapses the face, lips, accessories
        // and hair panels, so only one panel stays open.
        if (studio.eyesBar.getVisibility() == View.VISIBLE) {
            studio.collapseLayout((LinearLayout) studio.eyesBar);
            studio.eyeTabIcon.setBackgroundResource(R.drawable.eye_presed);

        } else {
            studio.expandLayout((LinearLayout) studio.eyesBar);
            studio.collapseLayout(studio.faceToolLayout);
            studio.collapseLayout(studio.lipsPanel);
            studio.collapseLayout(studio.accessoriesLayout);
            studio.collapseLayout((LinearLayout) studio.hairBar);

            // The scroll to the right end is posted 150 ms later on the scroll view rather than
            // run inline inside the click.
            studio.demoScroll.postDelayed(new Runnable() {

                @Override
                public void run() {
                    studio.demoScroll.fullScroll(View.FOCUS_RIGHT);

                }
            }, 150);
        }
        // One Color item is made per red colour, with index equal to its position and no
        // thumbnail. For example, three colours give items with index 0, 1 and 2.
        for (int i = 0; i < MakeupUtils.redColors.length; i++) {
            MakeupStudio.MakeupItem item = studio.new MakeupItem();
            item.index = i;
            item.type = ("Color");
            item.color = (MakeupUtils.redColors[i]);
            item.thumbnail = (null);
            studio.items2.add(item);
        }

        studio.assetNames = studio.listAssets("lipcolor");
        // The title is stored on the studio and is the same value the adapter receives below.
        studio.currentTitle = "lipcolorss";
        // addIfPresent returns the next index to read
        for (int i = 0; i < studio.assetNames.length; i = AppUtils.addIfPresent(AppUtils.assetFolder("lipcolor/"), studio.assetNames[i], studio.itemNames, i, 1));
        studio.recyclerView.setAdapter(new ItemAdapter(studio.getApplicationContext(), studio.itemNames, new ItemAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int index) {
                try {
                    if (studio.currentCategory.equals("hair"))
                        studio.editor.applyItem(studio.items2.get(index));
                    else
                        studio.editor.applyItem(studio.items2.get(index));
                } catch (Exception e) {
                }
            }
        }, studio.currentTitle));

        // When coMode is 1 the footer becomes makeupBar, otherwise cosplayBar. If that
        // footer is already current, the method returns here and skips the tab highlight.
        // Otherwise the old footer is hidden first, so only one footer is shown.
        if (MakeupStudio.coMode == 1) {
            if (studio.currentPanel != null) {
                // When the footer is already makeupBar, the method returns at this point. The list
                // is still rebuilt, but the label colour and the mainBar tag are not updated.
                if (studio.currentPanel == studio.makeupBar)
                    return;
                studio.currentPanel.setVisibility(View.GONE);
            }
            studio.currentPanel = studio.makeupBar;
        } else {
            if (studio.currentPanel != null) {

                if (studio.currentPanel == studio.cosplayBar)
                    return;
                studio.currentPanel.setVisibility(View.GONE);
            }
            studio.currentPanel = studio.cosplayBar;
        }

        // Tag chain: the group's tag is an ImageView, and that view's tag is the TextView label.
        // mainBar's tag remembers the selected group. A null or mistyped tag is logged
        // and skipped.
        try {
            ViewGroup previousTab = (ViewGroup) studio.mainBar.getTag();
            if (previousTab != null) {
                ImageView btnSlide1 = (ImageView) previousTab.getTag();
            }

            ImageView btnSlide2 = (ImageView) group.getTag();
            TextView txtSlide2 = (TextView) btnSlide2.getTag();

            // The new tab's label takes the accent colour, and storing the group on mainBar makes
            // it the previous tab for the next click.
            txtSlide2.setTextColor(studio.accentColor);
            studio.mainBar.setTag(group);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is reached only when the footer changed, and it shows the newly chosen panel after
        // the old one was hidden.
        studio.currentPanel.setVisibility(View.VISIBLE);
    }

}
