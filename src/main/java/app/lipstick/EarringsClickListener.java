package app.lipstick;

import android.view.View;

import assets.AppUtils;
import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;
import widgets.ItemAdapter;

/**
 * Opens the earrings category: it lists the assets under "earrings" and binds one list item per
 * file.
 */
public class EarringsClickListener implements View.OnClickListener {
    public final MakeupStudio studio;
    public final String[] labels;

    public EarringsClickListener(MakeupStudio studio, String[] labels) {
        this.studio = studio;
        this.labels = labels;
    }

    @Override
    public void onClick(View v) {
        MakeupStudio s = studio;

        // set caption text with proper label
        s.captionText.setText(labels[3]);

        s.applyCategorySelection(4, 3);
        s.items2.clear();
        s.itemNames.clear();

        s.endEditor(true);
        s.onToolSelected(5, 1);

        // list assets in the "earrings" folder
        s.assetNames = s.listAssets("earrings");

        int counter = 0;

        // fill itemNames with the asset paths
        while (counter < s.assetNames.length) {
            // addIfPresent returns the next index. The loop ends only once that index reaches the asset
            // count.
            counter = AppUtils.addIfPresent(
                    AppUtils.assetFolder("earrings/"),
                    s.assetNames[counter],
                    s.itemNames,
                    counter,
                    1
            );
        }

        // create MakeupItem objects for each item name
        for (int i = 0; i < s.itemNames.size(); i++) {
            String asset = s.itemNames.get(i);
            MakeupStudio.MakeupItem item = s.new MakeupItem();
            // index matches the adapter position, so items2 and itemNames must stay in the same
            // order.
            item.index = i;
            item.group = asset;
            s.items2.add(item);
        }

        // create ItemAdapter with callback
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
