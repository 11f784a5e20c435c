/*
 * Click handler on AppMain that records action 2. On API 23 and above it then hands off to
 * checkStoragePermission and stops. Older versions start MyCreationActivity without expecting a
 * result and call openNextScreen.
 */
package app.lipstick;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.pelnovia.easycam.photoeditor.activity.MyCreationActivity;
import com.evsario.virtualmakeoversprettymakeup.AppMain;

public class AppMainCreationListener implements View.OnClickListener {
 public final AppMain main;

    public AppMainCreationListener(AppMain main) {
        this.main = main;
    }

    
    public void onClick(View view) {
        main.selectedAction = 2;
        if (Build.VERSION.SDK_INT >= 23) {
            main.checkStoragePermission();
            return;
        }
        Intent intent = new Intent(AppMain.appContext, MyCreationActivity.class);
        main.startActivity(intent);
        main.openNextScreen();
    }
}
