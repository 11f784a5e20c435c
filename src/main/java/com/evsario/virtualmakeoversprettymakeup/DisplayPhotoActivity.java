package com.evsario.virtualmakeoversprettymakeup;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pelnovia.easycam.photoeditor.R;
import com.pelnovia.easycam.photoeditor.Splash.BaseSplashActivity;
import com.pelnovia.easycam.photoeditor.Splash.MyApplication;

import java.util.ArrayList;

import cache.HashCodeKeyGenerator;

import loader.DisplayImageOptions;
import loader.ImageLoader;
import loader.ImageLoaderConfig;

import display.BitmapLruCache;

import imaging.Logger;

import adapter.PhotoAlbumAdapter;

import album.AlbumRepository;

import app.lipstick.DisplayPhotoBackListener;

/**
 * Lists the photo albums from AlbumRepository in one column, using the shared ImageLoader.
 */
public class DisplayPhotoActivity extends BaseSplashActivity {

    public ImageLoader imageLoader;
    public TextView titleText;
    public ImageView backImage;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_displayphoto);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.adLayout);
        FrameLayout adView = (FrameLayout) findViewById(R.id.adMobView);
        loadNativeAd(adView, linearLayout);

        LinearLayout linearLayout1 = (LinearLayout) findViewById(R.id.adLayout1);
        FrameLayout adView1 = (FrameLayout) findViewById(R.id.adMobView1);
        loadBannerAd(adView1, linearLayout1);

        backImage = (ImageView) findViewById(R.id.backImage);
        titleText = (TextView) findViewById(R.id.textView1);

        ImageLoaderConfig.Builder config = new ImageLoaderConfig.Builder(getApplicationContext());
        HashCodeKeyGenerator hashCodeKeyGenerator = new HashCodeKeyGenerator();
        // A freshly built builder is expected to have a memoryCacheSize of 0, so this warning only
        // fires if that default differs.
        if (config.memoryCacheSize != 0) {
            Logger.warn("memoryCache() and memoryCacheSize() calls overlap each other");
        }
        config.memoryCache = hashCodeKeyGenerator;

        DisplayImageOptions.Builder displayImageOptions =new DisplayImageOptions.Builder();
        displayImageOptions.cacheInMemory = true;
        displayImageOptions.cacheOnDisk = true;

        // RGB_565 uses 2 bytes per pixel against 4 for ARGB_8888, halving bitmap memory at the
        // cost of alpha.
        displayImageOptions.bitmapConfig(Bitmap.Config.RGB_565);
        BitmapLruCache bitmapLruCache = new BitmapLruCache(400);
        displayImageOptions.displayer = bitmapLruCache;

        config.defaultDisplayImageOptions = displayImageOptions.build();

        ImageLoaderConfig imageLoaderConfig = config.build();
        imageLoader = ImageLoader.getInstance();
        // ImageLoader is a singleton; FolderImageActivity initializes it again with the same
        // settings.
        imageLoader.init(imageLoaderConfig);

            GridRecyclerView recyclerView = (GridRecyclerView) findViewById(R.id.recycler_album);
            recyclerView.setVisibility(View.VISIBLE);
            // A span count of 1 makes the grid a single-column list.
            GridLayoutManager layoutManager = new GridLayoutManager(MyApplication.context, 1);
            recyclerView.setLayoutManager(layoutManager);
            PhotoAlbumAdapter adapter = new PhotoAlbumAdapter(this, imageLoader);
            recyclerView.setAdapter(adapter);

            AlbumRepository.load(this);
            ArrayList<AlbumRepository.Album> albums = AlbumRepository.albums;
            // The adapter's items are replaced with the current shared album list;
            // notifyDataSetChanged must follow so the view redraws.
            adapter.items.clear();
            adapter.items.addAll(albums);
            adapter.items.size();
            adapter.notifyDataSetChanged();
        backImage.setOnClickListener(new DisplayPhotoBackListener(this));

        LinearLayout llgame = findViewById(R.id.llgame);
        llgame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openGame();
            }
        });
    }
}
