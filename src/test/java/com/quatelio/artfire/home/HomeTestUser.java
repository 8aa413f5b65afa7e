package com.quatelio.artfire.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;

/** The seeded user 1, signed in as a phone login leaves it (AppConfig.userUmiid/userUtoken/userO1), and what screens show. */
public final class HomeTestUser {
    private HomeTestUser() {
    }

    public static JsonObject signIn() {
        JsonObject user = TestServer.store().signIn(TestServer.store().byId("users", "umiid", "1"));
        AppConfig.userUmiid = "1";
        AppConfig.userUtoken = user.get("utoken").getAsString();
        AppConfig.userO1 = user.toString();
        return user;
    }

    /** The texts of the shown TextViews under view, in tree order, joined by "|". */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
