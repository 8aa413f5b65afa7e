/*
 * Supplies a list widget with one row per art-group post, drawn from the list given to the
 * constructor. getView inflates item_art_group_list for rows that aren't recycled, caches a
 * ViewHolder in the row's tag, then fills it with the post's sender avatar and name, first image,
 * time and text. When a post has likes or replies, a footer shows the like count, the reply total,
 * up to three reply previews and a liked or not-liked state on the like control. currentItem is
 * overwritten by every getView call, so it only holds the post bound most recently.
 */
package com.quatelio.artfire.artGroup.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.quatelio.artfire.artGroup.bean.ArtGroupConversationBean;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.TimeUtils;

import java.util.List;

public class ArtGroupConversationAdapter extends BaseAdapter {
    Context context;
    /**
     * Backing data indexed directly by getCount and getView; it must be non-null.
     */
    List<ArtGroupConversationBean.AppendDataBean.ListBean> conversations;
    /**
     * Scratch reference set at the start of each getView call and read only within that call.
     */
    ArtGroupConversationBean.AppendDataBean.ListBean currentItem;

    public ArtGroupConversationAdapter(Context context, List<ArtGroupConversationBean.AppendDataBean.ListBean> conversations) {
        this.context = context;
        this.conversations = conversations;
    }


    @Override
    public int getCount() {
        // Row count is the list size, so a null list throws here.
        return conversations.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so a post's id changes when items before it are inserted
        // or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // position must lie in 0 to getCount() - 1, or get throws.
        currentItem = conversations.get(position);
        ViewHolder holder;
        // A null convertView means there is no row to recycle. Inflating with attachToRoot false
        // applies the parent's layout params but leaves attaching to the widget. The holder goes
        // into the tag so later reuse skips the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_art_group_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row still shows its previous post, so each branch below writes every
            // field, using "" when data is missing, so no old value shows through.
            holder = (ViewHolder) convertView.getTag();
        }

