/*
 * Renders an order's tracking records as a vertical timeline on top of BaseQuickAdapter.
 * createBaseViewHolder supplies MyViewHolder, so convert can cast the helper and the item to the
 * record bean and pass both to bindItem. bindItem styles each row by its position. Row 0 gets the
 * focused dot and dark text with no line above it. Later rows get a grey dot and grey text, and
 * the last row hides the lines below it. The last-row test uses records, the list reference given
 * to the constructor, so that list's size must match the rows shown.
 */
package com.quatelio.artfire.shop.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.shop.bean.OrderTrackBean;
import com.quatelio.artfire.utils.DisplayUtils;

import java.util.List;

public class OrderTrackAdapter extends BaseQuickAdapter {


    private Context context;

    public OrderTrackAdapter(int layoutResId, @Nullable List<OrderTrackBean.AppendDataBean.RecordListBean> data, Context mcontext) {
        super(layoutResId, data);
        // Keeps the constructor's list for the last-row check in bindItem. The field is declared
        // below but assigned here.
        records = data;
        context = mcontext;
    }

    private List<OrderTrackBean.AppendDataBean.RecordListBean> records;


    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // Returning MyViewHolder is what lets the cast in convert succeed; any other holder type
        // would throw ClassCastException there.
        return new MyViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        MyViewHolder holder = (MyViewHolder) helper;
        // The raw adapter type gives no compile-time check, so every item must be a RecordListBean
        // or this cast throws.
        OrderTrackBean.AppendDataBean.RecordListBean bean = (OrderTrackBean.AppendDataBean.RecordListBean) item;
        bindItem(holder, bean);
    }


    protected void bindItem(MyViewHolder holder, final OrderTrackBean.AppendDataBean.RecordListBean bean) {
        holder.progressText.setText(bean.getStatus());
        if (holder.getPosition() == 0) { //第一个
            holder.progressText.setTextColor(context.getResources().getColor(R.color.text_444));
            holder.timeText.setTextColor(context.getResources().getColor(R.color.text_444));
            holder.dot.setBackgroundResource(R.drawable.point_focus);
            holder.topLine.setVisibility(View.INVISIBLE);
            RelativeLayout.LayoutParams dotParams = (RelativeLayout.LayoutParams) holder.dotFrame.getLayoutParams();

            // Both branches set the dot frame to the same 13dp square, so a recycled holder ends
            // up the same size whichever branch styled it before.
            dotParams.height= DisplayUtils.dip2px(context,13);
            dotParams.width= DisplayUtils.dip2px(context,13);
            holder.dotFrame.setLayoutParams(dotParams);
            holder.focusDot.setVisibility(View.VISIBLE);

        } else {   //后面小灰点
            // Each branch sets every view the other one changes (focus dot, text colours, dot
            // background, top line), so a holder recycled from row 0 does not keep the first-row
            // styling.
            holder.focusDot.setVisibility(View.INVISIBLE);
            holder.progressText.setTextColor(context.getResources().getColor(R.color.c8c8c8));
            holder.timeText.setTextColor(context.getResources().getColor(R.color.c8c8c8));
            holder.dot.setBackgroundResource(R.drawable.point_unfocus);
            holder.topLine.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams dotParams = (RelativeLayout.LayoutParams) holder.dotFrame.getLayoutParams();

            dotParams.height= DisplayUtils.dip2px(context,13);
            dotParams.width= DisplayUtils.dip2px(context,13);
            holder.dotFrame.setLayoutParams(dotParams);
        }

        // With a single record, position 0 is also records.size() - 1, so that row gets the
        // focused dot and shows no lines at all.
        if (holder.getPosition() == records.size() - 1) {   //最后一个
            holder.bottomLine.setVisibility(View.INVISIBLE);
            holder.lineView.setVisibility(View.INVISIBLE);
        } else {
            holder.bottomLine.setVisibility(View.VISIBLE);
            holder.lineView.setVisibility(View.VISIBLE);
        }
        holder.timeText.setText(bean.getTime());
    }

    public class MyViewHolder extends BaseViewHolder {
        private TextView progressText,timeText;
        private View topLine,bottomLine,dot;
        private View focusDot;
        private  View lineView;
        private FrameLayout dotFrame;
        public MyViewHolder(View itemView) {
            super(itemView);
            progressText = (TextView) itemView.findViewById(R.id.progress_tv);
            timeText = (TextView) itemView.findViewById(R.id.time_tv);
            topLine=itemView.findViewById(R.id.line1);
            bottomLine=itemView.findViewById(R.id.line2);
            dot=itemView.findViewById(R.id.point);
            focusDot=itemView.findViewById(R.id.point2);
            lineView = itemView.findViewById(R.id.line);
            dotFrame = (FrameLayout)itemView.findViewById(R.id.point_fra);
        }
    }
}
