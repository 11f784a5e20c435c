/*
 * Applies a whole makeup look to the editor in the background from a list of strings. Each entry
 * is read at a fixed position, stored in makeupConfig, and used for the matching step. The steps
 * run in this order: base filter and texture on the bitmap, a copy into native slot 3, then
 * lipstick, teeth, blush, eyebrows, eyeline, eyelid, lashes and eyeshadow. Before the work starts,
 * the loading view is shown, a native editor session opens with 20, and the controls are locked.
 * Afterwards the view is redrawn, the session ends, native slot 1 is copied into the bitmap, and
 * the photo listener is notified.
 */
package app.lipstick;

import android.os.AsyncTask;

import com.evsario.virtualmakeoversprettymakeup.MakeupStudio.OnPhotoLoadListener;
import com.yubitu.android.YouFace.NativeFunc;
import filters.ResourceIndex;
import imaging.BitmapLoader;

import java.util.ArrayList;

public class LoadParamsTask extends AsyncTask<Void, Void, Boolean> {
    /**
     * This is the only gate on the work: a value of 6 or more skips every step and still returns
     * true.
     */
    public final int startIndex;
    /**
     * Stored as currentPreset in makeupConfig when the look is applied.
     */
    public final int endIndex;
    public final ArrayList params;
    public final EditorEngine owner;

    public LoadParamsTask(EditorEngine owner, int start, int end, ArrayList params) {
        this.owner = owner;
        this.startIndex = start;
        this.endIndex = end;
        this.params = params;
    }

