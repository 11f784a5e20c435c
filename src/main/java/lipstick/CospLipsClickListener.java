/*
 * Click handler for the cosplay bar's lips tab: it clears the highlight of the previously selected
 * tab, marks the clicked one and starts loading the lips set.
 */
package lipstick;

import android.view.View;
import android.view.ViewGroup;

import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;
import com.pelnovia.easycam.photoeditor.R;

/**
 * The lips tab of the cosplay bar: highlights it and loads the cosplay lips (values[1]).
 */
public class CospLipsClickListener implements View.OnClickListener {
    public final MakeupStudio studio;
    public final int[] values;

    public CospLipsClickListener(MakeupStudio studio, int[] values) {
        this.studio = studio;
        this.values = values;
    }

    @Override
    public void onClick(View view) {
        // The slider bar's tag records the selected tab, so the next click knows which one to
        // un-highlight; it is null on the first click.
        ViewGroup previous = (ViewGroup) this.studio.sliderBar.getTag();
        if (previous != null) {
            previous.setBackgroundResource(R.drawable.btn_item_state);
        }
        this.studio.sliderBar.setTag(view);
        view.setBackgroundResource(R.drawable.border_barsel);
        this.studio.startLoad(this.values[1]);
    }
}
