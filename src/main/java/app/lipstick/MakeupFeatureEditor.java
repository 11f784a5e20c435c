/*
 * Places makeup bitmaps on a photo shown by an EditorEngine, using face landmarks. setLandmarks
 * must run first: it derives adjustedLandmarks, sourceRect and faceAngle from the raw landmark
 * array, resets the layers and maps adjustedLandmarks into stage coordinates. applyItem loads the
 * chosen item's bitmap and fits the shared mainLayer (and secondLayer for tool 1) from those
 * values, or sets a frame cover for tool 5. commit then copies the result into the tool's
 * persistent layer, or cancels it. drawLayers shows the layers on screen, and drawTransformed
 * draws them through the inverse photo matrix.
 */
package app.lipstick;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

import com.pelnovia.easycam.photoeditor.Splash.MyApplication;
import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

import assets.AppUtils;
import imaging.BitmapFilters;
import imaging.BitmapLoader;
import imaging.GeometryUtil;

public class MakeupFeatureEditor {

	/**
	 * Static and shared by every instance. activeTool -1 means no tool; tools 1, 2, 3, 4 and 6
	 * commit into the lid, lip, brow, cheek and jaw layers, and tool 5 is the frame cover.
	 */
	public static EditorEngine photoView;
	public static int activeTool = -1;
	public static WarpLayer mainLayer = new WarpLayer();
	public static WarpLayer secondLayer = new WarpLayer();
	public static int[] savedIndices = new int[5];

	// Face landmarks
	public float[] landmarks = new float[140];
	/**
	 * Twenty floats built by setLandmarks and held in stage coordinates. applyItem maps them to
	 * bitmap space and back in place.
	 */
	public float[] adjustedLandmarks = null;
	/**
	 * The raw points at landmark indices 16 and 13. They are never mapped by savedMatrix and are
	 * read only for tool 1's second layer.
	 */
	public float[] sourceRect = null;
	/**
	 * Angle between the two pair midpoints stored in adjustedLandmarks 16-19, taken from the raw
	 * coordinates before any mapping.
	 */
	public float faceAngle = 0;

	public Paint paint;

	// Layers
	public WarpLayer lidLayer = new WarpLayer();
	public WarpLayer lidShadowLayer = new WarpLayer(); 
	public WarpLayer browLayer = new WarpLayer();
	public WarpLayer lipLayer = new WarpLayer();
	public WarpLayer cheekLayer = new WarpLayer();
	public WarpLayer jawLayer = new WarpLayer(); 
	
	/**
	 * The item index written back into savedIndices when a non-frame edit is cancelled.
	 */
	public int savedValue = -1;
	public boolean locked = false;
	public Matrix savedMatrix;
	public int undoTool = -1;

	public PointF lastTouch;
	public int mode;
	public float[] mainRect;
	public float mainLeft, mainRight, mainBottom;
	public float[] secondRect;
	public float secondLeft, secondRight, secondBottom;

	public float controlLeftX;
	public float controlRightX;
	public float controlTop;
	public float controlLeftY;
	/**
	 * Stage-space box from the last fresh tool-6 placement, reused when tool 6 is applied while
	 * mainLayer is non-empty.
	 */
	public float[] controlPoints;

	public MakeupFeatureEditor(EditorEngine ee) {
		photoView = ee;
		lastTouch = new PointF();
		mode = 0;

		mainLayer.setOptions(false, true, true);
		mainLayer.setControls(true, true, true);

		secondLayer.setOptions(false, true, true);
		secondLayer.setControls(true, true, true);

		lidLayer.setAlpha(250);
		lidShadowLayer.setAlpha(250);
		browLayer.setAlpha(250);
		lipLayer.setAlpha(250);
		cheekLayer.setAlpha(250);
		jawLayer.setAlpha(250);

		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setFilterBitmap(true);
	}

