/*
 * Shows talent-pool entries as rows with avatar, sex icon, name, city and job, and reports row
 * taps to an optional listener by position. Each row view gets this adapter as its click listener
 * when it is created. Binding stores the row's position as the view's tag, and onClick reads that
 * tag back to tell the listener which item was tapped. The list passed in is kept by reference, so
 * getItemCount reflects later changes to it.
 */
package com.quatelio.artfire.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.home.bean.TalentPoolBean;
import com.quatelio.artfire.utils.ImageLoader2;

import java.util.List;

public class TalentPoolAdapter extends RecyclerView.Adapter<TalentPoolAdapter.TalentPoolViewHolder> implements View.OnClickListener {
    Context context;
    List<TalentPoolBean.AppendDataBean.ListBean> items;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    public TalentPoolAdapter(Context context, List<TalentPoolBean.AppendDataBean.ListBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public TalentPoolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTalentPoolViewHolder(parent, viewType);
    }

    /**
     * The view is inflated with attachToRoot false, so the RecyclerView adds it to the parent
     * itself.
     */
    public TalentPoolAdapter.TalentPoolViewHolder createTalentPoolViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_talent_pool, parent, false);
        TalentPoolViewHolder viewHolder = new TalentPoolViewHolder(view);
        // One listener, the adapter itself, serves every row, and rows are told apart only by
        // their tag.
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(TalentPoolViewHolder holder, int position) {
        bindTalentPoolViewHolder(holder, position);
    }

    public void bindTalentPoolViewHolder(TalentPoolAdapter.TalentPoolViewHolder holder, int position) {
        holder.tvTalentPoolName.setText(items.get(position).getName()); //名字
        // The tag must be rewritten on every bind because recycled views move between positions;
        // onClick relies on it being current.
        holder.itemView.setTag(position);
        // An empty city shows fixed placeholder text instead of a blank. The job below follows the
        // same rule with its own placeholder.
        if (items.get(position).getCity().equals("")) {
            holder.tvTalentPoolCity.setText("未填写城市");
        } else {
            holder.tvTalentPoolCity.setText(items.get(position).getCity());//城市
        }
        if (items.get(position).getJob().equals("")) {
            holder.tvTalentPoolCategory.setText("未填写职业");
        } else {
            holder.tvTalentPoolCategory.setText(items.get(position).getJob());
        }
        // The small icon URL is loaded as a circular avatar.
        ImageLoader2.loadCircleAvatar(items.get(position).getSmallicon(), holder.ivTalentPoolIcon);
        // "0" picks the female icon and "1" the male one; any other value leaves the background
        // empty.
        holder.lvTalentPoolSex.setBackgroundResource(0);
        if (items.get(position).getSex().equals("0")) {
            holder.lvTalentPoolSex.setBackgroundResource(R.mipmap.female);
        }
        if (items.get(position).getSex().equals("1")) {
            holder.lvTalentPoolSex.setBackgroundResource(R.mipmap.male);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            // The tag is the Integer set in bindTalentPoolViewHolder, unboxed here to the row
            // position.
            onItemClickListener.onItemClickTalentPool(v, (Integer) v.getTag());
        }
    }

    public interface OnItemClickListener {
        void onItemClickTalentPool(View view, int postion);
    }

    /**
     * Passing null turns click reports off, since onClick checks for it.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

    }

    public class TalentPoolViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_talent_pool_icon)
        ImageView ivTalentPoolIcon;
        @BindView(R.id.lv_talent_pool_sex)
        ImageView lvTalentPoolSex;
        @BindView(R.id.tv_talent_pool_name)
        TextView tvTalentPoolName;
        @BindView(R.id.tv_talent_pool_city)
        TextView tvTalentPoolCity;
        @BindView(R.id.tv_talent_pool_category)
        TextView tvTalentPoolCategory;
        @BindView(R.id.item)
        LinearLayout item;

        public TalentPoolViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields above from itemView by their ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
