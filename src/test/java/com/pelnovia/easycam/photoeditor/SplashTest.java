/*
 * Robolectric checks of Splash_Activity. It must open AppMain after a two-second delay and finish,
 * and a back press meanwhile must start nothing. A user node in the local database file must set
 * the ad settings stored in preferences and read by a later splash.
 */
package com.pelnovia.easycam.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.evsario.virtualmakeoversprettymakeup.AppMain;
import com.pelnovia.easycam.photoeditor.Splash.Splash_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Test
    public void opensHomeAfterTwoSecondsAndIgnoresBack() {
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        splash.onBackPressed();
        // 1900 ms is just short of the delay, so nothing may have started yet; the next 100 ms
        // reach exactly two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(AppMain.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void userNodeFillsTheAdSettingsTheNextSplashReads() throws Exception {
        // This is the database's local file, which the app's firebase_database_url names.
        Files.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "firebase_database.json").toPath(),
                "{\"user\": {\"playGames\": \"https://games.example/\", \"adGap\": 3}}".getBytes(StandardCharsets.UTF_8));
        // The file must exist before the first launch, since the database reads it only when it is
        // first asked for.
        Robolectric.buildActivity(Splash_Activity.class).setup();

        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("admodel", Context.MODE_PRIVATE);
        // The default of 1 differs from the file's 3, so passing proves the splash stored the
        // value.
        assertEquals(3, prefs.getInt("adGap", 1));
        Robolectric.buildActivity(Splash_Activity.class).setup();
        assertEquals("https://games.example/", Splash_Activity.adConfig.getPlayGames());
    }
}
