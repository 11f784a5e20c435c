/*
 * Lists the device's photo albums in a single-column grid, below native and banner ad containers.
 * Before the list is built, the shared ImageLoader is configured with a memory cache, disk
 * caching, RGB_565 bitmaps and a fade-in, and is then handed to PhotoAlbumAdapter for drawing
 * album entries. AlbumRepository.load fills the static AlbumRepository.albums list, which replaces
 * the adapter's items. The back image and the game row get their own click handlers.
 */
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

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;

import adapter.PhotoAlbumAdapter;

import album.AlbumRepository;

import app.lipstick.DisplayPhotoBackListener;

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

        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(getApplicationContext());
        // An LRU memory cache of an eighth of the heap.
        config.memoryCache(new LruMemoryCache((int) (Runtime.getRuntime().maxMemory() / 8)));

        DisplayImageOptions.Builder displayImageOptions = new DisplayImageOptions.Builder();
        displayImageOptions.cacheInMemory(true);
        displayImageOptions.cacheOnDisk(true);

        // RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888, which halves bitmap memory
        // at the cost of alpha. For example, a 1000×1000 image takes about 2 MB instead of 4 MB.
        displayImageOptions.bitmapConfig(Bitmap.Config.RGB_565);
        // Each loaded picture fades in over 400 ms.
        displayImageOptions.displayer(new FadeInBitmapDisplayer(400));

        config.defaultDisplayImageOptions(displayImageOptions.build());

        imageLoader = ImageLoader.getInstance();
        // ImageLoader is a singleton that takes only its first configuration; FolderImageActivity
        // initializes it again with the same settings.
        imageLoader.init(config.build());

            GridRecyclerView recyclerView = (GridRecyclerView) findViewById(R.id.recycler_album);
            recyclerView.setVisibility(View.VISIBLE);
            // A span count of 1 gives one album per row.
            GridLayoutManager layoutManager = new GridLayoutManager(MyApplication.context, 1);
            recyclerView.setLayoutManager(layoutManager);
            PhotoAlbumAdapter adapter = new PhotoAlbumAdapter(this, imageLoader);
            recyclerView.setAdapter(adapter);

            // The load must run before albums is read, because the list is a static field filled
            // by this call.
            AlbumRepository.load(this);
            ArrayList<AlbumRepository.Album> albums = AlbumRepository.albums;
            // The adapter's list is cleared first, so reopening the screen replaces the albums
            // instead of appending duplicates.
            adapter.items.clear();
            adapter.items.addAll(albums);
            adapter.items.size();
            // A full refresh is needed because the adapter's items were replaced directly rather
            // than through the adapter.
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
