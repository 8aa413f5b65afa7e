/*
 * Fills the rows of a classic list view, one row per course item in courseList. getView either
 * takes the holder stored in a recycled row's tag or inflates a new row and builds a holder for
 * it. It then sets the live-state icon, learn-way badge, images, title, tags, teacher, listener
 * count and price from the item, and wires a click that opens the course detail screen. The static
 * listType is written just before each holder is built, because the holder's constructor reads it
 * to decide whether to hide the price views.
 */
package com.quatelio.artfire.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.home.bean.BoutqueListBean;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.TagViewFactory;
import com.quatelio.artfire.views.FlowLayout;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 课程listview 公用的adapter
 */

public class BoutiqueListAdapter2 extends BaseAdapter {

    private Context context;
    private List<BoutqueListBean.AppendDataBean.ListBean> courseList;
    private SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM-dd");
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    /**
     * Static so the static ViewHolder can read it. Each adapter writes its own type here just
     * before it inflates a row.
     */
    public static String listType;
    /**
     * Per-instance copy of the type. Another adapter's constructor may have overwritten the shared
     * static since, so getView writes this value back before building a holder.
     */
    private String ownListType;
    /**
     * Always two decimals, e.g. 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    DecimalFormat priceFormat = new DecimalFormat("0.00");
    /**
     * Built once here and passed with every tag view that getView adds.
     */
    private ViewGroup.MarginLayoutParams tagLayoutParams;

    public BoutiqueListAdapter2(Context context, String listType, List<BoutqueListBean.AppendDataBean.ListBean> courseList) {
        this.context = context;
        // Assigns the shared static through the instance, so the adapter constructed last sets the
        // value every holder sees until getView writes it again.
        this.listType = listType;
        this.ownListType = listType;
        this.courseList = courseList;
        tagLayoutParams = TagViewFactory.smallTagLayoutParams(context);
    }

    /**
     * Only swaps the reference. getCount and getView read the new list on their next call, and the
     * click check in getView compares against it.
     */
    public void setCourseList(List<BoutqueListBean.AppendDataBean.ListBean> courseList){
        this.courseList = courseList;
    }

    @Override
    public int getCount() {

        // A null list yields zero rows, so getView is not called for it.
        return courseList == null? 0 : courseList.size();
    }

    @Override
    public Object getItem(int i) {

        // Returns the position itself, boxed, not the course at that position.
        return i;
    }

