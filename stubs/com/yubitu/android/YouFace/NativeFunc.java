package com.yubitu.android.YouFace;

/**
 * Replacement for the app's native image library, which cannot be had here: the same static
 * methods, written in Java. The picture lives in numbered pixel slots of one size: 0 the photo as
 * loaded, 1 the picture as it now is, the tool's output included (2 names the same pixels), 3 the
 * output of the look and beauty filters, 4 the picture as the edit started, which the tools compute
 * from and a cancel goes back to. Face landmarking is beyond any served package: facialDetect is a
 * plain stand-in that places the 70 points of an average frontal face in proportion to the loaded
 * picture.
 */
public class NativeFunc {
    /** The folder the face cascade is copied to. */
    public static String cacheFolder;

    /** The mode of the edit started last. */
    private static int editMode;
    private static int width;
    private static int height;
    private static int[][] slots = new int[5][];
    /** Tone curves for procImageFilter kind 1: base, red, green, blue; null for none. */
    private static int[][] curves;

    /**
     * The 70 points of an average frontal face in a unit face box (x across, y from the brows down
     * to the chin): 0-16 jaw, 17-26 brows, 27-35 nose, 36-47 eyes, 48-67 mouth, 68-69 the head's
     * top.
     */
    private static final float[] AVERAGE_FACE = averageFace();

    public static void setCacheFolder(String folder) {
        cacheFolder = folder;
    }

    public static synchronized void init(int w, int h) {
        width = w;
        height = h;
        for (int i = 0; i < slots.length; i++) {
            slots[i] = new int[w * h];
        }
        slots[2] = slots[1];
        curves = null;
    }

    public static synchronized void setRowPixels(int slot, int y, int[] row) {
        System.arraycopy(row, 0, slots[slot], y * width, width);
        if (slot == 1) {
            // A picture handed in is also where the next edit starts.
            System.arraycopy(row, 0, slots[4], y * width, width);
        }
    }

    public static synchronized void getRowPixels(int slot, int y, int[] row) {
        System.arraycopy(slots[slot], y * width, row, 0, width);
    }

    /**
     * Starts an edit in a mode from the picture as it now is. A whole look (mode 20) that follows
     * a look replaces it, so it starts from the picture that look started from.
     */
    public static synchronized void onStartEditor(int mode) {
        boolean replace = mode == 20 && editMode == 20;
        copy(replace ? 4 : 1, replace ? 1 : 4);
        editMode = mode;
    }

    /**
     * Ends the edit: 1 keeps the tool's output, 0 goes back to the picture as the edit started. A
     * kept look keeps that picture too, for the look that may replace it.
     */
    public static synchronized void onEndEditor(int keep) {
        if (keep != 1) {
            copy(4, 1);
        } else if (editMode != 20) {
            copy(1, 4);
        }
    }

    private static void copy(int from, int to) {
        if (slots[from] != null && slots[to] != null) {
            System.arraycopy(slots[from], 0, slots[to], 0, slots[from].length);
        }
    }

    /** Stand-in face finder: the average face, centred and sized to the picture. */
    public static synchronized int facialDetect(float[] out, int length) {
        if (width <= 0 || height <= 0) {
            return 0;
        }
        float faceWidth = Math.min(width * 0.5f, height * 0.5f / 1.15f);
        float faceHeight = faceWidth * 1.15f;
        float left = (width - faceWidth) / 2f;
        float top = height * 0.45f - faceHeight / 2f;
        int points = Math.min(length, AVERAGE_FACE.length) / 2;
        for (int i = 0; i < points; i++) {
            out[2 * i] = left + AVERAGE_FACE[2 * i] * faceWidth;
            out[2 * i + 1] = top + AVERAGE_FACE[2 * i + 1] * faceHeight;
        }
        return points;
    }

