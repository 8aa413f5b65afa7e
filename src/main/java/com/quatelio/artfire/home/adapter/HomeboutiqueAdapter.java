/*
 * Fills a ListView with course rows, one for each ListBean item. getView reuses the recycled row
 * when one is passed in and takes its holder from the view tag; otherwise it inflates a layout and
 * stores a new holder there. It then writes the bean's live-state icon, learn-way badge, flag
 * image, name, teacher, price, cover image and tag chips into the holder's views. getItemViewType
 * picks the branch, and so the layout and the holder kind: ViewHolder, bound through ButterKnife,
 * or CourseItemHolder, filled by findViewById. The formats and the tag layout params are built
 * once per adapter and shared by all rows.
 */
package com.quatelio.artfire.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.home.bean.BoutqueListBean;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.TagViewFactory;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.views.FlowLayout;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HomeboutiqueAdapter extends BaseAdapter {

    private Context context;

    /**
     * Kept by reference, so getCount and getView see any change the caller makes to this same
     * list.
     */
    private List<BoutqueListBean.AppendDataBean.ListBean> items;

    /**
     * Read once in the constructor. Only the compact row height depends on it.
     */
    private int screenWidth;

    /**
     * A single params object, reused for every tag chip that getView adds.
     */
    ViewGroup.MarginLayoutParams tagLayoutParams;

    /**
     * Start-time parts for compact rows: month-day, and 24-hour hour:minute, both in the device's
     * default time zone.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd");
    SimpleDateFormat  timeFormat=new SimpleDateFormat("HH:mm");
    /**
     * Always two decimal places, e.g. 9.9 becomes "9.90" and 12 becomes "12.00".
     */
    DecimalFormat priceFormat = new DecimalFormat("0.00");

    public void reset() {
        this.items = items;
    }

    public HomeboutiqueAdapter(Context context, List<BoutqueListBean.AppendDataBean.ListBean> items) {
        this.context = context;
        // context must be non-null. It is used here and later for inflation, colors and tag
        // creation.
        this.screenWidth = DisplayUtils.getScreenWidth(context);
        tagLayoutParams = TagViewFactory.smallTagLayoutParams(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position boxed as an Integer, not the bean. Code that needs the bean must
        // read items.get(position).
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    /**
     * These must stay final with constant initializers, because the switch in getView uses them as
     * case labels.
     */
    final int viewTypeNormal = 0;
    final int viewTypeCompact = 1;

    @Override
    public int getViewTypeCount() {
        // ListView keeps a separate pool of recycled rows for each type, so every value
        // getItemViewType returns must be 0 or 1. convertView then always comes from a row of the
        // same type.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position maps to the normal type, so getView inflates boutique_course_item and
        // uses ViewHolder for each row.
        return viewTypeNormal;
    }


    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        // items cannot be null here, since getCount returns 0 for a null list and no rows are
        // requested.
        final BoutqueListBean.AppendDataBean.ListBean bean = items.get(position);
        int itemViewType = getItemViewType(position);
        View contentView = convertView;
        switch (itemViewType) {
            case viewTypeNormal:
                ViewHolder holder;
                if (contentView == null) {
                    // A null convertView means there is no row to recycle. With a null parent, the
                    // layout root's own layout_ attributes are not applied.
                    contentView = LayoutInflater.from(context).inflate(R.layout.boutique_course_item, null);
                    holder = new ViewHolder(contentView);
                    // The holder is kept in the tag, so a recycled row skips the id lookups.
                    contentView.setTag(holder);
                } else {
                    holder = (ViewHolder) contentView.getTag();
                }

                // Each view below is set in both its shown and hidden cases, because a recycled
                // row still shows the previous bean's state. courseform 1 picks the icon by
                // livestate 0, 1 or 2. A livestate outside that range leaves the old image but
                // still shows it.
                if (bean.getCourseform() == 1) {
                    switch (bean.getLivestate()) {
                        case 0:
                            //还未开课
                            holder.ivLiveState.setImageResource(R.mipmap.live_preview);
                            break;
                        case 1:
                            //直播中
                            holder.ivLiveState.setImageResource(R.mipmap.live_being);
                            break;
                        case 2:
                            //已回看
                            holder.ivLiveState.setImageResource(R.mipmap.live_playback);
                            break;
                    }
                    holder.ivLiveState.setVisibility(View.VISIBLE);
                }else if( bean.getCourseform() == 3){
                    holder.ivLiveState.setImageResource(R.mipmap.video_list);
                    holder.ivLiveState.setVisibility(View.VISIBLE);
                }else{
                    holder.ivLiveState.setVisibility(View.GONE);
                }
                // learnway 1, 2 and 3 each pick a background, a text color and a label for the
                // badge; any other value hides it.
                if (bean.getLearnway() == 1) {
                    holder.tvIcon.setVisibility(View.VISIBLE);
                    holder.tvIcon.setBackgroundResource(R.drawable.color386ce2_round_hollow_3dp);
                    holder.tvIcon.setTextColor(context.getResources().getColor(R.color.listent_painting));
                    holder.tvIcon.setText("想画");
                } else if (bean.getLearnway() == 2) {
                    holder.tvIcon.setVisibility(View.VISIBLE);
                    holder.tvIcon.setBackgroundResource(R.drawable.color27b11a_round_hollow_3dp);
                    holder.tvIcon.setTextColor(context.getResources().getColor(R.color.listent_learn));
                    holder.tvIcon.setText("想学");
                } else if (bean.getLearnway() == 3) {
                    holder.tvIcon.setVisibility(View.VISIBLE);
                    holder.tvIcon.setBackgroundResource(R.drawable.colorf36f74_round_hollow_3dp);
                    holder.tvIcon.setTextColor(context.getResources().getColor(R.color.listent_hear));
                    holder.tvIcon.setText("想听");
                } else {
                    holder.tvIcon.setVisibility(View.GONE);
                }

                // The flag shows only when canshowflag is the string "1" and the url is non-null;
                // "1" with a null url hides it.
                if (bean.getCanshowflag().equals("1") && bean.getFlagimgurl() != null) {
                    ImageLoader2.loadSizedUrl(bean.getFlagimgurl(), holder.newCourseFlag);
                    holder.newCourseFlag.setVisibility(View.VISIBLE);
                } else {
                    holder.newCourseFlag.setVisibility(View.GONE);
                }

                    // Normal rows always show the person count here, whatever the course state,
                    // unlike the compact branch.
                    holder.courseStartTimeOnCoursexListItem.setText("已有" + bean.getPersoncount() + "人听过");




                if (bean.getCoursename() != null) {
                    holder.courseName.setText(bean.getCoursename());
                } else {
                    holder.courseName.setText("");
                }

                // Both teacher and name are checked. Clearing the text otherwise keeps a recycled
                // row from showing the previous teacher.
                if (bean.getTeacher() != null && bean.getTeacher().getName() != null) {
                    holder.teacher.setText("导师: " + bean.getTeacher().getName());
                } else {
                    holder.teacher.setText("");
                }
                //coursebargainprice
                if (bean.getHasbargin().equals("1")) {
                    // A hasbargin of "1" shows the bargain price, and anything else shows the
                    // regular price, e.g. a bargain price of 9.9 renders as "9.90".
                    holder.tvCdbarginprice.setText(""  + priceFormat.format(bean.getCoursebarginprice()));
                } else {
                    holder.tvCdbarginprice.setText(""  + priceFormat.format(bean.getCourseprice()));
                }

                if (bean.getCourselistimage() != null) {
                    // A null url is passed on as an empty string, so a load call is made for every
                    // row.
                    ImageLoader2.loadSizedUrlError(bean.getCourselistimage(), holder.courseIcon);
                } else {
                    ImageLoader2.loadSizedUrlError("", holder.courseIcon);
                }

                // Cleared first, because a recycled FlowLayout still holds the previous bean's
                // chips.
                holder.taglayout.removeAllViews();
                for (int i = 0; i < bean.getCoursetag().size(); i++) {
                    TextView tag = TagViewFactory.createSmallTag(context, bean.getCoursetag().get(i).getTagname());
                    holder.taglayout.addView(tag, tagLayoutParams);
                }

                break;
            // Compact rows use boutique_course_item2 and a CourseItemHolder filled by hand.
            case viewTypeCompact:

                CourseItemHolder itemHolder;
                if (contentView == null) {
                    itemHolder = new CourseItemHolder();

                    contentView = LayoutInflater.from(context).inflate(R.layout.boutique_course_item2, null);
                    // findViewById returns null for an id the layout lacks, and that shows up only
                    // when the field is used.
                    itemHolder.icon = (ImageView) contentView.findViewById(R.id.img_icon);
                    itemHolder.courseName = (TextView) contentView.findViewById(R.id.common_course_text_on_coursex_list_item);
                    itemHolder.teacher = (TextView) contentView.findViewById(R.id.teacher_text_on_coursex_list_item);
                    itemHolder.startTime = (TextView) contentView.findViewById(R.id.course_start_time_on_coursex_list_item);
                    itemHolder.priceText = (TextView) contentView.findViewById(R.id.tv_cdbarginprice);
                    itemHolder.tagLayout = (FlowLayout) contentView.findViewById(R.id.taglayout);
                    itemHolder.newCourseFlag = (ImageView) contentView.findViewById(R.id.img_new_course);
                    itemHolder.container = (RelativeLayout) contentView.findViewById(R.id.rl);
                    itemHolder.learnWayText = (TextView) contentView.findViewById(R.id.tv_icon2);
                    itemHolder.liveStateIcon = (ImageView) contentView.findViewById(R.id.iv_live_state);


                    // The height is set once, at inflation: screen width minus 28dp, times 0.56.
                    // E.g. a width of 1080 px with dip2px returning 84 gives (1080 - 84) * 0.56 =
                    // 557.76, cast to 557. The cast needs the rl view's parent in the layout to be
                    // a LinearLayout.
                    LinearLayout.LayoutParams containerParams = (LinearLayout.LayoutParams) itemHolder.container.getLayoutParams();
                    containerParams.height = (int) ((screenWidth - DisplayUtils.dip2px(context, 28.0F)) * 0.56);
                    itemHolder.container.setLayoutParams(containerParams);

                    contentView.setTag(itemHolder);
                } else {
                    itemHolder = (CourseItemHolder) contentView.getTag();
                }

                // Cleared before refilling, for the same recycling reason as in the normal branch.
                itemHolder.tagLayout.removeAllViews();

                if (bean.getCourseform() == 1) {
                    switch (bean.getLivestate()) {
                        case 0:
                            //还未开课
                            itemHolder.liveStateIcon.setImageResource(R.mipmap.live_preview);
                            break;
                        case 1:
                            //直播中
                            itemHolder.liveStateIcon.setImageResource(R.mipmap.live_being);
                            break;
                        case 2:
                            //已回看
                            itemHolder.liveStateIcon.setImageResource(R.mipmap.live_playback);
                            break;
                    }
                    itemHolder.liveStateIcon.setVisibility(View.VISIBLE);
                }else if( bean.getCourseform() == 3){
                    itemHolder.liveStateIcon.setImageResource(R.mipmap.video_list);
                    itemHolder.liveStateIcon.setVisibility(View.VISIBLE);
                }else{
                    itemHolder.liveStateIcon.setVisibility(View.GONE);
                }
                if (bean.getLearnway() == 1) {
                    itemHolder.learnWayText.setVisibility(View.VISIBLE);
                    itemHolder.learnWayText.setBackgroundResource(R.drawable.color386ce2_round_hollow_3dp);
                    itemHolder.learnWayText.setTextColor(context.getResources().getColor(R.color.listent_painting));
                    itemHolder.learnWayText.setText("想画");
                } else if (bean.getLearnway() == 2) {
                    itemHolder.learnWayText.setVisibility(View.VISIBLE);
                    itemHolder.learnWayText.setBackgroundResource(R.drawable.color27b11a_round_hollow_3dp);
                    itemHolder.learnWayText.setTextColor(context.getResources().getColor(R.color.listent_learn));
                    itemHolder.learnWayText.setText("想学");
                } else if (bean.getLearnway() == 3) {
                    itemHolder.learnWayText.setVisibility(View.VISIBLE);
                    itemHolder.learnWayText.setBackgroundResource(R.drawable.colorf36f74_round_hollow_3dp);
                    itemHolder.learnWayText.setTextColor(context.getResources().getColor(R.color.listent_hear));
                    itemHolder.learnWayText.setText("想听");
                } else {
                    itemHolder.learnWayText.setVisibility(View.GONE);
                }

                if (bean.getCanshowflag().equals("1") && bean.getFlagimgurl() != null) {
                    ImageLoader2.loadSizedUrl(bean.getFlagimgurl(), itemHolder.newCourseFlag);
                    itemHolder.newCourseFlag.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.newCourseFlag.setVisibility(View.GONE);
                }

                for (int i = 0; i < bean.getCoursetag().size(); i++) {
                    TextView tag = TagViewFactory.createSmallTag(context, bean.getCoursetag().get(i).getTagname());
                    itemHolder.tagLayout.addView(tag, tagLayoutParams);
                }


                //coursestarttime
                if (bean.getCoursestate() == 2) {
                    // coursestate 2 shows the person count. Otherwise a nonzero start time is
                    // shown. When neither holds, the text is left as the recycled row had it.
                    itemHolder.startTime.setText("已有" + bean.getPersoncount() + "人听过");
                } else if (bean.getCoursestarttime() != 0) {
                    // One start value, read as epoch milliseconds, feeds all three parts. They are
                    // joined as month-day, then the TimeUtils day text, then hour:minute.
                    String dayText = TimeUtils.formatDayText(bean.getCoursestarttime());
                    String timeText = dateFormat.format(new Date(bean.getCoursestarttime()));
                    String clockText=timeFormat.format(new Date(bean.getCoursestarttime()));
                    itemHolder.startTime.setText(timeText + " " +dayText+" "+ clockText);
                }

                if (bean.getCoursename() != null) {
                    itemHolder.courseName.setText(bean.getCoursename());
                } else {
                    itemHolder.courseName.setText("");
                }

                if (bean.getTeacher() != null && bean.getTeacher().getName() != null) {
                    itemHolder.teacher.setText("导师: " + bean.getTeacher().getName());
                } else {
                    itemHolder.teacher.setText("");
                }
                //coursebargainprice
                if (bean.getHasbargin().equals("1")) {
                    // Same bargain rule and two-decimal format as normal rows.
                    itemHolder.priceText.setText( "" + priceFormat.format(bean.getCoursebarginprice()));
                } else {
                    itemHolder.priceText.setText(""  + priceFormat.format(bean.getCourseprice()));
                }

                if (bean.getCourseheadimage() != null) {
                    // Compact rows use the head image rather than the list image, with a null url
                    // passed on as an empty string.
                    ImageLoader2.loadSizedUrlBothPlaceholders(bean.getCourseheadimage(), itemHolder.icon);
                } else {
                    ImageLoader2.loadSizedUrlBothPlaceholders("", itemHolder.icon);
                }
                break;
        }
        return contentView;
    }


    /**
     * Each annotated field is filled by the ViewBinding class during ButterKnife.bind, so the
     * fields must not be private, and every id must exist in boutique_course_item.
     */
    static class ViewHolder {
        @BindView(R.id.course_icon)
        ImageView courseIcon;
        @BindView(R.id.course_name)
        TextView courseName;
        @BindView(R.id.rl_image)
        RelativeLayout rlImage;//布局
        @BindView(R.id.teacher)
        TextView teacher;
        @BindView(R.id.rk)
        RelativeLayout rk;//布局
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_cdbarginprice)
        TextView tvCdbarginprice;
        @BindView(R.id.ll_onclick)
        LinearLayout llOnclick;
        @BindView(R.id.course_start_time_on_coursex_list_item)
        TextView courseStartTimeOnCoursexListItem;
        @BindView(R.id.new_course_flag)
        ImageView newCourseFlag;
        @BindView(R.id.taglayout)
        FlowLayout taglayout;
        @BindView(R.id.ll_home_free_limit)
        LinearLayout llHomeFreeLimit;
        @BindView(R.id.tv_icon)
        TextView tvIcon;
        @BindView(R.id.iv_live_state)
        ImageView ivLiveState;


        ViewHolder(View view) {
            // Binds all fields at once and throws if any required view is missing from the row.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * A plain set of fields for compact rows. getView fills it once per inflated row and stores it
     * as the row's tag.
     */
    public final class CourseItemHolder {
        public ImageView icon;
        public TextView placeholder;
        public ImageView newCourseFlag;
        public TextView teacher;
        public TextView startTime;

        public TextView priceText;
        public TextView courseName;
        public FlowLayout tagLayout;
        public RelativeLayout container;
        public TextView learnWayText;
        public ImageView liveStateIcon;

    }
}
