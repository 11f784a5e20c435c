/*
 * Runs a native image filter on a background thread while a modal loading dialog shows. FilterTask
 * reads filterId and intensity from its processor and passes them to NativeFunc.procImageFilter.
 * It copies the native result into the editor's bitmap, then dismisses the dialog and redraws the
 * editor.
 */
package app.lipstick;

import android.app.Dialog;
import android.os.AsyncTask;

import com.pelnovia.easycam.photoeditor.R;
import com.yubitu.android.YouFace.NativeFunc;

public class FilterProcessor {
    public int filterId = -1;
    public Dialog loadingDialog = null;
    public int intensity = 200;
    public EditorEngine view;

    public class FilterTask extends AsyncTask<Void, Void, Boolean> {
        public FilterProcessor processor;

        public FilterTask(FilterProcessor processor) {
            this.processor = processor;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The dialog is built on the first run and reused by later runs; it cannot be
            // cancelled, so the user waits for the filter.
            if (this.processor.loadingDialog == null) {
                this.processor.loadingDialog = new Dialog(this.processor.view.context);
                this.processor.loadingDialog.setContentView(R.layout.loading_dialog);
                this.processor.loadingDialog.setCancelable(false);
            }
            this.processor.loadingDialog.show();
        }

        @Override
        public Boolean doInBackground(Void... params) {
            try {
                NativeFunc.procImageFilter(5, this.processor.filterId, this.processor.intensity);
                MakeupUtils.copyNativeToBitmap(this.processor.view.bitmap, 2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // TRUE is returned even when the native call throws, so onPostExecute still dismisses
            // the dialog and redraws.
            return Boolean.TRUE;
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (this.processor.loadingDialog != null) {
                this.processor.loadingDialog.dismiss();
            }
            this.processor.view.invalidate();
        }
    }

    public FilterProcessor(EditorEngine active) {
        this.view = active;
    }
}
