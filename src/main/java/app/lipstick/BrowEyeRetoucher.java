/*
 * Places eye overlays and brow masks on a photo shown by an EditorEngine. The point arrays come in
 * view coordinates and are mapped into image space. Each WarpLayer pair is fitted so two fixed
 * anchor coordinates of its asset land on two of those points, and the result is mapped back to
 * view space. loadImage and applyParams place the eye layers and set their alpha and color,
 * buildMasks renders blurred, natively healed brow masks, and drawOverlays paints the masks
 * beneath the eye layers. saveState and restoreState snapshot and roll back the eye layers and
 * four ints, and most layer state is static, so every instance shares it.
 */
package app.lipstick;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.AsyncTask;

import assets.AppUtils;
import com.pelnovia.easycam.photoeditor.Splash.MyApplication;
import com.yubitu.android.YouFace.NativeFunc;
import imaging.BitmapFilters;
import imaging.BitmapLoader;
import imaging.GeometryUtil;

public class BrowEyeRetoucher {

	/**
	 * These four layers are static, so each instance edits the same ones; fitEyeRegions fits the A
	 * layer of a pair with the right-hand points and the B layer with the left-hand points.
	 */
	public static WarpLayer eyeOverlayA = new WarpLayer();
	public static WarpLayer eyeOverlayB = new WarpLayer();

	public static WarpLayer browMaskA = new WarpLayer();
	public static WarpLayer browMaskB = new WarpLayer();

	/**
	 * Shared by buildMasks; saveState maps it in place through the photo matrix, so its coordinate
	 * space depends on which of them ran last.
	 */
	public static float[] basePoints;
	public static int colorIndex = -1;

	/**
	 * Alpha for both brow masks: 0 after reset, set to 200 by loadImage, or scaled to 0..200 from
	 * a percentage in applyParams.
	 */
	public static int browAlpha = 0;
	/**
	 * Static, so the most recently constructed instance sets the engine that the static methods
	 * and RetouchTask use.
	 */
	public static EditorEngine photoView;

	/**
	 * Static, but each constructor call overwrites it with 7 dp in pixels.
	 */
	public static float touchRadius = 10f;
	public static Rect eyeRect, browRect;

	public int state = 0;
	public float[] points = null;

	public int activeIndex = -1;
	/**
	 * Eye overlay alpha on a 0..255 scale; applyParams sets it from a percentage and reset returns
	 * it to 125.
	 */
	public int opacity = 125;

	public int selectedIndex = -1;

	public PointF lastTouch = new PointF();
	public Paint paint;
	public float smallRadius, largeRadius;

	public WarpLayer savedEye = new WarpLayer();
	public WarpLayer savedBrow = new WarpLayer();
	/**
	 * The order is selectedIndex, colorIndex, opacity, browAlpha; saveState writes it and
	 * restoreState reads it back.
	 */
	public int[] savedState = new int[4];

	public boolean changed = false;

	public Matrix snapshotMatrix = null;

	/**
	 * The brow masks take the current shared browAlpha, which is 0 until a load raises it, so they
	 * stay invisible until then.
	 */
	public BrowEyeRetoucher(EditorEngine view) {
		photoView = view;
		state = 0;
		smallRadius = GeometryUtil.dpToPx(3.0F);
		largeRadius = GeometryUtil.dpToPx(10.0F);
		touchRadius = GeometryUtil.dpToPx(7.0F);
		eyeOverlayA.setOptions(false, true, true);
		eyeOverlayA.setControls(true, false, true);
		eyeOverlayA.setAlpha(opacity);

		eyeOverlayB.setOptions(false, true, true);
		eyeOverlayB.setControls(true, false, true);
		eyeOverlayB.setAlpha(opacity);

		browMaskA.setOptions(false, false, false);
		browMaskA.setAlpha(browAlpha);

		browMaskB.setOptions(false, false, false);
		browMaskB.setAlpha(browAlpha);

		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
		paint.setStrokeWidth(2);
		paint.setStyle(Paint.Style.STROKE);
	}

