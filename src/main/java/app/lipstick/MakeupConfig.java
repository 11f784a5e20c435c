package app.lipstick;

import android.graphics.BitmapFactory;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Holder for shared makeup state. Every field is static, so all users read and change the same
 * values.
 */
public class MakeupConfig {
    public static int rotation;
    public static int outputWidth;
    public static int outputHeight;
    public static String currentPreset = null;
    public static int faceWidth = 0;
    public static int faceHeight = 0;
    public static Uri photoUri = null;
    public static String defaultText = "xyz";
    public static String currentLook;
    public static String currentStyle;
    public static boolean loaded;
    public static int selectedItem;
    public static int selectedTab;
    public static String defaultColor = "#FC1919";
    public static ArrayList<String> colorNames = new ArrayList();
    public static ArrayList<ArrayList<String>> lookNames = new ArrayList();
    public static ArrayList<ArrayList<String>> lookValues = new ArrayList();
    public static ArrayList<ArrayList<String>> lookFilters = new ArrayList();
    public static ArrayList<Uri> photoUris= new ArrayList();

    static {
        new ArrayList<>();
        // Look 0, which every photo opens with: nothing applied.
        lookNames.add(new ArrayList<>(Arrays.asList("Natural,#FC1919,-1,none,0,0,0,0,-1,0,0,none,0,0,none,0,0,0,0,none,0,0,none,0,0,none,0,0,none,0,0,none,100".split(","))));
    }

    /**
     * Returns the largest power of two that keeps both halved sides above the request, or 1 if the
     * image already fits. For example, 4000x3000 with a 1000x750 request gives 2, since 2000/2 =
     * 1000 is not above 1000.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
