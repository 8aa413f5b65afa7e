/*
 * Supplies list rows for chat messages, each showing an avatar, a sender name, a role badge and
 * the message text. getView reuses a recycled row through the holder stored in its tag, then
 * restyles the row from its item's role. Roles 2 to 7 get a highlighted name and a badge, with
 * role 7 using an animated GIF badge and showing its message in the gradient text view. Every
 * other role gets a grey name and no badge. The plain message view's width follows the measured
 * text, capped at 255dp, and a static helper builds text with an indented first line.
 */
package com.quatelio.artfire.aliyun.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.alishort.gradient.DrawableTextView;
import com.quatelio.artfire.aliyun.bean.ALiHostoryBean;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;

import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 里面存放的就是聊天信息
 */

public class AlivePlayAdapter_New extends BaseAdapter {

    /**
     * Held by reference, not copied, so edits to the caller's list change what getCount and
     * getView return.
     */
    private List<ALiHostoryBean.AppendDataBean.ChatInfoBean.DataBeanX> chatList;
    private Context context;

    public AlivePlayAdapter_New(Context context, List<ALiHostoryBean.AppendDataBean.ChatInfoBean.DataBeanX> chatList) {
        this.chatList = chatList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return chatList.size();
    }

    @Override
    public Object getItem(int i) {
        return chatList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an item's id changes when items before it are
        // inserted or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;
        // A null view means no recycled row exists: the row is inflated, its holder is bound once
        // and the holder is stored in the tag. Otherwise the holder from that earlier inflation is
        // reused.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.alive_play_adapter_new, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        ImageLoader2.loadSizedUrl(chatList.get(i).getHeadimg(), viewHolder.ivHead);
        // A null name gives an empty label rather than "null :"; a name such as Li shows as "Li
        // :".
        if (chatList.get(i).getName() != null) {
            viewHolder.tvName.setText(chatList.get(i).getName() + " :");
        } else {
            viewHolder.tvName.setText("");
        }

        // Roles 2 through 7 count as special, getting the highlighted name color plus a badge
        // chosen below. Any other role, such as 0 or 1, falls to the grey branch.
        if (chatList.get(i).getRole() == 2 || chatList.get(i).getRole() == 3 || chatList.get(i).getRole() == 4 || chatList.get(i).getRole() == 5 || chatList.get(i).getRole() == 6 || chatList.get(i).getRole() == 7) {
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.color_eec04c));
            // Each case sets the visibility of both tvStatus and ivSvip, because a recycled row
            // may still show the previous item's badge.
            switch (chatList.get(i).getRole()) {
                case 2:
                    viewHolder.tvStatus.setBackground(context.getResources().getDrawable(R.drawable.alive_ccab86_round_bg_5dp));
                    viewHolder.tvStatus.setText(context.getString(R.string.host));
                    viewHolder.tvStatus.setVisibility(View.VISIBLE);
                    viewHolder.ivSvip.setVisibility(View.GONE);
                    break;
                case 3:
                    viewHolder.tvStatus.setBackground(context.getResources().getDrawable(R.drawable.alive_ccab86_round_bg_5dp));
                    viewHolder.tvStatus.setText(context.getString(R.string.speaker));
                    viewHolder.tvStatus.setVisibility(View.VISIBLE);
                    viewHolder.ivSvip.setVisibility(View.GONE);
                    break;
                case 4:
                    viewHolder.tvStatus.setBackground(context.getResources().getDrawable(R.drawable.alive_ccab86_round_bg_5dp));
                    viewHolder.tvStatus.setText(context.getString(R.string.manager));
                    viewHolder.tvStatus.setVisibility(View.VISIBLE);
                    viewHolder.ivSvip.setVisibility(View.GONE);
                    break;
                case 5:
                    viewHolder.tvStatus.setBackground(context.getResources().getDrawable(R.drawable.alive_ccab86_round_bg_5dp));
                    viewHolder.tvStatus.setText(context.getString(R.string.guester));
                    viewHolder.ivSvip.setVisibility(View.GONE);
                    viewHolder.tvStatus.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    viewHolder.tvStatus.setText(context.getString(R.string.string_alive_vip));
                    viewHolder.tvStatus.setBackground(context.getResources().getDrawable(R.drawable.alive_ccab86_round_bg_5dp));
                    viewHolder.tvStatus.setVisibility(View.VISIBLE);
                    viewHolder.ivSvip.setVisibility(View.GONE);
                    break;
                case 7:
                    viewHolder.tvStatus.setText(context.getString(R.string.string_alive_svip));
                    viewHolder.tvStatus.setVisibility(View.GONE);
                    viewHolder.ivSvip.setVisibility(View.VISIBLE);
                    // The cast requires the GIF view's drawable to be a GifDrawable. A null
                    // drawable skips the start call.
                    GifDrawable drawable = (GifDrawable) viewHolder.ivSvip.getDrawable();
                    if (drawable != null) {
                        drawable.start();
                    }
                    break;
            }
        } else {
            // Resetting the color and hiding both badges undoes the styling a special-role item
            // may have left on this recycled row.
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.text_999));
            viewHolder.tvStatus.setVisibility(View.GONE);
            viewHolder.ivSvip.setVisibility(View.GONE);
        }

        viewHolder.llLeft.measure(0, 0);
        viewHolder.llLeft.getMeasuredWidth();

        if (chatList.get(i).getRole() != 7) {
            // The gradient view is hidden so that a row recycled from a role-7 item does not show
            // both message views.
            viewHolder.tvDrawableMessage.setVisibility(View.GONE);
            viewHolder.tvMessage.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(chatList.get(i).getContent())) {
                viewHolder.tvMessage.setText(chatList.get(i).getContent());
            }
            float widthText;
            // The width is measured with the message view's own paint, and null content counts as
            // empty, which gives a width of 0.
            float measureText = viewHolder.tvMessage.getPaint().measureText(chatList.get(i).getContent() == null ? "" : chatList.get(i).getContent());
            // 文字过长时限制宽度为 255dp，否则按文字实际宽度显示
            if (measureText > DisplayUtils.dpToPx(context, 255)) {
                // Text wider than 255dp in pixels gets a view exactly 255dp wide and wraps inside
                // it. Shorter text gets its own measured pixel width.
                widthText = 255;
                // The cast requires the message view's parent in the row layout to be a
                // RelativeLayout.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.tvMessage.getLayoutParams();
                params.width = DisplayUtils.dpToPx(context, widthText);
                viewHolder.tvMessage.setLayoutParams(params);

            } else {

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.tvMessage.getLayoutParams();
                // Truncation to int drops the fraction, so a measured width of 120.7px gives a
                // 120px view.
                params.width = (int) measureText;
                viewHolder.tvMessage.setLayoutParams(params);

            }
        } else {
            // Role 7 shows its content in the DrawableTextView, using the gradient shape as the
            // text drawable.
            viewHolder.tvDrawableMessage.setTextDrawable(context.getResources().getDrawable(R.drawable.gradient_shape));
            if (!TextUtils.isEmpty(chatList.get(i).getContent())) {
                viewHolder.tvDrawableMessage.setText(chatList.get(i).getContent());
            }
            viewHolder.tvDrawableMessage.setVisibility(View.VISIBLE);
            viewHolder.tvMessage.setVisibility(View.GONE);
        }

        return view;
    }


    /**
     * Caches a row's child views so that recycled rows skip the id lookups. ButterKnife fills the
     * fields through the binding class.
     */
    static class ViewHolder {

        @BindView(R.id.tv_drawable_message)
        DrawableTextView tvDrawableMessage;
        @BindView(R.id.tv_message)
        TextView tvMessage;
        @BindView(R.id.iv_svip)
        GifImageView ivSvip;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.ll_left)
        LinearLayout llLeft;
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.rl_message)
        RelativeLayout rlMessage;

        ViewHolder(View view) {
            // Fills every annotated field from the inflated row view.
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Returns the text with its first line indented by width plus 5dp converted through dip2px,
     * while later lines start at the margin. For example, a width of 40.6 truncates to 40 before
     * the offset is added. The span covers the whole text, so empty text gets a zero-length span.
     */
    public static SpannableString buildIndentedText(float width, String text, Context context) {
        SpannableString firstSpannableString = new SpannableString(text);
        int index = (int) width + DisplayUtils.dip2px(context, 5);
        LeadingMarginSpan.Standard leadingMarginSpan = new LeadingMarginSpan.Standard(index, 0);
        firstSpannableString.setSpan(leadingMarginSpan, 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return firstSpannableString;
    }
}
