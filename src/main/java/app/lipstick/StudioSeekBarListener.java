/*
 * While the user drags, shows the progress value and applies it as alpha to the editor's active
 * layer, if there is one. On release it hides the label and passes the final progress to
 * applyValue with 0.
 */
package app.lipstick;

import android.view.View;
import android.widget.SeekBar;

import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

public class StudioSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MakeupStudio studio;

    public StudioSeekBarListener(MakeupStudio makeupStudio) {
        this.studio = makeupStudio;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Calls with fromUser false skip the label and the live alpha change.
        if (fromUser) {
            this.studio.valueLabel.setText("" + progress);
            // The label hides again when tracking stops.
            this.studio.valueLabel.setVisibility(View.VISIBLE);
            EditorEngine editor = this.studio.editor;
            if (editor.hasActiveLayer()) {
                editor.activeLayer.setAlpha(progress);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        this.studio.valueLabel.setVisibility(View.GONE);
        // The value is committed only here, once tracking stops.
        this.studio.editor.applyValue(0, progress);
    }
}
