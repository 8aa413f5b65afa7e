/*
 * Feeds course rows to a ListView-style widget from a list of OpencourseBean items. getView reuses
 * a recycled row when it can, keeping its ViewHolder in the view's tag. It then refills every
 * field from the item at that position. The display mode is a static field, set by each
 * constructor and read when a ViewHolder is created, so it is shared by every instance. In mode
 * "1" the price views are hidden. Course tags are rendered as small tag views in a FlowLayout, and
 * all of them share one layout-params object.
 */
package com.quatelio.artfire.home.adapter;

import android.content.Context;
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
import com.quatelio.artfire.home.bean.SearchBean;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.TagViewFactory;
import com.quatelio.artfire.views.FlowLayout;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 课程列表适配器
 */

public class AllBoutiqueListAdapter extends BaseAdapter {

    private Context context;
    private List<SearchBean.AppendDataBean.OpencourseBean> courses;
    /**
     * Static, so constructing a second adapter changes the mode seen by every ViewHolder created
     * afterwards. ViewHolder is a static nested class and can read it only because it is static.
     */
    public static String displayMode;
    private ViewGroup.MarginLayoutParams tagLayoutParams;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd");      //时间格式，设置是几月几日
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");      //时间格式
    /**
     * Always prints two decimals, for example 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    DecimalFormat priceFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.


    public AllBoutiqueListAdapter(Context context, List<SearchBean.AppendDataBean.OpencourseBean> courses, String displayMode) {
        this.context = context;
        this.displayMode = displayMode;
        // Built once and passed to every addView in getView, so all tag views share the same
        // margins.
        tagLayoutParams = TagViewFactory.tagLayoutParams(context);
        this.courses = courses;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so getView is never asked for a row.
        return courses == null ? 0 : courses.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the course bean. Callers wanting the bean must index the
        // list themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final SearchBean.AppendDataBean.OpencourseBean item = courses.get(position);

        if (convertView == null) {
            // Inflated with no parent, so the row root's layout_ attributes are not applied
            // against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.boutique_course_item, null);
            holder = new ViewHolder(convertView);
            // The holder is stored in the tag so that a recycled view skips both the inflate step
            // and the view lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //想画、想学、想听标签
        if (item.getLearnway() == 1) {
            holder.tvIcon.setVisibility(View.VISIBLE);
            holder.tvIcon.setBackgroundResource(R.drawable.color386ce2_round_hollow_3dp);
            holder.tvIcon.setTextColor(context.getResources().getColor(R.color.listent_painting));
            holder.tvIcon.setText("想画");
        } else if (item.getLearnway() == 2) {
            holder.tvIcon.setVisibility(View.VISIBLE);
            holder.tvIcon.setBackgroundResource(R.drawable.color27b11a_round_hollow_3dp);
            holder.tvIcon.setTextColor(context.getResources().getColor(R.color.listent_learn));
            holder.tvIcon.setText("想学");
        } else if (item.getLearnway() == 3) {
            holder.tvIcon.setVisibility(View.VISIBLE);
            holder.tvIcon.setBackgroundResource(R.drawable.colorf36f74_round_hollow_3dp);
            holder.tvIcon.setTextColor(context.getResources().getColor(R.color.listent_hear));
            holder.tvIcon.setText("想听");
        } else {
            holder.tvIcon.setVisibility(View.GONE);
        }

        //课程封面
        if (!TextUtils.isEmpty(item.getCourselistimage())) {
            // The loader is called in both branches, so a recycled row always gets a new request.
            // With no URL, an empty string is passed.
            ImageLoader2.loadSizedUrlError(item.getCourselistimage(), holder.courseIcon);
        } else {
            ImageLoader2.loadSizedUrlError("", holder.courseIcon);
        }
        //新课标签
        if (item.getCanshowflag().equals("1") && (item.getFlagimgurl() != null)) {
            ImageLoader2.loadSizedUrl(item.getFlagimgurl(), holder.newCourseFlag);
            holder.newCourseFlag.setVisibility(View.VISIBLE);
        } else {
            holder.newCourseFlag.setVisibility(View.GONE);
        }
        //课程名称
        if (item.getCoursename() != null) {
            holder.courseName.setText(item.getCoursename());
        } else {
            holder.courseName.setText("");
        }
        // Recycled rows still hold the previous item's tags. Without this they would pile up
        // across binds.
        holder.taglayout.removeAllViews();
        if (item.getCoursetag() != null) {
            for (int i = 0; i < item.getCoursetag().size(); i++) {
                TextView tagView = TagViewFactory.createSmallTag(context, item.getCoursetag().get(i).getTagname());
                holder.taglayout.addView(tagView, tagLayoutParams);
            }
        }
        //导师
        holder.teacher.setText("");
        if (item.getTeacher() != null) {
            if (item.getTeacher().getName() != null) {
                holder.teacher.setText("导师: " + item.getTeacher().getName());
            }
        }
        //人数
        holder.courseStartTimeOnCoursexListItem.setText("已有" + item.getPersoncount() + "人听过");

        //价格
        if (item.getHasbargin().equals("1")) {
            holder.tvCdbarginprice.setText("" + priceFormat.format(item.getCoursebarginprice()));
        } else {
            holder.tvCdbarginprice.setText("" + priceFormat.format(item.getCourseprice()));
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.course_icon)
        ImageView courseIcon;                   //课程封面
        @BindView(R.id.taglayout)
        FlowLayout taglayout;
        @BindView(R.id.course_start_time_on_coursex_list_item)
        TextView courseStartTimeOnCoursexListItem;                      //听课人数
        @BindView(R.id.teacher)
        TextView teacher;    //导师

        @BindView(R.id.tv_icon)
        TextView tvIcon;//课程标签

        @BindView(R.id.course_name)
        TextView courseName;                    //课程名称
        @BindView(R.id.new_course_flag)
        ImageView newCourseFlag;    //新课标志
        @BindView(R.id.tv_cdbarginprice)
        TextView tvCdbarginprice;//现价
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.ll_onclick)
        LinearLayout llOnclick;
        @BindView(R.id.ll_home_free_limit)
        LinearLayout llHomeFreeLimit;
        @BindView(R.id.rl_image)
        RelativeLayout rlImage;
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.rk)
        RelativeLayout rk;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

            // Runs only when the holder is created, and nothing sets these views back to VISIBLE.
            // displayMode must therefore be set, and non-null, before the first row is inflated.
            if (displayMode.equals("1")) {
                tv.setVisibility(View.GONE);
                tvPrice.setVisibility(View.GONE);
                tvCdbarginprice.setVisibility(View.GONE);
            }
        }
    }

}
