/*
 * Shows the pictures in the static photoList as a three-column grid of 3:4 cells. onCreate sizes
 * the cells, wires the back and close controls and the tap and long-press handlers, then starts
 * GalleryLoadTask. A tap opens ImageViewer with the tapped position and file path. The static
 * instance field supplies the context for that intent, and each cell decodes its own file when it
 * is drawn.
 */
package com.evsario.virtualmakeoversprettymakeup;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import com.pelnovia.easycam.photoeditor.R;

import java.util.ArrayList;
import java.util.List;

import imaging.GeometryUtil;
import imaging.ImageItem;

import app.lipstick.GalleryLoadTask;
import app.lipstick.GalleryPhotoLongClickListener;

public class GalleryPhotos extends Activity {

    public static GalleryPhotos instance;
    /**
     * Static and shared, so it outlives this activity and is read by both the adapter and the tap
     * handler.
     */
    public static List<ImageItem> photoList = new ArrayList<ImageItem>();
    public GridView gridView;
    public int columnWidth;
    public int itemHeight;

    public GalleryAdapter adapter = null;

    public ProgressDialog progressDialog = null;

    /**
     * The back area and the close button both just finish the activity.
     */
    public class BackClickListener implements View.OnClickListener {

        public final GalleryPhotos gallery;

        public BackClickListener(GalleryPhotos activity) {
            this.gallery = activity;
        }

        public void onClick(View view) {
            gallery.finish();
        }
    }

    public class CloseClickListener implements View.OnClickListener {

        public final GalleryPhotos gallery;

        public CloseClickListener(GalleryPhotos activity) {
            this.gallery = activity;
        }

        public void onClick(View view) {
            gallery.finish();
        }
    }

    public class GalleryAdapter extends BaseAdapter {
        public int getCount() {
            return photoList.size();
        }

        public Object getItem(int position) {
            return photoList.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell is reused when it is already an ImageView; otherwise a new one is
            // made.
            ImageView cell = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(GalleryPhotos.this);
            cell.setLayoutParams(new AbsListView.LayoutParams(columnWidth, itemHeight));
            cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Each file is decoded at a quarter of its width and height, which is a sixteenth of
            // the pixels, on every getView call. If decoding fails, decodeFile returns null and
            // the cell stays blank.
            options.inSampleSize = 4;
            cell.setImageBitmap(BitmapFactory.decodeFile(photoList.get(position).filePath, options));
            return cell;
        }
    }

    public class ItemClickListener implements AdapterView.OnItemClickListener {

        public final GalleryPhotos gallery;

        public ItemClickListener(GalleryPhotos activity) {
            this.gallery = activity;
        }

        public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
            try {
                // Any failure, such as an index outside photoList, is silently ignored.
                gallery.openImageViewer(index, GalleryPhotos.photoList.get(index).filePath);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Called when the activity is first created.
     */
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.gallery_photos);
        instance = this;

        // The screen width, minus GeometryUtil.dpToPx(60f), is split into three columns. For
        // example, with a width of 1080 and a result of 180 from dpToPx, each column is (1080 −
        // 180) / 3 = 300.
        columnWidth = (AppMain.screenWidth - GeometryUtil.dpToPx(60f)) / 3;
        // Multiplying before dividing keeps integer precision. A 300-wide column gives 4 × 300 / 3
        // = 400, a 3:4 cell.
        itemHeight = 4 * columnWidth / 3;
        ((ViewGroup) findViewById(R.id.vBack)).setOnClickListener(new BackClickListener(this));
        ((Button) findViewById(R.id.btClose)).setOnClickListener(new CloseClickListener(this));

        gridView = (GridView) findViewById(R.id.gridGallery);
        gridView.setFastScrollEnabled(true);
        gridView.setOnItemClickListener(new ItemClickListener(this));
        gridView.setOnItemLongClickListener(new GalleryPhotoLongClickListener(this));
        GalleryLoadTask galleryLoadTask = new GalleryLoadTask(this);
        galleryLoadTask.execute("");
    }

    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
            default:
                return super.onKeyDown(keyCode, keyEvent);
        }
    }

    public void onStart() {
        super.onStart();
    }

    public void onPause() {
        super.onPause();
    }

    public void onResume() {
        super.onResume();
    }

    public void openImageViewer(int index, String fileName)
    {
        try {
            Intent intent = new Intent(GalleryPhotos.instance, ImageViewer.class);
            intent.putExtra("Mode", "Gallery");
            // The position is passed as a string, not an int extra.
            intent.putExtra("Position", String.valueOf(index));
            intent.putExtra("PhotoFile", fileName);
            startActivity(intent);
        }
        catch (Exception e) {}
    }
}
