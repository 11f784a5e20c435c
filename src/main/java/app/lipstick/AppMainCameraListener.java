/*
 * Click handler on AppMain that records action 1. On API 23 and above it then hands off to
 * checkStoragePermission and stops. Older versions open DisplayPhotoActivity for a result with
 * request code 12 and call openNextScreen.
 */
package app.lipstick;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.evsario.virtualmakeoversprettymakeup.AppMain;
import com.evsario.virtualmakeoversprettymakeup.DisplayPhotoActivity;

public class AppMainCameraListener implements View.OnClickListener {
    
    public final AppMain main;

    public AppMainCameraListener(AppMain main) {
        this.main = main;
    }

    public void onClick(View view) {
        main.selectedAction = 1;
        if (Build.VERSION.SDK_INT >= 23) {
            main.checkStoragePermission();
            return;
        }
        main.startActivityForResult(new Intent(AppMain.appContext, DisplayPhotoActivity.class), 12);
        main.openNextScreen();
    }
}
