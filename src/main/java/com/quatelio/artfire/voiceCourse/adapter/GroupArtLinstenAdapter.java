/*
 * Binds each open group-buy entry to a list row showing the organiser's avatar and name, how many
 * people are still needed, and a live countdown to the entry's outtime. getView recycles row views
 * through GroupViewHolder. It wires the join button to the hosting activity's openGroupPay and the
 * avatar to the user profile screen. On each bind it starts a fresh one-second CountDownTimer
 * after cancelling the one left on the recycled holder. Running timers are also recorded in
 * countDownMap, keyed by their time TextView, so the owner can stop them all through
 * cancelAllTimers.
 */
package com.quatelio.artfire.voiceCourse.adapter;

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

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quatelio.artfire.R;
import com.quatelio.artfire.aliyun.adapter.base.BaseListAdapter;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.JoinUserDataUtil;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenListNewDetialsActivity;
import com.quatelio.artfire.voiceCourse.bean.ArtListenDetailsNewBean;

import java.util.List;

public class GroupArtLinstenAdapter extends BaseListAdapter<ArtListenDetailsNewBean.AppendDataBean.SpellclusterBean.SpelldataBean> {

    private List<ArtListenDetailsNewBean.AppendDataBean.SpellclusterBean.SpelldataBean> list;
    private Activity mContext;
    private BaseFragment baseFragment;
    /**
     * Timers are keyed by the hash code of the row's time TextView; a recycled row reuses its
     * TextView, so its new timer overwrites the old entry rather than adding one.
     */
    private SparseArray<CountDownTimer> countDownMap;

    public GroupArtLinstenAdapter(Activity context, List<ArtListenDetailsNewBean.AppendDataBean.SpellclusterBean.SpelldataBean> list, BaseFragment baseFragment) {
        super(context, list);
        this.mContext = context;
        this.list = list;
        this.baseFragment = baseFragment;
        this.countDownMap = new SparseArray<CountDownTimer>();
    }

