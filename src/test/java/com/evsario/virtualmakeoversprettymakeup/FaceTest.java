/*
 * Robolectric tests, with native graphics so pixels are really drawn, for blush, face paint, hair
 * and accessories. Each test opens one plain skin-coloured photo in the studio through
 * StudioPhoto, clicks tabs and taps list items, then saves and compares pixels in boxes around
 * detected face points against the plain photo or an earlier save. Several asserts read static
 * state of the makeup classes (LipEditor.blushOverlay, HairOverlay.overlayBitmap,
 * MakeupFeatureEditor.mainLayer), so each step depends on the clicks before it in the same test.
 */
package com.evsario.virtualmakeoversprettymakeup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;

import com.pelnovia.easycam.photoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.lipstick.HairOverlay;
import app.lipstick.LipEditor;
import app.lipstick.MakeupFeatureEditor;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceTest {
    private static final int SKIN = Color.rgb(200, 170, 150);
    /**
     * PLAIN is both the photo every test opens and the reference each save is compared with;
     * nothing here draws on it.
     */
    private static final Bitmap PLAIN = StudioPhoto.plain(SKIN);

    @Test
    public void blushColourAndPatternTintTheCheeksUntilNone() throws Exception {
        MakeupStudio studio = StudioPhoto.open(PLAIN);
        StudioPhoto.click(studio, R.id.vMbBeauty);
        StudioPhoto.click(studio, R.id.vMkBlush);
        StudioPhoto.tapItem(studio, 0);
        Bitmap coloured = StudioPhoto.save(studio);
        // Margin 6 around a single face point makes a 13 by 13 pixel box centred on it, for points
        // 3 and 13 in turn.
        assertTrue(StudioPhoto.changedAround(studio, coloured, PLAIN, 3, 3, 6));
        assertTrue(StudioPhoto.changedAround(studio, coloured, PLAIN, 13, 13, 6));
        // A small box around point 8 must stay unchanged, so the blush is kept off that area.
        assertFalse(StudioPhoto.changedAround(studio, coloured, PLAIN, 8, 8, 2));

        StudioPhoto.click(studio, R.id.texture);
        StudioPhoto.tapItem(studio, 2);
        // The pattern is checked against the colour-only save, not the plain photo, so it must
        // change the cheek again.
        assertTrue(StudioPhoto.changedAround(studio, StudioPhoto.save(studio), coloured, 3, 3, 6));

        StudioPhoto.click(studio, R.id.noneImage);
        // None empties the blush overlay list itself, not just the picture.
        assertTrue(LipEditor.blushOverlay.isEmpty());
    }

    @Test
    public void facePaintLiesOnTheFaceAndIsSavedWhenDone() throws Exception {
        MakeupStudio studio = StudioPhoto.open(PLAIN);
        StudioPhoto.click(studio, R.id.vMbBeauty);
        StudioPhoto.click(studio, R.id.vEtCospHallo);
        StudioPhoto.tapItem(studio, 0);
        Bitmap saved = StudioPhoto.done(studio);
        // Margin 0 limits the box to exactly the span of points 36 to 45.
        assertTrue(StudioPhoto.changedAround(studio, saved, PLAIN, 36, 45, 0));
        // A pixel 5 in from the bottom-left corner keeps the photo's colour, so the paint stays
        // near the face.
        assertEquals(SKIN, saved.getPixel(5, StudioPhoto.HEIGHT - 5));
    }

    @Test
    public void hairStyleOverlaysTheHeadAColourRecoloursItAndNoneTakesItOff() throws Exception {
        MakeupStudio studio = StudioPhoto.open(PLAIN);
        StudioPhoto.click(studio, R.id.vMbHair);
        StudioPhoto.tapItem(studio, 0);
        Bitmap styled = StudioPhoto.save(studio);
        // The hair must change pixels within 4 pixels of face point 0.
        assertTrue(StudioPhoto.changedAround(studio, styled, PLAIN, 0, 0, 4));
        assertEquals(SKIN, styled.getPixel(5, StudioPhoto.HEIGHT - 5));

        StudioPhoto.click(studio, R.id.texture);
        // Item 8 of the colour list is compared with the styled save, so the colour must alter the
        // hair already drawn.
        StudioPhoto.tapItem(studio, 8);
        assertTrue(StudioPhoto.changedAround(studio, StudioPhoto.save(studio), styled, 0, 0, 4));

        StudioPhoto.click(studio, R.id.noneImage);
        // None drops the overlay bitmap to null rather than leaving a blank one.
        assertTrue(HairOverlay.overlayBitmap == null);
    }

    @Test
    public void eachAccessoryGoesWhereTheFacePointsSayAndMoves() throws Exception {
        MakeupStudio studio = StudioPhoto.open(PLAIN);
        StudioPhoto.click(studio, R.id.vMbAcce);
        // Each tab, and the face points its item must cover.
        int[][] kinds = {{R.id.vDcHairBand, 27, 27}, {R.id.vDcNeckle, 8, 8}, {R.id.vDcEyeglass, 39, 42}, {R.id.vDcEarrings, 2, 2}, {R.id.vDcHat, 68, 69}};
        for (int[] kind : kinds) {
            StudioPhoto.click(studio, kind[0]);
            StudioPhoto.tapItem(studio, 0);
            // A copy is taken because the layer rect is the live one that later drags and taps
            // change.
            RectF placed = new RectF(MakeupFeatureEditor.mainLayer.rect);
            // facePoints holds x at 2i and y at 2i+1, so for the eyeglass row {39, 42} the x is
            // the mean of facePoints[78] and facePoints[84].
            float[] target = {(studio.facePoints[2 * kind[1]] + studio.facePoints[2 * kind[2]]) / 2, (studio.facePoints[2 * kind[1] + 1] + studio.facePoints[2 * kind[2] + 1]) / 2};
            // facePoints[125] and [55] are the y values of points 62 and 27, so the hairband
            // target rises by their gap; with 180 and 150 it moves up 30. For the hat, 1.5·y68 −
            // 0.5·y69 is y68 plus half of y68 − y69: with 100 and 120 it gives 90.
            if (kind[1] == 27) {
                // The hairband sits on the head, as far above the nose's top as the mouth is below it.
                target[1] -= studio.facePoints[125] - studio.facePoints[55];
            } else if (kind[1] == 68) {
                // The hat sits above the head's top points.
                target[1] = 1.5f * studio.facePoints[137] - 0.5f * studio.facePoints[139];
            }
            // The target is in photo pixels and is mapped through the editor's photo matrix into
            // the space of the layer rect before the test.
            studio.editor.getPhotoMatrix().mapPoints(target);
            // A negative inset grows the rect by 6 pixels on each side as a tolerance.
            placed.inset(-6, -6);
            assertTrue(placed + " should hold " + target[0] + "," + target[1], placed.contains(target[0], target[1]));
        }
        // After the loop the hat, the last row, is the main layer.
        RectF hat = new RectF(MakeupFeatureEditor.mainLayer.rect);
        StudioPhoto.drag(studio, hat.centerX(), hat.centerY(), hat.centerX() + 30, hat.centerY());
        // The drag of 30 pixels to the right must move the left edge by 30, within one pixel.
        assertEquals(hat.left + 30, MakeupFeatureEditor.mainLayer.rect.left, 1);

        Bitmap saved = StudioPhoto.done(studio);
        // After Done, the eyeglass box and the necklace point both differ from the plain photo.
        assertTrue(StudioPhoto.changedAround(studio, saved, PLAIN, 36, 45, 0));
        assertTrue(StudioPhoto.changedAround(studio, saved, PLAIN, 8, 8, 6));
        // A magazine cover is laid over the picture.
        StudioPhoto.click(studio, R.id.vDcMagaz);
        StudioPhoto.tapItem(studio, 0);
        // The cover must change the saved result compared with the Done save.
        assertFalse(StudioPhoto.save(studio).sameAs(saved));

        // A hairband left where it was dragged is not carried to the next photo.
        StudioPhoto.click(studio, R.id.vDcHairBand);
        StudioPhoto.tapItem(studio, 0);
        RectF band = new RectF(MakeupFeatureEditor.mainLayer.rect);
        StudioPhoto.drag(studio, band.centerX(), band.centerY(), band.centerX() + 30, band.centerY());
        studio = StudioPhoto.open(PLAIN);
        StudioPhoto.click(studio, R.id.vMbAcce);
        StudioPhoto.tapItem(studio, 0);
        // band was copied before the drag, so equality means the new photo places the item from
        // its own face points, not at the dragged spot.
        assertEquals(band, MakeupFeatureEditor.mainLayer.rect);
    }
}
