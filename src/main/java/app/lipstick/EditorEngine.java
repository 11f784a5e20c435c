package app.lipstick;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;
import com.yubitu.android.YouFace.NativeFunc;

import java.util.ArrayList;
import java.util.HashMap;

import imaging.BitmapLoader;
import imaging.GeometryUtil;

/**
 * The editor view: shows the photo, zooms it, and holds and draws the tools that put make-up on
 * it. One mode at a time owns the touches: 1 eyebrows, 2 eyes, 3 lips and blush, 4 hair,
 * 5 accessories, 10 face paint, 15 beauty brushes, 16 filters, 20 a whole look.
 */
public class EditorEngine extends FitImageView {
    public Context context;
    public Context effectHost;
    public LookParams makeupConfig = new LookParams();

    public LipEditor lipEditor;
    public BrowEyeRetoucher browEyeRetoucher;
    public FaceWarpEditor faceWarpEditor;
    public HairOverlay hairOverlay;
    public MakeupFeatureEditor makeupFeatureEditor;
    public FaceFeatureEditor faceFeatureEditor;
    public BrushOverlay brushOverlay;
    public BeautyFilterTask beautyFilter;
    public FilterProcessor filterProcessor;

    /** The layer the intensity bar changes. */
    public WarpLayer activeLayer;
    public ParticleEffect particleEffect;
    public Bitmap[] animBitmaps;

    /** The user's zoom, which is the support matrix of FitImageView. */
    public Matrix matrix = supportMatrix;
    public Matrix savedMatrix = new Matrix();
    public PointF startPoint = new PointF();
    public PointF midPoint = new PointF();
    public float startSpacing = 1f;
    /** 0 idle, 1 one finger down, 2 pinching. */
    public int touchMode = 0;

    private int mode = 0;
    /** The part of the mode's tool that setStage chose last. */
    private int stage = 0;
    private boolean skipDraw = false;
    private boolean fineTune = false;
    private Bitmap moveIcon;
    private Bitmap frameCover;
    private ImageView hintView;
    /** The style chosen last for each eye feature, which that feature's colours recolour. */
    private final HashMap<Integer, String> eyeStyles = new HashMap<>();
    /** Per mode and part of its tool: the intensity level and the selected item. */
    private final int[] levels = new int[32 * 32];
    private final int[] selections = new int[32 * 32];

    public EditorEngine(Context context) {
        super(context);
        this.context = context;
        this.effectHost = context;
        for (int i = 0; i < levels.length; i++) {
            levels[i] = 50;
            selections[i] = -1;
        }
        lipEditor = new LipEditor(this);
        browEyeRetoucher = new BrowEyeRetoucher(this);
        faceWarpEditor = new FaceWarpEditor(this);
        hairOverlay = new HairOverlay(this);
        makeupFeatureEditor = new MakeupFeatureEditor(this);
        faceFeatureEditor = new FaceFeatureEditor(this);
        brushOverlay = new BrushOverlay(this);
        beautyFilter = new BeautyFilterTask(this);
        filterProcessor = new FilterProcessor(this);
        // The tools keep their layers in static fields, and a new photo starts without the last
        // one's make-up.
        lipEditor.reset();
        browEyeRetoucher.reset();
        faceWarpEditor.resetAll();
        hairOverlay.reset();
        makeupFeatureEditor.resetLayers();
        MakeupFeatureEditor.mainLayer.clear();
        MakeupFeatureEditor.secondLayer.clear();
        faceFeatureEditor.reset();
        MakeupConfig.currentStyle = null;
    }

    /** Shows a newly loaded photo, fitted to the view, and tells the listener once it shows. */
    public void setBitmap(Bitmap photo) {
        setImageBitmap(photo);
        displayBitmap(photo, true);
    }

    public void setListener(PhotoListener photoListener) {
        this.listener = photoListener;
    }

    public void setAnimBitmaps(Bitmap[] bitmaps) {
        this.animBitmaps = bitmaps;
    }

    public void setMoveIcon(Bitmap icon) {
        this.moveIcon = icon;
    }

    public void setHintView(ImageView view) {
        this.hintView = view;
    }

    /** Shows a hint picture at (x, y) of this view for two seconds. */
    public void showHint(float x, float y, int drawableRes) {
        if (hintView == null) {
            return;
        }
        hintView.setImageResource(drawableRes);
        hintView.setX(getLeft() + x);
        hintView.setY(getTop() + y);
        hintView.setVisibility(View.VISIBLE);
        hintView.postDelayed(new Runnable() {
            @Override
            public void run() {
                hintView.setVisibility(View.GONE);
            }
        }, 2000);
    }

