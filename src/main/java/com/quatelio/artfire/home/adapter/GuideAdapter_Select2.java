/*
 * Shows guide categories as fixed-size tiles, each with a name, a background picture and a like
 * icon that marks whether the bean is selected. Tile size is computed once per holder from the
 * screen width so that three tiles with margins fit across. The background picture is chosen by
 * the row's position, not by any field of the bean. Taps only pass the position to the
 * OnItemClickListener, which must change isSelect and refresh for the look to change.
 */
package com.quatelio.artfire.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.home.bean.GuideSelectBean2;
import com.quatelio.artfire.utils.DisplayUtils;

import java.util.List;

public class GuideAdapter_Select2 extends BaseQuickAdapter<GuideSelectBean2.ListBean, GuideAdapter_Select2.ViewHolder> {

    private List<GuideSelectBean2.ListBean> items;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    protected void convert(ViewHolder holder, GuideSelectBean2.ListBean item) {
        bindItem(holder, item);
    }

    public class ViewHolder extends BaseViewHolder {
        private ImageView likeView, backgroundView;
        private LinearLayout backgroundLayout;

        private RelativeLayout rootLayout;
        private int screenWidth;
        private TextView nameView;

        public ViewHolder(View itemView) {
            super(itemView);
            likeView = (ImageView) itemView.findViewById(R.id.iv_like);
            backgroundView = (ImageView) itemView.findViewById(R.id.iv_background);
            backgroundLayout = (LinearLayout) itemView.findViewById(R.id.ll_background);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.rl_parent);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            // mContext is the context field inherited from BaseQuickAdapter, reached through this
            // inner class.
            screenWidth = DisplayUtils.getScreenWidth(mContext);
            // The cast only works when rl_parent sits directly in a FrameLayout; any other parent
            // makes it throw ClassCastException.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootLayout.getLayoutParams();
            // Two 39dp side margins are taken off the width before dividing by three. The height
            // keeps a 290 by 170 ratio and is multiplied first so integer division drops less.
            // With a width of 1080 and 39dp as 117 pixels, the width is (1080 - 234) / 3 = 282 and
            // the height is 282 * 170 / 290 = 165.
            params.width = (screenWidth - DisplayUtils.dip2px(mContext, 39.0f) * 2) / 3;
            params.height = (params.width * 170) / 290;
            rootLayout.setLayoutParams(params);
        }
    }

    public GuideAdapter_Select2(int layoutResId, @Nullable List<GuideSelectBean2.ListBean> data) {
        super(layoutResId, data);
        this.items = data;
    }

    protected void bindItem(final ViewHolder holder, GuideSelectBean2.ListBean bean) {
        holder.nameView.setText(bean.getTabName());
        // The overlay and the icon are set in both branches, so a recycled tile never shows an
        // earlier item's selected state.
        if (bean.isSelect()) {
            holder.backgroundLayout.setVisibility(View.VISIBLE);
            holder.likeView.setImageResource(R.mipmap.guide_select_like);
        } else {
            holder.backgroundLayout.setVisibility(View.GONE);
            holder.likeView.setImageResource(R.mipmap.guide_nurmal_like);
        }

        // Pictures follow positions 0 to 14 in order. Moving a bean to another position gives it
        // that position's picture, and positions past 14 get no picture from this method.
        if (holder.getPosition() == 0) {
            holder.backgroundView.setImageResource(R.mipmap.guide_shuicai);
        } else if (holder.getPosition() == 1) {
            holder.backgroundView.setImageResource(R.mipmap.guide_sumiao);
        } else if (holder.getPosition() == 2) {
            holder.backgroundView.setImageResource(R.mipmap.guide_caiqian);
        } else if (holder.getPosition() == 3) {
            holder.backgroundView.setImageResource(R.mipmap.guide_chahua);
        } else if (holder.getPosition() == 4) {
            holder.backgroundView.setImageResource(R.mipmap.guide_suxie);
        } else if (holder.getPosition() == 5) {
            holder.backgroundView.setImageResource(R.mipmap.guide_shufa);
        } else if (holder.getPosition() == 6) {
            holder.backgroundView.setImageResource(R.mipmap.guide_guohua);
        } else if (holder.getPosition() == 7) {
            holder.backgroundView.setImageResource(R.mipmap.guide_youhua);
        } else if (holder.getPosition() == 8) {
            holder.backgroundView.setImageResource(R.mipmap.guide_zonghehuihua);
        } else if (holder.getPosition() == 9) {
            holder.backgroundView.setImageResource(R.mipmap.guide_yishushi);
        } else if (holder.getPosition() == 10) {
            holder.backgroundView.setImageResource(R.mipmap.guide_meixue);
        } else if (holder.getPosition() == 11) {
            holder.backgroundView.setImageResource(R.mipmap.guide_huiben);
        } else if (holder.getPosition() == 12) {
            holder.backgroundView.setImageResource(R.mipmap.guide_shahua);
        } else if (holder.getPosition() == 13) {
            holder.backgroundView.setImageResource(R.mipmap.guide_sefen);
        } else if (holder.getPosition() == 14) {
            holder.backgroundView.setImageResource(R.mipmap.guide_yishushenghuo);
        }

        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The position is read at tap time.
                    itemClickListener.onItemClick(holder.getPosition());
                }
            }
        });
    }

}
