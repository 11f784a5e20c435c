/*
 * Closes any dialog and empties the item container, and does no background work. When the task
 * ends it sets the level bar from the saved state of the tool at position and turns fine-tune on.
 * The fine-tune button gets the pressed background.
 */
package app.lipstick;

import android.os.AsyncTask;

import com.pelnovia.easycam.photoeditor.R;
import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

public class ToolPanelTask extends AsyncTask<Void, Void, Boolean> {
    private final MakeupStudio studio;
    private final int position;

    public ToolPanelTask(MakeupStudio studio, int position) {
        this.studio = studio;
        this.position = position;
    }

    protected void onPreExecute() {
        super.onPreExecute();
        this.studio.dismissDialog();
        this.studio.itemContainer.removeAllViews();
    }

    protected Boolean doInBackground(Void... params) {
        return Boolean.TRUE;
    }

    protected void onPostExecute(Boolean result) {
        super.onPostExecute((Boolean) result);
        this.studio.dismissDialogDelayed();
        // The x of the saved tool state is the level the bar starts at.
        this.studio.levelBar.setNewProgress(this.studio.editor.getToolState(this.position).x);
        this.studio.editor.setFineTune(true);
        this.studio.fineTuneButton.setBackgroundResource(R.drawable.finetune_presed);
        // The "ON" tag matches the pressed fine-tune background set just above.
        this.studio.fineTuneButton.setTag("ON");
    }
}
