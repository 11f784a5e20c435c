package com.evsario.virtualmakeoversprettymakeup;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.Toast;

import com.pelnovia.easycam.photoeditor.R;
import com.pelnovia.easycam.photoeditor.Splash.BaseSplashActivity;

import java.io.File;

/**
 * The literal 0 passed as the Toast duration in onActivityResult equals Toast.LENGTH_SHORT. This
 * suppression stops lint from flagging that raw int where a named duration constant is expected.
 */
@SuppressLint({"WrongConstant"})
public class MakeupStudio extends BaseSplashActivity {
    public ImageView previewImage;
    public ImageView barImage;
    public Uri imageUri;
    public ImageView blemishButton;

    public ImageView hairStyleButton;
    public ImageView hatButton;
    public ImageView earringView;
    public ImageView begView;
    public ImageView brightenButton;

    public ImageView eyeColorButton;

    public ImageView browView;

    public ImageView eyelashesButton;

    public ImageView doubleEyelidButton;

    public ImageView eyelinerButton;

    public ImageView eyeshadowButton;

    public ImageView eyeTunerButton;
    public ImageView eyeWearView;

    public ImageView redEyeView;


    // currentMode is read as the source image file path for the crop request. outputPath is the
    // file the cropped image should be written to. Both must be non-null file paths before a 5004
    // result is handled.
    public String currentMode, outputPath;
    public ImageView blushButton;
    public ImageView eyelinerIcon;
    public ImageView eyelashIcon;
    public ImageView contourButton;
    public ImageView eyelidIcon;
    public ImageView eyeIcon;
    public ImageView centerIcon;
    public ImageView eyeballIcon;
    public ImageView shineButton;
    public ImageView smootherButton;
    public ImageView lipColorButton;

    // Used as the Toast context in the 5004 crop branch of onActivityResult. It must point to a
    // live MakeupStudio whenever that branch can run.
    public static MakeupStudio instance;

