/*
 * Renders income records as list rows, one row per element of the list given to the constructor.
 * getView inflates item_income only when it gets no recycled view, and stores a ViewHolder in that
 * view's tag. ButterKnife fills the holder's TextViews through the generated binding class, and
 * recycled views reuse the stored holder. Each call then writes the title, the formatted time, the
 * channel label and the signed amount of the record at that position.
 */
package com.quatelio.artfire.personalCenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.personalCenter.bean.IncomeBean;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.TimeUtils;

import java.util.List;

public class IncomeAdapter extends BaseAdapter {
    /**
     * Overwritten on every getView call with the record being bound, so it only ever holds the
     * most recently bound row's record.
     */
    IncomeBean.AppendDataBean.ListBean currentItem;
    Context context;
    /**
     * Kept by reference, so getCount and getView read the caller's list as it is at each call; a
     * null list fails in getCount.
     */
    List<IncomeBean.AppendDataBean.ListBean> items;
    public IncomeAdapter(Context context, List<IncomeBean.AppendDataBean.ListBean> items) {
        super();
        this.context=context;
        this.items=items;
    }

    @Override
    public int getCount() {
        return items.size();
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
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so layout_* attributes on the item_income root are not
            // applied from the XML.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_income, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The reads below call getCourseinfo and getIncomeinfo with no null checks, so every
        // record must carry both parts.
        currentItem=items.get(position);
        // Coursetype 1 titles the row with the course name and 2 with the series name. Any other
        // type, or an empty name, leaves the title empty.
        holder.tvIncomeItemTit.setText("");
        if(currentItem.getCourseinfo().getCoursetype()==1){
            if(!TextUtils.isEmpty(currentItem.getCourseinfo().getCoursename())){
                holder.tvIncomeItemTit.setText(currentItem.getCourseinfo().getCoursename());
            }
        }else if(currentItem.getCourseinfo().getCoursetype()==2){
            if(!TextUtils.isEmpty(currentItem.getCourseinfo().getSeriesname())){
                holder.tvIncomeItemTit.setText(currentItem.getCourseinfo().getSeriesname());
            }
        }
        holder.tvIncomeItemTime.setText(TimeUtils.formatTime(currentItem.getIncomeinfo().getTime() + "", "yyyy-MM-dd HH:mm"));
        // Types 1 to 5 map to fixed channel labels. Other values leave the channel text blank.
        holder.tvIncomeItemChannel.setText("");
        if(currentItem.getIncomeinfo().getType()==1){
            holder.tvIncomeItemChannel.setText("赞赏");
        }else if(currentItem.getIncomeinfo().getType()==2){
            holder.tvIncomeItemChannel.setText("购课分成");
        }else if(currentItem.getIncomeinfo().getType()==3){
            holder.tvIncomeItemChannel.setText("购课买断");
        }else if(currentItem.getIncomeinfo().getType()==4){
            holder.tvIncomeItemChannel.setText("课程佣金");
        }else if(currentItem.getIncomeinfo().getType()==5){
            holder.tvIncomeItemChannel.setText("会员佣金");
        }
        // The "+" is prefixed to the formatted price unconditionally, whatever the value's sign.
        holder.tvIncomeItemMoney.setText("+"+ DisplayUtils.formatPrice(currentItem.getIncomeinfo().getPrice()));
        return convertView;
    }

    class ViewHolder {

        @BindView(R.id.tv_income_item_tit)
        TextView tvIncomeItemTit;
        @BindView(R.id.tv_income_item_time)
        TextView tvIncomeItemTime;
        @BindView(R.id.tv_income_item_channel)
        TextView tvIncomeItemChannel;
        @BindView(R.id.tv_income_item_money)
        TextView tvIncomeItemMoney;

        /**
         * ButterKnife.bind finds IncomeAdapter$ViewHolder_ViewBinding from this holder's class
         * name and runs it, which assigns the four fields below or throws if the row lacks one of
         * the ids.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
