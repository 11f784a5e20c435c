/*
 * Runs native face landmark detection off the UI thread for a MakeupStudio and prepares the editor
 * from the result. AsyncTask calls the hooks in order: onPreExecute clears faceDetected, suspends
 * editor drawing and closes the studio's dialog. doInBackground has NativeFunc.facialDetect fill
 * the shared facePoints array and gives it to the editor. onPostExecute, back on the UI thread,
 * applies the first look and then either re-enables drawing and builds smoothed contours from two
 * landmark groups, or shows a blocking dialog offering Re-Select or Home.
 */
package app.lipstick;

import android.app.Dialog;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnovia.easycam.photoeditor.R;
import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;
import com.yubitu.android.YouFace.NativeFunc;

import java.util.ArrayList;

import imaging.GeometryUtil;

public class FaceDetectTask extends AsyncTask {

    /**
     * Default text for the failure dialog; replaced with the no-faces string when detection
     * returns zero or less, but kept when detection throws.
     */
    public String errorMessage = "Error occurred! Please try again.";
    public final MakeupStudio studio;

    public FaceDetectTask(MakeupStudio studios) {
        studio = studios;
    }

    /**
     * Returns true when a face was found; no face or a thrown exception yields false.
     */
    public Object doInBackground(Object[] objArr) {
        Void[] voidArr = (Void[]) objArr;
        Boolean bool = false;
        try {
            // Detection writes landmarks into the shared facePoints array, given with its length;
            // only a positive result counts as success and reaches the editor.
            if (NativeFunc.facialDetect(this.studio.facePoints, FaceDetectTask.this.studio.facePoints.length) > 0) {
                studio.editor.setFaceLandmarks(FaceDetectTask.this.studio.facePoints);
                bool = true;
            } else {
                this.errorMessage = GeometryUtil.getString(R.string.detect_no_faces);
            }
            return bool;
        }catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, so the result stays false and errorMessage keeps its
        // default.
        return bool;
    }

    public void onPostExecute(Object obj) {
        // doInBackground returns a Boolean on every path, so this unboxing never sees null.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        super.onPostExecute(Boolean.valueOf(booleanValue));
        this.studio.dismissDialogDelayed();
        // Runs before the success check, so look 0 from MakeupConfig.lookNames is applied whether
        // or not a face was found.
        this.studio.editor.applyLook(0, MakeupConfig.lookNames.get(0), 0, true);
        if (booleanValue) {
            this.studio.faceDetected = true;
            this.studio.editor.setSkipDraw(false);
            float[] fArr = this.studio.facePoints;
            try {
                new Canvas(this.studio.editor.bitmap);
                Paint paint = new  Paint();
                Paint paint2 = new  Paint();
                paint.setAntiAlias(true);
                paint.setStrokeWidth(1.5f);
                paint.setStyle(Paint.Style.STROKE);
                paint2.setAntiAlias(true);
                paint2.setDither(true);
                paint2.setStyle(Paint.Style.STROKE);
                // Eye corner coordinates; read but not drawn
                float leftEyeStartX = fArr[72];
                float leftEyeEndX = fArr[78];
                float leftEyeStartY = fArr[73];
                float leftEyeEndY = fArr[79];
                paint2.setColor(-1);
                float rightEyeStartX = fArr[84];
                float rightEyeEndX = fArr[90];
                float rightEyeStartY = fArr[85];
                float rightEyeEndY = fArr[91];
                paint2.setColor(-1);
                float[] eyeMidpoints = new float[]{(fArr[74] + fArr[76]) / 2.0f, (fArr[75] + fArr[77]) / 2.0f, (fArr[80] + fArr[82]) / 2.0f, (fArr[81] + fArr[83]) / 2.0f, (fArr[86] + fArr[88]) / 2.0f, (fArr[87] + fArr[89]) / 2.0f, (fArr[92] + fArr[94]) / 2.0f, (fArr[93] + fArr[95]) / 2.0f};
                paint2.setColor(-1);
                for (int i = 0; i < 4; i++) {
                    float midX = eyeMidpoints[i * 2];
                    float midY = eyeMidpoints[i * 2 + 1];
                }
                // Landmarks are stored as interleaved x,y floats, so landmark n sits at indices 2n
                // and 2n+1; landmarks 36 to 41 read indices 72 to 83. An array shorter than 96
                // floats throws, the catch below logs it, and invalidate is skipped.
                ArrayList arrayList = new ArrayList();
                for (int i5 = 36; i5 < 42; i5++) {
                    arrayList.add(new PointF(fArr[i5 * 2], fArr[i5 * 2 + 1]));
                }
                this.studio.buildSmoothPath(arrayList);
                ArrayList arrayList2 = new ArrayList();
                // Second group, landmarks 42 to 47, reads indices 84 to 95.
                for (int i6 = 42; i6 < 48; i6++) {
                    arrayList2.add(new PointF(fArr[i6 * 2], fArr[i6 * 2 + 1]));
                }
                this.studio.buildSmoothPath(arrayList2);
                // Redraw now that skip-draw is off and both paths are built.
                this.studio.editor.invalidate();
            }catch (Exception e){
                e.printStackTrace();
            }
            return;
        }
        // Failure path: the dialog cannot be closed by back or an outside touch, so the user must
        // pick Re-Select or Home. Close and cancel are hidden, and drawing stays suspended from
        // onPreExecute.
        final  Dialog dialog = new Dialog(this.studio, R.style.dialog_style);
        dialog.setContentView(R.layout.app_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.tvTitle)).setText(GeometryUtil.getString(R.string.app_header));
        ((ImageView) dialog.findViewById(R.id.ivIcon)).setImageResource(R.mipmap.ic_launcher_foreground);
        ((TextView) dialog.findViewById(R.id.tvMessage)).setText(this.errorMessage);
        Button button = (Button)dialog.findViewById(R.id.btClose);
        button.setVisibility(View.GONE);
        button.setOnClickListener(new DialogDismissListener(this.studio, dialog));
        Button button2 = (Button)dialog.findViewById(R.id.btOK);
        button2.setText("Re-Select");
        button2.setOnClickListener(new ReselectPhotoListener(this.studio, dialog));
        Button button3 = (Button) dialog.findViewById(R.id.btNo);
        button3.setText("Home");
        button3.setOnClickListener(new GoHomeListener(this.studio, dialog));
        ((Button) dialog.findViewById(R.id.btCancel)).setVisibility(View.GONE);
        dialog.show();
    }

    /**
     * Drawing is suspended here and turned back on only by a successful onPostExecute.
     */
    public void onPreExecute() {
        super.onPreExecute();
        this.studio.faceDetected = false;
        this.studio.editor.setSkipDraw(true);
        this.studio.dismissDialog();
    }
}
