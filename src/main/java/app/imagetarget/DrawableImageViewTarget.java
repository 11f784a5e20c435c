/*
 * A Glide target that shows a loaded Drawable on the wrapped ImageView; ImageViewTarget starts it
 * if it is Animatable.
 */
package app.imagetarget;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class DrawableImageViewTarget extends ImageViewTarget<Drawable> {
    public DrawableImageViewTarget(ImageView imageView) {
        super(imageView);
    }

    @Override
    public void setResource(Drawable drawable) {
        ((ImageView) this.view).setImageDrawable(drawable);
    }
}
