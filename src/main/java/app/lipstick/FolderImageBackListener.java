package app.lipstick;

import android.view.View;

import com.evsario.virtualmakeoversprettymakeup.FolderImageActivity;

public class FolderImageBackListener implements View.OnClickListener {
    public final FolderImageActivity activity;

    public FolderImageBackListener(FolderImageActivity folderImage) {
        this.activity = folderImage;
    }

    /**
     * The back button delegates to the activity's normal back handling, like the system key.
     */
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
