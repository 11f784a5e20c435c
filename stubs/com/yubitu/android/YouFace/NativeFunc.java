package com.yubitu.android.YouFace;

/**
 * Replacement for the app's native image library, which cannot be had here: the same static
 * methods, written in Java.
 */
public class NativeFunc {
    /** The folder the face cascade is copied to. */
    public static String cacheFolder;

    public static void setCacheFolder(String folder) {
        cacheFolder = folder;
    }
}
