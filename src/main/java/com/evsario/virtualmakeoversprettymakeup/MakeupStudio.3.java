package com.evsario.virtualmakeoversprettymakeup;

import imaging.BitmapFilters;
import imaging.BitmapLoader;
import imaging.GeometryUtil;
import imaging.ShareHelper;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelnovia.easycam.photoeditor.R;
import com.pelnovia.easycam.photoeditor.Splash.BaseSplashActivity;
import com.pelnovia.easycam.photoeditor.activity.ShareActivity;
import com.yubitu.android.YouFace.NativeFunc;

import widgets.ProgressBarView;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import app.lipstick.DialogDismissListener2;
import app.lipstick.EditorEngine;
import app.lipstick.ImageLoadTask;
import app.lipstick.MakeupConfig;
import app.lipstick.MakeupUtils;
import app.lipstick.ToolPanelTask;

@SuppressLint("WrongConstant")
public class MakeupStudio extends BaseSplashActivity {
	public static MakeupStudio instance;
	public static String lastSavedPath;
	public ImageView previewImage;
	public ViewGroup faceContainer;
	public ViewGroup optionGroup;
	public ViewGroup toolContainer;
	public ViewGroup eyeToolGroup;
	public LinearLayout accessoriesLayout;
	public ImageButton undoButton;
	public ImageButton redoButton;
	public SeekBar intensitybar;
	public ProgressBarView photoHelper;
	public ViewGroup decorBar;
	public ViewGroup itemContainer;
	public ViewGroup cosplayEffectPanel;
	public ViewGroup saveLayout;
	public ImageView closeView;
	public ImageView redEyeView;
	public ImageView eyeIcon;
	public ImageView eyeballIcon;
	public ImageView centerIcon;
	public ImageView eyelashIcon;
	public ImageView eyelidIcon;
	public Button applyButton2;
	public ImageView eyelinerIcon;
	public ImageView beautyButton;
	public Drawable backgroundDrawable = null;
	public List<MakeupItem_> items = new ArrayList<>();
	public final int pink = Color.rgb(242, 60, 121);
	public boolean isSaved = false;
	public Bitmap asset_preview = null;
	public Dialog progressDialog;
	public String lastPhotoPath;
	public String fileName;
	public float[] facePoints;
	public String currentName;
	public ArrayList<MakeupItem_> assetListlook;
	public EditorEngine editor;

	public class MakeupItem_ {
		public String key;
		public String group;
		public int index;
		public int color;
		public String type;
		public String name;
		public Bitmap thumbnail;
	}

