/*
 * Lists the answer options of one question as rows, each showing a selector mark and the option's
 * content text. Tapping a row shows its selector as chosen, then acts on the option's jump type.
 * Type 2 opens NewPerpleAnswerResultActivity for a result with request code 200, passing the
 * module id and URL. Type 1 raises a shared click counter and reports it, with the module id, to
 * the registered listener. The adapter keeps its own reference to the same list it hands to the
 * base class, and reads options from it by position.
 */
package com.quatelio.artfire.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.aliyun.adapter.base.BaseListAdapter;
import com.quatelio.artfire.home.activity.NewPerpleAnswerResultActivity;
import com.quatelio.artfire.home.bean.AnswerBean;

import java.util.List;

public class NewPerpleAnswerAdapter extends BaseListAdapter<AnswerBean.AppendDataBean.ListBean.OptionsBean> {
    private Activity activity;
    private List<AnswerBean.AppendDataBean.ListBean.OptionsBean> options;
    /**
     * Starts at 1 and is never reset, so the first type-1 tap on any row reports 2 and the second
     * reports 3.
     */
    private int clickCount = 1;
    private OnItemClickListener itemClickListener;

    public NewPerpleAnswerAdapter(Activity activity, List<AnswerBean.AppendDataBean.ListBean.OptionsBean> options) {
        super(activity, options);
        this.activity = activity;
        this.options = options;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHoder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.new_perple_answer_adapter, null);
            holder = new ViewHoder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHoder) convertView.getTag();
        }

        // Reset to the unselected mark on every bind, because a recycled row may still show the
        // selected mark from an earlier position.
        holder.tvSelect.setBackground(activity.getResources().getDrawable(R.mipmap.new_no_selector));
        holder.tvName.setText(options.get(position).getContent());
        // A new listener is set on every bind, so it uses this call's position and holder rather
        // than those of the row the view was first made for.
        holder.llItemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.tvSelect.setBackground(activity.getResources().getDrawable(R.mipmap.new_yes_selector));
                if (options.get(position).getJumpType() == 2) {
                    activity.startActivityForResult(new Intent(activity, NewPerpleAnswerResultActivity.class).putExtra("moduleId", "" + options.get(position).getModuleId()).putExtra("URL", options.get(position).getUrl()), 200);
                }else if (options.get(position).getJumpType() == 1){
                    // Incremented before the callback, so the listener never sees the starting
                    // value of 1.
                    clickCount++;
                    // Other jump types change only the mark.
                    if (itemClickListener != null){
                        itemClickListener.onItemClick(clickCount,options.get(position).getModuleId());
                    }
                }
            }
        });
        return convertView;
    }

    class ViewHoder {
        @BindView(R.id.tv_select)
        TextView tvSelect;
        @BindView(R.id.name)
        TextView tvName;
        @BindView(R.id.ll_item_parent)
        LinearLayout llItemParent;

        ViewHoder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    public interface OnItemClickListener{
        void onItemClick(int clickCount,int moduleId);
    }
}
