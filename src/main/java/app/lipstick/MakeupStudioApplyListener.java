package app.lipstick;

import android.view.View;

import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

public class MakeupStudioApplyListener implements View.OnClickListener {
    
    public final MakeupStudio studio;

    public MakeupStudioApplyListener(MakeupStudio studios) {
        this.studio = studios;
    }

    public void onClick(View view) {
        // askToSave is raised first, then the editor is closed before saving with mode 2.
        this.studio.askToSave = true;
        studio.endEditor(true);
        this.studio.saveImage(2);
    }
}
