/*
 * Static colour palettes and helpers that move pixels between Android bitmaps and NativeFunc image
 * buffers, plus a circular magnifier drawn over the editor. Transfers go one row at a time through
 * a single reused int array. initNativeFromBitmap sizes the native side and fills buffer 0, while
 * the copy helpers move rows to or from any buffer index. drawMagnifier reuses one static scratch
 * bitmap between calls.
 */
package app.lipstick;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.yubitu.android.YouFace.NativeFunc;

public class MakeupUtils {
    /**
     * The same 24 colours as redColors, in the same order, written as hex strings.
     */
    public static final String[] hexColors = new String[]{"#FC1919", "#E6002B", "#E11B58", "#E31C78", "#D44259", "#EFA5B2", "#AC5276", "#BF3264", "#DD3661", "#FF5151", "#FF359A", "#791555", "#8E1256", "#B00A74", "#672322", "#AF000C", "#940002", "#AB4553", "#E32153", "#E35D6A", "#C98276", "#D29985", "#DBAC98", "#EEC1AD"};
    public static MakeupUtils instance = null;
    /**
     * Side length in pixels of the square magnifier; changing it makes drawMagnifier reallocate
     * scratchBitmap.
     */
    public static int magnifierSize = 100;
    public static final int[] redColors = new int[]{Color.rgb(252, 25, 25), Color.rgb(230, 0, 43), Color.rgb(225, 27, 88), Color.rgb(227, 28, 120), Color.rgb(212, 66, 89), Color.rgb(239, 165, 178), Color.rgb(172, 82, 118), Color.rgb(191, 50, 100), Color.rgb(221, 54, 97), Color.rgb(255, 81, 81), Color.rgb(255, 53, 154), Color.rgb(121, 21, 85), Color.rgb(142, 18, 86), Color.rgb(176, 10, 116), Color.rgb(103, 35, 34), Color.rgb(175, 0, 12), Color.rgb(148, 0, 2), Color.rgb(171, 69, 83), Color.rgb(227, 33, 83), Color.rgb(227, 93, 106), Color.rgb(201, 130, 118), Color.rgb(210, 153, 133), Color.rgb(219, 172, 152), Color.rgb(238, 193, 173)};
    public static final int[] darkColors = new int[]{Color.rgb(0, 0, 0), Color.rgb(28, 13, 2), Color.rgb(66, 37, 19), Color.rgb(99, 47, 23), Color.rgb(79, 15, 22), Color.rgb(166, 28, 60), Color.rgb(72, 33, 74)};
    public static final int[] browColors = new int[]{Color.rgb(50, 50, 50), Color.rgb(44, 34, 43), Color.rgb(113, 99, 90), Color.rgb(183, 166, 158), Color.rgb(220, 208, 186), Color.rgb(229, 200, 168), Color.rgb(184, 151, 120), Color.rgb(165, 107, 70), Color.rgb(181, 82, 57), Color.rgb(141, 74, 67), Color.rgb(145, 85, 61), Color.rgb(83, 61, 50), Color.rgb(59, 48, 36), Color.rgb(85, 72, 56), Color.rgb(78, 67, 63), Color.rgb(80, 68, 68), Color.rgb(106, 78, 66), Color.rgb(167, 133, 106), Color.rgb(151, 121, 97), Color.rgb(147, 100, 69)};
    public static final int[] skinColors = new int[]{Color.rgb(255, 223, 196), Color.rgb(240, 213, 190), Color.rgb(238, 206, 179), Color.rgb(225, 184, 153), Color.rgb(229, 194, 152), Color.rgb(255, 220, 178), Color.rgb(229, 184, 143), Color.rgb(229, 160, 115), Color.rgb(231, 158, 109), Color.rgb(219, 144, 101), Color.rgb(206, 132, 94), Color.rgb(198, 120, 86), Color.rgb(186, 108, 73), Color.rgb(165, 114, 87), Color.rgb(240, 200, 201), Color.rgb(221, 168, 160), Color.rgb(203, 132, 66), Color.rgb(189, 114, 60), Color.rgb(112, 65, 57), Color.rgb(163, 134, 106)};
    /** Hair colours, from black through browns and blondes to red and fashion shades. */
    public static final int[] hairColors = new int[]{Color.rgb(20, 17, 15), Color.rgb(59, 48, 36), Color.rgb(78, 67, 63), Color.rgb(106, 78, 66), Color.rgb(145, 85, 61), Color.rgb(165, 107, 70), Color.rgb(184, 151, 120), Color.rgb(222, 188, 153), Color.rgb(230, 206, 168), Color.rgb(181, 82, 57), Color.rgb(141, 74, 67), Color.rgb(128, 0, 32), Color.rgb(142, 18, 86), Color.rgb(72, 33, 74), Color.rgb(40, 60, 130), Color.rgb(160, 160, 160)};
    public static Bitmap magnifierBitmap = null;
    /**
     * Shared magnifier canvas, created on first use and replaced only when its size no longer
     * matches magnifierSize.
     */
    public static Bitmap scratchBitmap = null;

