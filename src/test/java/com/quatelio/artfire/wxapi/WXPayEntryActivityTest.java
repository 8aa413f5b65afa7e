/*
 * Tests WXPayEntryActivity with pay results built as WeChat sends them. payResult() writes a
 * PayResp into a bundle, sends it through the SDK's MMessageActV2 to the app's pay entry class,
 * and builds the activity from the intent the shadow application captured. The test collects the
 * titles of RecordItem events on EventBus, so each test can check which event the screen posted,
 * if any, and that the screen closed.
 */
package com.quatelio.artfire.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quatelio.artfire.recordCourse.event.RecordItem;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    /**
     * The titles of the RecordItem events posted while the test is registered.
     */
    private final List<String> posted = new ArrayList<>();

    @Subscribe
    public void onRecordItem(RecordItem item) {
        posted.add(item.getTitle());
    }

    @Before
    public void listen() {
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
    }

    /** Sends the pay result the way WeChat does: a signed message to the app's .wxapi.WXPayEntryActivity. */
    private Activity payResult(int errCode, String extData) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.extData = extData;
        Bundle bundle = new Bundle();
        // toBundle stores errCode and extData under the SDK's keys, which the activity reads back
        // from the intent.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // Robolectric does not launch the activity; it only records the intent that send()
        // started.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(WXPayEntryActivity.class, sent).setup().get();
    }

    @Test
    public void paidVipPostsVipAndCloses() {
        Activity screen = payResult(0, "vip");

        assertEquals(Collections.singletonList("vip"), posted);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void cancelPostsShopCancelOnlyForTheShop() {
        Activity shop = payResult(-2, "shop");
        // -2 is WeChat's user-cancel code; a cancel of "course" must post nothing.
        payResult(-2, "course");

        // Exactly one event: the cancel for "shop".
        assertEquals(Collections.singletonList("shopCancel"), posted);
        assertTrue(shop.isFinishing());
    }
}
