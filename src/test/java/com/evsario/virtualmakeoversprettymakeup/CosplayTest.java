/*
 * Checks the cosplay side of the studio: reaching it from home's cosplay entry, that each panel's
 * first item changes the photo near its face points, that every panel tab is highlighted on its
 * first tap, and that each effect gives a picture of its own. openFromHome writes the test picture
 * to a file and lists it as the only image in the media provider. It then clicks through the
 * albums and the album to the studio, draining pending work with StudioPhoto.idle between screens.
 */
package com.evsario.virtualmakeoversprettymakeup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnovia.easycam.photoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CosplayTest {
    /**
     * A flat skin tone, so any change the tools make stands out.
     */
    private static final int SKIN = Color.rgb(200, 170, 150);

    /**
     * Returns the next activity the screen started, taken from the shadow's queue.
     */
    private static Intent next(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    /** From home's cosplay entry through an album to the studio, as a user goes. */
    private static MakeupStudio openFromHome(Bitmap picture) throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "cosplay.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StudioPhoto.prepare();
        // The single provider row points at the file just written, so album 0 and its item 0 are
        // this picture.
        ShadowContentResolver.registerProviderInternal("media", new AlbumsTest.Images(new Object[]{photo.getAbsolutePath(), "Camera"}));
        AppMain home = Robolectric.buildActivity(AppMain.class).setup().get();
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        home.findViewById(R.id.btCosplay).performClick();
        DisplayPhotoActivity albums = Robolectric.buildActivity(DisplayPhotoActivity.class, next(home)).setup().get();
        ((RecyclerView) albums.findViewById(R.id.recycler_album)).findViewHolderForAdapterPosition(0).itemView.performClick();
        FolderImageActivity album = Robolectric.buildActivity(FolderImageActivity.class, next(albums)).setup().get();
        StudioPhoto.idle();
        ((RecyclerView) album.findViewById(R.id.recycler_album)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent toStudio = next(album);
        // The cosplay entry marks the studio intent with this CoMode extra; inside the studio it
        // shows up as coMode 2.
        assertEquals("PH_COSPLAY", toStudio.getStringExtra("CoMode"));
        MakeupStudio studio = Robolectric.buildActivity(MakeupStudio.class, toStudio).setup().get();
        StudioPhoto.idle();
        return studio;
    }

    @Test
    public void homeOpensTheCosplayStudioWhosePanelsPutItemsOnTheFace() throws Exception {
        Bitmap plain = StudioPhoto.plain(SKIN);
        MakeupStudio studio = openFromHome(plain);
        assertEquals(2, MakeupStudio.coMode);
        assertEquals("YouFace Cosplay", ((TextView) studio.findViewById(R.id.tvHeader)).getText().toString());
        StudioPhoto.click(studio, R.id.vMbeye);
        assertEquals(View.VISIBLE, studio.cosplayBar.getVisibility());

        // Each row is a panel id and the two face point numbers handed to changedAround: 36 and 45
        // for three of the panels, and 48 and 54 for the mouth panel.
        int[][] panels = {{R.id.vCsEyesMask, 36, 45}, {R.id.vCsMouLips, 48, 54}, {R.id.vCsPaint, 36, 45}, {R.id.vCsAnimal, 36, 45}};
        for (int[] panel : panels) {
            StudioPhoto.click(studio, panel[0]);
            assertTrue(studio.itemContainer.getChildCount() > 0);
            studio.itemContainer.getChildAt(0).performClick();
            StudioPhoto.idle();
            // endEditor(true) ends the tool before saving. plain is then replaced by the saved
            // picture, so each next panel is compared against a photo that already holds the
            // earlier items.
            studio.endEditor(true);
            Bitmap saved = StudioPhoto.save(studio);
            assertTrue(StudioPhoto.changedAround(studio, saved, plain, panel[1], panel[2], 0));
            plain = saved;
        }
        // A panel's item stays when another panel is used, until Done.
        for (int panel : new int[]{R.id.vCsEyesMask, R.id.vCsMouLips}) {
            // Item 1 is picked in two panels with no endEditor between them, and Done must keep
            // both.
            StudioPhoto.click(studio, panel);
            studio.itemContainer.getChildAt(1).performClick();
        }
        Bitmap done = StudioPhoto.done(studio);
        assertTrue(StudioPhoto.changedAround(studio, done, plain, 36, 45, 0));
        assertTrue(StudioPhoto.changedAround(studio, done, plain, 48, 54, 0));
    }

    @Test
    public void eachPanelTabIsHighlightedFromTheFirstTap() throws Exception {
        MakeupStudio studio = StudioPhoto.open(StudioPhoto.plain(SKIN));
        // Thirteen tabs, each checked on its very first tap.
        int[] tabs = {R.id.vEtCospEyes, R.id.vEtJewelEar, R.id.vEtJewelHBand, R.id.vEtJewelNeckle, R.id.vEtBeRetouch, R.id.vEtBeFSkin, R.id.vEtBeFCurve,
                R.id.vEtEffBlur, R.id.vEtEffOil, R.id.vEtEffDisplace, R.id.vEtBrowTexel, R.id.vEtBrowColor, R.id.vEtBrowClean};
        for (int tab : tabs) {
            StudioPhoto.click(studio, tab);
            // A highlighted tab is stored as the slider's tag. The tag is cleared after each
            // check, so a leftover value cannot make the next tab pass.
            assertSame(studio.findViewById(tab), studio.sliderBar.getTag());
            studio.sliderBar.setTag(null);
        }
    }

    @Test
    public void theEffectPanelsChangeThePhoto() throws Exception {
        // Stripes give the effects edges to act on, where a flat colour could come out the same
        // after some of them.
        Bitmap stripes = StudioPhoto.stripes(SKIN);
        MakeupStudio studio = openFromHome(stripes);
        StudioPhoto.click(studio, R.id.vMbeye);
        StudioPhoto.click(studio, R.id.vCsEffect);
        assertEquals(View.VISIBLE, studio.effectPanel.getVisibility());
        // Each effect gives a picture of its own.
        List<Bitmap> seen = new ArrayList<>(Collections.singletonList(stripes));
        for (int tab : new int[]{R.id.vEtEffBlur, R.id.vEtEffOil, R.id.vEtEffDisplace}) {
            StudioPhoto.click(studio, tab);
            StudioPhoto.slideLevel(studio, 100);
            // A copy is kept, so if the editor changes its bitmap in place, the pictures already
            // in seen stay as they were.
            Bitmap shown = studio.editor.bitmap.copy(Bitmap.Config.ARGB_8888, false);
            // Each new picture must differ from the original stripes and from every earlier
            // effect's result.
            for (Bitmap other : seen) {
                assertFalse(shown.sameAs(other));
            }
            seen.add(shown);
        }
    }
}
