/*
 * Shows open group-buy entries, one row each, with the initiator's avatar and name, how many more
 * people are needed, and a live countdown to the entry's outtime. The join button calls a purchase
 * method on the host, chosen by the host's concrete fragment or activity type. Each holder owns
 * one CountDownTimer, which is cancelled and recreated on every bind. Timers are also recorded in
 * countDownTimers on each tick, so cancelAllTimers can stop every timer that has ticked at least
 * once.
 */
package com.quatelio.artfire.buy.Adapter;

import android.app.Activity;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.aliyun.adapter.base.BaseListAdapter;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.buy.bean.BoutiqueDetailBean;
import com.quatelio.artfire.buy.fragment.UnpurchasedSeriesFragment;
import com.quatelio.artfire.personalCenter.activity.GroupCollageDetailsActivity;
import com.quatelio.artfire.shop.activity.ShopDetailActivity;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.UserHomeLauncher;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenActivity;

import java.util.List;

public class GroupBuyListAdapter extends BaseListAdapter<BoutiqueDetailBean.AppendDataBean.SpellclusterBean.SpelldataBean>{
    private Activity activity;
    private BaseFragment fragment;
    private List<BoutiqueDetailBean.AppendDataBean.SpellclusterBean.SpelldataBean> dataList;
    /**
     * Keyed by the hashCode of a row's time TextView. A put under an existing key replaces the
     * older timer, so each key keeps the latest timer for that TextView.
     */
    private SparseArray<CountDownTimer> countDownTimers;

