/*
 * Keeps three pairs of overlay layers (face, brow and warp), each a main layer plus a mask layer
 * that holds a flipped copy of its bitmap, and places them on a photo from detected face
 * landmarks. setLandmarks extracts sixteen landmark values and sizes the face pair. The brow or
 * warp pair is fitted by fitLayersToFace the first time loadSlotImage or setSlot loads a bitmap
 * for it. The warp pair draws the shared static slotBitmaps and slotMasks arrays, indexed through
 * slotIndexFor(activeType), so filling or recycling a slot changes what it shows. Touch down, move
 * and up go to the pair chosen by activeType (5 face, 4 brow, any other value but -1 warp), and
 * finishEdit puts back saved slot values and layer state. Much of this state is static, and each
 * constructor call resets the slot arrays and reconfigures the static layers.
 */
package app.lipstick;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import assets.AppUtils;
import imaging.BitmapFilters;
import imaging.BitmapLoader;
import imaging.GeometryUtil;

import com.pelnovia.easycam.photoeditor.Splash.MyApplication;

/**
 * Places overlay layers (each with a mask layer) over detected face
 * landmarks and keeps the bitmaps and settings applied to each slot.
 */
public class FaceWarpEditor {

    /** The host editor view. */
    public static EditorEngine engine;

    /** Active mode; -1 when none is selected. */
    public static int activeType = -1;

    /**
     * Slot tables indexed through slotIndexFor, which only yields 0 to 4 (or -1); the constructor
     * and resetAll still walk all ten entries.
     */
    public static int[] slotIds = new int[10];
    public static String[] slotPaths = new String[10];

    /**
     * Per-slot bitmaps and their flipped mask copies. A mask is recycled only when the bitmap at
     * the same index is non-null, so each pair is filled and emptied together.
     */
    public static Bitmap[] slotBitmaps = new Bitmap[10];
    public static Bitmap[] slotMasks = new Bitmap[10];

    /**
     * Static layer pairs shared by every instance; constructing another editor reapplies their
     * options and resets their alpha to 125.
     */
    public static WarpLayer browLayer = new WarpLayer();
    public static WarpLayer browMaskLayer = new WarpLayer();
    public static WarpLayer faceLayer = new WarpLayer();
    public static WarpLayer faceMaskLayer = new WarpLayer();

    /** Touch downs are forwarded to the layers only while this is 1. */
    public int dragState = 0;

    /** Sixteen landmark coordinates taken from the detected face points. */
    public float[] landmarkPoints = null;

    /** True once the warp layers have been fitted to the face. */
    public boolean basesReady = false;

    /** 2 when the landmark span is under 200 px, else 1. */
    public int faceMode = 1;

    // --- primary (reshape) layer state ---
    public WarpLayer warpLayer;
    public WarpLayer warpMaskLayer;

    /**
     * slotStrengths is reset to -1 and restored by finishEdit; slotAlphas is also handed by
     * reference to the warp pair as its per-slot alpha table.
     */
    public int[] slotStrengths;
    public int[] slotAlphas;        // per-slot layer alpha, 0-255

    // --- cache slot / backup state ---
    public WarpLayer backupLayer;
    /**
     * Backups that finishEdit copies back into the active pair; with revert they are cleared
     * first, so the pair receives a cleared copy.
     */
    public WarpLayer backupMaskLayer;
    /**
     * Holds id, strength and alpha, in that order, which finishEdit writes back into the active
     * slot.
     */
    public int[] savedSlotValues;
    public String savedPath;
    /**
     * Copy of the engine's photo matrix taken in setLandmarks, so later changes to the engine's
     * matrix leave it as it was; used to map landmarkPoints.
     */
    public Matrix savedPhotoMatrix;

    // --- touch state ---
    public boolean touchActive;
    public PointF lastPoint;

    public Paint paint;

