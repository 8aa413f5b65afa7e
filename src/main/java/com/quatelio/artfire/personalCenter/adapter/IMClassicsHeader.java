/*
 * Builds a refresh header entirely in code: a LinearLayout that centers one TextView showing the
 * load-earlier string, with its background taken from the first color given to setPrimaryColors.
 */
package com.quatelio.artfire.personalCenter.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * 聊天页下拉加载更早消息的刷新头
 */
public class IMClassicsHeader extends LinearLayout implements RefreshHeader {

    /**
     * Passes null attributes, so both constructors build the same single text child.
     */
    public IMClassicsHeader(Context context) {
        this(context, null);
    }

    public IMClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        TextView text = new TextView(context);
        text.setText(R.string.text_im_load_earlier);
        addView(text);
    }

    @Override
    public void setPrimaryColors(int... colors) {
        // An empty array leaves the background as it was, and every color after the first is
        // ignored.
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
    }
}
