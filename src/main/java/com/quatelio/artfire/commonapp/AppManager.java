/*
 * Static registry of added Applications in insertion order; HookApplication.onCreate calls
 * onCreate on each.
 */
package com.quatelio.artfire.commonapp;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * 宿主转发生命周期的 Application 列表
 */
public class AppManager {

    static List<Application> applications = new ArrayList<>();

    public static void add(Application application) {
        applications.add(application);
    }
}
