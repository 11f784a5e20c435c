package com.evsario.virtualmakeoversprettymakeup;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelnovia.easycam.photoeditor.R;
import com.pelnovia.easycam.photoeditor.Splash.BaseSplashActivity;

import imaging.GeometryUtil;
import widgets.ProgressBarView;

import app.lipstick.AccessoryClickListener;
import app.lipstick.ApplyHairClickListener;
import app.lipstick.BasicTabClickListener;
import app.lipstick.ClearClickListener;
import app.lipstick.CloseClickListener;
import app.lipstick.ConsumeTouchListener;
import lipstick.CospDrawClickListener;
import lipstick.CospLipsClickListener;
import lipstick.CsJewelClickListener;
import app.lipstick.DrawPauseTouchListener;
import app.lipstick.EarringsClickListener;
import app.lipstick.EmptyClickListener;
import app.lipstick.EyebollTabClickListener;
import app.lipstick.EyelashTabClickListener;
import lipstick.EyelidTabClickListener;
import app.lipstick.EyelineClickListener;
import app.lipstick.EyelineTabClickListener;
import app.lipstick.EyeshadowTabClickListener;
import app.lipstick.FacePaintClickListener;
import app.lipstick.FaceTabClickListener;
import app.lipstick.FitImageView;
import app.lipstick.GlassesClickListener;
import app.lipstick.HairClickListener;
import app.lipstick.HairTabClickListener;
import app.lipstick.HairbandClickListener;
import app.lipstick.HatClickListener;
import app.lipstick.HideClickListener;
import app.lipstick.HidePanelClickListener;
import app.lipstick.HideViewClickListener;
import app.lipstick.ItemSelectClickListener;
import app.lipstick.ItemSelectClickListener2;
import app.lipstick.ItemSelectListener;
import app.lipstick.ItemSelectTwoClickListener;
import app.lipstick.LipColorClickListener;
import app.lipstick.LookModeClickListener;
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
import app.lipstick.ModeClickListener;
import app.lipstick.ModeTabClickListener;
import app.lipstick.MouthTabClickListener;
import app.lipstick.NeckTabClickListener;
import app.lipstick.NecklessClickListener;
import app.lipstick.ParticleEffect;
import lipstick.PhotoView;
import app.lipstick.PresetClickListener;
import app.lipstick.PresetClickListener2;
import app.lipstick.PresetFourClickListener;
import app.lipstick.PresetThreeClickListener;
import app.lipstick.PresetTwoClickListener;
import app.lipstick.ResetClickListener;
import app.lipstick.SecondPresetClickListener;
import app.lipstick.SelectTabClickListener;
import app.lipstick.ShareClickListener;
import app.lipstick.ShareClickListener2;
import app.lipstick.ShareTextClickListener;
import app.lipstick.ShowOptionsClickListener;
import app.lipstick.StudioHolder;
import app.lipstick.StudioSeekBarListener;
import app.lipstick.TabClickListener;
import app.lipstick.TextPresetClickListener;
import app.lipstick.TextTabClickListener;
import app.lipstick.ToggleClickListener;

/**
 * Suppresses lint checks on the raw integer constants used below for visibility, layout rules and
 * touch actions.
 */
@SuppressLint({"WrongConstant"})
public class MakeupStudio extends BaseSplashActivity {
    // Must be set before setupViews() runs, because the PhotoView is built with this static
    // reference rather than with this.
    public static MakeupStudio instance;
    // Selects the studio variant: 2 gives the cosplay header and icons, 1 wires the makeup tool
    // panels, and any other value wires the cosplay panels. Only 1 and 2 give matching header and
    // tool wiring.
    public static int coMode = 1;

