/*
 * Opens a full-screen translucent dialog that shows the tapped image. The new dialog is stored in
 * the adapter's zoomDialog field, replacing the previous reference.
 */
package app.creation;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.pelnovia.easycam.photoeditor.R;

public class ZoomClickListener implements View.OnClickListener {
    public final String path;
    public final CreationAdapter.CreationViewHolder holder;

    public ZoomClickListener(CreationAdapter.CreationViewHolder holder, String path) {
        this.holder = holder;
        this.path = path;
    }

    @Override
    public final void onClick(View view) {

        // The raw path string is parsed as-is and passed to setImageURI.
        Uri uri = Uri.parse(this.path);
        this.holder.adapter.zoomDialog = new Dialog(this.holder.adapter.context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.holder.adapter.zoomDialog.setContentView(R.layout.creationzoom);
        // -1 is MATCH_PARENT. The same full-screen size is applied again after show through the
        // window attributes below.
        this.holder.adapter.zoomDialog.getWindow().setLayout(-1, -1);
        ((ImageView) this.holder.adapter.zoomDialog.findViewById(R.id.iv_creationzoom)).setImageURI(uri);
        this.holder.adapter.zoomDialog.show();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = this.holder.adapter.zoomDialog.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = -1;
        layoutParams.height = -1;
        window.setAttributes(layoutParams);
    }
}
