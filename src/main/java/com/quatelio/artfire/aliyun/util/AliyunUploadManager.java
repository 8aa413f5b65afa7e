package com.quatelio.artfire.aliyun.util;

import android.app.Activity;

import com.quatelio.artfire.recordCourse.bean.PickVideoBean;

public class AliyunUploadManager {

    /**
     * Only the Activity from the first call is kept; later calls get the same instance whatever
     * context they pass.
     */
    public static synchronized AliyunUploadManager getInstance(Activity context){
        if (aliyunUploadManager == null) {
            aliyunUploadManager = new AliyunUploadManager(context);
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
