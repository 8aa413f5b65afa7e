/*
 * Lists reward records, one row per giver, showing the giver's avatar, name and the amount paid
 * with two decimals. getView inflates a row only when no recycled view is supplied, binds its
 * views through ViewHolder, and stores the holder as the view's tag so reused rows skip inflation
 * and lookups.
 */
package com.quatelio.artfire.buy.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.buy.bean.RewardRecoredBean;
import com.quatelio.artfire.utils.ImageLoader2;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 打赏记录
 */

public class RewardRecoredAdapter extends BaseAdapter {

    Context context;
    List<RewardRecoredBean.AppendDataBean.RewardlistBean> rewards;

    private DecimalFormat priceFormat;

    public RewardRecoredAdapter(Context context, List<RewardRecoredBean.AppendDataBean.RewardlistBean> rewards) {
        this.context=context;
        this.rewards=rewards;
        // The "0.00" pattern always prints two decimals; for example 5 becomes "5.00" and 0.5
        // becomes "0.50".
        priceFormat= new DecimalFormat("0.00");
    }

    @Override
    public int getCount() {
        return rewards.size();
    }

    @Override
    public Object getItem(int i) {

        // Returns the position rather than the reward bean, so callers of getItem get back an
        // Integer index.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder=null;
        // The list is indexed directly, so the rewards list passed to the constructor must not be
        // null.
        RewardRecoredBean.AppendDataBean.RewardlistBean reward = rewards.get(position);


        if(convertView==null){
            convertView=LayoutInflater.from(context).inflate(R.layout.item_reward_recored,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }

	    // Both branches call the loader, so each row's avatar view gets a load call, with an empty
	    // string when the icon is null or empty; getFromuser() must be non-null.
	    if(!TextUtils.isEmpty(reward.getFromuser().getIcon())){

		    ImageLoader2.loadCircleAvatar(reward.getFromuser().getIcon(),holder.imgIconRewardRecored);
	    }else {
		    ImageLoader2.loadCircleAvatar("",holder.imgIconRewardRecored);
	    }
	    // An empty name sets "" explicitly, so a recycled row never keeps the previous giver's
	    // name.
	    if (!TextUtils.isEmpty(reward.getFromuser().getName())){
		    holder.tvNameRewardRecored.setText(reward.getFromuser().getName());
	    }else {
		    holder.tvNameRewardRecored.setText("");
	    }
        // getReward() is dereferenced directly, and its price goes through the two-decimal format
        // after the fixed label and currency sign.
        holder.tvNumRewardRecored.setText("赞赏 ¥" + priceFormat.format(reward.getReward().getPrice()));

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.img_icon_reward_recored)
        ImageView imgIconRewardRecored;
        @BindView(R.id.tv_name_reward_recored)
        TextView tvNameRewardRecored;
        @BindView(R.id.tv_num_reward_recored)
        TextView tvNumRewardRecored;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
