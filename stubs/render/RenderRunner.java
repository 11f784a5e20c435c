package render;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

/**
 * Thin layer over GPUImage (jp.co.cyberagent.android:gpuimage): an offscreen GL surface of the
 * given size on the calling thread, which draws one frame of a CameraRenderer and writes the
 * result into the bitmap it was given. Where no GL is to be had (Robolectric), the constructor
 * throws and the bitmap is left as it is.
 */
public class RenderRunner {
    public CameraRenderer renderer;
    public final String threadName;
    public final GL10 gl;
    public final EGLConfig eglConfig;
    public final int width;
    public final int height;
    private Bitmap bitmap;

    public RenderRunner(int width, int height) {
        this.width = width;
        this.height = height;
        EGL10 egl;
        try {
            egl = (EGL10) EGLContext.getEGL();
        } catch (LinkageError noGl) {
            throw new IllegalStateException("No GL here", noGl);
        }
        EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        egl.eglInitialize(display, new int[2]);
        EGLConfig[] configs = new EGLConfig[1];
        egl.eglChooseConfig(display, new int[]{EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8, EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_ALPHA_SIZE, 8, EGL10.EGL_RENDERABLE_TYPE, 4, EGL10.EGL_NONE}, configs, 1, new int[1]);
        eglConfig = configs[0];
        EGLContext context = egl.eglCreateContext(display, eglConfig, EGL10.EGL_NO_CONTEXT, new int[]{0x3098, 2, EGL10.EGL_NONE});
        EGLSurface surface = egl.eglCreatePbufferSurface(display, eglConfig, new int[]{EGL10.EGL_WIDTH, width, EGL10.EGL_HEIGHT, height, EGL10.EGL_NONE});
        egl.eglMakeCurrent(display, surface, surface, context);
        gl = (GL10) context.getGL();
        threadName = Thread.currentThread().getName();
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Draws one frame and writes it into the bitmap. */
    public void render() {
        renderer.onSurfaceCreated(gl, eglConfig);
        renderer.onSurfaceChanged(gl, width, height);
        renderer.onDrawFrame(gl);
        renderer.onDrawFrame(gl);
        int[] frame = renderer.frame != null ? renderer.frame : readFrame(width, height);
        bitmap.setPixels(frame, 0, width, 0, 0, width, height);
    }

    /** The current GL frame as ARGB rows, top row first. */
    static int[] readFrame(int width, int height) {
        IntBuffer buffer = IntBuffer.allocate(width * height);
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        int[] rgba = buffer.array();
        int[] argb = new int[rgba.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = rgba[(height - 1 - y) * width + x];
                argb[y * width + x] = (c & 0xff00ff00) | ((c & 0xff) << 16) | ((c >> 16) & 0xff);
            }
        }
        return argb;
    }
}
