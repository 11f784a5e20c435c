/*
 * Splash screen that copies cached ad settings from private preferences into the shared static
 * AdConfig and opens Firebase Realtime Database with a listener on the "user" node. Unless
 * FirebaseUtils.AnimationUtil.shouldSkip returns true, it then moves on to AppMain after a delay.
 * Code that reads Splash_Activity.adConfig gets a default AdConfig until this onCreate has run,
 * and the loaded values after that.
 */
package com.pelnovia.easycam.photoeditor.Splash;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnovia.easycam.photoeditor.R;
import com.evsario.virtualmakeoversprettymakeup.AppMain;
import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import listener.AppContextHolder;

import model.AdConfig;

import util.FirebaseUtils;

public class Splash_Activity extends AppCompatActivity {

    /**
     * Static, so the config set in onCreate lives past this activity and later readers of the
     * class field see it.
     */
    public static AdConfig adConfig = new AdConfig();
    public FirebaseDatabase database;
    public DatabaseReference reference;

    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        AdSettings.addTestDevice("TEST_DEVICE_ID_PLACEHOLDER");

        // Each key has a fallback for when the preferences hold nothing yet: empty strings for IDs
        // and links, 0 for isfbEnable, isAdmobEnable and priority, and 1 for prior_1, prior_2 and
        // adGap.
        AdConfig addata = new AdConfig();
        SharedPreferences sp = getSharedPreferences("admodel", Context.MODE_PRIVATE);
        addata.setAdMobAppID(sp.getString("adMobAppID",""));
        addata.setAdMobBanner(sp.getString("adMobBanner", ""));
        addata.setAdMobInter(sp.getString("adMobInter", ""));
        addata.setAdMobNative(sp.getString("adMobNative", ""));
        addata.setFbInter(sp.getString("fbInter", ""));
        addata.setFbBanner(sp.getString("fbBanner",""));
        addata.setFbNative(sp.getString("fbNative", ""));
        addata.setFbNativeBanner(sp.getString("fbNativeBanner", ""));
        addata.setIsfbEnable(sp.getInt("isfbEnable", 0));
        addata.setIsAdmobEnable(sp.getInt("isAdmobEnable", 0));
        addata.setPrivacy(sp.getString("privacy", ""));
        addata.setMoreApps(sp.getString("moreApps", ""));
        addata.setPlayGames(sp.getString("playGames", ""));
        addata.setPriority(sp.getInt("priority", 0));
        addata.setPrior_1(sp.getInt("prior_1", 1));
        addata.setPrior_2(sp.getInt("prior_2", 1));
        addata.setAdGap(sp.getInt("adGap", 1));

        // The static field is swapped for the new object as a whole, after all of its fields are
        // set.
        adConfig = addata;

        // The default FirebaseApp must already be initialised, because FirebaseApp.getInstance
        // throws otherwise.
        FirebaseApp app = FirebaseApp.getInstance();
        String url = app.getOptions().getDatabaseUrl();
        if (url == null) {
            // fall back to the project's default Realtime Database URL
            if (app.getOptions().getProjectId() == null) {
                // Thrown from onCreate, so the splash screen fails when the options have neither a
                // database URL nor a project ID.
                throw new DatabaseException("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
            }
            url = "https://" + app.getOptions().getProjectId() + "-default-rtdb.firebaseio.com";
        }

        database = FirebaseDatabase.getInstance(app, url);
        reference = database.getReference();

        FirebaseAnalytics.getInstance(this);

        // listen for changes of the "user" node
        reference.child("user").addValueEventListener(new AppContextHolder(this));

        // When shouldSkip returns true, no code here leaves the splash screen.
        if (!FirebaseUtils.AnimationUtil.shouldSkip(Splash_Activity.this)) {
            // Waits 2000 ms, then starts AppMain. finish() takes the splash off the back stack, so
            // Back from AppMain does not come back here.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(Splash_Activity.this, AppMain.class);
                    startActivity(intent);
                    finish();
                }
            }, 2000);
        }
    }


    /**
     * The empty body ignores the Back key, so the user stays on the splash screen until the
     * delayed switch.
     */
    @Override
    public void onBackPressed() {

    }
}
