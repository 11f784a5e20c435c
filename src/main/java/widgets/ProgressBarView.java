package widgets;

import android.content.Context;
import android.widget.SeekBar;

import app.lipstick.StudioCallback;
import app.lipstick.StudioHolder;

/**
 * The level slider of the editing tools. Code sets its level with setNewProgress; a drag by the
 * user hands the new level to the studio's editor when it ends.
 */
public class ProgressBarView extends SeekBar {
    public ProgressBarView(Context context) {
        super(context);
    }

    public void setNewProgress(int progress) {
        setProgress(progress);
    }

    public void setListener(final StudioCallback callback) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ((StudioHolder) callback).studio.editor.applyValue(1, seekBar.getProgress());
            }
        });
    }
}
