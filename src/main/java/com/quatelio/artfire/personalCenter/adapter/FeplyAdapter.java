package com.quatelio.artfire.personalCenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.emoji.MsgFaceUtils;
import com.quatelio.artfire.personalCenter.bean.NoticeBean;
import com.quatelio.artfire.utils.ImageLoader2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Notification rows for replies; notifytype picks both the image and the caption text.
 */
public class FeplyAdapter extends BaseAdapter {

    List<NoticeBean.AppendDataBean.ListBean> listBeen;
    Context context;

    public FeplyAdapter(Context context,List<NoticeBean.AppendDataBean.ListBean> listBeen) {
        this.listBeen = listBeen;
        this.context = context;
    }

    @Override
    public int getCount() {
        return listBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private final int TYPE_1 = 0;
    private final int TYPE_2 = 1;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_feply_1, null);
            holder.nickname = (TextView) convertView.findViewById(R.id.nickname_on_notify_list_item);
            holder.commentView = (TextView) convertView.findViewById(R.id.comment_on_notify_list_item);
            holder.ivWorks = (ImageView) convertView.findViewById(R.id.iv_works);
            holder.tvIntroduce = (TextView) convertView.findViewById(R.id.tv_introduce);
            holder.avatarFrame = (ImageView) convertView.findViewById(R.id.avatar_location_on_notify_list_item);
            holder.textView14 = (TextView) convertView.findViewById(R.id.textView14);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NoticeBean.AppendDataBean.ListBean dataBean = listBeen.get(position);
        // The unread marker is shown for any isread value other than 1.
        if (dataBean.getIsread() == 1){
            holder.textView14.setVisibility(View.GONE);
        }else {
            holder.textView14.setVisibility(View.VISIBLE);
        }
        // Name, reply text and avatar are each set only when the whole content.reply chain down to
        // that field is non-null.
        if (dataBean.getContent() != null && dataBean.getContent().getReply() != null && dataBean.getContent().getReply().getName() != null) {
            holder.nickname.setText(dataBean.getContent().getReply().getName());
        }
        if (dataBean.getContent() != null && dataBean.getContent().getReply() != null && dataBean.getContent().getReply().getReplycontent() != null) {
            MsgFaceUtils.checkPhoneText(holder.commentView, dataBean.getContent().getReply().getReplycontent(), context);
        }
        if (dataBean.getContent() != null && dataBean.getContent().getReply() != null && dataBean.getContent().getReply().getIcon() != null) {
            ImageLoader2.loadCircleAvatar(dataBean.getContent().getReply().getIcon(), holder.avatarFrame);
        }
        // Type 13 takes its image from the discussion cover; all other types use the list image.
        if (dataBean.getNotifytype() == 13) {
            ImageLoader2.loadSizedUrlWithDefaults(dataBean.getContent().getDiscuss().getCoverUrl(), holder.ivWorks);
        } else {
            ImageLoader2.loadSizedUrlWithDefaults(dataBean.getContent().getListimg(), holder.ivWorks);
        }
        // The non-breaking space keeps date and time together if the caption wraps. getTime is
        // read as epoch milliseconds and formatted in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd\u00a0HH:mm");
        String sd = sdf.format(new Date(dataBean.getTime()));
        // Types 6 and 13 name the source course; for type 12 the caption depends on the discussion
        // id.
        if (dataBean.getNotifytype() == 6 || dataBean.getNotifytype() == 13) {
            holder.tvIntroduce.setText(sd + "  来自课程" + dataBean.getContent().getCoursename());
        } else if (dataBean.getNotifytype() == 12) {
            // A non-zero discussid marks a reply to a comment; zero marks a comment on the work.
            if (dataBean.getContent().getDiscuss().getDiscussid() != 0) {
                holder.tvIntroduce.setText(sd + "  " + context.getString(R.string.string_reply_comment));//回复
            } else {
                holder.tvIntroduce.setText(sd + "  " + context.getString(R.string.string_comment_work));//评论了作品
            }
        }
        return convertView;
    }

    public final class ViewHolder {
        TextView nickname;
        TextView commentView;
        TextView textView14;
        ImageView avatarFrame;
        ImageView ivWorks;
        TextView tvIntroduce;

    }
}