    public ViewGroup bottomContainer;
    public ViewGroup faceContainer;
    public ViewGroup brushContainer;
    public ViewGroup editTopBar;
    public ViewGroup cosplayPanel;
    public ViewGroup effectPanel;
    public TextView headerText;
    public TextView titleText;
    public ImageButton undoButton;
    public ImageButton redoButton;
    public ViewGroup optionGroup;
    public ViewGroup compareLayer;
    public ViewGroup decorBar;
    public ViewGroup itemContainer;
    public Drawable drawable = null;
    public TextView valueLabel;
    public ViewGroup topBar;
    public ViewGroup makeupBar;
    public ViewGroup filterBar;
    public ViewGroup canvasContainer;
    public ViewGroup looksGroup;
    public TextView captionText;
    public ViewGroup eyeToolGroup;
    public ViewGroup eyeContainer;
    public ViewGroup browContainer;
    public ViewGroup cheekContainer;
    public Button applyButton2;
    public ViewGroup mainBar;
    public SeekBar intensitySeekBar;
    public LinearLayout bottomPanel2;
    public ViewGroup browBar;
    public ViewGroup eyesBar;
    public ViewGroup saveLayout;
    public ViewGroup accessoryBar;
    public ViewGroup mainLayout;
    public ImageView eyelidIcon;
    public ImageView imageView;
    public ViewGroup beautyBar;
    public boolean busy2;
    // 0xFF5C5C5C, used as the multiply colour for the tab icon tint below.
    public final int greyColor = Color.rgb(92, 92, 92);
    public TextView compareLabel;
    public String comment;
    public Uri imageUri;
    // Set once a photo has loaded, and checked by the back button to decide between asking to save
    // and finishing at once.
    public boolean busy = false;
    public ProgressBarView photoHelper;
    public PhotoView editor;

    // Opens tool 3 with option 1 on the activity it was built with.
    public class LipsClickListener implements View.OnClickListener {

        public final MakeupStudio activity;

        public LipsClickListener(MakeupStudio makeupStudio) {
            this.activity = makeupStudio;
        }

        @Override
        public void onClick(View view) {
            MakeupStudio studio = activity;
            // A null activity raises NullPointerException here instead of reaching the call.
            if (studio == null) {
                throw null;
            }
            studio.onToolSelected(3, 1);
        }
    }

