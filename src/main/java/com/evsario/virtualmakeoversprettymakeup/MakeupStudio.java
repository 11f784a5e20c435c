package com.evsario.virtualmakeoversprettymakeup;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnovia.easycam.photoeditor.Splash.BaseSplashActivity;

import app.lipstick.EditorEngine;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import widgets.ProgressBarView;

/**
 * Lint's WrongConstant check is suppressed because raw ints, such as 8 for setVisibility, are
 * passed where annotated constants are expected.
 */
@SuppressLint("WrongConstant")
public class MakeupStudio extends BaseSplashActivity {

    /**
     * MakeupItem is an inner, non-static class, so each item keeps a reference to its MakeupStudio
     * and can only be created through one.
     */
    public class MakeupItem {
        public String name;
        public String type;
        public int index;
        public int color;
        public String group;
        public String key;
        public Bitmap thumbnail;
    }
    /**
     * These static fields are shared by every instance and outlive any single activity within the
     * process.
     */
    public static Activity activeActivity;
    public static MakeupStudio instance;
    public static boolean enabled = true;
    public static int mode = 1;
    public static boolean soundEnabled = true;
    public static boolean savedOnce;
    public static SharedPreferences preferences;
    public static String selectedPath;
    /**
     * There are fixed 50 slots, so only indexes 0 to 49 are valid.
     */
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
    public ImageButton undoButton;
    public ViewGroup blemishPanel;
    public ImageButton redoButton;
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
    public ImageView eyelinerIcon;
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
    /**
     * Color.rgb sets alpha to 255, so both colours are fully opaque.
     */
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
    public float[] facePoints;
    public String currentCategory;
    public float[] eyePoints;
    public String currentItemKey;
    public ArrayList<MakeupItem> filteredItems;
    public ArrayList<String> assetPaths;
    public ProgressBarView progressBar;
    public String[] extraKeys;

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

    public void collapseLayout(final LinearLayout linearLayout) {
        // The animation starts from the current width, so a layout that has not been laid out yet
        // (width 0) gets a zero-range animation.
        ValueAnimator valueAnimatorCreateWidthAnimator = createWidthAnimator(linearLayout.getWidth(), 0, linearLayout);
        valueAnimatorCreateWidthAnimator.addListener(new Animator.AnimatorListener() {
            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationEnd(Animator animator) {
                // 8 is View.GONE. The view is hidden only after the shrink has played, and then
                // takes no space. A cancelled animator still reports end, so a cancelled collapse
                // also finishes hidden.
                linearLayout.setVisibility(8);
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
        // Collapse and expand share the same 500 ms duration.
        valueAnimatorCreateWidthAnimator.setDuration(500L);
        valueAnimatorCreateWidthAnimator.start();
    }

    @SuppressLint("WrongConstant")
    public void expandLayout(LinearLayout linearLayout) {
        // The layout is made visible before the animator starts from 0, so the growth can be seen.
        linearLayout.setVisibility(View.VISIBLE);
        // Both specs use mode 0 (UNSPECIFIED), so the measured width is the layout's natural width
        // even while its current width is zero.
        linearLayout.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        ValueAnimator valueAnimatorCreateWidthAnimator = createWidthAnimator(0, linearLayout.getMeasuredWidth(), linearLayout);
        valueAnimatorCreateWidthAnimator.setDuration(500L);
        valueAnimatorCreateWidthAnimator.start();
    }

    // Lists the asset files under the given folder, or an empty array on failure.
    public String[] listAssets(String path) {
        // This is returned only when the lookup throws.
        String[] empty = new String[0];
        try {
            // The array holds names relative to path, not full paths.
            return getAssets().list(path);
        } catch (IOException e) {
            e.printStackTrace();
            return empty;
        }
    }

    // Dismisses the progress dialog after two seconds.
    public void dismissDialogDelayed() {
        // A Handler built without a Looper binds to the calling thread's looper, so this must be
        // called on a thread that has one, normally the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The field is read when the delay expires, not when the task is posted, so a
                // dialog assigned within the two seconds is the one dismissed. Null means there is
                // nothing to dismiss.
                Dialog dialog = MakeupStudio.this.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }, 2000L);
    }
}
