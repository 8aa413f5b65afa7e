package com.quatelio.artfire.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 联系人页的字母索引条，与 SideBar 相同。
 */
public class IMSideBar extends SideBar {

    public IMSideBar(Context context) {
        super(context);
    }

    public IMSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