    // Binds every view and listener of the studio screen. This must run after the layout that
    // holds these ids is set, and after instance is assigned. It relies on coMode already being 1
    // or 2.
    public void setupViews() {
        this.canvasContainer = (ViewGroup) findViewById(R.id.photoLayout);
        this.mainLayout = (ViewGroup) findViewById(R.id.mainLayout);
        this.bottomPanel2 = (LinearLayout) findViewById(R.id.vEtBotLips);
        this.saveLayout = (ViewGroup) findViewById(R.id.saveLayout);
        this.brushContainer = (ViewGroup) findViewById(R.id.editorLayout);
        this.topBar = (ViewGroup) findViewById(R.id.vTopBar);
        this.compareLayer = (ViewGroup) findViewById(R.id.vCompare);
        this.mainBar = (ViewGroup) findViewById(R.id.vMainBar);
        this.makeupBar = (ViewGroup) findViewById(R.id.vMakeupBar);
        this.beautyBar = (ViewGroup) findViewById(R.id.vBeautyBar);
        this.bottomContainer = (ViewGroup) findViewById(R.id.vCosplayBar);
        this.accessoryBar = (ViewGroup) findViewById(R.id.vAcceBar);
        ImageView ivIcon = (ImageView) findViewById(R.id.ivIcon);
        TextView tvHeader = (TextView) findViewById(R.id.tvHeader);
        // The header branding follows coMode == 2, while the tool wiring further down follows
        // coMode == 1.
        if (coMode == 2) {
            ivIcon.setImageResource(R.drawable.icon_cosplay);
            tvHeader.setText("YouFace Cosplay");
        } else {
            ivIcon.setImageResource(R.drawable.icon_makeup);
            tvHeader.setText("YouFace Makeup");
        }
        // Built from the static instance, so a null instance leaves the editor without a usable
        // context.
        this.editor = new PhotoView(instance);
        // Three star bitmaps, handed to the particle effect once the photo has loaded.
        this.editor.setAnimBitmaps(new Bitmap[]{
                BitmapFactory.decodeResource(getResources(), R.drawable.star2_blue),
                BitmapFactory.decodeResource(getResources(), R.drawable.star2_red),
                BitmapFactory.decodeResource(getResources(), R.drawable.star2_yellow)});

        this.editor.setMoveIcon(BitmapFactory.decodeResource(getResources(), R.drawable.icon_dragger));
        this.editor.setEtMode(0);
        this.editor.setListener(new FitImageView.PhotoListener() {

            // Runs when the photo finishes loading, so particles can be laid out over the real
            // photo rectangle.
            public void onLoaded() {
                PhotoView photoView = MakeupStudio.this.editor;
                if (photoView == null) {
                    throw null;
                }
                // A failure while setting up particles is only logged, so the busy flags below are
                // still set and the canvas is still redrawn.
                try {
                    ParticleEffect particleEffect = new ParticleEffect(photoView.effectHost);
                    photoView.particleEffect = particleEffect;
                    // Keeps whatever default bitmaps ParticleEffect has when no animation bitmaps
                    // were given.
                    if (photoView.animBitmaps != null) {
                        particleEffect.bitmaps = photoView.animBitmaps;
                    }
                    // Ten particles spread over the current photo bounds.
                    photoView.particleEffect.initParticles(10, photoView.getPhotoRect());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // From here on, the back button offers to save instead of closing.
                MakeupStudio.this.busy = true;
                MakeupStudio.this.busy2 = true;
                MakeupStudio.this.canvasContainer.invalidate();

            }
        });
        // MATCH_PARENT in both directions, aligned to the parent's top (rule 10) and right (rule
        // 11).
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(-1, -1);
        params1.addRule(10);
        new RelativeLayout.LayoutParams(50, 200);
        params1.addRule(11);
        this.canvasContainer.addView(this.editor, params1);
        ((ViewGroup) findViewById(R.id.vBack1)).setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                MakeupStudio studio = MakeupStudio.this;
                if (studio == null) {
                    throw null;
                }
                // Once a photo has loaded, back shows the save dialog and leaves the activity
                // open.
                if (studio.busy) {
                    studio.showSaveDialog();
                    return;
                }
                studio.finish();
            }
        });
        ((ImageButton) findViewById(R.id.btShare)).setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                MakeupStudio studio = MakeupStudio.this;
                if (studio == null) {
                    throw null;
                }
                // Share passes 1 and plain save passes 0 to the same saveImage path.
                studio.saveImage(1);
            }


        });
        ((ImageButton) findViewById(R.id.btSave)).setOnClickListener(new View.OnClickListener() {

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
        final Button btCompare = (Button) findViewById(R.id.btCompare);
        btCompare.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View view, MotionEvent motionEvent) {
                // ACTION_DOWN shows the "compare" label and pauses the overlay drawing with
                // applyColor(0). ACTION_UP undoes both steps in reverse, so holding the button
                // shows the image without edits.
                if (motionEvent.getAction() == 0) {
                    MakeupStudio.this.compareLabel.setVisibility(0);
                    btCompare.setBackgroundResource(R.drawable.finetune_unpresed);
                    MakeupStudio.this.editor.setSkipDraw(true);
                    MakeupStudio.this.applyColor(0);
                } else if (motionEvent.getAction() == 1) {
                    MakeupStudio.this.compareLabel.setVisibility(8);
                    btCompare.setBackgroundResource(R.drawable.finetune_presed);
                    MakeupStudio.this.editor.setSkipDraw(false);
                    MakeupStudio.this.applyColor(1);
                }
                // Consuming every event is what makes the matching ACTION_UP arrive at this
                // listener.
                return true;
            }
        });
        this.looksGroup = (ViewGroup) findViewById(R.id.vMbLooks);
        this.looksGroup.setOnClickListener(new LookModeClickListener(this));
        ImageView ivLook = (ImageView) findViewById(R.id.ivMbLooks);
        // Each tab carries a tag chain of group to icon to label, so a listener given the clicked
        // group can reach both the icon and its caption.
        this.looksGroup.setTag(ivLook);
        ivLook.setTag((TextView) findViewById(R.id.tvMbLooks));
        ViewGroup vMbMakeup = (ViewGroup) findViewById(R.id.vMbMakeup);
        vMbMakeup.setOnClickListener(new LipColorClickListener(this));
        ImageView ivMakeup = (ImageView) findViewById(R.id.ivMbMakeup);
        // Multiplies each channel by 92/255 and adds 1. A white pixel (255) becomes 93 and black
        // becomes 1, so these tab icons start greyed.
        ivMakeup.setColorFilter(new LightingColorFilter(this.greyColor, 1));
        vMbMakeup.setTag(ivMakeup);
        TextView tvMakeup = (TextView) findViewById(R.id.tvMbMakeup);
        ivMakeup.setTag(tvMakeup);
        if (coMode == 2) {
            ivMakeup.setImageDrawable(getResources().getDrawable(R.drawable.ic_mbar_cosplay));
            // The same tab is relabelled per variant: cosplay when coMode is 2, makeup otherwise.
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
        // The three arrays are index-aligned, so button i maps to modes[i] and labels[i]. For
        // example vBbFaceVLine gets mode 4 and "Face shape". Every listener here receives the same
        // array instances, so an edit to one array is seen by all of them.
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
        int[] decorIds = {
                R.id.vDcHairBand,
                R.id.vDcNeckle,
                R.id.vDcEyeglass,
                R.id.vDcEarrings,
                R.id.vDcHat,
                R.id.vDcMagaz };
        // Mode 4 appears twice, so the eyeglass and hat entries share a mode value.
        int[] decorModes = { 2, 3, 4, 6, 4, 5 };
        String[] decorLabels = { "Hairband", "Neckle", "Eye-Glass", "Magazine Covers" };
        ((ViewGroup) findViewById(decorIds[0])).setOnClickListener(new HairbandClickListener(this, decorLabels, decorModes));
        ((ViewGroup) findViewById(decorIds[1])).setOnClickListener(new NecklessClickListener(this, decorModes));
        ((ViewGroup) findViewById(decorIds[2])).setOnClickListener(new GlassesClickListener(this, decorModes));
        ((ViewGroup) findViewById(decorIds[3])).setOnClickListener(new EarringsClickListener(this, decorLabels));
        ((ViewGroup) findViewById(decorIds[4])).setOnClickListener(new HatClickListener(this));
        ((ViewGroup) findViewById(decorIds[5])).setOnClickListener(new TextTabClickListener(this, decorLabels, decorModes));
        ((ImageButton) findViewById(R.id.btSvBack)).setOnClickListener(new HideClickListener(this));
        ((ImageButton) findViewById(R.id.btSvHome)).setOnClickListener(new CloseClickListener(this));
        ((ImageButton) findViewById(R.id.btSvDone)).setOnClickListener(new HideViewClickListener(this));
        EditText etSvComment = (EditText) findViewById(R.id.etSvComment);
        // The comment is copied into the field once, at setup.
        etSvComment.setText(this.comment);


        Button btSvFacebook = (Button) findViewById(R.id.btSvFacebook);
        // Of the social buttons, this one is forced visible (0) and the next is removed from
        // layout (8).
        btSvFacebook.setVisibility(0);
        btSvFacebook.setOnClickListener(new ShareTextClickListener(this, etSvComment));
        ((Button) findViewById(R.id.btSvGPlus)).setVisibility(8);
        ((Button) findViewById(R.id.btSvInsta)).setOnClickListener(new ShareClickListener(this));
        ((Button) findViewById(R.id.btSvShmore)).setOnClickListener(new ShareClickListener2(this));
        this.editTopBar = (ViewGroup) findViewById(R.id.vEtTopBar);
        this.captionText = (TextView) findViewById(R.id.tvEtTitle);
        this.eyeToolGroup = (ViewGroup) findViewById(R.id.vEtBotSb);
        this.browBar = (ViewGroup) findViewById(R.id.vEtBotBrow);
        this.eyesBar = (ViewGroup) findViewById(R.id.vEtBotEyes);
        this.eyeContainer = (ViewGroup) findViewById(R.id.vEtBotLips);
        this.cheekContainer = (ViewGroup) findViewById(R.id.vEtBotHair);
        this.browContainer = (ViewGroup) findViewById(R.id.vEtBotJewel);
        this.cosplayPanel = (ViewGroup) findViewById(R.id.vEtBotCosplay);
        this.filterBar = (ViewGroup) findViewById(R.id.vEtBotFilter);
        this.decorBar = (ViewGroup) findViewById(R.id.vEtBotDecor);
        this.effectPanel = (ViewGroup) findViewById(R.id.vEtBotEffect);
        this.faceContainer = (ViewGroup) findViewById(R.id.vEtItemsBar);
        this.itemContainer = (ViewGroup) findViewById(R.id.vEtItemsBox);
        this.editor.setHintView((ImageView) findViewById(R.id.ivEtHint));
        // The intensity bar fills the right-hand bar completely. It goes from 0 to 100 and reports
        // through StudioHolder.
        RelativeLayout.LayoutParams mLayoutParam = new RelativeLayout.LayoutParams(-1, -1);
        this.drawable = getResources().getDrawable(R.drawable.scrubber_progress_horizontal_holo_light);
        // Built on the application context, not on this activity.
        ProgressBarView progressBarView = new ProgressBarView(getApplicationContext());
        this.photoHelper = progressBarView;
        progressBarView.setProgressDrawable(this.drawable);
        this.photoHelper.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb_selector));
        this.photoHelper.setMax(100);
        this.photoHelper.setListener(new StudioHolder(this));
        this.optionGroup = (ViewGroup) findViewById(R.id.vEtRightBar);
        this.optionGroup.addView(this.photoHelper, mLayoutParam);
        // The right-hand bar starts removed from layout, so the bar inside it stays hidden until
        // something shows the group.
        this.optionGroup.setVisibility(8);
        this.applyButton2 = (Button) findViewById(R.id.btKeyPoint);
        this.applyButton2.setOnClickListener(new ToggleClickListener(this));
        // The eye tool bar has its own touch listener, so touches on it are handled there and do
        // not reach views underneath.
        this.eyeToolGroup.setOnTouchListener(new ConsumeTouchListener(this));
        ((ImageButton) findViewById(R.id.btEtCompare)).setOnTouchListener(new DrawPauseTouchListener(this));
        this.intensitySeekBar = (SeekBar) findViewById(R.id.sbEtVal);
        this.intensitySeekBar.setOnSeekBarChangeListener(new StudioSeekBarListener(this));
        this.undoButton = (ImageButton) findViewById(R.id.btSubOK);
        this.undoButton.setOnClickListener(new ApplyHairClickListener(this));
        this.redoButton = (ImageButton) findViewById(R.id.btSubCancel);
        this.redoButton.setOnClickListener(new HidePanelClickListener(this));
        ((ImageView) findViewById(R.id.btEtDone)).setOnClickListener(new MakeupStudioApplyListener(this));
        ((ImageView) findViewById(R.id.btEtCancel)).setOnClickListener(new MakeupStudioEndEditListener(this));
        // Makeup panels are wired only in mode 1, and cosplay panels in every other mode. The
        // cosplay-section panels further down are wired in both modes.
        if (coMode == 1) {
            ((ViewGroup) findViewById(R.id.vMkBrow)).setOnClickListener(new EyebrowClickListener(this));
            ((ViewGroup) findViewById(R.id.vMkLips)).setOnClickListener(new LipsClickListener(this));
            ((ViewGroup) findViewById(R.id.vMkBlush)).setOnClickListener(new BlushClickListener(this));
            ((ViewGroup) findViewById(R.id.vMkHair)).setOnClickListener(new ClearClickListener(this));
            ((ViewGroup) findViewById(R.id.vMkJewel)).setOnClickListener(new ResetClickListener(this));
            // Index-aligned as above: vEtBrowColor gets mode 2 and "Eyebrow Color".
            int[] mkIds = { R.id.vEtBrowTexel, R.id.vEtBrowColor, R.id.vEtBrowClean };
            int[] mkModes = { 1, 2, 3 };
            String[] mkLabels = { "Eyebrow", "Eyebrow Color", "Cleaning" };
            ((ViewGroup) findViewById(mkIds[0])).setOnClickListener(new SelectTabClickListener(this, mkLabels, mkModes));
            ((ViewGroup) findViewById(mkIds[1])).setOnClickListener(new NeckTabClickListener(this, mkLabels, mkModes));
            ((ViewGroup) findViewById(mkIds[2])).setOnClickListener(new TabClickListener(this, mkLabels, mkModes));
            // The eye tool ids in panel order, each with its own listener class rather than a
            // shared mode array.
            int[] mkBrowIds = { R.id.vEtEyeline, R.id.vEtEyedlid, R.id.vEtEyelash, R.id.vEtEyeshadow, R.id.vEtEyeball, R.id.vEtEyeBig };
            ((ViewGroup) findViewById(mkBrowIds[0])).setOnClickListener(new EyelineClickListener(this));
            ((ViewGroup) findViewById(mkBrowIds[1])).setOnClickListener(new EyelidTabClickListener(this));
            ((ViewGroup) findViewById(mkBrowIds[2])).setOnClickListener(new EyelashTabClickListener(this));
            ((ViewGroup) findViewById(mkBrowIds[3])).setOnClickListener(new EyeshadowTabClickListener(this));
            ((ViewGroup) findViewById(mkBrowIds[4])).setOnClickListener(new EyebollTabClickListener(this));
            ((ViewGroup) findViewById(mkBrowIds[5])).setOnClickListener(new EmptyClickListener(this));
            // Both lip listeners receive the same two-label array.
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
        }
        // Section arrays are index-aligned with their ids, and each section's mode array is shared
        // by all of its listeners.
        int[] cosplaySec1Ids = { R.id.vEtCospEyes, R.id.vEtCospLips, R.id.vEtCospDraw, R.id.vEtCospHallo };
        int[] cosplaySec1Modes = { 1, 2, 3, 4 };
        ViewGroup vCospEyes = (ViewGroup) findViewById(cosplaySec1Ids[0]);
        // Kept in a local so the draw listener below can also refer to the eyes tab.
        vCospEyes.setOnClickListener(new MakeupStudioValueSelectListener(this, cosplaySec1Modes));
        ((ViewGroup) findViewById(cosplaySec1Ids[1])).setOnClickListener(new CospLipsClickListener(this, cosplaySec1Modes));
        ((ViewGroup) findViewById(cosplaySec1Ids[2])).setOnClickListener(new CospDrawClickListener(this, vCospEyes, cosplaySec1Modes));
        ((ViewGroup) findViewById(cosplaySec1Ids[3])).setOnClickListener(new FacePaintClickListener(this));
        int[] cosplaySec2Ids = { R.id.vEtHairStyle, R.id.vEtHairColor };
        String[] cosplaySec2Labels = { "Hair style", "Hair color" };
        ((ViewGroup) findViewById(cosplaySec2Ids[0])).setOnClickListener(new MakeupStudioNoOpListener(this));
        ((ViewGroup) findViewById(cosplaySec2Ids[1])).setOnClickListener(new MakeupStudioLabelSelectListener(this, cosplaySec2Labels, new int[] { 1, 2 }));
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
}