    private static float[] averageFace() {
        float[] p = new float[140];
        for (int i = 0; i <= 16; i++) {
            double t = Math.PI * i / 16;
            p[2 * i] = (float) (0.5 - 0.5 * Math.cos(t));
            p[2 * i + 1] = (float) (0.25 + 0.75 * Math.sin(t));
        }
        float[] rest = {
                // brows 17-26
                0.10f, 0.10f, 0.17f, 0.05f, 0.25f, 0.04f, 0.33f, 0.05f, 0.41f, 0.08f,
                0.59f, 0.08f, 0.67f, 0.05f, 0.75f, 0.04f, 0.83f, 0.05f, 0.90f, 0.10f,
                // nose 27-35
                0.50f, 0.20f, 0.50f, 0.33f, 0.50f, 0.45f, 0.50f, 0.57f,
                0.41f, 0.63f, 0.45f, 0.65f, 0.50f, 0.66f, 0.55f, 0.65f, 0.59f, 0.63f,
                // eyes 36-47
                0.20f, 0.25f, 0.26f, 0.22f, 0.33f, 0.22f, 0.39f, 0.25f, 0.33f, 0.27f, 0.26f, 0.27f,
                0.61f, 0.25f, 0.67f, 0.22f, 0.74f, 0.22f, 0.80f, 0.25f, 0.74f, 0.27f, 0.67f, 0.27f,
                // mouth 48-59
                0.35f, 0.78f, 0.40f, 0.75f, 0.45f, 0.73f, 0.50f, 0.74f, 0.55f, 0.73f, 0.60f, 0.75f,
                0.65f, 0.78f, 0.60f, 0.82f, 0.55f, 0.85f, 0.50f, 0.86f, 0.45f, 0.85f, 0.40f, 0.82f,
                // mouth 60-67
                0.37f, 0.78f, 0.45f, 0.76f, 0.50f, 0.765f, 0.55f, 0.76f,
                0.63f, 0.78f, 0.55f, 0.80f, 0.50f, 0.805f, 0.45f, 0.80f,
                // the head's top, left and right (68-69)
                0.20f, -0.15f, 0.80f, 0.15f};
        System.arraycopy(rest, 0, p, 34, rest.length);
        return p;
    }

    /**
     * Kind 1: the loaded tone curves, from the picture as the edit started into slot 3 and the
     * picture, mixed in by level (255 full). Kind 5: filter id (1 blur, 2 oil paint, 3 displace,
     * anything else soften) from the picture as the edit started, mixed in by level; id 4 lightens
     * the skin.
     */
    public static synchronized void procImageFilter(int kind, int id, int level) {
        float mix = Math.max(0f, Math.min(1f, level / 255f));
        int[] src = slots[4];
        int[] result;
        if (kind == 1) {
            result = new int[src.length];
            for (int i = 0; i < src.length; i++) {
                result[i] = curve(src[i]);
            }
            blend(src, result, mix, slots[3]);
            copy(3, 1);
        } else if (kind == 5) {
            if (id == 1) {
                result = boxBlur(src, width, height, 6);
            } else if (id == 2) {
                result = oilPaint(src);
            } else if (id == 3) {
                result = displace(src);
            } else if (id == 4) {
                result = lighten(src);
            } else {
                result = boxBlur(src, width, height, 2);
            }
            blend(src, result, mix, slots[2]);
        }
    }

    private static int curve(int argb) {
        if (curves == null) {
            return argb;
        }
        int r = (argb >> 16) & 255;
        int g = (argb >> 8) & 255;
        int b = argb & 255;
        if (curves[0] != null) {
            r = curves[0][r];
            g = curves[0][g];
            b = curves[0][b];
        }
        return (argb & 0xff000000) | (curves[1][r] << 16) | (curves[2][g] << 8) | curves[3][b];
    }

    /**
     * Loads tone curves stored back to back, floatsPerCurve floats each, as (x, y) pairs from 0 to
     * 255: three curves are red, green and blue, four start with a base curve for all channels.
     */
    public static synchronized void procCurveFilter(float[] points, int channels, int floatsPerCurve, int intensity) {
        int[][] loaded = new int[4][];
        int first = channels == 4 ? 0 : 1;
        for (int c = 0; c < channels; c++) {
            loaded[first + c] = lookupTable(points, c * floatsPerCurve, floatsPerCurve);
        }
        for (int c = 1; c < 4; c++) {
            if (loaded[c] == null) {
                loaded[c] = lookupTable(new float[]{0, 0, 255, 255}, 0, 4);
            }
        }
        curves = loaded;
    }

    private static int[] lookupTable(float[] points, int start, int count) {
        int[] table = new int[256];
        int pairs = count / 2;
        for (int v = 0; v < 256; v++) {
            float x0 = points[start];
            float y0 = points[start + 1];
            float y = y0;
            for (int k = 1; k < pairs; k++) {
                float x1 = points[start + 2 * k];
                float y1 = points[start + 2 * k + 1];
                if (v <= x1) {
                    y = x1 == x0 ? y1 : y0 + (y1 - y0) * (v - x0) / (x1 - x0);
                    break;
                }
                x0 = x1;
                y0 = y1;
                y = y1;
            }
            table[v] = Math.max(0, Math.min(255, Math.round(y)));
        }
        return table;
    }

