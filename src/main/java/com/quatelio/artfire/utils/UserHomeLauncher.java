/*
 * Opens UserHomeActivity for the given user, passing the id as the string extra "umiid" on the
 * started intent.
 */
package com.quatelio.artfire.utils;

import android.content.Context;
import android.content.Intent;

import com.quatelio.artfire.personalCenter.activity.UserHomeActivity;

public class UserHomeLauncher {

    public static void startUserHome(Context context, String umiid) {
        Intent intent = new Intent(context, UserHomeActivity.class);
        intent.putExtra("umiid", umiid);
        context.startActivity(intent);
    }
}
