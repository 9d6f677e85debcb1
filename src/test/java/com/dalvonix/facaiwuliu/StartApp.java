/*
 * Starts the app inside Robolectric against BackendTest's backend. start() resolves and fully
 * starts the launcher activity, then pumps the main looper until posted work settles. It then
 * walks the decor view for text and draws that same view into a PNG.
 */
package com.dalvonix.facaiwuliu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command (mvn -q test -Dtest=StartApp), not a test: starts the backend replacement,
 * launches the manifest's launcher activity, prints the texts of its first screen and saves
 * target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends BackendTest {

    @Test
    public void start() throws Exception {
        // This is null when the manifest has no launcher activity; getComponent below then throws
        // and the run stops here.
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views are laid out before anything is measured or drawn.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // This is fifty rounds of about 20 ms, roughly one second. idle runs only what is queued
        // right now, and the sleep lets other threads post their results before the next round.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        System.out.println("launcher: " + launcher.getName() + " (backend " + backend.baseUrl() + ")");
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // The qualifiers give a 360×640 dp screen at xhdpi (2 px per dp), so a full-screen decor
        // view is 720×1280 px. NATIVE graphics mode is what makes draw fill the bitmap with real
        // pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/start.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // This returns before recursing, so a hidden or fully clipped group also suppresses its
        // whole subtree. The walk is depth-first, parent before children, in child order.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