	/**
	 * The right layer spans basePoints indices 2,3 and 8,9 and the left layer spans 10,11 and
	 * 16,17, so the array needs at least 18 entries. Either layer may be null, and any exception
	 * is printed and swallowed.
	 */
	public static void fitEyeRegions(
			Bitmap mask,
			float[] basePoints,
			WarpLayer anchorRight,
			WarpLayer anchorLeft) {

		int width, height;

		try {

			width = mask.getWidth();
			height = mask.getHeight();

			Matrix viewToImage = new Matrix();
			Matrix imageToView = photoView.getPhotoMatrix();
			// If the matrix is singular, Matrix.invert returns false and leaves viewToImage as
			// identity.
			imageToView.invert(viewToImage);
			viewToImage.mapPoints(basePoints);

			if (anchorRight != null) {

				float angleDeg = 0;

				float[] maskAnchor = new float[]{66, 43, 222, 75};

				// The scale is the ratio of the point distance to the anchor distance, which makes
				// both anchors meet the points. For example, if the points are twice as far apart
				// as the anchors, scale is 2, left = basePoints[2] - 132 and top = basePoints[3] -
				// 86.
				float scale = GeometryUtil.distance(
						basePoints[2],
						basePoints[3],
						basePoints[8],
						basePoints[9])
						/ GeometryUtil.distance(
						maskAnchor[0],
						maskAnchor[1],
						maskAnchor[2],
						maskAnchor[3]);

				float left = basePoints[2] - maskAnchor[0] * scale;
				float top = basePoints[3] - maskAnchor[1] * scale;

				float right = AppUtils.scaleOffset(width, maskAnchor[2], scale, basePoints[8]);
				float bottom = (height - maskAnchor[3]) * scale + basePoints[9];

				// The angle of the point line minus the angle of the anchor line turns the layer
				// so its anchor line follows the points, while the stored rect stays unrotated.
				angleDeg = GeometryUtil.angle(
						basePoints[2],
						basePoints[3],
						basePoints[8],
						basePoints[9])
						- GeometryUtil.angle(
						maskAnchor[0],
						maskAnchor[1],
						maskAnchor[2],
						maskAnchor[3]);

				float[] dst = {left, top, right, bottom};
				// The corners are mapped back through the photo matrix, so the layer rect is in
				// the same space basePoints came in.
				imageToView.mapPoints(dst);
				anchorRight.setRect(
						dst[0],
						dst[1],
						dst[2],
						dst[3]
				);

				anchorRight.angle = angleDeg;

			}

			if (anchorLeft != null) {

				float angleDeg = 0;

				float[] maskAnchor = new float[]{33, 67, 186, 44};

				float scale = GeometryUtil.distance(
						basePoints[10],
						basePoints[11],
						basePoints[16],
						basePoints[17])
						/ GeometryUtil.distance(
						maskAnchor[0],
						maskAnchor[1],
						maskAnchor[2],
						maskAnchor[3]);

				float left = basePoints[10] - maskAnchor[0] * scale;
				float top = basePoints[11] - maskAnchor[1] * scale;

				float right = basePoints[16] + (width - maskAnchor[2]) * scale;
				float bottom = basePoints[17] + (height - maskAnchor[3]) * scale;

				angleDeg = GeometryUtil.angle(
						basePoints[10],
						basePoints[11],
						basePoints[16],
						basePoints[17])
						- GeometryUtil.angle(
						maskAnchor[0],
						maskAnchor[1],
						maskAnchor[2],
						maskAnchor[3]);

				float[] dst = {left, top, right, bottom};
				imageToView.mapPoints(dst);
				anchorLeft.setRect(
						dst[0],
						dst[1],
						dst[2],
						dst[3]
				);

				anchorLeft.angle = angleDeg;

			}

			if (anchorRight != null && anchorLeft != null) {

				// Both layers get one height that leans toward the smaller one: heights 40 and 60
				// give midSize1 50 and midSize2 45.
				float midSize1 = (anchorRight.getHeight() + anchorLeft.getHeight()) / 2;
				float midSize2 = (Math.min(anchorRight.getHeight(), anchorLeft.getHeight()) + midSize1) / 2;

				anchorRight.setHeight(midSize2);
				anchorLeft.setHeight(midSize2);
			} else if (anchorRight != null)
				anchorRight.setHeight(eyeOverlayB.getHeight());
			else if (anchorLeft != null)
				anchorLeft.setHeight(eyeOverlayA.getHeight());

			// This returns basePoints to view coordinates; if an exception fires before this line,
			// the array stays in image coordinates.
			imageToView.mapPoints(basePoints);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds both brow mask bitmaps from one asset, the B mask from a flipped copy. It needs
	 * basePoints, eyeRect, browRect and photoView set first, or the exception is printed and the
	 * remaining steps are skipped. RetouchTask runs it off the UI thread.
	 */
	public static void buildMasks() {

		try {

			Bitmap mask, mask2;
			Bitmap dst, blur;

			Canvas canvas;

			Rect srcRect;
			Rect dstRect;
			Paint paint = new Paint();

			mask = BitmapLoader.loadAsset(MyApplication.context, "eyebrowMask/eye_mask.png");
			fitEyeRegions(mask, basePoints, browMaskA, browMaskB);

			int[] pad = new int[2];

			Matrix viewToImage = new Matrix();
			Matrix imageToView = photoView.getPhotoMatrix();
			imageToView.invert(viewToImage);

			// Layer sizes are in view space, and mapping them through the inverse matrix sizes the
			// mask bitmap in image pixels.
			int mh = (int) viewToImage.mapRadius(browMaskA.getHeight());
			dst = Bitmap.createBitmap((int) viewToImage.mapRadius(browMaskA.getBounds().width()), mh, Bitmap.Config.ARGB_8888);
			canvas = new Canvas(dst);
			canvas.drawColor(0, PorterDuff.Mode.CLEAR);

			paint.setFilterBitmap(true);
			srcRect = new Rect(0, 0, mask.getWidth(), mask.getHeight());
			dstRect = new Rect(0, 0, dst.getWidth(), dst.getHeight());
			canvas.drawBitmap(mask, srcRect, dstRect, paint);

			// Integer division: a height of 100 gives a radius of 16.
			float blurRadius = dst.getHeight() / 6;
			Paint paint2 = new Paint();
			paint2.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));

			// extractAlpha returns a larger alpha-only bitmap and writes its offset into pad.
			// Drawing it at pad after clearing lines the softened edge up with the original shape,
			// and the white paint gives its pixels their color.
			blur = dst.extractAlpha(paint2, pad);
			paint.setColor(Color.WHITE);
			canvas.drawColor(0, PorterDuff.Mode.CLEAR);
			canvas.drawBitmap(blur, pad[0], pad[1], paint);
			blur.recycle();

			// Mask A is healed over eyeRect and mask B over browRect.
			healColor(dst, eyeRect.left, eyeRect.top, eyeRect.width(), eyeRect.height());
			browMaskA.setBitmap(dst, false);

			// mask2 is recycled after it is drawn, at the end of the method.
			mask2 = BitmapFilters.flip(mask, 1);
			mh = (int) viewToImage.mapRadius(browMaskB.getHeight());
			dst = Bitmap.createBitmap((int) viewToImage.mapRadius(browMaskB.getBounds().width()), mh, Bitmap.Config.ARGB_8888);
			canvas = new Canvas(dst);
			canvas.drawColor(0, PorterDuff.Mode.CLEAR);

			paint = new Paint();
			paint.setFilterBitmap(true);
			srcRect = new Rect(0, 0, mask2.getWidth(), mask2.getHeight());
			dstRect = new Rect(0, 0, dst.getWidth(), dst.getHeight());
			canvas.drawBitmap(mask2, srcRect, dstRect, paint);

			blurRadius = dst.getHeight() / 6;
			paint2 = new Paint();
			paint2.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));

