/*
 * Dropdown popup with two choices that closes itself and reports the choice as a type number. Both
 * choice views share this class as their click handler, and onClick maps the clicked view's id to
 * 0 or 1 before calling the listener.
 */
package com.quatelio.artfire.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.quatelio.artfire.R;

/**
 * 收益统计的筛选弹窗: type 0 只看有收益的日子, type 1 全部.
 */
public class CountPopWindow extends PopupWindow implements View.OnClickListener {

    public interface OnSelectItemListener {
        void selectItem(int type);
    }

    private OnSelectItemListener listener;

    public CountPopWindow(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.count_pop_window, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable together with outside touchable lets a tap outside the popup
        // dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        getContentView().findViewById(R.id.tv_count_pop_income).setOnClickListener(this);
        getContentView().findViewById(R.id.tv_count_pop_all).setOnClickListener(this);
    }

    public void setOnSelectItemListener(OnSelectItemListener listener) {
        this.listener = listener;
    }

    public void showPopupWindow(View anchor) {
        showAsDropDown(anchor);
    }

    @Override
    public void onClick(View v) {
        // The popup is dismissed before the listener runs; only the income choice gives 0, and the
        // other registered view, the all choice, gives 1.
        dismiss();
        if (listener != null)
            listener.selectItem(v.getId() == R.id.tv_count_pop_income ? 0 : 1);
    }
}
