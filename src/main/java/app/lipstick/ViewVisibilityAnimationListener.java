/*
 * Animation listener that makes its view VISIBLE when the animation starts and GONE when it ends,
 * so the view shows only while animating; repeats change nothing.
 */
package app.lipstick;

import android.view.View;
import android.view.animation.Animation;

public final class ViewVisibilityAnimationListener implements Animation.AnimationListener {
    
    public final View view;

    public ViewVisibilityAnimationListener(View view) {
        this.view = view;
        
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
        view.setVisibility(View.VISIBLE);
    }

    public void onAnimationEnd(Animation animation) {
        view.setVisibility(View.GONE);
    }
}
