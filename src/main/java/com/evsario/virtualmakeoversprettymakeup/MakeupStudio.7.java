package com.evsario.virtualmakeoversprettymakeup;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnovia.easycam.photoeditor.Splash.BaseSplashActivity;
import com.yubitu.android.YouFace.NativeFunc;
import app.lipstick.BrowEyeRetoucher;
import app.lipstick.BrushOverlay;
import app.lipstick.EditorEngine;
import app.lipstick.FaceFeatureEditor;
import app.lipstick.FaceSlimMatrixTask;
import app.lipstick.FaceWarpEditor;
import app.lipstick.HairOverlay;
import app.lipstick.HealTask;
import app.lipstick.LipEditor;
import app.lipstick.MakeupConfig;
import app.lipstick.MakeupFeatureEditor;
import app.lipstick.MakeupUtils;
import app.lipstick.SlimFaceTask;
import assets.AppUtils;
import imaging.GeometryUtil;
import widgets.ItemAdapter;
import java.util.ArrayList;

/**
 * Makeup editor screen. Tool buttons set the editor mode, and touches go to the active tool first,
 * then to photo pan and zoom.
 */
@SuppressLint("WrongConstant")
public class MakeupStudio extends BaseSplashActivity {


    /**
     * One selectable entry in the item list. Eyebrow entries fill color, blush entries fill key,
     * and index matches the adapter position.
     */
    public class MakeupItem {
        public int color;
        public String group;
        public int index;
        public String key;
        public String name;
        public Bitmap thumbnail;
        public String type;
    }

    /**
     * Switches to editor mode 1 and fills the list with colour entries, whose names come from the
     * lipcolor assets.
     */
    public class EyebrowClickListener implements View.OnClickListener {
        public final MakeupStudio owner;

