/*
 * Builds small tag TextViews and their layout params. getTv and getV5Tv each remember the view
 * they created last through a static weak reference. setTextColor, setTextSize and
 * setBackgroundResource change that last view, and do nothing once it has been garbage collected.
 */
package com.quatelio.artfire.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatelio.artfire.R;

import java.lang.ref.WeakReference;

public class TaglayoutUtil {

    /**
     * Weak, so the remembered tag does not keep its Context alive. It is null until getTv or
     * getV5Tv has run, and the setters throw NullPointerException if called before that.
     */
    private static WeakReference<TextView> tv;

    /**
     * Grey 8sp single-line tag on bg_tag. Restyle it through the setters before the next get call,
     * because that call replaces their target.
     */
    public static TextView getTv(Context context, String name) {
        TextView tv = new TextView(context);
        tv.setPadding(DisplayUtils.dp2px(context, 3), 0, DisplayUtils.dp2px(context, 3), 0);
        tv.setTextColor(Color.parseColor("#999999"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
        tv.setText(name);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setLines(1);
        tv.setBackgroundResource(R.drawable.bg_tag);
        TaglayoutUtil.tv = new WeakReference<>(tv);
        return tv;
    }
    /**
     * Variant with larger gold text on bg_tag_round, remembered the same way as getTv's tag.
     */
    public static TextView getV5Tv(Context context, String name) {
        TextView tv = new TextView(context);
        tv.setTextColor(Color.parseColor("#eec04c"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tv.setText(name);
        tv.setPadding(DisplayUtils.dp2px(context, 3), 0, DisplayUtils.dp2px(context, 3), 0);
        tv.setGravity(17);
        tv.setLines(1);
        tv.setBackgroundResource(R.drawable.bg_tag_round);
        TaglayoutUtil.tv = new WeakReference<>(tv);
        return tv;
    }

    /**
     * color must be a string Color.parseColor accepts, such as "#333333"; other strings throw
     * IllegalArgumentException.
     */
    public static void setTextColor(String color) {
        TextView view = tv.get();
        if (view != null) view.setTextColor(Color.parseColor(color));
    }

    public static void setTextSize(int size) {
        TextView view = tv.get();
        if (view != null) view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public static void setBackgroundResource(int resId) {
        TextView view = tv.get();
        if (view != null) view.setBackgroundResource(resId);
    }

    /**
     * All three variants convert dp to pixels with the given context, so the sizes depend on that
     * context's display density.
     */
    public static ViewGroup.MarginLayoutParams getLayoutParams(Context context) {
        int tagHeight = DisplayUtils.dp2px(context, 12);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, tagHeight);
        lp.setMargins(DisplayUtils.dp2px(context, 2), 0, DisplayUtils.dp2px(context, 2), 0);
        return lp;
    }

    public static ViewGroup.MarginLayoutParams getLayoutParams2(Context context) {
        int tagHeight = DisplayUtils.dp2px(context, 17);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, tagHeight);
        lp.setMargins(DisplayUtils.dp2px(context, 5), DisplayUtils.dp2px(context, 7), DisplayUtils.dp2px(context, 5), 0);
        return lp;
    }

    /**
     * Unlike the other two, this one also fixes the width at 41dp, so wider text does not widen
     * the tag.
     */
    public static ViewGroup.MarginLayoutParams getLayoutParamsV5(Context context) {
        int tagHeight = DisplayUtils.dp2px(context, 15);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(DisplayUtils.dp2px(context, 41), tagHeight);
        lp.setMargins(0, DisplayUtils.dp2px(context, 5), DisplayUtils.dp2px(context, 7), 0);
        return lp;
    }
}