        // An empty icon still goes through loadCircleAvatar with "", so the recycled ImageView
        // gets overwritten rather than keeping the earlier avatar. getSender() must be non-null.
        if (!TextUtils.isEmpty(currentItem.getSender().getIcon())) {
            ImageLoader2.loadCircleAvatar(currentItem.getSender().getIcon(), holder.ivItemArtGroupIcon);
        } else {
            ImageLoader2.loadCircleAvatar("", holder.ivItemArtGroupIcon);
        }
        // Only the first image is shown. The images list must hold at least one entry, because
        // get(0) on an empty list throws IndexOutOfBoundsException.
        if (!TextUtils.isEmpty(currentItem.getImages().get(0).getImageurl())) {
            ImageLoader2.loadSizedUrl(currentItem.getImages().get(0).getImageurl(), holder.ivItemArtGroupPic);
        } else {
            ImageLoader2.loadSizedUrl("", holder.ivItemArtGroupPic);
        }
        if (!TextUtils.isEmpty(currentItem.getSender().getName())) {
            holder.tvItemArtGroupName.setText(currentItem.getSender().getName());
        } else {
            holder.tvItemArtGroupName.setText("");
        }
        // A time of 0 counts as absent and leaves the label blank. Any other value becomes its
        // decimal string before formatting, e.g. 1500000000 becomes "1500000000".
        if (currentItem.getTime() != 0) {
            String times = currentItem.getTime() + "";
            holder.tvItemArtGroupTime.setText(TimeUtils.formatTime(times));
        } else {
            holder.tvItemArtGroupTime.setText("");
        }
        if (!TextUtils.isEmpty(currentItem.getContent())) {
            holder.tvItemArtGroupStr.setText(currentItem.getContent());
        } else {
            holder.tvItemArtGroupStr.setText("");
        }
        // The footer is hidden only when likes and replies are both zero. For example, likenum 0
        // with 2 replies still shows it, with the like-count label hidden.
        if (currentItem.getLikenum() == 0 && currentItem.getReplylist().size() == 0) {
            holder.llItemArtGroup.setVisibility(View.GONE);
            holder.tvItemArtGroupCommentNum.setVisibility(View.GONE);
        } else {
            holder.llItemArtGroup.setVisibility(View.VISIBLE);
            holder.tvItemArtGroupCommentNum.setVisibility(View.VISIBLE);
            // The total uses the full list size, though at most three previews appear, so 7
            // replies give "共7条点评" over three rows.
            holder.tvItemArtGroupCommentNum.setText("共" + currentItem.getReplylist().size() + "条点评");
            if (currentItem.getLikenum() != 0) {
                holder.tvItemArtGroupZan.setVisibility(View.VISIBLE);
                holder.tvItemArtGroupZan.setText(currentItem.getLikenum() + "次点赞");
            } else {
                holder.tvItemArtGroupZan.setVisibility(View.GONE);
            }
            //判断评论长短
            holder.llItemArtGroupComment1.setVisibility(View.VISIBLE);
            holder.llItemArtGroupComment2.setVisibility(View.VISIBLE);
            holder.llItemArtGroupComment3.setVisibility(View.VISIBLE);
            // Each preview row gets the sender's name plus a colon, or a lone colon when the name
            // is empty. Content type 1 shows the reply text, and type 3 shows a fixed bracketed
            // label. Any other type leaves the TextView's current text unchanged.
            if (currentItem.getReplylist().size() == 1) {
                if (!TextUtils.isEmpty(currentItem.getReplylist().get(0).getSender().getName())) {
                    holder.tvItemArtGroupComment1Name.setText(currentItem.getReplylist().get(0).getSender().getName() + ":");
                } else {
                    holder.tvItemArtGroupComment1Name.setText(":");
                }
                if (currentItem.getReplylist().get(0).getContenttype() == 1) {
                    if (!TextUtils.isEmpty(currentItem.getReplylist().get(0).getContent())) {
                        holder.tvItemArtGroupComment1Content.setText(currentItem.getReplylist().get(0).getContent());
                    } else {
                        holder.tvItemArtGroupComment1Content.setText("");
                    }
                } else if (currentItem.getReplylist().get(0).getContenttype() == 3) {
                    holder.tvItemArtGroupComment1Content.setText("[语音回复]");
                }
                holder.llItemArtGroupComment2.setVisibility(View.GONE);
                holder.llItemArtGroupComment3.setVisibility(View.GONE);
            } else if (currentItem.getReplylist().size() == 2) {
                if (!TextUtils.isEmpty(currentItem.getReplylist().get(0).getSender().getName())) {
                    holder.tvItemArtGroupComment1Name.setText(currentItem.getReplylist().get(0).getSender().getName() + ":");
                } else {
                    holder.tvItemArtGroupComment1Name.setText(":");
                }
                if (currentItem.getReplylist().get(0).getContenttype() == 1) {
                    if (!TextUtils.isEmpty(currentItem.getReplylist().get(0).getContent())) {
                        holder.tvItemArtGroupComment1Content.setText(currentItem.getReplylist().get(0).getContent());
                    } else {
                        holder.tvItemArtGroupComment1Content.setText("");
                    }
                } else if (currentItem.getReplylist().get(0).getContenttype() == 3) {
                    holder.tvItemArtGroupComment1Content.setText("[语音回复]");
                }
                if (!TextUtils.isEmpty(currentItem.getReplylist().get(1).getSender().getName())) {
                    holder.tvItemArtGroupComment2Name.setText(currentItem.getReplylist().get(1).getSender().getName() + ":");
                } else {
                    holder.tvItemArtGroupComment2Name.setText(":");
                }
                if (currentItem.getReplylist().get(1).getContenttype() == 1) {
                    if (!TextUtils.isEmpty(currentItem.getReplylist().get(1).getContent())) {
                        holder.tvItemArtGroupComment2Content.setText(currentItem.getReplylist().get(1).getContent());
                    } else {
                        holder.tvItemArtGroupComment2Content.setText("");
                    }
                } else if (currentItem.getReplylist().get(1).getContenttype() == 3) {
                    holder.tvItemArtGroupComment2Content.setText("[语音回复]");
                }
                holder.llItemArtGroupComment3.setVisibility(View.GONE);
            } else if (currentItem.getReplylist().size() > 2) {
                if (!TextUtils.isEmpty(currentItem.getReplylist().get(0).getSender().getName())) {
                    holder.tvItemArtGroupComment1Name.setText(currentItem.getReplylist().get(0).getSender().getName() + ":");
                } else {
                    holder.tvItemArtGroupComment1Name.setText(":");
                }
                if (currentItem.getReplylist().get(0).getContenttype() == 1) {
                    if (!TextUtils.isEmpty(currentItem.getReplylist().get(0).getContent())) {
                        holder.tvItemArtGroupComment1Content.setText(currentItem.getReplylist().get(0).getContent());
                    } else {
                        holder.tvItemArtGroupComment1Content.setText("");
                    }
                } else if (currentItem.getReplylist().get(0).getContenttype() == 3) {
                    holder.tvItemArtGroupComment1Content.setText("[语音回复]");
                }
                if (!TextUtils.isEmpty(currentItem.getReplylist().get(1).getSender().getName())) {
                    holder.tvItemArtGroupComment2Name.setText(currentItem.getReplylist().get(1).getSender().getName() + ":");
                } else {
                    holder.tvItemArtGroupComment2Name.setText(":");
                }
                if (currentItem.getReplylist().get(1).getContenttype() == 1) {
                    if (!TextUtils.isEmpty(currentItem.getReplylist().get(1).getContent())) {
                        holder.tvItemArtGroupComment2Content.setText(currentItem.getReplylist().get(1).getContent());
                    } else {
                        holder.tvItemArtGroupComment2Content.setText("");
                    }
                } else if (currentItem.getReplylist().get(1).getContenttype() == 3) {
                    holder.tvItemArtGroupComment2Content.setText("[语音回复]");
                }
                if (!TextUtils.isEmpty(currentItem.getReplylist().get(2).getSender().getName())) {
                    holder.tvItemArtGroupComment3Name.setText(currentItem.getReplylist().get(2).getSender().getName() + ":");
                } else {
                    holder.tvItemArtGroupComment3Name.setText(":");
                }
                if (currentItem.getReplylist().get(2).getContenttype() == 1) {
                    if (!TextUtils.isEmpty(currentItem.getReplylist().get(2).getContent())) {
                        holder.tvItemArtGroupComment3Content.setText(currentItem.getReplylist().get(2).getContent());
                    } else {
                        holder.tvItemArtGroupComment3Content.setText("");
                    }
                } else if (currentItem.getReplylist().get(2).getContenttype() == 3) {
                    holder.tvItemArtGroupComment3Content.setText("[语音回复]");
                }
            } else if (currentItem.getReplylist().size() == 0) {
                holder.llItemArtGroupComment1.setVisibility(View.GONE);
                holder.llItemArtGroupComment2.setVisibility(View.GONE);
                holder.llItemArtGroupComment3.setVisibility(View.GONE);
                holder.tvItemArtGroupCommentNum.setVisibility(View.GONE);
            }
            // Only islike 1 gets the liked icon, label and colour; any other value gets the
            // not-liked set. These, like the listener below, are only applied inside this footer
            // branch.
            if (currentItem.getIslike() == 1 ) {
                holder.tvFabulous.setBackgroundResource(R.mipmap.fabulous_icon);
                holder.tvZan.setText("已赞");
                holder.tvZan.setTextColor(context.getResources().getColor(R.color.text_ccab86));
            } else {
                holder.tvFabulous.setBackgroundResource(R.mipmap.fabulous);
                holder.tvZan.setText("点赞");
                holder.tvZan.setTextColor(context.getResources().getColor(R.color.text_444));
            }

            // Each bind sets a new listener object, replacing the one left from the row's earlier
            // use.
            holder.rlZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        // Returns the row, new or recycled, which the widget may hand back as convertView later.
        return convertView;
    }