        public EyebrowClickListener(MakeupStudio owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View view) {

            MakeupStudio makeupStudio = MakeupStudio.this;
            makeupStudio.editor.setEditMode(1);
            NativeFunc.onStartEditor(1);
            makeupStudio.editor.startEditor(1);
            makeupStudio.applyCategorySelection(2, 3);
            makeupStudio.headerText.setText("Color");
            makeupStudio.option2View.setText("Pattern");
            makeupStudio.currentCategory = "eyebrows";
            // Visibility values: 0 is View.VISIBLE and 8 is View.GONE. The colour strip and list
            // are shown and the options panel is hidden.
            makeupStudio.colorLayout.setVisibility(0);
            makeupStudio.disabledPanel.setVisibility(0);
            makeupStudio.recyclerView.setVisibility(0);
            makeupStudio.optionsPanel.setVisibility(8);
            AppUtils.tintBackground(makeupStudio, com.pelnovia.easycam.photoeditor.R.color.pinklight, makeupStudio.colorLayout);
            AppUtils.tintBackground(makeupStudio, com.pelnovia.easycam.photoeditor.R.color.disable_lay_color, makeupStudio.disabledPanel);
            // Both lists are cleared first, so switching categories replaces the previous entries
            // instead of appending to them.
            makeupStudio.items2.clear();
            makeupStudio.itemNames.clear();
            // Eyebrow entries carry an int colour from redColors, with no thumbnail.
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
                i2 = AppUtils.addAssetNames(AppUtils.assetFolder("lipcolor/"), makeupStudio.assetNames[i2], arrayList, i2, 1);
            }
            // Adapter positions come from itemNames but index items2, so both lists must stay in
            // matching order. A position beyond items2 throws IndexOutOfBoundsException, which the
            // catch drops.
            makeupStudio.recyclerView.setAdapter(new ItemAdapter(makeupStudio.getApplicationContext(), makeupStudio.itemNames, new ItemAdapter.ItemClickListener() {
                @Override
                public void onItemClick(int i) {
                    try {
                        makeupStudio.currentCategory.equals("hair");
                        makeupStudio.editor.applyItem(makeupStudio.items2.get(i));
                    } catch (Exception unused) {
                    }
                }
            }, "lipcolorss"));
        }
    }

    /**
     * Hands the lips tool to onToolSelected with arguments 3 and 1.
     */
    public class LipsClickListener implements View.OnClickListener {
        public final MakeupStudio activity;

        public LipsClickListener(MakeupStudio activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {

            this.activity.onToolSelected(3, 1);
        }
    }

    /**
     * Shows the apply button, copies the photo to native memory, starts editor mode 3 and lists
     * hex colour entries.
     */
    public class BlushClickListener implements View.OnClickListener {
        public final MakeupStudio owner;

        public BlushClickListener(MakeupStudio owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View view) {

            MakeupStudio makeupStudio = MakeupStudio.this;
            makeupStudio.applyButton2.setVisibility(0);
            makeupStudio.itemNames.clear();
            makeupStudio.items2.clear();
            makeupStudio.currentCategory = "blush";
            makeupStudio.colorLayout.setVisibility(0);
            makeupStudio.disabledPanel.setVisibility(0);
            makeupStudio. faceContainer.setVisibility(0);
            makeupStudio.recyclerView.setVisibility(0);
            makeupStudio.optionsPanel.setVisibility(8);
            AppUtils.tintBackground(makeupStudio, com.pelnovia.easycam.photoeditor.R.color.pinklight, makeupStudio.colorLayout);
            AppUtils.tintBackground(makeupStudio, com.pelnovia.easycam.photoeditor.R.color.disable_lay_color, makeupStudio.disabledPanel);
            makeupStudio.applyCategorySelection(1, 2);
            ArrayList arrayList = new ArrayList();
            String[] listAssets = makeupStudio.listAssets("blushess");
            for (int i = 0; i < listAssets.length; ) {
                i = AppUtils.addAssetNames(AppUtils.assetFolder("blushess/"), listAssets[i], arrayList, i, 1);
            }
            // The source bitmap is copied to native slot 1 before edit mode 3 is set and the
            // native editor is started.
            MakeupUtils.copyBitmapToNative(makeupStudio.editor.sourceBitmap, 1);
            makeupStudio.editor.setEditMode(3);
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
                i3 = AppUtils.addAssetNames(AppUtils.assetFolder("lipcolor/"), makeupStudio.assetNames[i3], arrayList3, i3, 1);
            }
            // Blush entries carry a hex colour key per index; the name is a fixed placeholder.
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
                        // A non-empty key becomes the global default colour before the item is
                        // applied. An empty key leaves the previous default in place.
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

    public ArrayList<MakeupItem> items2;
    public ArrayList<String> itemNames;
    public String[] assetNames;
    public String currentMode;
    public EditorEngine editor;
    public ViewGroup panelContainer;
    public ViewGroup canvasContainer;
    public ViewGroup faceContainer;


    public TextView headerText, option2View;

    public String currentCategory;
    public RecyclerView recyclerView;
    public String currentTitle;
    public Dialog dialog;

    public ImageView eyeIcon, toolIcon, previewIcon, blushButton, eyelidIcon, centerIcon, eyeballIcon, leftIcon, rightIcon;
    public LinearLayout disabledPanel, bottomPanel2, colorLayout, optionsPanel;
    public ToggleButton redEyesToggle;
    public Button applyButton2;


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


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The canvas views are removed before the source bitmap is recycled and nulled. Any
            // exception is printed and not rethrown, so destroy continues.
            canvasContainer.removeAllViews();
            if (editor.sourceBitmap != null) {
                editor.sourceBitmap.recycle();
                editor.sourceBitmap = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        EditorEngine editorEngine = this.editor;
        // The else-if chain lets at most one tool handle the event, with the earlier checks taking
        // priority. The photo pan and zoom block below runs for every event afterwards.
        if (editorEngine.isLipActive()) {
            LipEditor lipEditor = this.editor.lipEditor;
            if (lipEditor == null) {
                throw null;
            }
            try {
                // Action codes, after masking with ACTION_MASK (255): 0 down, 1 up, 2 move, 5
                // second pointer down, 6 pointer up. Every tool uses the same state values: 1
                // means one finger is down, and 2 means a second finger arrived, so moves stop
                // driving the tool until the next down.
                switch (motionEvent.getAction() & 255) {
                    case 0:
                        lipEditor.dragOrigin.set(motionEvent.getX(), motionEvent.getY());
                        lipEditor.onTouchDown(motionEvent.getX(), motionEvent.getY());
                        lipEditor.editMode = 1;
                        break;
                    case 1:
                        lipEditor.moveSelected();
                        lipEditor.editMode = 0;
                        break;
                    case 2:
                        if (lipEditor.editMode == 1) {
                            float x = motionEvent.getX();
                            float y = motionEvent.getY();
                            try {
                                if (lipEditor.activeTool != 3) {
                                    // The drag offset is measured from the down position, not from
                                    // the previous move, so dragX and dragY are a total
                                    // displacement. It is stored only while a group is selected
                                    // (selectedGroup is 0 or more).
                                    float f = x - lipEditor.dragOrigin.x;
                                    float f2 = y - lipEditor.dragOrigin.y;
                                    if (lipEditor.selectedGroup >= 0) {
                                        lipEditor.dragX = f;
                                        lipEditor.dragY = f2;
                                    }
                                } else if (lipEditor.editMode == 1) {
                                    LipEditor.upperOverlay.onTouchMove(x, y);
                                    LipEditor.lowerOverlay.onTouchMove(x, y);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 5:
                        lipEditor.editMode = 2;
                        break;
                    default:
                        break;
                }
                LipEditor.photoView.invalidate();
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
                            if (browEyeRetoucher.changed) {
                                BrowEyeRetoucher.eyeOverlayA.onTouchDown(x2, y2);
                                // Overlay B gets the touch only when overlay A neither holds a
                                // selection nor is active after its own down. Up and move still go
                                // to both overlays.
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
                        faceWarpEditor.dragLayers(motionEvent.getX(), motionEvent.getY());
                        faceWarpEditor.dragState = 1;
                        break;
                    case 1:
                        faceWarpEditor.commitLayers();
                        faceWarpEditor.dragState = 0;
                        break;
                    case 2:
                        if (faceWarpEditor.dragState == 1) {
                            faceWarpEditor.onTouchDrag(motionEvent.getX(), motionEvent.getY());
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
                            // lastHit is reset on down only while drawing, but it is reset on
                            // every release.
                            if (brushOverlay.drawing) {
                                brushOverlay.lastHit = -1;
                            }
                        } catch (Exception e5) {
                            e5.printStackTrace();
                        }
                        brushOverlay.mode = 1;
                        break;
                    case 1:
                        if (brushOverlay.mode == 1) {
                            // On release, selectedIndex 5 starts a FaceSlimMatrixTask and 6 starts
                            // a HealTask. Both receive the stroke from the anchor set on down to
                            // the release point. Any other index only resets the hit state.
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
                            if (hairOverlay.showHandles) {
                                hairOverlay.activeHandle = -1;
                                hairOverlay.dy = 0.0f;
                                hairOverlay.dx = 0.0f;
                                // Grabbing the handle at points[8], points[9] needs a touch within
                                // handleRadius plus 10 px of it. Otherwise activeHandle stays -1
                                // and the touch counts as a swipe.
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
                        // A swipe starts a SlimFaceTask only when no handle was grabbed and the
                        // finger moved at least dpToPx(5) on either axis. Shorter movements count
                        // as taps and start no task.
                        if (hairOverlay.dragState == 1 && hairOverlay.activeHandle < 0) {
                            float px = GeometryUtil.dpToPx(5.0f);
                            float abs = Math.abs(motionEvent.getX() - hairOverlay.touchPoint.x);
                            float abs2 = Math.abs(motionEvent.getY() - hairOverlay.touchPoint.y);
                            if (abs >= px || abs2 >= px) {
                                float f5 = hairOverlay.touchPoint.x;
                                float f6 = hairOverlay.touchPoint.y;
                                float x7 = motionEvent.getX();
                                float y7 = motionEvent.getY();
                                // The press point and release point are both passed to
                                // bounds.contains before the task is started.
                                if (hairOverlay.bounds.contains(f5, f6, x7, y7)) {
                                    new SlimFaceTask(hairOverlay, f5, f6, x7, y7).execute(new Void[0]);
                                }
                            }
                        }
                        // commitMove and the reset to state 0 run on every release, whether or not
                        // a task was started.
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
                            makeupFeatureEditor.undoTool = -1;
                            // Layers get the down only when the editor is locked and a tool is
                            // active (activeTool is not -1). The second layer then takes it only
                            // for tool 1, and only if the main layer did not claim it.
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
                            // With no active tool, release clears undoTool instead of forwarding
                            // the up to the layers.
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
                                // With tool 1, moves go to both layers, whichever of them took the
                                // down.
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
                            // The main layer receives touches only after applied is set and while
                            // a tool is active. Release clears pendingTool when no tool is active.
                            if (faceFeatureEditor.applied && FaceFeatureEditor.activeTool != -1) {
                                FaceFeatureEditor.mainLayer.onTouchDown(x11, y11);
                            }
                        } catch (Exception e13) {
                            e13.printStackTrace();
                        }
                        faceFeatureEditor.mode = 1;
                        break;
                    case 1:
                        try {
                            if (FaceFeatureEditor.activeTool != -1) {
                                FaceFeatureEditor.mainLayer.onTouchUp();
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
                                FaceFeatureEditor.mainLayer.onTouchMove(x12, y12);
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
                // Lifting any finger ends the pinch. Moves after that are ignored until a new down
                // or pointer-down sets the mode again.
                case 6:
                    // The matrix is pulled back into bounds on release only when the photo is at
                    // or below its fitted scale.
                    if (this.editor.getScale() <= 1.0f) {
                        this.editor.clampMatrix();
                    }
                    this.editor.touchMode = 0;
                    break;
                case 2:
                    // On move, only pinch mode (touchMode 2) changes the matrix. Mode 1, set on a
                    // single finger down, leaves the photo where it is.
                    if (this.editor.touchMode != 1 && this.editor.touchMode == 2) {
                        float spacing = this.editor.measureSpacing(motionEvent);
                        if (spacing > 10.0f) {
                            // Pinch zoom scales by the current finger spacing over the spacing
                            // captured on the second finger down. For example, a start of 200 px
                            // and a current 300 px give 1.5, applied about the stored midpoint;
                            // 200 px to 100 px gives 0.5.
                            float measureSpacing = spacing / this.editor.startSpacing;
                            // Each move restarts from the matrix saved at gesture start, so the
                            // scale and translation are absolute for the gesture and do not
                            // compound from one move event to the next.
                            this.editor.matrix.set(this.editor.savedMatrix);
                            // Translation follows the first pointer relative to the point recorded
                            // on the first finger down, so panning and zooming happen in the same
                            // step.
                            this.editor.matrix.postTranslate(motionEvent.getX(0) - this.editor.startPoint.x, motionEvent.getY(0) - this.editor.startPoint.y);
                            this.editor.matrix.postScale(measureSpacing, measureSpacing, this.editor.midPoint.x, this.editor.midPoint.y);
                            this.editor.setImageMatrix(this.editor.getPhotoMatrix());
                            this.editor.clampMatrix();
                        }
                    }
                    break;
                case 5:
                    this.editor.startSpacing = this.editor.measureSpacing(motionEvent);
                    // A spacing of 10 px or less never enters pinch mode. Because of this, the
                    // division by startSpacing only runs with a divisor above 10, and the move
                    // handler also checks the live spacing before dividing.
                    if (this.editor.startSpacing > 10.0f) {
                        this.editor.savedMatrix.set(this.editor.matrix);
                        this.editor.midPoint.set((motionEvent.getX(0) + motionEvent.getX(1)) / 2.0f, (motionEvent.getY(0) + motionEvent.getY(1)) / 2.0f);
                        this.editor.touchMode = 2;
                    }
                    Math.toDegrees(Math.atan2((double) (motionEvent.getY(0) - motionEvent.getY(1)), (double) (motionEvent.getX(0) - motionEvent.getX(1))));
                    break;
                default:
                    break;
            }
            this.editor.invalidate();
            // The parent is redrawn too when there is one, so the photo redraws after the matrix
            // changes.
            if (this.editor.getParent() != null) {
                ((ViewGroup) this.editor.getParent()).invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Tool handling never consumes the event. The result always comes from the superclass.
        return super.onTouchEvent(motionEvent);
    }

    public void onSelectIndex(int i) {
    }
}
