package imaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import com.pelnovia.easycam.photoeditor.Splash.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.lipstick.MakeupConfig;

/**
 * Bitmap decoding, saving and copying.
 */
public class BitmapFilters {

    /** A mirrored copy: mode 1 flips left to right, any other mode top to bottom. */
    public static Bitmap flip(Bitmap source, int mode) {
        Matrix matrix = new Matrix();
        if (mode == 1) {
            matrix.setScale(-1, 1);
        } else {
            matrix.setScale(1, -1);
        }
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /** Writes the bitmap as a PNG, making its folder when it is missing. */
    public static boolean saveBitmap(Bitmap bitmap, String path) throws IOException {
        new File(path).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Decodes the image at uri into an editable bitmap that fits maxWidth by maxHeight. */
    public static Bitmap decodeUri(Uri uri, int maxWidth, int maxHeight) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream input = MyApplication.context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(input, null, options);
        }
        options.inSampleSize = MakeupConfig.calculateInSampleSize(options, maxWidth, maxHeight);
        options.inJustDecodeBounds = false;
        try (InputStream input = MyApplication.context.getContentResolver().openInputStream(uri)) {
            return fit(BitmapFactory.decodeStream(input, null, options), maxWidth, maxHeight);
        }
    }

    /** Decodes the image file at path into an editable bitmap that fits maxWidth by maxHeight. */
    public static Bitmap decodeFile(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = MakeupConfig.calculateInSampleSize(options, maxWidth, maxHeight);
        options.inJustDecodeBounds = false;
        return fit(BitmapFactory.decodeFile(path, options), maxWidth, maxHeight);
    }

    private static Bitmap fit(Bitmap decoded, int maxWidth, int maxHeight) {
        float scale = Math.min(1f, Math.min((float) maxWidth / decoded.getWidth(), (float) maxHeight / decoded.getHeight()));
        int width = Math.max(1, Math.round(decoded.getWidth() * scale));
        int height = Math.max(1, Math.round(decoded.getHeight() * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(decoded, width, height, true);
        Bitmap editable = scaled.copy(Bitmap.Config.ARGB_8888, true);
        if (scaled != decoded) {
            scaled.recycle();
        }
        decoded.recycle();
        return editable;
    }
}
