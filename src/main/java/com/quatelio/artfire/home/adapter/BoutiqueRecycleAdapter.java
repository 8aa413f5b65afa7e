/*
 * Binds course items to rows of a recycler list through BaseQuickAdapter, which calls convert once
 * per row with the item at that position. convert casts the item and hands it to bindCourse.
 * bindCourse looks up the row's views by id, stores them in fields, and fills them: live-state
 * icon, course image, new-course flag, title, tags, teacher, listener count and price. The view
 * fields are overwritten on every call, so they only refer to the row currently being bound.
 */
package com.quatelio.artfire.home.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.home.bean.BoutqueListBean;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.TagViewFactory;
import com.quatelio.artfire.views.FlowLayout;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Used with the raw type, so convert receives each item as Object and must cast it.
 */
public class BoutiqueRecycleAdapter extends BaseQuickAdapter {
    private List<BoutqueListBean.AppendDataBean.ListBean> courseList;
    /**
     * These view fields refer to whichever row bindCourse last ran for; they are reliable only
     * inside that call.
     */
    private ImageView courseIcon;
    private ImageView newCourseFlag;
    private RelativeLayout rlImage;
    private TextView courseName;
    private FlowLayout taglayout;
    private RelativeLayout rootLayout;
    private TextView teacher;
    private TextView tvPrice;
    private TextView courseStartTimeOnCoursexListItem;
    private TextView tvSale;
    private TextView tvCdbarginprice;
    private LinearLayout llOnclick;
    private LinearLayout llHomeFreeLimit;
    public Context context;
    public static String listType;
    private ImageView ivLiveState;
    /**
     * Built once in the constructor and passed with every tag view added to a row.
     */
    private ViewGroup.MarginLayoutParams tagLayoutParams;
    private SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM-dd");
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    /**
     * Two-decimal price text, e.g. 8 becomes "8.00".
     */
    DecimalFormat priceFormat = new DecimalFormat("0.00");
    public BoutiqueRecycleAdapter(@LayoutRes int layoutResId, @Nullable List<BoutqueListBean.AppendDataBean.ListBean> courseList ,Context context) {
        // The base class keeps the list and supplies each item to convert.
        super(layoutResId, courseList);
        this.context = context;
        tagLayoutParams =TagViewFactory.smallTagLayoutParams(context);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object course) {
        // Every item in the adapter's data must be a ListBean, or this cast throws
        // ClassCastException.
        bindCourse(baseViewHolder,(BoutqueListBean.AppendDataBean.ListBean) course);
    }
    protected void bindCourse(BaseViewHolder baseViewHolder ,BoutqueListBean.AppendDataBean.ListBean course ){
        courseIcon =baseViewHolder.getView(R.id.course_icon);
        newCourseFlag =baseViewHolder.getView(R.id.new_course_flag);
        rlImage =baseViewHolder.getView(R.id.rl_image);
        courseName =baseViewHolder.getView(R.id.course_name);
        taglayout =baseViewHolder.getView(R.id.taglayout);
        rootLayout =baseViewHolder.getView(R.id.rk);
        teacher =baseViewHolder.getView(R.id.teacher);
        tvPrice =baseViewHolder.getView(R.id.tv_price);
        courseStartTimeOnCoursexListItem =baseViewHolder.getView(R.id.course_start_time_on_coursex_list_item);
        tvSale =baseViewHolder.getView(R.id.tv);
        tvCdbarginprice =baseViewHolder.getView(R.id.tv_cdbarginprice);
        llOnclick =baseViewHolder.getView(R.id.ll_onclick);
        llHomeFreeLimit =baseViewHolder.getView(R.id.ll_home_free_limit);
        ivLiveState =baseViewHolder.getView(R.id.iv_live_state);
        //播放状态
        if(course.getCourseform()==1){
            // A livestate outside 0 to 2 sets no new image, so a reused row keeps its previous
            // icon while it is still made visible below.
            switch (course.getLivestate()){
                case 0:
                    ivLiveState.setImageResource(R.mipmap.live_preview);
                    break;
                case 1:
                    ivLiveState.setImageResource(R.mipmap.live_being);
                    break;
                case 2:
                    ivLiveState.setImageResource(R.mipmap.live_playback);
                    break;
            }
            // Visibility is set in every branch because the recycler reuses rows from other
            // courses.
            ivLiveState.setVisibility(View.VISIBLE);
        }else if(course.getCourseform()==3){
            ivLiveState.setImageResource(R.mipmap.video_list);
            ivLiveState.setVisibility(View.VISIBLE);
        }else{
            ivLiveState.setVisibility(View.GONE);
        }
        // 课程图片
        if (!TextUtils.isEmpty(course.getCourselistimage())) {

            ImageLoader2.loadSizedUrlError(course.getCourselistimage(), courseIcon);
        } else {
            // An empty string replaces a missing image URL, so the loader is still called for this
            // row.
            ImageLoader2.loadSizedUrlError("", courseIcon);
        }

        // 新课
        if (course.getCanshowflag().equals("1") && course.getFlagimgurl() != null) {
            ImageLoader2.loadSizedUrl(course.getFlagimgurl(), newCourseFlag);
            newCourseFlag.setVisibility(View.VISIBLE);
        } else {
            newCourseFlag.setVisibility(View.GONE);
        }

        // 课程标题
        if (course.getCoursename() != null) {
            courseName.setText(course.getCoursename());
        } else {
            courseName.setText("");
        }

        // 课程标签
        taglayout.removeAllViews();
        if (course.getCoursetag() != null) {
            for (int i = 0; i < course.getCoursetag().size(); i++) {
                TextView tag = TagViewFactory.createSmallTag(context, course.getCoursetag().get(i).getTagname());
                taglayout.addView(tag, tagLayoutParams);
            }
        }

        // 导师
        if (course.getTeacher() != null&&course.getTeacher().getName()!=null) {
            // Empty text when the teacher or the teacher's name is missing.
            teacher.setText("导师: " + course.getTeacher().getName());
        } else {
            teacher.setText("");
        }


        // 听过人数
        courseStartTimeOnCoursexListItem.setText("已有" + course.getPersoncount() + "人听过");


        // 价格
        if (course.getHasbargin().equals("1")) {
            tvCdbarginprice.setText(""  + priceFormat.format(course.getCoursebarginprice()));
        } else {
            tvCdbarginprice.setText("" + priceFormat.format(course.getCourseprice()));
        }

    }




}
