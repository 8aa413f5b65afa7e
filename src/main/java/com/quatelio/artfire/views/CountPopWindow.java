package com.quatelio.artfire.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 账单页的筛选弹窗：选 0（有金额变动的记录）或 1（全部），回调 selectItem(type) 后关闭
 */
public class CountPopWindow extends PopupWindow {

    public interface OnSelectItemListener {
        void selectItem(int type);
    }

    private static final String[] ITEMS = {"收支记录", "全部记录"};

    private OnSelectItemListener onSelectItemListener;

    public CountPopWindow(Context context) {
        super(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < ITEMS.length; i++) {
            final int type = i;
            TextView item = new TextView(context);
            item.setText(ITEMS[i]);
            item.setPadding(pad * 2, pad, pad * 2, pad);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSelectItemListener != null) {
                        onSelectItemListener.selectItem(type);
                    }
                    dismiss();
                }
            });
            root.addView(item);
        }
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setOnSelectItemListener(OnSelectItemListener listener) {
        this.onSelectItemListener = listener;
    }

    /**
     * 在 anchor 下方显示，已显示时关闭
     */
    public void showPopupWindow(View anchor) {
        if (isShowing()) {
            dismiss();
        } else {
            showAsDropDown(anchor);
        }
    }
}
