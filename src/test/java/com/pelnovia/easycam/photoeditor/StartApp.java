/*
 * Launches whichever activity the package's launcher intent resolves to and follows the activity
 * it starts within two seconds. It then saves a PNG of the window that ends on screen and checks
 * that it is AppMain, printing each activity class it reaches.
 */
package com.pelnovia.easycam.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * The start: launches the app as Android does, from its MAIN/LAUNCHER intent, lets the splash pass,
 * prints the activity on screen and writes a PNG of its window to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        // The first match is taken, and an explicit component makes the intent look as the
        // launcher sends it; an app with no launcher activity fails here on an empty list.
        launcher.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        Activity screen = Robolectric.buildActivity(Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class), launcher).setup().get();
        System.out.println("started: " + screen.getClass().getName());
        // Two seconds of looper time let delayed tasks such as a splash timer run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Robolectric starts no activity by itself: a started activity is only recorded, so the
        // next one is built by hand from its intent.
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next != null) {
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("on screen: " + screen.getClass().getName());
        View window = screen.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero size, which an unmeasured window can report, so each
        // side is at least 1 pixel.
        Bitmap picture = Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        File png = new File("start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("window: " + png.getAbsolutePath());
        assertEquals("com.evsario.virtualmakeoversprettymakeup.AppMain", screen.getClass().getName());
    }
}