    /**
     * Reuses convertView when given, so the holder and any timer it carries belong to a row that
     * may have shown another position before.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.group_list_adapter_layout, null);
            viewHolder = new GroupViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }
        // Listeners are replaced on every bind, so each click reads the entry at the position of
        // the latest bind.
        viewHolder.goJoinImg.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Opening group payment works only when the adapter was built with that detail
                // activity; with any other host the click does nothing.
                if (mContext != null && mContext instanceof ArtListenListNewDetialsActivity) {
                    ((ArtListenListNewDetialsActivity) mContext).openGroupPay(list.get(position).getId());
                }

            }
        });
        ImageLoader2.loadCircleAvatar(list.get(position).getHeadimg(), viewHolder.groupUserImg);
        viewHolder.groupUserName.setText(list.get(position).getName());
        viewHolder.groupUserImg.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                JoinUserDataUtil.startUserDataActivity(mContext, String.valueOf(list.get(position).getUmiid()));
            }
        });
        // The needed count is spellnum minus joinnum; for example 5 and 3 give 2, and the text
        // becomes 还差2个人成团.
        SpannableString tvHasPersonString = new SpannableString("还差" + (Integer.valueOf(list.get(position).getSpellnum()) - Integer.valueOf(list.get(position).getJoinnum())) + "个人成团");

        // The colour span is applied only on API 23 and up, where Context.getColor(int) exists. It
        // starts after the two-character prefix and ends at the digit count plus 3, so with a
        // shortfall of 2 it covers indices 2 to 4: the digit and the character after it.
        if (Build.VERSION.SDK_INT >= 23) {
            tvHasPersonString.setSpan(new ForegroundColorSpan(mContext.getColor(R.color.text_f56123)), 2, String.valueOf(Integer.valueOf(list.get(position).getSpellnum()) - Integer.valueOf(list.get(position).getJoinnum())).length() + 2 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        viewHolder.tvHasPerson.setText(tvHasPersonString);
        // A recycled holder still has the timer of its previous row; cancelling it keeps two
        // timers from writing to the same TextView.
        if (viewHolder.countDownTimer != null) {
            viewHolder.countDownTimer.cancel();
        }
        GroupViewHolder holder = viewHolder;
        // 拼团剩余时间倒计时
        viewHolder.countDownTimer = new CountDownTimer(Long.valueOf(list.get(position).getOuttime()) - System.currentTimeMillis(), 1000) {
            // The timer runs from now until outtime, read as epoch milliseconds, and ticks every
            // 1000 ms.
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 90,061,000 ms left gives day 1, hour 1, mine 1, sec 1. An outtime
                // already past gives a non-positive duration, so no tick runs and onFinish shows
                // a zero time.
                final long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                final long hour = (millisUntilFinished / (60 * 60 * 1000) - day * 24);
                final long mine = ((millisUntilFinished / (60 * 1000)) - day * 24 * 60 - hour * 60);
                final long sec = (millisUntilFinished / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - mine * 60);
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // With no whole day left, only HH:MM:SS follows the string_have prefix, so
                        // 3,723,000 ms shows 01:02:03. Otherwise a padded day count and string_day
                        // come first, so 90,061,000 ms shows 01, then string_day, then 01:01:01.
                        if (String.valueOf(day).equals("0")) {
                            holder.tvGroupTime.setText(mContext.getString(R.string.string_have) + (String.valueOf(hour).length() == 1 ? "0" + String.valueOf(hour) : String.valueOf(hour)) + ":" + (String.valueOf(mine).length() == 1 ? "0" + String.valueOf(mine)
                                    : String.valueOf(mine))
                                    + ":" + (String.valueOf(sec).length() == 1 ? "0" + String.valueOf(sec) : String.valueOf(sec)));
                        } else {
                            holder.tvGroupTime.setText(mContext.getString(R.string.string_have) + (String.valueOf(day).length() == 1 ? "0" + String.valueOf(day) : String.valueOf(day)) + mContext.getString(R.string.string_day) + (String.valueOf(hour).length() == 1 ? "0" + String.valueOf(hour) : String.valueOf(hour))
                                    + ":" + (String.valueOf(mine).length() == 1 ? "0" + String.valueOf(mine) : String.valueOf(mine)) + ":" + (String.valueOf(sec).length() == 1 ? "0" + String.valueOf(sec) : String.valueOf(sec)));
                        }
                    }
                });
                // The timer is re-registered on every tick, so it enters the map only after its
                // first tick; a timer that finishes before ticking is never recorded.
                countDownMap.put(holder.tvGroupTime.hashCode(), holder.countDownTimer);
            }

            @Override
            public void onFinish() {
                holder.tvGroupTime.setText(mContext.getString(R.string.string_have) + "00:00:00");
            }
        }.start();
        return convertView;
    }

    /**
     * Caches the row's views once per inflated layout; countDownTimer holds the timer last started
     * for this row so the next bind can cancel it.
     */
    class GroupViewHolder {

        private TextView tvGroupTime, tvHasPerson, groupUserName;
        private ImageView groupUserImg;
        public TextView goJoinImg;
        public CountDownTimer countDownTimer;

        public GroupViewHolder(View view) {
            this.goJoinImg = (TextView) view.findViewById(R.id.go_join_img);
            this.groupUserName = (TextView) view.findViewById(R.id.group_user_name);
            this.groupUserImg = (ImageView) view.findViewById(R.id.group_user_img);
            this.tvGroupTime = (TextView) view.findViewById(R.id.tv_group_time);
            this.tvHasPerson = (TextView) view.findViewById(R.id.tv_has_person);

        }
    }


    /**
     * Cancels every timer recorded in countDownMap; the entries stay in the map, and timers that
     * have not yet ticked are not included.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        Log.e("TAG", "size :  " + countDownMap.size());
        int length = countDownMap.size();
        for (int i = 0; i < length; i++) {
            CountDownTimer cdt = countDownMap.get(countDownMap.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }
        }
    }
}