    public GroupBuyListAdapter(Activity activity, List<BoutiqueDetailBean.AppendDataBean.SpellclusterBean.SpelldataBean> datas,BaseFragment fragment) {
        super(activity, datas);
        this.activity = activity;
        this.dataList = datas;
        this.fragment = fragment;
        this.countDownTimers = new SparseArray<>();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final GroupBuyViewHolder holder;
        if(convertView==null){
            convertView = LayoutInflater.from(activity).inflate(R.layout.group_list_adapter_layout,null);
            holder = new GroupBuyViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (GroupBuyViewHolder) convertView.getTag();
        }
        // A non-null fragment always wins. If it is not an UnpurchasedSeriesFragment, the click
        // does nothing. Without a fragment, the activity types are checked in order and any other
        // host ignores the click. ShopDetailActivity opens its SKU dialog with mode 1 instead of
        // paying directly.
        holder.goJoinText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(fragment!=null){
                    if(fragment instanceof UnpurchasedSeriesFragment){
                        ((UnpurchasedSeriesFragment) fragment).goToPay(dataList.get(position).getId());
                    }
                }else {
                    if(activity!=null&&activity instanceof BoutiqueDetailActivity){
                        ((BoutiqueDetailActivity)activity).openGroupPay(dataList.get(position).getId());
                    } else if(activity!=null&&activity instanceof ArtListenActivity){
                        ((ArtListenActivity)activity).purchaseGroup(dataList.get(position).getId());
                    }else if(activity!=null&&activity instanceof GroupCollageDetailsActivity){
                        ((GroupCollageDetailsActivity)activity).startJoinGroupPay(dataList.get(position).getId(),null);
                    }else if(activity!=null&&activity instanceof ShopDetailActivity){
                        ((ShopDetailActivity)activity).showSkuDialog(1,dataList.get(position).getId());
                    }
                }
            }
        });
        // The avatar doubles as a link to the initiator's home page, set up just below.
        ImageLoader2.loadCircleAvatar(dataList.get(position).getHeadimg(),holder.userImage);
        holder.userNameText.setText(dataList.get(position).getName());
        holder.userImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHomeLauncher.startUserHome(activity, String.valueOf(dataList.get(position).getUmiid()));
            }
        });
        // The shortfall is spellnum minus joinnum. For example, spellnum 5 and joinnum 3 give
        // "还差2人成团".
        SpannableString shortfallText = new SpannableString("还差"+(Integer.valueOf(dataList.get(position).getSpellnum())-Integer.valueOf(dataList.get(position).getJoinnum()))+"人成团");
        if(Build.VERSION.SDK_INT>=23){
            // The span starts after the two-character prefix and spans as many characters as the
            // shortfall has digits, so only the number is colored. A shortfall of 12 colors
            // indices 2 to 4, exclusive of 4. Below API 23 the text stays uncolored.
            shortfallText.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.text_f56123)), 2, 2+String.valueOf(Integer.valueOf(dataList.get(position).getSpellnum())-Integer.valueOf(dataList.get(position).getJoinnum())).length(),
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.personCountText.setText(shortfallText);
        // Cancels the timer left by the position this recycled row showed before. Otherwise two
        // timers would write to the same time view.
        if(holder.countDownTimer!=null){
            holder.countDownTimer.cancel();
        }
        final GroupBuyViewHolder timerHolder = holder;
        // The timer length is outtime, read as epoch milliseconds, minus the current time. It
        // ticks once a second.
        holder.countDownTimer = new CountDownTimer((Long.valueOf(dataList.get(position).getOuttime()).longValue()-System.currentTimeMillis()), 1000) {
            public void onTick(long millisUntilFinished) {
                // millisUntilFinished is split into days, hours, minutes and seconds. For example,
                // 90,061,000 ms gives 1, 1, 1, 1 and displays as 01, then the day unit, then
                // 01:01:01. Only single digits are zero-padded.
                final long day =millisUntilFinished/(24 * 3600 * 1000);
                final long hour =(millisUntilFinished/(60 * 60 * 1000) -day * 24);
                final long min =((millisUntilFinished / (60 * 1000)) - day * 24 * 60 - hour * 60);
                final long s =(millisUntilFinished / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
                // The text update is posted through the activity's UI thread before the view is
                // touched.
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        timerHolder.timeText.setText(activity.getString(R.string.string_have) + (String.valueOf(day).length() == 1 ? ("0" + String.valueOf(day)) : String.valueOf(day))
                                + activity.getString(R.string.string_day) + (String.valueOf(hour).length() == 1 ? ("0" + String.valueOf(hour)) : String.valueOf(hour))
                                + ":" + (String.valueOf(min).length() == 1 ? ("0" + String.valueOf(min)) : String.valueOf(min))
                                + ":" + (String.valueOf(s).length() == 1 ? ("0" + String.valueOf(s)) : String.valueOf(s)));
                    }
                });
                // The timer is registered on each tick, not when it is created. A timer that
                // finishes or is cancelled before its first tick is never added to the map.
                countDownTimers.put(timerHolder.timeText.hashCode(),timerHolder.countDownTimer);
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the time text is blanked.
                timerHolder.timeText.setText("");
            }
        };
        holder.countDownTimer.start();
        return convertView;
    }

    /***
     *取消所有的CountDownTime
     */
    public void cancelAllTimers(){
        // Entries are never removed, so a cancelled or finished timer stays in the map. Cancelling
        // it again here is harmless.
        if (countDownTimers == null) {
            return;
        }
        Log.e("TAG","size :  "+countDownTimers.size());
        int size = countDownTimers.size();
        for (int i =0;i<size;i++){
            CountDownTimer timer = countDownTimers.get(countDownTimers.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    /**
     * Caches the row's views. countDownTimer ties the running timer to the row view, so rebinding
     * can cancel it.
     */
    class GroupBuyViewHolder{
        public TextView goJoinText;
        private TextView userNameText;
        private ImageView userImage;
        private TextView timeText;
        private TextView personCountText;
        public CountDownTimer countDownTimer;
        public GroupBuyViewHolder(View v) {
            goJoinText = (TextView) v.findViewById(R.id.go_join_img);
            userNameText = (TextView) v.findViewById(R.id.group_user_name);
            userImage = (ImageView) v.findViewById(R.id.group_user_img);
            timeText = (TextView) v.findViewById(R.id.tv_group_time);
            personCountText = (TextView) v.findViewById(R.id.tv_has_person);
        }
    }
}