    // Highlights the selected tool button of the given category and resets the others.
    public void applyCategorySelection(int category, int option) {
        // Category 0 toggles exactly two views, lipColorButton and previewImage. Options 0 and 1
        // are mirror images: one pressed, the other unpressed. Any other option leaves both
        // backgrounds unchanged.
        if (category == 0) {
            if (option == 0) {
                this.lipColorButton.setBackgroundResource(R.drawable.lipcolor_presed);
                this.previewImage.setBackgroundResource(R.drawable.teetwhitener_unpresed);
                return;
            } else if (option == 1) {
                this.lipColorButton.setBackgroundResource(R.drawable.lipcolor_unpresed);
                this.previewImage.setBackgroundResource(R.drawable.teetwhitener_presed);
                return;
            } else {
                // An out-of-range option is a no-op. The previously highlighted button stays
                // pressed.
                return;
            }
        } else {
            // Category 1 covers nine buttons, options 0 to 8. Every branch sets all nine
            // backgrounds, so exactly one shows pressed. A new button added to this group must be
            // reset in every branch, or it can stay pressed after another is chosen.
            if (category == 1) {
                if (option == 0) {
                    // Option 0 presses smootherButton. The following branches press eyelashIcon,
                    // blushButton, contourButton, barImage, eyelinerIcon, eyeIcon, blemishButton
                    // and shineButton, in that order for options 1 to 8.
                    this.smootherButton.setBackgroundResource(R.drawable.smoother_presed);
                    this.eyelashIcon.setBackgroundResource(R.drawable.foundation1_unpresed);
                    this.blushButton.setBackgroundResource(R.drawable.blus_unpresed);
                    this.contourButton.setBackgroundResource(R.drawable.contour_unpresed);
                    this.barImage.setBackgroundResource(R.drawable.facepaint_unpresed);
                    this.eyelinerIcon.setBackgroundResource(R.drawable.faceshape_unpresed);
                    this.eyeIcon.setBackgroundResource(R.drawable.nose_unpresed);
                    this.blemishButton.setBackgroundResource(R.drawable.blemis1_unpresed);
                    this.shineButton.setBackgroundResource(R.drawable.shine_unpresed);
                    return;
                } else if (option == 1) {
                    this.smootherButton.setBackgroundResource(R.drawable.smoother_unpresed);
                    this.eyelashIcon.setBackgroundResource(R.drawable.foundation1_presed);
                    this.blushButton.setBackgroundResource(R.drawable.blus_unpresed);
                    this.contourButton.setBackgroundResource(R.drawable.contour_unpresed);
                    this.barImage.setBackgroundResource(R.drawable.facepaint_unpresed);
                    this.eyelinerIcon.setBackgroundResource(R.drawable.faceshape_unpresed);
                    this.eyeIcon.setBackgroundResource(R.drawable.nose_unpresed);
                    this.blemishButton.setBackgroundResource(R.drawable.blemis1_unpresed);
                    this.shineButton.setBackgroundResource(R.drawable.shine_unpresed);
                    return;
                } else if (option == 2) {
                    this.smootherButton.setBackgroundResource(R.drawable.smoother_unpresed);
                    this.eyelashIcon.setBackgroundResource(R.drawable.foundation1_unpresed);
                    this.blushButton.setBackgroundResource(R.drawable.blus_presed);
                    this.contourButton.setBackgroundResource(R.drawable.contour_unpresed);
                    this.barImage.setBackgroundResource(R.drawable.facepaint_unpresed);
                    this.eyelinerIcon.setBackgroundResource(R.drawable.faceshape_unpresed);
                    this.eyeIcon.setBackgroundResource(R.drawable.nose_unpresed);
                    this.blemishButton.setBackgroundResource(R.drawable.blemis1_unpresed);
                    this.shineButton.setBackgroundResource(R.drawable.shine_unpresed);
                    return;
                } else if (option == 3) {
                    this.smootherButton.setBackgroundResource(R.drawable.smoother_unpresed);
                    this.eyelashIcon.setBackgroundResource(R.drawable.foundation1_unpresed);
                    this.blushButton.setBackgroundResource(R.drawable.blus_unpresed);
                    this.contourButton.setBackgroundResource(R.drawable.contour_presed);
                    this.barImage.setBackgroundResource(R.drawable.facepaint_unpresed);
                    this.eyelinerIcon.setBackgroundResource(R.drawable.faceshape_unpresed);
                    this.eyeIcon.setBackgroundResource(R.drawable.nose_unpresed);
                    this.blemishButton.setBackgroundResource(R.drawable.blemis1_unpresed);
                    this.shineButton.setBackgroundResource(R.drawable.shine_unpresed);
                    return;
                } else if (option == 4) {
                    this.smootherButton.setBackgroundResource(R.drawable.smoother_unpresed);
                    this.eyelashIcon.setBackgroundResource(R.drawable.foundation1_unpresed);
                    this.blushButton.setBackgroundResource(R.drawable.blus_unpresed);
                    this.contourButton.setBackgroundResource(R.drawable.contour_unpresed);
                    this.barImage.setBackgroundResource(R.drawable.facepaint_presed);
                    this.eyelinerIcon.setBackgroundResource(R.drawable.faceshape_unpresed);
                    this.eyeIcon.setBackgroundResource(R.drawable.nose_unpresed);
                    this.blemishButton.setBackgroundResource(R.drawable.blemis1_unpresed);
                    this.shineButton.setBackgroundResource(R.drawable.shine_unpresed);
                    return;
                } else if (option == 5) {
                    this.smootherButton.setBackgroundResource(R.drawable.smoother_unpresed);
                    this.eyelashIcon.setBackgroundResource(R.drawable.foundation1_unpresed);
                    this.blushButton.setBackgroundResource(R.drawable.blus_unpresed);
                    this.contourButton.setBackgroundResource(R.drawable.contour_unpresed);
                    this.barImage.setBackgroundResource(R.drawable.facepaint_unpresed);
                    this.eyelinerIcon.setBackgroundResource(R.drawable.faceshape_presed);
                    this.eyeIcon.setBackgroundResource(R.drawable.nose_unpresed);
                    this.blemishButton.setBackgroundResource(R.drawable.blemis1_unpresed);
                    this.shineButton.setBackgroundResource(R.drawable.shine_unpresed);
                    return;
                } else if (option == 6) {
                    this.smootherButton.setBackgroundResource(R.drawable.smoother_unpresed);
                    this.eyelashIcon.setBackgroundResource(R.drawable.foundation1_unpresed);
                    this.blushButton.setBackgroundResource(R.drawable.blus_unpresed);
                    this.contourButton.setBackgroundResource(R.drawable.contour_unpresed);
                    this.barImage.setBackgroundResource(R.drawable.facepaint_unpresed);
                    this.eyelinerIcon.setBackgroundResource(R.drawable.faceshape_unpresed);
                    this.eyeIcon.setBackgroundResource(R.drawable.nose_presed);
                    this.blemishButton.setBackgroundResource(R.drawable.blemis1_unpresed);
                    this.shineButton.setBackgroundResource(R.drawable.shine_unpresed);
                    return;
                } else if (option == 7) {
                    this.smootherButton.setBackgroundResource(R.drawable.smoother_unpresed);
                    this.eyelashIcon.setBackgroundResource(R.drawable.foundation1_unpresed);
                    this.blushButton.setBackgroundResource(R.drawable.blus_unpresed);
                    this.contourButton.setBackgroundResource(R.drawable.contour_unpresed);
                    this.barImage.setBackgroundResource(R.drawable.facepaint_unpresed);
                    this.eyelinerIcon.setBackgroundResource(R.drawable.faceshape_unpresed);
                    this.eyeIcon.setBackgroundResource(R.drawable.nose_unpresed);
                    this.blemishButton.setBackgroundResource(R.drawable.blemish1_presed);
                    this.shineButton.setBackgroundResource(R.drawable.shine_unpresed);
                    return;
                } else if (option == 8) {
                    this.smootherButton.setBackgroundResource(R.drawable.smoother_unpresed);
                    this.eyelashIcon.setBackgroundResource(R.drawable.foundation1_unpresed);
                    this.blushButton.setBackgroundResource(R.drawable.blus_unpresed);
                    this.contourButton.setBackgroundResource(R.drawable.contour_unpresed);
                    this.barImage.setBackgroundResource(R.drawable.facepaint_unpresed);
                    this.eyelinerIcon.setBackgroundResource(R.drawable.faceshape_unpresed);
                    this.eyeIcon.setBackgroundResource(R.drawable.nose_unpresed);
                    this.blemishButton.setBackgroundResource(R.drawable.blemis1_unpresed);
                    this.shineButton.setBackgroundResource(R.drawable.shine_presed);
                    return;
                } else {
                    return;
                }
            } else if (category == 2) {
                // Category 2 covers ten buttons, options 0 to 9. Each branch writes all ten
                // backgrounds, so only the chosen one is pressed. For example, option 9 presses
                // redEyeView and resets the other nine.
                if (option == 0) {
                    // Press order for options 0 to 9: eyelinerButton, eyelashesButton,
                    // eyeshadowButton, browView, eyeColorButton, begView, eyeTunerButton,
                    // brightenButton, doubleEyelidButton, redEyeView.
                    this.eyelinerButton.setBackgroundResource(R.drawable.eyeliner_presed);
                    this.eyelashesButton.setBackgroundResource(R.drawable.eyelashes_unpresed);
                    this.eyeshadowButton.setBackgroundResource(R.drawable.syeshadow_unpresed);
                    this.browView.setBackgroundResource(R.drawable.eyebrows_unpresed);
                    this.eyeColorButton.setBackgroundResource(R.drawable.eyecolor_unpresed);
                    this.begView.setBackgroundResource(R.drawable.eyebag_unpresed);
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
                    this.begView.setBackgroundResource(R.drawable.eyebag_unpresed);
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
                    this.begView.setBackgroundResource(R.drawable.eyebag_unpresed);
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
                    this.begView.setBackgroundResource(R.drawable.eyebag_unpresed);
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
                    this.begView.setBackgroundResource(R.drawable.eyebag_unpresed);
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
                    this.begView.setBackgroundResource(R.drawable.eyebag_presed);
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
                    this.begView.setBackgroundResource(R.drawable.eyebag_unpresed);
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
                    this.begView.setBackgroundResource(R.drawable.eyebag_unpresed);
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
                    this.begView.setBackgroundResource(R.drawable.eyebag_unpresed);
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
                    this.begView.setBackgroundResource(R.drawable.eyebag_unpresed);
                    this.eyeTunerButton.setBackgroundResource(R.drawable.eyetuner_unpresed);
                    this.brightenButton.setBackgroundResource(R.drawable.brighten_unpresed);
                    this.doubleEyelidButton.setBackgroundResource(R.drawable.dobleeyelid_unpresed);
                    this.redEyeView.setBackgroundResource(R.drawable.redeye_presed);
                    return;
                } else {
                    return;
                }
            } else if (category == 3) {
                // Category 3 switches between hairStyleButton (option 0) and centerIcon (option
                // 1). Both are always set together, so one stays pressed.
                if (option == 0) {
                    this.hairStyleButton.setBackgroundResource(R.drawable.hairstyle_presed);
                    this.centerIcon.setBackgroundResource(R.drawable.haircolor_unpresed);
                    return;
                } else if (option == 1) {
                    // This reset uses a different drawable from the one option 0 sets as pressed.
                    // Check both resources before renaming either one.
                    this.hairStyleButton.setBackgroundResource(R.drawable.hair1_unpresed);
                    this.centerIcon.setBackgroundResource(R.drawable.haircolor_presed);
                    return;
                } else {
                    return;
                }
            } else if (category == 4) {
                // Category 4 covers five buttons, options 0 to 4. The press order is eyelidIcon,
                // eyeballIcon, eyeWearView, earringView, hatButton. Each branch resets the other
                // four.
                if (option == 0) {
                    this.eyelidIcon.setBackgroundResource(R.drawable.headband_presed);
                    this.eyeballIcon.setBackgroundResource(R.drawable.necklace_unpresed);
                    this.eyeWearView.setBackgroundResource(R.drawable.eyewear_unpresed);
                    this.earringView.setBackgroundResource(R.drawable.earrings_unpresed);
                    this.hatButton.setBackgroundResource(R.drawable.hat_unpresed);
                    return;
                } else if (option == 1) {
                    this.eyelidIcon.setBackgroundResource(R.drawable.headband_unpresed);
                    this.eyeballIcon.setBackgroundResource(R.drawable.necklace_presed);
                    this.eyeWearView.setBackgroundResource(R.drawable.eyewear_unpresed);
                    this.earringView.setBackgroundResource(R.drawable.earrings_unpresed);
                    this.hatButton.setBackgroundResource(R.drawable.hat_unpresed);
                    return;
                } else if (option == 2) {
                    this.eyelidIcon.setBackgroundResource(R.drawable.headband_unpresed);
                    this.eyeballIcon.setBackgroundResource(R.drawable.necklace_unpresed);
                    this.eyeWearView.setBackgroundResource(R.drawable.eyewear_presed);
                    this.earringView.setBackgroundResource(R.drawable.earrings_unpresed);
                    this.hatButton.setBackgroundResource(R.drawable.hat_unpresed);
                    return;
                } else if (option == 3) {
                    this.eyelidIcon.setBackgroundResource(R.drawable.headband_unpresed);
                    this.eyeballIcon.setBackgroundResource(R.drawable.necklace_unpresed);
                    this.eyeWearView.setBackgroundResource(R.drawable.eyewear_unpresed);
                    this.earringView.setBackgroundResource(R.drawable.earrings_presed);
                    this.hatButton.setBackgroundResource(R.drawable.hat_unpresed);
                    return;
                } else if (option == 4) {
                    this.eyelidIcon.setBackgroundResource(R.drawable.headband_unpresed);
                    this.eyeballIcon.setBackgroundResource(R.drawable.necklace_unpresed);
                    this.eyeWearView.setBackgroundResource(R.drawable.eyewear_unpresed);
                    this.earringView.setBackgroundResource(R.drawable.earrings_unpresed);
                    this.hatButton.setBackgroundResource(R.drawable.hat_presed);
                    return;
                } else {
                    return;
                }
            } else {
                return;
            }
        }
    }

