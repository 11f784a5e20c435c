/*
 * Static helpers for screens: dp conversion and string lookup use the activity given to init, else
 * the application context; there are also point distance, angle and clamping, one shared loading
 * dialog, and an image-file filter. showProgress dismisses any earlier dialog first, so only one
 * is tracked.
 */
package imaging;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.pelnovia.easycam.photoeditor.R;
import com.pelnovia.easycam.photoeditor.Splash.MyApplication;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

/**
 * Screen and geometry helpers, string lookup, and the shared progress dialog.
 */
public class GeometryUtil {
    private static Activity activity;
    private static float dimAmount = 0.6f;
    private static Dialog progressDialog;

    /** Remembers the screen in front and how far the progress dialog dims it. */
    public static void init(Activity screen, float dim) {
        activity = screen;
        dimAmount = dim;
    }

    /**
     * Before init, or after init with null, resources come from the application context.
     */
    private static Context context() {
        return activity != null ? activity : MyApplication.context;
    }

    public static int dpToPx(float dp) {
        // Example: 8 dp at density 2.75 gives 22 px.
        return Math.round(dp * context().getResources().getDisplayMetrics().density);
    }

    public static String getString(int resId) {
        return context().getString(resId);
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    /** The angle of the line from (x1, y1) to (x2, y2), in degrees. */
    public static float angle(float x1, float y1, float x2, float y2) {
        // With screen y growing downward, a positive angle turns clockwise from the x axis.
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }

    /**
     * If min exceeds max, min is returned.
     */
    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static void showProgress(Context context) {
        hideProgress();
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.loading_dialog);
        dialog.setCancelable(false);
        // A transparent window shows only the layout, while the init dim amount still darkens the
        // screen behind.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setDimAmount(dimAmount);
        dialog.show();
        progressDialog = dialog;
    }

    public static void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                // Any exception from dismiss is logged, and the reference is cleared regardless.
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        progressDialog = null;
    }

    /** Accepts image files: JPEG, PNG and WebP. */
    public static class ImageFileFilter implements FileFilter {
        @Override
        public boolean accept(File file) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            // Suffixes are compared lowercased, so IMG.JPG passes; directories fail even with an
            // image-like name.
            return file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp"));
        }
    }
}
