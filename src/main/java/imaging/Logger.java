/*
 * Debug logging to Logcat, every message under one fixed tag.
 */
package imaging;

import android.util.Log;

public class Logger {
    private static final String TAG = "MakeupStudio";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
