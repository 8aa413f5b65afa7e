/*
 * Shows the replies under one headline comment and lets a logged-in user praise a reply once.
 * getView fills a row from the reply at its position, reusing recycled rows. It also attaches two
 * click listeners that capture that reply. A praise click changes the reply bean's flag and count
 * at once and plays the GoodView animation. It then redraws the list through notifyDataSetChanged,
 * and reports the praise only when the host is ArtFireHeadlineCommentActivity. The adapter shares
 * the replies list with its caller and changes the beans in place.
 */
package com.quatelio.artfire.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.emoji.MsgFaceUtils;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.activity.ArtFireHeadlineCommentActivity;
import com.quatelio.artfire.home.bean.ArtFireHeadlineCommentBean;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.UserHomeLauncher;
import com.quatelio.artfire.views.blastView.GoodView;

import java.util.List;

/**
 * Replies under one headline comment: avatar, name ("回复" and the name answered for type 2),
 * content, time and a praise counter that is raised at once and reported through the host screen.
 */
public class ArtFireHeadlineCommentAdapter extends BaseAdapter {
    private Context context;
    private List<ArtFireHeadlineCommentBean.AppendDataBean.ReplyListBean> replies;
    /**
     * A single animation view made once in the constructor and shared by every row's praise
     * button.
     */
    private GoodView goodView;

    public ArtFireHeadlineCommentAdapter(Context context, List<ArtFireHeadlineCommentBean.AppendDataBean.ReplyListBean> replies) {
        this.context = context;
        this.replies = replies;
        goodView = new GoodView(context);
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return replies == null ? 0 : replies.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the reply bean itself, unlike the row id, which is only the position.
        return replies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // Declared final so the click listeners below act on this row's reply, not on whatever
        // reply the recycled view shows later.
        final ArtFireHeadlineCommentBean.AppendDataBean.ReplyListBean bean = replies.get(position);
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.art_fire_headline_comment_item, null);
        }
        // Views are looked up on every call because no holder is cached on the row.
        ImageView imgHeadimage = (ImageView) view.findViewById(R.id.img_headimage);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvReply = (TextView) view.findViewById(R.id.tv_reply);
        TextView tvName2 = (TextView) view.findViewById(R.id.tv_name2);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        TextView tvDate = (TextView) view.findViewById(R.id.tv_date);
        final TextView tvGood = (TextView) view.findViewById(R.id.tv_good);

        ImageLoader2.loadCircleAvatar(bean.getReplyHeadImg(), imgHeadimage);
        tvName.setText(bean.getReplyName());
        // The numeric reply time is turned into a string before TimeUtils formats it.
        tvDate.setText(TimeUtils.formatTime("" + bean.getReplyTime()));
        tvReply.setVisibility(bean.getReplyType() == 2 ? View.VISIBLE : View.GONE);
        tvName2.setVisibility(bean.getReplyType() == 2 ? View.VISIBLE : View.GONE);
        tvName2.setText(bean.getFromName());
        MsgFaceUtils.checkPhoneText(tvContent, bean.getReplyContent(), context);

        // A count of 0 shows the string_zan label instead of "0"; a count of 3 shows "3".
        tvGood.setText(bean.getHdPraiseNum() == 0 ? context.getString(R.string.string_zan) : "" + bean.getHdPraiseNum());
        // Both branches set the icon and the colour, so a recycled row that was praised loses the
        // praised look when it shows an unpraised reply.
        if (bean.getIsPraise() == 1) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.good_yes);
            tvGood.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvGood.setTextColor(context.getResources().getColor(R.color.text_ccab86));
        } else {
            tvGood.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvGood.setTextColor(context.getResources().getColor(R.color.text_999));
        }
        // Listeners are replaced on every bind, so each click goes to the reply now shown in this
        // row.
        imgHeadimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHomeLauncher.startUserHome(context, "" + bean.getReplyUmiid());
            }
        });
        tvGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty token counts as logged out, and the praise is refused with a
                // login prompt.
                if (AppConfig.userUtoken == null || AppConfig.userUtoken.equals("")) {
                    ToastHelper.showTopToast(context, context.getString(R.string.plase_login));
                } else if (bean.getIsPraise() == 1) {
                    ToastHelper.showTopToast(context, context.getString(R.string.string_already_give));
                } else {
                    // The count is raised locally before anything is sent, for example 4 becomes
                    // 5, so the user sees the result at once.
                    bean.setIsPraise(1);
                    bean.setHdPraiseNum(bean.getHdPraiseNum() + 1);
                    goodView.setImage(R.mipmap.heart_split);
                    goodView.show(tvGood);
                    // Redraws the rows so the new count and the praised icon and colour appear
                    // through the binding code above.
                    notifyDataSetChanged();
                    // Only this host receives the praise request; in any other host the change
                    // stays local to the bean.
                    if (context instanceof ArtFireHeadlineCommentActivity) {
                        ((ArtFireHeadlineCommentActivity) context).sendMessageOrPraise("2", "" + bean.getReplyId(), "2", "");
                    }
                }
            }
        });
        return view;
    }
}
