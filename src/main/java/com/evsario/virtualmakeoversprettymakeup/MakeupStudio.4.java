package com.evsario.virtualmakeoversprettymakeup;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.lipstick.CosplayLoadTask;
import app.lipstick.ColorListLoadTask;
import app.lipstick.EditorEngine;
import app.lipstick.MakeupUtils;
import app.lipstick.ResetViewTask;
import app.lipstick.Side;

import util.FirebaseUtils;

import com.pelnovia.easycam.photoeditor.Splash.BaseSplashActivity;
import com.yubitu.android.YouFace.NativeFunc;

import imaging.BitmapLoader;
import java.util.ArrayList;
import java.util.List;
import widgets.ProgressBarView;

@SuppressLint("WrongConstant")
public class MakeupStudio extends BaseSplashActivity {
    /**
     * Both load tasks share this list. It is rewritten in doInBackground and read in
     * onPostExecute, so two loads running at once would interleave on it.
     */
    public List<MakeupItem> items = new ArrayList<MakeupItem>();
    public ArrayList<MakeupItem> items2;
    public LinearLayout menuLayout;
    public ViewGroup accessoriesLayout;
    public ViewGroup itemContainer;
    public ViewGroup optionGroup;
    public ProgressBarView photoHelper;
    public TextView captionText;
    public ViewGroup toolbarContainer;
    public ViewGroup filterBar;
    public ViewGroup eyesBar;
    public ViewGroup eyeToolGroup;
    public ImageButton undoButton;
    public ImageButton redoButton;
    public ViewGroup browBar;
    public ViewGroup cheekContainer;
    public ViewGroup eyeContainer;
    public ViewGroup cosplayEffectPanel;
    public ViewGroup centerContainer;
    public ViewGroup decorBar;
    public Button applyButton2;
    public ImageView eyeIcon;
    public ImageView eyelidIcon;
    public ImageView closeView;
    public ImageView previewImage;
    public ImageView resultImage;
    public String currentMode;
    public String outputPath;
    public Uri imageUri;
    public EditorEngine editor;
    public Drawable backgroundDrawable = null;

    /**
     * This is an inner class, so each item holds a reference to the activity. Colour items carry a
     * colour and no thumbnail.
     */
    public class MakeupItem {
        public Bitmap thumbnail;
        public String type;
        public int index;
        public String key;
        public String name;
        public int color;
        public String group;
    }

    public boolean busy2;

    /**
     * Runs in three phases. The UI is cleared first, the item list is rebuilt off the main thread,
     * and the panel is updated back on the main thread. With toolId 1 the list is filled with lip
     * colours. Any other toolId leaves the list empty, so the accessories row is not shown.
     */
    public void loadMakeupItems(final int type, final int toolId) {
        new AsyncTask<Void, Integer, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                int i;
                // An item whose bitmap fails to recycle is retried
                for (int i2 = 0; i2 < MakeupStudio.this.items.size(); ) {
                    try {
                        MakeupItem item = MakeupStudio.this.items.get(i2);
                        if (item.thumbnail != null) {
                            item.thumbnail.recycle();
                        }
                        item.thumbnail = null;
                        i2++;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The list is cleared only after every thumbnail has been recycled and set to
                // null, so no bitmap is dropped while it is still live.
                MakeupStudio.this.items.clear();
                if (toolId == 1) {
                    // Each colour item keeps its array position as its index. For example, five
                    // colours give items with indexes 0 to 4, and none of them has a thumbnail.
                    for (i = 0; i < MakeupUtils.redColors.length; i++) {
                        MakeupItem item2 = new MakeupItem();
                        item2.index = i;
                        item2.type = "Color";
                        item2.color = MakeupUtils.redColors[i];
                        item2.thumbnail = null;
                        MakeupStudio.this.items.add(item2);
                    }

                } else if (toolId == 3) {
                    // This local list shadows the field of the same name. The field is reached
                    // here only through MakeupStudio.this.items.
                    ArrayList<String> items = new ArrayList();
                    BitmapLoader.loadList("face_blusher", items);

                    if (items.size() > 0) {
                        BitmapLoader.loadItem(items.get(0), 1);
                        throw null;
                    }

                }

                return Boolean.TRUE;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                MakeupStudio.this.dismissDialogDelayed();
                // Both values come from getToolSettings. x sets the progress bar and y is passed
                // to populateItems, while the filter path passes -1 in place of y.
                Point params = editor.getToolSettings(toolId);

                // If the list is empty, the accessories row is left as it was. loadFilterItems
                // hides it in that case.
                if (MakeupStudio.this.items.size() > 0) {
                    populateItems(type, toolId, params.y);
                    MakeupStudio.this.accessoriesLayout.setVisibility(View.VISIBLE);
                }

                MakeupStudio.this.optionGroup.setVisibility(View.VISIBLE);
                MakeupStudio.this.photoHelper.setNewProgress(params.x);
                // Every load switches fine-tune off. The button's "OFF" tag records that state so
                // the button and the editor agree.
                editor.setFineTune(false);
                applyButton2.setBackgroundResource(com.pelnovia.easycam.photoeditor.R.drawable.finetune_unpresed);
                applyButton2.setTag("OFF");
                applyButton2.setVisibility(View.VISIBLE);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                MakeupStudio.this.dismissDialog();
                MakeupStudio.this.itemContainer.removeAllViews();
            }
        }.execute(new Void[0]);
    }

