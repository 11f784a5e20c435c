/*
 * Shows labels[5] in captionText and selects tool 5 with tabIds[5]. Both arrays need at least six
 * entries, or the click throws ArrayIndexOutOfBoundsException.
 */
package app.lipstick;

import android.view.View;

import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

public class TextTabClickListener implements View.OnClickListener {
    public final MakeupStudio studio;
    public final String[] labels;
    public final int[] tabIds;

    public TextTabClickListener(MakeupStudio studio2, String[] strArr, int[] iArr) {
        this.studio = studio2;
        this.labels = strArr;
        this.tabIds = iArr;
    }

    @Override
    public void onClick(View v) {
        this.studio.captionText.setText(this.labels[5]);
        this.studio.onToolSelected(5, this.tabIds[5]);
    }
}
