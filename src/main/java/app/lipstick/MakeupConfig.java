/*
 * Holds app-wide static values for the photo and album, the built-in makeup looks, and a
 * sample-size helper for decoding bitmaps. The static block splits each comma-separated look
 * string into a modifiable list of strings: four looks go into lookNames and four into lookValues.
 * lookFilters and colorNames point at lookNames and its first list rather than copies, so a change
 * through one name shows through the other.
 */
package app.lipstick;

import android.graphics.BitmapFactory;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;

public class MakeupConfig {
    public static int rotation;
    public static int outputWidth;
    public static int albumPhotoCount;
    public static String albumCover = null;
    public static int faceWidth = 0;
    public static int albumIndex = 0;
    public static Uri photoUri = null;
    public static String defaultText = "xyz";
    public static String albumName;
    public static String currentStyle;
    public static boolean loaded;
    public static int photoWidth;
    public static int allPhotosCount;
    public static String defaultColor = "#FC1919";
    public static ArrayList<String> colorNames = new ArrayList();
    public static ArrayList<ArrayList<String>> lookNames = new ArrayList();
    public static ArrayList<ArrayList<String>> lookValues = new ArrayList();
    public static ArrayList<ArrayList<String>> lookFilters = new ArrayList();
    public static ArrayList<Uri> photoUris= new ArrayList();

    /**
     * The looks, one per thumbnail of the filter list (lookNames, lookFilters) and of the costume
     * list (lookValues), each a LoadParamsTask parameter list: name, colour, base filter, texture
     * and its opacity, three unused, lipstick colour and opacity, teeth whitening, blush style,
     * index and opacity, brows (file, index, colour, opacity, mask opacity), lashes, liner, lid
     * (file, index, opacity each), shadow (file, index, unused), face style and width.
     */
    static {
        new ArrayList<>();
        // Each look string has 33 fields, at positions 0 to 32, which match the positions
        // LoadParamsTask reads. In Natural, the base filter and lipstick colour are -1 and every
        // style is "none", so loading it skips all of those steps.
        String natural = "Natural,#FC1919,-1,none,0,0,0,0,-1,0,0,none,0,0,none,0,0,0,0,none,0,0,none,0,0,none,0,0,none,0,0,none,100";
        for (String look : new String[]{natural,
                "Rose,#E11B58,1,none,0,0,0,0,2,60,0,xyz,0,40,eyebrows_01.png,0,1,70,40,none,0,0,eyeline_01.png,0,60,none,0,0,none,0,0,none,100",
                "Cool,#AC5276,2,none,0,0,0,0,6,50,30,xyz1,1,40,eyebrows_02.png,0,2,70,40,eyelash_01.png,0,70,eyeline_02.png,0,60,none,0,0,eyeshadow_02.png,0,0,none,100",
                "Vivid,#FF359A,4,none,0,0,0,0,10,70,0,xyz2,2,50,eyebrows_03.png,0,0,80,50,eyelash_02.png,0,80,eyeline_03.png,0,70,eyelid_01.png,0,50,eyeshadow_03.png,0,0,none,100"}) {
            // The fields are split on commas, so no field may contain a comma. Copying into an
            // ArrayList lets the lists be resized later.
            lookNames.add(new ArrayList<>(Arrays.asList(look.split(","))));
        }
        for (String look : new String[]{
                "Party,#D44259,3,none,0,0,0,0,4,80,40,xyz3,3,60,eyebrows_04.png,0,3,80,50,eyelash_03.png,0,90,eyeline_04.png,0,80,eyelid_02.png,0,60,eyeshadow_04.png,0,0,none,100",
                "Bride,#EFA5B2,1,none,0,0,0,0,5,50,50,xyz,0,30,eyebrows_05.png,0,4,60,30,eyelash_04.png,0,60,eyeline_05.png,0,50,none,0,0,eyeshadow_01.png,0,0,none,100",
                "Gothic,#791555,5,none,0,0,0,0,11,90,0,none,0,0,eyebrows_06.png,0,0,90,60,eyelash_05.png,0,90,eyeline_06.png,0,90,eyelid_03.png,0,70,eyeshadow_05.png,0,0,none,100",
                "Soft,#DBAC98,0,none,0,0,0,0,22,40,20,xyz1,1,30,eyebrows_01.png,0,5,50,30,none,0,0,eyeline_01.png,0,40,none,0,0,none,0,0,none,100"}) {
            lookValues.add(new ArrayList<>(Arrays.asList(look.split(","))));
        }
        // Both names now refer to the same outer list.
        lookFilters = lookNames;
        // colorNames is the Natural look's own list, not a copy.
        colorNames = lookNames.get(0);
    }

    /**
     * Returns the largest power of two that keeps both halved dimensions, divided by it, above the
     * requested size. For 4000×3000 with a 1000×1000 request: the halves are 2000 and 1500, the
     * factor 1 passes and becomes 2, and 750 fails, so the result is 2. An image no larger than
     * the request gets 1.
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
