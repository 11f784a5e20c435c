/*
 * Forwards a list click to the studio's editor, applying the entry of items2 at the clicked
 * position.
 */
package app.lipstick;

import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

import widgets.ItemAdapter;

public class StudioItemListener implements ItemAdapter.ItemClickListener {

    public final MakeupStudio studio;

    public StudioItemListener(MakeupStudio ms) {
        studio = ms;
    }

    @Override
    public void onItemClick(int position) {
        studio.editor.applyItem(studio.items2.get(position));
    }
}
