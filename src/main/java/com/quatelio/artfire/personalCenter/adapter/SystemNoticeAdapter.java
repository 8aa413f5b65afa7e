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

/**
 * Lists system notices. The title and body text depend on notifytype.
 */
public class SystemNoticeAdapter extends BaseAdapter {
    DecimalFormat df = new DecimalFormat("0.00");
    List<NoticeBean.AppendDataBean.ListBean> listBeen;
    Context context;

    public SystemNoticeAdapter(Context context, List<NoticeBean.AppendDataBean.ListBean> listBeen) {
        this.listBeen = listBeen;
        this.context = context;
    }

    @Override
    public int getCount() {
        return listBeen.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the notice. Callers must index the list themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_system_notice, null);
            holder = new ViewHolder();
            holder.titleTv = convertView.findViewById(R.id.title_tv);
            holder.timeTv = convertView.findViewById(R.id.time_tv);
            holder.contentTv = convertView.findViewById(R.id.content_tv);
            holder.redPoint = convertView.findViewById(R.id.red_point);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        int type = listBeen.get(position).getNotifytype();
        // Only types 0, 7, 8 and 11 set a title. Other types set none, so a reused row keeps its
        // previous title.
        if (type == 0) {
            holder.titleTv.setText("课程提醒");
        } else if (type == 7) {
            holder.titleTv.setText("收入统计");
        } else if (type == 8) {
            holder.titleTv.setText("进度提醒");
        } else if (type == 11) {
            holder.titleTv.setText("系统通知");
        }

        // Type 8 always shows the fixed text. Type 7 uses the content title, 11 its desc, and
        // every other type its descrbe.
        if (type == 8) {
            holder.contentTv.setText("您当前有一笔提现进度更新，赶快去看看吧！");
        } else if (type == 7) {
            holder.contentTv.setText(listBeen.get(position).getContent().getTitle());
        } else if (type == 11) {
            holder.contentTv.setText(listBeen.get(position).getContent().getDesc());
        } else {
            holder.contentTv.setText(listBeen.get(position).getContent().getDescrbe());
        }

        // isread 0 means unread. INVISIBLE keeps the dot's space, so the row layout does not
        // shift.
        if (listBeen.get(position).getIsread() == 0) {
            holder.redPoint.setVisibility(View.VISIBLE);
        } else {
            holder.redPoint.setVisibility(View.INVISIBLE);
        }

        holder.timeTv.setText(getStrTimedd(listBeen.get(position).getTime() + ""));
        return convertView;
    }

    class ViewHolder {
        TextView titleTv;
        TextView timeTv;
        TextView contentTv;
        View redPoint;

    }

    /**
     * Formats a millisecond timestamp with 年/月/日 separators in the device time zone. Long.valueOf
     * throws NumberFormatException for non-numeric text.
     */
    public static String getStrTime(String timeStamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        long time = Long.valueOf(timeStamp);
        Date d = new Date(time);
        return sdf.format(d);
    }

    /**
     * 将毫秒时间戳格式化为 yyyy-MM-dd
     */
    public static String getStrTimedd(String cc_time) {
        // A new SimpleDateFormat is made per call because the class is not thread-safe. Output
        // uses the device time zone, so the same timestamp can show a different day on another
        // device.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        long lcc_time = Long.valueOf(cc_time);
        return sdf.format(new Date(lcc_time));

    }


}
