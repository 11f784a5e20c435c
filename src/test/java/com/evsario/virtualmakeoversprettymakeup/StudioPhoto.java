package com.evsario.virtualmakeoversprettymakeup;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnovia.easycam.photoeditor.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSeekBar;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;

/** A photo opened in the studio as the album screen opens it, and what a user does there. */
final class StudioPhoto {
    static final int WIDTH = 300;
    static final int HEIGHT = 400;

    private StudioPhoto() {
    }

    /** Tasks run at once, and one storage folder serves every test, as a device has one. */
    static void prepare() {
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        // This keeps the FileProvider's roots from test to test.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("external").toAbsolutePath());
        AppMain.saveDir = Environment.getExternalStorageDirectory() + "/Beauty Cam/";
    }

    /** Writes the picture and opens it in the studio. */
    static MakeupStudio open(Bitmap picture) throws Exception {
        prepare();
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MakeupStudio.class).putExtra("PhotoFile", photo.getAbsolutePath());
        MakeupStudio studio = Robolectric.buildActivity(MakeupStudio.class, intent).setup().get();
        idle();
        return studio;
    }

    static Bitmap plain(int color) {
        Bitmap picture = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        return picture;
    }

    /** The colour with a dark stripe every fourth column: skin with fine detail. */
    static Bitmap stripes(int color) {
        Bitmap picture = plain(color);
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x += 4) {
                picture.setPixel(x, y, Color.rgb(60, 40, 30));
            }
        }
        return picture;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(MakeupStudio studio, int id) {
        studio.findViewById(id).performClick();
        idle();
    }

    /** Taps the item at the position of the studio's item list. */
    static void tapItem(MakeupStudio studio, int position) {
        RecyclerView list = studio.findViewById(R.id.recyclerview1);
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 200);
        list.scrollToPosition(position);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Drags the level slider of the tool to the level and lets go. */
    static void slideLevel(MakeupStudio studio, int level) {
        SeekBar slider = studio.levelBar;
        slider.setProgress(level);
        ((ShadowSeekBar) org.robolectric.shadow.api.Shadow.extract(slider)).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        idle();
    }

    /** Saves through the save button and reads the PNG back. */
    static Bitmap save(MakeupStudio studio) {
        click(studio, R.id.btSave);
        return BitmapFactory.decodeFile(MakeupStudio.lastSavedPath);
    }

    /** Ends the edit through the Done button, which saves, and reads the PNG back. */
    static Bitmap done(MakeupStudio studio) {
        click(studio, R.id.btEtDone);
        return BitmapFactory.decodeFile(MakeupStudio.lastSavedPath);
    }

    /** True when a pixel of the box around face points first..last (and margin pixels more) differs between the two. */
    static boolean changedAround(MakeupStudio studio, Bitmap saved, Bitmap before, int first, int last, int margin) {
        float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = 0, bottom = 0;
        for (int i = first; i <= last; i++) {
            left = Math.min(left, studio.facePoints[2 * i]);
            right = Math.max(right, studio.facePoints[2 * i]);
            top = Math.min(top, studio.facePoints[2 * i + 1]);
            bottom = Math.max(bottom, studio.facePoints[2 * i + 1]);
        }
        for (int y = Math.max(0, (int) top - margin); y <= Math.min(HEIGHT - 1, (int) bottom + margin); y++) {
            for (int x = Math.max(0, (int) left - margin); x <= Math.min(WIDTH - 1, (int) right + margin); x++) {
                if (saved.getPixel(x, y) != before.getPixel(x, y)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Drags a finger over the photo, from and to points in the editor view's coordinates. */
    static void drag(MakeupStudio studio, float fromX, float fromY, float toX, float toY) {
        int[] at = new int[2];
        studio.editor.getLocationInWindow(at);
        long now = android.os.SystemClock.uptimeMillis();
        studio.onTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, fromX + at[0], fromY + at[1], 0));
        studio.onTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_MOVE, toX + at[0], toY + at[1], 0));
        studio.onTouchEvent(android.view.MotionEvent.obtain(now, now + 100, android.view.MotionEvent.ACTION_UP, toX + at[0], toY + at[1], 0));
        idle();
    }

    /** The face point of the index in photo pixels. */
    static int[] point(MakeupStudio studio, int index) {
        return new int[]{Math.round(studio.facePoints[2 * index]), Math.round(studio.facePoints[2 * index + 1])};
    }
}