    public void loadCosplayItems() {
        new ResetViewTask(this).execute(new Void[0]);
    }

    /**
     * Targets 1 to 3 highlight their bar and record it as the eyeToolGroup tag before loading.
     * Target 4 loads without a highlight, and any other value does nothing. Only target 1 catches
     * its own exceptions, so a failure for 2 or 3 reaches the caller.
     */
    public void selectCosplayTarget(int index2) {
        if (index2 == 1) {
            try {
                ViewGroup view = (ViewGroup) findViewById(com.pelnovia.easycam.photoeditor.R.id.vEtCospEyes);
                view.setBackgroundResource(com.pelnovia.easycam.photoeditor.R.drawable.border_barsel);
                eyeToolGroup.setTag(view);
                startLoad(index2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (index2 == 2) {
            ViewGroup view2 = (ViewGroup) findViewById(com.pelnovia.easycam.photoeditor.R.id.vEtCospLips);
            view2.setBackgroundResource(com.pelnovia.easycam.photoeditor.R.drawable.border_barsel);
            eyeToolGroup.setTag(view2);
            startLoad(index2);
        } else if (index2 == 3) {
            ViewGroup view3 = (ViewGroup) findViewById(com.pelnovia.easycam.photoeditor.R.id.vEtCospDraw);
            view3.setBackgroundResource(com.pelnovia.easycam.photoeditor.R.drawable.border_barsel);
            eyeToolGroup.setTag(view3);
            startLoad(index2);
        } else if (index2 == 4) {
            startLoad(index2);
        }
    }
  
    /**
     * Category 2 gives skin filters and category 3 gives scene filters. Any other category keeps
     * the default title and loads no list, so the accessories row stays hidden.
     */
    public void loadFilterItems(final int type, final int category0) {
        new AsyncTask<Void, Integer, Boolean>() {
            String title = "Beauty Filters";

            @Override
            public Boolean doInBackground(Void... params) {
                // An item whose bitmap fails to recycle is retried
                for (int i = 0; i < MakeupStudio.this.items.size(); ) {
                    try {
                        MakeupItem item = MakeupStudio.this.items.get(i);
                        if (item.thumbnail != null) {
                            item.thumbnail.recycle();
                        }
                        item.thumbnail = null;
                        i++;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                MakeupStudio.this.items.clear();
                ArrayList<String> allItems = new ArrayList<>();
                if (category0 == 2) {
                    this.title = "Skin Filters";
                    BitmapLoader.loadList("ic_beauty_texfilter", allItems);
                } else if (category0 == 3) {
                    this.title = "Scene Filters";
                    BitmapLoader.loadList("ic_beauty_curves", allItems);
                }
                if (allItems.size() > 0) {
                    BitmapLoader.loadItem(allItems.get(0), 0);
                    throw null;
                }
                return Boolean.TRUE;
            }

            @Override
            public void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                MakeupStudio.this.dismissDialogDelayed();
                // Settings here are looked up by category, not by tool id.
                Point p2 = MakeupStudio.this.editor.getToolSettings(category0);
                if (MakeupStudio.this.items.size() > 0) {
                    populateItems(type, category0, -1);
                    MakeupStudio.this.accessoriesLayout.setVisibility(View.VISIBLE);
                } else {
                    MakeupStudio.this.accessoriesLayout.setVisibility(View.GONE);
                }
                MakeupStudio.this.captionText.setText(this.title);
                MakeupStudio.this.optionGroup.setVisibility(View.VISIBLE);
                MakeupStudio.this.photoHelper.setNewProgress(p2.x);
                eyeToolGroup.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                MakeupStudio.this.dismissDialog();
                MakeupStudio.this.itemContainer.removeAllViews();
                MakeupStudio.this.accessoriesLayout.setVisibility(View.GONE);
            }
        }.execute(new Void[0]);
    }

    public void startLoad(final int mode) {
        new CosplayLoadTask(this, mode).execute(new Void[0]);
    }

    /**
     * Tool ids handled here are 1, 2, 3, 4, 5, 10, 11, 15 and 16. Any other id only copies the
     * bitmap and sets the tool. An id of -1 means no sub-option was chosen. Any exception is
     * printed and swallowed, so a failed step leaves the panel partly set up.
     */
    public void onToolSelected(int tool, int id) {
        try {

            // The current bitmap is copied to native slot 1 and the tool is set before
            // onStartEditor runs.
            MakeupUtils.copyBitmapToNative(this.editor.bitmap, 1);
            this.editor.setTool(tool);

            NativeFunc.onStartEditor(tool);
            if (tool == 1) {
                captionText.setText("Eyebrow");
                browBar.setVisibility(View.VISIBLE);
                captionText.setTag(browBar);
                FirebaseUtils.AnimationUtil.animateIn(browBar, 600, Side.BOTTOM);

                // Eyebrow colours load on the first visit, or again when id is 1. After that the
                // flag prevents a reload.
                if (!MakeupStudio.editedFlags[tool] || id == 1) {
                    loadColorItems(1, 1);
                }

                MakeupStudio.editedFlags[tool] = true;
            } else if (tool == 2) {
                captionText.setText("Eyes Makeup");
                eyesBar.setVisibility(View.VISIBLE);
                captionText.setTag(eyesBar);
                if(id!=-1){
                    selectTab(id);
                }else{
                    MakeupStudio.editedFlags[tool] = true;
                    if (!MakeupStudio.editedFlags[tool])
                        loadEyeItems(2, 2);
                    MakeupStudio.editedFlags[tool] = true;
                }

            } else if (tool == 3) {
                captionText.setText("Lips Makeup");

                // An id of 3 opens the blusher variant of this tool, which hides undo and redo.
                if (id == 3) {
                    eyeToolGroup.setVisibility(View.VISIBLE);

                    captionText.setText("Blusher Makeup");
                    undoButton.setVisibility(View.GONE);
                    redoButton.setVisibility(View.GONE);

                } else {
                    filterBar.setVisibility(View.VISIBLE);
                    captionText.setTag(filterBar);
                }

                if (id == -1) {
                    MakeupStudio.editedFlags[tool] = false;
                    if (!MakeupStudio.editedFlags[tool]) {
                        captionText.setText("Lipstick");
                        loadMakeupItems(tool, 1);

                    }
                    MakeupStudio.editedFlags[tool] = true;
                } else if (id != 1) {
                    if (id == 3) {
                        loadMakeupItems(3, 3);

                    }
                } else {
                    // An id of 1 highlights the lip colour bar and stores it as the eyeToolGroup
                    // tag before the colours load.
                    ViewGroup g1 = (ViewGroup) findViewById(com.pelnovia.easycam.photoeditor.R.id.vEtLipColor);
                    g1.setBackgroundResource(com.pelnovia.easycam.photoeditor.R.drawable.border_barsel);

                    eyeToolGroup.setTag(g1);

                    captionText.setText("Lipstick");
                    loadMakeupItems(3, 1);

                }
            } else if (tool == 4) {

                captionText.setText("Hair Salon");
                cheekContainer.setVisibility(View.VISIBLE);
                captionText.setTag(cheekContainer);

                editedFlags[tool] = false;
                if (!editedFlags[tool])
                    loadHairItems(1);

            } else if (tool == 5) {

                if (id == -1) {
                    captionText.setText("Jewelry Makeup");
                } else {
                    loadCosplayItems();
                }

            } else if (tool == 10) {
                captionText.setText("Photo Cosplay");
                centerContainer.setVisibility(View.VISIBLE);
                captionText.setTag(centerContainer);
                FirebaseUtils.AnimationUtil.animateIn(centerContainer, 600, Side.BOTTOM);

                if (id != -1) {
                    selectCosplayTarget(id);
                }
            } else if (tool == 11) {
                captionText.setText("Cosplay Effect");
                cosplayEffectPanel.setVisibility(View.VISIBLE);
                captionText.setTag(cosplayEffectPanel);
                FirebaseUtils.AnimationUtil.animateIn(cosplayEffectPanel, 600, Side.BOTTOM);
            } else if (tool == 15) {
                // The flag is set even when id is -1, which loads nothing.
                MakeupStudio.editedFlags[tool] = true;
                if (id != -1) {
                    new ColorListLoadTask(this, id, tool).execute(new Void[0]);
                }
            } else if (tool == 16) {
                captionText.setText("");
                if (id == -1) {
                    eyeContainer.setVisibility(View.VISIBLE);
                    captionText.setTag(eyeContainer);
                    FirebaseUtils.AnimationUtil.animateIn(eyeContainer, 600, Side.BOTTOM);
                } else {
                    eyeToolGroup.setVisibility(View.VISIBLE);
                    undoButton.setVisibility(View.GONE);
                    redoButton.setVisibility(View.GONE);

                }
                // For tool 16 the id doubles as the filter category.
                if (id != -1) {
                    loadFilterItems(16, id);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Bitmap bitmap = null;
    public final int accentColor = Color.rgb(242, 60, 121);
    public final int greyColor = Color.rgb(92, 92, 92);
    public boolean busy = false;


    /**
     * Touching outside the dialog does nothing. Only Yes saves, through saveImage(2). Close and
     * Cancel only dismiss the dialog.
     */
    public void showSaveDialog() {
        final Dialog dialog = new Dialog(MakeupStudio.this, com.pelnovia.easycam.photoeditor.R.style.dialog_style);
        dialog.setContentView(com.pelnovia.easycam.photoeditor.R.layout.app_dialog);
        dialog.setCanceledOnTouchOutside(false);
        TextView tv1 = (TextView) dialog.findViewById(com.pelnovia.easycam.photoeditor.R.id.tvTitle);
        tv1.setText("Save change?");
        ((ImageView) dialog.findViewById(com.pelnovia.easycam.photoeditor.R.id.ivIcon)).setImageResource(com.pelnovia.easycam.photoeditor.R.drawable.icon_save);
        ((TextView) dialog.findViewById(com.pelnovia.easycam.photoeditor.R.id.tvMessage)).setText(" Do you want to save the changes? ");
        ((Button) dialog.findViewById(com.pelnovia.easycam.photoeditor.R.id.btClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ((Button) dialog.findViewById(com.pelnovia.easycam.photoeditor.R.id.btOK)).setText("Yes");
        ((Button) dialog.findViewById(com.pelnovia.easycam.photoeditor.R.id.btOK)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                MakeupStudio.this.saveImage(2);
            }
        });
        ((Button) dialog.findViewById(com.pelnovia.easycam.photoeditor.R.id.btNo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The process is killed right after finish(), which also resets the static
                // editedFlags.
                MakeupStudio.this.finish();
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
        ((Button) dialog.findViewById(com.pelnovia.easycam.photoeditor.R.id.btCancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The animator is returned unstarted, so the caller must start it. Each frame writes the
     * animated value into the view's layout width. For example, going from 0 to 300 widens the
     * view from 0 to 300 pixels. The view must already have layout params.
     */
    public final ValueAnimator createWidthAnimator(int size, int size2, final LinearLayout view) {
        ValueAnimator valueAnimAdd = ValueAnimator.ofInt(size, size2);
        valueAnimAdd.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimation) {
                int val = ((Integer) valueAnimation.getAnimatedValue()).intValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = val;
                view.setLayoutParams(layoutParams);
            }
        });
        return valueAnimAdd;
    }

    /**
     * This array is static, so the flags are shared by every instance and last as long as the
     * process. Each slot is indexed by tool id, so tool ids must stay below 50.
     */
    public static boolean[] editedFlags = new boolean[50];

}
