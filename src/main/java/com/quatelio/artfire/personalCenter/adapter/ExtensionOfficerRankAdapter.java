/*
 * Binds each level of a promoter rank list into a row with an icon, a level name, rule text and
 * rights text. convert hands each item to convertItem. That method fills views that
 * MyBaseViewHolder looked up once and shows a divider line on every row except the one at adapter
 * position 2. The constructor accepts a raw List and passes it to the base adapter.
 */
package com.quatelio.artfire.personalCenter.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.personalCenter.bean.ExtensionOfficerRankBean;

import java.util.List;

public class ExtensionOfficerRankAdapter extends BaseQuickAdapter<ExtensionOfficerRankBean.AppendDataBean.ListBean, ExtensionOfficerRankAdapter.MyBaseViewHolder> {

    public ExtensionOfficerRankAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);

    }
    /**
     * Fixed at 2, so only the row at adapter position 2 hides its divider. It is the last row only
     * while the list holds exactly three rows.
     */
    private int lastPosition = 2;
    @Override
    protected void convert(MyBaseViewHolder helper, ExtensionOfficerRankBean.AppendDataBean.ListBean item) {
        convertItem(helper,item);
    }
    protected void convertItem(final MyBaseViewHolder holder, final ExtensionOfficerRankBean.AppendDataBean.ListBean bean){
        // Levels 1, 2 and 3 set their own rank icons. Any other level leaves the icon that the
        // reused holder already showed.
        if (bean.getLevel()==1){
            holder.signIcon.setImageResource(R.mipmap.extension_rank_1);
        }else if (bean.getLevel()==2){
            holder.signIcon.setImageResource(R.mipmap.extension_rank_2);
        }else if (bean.getLevel()==3){
            holder.signIcon.setImageResource(R.mipmap.extension_rank_3);
        }
        holder.levelName.setText(bean.getLevelName());
        holder.regularDesc.setText(bean.getRegularDesc());
        holder.rightDesc.setText(bean.getRightDesc());
        //最后一项不显示分隔线
        if (holder.getPosition()==lastPosition){
            holder.lineView.setVisibility(View.GONE);
        }else {
            // Made visible explicitly because a reused holder may have been hidden while it sat at
            // position 2.
            holder.lineView.setVisibility(View.VISIBLE);

        }


    }



    public class MyBaseViewHolder extends BaseViewHolder {
        private TextView regularDesc;
        private TextView levelName;
        private TextView rightDesc;
        private ImageView signIcon;
        private View lineView;

        public MyBaseViewHolder(View view) {
            super(view);
            lineView = view.findViewById(R.id.view_line);
            regularDesc = view.findViewById(R.id.tv_regular);
            levelName = view.findViewById(R.id.tv_rank_name);
            signIcon = view.findViewById(R.id.iv_sign);
            rightDesc = view.findViewById(R.id.tv_right);
        }
    }
}
