/*
 * A Glide ViewTarget for ImageViews that sends every state change through setResourceAndAnimate.
 * Load start, failure and clear first pass null to the subclass's setResource and then show the
 * given placeholder or error drawable. A ready resource goes to setResource. An Animatable
 * resource is kept and started, and onStart and onStop resume or pause it with the lifecycle.
 */
package app.imagetarget;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class ImageViewTarget<Z> extends ViewTarget<ImageView, Z> {
    /**
     * Null unless the resource now shown implements Animatable.
     */
    public Animatable animatable;

    @Override
    public void onStart() {
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.start();
        }
    }

    @Override
    public void onStop() {
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.stop();
        }
    }

    public final void setResourceAndAnimate(Z resource) {
        setResource(resource);
        // For example, an animated drawable that implements Animatable is kept and started, while
        // a Bitmap never is, so the field becomes null.
        if (resource instanceof Animatable) {
            this.animatable = (Animatable) resource;
            this.animatable.start();
            return;
        }
        this.animatable = null;
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
        // Passing null first drops the old animatable and clears the subclass's resource before
        // the placeholder or error drawable replaces it.
        setResourceAndAnimate(null);
        ((ImageView) this.view).setImageDrawable(drawable);
    }

    @Override
    public void onLoadStarted(Drawable drawable) {
        setResourceAndAnimate(null);
        ((ImageView) this.view).setImageDrawable(drawable);
    }

    public ImageViewTarget(ImageView imageView) {
        super(imageView);
    }

    @Override
    public void onResourceReady(Z resource, Transition<? super Z> transition) {
        setResourceAndAnimate(resource);
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
        // Runs ViewTarget's own clear handling first. The animation is stopped here because
        // setResourceAndAnimate(null) only drops the reference without stopping it.
        super.onLoadCleared(drawable);
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.stop();
        }
        setResourceAndAnimate(null);
        ((ImageView) this.view).setImageDrawable(drawable);
    }

    /**
     * Puts the resource into the ImageView; it must accept null, because clear, load start and
     * failure pass null.
     */
    public abstract void setResource(Z resource);
}
