package app.lipstick;

import android.view.View;

import assets.AppUtils;
import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;
import widgets.ItemAdapter;

/**
 * Opens the glasses category: it lists the assets under "glasses" and binds one list item per
 * file.
 */
public class GlassesClickListener implements View.OnClickListener {
    public final MakeupStudio studio;
    public final int[] colors;

    public GlassesClickListener(MakeupStudio studio, int[] colors) {
        this.studio = studio;
        this.colors = colors;
    }

    @Override
    public void onClick(View v) {
        MakeupStudio s = studio;

        s.endEditor(true);

        // colors needs at least three entries.
        s.onToolSelected(5, colors[2]);

        s.applyCategorySelection(4, 2);

        // reset item lists
        s.items2.clear();
        s.itemNames.clear();

        // list assets in "glasses" folder
        s.assetNames = s.listAssets("glasses");

        // fill itemNames with the asset paths
        int counter = 0;
        // addIfPresent returns the next index. The loop ends only once that index reaches the asset
        // count.
        for (counter = 0; counter < s.assetNames.length; counter = AppUtils.addIfPresent(
                AppUtils.assetFolder("glasses/"),
                s.assetNames[counter],
                s.itemNames,
                counter,
                1
        )) {
            // the counter is advanced by the update expression
        }

        // create MakeupItem objects for each item name
        for (int i = 0; i < s.itemNames.size(); i++) {
            String itemName = s.itemNames.get(i);

            MakeupStudio.MakeupItem item = s.new MakeupItem();
            // index matches the adapter position, so items2 and itemNames must stay in the same
            // order.
            item.index = i;
            item.group = itemName;

            s.items2.add(item);
        }

        ItemAdapter adapter =
                new ItemAdapter(
                        s.getApplicationContext(),
                        s.itemNames,
                        new ItemAdapter.ItemClickListener() {
                            @Override
                            public void onItemClick(int index) {
                                // Exceptions while applying an item are dropped silently.
                                try {
                                    s.editor.applyItem(s.items2.get(index));
                                } catch (Exception e) {

                                }
                            }

                        },
                        "eyeline"
                );

        s.recyclerView.setAdapter(adapter);
    }
}
