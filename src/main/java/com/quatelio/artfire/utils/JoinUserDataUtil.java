/*
 * Opens UserHomeActivity for a user, passing the given id as the "umiid" extra and launching
 * through VdsAgent.startActivity.
 */
package com.quatelio.artfire.utils;

import android.content.Context;
import android.content.Intent;

import com.growingio.android.sdk.agent.VdsAgent;
import com.quatelio.artfire.personalCenter.activity.UserHomeActivity;

public class JoinUserDataUtil {

    public static void startUserDataActivity(Context mContext, String id) {
        Intent intent = new Intent(mContext, UserHomeActivity.class);
        intent.putExtra("umiid", id);
        if (mContext instanceof Context) {
            VdsAgent.startActivity(mContext, intent);
        } else {
            mContext.startActivity(intent);
        }
    }
}
