/*
 * Shows one square thumbnail per entry of the name list and remembers at most one tapped position.
 * Binding loads each thumbnail through BitmapLoader from the row's name and picks a background by
 * whether the row is the selected one. A tap moves the selection, asks for both the old and the
 * new row to be rebound so their backgrounds swap, and only then reports the position to the
 * listener.
 */
package widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnovia.easycam.photoeditor.R;

import java.util.ArrayList;

import imaging.BitmapLoader;

/**
 * A horizontal list of asset thumbnails; a tap reports the position and marks it selected.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Holder> {
    public interface ItemClickListener {
        void onItemClick(int position);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;

        Holder(ImageView image) {
            super(image);
            this.image = image;
        }
    }

    private final Context context;
    private final ArrayList<String> names;
    private final ItemClickListener listener;
    /**
     * -1 means nothing is selected yet, so no row matches it when first bound.
     */
    private int selected = -1;

    public ItemAdapter(Context context, ArrayList<String> names, ItemClickListener listener, String tag) {
        this.context = context;
        this.names = names;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This is 64dp in pixels, e.g. 64 × 2.0 = 128 at density 2.0; the margins and padding
        // below are raw pixels, not dp.
        int size = Math.round(64 * context.getResources().getDisplayMetrics().density);
        ImageView image = new ImageView(context);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(4, 4, 4, 4);
        image.setLayoutParams(params);
        image.setPadding(4, 4, 4, 4);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new Holder(image);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        Bitmap thumbnail = BitmapLoader.loadBitmap(names.get(position), 2);
        holder.image.setImageBitmap(thumbnail);
        holder.image.setBackgroundResource(position == selected ? R.drawable.btn_itemsel : R.drawable.btn_item_state);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens, not taken from the position this bind
                // was called with.
                int tapped = holder.getAdapterPosition();
                int previous = selected;
                // selected changes before the two notifications, so the rebinds they cause see the
                // new value.
                selected = tapped;
                notifyItemChanged(previous);
                notifyItemChanged(tapped);
                listener.onItemClick(tapped);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the list passed to the constructor, which is held as the same object,
        // not copied.
        return names.size();
    }
}
