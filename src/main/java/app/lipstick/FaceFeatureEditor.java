/*
 * Keeps four persistent warp layers and one shared overlay layer over a photo shown by an
 * EditorEngine, and moves them between the engine's stage coordinates and bitmap coordinates
 * through its photo matrix. startEdit snapshots the matrix and clears the layers. applyBitmap fits
 * a layer to a pair of user points. applyOrCancel either copies the overlay into the active tool's
 * layer or restores that tool's saved index. drawLayers paints the layers on screen, while
 * drawTransformed draws them back through the inverse matrix. The static fields are shared by
 * every instance, and each constructor call replaces photoView and reconfigures the shared
 * overlay.
 */
package app.lipstick;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

import assets.AppUtils;
import imaging.GeometryUtil;

public class FaceFeatureEditor {

	/**
	 * activeTool is -1 when no tool is active; values 1-4 select layerOne through layerFour in
	 * drawLayers and applyOrCancel.
	 */
	public static EditorEngine photoView;
	public static int activeTool = -1;
	public static WarpLayer overlayLayer = new WarpLayer();
	public static int[] savedIndices = new int[5];

	public int mode;
	public PointF lastTouch;
	/**
	 * Eight floats (four x,y pairs). applyBitmap and startEdit transform this array in place, so
	 * it must be assigned before either runs.
	 */
	public float[] points = null; // 4 points
	public boolean locked = false;
	public Matrix savedMatrix;

	public WarpLayer layerOne = new WarpLayer();
	public WarpLayer layerTwo = new WarpLayer();
	public WarpLayer layerThree = new WarpLayer();
	public WarpLayer layerFour = new WarpLayer();

	/**
	 * Alpha for layerOne..layerFour in that order; reset fills only the first four of the five
	 * entries, so the last stays 0.
	 */
	public int[] layerOpacities = new int[5];

	public int savedValue = -1;
	public boolean applied = false;

	public int pendingTool = -1;

	public FaceFeatureEditor(EditorEngine ee)
	{
		photoView = ee;
		lastTouch = new PointF();
		mode = 0;

		overlayLayer.setOptions(false, true, true);
		overlayLayer.setControls(true, false, true);

		reset();
	}

