/*
 * Shows a list of course entries in a RecyclerView using two row layouts. Entries whose type is
 * "2" get a header row with a title, a teacher and a collapsible introduction; every other entry
 * gets a course row. getItemViewType picks the layout from the entry at each position,
 * onCreateViewHolder inflates it into a holder that ButterKnife fills, and onBindViewHolder fills
 * that holder from the same courses list. Course rows read their neighbouring entries to decide on
 * the period heading and the bottom decoration, so list order shapes the display. Clicks open
 * course or period detail screens and pass the ids as string extras.
 */
package com.quatelio.artfire.voiceCourse.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.TagViewFactory;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.views.CheckOverSizeTextView;
import com.quatelio.artfire.voiceCourse.acitivity.ArtHistoryDetailsActivity;
import com.quatelio.artfire.voiceCourse.acitivity.VoiceCoureseDetailActivity2;
import com.quatelio.artfire.voiceCourse.bean.ArtListenFreeAutitionBean;

import java.util.List;

public class ArtListenFreeAuditionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity activity;

    /**
     * Used to inflate rows, start detail activities and read resources.
     */
    Context context;
    /**
     * The caller keeps this list. Every callback reads it by position, so its size and order
     * define the rows.
     */
    List<ArtListenFreeAutitionBean.AppendDataBean.CoursesBean> courses;
    private ViewGroup.MarginLayoutParams itemMarginParams;

    public ArtListenFreeAuditionAdapter(Context context, Activity activity, List<ArtListenFreeAutitionBean.AppendDataBean.CoursesBean> courses) {
        this.context = context;
        this.courses = courses;
        this.activity = activity;
        itemMarginParams = TagViewFactory.smallTagLayoutParams(context);
    }

    /**
     * item显示类型
     */
    public static final int TYPE_ITEM = 1;
    /**
     * Header rows come only from entries whose type is exactly "2".
     */
    public static final int TYPE_HEAD = 2;


    //根据数据类型返回不同的显示类型
    @Override
    public int getItemViewType(int position) {
        // Positions past the end fall back to the course row instead of indexing past the list.
        if (position >= courses.size()) {
            return TYPE_ITEM;
        }
        // Only the exact string "2" selects the header; every other type, including "1" and "3"
        // read further down, is a course row.
        if (courses.get(position).getType().equals("2")) {
            return TYPE_HEAD;
        }
        return TYPE_ITEM;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_ITEM) {
            // Inflated without a parent, unlike the header row. LayoutInflater then drops the
            // root's layout_* attributes, and the RecyclerView supplies default layout params.
            View view = LayoutInflater.from(context).inflate(R.layout.item_art_listen,
                    null);
            ArtListenViewHolder artListenViewHolder = new ArtListenViewHolder(view);
            return artListenViewHolder;
        } else if (viewType == TYPE_HEAD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_free_audition_head, parent, false);
            ArtListenHeadViewHolder headViewHolder = new ArtListenHeadViewHolder(view);

            return headViewHolder;
        }
        // getItemViewType returns only the two types handled above.
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ArtListenFreeAuditionAdapter.ArtListenViewHolder) {
            ArtListenFreeAuditionAdapter.ArtListenViewHolder itemHolder = (ArtListenFreeAuditionAdapter.ArtListenViewHolder) holder;
            // The image area's height is 40% of the screen width, for example 1080 px wide gives
            // 432 px. The ratio stays the same on any screen width.
            ViewGroup.LayoutParams layoutParams = itemHolder.rlImageBg.getLayoutParams();
            layoutParams.height = (int) (DisplayUtils.getScreenWidth(context) * 0.4);
            itemHolder.rlImageBg.setLayoutParams(layoutParams);

            //试听点击
            itemHolder.ll1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured at bind time, so the click opens the course that held
                    // this position when the row was bound. The id goes out as the string extra
                    // "crid".
                    context.startActivity(new Intent(context, VoiceCoureseDetailActivity2.class).putExtra("crid", "" + courses.get(position).getCourseid()));
                }
            });
            itemHolder.llTitleTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the period detail screen and passes the period id as the string extra
                    // "periodid".
                    context.startActivity(new Intent(context, ArtHistoryDetailsActivity.class)
                            .putExtra("periodid", "" + courses.get(position).getPeriod().getPeriodid()));
                }
            });
            // The period heading shows only where the period id differs from the previous entry,
            // so consecutive courses of one period share a single heading. For example, period ids
            // 7, 7, 9 at positions 2 to 4 hide the heading at 3 and show it at 4.
            if (position > 1) {
                if (courses.get(position).getPeriod().getPeriodid() == courses.get(position - 1).getPeriod().getPeriodid()) {
                    itemHolder.llTitleTime.setVisibility(View.GONE);

                } else {
                    itemHolder.llTitleTime.setVisibility(View.VISIBLE);
                }
            }
            // Position 1 always shows the heading, since it has no earlier course row to compare
            // with.
            if (position == 1) {
                itemHolder.llTitleTime.setVisibility(View.VISIBLE);
            }

            // Empty values clear the view's text. This also applies to the title and name checks
            // below.
            if (!TextUtils.isEmpty(courses.get(position).getPeriod().getTime())) {
                itemHolder.tvTitNameTime.setText("(" + courses.get(position).getPeriod().getTime() + ")");
            } else {
                itemHolder.tvTitNameTime.setText("");
            }
            // The start time is turned into a string and formatted with a month-and-day pattern.
            itemHolder.tvArtListenStarTime.setText(TimeUtils.formatDate("" + courses.get(position).getCoursestarttime(), "MM月dd日"));
            if (!TextUtils.isEmpty(courses.get(position).getPeriod().getThemecolor())) {
                // The theme colour must be a string that Color.parseColor accepts, such as
                // "#RRGGBB". When the value is empty, the background set by an earlier bind of
                // this recycled row stays.
                itemHolder.llTitleTime.setBackgroundColor(Color.parseColor(courses.get(position).getPeriod().getThemecolor()));
            }
            if (!TextUtils.isEmpty(courses.get(position).getPeriod().getTitle())) {
                itemHolder.tvTitName.setText(courses.get(position).getPeriod().getTitle());
            } else {
                itemHolder.tvTitName.setText("");
            }

            if (!TextUtils.isEmpty(courses.get(position).getJhylistimg())) {
                ImageLoader2.loadSizedUrl(courses.get(position).getJhylistimg(), itemHolder.ivArtListenImage);
            } else {
                ImageLoader2.loadSizedUrl("", itemHolder.ivArtListenImage);
            }
            // The listener count is shown inside a fixed phrase.
            itemHolder.tvArtListenNum.setText("已有" + courses.get(position).getPersoncount() + "人听过");
            if (!TextUtils.isEmpty(courses.get(position).getFullcoursename())) {
                itemHolder.tvArtListenName.setText(courses.get(position).getFullcoursename());
            } else {
                itemHolder.tvArtListenName.setText("");
            }
            // Both play badges are set on every bind, so a recycled row never keeps an old badge.
            // Shared courses show only rlPlay2. Other courses show rlPlay only when isfree is 1.
            if (courses.get(position).getSharetoopen() == 1) {//1 是分享  0不是分享
                itemHolder.rlPlay2.setVisibility(View.VISIBLE);
                itemHolder.rlPlay.setVisibility(View.GONE);
            } else {
                itemHolder.rlPlay2.setVisibility(View.GONE);
                if (courses.get(position).getIsfree() == 1) {//1 是免费
                    itemHolder.rlPlay.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.rlPlay.setVisibility(View.GONE);
                }
            }

            // Bottom decoration. The last row shows neither part. A type "1" row followed by a
            // type "3" row shows the labelled divider with the share-audition text. Every other
            // row shows the ivBottom icon. For example, types [1, 1, 3] give position 0 the icon,
            // position 1 the label and position 2 nothing.
            if (courses.size() == position + 1) {
                itemHolder.llBottomView.setVisibility(View.GONE);
                itemHolder.ivBottom.setVisibility(View.GONE);
            } else {
                if (courses.get(position).getType().equals("1")) {
                    if (courses.get(position + 1).getType().equals("3")) {
                        itemHolder.tvTitle.setText(context.getResources().getString(R.string.text_share_audition));
                        itemHolder.llBottomView.setVisibility(View.VISIBLE);
                        itemHolder.ivBottom.setVisibility(View.GONE);
                    } else {
                        itemHolder.llBottomView.setVisibility(View.GONE);
                        itemHolder.ivBottom.setVisibility(View.VISIBLE);
                        itemHolder.ivBottom.setBackgroundResource(R.mipmap.time_icon_top2);
                    }
                } else {
                    itemHolder.llBottomView.setVisibility(View.GONE);
                    itemHolder.ivBottom.setVisibility(View.VISIBLE);
                    itemHolder.ivBottom.setBackgroundResource(R.mipmap.time_icon_top2);
                }
            }
        } else if (holder instanceof ArtListenFreeAuditionAdapter.ArtListenHeadViewHolder) {
            // In the header, an empty value keeps the text the recycled row already had, except
            // for the teacher line, which is cleared.
            if (!TextUtils.isEmpty(courses.get(position).getTitleType())){
                ((ArtListenHeadViewHolder) holder).tvHeadTit.setText(courses.get(position).getTitleType());
            }
            if (!TextUtils.isEmpty(courses.get(position).getTitle())){
                ((ArtListenHeadViewHolder) holder).tvFreeAuditionTitle.setText(courses.get(position).getTitle());
            }
            // The teacher name gets a fixed prefix, and an empty name clears the line.
            if (!TextUtils.isEmpty(courses.get(position).getTeacherName())){
                ((ArtListenHeadViewHolder) holder).tvFreeAuditionTeacherName.setText("导师:"+courses.get(position).getTeacherName());
            }else{
                ((ArtListenHeadViewHolder) holder).tvFreeAuditionTeacherName.setText("");
            }
            if (!TextUtils.isEmpty(courses.get(position).getInfo())){
                ((ArtListenHeadViewHolder) holder).tvFreeAuditionIntroduction.setText(courses.get(position).getInfo());
            }
            //简介超出行数时显示“查看更多”
            ((ArtListenHeadViewHolder) holder).tvFreeAuditionIntroduction
                    .setOnOverLineChangedListener(new CheckOverSizeTextView.OnOverSizeChangedListener() {
                        @Override
                        public void onChanged(boolean overSize) {
                            // Fires when the introduction's overflow state changes, so look-more
                            // appears only while the text is longer than the line limit.
                            if (overSize) {
                                ((ArtListenHeadViewHolder) holder).tvFreeAuditionLookMore.setVisibility(View.VISIBLE);
                            } else {
                                ((ArtListenHeadViewHolder) holder).tvFreeAuditionLookMore.setVisibility(View.GONE);
                            }
                        }
                    });
            ((ArtListenHeadViewHolder) holder).tvFreeAuditionLookMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button's current text holds the state. If it reads look_more, the
                    // introduction is collapsed, so a click expands it with displayAll and
                    // relabels the button look_hide. Any other text collapses it back to 5 lines
                    // and restores look_more.
                    if (((ArtListenHeadViewHolder) holder).tvFreeAuditionLookMore.getText().toString().equals(context.getString(R.string.look_more))) {
                        ((ArtListenHeadViewHolder) holder).tvFreeAuditionIntroduction.displayAll();
                        ((ArtListenHeadViewHolder) holder).tvFreeAuditionLookMore.setText(context.getString(R.string.look_hide));
                    } else {
                        ((ArtListenHeadViewHolder) holder).tvFreeAuditionLookMore.setText(context.getString(R.string.look_more));
                        ((ArtListenHeadViewHolder) holder).tvFreeAuditionIntroduction.hide(5);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Header entries are part of courses, not extra rows, so the count equals the list size.
        return courses.size();
    }

    /**
     * Holder for a course row built from item_art_listen. Its fields stay package-private so that
     * the binding class can assign them.
     */
    public class ArtListenViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.iv_art_listen_image)
        ImageView ivArtListenImage;
        @BindView(R.id.tv_art_listen_name)
        TextView tvArtListenName;
        @BindView(R.id.tv_art_listen_num)
        TextView tvArtListenNum;
        @BindView(R.id.rl_play)
        RelativeLayout rlPlay;
        @BindView(R.id.rl_play2)
        RelativeLayout rlPlay2;
        @BindView(R.id.iv_top)
        ImageView ivTop;
        @BindView(R.id.iv_bottom)
        ImageView ivBottom;
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.tv_tit_name)
        TextView tvTitName;

        @BindView(R.id.rl_image_bg)
        RelativeLayout rlImageBg;

        @BindView(R.id.ll_1)
        LinearLayout ll1;
        @BindView(R.id.ll_title_time)
        LinearLayout llTitleTime;
        @BindView(R.id.tv_art_listen_star_time)
        TextView tvArtListenStarTime;
        @BindView(R.id.tv_tit_name_time)
        TextView tvTitNameTime;
        /**
         * Declared as a plain View, so this id may hold any view class.
         */
        @BindView(R.id.tv_glod_circular)
        View tvGlodCircular;
        @BindView(R.id.iv_top2)
        ImageView ivTop2;
        @BindView(R.id.ll_bottom_view)
        LinearLayout llBottomView;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public ArtListenViewHolder(View view) {
            super(view);
            // ButterKnife locates this holder's binding class and fills every annotated field from
            // view.
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Holder for a header row built from item_free_audition_head. The look-more toggle works on
     * its introduction view.
     */
    public class ArtListenHeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_art_listen_headimage)
        ImageView ivArtListenHeadimage;
        @BindView(R.id.tv_free_audition_title)
        TextView tvFreeAuditionTitle;
        @BindView(R.id.tv_free_audition_teacher_name)
        TextView tvFreeAuditionTeacherName;
        @BindView(R.id.rl_head)
        RelativeLayout rlHead;
        @BindView(R.id.tv_free_audition_introduction)
        CheckOverSizeTextView tvFreeAuditionIntroduction;
        @BindView(R.id.tv_free_audition_look_more)
        TextView tvFreeAuditionLookMore;
        @BindView(R.id.tv_head_tit)
        TextView tvHeadTit;
        public ArtListenHeadViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
