/*
 * A base Glide target that always reports Integer.MIN_VALUE for width and height, which is
 * Target.SIZE_ORIGINAL, so Glide loads the source at its own size. It keeps the request Glide
 * assigns and leaves the lifecycle and load callbacks empty for subclasses.
 */
package app.imagetarget;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

public abstract class BaseTarget<R> implements Target<R> {
    public final int height;
    /**
     * Set by Glide through setRequest and read back through getRequest, so Glide can find the
     * request tied to this target.
     */
    public Request request;
    public final int width;

    
    public BaseTarget() {
        // Util.isValidDimensions accepts positive sizes or SIZE_ORIGINAL; any other value makes
        // construction fail with the exception below.
        if (Util.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            this.width = Integer.MIN_VALUE;
            this.height = Integer.MIN_VALUE;
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: ");
        sb.append(Integer.MIN_VALUE);
        sb.append(" and height: ");
        sb.append(Integer.MIN_VALUE);
        throw new IllegalArgumentException(sb.toString());
    }

    @Override
    public final Request getRequest() {
        return this.request;
    }

    @Override
    public final void getSize(SizeReadyCallback callback) {
        // The size is answered at once from the fixed fields, so no callback is ever kept and
        // removeCallback has nothing to do.
        callback.onSizeReady(this.width, this.height);
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
    }

    @Override
    public void onLoadStarted(Drawable drawable) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public final void removeCallback(SizeReadyCallback callback) {
    }

    @Override
    public final void setRequest(Request request) {
        this.request = request;
    }
}