    @Override
    public long getItemId(int i) {

        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // position must be below courseList.size(), which getCount ensures while the list is
        // unchanged.
        final BoutqueListBean.AppendDataBean.ListBean course = courseList.get(position);

        ViewHolder holder;

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.boutique_course_item22, null);
            // Must run before the ViewHolder constructor, which reads the static to hide or keep
            // the price views.
            BoutiqueListAdapter2.listType = ownListType;
            holder = new ViewHolder(view);
            // Storing the holder in the tag lets a recycled row skip the view lookups in the else
            // branch.
            view.setTag(holder);
        } else {
            holder = (ViewHolder)view.getTag();
        }

        //播放状态
        if(course.getCourseform()==1){
            // A livestate outside 0 to 2 sets no new image, so a reused row keeps its previous
            // icon while the next line still shows it.
            switch (course.getLivestate()){
                case 0:
                    holder.ivLiveState.setImageResource(R.mipmap.live_preview);
                    break;
                case 1:
                    holder.ivLiveState.setImageResource(R.mipmap.live_being);
                    break;
                case 2:
                    holder.ivLiveState.setImageResource(R.mipmap.live_playback);
                    break;
            }
            // Each branch sets visibility explicitly because a recycled row carries the previous
            // course's state.
            holder.ivLiveState.setVisibility(View.VISIBLE);
        }else if(course.getCourseform()==3){
            holder.ivLiveState.setImageResource(R.mipmap.video_list);
            holder.ivLiveState.setVisibility(View.VISIBLE);
        }else{
            holder.ivLiveState.setVisibility(View.GONE);
        }
      //learnway
        if(course.getLearnway()==1){
            holder.tvIcon.setVisibility(View.VISIBLE);
            holder.tvIcon.setBackgroundResource(R.drawable.color386ce2_round_hollow_3dp);
            holder.tvIcon.setTextColor(context.getResources().getColor(R.color.listent_painting));
            holder.tvIcon.setText("想画");
        }else if(course.getLearnway()==2){
            holder.tvIcon.setVisibility(View.VISIBLE);
            holder.tvIcon.setBackgroundResource(R.drawable.color27b11a_round_hollow_3dp);
            holder.tvIcon.setTextColor(context.getResources().getColor(R.color.listent_learn));
            holder.tvIcon.setText("想学");
        }else if(course.getLearnway()==3){
            holder.tvIcon.setVisibility(View.VISIBLE);
            holder.tvIcon.setBackgroundResource(R.drawable.colorf36f74_round_hollow_3dp);
            holder.tvIcon.setTextColor(context.getResources().getColor(R.color.listent_hear));
            holder.tvIcon.setText("想听");
        }else{
            holder.tvIcon.setVisibility(View.GONE);
        }
        // 课程图片
        if (!TextUtils.isEmpty(course.getCourselistimage())) {

            ImageLoader2.loadSizedUrlError(course.getCourselistimage(), holder.courseIcon);
        } else {
            // Missing image URLs are passed on as an empty string, so the loader is still called
            // for this row.
            ImageLoader2.loadSizedUrlError("", holder.courseIcon);
        }

        // 新课
        if (course.getCanshowflag().equals("1") && course.getFlagimgurl() != null) {
            ImageLoader2.loadSizedUrl(course.getFlagimgurl(), holder.newCourseFlag);
            holder.newCourseFlag.setVisibility(View.VISIBLE);
        } else {
            holder.newCourseFlag.setVisibility(View.GONE);
        }

        // 课程标题
        if (course.getCoursename() != null) {
            holder.courseName.setText(course.getCoursename());
        } else {
            holder.courseName.setText("");
        }

        // 课程标签
        holder.taglayout.removeAllViews();
        if (course.getCoursetag() != null) {
            for (int i = 0; i < course.getCoursetag().size(); i++) {
                TextView tag = TagViewFactory.createSmallTag(context, course.getCoursetag().get(i).getTagname());
                holder.taglayout.addView(tag, tagLayoutParams);
            }
        }

        // 导师
        if (course.getTeacher() != null&&course.getTeacher().getName()!=null) {
            // Left empty when either the teacher or the teacher's name is missing.
            holder.teacher.setText("导师: " + course.getTeacher().getName());
        } else {
            holder.teacher.setText("");
        }


        // 听过人数
        holder.courseStartTimeOnCoursexListItem.setText("已有" + course.getPersoncount() + "人听过");


        // 价格
        if (course.getHasbargin().equals("1")) {
            holder.tvCdbarginprice.setText(""  + priceFormat.format(course.getCoursebarginprice()));
        } else {
            holder.tvCdbarginprice.setText("" + priceFormat.format(course.getCourseprice()));
        }
        // 点击事件
        holder.llOnclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks the course up again at click time rather than using the captured item. If
                // setCourseList has since supplied a shorter list, a click on a stale position
                // does nothing.
                if (position<courseList.size()) {
                    // The course id goes to the detail screen as text under the key "crid";
                    // concatenating with "" turns the number into a string.
                    context.startActivity(new Intent(context, BoutiqueDetailActivity.class).putExtra("crid", courseList.get(position).getCourseid() + ""));
                }
            }
        });

        return view;
    }

    static class ViewHolder {

        @BindView(R.id.course_icon)
        ImageView courseIcon;

        @BindView(R.id.new_course_flag)
        ImageView newCourseFlag;

        @BindView(R.id.rl_image)
        RelativeLayout rlImage;

        @BindView(R.id.course_name)
        TextView courseName;

        @BindView(R.id.taglayout)
        FlowLayout taglayout;

        @BindView(R.id.rk)
        RelativeLayout rk;

        @BindView(R.id.teacher)
        TextView teacher;

        @BindView(R.id.tv_price)
        TextView tvPrice;

        @BindView(R.id.course_start_time_on_coursex_list_item)
        TextView courseStartTimeOnCoursexListItem;

        @BindView(R.id.tv)
        TextView tv;

        @BindView(R.id.tv_cdbarginprice)
        TextView tvCdbarginprice;

        @BindView(R.id.ll_onclick)
        LinearLayout llOnclick;

        @BindView(R.id.ll_home_free_limit)
        LinearLayout llHomeFreeLimit;

        @BindView(R.id.tv_icon)
        TextView tvIcon;
        @BindView(R.id.iv_live_state)
        ImageView ivLiveState;

        /**
         * ButterKnife.bind fills the annotated fields from the row. Price visibility is set only
         * here, once per inflated row, so a recycled row keeps what was decided when it was
         * created.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            if (listType.equals("1")) {
                tv.setVisibility(View.GONE);
                tvPrice.setVisibility(View.GONE);
                tvCdbarginprice.setVisibility(View.GONE);
            }
        }
    }

}
