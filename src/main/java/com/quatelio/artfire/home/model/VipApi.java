/*
 * Declares the membership requests: an info load taking a parameter map and a purchase taking a
 * request string, both replying under tag.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

import java.util.Map;

public interface VipApi {

    /**
     * 获取会员信息
     */
    void loadVipInfo(Activity activity, String tag, Map<String,String> params, Boolean flag1, Boolean flag2, Boolean flag3, Object o);

    /**
     * vip购买
     */
    void payVip(Activity activity, String tag, String s, Boolean flag1, Boolean flag2, Boolean flag3, Object o);
}