    // super.onBackPressed() is not called. The default back behaviour happens only if
    // BackPressHandler.handle() triggers it.
    @Override
    public void onBackPressed() {
        // Back handling is delegated wholly to BackPressHandler.
        BackPressHandler.handle();
    }


    @Override
    public void onActivityResult(int requestCode, int i, Intent intent) {
        // Calling super first keeps any result dispatch done by the base activity classes before
        // this class handles its own request codes.
        super.onActivityResult(requestCode, i, intent);
        // Request codes handled here: 5001 (image Uri returned), 5004 (chain into crop), 5005
        // (file path extra). Every other code, including 5003, reaches default and does nothing.
        switch (requestCode) {
            case 5001:
                try {
                    // The Uri is stored before the result code is checked. A cancelled pick
                    // therefore still overwrites imageUri, with null when no Intent came back.
                    this.imageUri = intent != null ? intent.getData() : null;
                    // -1 is Activity.RESULT_OK. Any other result from the picker closes this
                    // activity instead of leaving an empty editor.
                    if (i != -1) {
                        finish();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 5004:
                // A non-OK result finishes the activity. Only RESULT_OK goes on to launch the crop
                // step.
                if (i != -1) {
                    finish();
                    return;
                }
                // new File(null) throws NullPointerException. If currentMode or outputPath is
                // null, the final catch swallows it, so no crop screen opens and only a stack
                // trace is printed. On a non-OK result the activity has already finished above.
                String imagePath = this.currentMode;
                String str = this.outputPath;
                try {
                    Intent intent2 = new Intent("com.android.photoeditor.action.CROP");
                    intent2.setDataAndType(Uri.fromFile(new File(imagePath)), "image/*");
                    intent2.putExtra("crop", "true");
                    intent2.putExtra("scale", true);
                    Uri fromFile = Uri.fromFile(new File(str));
                    // With return-data false and an output Uri, the crop activity is asked to
                    // write the result into the file at outputPath. The bitmap is not expected
                    // back inside the result Intent.
                    intent2.putExtra("return-data", false);
                    intent2.putExtra("output", fromFile);
                    // The crop result comes back under request code 5003. That code has no case
                    // here, so it falls to default and is ignored.
                    startActivityForResult(intent2, 5003);
                    return;
                } catch (ActivityNotFoundException e2) {
                    // Shown only when no installed activity handles the crop action. The Toast
                    // context is the static instance, not this, so instance must be set before a
                    // 5004 result arrives.
                    Toast.makeText(instance, "Whoops - your device doesn't support the crop photo!", 0).show();
                    e2.printStackTrace();
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            case 5005:
                // Only a RESULT_OK result reads the "FilePath" extra. Any other result code
                // returns without touching the activity.
                if (i == -1) {
                    String stringExtra = (String) intent.getExtras().get("FilePath");
                    return;
                }
                return;
            default:

                return;
        }
    }
}
