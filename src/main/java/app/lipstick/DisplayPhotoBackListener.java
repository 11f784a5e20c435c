/*
 * Click handler that routes an on-screen back button to DisplayPhotoActivity.onBackPressed, so it
 * behaves like the system back key.
 */
package app.lipstick;

import android.view.View;

import com.evsario.virtualmakeoversprettymakeup.DisplayPhotoActivity;

public class DisplayPhotoBackListener implements View.OnClickListener {
    
    public final DisplayPhotoActivity activity;

    public DisplayPhotoBackListener(DisplayPhotoActivity display) {
        this.activity = display;
        
    }

    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
