package com.quatelio.artfire.personalCenter.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EditUserDataActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void theCityPickerSavesProvinceAndCity() {
        JsonObject me = TestServer.store().signIn(TestServer.store().newUser("13900000909"));
        AppConfig.draftTitle = me.get("umiid").getAsString();
        AppConfig.draftContent = me.get("utoken").getAsString();
        EditUserDataActivity screen = Robolectric.buildActivity(EditUserDataActivity.class).setup().get();
        TextView name = screen.findViewById(R.id.tv_name);
        TestServer.await(() -> name.getText().toString().equals("用户0909"));

        Screen.tap(screen.findViewById(R.id.rl_edit_city));
        Dialog picker = ShadowDialog.getLatestDialog();
        pick(picker, "北京");
        pick(picker, "海淀区");
        TestServer.await(() -> me.has("umcity") && !me.get("umcity").getAsString().isEmpty());
        assertEquals("北京海淀区", me.get("umcity").getAsString());
    }

    private static void pick(Dialog picker, String name) {
        ListView list = list(picker.getWindow().getDecorView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(name + " is not offered");
    }

    private static ListView list(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