    /**
     * Moves the picture being edited along a drag from (x0, y0) to (x1, y1), strongest at the
     * start and fading out over the drag's length; modes 1 and 2 push a cheek inwards the same way,
     * mode 1 starting again from the picture as the edit started.
     */
    public static synchronized void procImageSlim(int x0, int y0, int x1, int y1, int mode) {
        System.arraycopy(warp(slots[mode == 1 ? 4 : 2], width, height, x0, y0, x1, y1), 0, slots[2], 0, slots[2].length);
    }

    private static int[] warp(int[] src, int w, int h, int x0, int y0, int x1, int y1) {
        float dx = x1 - x0;
        float dy = y1 - y0;
        float radius = Math.max(8f, (float) Math.hypot(dx, dy) * 1.5f);
        int[] out = src.clone();
        int minX = Math.max(0, (int) (x0 - radius));
        int maxX = Math.min(w - 1, (int) (x0 + radius));
        int minY = Math.max(0, (int) (y0 - radius));
        int maxY = Math.min(h - 1, (int) (y0 + radius));
        for (int y = minY; y <= maxY; y++) {
            for (int x = minX; x <= maxX; x++) {
                float d = (float) Math.hypot(x - x0, y - y0);
                if (d >= radius) {
                    continue;
                }
                float weight = (radius - d) / radius;
                weight *= weight;
                int sx = clamp(Math.round(x - dx * weight), 0, w - 1);
                int sy = clamp(Math.round(y - dy * weight), 0, h - 1);
                out[y * w + x] = src[sy * w + sx];
            }
        }
        return out;
    }

    /** The same drag warp on a caller's pixels; offsets are {startX, startY, endX, endY}. */
    public static void imageSlimFilter(int[] pixels, int w, int h, int[] offsets) {
        int[] warped = warp(pixels, w, h, offsets[0], offsets[1], offsets[2], offsets[3]);
        System.arraycopy(warped, 0, pixels, 0, pixels.length);
    }

    /**
     * Copies the size-by-size square whose top-left corner is (sx, sy) over the one at (dx, dy),
     * through the alpha mask.
     */
    public static synchronized void procImageHeal(int sx, int sy, int dx, int dy, int size, int flag, byte[] mask) {
        int[] pixels = slots[2];
        int[] source = pixels.clone();
        for (int j = 0; j < size; j++) {
            for (int i = 0; i < size; i++) {
                int fromX = sx + i;
                int fromY = sy + j;
                int toX = dx + i;
                int toY = dy + j;
                if (fromX < 0 || fromY < 0 || toX < 0 || toY < 0 || fromX >= width || toX >= width || fromY >= height || toY >= height) {
                    continue;
                }
                float a = mask != null && j * size + i < mask.length ? (mask[j * size + i] & 255) / 255f : 1f;
                int target = toY * width + toX;
                pixels[target] = mix(pixels[target], source[fromY * width + fromX], a);
            }
        }
    }

    /** Smooths the skin in a circle about (x, y) of the picture being edited. */
    public static synchronized void procSkinRetouch(int x, int y) {
        int radius = Math.max(10, Math.min(width, height) / 20);
        int[] blurred = boxBlur(slots[2], width, height, 3);
        for (int j = Math.max(0, y - radius); j < Math.min(height, y + radius); j++) {
            for (int i = Math.max(0, x - radius); i < Math.min(width, x + radius); i++) {
                float d = (float) Math.hypot(i - x, j - y);
                if (d < radius) {
                    int k = j * width + i;
                    slots[2][k] = mix(slots[2][k], blurred[k], 1f - d / radius);
                }
            }
        }
    }

    /**
     * Whitens the teeth inside {left, top, right, bottom} where the mask (one byte a pixel of the
     * rectangle) is set: yellow is taken out and the teeth are lightened, by alpha percent.
     */
    public static synchronized void procTeethWhiten(int[] ltrb, byte[] mask, int alpha) {
        int[] src = slots[4];
        int[] out = slots[2];
        int rectWidth = ltrb[2] - ltrb[0];
        float strength = Math.max(0, Math.min(100, alpha)) / 100f;
        for (int y = Math.max(0, ltrb[1]); y < Math.min(height, ltrb[3]); y++) {
            for (int x = Math.max(0, ltrb[0]); x < Math.min(width, ltrb[2]); x++) {
                int m = (y - ltrb[1]) * rectWidth + (x - ltrb[0]);
                float a = mask != null && m < mask.length ? (mask[m] & 255) / 255f : 1f;
                int k = y * width + x;
                int c = src[k];
                int r = (c >> 16) & 255;
                int g = (c >> 8) & 255;
                int b = c & 255;
                int grey = (r + g + b) / 3;
                int lift = Math.min(255, grey + 40);
                int white = (c & 0xff000000) | (lift << 16) | (lift << 8) | Math.min(255, lift + 8);
                out[k] = mix(c, white, a * strength);
            }
        }
    }

