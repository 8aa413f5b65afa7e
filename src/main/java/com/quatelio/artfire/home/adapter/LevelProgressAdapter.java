/*
 * Binds level-progress series entries into a horizontal-style card list using the library's stock
 * holder. On each bind it looks up the views through the holder and sizes the card from the screen
 * width stored at construction. It then fills in the cover, teacher, series name, listener count
 * and new-course flag, and sets a click that opens the series detail screen with the series id.
 * The view fields are adapter-wide and are rewritten on every bind, so they only point at the
 * current row's views.
 */
package com.quatelio.artfire.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.buy.activity.SeriesDetailActivity2;
import com.quatelio.artfire.home.bean.HomeBeanV5;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;

import java.util.List;

public class LevelProgressAdapter extends BaseQuickAdapter<HomeBeanV5.AppendDataBean.LevelProgressBean, BaseViewHolder> {

    Context context;
    int screenWidth;
    ImageView coverImage;//封面图
    TextView teacherText;//老师
    private RelativeLayout itemLayout;//条目布局
    ImageView newCourseFlag;//新课标记
    TextView listenCountText;//在听人数
    private TextView courseNameText;//课程名
    private LinearLayout parentLayout;

    @Override
    protected void convert(BaseViewHolder helper, HomeBeanV5.AppendDataBean.LevelProgressBean item) {
        bindItem(helper, item);
    }

    public LevelProgressAdapter(int layout, Context context, @Nullable List<HomeBeanV5.AppendDataBean.LevelProgressBean> data) {
        super(layout, data);
        this.context = context;
        screenWidth = DisplayUtils.getScreenWidth(context);
    }


    protected void bindItem(BaseViewHolder holder, final HomeBeanV5.AppendDataBean.LevelProgressBean item) {

        // These assignments overwrite the shared fields each time; read them only inside this
        // call, since the next bind points them at another row.
        coverImage = holder.getView(R.id.img_icon);
        teacherText = holder.getView(R.id.tv_teacher);
        itemLayout = holder.getView(R.id.rl);
        newCourseFlag = holder.getView(R.id.img_new_course);
        listenCountText = holder.getView(R.id.tv_num);
        courseNameText = holder.getView(R.id.course_name);
        parentLayout = holder.getView(R.id.ll_parent);

        //  --  子条目设置 ---
        ViewGroup.LayoutParams layoutParams = itemLayout.getLayoutParams();
        layoutParams.width = (int)(screenWidth*0.64);
        layoutParams.height = (int)(screenWidth*0.64*0.56);
        itemLayout.setLayoutParams(layoutParams);

        //  --  封面图---
        if (item.getSeriesheadimage().contains("?x-oss-process=image/resize")) {
            ImageLoader2.loadSizedUrl(item.getSeriesheadimage(),coverImage);
        } else {
            ImageLoader2.loadSizedUrl(item.getSeriesheadimage() + "?x-oss-process=image/resize,h_300", coverImage);
        }

        //  --  导师---
        teacherText.setText(context.getResources().getString(R.string.string_teacher) + item.getTeacher().getName());

        //  --  课程名---
        courseNameText.setText(item.getSeriesname());

        //  --  在听人数---

        SpannableString showPersonCount = new SpannableString(item.getPersoncount() + context.getString(R.string.string_person_listen));
        showPersonCount.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(12.0f)),0,String.valueOf(item.getPersoncount()).length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        showPersonCount.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(10.0f)),String.valueOf(item.getPersoncount()).length(),showPersonCount.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        listenCountText.setText(showPersonCount);


        //  --  NEW标签---
        if (item.getCanshowflag().equals("1") && item.getFlagimgurl2() != null) {
            ImageLoader2.loadSizedUrl(item.getFlagimgurl2(), newCourseFlag);
            newCourseFlag.setVisibility(View.VISIBLE);
        } else {
            newCourseFlag.setVisibility(View.GONE);
        }

        //  -- 点击事件---
        parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent = new Intent(context, SeriesDetailActivity2.class);
                intent.putExtra("crid", "" + item.getSeriesid());
                context.startActivity(intent);
            }
        });


    }
}