    /**
     * Resets shared static state as well as this instance's fields, so a second editor
     * re-initialises the slots and layers the first one uses.
     */
    public FaceWarpEditor(EditorEngine photoView) {
        this.touchActive = false;
        this.faceMode = 1;
        this.warpLayer = new WarpLayer();
        this.warpMaskLayer = new WarpLayer();
        this.slotStrengths = new int[10];
        this.slotAlphas = new int[10];
        this.backupLayer = new WarpLayer();
        this.backupMaskLayer = new WarpLayer();
        this.savedSlotValues = new int[3];
        this.savedPath = null;
        this.touchActive = false;
        this.lastPoint = new PointF();

        engine = photoView;
        this.dragState = 0;

        // Every layer starts at alpha 125; the face pair differs from the others only in passing
        // true as the second setControls flag.
        warpLayer.setOptions(false, true, true);
        warpLayer.setControls(true, false, true);
        warpLayer.setAlpha(125);
        warpMaskLayer.setOptions(false, true, true);
        warpMaskLayer.setControls(true, false, true);
        warpMaskLayer.setAlpha(125);
        faceLayer.setOptions(false, true, true);
        faceLayer.setControls(true, true, true);
        faceLayer.setAlpha(125);
        faceMaskLayer.setOptions(false, true, true);
        faceMaskLayer.setControls(true, true, true);
        faceMaskLayer.setAlpha(125);
        browLayer.setOptions(false, true, true);
        browLayer.setControls(true, false, true);
        browLayer.setAlpha(125);
        browMaskLayer.setOptions(false, true, true);
        browMaskLayer.setControls(true, false, true);
        browMaskLayer.setAlpha(125);

        // Chained assignment gives both slotStrengths and slotIds the value -1.
        for (int i = 0; i < 10; i++) {
            slotStrengths[i] = slotIds[i] = -1;
            slotAlphas[i] = 125;
            slotBitmaps[i] = null;
            slotMasks[i] = null;
        }
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);
    }

    /**
     * Scales src to exactly dstWidth by dstHeight with separate x and y factors, e.g. 720x480 to
     * 360x240 uses 0.5 and 0.5. src is recycled, so the caller may use only the returned bitmap.
     */
    public Bitmap scaleBitmap(Bitmap src, int dstWidth, int dstHeight) {
        int w = src.getWidth();
        int h = src.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(((float) dstWidth) / w, ((float) dstHeight) / h);
        Bitmap bitmap = Bitmap.createBitmap(src, 0, 0, w, h, matrix, false);
        src.recycle();
        return bitmap;
    }

    /**
     * Positions a layer and its mask layer over the face landmarks in pts,
     * scaled and rotated so that reference points of the bitmap match them.
     */
    public final void fitLayersToFace(Bitmap base, float[] pts, WarpLayer layer, WarpLayer maskLayer) {
        float[] refPts;
        float refMidX;
        float refMidY;
        float dstMidX;
        float dstMidY;
        float scaleX;
        float scaleZ;
        float rotationAngle;
        float[] rectPts;
        try {
            int bmpWidth = base.getWidth();
            int bmpHeight = base.getHeight();
            Matrix inverse = new Matrix();
            // pts is mapped in place into photo coordinates through the inverse matrix and mapped
            // back at the end, so the caller's array is changed during the call.
            engine.getPhotoMatrix().invert(inverse);
            inverse.mapPoints(pts);
            if (layer != null) {
                // Reference points in the bitmap; the second set is used for bitmaps 400 px wide or more.
                refPts = new float[]{81.0f, 112.0f, 178.0f, 80.0f, 275.0f, 125.0f, 172.0f, 141.0f};
                float[] widePts = {111.0f, 132.0f, 207.0f, 100.0f, 305.0f, 146.0f, 203.0f, 161.0f};
                if (base.getWidth() >= 400) {
                    refPts = widePts;
                }
                // The reference midpoint lies between points 0-1 and 4-5; for the narrow set it is
                // ((81+275)/2, (112+125)/2) = (178, 118.5).
                refMidX = (refPts[0] + refPts[4]) / 2.0f;
                refMidY = (refPts[1] + refPts[5]) / 2.0f;
                dstMidX = (pts[0] + pts[4]) / 2.0f;
                dstMidY = (pts[1] + pts[5]) / 2.0f;
                // scaleX is the landmark span divided by the reference span between the same two
                // point pairs. A landmark span twice the reference span gives 2, and left then
                // lies 2 × 178 = 356 px left of dstMidX for the narrow set.
                scaleX = GeometryUtil.distance(pts[0], pts[1], pts[4], pts[5]) / GeometryUtil.distance(refPts[0], refPts[1], refPts[4], refPts[5]);
                float left = dstMidX - refMidX * scaleX;
                float right = AppUtils.scaleOffset(bmpWidth, refMidX, scaleX, dstMidX);
                // scaleZ compares the distance from the third point to the midpoint on both sides
                // and divides out scaleX, so it is 1 when that distance scales by the same factor
                // as the span. The vertical extent uses scaleX × scaleZ.
                scaleZ = GeometryUtil.distance(pts[2], pts[3], dstMidX, dstMidY) / GeometryUtil.distance(refPts[2], refPts[3], refMidX, refMidY) / scaleX;
                // The rotation is the difference between the two spans' angles as
                // GeometryUtil.angle reports them. The rect is computed unrotated and the angle is
                // stored on the layer separately.
                rotationAngle = GeometryUtil.angle(pts[0], pts[1], pts[4], pts[5]) - GeometryUtil.angle(refPts[0], refPts[1], refPts[4], refPts[5]);
                float top = dstMidY - refMidY * scaleX * scaleZ;
                // The scaled bitmap height is split at refMidY: refMidY of it lies above the
                // midpoint and bmpHeight − refMidY below.
                float bottom = (bmpHeight - refMidY) * scaleX * scaleZ + dstMidY;

                rectPts = new float[]{left, top, right, bottom};
                // Both corners are mapped back through the photo matrix before being stored, so
                // the layer rect is in view coordinates.
                engine.getPhotoMatrix().mapPoints(rectPts);
                layer.setRect(rectPts[0], rectPts[1], rectPts[2], rectPts[3]);
                layer.angle = rotationAngle;
            }
            if (maskLayer != null) {
                // The mask layer uses its own reference sets and the landmark values at indices 8
                // to 13 instead of 0 to 5.
                refPts = new float[]{86.0f, 128.0f, 191.0f, 83.0f, 283.0f, 114.0f, 194.0f, 144.0f};
                float[] widePts = {117.0f, 148.0f, 220.0f, 103.0f, 313.0f, 135.0f, 224.0f, 164.0f};
                if (base.getWidth() >= 400) {
                    refPts = widePts;
                }
                refMidX = (refPts[0] + refPts[4]) / 2.0f;
                refMidY = (refPts[1] + refPts[5]) / 2.0f;
                dstMidX = (pts[8] + pts[12]) / 2.0f;
                dstMidY = (pts[9] + pts[13]) / 2.0f;
                scaleX = GeometryUtil.distance(pts[8], pts[9], pts[12], pts[13]) / GeometryUtil.distance(refPts[0], refPts[1], refPts[4], refPts[5]);
                float left = dstMidX - refMidX * scaleX;
                float right = AppUtils.scaleOffset(bmpWidth, refMidX, scaleX, dstMidX);
                scaleZ = GeometryUtil.distance(pts[10], pts[11], dstMidX, dstMidY) / GeometryUtil.distance(refPts[2], refPts[3], refMidX, refMidY) / scaleX;
                rotationAngle = GeometryUtil.angle(pts[8], pts[9], pts[12], pts[13]) - GeometryUtil.angle(refPts[0], refPts[1], refPts[4], refPts[5]);
                float top = dstMidY - refMidY * scaleX * scaleZ;
                float bottom = (bmpHeight - refMidY) * scaleX * scaleZ + dstMidY;

                rectPts = new float[]{left, top, right, bottom};
                engine.getPhotoMatrix().mapPoints(rectPts);
                maskLayer.setRect(rectPts[0], rectPts[1], rectPts[2], rectPts[3]);
                maskLayer.angle = rotationAngle;
            }
            // Restores pts to view coordinates; an exception before this point leaves pts in photo
            // coordinates.
            engine.getPhotoMatrix().mapPoints(pts);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards a touch move to the pair selected by activeType; nothing happens while touchActive
     * is false or activeType is -1.
     */
    public void dragLayers(float x, float y) {
        try {
            if (touchActive) {
                if (activeType == 5) {
                    faceLayer.onTouchMove(x, y);
                    // The mask follows only while the main layer is neither resizing nor rotating,
                    // so a resize or rotate gesture on the main layer leaves the mask in place.
                    if (!faceLayer.isResizing() && !faceLayer.isRotating()) {
                        faceMaskLayer.onTouchMove(x, y);
                    }
                } else if (activeType == 4) {
                    browLayer.onTouchMove(x, y);
                    if (!browLayer.isResizing() && !browLayer.isRotating()) {
                        browMaskLayer.onTouchMove(x, y);
                    }
                } else if (activeType != -1) {
                    warpLayer.onTouchMove(x, y);
                    if (!warpLayer.isResizing() && !warpLayer.isRotating()) {
                        this.warpMaskLayer.onTouchMove(x, y);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the face, brow and warp pairs in that order, so later pairs paint over earlier ones.
     * Face and brow pairs are skipped while their main layer is empty, but the warp pair is always
     * drawn.
     */
    public void drawLayers(Canvas canvas) {
        try {
            if (!faceLayer.isEmpty()) {
                faceLayer.draw(canvas);
                faceMaskLayer.draw(canvas);
            }
            if (!browLayer.isEmpty()) {
                browLayer.draw(canvas);
                browMaskLayer.draw(canvas);
            }
            warpLayer.draw(canvas);
            warpMaskLayer.draw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads an asset for the current activeType: face mode replaces the face pair's bitmaps, brow
     * mode fits the brow pair on first use, and other modes fill the shared slot. Any exception,
     * such as a bad colour string or a -1 slot, is caught and printed.
     */
    public void loadSlotImage(String filePath, String tintColor) {
        try {
            Bitmap bitmap;
            if (activeType == 5) {
                if (tintColor.isEmpty()) {
                    bitmap = BitmapLoader.loadAsset(MyApplication.context, filePath);
                } else {
                    Bitmap srcBitmap = BitmapLoader.loadAsset(MyApplication.context, filePath);
                    Drawable srcDrawable = new BitmapDrawable(MyApplication.context.getResources(), srcBitmap);
                    // SRC_IN with the tint keeps each pixel's alpha from the asset and replaces
                    // its colour, so a half-transparent pixel becomes the tint at half alpha.
                    srcDrawable.setColorFilter(Color.parseColor(tintColor), PorterDuff.Mode.SRC_IN);
                    int bitmapWidth = srcBitmap.getWidth();
                    int bitmapHeight = srcBitmap.getHeight();
                    // The tinted drawable is rendered into a new ARGB_8888 bitmap of the source
                    // size, and that new bitmap is what the layers receive.
                    bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                    Canvas bitmapCanvas = new Canvas(bitmap);
                    srcDrawable.setBounds(0, 0, bitmapWidth, bitmapHeight);
                    srcDrawable.draw(bitmapCanvas);
                }
                faceLayer.setBitmap(bitmap, false);
                faceMaskLayer.setBitmap(BitmapFilters.flip(bitmap, 1), false);
                return;
            }
            if (activeType == 4) {
                // The brow pair is fitted until it reports isPositioned. The fit uses a 420x280
                // copy so the reference points apply at that size, and the copy is recycled once
                // its size has been read.
                if (!browLayer.isPositioned()) {
                    bitmap = scaleBitmap(BitmapLoader.loadAsset(MyApplication.context, filePath), 420, 280);
                    fitLayersToFace(bitmap, landmarkPoints, browLayer, browMaskLayer);
                    bitmap.recycle();
                    // basesReady is shared with the warp path, so after a brow fit a later
                    // warp-mode load skips its own fit.
                    basesReady = true;
                }
                bitmap = BitmapLoader.loadAsset(MyApplication.context, filePath);
                browLayer.setBitmap(bitmap, false);
                browMaskLayer.setBitmap(BitmapFilters.flip(bitmap, 1), false);
                return;
            }
            // The warp pair is fitted once, from a 360x240 copy, the first time any warp slot is
            // loaded.
            if (!basesReady) {
                bitmap = scaleBitmap(BitmapLoader.loadAsset(MyApplication.context, filePath), 360, 240);
                fitLayersToFace(bitmap, landmarkPoints, warpLayer, warpMaskLayer);
                bitmap.recycle();
                basesReady = true;
            }
            // The warp pair keeps references to the static slot arrays, so storing into
            // slotBitmaps below changes what it draws without another setBitmap call.
            warpLayer.bitmaps = slotBitmaps;
            warpLayer.alphas = slotAlphas;
            warpMaskLayer.bitmaps = slotMasks;
            warpMaskLayer.alphas = slotAlphas;
            // activeType 1, 3 and 2 map to slots 2, 3 and 4. A -1 or unknown type makes the array
            // access throw, and the outer catch prints it.
            int slot = slotIndexFor(activeType);
            // The old bitmap and mask are recycled before replacement; this relies on the mask
            // being set whenever the bitmap is.
            if (slotBitmaps[slot] != null) {
                slotBitmaps[slot].recycle();
                slotMasks[slot].recycle();
                slotMasks[slot] = slotBitmaps[slot] = null;
            }

            if (tintColor.isEmpty()) {
                bitmap = BitmapLoader.loadAsset(MyApplication.context, filePath);
            } else {
                Bitmap srcBitmap = BitmapLoader.loadAsset(MyApplication.context, filePath);
                Drawable srcDrawable = new BitmapDrawable(MyApplication.context.getResources(), srcBitmap);
                srcDrawable.setColorFilter(Color.parseColor(tintColor), PorterDuff.Mode.SRC_IN);
                int bitmapWidth = srcBitmap.getWidth();
                int bitmapHeight = srcBitmap.getHeight();
                bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                Canvas bitmapCanvas = new Canvas(bitmap);
                srcDrawable.setBounds(0, 0, bitmapWidth, bitmapHeight);
                srcDrawable.draw(bitmapCanvas);
            }
            slotBitmaps[slot] = bitmap;
            slotMasks[slot] = BitmapFilters.flip(bitmap, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes sixteen landmark coordinates from the detected face points,
     * places the face layers around them, and maps the landmarks to view
     * coordinates with a saved copy of the photo matrix.
     */
    public void setLandmarks(float[] pts) {
        try {
            // pts must hold at least 96 values. Indices 72 to 95 are read, with single points
            // copied and neighbouring pairs averaged, e.g. landmarkPoints[2] = (pts[74] + pts[76])
            // / 2.
            landmarkPoints = new float[16];
            landmarkPoints[0] = pts[72];
            landmarkPoints[1] = pts[73];
            landmarkPoints[2] = (pts[74] + pts[76]) / 2.0f;
            landmarkPoints[3] = (pts[75] + pts[77]) / 2.0f;
            landmarkPoints[4] = pts[78];
            landmarkPoints[5] = pts[79];
            landmarkPoints[6] = (pts[80] + pts[82]) / 2.0f;
            landmarkPoints[7] = (pts[81] + pts[83]) / 2.0f;
            landmarkPoints[8] = pts[84];
            landmarkPoints[9] = pts[85];
            landmarkPoints[10] = (pts[86] + pts[88]) / 2.0f;
            landmarkPoints[11] = (pts[87] + pts[89]) / 2.0f;
            landmarkPoints[12] = pts[90];
            landmarkPoints[13] = pts[91];
            landmarkPoints[14] = (pts[92] + pts[94]) / 2.0f;
            landmarkPoints[15] = (pts[93] + pts[95]) / 2.0f;
            // Compares the horizontal span between landmark values 0 and 4: a span of 150 px gives
            // 2, while a span of 250 px gives 1.
            this.faceMode = Math.abs(landmarkPoints[4] - landmarkPoints[0]) >= 200.0f ? 1 : 2;

            // The face rect is centred between landmark values 2-3 and 6-7 and sized from the
            // distance to pts[74..75]. It is 3 × length wide and 2 × length tall, so a length of
            // 20 gives a 60 × 40 rect.
            float midX = (landmarkPoints[2] + landmarkPoints[6]) / 2.0f;
            float midY = (landmarkPoints[3] + landmarkPoints[7]) / 2.0f;
            float length = GeometryUtil.distance(midX, midY, pts[74], pts[75]);
            float halfWidth = length * 1.5f;
            RectF rect = new RectF(midX - halfWidth, midY - length, midX + halfWidth, midY + length);
            // mapRect stores the bounds of the mapped rect, so under a rotated photo matrix the
            // layer gets the axis-aligned box around it.
            engine.getPhotoMatrix().mapRect(rect);
            faceLayer.setRect(rect.left, rect.top, rect.right, rect.bottom);

            // The mask rect repeats this with landmark values 10 to 15 and pts[86..87].
            float midX2 = (landmarkPoints[10] + landmarkPoints[14]) / 2.0f;
            float midY2 = (landmarkPoints[11] + landmarkPoints[15]) / 2.0f;
            float length2 = GeometryUtil.distance(midX2, midY2, pts[86], pts[87]);
            float halfWidth2 = length2 * 1.5f;
            RectF rect2 = new RectF(midX2 - halfWidth2, midY2 - length2, midX2 + halfWidth2, midY2 + length2);
            engine.getPhotoMatrix().mapRect(rect2);
            faceMaskLayer.setRect(rect2.left, rect2.top, rect2.right, rect2.bottom);

            try {
                touchActive = false;
                activeType = -1;
                // Mode and touch flags are cleared so no pair is active after new landmarks.
                // landmarkPoints is then mapped through the saved matrix copy and kept in that
                // form for fitLayersToFace.
                savedPhotoMatrix = new Matrix(engine.getPhotoMatrix());
                this.dragState = 0;
                savedPhotoMatrix.mapPoints(landmarkPoints);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records id, path and alpha for the slot of type, installs the asset into the matching pair
     * and returns true. Any exception, including a type with no slot, returns false.
     */
    public boolean setSlot(int type, int id, String path, int alphaPercent) {
        try {
            int slot = slotIndexFor(type);
            slotIds[slot] = id;
            slotPaths[slot] = path;
            // Scales alphaPercent to 0-255 and truncates it: 50 gives 127, and 100 gives 255.
            slotAlphas[slot] = (int) (((float) alphaPercent / 100.0f) * 255.0f);
            if (type == 5) {
                Bitmap bitmap = BitmapLoader.loadAsset(MyApplication.context, path);
                faceLayer.setBitmap(bitmap, false);
                faceMaskLayer.setBitmap(BitmapFilters.flip(bitmap, 1), false);
                faceLayer.setAlpha(this.slotAlphas[slot]);
                faceMaskLayer.setAlpha(this.slotAlphas[slot]);
                return true;
            }
            if (type == 4) {
                // Unlike loadSlotImage, the fit here reads the asset at its loaded size instead of
                // a scaled copy.
                if (!browLayer.isPositioned()) {
                    Bitmap src = BitmapLoader.loadAsset(MyApplication.context, path);
                    fitLayersToFace(src, landmarkPoints, browLayer, browMaskLayer);
                    src.recycle();
                    basesReady = true;
                }
                Bitmap brow = BitmapLoader.loadAsset(MyApplication.context, path);
                browLayer.setBitmap(brow, false);
                browMaskLayer.setBitmap(BitmapFilters.flip(brow, 1), false);
                browLayer.setAlpha(this.slotAlphas[slot]);
                browMaskLayer.setAlpha(this.slotAlphas[slot]);
                return true;
            }
            // The first warp-type slot fits the warp pair and links it to the shared slot arrays
            // and alphas.
            if (!basesReady) {
                Bitmap src = BitmapLoader.loadAsset(MyApplication.context, path);
                fitLayersToFace(src, landmarkPoints, warpLayer, warpMaskLayer);
                warpLayer.bitmaps = slotBitmaps;
                warpLayer.alphas = slotAlphas;
                warpMaskLayer.bitmaps = slotMasks;
                warpMaskLayer.alphas = slotAlphas;
                src.recycle();
                basesReady = true;
            }
            // The replaced bitmap and mask are recycled before the new asset is stored at the same
            // index.
            if (slotBitmaps[slot] != null) {
                slotBitmaps[slot].recycle();
                slotMasks[slot].recycle();
            }
            Bitmap base = BitmapLoader.loadAsset(MyApplication.context, path);
            slotBitmaps[slot] = base;
            slotMasks[slot] = BitmapFilters.flip(base, 1);
            warpLayer.setAlpha(this.slotAlphas[slot]);
            warpMaskLayer.setAlpha(this.slotAlphas[slot]);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Clears the face and brow pairs, puts their alpha back to 125 and empties all ten slots,
     * recycling any bitmaps. The warp pair and slotPaths are left as they are.
     */
    public void resetAll() {
        try {
            faceLayer.clear();
            faceLayer.setAlpha(125);
            faceMaskLayer.clear();
            faceMaskLayer.setAlpha(125);
            browLayer.clear();
            browLayer.setAlpha(125);
            browMaskLayer.clear();
            browMaskLayer.setAlpha(125);
            for (int i = 0; i < 10; i++) {
                slotStrengths[i] = slotIds[i] = -1;
                slotAlphas[i] = 125;
                if (slotBitmaps[i] != null) {
                    slotBitmaps[i].recycle();
                    slotMasks[i].recycle();
                }
                slotBitmaps[i] = null;
                slotMasks[i] = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards a touch down to both layers of the active pair, only while dragState is 1 and
     * activeType is not -1.
     */
    public void onTouchDrag(float x, float y) {
        try {
            if (this.dragState == 1) {
                if (activeType == 5) {
                    faceLayer.onTouchDown(x, y);
                    faceMaskLayer.onTouchDown(x, y);
                } else if (activeType == 4) {
                    browLayer.onTouchDown(x, y);
                    browMaskLayer.onTouchDown(x, y);
                } else if (activeType != -1) {
                    warpLayer.onTouchDown(x, y);
                    warpMaskLayer.onTouchDown(x, y);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws all six layers through the inverse of the engine's photo matrix. Unlike drawLayers, it
     * does not skip empty pairs.
     */
    public void drawLayersWithMatrix(Canvas canvas) {
        try {
            Matrix matrix = new Matrix();
            engine.getPhotoMatrix().invert(matrix);
            faceLayer.drawMapped(canvas, matrix);
            faceMaskLayer.drawMapped(canvas, matrix);
            browLayer.drawMapped(canvas, matrix);
            browMaskLayer.drawMapped(canvas, matrix);
            warpLayer.drawMapped(canvas, matrix);
            warpMaskLayer.drawMapped(canvas, matrix);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends editing: puts back the saved slot values and restores the active
     * layers from the backup layers; for the warp modes the slot bitmaps are
     * released as well.
     */
    public void finishEdit(boolean revert) {
        // With revert, the backups are cleared first so the copies below hand the active pair a
        // cleared copy. If clearing throws, the method returns without restoring anything.
        if (revert) {
            try {
                backupLayer.clear();
                backupMaskLayer.clear();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        // activeType must map to a slot: these writes sit outside any try block, so a -1 index
        // would throw to the caller.
        int slot = slotIndexFor(activeType);
        slotIds[slot] = savedSlotValues[0];
        slotStrengths[slot] = savedSlotValues[1];
        slotAlphas[slot] = savedSlotValues[2];
        slotPaths[slot] = savedPath;
        if (activeType == 4) {
            browLayer.copyFrom(backupLayer);
            browMaskLayer.copyFrom(backupMaskLayer);
        } else if (activeType == 5) {
            faceLayer.copyFrom(backupLayer);
            faceMaskLayer.copyFrom(backupMaskLayer);
        } else {
            warpLayer.copyFrom(backupLayer);
            warpMaskLayer.copyFrom(backupMaskLayer);
            // For warp modes the slot bitmap is released and, when savedPath is set, reloaded from
            // that path with faceMode and flipped again for the mask.
            if (slotBitmaps[slot] != null) {
                slotBitmaps[slot].recycle();
                slotMasks[slot].recycle();
            }
            slotMasks[slot] = slotBitmaps[slot] = null;
            if (savedPath != null) {
                slotBitmaps[slot] = BitmapLoader.loadBitmap(savedPath, faceMode);
                slotMasks[slot] = BitmapFilters.flip(slotBitmaps[slot], 1);
            }
        }
        // Clears the mode, the touch flag and every layer's selected flag, then asks the engine to
        // redraw.
        activeType = -1;
        touchActive = false;
        warpLayer.selected = false;
        warpMaskLayer.selected = false;
        faceLayer.selected = false;
        faceMaskLayer.selected = false;
        browLayer.selected = false;
        browMaskLayer.selected = false;
        engine.invalidate();
    }

    /**
     * Sends touch up to both layers of the active pair; nothing is sent while activeType is -1.
     */
    public void commitLayers() {
        try {
            if (activeType == 5) {
                faceLayer.onTouchUp();
                faceMaskLayer.onTouchUp();
            } else if (activeType == 4) {
                browLayer.onTouchUp();
                browMaskLayer.onTouchUp();
            } else if (activeType != -1) {
                warpLayer.onTouchUp();
                warpMaskLayer.onTouchUp();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps modes 5, 4, 1, 3 and 2 to slots 0 to 4 in that order. Any other value, including -1,
     * yields -1, which callers use directly as an array index.
     */
    public static int slotIndexFor(int type) {
        if (type == 5) return 0;
        if (type == 4) return 1;
        if (type == 1) return 2;
        if (type == 3) return 3;
        if (type == 2) return 4;
        return -1;
    }

    /**
     * Empties the slot of activeType, setting its id to 0 rather than the -1 used by resetAll, and
     * recycles its bitmap and mask before the redraw. It throws if activeType has no slot.
     */
    public static void recycleSlot() {
        int slot = slotIndexFor(activeType);
        slotPaths[slot] = null;
        slotIds[slot] = 0;
        if (slotBitmaps[slot] != null) {
            slotBitmaps[slot].recycle();
            slotMasks[slot].recycle();
        }
        slotBitmaps[slot] = null;
        slotMasks[slot] = null;
        engine.invalidate();
    }

    /**
     * Clears the slot's path and id and empties the face pair whatever the active mode; the slot's
     * bitmaps are kept.
     */
    public static void clearSlotLayers() {
        int slot = slotIndexFor(activeType);
        slotPaths[slot] = null;
        slotIds[slot] = 0;
        faceLayer.clear();
        faceMaskLayer.clear();
        engine.invalidate();
    }
}
