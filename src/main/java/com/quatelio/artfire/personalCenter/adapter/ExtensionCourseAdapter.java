/*
 * Binds each promotable course from an ExtensionCourseBean list into a row and sizes its cover to
 * the screen. convert passes each item to convertItem. That method first looks up the child views
 * through the holder and keeps them in adapter fields. It then sets the live or video-list badge,
 * the optional corner flag image, a two-size listener count, the price, title, teacher, cover
 * image, a one-line tag row, the expected earnings and the cover box size. Tapping the free-limit
 * area opens a detail screen chosen by course type, and for type 3 by column type, each with a
 * "where" extra of "extension". Because the view fields are reassigned on every bind, they refer
 * only to the row bound most recently.
 */
package com.quatelio.artfire.personalCenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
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
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.buy.activity.SeriesDetailActivity2;
import com.quatelio.artfire.personalCenter.bean.ExtensionCourseBean;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.TagViewFactory;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.views.flowLayoutview.FlowMaxLineLayout;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenActivity;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenListNewDetialsActivity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class ExtensionCourseAdapter extends BaseQuickAdapter<ExtensionCourseBean.AppendDataBean.ListBean,BaseViewHolder> {

    private ImageView courseIcon;

    /**
     * Built once in the constructor by TagViewFactory and shared by every tag view added to any
     * row.
     */
    ViewGroup.MarginLayoutParams tagLayoutParams;
    private TextView coursePrice;
    private ImageView newCourseFlag;

    private RelativeLayout imageLayout;

    private TextView courseTitle;

    private FlowMaxLineLayout tagLayout;

    private RelativeLayout contentLayout;

    private TextView startTime;

    private int screenWidth;

    private TextView teacherName;
    private Context context;
    private LinearLayout freeLimitLayout;
    private ImageView liveStateIcon;
    SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd");
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    DecimalFormat priceFormat = new DecimalFormat("0.00");
    private TextView earnMoney;

    public ExtensionCourseAdapter(Context context, int layoutResId, @Nullable List<ExtensionCourseBean.AppendDataBean.ListBean> data) {
        super(layoutResId,  data);
        this.context  =context;
        screenWidth=DisplayUtils. getScreenWidth(context);
        tagLayoutParams = TagViewFactory.smallTagLayoutParams(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtensionCourseBean.AppendDataBean.ListBean item) {
        convertItem(helper,item);
    }


    /**
     * Every view field is reassigned from this holder before any of them is used, so for the rest
     * of this call the fields point at this row's views.
     */
    protected void convertItem(BaseViewHolder holder, final ExtensionCourseBean.AppendDataBean.ListBean courseBean) {
        //控件初始化

        coursePrice=holder.getView(R.id.tv_course_money);
        earnMoney = holder.getView(R.id.tv_earn_money);
        courseIcon = holder.getView(R.id.course_icon);
        newCourseFlag=holder.getView(R.id.new_course_flag);
        imageLayout=holder.getView(R.id.rl_image);
        courseTitle=holder.getView(R.id.course_name);
        tagLayout=holder.getView(R.id.taglayout);
        contentLayout=holder.getView(R.id.rk);
        teacherName=holder.getView(R.id.teacher);
        startTime=holder.getView(R.id.course_start_time_on_coursex_list_item);
        freeLimitLayout=holder.getView(R.id.ll_home_free_limit);
        liveStateIcon=holder.getView(R.id.iv_live_state);

        // Course form 1 shows a live-state badge, form 3 shows a video-list badge, and every other
        // form hides the badge.
        if (courseBean.getCourseForm()==1){//直播

            // Live states 0, 1 and 2 pick the preview, ongoing and playback icons. Any other value
            // keeps whatever image the reused view already had, while the badge is still made
            // visible.
            switch (courseBean.getLiveState()) {
                case 0: //未开始
                    liveStateIcon.setImageResource(R.mipmap.live_preview);
                    break;
                case 1:
                    liveStateIcon.setImageResource(R.mipmap.live_being);
                    break;
                case 2:
                    liveStateIcon.setImageResource(R.mipmap.live_playback);
                    break;
            }
            liveStateIcon.setVisibility(View.VISIBLE);
        }else if (courseBean.getCourseForm()==3){//视频列表
            liveStateIcon.setImageResource(R.mipmap.video_list);
            liveStateIcon.setVisibility(View.VISIBLE);
        } else {
            liveStateIcon.setVisibility(View.GONE);
        }

        // The flag image is shown only when the show flag equals the string "1" and a second flag
        // image URL is non-null. Every other case hides it.
        if (courseBean.getCanShowflag().equals("1")){
            if (courseBean.getFlagImgurl2() != null) {
                ImageLoader2.loadSizedUrlCachedSimple(courseBean.getFlagImgurl2(), newCourseFlag);
                newCourseFlag.setVisibility(View.VISIBLE);
            } else {
                newCourseFlag.setVisibility(View.GONE);
            }

        }else {
            newCourseFlag.setVisibility(View.GONE);

        }
        // Builds the count followed by the listen label, sizing the digits at 12dp and the rest at
        // 10dp. For a count of 128, the first span covers indexes 0 to 3 ("128") and the second
        // runs from 3 to the end.
        SpannableString spannableString = new SpannableString(courseBean.getPersonCount()+context.getString(R.string.string_person_listen));
        spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(12)),0,String.valueOf(courseBean.getPersonCount()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(10)),String.valueOf(courseBean.getPersonCount()).length(),spannableString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        startTime.setText(spannableString);


        //课程价格
        coursePrice.setText(context.getResources().getString(R.string.string_money) + courseBean.getDiscountPrice());
        //课程标题处理
        if (courseBean.getCourseName()!=null) {
            courseTitle.setText(courseBean.getCourseName());
        } else {
            courseTitle.setText("");
        }

        //课程和直播的老师显示
        if (courseBean.getTeacher()!=null&& courseBean.getTeacher().getName()!=null){
            // Shown only when both the teacher object and its name are non-null. Otherwise the
            // line is cleared, so a reused row shows no stale teacher.
            teacherName.setText("导师: "+courseBean.getTeacher().getName());
        }else{
            teacherName.setText("");
        }

        //课程直播不同图片显示
        if (courseBean.getCourseType()==1) {
            // Course type 1 prefers the list image and falls back to the head image. An empty URL
            // is passed when both are empty.
            if (!TextUtils.isEmpty(courseBean.getCourselistimage())) {
                ImageLoader2.loadSizedUrlBothPlaceholdersAlt(courseBean.getCourselistimage(), courseIcon);
            } else if (!TextUtils.isEmpty(courseBean.getCourseHeadimage())) {
                ImageLoader2.loadSizedUrlBothPlaceholdersAlt(courseBean.getCourseHeadimage(), courseIcon);
            } else{
                ImageLoader2.loadSizedUrlBothPlaceholdersAlt("", courseIcon);
            }
        }else{
            // Every type other than 1 reverses the order: head image first, then list image, and
            // an empty URL when both are empty.
            if (!TextUtils.isEmpty(courseBean.getCourseHeadimage())) {
                ImageLoader2.loadSizedUrlBothPlaceholdersAlt(courseBean.getCourseHeadimage(), courseIcon);
            } else if (!TextUtils.isEmpty(courseBean.getCourselistimage())) {
                ImageLoader2.loadSizedUrlBothPlaceholdersAlt( courseBean.getCourselistimage(),courseIcon);
            }else{
                ImageLoader2.loadSizedUrlBothPlaceholdersAlt("", courseIcon);
            }
        }



        //课程标签
        tagLayout.removeAllViews();
        // The old tags are removed just above, so a reused row does not pile up tags from earlier
        // bindings. The line limit is set again on every bind.
        tagLayout.setMaxLine(1);
        // A null or empty tag list adds nothing, so the row ends up with no tags after the removal
        // above.
        if (courseBean.getCourseTag() != null &&courseBean. getCourseTag().size() > 0) {
            for (int i = 0; i < courseBean.getCourseTag().size(); i++) {
                TextView tagText = TagViewFactory.createSmallTag(context, courseBean.getCourseTag().get(i).getTagName());
                tagLayout.addView(tagText, tagLayoutParams);
            }
        }

        //预计赚取金额
        earnMoney.setText(context.getString(R.string.string_expect_earn_money2)+" "+context.getString(R.string.string_money)+courseBean.getMoreEarnmoney());
        //根据屏幕适配
         ViewGroup.LayoutParams layoutParams = imageLayout.getLayoutParams();
        // The width is 40% of (screen width minus 28dp) and the height is 4/7 of that width. On a
        // 1080px screen where 28dp is 84px, v is 996, the width truncates to 398, and the height
        // is 398*4/7 = 227 in integer math.
        double v = DisplayUtils.getScreenWidth(context) - DisplayUtils.dip2px(context, 28);
         layoutParams.width= (int) (0.4*v);
         layoutParams.height=layoutParams.width*4/7;
         imageLayout.setLayoutParams(layoutParams);





        // The bean is captured as final, so each click opens the course of the row that was bound,
        // not whatever the shared fields hold later.
        freeLimitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Course type 1 opens BoutiqueDetailActivity, 2 opens SeriesDetailActivity2, and
                 // 3 opens one of two listening screens, each with the course id as a string. Any
                 // other type does nothing.
                 if (courseBean.getCourseType()==1){
                     mContext.startActivity(new Intent(mContext, BoutiqueDetailActivity.class)
                             .putExtra("crid",courseBean.getCourseId()+"")
                             .putExtra("where","extension"));
                }else if (courseBean.getCourseType()==2){
                     mContext.startActivity(new Intent(mContext, SeriesDetailActivity2.class)
                             .putExtra("crid",courseBean.getCourseId()+"")
                             .putExtra("where","extension"));
                }else if (courseBean.getCourseType()==3){
                    // Column type 1 passes the id under "columnid" to ArtListenActivity. Any other
                    // column type passes it under "crid" to ArtListenListNewDetialsActivity.
                    if (courseBean.getColumnType()==1){
                        mContext.startActivity(new Intent(mContext, ArtListenActivity.class)
                                .putExtra("columnid",""+courseBean.getCourseId())
                                .putExtra("where","extension"));

                    }else {
                        mContext.startActivity(new Intent(mContext, ArtListenListNewDetialsActivity.class)
                                .putExtra("crid",""+courseBean.getCourseId())
                                .putExtra("where","extension"));
                    }
                 }
            }
        });
    }




}
