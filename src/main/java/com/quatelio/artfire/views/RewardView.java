/*
 * Bottom popup for tipping a teacher, built in code: the teacher's icon, a line with the name, and
 * a row of six amount buttons. Tapping an amount passes the bare amount string, such as "10"
 * without the unit, to the registered listener. The popup stays open until close is called. show
 * anchors it to the bottom of the parent's window.
 */
package com.quatelio.artfire.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quatelio.artfire.utils.ImageLoader2;

/**
 * 给老师打赏的底部弹窗：老师头像、名字和几个金额，点一个金额回调 OnRewardItemClick(金额)
 */
public class RewardView {

    /** 可选的打赏金额（元） */
    private static final String[] PRICES = {"2", "5", "10", "20", "50", "100"};

    public interface OnRewardItemClickListener {
        void OnRewardItemClick(String rewardPrice);
    }

    private final View parent;
    private final PopupWindow popupWindow;
    private OnRewardItemClickListener onRewardItemClickListener;

    public RewardView(Context context, View parent, String teacherName, String teacherUmid, String teacherIcon) {
        this.parent = parent;
        float density = context.getResources().getDisplayMetrics().density;
        // 15 dp in pixels, used for the outer padding; half of it spaces the text.
        int pad = (int) (15 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);

        ImageView icon = new ImageView(context);
        root.addView(icon, new LinearLayout.LayoutParams((int) (50 * density), (int) (50 * density)));
        // ImageLoader2 loads the teacher icon into this view.
        ImageLoader2.loadUrl(teacherIcon, icon);

        TextView name = new TextView(context);
        name.setText("打赏给 " + teacherName);
        name.setPadding(0, pad / 2, 0, pad);
        root.addView(name);

        LinearLayout prices = new LinearLayout(context);
        prices.setOrientation(LinearLayout.HORIZONTAL);
        // final lets each click handler keep its own amount.
        for (final String price : PRICES) {
            TextView item = new TextView(context);
            item.setText(price + "元");
            item.setGravity(Gravity.CENTER);
            item.setTextColor(0xffff6a3d);
            item.setPadding(0, pad / 2, 0, pad / 2);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps made before a listener is set do nothing.
                    if (onRewardItemClickListener != null) {
                        onRewardItemClickListener.OnRewardItemClick(price);
                    }
                }
            });
            // Width 0 with weight 1 splits the row evenly, so each of the six amounts gets one
            // sixth.
            prices.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(prices, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // true makes the popup focusable, so it receives key input such as back.
        popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background together with outside-touchable lets a touch outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
    }

    public void setOnRewardItemClickListener(OnRewardItemClickListener listener) {
        this.onRewardItemClickListener = listener;
    }

    public void show() {
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public void close() {
        // Checking isShowing lets close be called when the popup is already gone.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
