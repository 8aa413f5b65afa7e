package com.quatelio.artfire.aliyun.util;

import android.app.Activity;

import com.quatelio.artfire.recordCourse.bean.PickVideoBean;

public class AliyunUploadManager {

    /**
     * Later calls get the same instance; the Activity from the latest call replaces the kept one.
     */
    public static synchronized AliyunUploadManager getInstance(Activity context){
        if (aliyunUploadManager == null) {
            aliyunUploadManager = new AliyunUploadManager(context);
        } else {
            aliyunUploadManager.context = context;
        }
        return aliyunUploadManager;
    }

    public AliyunUploadManager(Activity context){
        this.context = context;
    }

    private static AliyunUploadManager aliyunUploadManager = null;
    private PickVideoBean currentBean;
    private Activity context;


    public void addTask(PickVideoBean videoBean) {

    }
}
