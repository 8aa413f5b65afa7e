/*
 * Gives two ways to open the InputShortVideoDialog base: with only a context, or with an activity
 * plus a reply whose name and id are handed to the base.
 */
package com.quatelio.artfire.alishort.play;

import android.app.Activity;
import android.content.Context;

import com.quatelio.artfire.home.bean.ArtFireHeadlineCommentBean;

/**
 * 短视频评论输入框：不带对象时评论视频，带一条评论时回复该评论的作者。
 */
public class ShortVideoInputDialog extends InputShortVideoDialog {

    public ShortVideoInputDialog(Context context) {
        super(context);
    }

    public ShortVideoInputDialog(Activity activity, ArtFireHeadlineCommentBean.AppendDataBean.ReplyListBean replyBean) {
        // String concatenation passes the reply id as text.
        super(activity, replyBean.getReplyName(), replyBean.getReplyId() + "");
    }
}
