/*
 * Turns a list of group conversation posts into RecyclerView rows, each showing the sender avatar,
 * first image, name, time, text, like count and up to three reply previews. The adapter creates
 * holders and registers itself as the click listener on every row view. On each bind it stores the
 * adapter position as the row's tag, so a later click can find the item and pass its topic id to
 * an optional OnTopicClickListener. The bind step changes visibility and text on views that
 * RecyclerView reuses, so each branch has to reset what an earlier item may have changed.
 */
package com.quatelio.artfire.artGroup.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.artGroup.bean.ArtGroupConversationBean;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.TimeUtils;

import java.util.List;

public class ArtGroupListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Used to inflate rows and resolve colour resources during binding.
     */
    Context context;
    private OnTopicClickListener listener;
    /**
     * The adapter keeps the list reference it was given rather than a copy, so a caller that
     * changes this list must notify the adapter. It must not be null, because getItemCount and
     * onClick read it directly.
     */
    List<ArtGroupConversationBean.AppendDataBean.ListBean> items;
    /**
     * Overwritten at the start of every bindHolder call and read only within that call, so it
     * holds whichever item was bound most recently.
     */
    ArtGroupConversationBean.AppendDataBean.ListBean currentBean;

    public ArtGroupListAdapter(Context context, List<ArtGroupConversationBean.AppendDataBean.ListBean> dataList) {
        this.context = context;
        this.items = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself. The adapter
     * is set as the click listener on the whole row, so row clicks are routed to onClick below.
     */
    public ArtGroupListAdapter.ItemViewHolder inflateHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_art_group_list, parent, false);
        ItemViewHolder viewHolder = new ArtGroupListAdapter.ItemViewHolder(v);
        v.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ItemViewHolder instances.
        bindHolder((ArtGroupListAdapter.ItemViewHolder) holder, position);
    }

    public void bindHolder(final ArtGroupListAdapter.ItemViewHolder holder, int position) {
        // The position is stored as an Integer tag so that onClick can map a tapped row back to
        // its item. It is refreshed on every bind because recycled views move to new positions.
        currentBean = items.get(position);
        holder.itemView.setTag(position);
        //加载头像
        if (!TextUtils.isEmpty(currentBean.getSender().getIcon())) {
            ImageLoader2.loadCircleAvatar(currentBean.getSender().getIcon(), holder.ivIcon);
        } else {
            ImageLoader2.loadCircleAvatar("", holder.ivIcon);
        }
        //加载人气图片
        if (!TextUtils.isEmpty(currentBean.getImages().get(0).getImageurl())) {
            ImageLoader2.loadSizedUrl(currentBean.getImages().get(0).getImageurl(), holder.ivPic);
        } else {
            ImageLoader2.loadSizedUrl("", holder.ivPic);
        }
        //加载名字
        if (!TextUtils.isEmpty(currentBean.getSender().getName())) {
            holder.tvName.setText(currentBean.getSender().getName());
        } else holder.tvName.setText("");
        //加载发布时间
        if (currentBean.getTime() != 0) {
            // The numeric time is turned into a string by appending an empty string before it is
            // formatted. A time of 0 is treated as absent and clears the text.
            holder.tvTime.setText(TimeUtils.format(currentBean.getTime() + ""));
        } else holder.tvTime.setText("");
        //加载内容
        if (!TextUtils.isEmpty(currentBean.getContent())) {
            holder.tvContent.setText(currentBean.getContent());
        } else holder.tvContent.setText("");
        //加载点评
        if (currentBean.getLikenum() == 0 && currentBean.getReplylist().size() == 0) {
            holder.llItem.setVisibility(View.GONE);
            holder.tvCommentNum.setVisibility(View.GONE);
        } else {
            // The header shows the full reply count even though at most three rows are filled. For
            // example, 7 replies give a header count of 7 with only rows 1 to 3 shown.
            holder.tvCommentNum.setText("共" + currentBean.getReplylist().size() + "条点评");
            holder.llItem.setVisibility(View.VISIBLE);
            holder.tvCommentNum.setVisibility(View.VISIBLE);
            // All three reply rows are made visible first because a recycled holder may still have
            // them hidden from an earlier item. The branches below then hide the unused rows.
            holder.llComment1.setVisibility(View.VISIBLE);
            holder.llComment2.setVisibility(View.VISIBLE);
            holder.llComment3.setVisibility(View.VISIBLE);
            //判断点赞
            if (currentBean.getLikenum() != 0) {
                holder.tvLikeCount.setText(currentBean.getLikenum() + "次点赞");
                holder.tvLikeCount.setVisibility(View.VISIBLE);
            } else {
                holder.tvLikeCount.setVisibility(View.GONE);
            }
            //判断回复数量
            if (currentBean.getReplylist().size() == 1) {//只有一条回复
                if (!TextUtils.isEmpty(currentBean.getReplylist().get(0).getSender().getName())) {
                    // A reply whose sender has no name still gets the colon, so the row shows ":"
                    // followed by the content.
                    holder.tvComment1Name.setText(currentBean.getReplylist().get(0).getSender().getName() +":");
                }else{
                    holder.tvComment1Name.setText(":");
                }
                //判断回复类型
                if (currentBean.getReplylist().get(0).getContenttype() == 1) {//评论文字
                    if (!TextUtils.isEmpty(currentBean.getReplylist().get(0).getContent())) {
                        holder.tvComment1Content.setText(currentBean.getReplylist().get(0).getContent());
                    } else {
                        holder.tvComment1Content.setText("");
                    }
                }else if(currentBean.getReplylist().get(0).getContenttype() == 3){
                    holder.tvComment1Content.setText("[语音回复]");
                }
                // With exactly one reply, rows 2 and 3 are hidden after row 1 is filled.
                holder.llComment2.setVisibility(View.GONE);
                holder.llComment3.setVisibility(View.GONE);
            }else if (currentBean.getReplylist().size() == 2){//有两条回复
                if (!TextUtils.isEmpty(currentBean.getReplylist().get(0).getSender().getName())) {
                    holder.tvComment1Name.setText(currentBean.getReplylist().get(0).getSender().getName() +":");
                }else{
                    holder.tvComment1Name.setText(":");
                }
                //判断回复类型
                if (currentBean.getReplylist().get(0).getContenttype() == 1) {//评论文字
                    if (!TextUtils.isEmpty(currentBean.getReplylist().get(0).getContent())) {
                        holder.tvComment1Content.setText(currentBean.getReplylist().get(0).getContent());
                    } else {
                        holder.tvComment1Content.setText("");
                    }
                }else if(currentBean.getReplylist().get(0).getContenttype() == 3){
                    holder.tvComment1Content.setText("[语音回复]");
                }
                if (!TextUtils.isEmpty(currentBean.getReplylist().get(1).getSender().getName())) {
                    holder.tvComment2Name.setText(currentBean.getReplylist().get(1).getSender().getName() +":");
                }else{
                    holder.tvComment2Name.setText(":");
                }
                //判断回复类型
                if (currentBean.getReplylist().get(1).getContenttype() == 1) {//评论文字
                    if (!TextUtils.isEmpty(currentBean.getReplylist().get(1).getContent())) {
                        holder.tvComment2Content.setText(currentBean.getReplylist().get(1).getContent());
                    } else {
                        holder.tvComment2Content.setText("");
                    }
                }else if(currentBean.getReplylist().get(1).getContenttype() == 3){
                    holder.tvComment2Content.setText("[语音回复]");
                }
                // With exactly two replies, only row 3 is hidden.
                holder.llComment3.setVisibility(View.GONE);
            }else if (currentBean.getReplylist().size() > 2){//有三条回复
                if (!TextUtils.isEmpty(currentBean.getReplylist().get(0).getSender().getName())) {
                    holder.tvComment1Name.setText(currentBean.getReplylist().get(0).getSender().getName() + ":");
                }else{
                    holder.tvComment1Name.setText(":");
                }
                //判断回复类型
                if (currentBean.getReplylist().get(0).getContenttype() == 1) {//评论文字
                    if (!TextUtils.isEmpty(currentBean.getReplylist().get(0).getContent())) {
                        holder.tvComment1Content.setText(currentBean.getReplylist().get(0).getContent());
                    } else {
                        holder.tvComment1Content.setText("");
                    }
                }else if(currentBean.getReplylist().get(0).getContenttype() == 3){
                    holder.tvComment1Content.setText("[语音回复]");
                }
                if (!TextUtils.isEmpty(currentBean.getReplylist().get(1).getSender().getName())) {
                    holder.tvComment2Name.setText(currentBean.getReplylist().get(1).getSender().getName() + ":");
                }else{
                    holder.tvComment2Name.setText(":");
                }
                //判断回复类型
                if (currentBean.getReplylist().get(1).getContenttype() == 1) {//评论文字
                    if (!TextUtils.isEmpty(currentBean.getReplylist().get(1).getContent())) {
                        holder.tvComment2Content.setText(currentBean.getReplylist().get(1).getContent());
                    } else {
                        holder.tvComment2Content.setText("");
                    }
                }else if(currentBean.getReplylist().get(1).getContenttype() == 3){
                    holder.tvComment2Content.setText("[语音回复]");
                }
                if (!TextUtils.isEmpty(currentBean.getReplylist().get(2).getSender().getName())) {
                    holder.tvComment3Name.setText(currentBean.getReplylist().get(2).getSender().getName() + ":");
                }else{
                    holder.tvComment3Name.setText(":");
                }
                //判断回复类型
                if (currentBean.getReplylist().get(2).getContenttype() == 1) {//评论文字
                    if (!TextUtils.isEmpty(currentBean.getReplylist().get(2).getContent())) {
                        holder.tvComment3Content.setText(currentBean.getReplylist().get(2).getContent());
                    } else {
                        holder.tvComment3Content.setText("");
                    }
                }else if(currentBean.getReplylist().get(2).getContenttype() == 3){
                    holder.tvComment3Content.setText("[语音回复]");
                }
            }else if (currentBean.getReplylist().size()==0){//没有点评（只有点赞）
                holder.llComment1.setVisibility(View.GONE);
                holder.llComment2.setVisibility(View.GONE);
                holder.llComment3.setVisibility(View.GONE);
                holder.tvCommentNum.setVisibility(View.GONE);
            }
            //判断是否已赞
            if (currentBean.getIslike() ==1) {//已赞
                holder.ivFabulous.setBackgroundResource(R.mipmap.fabulous_icon);
                holder.tvZan.setText("已赞");
                holder.tvZan.setTextColor(context.getResources().getColor(R.color.text_ccab86));
            }else{
                holder.ivFabulous.setBackgroundResource(R.mipmap.fabulous);
                holder.tvZan.setText("点赞");
                holder.tvZan.setTextColor(context.getResources().getColor(R.color.text_444));
            }
            // A fresh listener is set on each bind. Its body is empty, so a tap on this area runs
            // no code here.
            holder.rlZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns the current size of the shared list. The list must not be null.
        return items.size();
    }

    /**
     * Passing null turns off item click callbacks, because onClick checks for null before it calls
     * the listener.
     */
    public void setOnTopicClickListener(OnTopicClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Reads the position that bindHolder stored as the tag and looks up the item in the
            // current list. The topic id comes from that item.
            listener.onItemClick(v, (int) v.getTag(), items.get((int) v.getTag()).getTopicid());
        }
    }

    public interface OnTopicClickListener {
        /**
         * Receives the tapped row view, its adapter position at bind time, and that item's topic
         * id.
         */
        void onItemClick(View v, int position, int topic_id);
    }

    /**
     * Looks up every child view once when the holder is created, so binding only updates the
     * stored references.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvGeneric;
        ImageView ivIcon;
        TextView tvName;
        TextView tvTime;
        ImageView ivPic;
        TextView tvContent;
        TextView tvLikeCount;
        ImageView ivShare;
        ImageView ivComment;
        ImageView ivFabulous;
        LinearLayout llItem;
        TextView tvZan;
        RelativeLayout rlZan;
        LinearLayout llComment1;
        LinearLayout llComment2;
        LinearLayout llComment3;
        TextView tvComment1Name;
        TextView tvComment2Name;
        TextView tvComment3Name;
        TextView tvComment1Content;
        TextView tvComment2Content;
        TextView tvComment3Content;
        TextView tvCommentNum;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Only this lookup uses an explicit cast. The others rely on the generic return type
            // of findViewById.
            tvGeneric = (TextView) itemView.findViewById(R.id.tv);
            ivIcon = itemView.findViewById(R.id.iv_item_art_group_icon);
            tvName = itemView.findViewById(R.id.tv_item_art_group_name);
            tvTime = itemView.findViewById(R.id.tv_item_art_group_time);
            ivPic = itemView.findViewById(R.id.iv_item_art_group_pic);
            tvContent = itemView.findViewById(R.id.tv_item_art_group_str);
            tvLikeCount = itemView.findViewById(R.id.tv_item_art_group_zan);
            ivShare = itemView.findViewById(R.id.tv_share);
            ivComment = itemView.findViewById(R.id.tv_comment);
            ivFabulous = itemView.findViewById(R.id.tv_fabulous);
            llItem = itemView.findViewById(R.id.ll_item_art_group);
            tvZan = itemView.findViewById(R.id.tv_zan);
            rlZan = itemView.findViewById(R.id.rl_zan);
            llComment1 = itemView.findViewById(R.id.ll_item_art_group_comment1);
            llComment2 = itemView.findViewById(R.id.ll_item_art_group_comment2);
            llComment3 = itemView.findViewById(R.id.ll_item_art_group_comment3);
            tvComment1Name = itemView.findViewById(R.id.tv_item_art_group_comment1_name);
            tvComment2Name = itemView.findViewById(R.id.tv_item_art_group_comment2_name);
            tvComment3Name = itemView.findViewById(R.id.tv_item_art_group_comment3_name);
            tvComment1Content = itemView.findViewById(R.id.tv_item_art_group_comment1_content);
            tvComment2Content = itemView.findViewById(R.id.tv_item_art_group_comment2_content);
            tvComment3Content = itemView.findViewById(R.id.tv_item_art_group_comment3_content);
            tvCommentNum = itemView.findViewById(R.id.tv_item_art_group_comment_num);
        }
    }
}
