package com.quatelio.artfire;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * "Start the app": launches the manifest's launcher activity under Robolectric and follows it as a phone
 * does: after each screen the clock runs on by the splash's 3 seconds, and the activity that screen started
 * is opened next. Prints the visible texts of each screen reached (and of a dialog it shows) and saves a
 * screenshot of the last one. -Dstart.activity=fully.qualified.Name opens that one screen instead.
 *
 * <pre>mvn -q test -Dtest=StartApp</pre>
 *
 * Excluded from the normal test run by surefire's excludes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class StartApp {

    /** Before the Application and the URL classes load: they read the stand-in's address. */
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String wanted = System.getProperty("start.activity", "");
        Intent intent;
        if (wanted.isEmpty()) {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            assertNotNull("no MAIN/LAUNCHER activity in the manifest", intent);
        } else {
            intent = new Intent().setClassName(context, wanted);
        }

        StringBuilder out = new StringBuilder();
        Activity shown = null;
        Dialog dialog = null;
        for (int screens = 0; intent != null && screens < 10; screens++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            shown = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            out.append("\n=== ").append(type.getName()).append(" (application ")
                    .append(context.getClass().getName()).append(") ===\n");
            print(shown.getWindow().getDecorView(), out);
            Dialog latest = ShadowDialog.getLatestDialog();
            dialog = latest != null && latest != dialog && latest.isShowing() ? latest : null;
            if (dialog != null) {
                out.append("  --- dialog ---\n");
                print(dialog.getWindow().getDecorView(), out);
            }
            if (!wanted.isEmpty()) {
                break;
            }
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            intent = shadowOf(shown).getNextStartedActivity();
        }

        if (Screen.nativeRuntimeAvailable()) {
            View root = shown.getWindow().getDecorView();
            Bitmap screen = Screen.draw(root);
            if (dialog != null) {
                View box = dialog.getWindow().getDecorView();
                Canvas canvas = new Canvas(screen);
                canvas.drawColor(0x99000000);
                canvas.translate((root.getWidth() - box.getWidth()) / 2f, (root.getHeight() - box.getHeight()) / 2f);
                box.draw(canvas);
            }
            File png = Screen.savePng(screen, "start");
            out.append("screenshot: ").append(png).append('\n');
        } else {
            out.append("screenshot: none (no Robolectric native runtime for this OS/CPU)\n");
        }
        System.out.println(out);
    }

    private static void print(View root, StringBuilder out) {
        for (String text : Screen.visibleTexts(root)) {
            out.append("  | ").append(text).append('\n');
        }
    }

    /** Lets the stand-in's replies of the screen arrive (about 2 s), as a person looking at it would. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
