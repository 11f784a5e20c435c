package util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import app.lipstick.Side;

public class FirebaseUtils {
    public static class AnimationUtil {
        /** True when the screen is already going away, so its timed move to the next screen is skipped. */
        public static boolean shouldSkip(Context context) {
            return context instanceof Activity && ((Activity) context).isFinishing();
        }

        /** Slides the view in from the given side over the given milliseconds. */
        public static void animateIn(View view, long millis, Side from) {
            float x = from == Side.LEFT ? -1 : from == Side.RIGHT ? 1 : 0;
            float y = from == Side.TOP ? -1 : from == Side.BOTTOM ? 1 : 0;
            Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, x, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, y, Animation.RELATIVE_TO_SELF, 0);
            animation.setDuration(millis);
            view.startAnimation(animation);
        }
    }
}
