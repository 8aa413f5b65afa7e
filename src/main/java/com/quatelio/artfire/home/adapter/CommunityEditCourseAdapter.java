/*
 * Binds the rows of the related-course picker: course image, tags, name, teacher, listener count,
 * price and expected earnings, plus a checkbox that adds the course to, or removes it from, the
 * selection list held by CommunityEditCourseActivity. The context must be that activity, because
 * the checkbox handler casts it to reach getmAlreadList. That list is the shared state: a course
 * counts as selected when an entry with its id is in it, and at most MAX_RELATE_COUNT entries are
 * accepted. Each bean's isSelect flag is kept in step with the list so that rebinding restores the
 * checkbox. Tapping the free-limit area opens a detail screen chosen by course type.
 */
package com.quatelio.artfire.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.buy.activity.SeriesDetailActivity2;
import com.quatelio.artfire.home.activity.CommunityEditCourseActivity;
import com.quatelio.artfire.home.activity.CommunityEditCourseActivity.CourseBean;
import com.quatelio.artfire.personalCenter.bean.CommunityEditCourseBean;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.TagViewFactory;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.views.flowLayoutview.FlowMaxLineLayout;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenActivity;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenListNewDetialsActivity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class CommunityEditCourseAdapter extends BaseQuickAdapter {
    private ImageView courseIcon;
    private FlowMaxLineLayout tagLayout;
    private TextView courseNameText;
    private TextView teacherText;
    private TextView priceText;
    private TextView earnMoneyText;
    private TextView startTimeText;
    SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd");
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    DecimalFormat priceFormat = new DecimalFormat("0.00");

    private Context context;
    private int screenWidth;
    private List<CommunityEditCourseBean.AppendDataBean.ListBean> courseList;
    /**
     * Built once from TagViewFactory and reused as the margin params for every tag view added to
     * tagLayout.
     */
    ViewGroup.MarginLayoutParams tagMarginParams;
    private RelativeLayout imageContainer;
    private RelativeLayout contentLayout;
    private CheckBox checkBox;
    private LinearLayout freeLimitLayout;
    private ImageView liveStateIcon; // 直播状态图标
    /**
     * Upper bound on the size of the activity's selection list; checking a course when the list
     * already holds 8 entries is refused.
     */
    public static final int MAX_RELATE_COUNT = 8;//最多关联课程的个数

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be ListBean; convert only casts and delegates to bindCourse.
        CommunityEditCourseBean.AppendDataBean.ListBean course = (CommunityEditCourseBean.AppendDataBean.ListBean) item;
        bindCourse(helper, course);
    }

    public CommunityEditCourseAdapter(Context context, int layoutResId,
            @Nullable List<CommunityEditCourseBean.AppendDataBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
        courseList = data;
        screenWidth = com.quatelio.artfire.utils.DisplayUtils.getScreenWidth(context);
        tagMarginParams = TagViewFactory.tagLayoutParams(context);
    }

    // 绑定课程视图&数据
    protected void bindCourse(final BaseViewHolder baseViewHolder, final CommunityEditCourseBean.AppendDataBean.ListBean course) {
        priceText = baseViewHolder.getView(R.id.tv_course_money);
        earnMoneyText = baseViewHolder.getView(R.id.tv_earn_money);
        courseIcon = baseViewHolder.getView(R.id.course_icon);
        imageContainer = baseViewHolder.getView(R.id.rl_image);
        courseNameText = baseViewHolder.getView(R.id.course_name);
        tagLayout = baseViewHolder.getView(R.id.taglayout);
        contentLayout=baseViewHolder.getView(R.id.rk);
        teacherText = baseViewHolder.getView(R.id.teacher);
        checkBox = baseViewHolder.getView(R.id.check_box);
        startTimeText = baseViewHolder.getView(R.id.course_start_time_on_coursex_list_item);

        freeLimitLayout = baseViewHolder.getView(R.id.ll_home_free_limit);
        liveStateIcon = baseViewHolder.getView(R.id.iv_live_state);

        // The listener is attached before setChecked below, so the call that restores
        // course.isSelect also runs this handler. Re-checking a course already in the list finds
        // its index and adds nothing, so no duplicate entry appears.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // index ends as the position of this course in the activity's list, matched by
                    // the course id as a string, or stays -1 when the course is absent.
                    int index = -1;
                    if (((CommunityEditCourseActivity) context).getmAlreadList().size() > 0) {
                        int position = 0;
                        for (CourseBean bean : ((CommunityEditCourseActivity) context).getmAlreadList()) {
                            if (bean.id.equals(course.getCourseId() + "")) {
                                //已经存在过
                                index = position;
                                break;
                            }
                            position++;
                        }
                    }
                    if (isChecked) {
                        //选中状态
                        if (index == -1) {
                            // For example, with 8 courses already in the list, checking a ninth
                            // shows the limit toast and adds nothing.
                            int maxRelateCourse = ((CommunityEditCourseActivity) context).getmAlreadList().size();
                            //判断如果已经到达8门课程 那么提示受限
                            if (maxRelateCourse >= MAX_RELATE_COUNT) {
                                // 最多关联8门课程
                                ToastHelper.showToast(mContext, mContext.getResources().getString(R.string.string_max_relate_eight));
                                // isSelect is still false at this point, so rebinding sets this
                                // row's checkbox back to unchecked.
                                notifyDataSetChanged();
                                return;
                            }
                            CourseBean courseBean = new CourseBean();
                            courseBean.id = course.getCourseId() + "";
                            courseBean.name = course.getCourseName() + "";
                            // Stores the type string later read by the tag row: course type 3
                            // becomes "3" when columnType is 1 and "4" otherwise, and any other
                            // type is kept as its number, e.g. 2 gives "2".
                            courseBean.type = course.getCourseType() == 3 ? course.getColumnType() == 1 ? "3" : "4" : course.getCourseType() + "";
                            ((CommunityEditCourseActivity) context).getmAlreadList().add(courseBean);
                            course.isSelect=true;
                        }

                    } else {
                        //未选中状态
                        if (index != -1) {
                            //删除已存在的数据
                            ((CommunityEditCourseActivity) context).getmAlreadList().remove(index);
                            // Unchecking removes the entry at the position found above; unchecking
                            // a course that is not in the list changes nothing.
                            course.isSelect=false;
                        }
                    }

            }
        });
        // Restores this row's check state from the bean, which matters because a recycled row may
        // have shown another course.
        checkBox.setChecked(course.isSelect);

        // courseForm 1 picks a live icon by liveState (0 preview, 1 live, 2 playback), courseForm
        // 3 shows a video-list icon, and any other form hides the icon.
        if (course.getCourseForm() == 1) {
            switch (course.getLiveState()) {
                case 0://预览
                    liveStateIcon.setImageResource(R.mipmap.live_preview);
                    break;
                case 1://直播中
                    liveStateIcon.setImageResource(R.mipmap.live_being);
                    break;
                case 2://直播回放
                    liveStateIcon.setImageResource(R.mipmap.live_playback);
                    break;
            }
            liveStateIcon.setVisibility(View.VISIBLE);
        } else if (course.getCourseForm() == 3) {//点播列表
            liveStateIcon.setImageResource(R.mipmap.video_list);
            liveStateIcon.setVisibility(View.VISIBLE);
        } else {
            liveStateIcon.setVisibility(View.GONE);
        }
        // Count and label form one string so the count's digits can be sized apart from the label:
        // e.g. personCount 256 gives its first 3 characters size 12 and the rest size 10, each
        // converted by sizeToPx.
        SpannableString span = new SpannableString(course.getPersonCount() + context.getString(R.string.string_person_listen));
        span.setSpan(new AbsoluteSizeSpan(com.quatelio.artfire.utils.DisplayUtils.sizeToPx(12f)),0,String.valueOf(course.getPersonCount()).length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字体大小
        span.setSpan(new AbsoluteSizeSpan(com.quatelio.artfire.utils.DisplayUtils.sizeToPx(10f)),String.valueOf(course.getPersonCount()).length(),span.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字体大小

        startTimeText.setText(span);
        priceText.setText(context.getResources().getString(R.string.string_money) + course.getDiscountPrice()+"");
        // Name and teacher are cleared first so a reused row never keeps the previous course's
        // text when the new course has no name or teacher.
        courseNameText.setText("");
        if (course.getCourseName() != null)
            courseNameText.setText(course.getCourseName());
        teacherText.setText("");
        if (course.getTeacher() != null) {
            if (course.getTeacher().getName() != null)
                teacherText.setText("导师: " + course.getTeacher().getName());
        }

        // Course type 1 prefers the list image and falls back to the head image; every other type
        // tries the head image first. When neither is set, an empty string is passed to the
        // loader.
        if (course.getCourseType() == 1) {
            if (!TextUtils.isEmpty(course.getCourselistimage())) {
                ImageLoader2.loadSizedUrlWithDefaults(course.getCourselistimage(), courseIcon);
            } else if (!TextUtils.isEmpty(course.getCourseHeadimage())) {
                ImageLoader2.loadSizedUrlWithDefaults(course.getCourseHeadimage(), courseIcon);
            }else {
                ImageLoader2.loadSizedUrlWithDefaults("", courseIcon);

            }
        } else {
            if(!TextUtils.isEmpty(course.getCourseHeadimage())) {
                ImageLoader2.loadSizedUrlWithDefaults(course.getCourseHeadimage(), courseIcon);
            }else if(!TextUtils.isEmpty(course.getCourselistimage())){
                ImageLoader2.loadSizedUrlWithDefaults(course.getCourselistimage(), courseIcon);

            }else{
                ImageLoader2.loadSizedUrlWithDefaults("", courseIcon);

            }
        }
        //初始化tagView
        tagLayout.removeAllViews();
        // Tags are rebuilt on each bind after the old views are removed, and the flow layout is
        // limited to a single line.
        tagLayout.setMaxLine(1);
        // A null or empty tag list leaves the layout empty.
        if (course.getCourseTag() != null&&course.getCourseTag().size()>0) {
            for (int i = 0; i < course.getCourseTag().size(); i++) {
                TextView mCareerTextView = TagViewFactory.createTag(context, course.getCourseTag().get(i).getTagName());
                tagLayout.addView(mCareerTextView, tagMarginParams);
            }
        }
        earnMoneyText.setText(context.getString(R.string.string_expect_earn_money2)+" "+context.getString(R.string.string_money)+course.getMoreEarnmoney());
        ViewGroup.LayoutParams layoutParams = imageContainer.getLayoutParams();
        // The image box is 0.4 of the screen width minus 28dp, with height 4/7 of the width: e.g.
        // a 1080px screen where 28dp is 84px gives (1080-84)*0.4 = 398.4, cut to 398px wide and
        // 398*4/7 = 227px high.
        int width = (int) ((com.quatelio.artfire.utils.DisplayUtils.getScreenWidth(context)-com.quatelio.artfire.utils.DisplayUtils.dpToPx(context,28))*0.4);
        layoutParams.width =width;
        layoutParams.height =width*4/7;
        imageContainer.setLayoutParams(layoutParams);
        // Opens a detail screen by course type: 1 and 2 pass the id as crid to their own screens,
        // 3 splits on columnType (1 sends it as columnid, others as crid), and any other type does
        // nothing.
        freeLimitLayout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (course.getCourseType() == 1) {
                    mContext.startActivity(new Intent(mContext,BoutiqueDetailActivity.class).putExtra("crid", course.getCourseId() + ""));
                } else if (course.getCourseType() == 2) {
                    mContext.startActivity(new Intent(mContext,SeriesDetailActivity2.class).putExtra("crid", course.getCourseId() + ""));
                } else if (course.getCourseType() == 3) {
                        if (course.getColumnType() == 1) {
                            mContext.startActivity(new Intent(mContext, ArtListenActivity.class).putExtra("columnid", course.getCourseId() + ""));
                        } else {
                            mContext.startActivity(new Intent(mContext, ArtListenListNewDetialsActivity.class).putExtra("crid", course.getCourseId() + ""));
                        }
                }
            }
        });
    }

}
