/*
 * Binds course list entries into a custom holder and caps the list at 50 rows. Each holder looks
 * up its child views once when it is created. On every bind, convert hands off to bindItem, which
 * fills the holder's views from the item. It sets the live or video state icon, listener count,
 * course name, teacher, resized cover, VIP icon or corner flag, and a single line of tag chips. It
 * also sets a click handler that opens the course detail screen with the item's course id. The
 * context and the tag layout params are set once in the constructor and shared by every bind.
 */
package com.quatelio.artfire.home.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatelio.artfire.R;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.home.bean.BoutqueListBean;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.TagViewFactory;
import com.quatelio.artfire.views.flowLayoutview.FlowMaxLineLayout;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class HomeboutiqueRecycleV5Adapter extends BaseQuickAdapter<BoutqueListBean.AppendDataBean.ListBean, HomeboutiqueRecycleV5Adapter.BaseViewHolder> {

    /**
     * Built once in the constructor and passed to every tag view added in bindItem, so all tag
     * chips share one margin setup.
     */
    ViewGroup.MarginLayoutParams tagLayoutParams;
    SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM-dd");
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * Used to read resources and strings and to start the detail activity from the click handler.
     */
    private Context context;
    private int lastAnimatedPosition = -1;
    private boolean animationFinished = false;
    private boolean animationDelayEnabled = true;
    private int screenWidth;

    public HomeboutiqueRecycleV5Adapter(Context context,int layout, @Nullable List<BoutqueListBean.AppendDataBean.ListBean> data) {
        super(layout,data);
        this.context = context;
        this.screenWidth = DisplayUtils.getScreenWidth(context);
        tagLayoutParams = TagViewFactory.smallTagLayoutParams(context);
    }



    /**
     * The adapter creates its holders as the inner BaseViewHolder (its second type argument).
     */
    @Override protected void convert(BaseViewHolder helper, BoutqueListBean.AppendDataBean.ListBean item) {
        bindItem(helper, item);
    }

    /**
     * Holders are reused as rows scroll, so each block below either sets or explicitly clears its
     * view; a view left untouched here would keep the previous row's content.
     */
    protected void bindItem(BaseViewHolder holder, final BoutqueListBean.AppendDataBean.ListBean item) {


        // ----- 直播/查看回放状态-----
        if (item.getCourseform() == 1) {
            // Live state 0, 1 and 2 choose the preview, live and playback icons. Any other state
            // keeps whatever icon the recycled holder last had, but the icon is still made visible
            // below.
            switch (item.getLivestate()) {
                case 0:
                    holder.liveStateIcon.setImageResource(R.mipmap.live_preview);
                    break;
                case 1:
                    holder.liveStateIcon.setImageResource(R.mipmap.live_being);
                    break;
                case 2:
                    holder.liveStateIcon.setImageResource(R.mipmap.live_playback);
                    break;
                default:
                    break;
            }
            holder.liveStateIcon.setVisibility(View.VISIBLE);
        } else if (item.getCourseform() == 3) {
            holder.liveStateIcon.setImageResource(R.mipmap.video_list);
            holder.liveStateIcon.setVisibility(View.VISIBLE);
        } else {
            holder.liveStateIcon.setVisibility(View.GONE);
        }

        //----学习方式：1：画②学③听----
        //标签始终隐藏
        if (item.getLearnway() == 1) {
            holder.learnWayTag.setVisibility(View.GONE);
            holder.learnWayTag.setBackgroundResource(R.drawable.color386ce2_round_hollow_3dp);
            holder.learnWayTag.setTextColor(context.getResources().getColor(R.color.listent_painting));
            holder.learnWayTag.setText("想画");
        } else if (item.getLearnway() == 2) {
            holder.learnWayTag.setVisibility(View.GONE);
            holder.learnWayTag.setBackgroundResource(R.drawable.color27b11a_round_hollow_3dp);
            holder.learnWayTag.setTextColor(context.getResources().getColor(R.color.listent_learn));
            holder.learnWayTag.setText("想学");
        } else if (item.getLearnway() == 3) {
            holder.learnWayTag.setVisibility(View.GONE);
            holder.learnWayTag.setBackgroundResource(R.drawable.colorf36f74_round_hollow_3dp);
            holder.learnWayTag.setTextColor(context.getResources().getColor(R.color.listent_hear));
            holder.learnWayTag.setText("想听");
        }else {
            holder.learnWayTag.setVisibility(View.GONE);
        }

        //----- 已/在听课-----
        SpannableString showPersonCount = new SpannableString(item.getPersoncount() + context.getString(R.string.string_person_listen));
        showPersonCount.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(12.0f)),0,String.valueOf(item.getPersoncount()).length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        showPersonCount.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(10.0f)),String.valueOf(item.getPersoncount()).length(),showPersonCount.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.listenCountText.setText(showPersonCount);

        //----- 课程名-----
        if (item.getCoursename() != null) {
            holder.courseName.setText(item.getCoursename());
        } else {
            holder.courseName.setText("");
        }

        //----- 导师名-----
        holder.teacherName.setText("");
        if (item.getTeacher() != null) {
            if (item.getTeacher().getName() != null) {
                holder.teacherName.setText("导师: " + item.getTeacher().getName());
            }
        }

        //----- 课程封面-----
        if (item.getCourselistimage() != null) {
            if (item.getCourselistimage().contains("?x-oss-process=image/resize")) {
                ImageLoader2.loadSizedUrlError(item.getCourselistimage(), holder.courseIcon);
            } else {
                ImageLoader2.loadSizedUrlError(item.getCourselistimage() + "?x-oss-process=image/resize,h_300", holder.courseIcon);
            }
        }else {
            ImageLoader2.loadSizedUrlError("", holder.courseIcon);
        }
        //----- VIP标签icon或页眉角标-----
        if (item.getCoursetype().equals("1")) {
            holder.vipIcon.setVisibility(View.VISIBLE);
            holder.newCourseFlag.setVisibility(View.GONE);
        } else {
            holder.vipIcon.setVisibility(View.GONE);
            // getCanshowflag must be non-null here too; the flag image appears only when it is "1"
            // and a flag URL exists.
            if (item.getCanshowflag().equals("1") && item.getFlagimgurl2() != null) {
                ImageLoader2.loadSizedUrl(item.getFlagimgurl2(), holder.newCourseFlag);
                holder.newCourseFlag.setVisibility(View.VISIBLE);
            } else {
                holder.newCourseFlag.setVisibility(View.GONE);
            }

        }

        //------课程标签--------
        holder.tagLayout.removeAllViews();
        // Tags beyond the first line of the flow layout are not shown; a null or empty tag list
        // leaves the layout empty.
        holder.tagLayout.setMaxLine(1);
        if (item.getCoursetag() != null) {
            if (item.getCoursetag().size() > 0) {
                for (int i = 0; i < item.getCoursetag().size(); i++) {
                    TextView tvTag = TagViewFactory.createSmallTag(context,
                            item.getCoursetag().get(i).getTagname());
                    holder.tagLayout.addView(tvTag, tagLayoutParams);
                }
            }
        }

        //----- 点击事件-----
        holder.freeLimitLayout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent = new Intent(context,BoutiqueDetailActivity.class);
                intent.putExtra("crid",""+item.getCourseid());
                context.startActivity(intent);
            }});
    }

    /** At most 50 rows; fewer when the list is shorter (rows past the data have no item to bind). */
    @Override public int getItemCount() {
        return Math.min(super.getItemCount(), 50);
    }

    private void animateItem(View view, int position) {
        if (position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            view.setTranslationY(500);
            view.setAlpha(.0f);
            view.animate()
                    .translationY(0)
                    .alpha(1.f)
                    .setStartDelay(animationDelayEnabled ? position * 20 : 0)
                    .setInterpolator(new DecelerateInterpolator(0.5f))
                    .setDuration(1000)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override public void onAnimationEnd(Animator animation) {
                            animationFinished = true;
                        }
                    })
                    .start();
        }

    }

    /**
     * Caches every child view in the constructor, so bindItem reads fields instead of searching
     * the view tree on each bind.
     */
    public class BaseViewHolder extends com.chad.library.adapter.base.BaseViewHolder {
        private CardView cardView;
        private RelativeLayout rkContainer;
        private RelativeLayout imageContainer;
        private ImageView courseIcon;
        ImageView vipIcon;
        private ImageView newCourseFlag;
        private FlowMaxLineLayout tagLayout;
        private TextView courseName;
        private TextView teacherName;
        private TextView learnWayTag;
        private TextView listenCountText;
        private LinearLayout freeLimitLayout;
        private ImageView liveStateIcon;

        public BaseViewHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.cv_parent);
            vipIcon = view.findViewById(R.id.iv_is_vip);
            courseIcon = view.findViewById(R.id.course_icon);
            newCourseFlag = view.findViewById(R.id.new_course_flag);
            imageContainer = view.findViewById(R.id.rl_image);
            courseName = view.findViewById(R.id.course_name);
            tagLayout = view.findViewById(R.id.taglayout);
            rkContainer = view.findViewById(R.id.rk);
            teacherName = view.findViewById(R.id.teacher);
            listenCountText = view.findViewById(R.id.course_start_time_on_coursex_list_item);
            freeLimitLayout = view.findViewById(R.id.ll_home_free_limit);
            learnWayTag = view.findViewById(R.id.tv_icon);
            liveStateIcon = view.findViewById(R.id.iv_live_state);

        }
    }
}
