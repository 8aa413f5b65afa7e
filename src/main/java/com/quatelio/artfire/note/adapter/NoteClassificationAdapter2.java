/*
 * Lists note classifications, each with a title, a note count and a selection icon. Tapping the
 * right-side area toggles that item's id in selectedIds. The caller passes in that list and shares
 * it with this adapter, so the caller reads the current selection from the same list. Each bind
 * picks the selected or unselected icon from whether the list contains the item's id. This keeps
 * reused rows showing the right state after scrolling.
 */
package com.quatelio.artfire.note.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.note.bean.NoteClassificationListBean;

import java.util.List;

public class NoteClassificationAdapter2 extends BaseAdapter {
    Context context;
    List<NoteClassificationListBean.AppendDataBean.ListBean> items;
    /**
     * The list is owned by the caller and changed in place by row clicks; duplicates never arise
     * from clicks, because an id is added only when it is absent.
     */
    List<Integer> selectedIds;

    public NoteClassificationAdapter2(Context context, List<NoteClassificationListBean.AppendDataBean.ListBean> items, List<Integer> selectedIds) {
        this.context = context;
        this.items = items;
        this.selectedIds = selectedIds;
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
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.note_classification_item2, null, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A null or empty title shows as blank, so a reused row never keeps the previous item's
        // title.
        if (!TextUtils.isEmpty(items.get(position).getTitle())) {
            viewHolder.tvClassificationName.setText(items.get(position).getTitle());
        } else {
            viewHolder.tvClassificationName.setText("");
        }
        // The icon is set on every bind, both the selected and the unselected case, because a
        // reused view still carries whatever icon the previous item had.
        if (selectedIds.contains(items.get(position).getTlid())) {
            viewHolder.ivNoteJoin.setBackground(context.getResources().getDrawable(R.mipmap.selected__note_xuanzhong));
        } else {
            viewHolder.ivNoteJoin.setBackground(context.getResources().getDrawable(R.mipmap.weixuanzhong));
        }

        // The anonymous listener needs an effectively final reference to this row's holder.
        final ViewHolder clickHolder = viewHolder;
        // The listener is replaced on every bind, so a reused row always toggles the item it
        // currently shows.
        viewHolder.rlRightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedIds.contains(items.get(position).getTlid())) {

                    // The item is removed by index so the call cannot be taken as removing at a
                    // position equal to the id value; for example, id 5 at index 0 removes index
                    // 0.
                    selectedIds.remove(selectedIds.indexOf(items.get(position).getTlid()));
                    clickHolder.ivNoteJoin.setBackground(context.getResources().getDrawable(R.mipmap.weixuanzhong));


                } else {
                    selectedIds.add(items.get(position).getTlid());
                    clickHolder.ivNoteJoin.setBackground(context.getResources().getDrawable(R.mipmap.selected__note_xuanzhong));


                }
                // The icon has already been changed directly, and this then redraws every row from
                // the updated selection.
                notifyDataSetChanged();
            }
        });
        // The count is shown in parentheses, for example 3 becomes "(3)".
        viewHolder.tvClassificationNum.setText("(" + items.get(position).getNotecount() + ")");


        return convertView;
    }


    static
    class ViewHolder {
        @BindView(R.id.tv_classification_name)
        TextView tvClassificationName;
        @BindView(R.id.tv_classification_num)
        TextView tvClassificationNum;
        @BindView(R.id.iv_note_join)
        ImageView ivNoteJoin;
        @BindView(R.id.rl_right_image)
        RelativeLayout rlRightImage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