    /** The photo's rectangle in view coordinates. */
    public RectF getPhotoRect() {
        RectF rect = new RectF();
        if (bitmap != null) {
            rect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            getPhotoMatrix().mapRect(rect);
        }
        return rect;
    }

    /** True hides every tool's drawing, so the photo shows as it is. */
    public void setSkipDraw(boolean skip) {
        this.skipDraw = skip;
        invalidate();
    }

    public void setFrameCover(Bitmap cover) {
        this.frameCover = cover;
        invalidate();
    }

    /** Shows or hides the lips' control points, which move the outline by hand. */
    public void setFineTune(boolean on) {
        this.fineTune = on;
        invalidate();
    }

    public void setMode(int newMode) {
        this.mode = newMode;
        invalidate();
    }

    /** Switches to the mode and starts an edit there that can be applied or cancelled. */
    public void startEditor(int newMode) {
        setMode(newMode);
        if (newMode == 3) {
            // The lips tool started this way puts on blush.
            lipEditor.editMode = 3;
        } else if (newMode == 10) {
            // The face paint tool takes its points in photo pixels and moves them into the view.
            faceFeatureEditor.points = pick(face, PAINT);
            faceFeatureEditor.startEdit();
        } else if (newMode == 1) {
            // The brow tool takes the brow points in photo pixels and moves them into the view.
            browEyeRetoucher.points = pick(face, BROWS);
            BrowEyeRetoucher.basePoints = browEyeRetoucher.points.clone();
            browEyeRetoucher.saveState();
        }
    }

    /** Chooses the eye feature (1 liner, 2 lash, 3 lid, 4 shadow, 5 colour) in the eyes' mode. */
    public void selectTab(int tab) {
        setMode(2);
        setStage(tab);
    }

    /** Chooses the part of the current mode's tool that the next items go to. */
    public void setStage(int stage) {
        this.stage = stage;
        if (mode == 2) {
            eyeStyles.put(FaceWarpEditor.activeType, MakeupConfig.currentStyle);
            FaceWarpEditor.activeType = stage;
            MakeupConfig.currentStyle = eyeStyles.get(stage);
        } else if (mode == 3) {
            lipEditor.editMode = stage;
        } else if (mode == 4) {
            hairOverlay.adjustKind = stage;
        } else if (mode == 5) {
            MakeupFeatureEditor.activeTool = stage;
        } else if (mode == 10) {
            if (faceFeatureEditor.applied && FaceFeatureEditor.activeTool != stage) {
                // The item of the panel left stays on the photo in that panel's layer.
                faceFeatureEditor.applyOrCancel(true);
            }
            FaceFeatureEditor.activeTool = stage;
        } else if (mode == 15) {
            brushOverlay.selectedIndex = stage;
        } else if (mode == 16) {
            beautyFilter.filterMode = stage;
        } else if (mode == 11) {
            filterProcessor.filterId = stage;
        }
        invalidate();
    }

    public boolean isBrowEyeActive() {
        return mode == 1;
    }

    public boolean isFaceWarpActive() {
        return mode == 2;
    }

    public boolean isLipActive() {
        return mode == 3;
    }

    public boolean isHairActive() {
        return mode == 4;
    }

    public boolean isMakeupActive() {
        return mode == 5;
    }

    public boolean isFaceFeatureActive() {
        return mode == 10;
    }

    public boolean isBrushActive() {
        return mode == 15;
    }

    /** Selects the part of the current mode's tool and gives its level (x) and selected item (y). */
    public Point getToolState(int tool) {
        setStage(tool);
        return new Point(levels[toolSlot()], selections[toolSlot()]);
    }

    /** Where the level and the selected item of the current mode's chosen part are kept. */
    private int toolSlot() {
        return Math.min(mode, 31) * 32 + Math.max(0, Math.min(stage, 31));
    }

