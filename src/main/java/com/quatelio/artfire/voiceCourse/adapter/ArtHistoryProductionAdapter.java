/*
 * Lists courses in rows that show a cover image with a translucent overlay, the course name and a
 * line counting listeners. getView recycles rows through a ViewHolder kept in the row's tag. For
 * each position it sets the image and the overlay's visibility together, then writes the name and
 * the count text.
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
import com.quatelio.artfire.voiceCourse.bean.ArtHistoryDetailsBean;

import java.text.DecimalFormat;
import java.util.List;

public class ArtHistoryProductionAdapter extends BaseAdapter {
    Context context;
    /**
     * The caller's list is kept by reference and must be non-null, because getCount reads its
     * size.
     */
    List<ArtHistoryDetailsBean.AppendDataBean.CoursesBean> courses;
    private ViewGroup.MarginLayoutParams marginParams;
    private DecimalFormat priceFormat;

    public ArtHistoryProductionAdapter(Context context, List<ArtHistoryDetailsBean.AppendDataBean.CoursesBean> list) {
        this.context = context;
        this.courses = list;
        marginParams=TagViewFactory.smallTagLayoutParams(context);
        // The "0.00" pattern always prints exactly two fraction digits. For example, 5 becomes
        // 5.00 and 3.456 becomes 3.46.
        priceFormat = new DecimalFormat("0.00");
    }


    @Override
    public int getCount() {
        return courses.size();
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_art_history_production, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The overlay is shown only when there is an image. Without one it is set to GONE, so a
        // recycled row never keeps an overlay over an empty picture.
        if (!TextUtils.isEmpty(courses.get(position).getCourselistimage())) {
            ImageLoader2.loadSizedUrl(courses.get(position).getCourselistimage(), holder.ivHistoryProductionImage);
            holder.viewArtHistoryImageBg.setVisibility(View.VISIBLE);
            // mutate() gives this view its own background state. Setting alpha to 120 out of 255
            // (about 47% opaque) then leaves other views that share the same drawable from the
            // resource unchanged.
            holder.viewArtHistoryImageBg.getBackground().mutate().setAlpha(120);
        }else {
            ImageLoader2.loadSizedUrl("", holder.ivHistoryProductionImage);
            holder.viewArtHistoryImageBg.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(courses.get(position).getCoursename())) {
            holder.tvHistoryProductionName.setText(courses.get(position).getCoursename());
        } else {
            holder.tvHistoryProductionName.setText("");
        }
        // Concatenation turns the person count into text and places it inside a fixed label. This
        // line runs for every row, so recycled rows always get their own count.
        holder.tvArtHistoryNum.setText("已有"+courses.get(position).getPersoncount()+"人听过");
        return convertView;
    }

    /**
     * Caches the row's child views. ButterKnife fills the annotated fields when the holder is
     * constructed.
     */
    static
    class ViewHolder {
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
        ImageView ivPlaceholder;
        @BindView(R.id.view_art_history_image_bg)
        View viewArtHistoryImageBg;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
