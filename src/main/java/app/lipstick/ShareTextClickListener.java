/*
 * Reads the share comment from an EditText on click, but only while ShareHelper reports a network.
 * Without a network it shows a short "No Internet connection!" toast instead.
 */
package app.lipstick;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.pelnovia.easycam.photoeditor.R;
import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

import imaging.GeometryUtil;
import imaging.ShareHelper;

public class ShareTextClickListener implements View.OnClickListener {
    private final MakeupStudio studio;
    private final EditText editText;

    public ShareTextClickListener(MakeupStudio studio, EditText editText) {
        this.studio = studio;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        if (ShareHelper.isNetworkAvailable()) {
            try {
                studio.comment = editText.getText().toString();
                // An empty entry falls back to the app's share message string; for example, "" has
                // length 0 and is replaced.
                if (studio.comment.length() <= 0) {
                    studio.comment = GeometryUtil.getString(R.string.app_share_msg);
                }
                // Cleared only after the comment has been set; an exception before this point
                // skips it.
                studio.saving = false;
            } catch (Exception e) {
                // Any failure while reading the text is printed and otherwise ignored.
                e.printStackTrace();
            }

        } else {
            Toast.makeText(MakeupStudio.instance, "No Internet connection!", Toast.LENGTH_SHORT).show();
        }
    }
}
