/*
 * Robolectric checks of the home screen AppMain and of AlarmReceiver. Starting AppMain writes the
 * face cascade and gives its folder to NativeFunc. The creations button asks for a media
 * permission, and once it is granted it opens MyCreationActivity. The alarm posts a notification
 * whose tap opens AppMain. Before each test, AsyncTask work is made to run inline, so a test can
 * finish it by idling the main looper.
 */
package com.pelnovia.easycam.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.evsario.virtualmakeoversprettymakeup.AppMain;
import com.pelnovia.easycam.photoeditor.activity.MyCreationActivity;
import com.yubitu.android.YouFace.NativeFunc;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

import app.lipstick.AlarmReceiver;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void runTasksInline() {
        // Background work then runs on the calling thread, leaving only its main-thread callbacks
        // queued on the looper.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
    }

    @Test
    public void copiesTheFaceCascadeAndSetsTheCacheFolder() {
        File cascade = new File("storage/emulated/0/Android/data/" + app.getPackageName(), "frontalface.xml");
        // Removing any copy first means a non-empty file afterwards was written by this launch.
        cascade.delete();
        Robolectric.buildActivity(AppMain.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cascade.length() > 0);
        assertEquals(cascade.getParent(), NativeFunc.cacheFolder);
    }

    @Test
    public void creationsButtonAsksForStorageThenOpensMyCreations() {
        AppMain home = Robolectric.buildActivity(AppMain.class).setup().get();
        home.findViewById(R.id.btCreations).performClick();
        // With no permission granted yet, the first click requests one instead of starting an
        // activity.
        assertNotNull(shadowOf(home).getLastRequestedPermission());
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        home.findViewById(R.id.btCreations).performClick();
        assertEquals(MyCreationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void alarmPostsANotificationThatOpensHome() {
        new AlarmReceiver().onReceive(app, new Intent().putExtra("alarm_message", "Try a new look"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // getNotification(0) looks up the notification posted under id 0, which the test expects
        // the receiver to use.
        Notification posted = shadowOf(manager).getNotification(0);
        assertEquals("Try a new look", posted.extras.getString(Notification.EXTRA_TEXT));
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(AppMain.class.getName(), tap.getComponent().getClassName());
    }
}
