/*
 * Supplies series rows to an AdapterView from a list given through setSeriesList, and reuses row
 * views through a ViewHolder stored as the view's tag. Each bind sets the name, cover image,
 * teacher, a listener count in two sizes, a badge chosen by coursefrom and an optional grade
 * label. The cover height is set once per inflated row from the static screenWidth, which only the
 * constructor assigns, so an adapter must exist before any ViewHolder is built.
 */
package com.quatelio.artfire.home.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.home.bean.SeriseListBean;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;

import java.text.DecimalFormat;
import java.util.List;

public class SeriseListAdapter extends BaseAdapter {

    private Context context;
    private DecimalFormat priceFormat = new DecimalFormat("0.00");
    private List<SeriseListBean.AppendDataBean.ListBean> seriesList ;
    /**
     * Static so the static ViewHolder can read it. Each new adapter overwrites it for every
     * instance.
     */
    private static int screenWidth;

    public SeriseListAdapter(Context context) {
        this.context = context;
        screenWidth = DisplayUtils.getScreenWidth(context);
    }


    /**
     * Only swaps the reference; the widget picks up the new size from getCount the next time it
     * asks, for example after notifyDataSetChanged.
     */
    public void setSeriesList(List<SeriseListBean.AppendDataBean.ListBean> seriesList) {
        this.seriesList = seriesList;
    }



    @Override
    public int getCount() {
        // A null list, such as before setSeriesList is called, counts as empty, so getView never
        // indexes null.
        return seriesList == null ? 0:seriesList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the series bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        SeriseListBean.AppendDataBean.ListBean series = seriesList.get(position);
        if (convertView == null) {
            // Inflated only when there is no view to recycle; the ViewHolder built from it is
            // stored as the tag for reuse.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_series_course_new, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null name is written as empty text, so a recycled row never shows the previous series'
        // name.
        if (series.getSeriesname() != null){
            holder.tvSeriesname.setText(series.getSeriesname());
        } else {
            holder.tvSeriesname.setText("");
        }
        // Only null is replaced with an empty string; an empty URL goes to the loader unchanged.
        if (series.getSerieslistimage() != null){
            ImageLoader2.loadSizedUrlError(series.getSerieslistimage(),holder.imgHeadimage);
        }else{
            ImageLoader2.loadSizedUrlError("",holder.imgHeadimage);
        }
        // getTeacher must not be null. A null teacher name prints as "null" after the prefix.
        holder.tvTeacherName.setText("导师："+series.getTeacher().getName());

        // Digits get 12dp and the string_person_listen suffix gets 10dp. For a count of 35, span 0
        // to 2 is 12dp and span 2 to the end is 10dp.
        SpannableString msp = new SpannableString(series.getPersoncount()+context.getString(R.string.string_person_listen));
        msp.setSpan(new AbsoluteSizeSpan(DisplayUtils.dpToPx(12)), 0, String.valueOf(series.getPersoncount()).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        msp.setSpan(new AbsoluteSizeSpan(DisplayUtils.dpToPx(10)), String.valueOf(series.getPersoncount()).length(), msp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.tvPeople.setText(msp);
        // coursefrom 1 shows series_alive, 2 hides the badge and 3 shows series_video. Any other
        // value leaves the recycled view's badge image and visibility as they were.
        if (series.getCoursefrom() == 1) {
            holder.ivIsAlive.setImageResource(R.mipmap.series_alive);
            holder.ivIsAlive.setVisibility(View.VISIBLE);
        } else if (series.getCoursefrom() == 2) {
            holder.ivIsAlive.setVisibility(View.GONE);
        } else if (series.getCoursefrom() == 3) {
            holder.ivIsAlive.setImageResource(R.mipmap.series_video);
            holder.ivIsAlive.setVisibility(View.VISIBLE);
        }
        // The grade label shows only for a non-empty class name and is hidden otherwise, so
        // recycled rows never keep an old grade.
        if (seriesList.get(position).getClassName() != null && !TextUtils.isEmpty(seriesList.get(position).getClassName())){
            holder.tvGrade.setText(seriesList.get(position).getClassName());
            holder.tvGrade.setVisibility(View.VISIBLE);
        } else {
            holder.tvGrade.setVisibility(View.GONE);
        }
        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.img_headimage)
        ImageView imgHeadimage;
        @BindView(R.id.tv_seriesname)
        TextView tvSeriesname;
        @BindView(R.id.rl_root)
        RelativeLayout rlRoot;
        @BindView(R.id.tv_teacher_name)
        TextView tvTeacherName;
        @BindView(R.id.tv_people)
        TextView tvPeople;
        @BindView(R.id.iv_is_alive)
        ImageView ivIsAlive;
        @BindView(R.id.tv_grade)
        TextView tvGrade;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Only the height is changed; the width stays as the layout sets it. On a 1080px
            // screen at density 3, the height is (1080 - 84) / 2 = 498px.
            ViewGroup.LayoutParams layoutParams = imgHeadimage.getLayoutParams();
            layoutParams.height = (screenWidth - DisplayUtils.dpToPxWithContext(view.getContext(),28))/2;
            imgHeadimage.setLayoutParams(layoutParams);
        }

    }
}
