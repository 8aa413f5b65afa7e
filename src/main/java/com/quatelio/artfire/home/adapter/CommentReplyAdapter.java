/*
 * Renders each reply under a comment as one styled line: the replier's name, optionally the name
 * being replied to, then either the text content or, for voice replies, an audio icon. getView
 * builds a SpannableStringBuilder prefix whose colour and size spans mark the names. It then uses
 * the reply's message type to choose between appending the text and showing the icon. The adapter
 * keeps its own reference to the same list it passes to BaseListAdapter and reads items from it by
 * position.
 */
package com.quatelio.artfire.home.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.aliyun.adapter.base.BaseListAdapter;
import com.quatelio.artfire.emoji.MsgFaceUtils;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.bean.ArtFireHeadLineDetailsBean;
import com.quatelio.artfire.utils.DisplayUtils;

import java.util.List;

public class CommentReplyAdapter extends BaseListAdapter<ArtFireHeadLineDetailsBean.AppendDataBean.CommentListBean.ReplyListBean> {

    private Context context;
    private List<ArtFireHeadLineDetailsBean.AppendDataBean.CommentListBean.ReplyListBean> replies;

    public CommentReplyAdapter(Context context, List<ArtFireHeadLineDetailsBean.AppendDataBean.CommentListBean.ReplyListBean> replies) {
        super(context, replies);
        this.replies = replies;
        this.context=context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentReplyViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.art_fire_head_comment_adapter, null);
            holder = new CommentReplyViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CommentReplyViewHolder) convertView.getTag();
        }
        // Reply type 1 is a direct reply. The prefix is the name followed by ": ", and the whole
        // prefix, colon and space included, takes the text_ccab86 colour. A null name becomes
        // "null: " through string concatenation.
        if (replies.get(position).getReplyType() == 1) {
            SpannableStringBuilder spannableString = new SpannableStringBuilder(replies.get(position).getReplyName()+": ");
            spannableString.setSpan(new ForegroundColorSpan(AppConfig.appContext.getResources().getColor(R.color.text_ccab86)), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Message type 1 passes the content through MsgFaceUtils.checkPhoneText and appends
            // the result. Type 3 shows only the prefix plus the audio icon. In either reply
            // branch, any other type leaves the text and icon as the recycled row last had them.
            if(replies.get(position).getRplyeMsgType()==1) {
                holder.audio.setVisibility(View.GONE);
                holder.content.setText(spannableString.append(MsgFaceUtils.checkPhoneText(replies.get(position).getReplyContent(),context)));
            }else if(replies.get(position).getRplyeMsgType()==3){
                holder.audio.setVisibility(View.VISIBLE);
                holder.content.setText(spannableString);
            }
        } else if (replies.get(position).getReplyType() == 2) {
            // Reply type 2 names both sides. For name "Ann" and fromName "Bo", the text is "Ann" +
            // the four-character separator + "Bo: ", 11 characters in all. [0,3) gets text_ccab86,
            // [3,7) gets text_444 and a 10dp absolute size, and [7,11) gets text_ccab86 again,
            // colon included.
            SpannableStringBuilder spannableString = new SpannableStringBuilder(replies.get(position).getReplyName()+" 回复 "+replies.get(position).getFromName()+": ");
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_ccab86)), 0, replies.get(position).getReplyName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_444)), replies.get(position).getReplyName().length(), (replies.get(position).getReplyName()+" 回复 ").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2pxInt(context,10)),replies.get(position).getReplyName().length(), (replies.get(position).getReplyName()+" 回复 ").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_ccab86)), (replies.get(position).getReplyName()+" 回复 ").length(), (replies.get(position).getReplyName()+" 回复 "+replies.get(position).getFromName()+": ").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if(replies.get(position).getRplyeMsgType()==1) {
                holder.audio.setVisibility(View.GONE);
                holder.content.setText(spannableString.append(MsgFaceUtils.checkPhoneText(replies.get(position).getReplyContent(),context)));
            }else if(replies.get(position).getRplyeMsgType()==3){
                holder.audio.setVisibility(View.VISIBLE);
                holder.content.setText(spannableString);
            }
        }

        return convertView;
    }

    /**
     * Looks up both views once per inflated row; later binds fetch this holder from the row's tag
     * instead of searching the views again.
     */
    static class CommentReplyViewHolder {
        TextView content;
        ImageView audio;

        CommentReplyViewHolder(View view) {
            content = (TextView) view.findViewById(R.id.tv_content);
            audio=(ImageView)view.findViewById(R.id.iv_audio);
        }
    }
}
