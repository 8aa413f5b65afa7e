/*
 * Supplies one row per audio course in a search result, reusing rows through a holder stored in
 * the row's tag. getView inflates and binds a row only when none is recycled. It then fills the
 * icon, a flag image, the name, one tag view per course tag, the tutor, the duration and the
 * price. Every view it changes is reset or overwritten on each call, so a recycled row shows
 * nothing from the course it last displayed.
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
import com.quatelio.artfire.home.bean.SearchCourseBean;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.TagViewFactory;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.views.FlowLayout;

import java.text.DecimalFormat;
import java.util.List;

public class AudiocpurseSearchAdapter extends BaseAdapter {

    Context context;
    /**
     * The caller's list, read directly by getCount and getView; it must not be null.
     */
    List<SearchCourseBean.AppendDataBean.AudiocourseBean> beans;
    private ViewGroup.MarginLayoutParams marginParams;
    private DecimalFormat priceFormat;

    public AudiocpurseSearchAdapter (Context context, List<SearchCourseBean.AppendDataBean.AudiocourseBean> beans){
        this.context = context;
        this.beans = beans;
        // One set of margins is shared by every tag view added in getView.
        marginParams = TagViewFactory.smallTagLayoutParams(context);
        priceFormat = new DecimalFormat("0.00");
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        SearchCourseBean.AppendDataBean.AudiocourseBean bean = beans.get(position);
        // A new row is inflated and bound only when no recycled row is offered. Otherwise the
        // holder comes back from the tag.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.voice_course_item,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // An empty or null url still reaches the loader, as an empty string.
        if (!TextUtils.isEmpty(bean.getCourselistimage())) {
            ImageLoader2.loadSizedUrlBothPlaceholdersAlt(bean.getCourselistimage(), viewHolder.courseIcon);
        }else{
            ImageLoader2.loadSizedUrlBothPlaceholdersAlt("",viewHolder.courseIcon);
        }
        // The flag shows only when canshowflag is the string "1" and a flag url exists. In every
        // other case it is hidden, so a recycled row does not keep an earlier course's flag.
        if(bean.getCanshowflag().equals("1")&&bean.getFlagimgurl()!=null){
            ImageLoader2.loadSizedUrl(bean.getFlagimgurl(), viewHolder.newCourseFlag);
            viewHolder.newCourseFlag.setVisibility(View.VISIBLE);
        }else{
            viewHolder.newCourseFlag.setVisibility(View.GONE);
        }
        if(bean.getCoursename()!=null){viewHolder.courseName.setText(bean.getCoursename());}else{viewHolder.courseName.setText("");}

        // Old tags are removed first because a recycled row still holds the previous course's tag
        // views. Then each entry of coursetag adds one small tag, so three tags give three views.
        // A null tag list leaves the layout empty.
        viewHolder.taglayout.removeAllViews();
        if(bean.getCoursetag() != null){
            for (int i = 0; i < bean.getCoursetag().size(); i++) {
                TextView tag = TagViewFactory.createSmallTag(context,bean.getCoursetag().get(i).getTagname());
                viewHolder.taglayout.addView(tag,marginParams);
            }
        }
        // Both the teacher and the name must be present for the prefixed tutor line. Otherwise the
        // line is cleared.
        if(bean.getTeacher()!=null&&bean.getTeacher().getName()!=null){
            viewHolder.teacher.setText("导师: "+bean.getTeacher().getName());
        }else{
            viewHolder.teacher.setText("");
        }
        // A duration of 0 leaves the label empty.
        if (bean.getAudioduration() != 0){
            // The seconds value is shown as minutes and seconds, with the hours from an hour on.
            // For example, 90 is shown as "01:30".
            viewHolder.courseStartTimeOnCoursexListItem.setText("时长:"+TimeUtils.formatDuration(bean.getAudioduration()));
        }else{
            viewHolder.courseStartTimeOnCoursexListItem.setText("");
        }
        // A hasbargin of 1 selects the bargain price, and anything else selects the normal price.
        // Both are shown with two decimals, e.g. 5 as 5.00.
        if (bean.getHasbargin() == 1) {
            viewHolder.tvCdbarginprice.setText("" + priceFormat.format(bean.getCoursebarginprice()));
        } else {
            viewHolder.tvCdbarginprice.setText("" + priceFormat.format(bean.getCourseprice()));
        }

        return convertView;
    }

    /**
     * Caches the views of one search row so getView can fill them without looking them up again.
     */
    static class  ViewHolder{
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

        /**
         * Called once per inflated row. The holder is then kept in the row's tag.
         */
        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
