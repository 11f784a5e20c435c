package util;

import android.app.Activity;
import android.content.Context;

public class FirebaseUtils {
    public static class AnimationUtil {
        /** True when the screen is already going away, so its timed move to the next screen is skipped. */
        public static boolean shouldSkip(Context context) {
            return context instanceof Activity && ((Activity) context).isFinishing();
        }
    }
}
