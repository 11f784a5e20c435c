package app.lipstick;

import android.view.View;

import com.pelnovia.easycam.photoeditor.R;
import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

public class ToggleClickListener implements View.OnClickListener {
    public final MakeupStudio studio;

    public ToggleClickListener(MakeupStudio studio) {
        this.studio = studio;
    }

    @Override
    public void onClick(View v) {
        // The ON or OFF tag on fineTuneButton is the only record of the state. The background and
        // the editor toggle follow it.
        String toggleState = (String) this.studio.fineTuneButton.getTag();
        // A missing tag counts as OFF, so the first click turns the toggle on.
        if (toggleState == null || toggleState.equals("OFF")) {
            this.studio.fineTuneButton.setBackgroundResource(R.drawable.finetune_presed);
            this.studio.fineTuneButton.setTag("ON");
            this.studio.editor.setFineTune(true);
            return;
        }
        this.studio.fineTuneButton.setBackgroundResource(R.drawable.finetune_unpresed);
        this.studio.fineTuneButton.setTag("OFF");
        this.studio.editor.setFineTune(false);
    }
}
