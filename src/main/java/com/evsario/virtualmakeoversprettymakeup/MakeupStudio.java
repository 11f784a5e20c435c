/*
 * Runs a photo makeup and cosplay editor: an EditorEngine view shows the photo, and the bars
 * around it pick a tool number that onToolSelected turns into an editor mode, a native editing
 * session and a list of items to apply. Item lists are built in two ways. The AsyncTask loaders
 * fill items and draw it as frames in itemContainer through populateItems, while the colour and
 * texture tab listeners fill items2 and itemNames for the RecyclerView. Touches reach
 * onTouchEvent, which hands them to whichever sub-editor is active and then pans or pinch-zooms
 * the photo. onCreate must run initViews first and set instance and coMode before its last step,
 * setupViews, which builds the editor and reads both; saveImage writes the bitmap and then shows
 * it, shares it or leaves.
 */
package com.evsario.virtualmakeoversprettymakeup;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.lipstick.AccessoryClickListener;
import app.lipstick.ApplyHairClickListener;
import app.lipstick.BasicTabClickListener;
import app.lipstick.BrowEyeRetoucher;
import app.lipstick.BrushOverlay;
import app.lipstick.ClearClickListener;
import app.lipstick.CloseClickListener;
import app.lipstick.ColorListLoadTask;
import app.lipstick.ConsumeTouchListener;
import app.lipstick.CosplayLoadTask;
import app.lipstick.DialogDismissListener2;
import app.lipstick.DrawPauseTouchListener;
import app.lipstick.EarringsClickListener;
import app.lipstick.EditorEngine;
import app.lipstick.EmptyClickListener;
import app.lipstick.EyebollTabClickListener;
import app.lipstick.EyelashTabClickListener;
import app.lipstick.EyelineClickListener;
import app.lipstick.EyelineTabClickListener;
import app.lipstick.EyeshadowTabClickListener;
import app.lipstick.FaceFeatureEditor;
import app.lipstick.FacePaintClickListener;
import app.lipstick.FaceSlimMatrixTask;
import app.lipstick.FaceTabClickListener;
import app.lipstick.FaceWarpEditor;
import app.lipstick.FitImageView;
import app.lipstick.GlassesClickListener;
import app.lipstick.HairClickListener;
import app.lipstick.HairOverlay;
import app.lipstick.HairTabClickListener;
import app.lipstick.HairbandClickListener;
import app.lipstick.HatClickListener;
import app.lipstick.HealTask;
import app.lipstick.HideClickListener;
import app.lipstick.HidePanelClickListener;
import app.lipstick.HideViewClickListener;
import app.lipstick.ImageLoadTask;
import app.lipstick.ItemSelectClickListener2;
import app.lipstick.ItemSelectClickListener;
import app.lipstick.ItemSelectListener;
import app.lipstick.ItemSelectTwoClickListener;
import app.lipstick.LipColorClickListener;
import app.lipstick.LipEditor;
import app.lipstick.LoadParamsTask;
import app.lipstick.LookModeClickListener;
import app.lipstick.MakeupConfig;
import app.lipstick.MakeupFeatureEditor;
import app.lipstick.MakeupStudioApplyListener;
import app.lipstick.MakeupStudioEndEditListener;
import app.lipstick.MakeupStudioItemSelectListener;
import app.lipstick.MakeupStudioLabelSelectListener;
import app.lipstick.MakeupStudioNoOpListener;
import app.lipstick.MakeupStudioOptionFiveListener;
import app.lipstick.MakeupStudioOptionFourListener;
import app.lipstick.MakeupStudioOptionOneListener;
import app.lipstick.MakeupStudioOptionThreeListener;
import app.lipstick.MakeupStudioOptionTwoListener;
import app.lipstick.MakeupStudioValueSelectListener;
import app.lipstick.MakeupTabClickListener;
import app.lipstick.MakeupUtils;
import app.lipstick.ModeClickListener;
import app.lipstick.ModeTabClickListener;
import app.lipstick.MouthTabClickListener;
import app.lipstick.NeckTabClickListener;
import app.lipstick.NecklessClickListener;
import app.lipstick.ParticleEffect;
import app.lipstick.PresetClickListener2;
import app.lipstick.PresetClickListener;
import app.lipstick.PresetFourClickListener;
import app.lipstick.PresetThreeClickListener;
import app.lipstick.PresetTwoClickListener;
import app.lipstick.ResetClickListener;
import app.lipstick.ResetViewTask;
import app.lipstick.SecondPresetClickListener;
import app.lipstick.SelectTabClickListener;
import app.lipstick.ShareClickListener2;
import app.lipstick.ShareClickListener;
import app.lipstick.ShareTextClickListener;
import app.lipstick.ShowOptionsClickListener;
import app.lipstick.Side;
import app.lipstick.SlimFaceTask;
import app.lipstick.StudioHolder;
import app.lipstick.StudioSeekBarListener;
import app.lipstick.TabClickListener;
import app.lipstick.TextPresetClickListener;
import app.lipstick.TextTabClickListener;
import app.lipstick.ToggleClickListener;
import app.lipstick.ToolPanelTask;
import assets.AppUtils;
import com.pelnovia.easycam.photoeditor.R;
import com.pelnovia.easycam.photoeditor.Splash.BaseSplashActivity;
import com.pelnovia.easycam.photoeditor.activity.ShareActivity;
import com.yubitu.android.YouFace.NativeFunc;
import imaging.BitmapFilters;
import imaging.BitmapLoader;
import imaging.GeometryUtil;
import imaging.ShareHelper;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import lipstick.CospDrawClickListener;
import lipstick.CospLipsClickListener;
import lipstick.CsJewelClickListener;
import lipstick.EyelidTabClickListener;
import util.FirebaseUtils;
import widgets.ItemAdapter;
import widgets.ProgressBarView;
/**
 * The activity keeps nearly all of its state in public fields and hands itself to the listener and
 * task objects it constructs. Several fields are static (instance, coMode, editedFlags,
 * lastSavedPath and others), so they outlive one activity and are overwritten or reset by the next
 * onCreate instead of starting fresh.
 */
public class MakeupStudio extends BaseSplashActivity {

    /**
     * One entry of an item list. Which fields are filled depends on where it came from. Colour
     * entries set type to "Color" and color, and asset entries set group to the asset path and
     * often thumbnail. Filter entries set type to the file's base name, and blush colour entries
     * set name and key. index is the entry's position in its list when the list was built.
     */
    public class MakeupItem {
        public String name;
        public String type;
        public int index;
        public int color;
        /**
         * Holds an asset path or a style name. The eye colour tab overwrites it with
         * MakeupConfig.currentStyle just before applying, so one colour entry can carry whichever
         * style was picked last.
         */
        public String group;
        /**
         * Holds a colour string taken from MakeupUtils.hexColors or MakeupConfig.defaultColor. The
         * eye texture tab overwrites it with defaultColor just before applying, which pairs the
         * chosen style with the last chosen colour.
         */
        public String key;
        /**
         * The loader tasks recycle this bitmap and set the field to null before they clear items,
         * so a thumbnail never outlives the list it was loaded for.
         */
        public Bitmap thumbnail;
    }
    /**
     * Set to this at the start of onCreate; being static, it keeps pointing at the last activity
     * created.
     */
    public static Activity activeActivity;
    /**
     * Assigned partway through onCreate, before setupViews, because setupViews passes it to the
     * EditorEngine constructor. populateItems also uses it as the context for every frame, icon
     * and label it creates. BackPressHandler and the share step read it too, so they act on the
     * most recently created activity.
     */
    public static MakeupStudio instance;
    public static boolean enabled = true;
    public static int mode = 1;
    public static boolean soundEnabled = true;
    public static boolean savedOnce;
    public static SharedPreferences preferences;
    public static String selectedPath;
    public static boolean[] isEdited = new boolean[50];
    public ImageView mainImage;
    public ViewGroup lipstickPanel;
    public LinearLayout sidePanel;
    public ImageView originalImage;
    public ViewGroup blushPanel;
    public LinearLayout optionsPanel;
    public TextView titleText;
    public ViewGroup eyeshadowPanel;
    public TextView subtitleText;
    public ImageView compareImage;
    public TextView intensityText;
    public ViewGroup eyelinerPanel;
    public ViewGroup eyelashPanel;
    public ViewGroup eyebrowPanel;
    public ViewGroup eyeColorPanel;
    public ViewGroup contourPanel;
    public ViewGroup foundationPanel;
    public LinearLayout tabBar;
    public ViewGroup brightenPanel;
    public ImageButton okButton;
    public ViewGroup blemishPanel;
    public ImageButton cancelButton;
    public ViewGroup redEyePanel;
    public SeekBar intensitySeekBar;
    public ViewGroup smoothPanel;
    public EditorEngine editorEngine;
    public ViewGroup whitenPanel;
    public ViewGroup hairPanel;
    public ViewGroup lookPanel;
    public ViewGroup toolsPanel;
    public boolean faceDetected;
    public ViewGroup colorsPanel;
    public ViewGroup stylesPanel;
    public ViewGroup adjustPanel;
    public ViewGroup topBar;
    public ViewGroup bottomBar;
    public boolean imageChanged;
    public boolean panelOpen;
    public LinearLayout colorList;
    public ImageView lipstickIcon;
    public ImageView blushIcon;
    public ImageView eyeshadowIcon;
    public ImageView faceShapeImage;
    public ImageView eyelashIcon;
    public ImageView eyebrowIcon;
    public LinearLayout styleList;
    public ImageView eyeColorIcon;
    public ImageView contourIcon;
    public ImageView foundationIcon;
    public HorizontalScrollView tabScroll;
    public ImageView brightenIcon;
    public ImageView blemishIcon;
    public ImageView redEyeIcon;
    public RecyclerView itemList;
    public ImageView smoothIcon;
    public ImageView whitenIcon;
    public ImageView hairIcon;
    public LinearLayout intensityBar;
    public ImageView lookIcon;
    public ImageView lipstickMarker;
    public ImageView blushMarker;
    public ImageView eyeshadowMarker;
    public ImageView eyelinerMarker;
    public ImageView eyelashMarker;
    public ImageView eyebrowMarker;
    public ToggleButton compareToggle;
    public ImageView eyeColorMarker;
    public boolean compareMode;
    public ImageView contourMarker;
    public ImageView foundationMarker;
    public Button saveButton;
    public SeekBar sizeSeekBar;
    public ViewGroup menuContainer;
    public LinearLayout featureList;
    public ImageView brightenMarker;
    public TextView colorNameText;
    public ImageView blemishMarker;
    public ImageView redEyeMarker;
    public TextView styleNameText;
    public ImageView smoothMarker;
    public ImageView whitenMarker;
    public ViewGroup adContainer;
    public String[] assetNames;
    public ImageView hairMarker;
    public ViewGroup loadingContainer;
    public LinearLayout subMenu;
    public ImageView lookMarker;
    public ViewGroup compareContainer;
    public Drawable selectedDrawable = null;
    public List<MakeupItem> items = new ArrayList<>();
    public final int selectedColor = Color.rgb(242, 60, 121);
    public final int normalColor = Color.rgb(92, 92, 92);
    public boolean saving = false;
    public Bitmap resultBitmap = null;
    public String cropPhotoKey;
    public String snapPhotoKey;
    public Uri imageUri;
    public Dialog progressDialog;
    public String[] styleKeys;
    public String lookKey;
    public ViewGroup currentPanel;
    public String selectedStyle;
    public String selectedColorName;
    /**
     * 140 floats. renderPreview reads index 54 as the x and index 55 as the y of the preview
     * centre, and index 17 as a y value that sets the crop radius.
     */
    public float[] facePoints;
    /**
     * The key that the noneImage, colorLayout and textureLayout listeners branch on.
     * EyebrowClickListener sets "eyebrows", BlushClickListener sets "blush" and loadHairItems sets
     * "hair". It starts empty, which matches no branch, so before one of those runs a tab click
     * only clears both lists and fits an empty adapter.
     */
    public String currentCategory;
    /**
     * Eight floats. initViews makes pts the same array, and onCreate fills it with the four screen
     * corners in the order top-left, top-right, bottom-right, bottom-left.
     */
    public float[] eyePoints;
    public String currentItemKey;
    /**
     * The list object that initViews also exposes as items2; the tab adapters read item data from
     * it by the tapped position.
     */
    public ArrayList<MakeupItem> filteredItems;
    /**
     * The list object that initViews also exposes as itemNames. It holds the asset names the
     * ItemAdapter shows, built in the same branch as the matching items2 entries.
     */
    public ArrayList<String> assetPaths;
    public ProgressBarView progressBar;
    public String[] extraKeys;

    /**
     * Sets the starting values of many fields here rather than in their declarations. styleKeys
     * and extraKeys become blushNames and presetNames through initViews. The blush and mouth
     * texture tabs index them by item position, so they hold the values for the first four and the
     * first six items.
     */
    public MakeupStudio() {
        new ArrayList<>();
        cropPhotoKey = "cropPhoto";
        snapPhotoKey = "snapPhoto";
        imageUri = null;
        progressDialog = null;
        styleKeys = new String[]{"xyz", "xyz1", "xyz2", "xyz3"};
        lookKey = "look";
        currentPanel = null;
        selectedStyle = null;
        selectedColorName = null;
        facePoints = new float[140];
        currentCategory = "";
        eyePoints = new float[8];
        currentItemKey = "";
        filteredItems = new ArrayList<>();
        assetPaths = new ArrayList<>();
        progressBar = null;
        extraKeys = new String[]{"abc", "abc1", "abc2", "abc3", "abc4", "abc5"};
    }

