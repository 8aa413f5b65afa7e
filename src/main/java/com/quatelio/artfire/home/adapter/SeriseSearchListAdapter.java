/*
 * Fills one row per series course from the course search results, reusing recycled rows. Each
 * getView call writes every view of the row: the image, the series name, the teacher line and the
 * listener count. Writing all of them means a recycled row carries nothing over from its last
 * series. A null list is treated as empty.
 */
package com.quatelio.artfire.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.home.bean.SearchCourseBean;
import com.quatelio.artfire.utils.ImageLoader2;

import java.util.List;

/**
 * Series rows of the course search results (SearchCourseActivity).
 */
public class SeriseSearchListAdapter extends BaseAdapter {

    private Context context;
    private List<SearchCourseBean.AppendDataBean.SeriescourseBean> series;
    private String displayMode;

    public SeriseSearchListAdapter(Context context, List<SearchCourseBean.AppendDataBean.SeriescourseBean> series, String displayMode) {
        this.context = context;
        this.series = series;
        this.displayMode = displayMode;
    }

    @Override
    public int getCount() {
        // Zero rows for a null list, so the list view can be built before any results arrive.
        return series == null ? 0 : series.size();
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
        // A new row is inflated only when there is no recycled view to refill.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_series_course_new, null);
        }
        SearchCourseBean.AppendDataBean.SeriescourseBean item = series.get(position);
        // The image loader never receives null; a missing URL is passed as an empty string.
        ImageLoader2.loadSizedUrlError(item.getSerieslistimage() == null ? "" : item.getSerieslistimage(),
                (ImageView) convertView.findViewById(R.id.img_headimage));
        ((TextView) convertView.findViewById(R.id.tv_seriesname)).setText(item.getSeriesname());
        // The teacher line is cleared when there is no teacher, so a recycled row does not keep
        // the previous teacher's name. The count line below appends the localized suffix to the
        // raw number, for example 7 followed by the person-listen string.
        if (item.getTeacher() != null) {
            ((TextView) convertView.findViewById(R.id.tv_teacher_name)).setText("导师：" + item.getTeacher().getName());
        } else {
            ((TextView) convertView.findViewById(R.id.tv_teacher_name)).setText("");
        }
        ((TextView) convertView.findViewById(R.id.tv_people)).setText(item.getPersoncount() + context.getString(R.string.string_person_listen));
        return convertView;
    }
}
