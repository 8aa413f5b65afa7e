/*
 * Binds each comment of a headline detail into a row that shows the avatar, the like count and
 * liked state, the name, the time, the emoji-aware content and a nested reply list. Rows use
 * CommentViewHolder, which createBaseViewHolder supplies and convert casts back to. Tapping the
 * avatar opens that user's home, and tapping the reply area or the comment body starts
 * ArtFireHeadlineCommentActivity for a result with request code 200. Liking changes the row's bean
 * in place and calls notifyDataSetChanged, so the rebind redraws the count and icon from the bean.
 * Inside ArtFireHeadlineDetailActivity a like also plays the GoodView animation and sends the like
 * through that activity.
 */
package com.quatelio.artfire.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.emoji.MsgFaceUtils;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.activity.ArtFireHeadlineCommentActivity;
import com.quatelio.artfire.home.activity.ArtFireHeadlineDetailActivity;
import com.quatelio.artfire.home.bean.ArtFireHeadLineDetailsBean;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.UserHomeLauncher;
import com.quatelio.artfire.views.blastView.GoodView;

import java.util.List;

public class ArtFireHeadDetailMainCommentAdapter extends BaseQuickAdapter {

    private Context context;
    /**
     * Replaced on every bind of a row that has replies, so it refers only to the adapter created
     * most recently.
     */
    private CommentReplyAdapter replyAdapter;
    /**
     * Holds the same list reference that the constructor passes to super.
     */
    List<ArtFireHeadLineDetailsBean.AppendDataBean.CommentListBean> comments;
    /**
     * A single popup created in the constructor and reused for the like animation of every row.
     */
    GoodView goodView;
    private int pendingPosition;

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // Every row gets a CommentViewHolder, and the cast in convert depends on this.
        return new CommentViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        CommentViewHolder commentViewHolder = (CommentViewHolder) helper;
        convertComment(commentViewHolder, (ArtFireHeadLineDetailsBean.AppendDataBean.CommentListBean) item);
    }

    public ArtFireHeadDetailMainCommentAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<ArtFireHeadLineDetailsBean.AppendDataBean.CommentListBean> data) {
        super(layoutResId, data);
        this.context = context;
        comments = data;
        goodView = new GoodView(context);
    }

    class CommentViewHolder extends BaseViewHolder {
        public TextView userName, goComment, praiseText, contentText;
        public ListView replyList;
        public ImageView headImage;
        public LinearLayout commentLayout, parentLayout;
        public Drawable[] praiseDrawables;

        public CommentViewHolder(View view) {
            super(view);
            userName = (TextView) view.findViewById(R.id.tv_name);
            replyList = (ListView) view.findViewById(R.id.lv_comment);
            goComment = (TextView) view.findViewById(R.id.tv_go_comment);
            headImage = (ImageView) view.findViewById(R.id.iv_comment_head);
            praiseText = (TextView) view.findViewById(R.id.tv_good);
            // The layout's own compound drawables, captured once per holder. They let a recycled
            // row that last showed the liked icon go back to the unliked look.
            praiseDrawables = praiseText != null ? praiseText.getCompoundDrawables() : null;
            contentText = (TextView) view.findViewById(R.id.tv_content);
            commentLayout = (LinearLayout) view.findViewById(R.id.ll_comment);
            parentLayout = (LinearLayout) view.findViewById(R.id.ll_parent);
        }
    }

    protected void convertComment(CommentViewHolder holder, final ArtFireHeadLineDetailsBean.AppendDataBean.CommentListBean bean) {
        ImageLoader2.loadCircleAvatar(bean.getHeadImg(), holder.headImage);

        // A null count shows the localized like label. The server string "0" shows the localized
        // like label instead of a number. Any other value must parse as a number, or
        // Double.valueOf throws.
        if (bean.getHdPraiseNum() != null) {
            if (bean.getHdPraiseNum().equals("0")) {
                holder.praiseText.setText(this.context.getString(R.string.string_zan));
            } else {
                holder.praiseText.setText(DisplayUtils.formatCount(Double.valueOf(bean.getHdPraiseNum())));
            }
        } else {
            holder.praiseText.setText(this.context.getString(R.string.string_zan));
        }

        // isPraise 1 means liked. Both branches set the icon and the color, because a recycled
        // holder may still carry the other state.
        if (bean.getIsPraise() == 1) {
            Drawable drawable = this.context.getResources().getDrawable(R.mipmap.good_yes);
            // The liked icon comes from resources with no bounds, so the WithIntrinsicBounds
            // variant sizes it. The saved drawables already carry their bounds from the layout.
            holder.praiseText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            holder.praiseText.setTextColor(this.context.getResources().getColor(R.color.text_ccab86));
        } else {
            holder.praiseText.setCompoundDrawables(holder.praiseDrawables[0], holder.praiseDrawables[1], holder.praiseDrawables[2], holder.praiseDrawables[3]);
            holder.praiseText.setTextColor(this.context.getResources().getColor(R.color.text_666));
        }

        holder.userName.setText(bean.getUserName());
        holder.setText(R.id.tv_time, TimeUtils.formatTime("" + bean.getPublishTime()));
        MsgFaceUtils.checkPhoneText(holder.contentText, bean.getMsgContent(), context);

        if (bean.getReplyList() != null && bean.getReplyList().size() > 0) {
            holder.commentLayout.setVisibility(View.VISIBLE);
            // A new CommentReplyAdapter is built on each bind, because the holder's ListView may
            // have shown another comment's replies.
            replyAdapter = new CommentReplyAdapter(context, bean.getReplyList());
            holder.replyList.setAdapter(replyAdapter);
        } else {
            // Hiding commentLayout also removes its click target on rows without replies.
            holder.commentLayout.setVisibility(View.GONE);
        }

        holder.headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHomeLauncher.startUserHome(context, "" + bean.getUmiid());
            }
        });

        // This area and parentLayout both launch the same screen with commentId and the holder
        // position as strings. The position is read when tapped, not when bound.
        holder.commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).startActivityForResult(new Intent(context,
                        ArtFireHeadlineCommentActivity.class)
                        .putExtra("commentId", "" + bean.getCommentId()).putExtra("position", "" + holder.getPosition()), 200);
            }
        });


        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).startActivityForResult(new Intent(context,
                        ArtFireHeadlineCommentActivity.class)
                        .putExtra("commentId", "" + bean.getCommentId()).putExtra("position", "" + holder.getPosition()), 200);
            }
        });

        holder.praiseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // userUtoken is the value the other adapters send as "utoken". When it is null
                // or empty, the user is treated as not logged in.
                if (AppConfig.userUtoken == null || AppConfig.userUtoken.equals("")) {
                    ToastHelper.showTopToast(context, context.getString(R.string.plase_login));
                } else {

                    // Tapping an already liked comment only shows the already-liked toast and
                    // changes nothing.
                    if (bean.getIsPraise() != 1) {
                        // Outside the detail activity no animation or request runs, and only the
                        // bean is updated below.
                        if (context instanceof ArtFireHeadlineDetailActivity) {

                            // The displayed text is changed ahead of the rebind.
                            // sendMessageOrPraise is then called with the comment id whether or
                            // not a count was present.
                            if (bean.getHdPraiseNum() != null) {
                                goodView.setImage(R.mipmap.heart_split);
                                goodView.show(holder.praiseText);
                                // Text that still reads 赞 means the count was zero, so the new
                                // text is 1. Otherwise the count string is parsed as an int and
                                // incremented, so "12" becomes 13.0 before formatCount.
                                if (holder.praiseText.getText() != null && holder.praiseText.getText().toString().trim().equals("赞")) {
                                    holder.praiseText.setText("1");
                                } else {
                                    holder.praiseText.setText(DisplayUtils.formatCount(Double.valueOf(Integer.valueOf(bean.getHdPraiseNum()) + 1)));
                                }
                            } else {
                                holder.praiseText.setText("1");
                            }
                            ((ArtFireHeadlineDetailActivity) context).sendMessageOrPraise("2", "" + bean.getCommentId(), "1", "");
                        }
                        // Derives the bean's new count. Inside the detail activity the text was
                        // already changed above, so a count of "0" takes the else branch:
                        // Integer.valueOf("0") + 1 gives 1.0 for formatCount. Elsewhere the text
                        // still reads 赞 and the count becomes "1".
                        if (bean.getHdPraiseNum() == null || (holder.praiseText.getText() != null && holder.praiseText.getText().toString().trim().equals("赞"))) {
                            bean.setHdPraiseNum("1");
                        } else {
                            bean.setHdPraiseNum(DisplayUtils.formatCount(Double.valueOf(Integer.valueOf(bean.getHdPraiseNum()) + 1)));
                        }
                        bean.setIsPraise(1);
                        // Rebinds all rows, so the praise branch above redraws this row from the
                        // updated bean.
                        ArtFireHeadDetailMainCommentAdapter.this.notifyDataSetChanged();
                    } else {

                        ToastHelper.showTopToast(context, context.getString(R.string.string_already_give));
                    }
                }
            }
        });
    }
}
