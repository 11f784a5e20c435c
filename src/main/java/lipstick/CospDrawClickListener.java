package lipstick;

import android.view.View;
import android.view.ViewGroup;

import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;
import com.pelnovia.easycam.photoeditor.R;

/**
 * The draw tab of the cosplay bar: highlights it in place of the eyes tab and loads the cosplay
 * drawings (values[2]).
 */
public class CospDrawClickListener implements View.OnClickListener {
    public final MakeupStudio studio;
    public final ViewGroup eyesTab;
    public final int[] values;

    public CospDrawClickListener(MakeupStudio studio, ViewGroup eyesTab, int[] values) {
        this.studio = studio;
        this.eyesTab = eyesTab;
        this.values = values;
    }

    @Override
    public void onClick(View view) {
        ViewGroup previous = (ViewGroup) this.studio.sliderBar.getTag();
        if (previous != null) {
            previous.setBackgroundResource(R.drawable.btn_item_state);
        }
        this.eyesTab.setBackgroundResource(R.drawable.btn_item_state);
        this.studio.sliderBar.setTag(view);
        view.setBackgroundResource(R.drawable.border_barsel);
        this.studio.startLoad(this.values[2]);
    }
}
