/*
 * Renders a list of chat entries for a ListView in two row layouts: entries of type 3 use a reward
 * layout with money, user and text descriptions, and every other entry uses a message layout with
 * avatar, name, role badge and text. getItemViewType picks the layout and getViewTypeCount reports
 * two, so the ListView only passes getView a recycled view of the matching kind, whose holder is
 * read back from the view's tag. In message rows the role sets the name color and the badge text
 * or animated gif. It also decides whether the text goes to a plain TextView sized to its content
 * or to a DrawableTextView drawn with a gradient.
 */
package com.quatelio.artfire.aliyun.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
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

import com.quatelio.artfire.R;
import com.quatelio.artfire.alishort.gradient.DrawableTextView;
import com.quatelio.artfire.aliyun.bean.ALiHostoryBean;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;

import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class ChatMessageAdapter extends BaseAdapter {
    private final int rewardViewType = 1;   //打赏
    private final int messageViewType = 0;   //message
    /**
     * Must equal the number of distinct values getItemViewType can return (0 and 1), because
     * ListView keeps one recycle pool per type index.
     */
    private final int viewTypeCount = 2;
    /**
     * Held by reference and read on every call, so edits to the caller's list show once the
     * ListView redraws; it must be non-null because getCount calls size on it directly.
     */
    private List<ALiHostoryBean.AppendDataBean.ChatInfoBean.DataBeanX> data;
    private Context context;

    public ChatMessageAdapter(Context context, List<ALiHostoryBean.AppendDataBean.ChatInfoBean.DataBeanX> data) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when entries are inserted or removed.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return viewTypeCount;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = messageViewType;
        // Only type 3 selects the reward layout; every other type value, unknown ones included,
        // falls back to the message layout.
        if (data.get(position).getType() == 3) {
            viewType = rewardViewType;
        }
        return viewType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageViewHolder messageViewHolder;
        RewardViewHolder rewardViewHolder;
        if (getItemViewType(position) == rewardViewType) {
            rewardViewHolder = new RewardViewHolder();
            // A view is inflated only when nothing is recycled; its children are looked up once,
            // kept in the holder and stored as the tag, so later reuses skip findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.alive_play_adapter_dashang_new, null);
                rewardViewHolder.container = (LinearLayout) convertView.findViewById(R.id.ll_dashang_parent);
                rewardViewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_dashang_name);
                rewardViewHolder.moneyView = (TextView) convertView.findViewById(R.id.tv_dashang_money);
                rewardViewHolder.descView = (TextView) convertView.findViewById(R.id.tv_dashang_dec);

                convertView.setTag(rewardViewHolder);
            } else {
                rewardViewHolder = (RewardViewHolder) convertView.getTag();
            }
            // mutate gives this background its own drawable state, so setting alpha to 30 of 255
            // (about 12% opacity) does not change other drawables loaded from the same resource.
            rewardViewHolder.container.getBackground().mutate().setAlpha(30);
            // getRewardInfo is dereferenced without a check, so type-3 entries are expected to
            // carry reward info.
            rewardViewHolder.moneyView.setText(data.get(position).getRewardInfo().getMoneyDes());
            rewardViewHolder.nameView.setText(data.get(position).getRewardInfo().getUserDes());
            rewardViewHolder.descView.setText(data.get(position).getRewardInfo().getTextDes());
        } else if (getItemViewType(position) == messageViewType) {
            messageViewHolder = new MessageViewHolder();
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.alive_play_adapter_new, null);
                messageViewHolder.drawableMessageView = (DrawableTextView) convertView.findViewById(R.id.tv_drawable_message);
                messageViewHolder.messageView = (TextView) convertView.findViewById(R.id.tv_message);
                messageViewHolder.svipView = (GifImageView) convertView.findViewById(R.id.iv_svip);
                messageViewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
                messageViewHolder.statusView = (TextView) convertView.findViewById(R.id.tv_status);
                messageViewHolder.leftLayout = (LinearLayout) convertView.findViewById(R.id.ll_left);
                messageViewHolder.headView = (ImageView) convertView.findViewById(R.id.iv_head);
                messageViewHolder.messageLayout = (RelativeLayout) convertView.findViewById(R.id.rl_message);
                convertView.setTag(messageViewHolder);
            } else {
                messageViewHolder = (MessageViewHolder) convertView.getTag();
            }
            // The avatar is loaded as a circle on every bind, which replaces whatever a recycled
            // row was showing.
            ImageLoader2.loadCircleAvatar(data.get(position).getHeadimg(), messageViewHolder.headView);


            // A null name clears the field rather than keeping a recycled row's name; a present
            // name gets " :" appended, so "abc" shows as "abc :".
            if (data.get(position).getName() != null) {
                messageViewHolder.nameView.setText(data.get(position).getName() + " :");
            } else {
                messageViewHolder.nameView.setText("");
            }
            // Roles 2 through 7 get the color_eec04c name color and a role-specific badge; any
            // other role gets text_999 with both badge and gif hidden. Every branch sets the
            // visibility of both the badge and the gif, because a recycled row may still show the
            // previous entry's state.
            if (data.get(position).getRole() == 2 || data.get(position).getRole() == 3 || data.get(position).getRole() == 4
                    || data.get(position).getRole() == 5|| data.get(position).getRole() == 6|| data.get(position).getRole() == 7) {
                messageViewHolder.nameView.setTextColor(context.getResources().getColor(R.color.color_eec04c));
                switch (data.get(position).getRole()) {
                    case 1:
                        messageViewHolder.statusView.setVisibility(View.GONE);
                        messageViewHolder.svipView.setVisibility(View.GONE);
                        break;
                    // Roles 2 to 6 share the same rounded background and differ only in the string
                    // shown in the badge.
                    case 2:
                        messageViewHolder.statusView.setBackground(context.getResources().getDrawable(R.drawable.alive_ccab86_round_bg_5dp));
                        messageViewHolder.statusView.setText(context.getString(R.string.host));
                        messageViewHolder.statusView.setVisibility(View.VISIBLE);
                        messageViewHolder.svipView.setVisibility(View.GONE);

                        break;
                    case 3:
                        messageViewHolder.statusView.setBackground(context.getResources().getDrawable(R.drawable.alive_ccab86_round_bg_5dp));
                        messageViewHolder.statusView.setText(context.getString(R.string.speaker));
                        messageViewHolder.statusView.setVisibility(View.VISIBLE);
                        messageViewHolder.svipView.setVisibility(View.GONE);
                        break;
                    case 4:
                        messageViewHolder.statusView.setBackground(context.getResources().getDrawable(R.drawable.alive_ccab86_round_bg_5dp));
                        messageViewHolder.statusView.setText(context.getString(R.string.manager));
                        messageViewHolder.statusView.setVisibility(View.VISIBLE);
                        messageViewHolder.svipView.setVisibility(View.GONE);
                        break;
                    case 5:
                        messageViewHolder.statusView.setBackground(context.getResources().getDrawable(R.drawable.alive_ccab86_round_bg_5dp));
                        messageViewHolder.statusView.setText(context.getString(R.string.guester));
                        messageViewHolder.statusView.setVisibility(View.VISIBLE);
                        messageViewHolder.svipView.setVisibility(View.GONE);
                        break;
                    case 6:
                        messageViewHolder.statusView.setText(context.getString(R.string.string_alive_vip));
                        messageViewHolder.statusView.setBackground(context.getResources().getDrawable(R.drawable.alive_ccab86_round_bg_5dp));
                        messageViewHolder.statusView.setVisibility(View.VISIBLE);
                        messageViewHolder.svipView.setVisibility(View.GONE);
                        break;
                    // Role 7 shows the gif view in place of the text badge; its drawable is cast
                    // to GifDrawable and started only when getDrawable returns one.
                    case 7:
                        messageViewHolder.statusView.setText(context.getString(R.string.string_alive_svip));
                        messageViewHolder.statusView.setVisibility(View.GONE);
                        messageViewHolder.svipView.setVisibility(View.VISIBLE);
                        GifDrawable drawable = (GifDrawable) messageViewHolder.svipView.getDrawable();
                        if (drawable!=null){
                            drawable.start();
                        }
                        break;
                }
            } else {
                messageViewHolder.nameView.setTextColor(context.getResources().getColor(R.color.text_999));
                messageViewHolder.statusView.setVisibility(View.GONE);
                messageViewHolder.svipView.setVisibility(View.GONE);
            }
            messageViewHolder.leftLayout.measure(0, 0);
            messageViewHolder.leftLayout.getMeasuredWidth();

            // Every role except 7 uses the plain TextView and hides the gradient view, so only one
            // of the two text views is visible per row.
            if (data.get(position).getRole() != 7) {
                messageViewHolder.drawableMessageView.setVisibility(View.GONE);
                messageViewHolder.messageView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(data.get(position).getContent())) {
                    messageViewHolder.messageView.setText(data.get(position).getContent());
                }
                // The width is measured with the TextView's own paint, with null content counted
                // as empty, and is capped at 255dp. At a density of 3, 255dp is 765px, so text
                // measuring 400px gets width 400, while text measuring 900px gets 765 and wraps.
                float textwidth = messageViewHolder.messageView.getPaint().measureText(data.get(position).getContent() == null ? "" : data.get(position).getContent());
                if (textwidth>DisplayUtils.dpToPx(context,255)){
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) messageViewHolder.messageView.getLayoutParams();
                    params.width = DisplayUtils.dpToPx(context,255);
                    messageViewHolder.messageView.setLayoutParams(params);
                }else {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) messageViewHolder.messageView.getLayoutParams();
                    params.width = (int) textwidth;
                    messageViewHolder.messageView.setLayoutParams(params);
                }
            } else {
                // Role 7 text is drawn through the gradient_shape drawable in the
                // DrawableTextView, and the plain TextView is hidden.
                messageViewHolder.drawableMessageView.setTextDrawable(context.getResources().getDrawable(R.drawable.gradient_shape));
                if (!TextUtils.isEmpty(data.get(position).getContent())) {
                    messageViewHolder.drawableMessageView.setText(data.get(position).getContent());
                }
                messageViewHolder.drawableMessageView.setVisibility(View.VISIBLE);
                messageViewHolder.messageView.setVisibility(View.GONE);
            }

        }
        return convertView;
    }

    /**
     * Indents only the first line by width plus 5dp and leaves later lines at margin 0. The width
     * is truncated to int first, so with width 120.7 and 5dp equal to 10px the first line starts
     * at 130px. Text must be non-null because its length is read.
     */
    public static SpannableString buildIndentedText(float width, String text, Context context) {
        SpannableString ss = new SpannableString(text);
        int margin = (int) width + DisplayUtils.dip2px(context, 5);
        ss.setSpan(new LeadingMarginSpan.Standard(margin, 0), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Caches the reward row's child views so that rebinding a recycled row needs no lookups.
     */
    public class RewardViewHolder {
        LinearLayout container;
        TextView nameView;
        TextView moneyView;
        TextView descView;

        RewardViewHolder() {}
    }

    /**
     * Caches the message row's child views; it is stored as the view tag and read back when the
     * ListView recycles the row.
     */
    public class MessageViewHolder {
        LinearLayout leftLayout;
        ImageView headView;
        TextView statusView;
        TextView nameView;
        GifImageView svipView;
        DrawableTextView drawableMessageView;
        TextView messageView;
        RelativeLayout messageLayout;

        MessageViewHolder() {}
    }
}
