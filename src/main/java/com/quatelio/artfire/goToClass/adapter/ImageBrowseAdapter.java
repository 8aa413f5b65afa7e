/*
 * Lists the commenters of a discussion, each shown with a round avatar and a name, and highlights
 * the commenter at one selected position. setData swaps the list and the selection without
 * refreshing, so callers must call notifyDataSetChanged themselves afterwards.
 */
package com.quatelio.artfire.goToClass.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.goToClass.bean.DiscussBean;
import com.quatelio.artfire.utils.ImageLoader2;

import java.util.List;

public class ImageBrowseAdapter extends BaseAdapter {
    private Context context;
    private List<DiscussBean.CommentlistBean> commentList;

    /**
     * Index whose name is drawn in text_ccab86; every other name is white.
     */
    private int selectedPosition;

    public ImageBrowseAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the values only; no redraw happens until the caller notifies the adapter.
     */
    public void setData(List<DiscussBean.CommentlistBean> commentList, int selectedPosition) {
        this.commentList = commentList;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return commentList == null ? 0 : commentList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the comment bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        final DiscussBean.CommentlistBean bean = commentList.get(position);
        final ViewHolder holder;
        // A row is inflated only when no recycled view is passed in, and its holder is kept as the
        // view tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_teacher, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Both branches set the color, since a recycled row may still show the previous highlight.
        if (selectedPosition == position) {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.text_ccab86));
        } else {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.white));
        }

        holder.tvName.setText(bean.getCommenter().getName());

        // A null or empty icon is passed as an empty string, the same way DiscussDetailAdapter
        // loads an avatar for a missing author.
        if (TextUtils.isEmpty(bean.getCommenter().getIcon())) {
            ImageLoader2.loadCircleAvatar("", holder.imgPortrait);
        } else {
            ImageLoader2.loadCircleAvatar(bean.getCommenter().getIcon(), holder.imgPortrait);
        }
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.img_portrait)
        ImageView imgPortrait;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_sort)
        LinearLayout llSort;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
