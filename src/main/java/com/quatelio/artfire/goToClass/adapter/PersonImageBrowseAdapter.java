/*
 * Shows a list of commenters from UserDataWorksBean, each row with a circular avatar and a name.
 * The row at selectedIndex has its name highlighted. setComments replaces the list and the
 * selection but does not redraw, so the caller must call notifyDataSetChanged or set the adapter
 * afterwards. getView reuses rows through ViewHolder.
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
import com.quatelio.artfire.personalCenter.bean.UserDataWorksBean;
import com.quatelio.artfire.utils.ImageLoader2;

import java.util.List;

/**
 * @desc 评论者列表适配器;
 */
public class PersonImageBrowseAdapter extends BaseAdapter {

    private Context context;
    /**
     * Stays null until setComments; while null, getCount reports zero rows.
     */
    private List<UserDataWorksBean.AppendDataBean.ListBean.CommentlistBean> comments;
    /**
     * Position whose name is drawn in the highlight color; a value outside the list, such as -1,
     * highlights no row.
     */
    private int selectedIndex;

    public PersonImageBrowseAdapter(Context context) {
        this.context = context;
    }

    public void setComments(List<UserDataWorksBean.AppendDataBean.ListBean.CommentlistBean> comments, int selectedIndex) {
        this.comments = comments;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        // Null list gives an empty list.
        return (null == comments) ? 0 : comments.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the comment bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        ViewHolder viewHolder;
        // Position must be within comments; getCommenter() must be non-null for every entry.
        UserDataWorksBean.AppendDataBean.ListBean.CommentlistBean dataBean = comments.get(position);
        if (null == convertView) {
            // Inflated without a parent, so the root's XML layout params are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_teacher, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both colors are set, so a recycled row never keeps the highlight of another position.
        if (selectedIndex == position) {
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.text_ccab86));
        } else {
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.white));
        }
        viewHolder.tvName.setText(dataBean.getCommenter().getName());

        // TextUtils.isEmpty is true for null as well as "", so a null icon is passed to the loader
        // as "".
        if (TextUtils.isEmpty(dataBean.getCommenter().getIcon())) {
            ImageLoader2.loadCircleAvatar("", viewHolder.imgPortrait);
        } else {
            ImageLoader2.loadCircleAvatar(dataBean.getCommenter().getIcon(), viewHolder.imgPortrait);
        }

        return convertView;
    }

    static
    class ViewHolder {
        @BindView(R.id.img_portrait)
        ImageView imgPortrait;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_sort)
        LinearLayout llSort;

        /**
         * Looks up the holder's views in the inflated row; ButterKnife fails here if the layout
         * lacks one of them.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
