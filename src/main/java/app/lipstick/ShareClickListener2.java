/*
 * Shares the studio's lastPhotoPath through ShareHelper, passing the static MakeupStudio.instance
 * rather than the held studio.
 */
package app.lipstick;

import android.view.View;

import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

import imaging.ShareHelper;

public class ShareClickListener2 implements View.OnClickListener {
    public final MakeupStudio studio;

    public ShareClickListener2(MakeupStudio studio) {
        this.studio = studio;
    }

    @Override
    public void onClick(View v) {
        ShareHelper.shareImage(MakeupStudio.instance, this.studio.lastPhotoPath);
    }
}
