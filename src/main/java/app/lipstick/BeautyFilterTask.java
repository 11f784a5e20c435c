/*
 * Applies beauty filters to the editor's bitmap off the UI thread, either by blending a texture
 * image over it or by sending tone curves read from a JSON file to the native image code.
 * applyFilter reads filterMode, strength and the item when the task runs. It shows a shared
 * loading dialog, does the work in an AsyncTask, then dismisses the dialog and redraws the editor.
 * The static helpers also work on their own: renderBitmap runs a GPUImage filter over a bitmap
 * through an offscreen renderer, and lastBitmap holds the most recent texture across all
 * instances.
 */
package app.lipstick;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.pelnovia.easycam.photoeditor.R;
import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;
import com.yubitu.android.YouFace.NativeFunc;

import imaging.BitmapLoader;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import org.json.JSONObject;

public class BeautyFilterTask {
	public EditorEngine editor;
	public int filterMode = -1;
	/**
	 * applyFilter scales this by 255/100, so the default 200 gives a level of 510 and 100 gives
	 * 255; blendTexture clamps the level to 255.
	 */
	public int strength = 200;
	public Dialog loadingDialog = null;
	public static Bitmap lastBitmap = null;

	public static boolean renderBitmap(GPUImageFilter filter, Bitmap bitmap) {
		try {
			render.CameraRenderer renderer = new render.CameraRenderer();
			renderer.addStep(new render.BitmapSource(renderer, bitmap, false));
			renderer.addStep(new render.FilterStep(renderer, filter));
			render.RenderRunner runner;
			(runner = new render.RenderRunner(bitmap.getWidth(), bitmap.getHeight())).renderer = renderer;
			// On the runner's own thread the surface callbacks are called directly, so the
			// renderer is set up at the bitmap's size before drawing.
			if(Thread.currentThread().getName().equals(runner.threadName)) {
				runner.renderer.onSurfaceCreated(runner.gl, runner.eglConfig);
				runner.renderer.onSurfaceChanged(runner.gl, runner.width, runner.height);
			}

			runner.setBitmap(bitmap);
			renderer.addStep(renderer.new FrameDrawer(renderer));
			runner.render();

			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}


	public static boolean loadCurveFilter(String path, int intensity) {
		try {
			String content = new String(BitmapLoader.readBytes(path));
			JSONObject json = new JSONObject(content);
			json.optString("name");
			String baseText = json.optString("rgb");
			String redText = json.optString("red");
			String greenText = json.optString("green");
			String blueText = json.optString("blue");
			String[] baseValues = baseText.split(" ");
			String[] redValues = redText.split(" ");
			String[] greenValues = greenText.split(" ");
			String[] blueValues = blueText.split(" ");
			int channels = 3;

			// a positive value in the first curve switches to four curves
			for(int i = 0; i < baseValues.length - 1; i += 4) {
				float value = Float.parseFloat(baseValues[i]);
				if (value > 0.0F) {
					channels = 4;
				} else if (value < 0.0F) {
					break;
				}
			}

			// Each group of four tokens gives one x,y pair from its first two tokens; the array is
			// sized from the red curve's length, so the other curves must not be longer than red.
			float[] points = new float[(redValues.length / 2 + 1) * channels];
			int count;
			int next;
			if (channels == 4) {
				count = 0;

				for(int i = 0; i < baseValues.length - 1; i += 4) {
					next = count + 1;
					points[count] = Float.parseFloat(baseValues[i]);
					count = next + 1;
					points[next] = Float.parseFloat(baseValues[i + 1]);
				}
			} else {
				count = 0;
			}

			int i;
			for(i = 0; i < redValues.length - 1; i += 4) {
				next = count + 1;
				points[count] = Float.parseFloat(redValues[i]);
				count = next + 1;
				points[next] = Float.parseFloat(redValues[i + 1]);
			}

			for(i = 0; i < greenValues.length - 1; i += 4) {
				next = count + 1;
				points[count] = Float.parseFloat(greenValues[i]);
				count = next + 1;
				points[next] = Float.parseFloat(greenValues[i + 1]);
			}

			for(i = 0; i < blueValues.length - 1; i += 4) {
				next = count + 1;
				points[count] = Float.parseFloat(blueValues[i]);
				count = next + 1;
				points[next] = Float.parseFloat(blueValues[i + 1]);
			}

			// count is the total number of floats written, so count / channels is the number of
			// floats per curve: three curves of eight tokens each give two pairs each, count 12
			// and a value of 4.
			NativeFunc.procCurveFilter(points, channels, count / channels, intensity);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}


	@SuppressLint("StaticFieldLeak")
	public void applyFilter(final MakeupStudio.MakeupItem item) {
		(new AsyncTask() {
			@Override
			public Object doInBackground(Object[] params) {
				{
					try {
						// The cast truncates, so a strength of 50 gives 127, not 127.5.
						int level = (int)((double)strength / 100.0D * 255.0D);
						if(filterMode == 2) {
							if(item != null) {
								String texturePath = String.format("beauty_texfilter/%s.png", item.type);

								try {
									// The previous texture is recycled before a new one loads, so
									// lastBitmap must not be in use elsewhere when a new filter
									// starts.
									if(lastBitmap != null) {
										lastBitmap.recycle();
									}
									lastBitmap = BitmapLoader.loadBitmap(texturePath, 1);
									blendTexture(editor.bitmap, lastBitmap, level);
									// Returning here skips the copy from native slot 3 below,
									// because blendTexture has already written both the bitmap and
									// native slot 2.
									return Boolean.TRUE;
								} catch (Exception e) {
									e.printStackTrace();
								}
							}

							// Reached when there is no item or when the texture failed to load.
							NativeFunc.procImageFilter(1, 0, level);
						} else if(filterMode == 3) {
							if(item != null) {
								String curvePath = "beauty_curves/"+item.type;
								// The curve is uploaded at full intensity; strength only enters
								// through the level passed to procImageFilter.
								loadCurveFilter(curvePath, 255);
							}

							NativeFunc.procImageFilter(1, 0, level);
						}

						// Pulls the native result from slot 3 back into the editor bitmap; for
						// filterMode values other than 2 and 3 this copy is the only step.
						MakeupUtils.copyNativeToBitmap(editor.bitmap, 3);
					} catch (Exception e) {
						e.printStackTrace();
					}
					return Boolean.TRUE;
				}
			}

			@Override
			public void onPostExecute(Object result) {
				super.onPostExecute((Boolean)result);
				if(loadingDialog != null) {
					loadingDialog.dismiss();
				}

				editor.invalidate();
			}

			@Override
			public void onPreExecute() {
				super.onPreExecute();
				// The dialog is created on first use and reused by later runs of the same task
				// object.
				if(loadingDialog == null) {
					loadingDialog = new Dialog(editor.context);
					loadingDialog.setContentView(R.layout.loading_dialog);
					loadingDialog.setCancelable(false);
				}

				loadingDialog.show();
			}
		}).execute(new Void[0]);
	}

	/**
	 * Lays the texture over the picture as the edit started (native slot 4) into the bitmap and the
	 * native picture, the texture's opacity following level (255 full).
	 */
	public static void blendTexture(Bitmap bitmap, Bitmap texture, int level) {
		MakeupUtils.copyNativeToBitmap(bitmap, 4);
		android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.FILTER_BITMAP_FLAG);
		paint.setAlpha(Math.max(0, Math.min(255, level)));
		new android.graphics.Canvas(bitmap).drawBitmap(texture, null, new android.graphics.Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), paint);
		MakeupUtils.copyBitmapToNative(bitmap, 2);
	}

	public BeautyFilterTask(EditorEngine editor) {
		this.editor = editor;
	}
}
