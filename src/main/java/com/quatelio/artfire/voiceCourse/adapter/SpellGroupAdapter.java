/*
 * Lists open group-buying entries, each with the starter's avatar and name, the number of people
 * still needed and a live countdown to the entry's outtime. Every getView cancels the holder's
 * previous timer and starts a one-second CountDownTimer for the bound position. It also wires join
 * and avatar clicks to the host activity. Timers register themselves in a shared SparseArray on
 * each tick, so cancelTimers can stop them later. The join button acts only when the activity is
 * an ArtListenListNewDetialsActivity.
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

import com.quatelio.artfire.R;
import com.quatelio.artfire.aliyun.adapter.base.BaseListAdapter;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.UserHomeLauncher;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenListNewDetialsActivity;
import com.quatelio.artfire.voiceCourse.bean.ArtListenDetailsNewBean;

import java.util.List;

/**
 * 拼团的列表适配器
 */

public class SpellGroupAdapter extends BaseListAdapter<ArtListenDetailsNewBean.AppendDataBean.SpellclusterBean.SpelldataBean> {

    /**
     * The same list handed to the superclass; every lookup in getView and in the listeners reads
     * it by position.
     */
    private List<ArtListenDetailsNewBean.AppendDataBean.SpellclusterBean.SpelldataBean> spellDatas;
    private Activity activity;
    private BaseFragment fragment;
    /**
     * Timers keyed by the hash code of the row's countdown TextView, one entry per row view. A new
     * timer for the same view replaces the older entry.
     */
    private SparseArray<CountDownTimer> timers;

    public SpellGroupAdapter(Activity activity, List<ArtListenDetailsNewBean.AppendDataBean.SpellclusterBean.SpelldataBean> items, BaseFragment fragment) {
        super(activity, items);
        this.activity = activity;
        this.spellDatas = items;
        this.fragment = fragment;
        timers = new SparseArray<>();

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.group_list_adapter_layout, null);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        // The listener is reassigned on every bind, so after recycling it captures the row's
        // current position.
        holder.btnJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != activity && activity instanceof ArtListenListNewDetialsActivity) {
                    ArtListenListNewDetialsActivity spellGroupActivity = (ArtListenListNewDetialsActivity) activity;
                    spellGroupActivity.openGroupPay(spellDatas.get(position).getId()
                    );
                }
            }
        });

        ImageLoader2.loadCircleAvatar(spellDatas.get(position).getHeadimg(), holder.ivUserHead);
        holder.tvUserName.setText(spellDatas.get(position).getName());
        //点击头像用户个人主页
        holder.ivUserHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHomeLauncher.startUserHome(activity, String.valueOf(spellDatas.get(position).getUmiid()));
            }
        });
        // People still needed is spellnum minus joinnum, both parsed from strings. For 5 and 2 the
        // text reads 还差3个人成团.
        SpannableString spannableString = new SpannableString("还差" +
                (Integer.valueOf(spellDatas.get(position).getSpellnum()) - Integer.valueOf(spellDatas.get(position).getJoinnum())) + "个人成团");
        // Context.getColor(int) exists only from API 23, so on older devices the count keeps the
        // default text color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The span starts after the two-character prefix and covers the digits plus one more
            // character. With 3 remaining it covers indices 2 to 3, which is "3个".
            spannableString.setSpan(new ForegroundColorSpan(activity.getColor(R.color.text_f56123)), 2,
                    2 + String.valueOf((Integer.valueOf(spellDatas.get(position).getSpellnum()) - Integer.valueOf(spellDatas.get(position).getJoinnum()))).length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        holder.tvHasPerson.setText(spannableString);
        // A reused holder still owns the timer of its previous row. Cancelling it stops that
        // countdown from writing into this TextView.
        if (holder.timer != null) {
            holder.timer.cancel();
        }

        final GroupViewHolder capturedHolder = holder; // 定义final变量
        //倒计时的显示
        holder.timer = new CountDownTimer(Long.valueOf(spellDatas.get(position).getOuttime()) - System.currentTimeMillis(), 1000) {
            @Override
            public void onTick(long millis) {

                // Splits the remaining time into parts; for example, 90,061,000 ms gives 1 day, 1
                // hour, 1 minute and 1 second.
                long day = millis / (24 * 60 * 60 * 1000);
                long hour = (millis / (60 * 60 * 1000) - day * 24);
                long min = ((millis / (60 * 1000)) - day * 24 * 60 - hour * 60);
                final long s = (millis / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Under one day only hours:minutes:seconds follow the string_have prefix.
                        // Otherwise the day count and string_day come first. Each part is padded
                        // to two digits, so 1 day 1:01:01 reads as 01, string_day, 01:01:01.
                        if (String.valueOf(day).equals("0")) {
                            capturedHolder.tvGroupTime.setText(activity.getString(R.string.string_have) + ((String.valueOf(hour).length() == 1) ? "0" + String.valueOf(hour) : String.valueOf(hour)) + ":" +
                                    ((String.valueOf(min).length() == 1) ? "0" + String.valueOf(min) : String.valueOf(min)) + ":" +
                                    ((String.valueOf(s).length() == 1) ? "0" + String.valueOf(s) : String.valueOf(s)) + "");
                        } else {
                            capturedHolder.tvGroupTime.setText(activity.getString(R.string.string_have) + ((String.valueOf(day).length() == 1) ? "0" + String.valueOf(day) : String.valueOf(day)) + activity.getString(R.string.string_day) +
                                    ((String.valueOf(hour).length() == 1) ? "0" + String.valueOf(hour) : String.valueOf(hour)) + ":" +
                                    ((String.valueOf(min).length() == 1) ? "0" + String.valueOf(min) : String.valueOf(min)) + ":" +
                                    ((String.valueOf(s).length() == 1) ? "0" + String.valueOf(s) : String.valueOf(s)) + "");
                        }

                    }
                });
                // Registration happens inside onTick, so a timer joins the array only once its
                // first tick has run.
                timers.put(capturedHolder.tvGroupTime.hashCode(), capturedHolder.timer);

            }

            @Override
            public void onFinish() {
                // When the timer runs out, the prefix is followed by zeros in place of the time.
                capturedHolder.tvGroupTime.setText(activity.getString(R.string.string_have) + "00:00:00");
            }
        };

        holder.timer.start();

        return convertView;
    }


    class GroupViewHolder {
        private TextView tvUserName;
        private TextView tvGroupTime;//倒计时
        private TextView tvHasPerson;//还差几个人成团
        private ImageView ivUserHead;
        public TextView btnJoin;
        public CountDownTimer timer;

        public GroupViewHolder(View itemView) {
            this.btnJoin = (TextView) itemView.findViewById(R.id.go_join_img);
            this.tvUserName = (TextView) itemView.findViewById(R.id.group_user_name);
            this.ivUserHead = (ImageView) itemView.findViewById(R.id.group_user_img);
            this.tvGroupTime = (TextView) itemView.findViewById(R.id.tv_group_time);
            this.tvHasPerson = (TextView) itemView.findViewById(R.id.tv_has_person);
        }
    }

    /**
     * Cancels every timer registered so far. The entries stay in the array, and a timer that has
     * not ticked yet is not reached.
     */
    public void cancelTimers() {
        if (timers == null) return;
        Log.e("TAG", "size :  " + timers.size());
        int count = timers.size();
        for (int i = 0; i < count; i++) {
            CountDownTimer itemViewTimer = timers.get(timers.keyAt(i));
            if (itemViewTimer != null) {
                itemViewTimer.cancel();
            }
        }
    }
}
