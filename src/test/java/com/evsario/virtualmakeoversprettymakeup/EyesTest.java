/*
 * Covers the eye and brow tools on a flat skin-coloured photo. Each test opens the studio, picks a
 * tab, taps list items by position, saves, and compares pixels at face points against the plain
 * picture or the previous save. Points are looked up by number through StudioPhoto.point. Two
 * static layers, BrowEyeRetoucher.eyeOverlayA and FaceWarpEditor.faceLayer, are checked directly
 * to see whether an item is still held after Done or a toggle.
 */
package com.evsario.virtualmakeoversprettymakeup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.pelnovia.easycam.photoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.lipstick.BrowEyeRetoucher;
import app.lipstick.FaceWarpEditor;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EyesTest {
    private static final int SKIN = Color.rgb(200, 170, 150);

    /** The middle of the left eye, between its corners 36 and 39. */
    private static int[] eye(MakeupStudio studio) {
        int[] a = StudioPhoto.point(studio, 36);
        int[] b = StudioPhoto.point(studio, 39);
        // This is the integer midpoint, e.g. corners (40, 50) and (61, 52) give (50, 51).
        return new int[]{(a[0] + b[0]) / 2, (a[1] + b[1]) / 2};
    }

    private static int atEye(MakeupStudio studio, Bitmap saved) {
        int[] at = eye(studio);
        return saved.getPixel(at[0], at[1]);
    }

    @Test
    public void eyelinerGoesOnTheEyesTakesAColourAndNoneTakesItOff() throws Exception {
        MakeupStudio studio = StudioPhoto.open(StudioPhoto.plain(SKIN));
        StudioPhoto.click(studio, R.id.vMbeye);
        StudioPhoto.click(studio, R.id.vEtEyeline);
        // The texture list is opened before the tap, so item 0 comes from the patterns rather than
        // the colours.
        StudioPhoto.click(studio, R.id.texture);
        StudioPhoto.tapItem(studio, 0);
        Bitmap lined = StudioPhoto.save(studio);
        // The eye midpoint must change, while the corner at (20, 20) and mouth point 57 keep the
        // exact skin colour, so the liner stays on the eyes.
        assertNotEquals(SKIN, atEye(studio, lined));
        assertEquals(SKIN, lined.getPixel(20, 20));
        int[] mouth = StudioPhoto.point(studio, 57);
        assertEquals(SKIN, lined.getPixel(mouth[0], mouth[1]));

        StudioPhoto.click(studio, R.id.color);
        // Item 5 from the colour list recolours the liner already on the eyes.
        StudioPhoto.tapItem(studio, 5);
        assertNotEquals(atEye(studio, lined), atEye(studio, StudioPhoto.save(studio)));
        // Done keeps the liner in the picture it saves.
        assertNotEquals(SKIN, atEye(studio, StudioPhoto.done(studio)));

        StudioPhoto.click(studio, R.id.noneImage);
        Bitmap none = StudioPhoto.save(studio);
        // With none, the eye midpoint goes back to exactly SKIN.
        assertEquals(SKIN, atEye(studio, none));

        // The lash tab's colour has no lash style to recolour yet.
        StudioPhoto.click(studio, R.id.vEtEyelash);
        StudioPhoto.tapItem(studio, 5);
        assertFalse(StudioPhoto.changedAround(studio, StudioPhoto.save(studio), none, 36, 47, 8));
    }

    @Test
    public void lashLidShadowAndEyeColourEachChangeTheEyes() throws Exception {
        // A fresh studio is opened for each tab, so nothing from an earlier tab is in the picture.
        for (int tab : new int[]{R.id.vEtEyelash, R.id.vEtEyedlid, R.id.vEtEyeshadow, R.id.vEtEyeball}) {
            MakeupStudio studio = StudioPhoto.open(StudioPhoto.plain(SKIN));
            StudioPhoto.click(studio, R.id.vMbeye);
            StudioPhoto.click(studio, tab);
            StudioPhoto.click(studio, R.id.texture);
            StudioPhoto.tapItem(studio, 0);
            Bitmap saved = StudioPhoto.save(studio);
            // The save is compared with a new plain picture, and the corner pixel must stay skin.
            assertTrue(StudioPhoto.changedAround(studio, saved, StudioPhoto.plain(SKIN), 36, 41, 8));
            assertEquals(SKIN, saved.getPixel(20, 20));
            // The tab's own list gives a colour, or for the shadow another pattern.
            StudioPhoto.click(studio, tab);
            StudioPhoto.tapItem(studio, 5);
            // The second pick is compared with the first save, so it must change the eyes again,
            // not just keep them changed.
            assertTrue(StudioPhoto.changedAround(studio, StudioPhoto.save(studio), saved, 36, 41, 8));
        }
    }

    @Test
    public void theMakeupButtonsPatternsGoOnTheEyes() throws Exception {
        MakeupStudio studio = StudioPhoto.open(StudioPhoto.plain(SKIN));
        StudioPhoto.click(studio, R.id.vMbMakeup);
        StudioPhoto.click(studio, R.id.texture);
        StudioPhoto.tapItem(studio, 0);
        Bitmap patterned = StudioPhoto.save(studio);
        assertTrue(StudioPhoto.changedAround(studio, patterned, StudioPhoto.plain(SKIN), 36, 41, 8));
        // The button's own list gives colours for that pattern.
        StudioPhoto.click(studio, R.id.vMbMakeup);
        // Item 3 of that list is compared against the patterned save.
        StudioPhoto.tapItem(studio, 3);
        assertTrue(StudioPhoto.changedAround(studio, StudioPhoto.save(studio), patterned, 36, 41, 8));
    }

    @Test
    public void browPatternAndColourChangeTheBrows() throws Exception {
        MakeupStudio studio = StudioPhoto.open(StudioPhoto.plain(SKIN));
        StudioPhoto.click(studio, R.id.vMbeye);
        StudioPhoto.click(studio, R.id.vMkBrow);
        StudioPhoto.click(studio, R.id.texture);
        StudioPhoto.tapItem(studio, 0);
        Bitmap patterned = StudioPhoto.save(studio);
        assertTrue(StudioPhoto.changedAround(studio, patterned, StudioPhoto.plain(SKIN), 17, 21, 4));
        // A point near the bottom edge, away from the brows, must keep the skin colour.
        assertEquals(SKIN, patterned.getPixel(20, HEIGHT_NEAR_BOTTOM));

        StudioPhoto.click(studio, R.id.color);
        StudioPhoto.tapItem(studio, 0);
        assertTrue(StudioPhoto.changedAround(studio, StudioPhoto.save(studio), patterned, 17, 21, 4));
        // Done keeps the brows in the picture it saves, and the tool opened again still has them.
        assertTrue(StudioPhoto.changedAround(studio, StudioPhoto.done(studio), StudioPhoto.plain(SKIN), 17, 21, 4));
        StudioPhoto.click(studio, R.id.vMkBrow);
        // eyeOverlayA is static and still holds the brows when the tool is opened again after
        // Done.
        assertFalse(BrowEyeRetoucher.eyeOverlayA.isEmpty());

        StudioPhoto.click(studio, R.id.noneImage);
        // Choosing none empties the static brow overlay.
        assertTrue(BrowEyeRetoucher.eyeOverlayA.isEmpty());
    }

    /**
     * This is ten rows up from the picture's height, e.g. 190 for a height of 200, which is 9 rows
     * above the last one.
     */
    private static final int HEIGHT_NEAR_BOTTOM = StudioPhoto.HEIGHT - 10;

    @Test
    public void theRedEyeToggleSwitchesTheEyeColourOnAndOff() throws Exception {
        MakeupStudio studio = StudioPhoto.open(StudioPhoto.plain(SKIN));
        // The red-eye tab opens the decor bar. Each later tap on redEyes flips faceLayer: first to
        // empty, then to filled, then to empty again.
        StudioPhoto.click(studio, R.id.vEtredeye);
        assertEquals(View.VISIBLE, studio.decorBar.getVisibility());
        StudioPhoto.click(studio, R.id.redEyes);
        assertTrue(FaceWarpEditor.faceLayer.isEmpty());
        StudioPhoto.click(studio, R.id.redEyes);
        assertFalse(FaceWarpEditor.faceLayer.isEmpty());
        // While the layer is filled, the eye midpoint in the saved picture differs from skin.
        assertNotEquals(SKIN, atEye(studio, StudioPhoto.save(studio)));
        StudioPhoto.click(studio, R.id.redEyes);
        assertTrue(FaceWarpEditor.faceLayer.isEmpty());
    }
}