    /**
     * Renders a magnified circle of the editor bitmap around screen point sx, sy onto canvas; any
     * exception is logged and the rest of the drawing is skipped.
     */
    public static void drawMagnifier(EditorEngine editorView, Canvas canvas, float sx, float sy) {
        try {
            Matrix inverse = new Matrix();
            // The inverse photo matrix maps the screen point into bitmap coordinates.
            editorView.getPhotoMatrix().invert(inverse);
            float[] pt = new float[] {sx, sy};
            inverse.mapPoints(pt);
            int size = magnifierSize;
            Bitmap current = MakeupUtils.scratchBitmap;
            if (current == null) {
                MakeupUtils.scratchBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            } else if (current.getWidth() != size || MakeupUtils.scratchBitmap.getHeight() != size) {
                MakeupUtils.scratchBitmap.recycle();
                MakeupUtils.scratchBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Bitmap bitmap = MakeupUtils.scratchBitmap;
            Canvas c = new Canvas(bitmap);
            // Cleared to transparent so the previous frame's pixels do not survive outside the new
            // circle.
            bitmap.eraseColor(0);
            Paint pt2 =  new Paint();
            pt2.setAntiAlias(true);
            pt2.setDither(true);
            pt2.setFilterBitmap(true);
            pt2.setStyle(Paint.Style.FILL);
            RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            // The filled oval is a mask: with SRC_IN below, the photo is kept only where the oval
            // drew pixels, giving a round crop.
            c.drawOval(rect, pt2);
            // Converts the 50 pixel screen radius into bitmap pixels. With the photo shown at 2x,
            // dx is 25, so a 50 by 50 source square fills the 100 pixel magnifier at the on-screen
            // scale.
            int dx = (int)inverse.mapRadius(size / 2);
            Rect rect2 = new Rect((int)pt[0] - dx, (int)pt[1] - dx, (int)pt[0] + dx, (int)pt[1] + dx);
            pt2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            c.drawBitmap(editorView.bitmap, rect2, rect, pt2);
            pt2.setXfermode(null);
            pt2.setColor(Color.WHITE);
            pt2.setStyle(Paint.Style.STROKE);
            pt2.setStrokeWidth(4);
            // Inset by half the 4 pixel stroke so the white ring stays fully inside the bitmap.
            rect.inset(2, 2);
            c.drawOval(rect, pt2);
            float fx = size / 2.0f;
            // A radius-2 ring marks the sampled point at the centre.
            c.drawCircle(fx, fx, 2, pt2);
            // Placed with its bottom-right corner at sx, sy, so with size 100 it covers sx-100 to
            // sx and sy-100 to sy.
            canvas.drawBitmap(bitmap, sx - size, sy - size, null);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fills out from native buffer idx row by row; setPixels needs a mutable bitmap. On an
     * exception, rows already written stay and the rest are left unchanged.
     */
    public static void copyNativeToBitmap(Bitmap out, int idx) {
        try {
            int width = out.getWidth();
            int height = out.getHeight();
            int[] row = new int[width];
            for (int y = 0; y < height; y++) {
                NativeFunc.getRowPixels(idx, y, row);
                out.setPixels(row, 0, width, 0, y, width, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls NativeFunc.init with the bitmap's size, then loads every row into buffer 0. A 1080 by
     * 1920 bitmap means 1920 row transfers of 1080 ints each.
     */
    public static void initNativeFromBitmap(Bitmap in) {
        try {
            int width = in.getWidth();
            int height = in.getHeight();
            NativeFunc.init(width, height);
            int[] row = new int[width];
            for (int y = 0; y < height; y++) {
                in.getPixels(row, 0, width, 0, y, width, 1);
                NativeFunc.setRowPixels(0, y, row);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same row transfer into buffer idx, but without calling init first.
     */
    public static void copyBitmapToNative(Bitmap in, int idx) {
        try {
            int width = in.getWidth();
            int height = in.getHeight();
            int[] row = new int[width];
            for (int y = 0; y < height; y++) {
                in.getPixels(row, 0, width, 0, y, width, 1);
                NativeFunc.setRowPixels(idx, y, row);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
