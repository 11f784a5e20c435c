/*
 * Robolectric tests of the mouth tools on a plain photo. A lip colour, a second colour, a texture
 * and None are applied in turn, and the same pixel, midway between face points 51 and 62, is read
 * from each save. Teeth whitening is checked at a pixel between points 62 and 66, and a pixel away
 * from the mouth must keep the photo's colour.
 */
package com.evsario.virtualmakeoversprettymakeup;

import static org.junit.Assert.assertEquals;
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
public class LipsTest {
    private static final int SKIN = Color.rgb(200, 170, 150);

    @Test
    public void aLipColourPaintsTheLipsOnlyAndAnotherReplacesItUntilNone() throws Exception {
        MakeupStudio studio = StudioPhoto.open(StudioPhoto.plain(SKIN));
        // The midpoint of two rounded face points, in photo pixels, with integer division.
        int[] upperLip = {(StudioPhoto.point(studio, 51)[0] + StudioPhoto.point(studio, 62)[0]) / 2, (StudioPhoto.point(studio, 51)[1] + StudioPhoto.point(studio, 62)[1]) / 2};
        StudioPhoto.click(studio, R.id.vMbMouth);
        StudioPhoto.tapItem(studio, 0);
        Bitmap red = StudioPhoto.save(studio);
        int lips = red.getPixel(upperLip[0], upperLip[1]);
        // Skin green is 170, so the lip pixel needs green below 162 while its red does not drop
        // below 200.
        assertTrue(Color.red(lips) >= Color.red(SKIN) && Color.green(lips) < Color.green(SKIN) - 8);
        // Pixel (20, 20), far from the mouth, is left exactly as it was.
        assertEquals(SKIN, red.getPixel(20, 20));

        // Item 11 of the same list replaces the first colour, so the pixel changes again.
        StudioPhoto.tapItem(studio, 11);
        int other = StudioPhoto.save(studio).getPixel(upperLip[0], upperLip[1]);
        assertNotEquals(lips, other);

        StudioPhoto.click(studio, R.id.texture);
        StudioPhoto.tapItem(studio, 2);
        assertNotEquals(other, StudioPhoto.save(studio).getPixel(upperLip[0], upperLip[1]));

        StudioPhoto.click(studio, R.id.noneImage);
        // None returns the lip pixel exactly to skin.
        assertEquals(SKIN, StudioPhoto.save(studio).getPixel(upperLip[0], upperLip[1]));

        // The makeup bar's Lips come back with the colour and level they were left at.
        StudioPhoto.click(studio, R.id.vMkLips);
        // This item is clicked through itemContainer, the makeup bar's own row, not the recycler
        // list.
        studio.itemContainer.getChildAt(5).performClick();
        StudioPhoto.slideLevel(studio, 80);
        StudioPhoto.click(studio, R.id.vMkHair);
        StudioPhoto.click(studio, R.id.vMkLips);
        assertEquals(80, studio.levelBar.getProgress());
        // The container's tag holds the selected child view, so the item clicked before is still
        // marked.
        assertEquals(studio.itemContainer.getChildAt(5), studio.itemContainer.getTag());
    }

    @Test
    public void teethWhiteningBrightensTheMouthOpening() throws Exception {
        int teethColour = Color.rgb(190, 170, 110);
        MakeupStudio studio = StudioPhoto.open(StudioPhoto.plain(teethColour));
        // The x of point 62 and the y halfway between points 62 and 66.
        int[] teeth = {StudioPhoto.point(studio, 62)[0], (StudioPhoto.point(studio, 62)[1] + StudioPhoto.point(studio, 66)[1]) / 2};
        StudioPhoto.click(studio, R.id.vMbMouth);
        StudioPhoto.click(studio, R.id.vEtTeethWhiten);
        StudioPhoto.slideLevel(studio, 100);
        Bitmap saved = StudioPhoto.save(studio);
        int whitened = saved.getPixel(teeth[0], teeth[1]);
        // The starting blue is 110, so the whitened pixel needs blue above 140.
        assertTrue(Color.blue(whitened) > Color.blue(teethColour) + 30);
        // The same column at row 20 is outside the mouth and must not change.
        assertEquals(teethColour, saved.getPixel(teeth[0], 20));
    }
}
