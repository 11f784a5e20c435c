/*
 * Click handler that closes native editing with onEndEditor(0), copies native buffer 1 row by row
 * into the editor's bitmap, and only then shows the studio's save dialog.
 */
package app.lipstick;

import android.view.View;

import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;
import com.yubitu.android.YouFace.NativeFunc;

public class MakeupStudioEndEditListener implements View.OnClickListener {
    
    public final MakeupStudio studio;

    public MakeupStudioEndEditListener(MakeupStudio studios) {
        this.studio = studios;
        
    }

    public void onClick(View v) {
        NativeFunc.onEndEditor(0);
        MakeupUtils.copyNativeToBitmap(this.studio.editor.bitmap, 1);
        this.studio.showSaveDialog();
    }
}