			blur = dst.extractAlpha(paint2, pad);
			paint.setColor(Color.WHITE);
			canvas.drawColor(0, PorterDuff.Mode.CLEAR);
			canvas.drawBitmap(blur, pad[0], pad[1], paint);
			blur.recycle();

			healColor(dst, browRect.left, browRect.top, browRect.width(), browRect.height());
			browMaskB.setBitmap(dst, false);

			mask2.recycle();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The brow masks draw first so the eye overlays sit on top. Each pair is gated only on its A
	 * layer being non-empty.
	 */
	public void drawOverlays(Canvas canvas) {

		try {

			if (!browMaskA.isEmpty()) {

				browMaskA.draw(canvas);

				browMaskB.draw(canvas);
			}

			if (!eyeOverlayA.isEmpty()) {

				eyeOverlayA.draw(canvas);

				eyeOverlayB.draw(canvas);
			}

			boolean wasChanged = changed;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Copies the whole bitmap into an int array, lets NativeFunc.procHealColor change it in place
	 * for the given rectangle, and then writes it back. An immutable bitmap makes setPixels throw,
	 * and that exception is caught and printed.
	 */
	public static void healColor(Bitmap bitmap, int imageX, int imageY, int imageWidth, int imageHeight) {
		int imagePixelsCount;
		try {

			int imageWidthPix = bitmap.getWidth();
			int imageHeightPix = bitmap.getHeight();
			imagePixelsCount = imageWidthPix * imageHeightPix;
			int[] imagePixelArray = new int[imagePixelsCount];
			bitmap.getPixels(imagePixelArray, 0, imageWidthPix, 0, 0, imageWidthPix, imageHeightPix);

			int essLeftX = imageX, essTopY = imageY, essW = imageWidth, essH = imageHeight;

			NativeFunc
					.procHealColor(imagePixelArray, imageWidthPix, imageHeightPix, essLeftX, essTopY, essW, essH);

			bitmap.setPixels(imagePixelArray, 0, imageWidthPix, 0, 0, imageWidthPix, imageHeightPix);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The eye layers are positioned only while eyeOverlayA is empty, so later loads keep the
	 * position and only swap bitmaps; this fit uses the instance points, not basePoints. A
	 * negative intensity keeps the current opacity.
	 */
	public void loadImage(String path, int intensity) {

		Bitmap bitmap = null;

		try {

			bitmap = BitmapLoader.loadAsset(MyApplication.context, path);

			if (eyeOverlayA.isEmpty())
				fitEyeRegions(bitmap, points, eyeOverlayA, eyeOverlayB);

			eyeOverlayA.setBitmap(bitmap, false);
			// Layer B receives BitmapFilters.flip(bitmap, 1) of the same asset.
			eyeOverlayB.setBitmap(BitmapFilters.flip(bitmap, 1), false);

			if (intensity >= 0) {
				opacity = intensity;
				eyeOverlayA.setAlpha(opacity);
				eyeOverlayB.setAlpha(opacity);
			}

			browAlpha = 200;
			browMaskA.setAlpha(browAlpha);
			browMaskB.setAlpha(browAlpha);

			if (browMaskA.isEmpty())
				buildMasks();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * opacity and browOpacity are percentages: opacity 50 becomes (int)127.5 = 127 of 255, and
	 * browOpacity 50 becomes 100 of 200. A negative color or browOpacity leaves that property
	 * alone, so the brow alpha stays at the 200 set by loadImage.
	 */
	public void applyParams(String url, int id, int color, int opacity, int browOpacity) {

		opacity = (int) (255 * (opacity / 100.0));

		try {

			this.opacity = opacity;
			selectedIndex = id;

			loadImage(url, opacity);

			if (color >= 0) {

				colorIndex = color;
				// An index outside darkColors throws after colorIndex has already been stored, and
				// the exception is caught below.
				color = MakeupUtils.darkColors[colorIndex];
				eyeOverlayA.setColor(color, false);
				eyeOverlayB.setColor(color, false);

			}

			if (browOpacity >= 0) {

				browAlpha = (int) (200 * (browOpacity / 100.0));
				browMaskA.setAlpha(browAlpha);
				browMaskB.setAlpha(browAlpha);

				if (browMaskA.isEmpty())
					buildMasks();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The eye layers are cleared but the brow masks are not: alpha 0 hides them, and because they
	 * stay non-empty, later loads do not rebuild them.
	 */
	public void reset() {
		opacity = 125;
		selectedIndex = -1;
		colorIndex = -1;

		eyeOverlayA.clear();
		eyeOverlayA.setAlpha(opacity);

		eyeOverlayB.clear();
		eyeOverlayB.setAlpha(opacity);

		browAlpha = 0;

		browMaskA.setAlpha(browAlpha);
		browMaskB.setAlpha(browAlpha);
	}


	/**
	 * When clear is true, the snapshots are emptied first, so the eye layers are restored to
	 * empty. A failure there returns before anything is restored.
	 */
	public void restoreState(boolean clear) {

		if (clear) {
			try {

				savedEye.clear();
				savedBrow.clear();
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		}

		eyeOverlayA.copyFrom(savedEye);
		eyeOverlayB.copyFrom(savedBrow);

		selectedIndex = savedState[0];

		colorIndex = savedState[1];

		opacity = savedState[2];

		browAlpha = savedState[3];

		browMaskA.setAlpha(browAlpha);
		browMaskB.setAlpha(browAlpha);

		changed = false;
		activeIndex = -1;
	}

	public void saveState() {
		try {

			// The matrix is copied so that later view changes do not alter the snapshot; points
			// and basePoints are then mapped through it in place. A null points array throws only
			// after the layers and ints are saved.
			snapshotMatrix = new Matrix(photoView.getPhotoMatrix());

			savedEye.copyFrom(eyeOverlayA);
			savedBrow.copyFrom(eyeOverlayB);
			savedState = new int[]{selectedIndex, colorIndex, opacity, browAlpha};

			snapshotMatrix.mapPoints(points);
			snapshotMatrix.mapPoints(basePoints);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Shows progress on the UI thread, runs buildMasks in the background, then hides the progress
	 * and redraws. As a non-static inner class, it needs an outer instance.
	 */
	public class RetouchTask extends AsyncTask<Void, Void, Boolean> {

		public BrowEyeRetoucher owner;

		public RetouchTask(BrowEyeRetoucher owner) {
			this.owner = owner;
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
			GeometryUtil.showProgress(photoView.context);
		}

		@Override
		public Boolean doInBackground(Void... params) {

			buildMasks();
			return true;
		}

		@Override
		public void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			GeometryUtil.hideProgress();
			photoView.invalidate();
		}
	}

}