	/**
	 * Scales and places layer so that a fixed reference segment in bitmap space lands on a pair of
	 * user points. The points go to bitmap space, the scale is their horizontal span divided by
	 * the segment length, the bitmap's box is scaled around the first point, and the box and
	 * points go back to stage space. Index 2 uses the second pair (elements 4-7); indices 1, 4 and
	 * any other value use the first pair, each with its own segment.
	 */
	public void applyBitmap(Bitmap bmp, int index, WarpLayer layer)
	{
		try
		{
			float left,top,right,bottom;
			float angle;

			int bw = bmp.getWidth();
			int bh = bmp.getHeight();

			// Transform from stage coordinate to bitmap coordinate
			Matrix iphotoMat = new Matrix();
			photoView.getPhotoMatrix().invert(iphotoMat);
			// Mapped in place and mapped back only at the end of the try, so an exception in
			// between leaves points in bitmap coordinates.
			iphotoMat.mapPoints(points);

			float[] p;

			if (index == 2)
			{
                p = new float[]{40, 55, 214, 55};

                float tphScale = (points[6] - points[4]) / GeometryUtil.distance(p[0], p[1], p[2], p[3]);

                left = points[4] - p[0] * tphScale;
				top = points[5] - p[1] * tphScale;
				right = AppUtils.scaleOffset(bw, p[2], tphScale, points[6]);
				bottom = (bh - p[3]) * tphScale + points[7];
				angle = GeometryUtil.angle(points[4], points[5], points[6], points[7]);
			}
			else if (index == 1)
			{
                p = new float[]{132, 198, 265, 198};

                // Only the x difference is used, not the point distance. Example: points[0]=100,
                // points[2]=366 and segment length 133 give scale 2, so left = 100 - 132*2 = -164
                // and top = points[1] - 396.
                float tphScale = (points[2] - points[0]) / GeometryUtil.distance(p[0], p[1], p[2], p[3]);

                left = points[0] - p[0] * tphScale;
				top = points[1] - p[1] * tphScale;
				right = AppUtils.scaleOffset(bw, p[2], tphScale, points[2]);
				bottom = (bh - p[3]) * tphScale + points[3];
				angle = GeometryUtil.angle(points[0], points[1], points[2], points[3]);
			}
			else if (index == 4)
			{
                p = new float[]{102, 132, 245, 130};

                float tphScale = (points[2] - points[0]) / GeometryUtil.distance(p[0], p[1], p[2], p[3]);

                left = points[0] - p[0] * tphScale;
				top = points[1] - p[1] * tphScale;
				right = AppUtils.scaleOffset(bw, p[2], tphScale, points[2]);
				bottom = (bh - p[3]) * tphScale + points[3];
				angle = GeometryUtil.angle(points[0], points[1], points[2], points[3]);

			}
			else
			{
				p = new float[]{140, 248, 377, 251};

                float tphScale = (points[2] - points[0]) / GeometryUtil.distance(p[0], p[1], p[2], p[3]);

                left = points[0] - p[0] * tphScale;
				top = points[1] - p[1] * tphScale;
				right = AppUtils.scaleOffset(bw, p[2], tphScale, points[2]);
				bottom = (bh - p[3]) * tphScale + points[3];
				angle = GeometryUtil.angle(points[0], points[1], points[2], points[3]);

			}

			float[] fcoords = new float[]{left, top, right, bottom};
			// Both corners go back to stage space; the rotation is not baked into the rectangle
			// but kept in layer.angle, measured in bitmap space.
			photoView.getPhotoMatrix().mapPoints(fcoords);
			layer.setRect(fcoords[0], fcoords[1], fcoords[2], fcoords[3]);
			layer.angle = angle;

			photoView.getPhotoMatrix().mapPoints(points);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * A layer is skipped while its tool is active, because the overlay stands in for it during
	 * editing. The overlay is drawn last, on top, whenever any tool is active.
	 */
	public void drawLayers(Canvas canvas)
	{
		try {
			if (activeTool != 1 && !layerOne.isEmpty())
				layerOne.draw(canvas);

			if (activeTool != 2 && !layerTwo.isEmpty())
				layerTwo.draw(canvas);

			if (activeTool != 3 && !layerThree.isEmpty())
				layerThree.draw(canvas);

			if (activeTool != 4 && !layerFour.isEmpty())
				layerFour.draw(canvas);

			if (activeTool != -1) {
				overlayLayer.draw(canvas);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Empties all four layers and gives each its default opacity from layerOpacities.
	 */
	public void reset()
	{
		try {
			layerTwo.clear();
			layerOne.clear();
			layerThree.clear();
			layerFour.clear();

			layerOpacities[0] = 200;
			layerOpacities[1] = 100;
			layerOpacities[2] = 200;
			layerOpacities[3] = 180 ;

			layerOne.setAlpha(layerOpacities[0]);
			layerTwo.setAlpha(layerOpacities[1]);
			layerThree.setAlpha(layerOpacities[2]);
			layerFour.setAlpha(layerOpacities[3]);


		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Draws every non-empty layer through the inverse photo matrix, regardless of activeTool and
	 * without the overlay. This takes the stage-placed layers into the photo's own coordinate
	 * space.
	 */
	public void drawTransformed(Canvas canvas)
	{
		try {
			Matrix iphotoMat = new Matrix();
			photoView.getPhotoMatrix().invert(iphotoMat);

			if (layerOne.isEmpty() == false)
				layerOne.drawMapped(canvas, iphotoMat);

			if (layerTwo.isEmpty() == false)
				layerTwo.drawMapped(canvas, iphotoMat);

			if (layerThree.isEmpty() == false)
				layerThree.drawMapped(canvas, iphotoMat);

			if (layerFour.isEmpty() == false)
				layerFour.drawMapped(canvas, iphotoMat);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * With true, copies the overlay into the active tool's layer and releases it. With false,
	 * writes savedValue back to the tool's savedIndices slot and clears the overlay. In both cases
	 * no tool is active afterwards and the view is redrawn.
	 */
	public void applyOrCancel(boolean a)
	{
		if (a)
		{
			// Copy the overlay into the active layer
			switch (activeTool) {
				case 1:
					layerOne.copyFrom(overlayLayer);
					break;
				case 2:
					layerTwo.copyFrom(overlayLayer);
					break;
				case 3:
					layerThree.copyFrom(overlayLayer);
					break;
				case 4:
					layerFour.copyFrom(overlayLayer);
					break;
				// With no tool 1-4 active, nothing is copied, but the overlay is still released.
				default:
					break;
			}

			overlayLayer.release();
		}
		else
		{
			// Cancel
			int index = toSlot(activeTool);
			savedIndices[index] = savedValue;
			overlayLayer.clear();
		}

		activeTool = -1;
		applied = false;
		photoView.invalidate();
	}

	/**
	 * Begins a fresh edit session: keeps a copy of the current photo matrix, resets the mode,
	 * empties all four layers and maps points through the copy.
	 */
	public void startEdit()
	{
		try
		{
			applied = false;
			activeTool = -1;

			// Save photo matrix
			savedMatrix = new Matrix(photoView.getPhotoMatrix());

			mode = 0;

			layerOne.clear();
			layerTwo.clear();
			layerThree.clear();
			layerFour.clear();

			savedMatrix.mapPoints(points);

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Maps tools 1-4 to savedIndices slots 0-3. Every other value, including -1, falls back to 0,
	 * so slot 4 is never returned.
	 */
	public static int toSlot(int index)
	{
		switch (index)
		{
			case 1: return 0;
			case 2: return 1;
			case 3: return 2;
			case 4: return 3;
			default: return 0;
		}
	}

}
