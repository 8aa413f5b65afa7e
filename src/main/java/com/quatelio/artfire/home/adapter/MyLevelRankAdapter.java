/*
 * Shows a list of user levels, each with a mixed-size level title, a requirement line, a per-row
 * background and a colored strip. The level passed to the constructor is the user's own level, and
 * bindData compares it with each row's level number to show or hide a reached mark. Backgrounds
 * are chosen by row position, not by level number, so the list is expected in level order.
 */
package com.quatelio.artfire.home.adapter;

import android.graphics.Color;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.home.bean.MyLevelRankBean;

import java.util.List;

public class MyLevelRankAdapter extends BaseQuickAdapter {

    /**
     * The user's current level; any row whose level number is at most this value counts as
     * reached.
     */
    private int level = 0;

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void convert(BaseViewHolder holder, Object item) {
        // The data list must hold only MyLevelRankBean.ListBean items, or this cast throws when
        // the row is bound.
        bindData((ViewHolder)holder,(MyLevelRankBean.ListBean)item);
    }

    public MyLevelRankAdapter(int layoutResId, @Nullable List<MyLevelRankBean.ListBean> data,int level) {
        super(layoutResId, data);
        this.level = level;

    }

    /**
     * Context.getDrawable(int), used below for the backgrounds, needs API level 21, hence the
     * annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void bindData(ViewHolder holder, MyLevelRankBean.ListBean listBean){
        // For level 3 named "X" the text is "Lv3/X": the span [0,3) covering "Lv3" is drawn at
        // 21dp and [3,5) covering "/X" at 15dp, as the true flag makes the sizes dip values.
        SpannableString spannableString = new SpannableString("Lv"+listBean.getLevelNum()+"/"+listBean.getLevelName());
        spannableString.setSpan(new AbsoluteSizeSpan(21,true),0,("Lv"+listBean.getLevelNum()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(15,true),("Lv"+listBean.getLevelNum()).length(),spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvLevelName.setText(spannableString);
        if(TextUtils.isEmpty(listBean.getLevelDes())){
            // When the server gives no description, one is built from the work and praise counts.
            // The fixed prefix is eight characters long and the text between the two counts is
            // seven.
            SpannableString mspannableString = new SpannableString("发布作品数量达到"+listBean.getWorkNum()+"个，获赞数达到"+listBean.getPariseNum()+"个！");
            // For a work count of 12 the first span is [8,10), and the second starts at 10 + 7 =
            // 17 and runs to the end, covering the praise count and the closing text.
            mspannableString.setSpan(new AbsoluteSizeSpan(14,true),8,(""+listBean.getWorkNum()).length()+8,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mspannableString.setSpan(new AbsoluteSizeSpan(14,true),(""+listBean.getWorkNum()).length()+8+7,mspannableString.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvLevelDec.setText(mspannableString);
        }else{
            holder.tvLevelDec.setText(listBean.getLevelDes());
        }

        // Positions 0 to 9 each get their own background image; other positions get none set here.
        if(holder.getPosition() == 0){
            holder.llMessage.setBackground(mContext.getDrawable(R.mipmap.level_lv1_background));
        }else if(holder.getPosition() == 1){
            holder.llMessage.setBackground(mContext.getDrawable(R.mipmap.level_lv2_background));
        }else if(holder.getPosition() == 2){
            holder.llMessage.setBackground(mContext.getDrawable(R.mipmap.level_lv3_background));
        }else if(holder.getPosition() == 3){
            holder.llMessage.setBackground(mContext.getDrawable(R.mipmap.level_lv4_background));
        }else if(holder.getPosition() == 4){
            holder.llMessage.setBackground(mContext.getDrawable(R.mipmap.level_lv5_background));
        }else if(holder.getPosition() == 5){
            holder.llMessage.setBackground(mContext.getDrawable(R.mipmap.level_lv6_background));
        }else if(holder.getPosition() == 6){
            holder.llMessage.setBackground(mContext.getDrawable(R.mipmap.level_lv7_background));
        }else if(holder.getPosition() == 7){
            holder.llMessage.setBackground(mContext.getDrawable(R.mipmap.level_lv8_background));
        }else if(holder.getPosition() == 8){
            holder.llMessage.setBackground(mContext.getDrawable(R.mipmap.level_lv9_background));
        }else if(holder.getPosition() == 9){
            holder.llMessage.setBackground(mContext.getDrawable(R.mipmap.level_lv10_background));
        }

        if(level >= listBean.getLevelNum()){
            holder.ivSuccess.setVisibility(View.VISIBLE);
        }else{
            holder.ivSuccess.setVisibility(View.GONE);
        }
        // Color.parseColor throws for a null, malformed or unknown color string. The exception is
        // caught so the row still binds, and the strip keeps its earlier color.
        try {
            holder.llSuccess.setBackgroundColor(Color.parseColor(listBean.getColor()));
        }catch (RuntimeException e){
            e.printStackTrace();
        }

    }


    public class ViewHolder extends BaseViewHolder {

        private ImageView ivSuccess;
        private LinearLayout llMessage;
        private LinearLayout llSuccess;
        private TextView tvLevelName;
        private TextView tvLevelDec;

        public ViewHolder(View itemView) {
            super(itemView);
            ivSuccess = (ImageView)itemView.findViewById(R.id.iv_success);
            llMessage = (LinearLayout)itemView.findViewById(R.id.ll_message);
            llSuccess = (LinearLayout)itemView.findViewById(R.id.ll_success);
            tvLevelName = (TextView)itemView.findViewById(R.id.tv_level_name);
            tvLevelDec = (TextView)itemView.findViewById(R.id.tv_level_dec);
        }
    }
}
