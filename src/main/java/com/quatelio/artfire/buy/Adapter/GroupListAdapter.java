/*
 * Binds group-buy entries to list rows. Each row shows the organiser's avatar and name, and how
 * many more people the group needs. It also shows a live countdown to the group's expiry time.
 * Pressing join calls a pay method on whichever known host activity type is the context, and also
 * on the fragment when it is an UnpurchasedSeriesFragment. Each row's CountDownTimer lives in its
 * view holder and is also recorded in countDownMap, so cancelAllTimers can stop the timers that
 * have ticked. The host should call cancelAllTimers when the rows are no longer shown.
 */
package com.quatelio.artfire.buy.Adapter;

import android.app.Activity;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Spannable;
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
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.JoinUserDataUtil;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenActivity;

import java.util.List;

public class GroupListAdapter extends BaseListAdapter<BoutiqueDetailBean.AppendDataBean.SpellclusterBean.SpelldataBean>{

    /**
     * Kept as an Activity rather than a Context, because the join click dispatches on the
     * activity's type and the countdown posts text through runOnUiThread.
     */
    private Activity mContext;
    /**
     * The same list passed to the base adapter; positions in getView index into it directly.
     */
    private List<BoutiqueDetailBean.AppendDataBean.SpellclusterBean.SpelldataBean> list;
    /**
     * May be null, in which case only the activity branch of the join click applies.
     */
    private BaseFragment baseFragment;
    /**
     * Keyed by the hashCode of a row's time TextView, so a recycled row's new timer replaces its
     * old entry instead of adding one.
     */
    private SparseArray<CountDownTimer> countDownMap;
    public GroupListAdapter(Activity context, List<BoutiqueDetailBean.AppendDataBean.SpellclusterBean.SpelldataBean> list,BaseFragment baseFragment) {
        super(context, list);
        mContext = context;
        this.list = list;
        this.baseFragment = baseFragment;
        countDownMap = new SparseArray<>();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GroupViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.group_list_adapter_layout, null);
            viewHolder = new GroupViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }
        viewHolder.goJoinImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each type check also needs the matching activity, so a context of any other type
                // makes no activity call.
                if (mContext != null && mContext instanceof BoutiqueDetailActivity){
                    ((BoutiqueDetailActivity) mContext).openGroupPay(list.get(position).getId());
                }else if (mContext != null && mContext instanceof ArtListenActivity){
                    ((ArtListenActivity)mContext).purchaseGroup(list.get(position).getId());
                }else if (mContext != null && mContext instanceof GroupCollageDetailsActivity){
                    ((GroupCollageDetailsActivity)mContext).startJoinGroupPay(list.get(position).getId(),null);
                }
                // Checked separately from the activity chain, so one click can trigger both an
                // activity method and the fragment's goToPay.
                if (baseFragment != null && baseFragment instanceof UnpurchasedSeriesFragment){
                    ((UnpurchasedSeriesFragment)baseFragment).goToPay(list.get(position).getId());
                }
            }
        });
        ImageLoader2.loadCircleAvatar(list.get(position).getHeadimg(),viewHolder.groupUserImg);
        viewHolder.groupUserName.setText(list.get(position).getName());
        viewHolder.groupUserImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JoinUserDataUtil.startUserDataActivity(mContext,String.valueOf(list.get(position).getUmiid()));
            }
        });

        // The number shown is spellnum minus joinnum, for example 5 minus 3 gives 2, between a
        // two-character prefix and a suffix.
        SpannableString tvHasPersonString = new SpannableString("还差"+(Integer.valueOf(list.get(position).getSpellnum()) - Integer.valueOf(list.get(position).getJoinnum()))+"个人成团");
        // Context.getColor(int) exists only from API 23, so older devices show the text
        // uncoloured. The span starts at index 2 and ends at digit count plus 3 exclusive. With a
        // remaining count of 2 it covers indices 2 and 3: the digit and the first suffix
        // character.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tvHasPersonString.setSpan(new ForegroundColorSpan(mContext.getColor(R.color.text_f56123)), 2,
                    String.valueOf(Integer.valueOf(list.get(position).getSpellnum())-Integer.valueOf(list.get(position).getJoinnum())).length() + 2 + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        viewHolder.tvHasPerson.setText(tvHasPersonString);


        // A recycled holder still carries the timer from its previous row; it is cancelled first
        // so that two timers don't write into the same TextView.
        if (viewHolder.countDownTimer != null) {
            viewHolder.countDownTimer.cancel();
        }
        final GroupViewHolder holder = viewHolder;
        // The duration is outtime minus now, in milliseconds. If outtime has already passed,
        // CountDownTimer goes straight to onFinish, so no tick runs and the text is cleared.
        viewHolder.countDownTimer = new CountDownTimer(Long.valueOf(list.get(position).getOuttime()) - System.currentTimeMillis(), 1000) {
            @Override
            public void onTick(long millisInFuture) {
                // The remaining milliseconds are split into whole units, each minus the larger
                // units already counted. For example, 90,061,000 ms gives 1 day, 1 hour, 1 minute
                // and 1 second.
                final long day = millisInFuture / (1000 * 60 * 60 * 24);
                final long hour = (millisInFuture / (1000 * 60 * 60))- (day * 24);
                final long mine = (millisInFuture / (1000 * 60)) - (day * 24 * 60) - (hour * 60);
                final long sec = (millisInFuture / 1000) - (day * 24 * 60 * 60) - (hour * 60 * 60) - (mine * 60);
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Each part is zero-padded only when it has one digit, so 3 shows as
                            // 03 and 12 stays 12. The day count is written before the day resource
                            // text, and the rest as hh:mm:ss.
                            holder.tvGroupTime.setText(mContext.getString(R.string.string_have) + (String.valueOf(day).length() == 1 ? ("0" + String.valueOf(day)) : String.valueOf(day)) + mContext.getString(R.string.string_day) + (String.valueOf(hour).length() == 1 ? ("0" + String.valueOf(hour)) : String.valueOf(hour)) + ":" +
                                    (String.valueOf(mine).length()  == 1 ? ("0" + String.valueOf(mine)) : String.valueOf(mine)) + ":" +
                                    (String.valueOf(sec).length()  == 1 ? ("0" + String.valueOf(sec)) : String.valueOf(sec)));
                        }
                    });

                // Registration happens on each tick, not at start, so a timer whose expiry has
                // already passed never enters the map.
                countDownMap.put(holder.tvGroupTime.hashCode(), holder.countDownTimer);
            }
            @Override
            public void onFinish() {
                // Clearing the text stops an expired row from keeping the last countdown value.
                holder.tvGroupTime.setText("");
            }
        }.start();
        return convertView;
    }

    /**
     * Holds the row's current timer so that the next bind of this view can cancel it.
     */
    class GroupViewHolder {
        public TextView goJoinImg;
        private TextView groupUserName;
        private ImageView groupUserImg;
        private TextView tvGroupTime;
        public CountDownTimer countDownTimer;
        private TextView tvHasPerson;

        public GroupViewHolder(View view) {
            goJoinImg = (TextView) view.findViewById(R.id.go_join_img);
            groupUserName = (TextView) view.findViewById(R.id.group_user_name);
            groupUserImg = (ImageView) view.findViewById(R.id.group_user_img);
            tvGroupTime = (TextView) view.findViewById(R.id.tv_group_time);
            tvHasPerson = (TextView) view.findViewById(R.id.tv_has_person);
        }
    }
    /**
     * Cancels every timer recorded in countDownMap but leaves the entries in place, so calling it
     * again only cancels the same timers again. Timers that have not ticked yet are not in the map
     * and keep running.
     */
    public void cancelAllTimers() {
        if (countDownMap != null) {
            Log.e("TAG","size :  " + countDownMap.size());
            for (int i = 0, length = countDownMap.size(); i < length; i++) {
                CountDownTimer cdt = countDownMap.get(countDownMap.keyAt(i));
                if (cdt != null) {
                    cdt.cancel();
                }
            }
        }
    }
}
