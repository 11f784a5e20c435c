/*
 * Shows a list of image file paths, one row per path, with a Glide-loaded thumbnail and share,
 * delete and zoom buttons. Each bind creates one listener per button, giving it the row's holder
 * and path. Through holder.adapter, the listeners reach this adapter's shared context, its path
 * list and its zoomDialog field. Deleting a row removes its path from that list and refreshes the
 * adapter.
 */
package app.creation;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnovia.easycam.photoeditor.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;

public class CreationAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * This is the list object the caller passed in, so removals made by DeleteClickListener change
     * the caller's list as well.
     */
    public ArrayList<String> paths;
    /**
     * Replaced by ZoomClickListener on each tap, so it refers to the most recently opened zoom
     * dialog.
     */
    public Dialog zoomDialog;

    /**
     * Looks up the row's child views once when the row is inflated, so binding a recycled row does
     * not search the layout again.
     */
    public class CreationViewHolder extends RecyclerView.ViewHolder {
        // Enclosing adapter, used by the click listeners
        final CreationAdapter adapter = CreationAdapter.this;
        public View clickView;
        public ImageView imageView;
        public final LinearLayout shareButton;
        public final LinearLayout deleteButton;

        public CreationViewHolder(View view) {
            super(view);
            this.clickView = view.findViewById(R.id.clickview);
            this.imageView = (ImageView) view.findViewById(R.id.img_icon);
            this.shareButton = (LinearLayout) view.findViewById(R.id.iv_share);
            this.deleteButton = (LinearLayout) view.findViewById(R.id.iv_delete);
        }
    }

    public CreationAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getItemCount() {
        // The count is read again after notifyDataSetChanged, so a deleted path drops its row.
        return this.paths.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CreationViewHolder holder = (CreationViewHolder) viewHolder;
        // The position indexes the path list directly, so the list order is the display order.
        String path = this.paths.get(i);
        if (holder == null) {
            throw null;
        }
        try {
            RequestManager requestManager = Glide.with(holder.adapter.context);
            // thumbnail(0.1f) first shows a copy at a tenth of the target size while the full
            // image loads.
            requestManager.load(path).thumbnail(0.1f).into(holder.imageView);
        } catch (Exception ignored) {
        }
        // Listeners are rebuilt on every bind because holders are recycled, so each click acts on
        // the path bound now rather than an earlier one.
        holder.shareButton.setOnClickListener(new ShareClickListener(holder, path));
        holder.deleteButton.setOnClickListener(new DeleteClickListener(holder, path));
        holder.clickView.setOnClickListener(new ZoomClickListener(holder, path));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent without attaching lets the XML layout params apply, while
        // RecyclerView adds the view itself.
        return new CreationViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mycreation_item, viewGroup, false));
    }
}
