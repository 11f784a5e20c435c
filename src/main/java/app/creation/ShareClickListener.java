/*
 * Shares the row's image through an ACTION_SEND chooser. The file is exposed as a content URI from
 * the FileProvider whose authority is the package name followed by ".provider".
 */
package app.creation;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

public class ShareClickListener implements View.OnClickListener {
    public final String path;
    public final CreationAdapter.CreationViewHolder holder;

    public ShareClickListener(CreationAdapter.CreationViewHolder holder, String path) {
        this.holder = holder;
        this.path = path;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        try {
            // getUriForFile throws if the file lies outside the provider's configured paths. In
            // that case the intent is still sent, without a stream extra.
            intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(this.holder.adapter.context, this.holder.adapter.context.getPackageName() + ".provider", new File(this.path)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        intent.setType("image/*");
        // Lets the chosen app read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A chooser is shown every time, even if the user has a default sharing app.
        this.holder.adapter.context.startActivity(Intent.createChooser(intent, "Share Image using"));
    }
}
