package com.quatelio.artfire.personalCenter.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatelio.artfire.R;
import com.quatelio.artfire.emoji.MsgFaceUtils;
import com.quatelio.artfire.personalCenter.bean.IMNoticeBean;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.utils.UserHomeLauncher;

import java.util.List;

/**
 * Binds chat-notice rows. The view fields hold only the views of the row bound most recently, and
 * every bind reassigns them, so don't read them outside convertItem.
 */
public class IMNoticeAdapter extends BaseQuickAdapter {

    private TextView nameView;
    private TextView timeView;
    private TextView messageView;
    private TextView unreadCountView;
    private ImageView avatarView;

    private IMNoticeAdapter.OnItemClickListener clickListener;
    private IMNoticeAdapter.OnItemLongClickListener longClickListener;

    @Override
    protected com.chad.library.adapter.base.BaseViewHolder createBaseViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, Object item) {
        // The holder must be the inner BaseViewHolder type and the item a ListBean; anything else
        // throws ClassCastException here.
        convertItem((IMNoticeAdapter.BaseViewHolder) helper, (IMNoticeBean.AppendDataBean.ListBean) item);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    public IMNoticeAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public void setOnItemClickListener(IMNoticeAdapter.OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnItemLongClickListener(IMNoticeAdapter.OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }


    protected void convertItem(final IMNoticeAdapter.BaseViewHolder holder, final IMNoticeBean.AppendDataBean.ListBean row) {
        avatarView = (ImageView) holder.getView(R.id.iv_head);
        unreadCountView = (TextView) holder.getView(R.id.tv_sum);
        timeView = (TextView) holder.getView(R.id.tv_time);
        nameView = (TextView) holder.getView(R.id.tv_name);
        messageView = (TextView) holder.getView(R.id.tv_message);
        // 加载图片
        if (row.getImgUrl() != null && !row.getImgUrl().equals("")) {
            ImageLoader2.loadCircleAvatar(row.getImgUrl(), avatarView);
        }
        if (row.getName() != null && !row.getName().equals("")) {
            nameView.setText(row.getName());
        }
        if (row.getContent() != null) {
            // Only msgType "1" goes through MsgFaceUtils as text. Any other type, including null,
            // shows the string_im_img placeholder.
            if (row.getContent().getMsgType() != null && row.getContent().getMsgType().equals("1")) {
                if (row.getContent().getContent()!=null && !row.getContent().getContent().equals("")) {
                    MsgFaceUtils.checkPhoneText(messageView,  row.getContent().getContent(), mContext);
                }
            } else {
                messageView.setText(mContext.getString(R.string.string_im_img));
            }
            timeView.setText(TimeUtils.formatChatTime("" + row.getContent().getTime(), true));
            // Rows with null content get neither a time nor a new row click listener here.
            holder.getView(R.id.rl_parent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onItemClick(holder.getPosition());
                    }
                }
            });
        }
        holder.getView(R.id.rl_parent).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                longClickListener.onItemLongClick(holder.getPosition());
                // Returning false leaves the long press unconsumed, so Android also delivers a
                // click when the finger lifts.
                return false;
            }
        });

        // The badge hides only when nothing is unread and hasOne is not "show". With hasOne "show"
        // and zero unread, it displays "0".
        if (row.getUnReadNum() == 0 && (row.getHasOne() == null || !row.getHasOne().equals("show"))) {
            unreadCountView.setVisibility(View.GONE);
        } else {
            unreadCountView.setText("" + row.getUnReadNum());
            unreadCountView.setVisibility(View.VISIBLE);
        }
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHomeLauncher.startUserHome(mContext, row.getUmiid() + "");
            }
        });
    }

    public class BaseViewHolder extends com.chad.library.adapter.base.BaseViewHolder {
        public BaseViewHolder(View view) {
            super(view);
        }
    }
}
