/*
 * Replaces the studio's items with thumbnails from one asset folder chosen by the mode, loading
 * them off the UI thread. Modes 1 to 4 pick the eyes, lips, draw and hallo folders, and any other
 * mode leaves the list empty. When loading ends, the items are shown with the tool's saved
 * selection and level, and fine-tune is turned on.
 */
package app.lipstick;

import android.graphics.Point;
import android.os.AsyncTask;

import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

import java.util.ArrayList;

import imaging.BitmapLoader;

public class CosplayLoadTask extends AsyncTask<Void, Void, Boolean> {
    private final MakeupStudio studio;
    private final int mode;

    public CosplayLoadTask(MakeupStudio studio, int mode) {
        this.studio = studio;
        this.mode = mode;
    }

    protected void onPreExecute() {
        super.onPreExecute();
        this.studio.dismissDialog();
        this.studio.itemContainer.removeAllViews();
    }

    protected Boolean doInBackground(Void... params) {
        MakeupStudio target = this.studio;
        int i = 0;
        // Old thumbnails are recycled before the list is cleared, so their bitmaps are freed.
        while (i < target.items.size()) {
            try {
                MakeupStudio.MakeupItem item = target.items.get(i);
                if (item.thumbnail != null) {
                    item.thumbnail.recycle();
                }
                item.thumbnail = null;
                i++;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        target.items.clear();
        ArrayList<String> assetList = new ArrayList<>();
        if (this.mode == 1) {
            BitmapLoader.listAssets("cosplay_eyes", assetList);
        } else if (this.mode == 2) {
            BitmapLoader.listAssets("cosplay_lips", assetList);
        } else if (this.mode == 3) {
            BitmapLoader.listAssets("cosplay_draw", assetList);
        } else if (this.mode == 4) {
            BitmapLoader.listAssets("cosplay_hallo", assetList);
        }
        for (String path : assetList) {
            MakeupStudio.MakeupItem item = target.new MakeupItem();
            // The index is read from the list size before the add, so the items get 0, 1, 2 and so
            // on in asset listing order.
            item.index = target.items.size();
            item.group = path;
            item.thumbnail = BitmapLoader.loadBitmap(path, 1);
            target.items.add(item);
        }
        return Boolean.TRUE;
    }

    protected void onPostExecute(Boolean result) {
        super.onPostExecute((Boolean) result);
        this.studio.dismissDialogDelayed();
        Point point = this.studio.editor.getToolState(this.mode);
        // The saved y is passed as the item to select, and x sets the level bar.
        this.studio.populateItems(10, this.mode, point.y);
        this.studio.levelBar.setNewProgress(point.x);
        this.studio.editor.setFineTune(true);
    }
}
