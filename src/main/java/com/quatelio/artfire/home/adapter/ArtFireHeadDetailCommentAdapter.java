/*
 * Renders each reply of a headline comment as one styled line: a coloured name prefix built with
 * SpannableStringBuilder, followed by the reply content run through MsgFaceUtils.checkPhoneText.
 * Rows are recycled through a ViewHolder stored as the view's tag, and the reply's type decides
 * the prefix format.
 */
package com.quatelio.artfire.home.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.aliyun.adapter.base.BaseListAdapter;
import com.quatelio.artfire.emoji.MsgFaceUtils;
import com.quatelio.artfire.global.Globals;
import com.quatelio.artfire.home.bean.ArtFireHeadLineDetailsBean;
import com.quatelio.artfire.utils.DisplayUtils;

import java.util.List;

public class ArtFireHeadDetailCommentAdapter extends BaseListAdapter<ArtFireHeadLineDetailsBean.AppendDataBean.CommentListBean.ReplyListBean> {
    /**
     * This is the same list reference given to the base adapter, and rows read from it by
     * position.
     */
    private List<ArtFireHeadLineDetailsBean.AppendDataBean.CommentListBean.ReplyListBean> list;
    private Context mContext;

    public ArtFireHeadDetailCommentAdapter(Context context, List<ArtFireHeadLineDetailsBean.AppendDataBean.CommentListBean.ReplyListBean> list) {
        super(context, list);
        this.list = list;
        this.mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.art_fire_head_comment_adapter, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Type 1 is a plain reply: the whole "name: " prefix gets the text_ccab86 colour.
        if (list.get(position).getReplyType() == 1) {
            SpannableStringBuilder tvNewPriceString = new SpannableStringBuilder(list.get(position).getReplyName() + ": ");
            tvNewPriceString.setSpan(new ForegroundColorSpan(Globals.context.getResources().getColor(R.color.text_ccab86)), 0, tvNewPriceString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvContent.setText(tvNewPriceString.append(MsgFaceUtils.checkPhoneText(list.get(position).getReplyContent(), mContext)));
        } else if (list.get(position).getReplyType() == 2) {
            // Type 2 addresses another user. With replyName "Ann" and fromName "Bo", the prefix
            // "Ann 回复 Bo: " is 11 chars long. It is coloured 0–3 for the name, 3–7 for the
            // four-character separator (also shrunk to 10sp) and 7–11 for the target name with its
            // colon.
            SpannableStringBuilder tvNewPriceString = new SpannableStringBuilder(list.get(position).getReplyName() + " 回复 " + list.get(position).getFromName() + ": ");
            // Span bounds are recomputed from the same string pieces, so the separator literal in
            // these lines must match the one in the builder.
            tvNewPriceString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_ccab86)), 0, list.get(position).getReplyName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvNewPriceString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_444)), list.get(position).getReplyName().length(), (list.get(position).getReplyName() + " 回复 ").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvNewPriceString.setSpan(new AbsoluteSizeSpan(DisplayUtils.sp2px(mContext, 10)), list.get(position).getReplyName().length(), (list.get(position).getReplyName() + " 回复 ").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvNewPriceString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_ccab86)), (list.get(position).getReplyName() + " 回复 ").length(), ((list.get(position).getReplyName() + " 回复 ") + list.get(position).getFromName() + ": ").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvContent.setText(tvNewPriceString.append(MsgFaceUtils.checkPhoneText(list.get(position).getReplyContent(), mContext)));
        }
        // Any other reply type leaves tvContent untouched, so a recycled row keeps the text it
        // showed before.
        return convertView;
    }

    static class ViewHolder {
        TextView tvContent;

        ViewHolder(View view) {
            tvContent = (TextView) view.findViewById(R.id.tv_content);
        }
    }
}
