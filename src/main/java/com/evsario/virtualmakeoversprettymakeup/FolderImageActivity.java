/*
 * Shows the photos of the album chosen earlier, identified by MakeupConfig.albumIndex, in a
 * three-column grid. A header shows the album name, its photo count and its cover in a circular
 * image, and a selection counter starts at "0". The ImageLoader is initialised before the adapter
 * is created, because the adapter receives it. Everything after the ad, screen and game setup runs
 * in one try block, so any exception stops the rest of the setup and is only logged.
 */
package com.evsario.virtualmakeoversprettymakeup;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnovia.easycam.photoeditor.R;
import com.pelnovia.easycam.photoeditor.Splash.BaseSplashActivity;
import com.pelnovia.easycam.photoeditor.Splash.MyApplication;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import adapter.FolderImageAdapter;

import album.AlbumRepository;

import app.lipstick.FolderImageBackListener;
import app.lipstick.MakeupConfig;

public class FolderImageActivity extends BaseSplashActivity {

    public RecyclerView recyclerView;

    public FolderImageAdapter adapter;
    public ImageLoader imageLoader;
    public CircleImageView coverImage;
    public ImageView backImageView;
    public TextView titleText;
    /**
     * Static, so this counter can be reached without a reference to the activity.
     */
    public static TextView selectCountText;
    public TextView totalImgText;
    public TextView backFolderText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder_image);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.adLayout);
        FrameLayout adFrameLayout = (FrameLayout) findViewById(R.id.adMobView);
        loadBannerAd(adFrameLayout, linearLayout);

        initScreen();
        LinearLayout llgame = findViewById(R.id.llgame);
        llgame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openGame();
            }
        });

        try {
            titleText = (TextView) findViewById(R.id.textView1);

            initImageLoader();

            recyclerView = (RecyclerView) findViewById(R.id.recycler_album);
            coverImage = (CircleImageView) findViewById(R.id.cover);
            backImageView = (ImageView) findViewById(R.id.backImageF);
            backImageView.setOnClickListener(new FolderImageBackListener(this));

            // Three columns per row.
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(MyApplication.context, 3);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new FolderImageAdapter(this, imageLoader);
            recyclerView.setAdapter(adapter);

            // The album index is read from MakeupConfig.albumIndex; an out-of-range index throws
            // and the catch below leaves the grid empty.
            ArrayList<AlbumRepository.Photo> folderImages = AlbumRepository.albums.get(MakeupConfig.albumIndex).images;
            // imageList is static on FolderImageAdapter. Clearing it first replaces the previous
            // album's photos instead of adding to them.
            FolderImageAdapter.imageList.clear();
            FolderImageAdapter.imageList.addAll(folderImages);
            FolderImageAdapter.imageList.size();
            adapter.notifyDataSetChanged();
            totalImgText = (TextView) findViewById(R.id.totalImg);
            selectCountText = (TextView) findViewById(R.id.selectimg);
            backFolderText = (TextView) findViewById(R.id.backFolder);

            backFolderText.setText(MakeupConfig.albumName);

            // The "All Photos" entry takes its count from allPhotosCount, while every other album
            // takes it from albumPhotoCount.
            if ("All Photos".equals(backFolderText.getText().toString())) {
                totalImgText.setText(MakeupConfig.allPhotosCount + " Picture(s)");
            }else{
                totalImgText.setText(MakeupConfig.albumPhotoCount + " Picture(s)");
            }

            // The cover path from MakeupConfig is parsed as a Uri, and its string form is what
            // ImageLoader loads.
            String uri = Uri.parse(MakeupConfig.albumCover).toString();
            DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
            // A transparent placeholder shows while the cover loads. With EXIF parameters
            // considered, the cover follows the photo's stored orientation.
            optionsBuilder.showImageOnLoading(android.R.color.transparent);
            optionsBuilder.cacheInMemory(true);
            optionsBuilder.cacheOnDisk(true);
            optionsBuilder.considerExifParams(true);
            optionsBuilder.bitmapConfig(Bitmap.Config.RGB_565);
            DisplayImageOptions options = optionsBuilder.build();

            // The cover is loaded asynchronously into the circular view using these options
            // instead of the loader's defaults, and no progress listener is given.
            ImageLoader.getInstance().displayImage(uri, new ImageViewAware(coverImage), options, new SimpleImageLoadingListener(), null);
            selectCountText.setText("0");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same loader settings as DisplayPhotoActivity: an LRU memory cache, memory and
     * disk caching, RGB_565 bitmaps and a 400 ms fade-in.
     */
    public final void initImageLoader() {

        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(getApplicationContext());

        // An eighth of the maximum heap goes to the memory cache. For example, a 256 MB heap gives
        // a 32 MB cache.
        config.memoryCache(new LruMemoryCache((int) (Runtime.getRuntime().maxMemory() / 8)));

        DisplayImageOptions.Builder displayImageOptions = new DisplayImageOptions.Builder();
        displayImageOptions.cacheInMemory(true);
        displayImageOptions.cacheOnDisk(true);

        displayImageOptions.bitmapConfig(Bitmap.Config.RGB_565);
        displayImageOptions.displayer(new FadeInBitmapDisplayer(400));

        config.defaultDisplayImageOptions(displayImageOptions.build());

        imageLoader = ImageLoader.getInstance();
        imageLoader.init(config.build());

    }
}
