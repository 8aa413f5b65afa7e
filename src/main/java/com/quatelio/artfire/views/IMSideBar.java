package com.quatelio.artfire.views;

import android.content.Context;
import android.graphics.Color;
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

    public void setWhiteBg() {
        setBackgroundColor(Color.WHITE);
    }

    /** Shows these letters (the section titles of the contact list) instead of A-Z. */
    public void setB(String[] b) {
        letters = b;
        invalidate();
    }
}