    class ViewHolder {
        @BindView(R.id.iv_item_art_group_icon)
        ImageView ivItemArtGroupIcon;
        @BindView(R.id.tv_item_art_group_name)
        TextView tvItemArtGroupName;
        @BindView(R.id.tv_item_art_group_time)
        TextView tvItemArtGroupTime;
        @BindView(R.id.iv_item_art_group_pic)
        ImageView ivItemArtGroupPic;
        @BindView(R.id.tv_item_art_group_str)
        TextView tvItemArtGroupStr;
        @BindView(R.id.tv_item_art_group_zan)
        TextView tvItemArtGroupZan;
        @BindView(R.id.tv_item_art_group_comment1_name)
        TextView tvItemArtGroupComment1Name;
        @BindView(R.id.tv_item_art_group_comment1_content)
        TextView tvItemArtGroupComment1Content;
        @BindView(R.id.ll_item_art_group_comment1)
        LinearLayout llItemArtGroupComment1;
        @BindView(R.id.tv_item_art_group_comment2_name)
        TextView tvItemArtGroupComment2Name;
        @BindView(R.id.tv_item_art_group_comment2_content)
        TextView tvItemArtGroupComment2Content;
        @BindView(R.id.ll_item_art_group_comment2)
        LinearLayout llItemArtGroupComment2;
        @BindView(R.id.tv_item_art_group_comment3_name)
        TextView tvItemArtGroupComment3Name;
        @BindView(R.id.tv_item_art_group_comment3_content)
        TextView tvItemArtGroupComment3Content;
        @BindView(R.id.ll_item_art_group_comment3)
        LinearLayout llItemArtGroupComment3;
        @BindView(R.id.tv_item_art_group_comment_num)
        TextView tvItemArtGroupCommentNum;
        @BindView(R.id.ll_item_art_group)
        LinearLayout llItemArtGroup;
        @BindView(R.id.tv_share)
        ImageView tvShare;
        @BindView(R.id.tv_comment)
        ImageView tvComment;
        @BindView(R.id.tv_fabulous)
        ImageView tvFabulous;
        @BindView(R.id.tv_zan)
        TextView tvZan;
        @BindView(R.id.rl_zan)
        RelativeLayout rlZan;

        /**
         * ButterKnife.bind finds ArtGroupConversationAdapter$ViewHolder_ViewBinding for this class
         * and runs its constructor, which fills the fields above and throws if an id is missing
         * from view.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


    }


}
