/*
 * Screen shown after an image is saved. It previews the file at MakeupStudio.lastSavedPath, shows
 * a native ad, and routes taps on six buttons through one onClick. Share buttons send a single
 * ACTION_SEND intent with text and the image stream, either through a chooser or aimed at one app
 * package. Home and Back both call releaseResources and finish, and lastSavedPath must already be
 * set when this activity starts.
 */
package com.pelnovia.easycam.photoeditor.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.pelnovia.easycam.photoeditor.R;
import com.pelnovia.easycam.photoeditor.Splash.BaseSplashActivity;
import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

import java.io.File;

public class ShareActivity extends BaseSplashActivity implements View.OnClickListener {

    public ImageView imageShare;

    @Override
    public void onBackPressed() {
        releaseResources();
        finish();
    }


    /**
     * The share intent is built before the switch on every tap, home and games included. new File
     * with a null lastSavedPath, or getUriForFile with a file outside the provider's configured
     * paths, throws before any branch runs.
     */
    @Override
    public void onClick(View v) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("image/*");
        i.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name)+" Create By : https://play.google.com/store/apps/details?id="+getPackageName());
        // On API 23 and up the stream is a content URI from FileProvider, whose authority must
        // match the provider declared for the app. Older versions get a plain file URI.
        i.putExtra(Intent.EXTRA_STREAM, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M?
                FileProvider.getUriForFile(this, "com.pelnovia.easycam.photoeditor.provider",new File(MakeupStudio.lastSavedPath))
                :
                Uri.fromFile(new File(MakeupStudio.lastSavedPath)));
        switch (v.getId()) {
            case R.id.iv_share:// multiple app share options
                startActivity(Intent.createChooser(i, "Share Image using"));
                break;
            case R.id.iv_facebook:// fb app share option
                // setPackage limits the intent to one app. If that app is not installed,
                // startActivity throws ActivityNotFoundException, which is caught here and turned
                // into a toast.
                try {
                    i.setPackage("com.facebook.katana");
                    startActivity(i);
                } catch (Exception e) {
                    Toast.makeText(this, "Facebook doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.iv_whatsapp:// whatsapp app share option
                try {
                    i.setPackage("com.whatsapp");
                    startActivity(i);
                } catch (Exception e) {
                    Toast.makeText(this, "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.iv_instagram:// Instagram app share option
                try {
                    i.setPackage("com.instagram.android");
                    startActivity(i);
                } catch (Exception e) {
                    Toast.makeText(this, "Instagram doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.iv_home:// home button
                // Reuses the Back handler, so the home button releases resources and finishes in
                // the same way.
                onBackPressed();
                break;

            case R.id.llgame:
                openGames();
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);

        initAds();

        FrameLayout fb_native_ad = findViewById(R.id.fb_native_ad);
        showFbNativeAd(fb_native_ad);

        imageShare = findViewById(R.id.imageShare);

        // The preview is loaded from the same path that the share intent sends.
        imageShare.setImageURI(Uri.parse(MakeupStudio.lastSavedPath));

        LinearLayout iv_home = findViewById(R.id.iv_home);
        iv_home.setOnClickListener(this);
        LinearLayout iv_facebook = findViewById(R.id.iv_facebook);
        iv_facebook.setOnClickListener(this);
        LinearLayout iv_whatsapp = findViewById(R.id.iv_whatsapp);
        iv_whatsapp.setOnClickListener(this);
        LinearLayout iv_instagram = findViewById(R.id.iv_instagram);
        iv_instagram.setOnClickListener(this);
        LinearLayout iv_share = findViewById(R.id.iv_share);
        iv_share.setOnClickListener(this);
        LinearLayout llgame = findViewById(R.id.llgame);
        // The games button shares the one listener, and onClick sends it to openGames through its
        // id.
        llgame.setOnClickListener(this);

    }

}
