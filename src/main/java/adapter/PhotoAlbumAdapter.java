/*
 * Lists the albums in items as rows of row_album, each showing the album's first photo as its
 * cover, its name and its photo count. A tap writes the chosen album into static MakeupConfig
 * fields and then starts FolderImageActivity, passing on the CoMode extra of the hosting activity.
 * The fields are set before the activity starts, so the new screen finds them already in place.
 */
package adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.evsario.virtualmakeoversprettymakeup.FolderImageActivity;
import com.pelnovia.easycam.photoeditor.R;

import java.util.ArrayList;
import java.util.List;

import album.AlbumRepository;
import app.lipstick.MakeupConfig;

/**
 * One row an album: its cover, name and count. A tap opens the album.
 */
public class PhotoAlbumAdapter extends RecyclerView.Adapter<PhotoAlbumAdapter.Holder> {
    /**
     * Per instance and filled by the caller, in the order the rows show.
     */
    public List<AlbumRepository.Album> items = new ArrayList<>();
    private final Activity activity;
    private final ImageLoader imageLoader;

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView name;
        final TextView count;

        Holder(View row) {
            super(row);
            cover = row.findViewById(R.id.ivAlbumCover);
            name = row.findViewById(R.id.tvAlbumName);
            count = row.findViewById(R.id.tvAlbumCount);
        }
    }

    public PhotoAlbumAdapter(Activity activity, ImageLoader imageLoader) {
        this.activity = activity;
        this.imageLoader = imageLoader;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_album, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final AlbumRepository.Album album = items.get(position);
        holder.name.setText(album.name);
        // Counts the photos held in memory: an album of 12 photos shows "12 Picture(s)".
        holder.count.setText(album.images.size() + " Picture(s)");
        // An album without photos loads no cover.
        if (!album.images.isEmpty()) {
            imageLoader.displayImage("file://" + album.images.get(0).path, holder.cover);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // FolderImageActivity reads the chosen album from these
                MakeupConfig.albumIndex = AlbumRepository.albums.indexOf(album);
                MakeupConfig.albumName = album.name;
                // Both counts get this album's size, whether or not it is the All Photos album.
                MakeupConfig.allPhotosCount = album.images.size();
                MakeupConfig.albumPhotoCount = album.images.size();
                MakeupConfig.albumCover = album.images.isEmpty() ? "" : "file://" + album.images.get(0).path;
                activity.startActivity(new Intent(activity, FolderImageActivity.class).putExtra("CoMode", activity.getIntent().getStringExtra("CoMode")));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
