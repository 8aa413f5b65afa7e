package com.quatelio.artfire;

import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.CommonApplication;
import com.quatelio.artfire.utils.FastClickUtil;

import com.zhy.http.okhttp.OkHttpUtils;
import com.bumptech.glide.Glide;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app's Application for tests (robolectric.properties application=), made anew for each test. Test classes
 * of one sandbox share static state; screens of earlier tests are never destroyed and stay subscribed to
 * EventBus, where they would answer this test's events. Each test starts with a fresh default EventBus, and
 * with no recent tap for FastClickUtil, whose wall-clock guard would drop a tap within 500 ms of an earlier test's,
 * and with ButterKnife's debouncer open, which an earlier test's last tap may have left shut. As a test ends, its
 * requests still on their way are cancelled and their callbacks awaited, and its pictures still loading are cleared: a reply
 * or a picture handed to the main looper later would lay its screen out while the next test sets up, before its
 * ActivityThread exists, and fail that test. A resumed screen's window
 * gets focus once it is laid out, as a phone gives it (ActivityController.windowFocusChanged(true) does the same).
 */
public class TestApplication extends CommonApplication {

    @Override
    public void onCreate() {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(FastClickUtil.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                View decor = activity.getWindow().getDecorView();
                decor.post(() -> {
                    if (decor.getViewRootImpl() != null && !decor.hasWindowFocus()) {
                        ((ShadowViewRootImpl) Shadow.extract(decor.getViewRootImpl())).callWindowFocusChanged(true);
                    }
                });
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    @Override
    public void onTerminate() {
        Glide.with(this).onDestroy();
        for (OkHttpClient client : new OkHttpClient[]{HttpCallback.client, OkHttpUtils.getInstance().getOkHttpClient()}) {
            client.dispatcher().cancelAll();
            long end = System.currentTimeMillis() + 5_000;
            while (client.dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
        super.onTerminate();
    }
}
