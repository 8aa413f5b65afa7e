/*
 * Binds a list of point tasks, each row with a title and icon picked by task type, a description
 * with the points in a highlight color, and an action button styled by task status. The status
 * branch decides the button's look and label, and for status 0 the type picks the label too. A tap
 * on the button passes the row's position to an ItemListener.
 */
package com.quatelio.artfire.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.home.bean.PointBenefitsBean;

import java.util.List;

public class PointBenefitsAdapter extends BaseQuickAdapter {

    private Context context;

    /**
     * Optional; button taps are ignored while it is null.
     */
    private ItemListener itemListener ;

    private int mode ;

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // The data list must hold only TaskBean items, or this cast throws when the row is bound.
        bindData((MyViewHolder)holder,(PointBenefitsBean.AppendDataBean.TaskBean)item);
    }

    public PointBenefitsAdapter(int layoutResId, @Nullable List<PointBenefitsBean.AppendDataBean.TaskBean> data,Context context) {
        super(layoutResId, data);
        this.context = context;
    }
    public void setItemListener(ItemListener itemListener){
        this.itemListener = itemListener;
    }

    protected void bindData(final MyViewHolder holder, final PointBenefitsBean.AppendDataBean.TaskBean taskBean){
        // Types 1 to 10 each pick a title string and an icon; type 8 and any type outside that
        // range set neither here.
        if(taskBean.getType() == 1){
            holder.tvTitle.setText(context.getString(R.string.string_point_sign));
            holder.ivPoint.setImageResource(R.mipmap.point_sign);
        }else if(taskBean.getType() == 2){
            holder.tvTitle.setText(context.getString(R.string.string_point_share_vip));
            holder.ivPoint.setImageResource(R.mipmap.point_share_vip);
        }else if(taskBean.getType() == 3){
            holder.tvTitle.setText(context.getString(R.string.string_point_share_course));
            holder.ivPoint.setImageResource(R.mipmap.point_share_course);
        }else if(taskBean.getType() == 4){
            holder.tvTitle.setText(context.getString(R.string.string_point_release));
            holder.ivPoint.setImageResource(R.mipmap.point_release);
        }else if(taskBean.getType() == 5){
            holder.tvTitle.setText(context.getString(R.string.string_point_invite_register));
            holder.ivPoint.setImageResource(R.mipmap.point_invite_register);
        }else if(taskBean.getType() == 6){
            holder.tvTitle.setText(context.getString(R.string.string_point_invite_vip));
            holder.ivPoint.setImageResource(R.mipmap.point_invite_vip);
        }else if(taskBean.getType() == 7){
            holder.tvTitle.setText(context.getString(R.string.bind_wx));
            holder.ivPoint.setImageResource(R.mipmap.point_bind_wechat);
        }else if(taskBean.getType() == 8){

        }else if(taskBean.getType() == 9){
            holder.tvTitle.setText(context.getString(R.string.string_praise_work));
            holder.ivPoint.setImageResource(R.mipmap.point_parise);
        }else if(taskBean.getType() == 10){
            holder.tvTitle.setText(context.getString(R.string.string_praise_comment));
            holder.ivPoint.setImageResource(R.mipmap.point_comment);
        }

        if(taskBean.getType() == 1){
            // For 5 points, integral is " +5", three characters long. The spans are then [0,3) for
            // the three-character prefix in the first color, [3,6) for " +5" in the highlight
            // color and [6,end) for the closing text in the first color again.
            String integral = " +"+taskBean.getNumber();
            SpannableString spannableString = new SpannableString("积分值"+integral+"，已连续签到");
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")),0,3,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#f04a1c")),3,integral.length()+3,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")),integral.length()+3,spannableString.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvDes.setText(spannableString);
        }else if(taskBean.getType() == 10 ||
                taskBean.getType() == 9){
            String integral = " +"+taskBean.getNumber();
            // Types 9 and 10 use a five-character prefix with no closing text, so the highlight
            // span is [5, 5 + integral.length()).
            SpannableString spannableString = new SpannableString("一次积分值"+integral);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")),0,5,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#f04a1c")),5,integral.length()+5,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.tvDes.setText(spannableString);
        }else{
            String integral = " +"+taskBean.getNumber();
            // All other types use the same three-character prefix with no closing text, so only
            // two spans are needed.
            SpannableString spannableString = new SpannableString("积分值"+integral);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")),0,3,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#f04a1c")),3,integral.length()+3,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvDes.setText(spannableString);
        }

        // Status 0 draws the button with one border and text color, and its label depends on the
        // type. Statuses 1 and 2 each use their own border, color and fixed label whatever the
        // type; other status values leave the button as it was.
        if(taskBean.getStatus() == 0){
            holder.tvFinish.setBackground(context.getResources().getDrawable(R.drawable.color_ccab86_bolder_2dp));
            holder.tvFinish.setTextColor(context.getResources().getColor(R.color.color_ccab86));
            if(taskBean.getType() == 1){
                holder.tvFinish.setText(context.getString(R.string.string_to_sign));
            }else if(taskBean.getType() == 2){
                holder.tvFinish.setText(context.getString(R.string.go_share));
            }else if(taskBean.getType() == 3){
                holder.tvFinish.setText(context.getString(R.string.go_share));
            }else if(taskBean.getType() == 4){
                holder.tvFinish.setText(context.getString(R.string.string_to_release));
            }else if(taskBean.getType() == 5){
                holder.tvFinish.setText(context.getString(R.string.string_to_invite));
            }else if(taskBean.getType() == 6){
                holder.tvFinish.setText(context.getString(R.string.string_to_invite));
            }else if(taskBean.getType() == 7){
                holder.tvFinish.setText(context.getString(R.string.string_to_bind));
            }else if(taskBean.getType() == 8){

            }else if(taskBean.getType() == 9){
                // Types 9 and 10 show progress instead of a label, for example "2/5" for 2 done
                // out of 5.
                holder.tvFinish.setText(taskBean.getCompleteNum()+"/"+taskBean.getTotalNum());
            }else if(taskBean.getType() == 10){
                holder.tvFinish.setText(taskBean.getCompleteNum()+"/"+taskBean.getTotalNum());
            }
        }else if(taskBean.getStatus() == 1){
            holder.tvFinish.setBackground(context.getResources().getDrawable(R.drawable.color_f041ac_bolder_1dp));
            holder.tvFinish.setTextColor(context.getResources().getColor(R.color.color_f04alc));
            holder.tvFinish.setText(context.getString(R.string.string_wait_darw));
        }else if(taskBean.getStatus() == 2){
            holder.tvFinish.setBackground(context.getResources().getDrawable(R.drawable.color_e5d5c2_bolder_1dp));
            holder.tvFinish.setTextColor(context.getResources().getColor(R.color.color_e5d5c2));
            holder.tvFinish.setText(context.getString(R.string.string_success));
        }

        holder.tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemListener != null){
                    // The position is read when the tap happens, so it matches the row the reused
                    // holder shows at that moment.
                    itemListener.onItemListener(holder.getPosition());
                }
            }
        });
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public interface ItemListener{
        void onItemListener(int position);
    }


    public class MyViewHolder extends BaseViewHolder {
        private ImageView ivPoint;
        private TextView tvFinish;
        private TextView tvDes;
        private TextView tvTitle;
        /**
         * Looks each child view up once, when the item view is created, so binding does no further
         * lookups.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            ivPoint = (ImageView)itemView.findViewById(R.id.iv_point);
            tvFinish = (TextView)itemView.findViewById(R.id.tv_finish);
            tvDes = (TextView)itemView.findViewById(R.id.tv_des);
            tvTitle = (TextView)itemView.findViewById(R.id.tv_title);
        }
    }

}
