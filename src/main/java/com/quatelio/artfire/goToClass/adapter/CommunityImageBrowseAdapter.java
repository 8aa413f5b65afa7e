/*
 * Lists the commenters on a community image as rows with a circular portrait and a name, and
 * highlights the selected commenter's name. setData stores the comment list and the selected
 * index; getView inflates or reuses a row, then colours and fills it. The ViewHolder is bound
 * through ButterKnife and stored as the row's tag, so recycled rows skip the view lookups.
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
import com.quatelio.artfire.home.bean.CommunityScoreBean;
import com.quatelio.artfire.utils.ImageLoader2;

import java.util.List;

public class CommunityImageBrowseAdapter extends BaseAdapter {

    private Context context;
    private List<CommunityScoreBean.AppendDataBean.ImgListBean.CommentlistBean> comments;

    public CommunityImageBrowseAdapter(Context ctx) {
        this.context = ctx;
    }

    /**
     * Position whose name is drawn in the highlight colour; an index outside the list highlights
     * nothing.
     */
    private int selectedIndex;

    /**
     * Does not call notifyDataSetChanged, so callers must trigger a refresh after changing data or
     * selection.
     */
    public void setData(List<CommunityScoreBean.AppendDataBean.ImgListBean.CommentlistBean> comments, int selectedIndex) {
        this.comments = comments;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        // A null list, as before the first setData, shows as empty rather than failing.
        if (comments == null) {
            return 0;
        }
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the comment object.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommunityScoreBean.AppendDataBean.ImgListBean.CommentlistBean comment = comments.get(position);
        ViewHolder holder;
        // Rows are inflated once with no parent and then recycled, with the holder kept in the
        // view tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_teacher, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set a colour because a recycled row may still carry the highlight from its
        // previous position.
        if (selectedIndex == position) {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.text_ccab86));
        } else {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.white));
        }
        holder.tvName.setText(comment.getCommenter().getName());
        String pic = comment.getCommenter().getIcon();
        // An empty or null icon is passed to the loader as an empty string.
        if (TextUtils.isEmpty(pic)) {
            ImageLoader2.loadCircleAvatar("", holder.imgPortrait);
        } else {
            ImageLoader2.loadCircleAvatar(comment.getCommenter().getIcon(), holder.imgPortrait);
        }
        return convertView;
    }


    /**
     * Views are injected by ButterKnife through the generated binding in the constructor.
     */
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
