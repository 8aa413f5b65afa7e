/*
 * Feeds a list widget with conversation posts, turning each ListBean into a row built from
 * item_art_group_list. getView inflates a row once, attaches a ButterKnife-bound ViewHolder as its
 * tag, and reuses that holder when the widget hands back a recycled row. It then writes the
 * avatar, first image, sender name, time and text. A footer carries the like count, up to three
 * replies and the viewer's like state. The footer's visibility depends on the like count and the
 * reply count together.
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

public class ArtGroupSignCalendarAdapter extends BaseAdapter {
    Context context;
    /**
     * Backing list, kept by reference and not copied; getCount and getView read it directly, so it
     * must not be null.
     */
    List<ArtGroupConversationBean.AppendDataBean.ListBean> items;
    /**
     * Holds the bean bound in the most recent getView call; it is overwritten at the start of each
     * call and read only within that call.
     */
    ArtGroupConversationBean.AppendDataBean.ListBean currentItem;
    public ArtGroupSignCalendarAdapter(Context context, List<ArtGroupConversationBean.AppendDataBean.ListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position boxed as an Integer, not the bean; code that needs the bean reads
        // items at that position.
        return i;
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so an id follows the slot and not the post when the list
        // changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The bean is stored in the field first; every step below reads currentItem.
        currentItem = items.get(i);
        ViewHolder viewHolder;
        // view is null only for a fresh row; otherwise it is a recycled row whose tag already
        // holds its ViewHolder, so the ButterKnife lookups happen once per inflated row.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_art_group_list, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        //头像
        if (!TextUtils.isEmpty(currentItem.getSender().getIcon())) {
            ImageLoader2.loadCircleAvatar(currentItem.getSender().getIcon(), viewHolder.ivItemArtGroupIcon);
        } else {
            ImageLoader2.loadCircleAvatar("", viewHolder.ivItemArtGroupIcon);
        }
        // images.get(0) is read unconditionally, so each item needs a non-null images list with at
        // least one entry; only the first image is shown.
        if (!TextUtils.isEmpty(currentItem.getImages().get(0).getImageurl())) {
            ImageLoader2.loadSizedUrl(currentItem.getImages().get(0).getImageurl(), viewHolder.ivItemArtGroupPic);
        } else {
            ImageLoader2.loadSizedUrl("", viewHolder.ivItemArtGroupPic);
        }

        //名字
        if (!TextUtils.isEmpty(currentItem.getSender().getName())) {
            viewHolder.tvItemArtGroupName.setText(currentItem.getSender().getName());
        } else {
            viewHolder.tvItemArtGroupName.setText("");
        }
        //时间
        if (currentItem.getTime() != 0) {
            viewHolder.tvItemArtGroupTime.setText(TimeUtils.formatTime(currentItem.getTime() + ""));
        } else {
            viewHolder.tvItemArtGroupTime.setText("");
        }
        //内容
        if (!TextUtils.isEmpty(currentItem.getContent())) {
            viewHolder.tvItemArtGroupStr.setText(currentItem.getContent());
        } else {
            viewHolder.tvItemArtGroupStr.setText("");
        }
        // The footer is hidden only when there are no likes and no replies; e.g. likenum 0 with 2
        // replies, or likenum 3 with none, both show it. The like-button state further down is set
        // only when the footer is shown.
        if (currentItem.getLikenum() == 0 && currentItem.getReplylist().size() == 0) {
            viewHolder.llItemArtGroup.setVisibility(View.GONE);
            viewHolder.tvItemArtGroupCommentNum.setVisibility(View.GONE);
        } else {
            viewHolder.llItemArtGroup.setVisibility(View.VISIBLE);
            viewHolder.tvItemArtGroupCommentNum.setVisibility(View.VISIBLE);
            // All three reply rows are made visible first, and the size branches below hide the
            // unused ones, so a recycled row that showed three replies is trimmed to one or two.
            viewHolder.llItemArtGroupComment1.setVisibility(View.VISIBLE);
            viewHolder.llItemArtGroupComment2.setVisibility(View.VISIBLE);
            viewHolder.llItemArtGroupComment3.setVisibility(View.VISIBLE);
            // The count uses the full reply list size even though at most three replies are drawn:
            // 5 replies fill rows 1 to 3 and the count shows 5.
            viewHolder.tvItemArtGroupCommentNum.setText("共" + currentItem.getReplylist().size() + "条点评");
            //点赞次数

            if (currentItem.getLikenum() != 0) {
                viewHolder.tvItemArtGroupZan.setText(currentItem.getLikenum() + "次点赞");
                viewHolder.tvItemArtGroupZan.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvItemArtGroupZan.setVisibility(View.GONE);
            }

            //评论
            if (currentItem.getReplylist().size() == 1) {

                if (!TextUtils.isEmpty(currentItem.getReplylist().get(0).getSender().getName())) {
                    viewHolder.tvItemArtGroupComment1Name.setText(currentItem.getReplylist().get(0).getSender().getName() + ":");
                } else {
                    viewHolder.tvItemArtGroupComment1Name.setText(":");
                }


                // Content type 1 shows the reply text and type 3 shows a fixed voice-reply label;
                // any other type sets nothing, so the content view keeps whatever text it already
                // held.
                if (currentItem.getReplylist().get(0).getContenttype() == 1) {
                    if (!TextUtils.isEmpty(currentItem.getReplylist().get(0).getContent())) {
                        viewHolder.tvItemArtGroupComment1Content.setText(currentItem.getReplylist().get(0).getContent());
                    } else {
                        viewHolder.tvItemArtGroupComment1Content.setText("");
                    }

                } else if (currentItem.getReplylist().get(0).getContenttype() == 3) {
                    viewHolder.tvItemArtGroupComment1Content.setText("[语音回复]");
                }
                viewHolder.llItemArtGroupComment2.setVisibility(View.GONE);
                viewHolder.llItemArtGroupComment3.setVisibility(View.GONE);
            } else if (currentItem.getReplylist().size() == 2) {

                if (!TextUtils.isEmpty(currentItem.getReplylist().get(0).getSender().getName())) {
                    viewHolder.tvItemArtGroupComment1Name.setText(currentItem.getReplylist().get(0).getSender().getName() + ":");
                } else {
                    viewHolder.tvItemArtGroupComment1Name.setText(":");
                }

                if (currentItem.getReplylist().get(0).getContenttype() == 1) {

                    if (!TextUtils.isEmpty(currentItem.getReplylist().get(0).getContent())) {
                        viewHolder.tvItemArtGroupComment1Content.setText(currentItem.getReplylist().get(0).getContent());
                    } else {
                        viewHolder.tvItemArtGroupComment1Content.setText("");
                    }

                } else if (currentItem.getReplylist().get(0).getContenttype() == 3) {
                    viewHolder.tvItemArtGroupComment1Content.setText("[语音回复]");
                }

                if (!TextUtils.isEmpty(currentItem.getReplylist().get(1).getSender().getName())) {
                    viewHolder.tvItemArtGroupComment2Name.setText(currentItem.getReplylist().get(1).getSender().getName() + ":");
                } else {
                    viewHolder.tvItemArtGroupComment2Name.setText(":");
                }
                if (currentItem.getReplylist().get(1).getContenttype() == 1) {
                    if (!TextUtils.isEmpty(currentItem.getReplylist().get(1).getContent())) {
                        viewHolder.tvItemArtGroupComment2Content.setText(currentItem.getReplylist().get(1).getContent());
                    } else {
                        viewHolder.tvItemArtGroupComment2Content.setText("");
                    }

                } else if (currentItem.getReplylist().get(1).getContenttype() == 3) {
                    viewHolder.tvItemArtGroupComment2Content.setText("[语音回复]");
                }

                viewHolder.llItemArtGroupComment3.setVisibility(View.GONE);
            } else if (currentItem.getReplylist().size() > 2) {
                if (!TextUtils.isEmpty(currentItem.getReplylist().get(0).getSender().getName())) {
                    viewHolder.tvItemArtGroupComment1Name.setText(currentItem.getReplylist().get(0).getSender().getName() + ":");
                } else {
                    viewHolder.tvItemArtGroupComment1Name.setText(":");
                }

                if (currentItem.getReplylist().get(0).getContenttype() == 1) {
                    if (!TextUtils.isEmpty(currentItem.getReplylist().get(0).getContent())) {
                        viewHolder.tvItemArtGroupComment1Content.setText(currentItem.getReplylist().get(0).getContent());
                    } else {
                        viewHolder.tvItemArtGroupComment1Content.setText("");
                    }

                } else if (currentItem.getReplylist().get(0).getContenttype() == 3) {
                    viewHolder.tvItemArtGroupComment1Content.setText("[语音回复]");
                }

                if (!TextUtils.isEmpty(currentItem.getReplylist().get(1).getSender().getName())) {
                    viewHolder.tvItemArtGroupComment2Name.setText(currentItem.getReplylist().get(1).getSender().getName() + ":");
                } else {
                    viewHolder.tvItemArtGroupComment2Name.setText(":");
                }

                if (currentItem.getReplylist().get(1).getContenttype() == 1) {
                    if (!TextUtils.isEmpty(currentItem.getReplylist().get(1).getContent())) {
                        viewHolder.tvItemArtGroupComment2Content.setText(currentItem.getReplylist().get(1).getContent());
                    } else {
                        viewHolder.tvItemArtGroupComment2Content.setText("");
                    }

                } else if (currentItem.getReplylist().get(1).getContenttype() == 3) {
                    viewHolder.tvItemArtGroupComment2Content.setText("[语音回复]");
                }

                if (!TextUtils.isEmpty(currentItem.getReplylist().get(2).getSender().getName())) {
                    viewHolder.tvItemArtGroupComment3Name.setText(currentItem.getReplylist().get(2).getSender().getName() + ":");
                } else {
                    viewHolder.tvItemArtGroupComment3Name.setText(":");
                }

                if (currentItem.getReplylist().get(2).getContenttype() == 1) {
                    if (!TextUtils.isEmpty(currentItem.getReplylist().get(2).getContent())) {
                        viewHolder.tvItemArtGroupComment3Content.setText(currentItem.getReplylist().get(2).getContent());
                    } else {
                        viewHolder.tvItemArtGroupComment3Content.setText("");
                    }

                } else if (currentItem.getReplylist().get(2).getContenttype() == 3) {
                    viewHolder.tvItemArtGroupComment3Content.setText("[语音回复]");
                }
            } else if (currentItem.getReplylist().size() == 0) {
                viewHolder.llItemArtGroupComment1.setVisibility(View.GONE);
                viewHolder.llItemArtGroupComment2.setVisibility(View.GONE);
                viewHolder.llItemArtGroupComment3.setVisibility(View.GONE);
                viewHolder.tvItemArtGroupCommentNum.setVisibility(View.GONE);
            }
            //判断点赞
            if (currentItem.getIslike()==1)
            {
                viewHolder.tvFabulous.setBackgroundResource(R.mipmap.fabulous_icon);
                viewHolder.tvZan.setText("已赞");
                viewHolder.tvZan.setTextColor(context.getResources().getColor(R.color.text_ccab86));

            }else {
                viewHolder.tvFabulous.setBackgroundResource(R.mipmap.fabulous);
                viewHolder.tvZan.setText("点赞");
                viewHolder.tvZan.setTextColor(context.getResources().getColor(R.color.text_444));
            }
        }
        return view;
    }

    /**
     * Its fields are filled by ArtGroupSignCalendarAdapter$ViewHolder_ViewBinding, so every id
     * here must exist in item_art_group_list with a matching view type, or binding throws.
     */
    static class ViewHolder {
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

        ViewHolder(View view) {
            // The Unbinder that bind returns is discarded, so these fields stay bound for the
            // whole life of the row.
            ButterKnife.bind(this, view);
        }
    }
}