    /** Fills the rectangle of a caller's pixels from the colours around it. */
    public static void procHealColor(int[] pixels, int w, int h, int x, int y, int rw, int rh) {
        long r = 0, g = 0, b = 0;
        int n = 0;
        for (int i = Math.max(0, x - 1); i <= Math.min(w - 1, x + rw); i++) {
            for (int j : new int[]{y - 1, y + rh}) {
                if (j >= 0 && j < h) {
                    int c = pixels[j * w + i];
                    r += (c >> 16) & 255;
                    g += (c >> 8) & 255;
                    b += c & 255;
                    n++;
                }
            }
        }
        if (n == 0) {
            return;
        }
        int fill = 0xff000000 | ((int) (r / n) << 16) | ((int) (g / n) << 8) | (int) (b / n);
        for (int j = Math.max(0, y); j < Math.min(h, y + rh); j++) {
            for (int i = Math.max(0, x); i < Math.min(w, x + rw); i++) {
                pixels[j * w + i] = mix(pixels[j * w + i], fill, 0.8f);
            }
        }
    }

    private static int[] boxBlur(int[] src, int w, int h, int radius) {
        int[] tmp = new int[src.length];
        int[] out = new int[src.length];
        for (int pass = 0; pass < 2; pass++) {
            int[] in = pass == 0 ? src : tmp;
            int[] dst = pass == 0 ? tmp : out;
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int r = 0, g = 0, b = 0, n = 0;
                    for (int k = -radius; k <= radius; k++) {
                        int xx = pass == 0 ? clamp(x + k, 0, w - 1) : x;
                        int yy = pass == 0 ? y : clamp(y + k, 0, h - 1);
                        int c = in[yy * w + xx];
                        r += (c >> 16) & 255;
                        g += (c >> 8) & 255;
                        b += c & 255;
                        n++;
                    }
                    dst[y * w + x] = (src[y * w + x] & 0xff000000) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
                }
            }
        }
        return out;
    }

    private static int[] oilPaint(int[] src) {
        int[] blurred = boxBlur(src, width, height, 2);
        for (int i = 0; i < blurred.length; i++) {
            int c = blurred[i];
            int r = ((c >> 16) & 255) / 32 * 32 + 16;
            int g = ((c >> 8) & 255) / 32 * 32 + 16;
            int b = (c & 255) / 32 * 32 + 16;
            blurred[i] = (c & 0xff000000) | (r << 16) | (g << 8) | b;
        }
        return blurred;
    }

    private static int[] lighten(int[] src) {
        int[] out = new int[src.length];
        for (int i = 0; i < src.length; i++) {
            out[i] = mix(src[i], 0xffffffff, 0.35f);
        }
        return out;
    }

    private static int[] displace(int[] src) {
        int[] out = new int[src.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int sx = clamp(x + (int) Math.round(6 * Math.sin(y / 12.0)), 0, width - 1);
                int sy = clamp(y + (int) Math.round(6 * Math.sin(x / 12.0)), 0, height - 1);
                out[y * width + x] = src[sy * width + sx];
            }
        }
        return out;
    }

    private static void blend(int[] from, int[] to, float amount, int[] out) {
        for (int i = 0; i < from.length; i++) {
            out[i] = mix(from[i], to[i], amount);
        }
    }

    private static int mix(int a, int b, float t) {
        int r = Math.round(((a >> 16) & 255) * (1 - t) + ((b >> 16) & 255) * t);
        int g = Math.round(((a >> 8) & 255) * (1 - t) + ((b >> 8) & 255) * t);
        int bl = Math.round((a & 255) * (1 - t) + (b & 255) * t);
        return (a & 0xff000000) | (r << 16) | (g << 8) | bl;
    }

    private static int clamp(int v, int min, int max) {
        return Math.max(min, Math.min(max, v));
    }
}
