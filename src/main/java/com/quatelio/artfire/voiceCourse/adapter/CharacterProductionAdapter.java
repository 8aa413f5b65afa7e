/*
 * Feeds a list view with rows for a character's courses: each row shows the course image with a
 * dimming overlay, the name and a listener count. getView inflates a row only when no recycled
 * view is given, and keeps a ViewHolder in the view's tag. Later calls for recycled rows reuse the
 * holder. Every bound field is overwritten on each call, so a recycled row never keeps an earlier
 * course's image, overlay state or name.
 */
package com.quatelio.artfire.voiceCourse.adapter;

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
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.TagViewFactory;
import com.quatelio.artfire.views.FlowLayout;
import com.quatelio.artfire.voiceCourse.bean.CharacterWorksDetailsBean;

import java.text.DecimalFormat;
import java.util.List;

public class CharacterProductionAdapter extends BaseAdapter {
    Context context;
    /**
     * Kept by reference, so changes to the caller's list show after the list view re-queries the
     * adapter.
     */
    List<CharacterWorksDetailsBean.AppendDataBean.CoursesBean> courses;
    private ViewGroup.MarginLayoutParams itemLayoutParams;
    private DecimalFormat decimalFormat;

    public CharacterProductionAdapter(Context context, List<CharacterWorksDetailsBean.AppendDataBean.CoursesBean> courses) {
        this.context = context;
        this.courses=courses;
        this.itemLayoutParams = TagViewFactory.smallTagLayoutParams(context);
        decimalFormat= new DecimalFormat("0.00");
    }

    @Override
    public int getCount() {
        // The row count is read from the list each time the list view asks, so rows added later
        // are counted without a new adapter.
        return courses.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the course object, so callers of getItem get an
        // Integer.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {//如果view为空
            // 1.创建一个view对象
            convertView = LayoutInflater.from(context).inflate(R.layout.item_character_production, null);
            // The holder binds its views once here, through ButterKnife.
            holder = new ViewHolder(convertView);
            // Storing the holder in the tag lets recycled rows skip the view lookups.
            convertView.setTag(holder);
        } else {
            // 2.使用复用的view对象进行复用
            holder = (ViewHolder) convertView.getTag();
        }

        // 4.为view控件绑定数据
        if (!TextUtils.isEmpty(courses.get(position).getCourselistimage())) {
            ImageLoader2.loadSizedUrl(courses.get(position).getCourselistimage(), holder.ivHistoryProductionImage);
            holder.viewArtHistoryImageBg.setVisibility(View.VISIBLE);
            // mutate gives this view its own drawable state, so setting alpha 120 of 255 does not
            // change other views sharing the same background.
            holder.viewArtHistoryImageBg.getBackground().mutate().setAlpha(120);
        } else {
            // With no image URL, an empty load replaces any pending one and clears the image view.
            ImageLoader2.loadSizedUrl("", holder.ivHistoryProductionImage);
            holder.viewArtHistoryImageBg.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(courses.get(position).getCoursename())){
            holder.tvHistoryProductionName.setText(courses.get(position).getCoursename());
        }else {
            // Cleared explicitly so a recycled row does not keep the previous course's name.
            holder.tvHistoryProductionName.setText("");
        }
        // Example: a count of 35 shows as "已有35人听过".
        holder.tvArtHistoryNum.setText("已有"+courses.get(position).getPersoncount()+"人听过");

        return convertView;
    }
    /**
     * Holds one row's bound views; the generated binding fills every field, so each id must exist
     * in the row layout.
     */
    static class ViewHolder {
        @BindView(R.id.iv_history_production_image)
        ImageView ivHistoryProductionImage;
        @BindView(R.id.iv_history_production_flag)
        ImageView ivHistoryProductionFlag;
        @BindView(R.id.tv_history_production_name)
        TextView tvHistoryProductionName;
        @BindView(R.id.taglayout)
        FlowLayout taglayout;
        @BindView(R.id.rl)
        RelativeLayout rl;
        @BindView(R.id.tv_art_history_num)
        TextView tvArtHistoryNum;
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.tv_art_history_price)
        TextView tvArtHistoryPrice;
        @BindView(R.id.rl_price)
        RelativeLayout rlPrice;
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.rl_play)
        RelativeLayout rlPlay;
        @BindView(R.id.ly_voice)
        LinearLayout lyVoice;
        @BindView(R.id.view_art_history_image_bg)
        View viewArtHistoryImageBg;

        ViewHolder(View view) { //构造函数  1.参数是item的布局   2.构造函数中去找View对象
            ButterKnife.bind(this, view);
        }
    }

}
