/*
 * Confirms and then deletes one image. A tap opens a dialog: cancel only closes it, and OK deletes
 * the file if it still exists, removes the path from the adapter's list and refreshes the rows.
 * When the list becomes empty, a toast appears and the activity's no-data text is shown. The
 * adapter's context must be a MyCreationActivity for that last step.
 */
package app.creation;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnovia.easycam.photoeditor.R;
import com.pelnovia.easycam.photoeditor.activity.MyCreationActivity;

import java.io.File;

public class DeleteClickListener implements View.OnClickListener {
    public final String path;
    public final CreationAdapter.CreationViewHolder holder;

    public DeleteClickListener(CreationAdapter.CreationViewHolder holder, String path) {
        this.holder = holder;
        this.path = path;
    }

    @Override
    public void onClick(View view) {
        final Dialog dialog = new Dialog(this.holder.adapter.context, R.style.customDialog);
        dialog.setContentView(R.layout.delete_dialog);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        ((TextView) dialog.findViewById(R.id.txt_cancel)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        ((TextView) dialog.findViewById(R.id.txt_ok)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The list entry is removed even if the file is already gone, so a stale path
                // still leaves the list.
                File file = new File(DeleteClickListener.this.path);
                if (file.exists()) {
                    file.delete();
                }
                // Removal is by value, not by position, so it works even if rows shifted after
                // bind; if a path appears twice, only its first occurrence is removed.
                DeleteClickListener.this.holder.adapter.paths.remove(DeleteClickListener.this.path);
                // All rows are rebound, so the positions of the remaining paths are read again.
                DeleteClickListener.this.holder.adapter.notifyDataSetChanged();
                // The list is checked after the removal, so deleting the last image is what
                // triggers the empty state.
                if (DeleteClickListener.this.holder.adapter.paths.size() == 0) {
                    Context context = DeleteClickListener.this.holder.adapter.context;
                    Toast.makeText(context, "No Image Found..", Toast.LENGTH_LONG).show();
                    ((MyCreationActivity) context).tv_nodata.setVisibility(View.VISIBLE);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
        // After show, the window is resized to full width (-1, MATCH_PARENT) and content height
        // (-2, WRAP_CONTENT).
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = -1;
        layoutParams.height = -2;
        window.setAttributes(layoutParams);
    }
}
