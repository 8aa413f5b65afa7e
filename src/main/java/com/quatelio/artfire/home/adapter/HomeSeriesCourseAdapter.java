/*
 * Lists series courses in a RecyclerView, one row per entry of the list given to setCourseList.
 * onCreateViewHolder inflates one row layout and makes this adapter its click listener; the holder
 * sizes its image from the screen width. bindItem fills the badge, image, name, teacher,
 * headcount, prices, flag image and tag chips, and stores the row position as the view's tag.
 * onClick reads that tag back and reports the position to the registered listener. The screen
 * width and the tag layout params are read once in the constructor and shared by every row.
 */
package com.quatelio.artfire.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.home.bean.HomeBean;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.TagViewFactory;
import com.quatelio.artfire.views.FlowLayout;

import java.text.DecimalFormat;
import java.util.List;

public class HomeSeriesCourseAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Held by reference, not copied. It stays null until setCourseList is called, and until then
     * getItemCount reports zero.
     */
    private List<HomeBean.AppendDataBean.SeriescourseBean> courseList;
    /**
     * Always prints two decimals, so 12.5 becomes "12.50" and 0 becomes "0.00".
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");
    private Context context;
    /**
     * Created once and reused as the layout params for every tag chip added in bindItem.
     */
    private ViewGroup.MarginLayoutParams tagLayoutParams;
    private OnItemClickListener itemClickListener = null;
    private int screenWidth;

    public HomeSeriesCourseAdapter(Context context) {
        this.context = context;
        screenWidth = DisplayUtils.getScreenWidth(context);
        tagLayoutParams = TagViewFactory.smallTagLayoutParams(context);
    }
    /**
     * Only swaps the reference and notifies nothing, so the RecyclerView refreshes only when the
     * caller tells it to.
     */
    public void setCourseList(List<HomeBean.AppendDataBean.SeriescourseBean> courseList) {
        this.courseList = courseList;
    }
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ViewHolder viewHolder = (ViewHolder) holder;
        bindItem(viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateItemView(viewGroup, i);
    }

    /**
     * viewType is ignored and every row uses the same layout. Passing false lets the parent supply
     * layout params while RecyclerView attaches the view itself.
     */
    public ViewHolder inflateItemView(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.series_course_item, parent, false);
        itemView.setOnClickListener(this);
        return new ViewHolder(itemView);
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * pos indexes courseList, so the list must be non-null here. RecyclerView binds only while
     * getItemCount is above zero.
     */
    public void bindItem(ViewHolder holder, final int pos) {
        // onClick reads this back. Rebinding a recycled view overwrites it with the new position.
        holder.itemView.setTag(pos);
        HomeBean.AppendDataBean.SeriescourseBean bean = courseList.get(pos);
        // learnway values 1, 2 and 3 each pick a badge colour and label. Any other value leaves
        // whatever styling the recycled view already had.
        if (bean.getLearnway() == 1) {
            holder.tvIcon.setBackgroundResource(R.drawable.color386ce2_round_hollow_3dp);
            holder.tvIcon.setTextColor(context.getResources().getColor(R.color.listent_painting));
            holder.tvIcon.setText("想画");
        } else if (bean.getLearnway() == 2) {
            holder.tvIcon.setBackgroundResource(R.drawable.color27b11a_round_hollow_3dp);
            holder.tvIcon.setTextColor(context.getResources().getColor(R.color.listent_learn));
            holder.tvIcon.setText("想学");
        } else if (bean.getLearnway() == 3) {
            holder.tvIcon.setBackgroundResource(R.drawable.colorf36f74_round_hollow_3dp);
            holder.tvIcon.setTextColor(context.getResources().getColor(R.color.listent_hear));
            holder.tvIcon.setText("想听");
        }

        //左上角的标签，暂未使用
        holder.tvIcon.setVisibility(View.GONE);

        // Both branches call the same loader, and a null or empty URL is passed as "". The image
        // is therefore reloaded on every bind, and a recycled row keeps no stale picture.
        if (TextUtils.isEmpty(bean.getSeriesheadimage())) {
            ImageLoader2.loadSizedUrlBothPlaceholders("", holder.imgIcon);
        } else {
            ImageLoader2.loadSizedUrlBothPlaceholders(bean.getSeriesheadimage(), holder.imgIcon);
        }
        // Each missing text field is set to "", so a recycled row never shows the previous
        // course's name, teacher or headcount.
        if (bean.getSeriesname() != null) {
            holder.tvName.setText(bean.getSeriesname());
        } else {
            holder.tvName.setText("");
        }
        if(bean.getTeacher()!=null && bean.getTeacher().getName()!=null){
            holder.teacherName.setText("导师:" + bean.getTeacher().getName());
        } else {
            holder.teacherName.setText("");
        }
        if (bean.getPersoncount() != null) {
            holder.tvNumberOfPeople.setText("" + bean.getPersoncount());
        } else {
            holder.tvNumberOfPeople.setText("");
        }
        // hasbargin must be non-null. When it equals "1" the bargain price is shown, otherwise the
        // regular price; a regular price of 99 appears as "99.00".
        if (bean.getHasbargin().equals("1")) {
            holder.tvPrice.setText("" + priceFormat.format(bean.getSeriesbarginprice()));
        } else {
            holder.tvPrice.setText("" + priceFormat.format(bean.getSeriesprice()));
        }
        // The flag image is shown only when canshowflag is "1" and a URL exists. Every other path
        // sets it to GONE, which also resets recycled rows.
        if (bean.getCanshowflag().equals("1")) {
            if (bean.getFlagimgurl() != null) {
                ImageLoader2.loadSizedUrl(bean.getFlagimgurl(), holder.imgNewCourse);
                holder.imgNewCourse.setVisibility(View.VISIBLE);
            } else {
                holder.imgNewCourse.setVisibility(View.GONE);
            }
        } else {
            holder.imgNewCourse.setVisibility(View.GONE);
        }
        // Removes the chips left from an earlier bind before adding new ones. The tag list itself
        // must be non-null.
        holder.taglayout.removeAllViews();
        for (int i = 0; i < bean.getSeriestag().size(); i++) {
            TextView tv = TagViewFactory.createSmallTag(context,bean.getSeriestag().get(i).getTagname());
            holder.taglayout.addView(tv, tagLayoutParams);
        }
        holder.tvVipPrice.setText("" + priceFormat.format(bean.getVipPrice()));
    }

    @Override
    public int getItemCount() {
        // Treats an unset list as empty.
        return courseList == null ? 0 : courseList.size();
    }

    /**
     * An inner, non-static class, so it can read the adapter's screenWidth.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root)
        LinearLayout llRoot;
        @BindView(R.id.img_icon)
        ImageView imgIcon;
        @BindView(R.id.img_new_course)
        ImageView imgNewCourse;
        @BindView(R.id.rl)
        RelativeLayout rl;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.taglayout)
        FlowLayout taglayout;
        @BindView(R.id.teacher_name)
        TextView teacherName;
        @BindView(R.id.tv_number_of_people)
        TextView tvNumberOfPeople;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_icon)
        TextView tvIcon;
        @BindView(R.id.tv_vip_price)
        TextView tvVipPrice;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Sizes the image once per holder, not on every bind. Width is 0.64 of the screen and
            // height is 0.56 of that width; a 1080 screen gives 691 by 387.
            ViewGroup.LayoutParams para_icon = imgIcon.getLayoutParams();
            para_icon.width = (int) (screenWidth * 0.64);
            para_icon.height = (int) (screenWidth * 0.64 * 0.56);
            imgIcon.setLayoutParams(para_icon);
        }
    }
}
