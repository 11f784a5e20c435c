package imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pelnovia.easycam.photoeditor.Splash.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Reads the app's assets: folder listings, bitmaps and raw bytes. Paths are relative to the assets
 * root, for example "eyeline/eyeline_1.png".
 */
public class BitmapLoader {

    /** Adds "folder/name" for each file of the asset folder to out; a missing folder adds nothing. */
    public static void listAssets(String folder, ArrayList<String> out) {
        try {
            String[] names = MyApplication.context.getAssets().list(folder);
            if (names != null) {
                for (String name : names) {
                    out.add(folder + "/" + name);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The bitmap at an asset path at full size, or null when it cannot be read. */
    public static Bitmap loadAsset(Context context, String path) {
        return loadBitmap(path, 1);
    }

    /** The bitmap at an asset path, decoded at 1/sampleSize of its size (0 or 1: full size). */
    public static Bitmap loadBitmap(String path, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = Math.max(1, sampleSize);
        try (InputStream input = MyApplication.context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(input, null, options);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] readBytes(String path) throws IOException {
        try (InputStream input = MyApplication.context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int read; (read = input.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        }
    }
}
