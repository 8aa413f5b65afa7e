/*
 * Shows a user's series courses as RecyclerView rows and reports row taps by position.
 * onCreateViewHolder inflates a row, registers the adapter itself as the row's click listener and
 * binds its views through ViewHolder. onBindViewHolder sizes and loads the cover image and fills
 * the texts from the bean at that position, storing the position in the row's tag. onClick reads
 * that tag back and forwards it to the OnItemClickListener, so the value stored during binding is
 * what the listener receives.
 */
package com.quatelio.artfire.personalCenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.personalCenter.bean.UserDataSeriesBean;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.TagViewFactory;

import java.util.List;

public class SeriesCourseAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private Context context;
    private List<UserDataSeriesBean.AppendDataBean.ListBean> items;
    private OnItemClickListener clickListener = null;
    private ViewGroup.MarginLayoutParams layoutParams;
    private int screenWidth;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        bindItem(viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    public SeriesCourseAdapter(Context context) {
        this.context = context;
        // Screen width is read only once, here, so every later bind sizes its images against the
        // width at construction time.
        screenWidth = DisplayUtils.getScreenWidth(context);
        layoutParams = TagViewFactory.smallTagLayoutParams(context);
    }

    /**
     * Only the reference is replaced and no notify call is made, so rows already on screen change
     * only after the caller refreshes the adapter.
     */
    public void setItems(List<UserDataSeriesBean.AppendDataBean.ListBean> items) {
        this.items = items;
    }

    public ViewHolder createItemView(ViewGroup parent, int viewType) {
        // 创建条目View
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_data_series, parent, false);
        //将创建的View注册点击事件
        view.setOnClickListener(this);
        // 创建一个ViewHolder
        return new ViewHolder(view);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, taps do nothing. The tag holds the position from the last bind of
        // this row, not a fresh lookup.
        if (clickListener != null) {
            //注意这里使用getTag方法获取数据
            clickListener.onItemClick2(v, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    /**
     * Runs on every bind of a recycled row, so each view it touches is set in both branches,
     * overwriting whatever the previous item left.
     */
    public void bindItem(final ViewHolder holder, int position) {
        //将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);
        UserDataSeriesBean.AppendDataBean.ListBean listBean = items.get(position);
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.ivItemUserDataHead.getLayoutParams();
        final RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) holder.tvItemUserDataTeacherName.getLayoutParams();
        // A lone item spans the screen minus 20dp; otherwise each cover takes 66% of that width,
        // and in both cases the height is 56% of the width. With a 1080px screen and 20dp as 60px,
        // one item gives 1020 by 571 and several items give 673 by 376.
        if (items.size() == 1) {
            params.width = screenWidth - DisplayUtils.dpToPx(context, 20);
            params.height = (int) ((screenWidth - DisplayUtils.dpToPx(context, 20)) * 0.56);
        } else {
            params.width = (int) ((screenWidth - DisplayUtils.dpToPx(context, 20)) * 0.66);
            params.height = (int) ((screenWidth - DisplayUtils.dpToPx(context, 20)) * 0.66 * 0.56);
        }
        holder.ivItemUserDataHead.setLayoutParams(params);
        // A null URL still calls the loader, with an empty string, so the image view is handed to
        // the loader on every bind.
        if (listBean.getSeriesheadimage() != null) {
            ImageLoader2.loadSizedUrlBothPlaceholders(listBean.getSeriesheadimage(), holder.ivItemUserDataHead);
        } else {
            ImageLoader2.loadSizedUrlBothPlaceholders("", holder.ivItemUserDataHead);
        }
        // Null fields clear the text, so a recycled row does not keep the previous row's text.
        if (listBean.getSeriesname() != null) {
            holder.tvItemUserDataTit.setText(listBean.getSeriesname());
        } else {
            holder.tvItemUserDataTit.setText("");
        }
        if (listBean.getTeacher().getName() != null) {
            holder.tvItemUserDataTeacherName.setText("导师:" + listBean.getTeacher().getName());
        } else {
            holder.tvItemUserDataTeacherName.setText("");
        }
        if (listBean.getPersoncount() != null) {
            holder.tvItemUserDataNum.setText("已有" + listBean.getPersoncount() + "听过");
        } else {
            holder.tvItemUserDataNum.setText("");
        }
        // 是否展示标签图片
        if (listBean.getCanshowflag().equals("1") && listBean.getFlagimgurl2() != null) {
            // The flag image shows only when canshowflag equals the string "1" and a second flag
            // URL exists; any other case hides it.
            ImageLoader2.loadSizedUrl(listBean.getFlagimgurl2(), holder.tvItemNewCourse);
            holder.tvItemNewCourse.setVisibility(View.VISIBLE);
        } else {
            holder.tvItemNewCourse.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never calls bindItem before setItems has
        // supplied data.
        return items == null ? 0 : items.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_item_user_data_head)
        ImageView ivItemUserDataHead;
        @BindView(R.id.tv_item_new_course)
        ImageView tvItemNewCourse;
        @BindView(R.id.tv_item_user_data_tit)
        TextView tvItemUserDataTit;
        @BindView(R.id.rl_item_user_data_series)
        RelativeLayout rlItemUserDataSeries;
        @BindView(R.id.tv_item_user_data_teacher_name)
        TextView tvItemUserDataTeacherName;
        @BindView(R.id.tv_item_user_data_num)
        TextView tvItemUserDataNum;

        ViewHolder(View view) {
            super(view);
            // Fills the annotated fields through SeriesCourseAdapter$ViewHolder_ViewBinding. Each
            // id must exist in the inflated row, or binding throws.
            ButterKnife.bind(this, view);
        }

    }

    public interface OnItemClickListener {
        void onItemClick2(View view, int position);
    }

}
