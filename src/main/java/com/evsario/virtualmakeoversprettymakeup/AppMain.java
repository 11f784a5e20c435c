package com.evsario.virtualmakeoversprettymakeup;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;

import com.pelnovia.easycam.photoeditor.R;
import com.pelnovia.easycam.photoeditor.activity.MyCreationActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import app.lipstick.AppMainCameraListener;
import app.lipstick.AppMainCreationListener;
import app.lipstick.CascadeCopyTask;
import imaging.BitmapLoader;

/**
 * Home screen: copies the resources the editor needs and opens the app's other screens.
 */
public class AppMain extends Activity {
    public static int screenWidth;
    public static int screenHeight;
    /** Where the studio saves its pictures, the folder My creations lists; ends with '/'. */
    public static String saveDir = Environment.getExternalStorageDirectory() + File.separator + "Beauty Cam" + File.separator;
    /** The folder the gallery lists: the camera's photos. */
    public static String imageFolderPath;
    public static Context appContext;
    public static boolean logDisabled = false;
    /** Logging off, as logDisabled. */
    public static boolean H = logDisabled;
    /** Screen width and height, the size the camera preview is fitted to. */
    public static int K;
    public static int L;

    /** 1: photo albums, 2: my creations, 3: cosplay; opened once the storage permission is granted. */
    public int selectedAction;
    public ProgressDialog progressDialog;
    /** Asset names copied to the files of resourceTargets at the same index. */
    public List<String> resourceNames = new ArrayList<>();
    public File[] resourceTargets = new File[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_main);
        appContext = getApplicationContext();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = K = metrics.widthPixels;
        screenHeight = L = metrics.heightPixels;
        imageFolderPath = getFilesDir().getAbsolutePath() + "/PicCam";

        findViewById(R.id.btAlbums).setOnClickListener(new AppMainCameraListener(this));
        findViewById(R.id.btCreations).setOnClickListener(new AppMainCreationListener(this));
        findViewById(R.id.btCosplay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedAction = 3;
                checkStoragePermission();
            }
        });
        findViewById(R.id.btCamera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(AppMain.this, CameraMain.class));
            }
        });
        findViewById(R.id.btGallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(AppMain.this, GalleryPhotos.class));
            }
        });

        new CascadeCopyTask(this, "").execute();
    }

    public void showProgressDialog() {
        progressDialog = ProgressDialog.show(this, null, "Loading...", true, false);
    }

    public void copyResource(String assetName, File target) throws IOException {
        target.getParentFile().mkdirs();
        try (OutputStream output = new FileOutputStream(target)) {
            output.write(BitmapLoader.readBytes(assetName));
        }
    }

    public void checkStoragePermission() {
        String permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            openSelected();
        } else {
            requestPermissions(new String[]{permission}, 11);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 11 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openSelected();
        }
    }

    private void openSelected() {
        if (selectedAction == 1) {
            startActivityForResult(new Intent(this, DisplayPhotoActivity.class), 12);
        } else if (selectedAction == 3) {
            // The albums open, and the chosen photo opens in the studio's cosplay variant.
            startActivity(new Intent(this, DisplayPhotoActivity.class).putExtra("CoMode", "PH_COSPLAY"));
        } else if (selectedAction == 2) {
            startActivity(new Intent(this, MyCreationActivity.class));
        }
        openNextScreen();
    }

    /** Called after a screen is opened from home, where an interstitial ad would show; ads are not served here. */
    public void openNextScreen() {
    }
}
