package render;

/**
 * Thin layer over GPUImage (jp.co.cyberagent.android:gpuimage): its Rotation under this name.
 */
public enum RenderRotation {
    NORMAL, ROTATION_90, ROTATION_180, ROTATION_270
}
