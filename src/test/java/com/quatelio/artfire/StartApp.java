package com.quatelio.artfire;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Start the app": launches the manifest's launcher activity (or -Dstart.activity=fully.qualified.Name)
 * under Robolectric, prints the screen's visible texts and saves a screenshot.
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
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);

        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        View root = controller.get().getWindow().getDecorView();

        StringBuilder out = new StringBuilder();
        out.append("\n=== ").append(type.getName()).append(" (application ")
                .append(context.getClass().getName()).append(") ===\n");
        for (String text : Screen.visibleTexts(root)) {
            out.append("  | ").append(text).append('\n');
        }
        if (Screen.nativeRuntimeAvailable()) {
            File png = Screen.savePng(Screen.draw(root), "start");
            out.append("screenshot: ").append(png).append('\n');
        } else {
            out.append("screenshot: none (no Robolectric native runtime for this OS/CPU)\n");
        }
        System.out.println(out);
    }
}
