/*
 * Shows a community ranking list with name, avatar, works count, days and rank for each user. The
 * adapter creates its own holder, which looks up the row views once. convert casts to that holder
 * and binds through bindItem. Only the current user's entry at position 0 gets the highlighted
 * style, and the else branch restores every property that style changes, so reused rows lose it. A
 * tap on the avatar opens that user's home page, and a tap on the row passes its position to an
 * optional listener.
 */
package com.quatelio.artfire.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.bean.CommunituRankingListBean;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.UserHomeLauncher;

import java.util.List;

/**
 * A quick adapter whose rows each bind one ranking entry into the custom holder.
 */
public class CommunituRankingListAdapter extends BaseQuickAdapter {
    /**
     * Optional. When it is null, row clicks do nothing.
     */
    private RankItemListener rankItemListener;
    private Context context;

    /**
     * Returns the custom holder, so the cast in convert always succeeds for holders this adapter
     * creates.
     */
    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new MyRankBaseHolder(view);
    }

    /**
     * Every item must be a ranking list bean, since the cast fails for any other type.
     */
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem((CommunituRankingListAdapter.MyRankBaseHolder) helper, (CommunituRankingListBean.AppendDataBean.ListBean) item);
    }

    public void setRankItemListener(RankItemListener rankItemListener) {
        this.rankItemListener = rankItemListener;
    }

    public CommunituRankingListAdapter(Context context, int layoutId, @Nullable List<CommunituRankingListBean.AppendDataBean.ListBean> data) {
        super(layoutId, data);
        this.context = context;
    }

    /**
     * Uses the holder's cached views instead of looking them up by id on each bind.
     */
    protected void bindItem(CommunituRankingListAdapter.MyRankBaseHolder holder, CommunituRankingListBean.AppendDataBean.ListBean list) {
        holder.nameText.setText(list.getName());
        // The works count is appended to a string resource, using the adapter's inherited context.
        holder.worksNumText.setText(mContext.getResources().getString(R.string.string_works_num) + list.getWorks());
        // Joining with an empty string makes the value text, so setText gets a character sequence
        // whatever the type of the value.
        holder.daysText.setText(list.getDays()+"");
        ImageLoader2.loadCircleAvatar(list.getHeadImg(), holder.headImage);
        holder.headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user id is passed to the launcher as a string.
                UserHomeLauncher.startUserHome(mContext, list.getUmiid() + "");
            }
        });
        // the current user's own entry is pinned at the top and highlighted
        if ((list.getUmiid() + "").equals(AppConfig.userUmiid) && holder.getPosition() == 0) {
            holder.divider.setVisibility(View.GONE);
            holder.worksNumText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
            holder.punchDayText.setTextColor(context.getResources().getColor(R.color.text_666));
            holder.parentLayout.setBackgroundColor(context.getResources().getColor(R.color.color_FFEFDD));
            holder.rankNumText.setTextColor(context.getResources().getColor(R.color.color_f56123));
            // A rank of 0 is shown as a dash in the highlighted row. In normal rows a 0 is shown
            // as the number.
            if (list.getRank()==0){
                holder.rankNumText.setText("-");
            }else {
                holder.rankNumText.setText(list.getRank() + "");
            }
        } else {
            // This branch resets the six properties the highlight branch changes, including the
            // text size (12sp here, 13sp there) and the divider visibility.
            holder.worksNumText.setTextSize(TypedValue.COMPLEX_UNIT_SP,12f);
            holder.punchDayText.setTextColor(context.getResources().getColor(R.color.text_999));
            holder.parentLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.rankNumText.setTextColor(context.getResources().getColor(R.color.text_444));
            holder.rankNumText.setText(list.getRank() + "");
            holder.divider.setVisibility(View.VISIBLE);
        }
        // The position is read when the click happens, so the listener gets the row's current
        // position.
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rankItemListener != null) {
                    rankItemListener.onRankItem(holder.getPosition());
                }
            }
        });
    }

    /**
     * Looks up each row view once, when the holder is created, and keeps it for every later bind.
     */
    public class MyRankBaseHolder extends BaseViewHolder {
        private TextView punchDayText;
        LinearLayout parentLayout;
        View divider;
        ImageView headImage;
        TextView daysText;
        TextView worksNumText;
        TextView rankNumText;
        TextView nameText;

        public MyRankBaseHolder(View view) {
            super(view);
            punchDayText = (TextView) view.findViewById(R.id.tv_punch_day);
            parentLayout = (LinearLayout) view.findViewById(R.id.ll_parent);
            divider = view.findViewById(R.id.line1);
            headImage = (ImageView) view.findViewById(R.id.iv_head);
            daysText = (TextView) view.findViewById(R.id.tv_days);
            worksNumText = (TextView) view.findViewById(R.id.tv_works_num);
            rankNumText = (TextView) view.findViewById(R.id.tv_rank_num);
            nameText = (TextView) view.findViewById(R.id.tv_name);
        }
    }

    /**
     * Called with the holder position of the row that was tapped.
     */
    public interface RankItemListener {
        void onRankItem(int position);
    }
}