    /**
     * Returns true on success or when the work is skipped, and null when a lookup or parse fails.
     * A failure partway through leaves the steps already applied in place.
     */
    public Boolean doInBackground(Void[] params) {
        String name;
        {
            try {
                if (this.startIndex < 6) {
                    this.owner.makeupConfig.currentPreset = this.endIndex;

                    name = (String) this.params.get(0);

                    this.owner.makeupConfig.presetName = name;
                    this.owner.makeupConfig.defaultColor = (String) this.params.get(1);

                    String value = (String) this.params.get(2);
                    // parseInt throws NumberFormatException for any non-numeric entry, which ends
                    // the whole task through the catch at the bottom.
                    this.owner.makeupConfig.baseFilter = Integer.parseInt(value);

                    // A negative base filter, such as the -1 in the Natural look, leaves the
                    // bitmap unfiltered.
                    if (this.owner.makeupConfig.baseFilter >= 0) {
                        BeautyFilterTask.renderBitmap(new ResourceIndex(this.owner.makeupConfig.baseFilter), this.owner.bitmap);
                    }

                    this.owner.makeupConfig.texture = (String) this.params.get(3);

                    value = (String) this.params.get(4);
                    this.owner.makeupConfig.textureOpacity = Integer.parseInt(value);

                    // The string "none" switches a layer off. The same test guards the blush,
                    // eyebrow, eyeline, eyelid, lash and eyeshadow steps.
                    if (!this.owner.makeupConfig.texture.equals("none")) {
                        // A texture named "xyz" resolves to the asset beauty_texfilter/xyz.png.
                        value = String.format("beauty_texfilter/%s.png", this.owner.makeupConfig.texture);
                        int textureOpacity = this.owner.makeupConfig.textureOpacity;
                        try {
                            // The texture bitmap is a shared static, so the previous one is
                            // released before the next is loaded.
                            if (BeautyFilterTask.lastBitmap != null) {
                                BeautyFilterTask.lastBitmap.recycle();
                            }
                            BeautyFilterTask.lastBitmap = BitmapLoader.loadBitmap(value, 1);
                            // The opacity is a percentage scaled to 0–255: 40 gives 40*255/100 =
                            // 102.
                            BeautyFilterTask.blendTexture(this.owner.bitmap, BeautyFilterTask.lastBitmap, textureOpacity * 255 / 100);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            // If loading or blending fails, the bitmap is rendered again with a
                            // null filter index.
                            BeautyFilterTask.renderBitmap(null, this.owner.bitmap);
                        }
                    }
                    // Copies the filtered and textured bitmap into native slot 3 before any of the
                    // later steps run.
                    MakeupUtils.copyBitmapToNative(this.owner.bitmap, 3);

                    // Positions 5 to 7 are never read.
                    value = (String) this.params.get(8);
                    this.owner.makeupConfig.lipstickColor = Integer.parseInt(value);

                    value = (String) this.params.get(9);
                    this.owner.makeupConfig.lipstickOpacity = Integer.parseInt(value);

                    int lipstickColor = this.owner.makeupConfig.lipstickColor;
                    // A negative colour skips lipstick.
                    if (lipstickColor >= 0) {
                        this.owner.lipEditor.setLipstick(lipstickColor, this.owner.makeupConfig.lipstickOpacity);
                    }

                    value = (String) this.params.get(10);

                    this.owner.makeupConfig.teethWhitening = Integer.parseInt(value);

                    // Whitening runs only for a value above zero, so 0 skips it.
                    if (this.owner.makeupConfig.teethWhitening > 0) {
                        this.owner.lipEditor.whitenTeeth(this.owner.makeupConfig.teethWhitening);
                    }

                    name = (String) this.params.get(11);
                    this.owner.makeupConfig.blushStyle = name;

                    value = (String) this.params.get(12);
                    this.owner.makeupConfig.blushIndex = Integer.parseInt(value);

                    value = (String) this.params.get(13);
                    this.owner.makeupConfig.blushOpacity = Integer.parseInt(value);

                    if (!this.owner.makeupConfig.blushStyle.equals("none")) {
                        String blushStyle = this.owner.makeupConfig.blushStyle;
                        // The look's colour tints the blush, and its style name picks the pattern.
                        this.owner.lipEditor.applyBlush(this.owner.makeupConfig.blushIndex,
                                this.owner.makeupConfig.blushOpacity, this.owner.makeupConfig.defaultColor,
                                blushStyle);
                    }

                    // Eyebrow entries sit at positions 14 to 18: style, index, colour, opacity, mask opacity.
                    name = (String) this.params.get(14);
                    this.owner.makeupConfig.eyebrowStyle = name;
                    value = (String) this.params.get(15);
                    this.owner.makeupConfig.eyebrowIndex = Integer.parseInt(value);
                    value = (String) this.params.get(16);
                    this.owner.makeupConfig.eyebrowColor = Integer.parseInt(value);
                    value = (String) this.params.get(17);
                    this.owner.makeupConfig.eyebrowOpacity = Integer.parseInt(value);
                    value = (String) this.params.get(18);
                    this.owner.makeupConfig.eyebrowMaskOpacity = Integer.parseInt(value);

                    if (!this.owner.makeupConfig.eyebrowStyle.equals("none")) {
                        this.owner.browEyeRetoucher.applyParams(
                                "eyebrows" + "/" + this.owner.makeupConfig.eyebrowStyle,
                                this.owner.makeupConfig.eyebrowIndex,
                                this.owner.makeupConfig.eyebrowColor,
                                this.owner.makeupConfig.eyebrowOpacity,
                                this.owner.makeupConfig.eyebrowMaskOpacity);
                    }


                    // The eyeline is read from positions 22 to 24, ahead of the lashes at 19 to
                    // 21. The layers are applied in the order eyeline (slot 1), eyelid (slot 3),
                    // lashes (slot 2) and eyeshadow (slot 4).
                    name = (String) this.params.get(22);

                    this.owner.makeupConfig.eyelineStyle = name;

                    value = (String) this.params.get(23);
                    this.owner.makeupConfig.eyelineIndex = Integer.parseInt(value);

                    value = (String) this.params.get(24);
                    // This local is reused for the eyelid opacity below.
                    int opacity = Integer.parseInt(value);

                    this.owner.makeupConfig.eyelineOpacity = opacity;

                    if (!this.owner.makeupConfig.eyelineStyle.equals("none")) {
                        this.owner.faceWarpEditor.setSlot(1, this.owner.makeupConfig.eyelineIndex,
                                "eyeline/" + this.owner.makeupConfig.eyelineStyle,
                                opacity);
                    }

                    name = (String) this.params.get(25);
                    this.owner.makeupConfig.eyelidStyle = name;

                    value = (String) this.params.get(26);
                    this.owner.makeupConfig.eyelidIndex = Integer.parseInt(value);
                    value = (String) this.params.get(27);
                    opacity = Integer.parseInt(value);
                    this.owner.makeupConfig.eyelidOpacity = opacity;

                    if (!this.owner.makeupConfig.eyelidStyle.equals("none")) {
                        this.owner.faceWarpEditor.setSlot(
                                3,
                                this.owner.makeupConfig.eyelidIndex,
                                "eyelid/" + this.owner.makeupConfig.eyelidStyle,
                                this.owner.makeupConfig.eyelidOpacity);
                    }

                    name = (String) this.params.get(19);

                    this.owner.makeupConfig.lashStyle = name;

                    value = (String) this.params.get(20);
                    this.owner.makeupConfig.lashIndex = Integer.parseInt(value);
                    value = (String) this.params.get(21);
                    this.owner.makeupConfig.lashOpacity = Integer.parseInt(value);

                    if (!this.owner.makeupConfig.lashStyle.equals("none")) {
                        this.owner.faceWarpEditor.setSlot(
                                2,
                                this.owner.makeupConfig.lashIndex,
                                "eyelash/" + this.owner.makeupConfig.lashStyle,
                                this.owner.makeupConfig.lashOpacity);
                    }

                    name = (String) this.params.get(28);
                    this.owner.makeupConfig.eyeshadowStyle = name;
                    value = (String) this.params.get(29);
                    this.owner.makeupConfig.eyeshadowIndex = Integer.parseInt(value);

                    // Eyeshadow opacity is fixed at 100, and position 30 is never read.
                    value = "100";
                    this.owner.makeupConfig.eyeshadowOpacity = Integer.parseInt(value);

                    if (!this.owner.makeupConfig.eyeshadowStyle.equals("none")) {
                        this.owner.faceWarpEditor.setSlot(
                                4,
                                this.owner.makeupConfig.eyeshadowIndex,
                                "eyeshadow/" + this.owner.makeupConfig.eyeshadowStyle,
                                this.owner.makeupConfig.eyeshadowOpacity);
                    }
                    // The face style and width from positions 31 and 32 are only stored, and the
                    // height is fixed at 100.
                    name = (String) this.params.get(31);

                    this.owner.makeupConfig.faceStyle = name;

                    value = (String) this.params.get(32);
                    this.owner.makeupConfig.faceWidth = Integer.parseInt(value);

                    value = "100";
                    this.owner.makeupConfig.faceHeight = Integer.parseInt(value);
                    this.owner.makeupConfig.faceStyle.equals("none");
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                // A null result still reaches onPostExecute, which does the same work as for true.
                return null;
            }
        }
    }

    public void onPreExecute() {
        super.onPreExecute();
        this.owner.showLoading();
        NativeFunc.onStartEditor(20);
        // Controls stay locked while the look is applied.
        this.owner.lockControls();
    }

    public void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        this.owner.invalidate();
        this.owner.refresh();
        // The native session is closed before slot 1 is copied back into the editor bitmap.
        NativeFunc.onEndEditor(1);
        MakeupUtils.copyNativeToBitmap(this.owner.bitmap, 1);

        EditorEngine.PhotoListener listener = this.owner.listener;
        // The listener must be an OnPhotoLoadListener, or the cast throws.
        if (listener != null) {
            ((OnPhotoLoadListener) listener).onPhotoLoaded();
        }
    }
}
