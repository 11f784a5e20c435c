/*
 * Robolectric tests of looks and beauty tools, with native graphics. Looks and costumes are
 * checked by boxes of changed pixels around face points. Smoothing, whitening and filters are
 * checked by sampling a striped photo at fixed pixels while the level slider moves. Slim and heal
 * are checked by dragging across a photo split into dark and skin halves. The slider level is
 * applied on release, through StudioPhoto.slideLevel, before each pixel read.
 */
package com.evsario.virtualmakeoversprettymakeup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.pelnovia.easycam.photoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LooksBeautyTest {
    private static final int SKIN = Color.rgb(200, 170, 150);
    private static final Bitmap PLAIN = StudioPhoto.plain(SKIN);

    @Test
    public void aLookPutsOnLipsEyesAndBrowsAndNoneTakesThemOff() throws Exception {
        MakeupStudio studio = StudioPhoto.open(PLAIN);
        StudioPhoto.click(studio, R.id.vMbLooks);
        StudioPhoto.tapItem(studio, 1);
        Bitmap look = StudioPhoto.save(studio);
        // Look 1 must touch the boxes around points 50–52, 36–39 and 17–21, with margins of 1, 2
        // and 4.
        assertTrue(StudioPhoto.changedAround(studio, look, PLAIN, 50, 52, 1));
        assertTrue(StudioPhoto.changedAround(studio, look, PLAIN, 36, 39, 2));
        assertTrue(StudioPhoto.changedAround(studio, look, PLAIN, 17, 21, 4));

        // Look 2 whitens the teeth, and a costume replaces the last one, its eyes included.
        int[] teeth = {StudioPhoto.point(studio, 62)[0], (StudioPhoto.point(studio, 62)[1] + StudioPhoto.point(studio, 66)[1]) / 2};
        StudioPhoto.tapItem(studio, 2);
        // Skin blue is 150, so the whitened teeth need blue above 160.
        assertTrue(Color.blue(StudioPhoto.save(studio).getPixel(teeth[0], teeth[1])) > Color.blue(SKIN) + 10);
        StudioPhoto.click(studio, R.id.texture);
        StudioPhoto.tapItem(studio, 1);
        Bitmap costume = StudioPhoto.save(studio);
        // Look 0 between two taps of costume 1 checks that the costume replaces what look 0 put on
        // around the eyes.
        StudioPhoto.tapItem(studio, 0);
        StudioPhoto.tapItem(studio, 1);
        assertFalse(StudioPhoto.changedAround(studio, StudioPhoto.save(studio), costume, 36, 47, 8));

        StudioPhoto.click(studio, R.id.noneImage);
        Bitmap none = StudioPhoto.save(studio);
        // After None the box from point 17 to 59, plus 2 pixels, matches the plain photo.
        assertFalse(StudioPhoto.changedAround(studio, none, PLAIN, 17, 59, 2));
    }

    /** The largest difference of neighbouring pixels' green along a row of the face. */
    private static int roughness(Bitmap picture) {
        // Row 250 is sampled from x 100 to 200, since each step also reads x + 1. On the raw
        // stripes a dark column (green 40) beside skin (green 170) gives 130.
        int most = 0;
        for (int x = 100; x < 200; x++) {
            most = Math.max(most, Math.abs(Color.green(picture.getPixel(x, 250)) - Color.green(picture.getPixel(x + 1, 250))));
        }
        return most;
    }

    @Test
    public void smoothingAndWhiteningFollowTheSlider() throws Exception {
        Bitmap stripes = StudioPhoto.stripes(SKIN);
        MakeupStudio studio = StudioPhoto.open(stripes);
        StudioPhoto.click(studio, R.id.vMbBeauty);
        StudioPhoto.click(studio, R.id.vBbFaceSmooth);
        StudioPhoto.slideLevel(studio, 20);
        // The light level is read from the editor's bitmap without saving.
        int light = roughness(studio.editor.bitmap);
        StudioPhoto.slideLevel(studio, 100);
        int strong = roughness(StudioPhoto.save(studio));
        // The order strong < light < raw shows that smoothing grows with the level and that even
        // level 20 smooths.
        assertTrue(light + " > " + strong, strong < light && light < roughness(stripes));

        StudioPhoto.click(studio, R.id.vBbFaceVLine);
        StudioPhoto.slideLevel(studio, 0);
        // A copy keeps the level-0 pixels for comparison even if the editor's bitmap is reused.
        Bitmap shape = studio.editor.bitmap.copy(Bitmap.Config.ARGB_8888, false);
        StudioPhoto.slideLevel(studio, 30);
        StudioPhoto.slideLevel(studio, 0);
        // Going to 30 and back to 0 must give the identical picture, so the shaping is recomputed
        // from the level, not added up.
        assertTrue(shape.sameAs(studio.editor.bitmap));

        StudioPhoto.click(studio, R.id.vBbFaceSmooth);
        // Smoothing's tab comes back at the level 100 it was left at.
        assertEquals(100, studio.levelBar.getProgress());
        StudioPhoto.click(studio, R.id.vBbFaceWhiten);
        StudioPhoto.slideLevel(studio, 20);
        // x 150 is a skin column, since 150 mod 4 is 2, so the blue read is whitened skin, not a
        // stripe.
        int dim = Color.blue(studio.editor.bitmap.getPixel(150, 250));
        StudioPhoto.slideLevel(studio, 100);
        assertTrue(Color.blue(studio.editor.bitmap.getPixel(150, 250)) > dim);
    }

    @Test
    public void skinAndSceneFiltersChangeTheFaceByTheSlider() throws Exception {
        for (int tab : new int[]{R.id.vBbSkFilter, R.id.vBbCvFilter}) {
            MakeupStudio studio = StudioPhoto.open(StudioPhoto.stripes(SKIN));
            StudioPhoto.click(studio, R.id.vMbBeauty);
            StudioPhoto.click(studio, tab);
            // The first filter item is clicked in the makeup bar's own container.
            studio.itemContainer.getChildAt(0).performClick();
            StudioPhoto.idle();
            // The filter goes on at the level the slider shows, over the photo's detail.
            assertEquals(50, studio.levelBar.getProgress());
            // x 100 is a stripe column and x 101 is skin, so they still differ after filtering.
            assertNotEquals(studio.editor.bitmap.getPixel(100, 250), studio.editor.bitmap.getPixel(101, 250));
            StudioPhoto.slideLevel(studio, 20);
            int weak = studio.editor.bitmap.getPixel(150, 250);
            StudioPhoto.slideLevel(studio, 100);
            int strong = StudioPhoto.save(studio).getPixel(150, 250);
            // The shift is the summed distance of blue and red from skin; it must be positive at
            // 20 and larger at 100.
            int weakShift = Math.abs(Color.blue(weak) - Color.blue(SKIN)) + Math.abs(Color.red(weak) - Color.red(SKIN));
            int strongShift = Math.abs(Color.blue(strong) - Color.blue(SKIN)) + Math.abs(Color.red(strong) - Color.red(SKIN));
            assertTrue(weakShift + " < " + strongShift, weakShift > 0 && strongShift > weakShift);
        }

        // The fade scene filter changes the picture by its base curve alone.
        MakeupStudio faded = StudioPhoto.open(StudioPhoto.plain(SKIN));
        StudioPhoto.click(faded, R.id.vMbBeauty);
        StudioPhoto.click(faded, R.id.vBbCvFilter);
        for (int i = 0; i < faded.items.size(); i++) {
            // The fade item is found by its type, so its position in the list does not matter.
            if ("fade".equals(faded.items.get(i).type)) {
                faded.itemContainer.getChildAt(i).performClick();
            }
        }
        StudioPhoto.idle();
        // On a plain photo the fade filter still moves the skin colour.
        assertNotEquals(SKIN, faded.editor.bitmap.getPixel(150, 250));
    }

    @Test
    public void aSlimDragMovesTheEdgeAndHealCopiesTheSourcePatch() throws Exception {
        Bitmap halves = StudioPhoto.plain(SKIN);
        // Columns 0 to 149 become dark red 90, and the right half keeps skin red 200.
        for (int y = 0; y < StudioPhoto.HEIGHT; y++) {
            for (int x = 0; x < 150; x++) {
                halves.setPixel(x, y, Color.rgb(90, 60, 50));
            }
        }
        MakeupStudio studio = StudioPhoto.open(halves);
        StudioPhoto.click(studio, R.id.vMbBeauty);
        StudioPhoto.click(studio, R.id.vBbSlim);
        // Photo pixels (140, 200) and (165, 200) are mapped to view coordinates before the drag.
        float[] drag = {140, 200, 165, 200};
        studio.editor.getPhotoMatrix().mapPoints(drag);
        StudioPhoto.drag(studio, drag[0], drag[1], drag[2], drag[3]);
        // x 153 was skin, red 200; the slim drag pulls the dark edge past it, so red falls below
        // 150.
        assertTrue(Color.red(StudioPhoto.save(studio).getPixel(153, 200)) < 150);

        StudioPhoto.click(studio, R.id.vBbBlemish);
        // The heal drag runs from a dark point at x 60 to skin at x 230, so the copied dark patch
        // brings red there below 150.
        float[] heal = {60, 300, 230, 300};
        studio.editor.getPhotoMatrix().mapPoints(heal);
        StudioPhoto.drag(studio, heal[0], heal[1], heal[2], heal[3]);
        assertTrue(Color.red(StudioPhoto.save(studio).getPixel(230, 300)) < 150);
    }
}
