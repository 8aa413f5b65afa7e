package com.quatelio.artfire.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import com.google.gson.JsonObject;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.activity.HomeActivity2;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.SpUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class HomePageMainChildFragmentTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** A forced update whose downloaded APK is not signed like the installed app is thrown away, not installed. */
    @Test
    public void aDownloadedUpdateOfAnotherSignatureIsNotInstalled() throws Exception {
        JsonObject version = TestServer.store().one("version");
        String newer = String.valueOf(DisplayUtils.getVersionCode() + 1);
        version.addProperty("version", newer);
        version.addProperty("mustupdate", 0);
        File apk = new File(Environment.getExternalStorageDirectory() + "/studiodownload", "studio" + newer + ".apk");
        apk.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write("not an apk".getBytes("UTF-8"));
        }
        SpUtils.put(RuntimeEnvironment.getApplication(), AppConfig.isDownloadedKey, true);
        try {
            HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();

            TestServer.await(() -> !apk.exists());
            assertEquals(false, SpUtils.get(home, AppConfig.isDownloadedKey, true));
            for (Intent started; (started = shadowOf(home).getNextStartedActivity()) != null; ) {
                assertNotEquals(Intent.ACTION_VIEW, started.getAction());
            }
            assertFalse(home.isFinishing());
        } finally {
            version.addProperty("version", String.valueOf(DisplayUtils.getVersionCode()));
            version.addProperty("mustupdate", 1);
        }
    }
}