    /** Hands an item of the list to the current mode's tool. */
    public void applyItem(MakeupStudio.MakeupItem item) {
        selections[toolSlot()] = item.index;
        switch (mode) {
            case 1:
                if ("Color".equals(item.type)) {
                    BrowEyeRetoucher.eyeOverlayA.setColor(item.color, false);
                    BrowEyeRetoucher.eyeOverlayB.setColor(item.color, false);
                } else {
                    browEyeRetoucher.loadImage(item.group, -1);
                }
                activeLayer = BrowEyeRetoucher.eyeOverlayA;
                break;
            case 2:
                if ("Color".equals(item.type)) {
                    // A colour recolours the style chosen last for this eye feature.
                    MakeupConfig.defaultColor = String.format("#%06X", item.color & 0xFFFFFF);
                    faceWarpEditor.loadSlotImage(MakeupConfig.currentStyle, MakeupConfig.defaultColor);
                } else {
                    faceWarpEditor.loadSlotImage(item.group, item.key != null ? item.key : "");
                }
                faceWarpEditor.touchActive = true;
                activeLayer = FaceWarpEditor.activeType == 5 ? FaceWarpEditor.faceLayer : FaceWarpEditor.activeType == 4 ? FaceWarpEditor.browLayer : faceWarpEditor.warpLayer;
                break;
            case 3:
                if ("Color".equals(item.type)) {
                    LipEditor.lipPaint.setShader(null);
                    lipEditor.setLipstick(item.index, levels[toolSlot()]);
                } else if (item.name != null) {
                    lipEditor.applyBlush(item.index, levels[toolSlot()], item.key, item.name);
                    activeLayer = LipEditor.blushOverlay;
                } else {
                    applyLipTexture(item.group);
                }
                break;
            case 4:
                if ("Color".equals(item.type)) {
                    hairOverlay.setColor(item.color);
                } else {
                    hairOverlay.loadHairImage(item.group, true);
                }
                break;
            case 5:
                makeupFeatureEditor.applyItem(item);
                makeupFeatureEditor.locked = true;
                activeLayer = MakeupFeatureEditor.mainLayer;
                break;
            case 10:
                Bitmap paint = BitmapLoader.loadAsset(context, item.group);
                faceFeatureEditor.applyBitmap(paint, FaceFeatureEditor.activeTool, FaceFeatureEditor.overlayLayer);
                FaceFeatureEditor.overlayLayer.setBitmap(paint, false);
                faceFeatureEditor.applied = true;
                activeLayer = FaceFeatureEditor.overlayLayer;
                break;
            case 16:
                filterItem = item;
                beautyFilter.strength = levels[toolSlot()];
                beautyFilter.applyFilter(item);
                break;
            default:
                break;
        }
        invalidate();
    }