	/**
	 * Each committed layer is skipped while its own tool is being edited. Brow is drawn after lid,
	 * lip, cheek and jaw, so it sits on top of them.
	 */
	public void drawLayers(Canvas canvas) {
		try {
			// Draw unmodified layers
			if (activeTool != 1) {
				if (!lidLayer.isEmpty()) {
					lidLayer.draw(canvas);
					// The shadow layer is drawn only when the lid layer is non-empty.
					lidShadowLayer.draw(canvas);
				}
			}
			if (activeTool != 2) {
				if (!lipLayer.isEmpty()) 
					lipLayer.draw(canvas);				
			}
			if (activeTool != 4) {
				if (!cheekLayer.isEmpty())
					cheekLayer.draw(canvas);
			}
			if (activeTool != 6) {
				if (!jawLayer.isEmpty())
					jawLayer.draw(canvas);
			}
			if (activeTool != 3) {
				if (!browLayer.isEmpty())
					browLayer.draw(canvas);
			}

			// mainLayer is drawn for any active tool, including 5; secondLayer only for tool 1.
			if (activeTool != -1) {
				// Draw the layers being edited
				mainLayer.draw(canvas);
				if (activeTool == 1) {
					secondLayer.draw(canvas);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Records the item's index for the active tool, then either sets a frame cover (tool 5) or
	 * loads the item's asset and sizes mainLayer from landmarks. If mainLayer is already
	 * non-empty, its position is kept and only its height is refit to the new bitmap's aspect
	 * ratio.
	 */
	public void applyItem(MakeupStudio.MakeupItem item) {
		// Tool 6 and no-tool fall to the default slot 0, the same slot as tool 1.
		savedIndices[toSlot(activeTool)] = item.index;

		if (activeTool == 5) {
			// This branch places no layer and does not call invalidate.
			photoView.setFrameCover(BitmapLoader.loadBitmap(item.group, 1));
		} else {
			Bitmap bmp = null;

			try {
				// Load bitmap first
				bmp = BitmapLoader.loadAsset(MyApplication.context, item.group);
				// A failed load throws here, before adjustedLandmarks is mapped, and is caught
				// below.
				int bw = bmp.getWidth();
				int bh = bmp.getHeight();

				// Transform from stage coordinate to bitmap coordinate
				Matrix iphotoMat = new Matrix();
				photoView.getPhotoMatrix().invert(iphotoMat);
				// Mapped back after the tool branches; an exception in between leaves
				// adjustedLandmarks in bitmap coordinates.
				iphotoMat.mapPoints(adjustedLandmarks);

				if (activeTool == 1) {
					float leftX = adjustedLandmarks[4];
					float leftY = adjustedLandmarks[5];
					float rightX = adjustedLandmarks[6];
					float rightY = adjustedLandmarks[7];

					float leftBrowX = sourceRect[0];
					float leftBrowY = sourceRect[1];
					float rightBrowX = sourceRect[2];
					float rightBrowY = sourceRect[3];
					
					// Box from the first copied point pair, with its first corner pushed 60 units
					// left and down.
					mainRect = new float[] { leftX - 60, leftY + 60, rightX, rightY };
					photoView.getPhotoMatrix().mapPoints(mainRect);
					mainLayer.setRect(mainRect[0], mainRect[1], mainRect[2], mainRect[3]);

					secondRect = new float[] { leftBrowX - 50, leftBrowY + 50,
							rightBrowX + 20, rightBrowY + 20 };
					
					photoView.getPhotoMatrix().mapPoints(secondRect);
					secondLayer.setRect(secondRect[0], secondRect[1], secondRect[2],
							secondRect[3]);

					mainLeft = mainLayer.rect.left;
					mainRight = mainLayer.rect.right;
					mainBottom = mainLayer.rect.bottom;
					secondLeft = secondLayer.rect.left;
					secondRight = secondLayer.rect.right;
					secondBottom = secondLayer.rect.bottom;

					// The top is recomputed so that the height keeps the bitmap's aspect ratio.
					// Example: a width of 200 with a 400x100 bitmap gives a height of 50 above
					// mainBottom.
					mainLayer.setRect(mainLeft, mainBottom
							- (mainRight - mainLeft) / bw * bh, mainRight,
							mainBottom);
					secondLayer.setRect(secondLeft, secondBottom - (secondRight - secondLeft)
							/ bw * bh, secondRight, secondBottom);

				} else if (activeTool == 2) {
					if (!mainLayer.isEmpty()) {
						mainLeft = mainLayer.rect.left;
						mainRight = mainLayer.rect.right;
						mainBottom = mainLayer.rect.bottom;
						mainLayer.setRect(mainLeft, mainBottom - (mainRight - mainLeft) / bw * bh, mainRight, mainBottom);
					} else {
						// The offset combines MakeupConfig.photoWidth with bw / 5, which is
						// integer division. Example: a left value of 400, a10=500, a11=300 and a
						// 400x100 bitmap give span 200, halfHeight 25 and box {400, 275, 600,
						// 325}.
						mainLeft = adjustedLandmarks[8] - MakeupConfig.photoWidth * (bw / 5) / 1080;
						mainRight = adjustedLandmarks[10];
						mainBottom = adjustedLandmarks[11];

						mainLeft = (mainRight - mainLeft) * 2;
						float halfHeight = bh * (mainLeft / bw) / 2;
						mainLeft = mainRight + mainLeft / 2;
						
						mainRect = new float[] {2 * mainRight - mainLeft,  mainBottom - halfHeight, mainLeft, mainBottom + halfHeight };
						photoView.getPhotoMatrix().mapPoints(mainRect);
						// bw / 8 is integer division and is added after mapping, so it shifts the
						// box in stage units.
						mainLayer.setRect(mainRect[0] + bw / 8, mainRect[1], mainRect[2], mainRect[3]);
						mainLayer.angle = faceAngle;
					}
				} else if (activeTool == 3) {
					if (!mainLayer.isEmpty()) {
						mainLeft = mainLayer.rect.left;
						// The variables are reused: mainRight holds the top and mainBottom holds
						// the right edge. The top stays fixed and the bottom is refit to the
						// aspect ratio.
						mainRight = mainLayer.rect.top;
						mainBottom = mainLayer.rect.right;
						mainLayer.setRect(mainLeft, mainRight, mainBottom, mainRight + (mainBottom - mainLeft) / bw * bh);
					} else {
						mainLeft = adjustedLandmarks[12];
						mainRight = adjustedLandmarks[13];
						// This overwrites index 13. The box starts at index 12 and is symmetric
						// around index 14. Example: a12=300, a14=350, a15=200 and a 400x100 bitmap
						// give {300, 200, 400, 225}.
						mainRight = adjustedLandmarks[14];

						mainLeft = (mainRight - mainLeft) * 2;
						float eyeheight = bh * (mainLeft / bw);
						mainLeft = mainRight + mainLeft / 2;

						mainRect = new float[] {2 * mainRight - mainLeft, adjustedLandmarks[15], mainLeft, adjustedLandmarks[15] + eyeheight };
						photoView.getPhotoMatrix().mapPoints(mainRect);
						mainLayer.setRect(mainRect[0], mainRect[1], mainRect[2], mainRect[3]);
					}
				} else if (activeTool == 4) {
					if (!mainLayer.isEmpty()) {
						mainLeft = mainLayer.rect.left;
						mainRight = mainLayer.rect.top;
						mainBottom = mainLayer.rect.right;
						mainLayer.setRect(mainLeft, mainRight, mainBottom, mainRight
								+ (mainBottom - mainLeft) / bw * bh);
					} else {
						mainLeft = adjustedLandmarks[16];
						mainRight = adjustedLandmarks[17];
						mainBottom = adjustedLandmarks[18];
						float mainBottom1 = adjustedLandmarks[19];

						// Reference segment in bitmap coordinates
						float the_x = 92;
						float the_y = 92;
						float the_x1 = 245;
						float the_y1 = 95;

						// Ratio of the landmark segment length to the reference segment length.
						// Example: a 306-unit landmark segment against the roughly 153-unit
						// reference gives about 2.
						float phScale = GeometryUtil.distance(mainLeft, mainRight, mainBottom, mainBottom1)
								/ GeometryUtil.distance(the_x, the_y, the_x1, the_y1);
						float the_centerx = (the_x + the_x1) / 2;
						float centerx = (mainLeft + mainBottom) / 2;

						mainLeft = centerx;
						// Left edge at centerx minus 168.5 * phScale, which is about centerx - 337
						// at scale 2. The top is index 17 minus 92 * phScale.
						mainBottom = centerx - the_centerx * phScale;
						mainRight -= the_y * phScale;
						mainRect = new float[] {mainBottom, mainRight, AppUtils.scaleOffset(bw, the_centerx, phScale, centerx),
								AppUtils.scaleOffset(bh, the_y1, phScale, mainBottom1) };

						photoView.getPhotoMatrix().mapPoints(mainRect);
						mainLayer.setRect(mainRect[0], mainRect[1], mainRect[2], mainRect[3]);
						mainLayer.angle = faceAngle;

					}
				} else if (activeTool == 6) {
					if (!mainLayer.isEmpty()) {
						// Reuses the stored stage-space box instead of refitting it to the bitmap.
						mainLayer.setRect(controlPoints[0], controlPoints[1], controlPoints[2], controlPoints[3]);

					} else {

						mainLeft = adjustedLandmarks[8];
						mainRight = adjustedLandmarks[9];
						mainRight = adjustedLandmarks[10];
						mainBottom = adjustedLandmarks[11];

						mainLeft = (mainRight - mainLeft) * 3;
						mainLeft = mainLeft / 2 + mainRight;

						// Built from raw landmarks 68 and 69, which must exist (140 floats).
						// Example: (100,300) and (200,320) give {60, 280, 240, 300}.
						controlLeftX = landmarks[68 * 2] - (landmarks[69 * 2] - landmarks[68 * 2]) / 2.5f;
						controlLeftY = landmarks[68 * 2 + 1] - (landmarks[69 * 2 + 1] - landmarks[68 * 2 + 1]) / 1.0f;
						controlRightX = landmarks[69 * 2] + (landmarks[69 * 2] - landmarks[68 * 2]) / 2.5f;
						controlTop = landmarks[68 * 2 + 1];

						controlPoints = new float[] {controlLeftX, controlLeftY, controlRightX, controlTop };

						// The raw landmarks are mapped as if they were bitmap coordinates.
						photoView.getPhotoMatrix().mapPoints(controlPoints);
						mainLayer.setRect(controlPoints[0], controlPoints[1], controlPoints[2], controlPoints[3]);
						mainLayer.angle = faceAngle;

					}
				}

				photoView.getPhotoMatrix().mapPoints(adjustedLandmarks);

				mainLayer.setBitmap(bmp, false);

				if (activeTool == 1) {
					// The lid tool's second layer gets a mirrored copy of the same bitmap.
					Bitmap secondBmp = BitmapFilters.flip(bmp, 1);
					secondLayer.setBitmap(secondBmp, false);
				}

				mainLayer.modified = false;
				secondLayer.modified = false;

			} catch (Exception e) {
				e.printStackTrace();
			}

			// Runs even after a caught failure, so the view always refreshes.
			photoView.invalidate();
		}
	}

	/**
	 * Requires at least 125 floats here, and 140 for tool 6 in applyItem. Rebuilds
	 * adjustedLandmarks: indices 0-7 are copied, 8-11 are two points derived from landmarks 27, 62
	 * and 0, 12-15 are two points from raw values 8, 16 and 17, and 16-19 are two pair midpoints.
	 * It then starts a fresh session.
	 */
	public void setLandmarks(float[] points) {
		try {
			// The caller's array is kept by reference, not copied.
			landmarks = points;

			adjustedLandmarks = new float[20];
			adjustedLandmarks[0] = points[0];
			adjustedLandmarks[1] = points[1];
			adjustedLandmarks[2] = points[2];
			adjustedLandmarks[3] = points[3];
			adjustedLandmarks[4] = points[4];
			adjustedLandmarks[5] = points[5];
			adjustedLandmarks[6] = points[6];
			adjustedLandmarks[7] = points[7];

			sourceRect = new float[] { points[32], points[33], points[26], points[27] };

			float facewidth = GeometryUtil.distance(points[27 * 2], points[27 * 2 + 1], points[0 * 2], points[0 * 2 + 1]);

			// y at landmark 27's height minus the 27-to-62 distance; browrightX extends the 27-62
			// line to that height. If both landmarks share a y, the float division yields an
			// infinite or NaN value rather than throwing.
			float browleftY = points[27 * 2 + 1]
					- GeometryUtil.distance(points[27 * 2], points[27 * 2 + 1], points[62 * 2], points[62 * 2 + 1]);
			float browleftX = points[27 * 2];
			float browleftY1 = points[27 * 2 + 1];
			float browrightX = browleftX
					+ (points[62 * 2] - browleftX) * (browleftY - browleftY1) / (points[62 * 2 + 1] - browleftY1);

			// Example: landmark 27 at (100,200) and 62 at (100,260) give y = 140 and x = 100; with
			// facewidth 200, index 8 becomes 100 - 216 = -116.
			adjustedLandmarks[8] = browrightX - (facewidth + facewidth * 0.08f);
			adjustedLandmarks[9] = browleftY;
			adjustedLandmarks[10] = browrightX;
			adjustedLandmarks[11] = browleftY;

			float mouthleftX = points[16];
			float mouthleftY1 = points[17];
			float mouthrightX = points[8];

			adjustedLandmarks[12] = mouthrightX;
			adjustedLandmarks[13] = mouthleftY1;

			adjustedLandmarks[14] = mouthleftX;
			adjustedLandmarks[15] = mouthleftY1;

			// Midpoints of landmark pairs 36/39 and 42/45, stored as indices 16-19.
			float nostrileftX = (points[72] + points[78]) / 2;
			float nostrileftY = (points[73] + points[79]) / 2;

			float nostrilrightX = (points[84] + points[90]) / 2;
			float nostrilrightY = (points[85] + points[91]) / 2;

			adjustedLandmarks[16] = nostrileftX;
			adjustedLandmarks[17] = nostrileftY;

			adjustedLandmarks[18] = nostrilrightX;
			adjustedLandmarks[19] = nostrilrightY;

			faceAngle = GeometryUtil.angle(adjustedLandmarks[16], adjustedLandmarks[17], adjustedLandmarks[18],
							adjustedLandmarks[19]);

			try {
				mode = 0;
				locked = false;
				activeTool = -1;

				// Maps adjustedLandmarks through a snapshot of the photo matrix, giving the stage
				// coordinates that applyItem's inverse mapping expects.
				savedMatrix = new Matrix(photoView.getPhotoMatrix());
				resetLayers();

				savedMatrix.mapPoints(adjustedLandmarks);

			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Empties all six committed layers and restores alpha 250, the same value the constructor
	 * sets.
	 */
	public void resetLayers() {
		try {
			lidLayer.clear();
			lidShadowLayer.clear();
			browLayer.clear();
			lipLayer.clear();
			cheekLayer.clear();
			jawLayer.clear();

			lidLayer.setAlpha(250);
			lidShadowLayer.setAlpha(250);
			browLayer.setAlpha(250);
			lipLayer.setAlpha(250);
			cheekLayer.setAlpha(250);
			jawLayer.setAlpha(250);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Draws every non-empty committed layer through the inverse photo matrix, in the drawLayers
	 * order, ignoring activeTool and the edited layers.
	 */
	public void drawTransformed(Canvas canvas) {
		try {
			Matrix iphotoMat = new Matrix();
			photoView.getPhotoMatrix().invert(iphotoMat);

			if (!lidLayer.isEmpty()) {
				lidLayer.drawMapped(canvas, iphotoMat);
				lidShadowLayer.drawMapped(canvas, iphotoMat);
			}

			if (!lipLayer.isEmpty()) {
				lipLayer.drawMapped(canvas, iphotoMat);				
			}

			if (!cheekLayer.isEmpty()) {
				cheekLayer.drawMapped(canvas, iphotoMat);
			}

			if (!jawLayer.isEmpty()) {
				jawLayer.drawMapped(canvas, iphotoMat);
			}

			if (!browLayer.isEmpty()) {
				browLayer.drawMapped(canvas, iphotoMat);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * With true, copies the edited layers into the active tool's layers and releases both shared
	 * layers. With false, the tool-5 case clears the frame cover and its slot, and any other tool
	 * restores savedValue and clears the shared layers.
	 */
	public void commit(boolean a) {
		if (a) {
			// Copy the edited layers into the active tool's layers
			switch (activeTool) {
			case 1:
				lidLayer.copyFrom(mainLayer);
				lidShadowLayer.copyFrom(secondLayer);
				break;
			case 2:
				lipLayer.copyFrom(mainLayer);
				break;
			case 3:
				browLayer.copyFrom(mainLayer);
				break;
			case 4:
				cheekLayer.copyFrom(mainLayer); 
				break;
			case 6:
				jawLayer.copyFrom(mainLayer);
				break;
			// Tool 5 and no-tool copy nothing here.
			default:
				break;
			}
			mainLayer.release();
			secondLayer.release();
		} else {
			// Cancel
			int index = toSlot(activeTool);

			if (activeTool == 5) {
				savedIndices[index] = 0;
				photoView.setFrameCover(null);
			} else {
				savedIndices[index] = savedValue;
				mainLayer.clear();
				secondLayer.clear();
			}
		}
		activeTool = -1;
		locked = false;
		photoView.invalidate();
	}

	/**
	 * Maps tools 1-5 to savedIndices slots 0-4; every other value, including 6 and -1, maps to 0.
	 */
	public static int toSlot(int index) {
		switch (index) {
		case 1:
			return 0;
		case 2:
			return 1;
		case 3:
			return 2;
		case 4:
			return 3;
		case 5:
			return 4;
		default:
			return 0;
		}
	}

}
