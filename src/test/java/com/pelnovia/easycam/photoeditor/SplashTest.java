package com.pelnovia.easycam.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.evsario.virtualmakeoversprettymakeup.AppMain;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.FirebaseDatabase;
import com.pelnovia.easycam.photoeditor.Splash.Splash_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Test
    public void opensHomeAfterTwoSecondsAndIgnoresBack() {
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        splash.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(AppMain.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void staysWhenAlreadyLeaving() {
        ActivityController<Splash_Activity> controller = Robolectric.buildActivity(Splash_Activity.class);
        controller.get().finish();
        controller.setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void userNodeFillsTheAdSettingsTheNextSplashReads() {
        Robolectric.buildActivity(Splash_Activity.class).setup();
        Map<String, Object> user = new HashMap<>();
        user.put("playGames", "https://games.example/");
        user.put("adGap", 3L);
        FirebaseApp app = FirebaseApp.getInstance();
        FirebaseDatabase.getInstance(app, app.getOptions().getDatabaseUrl()).getReference().child("user").setValue(user);

        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("admodel", Context.MODE_PRIVATE);
        assertEquals(3, prefs.getInt("adGap", 1));
        Robolectric.buildActivity(Splash_Activity.class).setup();
        assertEquals("https://games.example/", Splash_Activity.adConfig.getPlayGames());
    }
}
