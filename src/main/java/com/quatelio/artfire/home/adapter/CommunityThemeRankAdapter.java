/*
 * Shows a row of circular avatars from a list of image URL strings and marks the first three
 * positions with rank icons. An avatar tap reports the holder's position at tap time to
 * OnRankItemClickListener.
 */
package com.quatelio.artfire.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.utils.ImageLoader2;

import java.util.List;

public class CommunityThemeRankAdapter extends BaseQuickAdapter {

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The data list must hold Strings, and each one is used as the avatar image URL.
        bindItem((MyViewHolder) helper, (String) item);
    }

    public class MyViewHolder extends BaseViewHolder {
        private ImageView rankIcon;
        private ImageView headImage;

        public MyViewHolder(View view) {
            super(view);
            rankIcon = view.findViewById(R.id.iv_rank);
            headImage = view.findViewById(R.id.iv_head);
        }
    }

    //主题排行榜点击事件
    private OnRankItemClickListener listener;

    public void setOnRankItemClickListener(OnRankItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnRankItemClickListener {
        void themeRankOnItem(int position);
    }

    public CommunityThemeRankAdapter(int layoutResId, @Nullable List<String> home) {
        super(layoutResId, home);
    }

    /**
     * The click listener is reattached on each bind and reads the position only when tapped, so it
     * matches the currently bound item.
     */
    protected void bindItem(final MyViewHolder holder, final String head) {
        ImageLoader2.loadCircleAvatar(head, holder.headImage);

        holder.headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.themeRankOnItem(holder.getPosition());
                }
            }
        });

        // Positions 0, 1 and 2 get the rank icons 1 to 3; every other position hides the icon,
        // which clears it from a recycled view that last showed a top-three item.
        if (holder.getPosition() == 0) {
            holder.rankIcon.setVisibility(View.VISIBLE);
            holder.rankIcon.setImageResource(R.mipmap.community_rank_item1);
        } else if (holder.getPosition() == 1) {
            holder.rankIcon.setVisibility(View.VISIBLE);
            holder.rankIcon.setImageResource(R.mipmap.community_rank_item2);
        } else if (holder.getPosition() == 2) {
            holder.rankIcon.setVisibility(View.VISIBLE);
            holder.rankIcon.setImageResource(R.mipmap.community_rank_item3);
        } else {
            holder.rankIcon.setVisibility(View.GONE);
        }
    }
}
