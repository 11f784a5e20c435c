/*
 * Shows the photos in the static imageList as a square grid sized to a third of the screen width,
 * loading each one from its file path through the image loader. Tapping a cell starts MakeupStudio
 * with that photo's path and passes on the CoMode extra that the hosting activity was started
 * with. The list is shared and filled from outside, so it has to hold the album's photos before
 * the RecyclerView asks for items.
 */
package adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

import java.util.ArrayList;
import java.util.List;

import album.AlbumRepository;

/**
 * The photos of one album in a grid; a tap opens the photo in the makeup studio.
 */
public class FolderImageAdapter extends RecyclerView.Adapter<FolderImageAdapter.Holder> {
    /**
     * Shared by every instance; getItemCount and onBindViewHolder read it on each call, so a
     * change shows only once the RecyclerView binds again.
     */
    public static List<AlbumRepository.Photo> imageList = new ArrayList<>();
    private final Activity activity;
    private final ImageLoader imageLoader;

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;

        Holder(ImageView image) {
            super(image);
            this.image = image;
        }
    }

    public FolderImageAdapter(Activity activity, ImageLoader imageLoader) {
        this.activity = activity;
        this.imageLoader = imageLoader;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(activity);
        // Uses the screen width, not the parent's width: on a 1080-pixel-wide screen each cell is
        // 360 pixels square, and the 2-pixel padding sits inside that.
        int size = parent.getResources().getDisplayMetrics().widthPixels / 3;
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setPadding(2, 2, 2, 2);
        return new Holder(image);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final AlbumRepository.Photo photo = imageList.get(position);
        imageLoader.displayImage("file://" + photo.path, holder.image);
        // The listener holds this position's photo, so a recycled holder gets a new listener at
        // each bind.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CoMode is copied from the hosting activity's intent as it is, and is null when
                // that intent never set it.
                activity.startActivity(new Intent(activity, MakeupStudio.class).putExtra("PhotoFile", photo.path)
                        .putExtra("CoMode", activity.getIntent().getStringExtra("CoMode")));
            }
        });
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }
}
