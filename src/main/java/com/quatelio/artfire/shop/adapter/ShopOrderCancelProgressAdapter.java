/*
 * Draws an order's cancel steps as a vertical timeline in a RecyclerView through BaseQuickAdapter.
 * Each row shows a step's description and time. The first position is styled as the current step:
 * dark text, a 13dp focus dot, an extra point view and no line above it. Later positions get grey
 * text, a 7dp dot and the line above. The last position hides the lines below it, so the timeline
 * ends there. The adapter keeps its own reference to the data list to find the last position.
 */
package com.quatelio.artfire.shop.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.shop.bean.ShopOrderCancelProgressBean;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.TimeUtils;

import java.util.List;

/**
 * 订单取消进度
 */
public class ShopOrderCancelProgressAdapter extends BaseQuickAdapter {

    private Context context;
    /**
     * The same list object that is given to super. Only its size is used, to tell which row is
     * last.
     */
    private List<ShopOrderCancelProgressBean.AppendDataBean.CancelListBean> cancelList;

    public ShopOrderCancelProgressAdapter(int layoutResId, @Nullable List<ShopOrderCancelProgressBean.AppendDataBean.CancelListBean> data, Context context) {
        super(layoutResId, data);
        this.cancelList = data;
        this.context = context;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindProgressItem((MyViewHolder) helper, (ShopOrderCancelProgressBean.AppendDataBean.CancelListBean) item);
    }

    protected void bindProgressItem(MyViewHolder helper, ShopOrderCancelProgressBean.AppendDataBean.CancelListBean item) {
        helper.progressText.setText(item.getDescribe());
        // Both branches set every styled view because holders are reused, so a row reused at
        // position 0 gains the focus style and one reused elsewhere loses it.
        if (helper.getPosition() == 0) {
            helper.progressText.setTextColor(context.getResources().getColor(R.color.text_444));
            helper.timeText.setTextColor(context.getResources().getColor(R.color.text_444));
            helper.point.setBackgroundResource(R.drawable.point_focus);
            helper.firstLine.setVisibility(View.INVISIBLE);
            // The cast requires pointFrame's parent to be a LinearLayout. Example: at a density of
            // 3, 13dp gives 39px and 7dp gives 21px.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.pointFrame.getLayoutParams();
            layoutParams.height = DisplayUtils.dip2px(context, 13);
            layoutParams.width = DisplayUtils.dip2px(context, 13);
            helper.pointFrame.setLayoutParams(layoutParams);
            helper.secondPoint.setVisibility(View.VISIBLE);
        } else {
            helper.secondPoint.setVisibility(View.GONE);
            helper.progressText.setTextColor(context.getResources().getColor(R.color.c8c8c8));
            helper.timeText.setTextColor(context.getResources().getColor(R.color.c8c8c8));
            helper.point.setBackgroundResource(R.drawable.point_unfocus);
            helper.firstLine.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.pointFrame.getLayoutParams();
            layoutParams.height = DisplayUtils.dip2px(context, 7);
            layoutParams.width = DisplayUtils.dip2px(context, 7);
            helper.pointFrame.setLayoutParams(layoutParams);
        }
        // With a single step, position 0 is both first and last, so it gets the focus style with
        // no lines above or below.
        if (helper.getPosition() == cancelList.size() - 1) {
            helper.secondLine.setVisibility(View.INVISIBLE);
            helper.line.setVisibility(View.INVISIBLE);
        } else {
            helper.secondLine.setVisibility(View.VISIBLE);
            helper.line.setVisibility(View.VISIBLE);

        }
        // The time is turned into a string and formatted by TimeUtils as yyyy-MM-dd HH:mm:ss.
        helper.timeText.setText(TimeUtils.formatTime(item.getTime() + "", "yyyy-MM-dd HH:mm:ss"));
    }

    public class MyViewHolder extends BaseViewHolder{
        private TextView progressText, timeText;
        private View firstLine, secondLine, point,secondPoint,line;
        private FrameLayout pointFrame;

        public MyViewHolder(View itemView) {
            super(itemView);
            progressText = itemView.findViewById(R.id.progress_tv);
            timeText = itemView.findViewById(R.id.time_tv);
            firstLine = itemView.findViewById(R.id.line1);
            secondLine = itemView.findViewById(R.id.line2);
            point = itemView.findViewById(R.id.point);
            secondPoint=itemView.findViewById(R.id.point2);
            line=itemView.findViewById(R.id.line);
            pointFrame = itemView.findViewById(R.id.point_fra);
        }
    }
}
