/*
 * Closes any dialog and empties the item container, then does no background work. When the task
 * ends it only runs the delayed dialog dismiss. The studio's items list is left as it is.
 */
package app.lipstick;

import android.os.AsyncTask;

import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

public class ResetViewTask extends AsyncTask<Void, Void, Boolean> {
    private final MakeupStudio studio;

    public ResetViewTask(MakeupStudio studio) {
        this.studio = studio;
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
        this.studio.items.size();
    }
}
