/*
 * Renders a comment list as rows of commenter name and circular avatar, with one row highlighted
 * by index. setData replaces the list and the index together, and getView reads both on each bind.
 */
package com.quatelio.artfire.note.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.note.bean.NoteDetailsListBean;
import com.quatelio.artfire.utils.ImageLoader2;

import java.util.List;

/**
 * 笔记图片的点评导师列表，选中的导师名字高亮
 */
public class ImageBrowseNoteAdapter extends BaseAdapter {
    private Context context;
    private List<NoteDetailsListBean.CommentlistBean> commentList;
    /**
     * An index into commentList; any value outside 0 to size-1, such as -1, leaves every name
     * white.
     */
    private int selectedPosition;

    public ImageBrowseNoteAdapter(Context context) {
        this.context = context;
    }

    /**
     * 不自行刷新，之后调用 notifyDataSetChanged
     */
    public void setData(List<NoteDetailsListBean.CommentlistBean> commentList, int selectedPosition) {
        this.commentList = commentList;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        // Until setData runs, commentList is null and the list has zero rows, so getView gets no
        // row to build.
        return commentList == null ? 0 : commentList.size();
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
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_teacher, null);
        }
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        ImageView imgPortrait = (ImageView) view.findViewById(R.id.img_portrait);
        NoteDetailsListBean.CommentlistBean bean = commentList.get(position);
        // With selectedPosition 2, row 2 gets text_ccab86 and every other row gets white; the
        // color is set on every bind because a recycled row keeps its previous color.
        tvName.setTextColor(context.getResources().getColor(selectedPosition == position ? R.color.text_ccab86 : R.color.white));
        tvName.setText(bean.getCommenter().getName());
        // A null or empty icon is passed on as the empty string instead of null.
        ImageLoader2.loadCircleAvatar(TextUtils.isEmpty(bean.getCommenter().getIcon()) ? "" : bean.getCommenter().getIcon(), imgPortrait);
        return view;
    }
}
