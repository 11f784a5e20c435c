/*
 * Passes the studio's last saved photo path to ShareHelper.shareImage, using the static
 * MakeupStudio.instance instead of the held studio field.
 */
package app.lipstick;

import android.view.View;

import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

import imaging.ShareHelper;

public class ShareClickListener implements View.OnClickListener {
    private final MakeupStudio studio;

    public ShareClickListener(MakeupStudio studio) {
        this.studio = studio;
    }

    @Override
    public void onClick(View v) {
        ShareHelper.shareImage(MakeupStudio.instance, studio.lastPhotoPath);
    }
}