	public void applyColor(final int i) {
		// The work is posted to the UI thread so worker-thread callers can refresh the editor
		// view.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				MakeupUtils.copyNativeToBitmap(MakeupStudio.this.editor.bitmap, i);
				MakeupStudio.this.editor.invalidate();
			}
		});
	}

	public void buildSmoothPath(List points) {
		try {
			Path path = new Path();
			PointF localPointF = (PointF) points.get(0);
			path.moveTo(localPointF.x, localPointF.y);
			// The loop runs to size inclusive, so the last segment curves back to the first point
			// and closes the outline. An empty list throws at get(0), and the exception is only
			// logged.
			for (int i = 1; i <= points.size(); i++) {
				PointF curPoint = (PointF) points.get(i - 1);
				PointF nextPoint = i == points.size() ? localPointF : (PointF) points.get(i);
				float x_mid = (curPoint.x + nextPoint.x) / 2.0F;
				float y_mid;
				// The middle control point takes the smaller y when moving right and the larger y
				// otherwise, bowing each segment in a consistent direction.
				if (nextPoint.x > curPoint.x) {
					y_mid = Math.min(nextPoint.y, curPoint.y);
				} else {
					y_mid = Math.max(nextPoint.y, curPoint.y);
				}
				path.cubicTo(curPoint.x, curPoint.y, x_mid, y_mid, nextPoint.x, nextPoint.y);
			}
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}

	public void dismissDialog() {
		try {
			// This does nothing when no dialog exists or it is already hidden, so it can be called
			// repeatedly before each task.
			if ((this.progressDialog != null) && (this.progressDialog.isShowing())) {
				this.progressDialog.dismiss();
			}
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}

	public void startToolPanel(int tool) {
		new ToolPanelTask(this, tool).execute(new Void[0]);
	}

	public void endEditor(boolean paramBoolean) {
		try {
			this.editor.endEditing(paramBoolean);
			// The native side takes the flag as an int, 1 for true and 0 for false.
			NativeFunc.onEndEditor(paramBoolean ? 1 : 0);
			EditorEngine localPhotoEditor = this.editor;
			MakeupUtils.copyNativeToBitmap(localPhotoEditor.bitmap, 1);
			// The item strip is emptied once editing ends so stale cells for the closed tool stay
			// hidden.
			this.itemContainer.removeAllViews();
			this.editor.invalidate();
			System.gc();
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}

	/**
	 * Tabs 1 to 5 select the eyeline, eyelash, eyelid, eyeshadow and eyeball bars. The selected
	 * bar is kept as eyeToolGroup's tag, and any other value does nothing.
	 */
	public void selectTab(int tab) {
		if (tab == 2) {
			try {
				ViewGroup navBar = (ViewGroup) this.findViewById(R.id.vEtEyelash);
				navBar.setBackgroundResource(R.drawable.border_barsel);
				this.eyeToolGroup.setTag(navBar);
				loadEyeItems(2, 2);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			if (tab == 1) {
				ViewGroup navBar = (ViewGroup) this.findViewById(R.id.vEtEyeline);
				navBar.setBackgroundResource(R.drawable.border_barsel);
				this.eyeToolGroup.setTag(navBar);
				loadEyeItems(2, 1);
				return;
			}
			if (tab == 3) {
				ViewGroup navBar = (ViewGroup) this.findViewById(R.id.vEtEyedlid);
				navBar.setBackgroundResource(R.drawable.border_barsel);
				this.eyeToolGroup.setTag(navBar);
				loadEyeItems(2, 3);
			} else if (tab == 4) {
				ViewGroup navBar = (ViewGroup) this.findViewById(R.id.vEtEyeshadow);
				navBar.setBackgroundResource(R.drawable.border_barsel);
				this.eyeToolGroup.setTag(navBar);
				loadEyeItems(2, 4);
			} else if (tab == 5) {
				ViewGroup navBar = (ViewGroup) this.findViewById(R.id.vEtEyeball);
				navBar.setBackgroundResource(R.drawable.border_barsel);
				this.eyeToolGroup.setTag(navBar);
				loadEyeItems(2, 5);
			}
		}
	}

	public void populateItems(int itemTag, int subTag, int selectedIndex) {
		try {
			List<MakeupItem_> list = this.items;
			final ViewGroup viewGroup = this.itemContainer;
			int padding = GeometryUtil.dpToPx(5.0F);
			// Swatch mode covers tag 5 with sub-tag 5 and tags 15 and 16. It picks the state
			// drawables used both at build time and in the click handler.
			final boolean isColored = itemTag == 5 && subTag == 5 || itemTag == 16 || itemTag == 15;
			Integer showText = null;
			int itemWidth;
			int iconSize;
			// Sizing per mode: tags 15 and 16 get a 60dp cell, a 40dp icon, 2dp padding and a
			// caption. Tag 5 with sub-tag 5 gets 56/50/2dp. All others get 52/48dp with the
			// default 5dp padding.
			if (itemTag != 16 && itemTag != 15) {
				if (itemTag == 5 && subTag == 5) {
					itemWidth = GeometryUtil.dpToPx(56.0F);
					iconSize = GeometryUtil.dpToPx(50.0F);
					padding = GeometryUtil.dpToPx(2.0F);
				} else {
					itemWidth = GeometryUtil.dpToPx(52.0F);
					iconSize = GeometryUtil.dpToPx(48.0F);
					showText = null;
				}
			} else {
				itemWidth = GeometryUtil.dpToPx(60.0F);
				iconSize = GeometryUtil.dpToPx(40.0F);
				padding = GeometryUtil.dpToPx(2.0F);
				showText = 1;
			}
			// One LayoutParams instance is shared by every cell, so all cells are square and
			// spaced 5dp apart.
			LinearLayout.LayoutParams lpItem = new LinearLayout.LayoutParams(itemWidth, itemWidth);
			lpItem.setMargins(GeometryUtil.dpToPx(5.0F), 0, 0, 0);

			for (int i = 0; i < list.size(); i++) {
				final MakeupItem_ item = list.get(i);
				final LinearLayout itemFrame = new LinearLayout(instance);
				itemFrame.setOrientation(LinearLayout.VERTICAL);
				itemFrame.setGravity(Gravity.CENTER);
				itemFrame.setLayoutParams(lpItem);
				itemFrame.setClickable(true);
				if (isColored) {
					itemFrame.setBackgroundResource(R.drawable.btn_item_state);
				} else {
					itemFrame.setBackgroundResource(R.drawable.btn_itembar_off);
				}

				// Moves the selection highlight to the tapped item and applies it
				View.OnClickListener mClickListener = new View.OnClickListener() {
					@Override
					public void onClick(View paramView) {
						try {
							// The container's tag holds the currently highlighted cell. Tapping
							// that same cell returns early, so editor.selectItem is not reapplied.
							ViewGroup localView2 = (ViewGroup) viewGroup.getTag();
							if (localView2 != null) {
								if (localView2 == itemFrame) {
									return;
								}
								if (isColored) {
									localView2.setBackgroundResource(R.drawable.btn_item_state);
								} else {
									localView2.setBackgroundResource(R.drawable.btn_itembar_off);
								}
							}
							viewGroup.setTag(itemFrame);
							if (isColored) {
								itemFrame.setBackgroundResource(R.drawable.btn_itemsel);
							} else {
								itemFrame.setBackgroundResource(R.drawable.btn_itembar_on);
							}
							MakeupStudio.this.editor.selectItem(item);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				};

				itemFrame.setOnClickListener(mClickListener);
				// selectedIndex comes from the stored tool state. If it is negative or past the
				// end of the list, no cell starts highlighted and the tag is left unchanged.
				if (selectedIndex == i) {
					if (isColored) {
						itemFrame.setBackgroundResource(R.drawable.btn_itemsel);
					} else {
						itemFrame.setBackgroundResource(R.drawable.btn_itembar_on);
					}
					viewGroup.setTag(itemFrame);
				}

				LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
				ImageView imageIcon = new ImageView(instance);
				imageIcon.setLayoutParams(iconParams);
				imageIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
				imageIcon.setPadding(padding, padding, padding, padding);

				// An item with neither a thumbnail nor type "Color" gets an empty icon.
				if (item.thumbnail != null) {
					imageIcon.setImageBitmap(item.thumbnail);
				} else if (item.type.equals("Color")) {
					if (itemTag == 3) {
						imageIcon.setImageResource(R.drawable.ic_circle_white);
						imageIcon.setColorFilter(new LightingColorFilter(item.color, 1));
					} else if (itemTag == 4) {
						imageIcon.setImageResource(R.drawable.ic_circle_hair);
						imageIcon.setColorFilter(new LightingColorFilter(item.color, 1));
					} else {
						imageIcon.setImageResource(R.drawable.ic_circle_white);
						imageIcon.setColorFilter(new LightingColorFilter(item.color, 1));
					}
				}

				// Each cell's tag is its icon view, separate from the container's tag, which is
				// the selected cell.
				itemFrame.setTag(imageIcon);
				itemFrame.addView(imageIcon);

				// The caption shows item.type, not item.name.
				if (showText != null) {
					LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(-2, -2);
					TextView textView = new TextView(instance);
					textView.setLayoutParams(textParams);
					textView.setMaxLines(1);
					textView.setTextColor(Color.rgb(92, 92, 92));
					textView.setTextSize(10.0F);
					textView.setText(item.type);
					itemFrame.addView(textView);
				}

				viewGroup.addView(itemFrame);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Draws a circular crop around a face point into the preview bitmap
	public void renderPreview(boolean paramBoolean) {
		try {
			int i = GeometryUtil.dpToPx(200.0F);
			if (this.asset_preview == null) {
				this.asset_preview = Bitmap.createBitmap(i, i, Bitmap.Config.ARGB_8888);
			}
			Canvas localCanvas1 = new Canvas(this.asset_preview);
			// asset_preview is created once and reused across calls, so it is cleared first to
			// keep the previous crop from showing outside the new oval.
			this.asset_preview.eraseColor(0);
			Paint localPaint = new Paint();
			localPaint.setAntiAlias(true);
			localPaint.setDither(true);
			localPaint.setFilterBitmap(true);
			localPaint.setStyle(Paint.Style.FILL);
			RectF dst = new RectF(0.0F, 0.0F, i, i);
			localCanvas1.drawOval(dst, localPaint);
			// Indices 54 and 55 are read as an x,y pair and become the crop centre. The half-size
			// is 1.1 times the vertical gap from that centre to facePoints[17]. For example, k=400
			// and facePoints[17]=500 give i=110, so src is a 220x220 square around (j,k).
			int j = (int) this.facePoints[54];
			int k = (int) this.facePoints[55];
			i = (int) ((this.facePoints[17] - k) * 1.1F);
			Rect src = new Rect(j - i, k - i, j + i, k + i);
			// Drawing order matters here. The opaque oval is already in asset_preview, so SRC_IN
			// keeps the photo only where the oval is, which gives a circular crop scaled into the
			// 200dp square.
			localPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			// A true argument means the caller has just run applyEffects, as saveImage does, so it
			// is not repeated.
			if (!paramBoolean) {
				this.editor.applyEffects();
			}
			localCanvas1.drawBitmap(this.editor.bitmap, src, dst, localPaint);
			// This runs only after the crop is drawn, so the preview keeps the effected pixels
			// whatever this call then writes into editor.bitmap.
			MakeupUtils.copyNativeToBitmap(this.editor.bitmap, 1);
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}

	public void loadColorItems(final int itemTag, final int subTag) {
		new AsyncTask<Void, Void, Boolean>() {
			@Override
			protected Boolean doInBackground(Void... paramArrayOfVoid) {
				// Thumbnails are recycled before the list is cleared so their bitmap memory is
				// released, not left to the garbage collector.
				int i = 0;
				while (i < MakeupStudio.this.items.size()) {
					try {
						MakeupItem_ localItem = MakeupStudio.this.items.get(i);
						if (localItem.thumbnail != null) {
							localItem.thumbnail.recycle();
						}
						localItem.thumbnail = null;
						i++;
					} catch (Exception localException) {
						localException.printStackTrace();
					}
				}
				MakeupStudio.this.items.clear();
				ArrayList<String> assetList = new ArrayList<>();

				int size = MakeupUtils.darkColors.length;

				for (int j = 0; j < size; j++) {

					MakeupItem_ item = new MakeupItem_();

					item.index = j;
					item.type = "Color";
					item.color = MakeupUtils.darkColors[j];
					item.thumbnail = null;

					MakeupStudio.this.items.add(item);
				}
				if (assetList.size() > 0) {
					BitmapLoader.loadBitmap(assetList.get(0), 1);
					throw null;
				}

				return Boolean.TRUE;
			}

			@Override
			protected void onPostExecute(Boolean paramObject) {
				super.onPostExecute(paramObject);
				MakeupStudio.this.dismissDialogDelayed();
				// Tool state is used as x for the slider progress and y for the selected item
				// index.
				Point location = MakeupStudio.this.editor.getToolState(subTag);
				if (MakeupStudio.this.items.size() > 0) {
					MakeupStudio.this.populateItems(itemTag, subTag, location.y);
					MakeupStudio.this.decorBar.setVisibility(View.VISIBLE);
				} else {
					MakeupStudio.this.decorBar.setVisibility(View.GONE);
				}
				MakeupStudio.this.optionGroup.setVisibility(View.VISIBLE);
				MakeupStudio.this.photoHelper.setNewProgress(location.x);
				MakeupStudio.this.editor.setFineTuneMode(false);
				MakeupStudio.this.applyButton2.setBackgroundResource(R.drawable.finetune_presed);
				MakeupStudio.this.applyButton2.setTag("OFF");
				MakeupStudio.this.applyButton2.setVisibility(View.VISIBLE);
				// Sub-tag 3 never shows the fine-tune button.
				if (subTag == 3) {
					MakeupStudio.this.applyButton2.setVisibility(View.GONE);
				}
			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				// This runs on the UI thread before the list is rebuilt, so old cells are removed
				// before they can reference cleared items.
				MakeupStudio.this.dismissDialog();
				MakeupStudio.this.itemContainer.removeAllViews();
			}
		}.execute(new Void[0]);
	}

	public void loadEyeItems(final int tag, final int subTag) {
		new AsyncTask<Void, Void, Boolean>() {
			@Override
			protected Boolean doInBackground(Void... paramArrayOfVoid) {
				int i = 0;
				while (i < MakeupStudio.this.items.size()) {
					try {
						MakeupItem_ localItem = MakeupStudio.this.items.get(i);
						if (localItem.thumbnail != null) {
							localItem.thumbnail.recycle();
						}
						localItem.thumbnail = null;
						i++;
					} catch (Exception localException) {
						localException.printStackTrace();
					}
				}
				MakeupStudio.this.items.clear();
				ArrayList<String> list2 = new ArrayList<String>();
				if (subTag == 1) {
					BitmapLoader.listAssets("eyes_eyeline", list2);
				} else if (subTag == 3) {
					BitmapLoader.listAssets("eyes_eyedlid", list2);
				} else if (subTag == 2) {
					BitmapLoader.listAssets("eyes_eyelash", list2);
				} else if (subTag == 4) {
					BitmapLoader.listAssets("eyes_shadow", list2);
				} else if (subTag == 5) {
					BitmapLoader.listAssets("eyes_eyeball", list2);
				}
				if (list2.size() > 0) {
					BitmapLoader.loadBitmap(list2.get(0), 1);
					throw null;
				}
				return Boolean.TRUE;
			}

			@Override
			protected void onPostExecute(Boolean paramObject) {
				super.onPostExecute(paramObject);
				MakeupStudio.this.dismissDialogDelayed();
				Point localPoint = MakeupStudio.this.editor.getToolState(subTag);
				if (MakeupStudio.this.items.size() > 0) {
					MakeupStudio.this.populateItems(tag, subTag, localPoint.y);
					MakeupStudio.this.decorBar.setVisibility(View.VISIBLE);
				} else {
					MakeupStudio.this.decorBar.setVisibility(View.GONE);
				}
				MakeupStudio.this.intensitybar.setVisibility(View.GONE);
				MakeupStudio.this.optionGroup.setVisibility(View.VISIBLE);
				MakeupStudio.this.photoHelper.setNewProgress(localPoint.x);
				MakeupStudio.this.eyeToolGroup.setVisibility(View.VISIBLE);
				MakeupStudio.this.editor.setFineTuneMode(false);
				MakeupStudio.this.applyButton2.setVisibility(View.VISIBLE);
				MakeupStudio.this.applyButton2.setBackgroundResource(R.drawable.finetune_presed);
				MakeupStudio.this.applyButton2.setTag("OFF");
			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				MakeupStudio.this.dismissDialog();
				MakeupStudio.this.itemContainer.removeAllViews();
				MakeupStudio.this.decorBar.setVisibility(View.GONE);
			}
		}.execute(new Void[0]);
	}

	public void saveImage(final int action) {
		new AsyncTask<Void, Void, Boolean>() {
			@Override
			protected Boolean doInBackground(Void... paramArrayOfVoid) {
				try {
					// The name is built only once per activity, so later saves write to the same
					// path. The quoted '.png' is literal text after the timestamp.
					if (MakeupStudio.this.fileName == null) {
						MakeupStudio.this.fileName = ("IFace_" + new SimpleDateFormat("yyMMddhhmmss'.png'")
								.format(new Date()));
					}
					MakeupStudio.this.lastPhotoPath = AppMain.saveDir + MakeupStudio.this.fileName;
					// The static copy lets other screens read the latest path without holding this
					// activity.
					lastSavedPath = MakeupStudio.this.lastPhotoPath;
					MakeupStudio.this.editor.applyEffects();
					BitmapFilters.saveBitmap(MakeupStudio.this.editor.bitmap, MakeupStudio.this.lastPhotoPath);
					// Passing true skips a second applyEffects, because the effects were applied
					// just above.
					MakeupStudio.this.renderPreview(true);
					MakeupUtils.copyNativeToBitmap(MakeupStudio.this.editor.bitmap, 1);
					return true;
				} catch (Exception localException) {
					localException.printStackTrace();
				}
				return false;
			}

			@Override
			protected void onPostExecute(Boolean paramObject) {
				// doInBackground returns only true or false, never null, so the unboxing cannot
				// fail.
				final boolean b = paramObject.booleanValue();
				super.onPostExecute(paramObject);
				dismissDialogDelayed();
				if (b) {
					String path = lastPhotoPath;
					try {
						MediaScannerConnection
								.scanFile(getApplicationContext(), new String[]{path}, null, null);
					} catch (Exception localException) {
						localException.printStackTrace();
					}

					isSaved = false;
					MakeupStudio.this.editor.invalidate();

					// Action codes: 0 shows the saved-file dialog, 1 opens the share sheet, and 2
					// moves to ShareActivity and closes this screen.
					if (action == 0) {
						try {
							TextView textView1 = MakeupStudio.this
									.findViewById(R.id.tvSvFile);
							TextView textView2 = MakeupStudio.this
									.findViewById(R.id.tvSvFolder);
							textView2.setText("Saved in: " + AppMain.saveDir);
							textView1.setText("File: " + MakeupStudio.this.fileName);
							MakeupStudio.this.saveLayout
									.setVisibility(View.VISIBLE);
							final Dialog localDialog = new Dialog(MakeupStudio.this,
									R.style.dialog_style);
							localDialog.setContentView(R.layout.app_dialog_ads);
							ImageView imageView = (ImageView) localDialog
									.findViewById(R.id.ivLogo);
							imageView.setVisibility(View.VISIBLE);
							imageView.setImageBitmap(MakeupStudio.this.asset_preview);
							((TextView) localDialog.findViewById(R.id.tvMessage)).setText(
									"Your photo was saved.");
							Button button = (Button) localDialog
									.findViewById(R.id.btAct1);
							button.setText("Done");
							button.setVisibility(View.VISIBLE);
							button.setOnClickListener(new DialogDismissListener2(
									MakeupStudio.this, localDialog));
							localDialog.show();
						} catch (Exception localException) {
							localException.printStackTrace();
						}
					} else if (action == 1) {
						ShareHelper.shareImage(MakeupStudio.instance,
								MakeupStudio.this.lastPhotoPath);
					} else if (action == 2) {
						Intent localIntent = new Intent(getApplicationContext(),
								ShareActivity.class);
						startActivity(localIntent);
						// onLeaveEditor runs before finish so editor teardown happens while the
						// activity is still alive.
						MakeupStudio.this.onLeaveEditor();
						MakeupStudio.this.finish();
					}
				}
			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				MakeupStudio.this.dismissDialog();
			}
		}.execute(new Void[0]);
	}

	public void startExport() {
		try {
			// A null photoUri throws on toString, and the exception is caught and logged, so no
			// export starts.
			new ImageLoadTask(this, MakeupConfig.photoUri.toString(), MakeupConfig.photoUri).execute(new Void[0]);
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}

}
