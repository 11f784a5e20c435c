/*
 * Applies the item at the tapped position of the studio's items2 list through the studio's editor;
 * position is used directly as the list index.
 */
package app.lipstick;

import widgets.ItemAdapter;

import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

public class StudioItemSelectListener implements ItemAdapter.ItemClickListener {
    public final MakeupStudio studio;

    public StudioItemSelectListener(MakeupStudio makeupStudio) {
        this.studio = makeupStudio;
    }

    @Override
    public void onItemClick(int position) {
        this.studio.editor.applyItem(this.studio.items2.get(position));
    }
}