    /**
     * Hides a layout by animating its width down to zero over 500 ms and then marking it GONE.
     * createWidthAnimator rewrites layoutParams.width on every frame, so the children are squeezed
     * as the layout shrinks.
     */
    public void collapseLayout(final LinearLayout linearLayout) {
        // getWidth gives the laid-out width. For a layout that has not been laid out yet it is
        // zero, so the animation has nothing to shrink and only the GONE at its end has any
        // effect.
        ValueAnimator valueAnimatorCreateWidthAnimator = createWidthAnimator(linearLayout.getWidth(), 0, linearLayout);
        valueAnimatorCreateWidthAnimator.addListener(new Animator.AnimatorListener() {
            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationEnd(Animator animator) {
                // The view is hidden only after the shrink has played, and then takes no space. A
                // cancelled animator still reports end, so a cancelled collapse also finishes
                // hidden.
                linearLayout.setVisibility(View.GONE);
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationCancel(Animator animator) {
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationRepeat(Animator animator) {
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationStart(Animator animator) {
            }
        });
        valueAnimatorCreateWidthAnimator.setDuration(500L);
        valueAnimatorCreateWidthAnimator.start();
    }

    /**
     * Shows a layout and grows its width from zero to its natural width over 500 ms. It is the
     * counterpart of collapseLayout and shares createWidthAnimator with it.
     */
    public void expandLayout(LinearLayout linearLayout) {
        // The view is made visible before it is measured and animated, so every width step is
        // drawn; a GONE view would take no space whatever its width.
        linearLayout.setVisibility(View.VISIBLE);
        // Both specs are UNSPECIFIED, so the measured width is the layout's natural width even
        // while its current width is zero.
        linearLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The animation ends with layoutParams.width set to a fixed pixel count. If the content
        // later grows or shrinks, the layout keeps the width measured here.
        ValueAnimator valueAnimatorCreateWidthAnimator = createWidthAnimator(0, linearLayout.getMeasuredWidth(), linearLayout);
        valueAnimatorCreateWidthAnimator.setDuration(500L);
        valueAnimatorCreateWidthAnimator.start();
    }

    // Adds one colour item a redColors entry to items2, so item i holds colour i.
    public void addColorItems() {
        // items2 is not cleared first, so a second call appends another full set whose index
        // values start again at 0. items2 is null until initViews has run.
        for (int i = 0; i < MakeupUtils.redColors.length; i++) {
            MakeupItem item = new MakeupItem();
            item.index = i;
            item.type = "Color";
            item.color = MakeupUtils.redColors[i];
            items2.add(item);
        }
    }

    // Lists the asset files under the given folder, or an empty array on failure.
    public String[] listAssets(String path) {
        String[] empty = new String[0];
        try {
            // AssetManager.list gives the entry names inside the folder, not full paths. The
            // callers join each name with its folder through AppUtils.assetFolder and
            // AppUtils.addIfPresent. Returning an empty array on IOException lets those loops
            // simply run zero times.
            return getAssets().list(path);
        } catch (IOException e) {
            e.printStackTrace();
            return empty;
        }
    }

    // Dismisses the progress dialog after two seconds.
    public void dismissDialogDelayed() {
        // A plain Handler binds to the looper of the calling thread. The loaders call this from
        // onPostExecute, so the dismiss runs on the main thread, where window calls belong.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The field is read when the delay ends, not when the delay is scheduled. A dialog
                // assigned to progressDialog within those two seconds is therefore the one
                // dismissed, and a null field makes the run do nothing.
                Dialog dialog = MakeupStudio.this.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }, 2000L);
    }
    /**
     * 1 selects the makeup layout and 2 the cosplay layout. onCreate resets it to 1 and sets 2
     * only for a "PH_COSPLAY" extra. setupViews then reads it to choose the header, the makeup
     * tab's label and which of the two listener sets to attach.
     */
    public static int coMode = 1;

    public ViewGroup cosplayBar;
    public ViewGroup itemsBar;
    public ViewGroup editorLayout;
    public ViewGroup editTopBar;
    public ViewGroup cosplayPanel;
    public ViewGroup effectPanel;
    public TextView option1View;
    public ViewGroup rightBar;
    public ViewGroup compareLayer;
    public ViewGroup decorBar;
    public ViewGroup itemContainer;
    public Drawable drawable = null;
    public TextView valueLabel;
    public ViewGroup makeupBar;
    public ViewGroup filterBar;
    public ViewGroup photoLayout;
    public ViewGroup looksGroup;
    public TextView captionText;
    public ViewGroup sliderBar;
    public ViewGroup lipsBar;
    public ViewGroup jewelBar;
    public ViewGroup hairBar;
    public Button fineTuneButton;
    public ViewGroup mainBar;
    public LinearLayout lipsPanel;
    public ViewGroup browBar;
    public ViewGroup eyesBar;
    public ViewGroup saveLayout;
    public ViewGroup accessoryBar;
    public ViewGroup mainLayout;
    public ImageView hairbandIcon;
    public ImageView imageView;
    public ViewGroup beautyBar;
    public boolean busy2;
    public final int greyColor = Color.rgb(92, 92, 92);
    public TextView compareLabel;
    public String comment;
    /**
     * Becomes true once the editor reports its photo as loaded. Until then the back key and the
     * back button finish at once; afterwards they open showSaveDialog.
     */
    public boolean askToSave = false;
    /**
     * Built in code in setupViews and added to rightBar with a maximum of 100. Every loader sets
     * its progress from the x value of editor.getToolState, so it shows the stored level of the
     * tool being opened.
     */
    public ProgressBarView levelBar;

    /**
     * Opens the lips tool on its lipstick tab by calling onToolSelected on the activity it was
     * given.
     */
    public class LipsClickListener implements View.OnClickListener {

        public final MakeupStudio activity;

        public LipsClickListener(MakeupStudio makeupStudio) {
            this.activity = makeupStudio;
        }

        @Override
        public void onClick(View view) {
            MakeupStudio studio = activity;
            if (studio == null) {
                throw null;
            }
            // Tool 3 with id 1 shows filterBar, highlights the lip colour bar and keeps it as
            // sliderBar's tag. It then runs loadMakeupItems(3, 1), which lists one colour item for
            // each MakeupUtils.redColors entry.
            studio.onToolSelected(3, 1);
        }
    }

    /**
     * Builds the editing screen. It looks up the layout groups, creates the EditorEngine and adds
     * it to photoLayout, then attaches a listener to each bar, button and tab. coMode decides the
     * header and whether the makeup row or the cosplay row of tools gets listeners, while the
     * cosplay sub-sections at the end are wired in both modes. onCreate calls it last, after
     * instance and coMode are set.
     */
    public void setupViews() {
        this.photoLayout = (ViewGroup) findViewById(R.id.photoLayout);
        this.mainLayout = (ViewGroup) findViewById(R.id.mainLayout);
        this.lipsPanel = (LinearLayout) findViewById(R.id.vEtBotLips);
        this.saveLayout = (ViewGroup) findViewById(R.id.saveLayout);
        this.editorLayout = (ViewGroup) findViewById(R.id.editorLayout);
        this.topBar = (ViewGroup) findViewById(R.id.vTopBar);
        this.compareLayer = (ViewGroup) findViewById(R.id.vCompare);
        this.mainBar = (ViewGroup) findViewById(R.id.vMainBar);
        this.makeupBar = (ViewGroup) findViewById(R.id.vMakeupBar);
        this.beautyBar = (ViewGroup) findViewById(R.id.vBeautyBar);
        this.cosplayBar = (ViewGroup) findViewById(R.id.vCosplayBar);
        this.accessoryBar = (ViewGroup) findViewById(R.id.vAcceBar);
        ImageView ivIcon = (ImageView) findViewById(R.id.ivIcon);
        TextView tvHeader = (TextView) findViewById(R.id.tvHeader);
        // Only the header icon and title text depend on coMode here; the rest of the screen is
        // found by the same ids in both modes.
        if (coMode == 2) {
            ivIcon.setImageResource(R.drawable.icon_cosplay);
            tvHeader.setText("YouFace Cosplay");
        } else {
            ivIcon.setImageResource(R.drawable.icon_makeup);
            tvHeader.setText("YouFace Makeup");
        }
        // The engine is built with the static instance, not with this, so instance has to point at
        // this activity before the call; onCreate assigns it first.
        this.editor = new EditorEngine(instance);
        // Three star bitmaps handed to the engine; the photo-loaded callback copies them into the
        // ParticleEffect it creates.
        this.editor.setAnimBitmaps(new Bitmap[]{
                BitmapFactory.decodeResource(getResources(), R.drawable.star2_blue),
                BitmapFactory.decodeResource(getResources(), R.drawable.star2_red),
                BitmapFactory.decodeResource(getResources(), R.drawable.star2_yellow)});

        this.editor.setMoveIcon(BitmapFactory.decodeResource(getResources(), R.drawable.icon_dragger));
        // The engine starts in mode 0. onToolSelected and the tab listeners switch it with setMode
        // before a tool is used.
        this.editor.setMode(0);
        // Runs once the engine reports its photo as loaded. It sets up the particle effect over
        // the photo rectangle, marks the session as worth saving and redraws the photo layer.
        this.editor.setListener(new OnPhotoLoadListener() {

            public void onPhotoLoaded() {
                EditorEngine photoView = MakeupStudio.this.editor;
                if (photoView == null) {
                    throw null;
                }
                // A failure while setting up particles is only logged, so the two flags below are
                // still set and the canvas is still redrawn.
                try {
                    ParticleEffect particleEffect = new ParticleEffect(photoView.effectHost);
                    photoView.particleEffect = particleEffect;
                    if (photoView.animBitmaps != null) {
                        particleEffect.bitmaps = photoView.animBitmaps;
                    }
                    // Ten particles are seeded inside the rectangle the photo occupies, so they
                    // appear over the picture rather than over the empty margins around it.
                    photoView.particleEffect.initParticles(10, photoView.getPhotoRect());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // From here on, the back key and the back button open the save dialog instead of
                // closing straight away.
                MakeupStudio.this.askToSave = true;
                MakeupStudio.this.busy2 = true;
                MakeupStudio.this.photoLayout.invalidate();

            }
        });
        // The editor fills photoLayout. With MATCH_PARENT in both directions, the alignment rules
        // added to these params leave its size unchanged.
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        new RelativeLayout.LayoutParams(50, 200);
        params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        this.photoLayout.addView(this.editor, params1);
        ((ViewGroup) findViewById(R.id.vBack1)).setOnClickListener(new View.OnClickListener() {

            // Matches BackPressHandler: once a photo has loaded it offers to save, otherwise it
            // finishes.
            public void onClick(View view) {
                MakeupStudio studio = MakeupStudio.this;
                if (studio == null) {
                    throw null;
                }
                if (studio.askToSave) {
                    studio.showSaveDialog();
                    return;
                }
                studio.finish();
            }
        });
        ((ImageButton) findViewById(R.id.btShare)).setOnClickListener(new View.OnClickListener() {

            // Action 1 saves first and then passes the saved file's path to
            // ShareHelper.shareImage.
            public void onClick(View view) {
                MakeupStudio studio = MakeupStudio.this;
                if (studio == null) {
                    throw null;
                }
                studio.saveImage(1);
            }


        });
        ((ImageButton) findViewById(R.id.btSave)).setOnClickListener(new View.OnClickListener() {

            // Action 0 saves, then shows the saved-file panel and a dialog holding the round
            // preview.
            public void onClick(View view) {
                MakeupStudio studio = MakeupStudio.this;
                if (studio == null) {
                    throw null;
                }
                studio.saveImage(0);
            }
        });
        this.compareLabel = (TextView) findViewById(R.id.tvCompare);
        this.valueLabel = (TextView) findViewById(R.id.tvShowVal);
        // Press-and-hold compare. Returning true for every event keeps this view as the receiver
        // of the gesture, and that is what delivers the ACTION_UP that switches the image back.
        final Button btCompare = (Button) findViewById(R.id.btCompare);
        btCompare.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View view, MotionEvent motionEvent) {
                // While the button is held, the label shows, editor drawing is paused and native
                // slot 0 is copied into the bitmap. On release the label hides, drawing resumes
                // and slot 1 is copied back, so the view flips between the two stored images.
                // onToolSelected fills slot 1 from the bitmap before each tool starts.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    MakeupStudio.this.compareLabel.setVisibility(View.VISIBLE);
                    btCompare.setBackgroundResource(R.drawable.finetune_unpresed);
                    MakeupStudio.this.editor.setSkipDraw(true);
                    MakeupStudio.this.applyColor(0);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    MakeupStudio.this.compareLabel.setVisibility(View.GONE);
                    btCompare.setBackgroundResource(R.drawable.finetune_presed);
                    MakeupStudio.this.editor.setSkipDraw(false);
                    MakeupStudio.this.applyColor(1);
                }
                return true;
            }
        });
        // Each tab group carries its icon as its tag, and the icon carries its label as its tag. A
        // listener given the group can reach both the icon and the text without another lookup.
        this.looksGroup = (ViewGroup) findViewById(R.id.vMbLooks);
        this.looksGroup.setOnClickListener(new LookModeClickListener(this));
        ImageView ivLook = (ImageView) findViewById(R.id.ivMbLooks);
        this.looksGroup.setTag(ivLook);
        ivLook.setTag((TextView) findViewById(R.id.tvMbLooks));
        ViewGroup vMbMakeup = (ViewGroup) findViewById(R.id.vMbMakeup);
        vMbMakeup.setOnClickListener(new LipColorClickListener(this));
        ImageView ivMakeup = (ImageView) findViewById(R.id.ivMbMakeup);
        // LightingColorFilter multiplies each channel by the grey and adds the int 1, which lands
        // in the blue channel. A white pixel becomes 255*92/255 = 92 in red and green and 93 in
        // blue, so the icon shows mid-grey until a listener changes the filter.
        ivMakeup.setColorFilter(new LightingColorFilter(this.greyColor, 1));
        vMbMakeup.setTag(ivMakeup);
        TextView tvMakeup = (TextView) findViewById(R.id.tvMbMakeup);
        ivMakeup.setTag(tvMakeup);
        if (coMode == 2) {
            ivMakeup.setImageDrawable(getResources().getDrawable(R.drawable.ic_mbar_cosplay));
            tvMakeup.setText(GeometryUtil.getString(R.string.mbar_cosplay));
        } else {
            ivMakeup.setImageDrawable(getResources().getDrawable(R.drawable.ic_mbar_makeup));
            tvMakeup.setText(GeometryUtil.getString(R.string.mbar_makeup));
        }
        ViewGroup vMbBeauty = (ViewGroup) findViewById(R.id.vMbBeauty);
        vMbBeauty.setOnClickListener(new FaceTabClickListener(this));
        ImageView beautyIcon = (ImageView) findViewById(R.id.ivMbBeauty);
        beautyIcon.setColorFilter(new LightingColorFilter(this.greyColor, 1));
        vMbBeauty.setTag(beautyIcon);
        beautyIcon.setTag((TextView) findViewById(R.id.tvMbBeauty));
        ViewGroup acceBtn = (ViewGroup) findViewById(R.id.vMbAcce);
        acceBtn.setOnClickListener(new AccessoryClickListener(this, acceBtn));
        ImageView acceIcon = (ImageView) findViewById(R.id.ivMbAcce);
        acceIcon.setColorFilter(new LightingColorFilter(this.greyColor, 1));
        acceBtn.setTag(acceIcon);
        acceIcon.setTag((TextView) findViewById(R.id.tvMbAcce));
        ((LinearLayout) findViewById(R.id.vMbHair)).setOnClickListener(new HairClickListener(this));
        ((LinearLayout) findViewById(R.id.vMbMouth)).setOnClickListener(new MouthTabClickListener(this));
        ((LinearLayout) findViewById(R.id.vMbeye)).setOnClickListener(new EyelineTabClickListener(this, vMbMakeup));
        // Three parallel arrays: entry i of buttons belongs with modes[i] and labels[i]. For
        // example, vBbFaceVLine pairs with mode 4 and "Face shape", and vBbBlemish with mode 6 and
        // "Blemish Removal". All five listeners receive the same arrays, so reordering one array
        // without the others changes which mode a button opens.
        int[] buttons = {R.id.vBbFaceSmooth, R.id.vBbFaceWhiten, R.id.vBbFaceVLine, R.id.vBbSlim, R.id.vBbBlemish};
        int[] modes = {1, 2, 4, 5, 6};
        String[] labels = {"Beauty Smooth", "Beauty Whitening", "Face shape", "Beauty Slimming", "Blemish Removal"};
        ((ViewGroup) findViewById(buttons[0])).setOnClickListener(new PresetClickListener(this, labels, modes));
        ((ViewGroup) findViewById(buttons[1])).setOnClickListener(new PresetTwoClickListener(this, labels, modes));
        ((ViewGroup) findViewById(buttons[2])).setOnClickListener(new PresetThreeClickListener(this, labels, modes));
        ((ViewGroup) findViewById(buttons[3])).setOnClickListener(new PresetFourClickListener(this, labels, modes));
        ((ViewGroup) findViewById(buttons[4])).setOnClickListener(new TextPresetClickListener(this, labels, modes));
        ((ViewGroup) findViewById(R.id.vBbSkFilter)).setOnClickListener(new ModeClickListener(this));
        ((ViewGroup) findViewById(R.id.vBbCvFilter)).setOnClickListener(new ShowOptionsClickListener(this));
        // The decoration row pairs by position in the same way: vDcEyeglass goes with mode 4 and
        // "Eye-Glass", and vDcHat also with mode 4 and "Hat". Some listeners receive only the
        // labels or only the modes.
        int[] decorIds = {
                R.id.vDcHairBand,
                R.id.vDcNeckle,
                R.id.vDcEyeglass,
                R.id.vDcEarrings,
                R.id.vDcHat,
                R.id.vDcMagaz };
        int[] decorModes = { 2, 3, 4, 6, 4, 5 };
        String[] decorLabels = { "Hairband", "Neckle", "Eye-Glass", "Earrings", "Hat", "Magazine Covers" };
        ((ViewGroup) findViewById(decorIds[0])).setOnClickListener(new HairbandClickListener(this, decorLabels, decorModes));
        ((ViewGroup) findViewById(decorIds[1])).setOnClickListener(new NecklessClickListener(this, decorModes));
        ((ViewGroup) findViewById(decorIds[2])).setOnClickListener(new GlassesClickListener(this, decorModes));
        ((ViewGroup) findViewById(decorIds[3])).setOnClickListener(new EarringsClickListener(this, decorLabels));
        ((ViewGroup) findViewById(decorIds[4])).setOnClickListener(new HatClickListener(this));
        ((ViewGroup) findViewById(decorIds[5])).setOnClickListener(new TextTabClickListener(this, decorLabels, decorModes));
        ((ImageButton) findViewById(R.id.btSvBack)).setOnClickListener(new HideClickListener(this));
        ((ImageButton) findViewById(R.id.btSvHome)).setOnClickListener(new CloseClickListener(this));
        ((ImageButton) findViewById(R.id.btSvDone)).setOnClickListener(new HideViewClickListener(this));
        // The comment box starts with the comment field's current text, and the box itself is
        // handed to the first share listener below.
        EditText etSvComment = (EditText) findViewById(R.id.etSvComment);
        etSvComment.setText(this.comment);


        Button btSvFacebook = (Button) findViewById(R.id.btSvFacebook);
        // Of the social buttons, this one is forced visible and the next is removed from layout.
        btSvFacebook.setVisibility(View.VISIBLE);
        btSvFacebook.setOnClickListener(new ShareTextClickListener(this, etSvComment));
        ((Button) findViewById(R.id.btSvGPlus)).setVisibility(View.GONE);
        ((Button) findViewById(R.id.btSvInsta)).setOnClickListener(new ShareClickListener(this));
        ((Button) findViewById(R.id.btSvShmore)).setOnClickListener(new ShareClickListener2(this));
        this.editTopBar = (ViewGroup) findViewById(R.id.vEtTopBar);
        this.captionText = (TextView) findViewById(R.id.tvEtTitle);
        this.sliderBar = (ViewGroup) findViewById(R.id.vEtBotSb);
        this.browBar = (ViewGroup) findViewById(R.id.vEtBotBrow);
        this.eyesBar = (ViewGroup) findViewById(R.id.vEtBotEyes);
        this.lipsBar = (ViewGroup) findViewById(R.id.vEtBotLips);
        this.hairBar = (ViewGroup) findViewById(R.id.vEtBotHair);
        this.jewelBar = (ViewGroup) findViewById(R.id.vEtBotJewel);
        this.cosplayPanel = (ViewGroup) findViewById(R.id.vEtBotCosplay);
        this.filterBar = (ViewGroup) findViewById(R.id.vEtBotFilter);
        this.decorBar = (ViewGroup) findViewById(R.id.vEtBotDecor);
        this.effectPanel = (ViewGroup) findViewById(R.id.vEtBotEffect);
        this.itemsBar = (ViewGroup) findViewById(R.id.vEtItemsBar);
        this.itemContainer = (ViewGroup) findViewById(R.id.vEtItemsBox);
        this.editor.setHintView((ImageView) findViewById(R.id.ivEtHint));
        // The vertical level bar is created in code rather than found in the layout. It gets the
        // holo scrubber drawable, a thumb, a maximum of 100 and a StudioHolder listener, then goes
        // into rightBar, which stays hidden until a loader opens a list.
        RelativeLayout.LayoutParams mLayoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        this.drawable = getResources().getDrawable(R.drawable.scrubber_progress_horizontal_holo_light);
        ProgressBarView progressBarView = new ProgressBarView(getApplicationContext());
        this.levelBar = progressBarView;
        progressBarView.setProgressDrawable(this.drawable);
        this.levelBar.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb_selector));
        this.levelBar.setMax(100);
        this.levelBar.setListener(new StudioHolder(this));
        this.rightBar = (ViewGroup) findViewById(R.id.vEtRightBar);
        this.rightBar.addView(this.levelBar, mLayoutParam);
        this.rightBar.setVisibility(View.GONE);
        // The loaders reset this button to visible, the unpressed drawable and tag "OFF" each time
        // a list opens, and turn the editor's fine-tune off at the same moment, so a new tool
        // never starts in fine-tune mode.
        this.fineTuneButton = (Button) findViewById(R.id.btKeyPoint);
        this.fineTuneButton.setOnClickListener(new ToggleClickListener(this));
        this.sliderBar.setOnTouchListener(new ConsumeTouchListener(this));
        ((ImageButton) findViewById(R.id.btEtCompare)).setOnTouchListener(new DrawPauseTouchListener(this));
        // onCreate has already stored the seek_bar view in this field with a smoothing listener;
        // this lookup replaces the field with the sbEtVal bar. The seek_bar view keeps its own
        // listener, so both bars stay live, each driving whatever its listener calls.
        this.intensitySeekBar = (SeekBar) findViewById(R.id.sbEtVal);
        this.intensitySeekBar.setOnSeekBarChangeListener(new StudioSeekBarListener(this));
        // onToolSelected hides both buttons for the blusher and lips-filter screens, where a
        // choice applies straight from the list.
        this.okButton = (ImageButton) findViewById(R.id.btSubOK);
        this.okButton.setOnClickListener(new ApplyHairClickListener(this));
        this.cancelButton = (ImageButton) findViewById(R.id.btSubCancel);
        this.cancelButton.setOnClickListener(new HidePanelClickListener(this));
        ((ImageView) findViewById(R.id.btEtDone)).setOnClickListener(new MakeupStudioApplyListener(this));
        ((ImageView) findViewById(R.id.btEtCancel)).setOnClickListener(new MakeupStudioEndEditListener(this));
        // Makeup mode wires the eyebrow, lips, blush, hair and jewel tabs and their sub-tabs;
        // cosplay mode wires the cosplay tool row instead. A view that gets no listener in the
        // active mode does nothing when tapped.
        if (coMode == 1) {
            ((ViewGroup) findViewById(R.id.vMkBrow)).setOnClickListener(new EyebrowClickListener(this));
            ((ViewGroup) findViewById(R.id.vMkLips)).setOnClickListener(new LipsClickListener(this));
            ((ViewGroup) findViewById(R.id.vMkBlush)).setOnClickListener(new BlushClickListener(this));
            ((ViewGroup) findViewById(R.id.vMkHair)).setOnClickListener(new ClearClickListener(this));
            ((ViewGroup) findViewById(R.id.vMkJewel)).setOnClickListener(new ResetClickListener(this));
            // Position pairing again: vEtBrowColor goes with mode 2 and "Eyebrow Color", and
            // vEtBrowClean with mode 3 and "Cleaning".
            int[] mkIds = { R.id.vEtBrowTexel, R.id.vEtBrowColor, R.id.vEtBrowClean };
            int[] mkModes = { 1, 2, 3 };
            String[] mkLabels = { "Eyebrow", "Eyebrow Color", "Cleaning" };
            ((ViewGroup) findViewById(mkIds[0])).setOnClickListener(new SelectTabClickListener(this, mkLabels, mkModes));
            ((ViewGroup) findViewById(mkIds[1])).setOnClickListener(new NeckTabClickListener(this, mkLabels, mkModes));
            ((ViewGroup) findViewById(mkIds[2])).setOnClickListener(new TabClickListener(this, mkLabels, mkModes));
            // Six eye sub-tabs, each with its own listener class and no shared arrays.
            int[] mkBrowIds = { R.id.vEtEyeline, R.id.vEtEyedlid, R.id.vEtEyelash, R.id.vEtEyeshadow, R.id.vEtEyeball, R.id.vEtEyeBig };
            ((ViewGroup) findViewById(mkBrowIds[0])).setOnClickListener(new EyelineClickListener(this));
            ((ViewGroup) findViewById(mkBrowIds[1])).setOnClickListener(new EyelidTabClickListener(this));
            ((ViewGroup) findViewById(mkBrowIds[2])).setOnClickListener(new EyelashTabClickListener(this));
            ((ViewGroup) findViewById(mkBrowIds[3])).setOnClickListener(new EyeshadowTabClickListener(this));
            ((ViewGroup) findViewById(mkBrowIds[4])).setOnClickListener(new EyebollTabClickListener(this));
            ((ViewGroup) findViewById(mkBrowIds[5])).setOnClickListener(new EmptyClickListener(this));
            // Only labels are shared here: index 0 is the lipstick tab and index 1 the teeth tab.
            int[] mkLipIds = { R.id.vEtLipColor, R.id.vEtTeethWhiten };
            String[] mkLipLabels = { "Lipstick", "Teeth Whiten" };
            ((ViewGroup) findViewById(mkLipIds[0])).setOnClickListener(new BasicTabClickListener(this, mkLipLabels));
            ((ViewGroup) findViewById(mkLipIds[1])).setOnClickListener(new ModeTabClickListener(this, mkLipLabels));
        } else {
            ((ViewGroup) findViewById(R.id.vCsEyesMask)).setOnClickListener(new MakeupStudioOptionOneListener(this));
            ((ViewGroup) findViewById(R.id.vCsMouLips)).setOnClickListener(new MakeupStudioOptionTwoListener(this));
            ((ViewGroup) findViewById(R.id.vCsPaint)).setOnClickListener(new MakeupStudioOptionThreeListener(this));
            ((ViewGroup) findViewById(R.id.vCsAnimal)).setOnClickListener(new MakeupStudioOptionFourListener(this));
            ((ViewGroup) findViewById(R.id.vCsHair)).setOnClickListener(new MakeupStudioOptionFiveListener(this));
            ((ViewGroup) findViewById(R.id.vCsJewel)).setOnClickListener(new CsJewelClickListener(this));
            // the effects bar, which nothing else opens
            findViewById(R.id.vCsEffect).setOnClickListener(new View.OnClickListener() {
                // Tool 11 with id -1 shows effectPanel, sets the caption and slides the panel in
                // from the bottom; no items load until a sub-tab is tapped.
                public void onClick(View view) {
                    onToolSelected(11, -1);
                }
            });
        }
        // The cosplay eyes, lips, draw and face-paint tabs, given modes 1 to 4 by position. The
        // eyes group is also handed to the draw tab's listener.
        int[] cosplaySec1Ids = { R.id.vEtCospEyes, R.id.vEtCospLips, R.id.vEtCospDraw, R.id.vEtCospHallo };
        int[] cosplaySec1Modes = { 1, 2, 3, 4 };
        ViewGroup vCospEyes = (ViewGroup) findViewById(cosplaySec1Ids[0]);
        vCospEyes.setOnClickListener(new MakeupStudioValueSelectListener(this, cosplaySec1Modes));
        ((ViewGroup) findViewById(cosplaySec1Ids[1])).setOnClickListener(new CospLipsClickListener(this, cosplaySec1Modes));
        ((ViewGroup) findViewById(cosplaySec1Ids[2])).setOnClickListener(new CospDrawClickListener(this, vCospEyes, cosplaySec1Modes));
        ((ViewGroup) findViewById(cosplaySec1Ids[3])).setOnClickListener(new FacePaintClickListener(this));
        // The hair style and hair colour sub-tabs. The colour tab gets its labels together with an
        // inline pair of modes, 1 and 2.
        int[] cosplaySec2Ids = { R.id.vEtHairStyle, R.id.vEtHairColor };
        String[] cosplaySec2Labels = { "Hair style", "Hair color" };
        ((ViewGroup) findViewById(cosplaySec2Ids[0])).setOnClickListener(new MakeupStudioNoOpListener(this));
        ((ViewGroup) findViewById(cosplaySec2Ids[1])).setOnClickListener(new MakeupStudioLabelSelectListener(this, cosplaySec2Labels, new int[] { 1, 2 }));
        // From here on, each sub-section pairs its ids with the modes at the same positions, 1 to
        // 3.
        int[] cosplaySec3Ids = { R.id.vEtJewelEar, R.id.vEtJewelHBand, R.id.vEtJewelNeckle };
        int[] cosplaySec3Modes = { 1, 2, 3 };
        ((ViewGroup) findViewById(cosplaySec3Ids[0])).setOnClickListener(new HairTabClickListener(this, cosplaySec3Modes));
        ((ViewGroup) findViewById(cosplaySec3Ids[1])).setOnClickListener(new MakeupTabClickListener(this, cosplaySec3Modes));
        ((ViewGroup) findViewById(cosplaySec3Ids[2])).setOnClickListener(new MakeupStudioItemSelectListener(this, cosplaySec3Modes));
        int[] cosplaySec4Ids = { R.id.vEtBeRetouch, R.id.vEtBeFSkin, R.id.vEtBeFCurve };
        int[] cosplaySec4Modes = { 1, 2, 3 };
        ((ViewGroup) findViewById(cosplaySec4Ids[0])).setOnClickListener(new PresetClickListener2(this, cosplaySec4Modes));
        ((ViewGroup) findViewById(cosplaySec4Ids[1])).setOnClickListener(new SecondPresetClickListener(this, cosplaySec4Modes));
        ((ViewGroup) findViewById(cosplaySec4Ids[2])).setOnClickListener(new ItemSelectClickListener2(this, cosplaySec4Modes));
        int[] cosplaySec5Ids = { R.id.vEtEffBlur, R.id.vEtEffOil, R.id.vEtEffDisplace };
        int[] cosplaySec5Modes = { 1, 2, 3 };
        ((ViewGroup) findViewById(cosplaySec5Ids[0])).setOnClickListener(new ItemSelectClickListener(this, cosplaySec5Modes));
        ((ViewGroup) findViewById(cosplaySec5Ids[1])).setOnClickListener(new ItemSelectTwoClickListener(this, cosplaySec5Modes));
        ((ViewGroup) findViewById(cosplaySec5Ids[2])).setOnClickListener(new ItemSelectListener(this, cosplaySec5Modes));
    }
	public static String lastSavedPath;
	public ImageView teethWhitenIcon;
	public ViewGroup toolContainer;
	public LinearLayout accessoriesLayout;
	public SeekBar intensitybar;
	public ViewGroup cosplayEffectPanel;
	public ImageView hairTabIcon;
	public ImageView redEyeView;
	public ImageView noseImage;
	public ImageView hairStyleIcon;
	public ImageView contourImage;
	public ImageView beautyButton;
	public Drawable backgroundDrawable = null;
	public final int pink = Color.rgb(242, 60, 121);
	public boolean isSaved = false;
	public Bitmap previewBitmap = null;
	public String lastPhotoPath;
	public String fileName;
	public String currentName;
	public ArrayList<MakeupItem> assetListlook;
	public EditorEngine editor;

	/**
	 * Copies native image slot i into editor.bitmap and redraws the view. runOnUiThread lets any
	 * thread call it: on the main thread the copy runs at once, and from another thread it is
	 * queued to the main thread.
	 */
	public void applyColor(final int i) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				MakeupUtils.copyNativeToBitmap(MakeupStudio.this.editor.bitmap, i);
				MakeupStudio.this.editor.invalidate();
			}
		});
	}

	/**
	 * Builds a closed path through the given PointF list with one cubic curve for each pair of
	 * neighbours, the last curve running from the final point back to the first. Any exception is
	 * caught and printed, such as get(0) on an empty list or an entry that is not a PointF.
	 */
	public void buildSmoothPath(List points) {
		try {
			Path path = new Path();
			PointF localPointF = (PointF) points.get(0);
			path.moveTo(localPointF.x, localPointF.y);
			for (int i = 1; i <= points.size(); i++) {
				PointF curPoint = (PointF) points.get(i - 1);
				// When i equals the size, the next point is the first one, which closes the loop;
				// a list of n points therefore gives n curves.
				PointF nextPoint = i == points.size() ? localPointF : (PointF) points.get(i);
				float x_mid = (curPoint.x + nextPoint.x) / 2.0F;
				float y_mid;
				// The second control point sits halfway across in x, at the lower or the higher y
				// of the two points depending on direction. Going right from (0,10) to (10,0) it
				// is (5,0), the smaller y; going left from (10,0) to (0,10) it is (5,10), the
				// larger y. The first control point is the segment's own start.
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

	/**
	 * Dismisses the progress dialog only if one exists and is showing. Each loader calls it in
	 * onPreExecute, so any earlier dialog is gone before a new list is built. An exception from
	 * dismiss is printed, not thrown.
	 */
	public void dismissDialog() {
		try {
			if ((this.progressDialog != null) && (this.progressDialog.isShowing())) {
				this.progressDialog.dismiss();
			}
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}

	/**
	 * Hands the tool number to a ToolPanelTask and runs it on the AsyncTask executor.
	 */
	public void startToolPanel(int tool) {
		new ToolPanelTask(this, tool).execute(new Void[0]);
	}

	/**
	 * Leaves the current tool. The editor finishes first with the keep flag, and the native side
	 * is told with 1 for true and 0 for false. Only then is native slot 1 copied into the bitmap,
	 * so the bitmap receives what the native side holds after the session ends. The item frames
	 * are then removed from itemContainer and the view redraws.
	 */
	public void endEditor(boolean paramBoolean) {
		try {
			this.editor.finishEditing(paramBoolean);
			NativeFunc.onEndEditor(paramBoolean ? 1 : 0);
			EditorEngine localPhotoEditor = this.editor;
			MakeupUtils.copyNativeToBitmap(localPhotoEditor.bitmap, 1);
			this.itemContainer.removeAllViews();
			this.editor.invalidate();
			// This is only a request, and the runtime may ignore it.
			System.gc();
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}

	/**
	 * Tabs 1 to 5 select the eyeline, eyelash, eyelid, eyeshadow and eyeball bars. The selected
	 * bar is kept as sliderBar's tag, and any other value does nothing.
	 */
	public void selectTab(int tab) {
		// Only this branch catches its own exceptions; a failure for tabs 1, 3, 4 or 5 reaches the
		// caller. Only the new bar gets the selected border here, and the bar stored in the
		// previous tag keeps whatever background it had.
		if (tab == 2) {
			try {
				ViewGroup navBar = (ViewGroup) this.findViewById(R.id.vEtEyelash);
				navBar.setBackgroundResource(R.drawable.border_barsel);
				this.sliderBar.setTag(navBar);
				// The first argument is the item tag that populateItems uses to size frames. The
				// second picks the asset folder in loadEyeItems and the tool state to read, so tab
				// 2 lists the eyes_eyelash folder.
				loadEyeItems(2, 2);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			if (tab == 1) {
				ViewGroup navBar = (ViewGroup) this.findViewById(R.id.vEtEyeline);
				navBar.setBackgroundResource(R.drawable.border_barsel);
				this.sliderBar.setTag(navBar);
				loadEyeItems(2, 1);
				return;
			}
			if (tab == 3) {
				ViewGroup navBar = (ViewGroup) this.findViewById(R.id.vEtEyedlid);
				navBar.setBackgroundResource(R.drawable.border_barsel);
				this.sliderBar.setTag(navBar);
				loadEyeItems(2, 3);
			} else if (tab == 4) {
				ViewGroup navBar = (ViewGroup) this.findViewById(R.id.vEtEyeshadow);
				navBar.setBackgroundResource(R.drawable.border_barsel);
				this.sliderBar.setTag(navBar);
				loadEyeItems(2, 4);
			} else if (tab == 5) {
				ViewGroup navBar = (ViewGroup) this.findViewById(R.id.vEtEyeball);
				navBar.setBackgroundResource(R.drawable.border_barsel);
				this.sliderBar.setTag(navBar);
				loadEyeItems(2, 5);
			}
		}
	}

	/**
	 * Fills itemContainer with one clickable frame per entry of items. Each frame holds an icon
	 * and, for tags 15 and 16, a text label. The selected frame is kept as itemContainer's tag.
	 * selectedIndex marks the frame that starts selected, and -1 or any index outside the list
	 * selects none. Frames are only appended here, so the callers clear itemContainer first.
	 */
	public void populateItems(int itemTag, int subTag, int selectedIndex) {
		try {
			List<MakeupItem> list = this.items;
			final ViewGroup viewGroup = this.itemContainer;
			int padding = GeometryUtil.dpToPx(5.0F);
			// && binds tighter than ||, so this reads (itemTag 5 and subTag 5) or tag 16 or tag
			// 15. Those lists use the colour item backgrounds, and all others use the item bar
			// backgrounds.
			final boolean isColored = itemTag == 5 && subTag == 5 || itemTag == 16 || itemTag == 15;
			Integer showText = null;
			int itemWidth;
			int iconSize;
			// Three size sets, in dp. Tags 15 and 16 get 60 frames, 40 icons, 2 padding and a
			// label; tag 5 with subTag 5 gets 56, 50 and 2; everything else gets 52, 48 and the
			// default 5. Icons stay smaller than their frames so the selected background shows
			// around them.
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
			// One LayoutParams object is shared by all the frames: square, itemWidth on each side,
			// with a 5 dp gap to the left of each.
			LinearLayout.LayoutParams lpItem = new LinearLayout.LayoutParams(itemWidth, itemWidth);
			lpItem.setMargins(GeometryUtil.dpToPx(5.0F), 0, 0, 0);

			for (int i = 0; i < list.size(); i++) {
				final MakeupItem item = list.get(i);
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
					// Moves the selection to this frame and applies its item. A tap on the frame
					// already selected returns at once, so the same item is not applied twice in a
					// row. Otherwise the previous frame is reset, this one becomes the tag and
					// gets the selected background, and only then does the editor apply the item.
					@Override
					public void onClick(View paramView) {
						try {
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
							MakeupStudio.this.editor.applyItem(item);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				};

				itemFrame.setOnClickListener(mClickListener);
				// A preselected frame only looks selected. Its item is not applied here, and
				// tapping it later returns early because it is already the current selection.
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

				// A thumbnail always wins. Without one, a "Color" item shows a circle tinted to
				// its colour, using the hair circle for tag 4 and the white circle for every other
				// tag. Any other item without a thumbnail gets an empty icon.
				if (item.thumbnail != null) {
					imageIcon.setImageBitmap(item.thumbnail);
				} else if (item.type.equals("Color")) {
					if (itemTag == 3) {
						imageIcon.setImageResource(R.drawable.ic_circle_white);
						// Multiplying a white circle by item.color reproduces that colour, plus 1
						// in blue from the added term. For example, 0xC03060 becomes red 192,
						// green 48 and blue 97.
						imageIcon.setColorFilter(new LightingColorFilter(item.color, 1));
					} else if (itemTag == 4) {
						imageIcon.setImageResource(R.drawable.ic_circle_hair);
						imageIcon.setColorFilter(new LightingColorFilter(item.color, 1));
					} else {
						imageIcon.setImageResource(R.drawable.ic_circle_white);
						imageIcon.setColorFilter(new LightingColorFilter(item.color, 1));
					}
				}

				// The icon is stored as the frame's tag, so code holding a frame can reach its
				// icon.
				itemFrame.setTag(imageIcon);
				itemFrame.addView(imageIcon);

				if (showText != null) {
					LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					TextView textView = new TextView(instance);
					textView.setLayoutParams(textParams);
					textView.setMaxLines(1);
					textView.setTextColor(Color.rgb(92, 92, 92));
					textView.setTextSize(10.0F);
					// The label shows item.type, which for the filter lists is the asset file's
					// base name.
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
			// The preview is a square 200 dp on each side, created on the first call and reused
			// after that.
			int i = GeometryUtil.dpToPx(200.0F);
			if (this.previewBitmap == null) {
				this.previewBitmap = Bitmap.createBitmap(i, i, Bitmap.Config.ARGB_8888);
			}
			Canvas localCanvas1 = new Canvas(this.previewBitmap);
			// previewBitmap is created once and reused across calls, so it is cleared first to
			// keep the previous crop from showing outside the new oval.
			this.previewBitmap.eraseColor(0);
			Paint localPaint = new Paint();
			localPaint.setAntiAlias(true);
			localPaint.setDither(true);
			localPaint.setFilterBitmap(true);
			localPaint.setStyle(Paint.Style.FILL);
			RectF dst = new RectF(0.0F, 0.0F, i, i);
			localCanvas1.drawOval(dst, localPaint);
			// The crop is a square centred on (facePoints[54], facePoints[55]), with a half-size
			// of 1.1 times the vertical gap from that centre to facePoints[17]. With a centre y of
			// 300 and facePoints[17] at 500, the half-size is 220 and the source square spans 440
			// pixels, which drawBitmap then scales into the 200 dp preview.
			int j = (int) this.facePoints[54];
			int k = (int) this.facePoints[55];
			i = (int) ((this.facePoints[17] - k) * 1.1F);
			Rect src = new Rect(j - i, k - i, j + i, k + i);
			// Drawing order matters here. The opaque oval is already in previewBitmap, so SRC_IN
			// keeps the photo only where the oval is, which gives a circular crop scaled into the
			// 200dp square.
			localPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			// saveImage passes true because it has just applied the effects itself; a caller
			// passing false gets them applied here so the preview includes them.
			if (!paramBoolean) {
				this.editor.applyEffects();
			}
			localCanvas1.drawBitmap(this.editor.bitmap, src, dst, localPaint);
			// Afterwards the bitmap is overwritten from native slot 1, the same step saveImage
			// takes after writing the file.
			MakeupUtils.copyNativeToBitmap(this.editor.bitmap, 1);
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}

	/**
	 * Replaces items with one colour entry per MakeupUtils.darkColors value and shows them.
	 * onPreExecute runs first on the main thread and removes the old frames. doInBackground then
	 * recycles the old thumbnails and builds the new list, and onPostExecute builds the frames,
	 * shows decorBar and restores the tool's stored level.
	 */
	public void loadColorItems(final int itemTag, final int subTag) {
		new AsyncTask<Void, Void, Boolean>() {
			@Override
			protected Boolean doInBackground(Void... paramArrayOfVoid) {
				int i = 0;
				while (i < MakeupStudio.this.items.size()) {
					try {
						MakeupItem localItem = MakeupStudio.this.items.get(i);
						if (localItem.thumbnail != null) {
							// The frames that showed these bitmaps were removed in onPreExecute,
							// which runs before this step, so no icon on screen still draws a
							// recycled bitmap.
							localItem.thumbnail.recycle();
						}
						localItem.thumbnail = null;
						i++;
					} catch (Exception localException) {
						localException.printStackTrace();
					}
				}
				// The list is emptied after the recycle pass, so the new entries start at position
				// 0 and their index matches their position.
				MakeupStudio.this.items.clear();
				ArrayList<String> assetList = new ArrayList<>();

				int size = MakeupUtils.darkColors.length;

				for (int j = 0; j < size; j++) {

					MakeupItem item = new MakeupItem();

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
				// getToolState gives two numbers for the tool: x becomes the level bar's progress
				// and y the index that populateItems preselects.
				Point location = MakeupStudio.this.editor.getToolState(subTag);
				if (MakeupStudio.this.items.size() > 0) {
					MakeupStudio.this.populateItems(itemTag, subTag, location.y);
					// decorBar shows only when there is something to pick; the level bar on the
					// right is shown in either case.
					MakeupStudio.this.decorBar.setVisibility(View.VISIBLE);
				} else {
					MakeupStudio.this.decorBar.setVisibility(View.GONE);
				}
				MakeupStudio.this.rightBar.setVisibility(View.VISIBLE);
				MakeupStudio.this.levelBar.setNewProgress(location.x);
				MakeupStudio.this.editor.setFineTune(false);
				MakeupStudio.this.fineTuneButton.setBackgroundResource(R.drawable.finetune_unpresed);
				MakeupStudio.this.fineTuneButton.setTag("OFF");
				MakeupStudio.this.fineTuneButton.setVisibility(View.VISIBLE);
				// Sub-tag 3 hides the fine-tune button that was just shown, so that tool opens
				// with only the list and the level bar.
				if (subTag == 3) {
					MakeupStudio.this.fineTuneButton.setVisibility(View.GONE);
				}
			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				MakeupStudio.this.dismissDialog();
				MakeupStudio.this.itemContainer.removeAllViews();
			}
		}.execute(new Void[0]);
	}

	/**
	 * Replaces items with thumbnails from one eyes asset folder and shows them. subTag picks the
	 * folder: 1 eyes_eyeline, 2 eyes_eyelash, 3 eyes_eyedlid, 4 eyes_shadow and 5 eyes_eyeball.
	 * Any other value leaves the list empty, so onPostExecute hides decorBar but still shows the
	 * level bar and the slider.
	 */
	public void loadEyeItems(final int tag, final int subTag) {
		new AsyncTask<Void, Void, Boolean>() {
			@Override
			protected Boolean doInBackground(Void... paramArrayOfVoid) {
				int i = 0;
				while (i < MakeupStudio.this.items.size()) {
					try {
						MakeupItem localItem = MakeupStudio.this.items.get(i);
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
				// Each entry keeps its asset path in group, which the editor receives when the
				// item is applied, and index is its position in the new list.
				for (String path : list2) {
					MakeupItem item = new MakeupItem();
					item.index = MakeupStudio.this.items.size();
					item.group = path;
					item.thumbnail = BitmapLoader.loadBitmap(path, 1);
					MakeupStudio.this.items.add(item);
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
				MakeupStudio.this.rightBar.setVisibility(View.VISIBLE);
				MakeupStudio.this.levelBar.setNewProgress(localPoint.x);
				// sliderBar is shown here, while the colour loader leaves it as it was.
				MakeupStudio.this.sliderBar.setVisibility(View.VISIBLE);
				MakeupStudio.this.editor.setFineTune(false);
				MakeupStudio.this.fineTuneButton.setVisibility(View.VISIBLE);
				MakeupStudio.this.fineTuneButton.setBackgroundResource(R.drawable.finetune_unpresed);
				MakeupStudio.this.fineTuneButton.setTag("OFF");
			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				MakeupStudio.this.dismissDialog();
				MakeupStudio.this.itemContainer.removeAllViews();
				// decorBar is hidden before loading and shown again only if the new list has
				// entries.
				MakeupStudio.this.decorBar.setVisibility(View.GONE);
			}
		}.execute(new Void[0]);
	}

	/**
	 * Writes the edited photo to a file in the background, then acts by action. 0 shows the saved
	 * panel and a dialog with the round preview, 1 hands the file to ShareHelper, and 2 opens
	 * ShareActivity and closes this activity. Any other value only saves. A failed save returns
	 * false and skips all three.
	 */
	public void saveImage(final int action) {
		new AsyncTask<Void, Void, Boolean>() {
			@Override
			protected Boolean doInBackground(Void... paramArrayOfVoid) {
				try {
					// The file name is chosen once per activity and kept, so a second save
					// overwrites the first file. In the pattern, the quoted '.png' is literal text
					// and hh is the 12-hour clock, so the name is "IFace_" followed by twelve
					// digits and ".png".
					if (MakeupStudio.this.fileName == null) {
						MakeupStudio.this.fileName = ("IFace_" + new SimpleDateFormat("yyMMddhhmmss'.png'")
								.format(new Date()));
					}
					// Plain concatenation, with no separator added between saveDir and the name.
					MakeupStudio.this.lastPhotoPath = AppMain.saveDir + MakeupStudio.this.fileName;
					// A static copy of the path, readable without this instance.
					lastSavedPath = MakeupStudio.this.lastPhotoPath;
					// Order matters. The effects are applied into the bitmap, the bitmap is
					// written, the preview is drawn with true so the effects are not applied
					// twice, and finally the bitmap is reloaded from native slot 1.
					MakeupStudio.this.editor.applyEffects();
					BitmapFilters.saveBitmap(MakeupStudio.this.editor.bitmap, MakeupStudio.this.lastPhotoPath);
					// The preview is drawn here on the background thread, so the dialog in
					// onPostExecute can show it at once.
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
				final boolean b = paramObject.booleanValue();
				super.onPostExecute(paramObject);
				dismissDialogDelayed();
				if (b) {
					String path = lastPhotoPath;
					try {
						// Asks the media scanner to index the new file so gallery apps list it. A
						// failure is printed and does not stop the steps after it.
						MediaScannerConnection
								.scanFile(getApplicationContext(), new String[]{path}, null, null);
					} catch (Exception localException) {
						localException.printStackTrace();
					}

					isSaved = false;
					MakeupStudio.this.editor.invalidate();

					if (action == 0) {
						try {
							TextView textView1 = MakeupStudio.this
									.findViewById(R.id.tvSvFile);
							TextView textView2 = MakeupStudio.this
									.findViewById(R.id.tvSvFolder);
							// The saved panel shows the folder and the file name, and is made
							// visible behind the dialog.
							textView2.setText("Saved in: " + AppMain.saveDir);
							textView1.setText("File: " + MakeupStudio.this.fileName);
							MakeupStudio.this.saveLayout
									.setVisibility(View.VISIBLE);
							// The dialog shows the round preview drawn during the save, and its
							// Done button gets a DialogDismissListener2 for this dialog.
							final Dialog localDialog = new Dialog(MakeupStudio.this,
									R.style.dialog_style);
							localDialog.setContentView(R.layout.app_dialog_ads);
							ImageView imageView = (ImageView) localDialog
									.findViewById(R.id.ivLogo);
							imageView.setVisibility(View.VISIBLE);
							imageView.setImageBitmap(MakeupStudio.this.previewBitmap);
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

	/**
	 * Starts loading the photo from MakeupConfig.photoUri, passed both as a string and as a Uri. A
	 * null photoUri throws on toString; the exception is caught and printed, and nothing loads.
	 */
	public void startExport() {
		try {
			new ImageLoadTask(this, MakeupConfig.photoUri.toString(), MakeupConfig.photoUri).execute(new Void[0]);
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}
    public ArrayList<MakeupItem> items2;
    public LinearLayout menuLayout;
    public ViewGroup toolbarContainer;
    public ViewGroup centerContainer;
    public ImageView resultImage;
    public String snapPhotoPath;
    public String cropPhotoPath;

    /**
     * Loads the lips-area lists. toolId 1 gives one colour entry per MakeupUtils.redColors value,
     * toolId 3 gives thumbnails from the face_blusher assets, and any other id leaves the list
     * empty. type is only passed on to populateItems to choose frame sizes and backgrounds.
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
                MakeupStudio.this.items.clear();
                if (toolId == 1) {
                    for (i = 0; i < MakeupUtils.redColors.length; i++) {
                        MakeupItem item2 = new MakeupItem();
                        item2.index = i;
                        item2.type = "Color";
                        item2.color = MakeupUtils.redColors[i];
                        item2.thumbnail = null;
                        MakeupStudio.this.items.add(item2);
                    }

                } else if (toolId == 3) {
                    // This local list shadows the items field, which is why the entries below are
                    // added through MakeupStudio.this.items.
                    ArrayList<String> items = new ArrayList();
                    BitmapLoader.listAssets("face_blusher", items);

                    for (String path : items) {
                        MakeupItem item = new MakeupItem();
                        item.index = MakeupStudio.this.items.size();
                        item.group = path;
                        item.thumbnail = BitmapLoader.loadBitmap(path, 1);
                        MakeupStudio.this.items.add(item);
                    }

                }

                return Boolean.TRUE;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                MakeupStudio.this.dismissDialogDelayed();
                // Both values come from getToolState. x sets the progress bar and y is passed
                // to populateItems, while the filter path passes -1 in place of y.
                Point params = editor.getToolState(toolId);

                // Unlike loadFilterItems, an empty list leaves accessoriesLayout as it was instead
                // of hiding it.
                if (MakeupStudio.this.items.size() > 0) {
                    populateItems(type, toolId, params.y);
                    MakeupStudio.this.accessoriesLayout.setVisibility(View.VISIBLE);
                }

                MakeupStudio.this.rightBar.setVisibility(View.VISIBLE);
                MakeupStudio.this.levelBar.setNewProgress(params.x);
                editor.setFineTune(false);
                fineTuneButton.setBackgroundResource(com.pelnovia.easycam.photoeditor.R.drawable.finetune_unpresed);
                fineTuneButton.setTag("OFF");
                fineTuneButton.setVisibility(View.VISIBLE);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                MakeupStudio.this.dismissDialog();
                MakeupStudio.this.itemContainer.removeAllViews();
            }
        }.execute(new Void[0]);
    }

    /**
     * Runs a ResetViewTask for this activity; onToolSelected calls it for tool 5 after setting the
     * editor's stage.
     */
    public void loadCosplayItems() {
        new ResetViewTask(this).execute(new Void[0]);
    }

    /**
     * Targets 1 to 3 highlight their bar and record it as the sliderBar tag before loading.
     * Target 4 loads without a highlight, and any other value does nothing. Only target 1 catches
     * its own exceptions, so a failure for 2 or 3 reaches the caller.
     */
    public void selectCosplayTarget(int index2) {
        if (index2 == 1) {
            try {
                ViewGroup view = (ViewGroup) findViewById(com.pelnovia.easycam.photoeditor.R.id.vEtCospEyes);
                view.setBackgroundResource(com.pelnovia.easycam.photoeditor.R.drawable.border_barsel);
                sliderBar.setTag(view);
                // startLoad runs a CosplayLoadTask with the same target number.
                startLoad(index2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (index2 == 2) {
            ViewGroup view2 = (ViewGroup) findViewById(com.pelnovia.easycam.photoeditor.R.id.vEtCospLips);
            view2.setBackgroundResource(com.pelnovia.easycam.photoeditor.R.drawable.border_barsel);
            sliderBar.setTag(view2);
            startLoad(index2);
        } else if (index2 == 3) {
            ViewGroup view3 = (ViewGroup) findViewById(com.pelnovia.easycam.photoeditor.R.id.vEtCospDraw);
            view3.setBackgroundResource(com.pelnovia.easycam.photoeditor.R.drawable.border_barsel);
            sliderBar.setTag(view3);
            startLoad(index2);
        } else if (index2 == 4) {
            startLoad(index2);
        }
    }
  
    /**
     * Loads one of two sets of filter thumbnails. category0 2 lists ic_beauty_texfilter as "Skin
     * Filters", and 3 lists ic_beauty_curves as "Scene Filters". Any other category leaves the
     * list empty and keeps the default title. Frames start with nothing selected.
     */
    public void loadFilterItems(final int type, final int category0) {
        new AsyncTask<Void, Integer, Boolean>() {
            // Set in doInBackground and read in onPostExecute. AsyncTask makes writes in the
            // background step visible to the post step, so no extra locking is used.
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
                    BitmapLoader.listAssets("ic_beauty_texfilter", allItems);
                } else if (category0 == 3) {
                    this.title = "Scene Filters";
                    BitmapLoader.listAssets("ic_beauty_curves", allItems);
                }
                for (String path : allItems) {
                    MakeupItem item = new MakeupItem();
                    item.index = MakeupStudio.this.items.size();
                    // The label is the file name without its folder or extension:
                    // "ic_beauty_curves/warm.png" gives "warm". A path with no slash keeps
                    // everything before the last dot, because lastIndexOf returns -1 and the start
                    // becomes 0.
                    item.type = path.substring(path.lastIndexOf('/') + 1, path.lastIndexOf('.'));
                    item.thumbnail = BitmapLoader.loadBitmap(path, 0);
                    MakeupStudio.this.items.add(item);
                }
                return Boolean.TRUE;
            }

            @Override
            public void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                MakeupStudio.this.dismissDialogDelayed();
                Point p2 = MakeupStudio.this.editor.getToolState(category0);
                if (MakeupStudio.this.items.size() > 0) {
                    // -1 is passed as the selected index, so no filter frame starts highlighted,
                    // whatever the stored state says.
                    populateItems(type, category0, -1);
                    MakeupStudio.this.accessoriesLayout.setVisibility(View.VISIBLE);
                } else {
                    MakeupStudio.this.accessoriesLayout.setVisibility(View.GONE);
                }
                // The caption shows the title that the background step chose.
                MakeupStudio.this.captionText.setText(this.title);
                MakeupStudio.this.rightBar.setVisibility(View.VISIBLE);
                MakeupStudio.this.levelBar.setNewProgress(p2.x);
                sliderBar.setVisibility(View.VISIBLE);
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

    /**
     * Runs a CosplayLoadTask for the given target number on the AsyncTask executor.
     */
    public void startLoad(final int mode) {
        new CosplayLoadTask(this, mode).execute(new Void[0]);
    }

    /**
     * Opens a tool: tool picks the bar, the caption and the list, and id picks a sub-tab, with -1
     * meaning none. Before any branch, the current bitmap is copied into native slot 1, the
     * editor's mode is set and the native session is started. Slot 1 therefore holds the image as
     * it was when the tool opened, which the compare button and endEditor read back. Tools without
     * a branch get only these three steps, and any exception is printed.
     */
    public void onToolSelected(int tool, int id) {
        try {

            MakeupUtils.copyBitmapToNative(this.editor.bitmap, 1);
            this.editor.setMode(tool);

            NativeFunc.onStartEditor(tool);
            if (tool == 1) {
                captionText.setText("Eyebrow");
                browBar.setVisibility(View.VISIBLE);
                captionText.setTag(browBar);
                FirebaseUtils.AnimationUtil.animateIn(browBar, 600, Side.BOTTOM);

                // The eyebrow colours load the first time the tool opens in this activity, or
                // whenever id is 1; after that, the flag skips the reload.
                if (!MakeupStudio.editedFlags[tool] || id == 1) {
                    loadColorItems(1, 1);
                }

                MakeupStudio.editedFlags[tool] = true;
            } else if (tool == 2) {
                captionText.setText("Eyes Makeup");
                eyesBar.setVisibility(View.VISIBLE);
                captionText.setTag(eyesBar);
                // With an id, the matching eye tab is selected and loads its own list. Without
                // one, the eyelash list loads only the first time.
                if(id!=-1){
                    selectTab(id);
                }else{
                    if (!MakeupStudio.editedFlags[tool])
                        loadEyeItems(2, 2);
                    MakeupStudio.editedFlags[tool] = true;
                }

            } else if (tool == 3) {
                captionText.setText("Lips Makeup");

                // Id 3 is the blusher, which uses the slider and applies straight from the list,
                // so OK and Cancel are hidden. Every other id shows the lips filter bar and makes
                // it the caption's tag.
                if (id == 3) {
                    sliderBar.setVisibility(View.VISIBLE);

                    captionText.setText("Blusher Makeup");
                    okButton.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.GONE);

                } else {
                    filterBar.setVisibility(View.VISIBLE);
                    captionText.setTag(filterBar);
                }

                // The flag is cleared just before the test, so an id of -1 loads the lipstick
                // colours every time.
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
                    // An id of 1 highlights the lip colour bar and stores it as the sliderBar
                    // tag before the colours load.
                    ViewGroup g1 = (ViewGroup) findViewById(com.pelnovia.easycam.photoeditor.R.id.vEtLipColor);
                    g1.setBackgroundResource(com.pelnovia.easycam.photoeditor.R.drawable.border_barsel);

                    sliderBar.setTag(g1);

                    captionText.setText("Lipstick");
                    loadMakeupItems(3, 1);

                }
            } else if (tool == 4) {

                captionText.setText("Hair Salon");
                hairBar.setVisibility(View.VISIBLE);
                captionText.setTag(hairBar);

                // As with the lipstick, clearing the flag first means the hair styles load on
                // every open.
                editedFlags[tool] = false;
                if (!editedFlags[tool])
                    loadHairItems(1);

            } else if (tool == 5) {

                // Without an id only the caption changes. With one, the editor moves to that stage
                // and a ResetViewTask runs.
                if (id == -1) {
                    captionText.setText("Jewelry Makeup");
                } else {
                    editor.setStage(id);
                    loadCosplayItems();
                }

            } else if (tool == 10) {
                captionText.setText("Photo Cosplay");
                cosplayPanel.setVisibility(View.VISIBLE);
                captionText.setTag(cosplayPanel);
                FirebaseUtils.AnimationUtil.animateIn(cosplayPanel, 600, Side.BOTTOM);

                // An id highlights and loads that cosplay target; without one, the panel opens
                // with nothing loaded.
                if (id != -1) {
                    selectCosplayTarget(id);
                }
            } else if (tool == 11) {
                captionText.setText("Cosplay Effect");
                effectPanel.setVisibility(View.VISIBLE);
                captionText.setTag(effectPanel);
                FirebaseUtils.AnimationUtil.animateIn(effectPanel, 600, Side.BOTTOM);
            } else if (tool == 15) {
                // The flag is set even when no id is given and nothing loads; with an id, a
                // ColorListLoadTask receives both the id and the tool.
                MakeupStudio.editedFlags[tool] = true;
                if (id != -1) {
                    new ColorListLoadTask(this, id, tool).execute(new Void[0]);
                }
            } else if (tool == 16) {
                // Tool 16 without an id opens the lips bar. With one, it shows the slider, hides
                // OK and Cancel, and loads the filter set whose category is the id.
                captionText.setText("");
                if (id == -1) {
                    lipsBar.setVisibility(View.VISIBLE);
                    captionText.setTag(lipsBar);
                    FirebaseUtils.AnimationUtil.animateIn(lipsBar, 600, Side.BOTTOM);
                } else {
                    sliderBar.setVisibility(View.VISIBLE);
                    okButton.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.GONE);

                }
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


    /**
     * Asks whether to keep the edits before leaving. Close and Cancel only dismiss the dialog. Yes
     * saves with action 2, which opens ShareActivity and finishes. No finishes and ends the whole
     * process. Touches outside the dialog do not close it.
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
                // The dialog is dismissed before the save starts; the save's post step then
                // finishes the activity.
                MakeupStudio.this.saveImage(2);
            }
        });
        ((Button) dialog.findViewById(com.pelnovia.easycam.photoeditor.R.id.btNo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                MakeupStudio.this.finish();
                // killProcess stops the process straight away, so the finish requested above may
                // not get as far as onDestroy's cleanup.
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
     * Returns an unstarted ValueAnimator from size to size2. Each animated value is written into
     * the view's layout width and the params are reapplied, which requests a new layout on every
     * frame. The view must already have LayoutParams. With the default accelerate-decelerate
     * curve, a run from 0 to 300 is at 150 halfway through its duration.
     */
    public final ValueAnimator createWidthAnimator(int size, int size2, final LinearLayout view) {
        ValueAnimator valueAnimAdd = ValueAnimator.ofInt(size, size2);
        valueAnimAdd.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimation) {
                // ofInt makes the animated value an Integer, so this cast holds for every frame.
                int val = ((Integer) valueAnimation.getAnimatedValue()).intValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = val;
                view.setLayoutParams(layoutParams);
            }
        });
        return valueAnimAdd;
    }

    /**
     * Indexed by tool number, up to 49. onToolSelected uses it so that some lists load only on a
     * tool's first open. It is static, so onCreate clears it for each new activity.
     */
    public static boolean[] editedFlags = new boolean[50];
    public ImageView facePaintImage;
    public ImageView blemishButton;

    public ImageView hairColorIcon;
    public ImageView hatButton;
    public ImageView earringView;
    public ImageView eyeBagView;
    public ImageView brightenButton;

    public ImageView eyeColorButton;

    public ImageView browView;

    public ImageView eyelashesButton;

    public ImageView doubleEyelidButton;

    public ImageView eyelinerButton;

    public ImageView eyeshadowButton;

    public ImageView eyeTunerButton;
    public ImageView eyeWearView;
    public ImageView blushButton;
    public ImageView contourButton;
    public ImageView shineButton;
    public ImageView smootherButton;
    public ImageView lipColorButton;

    // Highlights the selected tool button of the given category and resets the others.
    public void applyCategorySelection(int category, int option) {
        // Category 0 toggles exactly two views, lipColorIcon and teethWhitenIcon. Options 0 and 1
        // are mirror images: one pressed, the other unpressed. Any other option leaves both
        // backgrounds unchanged.
        if (category == 0) {
            if (option == 0) {
                this.lipColorIcon.setBackgroundResource(R.drawable.lipcolor_presed);
                this.teethWhitenIcon.setBackgroundResource(R.drawable.teetwhitener_unpresed);
                return;
            } else if (option == 1) {
                this.lipColorIcon.setBackgroundResource(R.drawable.lipcolor_unpresed);
                this.teethWhitenIcon.setBackgroundResource(R.drawable.teetwhitener_presed);
                return;
            } else {
                return;
            }
        } else {
            if (category == 1) {
                if (option == 0) {
                    // Option 0 presses smootherIcon. The following branches press foundationIcon,
                    // blushButton, contourImage, facePaintImage, faceShapeImage, noseImage,
                    // blemishButton and shineIcon, in that order for options 1 to 8.
                    this.smootherIcon.setBackgroundResource(R.drawable.smoother_presed);
                    this.foundationIcon.setBackgroundResource(R.drawable.foundation1_unpresed);
                    this.blushButton.setBackgroundResource(R.drawable.blus_unpresed);
                    this.contourImage.setBackgroundResource(R.drawable.contour_unpresed);
                    this.facePaintImage.setBackgroundResource(R.drawable.facepaint_unpresed);
                    this.faceShapeImage.setBackgroundResource(R.drawable.faceshape_unpresed);
                    this.noseImage.setBackgroundResource(R.drawable.nose_unpresed);
                    this.blemishButton.setBackgroundResource(R.drawable.blemis1_unpresed);
                    this.shineIcon.setBackgroundResource(R.drawable.shine_unpresed);
                    return;
                } else if (option == 1) {
                    this.smootherIcon.setBackgroundResource(R.drawable.smoother_unpresed);
                    this.foundationIcon.setBackgroundResource(R.drawable.foundation1_presed);
                    this.blushButton.setBackgroundResource(R.drawable.blus_unpresed);
                    this.contourImage.setBackgroundResource(R.drawable.contour_unpresed);
                    this.facePaintImage.setBackgroundResource(R.drawable.facepaint_unpresed);
                    this.faceShapeImage.setBackgroundResource(R.drawable.faceshape_unpresed);
                    this.noseImage.setBackgroundResource(R.drawable.nose_unpresed);
                    this.blemishButton.setBackgroundResource(R.drawable.blemis1_unpresed);
                    this.shineIcon.setBackgroundResource(R.drawable.shine_unpresed);
                    return;
                } else if (option == 2) {
                    this.smootherIcon.setBackgroundResource(R.drawable.smoother_unpresed);
                    this.foundationIcon.setBackgroundResource(R.drawable.foundation1_unpresed);
                    this.blushButton.setBackgroundResource(R.drawable.blus_presed);
                    this.contourImage.setBackgroundResource(R.drawable.contour_unpresed);
                    this.facePaintImage.setBackgroundResource(R.drawable.facepaint_unpresed);
                    this.faceShapeImage.setBackgroundResource(R.drawable.faceshape_unpresed);
                    this.noseImage.setBackgroundResource(R.drawable.nose_unpresed);
                    this.blemishButton.setBackgroundResource(R.drawable.blemis1_unpresed);
                    this.shineIcon.setBackgroundResource(R.drawable.shine_unpresed);
                    return;
                } else if (option == 3) {
                    this.smootherIcon.setBackgroundResource(R.drawable.smoother_unpresed);
                    this.foundationIcon.setBackgroundResource(R.drawable.foundation1_unpresed);
                    this.blushButton.setBackgroundResource(R.drawable.blus_unpresed);
                    this.contourImage.setBackgroundResource(R.drawable.contour_presed);
                    this.facePaintImage.setBackgroundResource(R.drawable.facepaint_unpresed);
                    this.faceShapeImage.setBackgroundResource(R.drawable.faceshape_unpresed);
                    this.noseImage.setBackgroundResource(R.drawable.nose_unpresed);
                    this.blemishButton.setBackgroundResource(R.drawable.blemis1_unpresed);
                    this.shineIcon.setBackgroundResource(R.drawable.shine_unpresed);
                    return;
                } else if (option == 4) {
                    this.smootherIcon.setBackgroundResource(R.drawable.smoother_unpresed);
                    this.foundationIcon.setBackgroundResource(R.drawable.foundation1_unpresed);
                    this.blushButton.setBackgroundResource(R.drawable.blus_unpresed);
                    this.contourImage.setBackgroundResource(R.drawable.contour_unpresed);
                    this.facePaintImage.setBackgroundResource(R.drawable.facepaint_presed);
                    this.faceShapeImage.setBackgroundResource(R.drawable.faceshape_unpresed);
                    this.noseImage.setBackgroundResource(R.drawable.nose_unpresed);
                    this.blemishButton.setBackgroundResource(R.drawable.blemis1_unpresed);
                    this.shineIcon.setBackgroundResource(R.drawable.shine_unpresed);
                    return;
                } else if (option == 5) {
                    this.smootherIcon.setBackgroundResource(R.drawable.smoother_unpresed);
                    this.foundationIcon.setBackgroundResource(R.drawable.foundation1_unpresed);
                    this.blushButton.setBackgroundResource(R.drawable.blus_unpresed);
                    this.contourImage.setBackgroundResource(R.drawable.contour_unpresed);
                    this.facePaintImage.setBackgroundResource(R.drawable.facepaint_unpresed);
                    this.faceShapeImage.setBackgroundResource(R.drawable.faceshape_presed);
                    this.noseImage.setBackgroundResource(R.drawable.nose_unpresed);
                    this.blemishButton.setBackgroundResource(R.drawable.blemis1_unpresed);
                    this.shineIcon.setBackgroundResource(R.drawable.shine_unpresed);
                    return;
                } else if (option == 6) {
                    this.smootherIcon.setBackgroundResource(R.drawable.smoother_unpresed);
                    this.foundationIcon.setBackgroundResource(R.drawable.foundation1_unpresed);
                    this.blushButton.setBackgroundResource(R.drawable.blus_unpresed);
                    this.contourImage.setBackgroundResource(R.drawable.contour_unpresed);
                    this.facePaintImage.setBackgroundResource(R.drawable.facepaint_unpresed);
                    this.faceShapeImage.setBackgroundResource(R.drawable.faceshape_unpresed);
                    this.noseImage.setBackgroundResource(R.drawable.nose_presed);
                    this.blemishButton.setBackgroundResource(R.drawable.blemis1_unpresed);
                    this.shineIcon.setBackgroundResource(R.drawable.shine_unpresed);
                    return;
                } else if (option == 7) {
                    this.smootherIcon.setBackgroundResource(R.drawable.smoother_unpresed);
                    this.foundationIcon.setBackgroundResource(R.drawable.foundation1_unpresed);
                    this.blushButton.setBackgroundResource(R.drawable.blus_unpresed);
                    this.contourImage.setBackgroundResource(R.drawable.contour_unpresed);
                    this.facePaintImage.setBackgroundResource(R.drawable.facepaint_unpresed);
                    this.faceShapeImage.setBackgroundResource(R.drawable.faceshape_unpresed);
                    this.noseImage.setBackgroundResource(R.drawable.nose_unpresed);
                    this.blemishButton.setBackgroundResource(R.drawable.blemish1_presed);
                    this.shineIcon.setBackgroundResource(R.drawable.shine_unpresed);
                    return;
                } else if (option == 8) {
                    this.smootherIcon.setBackgroundResource(R.drawable.smoother_unpresed);
                    this.foundationIcon.setBackgroundResource(R.drawable.foundation1_unpresed);
                    this.blushButton.setBackgroundResource(R.drawable.blus_unpresed);
                    this.contourImage.setBackgroundResource(R.drawable.contour_unpresed);
                    this.facePaintImage.setBackgroundResource(R.drawable.facepaint_unpresed);
                    this.faceShapeImage.setBackgroundResource(R.drawable.faceshape_unpresed);
                    this.noseImage.setBackgroundResource(R.drawable.nose_unpresed);
                    this.blemishButton.setBackgroundResource(R.drawable.blemis1_unpresed);
                    this.shineIcon.setBackgroundResource(R.drawable.shine_presed);
                    return;
                } else {
                    return;
                }
            } else if (category == 2) {
                if (option == 0) {
                    // Press order for options 0 to 9: eyelinerButton, eyelashesButton,
                    // eyeshadowButton, browView, eyeColorButton, eyeBagView, eyeTunerButton,
                    // brightenButton, doubleEyelidButton, redEyeView.
                    this.eyelinerButton.setBackgroundResource(R.drawable.eyeliner_presed);
                    this.eyelashesButton.setBackgroundResource(R.drawable.eyelashes_unpresed);
                    this.eyeshadowButton.setBackgroundResource(R.drawable.syeshadow_unpresed);
                    this.browView.setBackgroundResource(R.drawable.eyebrows_unpresed);
                    this.eyeColorButton.setBackgroundResource(R.drawable.eyecolor_unpresed);
                    this.eyeBagView.setBackgroundResource(R.drawable.eyebag_unpresed);
                    this.eyeTunerButton.setBackgroundResource(R.drawable.eyetuner_unpresed);
                    this.brightenButton.setBackgroundResource(R.drawable.brighten_unpresed);
                    this.doubleEyelidButton.setBackgroundResource(R.drawable.dobleeyelid_unpresed);
                    this.redEyeView.setBackgroundResource(R.drawable.redeye_unpresed);
                    return;
                } else if (option == 1) {
                    this.eyelinerButton.setBackgroundResource(R.drawable.eyeliner_unpresed);
                    this.eyelashesButton.setBackgroundResource(R.drawable.eyelashes_presed);
                    this.eyeshadowButton.setBackgroundResource(R.drawable.syeshadow_unpresed);
                    this.browView.setBackgroundResource(R.drawable.eyebrows_unpresed);
                    this.eyeColorButton.setBackgroundResource(R.drawable.eyecolor_unpresed);
                    this.eyeBagView.setBackgroundResource(R.drawable.eyebag_unpresed);
                    this.eyeTunerButton.setBackgroundResource(R.drawable.eyetuner_unpresed);
                    this.brightenButton.setBackgroundResource(R.drawable.brighten_unpresed);
                    this.doubleEyelidButton.setBackgroundResource(R.drawable.dobleeyelid_unpresed);
                    this.redEyeView.setBackgroundResource(R.drawable.redeye_unpresed);
                    return;
                } else if (option == 2) {
                    this.eyelinerButton.setBackgroundResource(R.drawable.eyeliner_unpresed);
                    this.eyelashesButton.setBackgroundResource(R.drawable.eyelashes_unpresed);
                    this.eyeshadowButton.setBackgroundResource(R.drawable.eyeshadow_presed);
                    this.browView.setBackgroundResource(R.drawable.eyebrows_unpresed);
                    this.eyeColorButton.setBackgroundResource(R.drawable.eyecolor_unpresed);
                    this.eyeBagView.setBackgroundResource(R.drawable.eyebag_unpresed);
                    this.eyeTunerButton.setBackgroundResource(R.drawable.eyetuner_unpresed);
                    this.brightenButton.setBackgroundResource(R.drawable.brighten_unpresed);
                    this.doubleEyelidButton.setBackgroundResource(R.drawable.dobleeyelid_unpresed);
                    this.redEyeView.setBackgroundResource(R.drawable.redeye_unpresed);
                    return;
                } else if (option == 3) {
                    this.eyelinerButton.setBackgroundResource(R.drawable.eyeliner_unpresed);
                    this.eyelashesButton.setBackgroundResource(R.drawable.eyelashes_unpresed);
                    this.eyeshadowButton.setBackgroundResource(R.drawable.syeshadow_unpresed);
                    this.browView.setBackgroundResource(R.drawable.eyebrows_presed);
                    this.eyeColorButton.setBackgroundResource(R.drawable.eyecolor_unpresed);
                    this.eyeBagView.setBackgroundResource(R.drawable.eyebag_unpresed);
                    this.eyeTunerButton.setBackgroundResource(R.drawable.eyetuner_unpresed);
                    this.brightenButton.setBackgroundResource(R.drawable.brighten_unpresed);
                    this.doubleEyelidButton.setBackgroundResource(R.drawable.dobleeyelid_unpresed);
                    this.redEyeView.setBackgroundResource(R.drawable.redeye_unpresed);
                    return;
                } else if (option == 4) {
                    this.eyelinerButton.setBackgroundResource(R.drawable.eyeliner_unpresed);
                    this.eyelashesButton.setBackgroundResource(R.drawable.eyelashes_unpresed);
                    this.eyeshadowButton.setBackgroundResource(R.drawable.syeshadow_unpresed);
                    this.browView.setBackgroundResource(R.drawable.eyebrows_unpresed);
                    this.eyeColorButton.setBackgroundResource(R.drawable.eyecolor_presed);
                    this.eyeBagView.setBackgroundResource(R.drawable.eyebag_unpresed);
                    this.eyeTunerButton.setBackgroundResource(R.drawable.eyetuner_unpresed);
                    this.brightenButton.setBackgroundResource(R.drawable.brighten_unpresed);
                    this.doubleEyelidButton.setBackgroundResource(R.drawable.dobleeyelid_unpresed);
                    this.redEyeView.setBackgroundResource(R.drawable.redeye_unpresed);
                    return;
                } else if (option == 5) {
                    this.eyelinerButton.setBackgroundResource(R.drawable.eyeliner_unpresed);
                    this.eyelashesButton.setBackgroundResource(R.drawable.eyelashes_unpresed);
                    this.eyeshadowButton.setBackgroundResource(R.drawable.syeshadow_unpresed);
                    this.browView.setBackgroundResource(R.drawable.eyebrows_unpresed);
                    this.eyeColorButton.setBackgroundResource(R.drawable.eyecolor_unpresed);
                    this.eyeBagView.setBackgroundResource(R.drawable.eyebag_presed);
                    this.eyeTunerButton.setBackgroundResource(R.drawable.eyetuner_unpresed);
                    this.brightenButton.setBackgroundResource(R.drawable.brighten_unpresed);
                    this.doubleEyelidButton.setBackgroundResource(R.drawable.dobleeyelid_unpresed);
                    this.redEyeView.setBackgroundResource(R.drawable.redeye_unpresed);
                    return;
                } else if (option == 6) {
                    this.eyelinerButton.setBackgroundResource(R.drawable.eyeliner_unpresed);
                    this.eyelashesButton.setBackgroundResource(R.drawable.eyelashes_unpresed);
                    this.eyeshadowButton.setBackgroundResource(R.drawable.syeshadow_unpresed);
                    this.browView.setBackgroundResource(R.drawable.eyebrows_unpresed);
                    this.eyeColorButton.setBackgroundResource(R.drawable.eyecolor_unpresed);
                    this.eyeBagView.setBackgroundResource(R.drawable.eyebag_unpresed);
                    this.eyeTunerButton.setBackgroundResource(R.drawable.eyetuner_presed);
                    this.brightenButton.setBackgroundResource(R.drawable.brighten_unpresed);
                    this.doubleEyelidButton.setBackgroundResource(R.drawable.dobleeyelid_unpresed);
                    this.redEyeView.setBackgroundResource(R.drawable.redeye_unpresed);
                    return;
                } else if (option == 7) {
                    this.eyelinerButton.setBackgroundResource(R.drawable.eyeliner_unpresed);
                    this.eyelashesButton.setBackgroundResource(R.drawable.eyelashes_unpresed);
                    this.eyeshadowButton.setBackgroundResource(R.drawable.syeshadow_unpresed);
                    this.browView.setBackgroundResource(R.drawable.eyebrows_unpresed);
                    this.eyeColorButton.setBackgroundResource(R.drawable.eyecolor_unpresed);
                    this.eyeBagView.setBackgroundResource(R.drawable.eyebag_unpresed);
                    this.eyeTunerButton.setBackgroundResource(R.drawable.eyetuner_unpresed);
                    this.brightenButton.setBackgroundResource(R.drawable.brighten_presed);
                    this.doubleEyelidButton.setBackgroundResource(R.drawable.dobleeyelid_unpresed);
                    this.redEyeView.setBackgroundResource(R.drawable.redeye_unpresed);
                    return;
                } else if (option == 8) {
                    this.eyelinerButton.setBackgroundResource(R.drawable.eyeliner_unpresed);
                    this.eyelashesButton.setBackgroundResource(R.drawable.eyelashes_unpresed);
                    this.eyeshadowButton.setBackgroundResource(R.drawable.syeshadow_unpresed);
                    this.browView.setBackgroundResource(R.drawable.eyebrows_unpresed);
                    this.eyeColorButton.setBackgroundResource(R.drawable.eyecolor_unpresed);
                    this.eyeBagView.setBackgroundResource(R.drawable.eyebag_unpresed);
                    this.eyeTunerButton.setBackgroundResource(R.drawable.eyetuner_unpresed);
                    this.brightenButton.setBackgroundResource(R.drawable.brighten_unpresed);
                    this.doubleEyelidButton.setBackgroundResource(R.drawable.dobleeyelid_presed);
                    this.redEyeView.setBackgroundResource(R.drawable.redeye_unpresed);
                    return;
                } else if (option == 9) {
                    this.eyelinerButton.setBackgroundResource(R.drawable.eyeliner_unpresed);
                    this.eyelashesButton.setBackgroundResource(R.drawable.eyelashes_unpresed);
                    this.eyeshadowButton.setBackgroundResource(R.drawable.syeshadow_unpresed);
                    this.browView.setBackgroundResource(R.drawable.eyebrows_unpresed);
                    this.eyeColorButton.setBackgroundResource(R.drawable.eyecolor_unpresed);
                    this.eyeBagView.setBackgroundResource(R.drawable.eyebag_unpresed);
                    this.eyeTunerButton.setBackgroundResource(R.drawable.eyetuner_unpresed);
                    this.brightenButton.setBackgroundResource(R.drawable.brighten_unpresed);
                    this.doubleEyelidButton.setBackgroundResource(R.drawable.dobleeyelid_unpresed);
                    this.redEyeView.setBackgroundResource(R.drawable.redeye_presed);
                    return;
                } else {
                    return;
                }
            } else if (category == 3) {
                // Category 3 switches between hairStyleIcon (option 0) and hairColorIcon (option
                // 1). Both are always set together, so one stays pressed.
                if (option == 0) {
                    this.hairStyleIcon.setBackgroundResource(R.drawable.hairstyle_presed);
                    this.hairColorIcon.setBackgroundResource(R.drawable.haircolor_unpresed);
                    return;
                } else if (option == 1) {
                    this.hairStyleIcon.setBackgroundResource(R.drawable.hair1_unpresed);
                    this.hairColorIcon.setBackgroundResource(R.drawable.haircolor_presed);
                    return;
                } else {
                    return;
                }
            } else if (category == 4) {
                // Category 4 covers five buttons, options 0 to 4. The press order is hairbandIcon,
                // necklaceIcon, eyeWearView, earringView, hatButton. Each branch resets the other
                // four.
                if (option == 0) {
                    this.hairbandIcon.setBackgroundResource(R.drawable.headband_presed);
                    this.necklaceIcon.setBackgroundResource(R.drawable.necklace_unpresed);
                    this.eyeWearView.setBackgroundResource(R.drawable.eyewear_unpresed);
                    this.earringView.setBackgroundResource(R.drawable.earrings_unpresed);
                    this.hatButton.setBackgroundResource(R.drawable.hat_unpresed);
                    return;
                } else if (option == 1) {
                    this.hairbandIcon.setBackgroundResource(R.drawable.headband_unpresed);
                    this.necklaceIcon.setBackgroundResource(R.drawable.necklace_presed);
                    this.eyeWearView.setBackgroundResource(R.drawable.eyewear_unpresed);
                    this.earringView.setBackgroundResource(R.drawable.earrings_unpresed);
                    this.hatButton.setBackgroundResource(R.drawable.hat_unpresed);
                    return;
                } else if (option == 2) {
                    this.hairbandIcon.setBackgroundResource(R.drawable.headband_unpresed);
                    this.necklaceIcon.setBackgroundResource(R.drawable.necklace_unpresed);
                    this.eyeWearView.setBackgroundResource(R.drawable.eyewear_presed);
                    this.earringView.setBackgroundResource(R.drawable.earrings_unpresed);
                    this.hatButton.setBackgroundResource(R.drawable.hat_unpresed);
                    return;
                } else if (option == 3) {
                    this.hairbandIcon.setBackgroundResource(R.drawable.headband_unpresed);
                    this.necklaceIcon.setBackgroundResource(R.drawable.necklace_unpresed);
                    this.eyeWearView.setBackgroundResource(R.drawable.eyewear_unpresed);
                    this.earringView.setBackgroundResource(R.drawable.earrings_presed);
                    this.hatButton.setBackgroundResource(R.drawable.hat_unpresed);
                    return;
                } else if (option == 4) {
                    this.hairbandIcon.setBackgroundResource(R.drawable.headband_unpresed);
                    this.necklaceIcon.setBackgroundResource(R.drawable.necklace_unpresed);
                    this.eyeWearView.setBackgroundResource(R.drawable.eyewear_unpresed);
                    this.earringView.setBackgroundResource(R.drawable.earrings_unpresed);
                    this.hatButton.setBackgroundResource(R.drawable.hat_presed);
                    return;
                } else {
                    return;
                }
            } else {
                // Categories other than 0 to 4 return without changing any view.
                return;
            }
        }
    }

    /**
     * super is not called, so the default finish does not happen; BackPressHandler decides between
     * the save dialog and finishing.
     */
    @Override
    public void onBackPressed() {
        BackPressHandler.handle();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request codes handled here: 5001 stores the picked image's Uri, 5004 follows a camera
        // shot by asking a crop activity for a cropped copy, and 5005 reads a FilePath extra on
        // success. 5003, which is the crop's own result, and any other code fall to the default
        // and do nothing here.
        switch (requestCode) {
            case 5001:
                try {
                    // The Uri is stored before the result code is checked, so it is kept even when
                    // the activity then finishes.
                    this.imageUri = intent != null ? intent.getData() : null;
                    // Any result but RESULT_OK from the picker closes this activity instead of
                    // leaving an empty editor.
                    if (resultCode != RESULT_OK) {
                        finish();
                        return;
                    }
                    // On success the Uri is only stored; nothing in this method loads it.
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 5004:
                if (resultCode != RESULT_OK) {
                    finish();
                    return;
                }
                // new File(null) throws NullPointerException. If snapPhotoPath or cropPhotoPath is
                // null, the final catch swallows it, so no crop screen opens and only a stack
                // trace is printed. On a non-OK result the activity has already finished above.
                String imagePath = this.snapPhotoPath;
                String str = this.cropPhotoPath;
                try {
                    // An implicit intent for an outside crop action, with the snapshot file as a
                    // file Uri typed as any image. If no installed app handles it,
                    // startActivityForResult throws ActivityNotFoundException and a short toast is
                    // shown instead.
                    Intent intent2 = new Intent("com.android.photoeditor.action.CROP");
                    intent2.setDataAndType(Uri.fromFile(new File(imagePath)), "image/*");
                    intent2.putExtra("crop", "true");
                    intent2.putExtra("scale", true);
                    Uri fromFile = Uri.fromFile(new File(str));
                    // With return-data false and an output Uri, the crop activity is asked to
                    // write the result into the file at cropPhotoPath. The bitmap is not expected
                    // back inside the result Intent.
                    intent2.putExtra("return-data", false);
                    intent2.putExtra("output", fromFile);
                    // The crop result returns with code 5003, which this method does not handle.
                    startActivityForResult(intent2, 5003);
                    return;
                } catch (ActivityNotFoundException e2) {
                    Toast.makeText(instance, "Whoops - your device doesn't support the crop photo!", Toast.LENGTH_SHORT).show();
                    e2.printStackTrace();
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            case 5005:
                if (resultCode == RESULT_OK) {
                    String stringExtra = (String) intent.getExtras().get("FilePath");
                    return;
                }
                return;
            default:

                return;
        }
    }
    public static Activity currentActivity;
    /**
     * Read from the default preferences under "rateUspopup" in onCreate, and passed as the last
     * argument of every editor.applyLook call.
     */
    public static boolean loaded;
    public static SharedPreferences prefs;
    public static boolean[] arr = new boolean[50];
    public ImageView looksButton;
    public LinearLayout decoBox;
    public ImageView mouthTabIcon;
    public LinearLayout redEyeTab;
    public TextView option2View;
    public ViewGroup sideContainer;
    public SeekBar blushSeekBar;
    public LinearLayout faceToolLayout;
    public LinearLayout colorLayout;
    public HorizontalScrollView demoScroll;
    public RecyclerView recyclerView;
    public ImageView necklaceIcon;
    public ImageView noneImage;
    public ToggleButton redEyesToggle;
    public boolean overlayEnabled;
    public LinearLayout seekLayout;
    public ImageView accessoryButton;
    public ImageView shineIcon;
    public ImageView eyeTabIcon;
    public ImageView smootherIcon;
    public LinearLayout textureLayout;
    public ImageView lipColorIcon;
    public String[] blushNames;
    /**
     * The same array as eyePoints after initViews; onCreate stores the screen corners in it.
     */
    public float[] pts;
    public String currentTitle;
    /**
     * The same list as assetPaths after initViews. Each tab rebuild clears it in place and refills
     * it before a new adapter is fitted.
     */
    public ArrayList<String> itemNames;
    public String[] presetNames;

    /**
     * Sets up the studio in a fixed order. First come the content view, initViews so that items2
     * and itemNames exist, the preferences, the view lookups and tab listeners, and the first look
     * list. Then come the shared helpers, the screen corners and photo paths, a reset of
     * editedFlags, coMode from the intent, the photo load and finally setupViews. Everything from
     * the corners onward sits in one try block, so an exception there skips the remaining steps.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.pelnovia.easycam.photoeditor.R.layout.makeup_studio);
        activeActivity = this;

        // Must come before the look-list loop below, which adds to itemNames, and before any tab
        // listener touches items2.
        initViews();

        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        preferences.edit();
        loaded = preferences.getBoolean("rateUspopup", false);


        looksButton = findViewById(com.pelnovia.easycam.photoeditor.R.id.ivMbLooks);
        mouthTabIcon = findViewById(com.pelnovia.easycam.photoeditor.R.id.ivMbMouth);
        beautyButton = findViewById(com.pelnovia.easycam.photoeditor.R.id.ivMbBeauty);
        eyeTabIcon = findViewById(com.pelnovia.easycam.photoeditor.R.id.ivMbeye);
        hairTabIcon = findViewById(com.pelnovia.easycam.photoeditor.R.id.ivMbHair);
        accessoryButton = findViewById(com.pelnovia.easycam.photoeditor.R.id.ivMbAcce);

        lipColorIcon = findViewById(com.pelnovia.easycam.photoeditor.R.id.lipcolor);
        teethWhitenIcon = findViewById(com.pelnovia.easycam.photoeditor.R.id.teethwhite);
        smootherIcon = findViewById(com.pelnovia.easycam.photoeditor.R.id.imgsmoother);
        foundationIcon = findViewById(com.pelnovia.easycam.photoeditor.R.id.imgfoundation);
        blushButton = findViewById(com.pelnovia.easycam.photoeditor.R.id.ivMkBlush);
        contourImage = findViewById(com.pelnovia.easycam.photoeditor.R.id.imgcounter);
        facePaintImage = findViewById(com.pelnovia.easycam.photoeditor.R.id.imgfacepaint);
        faceShapeImage = findViewById(com.pelnovia.easycam.photoeditor.R.id.imgfaceshape);
        noseImage = findViewById(com.pelnovia.easycam.photoeditor.R.id.imgnoise);
        blemishButton = findViewById(com.pelnovia.easycam.photoeditor.R.id.imgblamise);
        shineIcon = findViewById(com.pelnovia.easycam.photoeditor.R.id.imgshine);

        eyelinerButton = findViewById(com.pelnovia.easycam.photoeditor.R.id.imgeyeliner);
        eyelashesButton = findViewById(com.pelnovia.easycam.photoeditor.R.id.imgleshesh);
        eyeshadowButton = findViewById(com.pelnovia.easycam.photoeditor.R.id.imgeyeshadow);
        browView = findViewById(com.pelnovia.easycam.photoeditor.R.id.imgbrow);
        eyeColorButton = findViewById(com.pelnovia.easycam.photoeditor.R.id.eyecolor);
        eyeBagView = findViewById(com.pelnovia.easycam.photoeditor.R.id.imgbeg);
        eyeTunerButton = findViewById(com.pelnovia.easycam.photoeditor.R.id.imgeyetuner);
        brightenButton = findViewById(com.pelnovia.easycam.photoeditor.R.id.imgbtiten);
        doubleEyelidButton = findViewById(com.pelnovia.easycam.photoeditor.R.id.imgeyelid);
        redEyeView = findViewById(com.pelnovia.easycam.photoeditor.R.id.imgredeye);
        hairStyleIcon = findViewById(com.pelnovia.easycam.photoeditor.R.id.imghairstyle);
        hairColorIcon = findViewById(com.pelnovia.easycam.photoeditor.R.id.imagehaircolor);
        hairbandIcon = findViewById(com.pelnovia.easycam.photoeditor.R.id.imghairband);
        necklaceIcon = findViewById(com.pelnovia.easycam.photoeditor.R.id.imgneckless);
        eyeWearView = findViewById(com.pelnovia.easycam.photoeditor.R.id.imgeyewere);
        earringView = findViewById(com.pelnovia.easycam.photoeditor.R.id.imgearring);
        hatButton = findViewById(com.pelnovia.easycam.photoeditor.R.id.imghat);

        seekLayout = findViewById(com.pelnovia.easycam.photoeditor.R.id.seeklayout);

        decoBox = findViewById(com.pelnovia.easycam.photoeditor.R.id.vDecoBox);
        intensitySeekBar = findViewById(com.pelnovia.easycam.photoeditor.R.id.seek_bar);
        // The smoothing bar runs from 0 to 30, so setSmoother below receives values in that range.
        intensitySeekBar.setMax(30);


        redEyeTab = findViewById(com.pelnovia.easycam.photoeditor.R.id.vEtredeye);
        // Red eye tab: it presses the red eye button in category 2 and shows the decor bar and the
        // fine-tune button. It also renames the two options and swaps the colour and texture tabs
        // for the list and the seek bar.
        redEyeTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // option1View, option2View, colorLayout, textureLayout and recyclerView are
                // assigned further down in onCreate. A click can only arrive after onCreate
                // returns, and by then they are set.
                applyCategorySelection(2, 9);
                // decorBar and fineTuneButton are assigned in setupViews, which also runs before
                // onCreate returns, so both exist by the time a click arrives.
                decorBar.setVisibility(View.VISIBLE);
                fineTuneButton.setVisibility(View.VISIBLE);
                option1View.setText("Natural");
                option2View.setText("Costume");
                colorLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                seekLayout.setVisibility(View.VISIBLE);
            }
        });


        redEyesToggle = findViewById(com.pelnovia.easycam.photoeditor.R.id.redEyes);
        // Alternates on each click. overlayEnabled starts false, so the first click takes the
        // second branch: it applies an item on stage 5 of mode 2 and clears the warp editor's slot
        // layers. The next click applies the eyecontact asset item, and the two then keep taking
        // turns. Both branches first restart mode 2 on the editor and on the native side.
        redEyesToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (overlayEnabled) {
                    editor.setMode(2);
                    NativeFunc.onStartEditor(2);
                    editor.setStage(5);
                    MakeupItem item = new MakeupItem();
                    item.index = 0;
                    item.group = "eyecontact/Image-7512.png";
                    editor.applyItem(item);
                    overlayEnabled = false;
                } else {
                    editor.setMode(2);
                    NativeFunc.onStartEditor(2);
                    editor.setStage(5);
                    MakeupItem item = new MakeupItem();
                    item.index = 0;
                    item.group = "sdfd";
                    editor.applyItem(item);
                    FaceWarpEditor.clearSlotLayers();
                    overlayEnabled = true;
                }
            }
        });

        intensitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Every progress change goes straight to the editor, including changes made in
                // code, since fromUser is not checked.
                editor.setSmoother(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        recyclerView = findViewById(com.pelnovia.easycam.photoeditor.R.id.recyclerview1);


        noneImage = findViewById(com.pelnovia.easycam.photoeditor.R.id.noneImage);
        // Removes the effect of the current category from the photo
        noneImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each category resets its own editor's state and redraws. Categories with no
                // branch here, such as "face", "eyes" or the empty starting value, do nothing.
                if (currentCategory.equals("blush")) {
                    LipEditor.blushStyle = 0;
                    LipEditor.blushOverlay.clear();
                    LipEditor.blushOverlay2.clear();
                    LipEditor.editor.invalidate();
                } else if (currentCategory.equals("mouth")) {
                    // setAlpha after setColor leaves the paint black with alpha 1 out of 255, so
                    // lip drawing is all but invisible.
                    LipEditor.lipPaint.setColor(Color.TRANSPARENT);
                    LipEditor.lipPaint.setAlpha(1);
                    LipEditor.editor.invalidate();
                } else if (currentCategory.equals("vEtCospHallo")) {
                    // Zero is stored as the saved index for the active tool's slot before the
                    // overlay is cleared.
                    FaceFeatureEditor.savedIndices[FaceFeatureEditor.toSlot(FaceFeatureEditor.activeTool)] = 0;
                    FaceFeatureEditor.overlayLayer.clear();
                    FaceFeatureEditor.photoView.invalidate();
                } else if (currentCategory.equals("eyeline")) {
                    // Eyeline, eyelash and eyelid all release the current slot through
                    // recycleSlot, while eyeboll clears the slot layers instead.
                    FaceWarpEditor.recycleSlot();
                } else if (currentCategory.equals("eyelash")) {
                    FaceWarpEditor.recycleSlot();
                } else if (currentCategory.equals("eyeshadow")) {
                    // Only the active type's slot is forgotten, both its path and its id. Both
                    // brow layers are then emptied and the engine redraws.
                    int slot = FaceWarpEditor.slotIndexFor(FaceWarpEditor.activeType);
                    FaceWarpEditor.slotPaths[slot] = null;
                    FaceWarpEditor.slotIds[slot] = 0;
                    FaceWarpEditor.browLayer.clear();
                    FaceWarpEditor.browMaskLayer.clear();
                    FaceWarpEditor.engine.invalidate();
                } else if (currentCategory.equals("eyeboll")) {
                    FaceWarpEditor.clearSlotLayers();
                } else if (currentCategory.equals("eyelid")) {
                    FaceWarpEditor.recycleSlot();
                } else if (currentCategory.equals("eyebrows")) {
                    // Brow alpha drops to 10 on both masks. The masks are rebuilt only when the
                    // first one is not empty, and colorIndex -1 marks that no colour is chosen.
                    BrowEyeRetoucher.browAlpha = 10;
                    BrowEyeRetoucher.browMaskA.setAlpha(10);
                    BrowEyeRetoucher.browMaskB.setAlpha(BrowEyeRetoucher.browAlpha);
                    if (!BrowEyeRetoucher.browMaskA.isEmpty())
                        BrowEyeRetoucher.buildMasks();
                    BrowEyeRetoucher.colorIndex = -1;
                    BrowEyeRetoucher.eyeOverlayA.clear();
                    BrowEyeRetoucher.eyeOverlayB.clear();
                    BrowEyeRetoucher.photoView.invalidate();
                } else if (currentCategory.equals("hair")) {
                    // The bitmap is recycled before its reference is dropped. The selection fields
                    // then return to their starting values, and the colour filter is removed from
                    // the hair paint.
                    if (HairOverlay.overlayBitmap != null)
                        HairOverlay.overlayBitmap.recycle();
                    HairOverlay.overlayBitmap = null;
                    HairOverlay.lastIndex = 0;
                    HairOverlay.activeIndex = -1;
                    HairOverlay.selectedColor = 0;
                    HairOverlay.brightness = 0;
                    HairOverlay.photoView.hairOverlay.filterPaint.setColorFilter(null);
                    HairOverlay.photoView.invalidate();
                } else if (currentCategory.equals("accessary")) {
                    MakeupFeatureEditor.savedIndices[MakeupFeatureEditor.toSlot(MakeupFeatureEditor.activeTool)] = 0;
                    // Tool 5 uses a frame cover instead of the two layers, so the cover is what
                    // gets cleared for it.
                    if (MakeupFeatureEditor.activeTool == 5) {
                        MakeupFeatureEditor.photoView.setFrameCover(null);
                    } else {
                        MakeupFeatureEditor.mainLayer.clear();
                        MakeupFeatureEditor.secondLayer.clear();
                    }
                    MakeupFeatureEditor.photoView.invalidate();
                } else if (currentCategory.equals("look")) {
                    editor.applyLook(1, MakeupConfig.colorNames, 0, loaded);
                }

            }
        });

        // The first list shown is the look list from the "filter" assets. The loop index is
        // replaced by the return value of addIfPresent, so the loop advances only as far as that
        // call reports.
        assetNames = listAssets("filter");
        currentTitle = "look";

        for (int i5 = 0; i5 < assetNames.length; ) {
            i5 = AppUtils.addIfPresent(AppUtils.assetFolder("filter/"), assetNames[i5], itemNames, i5, 1);
        }


        // Look taps apply MakeupConfig.lookFilters at the tapped position, so that list has to
        // stay in the same order as the names shown.
        recyclerView.setAdapter(new ItemAdapter(getApplicationContext(), itemNames, new ItemAdapter.ItemClickListener() {

            @Override
            public void onItemClick(int position) {
                try {

                    editor.applyLook(position, MakeupConfig.lookFilters.get(position), position, loaded);
                    currentCategory.equals("hair");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "look"));

        option1View = findViewById(com.pelnovia.easycam.photoeditor.R.id.option1);
        option2View = findViewById(com.pelnovia.easycam.photoeditor.R.id.option2);

        recyclerView.setHasFixedSize(true);
        // Horizontal and not reversed, so the strip scrolls sideways in list order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        textureLayout = findViewById(com.pelnovia.easycam.photoeditor.R.id.texture);
        colorLayout = findViewById(com.pelnovia.easycam.photoeditor.R.id.color);


        // Colour tab: it rebuilds items2 (the data) and itemNames (the shown names) for
        // currentCategory, highlights this tab, greys the texture tab and fits a new adapter. A
        // tap reads items2 at the same position, so the two lists are meant to line up; a position
        // with no items2 entry ends in the catch.
        colorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both lists are cleared in place before the branch refills them. A category with
                // no branch leaves them empty, and the adapter below then shows nothing.
                items2.clear();
                itemNames.clear();
                option1View.setTextColor(getResources().getColor(com.pelnovia.easycam.photoeditor.R.color.black));
                option1View.setTextColor(getResources().getColor(com.pelnovia.easycam.photoeditor.R.color.text_disable_color));
                AppUtils.applyBackgroundColor(MakeupStudio.this, com.pelnovia.easycam.photoeditor.R.color.pinklight, colorLayout);
                AppUtils.applyBackgroundColor(MakeupStudio.this, com.pelnovia.easycam.photoeditor.R.color.disable_lay_color, textureLayout);
                // Mouth: the entries are the redColors values and the names come from the lipcolor
                // folder. The none button is shown so the lip colour can be removed.
                if (currentCategory.equals("mouth")) {
                    noneImage.setVisibility(View.VISIBLE);
                    for (int i = 0; i < MakeupUtils.redColors.length; i++) {
                        MakeupItem item = new MakeupItem();
                        item.index = i;
                        item.type = "Color";
                        item.color = MakeupUtils.redColors[i];
                        item.thumbnail = null;

                        items2.add(item);
                    }

                    assetNames = listAssets("lipcolor");
                    currentTitle = "lipcolorss";
                    for (int j9 = 0; j9 < assetNames.length; ) {
                        j9 = AppUtils.addIfPresent(AppUtils.assetFolder("lipcolor/"), assetNames[j9], itemNames, j9, 1);
                    }

                } else if (currentCategory.equals("face")) {

                } else if (currentCategory.equals("blush")) {

                    // Blush: one entry per hexColors value, with the colour string in key.
                    for (int i = 0; i < MakeupUtils.hexColors.length; i++) {
                        MakeupItem item = new MakeupItem();
                        item.index = i;
                        item.name = "xyz";
                        item.key = MakeupUtils.hexColors[i];

                        items2.add(item);
                    }

                    assetNames = listAssets("lipcolor");

                    // This loop is bounded by 11 rather than by the folder length, so it stops
                    // once addIfPresent returns 11 or more.
                    for (int k9 = 0; k9 < 11; ) {
                        k9 = AppUtils.addIfPresent(AppUtils.assetFolder("lipcolor/"), assetNames[k9], itemNames, k9, 1);
                    }
                    currentTitle = "lipcolorss";

                } else if (currentCategory.equals("hair")) {
                    // Hair: the bitmap is stored in native slot 1 and mode 4 is started, as
                    // onToolSelected does, before the style list from "hair" is built. Each
                    // entry's group is the name at the same position.
                    MakeupUtils.copyBitmapToNative(editor.bitmap, 1);
                    editor.setMode(4);
                    NativeFunc.onStartEditor(4);

                    assetNames = listAssets("hair");
                    for (int l9 = 0; l9 < assetNames.length; ) {
                        l9 = AppUtils.addIfPresent(AppUtils.assetFolder("hair/"), assetNames[l9], itemNames, l9, 1);
                    }
                    for (int i7 = 0; i7 < itemNames.size(); i7++) {
                        String name = itemNames.get(i7);
                        MakeupItem item = new MakeupItem();
                        item.index = i7;
                        item.group = name;
                        items2.add(item);
                    }
                    currentTitle = "blushess";

                } else if (currentCategory.equals("accessary")) {
                    assetNames = listAssets("hairband");
                    for (int l9 = 0; l9 < assetNames.length; ) {
                        l9 = AppUtils.addIfPresent(AppUtils.assetFolder("hairband/"), assetNames[l9], itemNames, l9, 1);
                    }
                    currentTitle = "hairband";
                    for (int i7 = 0; i7 < itemNames.size(); i7++) {
                        String string = itemNames.get(i7);
                        MakeupItem item = new MakeupItem();
                        item.index = i7;
                        item.group = string;
                        items2.add(item);
                    }
                } else if (currentCategory.equals("eyes")) {
                    for (int i1 = 0; i1 < MakeupUtils.darkColors.length; i1++) {
                        MakeupItem item = new MakeupItem();
                        item.index = i1;
                        item.type = "Color";
                        item.color = MakeupUtils.darkColors[i1];
                        item.thumbnail = null;

                        items2.add(item);
                    }

                    assetNames = listAssets("lipcolor");
                    currentTitle = "lipcolorss";
                    for (int j9 = 0; j9 < assetNames.length; ) {
                        j9 = AppUtils.addIfPresent(AppUtils.assetFolder("lipcolor/"), assetNames[j9], itemNames, j9, 1);
                    }
                } else if (currentCategory.equals("eyeline")) {

                    assetNames = listAssets("lipcolor");
                    for (int l9 = 0; l9 < assetNames.length; ) {
                        l9 = AppUtils.addIfPresent(AppUtils.assetFolder("lipcolor/"), assetNames[l9], itemNames, l9, 1);
                    }

                    for (int i7 = 0; i7 < itemNames.size(); i7++) {
                        String name = itemNames.get(i7);
                        MakeupItem item = new MakeupItem();
                        item.index = i7;
                        item.group = name;
                        // The eye colour entries take their key from hexColors at the same
                        // position as their name.
                        item.key = MakeupUtils.hexColors[i7];
                        items2.add(item);
                    }
                    currentTitle = "lipcolorss";
                } else if (currentCategory.equals("eyelash")) {
                    assetNames = listAssets("lipcolor");
                    for (int l9 = 0; l9 < assetNames.length; ) {
                        l9 = AppUtils.addIfPresent(AppUtils.assetFolder("lipcolor/"), assetNames[l9], itemNames, l9, 1);
                    }
                    for (int i7 = 0; i7 < itemNames.size(); i7++) {
                        String name = itemNames.get(i7);
                        MakeupItem item = new MakeupItem();
                        item.index = i7;
                        item.group = name;
                        item.key = MakeupUtils.hexColors[i7];
                        items2.add(item);
                    }

                    currentTitle = "lipcolorss";

                } else if (currentCategory.equals("eyeshadow")) {

                    assetNames = listAssets("lipcolor");
                    for (int l9 = 0; l9 < assetNames.length; ) {
                        l9 = AppUtils.addIfPresent(AppUtils.assetFolder("lipcolor/"), assetNames[l9], itemNames, l9, 1);
                    }
                    currentTitle = "lipcolorss";
                    for (int i7 = 0; i7 < itemNames.size(); i7++) {
                        String name = itemNames.get(i7);
                        MakeupItem item = new MakeupItem();
                        item.index = i7;
                        item.group = name;
                        items2.add(item);
                    }

                } else if (currentCategory.equals("eyeboll")) {

                    assetNames = listAssets("lipcolor");
                    for (int l9 = 0; l9 < assetNames.length; ) {
                        l9 = AppUtils.addIfPresent(AppUtils.assetFolder("lipcolor/"), assetNames[l9], itemNames, l9, 1);
                    }

                    for (int i7 = 0; i7 < itemNames.size(); i7++) {
                        String name = itemNames.get(i7);
                        MakeupItem item = new MakeupItem();
                        item.index = i7;
                        item.group = name;
                        item.key = MakeupUtils.hexColors[i7];
                        items2.add(item);
                    }


                    currentTitle = "lipcolorss";

                } else if (currentCategory.equals("eyelid")) {
                    assetNames = listAssets("lipcolor");
                    for (int l9 = 0; l9 < assetNames.length; ) {
                        l9 = AppUtils.addIfPresent(AppUtils.assetFolder("lipcolor/"), assetNames[l9], itemNames, l9, 1);
                    }
                    for (int i7 = 0; i7 < itemNames.size(); i7++) {
                        String name = itemNames.get(i7);
                        MakeupItem item = new MakeupItem();
                        item.index = i7;
                        item.group = name;
                        item.key = MakeupUtils.hexColors[i7];
                        items2.add(item);
                    }

                    currentTitle = "lipcolorss";

                } else if (currentCategory.equals("look")) {
                    noneImage.setVisibility(View.VISIBLE);
                    assetNames = listAssets("filter");
                    currentTitle = "look";
                    for (int k9 = 0; k9 < assetNames.length; ) {
                        k9 = AppUtils.addIfPresent(AppUtils.assetFolder("filter/"), assetNames[k9], itemNames, k9, 1);
                    }
                } else if (currentCategory.equals("eyebrows")) {
                    // Eyebrows use stage 2 for colours here and stage 1 for patterns in the
                    // texture tab.
                    editor.setMode(1);
                    NativeFunc.onStartEditor(1);
                    editor.setStage(2);
                    for (int i = 0; i < MakeupUtils.redColors.length; i++) {
                        MakeupItem item = new MakeupItem();
                        item.index = i;
                        item.type = "Color";
                        item.color = MakeupUtils.redColors[i];
                        item.thumbnail = null;

                        items2.add(item);
                    }

                    assetNames = listAssets("lipcolor");
                    currentTitle = "lipcolorss";
                    for (int j9 = 0; j9 < assetNames.length; ) {
                        j9 = AppUtils.addIfPresent(AppUtils.assetFolder("lipcolor/"), assetNames[j9], itemNames, j9, 1);
                    }
                }


                // The fourth argument is whatever currentTitle the branch set; a branch that sets
                // none passes the value from the previous build.
                recyclerView.setAdapter(new ItemAdapter(getApplicationContext(), itemNames, new ItemAdapter.ItemClickListener() {

                    @Override
                    public void onItemClick(int position) {
                        try {
                            // Look taps apply the look at that position. Blush taps with a colour
                            // key store it as defaultColor and take defaultText as their name, so
                            // a colour tapped after a pattern keeps that pattern's name.
                            if (currentCategory.equals("look")) {
                                editor.applyLook(position, MakeupConfig.lookFilters.get(position), position, loaded);

                            } else if (currentCategory.equals("blush")) {
                                if (!items2.get(position).key.equals("")) {
                                    MakeupConfig.defaultColor = items2.get(position).key;
                                    items2.get(position).name = MakeupConfig.defaultText;
                                    editor.applyItem(items2.get(position));
                                } else {
                                    editor.applyItem(items2.get(position));
                                }

                            } else {
                                // For the eye categories, a colour tap stores its colour as
                                // defaultColor and takes MakeupConfig.currentStyle as its group,
                                // so the colour is applied to the style last picked in the texture
                                // tab.
                                if (currentCategory.equals("eyeline")) {
                                    MakeupConfig.defaultColor = items2.get(position).key;
                                    items2.get(position).group = MakeupConfig.currentStyle;
                                    editor.applyItem(items2.get(position));
                                } else if (currentCategory.equals("eyelash")) {
                                    MakeupConfig.defaultColor = items2.get(position).key;
                                    items2.get(position).group = MakeupConfig.currentStyle;
                                    editor.applyItem(items2.get(position));
                                } else if (currentCategory.equals("eyeboll")) {
                                    MakeupConfig.defaultColor = items2.get(position).key;
                                    items2.get(position).group = MakeupConfig.currentStyle;
                                    editor.applyItem(items2.get(position));
                                } else if (currentCategory.equals("eyelid")) {
                                    MakeupConfig.defaultColor = items2.get(position).key;
                                    items2.get(position).group = MakeupConfig.currentStyle;
                                    editor.applyItem(items2.get(position));
                                } else {
                                    editor.applyItem(items2.get(position));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, currentTitle));
            }
        });

        // Texture tab, the mirror of the colour tab. It highlights itself, rebuilds both lists
        // with patterns or styles for currentCategory, and fits an adapter whose taps record the
        // chosen style for the colour tab to reuse.
        textureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                items2.clear();
                itemNames.clear();
                option1View.setTextColor(getResources().getColor(com.pelnovia.easycam.photoeditor.R.color.black));
                option1View.setTextColor(getResources().getColor(com.pelnovia.easycam.photoeditor.R.color.text_disable_color));
                AppUtils.applyBackgroundColor(MakeupStudio.this, com.pelnovia.easycam.photoeditor.R.color.disable_lay_color, colorLayout);
                AppUtils.applyBackgroundColor(MakeupStudio.this, com.pelnovia.easycam.photoeditor.R.color.pinklight, textureLayout);
                // Mouth: the names come from texurethumb, and each entry's group is the
                // presetNames value at the same position.
                if (currentCategory.equals("mouth")) {
                    noneImage.setVisibility(View.GONE);

                    assetNames = listAssets("texurethumb");
                    currentTitle = "texture_pattern";
                    for (int k9 = 0; k9 < assetNames.length; ) {
                        k9 = AppUtils.addIfPresent(AppUtils.assetFolder("texurethumb/"), assetNames[k9], itemNames, k9, 1);
                    }

                    for (int j7 = 0; j7 < itemNames.size(); j7++) {
                        MakeupItem item = new MakeupItem();
                        item.group = presetNames[j7];
                        items2.add(item);
                    }

                } else if (currentCategory.equals("face")) {


                } else if (currentCategory.equals("blush")) {

                    // Blush: the shown names come from blush_pattern, and the entries from the
                    // blushess listing joined with the blush_pattern folder. Each entry carries
                    // the current defaultColor and the blushNames value at its position.
                    assetNames = listAssets("blush_pattern");
                    for (int k9 = 0; k9 < assetNames.length; ) {
                        k9 = AppUtils.addIfPresent(AppUtils.assetFolder("blush_pattern/"), assetNames[k9], itemNames, k9, 1);
                    }

                    String[] blushFiles = listAssets("blushess");
                    final ArrayList<String> blushPaths = new ArrayList<>();
                    for (int i = 0; i < blushFiles.length; ) {
                        String string = blushFiles[i];
                        i = AppUtils.addIfPresent(AppUtils.assetFolder("blush_pattern/"), string, blushPaths, i, 1);

                    }
                    currentTitle = "eyeline";
                    for (int j7 = 0; j7 < blushPaths.size(); j7++) {
                        String name = blushPaths.get(j7);
                        MakeupItem item = new MakeupItem();
                        item.index = j7;
                        item.group = name;
                        item.key = MakeupConfig.defaultColor;
                        item.name = blushNames[j7];
                        items2.add(item);
                    }

                } else if (currentCategory.equals("hair")) {
                    // Hair: setCategory sets stage 2, and the list shows one colour per hairColors
                    // value, with names from "lipcolors".
                    setCategory(2);
                    for (int i = 0; i < MakeupUtils.hairColors.length; i++) {
                        MakeupItem item = new MakeupItem();
                        item.index = i;
                        item.type = "Color";
                        item.color = MakeupUtils.hairColors[i];
                        item.thumbnail = null;

                        items2.add(item);
                    }

                    assetNames = listAssets("lipcolors");
                    for (int k9 = 0; k9 < assetNames.length; ) {
                        k9 = AppUtils.addIfPresent(AppUtils.assetFolder("lipcolors/"), assetNames[k9], itemNames, k9, 1);
                    }


                    currentTitle = "lipcolorss";

                } else if (currentCategory.equals("eyes")) {
                    assetNames = listAssets("eyeline");
                    for (int l9 = 0; l9 < assetNames.length; ) {
                        l9 = AppUtils.addIfPresent(AppUtils.assetFolder("eyeline/"), assetNames[l9], itemNames, l9, 1);
                    }
                    currentTitle = "eyeline";
                    for (int i7 = 0; i7 < itemNames.size(); i7++) {
                        String name = itemNames.get(i7);
                        MakeupItem item = new MakeupItem();
                        item.index = i7;
                        item.group = name;
                        items2.add(item);
                    }

                } else if (currentCategory.equals("eyeline")) {
                    assetNames = listAssets("eyeline");
                    for (int l9 = 0; l9 < assetNames.length; ) {
                        l9 = AppUtils.addIfPresent(AppUtils.assetFolder("eyeline/"), assetNames[l9], itemNames, l9, 1);
                    }

                    currentTitle = "eyeline";
                    for (int i7 = 0; i7 < itemNames.size(); i7++) {
                        String name = itemNames.get(i7);
                        MakeupItem item = new MakeupItem();
                        item.index = i7;
                        item.group = name;
                        item.key = MakeupUtils.hexColors[i7];
                        items2.add(item);
                    }

                } else if (currentCategory.equals("eyelid")) {
                    assetNames = listAssets("eyelid");
                    for (int l9 = 0; l9 < assetNames.length; ) {
                        l9 = AppUtils.addIfPresent(AppUtils.assetFolder("eyelid/"), assetNames[l9], itemNames, l9, 1);
                    }
                    currentTitle = "eyeline";
                    for (int i7 = 0; i7 < itemNames.size(); i7++) {
                        String name = itemNames.get(i7);
                        MakeupItem item = new MakeupItem();
                        item.index = i7;
                        item.group = name;
                        items2.add(item);
                    }

                } else if (currentCategory.equals("eyelash")) {
                    assetNames = listAssets("eyelash");
                    for (int l9 = 0; l9 < assetNames.length; ) {
                        l9 = AppUtils.addIfPresent(AppUtils.assetFolder("eyelash/"), assetNames[l9], itemNames, l9, 1);
                    }

                    currentTitle = "eyeline";
                    for (int i7 = 0; i7 < itemNames.size(); i7++) {
                        String name = itemNames.get(i7);
                        MakeupItem item = new MakeupItem();
                        item.index = i7;
                        item.group = name;
                        items2.add(item);
                    }


                } else if (currentCategory.equals("eyeshadow")) {
                    assetNames = listAssets("eyeshadow");
                    for (int l9 = 0; l9 < assetNames.length; ) {
                        l9 = AppUtils.addIfPresent(AppUtils.assetFolder("eyeshadow/"), assetNames[l9], itemNames, l9, 1);
                    }
                    currentTitle = "eyeline";
                    for (int i7 = 0; i7 < itemNames.size(); i7++) {
                        String name = itemNames.get(i7);
                        MakeupItem item = new MakeupItem();
                        item.index = i7;
                        item.group = name;
                        items2.add(item);
                    }

                } else if (currentCategory.equals("eyeboll")) {
                    assetNames = listAssets("eyecontact");
                    for (int l9 = 0; l9 < assetNames.length; ) {
                        l9 = AppUtils.addIfPresent(AppUtils.assetFolder("eyecontact/"), assetNames[l9], itemNames, l9, 1);

                    }
                    currentTitle = "eyeline";
                    for (int i7 = 0; i7 < itemNames.size(); i7++) {
                        String name = itemNames.get(i7);
                        MakeupItem item = new MakeupItem();
                        item.index = i7;
                        item.group = name;
                        items2.add(item);
                    }

                } else if (currentCategory.equals("look")) {
                    // Look: costume names. A tap applies the look through LoadParamsTask with
                    // MakeupConfig.lookValues at the tapped position.
                    noneImage.setVisibility(View.VISIBLE);
                    assetNames = listAssets("costume");
                    currentTitle = "costume";

                    for (int k9 = 0; k9 < assetNames.length; ) {
                        k9 = AppUtils.addIfPresent(AppUtils.assetFolder("costume/"), assetNames[k9], itemNames, k9, 1);
                    }
                } else if (currentCategory.equals("eyebrows")) {
                    editor.setMode(1);
                    NativeFunc.onStartEditor(1);
                    editor.setStage(1);
                    assetNames = listAssets("eyebrows");
                    for (int l9 = 0; l9 < assetNames.length; ) {
                        l9 = AppUtils.addIfPresent(AppUtils.assetFolder("eyebrows/"), assetNames[l9], itemNames, l9, 1);
                    }
                    currentTitle = "eyeline";

                    for (int i7 = 0; i7 < itemNames.size(); i7++) {
                        String name = itemNames.get(i7);
                        MakeupItem item = new MakeupItem();
                        item.index = i7;
                        item.group = name;
                        items2.add(item);
                    }
                }


                recyclerView.setAdapter(new ItemAdapter(getApplicationContext(), itemNames, new ItemAdapter.ItemClickListener() {

                    @Override
                    public void onItemClick(int position) {
                        if (currentCategory.equals("look")) {
                            // Runs a LoadParamsTask for the look at that position instead of
                            // applying it directly.
                            new LoadParamsTask(editor, position, position, MakeupConfig.lookValues.get(position)).execute(new Void[0]);
                        } else if (currentCategory.equals("blush")) {
                            // Blush patterns store their name in MakeupConfig.defaultText, which a
                            // later colour tap copies into its own entry.
                            if (!items2.get(position).key.equals("")) {
                                MakeupConfig.defaultText = items2.get(position).name;
                                editor.applyItem(items2.get(position));
                            } else {
                                editor.applyItem(items2.get(position));
                            }
                        } else {
                            // Eye style taps store the style in currentStyle and give the entry
                            // the current defaultColor as its key, so the style is applied in the
                            // last picked colour.
                            if (currentCategory.equals("eyeline")) {
                                MakeupConfig.currentStyle = items2.get(position).group;
                                items2.get(position).key = MakeupConfig.defaultColor;
                                editor.applyItem(items2.get(position));
                            } else if (currentCategory.equals("eyelash")) {
                                MakeupConfig.currentStyle = items2.get(position).group;
                                items2.get(position).key = MakeupConfig.defaultColor;
                                editor.applyItem(items2.get(position));
                            } else if (currentCategory.equals("eyeboll")) {
                                MakeupConfig.currentStyle = items2.get(position).group;
                                items2.get(position).key = MakeupConfig.defaultColor;
                                editor.applyItem(items2.get(position));
                            } else if (currentCategory.equals("eyelid")) {
                                MakeupConfig.currentStyle = items2.get(position).group;
                                items2.get(position).key = MakeupConfig.defaultColor;
                                editor.applyItem(items2.get(position));
                            } else {
                                editor.applyItem(items2.get(position));
                            }
                        }

                    }
                }, currentTitle));
            }
        });


        // Assigned before setupViews, which passes it to EditorEngine.
        instance = this;
        // MakeupUtils is created once per process and then reused. Its scratch bitmap is recycled
        // and cleared here so the new activity starts without the previous one's, and the
        // magnifier size is set to 100 dp.
        if (MakeupUtils.instance == null) {
            MakeupUtils.instance = new MakeupUtils();
        }
        MakeupUtils instance1 = MakeupUtils.instance;
        MakeupUtils.magnifierSize = GeometryUtil.dpToPx(100.0f);
        if (MakeupUtils.scratchBitmap != null) {
            MakeupUtils.scratchBitmap.recycle();
        }
        MakeupUtils.scratchBitmap = null;
        GeometryUtil.init(instance, 0.6f);

        try {
            // The screen corners, clockwise from the top-left. On a 1080 by 1920 screen they are
            // (0,0), (1080,0), (1080,1920) and (0,1920).
            pts[0] = 0.0f;
            pts[1] = 0.0f;
            pts[2] = AppMain.screenWidth;
            pts[3] = 0.0f;
            pts[4] = AppMain.screenWidth;
            pts[5] = AppMain.screenHeight;
            pts[6] = 0.0f;
            pts[7] = AppMain.screenHeight;
            int screenWidth = AppMain.screenWidth;
            int screenHeight = AppMain.screenHeight;
            GeometryUtil.dpToPx(90.0f);
            // Files in the app's private files folder; onActivityResult reads these paths for the
            // camera and crop steps.
            snapPhotoPath = getFilesDir().getAbsolutePath() + "/snapPhoto";
            cropPhotoPath = getFilesDir().getAbsolutePath() + "/cropPhoto";

            // editedFlags is static, so flags set by an earlier instance persist until they are
            // cleared here.
            for (int i = 0; i < editedFlags.length; i++) editedFlags[i] = false;

            Intent intent = getIntent();
            // getExtras returns null when the intent carries no extras. bundle.get then throws,
            // the catch prints it, and the rest of this block, setupViews included, does not run.
            Bundle bundle = intent.getExtras();
            String mode = (String) bundle.get("CoMode");

            String path = (String) bundle.get("PhotoFile");
            // Any mode other than "PH_COSPLAY", or no mode at all, gives the makeup layout.
            coMode = 1;
            if (mode != null)
                if (mode.equals("PH_COSPLAY"))
                    coMode = 2;
            // The photo comes as a data URI, a PhotoFile path, or else MakeupConfig.photoUri.
            if (intent.getData() != null) {
                if (mode != null)
                    mode.equals("EXTERNAL");
                // A data Uri takes priority over a PhotoFile path. Without either, the
                // MakeupConfig.photoUri already set is the one loaded.
                MakeupConfig.photoUri = intent.getData();
                startExport();
            } else if (path != null) {
                MakeupConfig.photoUri = Uri.fromFile(new File(path));
                startExport();
            } else {
                startExport();
            }
            // Runs after instance and coMode are set, which it needs for the editor and for the
            // tab wiring.
            setupViews();

            faceToolLayout = (LinearLayout) findViewById(com.pelnovia.easycam.photoeditor.R.id.faceTool);
            // accessoriesLayout is looked up after setupViews; loadMakeupItems and loadFilterItems
            // show or hide it when they finish.
            accessoriesLayout = (LinearLayout) findViewById(com.pelnovia.easycam.photoeditor.R.id.accessories);
            demoScroll = (HorizontalScrollView) findViewById(com.pelnovia.easycam.photoeditor.R.id.demo);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the eyebrow colour list. It starts mode 1 on the editor and on the native side,
     * presses the brow button and sets the category to "eyebrows". It then fills the shared lists
     * with redColors entries and lipcolor names.
     */
    public class EyebrowClickListener implements View.OnClickListener {
        public final MakeupStudio owner;

        public EyebrowClickListener(MakeupStudio owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View view) {

            // Works on the enclosing activity rather than the owner field; for a listener built
            // with that activity, they are the same object.
            MakeupStudio makeupStudio = MakeupStudio.this;
            makeupStudio.editor.setMode(1);
            NativeFunc.onStartEditor(1);
            makeupStudio.editor.startEditor(1);
            makeupStudio.applyCategorySelection(2, 3);
            makeupStudio.option1View.setText("Color");
            makeupStudio.option2View.setText("Pattern");
            makeupStudio.currentCategory = "eyebrows";
            // The colour strip and list are shown and the options panel is hidden.
            makeupStudio.colorLayout.setVisibility(View.VISIBLE);
            makeupStudio.textureLayout.setVisibility(View.VISIBLE);
            makeupStudio.recyclerView.setVisibility(View.VISIBLE);
            // seekLayout is hidden, because eyebrows are picked from the list and not set with the
            // slider.
            makeupStudio.seekLayout.setVisibility(View.GONE);
            AppUtils.applyBackgroundColor(makeupStudio, com.pelnovia.easycam.photoeditor.R.color.pinklight, makeupStudio.colorLayout);
            AppUtils.applyBackgroundColor(makeupStudio, com.pelnovia.easycam.photoeditor.R.color.disable_lay_color, makeupStudio.textureLayout);
            makeupStudio.items2.clear();
            makeupStudio.itemNames.clear();
            for (int i = 0; i < MakeupUtils.redColors.length; i++) {
                MakeupItem item = new MakeupItem();
                item.index = i;
                item.type = "Color";
                item.color = MakeupUtils.redColors[i];
                item.thumbnail = null;
                makeupStudio.items2.add(item);
            }
            String[] listAssets = makeupStudio.listAssets("lipcolor");
            makeupStudio.assetNames = listAssets;
            int i2 = 0;
            // addAssetNames returns the index of the next asset to add
            while (i2 < makeupStudio.assetNames.length) {
                ArrayList<String> arrayList = makeupStudio.itemNames;
                i2 = AppUtils.addIfPresent(AppUtils.assetFolder("lipcolor/"), makeupStudio.assetNames[i2], arrayList, i2, 1);
            }
            makeupStudio.recyclerView.setAdapter(new ItemAdapter(makeupStudio.getApplicationContext(), makeupStudio.itemNames, new ItemAdapter.ItemClickListener() {
                @Override
                public void onItemClick(int i) {
                    try {
                        makeupStudio.currentCategory.equals("hair");
                        // A tap past the end of items2 throws, and the empty catch drops it
                        // silently.
                        makeupStudio.editor.applyItem(makeupStudio.items2.get(i));
                    } catch (Exception unused) {
                    }
                }
            }, "lipcolorss"));
        }
    }

    /**
     * Opens the blush colour list. It presses the blush button, stores the bitmap in native slot 1
     * and starts mode 3. It then fills items2 with one entry per hexColors value, while itemNames
     * gets the lipcolor names.
     */
    public class BlushClickListener implements View.OnClickListener {
        public final MakeupStudio owner;

        public BlushClickListener(MakeupStudio owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View view) {

            MakeupStudio makeupStudio = MakeupStudio.this;
            makeupStudio.fineTuneButton.setVisibility(View.VISIBLE);
            makeupStudio.itemNames.clear();
            makeupStudio.items2.clear();
            makeupStudio.currentCategory = "blush";
            makeupStudio.colorLayout.setVisibility(View.VISIBLE);
            makeupStudio.textureLayout.setVisibility(View.VISIBLE);
            makeupStudio.itemsBar.setVisibility(View.VISIBLE);
            makeupStudio.recyclerView.setVisibility(View.VISIBLE);
            makeupStudio.seekLayout.setVisibility(View.GONE);
            AppUtils.applyBackgroundColor(makeupStudio, com.pelnovia.easycam.photoeditor.R.color.pinklight, makeupStudio.colorLayout);
            AppUtils.applyBackgroundColor(makeupStudio, com.pelnovia.easycam.photoeditor.R.color.disable_lay_color, makeupStudio.textureLayout);
            makeupStudio.applyCategorySelection(1, 2);
            ArrayList arrayList = new ArrayList();
            String[] listAssets = makeupStudio.listAssets("blushess");
            for (int i = 0; i < listAssets.length; ) {
                i = AppUtils.addIfPresent(AppUtils.assetFolder("blushess/"), listAssets[i], arrayList, i, 1);
            }
            // The snapshot is taken before setMode, the same order onToolSelected uses.
            MakeupUtils.copyBitmapToNative(makeupStudio.editor.bitmap, 1);
            makeupStudio.editor.setMode(3);
            NativeFunc.onStartEditor(3);
            makeupStudio.editor.startEditor(3);
            ArrayList<String> arrayList2 = new ArrayList<>();
            makeupStudio.assetNames = makeupStudio.listAssets("lipcolor");
            int i2 = 0;
            int i3 = 0;
            while (true) {
                String[] strArr = makeupStudio.assetNames;
                if (i3 >= strArr.length) {
                    break;
                }
                ArrayList<String> arrayList3 = makeupStudio.itemNames;
                i3 = AppUtils.addIfPresent(AppUtils.assetFolder("lipcolor/"), makeupStudio.assetNames[i3], arrayList3, i3, 1);
            }
            while (i2 < MakeupUtils.hexColors.length) {
                MakeupItem item = new MakeupItem();
                item.index = i2;
                item.name = "xyz";
                item.key = MakeupUtils.hexColors[i2];
                makeupStudio.items2.add(item);
                i2++;
            }
            makeupStudio.recyclerView.setAdapter(new ItemAdapter(makeupStudio.getApplicationContext(), makeupStudio.itemNames, new ItemAdapter.ItemClickListener() {
                @Override
                public void onItemClick(int i) {
                    try {
                        // A tap with a colour key makes that colour the default before applying,
                        // so blush patterns chosen later use it.
                        if (!makeupStudio.items2.get(i).key.equals("")) {
                            MakeupConfig.defaultColor = makeupStudio.items2.get(i).key;
                            makeupStudio.editor.applyItem(makeupStudio.items2.get(i));
                        } else {
                            makeupStudio.editor.applyItem(makeupStudio.items2.get(i));
                        }
                        makeupStudio.currentCategory.equals("hair");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, "lipcolorss"));
        }
    }
    public ViewGroup panelContainer;
    public Dialog dialog;

    public ImageView toolIcon, previewIcon, leftIcon, rightIcon;
    public LinearLayout disabledPanel;


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * After the base class has run, the editor view is detached and its bitmap is recycled and
     * cleared. If setupViews never ran, editor is null and the catch prints the exception.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            photoLayout.removeAllViews();
            if (editor.bitmap != null) {
                editor.bitmap.recycle();
                editor.bitmap = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the touches that no view consumed. They are shifted into the editor's coordinates
     * and passed to the first active sub-editor, checked in the order lips, brow and eye, face
     * warp, brush, hair, makeup features, face features. They then always go on to the photo pan
     * and pinch-zoom below. The action is masked with 255, giving 0 for down, 1 up, 2 move, 5 a
     * second finger down and 6 a finger up.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // The window's touches, moved into the editor view's coordinates that the tools use.
        int[] editorAt = new int[2];
        this.editor.getLocationInWindow(editorAt);
        // offsetLocation changes this event in place, so the pan code and the base class also see
        // the shifted coordinates. With the editor at (0,150) in the window, a touch at (200,400)
        // becomes (200,250).
        motionEvent.offsetLocation(-editorAt[0], -editorAt[1]);
        EditorEngine editorEngine = this.editor;
        if (editorEngine.isLipActive()) {
            LipEditor lipEditor = this.editor.lipEditor;
            if (lipEditor == null) {
                throw null;
            }
            try {
                // A second finger sets state 2, which the move case ignores, so only a one-finger
                // gesture drags or paints.
                switch (motionEvent.getAction() & 255) {
                    case 0:
                        lipEditor.touchPoint.set(motionEvent.getX(), motionEvent.getY());
                        lipEditor.onTouchDown(motionEvent.getX(), motionEvent.getY());
                        lipEditor.state = 1;
                        break;
                    case 1:
                        lipEditor.moveSelected();
                        lipEditor.state = 0;
                        break;
                    case 2:
                        if (lipEditor.state == 1) {
                            float x = motionEvent.getX();
                            float y = motionEvent.getY();
                            try {
                                // Edit mode 3 sends moves to both blush overlays instead of moving
                                // a lip group.
                                if (lipEditor.editMode != 3) {
                                    // The drag offset is measured from the down position, not from
                                    // the previous move, so dragX and dragY are a total
                                    // displacement. It is stored only while a group is selected
                                    // (selectedLip is 0 or more).
                                    float f = x - lipEditor.touchPoint.x;
                                    float f2 = y - lipEditor.touchPoint.y;
                                    if (lipEditor.selectedLip >= 0) {
                                        lipEditor.dragX = f;
                                        lipEditor.dragY = f2;
                                    }
                                } else if (lipEditor.state == 1) {
                                    LipEditor.blushOverlay.onTouchMove(x, y);
                                    LipEditor.blushOverlay2.onTouchMove(x, y);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 5:
                        lipEditor.state = 2;
                        break;
                    default:
                        break;
                }
                // Redraws through the static editor reference after every event, whatever its
                // type.
                LipEditor.editor.invalidate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (this.editor.isBrowEyeActive()) {
            BrowEyeRetoucher browEyeRetoucher = this.editor.browEyeRetoucher;
            if (browEyeRetoucher == null) {
                throw null;
            }
            try {
                switch (motionEvent.getAction() & 255) {
                    case 0:
                        browEyeRetoucher.lastTouch.set(motionEvent.getX(), motionEvent.getY());
                        float x2 = motionEvent.getX();
                        float y2 = motionEvent.getY();
                        try {
                            // A down reaches the overlays only once changed is set. The second
                            // overlay gets it only when the first has no selection and is not
                            // active, so only one overlay picks up the drag.
                            if (browEyeRetoucher.changed) {
                                BrowEyeRetoucher.eyeOverlayA.onTouchDown(x2, y2);
                                if (!BrowEyeRetoucher.eyeOverlayA.hasSelection() && !BrowEyeRetoucher.eyeOverlayA.isActive()) {
                                    BrowEyeRetoucher.eyeOverlayB.onTouchDown(x2, y2);
                                }
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        browEyeRetoucher.state = 1;
                        break;
                    case 1:
                        try {
                            BrowEyeRetoucher.eyeOverlayA.onTouchUp();
                            BrowEyeRetoucher.eyeOverlayB.onTouchUp();
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                        browEyeRetoucher.state = 0;
                        break;
                    case 2:
                        if (browEyeRetoucher.state == 1) {
                            float x3 = motionEvent.getX();
                            float y3 = motionEvent.getY();
                            try {
                                // While state is 1, each move goes to both overlays.
                                BrowEyeRetoucher.eyeOverlayA.onTouchMove(x3, y3);
                                BrowEyeRetoucher.eyeOverlayB.onTouchMove(x3, y3);
                            } catch (Exception e4) {
                                e4.printStackTrace();
                            }
                        }
                        break;
                    case 5:
                        browEyeRetoucher.state = 2;
                        break;
                    default:
                        break;
                }
                BrowEyeRetoucher.photoView.invalidate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (this.editor.isFaceWarpActive()) {
            FaceWarpEditor faceWarpEditor = this.editor.faceWarpEditor;
            if (faceWarpEditor == null) {
                throw null;
            }
            try {
                switch (motionEvent.getAction() & 255) {
                    case 0:
                        faceWarpEditor.lastPoint.set(motionEvent.getX(), motionEvent.getY());
                        // State 1 is set before onTouchDrag, so the drag starts from the down
                        // point; the release commits the layers and resets the state to 0.
                        faceWarpEditor.dragState = 1;
                        faceWarpEditor.onTouchDrag(motionEvent.getX(), motionEvent.getY());
                        break;
                    case 1:
                        faceWarpEditor.commitLayers();
                        faceWarpEditor.dragState = 0;
                        break;
                    case 2:
                        if (faceWarpEditor.dragState == 1) {
                            faceWarpEditor.dragLayers(motionEvent.getX(), motionEvent.getY());
                        }
                        break;
                    case 5:
                        faceWarpEditor.dragState = 2;
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (this.editor.isBrushActive()) {
            BrushOverlay brushOverlay = this.editor.brushOverlay;
            if (brushOverlay == null) {
                throw null;
            }
            try {
                switch (motionEvent.getAction() & 255) {
                    case 0:
                        brushOverlay.anchorPoint.set(motionEvent.getX(), motionEvent.getY());
                        float x4 = motionEvent.getX();
                        float y4 = motionEvent.getY();
                        try {
                            // While the brush is drawing, each new down clears the last hit.
                            if (brushOverlay.drawing) {
                                brushOverlay.lastHit = -1;
                            }
                        } catch (Exception e5) {
                            e5.printStackTrace();
                        }
                        brushOverlay.mode = 1;
                        break;
                    case 1:
                        // A one-finger stroke ends by running a task from the down point to the up
                        // point: a FaceSlimMatrixTask for index 5 and a HealTask for index 6. A
                        // second finger sets mode 2, so no task runs for a pinch.
                        if (brushOverlay.mode == 1) {
                            if (brushOverlay.selectedIndex == 5) {
                                new FaceSlimMatrixTask(brushOverlay, brushOverlay.anchorPoint.x, brushOverlay.anchorPoint.y, motionEvent.getX(), motionEvent.getY()).execute(new Void[0]);
                            } else if (brushOverlay.selectedIndex == 6) {
                                new HealTask(brushOverlay, brushOverlay.anchorPoint.x, brushOverlay.anchorPoint.y, motionEvent.getX(), motionEvent.getY()).execute(new Void[0]);
                            }
                        }

                        try {
                            brushOverlay.lastHit = -1;
                        } catch (Exception e6) {
                            e6.printStackTrace();
                        }
                        brushOverlay.mode = 0;
                        break;
                    case 2:
                        brushOverlay.touchPoint.set(motionEvent.getX(), motionEvent.getY());
                        if (brushOverlay.mode == 1) {
                            float x5 = motionEvent.getX();
                            float y5 = motionEvent.getY();
                            try {
                                float anchorX = brushOverlay.anchorPoint.x;
                                float anchorY = brushOverlay.anchorPoint.y;
                            } catch (Exception e7) {
                                e7.printStackTrace();
                            }
                        }
                        break;
                    case 5:
                        brushOverlay.mode = 2;
                        break;
                    default:
                        break;
                }
                brushOverlay.owner.invalidate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (this.editor.isHairActive()) {
            HairOverlay hairOverlay = this.editor.hairOverlay;
            if (hairOverlay == null) {
                throw null;
            }
            try {
                switch (motionEvent.getAction() & 255) {
                    case 0:
                        hairOverlay.touchPoint.set(motionEvent.getX(), motionEvent.getY());
                        float x6 = motionEvent.getX();
                        float y6 = motionEvent.getY();
                        try {
                            // With handles showing, handle 0 is picked when the touch lands within
                            // handleRadius plus 10 of the point at points[8] and points[9];
                            // otherwise activeHandle stays -1.
                            if (hairOverlay.showHandles) {
                                hairOverlay.activeHandle = -1;
                                hairOverlay.dy = 0.0f;
                                hairOverlay.dx = 0.0f;
                                if (GeometryUtil.distance(x6, y6, hairOverlay.points[8], hairOverlay.points[9]) < hairOverlay.handleRadius + 10.0f) {
                                    hairOverlay.activeHandle = 0;
                                }
                            }
                        } catch (Exception e8) {
                            e8.printStackTrace();
                        }
                        hairOverlay.dragState = 1;
                        break;
                    case 1:
                        // A release with no handle picked counts as a stroke only if it moved at
                        // least dpToPx(5) across or down. If that comes to 15 pixels, a move of 10
                        // across and 12 down starts nothing. A stroke also needs the four-value
                        // contains test on bounds to pass before SlimFaceTask runs.
                        if (hairOverlay.dragState == 1 && hairOverlay.activeHandle < 0) {
                            float px = GeometryUtil.dpToPx(5.0f);
                            float abs = Math.abs(motionEvent.getX() - hairOverlay.touchPoint.x);
                            float abs2 = Math.abs(motionEvent.getY() - hairOverlay.touchPoint.y);
                            if (abs >= px || abs2 >= px) {
                                float f5 = hairOverlay.touchPoint.x;
                                float f6 = hairOverlay.touchPoint.y;
                                float x7 = motionEvent.getX();
                                float y7 = motionEvent.getY();
                                if (hairOverlay.bounds.contains(f5, f6, x7, y7)) {
                                    new SlimFaceTask(hairOverlay, f5, f6, x7, y7).execute(new Void[0]);
                                }
                            }
                        }
                        // commitMove runs on every release, whether or not it was a stroke.
                        hairOverlay.commitMove();
                        hairOverlay.dragState = 0;
                        break;
                    case 2:
                        if (hairOverlay.dragState != 1) {
                            break;
                        }
                        float x8 = motionEvent.getX();
                        float y8 = motionEvent.getY();
                        try {
                            float f7 = x8 - hairOverlay.touchPoint.x;
                            float f8 = y8 - hairOverlay.touchPoint.y;
                            // The offset from the down point is stored only while a handle is
                            // being dragged.
                            if (hairOverlay.activeHandle >= 0) {
                                hairOverlay.dx = f7;
                                hairOverlay.dy = f8;
                            }
                        } catch (Exception e9) {
                            e9.printStackTrace();
                        }
                        break;
                    case 5:
                        hairOverlay.dragState = 2;
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (this.editor.isMakeupActive()) {
            MakeupFeatureEditor makeupFeatureEditor = this.editor.makeupFeatureEditor;
            if (makeupFeatureEditor == null) {
                throw null;
            }
            try {
                switch (motionEvent.getAction() & 255) {
                    case 0:
                        makeupFeatureEditor.lastTouch.set(motionEvent.getX(), motionEvent.getY());
                        float x9 = motionEvent.getX();
                        float y9 = motionEvent.getY();
                        try {
                            // Each down first clears undoTool.
                            makeupFeatureEditor.undoTool = -1;
                            // Only a locked editor with an active tool passes the down on. Tool 1
                            // also uses a second layer, which gets the down only if the main layer
                            // took nothing.
                            if (makeupFeatureEditor.locked && MakeupFeatureEditor.activeTool != -1) {
                                MakeupFeatureEditor.mainLayer.onTouchDown(x9, y9);
                                if (MakeupFeatureEditor.activeTool == 1 && !MakeupFeatureEditor.mainLayer.hasSelection() && !MakeupFeatureEditor.mainLayer.isActive()) {
                                    MakeupFeatureEditor.secondLayer.onTouchDown(x9, y9);
                                }
                            }
                        } catch (Exception e10) {
                            e10.printStackTrace();
                        }
                        makeupFeatureEditor.mode = 1;
                        break;
                    case 1:
                        try {
                            if (MakeupFeatureEditor.activeTool != -1) {
                                MakeupFeatureEditor.mainLayer.onTouchUp();
                                MakeupFeatureEditor.secondLayer.onTouchUp();
                            } else {
                                makeupFeatureEditor.undoTool = -1;
                            }
                        } catch (Exception e11) {
                            e11.printStackTrace();
                        }
                        makeupFeatureEditor.mode = 0;
                        break;
                    case 2:
                        if (makeupFeatureEditor.mode != 1) {
                            break;
                        }
                        float x10 = motionEvent.getX();
                        float y10 = motionEvent.getY();
                        try {
                            if (MakeupFeatureEditor.activeTool == -1) {
                                float f9 = makeupFeatureEditor.lastTouch.x;
                                float f10 = makeupFeatureEditor.lastTouch.y;
                            } else if (makeupFeatureEditor.mode == 1) {
                                MakeupFeatureEditor.mainLayer.onTouchMove(x10, y10);
                                // Only tool 1 moves the second layer as well.
                                if (MakeupFeatureEditor.activeTool == 1) {
                                    MakeupFeatureEditor.secondLayer.onTouchMove(x10, y10);
                                }
                            }
                        } catch (Exception e12) {
                            e12.printStackTrace();
                        }
                        break;
                    case 5:
                        makeupFeatureEditor.mode = 2;
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (this.editor.isFaceFeatureActive()) {
            FaceFeatureEditor faceFeatureEditor = this.editor.faceFeatureEditor;
            if (faceFeatureEditor == null) {
                throw null;
            }
            try {
                switch (motionEvent.getAction() & 255) {
                    case 0:
                        faceFeatureEditor.lastTouch.set(motionEvent.getX(), motionEvent.getY());
                        float x11 = motionEvent.getX();
                        float y11 = motionEvent.getY();
                        try {
                            faceFeatureEditor.pendingTool = -1;
                            // Only an applied editor with an active tool passes the down to its
                            // single overlay layer.
                            if (faceFeatureEditor.applied && FaceFeatureEditor.activeTool != -1) {
                                FaceFeatureEditor.overlayLayer.onTouchDown(x11, y11);
                            }
                        } catch (Exception e13) {
                            e13.printStackTrace();
                        }
                        faceFeatureEditor.mode = 1;
                        break;
                    case 1:
                        try {
                            if (FaceFeatureEditor.activeTool != -1) {
                                FaceFeatureEditor.overlayLayer.onTouchUp();
                            } else {
                                faceFeatureEditor.pendingTool = -1;
                            }
                        } catch (Exception e14) {
                            e14.printStackTrace();
                        }
                        faceFeatureEditor.mode = 0;
                        break;
                    case 2:
                        if (faceFeatureEditor.mode != 1) {
                            break;
                        }
                        float x12 = motionEvent.getX();
                        float y12 = motionEvent.getY();
                        try {
                            if (FaceFeatureEditor.activeTool == -1) {
                                float f11 = faceFeatureEditor.lastTouch.x;
                                float f12 = faceFeatureEditor.lastTouch.y;
                            } else if (faceFeatureEditor.mode == 1) {
                                FaceFeatureEditor.overlayLayer.onTouchMove(x12, y12);
                            }
                        } catch (Exception e15) {
                            e15.printStackTrace();
                        }
                        break;
                    case 5:
                        faceFeatureEditor.mode = 2;
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Drag and pinch-zoom of the photo itself
        try {
            // Photo pan and zoom, run after any sub-editor has had the event. A down saves the
            // matrix and the start point and enters mode 1, and only the two-finger mode 2 changes
            // the matrix on move.
            switch (motionEvent.getAction() & 255) {
                case 0:
                    motionEvent.getX();
                    motionEvent.getY();
                    this.editor.savedMatrix.set(this.editor.matrix);
                    this.editor.startPoint.set(motionEvent.getX(), motionEvent.getY());
                    this.editor.saveState();
                    this.editor.touchMode = 1;
                    break;
                case 1:
                case 6:
                    // At the end of a gesture the matrix is clamped when the scale is 1 or less,
                    // so a photo zoomed out or at fit size is pulled back into place.
                    if (this.editor.getScale() <= 1.0f) {
                        this.editor.clampMatrix();
                    }
                    this.editor.touchMode = 0;
                    break;
                case 2:
                    // The test reduces to touchMode 2, so a one-finger drag does not pan the photo
                    // here.
                    if (this.editor.touchMode != 1 && this.editor.touchMode == 2) {
                        float spacing = this.editor.measureSpacing(motionEvent);
                        // A spacing of 10 pixels or less is ignored, which also keeps the ratio
                        // below away from a tiny divisor.
                        if (spacing > 10.0f) {
                            // The scale is the current finger spacing over the spacing when the
                            // second finger came down. It is applied to the matrix saved then, so
                            // it does not compound between moves: spacings of 200 and then 300
                            // give 1.5 about midPoint. The translation follows the first finger
                            // from where it first landed.
                            float measureSpacing = spacing / this.editor.startSpacing;
                            this.editor.matrix.set(this.editor.savedMatrix);
                            this.editor.matrix.postTranslate(motionEvent.getX(0) - this.editor.startPoint.x, motionEvent.getY(0) - this.editor.startPoint.y);
                            this.editor.matrix.postScale(measureSpacing, measureSpacing, this.editor.midPoint.x, this.editor.midPoint.y);
                            this.editor.setImageMatrix(this.editor.getPhotoMatrix());
                            this.editor.clampMatrix();
                        }
                    }
                    break;
                case 5:
                    // A pinch starts only when the fingers are more than 10 pixels apart; fingers
                    // closer than that leave the previous mode in place.
                    this.editor.startSpacing = this.editor.measureSpacing(motionEvent);
                    if (this.editor.startSpacing > 10.0f) {
                        this.editor.savedMatrix.set(this.editor.matrix);
                        // The pinch centre is halfway between the two fingers: fingers at
                        // (100,200) and (300,400) give (200,300).
                        this.editor.midPoint.set((motionEvent.getX(0) + motionEvent.getX(1)) / 2.0f, (motionEvent.getY(0) + motionEvent.getY(1)) / 2.0f);
                        this.editor.touchMode = 2;
                    }
                    Math.toDegrees(Math.atan2((double) (motionEvent.getY(0) - motionEvent.getY(1)), (double) (motionEvent.getX(0) - motionEvent.getX(1))));
                    break;
                default:
                    break;
            }
            // The parent is redrawn as well as the editor, so anything drawn around the editor
            // follows the new matrix.
            this.editor.invalidate();
            if (this.editor.getParent() != null) {
                ((ViewGroup) this.editor.getParent()).invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The return value comes from the base class, not from the handling above.
        return super.onTouchEvent(motionEvent);
    }

    /**
     * What the editor tells once its photo has loaded.
     */
    public interface OnPhotoLoadListener extends FitImageView.PhotoListener {
        void onPhotoLoaded();
    }

    /**
     * Back: once a photo has loaded it offers to save, otherwise it leaves.
     */
    static class BackPressHandler {
        static void handle() {
            // Acts on the static instance, which is the most recently created activity.
            if (instance.askToSave) {
                instance.showSaveDialog();
            } else {
                instance.finish();
            }
        }
    }

    /**
     * Joins the lists and arrays read under two names before onCreate reads them.
     */
    public void initViews() {
        // After this, each pair names one object: clearing items2 clears filteredItems, and
        // filling pts fills eyePoints.
        items2 = filteredItems;
        itemNames = assetPaths;
        pts = eyePoints;
        blushNames = styleKeys;
        presetNames = extraKeys;
    }

    /** Puts the editor's current tool on the given stage, as setStage does. */
    public void setCategory(int stage) {
        editor.setStage(stage);
    }

    /**
     * Opens the hair salon on hair styles (1) or hair colours (2) through the tab that lists them:
     * the colour tab lists the styles and starts the hair mode, the texture tab lists the colours.
     */
    public void loadHairItems(int kind) {
        currentCategory = "hair";
        // Kind 2 starts hair mode itself, because the texture tab's hair branch only sets stage 2;
        // the colour tab's hair branch starts mode 4 on its own.
        if (kind == 2) {
            MakeupUtils.copyBitmapToNative(editor.bitmap, 1);
            editor.setMode(4);
            NativeFunc.onStartEditor(4);
            // performClick runs the tab's listener on this thread before it returns, so both lists
            // are rebuilt by the time the next line runs.
            textureLayout.performClick();
        } else {
            colorLayout.performClick();
            // The stage is set after the click, so it replaces whatever stage the click left.
            editor.setStage(kind);
        }
    }

    /** Closes the editing session once the picture has been saved and handed on. */
    public void onLeaveEditor() {
        // Passes 0, the same value endEditor sends for false, but without finishing the editor or
        // copying native slot 1 back into the bitmap.
        NativeFunc.onEndEditor(0);
    }

    public void onSelectIndex(int i) {
    }
}
