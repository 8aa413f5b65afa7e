/*
 * Builds small single-line TextView tags with fixed colors, text sizes, padding and drawable
 * backgrounds, plus matching MarginLayoutParams for placing them in a parent. Each create method
 * makes a new view and also stores it in the shared static tagView, and the three setter methods
 * restyle that stored view. So the setters must follow a create call and affect only the most
 * recently created tag, whichever caller made it. The layout param methods do not touch tagView
 * and return a new object on each call.
 */
package com.quatelio.artfire.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatelio.artfire.R;

/**
 * 这是一个关于标签的工厂
 */
public class TagViewFactory {

    /**
     * Holds the last tag returned by any create method; it is null until the first create call, so
     * a setter called before one throws a NullPointerException.
     */
    private static TextView tagView;

    public static TextView createSmallTag(Context context, String title) {

        tagView = new TextView(context);
        // Padding is horizontal only, 3 dp each side; height is left to the layout params, such as
        // the 12 dp of smallTagLayoutParams.
        tagView.setPadding(DisplayUtils.dp2px(context, 3f), 0, DisplayUtils.dp2px(context, 3f), 0);
        tagView.setTextColor(Color.parseColor("#ccab86"));
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
        tagView.setText(title);
        // Centers text vertically only, unlike the full CENTER used by the other create methods.
        tagView.setGravity(Gravity.CENTER_VERTICAL);
        tagView.setLines(1);
        tagView.setBackgroundResource(R.drawable.eec04c_tag);
        return tagView;
    }

    /**
     * Same padding as createSmallTag but with 10 sp text, centered both ways, on a rounded
     * background.
     */
    public static TextView createTag(Context context, String title) {

        tagView = new TextView(context);
        tagView.setTextColor(Color.parseColor("#ccab86"));
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tagView.setText(title);
        tagView.setPadding(DisplayUtils.dp2px(context, 3f), 0, DisplayUtils.dp2px(context, 3f), 0);
        tagView.setGravity(Gravity.CENTER);
        tagView.setLines(1);
        tagView.setBackgroundResource(R.drawable.bg_tag_round);
        return tagView;
    }


    /**
     * Orange variant of createTag: same size, padding and gravity, with a different text color and
     * background.
     */
    public static TextView createOrangeTag(Context context, String title) {

        tagView = new TextView(context);
        tagView.setTextColor(Color.parseColor("#f04a1c"));
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tagView.setText(title);
        tagView.setPadding(DisplayUtils.dp2px(context, 3f), 0, DisplayUtils.dp2px(context, 3f), 0);
        tagView.setGravity(Gravity.CENTER);
        tagView.setLines(1);
        tagView.setBackgroundResource(R.drawable.color_f04alc_tag_round);
        return tagView;
    }

    /**
     * Larger 12 sp label with an icon drawn left of the text; its padding is uneven, 7 dp left and
     * 8 dp right.
     */
    public static TextView createRedLabel(Context context, String title) {
        tagView = new TextView(context);
        tagView.setTextColor(Color.parseColor("#f56123"));
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tagView.setText(title);
        tagView.setPadding(DisplayUtils.dp2px(context, 7f), 0, DisplayUtils.dp2px(context, 8f), 0);
        tagView.setGravity(Gravity.CENTER);
        tagView.setLines(1);
        tagView.setBackgroundResource(R.drawable.f56123_round_bg_20dp_transparent10);
        // mutate() gives this view its own drawable state, so the alpha of 30 out of 255, about 12
        // percent opacity, does not change other views using the same background resource.
        tagView.getBackground().mutate().setAlpha(30);
        Drawable drawable = context.getResources().getDrawable(R.mipmap.red_label);
        // setCompoundDrawables draws at the bounds already set on the drawable, so without these
        // minimum-size bounds the icon would have empty bounds and not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // 图标显示在文字左侧
        tagView.setCompoundDrawables(drawable, null, null, null);
        return tagView;
    }

    /**
     * Same layout and background as createTag, with 12 sp near-white text.
     */
    public static TextView createLightTag(Context context, String title) {

        tagView = new TextView(context);
        tagView.setTextColor(Color.parseColor("#f4f4f4"));
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tagView.setText(title);
        tagView.setPadding(DisplayUtils.dp2px(context, 3f), 0, DisplayUtils.dp2px(context, 3f), 0);
        tagView.setGravity(Gravity.CENTER);
        tagView.setLines(1);
        tagView.setBackgroundResource(R.drawable.bg_tag_round);
        return tagView;
    }

    /**
     * 指定tag的字体颜色
     */
    public static void setTagTextColor(String colorString) {
        // Restyles only the stored tagView; Color.parseColor throws IllegalArgumentException for a
        // string it cannot parse.
        tagView.setTextColor(Color.parseColor(colorString));
    }

    /**
     * 指定tag的字体大小
     */
    public static void setTagTextSize(int size) {
        // The size is applied in sp, like the fixed sizes in the create methods.
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }


    /**
     * 指定tag的背景
     */
    public static void setTagBackground(int resourceID) {
        tagView.setBackgroundResource(resourceID);
    }

    /**
     * Fixed 12 dp height with 2 dp side margins; the width wraps the text.
     */
    public static ViewGroup.MarginLayoutParams smallTagLayoutParams(Context context) {
        int height = DisplayUtils.dp2px(context, 12f);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        layoutParams.setMargins(DisplayUtils.dp2px(context, 2f), 0, DisplayUtils.dp2px(context, 2f), 0);
        return layoutParams;
    }

    /**
     * Fixed 17 dp height, 5 dp side margins and a 7 dp top margin.
     */
    public static ViewGroup.MarginLayoutParams tagLayoutParams(Context context) {
        int height = DisplayUtils.dp2px(context, 17f);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        layoutParams.setMargins(DisplayUtils.dp2px(context, 5f), DisplayUtils.dp2px(context, 7f), DisplayUtils.dp2px(context, 5f), 0);
        return layoutParams;
    }

    public static ViewGroup.MarginLayoutParams labelLayoutParams(Context context) {
        int height = DisplayUtils.dp2px(context , 15f);
        // Width 41 dp and height 15 dp are both fixed, so longer text does not widen the label.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(DisplayUtils.dp2px(context ,  41f), height);
        layoutParams.setMargins(0, DisplayUtils.dp2px(context, 5f),  DisplayUtils.dp2px(context, 7f), 0);
        return layoutParams;
    }

    /**
     * Wraps content in both directions, with the same margins as labelLayoutParams: 5 dp top and 7
     * dp right.
     */
    public static ViewGroup.MarginLayoutParams defaultLayoutParams(Context context) {
        int height = DisplayUtils.dp2px(context, 15f);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, DisplayUtils.dp2px(context, 5f),  DisplayUtils.dp2px(context, 7f), 0);
        return layoutParams;
    }


}
