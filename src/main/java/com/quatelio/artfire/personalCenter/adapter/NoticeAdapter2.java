/*
 * Binds a list of notice records to list rows, inflating one notice layout per row. getView picks
 * each row's title and body from the record's notify type, then shows its time value as a date
 * through the static formatDate helper. Rows are recycled through a ViewHolder kept in the view's
 * tag. The constructor keeps the caller's list reference rather than a copy, so later changes to
 * that list show once the view refreshes.
 */
package com.quatelio.artfire.personalCenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.personalCenter.bean.NoticeBean;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NoticeAdapter2 extends BaseAdapter {

    Context context;
    List<NoticeBean.AppendDataBean.ListBean> notices;
    DecimalFormat priceFormat = new DecimalFormat("0.00");

    public NoticeAdapter2(Context context, List<NoticeBean.AppendDataBean.ListBean> notices) {
        this.notices = notices;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Throws if the list passed to the constructor was null; an empty list gives zero rows.
        return notices.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself as an Integer, not the notice stored at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (null == convertView) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_system_notice, null);

            viewHolder.titleView = (TextView) convertView.findViewById(R.id.title_tv);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.time_tv);
            viewHolder.contentView = (TextView) convertView.findViewById(R.id.content_tv);

            // Storing the holder on the view lets a recycled row take the else branch and skip the
            // three findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Types other than 0, 7, 8 and 11 set no title, so the row keeps whatever title the
        // inflated or recycled view already held.
        int type = notices.get(position).getNotifytype();
        if (type == 0) {
            viewHolder.titleView.setText("课程提醒");
        } else if (type == 7) {
            viewHolder.titleView.setText("收入统计");
        }else if (type == 8){
            viewHolder.titleView.setText("进度提醒");
        }else if (type == 11){
            viewHolder.titleView.setText("系统通知");
        }
        // Type 8 uses fixed text and never reads the content object; 7 and 11 read different
        // content fields, and every other type, 0 included, falls through to getDescrbe.
        if (type == 8){
            viewHolder.contentView.setText("您当前有一笔提现进度更新，赶快去看看吧！");
        }else if (type == 7){
            viewHolder.contentView.setText(notices.get(position).getContent().getTitle());
        }else if (type == 11){
            viewHolder.contentView.setText(notices.get(position).getContent().getDesc());
        } else {
            viewHolder.contentView.setText(notices.get(position).getContent().getDescrbe());
        }

        // The time is made a string only so formatDate can parse it back into a long.
        viewHolder.timeView.setText(formatDate("" + notices.get(position).getTime()));

        return convertView;
    }

    class ViewHolder {
        TextView titleView, timeView, contentView;
    }

    public static String formatDate(String dateString) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Takes epoch milliseconds, formatted in the default time zone; "0" gives 1970-01-01 under
        // UTC, and non-numeric text throws NumberFormatException.
        long millisecond = Long.valueOf(dateString);
        return format.format(new Date(millisecond));
    }

    public static String formatChineseDate(String dateString) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        long millisecond = Long.valueOf(dateString);
        return format.format(new Date(millisecond));
    }
}
