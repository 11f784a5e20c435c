/*
 * Edits and renders lip color, an outline glow, two blush overlays and teeth whitening over a
 * photo held by an EditorEngine. Lip contours are kept as interleaved x,y float arrays, and their
 * coordinate space changes. beginEdit maps them into screen space with the photo matrix.
 * drawEdited and whitenTeeth map them back into bitmap space with the inverse matrix, then forward
 * again. onTouchDown selects a contour point, drawControlPoints shows the pending drag, and
 * moveSelected commits it; in blush mode (editMode 3) touches go to the two overlays instead.
 * finishEdit either pushes the edited bitmap to native code or restores earlier values, and the
 * static paints, colors and overlays are shared by every instance.
 */
package app.lipstick;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.pelnovia.easycam.photoeditor.Splash.MyApplication;
import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;
import com.yubitu.android.YouFace.NativeFunc;

import imaging.BitmapFilters;
import imaging.BitmapLoader;
import imaging.GeometryUtil;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class LipEditor {

    /**
     * Touch radius in bitmap space; the constructor sets it to 3dp, and beginEdit scales it by the
     * photo matrix and clamps it into pointRadius.
     */
    public static float baseTouchRadius = 10.0F;
    /**
     * Static, so each constructor call replaces it and the editor built last is the one all
     * instances use.
     */
    public static EditorEngine editor;
    /**
     * Lip fill alpha on the 0..255 scale, derived by setOpacity from a 0..100 percentage and
     * capped at 85 there.
     */
    public static int alphaValue;
    /**
     * Lip color as an ARGB int; 0 makes onDraw and drawEdited skip the lip fill entirely.
     */
    public static int lipColor;
    public static int blushStyle = -1;
    public static Paint lipPaint;

    /**
     * blushOverlay receives the mirrored texture and gets first claim on touches; blushOverlay2
     * receives the plain texture.
     */
    public static WarpLayer blushOverlay = new WarpLayer();
    public static WarpLayer blushOverlay2 = new WarpLayer();

    /**
     * Indices of corner and middle points inside upperPoints and lowerPoints; each upper index is
     * paired with the lower index of the same role, which moveSelected relies on to keep the two
     * contours joined.
     */
    public int upperStartIndex;
    public int upperMidIndex;
    public int lowerStartIndex;
    public int lowerMidIndex;
    public int upperEndIndex;
    public int upperLastIndex;
    public int lowerEndIndex;
    public int lowerLastIndex;

    /**
     * Pending drag offset of the selected point in screen pixels; drawControlPoints shows it and
     * moveSelected adds it to the point.
     */
    public float dragX;
    public float dragY;
    public float reservedValue = 0.0F;
    public WarpLayer savedBlush = new WarpLayer();
    public WarpLayer savedBlush2 = new WarpLayer();
    /**
     * Read by finishEdit on cancel with a layout that depends on editMode: blush style and alpha,
     * or color index, color and alpha, or glow alpha.
     */
    public int[] savedValues = new int[4];
    public boolean editing = false;
    /**
     * -1 means no point is selected; 0 means the upper lip and 1 the lower lip.
     */
    public int selectedLip = -1;
    public int selectedPoint = -1;
    public PointF touchPoint = new PointF();
    /**
     * finishEdit treats 3 as blush editing and 1 as lip color editing; on cancel, any other value
     * restores the glow alpha.
     */
    public int state = 0;
    public int editMode = -1;

    /**
     * Points stored as x0,y0,x1,y1,...; mapPoints transforms them in place, so the space they are
     * in depends on which step last ran.
     */
    public float[] upperPoints = null;
    public float[] lowerPoints = null;
    /**
     * Outline glow alpha; 0 skips the glow in onDraw, and whitenTeeth draws its mask with this
     * same alpha through glowPaint.
     */
    public int glowAlpha = 0;
    public int blushAlpha = 1;
    public int colorIndex = -1;
    public Bitmap maskBitmap = null;
    public Path path = new Path();
    /**
     * Ring color for corner and middle control points; the constructor replaces this default.
     */
    public int highlightColor = -16776961;
    /**
     * Lip edge blur in bitmap pixels; it is scaled by the photo matrix whenever the lips are drawn
     * in screen space.
     */
    public float blurRadius = 4.5F;
    /**
     * Screen radius of the control point rings; onTouchDown accepts touches up to 10 pixels beyond
     * it.
     */
    public float pointRadius = 5.0F;
    public Matrix editMatrix = null;
    public float minPointRadius;
    public float maxPointRadius;
    public Paint glowPaint;
    public Paint strokePaint;
    public Paint bitmapPaint;
    public Paint fillPaint;

    /**
     * Builds the shared paints and overlays. blushAlpha is still 1 here, so both overlays start
     * almost fully transparent until applyBlush sets an opacity.
     */
    public LipEditor(EditorEngine ec) {
        editor = ec;
        state = 0;

        alphaValue = 50;

        highlightColor = Color.parseColor("#fccc87");

        minPointRadius = GeometryUtil.dpToPx(3.0F);
        maxPointRadius = GeometryUtil.dpToPx(10.0F);

        baseTouchRadius = GeometryUtil.dpToPx(3.0F);

        blushOverlay.setOptions(false, true, true);
        blushOverlay.setControls(true, true, true);
        blushOverlay.setAlpha(blushAlpha);

        blushOverlay2.setOptions(false, true, true);
        blushOverlay2.setControls(true, true, true);
        blushOverlay2.setAlpha(blushAlpha);

        // lipPaint is static, so constructing another editor replaces the paint every instance
        // draws with.
        lipPaint = new Paint();
        lipPaint.setDither(true);
        lipPaint.setAntiAlias(true);
        lipPaint.setAlpha(alphaValue);

        glowPaint = new Paint();
        glowPaint.setAntiAlias(true);
        glowPaint.setColor(Color.WHITE);
        // Softens the outline edge by a 3.5 pixel normal blur.
        glowPaint.setMaskFilter(new BlurMaskFilter(3.5f, BlurMaskFilter.Blur.NORMAL));

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        // Starts fully transparent; drawControlPoints sets white or the highlight color for each
        // ring before drawing it.
        strokePaint.setColor(0x00000000);
        strokePaint.setStyle(Paint.Style.STROKE);

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setDither(true);
        bitmapPaint.setFilterBitmap(true);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Hit-tests a touch against the control points and keeps the first one within pointRadius +
     * 10. The upper lip is searched before the lower, so where points overlap the upper one is
     * selected. For example, with pointRadius 5, a touch 14 pixels from a point selects it and one
     * 15 pixels away does not.
     */
    public void onTouchDown(float x, float y) {
        try {
            selectedPoint = -1;
            selectedLip = -1;
            // Any drag not yet committed by moveSelected is discarded here.
            dragY = 0;
            dragX = 0;

            if (this.editing) {
                if (this.editMode == 3) {
                    blushOverlay.onTouchDown(x, y);
                    // the second blush layer gets the touch only if the first one was not hit
                    if (!blushOverlay.isActive() && !blushOverlay.hasSelection()) {
                        blushOverlay2.onTouchDown(x, y);
                    }
                    return;
                }

                // Each point takes two array slots, so an array of 20 floats gives 10 points.
                int pntCount = this.upperPoints.length / 2;
                for (int pntInd = 0; pntInd < pntCount; ++pntInd) {
                    if (GeometryUtil.distance(x, y, this.upperPoints[(pntInd * 2 + 0)],
                            this.upperPoints[(pntInd * 2 + 1)]) < pointRadius + 10.0F) {
                        this.selectedLip = 0;
                        this.selectedPoint = pntInd;
                        return;
                    }
                }

                int pntCount2 = this.lowerPoints.length / 2;
                for (int pntInd2 = 0; pntInd2 < pntCount2; ++pntInd2) {
                    if (GeometryUtil.distance(x, y, this.lowerPoints[(pntInd2 * 2 + 0)],
                            this.lowerPoints[(pntInd2 * 2 + 1)]) < pointRadius + 10.0F) {
                        this.selectedLip = 1;
                        this.selectedPoint = pntInd2;
                        return;
                    }
                }
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    /**
     * Paint.setColor also replaces the alpha with the color's own alpha, so alphaValue is applied
     * again afterwards.
     */
    public void setLipColor(int paramInt) {
        lipColor = paramInt;
        lipPaint.setColor(paramInt);
        lipPaint.setAlpha(alphaValue);
    }

    /**
     * colorPos indexes MakeupUtils.redColors. An index outside that array throws inside the try
     * after colorIndex is already set, and color and opacity keep their old values.
     */
    public void setLipstick(int colorPos, int opacityPer) {
        try {
            this.colorIndex = colorPos;

            setLipColor(MakeupUtils.redColors[colorPos]);
            setOpacity(opacityPer);
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    /**
     * Picks one of four blush textures by blushType, with any unrecognised type giving blush_1,
     * then tints it and installs it on both overlays. blushColor1 goes through Color.parseColor,
     * so a string it rejects throws before either overlay changes.
     */
    public void applyBlush(int blushStyle1, int blushOpacityPer1, String blushColor1, String blushType) {
        try {
            Bitmap blushOverlayBitmap;

            if (blushType.equals("xyz1")) {
                blushOverlayBitmap = BitmapLoader.loadAsset(MyApplication.context,
                        "blushess/blush_2.png");
            } else if (blushType.equals("xyz2")) {
                blushOverlayBitmap = BitmapLoader.loadAsset(MyApplication.context,
                        "blushess/blush_3.png");
            } else if (blushType.equals("xyz3")) {
                blushOverlayBitmap = BitmapLoader.loadAsset(MyApplication.context,
                        "blushess/blush_5.png");
            } else {
                blushOverlayBitmap = BitmapLoader.loadAsset(MyApplication.context,
                        "blushess/blush_1.png");
            }

            // tint the blush texture with the chosen color
            Drawable blushDrawable = new BitmapDrawable(MyApplication.context.getResources(), blushOverlayBitmap);
            // SRC_IN keeps the texture's alpha shape and replaces its color. Both layers take the
            // same 200x200 tinted bitmap: the first gets a mirrored copy, the second the plain
            // one.
            blushDrawable.setColorFilter(Color.parseColor(blushColor1), PorterDuff.Mode.SRC_IN);
            Bitmap blushBitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
            Canvas blushBitmapCanvas = new Canvas(blushBitmap);
            blushDrawable.setBounds(0, 0, 200, 200);
            blushDrawable.draw(blushBitmapCanvas);

            blushOverlay2.setBitmap(blushBitmap, false);
            blushOverlay.setBitmap(BitmapFilters.flip(blushBitmap, 1), false);

            blushStyle = blushStyle1;

            // Converts a percentage to 0..255, for example 40 gives 40 / 100 * 255 = 102. Zero or
            // a negative value keeps the previous blushAlpha.
            if (blushOpacityPer1 > 0) {
                blushAlpha = (int) (blushOpacityPer1 / 100.0F * 255.0F);
                blushOverlay.setAlpha(blushAlpha);
                blushOverlay2.setAlpha(blushAlpha);
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    /**
     * Draws in this order: lip fill, outline glow, blush layers, and then, while editing outside
     * blush mode, the control points with the outline on top. All points are taken to be in screen
     * space already.
     */
    public void onDraw(Canvas canvas) {
        try {
            if (lipColor != 0) {
                drawLipPath(canvas, this.upperPoints, true, 0, 0);
                drawLipPath(canvas, this.lowerPoints, false, 0, 0);
            }

            if (glowAlpha != 0) {
                drawLipOutline(canvas, glowPaint, 0, 0);
            }

            // Only the first layer's emptiness is tested; whenever it is drawn, the second layer
            // is drawn with it.
            if (!blushOverlay.isEmpty()) {
                blushOverlay.draw(canvas);
                blushOverlay2.draw(canvas);
            }

            if (editMode != 3 && editing) {
                drawControlPoints(canvas);
                boolean viewMode = MakeupStudio.enabled;
                drawLipOutline(canvas, glowPaint, 0, 0);
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    /**
     * Traces the outer lip outline through seven points: the upper end point, upperLastIndex+3
     * down to +0, then lowerLastIndex+1 and +2, closing back at the start. The offsets are
     * subtracted so the shape can land in a smaller canvas, such as the mask in whitenTeeth. An
     * index past the end of an array throws, and the catch draws nothing.
     */
    public void drawLipOutline(Canvas canvas, Paint canvasPaint, int xOffset, int yOffset) {
        try {
            Paint canvasPaint2 = new Paint();
            canvasPaint2.setAntiAlias(true);
            canvasPaint2.setColor(Color.WHITE);
            canvasPaint2.setMaskFilter(new BlurMaskFilter(3.5f, BlurMaskFilter.Blur.NORMAL));

            PointF uUpperStart = new PointF(upperPoints[(upperEndIndex + 0) * 2] - xOffset,
                    upperPoints[(upperEndIndex + 0) * 2 + 1] - yOffset);
            PointF uUpperMid = new PointF(upperPoints[(upperLastIndex + 3) * 2] - xOffset,
                    upperPoints[(upperLastIndex + 3) * 2 + 1] - yOffset);
            PointF uUpperEnd = new PointF(upperPoints[(upperLastIndex + 2) * 2] - xOffset,
                    upperPoints[(upperLastIndex + 2) * 2 + 1] - yOffset);

            PointF uUpperLast1 = new PointF(upperPoints[(upperLastIndex + 1) * 2] - xOffset,
                    upperPoints[(upperLastIndex + 1) * 2 + 1] - yOffset);
            PointF uUpperLast0 = new PointF(upperPoints[(upperLastIndex + 0) * 2] - xOffset,
                    upperPoints[(upperLastIndex + 0) * 2 + 1] - yOffset);

            PointF uLowerLast1 = new PointF(lowerPoints[(lowerLastIndex + 1) * 2] - xOffset,
                    lowerPoints[(lowerLastIndex + 1) * 2 + 1] - yOffset);
            PointF uLowerLast2 = new PointF(lowerPoints[(lowerLastIndex + 2) * 2] - xOffset,
                    lowerPoints[(lowerLastIndex + 2) * 2 + 1] - yOffset);

            // Upper arcs take the smaller y as their control height, which bends them toward the
            // top of the screen; lower arcs take the larger y. For example, from (0,20) to (40,10)
            // the first cubic's middle control point is (20,10).
            this.path.reset();
            this.path.moveTo(uUpperStart.x, uUpperStart.y);
            this.path.cubicTo(uUpperStart.x, uUpperStart.y, (uUpperStart.x + uUpperMid.x) / 2, Math.min(uUpperStart.y, uUpperMid.y), uUpperMid.x, uUpperMid.y);
            this.path.quadTo(uUpperMid.x, uUpperMid.y, (uUpperMid.x + uUpperEnd.x) / 2, (uUpperMid.y + uUpperEnd.y) / 2);
            this.path.quadTo(uUpperEnd.x, uUpperEnd.y, (uUpperEnd.x + uUpperLast1.x) / 2, (uUpperEnd.y + uUpperLast1.y) / 2);
            this.path.cubicTo(uUpperLast1.x, uUpperLast1.y, (uUpperLast1.x + uUpperLast0.x) / 2, Math.min(uUpperLast1.y, uUpperLast0.y), uUpperLast0.x, uUpperLast0.y);
            this.path.lineTo(uUpperLast0.x, uUpperLast0.y);
            this.path.cubicTo(uUpperLast0.x, uUpperLast0.y, (uUpperLast0.x + uLowerLast1.x) / 2, Math.max(uUpperLast0.y, uLowerLast1.y), uLowerLast1.x, uLowerLast1.y);
            this.path.quadTo(uLowerLast1.x, uLowerLast1.y, (uLowerLast1.x + uLowerLast2.x) / 2, (uLowerLast1.y + uLowerLast2.y) / 2);
            this.path.cubicTo(uLowerLast2.x, uLowerLast2.y, (uUpperStart.x + uLowerLast2.x) / 2, Math.max(uUpperStart.y, uLowerLast2.y), uUpperStart.x, uUpperStart.y);
            this.path.lineTo(uUpperStart.x, uUpperStart.y);

            // Every caller in this class passes glowPaint, so the outline opacity follows
            // glowAlpha.
            glowPaint.setAlpha(glowAlpha);
            canvas.drawPath(this.path, canvasPaint);
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    /**
     * Fills the closed shape of one lip. Each point acts as a quadratic control point, and each
     * segment ends halfway to the next point; for example, (0,0) followed by (10,4) gives
     * quadTo(0,0,5,2). After the last point the curve wraps back to the first.
     */
    public void drawLipPath(Canvas canvas, float[] pntArr, boolean upperLip, int xOffset, int yOffset) {
        try {
            Path tmpPath = this.path;
            tmpPath.reset();

            PointF uUpperStart = new PointF(pntArr[0] - xOffset,
                    pntArr[1] - yOffset);

            tmpPath.moveTo(uUpperStart.x, uUpperStart.y);

            int pntArrLen = pntArr.length / 2;
            for (int i = 1; i <= pntArrLen; ++i) {
                int i_1 = (i - 1);
                PointF uUpperLast2 = new PointF(pntArr[i_1 * 2 + 0] - xOffset,
                        pntArr[i_1 * 2 + 1] - yOffset);
                PointF uUpperNext = i == pntArrLen ? uUpperStart :
                        new PointF(pntArr[i * 2] - xOffset, pntArr[i * 2 + 1] - yOffset);

                // Segments that move right are smoothed, and at the middle index the curve jumps
                // straight to the next point. Segments that move left or keep the same x use a
                // cubic at the corner indices and a midpoint quadratic elsewhere.
                if (upperLip) {
                    if (uUpperNext.x > uUpperLast2.x) {
                        tmpPath.quadTo(uUpperLast2.x, uUpperLast2.y,
                                (uUpperNext.x + uUpperLast2.x) / 2, (uUpperNext.y + uUpperLast2.y) / 2);
                        if (i == upperMidIndex) {
                            tmpPath.lineTo(uUpperNext.x, uUpperNext.y);
                        }
                    } else {
                        if (i_1 == upperLastIndex || i == upperEndIndex) {
                            // The control height is the smaller y, so the corner arc bows toward
                            // the top of the screen.
                            tmpPath.cubicTo(uUpperLast2.x, uUpperLast2.y,
                                    (uUpperNext.x + uUpperLast2.x) / 2, Math.min(uUpperNext.y, uUpperLast2.y),
                                    uUpperNext.x, uUpperNext.y);
                        } else {
                            tmpPath.quadTo(uUpperLast2.x, uUpperLast2.y,
                                    (uUpperNext.x + uUpperLast2.x) / 2, (uUpperNext.y + uUpperLast2.y) / 2);
                        }
                    }
                }
                else{
                    // lower lip
                    if (uUpperNext.x > uUpperLast2.x) {
                        tmpPath.quadTo(uUpperLast2.x, uUpperLast2.y,
                                (uUpperNext.x + uUpperLast2.x) / 2, (uUpperNext.y + uUpperLast2.y) / 2);
                        if (i == lowerMidIndex) {
                            tmpPath.lineTo(uUpperNext.x, uUpperNext.y);
                        }
                    } else {
                        if (i_1 == lowerLastIndex || i == lowerEndIndex) {
                            // The control height is the larger y, so the lower corner arc bows
                            // toward the bottom.
                            tmpPath.cubicTo(uUpperLast2.x, uUpperLast2.y,
                                    (uUpperNext.x + uUpperLast2.x) / 2, Math.max(uUpperNext.y, uUpperLast2.y),
                                    uUpperNext.x, uUpperNext.y);
                        } else {
                            tmpPath.quadTo(uUpperLast2.x, uUpperLast2.y,
                                    (uUpperNext.x + uUpperLast2.x) / 2, (uUpperNext.y + uUpperLast2.y) / 2);
                        }
                    }
                }
            }

            tmpPath.lineTo(uUpperStart.x, uUpperStart.y);

            // The color, alpha and blur of lipPaint come from setLipColor, setOpacity and
            // whichever edit step last set the mask filter.
            canvas.drawPath(tmpPath, lipPaint);

            final boolean viewMode = MakeupStudio.enabled;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores the makeup defaults. Contour points, saved values and lipPaint's own color are left
     * untouched; the lip fill stops because lipColor becomes 0.
     */
    public void reset()
    {
        alphaValue = 50;
        lipColor = 0;
        glowAlpha = 0;
        colorIndex = -1;

        blushAlpha = 1;
        blushOverlay.clear();
        blushOverlay.setAlpha(blushAlpha);
        blushOverlay2.clear();
        blushOverlay2.setAlpha(blushAlpha);
    }

    /**
     * Maps 0..100 percent to alpha 0..85: 100 gives 85, and 50 gives 42.5, truncated to 42.
     */
    public void setOpacity(int opacityPer) {
        alphaValue = (int) (opacityPer / 100.0F * 85.0F);
        lipPaint.setColor(lipColor);
        lipPaint.setAlpha(alphaValue);
    }

    /**
     * Draws the final lips and blush into a canvas in bitmap coordinates by running the
     * screen-space points through the inverse photo matrix for the duration of the draw.
     */
    public void drawEdited(Canvas canvas)
    {
        try
        {
            Matrix localMatrix = new Matrix();
            // invert fills localMatrix with the inverse of the photo matrix, which maps screen
            // points back into bitmap pixels.
            editor.getPhotoMatrix().invert(localMatrix);

            localMatrix.mapPoints(this.upperPoints);
            localMatrix.mapPoints(this.lowerPoints);
            // In bitmap space the blur radius is used unscaled.
            lipPaint.setMaskFilter(new BlurMaskFilter(this.blurRadius, BlurMaskFilter.Blur.NORMAL));
            if (lipColor != 0) {
                drawLipPath(canvas, this.upperPoints, true, 0, 0);
                drawLipPath(canvas, this.lowerPoints, false, 0, 0);
            }

            if(!blushOverlay.isEmpty()) {
                blushOverlay.drawMapped(canvas, localMatrix);
                blushOverlay2.drawMapped(canvas, localMatrix);
            }

            // The screen-space blur and points are restored after drawing because the same arrays
            // feed touch handling and onDraw.
            lipPaint.setMaskFilter(new BlurMaskFilter(editor.getPhotoMatrix().mapRadius(this.blurRadius), BlurMaskFilter.Blur.NORMAL));
            editor.getPhotoMatrix().mapPoints(this.upperPoints);
            editor.getPhotoMatrix().mapPoints(this.lowerPoints);
        }
        catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    /**
     * Ends an edit session. Apply copies editor.bitmap into native slot 2 and drops the saved
     * blush layers; if that throws, the method returns with editing still true. Cancel restores
     * the values that editMode selects from savedValues.
     */
    public void finishEdit(boolean apply) {
        if (apply) {
            try {
                MakeupUtils.copyBitmapToNative(editor.bitmap, 2);
                savedBlush.clear();
                savedBlush2.clear();
            } catch (Exception localException) {
                localException.printStackTrace();
                return;
            }
        }
        else {
            if(editMode == 3){
                blushOverlay.copyFrom(savedBlush);
                blushOverlay2.copyFrom(savedBlush2);
                blushStyle = savedValues[0];
                blushAlpha = savedValues[1];
            }
            else if(editMode == 1)
            {
                colorIndex = savedValues[0];
                lipColor = savedValues[1];
                alphaValue = savedValues[2];
                // Reapplies the restored color, and with it the restored alphaValue, to lipPaint.
                setLipColor(lipColor);
            }
            else{
                glowAlpha = savedValues[0];
                glowPaint.setAlpha(glowAlpha);
            }
        }

        // Runs after either path, so the overlays stop taking touches and no edit mode remains.
        blushOverlay.active = false;
        blushOverlay2.active = false;
        editing = false;
        editMode = -1;
    }

    /**
     * Starts an edit by mapping bitmap-space points into screen space with a snapshot of the photo
     * matrix; editing itself is left false. Each call maps the points again, so it needs them in
     * bitmap space beforehand.
     */
    public void beginEdit() {
        try {
            editing = false;
            state = 0;
            this.editMatrix = new Matrix(editor.getPhotoMatrix());

            lipPaint.setMaskFilter(new BlurMaskFilter(this.editMatrix.mapRadius(blurRadius), BlurMaskFilter.Blur.NORMAL));

            // At a zoom of 2, 3dp maps to 6dp, which lies inside [3dp, 10dp]; at a zoom of 5 it
            // maps to 15dp and is clamped to 10dp.
            this.pointRadius = GeometryUtil.clamp(this.editMatrix.mapRadius(baseTouchRadius), minPointRadius, maxPointRadius);

            blushOverlay.clear();
            blushOverlay2.clear();

            this.editMatrix.mapPoints(this.upperPoints);
            this.editMatrix.mapPoints(this.lowerPoints);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws a white dot and a ring for each control point, offsets the selected point by the
     * pending drag, and shows a magnifier there.
     */
    public void drawControlPoints(Canvas paramCanvas) {
        try {
            int j = this.upperPoints.length / 2;
            for (int i = 0; i < j; i++) {
                float f1;
                float f2;
                if((this.selectedLip == 0) && (this.selectedPoint == i)) {
                    f1 = this.dragX + this.upperPoints[(i * 2 + 0)];
                    f2 = this.upperPoints[(i * 2 + 1)] + this.dragY;
                    MakeupUtils.drawMagnifier(editor, paramCanvas, f1, f2);
                }
                else {
                    f1 = this.upperPoints[(i * 2 + 0)];
                    f2 = this.upperPoints[(i * 2 + 1)];
                }

                // Corner and middle points get the highlight ring; all other points get a white
                // ring.
                if ((i != this.upperStartIndex) && (i != this.upperMidIndex) && (i != this.upperEndIndex) && (i != this.upperLastIndex)) {
                    strokePaint.setColor(Color.WHITE);
                } else {
                    strokePaint.setColor(highlightColor);
                }
                paramCanvas.drawCircle(f1, f2, 3.0F, this.fillPaint);
                paramCanvas.drawCircle(f1, f2, pointRadius, strokePaint);
            }

            // Rings on lower-lip points are always white, including the selected one.
            strokePaint.setColor(Color.WHITE);
            int k = this.lowerPoints.length / 2;
            for (int m = 0; m < k; m++) {
                if ((this.selectedLip == 1) && (this.selectedPoint == m)) {
                    float f3 = this.lowerPoints[(m * 2 + 0)] + this.dragX;
                    float f4 = this.lowerPoints[(m * 2 + 1)] + this.dragY;
                    paramCanvas.drawCircle(f3, f4, 3.0F, this.fillPaint);
                    paramCanvas.drawCircle(f3, f4, pointRadius, strokePaint);
                    MakeupUtils.drawMagnifier(editor, paramCanvas, f3, f4);
                } else if ((m != this.lowerStartIndex) && (m != this.lowerMidIndex) && (m != this.lowerEndIndex) && (m != this.lowerLastIndex)) {
                    // points shared with the upper lip are drawn by the upper loop
                    float f3 = this.lowerPoints[(m * 2 + 0)];
                    float f4 = this.lowerPoints[(m * 2 + 1)];
                    paramCanvas.drawCircle(f3, f4, 3.0F, this.fillPaint);
                    paramCanvas.drawCircle(f3, f4, pointRadius, strokePaint);
                }
            }

            strokePaint.setColor(Color.WHITE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the integer bounding box of every point of both lips, grown by paramInt on each
     * side, or null if an array is missing. With x from 10.7 to 50.2, y from 5 to 30 and paramInt
     * 2, the result is (8, 3, 52, 32), because each cast truncates before the padding is applied.
     */
    public Rect getTouchBounds(int paramInt) {
        try {
            int i = upperPoints.length / 2;
            int j = lowerPoints.length / 2 + i;
            float minX = 0;
            float minY = 0;
            float maxX = 0;
            float maxY = 0;

            for (int k = 0; k < j; k++) {
                float f5;
                float f6;
                if(k<i) {
                    f5 = upperPoints[(k * 2 + 0)];
                    f6 = upperPoints[(k * 2 + 1)];
                }
                else {
                    f5 = lowerPoints[(k - i) * 2 + 0];
                    f6 = lowerPoints[(k - i) * 2 + 1];
                }

                // The first point seeds both minimum and maximum. With both arrays empty the box
                // stays at the origin, giving (-p, -p, p, p).
                if (k == 0) {
                    minX = f5;
                    maxX = minX;
                    minY = f6;
                    maxY = minY;
                } else {
                    minX = Math.min(minX, f5);
                    maxX = Math.max(maxX, f5);
                    minY = Math.min(minY, f6);
                    maxY = Math.max(maxY, f6);
                }
            }
            return new Rect((int)minX - paramInt, (int)minY - paramInt, (int)maxX + paramInt, (int)maxY + paramInt);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Whitens teeth inside the lip outline. It draws an 8-bit mask of the outline in bitmap space,
     * cropped to the lips' bounding box, passes the mask and the box to native code, and copies
     * the result back into editor.bitmap.
     */
    public void whitenTeeth(int alpha100) {
        try {
            Matrix mtx = new Matrix();
            editor.getPhotoMatrix().invert(mtx);
            mtx.mapPoints(this.upperPoints);
            mtx.mapPoints(this.lowerPoints);

            Rect bound = getTouchBounds(0);
            int w = bound.width();
            int h = bound.height();

            // The scratch mask is reused and reallocated only when the box size changes. A zero
            // width or height makes createBitmap throw, which the catch below handles.
            Bitmap tempBitmap = MakeupUtils.scratchBitmap;
            if (tempBitmap == null) {
                MakeupUtils.scratchBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ALPHA_8);
            }
            else if(tempBitmap.getWidth() != w || MakeupUtils.scratchBitmap.getHeight() != h) {
                MakeupUtils.scratchBitmap.recycle();
                MakeupUtils.scratchBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ALPHA_8);
            }
            maskBitmap = MakeupUtils.scratchBitmap;

            Canvas localCanvas2 = new Canvas(maskBitmap);
            // Clears any earlier mask, since the reused bitmap keeps its old pixels.
            maskBitmap.eraseColor(0);

            // The box's top-left corner becomes the mask origin, and the mask alpha equals
            // glowAlpha.
            drawLipOutline(localCanvas2, glowPaint, bound.left, bound.top);

            // Points return to screen space before the native call so later touches see them
            // unchanged.
            editor.getPhotoMatrix().mapPoints(this.upperPoints);
            editor.getPhotoMatrix().mapPoints(this.lowerPoints);

            // ALPHA_8 stores one byte per pixel, so the array holds the mask row by row. The casts
            // bind rewind and clear to Buffer's own methods.
            ByteBuffer byteBuffer = ByteBuffer.allocate(maskBitmap.getByteCount());
            ((Buffer) byteBuffer).rewind();
            maskBitmap.copyPixelsToBuffer(byteBuffer);
            NativeFunc.procTeethWhiten(new int[]{bound.left, bound.top, bound.right, bound.bottom}, byteBuffer.array(), alpha100);
            ((Buffer) byteBuffer).clear();
            System.gc();
            // Copies the native result from slot 2 back into the displayed bitmap.
            MakeupUtils.copyNativeToBitmap(editor.bitmap, 2);
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    /**
     * Adds the pending drag to the selected point and then clears the selection. In blush mode it
     * ends the gesture on both overlays instead.
     */
    public void moveSelected()
    {
        try {
            if (editMode == 3) {
                blushOverlay.onTouchUp();
                blushOverlay2.onTouchUp();
                return;
            }
            int i = this.upperPoints.length / 2;
            int j = this.lowerPoints.length / 2;
            if (selectedLip == 0)
            {
                for (int k = 0; k < i; k++)
                {
                    if (this.selectedPoint != k) {
                        continue;
                    }
                    // Only the index that matches selectedPoint reaches this line; the other
                    // indices skip ahead at the continue.
                    this.upperPoints[(k * 2 + 0)] += this.dragX;
                    this.upperPoints[(k * 2 + 1)] += this.dragY;
                    // points shared with the lower lip move together
                    if (k == this.upperStartIndex)
                    {
                        this.lowerPoints[(this.lowerStartIndex * 2 + 0)] += this.dragX;
                        this.lowerPoints[(this.lowerStartIndex * 2 + 1)] += this.dragY;
                    }
                    else if (k == this.upperMidIndex)
                    {
                        this.lowerPoints[(this.lowerMidIndex * 2 + 0)] += this.dragX;
                        this.lowerPoints[(this.lowerMidIndex * 2 + 1)] += this.dragY;
                    }
                    else if (k == this.upperEndIndex)
                    {
                        this.lowerPoints[(this.lowerEndIndex * 2 + 0)] += this.dragX;
                        this.lowerPoints[(this.lowerEndIndex * 2 + 1)] += this.dragY;
                    }
                    else if (k == this.upperLastIndex)
                    {
                        this.lowerPoints[(this.lowerLastIndex * 2 + 0)] += this.dragX;
                        this.lowerPoints[(this.lowerLastIndex * 2 + 1)] += this.dragY;
                    }
                }
            }
            else if (selectedLip == 1) {
                // A lower-lip selection moves only that lower point; the paired upper point keeps
                // its position.
                for (int k = 0; k < j; k++)
                {
                    if (this.selectedPoint == k) {
                        this.lowerPoints[(k * 2 + 0)] += this.dragX;
                        this.lowerPoints[(k * 2 + 1)] += this.dragY;
                        break;
                    }
                }
            }
            // Clearing the selection and drag here stops a later onDraw from applying the same
            // offset on top of the committed point.
            this.selectedPoint = -1;
            this.selectedLip = -1;
            this.dragY = 0;
            this.dragX = 0;
        }
        catch (Exception localException) {
            localException.printStackTrace();
        }
    }
}
