/*
 * Gallery screen that lists saved images and shows them in a two-column grid through
 * CreationAdapter. On create it scans the "Beauty Cam" folder under external storage and keeps
 * files over 1024 bytes whose path contains an image extension. It sorts the paths in descending
 * order and shows a no-data text instead of the grid when none qualify. Ad banners and the games
 * link use helpers inherited from BaseSplashActivity.
 */
package com.pelnovia.easycam.photoeditor.activity;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnovia.easycam.photoeditor.R;
import com.pelnovia.easycam.photoeditor.Splash.BaseSplashActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.creation.CreationAdapter;

public class MyCreationActivity extends BaseSplashActivity {
    /**
     * Static and shared. It is cleared and refilled on each onCreate, and the adapter is given
     * this same list object.
     */
    public static ArrayList<String> createdImagePaths = new ArrayList<>();
    public ImageView iv_back;
    public CreationAdapter adapter;
    public RecyclerView recyclerView;
    public TextView tv_nodata;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        iv_back = findViewById(R.id.iv_back);

        LinearLayout admobAdLayout = findViewById(R.id.adLayout);
        FrameLayout admobCont = findViewById(R.id.adMobView);
        showAdMobBanner(admobCont, admobAdLayout);

        LinearLayout fbAdLayout = findViewById(R.id.adLayout1);
        FrameLayout fbCont = findViewById(R.id.adMobView1);
        showFacebookBanner(fbCont, fbAdLayout);

        LinearLayout llgame = findViewById(R.id.llgame);
        llgame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openGames();
            }
        });

        tv_nodata = findViewById(R.id.tv_nodata);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //all image paths
        createdImagePaths.clear();

        String filePath = "";
        try {
            filePath = Environment.getExternalStorageDirectory() + File.separator + "Beauty Cam";
        } catch (Exception e) {
            filePath = Environment.getExternalStorageDirectory() + File.separator + "Beauty Cam";
        }

        // listFiles returns null when the folder is missing or cannot be read, and the null branch
        // below handles that case.
        File fileFolder = new File(filePath + "/");
        File[] fileArray = fileFolder.listFiles();

        if (fileArray != null) {
            // Goes from last to first, but the sort after the loop sets the final order, so the
            // direction does not change the result.
            for (int index = fileArray.length - 1; index >= 0; index--) {
                String file = fileArray[index].toString();
                File recentFile = new File(file);
                Log.d("" + recentFile.length(), "" + recentFile.length());
                // Files of 1024 bytes or less are only logged and never listed. A 900-byte file is
                // dropped; a 2048-byte file goes on to the extension check.
                if (recentFile.length() > 1024) {
                    // The test is a case-sensitive substring match on the whole path, so
                    // "x.jpg.tmp" passes and "X.JPG" does not.
                    if (recentFile.toString().contains(".jpg") || recentFile.toString().contains(".png") || recentFile.toString().contains(".jpeg")) {
                        createdImagePaths.add(file);
                    }
                } else {
                    Log.e("Invalid Image", "Delete Image");
                }
                System.out.println(file);
            }
            // Sorting then reversing gives descending string order of full paths. "IMG_2.jpg"
            // comes before "IMG_10.jpg", because '2' is greater than '1'.
            Collections.sort(createdImagePaths);
            Collections.reverse(createdImagePaths);

        } else {
            System.out.println("Empty Folder");
        }

        recyclerView = findViewById(R.id.rv_mycreation);

        // With an empty list no adapter is created. The grid is hidden and tv_nodata is shown.
        if (createdImagePaths.size() > 0) {
            tv_nodata.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            recyclerView.setHasFixedSize(true);
            // Two columns, with each image path becoming one cell through the adapter.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

            adapter = new CreationAdapter(this, createdImagePaths);
            recyclerView.setAdapter(adapter);
        } else {
            tv_nodata.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }
}