    /** A lip texture ("abc", "abc1" …) paints the lips with the texture thumbnail of that number. */
    private void applyLipTexture(String preset) {
        try {
            String[] textures = context.getAssets().list("texurethumb");
            int number = preset.length() > 3 ? Integer.parseInt(preset.substring(3)) : 0;
            Bitmap texture = BitmapLoader.loadAsset(context, "texurethumb/" + textures[number]);
            LipEditor.lipPaint.setShader(new BitmapShader(texture, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            if (LipEditor.lipColor == 0) {
                lipEditor.setLipstick(0, levels[toolSlot()]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean hasActiveLayer() {
        return activeLayer != null && !activeLayer.isEmpty();
    }

    /** Value 0 is the active layer's opacity, value 1 the current tool's level, both 0 to 100. */
    public void applyValue(int which, int value) {
        if (which == 0) {
            if (hasActiveLayer()) {
                activeLayer.setAlpha(value * 255 / 100);
            }
        } else {
            levels[toolSlot()] = value;
            if (mode == 3 && lipEditor.editMode == 2) {
                // The whitening mask covers the mouth opening fully, and the level sets its strength.
                lipEditor.glowAlpha = 255;
                lipEditor.whitenTeeth(value);
                lipEditor.glowAlpha = 0;
            } else if (mode == 3) {
                lipEditor.setOpacity(value);
            } else if (mode == 4) {
                hairOverlay.applyAdjustment(value);
            } else if (mode == 15) {
                applyBeauty(brushOverlay.selectedIndex, value);
            } else if (mode == 16 && filterItem != null) {
                beautyFilter.strength = value;
                beautyFilter.applyFilter(filterItem);
            } else if (mode == 11) {
                filterProcessor.intensity = value * 255 / 100;
                filterProcessor.new FilterTask(filterProcessor).execute();
            }
        }
        invalidate();
    }

    /** The beauty presets by their level, 0 to 100: 1 smooth, 2 whiten, 4 face shape. */
    private void applyBeauty(int preset, int level) {
        if (preset == 1 || preset == 2) {
            NativeFunc.procImageFilter(5, preset == 1 ? 0 : 4, level * 255 / 100);
            MakeupUtils.copyNativeToBitmap(bitmap, 2);
        } else if (preset == 4) {
            // The cheeks' edges are pushed inwards.
            brushOverlay.matrixValues = pick(face, CHEEKS);
            new FaceSlimTask(brushOverlay, level).execute();
        }
    }

    /** Smooths the skin by level, 0 (off) to 30, in the picture being edited. */
    public void setSmoother(int level) {
        NativeFunc.procImageFilter(5, 0, level * 255 / 30);
        MakeupUtils.copyNativeToBitmap(bitmap, 2);
        invalidate();
    }

    /** Applies the look given by its parameter list, in place of the look before it. */
    public void applyLook(int index, ArrayList<String> params, int presetIndex, boolean loaded) {
        new LoadParamsTask(this, index, presetIndex, params).execute();
    }

    /** Ends the current tool's edit, keeping (true) or dropping (false) what it did. */
    public void finishEditing(boolean apply) {
        switch (mode) {
            case 1:
                // Cancelling puts back the brows as the tool found them; applying keeps them.
                if (!apply) {
                    browEyeRetoucher.restoreState(false);
                }
                break;
            case 2:
                // finishEdit puts back what its backups hold, which only a cancel wants.
                if (!apply) {
                    faceWarpEditor.finishEdit(true);
                }
                break;
            case 3:
                lipEditor.finishEdit(apply);
                break;
            case 5:
                makeupFeatureEditor.commit(apply);
                break;
            case 10:
                faceFeatureEditor.applyOrCancel(apply);
                break;
            default:
                break;
        }
        activeLayer = null;
        setMode(0);
    }

    /** Hands the face points to the tools that place themselves on the face. */
    public void setFaceLandmarks(float[] points) {
        faceWarpEditor.setLandmarks(points);
        makeupFeatureEditor.setLandmarks(points);
        face = points.clone();
        hairOverlay.points = viewPoints(points, HAIR);
        faceFeatureEditor.points = viewPoints(points, PAINT);
        placeCheek(LipEditor.blushOverlay, points, 2, 31);
        placeCheek(LipEditor.blushOverlay2, points, 14, 35);
        browEyeRetoucher.points = viewPoints(points, BROWS);
        BrowEyeRetoucher.basePoints = browEyeRetoucher.points.clone();
        BrowEyeRetoucher.eyeRect = new Rect();
        BrowEyeRetoucher.browRect = new Rect();
        lipEditor.upperPoints = viewPoints(points, UPPER_LIP);
        lipEditor.lowerPoints = viewPoints(points, LOWER_LIP);
        lipEditor.upperMidIndex = 6;
        lipEditor.upperLastIndex = 7;
        lipEditor.upperEndIndex = 11;
        lipEditor.lowerMidIndex = 6;
        lipEditor.lowerLastIndex = 8;
        lipEditor.lowerEndIndex = 11;
    }

    private static final int[] BROWS = {17, 18, 19, 20, 21, 22, 23, 24, 25, 26};
    /** The temples, the forehead between them, the nose's foot and the forehead's top, for the hair. */
    private static final int[] HAIR = {0, 27, 16, 33, 70};
    private static final int[] CHEEKS = {4, 12};
    /** The filter item applied last, which the level slider applies again. */
    private MakeupStudio.MakeupItem filterItem;
    /** The outer eye corners and the mouth's corners, for face paint and cosplay. */
    private static final int[] PAINT = {36, 45, 48, 54};
    /** The face points in photo pixels. */
    private float[] face = new float[140];
    /** The lips as closed outlines: the outer edge from corner to corner, then the inner edge back. */
    private static final int[] UPPER_LIP = {48, 49, 50, 51, 52, 53, 54, 64, 63, 62, 61, 60};
    private static final int[] LOWER_LIP = {48, 59, 58, 57, 56, 55, 54, 64, 65, 66, 67, 60};

    /** The face points of the given indexes, in view coordinates. */
    private float[] viewPoints(float[] face, int[] indexes) {
        float[] out = pick(face, indexes);
        getPhotoMatrix().mapPoints(out);
        return out;
    }

    /**
     * The face points of the given indexes, in photo pixels. Index 70 is the forehead's top, as
     * far above the nose's top (27) as the nose's foot (33) is below it.
     */
    private static float[] pick(float[] face, int[] indexes) {
        float[] out = new float[indexes.length * 2];
        for (int i = 0; i < indexes.length; i++) {
            if (indexes[i] == 70) {
                out[2 * i] = face[54];
                out[2 * i + 1] = 2 * face[55] - face[67];
            } else {
                out[2 * i] = face[2 * indexes[i]];
                out[2 * i + 1] = face[2 * indexes[i] + 1];
            }
        }
        return out;
    }

    /** Puts the blush layer on the cheek between the jaw point and the nose's side, in view coordinates. */
    private void placeCheek(WarpLayer layer, float[] face, int jaw, int nose) {
        float x = (face[2 * jaw] + face[2 * nose]) / 2;
        float y = (face[2 * jaw + 1] + face[2 * nose + 1]) / 2;
        float half = Math.abs(face[2 * nose] - face[2 * jaw]) / 2;
        RectF cheek = new RectF(x - half, y - half * 0.7f, x + half, y + half * 0.7f);
        getPhotoMatrix().mapRect(cheek);
        layer.setRect(cheek.left, cheek.top, cheek.right, cheek.bottom);
    }

    public void showLoading() {
        GeometryUtil.showProgress(context);
    }

    /**
     * A whole look replaces the look before it, so the tools it uses start empty. While it loads
     * no tool takes touches, and its teeth whitening covers the mouth opening fully.
     */
    public void lockControls() {
        lipEditor.reset();
        browEyeRetoucher.reset();
        faceWarpEditor.resetAll();
        lipEditor.glowAlpha = 255;
        setMode(20);
    }

    public void refresh() {
        lipEditor.glowAlpha = 0;
        GeometryUtil.hideProgress();
        invalidate();
    }

    /** Draws every tool's work into the photo's own pixels. */
    public void applyEffects() {
        if (bitmap == null) {
            return;
        }
        Canvas canvas = new Canvas(bitmap);
        Matrix inverse = new Matrix();
        getPhotoMatrix().invert(inverse);
        faceWarpEditor.drawLayersWithMatrix(canvas);
        // The accessories and face paint are drawn as onDraw shows them, with the ones being placed
        // and without their frames.
        MakeupFeatureEditor.mainLayer.selected = MakeupFeatureEditor.secondLayer.selected = FaceFeatureEditor.overlayLayer.selected = false;
        canvas.save();
        canvas.concat(inverse);
        makeupFeatureEditor.drawLayers(canvas);
        faceFeatureEditor.drawLayers(canvas);
        canvas.restore();
        hairOverlay.drawWarped(canvas);
        lipEditor.drawEdited(canvas);
        canvas.save();
        canvas.concat(inverse);
        browEyeRetoucher.drawOverlays(canvas);
        drawFrameCover(canvas);
        canvas.restore();
    }

    private void drawFrameCover(Canvas canvas) {
        if (frameCover != null && !frameCover.isRecycled()) {
            canvas.drawBitmap(frameCover, null, getPhotoRect(), null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || skipDraw) {
            return;
        }
        browEyeRetoucher.drawOverlays(canvas);
        faceWarpEditor.drawLayers(canvas);
        makeupFeatureEditor.drawLayers(canvas);
        faceFeatureEditor.drawLayers(canvas);
        hairOverlay.drawContent(canvas);
        lipEditor.onDraw(canvas);
        if (fineTune && mode == 3) {
            lipEditor.drawControlPoints(canvas);
        }
        brushOverlay.drawOverlay(canvas);
        drawFrameCover(canvas);
        if (particleEffect != null) {
            particleEffect.drawParticles(canvas);
        }
    }

    /** Called as a touch starts: remembers the zoom it starts from. */
    public void saveState() {
        savedMatrix.set(matrix);
    }

    public float measureSpacing(MotionEvent event) {
        if (event.getPointerCount() < 2) {
            return 0f;
        }
        return GeometryUtil.distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
    }

    /** Keeps the zoom between 1 and 4 and the photo inside the view, centred where it is smaller. */
    public void clampMatrix() {
        float scale = getScale();
        if (scale < 1f) {
            matrix.reset();
        } else if (scale > 4f) {
            matrix.postScale(4f / scale, 4f / scale, getWidth() / 2f, getHeight() / 2f);
        }
        RectF rect = getPhotoRect();
        matrix.postTranslate(offset(rect.left, rect.right, getWidth()), offset(rect.top, rect.bottom, getHeight()));
        setImageMatrix(getPhotoMatrix());
    }

    private static float offset(float start, float end, int size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0f;
    }
}
