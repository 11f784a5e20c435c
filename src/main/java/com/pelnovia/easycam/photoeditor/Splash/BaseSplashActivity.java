package com.pelnovia.easycam.photoeditor.Splash;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens. Ads are not served here: the ad methods are stand-ins that leave the
 * ad frames empty.
 */
public class BaseSplashActivity extends AppCompatActivity {

    public void initAds() {
    }

    public void initScreen() {
    }

    public void showAdMobBanner(FrameLayout adView, LinearLayout adLayout) {
    }

    public void showFacebookBanner(FrameLayout adView, LinearLayout adLayout) {
    }

    public void loadNativeAd(FrameLayout adView, LinearLayout adLayout) {
    }

    public void loadBannerAd(FrameLayout adView, LinearLayout adLayout) {
    }

    public void showFbNativeAd(FrameLayout adView) {
    }

    public void releaseResources() {
    }

    /** Opens the games link of the cached ad settings; does nothing when it is empty. */
    public void openGame() {
        String link = Splash_Activity.adConfig.getPlayGames();
        if (!TextUtils.isEmpty(link)) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        }
    }

    public void openGames() {
        openGame();
    }
}
