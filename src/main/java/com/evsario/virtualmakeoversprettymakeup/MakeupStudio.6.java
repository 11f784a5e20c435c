package com.evsario.virtualmakeoversprettymakeup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnovia.easycam.photoeditor.Splash.BaseSplashActivity;
import com.yubitu.android.YouFace.NativeFunc;

import app.lipstick.EditorEngine;
import app.lipstick.LoadParamsTask;
import app.lipstick.MakeupConfig;
import app.lipstick.MakeupFeatureEditor;
import app.lipstick.BrowEyeRetoucher;
import app.lipstick.FaceFeatureEditor;
import app.lipstick.FaceWarpEditor;
import app.lipstick.HairOverlay;
import app.lipstick.LipEditor;
import app.lipstick.MakeupUtils;
import assets.AppUtils;
import imaging.GeometryUtil;
import widgets.ItemAdapter;
import widgets.ProgressBarView;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity hosting the makeup editor. It binds the category views, fills the item list for the
 * color and texture tabs, resets shared editor state and then reads the launch intent.
 */
@SuppressLint("WrongConstant")
public class MakeupStudio extends BaseSplashActivity {
    /**
     * Static, so these keep pointing at the last created activity until another onCreate replaces
     * them.
     */
    public static Activity currentActivity;
    public static MakeupStudio instance;
    /**
     * 1 by default and 2 for cosplay mode. It is static, so onCreate resets it on every launch.
     */
    public static int coMode = 1;
    public static boolean loaded;
    public static SharedPreferences prefs;
    /**
     * Fifty flags shared across instances. onCreate sets them all back to false.
     */
    public static boolean[] arr = new boolean[50];
    public ImageView looksButton;
    public LinearLayout decoBox;
    public ImageView bottomImage;
    public LinearLayout bottomPanel;
    public TextView headerText;
    public TextView option2View;
    public ImageView previewImage;
    public ViewGroup sideContainer;
    public ViewGroup centerContainer;
    public ViewGroup faceContainer;
    public LinearLayout accessoriesLayout;
    public ImageButton redoButton;
    public SeekBar blushSeekBar;
    public ProgressBarView photoHelper;
    public ViewGroup decorBar;
    public ViewGroup itemContainer;
    public ViewGroup cosplayEffectPanel;
    public LinearLayout faceToolLayout;
    public ImageView barImage;
    public ImageView blemishButton;
    public ImageView eyelinerIcon;
    public ImageView blushButton;
    public ImageView foundationIcon;
    public ImageView eyelidIcon;
    public LinearLayout colorLayout;
    public ImageView hairStyleButton;
    public ImageView centerIcon;
    public ImageView eyeballIcon;
    public HorizontalScrollView demoScroll;
    public ImageView hatButton;
    public ImageView earringView;
    public ImageView begView;
    public RecyclerView recyclerView;
    public ImageView brightenButton;
    public ImageView eyeColorButton;
    public ImageView browView;
    public ImageView eyelashesButton;
    public ImageView necklaceIcon;
    public ImageView doubleEyelidButton;
    public ImageView eyeIcon;
    public ImageView eyelinerButton;
    public ImageView noneImage;
    public ImageView eyeshadowButton;
    public ToggleButton redEyesToggle;
    public ImageView eyeTunerButton;
    public boolean overlayEnabled;
    public ImageView eyeWearView;
    public ImageView redEyeView;
    public Button applyButton2;
    public SeekBar intensitySeekBar;
    public LinearLayout seekLayout;
    public ImageView accessoryButton;
    public ImageView shineIcon;
    public ImageView backgroundImage;
    public ImageView smootherIcon;
    public ImageView beautyButton;
    public String[] assetNames;
    public ImageView closeView;
    public LinearLayout textureLayout;
    public ImageView lipColorIcon;
    public List<MakeupItem> items = new ArrayList<>();
    /**
     * rgb(242, 60, 121) packs to the ARGB int 0xFFF23C79.
     */
    public final int accentColor = Color.rgb(242, 60, 121);
    public String outputPath;
    public String currentMode;
    public String[] blushNames;
    public String currentCategory;
    public float[] pts;
    public String currentTitle;
    /**
     * Items behind the visible list. The entry at position i in itemNames is applied through
     * items2.get(i).
     */
    public ArrayList<MakeupItem> items2;
    public ArrayList<String> itemNames;
    public EditorEngine editor;
    public String[] presetNames;

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.pelnovia.easycam.photoeditor.R.layout.makeup_studio);
        currentActivity = this;

        initViews();

        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        prefs.edit();
        // Read from the "rateUspopup" preference on each onCreate, false when absent. It is passed
        // as the last argument to every applyLook call.
        loaded = prefs.getBoolean("rateUspopup", false);


        looksButton = findViewById(com.pelnovia.easycam.photoeditor.R.id.ivMbLooks);
        bottomImage = findViewById(com.pelnovia.easycam.photoeditor.R.id.ivMbMouth);
        beautyButton = findViewById(com.pelnovia.easycam.photoeditor.R.id.ivMbBeauty);
        backgroundImage = findViewById(com.pelnovia.easycam.photoeditor.R.id.ivMbeye);
        closeView = findViewById(com.pelnovia.easycam.photoeditor.R.id.ivMbHair);
        accessoryButton = findViewById(com.pelnovia.easycam.photoeditor.R.id.ivMbAcce);

        lipColorIcon = findViewById(com.pelnovia.easycam.photoeditor.R.id.lipcolor);
        previewImage = findViewById(com.pelnovia.easycam.photoeditor.R.id.teethwhite);
        smootherIcon = findViewById(com.pelnovia.easycam.photoeditor.R.id.imgsmoother);
        foundationIcon = findViewById(com.pelnovia.easycam.photoeditor.R.id.imgfoundation);
        blushButton = findViewById(com.pelnovia.easycam.photoeditor.R.id.ivMkBlush);
        centerIcon = findViewById(com.pelnovia.easycam.photoeditor.R.id.imgcounter);
        barImage = findViewById(com.pelnovia.easycam.photoeditor.R.id.imgfacepaint);
        eyelinerIcon = findViewById(com.pelnovia.easycam.photoeditor.R.id.imgfaceshape);
        eyeIcon = findViewById(com.pelnovia.easycam.photoeditor.R.id.imgnoise);
        blemishButton = findViewById(com.pelnovia.easycam.photoeditor.R.id.imgblamise);
        shineIcon = findViewById(com.pelnovia.easycam.photoeditor.R.id.imgshine);

        eyelinerButton = findViewById(com.pelnovia.easycam.photoeditor.R.id.imgeyeliner);
        eyelashesButton = findViewById(com.pelnovia.easycam.photoeditor.R.id.imgleshesh);
        eyeshadowButton = findViewById(com.pelnovia.easycam.photoeditor.R.id.imgeyeshadow);
        browView = findViewById(com.pelnovia.easycam.photoeditor.R.id.imgbrow);
        eyeColorButton = findViewById(com.pelnovia.easycam.photoeditor.R.id.eyecolor);
        begView = findViewById(com.pelnovia.easycam.photoeditor.R.id.imgbeg);
        eyeTunerButton = findViewById(com.pelnovia.easycam.photoeditor.R.id.imgeyetuner);
        brightenButton = findViewById(com.pelnovia.easycam.photoeditor.R.id.imgbtiten);
        doubleEyelidButton = findViewById(com.pelnovia.easycam.photoeditor.R.id.imgeyelid);
        redEyeView = findViewById(com.pelnovia.easycam.photoeditor.R.id.imgredeye);
        eyeballIcon = findViewById(com.pelnovia.easycam.photoeditor.R.id.imghairstyle);
        hairStyleButton = findViewById(com.pelnovia.easycam.photoeditor.R.id.imagehaircolor);
        eyelidIcon = findViewById(com.pelnovia.easycam.photoeditor.R.id.imghairband);
        necklaceIcon = findViewById(com.pelnovia.easycam.photoeditor.R.id.imgneckless);
        eyeWearView = findViewById(com.pelnovia.easycam.photoeditor.R.id.imgeyewere);
        earringView = findViewById(com.pelnovia.easycam.photoeditor.R.id.imgearring);
        hatButton = findViewById(com.pelnovia.easycam.photoeditor.R.id.imghat);

        seekLayout = findViewById(com.pelnovia.easycam.photoeditor.R.id.seeklayout);

        decoBox = findViewById(com.pelnovia.easycam.photoeditor.R.id.vDecoBox);
        intensitySeekBar = findViewById(com.pelnovia.easycam.photoeditor.R.id.seek_bar);
        // The smoothing level sent to the editor ranges from 0 to 30.
        intensitySeekBar.setMax(30);


        bottomPanel = findViewById(com.pelnovia.easycam.photoeditor.R.id.vEtredeye);
        bottomPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // headerText, option2View, colorLayout, textureLayout and recyclerView are
                // assigned further down in onCreate. A click can only arrive after onCreate
                // returns, and by then they are set.
                applyCategorySelection(2, 9);
                decorBar.setVisibility(View.VISIBLE);
                applyButton2.setVisibility(View.VISIBLE);
                headerText.setText("Natural");
                option2View.setText("Costume");
                colorLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                seekLayout.setVisibility(View.VISIBLE);
            }
        });


        redEyesToggle = findViewById(com.pelnovia.easycam.photoeditor.R.id.redEyes);
        redEyesToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // overlayEnabled starts false, so the first tap takes the else branch. Each tap
                // flips the flag, so taps alternate between the two states.
                if (overlayEnabled) {
                    // Both branches give setMode and NativeFunc.onStartEditor the same number
                    // before setStage and applyItem. The eyebrow tabs below follow the same order.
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
                    // Unlike the branch above, this group is not an eyecontact asset path. The
                    // slot layers are cleared right after it is applied.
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
                // Every change is forwarded, whether it comes from the user or from code, because
                // the fromUser flag is not checked.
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
                // currentCategory must be set before any tap here, because equals on a null value
                // throws NullPointerException.
                if (currentCategory.equals("blush")) {
                    LipEditor.blushStyle = 0;
                    LipEditor.blushOverlay.clear();
                    LipEditor.lipPaint.clear();
                    LipEditor.editor.invalidate();
                } else if (currentCategory.equals("mouth")) {
                    // setColor(TRANSPARENT) leaves alpha and RGB at 0. setAlpha(1) then raises
                    // alpha to 1 of 255, about 0.4% opaque, with the RGB still 0.
                    LipEditor.strokePaint.setColor(Color.TRANSPARENT);
                    LipEditor.strokePaint.setAlpha(1);
                    LipEditor.editor.invalidate();
                } else if (currentCategory.equals("vEtCospHallo")) {
                    // Zeroes the saved choice for the active tool's slot, then clears the overlay.
                    FaceFeatureEditor.savedIndices[FaceFeatureEditor.toSlot(FaceFeatureEditor.activeTool)] = 0;
                    FaceFeatureEditor.overlayLayer.clear();
                    FaceFeatureEditor.photoView.invalidate();
                } else if (currentCategory.equals("eyeline")) {
                    FaceWarpEditor.recycleSlot();
                } else if (currentCategory.equals("eyelash")) {
                    FaceWarpEditor.recycleSlot();
                } else if (currentCategory.equals("eyeshadow")) {
                    // The slot is resolved once so that the path and id cleared belong to the same
                    // slot.
                    int slot = FaceWarpEditor.slotIndexFor(FaceWarpEditor.activeType);
                    FaceWarpEditor.slotPaths[slot] = null;
                    FaceWarpEditor.slotIds[slot] = 0;
                    FaceWarpEditor.browLayer.clear();
                    FaceWarpEditor.browMaskLayer.clear();
                    FaceWarpEditor.editor.invalidate();
                } else if (currentCategory.equals("eyeboll")) {
                    FaceWarpEditor.clearSlotLayers();
                } else if (currentCategory.equals("eyelid")) {
                    FaceWarpEditor.recycleSlot();
                } else if (currentCategory.equals("eyebrows")) {
                    BrowEyeRetoucher.lastTouch = 10;
                    BrowEyeRetoucher.browMaskA.setOpacity(10);
                    BrowEyeRetoucher.browMaskB.setOpacity(BrowEyeRetoucher.lastTouch);
                    // Masks are rebuilt with the reset opacity of 10 only when mask A has content.
                    if (BrowEyeRetoucher.browMaskA.hasContent())
                        BrowEyeRetoucher.buildMasks();
                    BrowEyeRetoucher.colorIndex = -1;
                    BrowEyeRetoucher.eyeOverlayA.clear();
                    BrowEyeRetoucher.eyeOverlayB.clear();
                    BrowEyeRetoucher.photoView.invalidate();
                } else if (currentCategory.equals("hair")) {
                    // The null check covers an overlay that was never created. The bitmap is
                    // recycled before the reference is dropped, so its pixels are released now.
                    if (HairOverlay.overlayBitmap != null)
                        HairOverlay.overlayBitmap.recycle();
                    HairOverlay.overlayBitmap = null;
                    HairOverlay.lastIndex = 0;
                    HairOverlay.activeIndex = -1;
                    HairOverlay.selectedColor = 0;
                    HairOverlay.brightness = 0;
                    HairOverlay.filterPaint.setColorFilter(null);
                    HairOverlay.photoView.invalidate();
                } else if (currentCategory.equals("accessary")) {
                    MakeupFeatureEditor.savedIndices[MakeupFeatureEditor.toSlot(MakeupFeatureEditor.activeTool)] = 0;
                    // For tool 5 only the frame cover is removed. The other tools clear both
                    // layers.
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

        assetNames = listAssets("filter");
        currentTitle = "look";

        // The loop index is whatever addIfPresent returns, not an increment. addIfPresent must
        // return a value above its index argument or the loop never ends. Every asset listing
        // below uses the same pattern.
        for (int i5 = 0; i5 < assetNames.length; ) {
            i5 = AppUtils.addIfPresent(AppUtils.assetFolder("filter/"), assetNames[i5], itemNames, i5, 1);
        }


        recyclerView.setAdapter(new ItemAdapter(getApplicationContext(), itemNames, new ItemAdapter.ItemClickListener() {

            @Override
            public void onItemClick(int position) {
                try {

                    // Positions index MakeupConfig.lookFilters, which must hold at least as many
                    // entries as the filter list. A failed apply is printed and the list stays
                    // usable.
                    editor.applyLook(position, MakeupConfig.lookFilters.get(position), position, loaded);
                    currentCategory.equals("hair");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "look"));

        headerText = findViewById(com.pelnovia.easycam.photoeditor.R.id.option1);
        option2View = findViewById(com.pelnovia.easycam.photoeditor.R.id.option2);

        recyclerView.setHasFixedSize(true);
        // 0 is LinearLayoutManager.HORIZONTAL. Passing the literal is what the WrongConstant
        // suppressions on the class and onCreate cover.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 0, false));

        textureLayout = findViewById(com.pelnovia.easycam.photoeditor.R.id.texture);
        colorLayout = findViewById(com.pelnovia.easycam.photoeditor.R.id.color);


        colorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both lists are cleared first, so the entries built below start at position 0 and
                // line up with adapter positions.
                items2.clear();
                itemNames.clear();
                headerText.setTextColor(getResources().getColor(com.pelnovia.easycam.photoeditor.R.color.black));
                headerText.setTextColor(getResources().getColor(com.pelnovia.easycam.photoeditor.R.color.text_disable_color));
                // The tapped tab gets the pinklight background and the other tab the disabled
                // color. The texture click does the opposite.
                AppUtils.applyBackgroundColor(MakeupStudio.this, com.pelnovia.easycam.photoeditor.R.color.pinklight, colorLayout);
                AppUtils.applyBackgroundColor(MakeupStudio.this, com.pelnovia.easycam.photoeditor.R.color.disable_lay_color, textureLayout);
                if (currentCategory.equals("mouth")) {
                    noneImage.setVisibility(View.VISIBLE);
                    // One swatch per redColors entry. These items carry a color int and no
                    // thumbnail.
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

                    for (int i = 0; i < MakeupUtils.hexColors.length; i++) {
                        MakeupItem item = new MakeupItem();
                        item.index = i;
                        // The name set here is replaced with MakeupConfig.defaultText when the
                        // swatch is tapped.
                        item.name = "xyz";
                        item.key = MakeupUtils.hexColors[i];

                        items2.add(item);
                    }

                    assetNames = listAssets("lipcolor");

                    // Only indices below 11 are read, so the lipcolor folder must list at least 11
                    // names.
                    for (int k9 = 0; k9 < 11; ) {
                        k9 = AppUtils.addIfPresent(AppUtils.assetFolder("lipcolor/"), assetNames[k9], itemNames, k9, 1);
                    }
                    currentTitle = "lipcolorss";

                } else if (currentCategory.equals("hair")) {
                    // The base bitmap goes to native with argument 1 before the editor switches to
                    // mode 4.
                    MakeupUtils.copyBitmapToNative(editor.baseBitmap, 1);
                    editor.setMode(4);
                    NativeFunc.onStartEditor(4);

                    assetNames = listAssets("hair");
                    for (int l9 = 0; l9 < assetNames.length; ) {
                        l9 = AppUtils.addIfPresent(AppUtils.assetFolder("hair/"), assetNames[l9], itemNames, l9, 1);
                    }
                    // One item per listed name, with the asset name kept in group.
                    for (int i7 = 0; i7 < itemNames.size(); i7++) {
                        String name = itemNames.get(i7);
                        MakeupItem item = new MakeupItem();
                        item.index = i7;
                        item.group = name;
                        items2.add(item);
                    }
                    assetNames = listAssets("hair");
                    for (int j9 = 0; j9 < assetNames.length; ) {
                        j9 = AppUtils.addIfPresent(AppUtils.assetFolder("hair/"), assetNames[j9], itemNames, j9, 1);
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

                    // key is taken from hexColors at the same index, so hexColors must be at least
                    // as long as itemNames.
                    for (int i7 = 0; i7 < itemNames.size(); i7++) {
                        String name = itemNames.get(i7);
                        MakeupItem item = new MakeupItem();
                        item.index = i7;
                        item.group = name;
                        item.key = MakeupUtils.hexColors[i7];
                        items2.add(item);
                    }
                    currentTitle = "lipcolorss";
                } else if (currentCategory.equals("eyelash")) {
                    assetNames = listAssets("lipcolor");
                    for (int l9 = 0; l9 < assetNames.length; ) {
                        l9 = AppUtils.addIfPresent(AppUtils.assetFolder("lipcolor/"), assetNames[l9], itemNames, l9, 1);
                    }
                    // As with eyeline, hexColors must be at least as long as itemNames.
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

                    // hexColors must be at least as long as itemNames here too.
                    for (int i7 = 0; i7 < itemNames.size(); i7++) {
                        String name = itemNames.get(i7);
                        MakeupItem item = new MakeupItem();
                        item.index = i7;
                        item.group = name;
                        item.key = MakeupUtils.hexColors[i7];
                        items2.add(item);
                    }


                    assetNames = listAssets("lipcolor");
                    for (int j9 = 0; j9 < assetNames.length; ) {
                        j9 = AppUtils.addIfPresent(AppUtils.assetFolder("lipcolor/"), assetNames[j9], itemNames, j9, 1);
                    }

                    currentTitle = "lipcolorss";

                } else if (currentCategory.equals("eyelid")) {
                    assetNames = listAssets("lipcolor");
                    for (int l9 = 0; l9 < assetNames.length; ) {
                        l9 = AppUtils.addIfPresent(AppUtils.assetFolder("lipcolor/"), assetNames[l9], itemNames, l9, 1);
                    }
                    // hexColors must be at least as long as itemNames here too.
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
                    // Eyebrow colors use stage 2. The eyebrow texture tab uses stage 1 with the
                    // same mode.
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


                // Adapter positions index items2 directly. For every category except look, items2
                // therefore needs at least as many entries as itemNames. Any exception from a tap
                // is caught and printed.
                recyclerView.setAdapter(new ItemAdapter(getApplicationContext(), itemNames, new ItemAdapter.ItemClickListener() {

                    @Override
                    public void onItemClick(int position) {
                        try {
                            if (currentCategory.equals("look")) {
                                editor.applyLook(position, MakeupConfig.lookFilters.get(position), position, loaded);

                            } else if (currentCategory.equals("blush")) {
                                // A non-empty key becomes MakeupConfig.defaultColor, and the item
                                // takes the name last chosen on the texture tab. An empty key
                                // applies the item as it stands.
                                if (!items2.get(position).key.equals("")) {
                                    MakeupConfig.defaultColor = items2.get(position).key;
                                    items2.get(position).name = MakeupConfig.defaultText;
                                    editor.applyItem(items2.get(position));
                                } else {
                                    editor.applyItem(items2.get(position));
                                }

                            } else {
                                if (currentCategory.equals("eyeline")) {
                                    // The color is stored for the texture tab, and this item's
                                    // group is replaced with the last style chosen there. Picking
                                    // style A on the texture tab and then color B here applies an
                                    // item carrying both A and B.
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

        textureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both lists are cleared first so positions restart at 0. This matters because the
                // texture and color tabs share the same two lists.
                items2.clear();
                itemNames.clear();
                headerText.setTextColor(getResources().getColor(com.pelnovia.easycam.photoeditor.R.color.black));
                headerText.setTextColor(getResources().getColor(com.pelnovia.easycam.photoeditor.R.color.text_disable_color));
                AppUtils.applyBackgroundColor(MakeupStudio.this, com.pelnovia.easycam.photoeditor.R.color.disable_lay_color, colorLayout);
                AppUtils.applyBackgroundColor(MakeupStudio.this, com.pelnovia.easycam.photoeditor.R.color.pinklight, textureLayout);
                if (currentCategory.equals("mouth")) {
                    noneImage.setVisibility(View.GONE);

                    assetNames = listAssets("texurethumb");
                    currentTitle = "texture_pattern";
                    for (int k9 = 0; k9 < assetNames.length; ) {
                        k9 = AppUtils.addIfPresent(AppUtils.assetFolder("texurethumb/"), assetNames[k9], itemNames, k9, 1);
                    }

                    // presetNames is indexed in step with itemNames and must be at least as long.
                    // These items keep index 0.
                    for (int j7 = 0; j7 < itemNames.size(); j7++) {
                        MakeupItem item = new MakeupItem();
                        item.group = presetNames[j7];
                        items2.add(item);
                    }

                } else if (currentCategory.equals("face")) {


                } else if (currentCategory.equals("blush")) {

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
                    // blushNames must cover every path. Each item takes MakeupConfig.defaultColor
                    // as it stood when this tab opened, so a color picked afterwards reaches these
                    // items only once the tab is rebuilt.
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
                    setCategory(2);
                    for (int i = 0; i < MakeupUtils.hairColors.length; i++) {
                        MakeupItem item = new MakeupItem();
                        item.index = i;
                        item.type = "Color";
                        item.color = MakeupUtils.redColors[i];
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
                    // Costumes are listed for look, and the None entry stays visible.
                    noneImage.setVisibility(View.VISIBLE);
                    assetNames = listAssets("costume");
                    currentTitle = "costume";

                    for (int k9 = 0; k9 < assetNames.length; ) {
                        k9 = AppUtils.addIfPresent(AppUtils.assetFolder("costume/"), assetNames[k9], itemNames, k9, 1);
                    }
                } else if (currentCategory.equals("eyebrows")) {
                    // Same mode as the eyebrow color tab, but stage 1 instead of 2.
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
                            // On this tab, look positions index MakeupConfig.lookValues, which
                            // must cover the costume list. items2 stays empty for look.
                            new LoadParamsTask(editor, position, position, MakeupConfig.lookValues.get(position)).execute(new Void[0]);
                        } else if (currentCategory.equals("blush")) {
                            if (!items2.get(position).key.equals("")) {
                                // Records this pattern's name so the color tab can put it on the
                                // next swatch it applies.
                                MakeupConfig.defaultText = items2.get(position).name;
                                editor.applyItem(items2.get(position));
                            } else {
                                editor.applyItem(items2.get(position));
                            }
                        } else {
                            if (currentCategory.equals("eyeline")) {
                                // Texture taps record the style in MakeupConfig.currentStyle and
                                // take the color from MakeupConfig.defaultColor. Color taps do the
                                // reverse, so the applied item always carries the latest choice
                                // from each tab.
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


        instance = this;
        // Created once and then kept across activity instances.
        if (MakeupUtils.instance == null) {
            MakeupUtils.instance = new MakeupUtils();
        }
        MakeupUtils instance1 = MakeupUtils.instance;
        // 100 dp converted to pixels for the current screen density.
        MakeupUtils.magnifierSize = GeometryUtil.dpToPx(100.0f);
        // A scratch bitmap left from an earlier instance is recycled and dropped, so each editor
        // starts without one.
        if (MakeupUtils.scratchBitmap != null) {
            MakeupUtils.scratchBitmap.recycle();
        }
        MakeupUtils.scratchBitmap = null;
        GeometryUtil.applyDim(instance, 0.6f);

        try {
            // The four screen corners as x,y pairs, clockwise from top-left. On a 1080x1920 screen
            // they are (0,0), (1080,0), (1080,1920) and (0,1920). pts must already hold eight
            // floats; otherwise the throw lands in the catch below and the rest of this block is
            // skipped.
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
            // Both paths sit in the app's private files directory, for example
            // <filesDir>/snapPhoto and <filesDir>/cropPhoto.
            currentMode = getFilesDir().getAbsolutePath() + "/snapPhoto";
            outputPath = getFilesDir().getAbsolutePath() + "/cropPhoto";

            // arr is static, so flags set by an earlier instance persist until they are cleared
            // here.
            for (int i = 0; i < arr.length; i++) arr[i] = false;

            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            // getExtras returns null when the intent carries no extras. bundle.get then throws,
            // and the catch skips setupViews and the three lookups after it.
            String mode = (String) bundle.get("CoMode");

            String path = (String) bundle.get("PhotoFile");
            // Only a CoMode extra equal to "PH_COSPLAY" selects 2. A missing extra keeps 1.
            coMode = 1;
            if (mode != null)
                if (mode.equals("PH_COSPLAY"))
                    coMode = 2;
            // startExport runs only when the intent has neither a data URI nor a PhotoFile extra.
            if (intent.getData() != null) {
                if (mode != null)
                    mode.equals("EXTERNAL");
            } else if (path != null) {

            } else {
                startExport();
            }
            setupViews();

            faceToolLayout = (LinearLayout) findViewById(com.pelnovia.easycam.photoeditor.R.id.faceTool);
            accessoriesLayout = (LinearLayout) findViewById(com.pelnovia.easycam.photoeditor.R.id.accessories);
            demoScroll = (HorizontalScrollView) findViewById(com.pelnovia.easycam.photoeditor.R.id.demo);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-static inner class, so every item holds a reference to its MakeupStudio and can only
     * be created through one. Swatches fill color. Style entries fill group, and often key with a
     * value from MakeupUtils.hexColors. Fields left unset stay null or 0.
     */
    public class MakeupItem {
        public String key;
        public String name;
        public String type;

        public int index;
        public String group;
        public int color;
        public Bitmap thumbnail;
    }
}
