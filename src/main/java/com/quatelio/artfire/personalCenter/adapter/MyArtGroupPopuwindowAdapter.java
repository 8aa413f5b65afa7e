/*
 * Lists open group-buy teams, one row per SpelldataBean, showing the starter's avatar and name,
 * how many members are still missing, and a live countdown to the team's expiry. BaseQuickAdapter
 * calls convert for each bound row, which casts the item and passes it on to convertItem. Each
 * bind cancels the countdown left on that row's view, starts a new one, and stores it in timers
 * under the view's hash code. cancelTimers stops every stored countdown; until it runs, each timer
 * rewrites its row once a second until expiry.
 */
package com.quatelio.artfire.personalCenter.adapter;

import android.os.Build;
import android.os.CountDownTimer;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.UserHomeLauncher;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenListNewDetialsActivity;
import com.quatelio.artfire.voiceCourse.bean.ArtListenDetailsNewBean;

import java.util.List;

public class MyArtGroupPopuwindowAdapter extends BaseQuickAdapter {
    /**
     * The view fields are reassigned on every bind and only keep the last bound row's views;
     * listeners and timers capture holder and data instead.
     */
    private TextView nameView;
    private TextView hasPersonView;
    private ImageView headView;
    private CountDownTimer timer;
    private SparseArray<CountDownTimer> timers;
    /**
     * On join clicks this is checked for ArtListenListNewDetialsActivity; any other host, or null,
     * makes the join button do nothing.
     */
    private BaseActivity activity;
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Assumes the data list holds only SpelldataBean items; any other type throws
        // ClassCastException.
        convertItem(helper, (ArtListenDetailsNewBean.AppendDataBean.SpellclusterBean.SpelldataBean) item);
    }

    public MyArtGroupPopuwindowAdapter(@LayoutRes int layoutResId, @Nullable List<ArtListenDetailsNewBean.AppendDataBean.SpellclusterBean.SpelldataBean> data, BaseActivity activity) {
        super(layoutResId, data);
        this.activity=activity;
        timers = new SparseArray<>();
    }

    protected void convertItem(final BaseViewHolder holder, final ArtListenDetailsNewBean.AppendDataBean.SpellclusterBean.SpelldataBean data) {
        nameView = (TextView) holder.getView(R.id.tv_name);
        headView = (ImageView) holder.getView(R.id.group_pop_head);
        hasPersonView = (TextView) holder.getView(R.id.tv_has_person);
        ImageLoader2.loadCircleAvatar(data.getHeadimg(), headView);
        nameView.setText(data.getName());
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHomeLauncher.startUserHome(mContext, String.valueOf(data.getUmiid()));
            }
        });
        // Both counts arrive as strings and are parsed, so a non-numeric value throws
        // NumberFormatException during the bind. The missing count is spellnum minus joinnum: 5
        // and 2 give 3.
        SpannableString groupText=new SpannableString("还差"+(Integer.valueOf(data.getSpellnum()) - Integer.valueOf(data.getJoinnum()))+"个人成团");
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            // The span starts after the two-character prefix and ends one past the digits. A
            // missing count of 3 colors indexes 2 to 4, which are the digit and the character
            // after it; a count of 12 colors 2 to 5. Context.getColor exists only from API 23, so
            // older devices leave the text uncolored.
            groupText.setSpan(new ForegroundColorSpan(mContext.getColor(R.color.text_f56123)),2,2+String.valueOf(Integer.valueOf(data.getSpellnum()) - Integer.valueOf(data.getJoinnum())).length()+1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        hasPersonView.setText(groupText);
        // A recycled row view keeps its hash code, so the countdown started for its previous item
        // is found and cancelled here before a new one writes to the same TextView.
        CountDownTimer oldTimer = timers.get(holder.getView(R.id.tv_out_time).hashCode());
        if (oldTimer != null) {
            oldTimer.cancel();
        }
        // The duration is outtime minus the current time in milliseconds, with one tick per
        // second. An expiry already past gives zero or less, so CountDownTimer calls onFinish at
        // once and onTick never writes the label.
        timer = new CountDownTimer(Long.valueOf(data.getOuttime()) - System.currentTimeMillis(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                //天数
                long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                //小时数
                long hour = (millisUntilFinished / (60 * 60 * 1000) - day * 24);
                //分钟数
                long min = ((millisUntilFinished / (60 * 1000)) - day * 24 * 60 - hour * 60);
                //秒数
                long ss = (millisUntilFinished / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
                // millisUntilFinished splits into whole days, then into the hours, minutes and
                // seconds left over: 90,061,000 ms gives 1, 1, 1 and 1. With zero days the day
                // part is dropped and the label reads string_have then HH:mm:ss.
                if (String.valueOf(day).equals("0")) {

                    holder.setText(R.id.tv_out_time,
                            new StringBuilder().append(mContext.getString(R.string.string_have))
                                    .append(String.valueOf(hour).length() == 1 ? "0"
                                            + String.valueOf(hour) : String.valueOf(hour))
                                    .append(":")
                                    .append(String.valueOf(min).length() == 1 ? "0"
                                            + String.valueOf(min) : String.valueOf(min))
                                    .append(":")
                                    .append(String.valueOf(ss).length() == 1 ? "0"
                                            + String.valueOf(ss) : String.valueOf(ss)).toString());

                } else {
                    // A unit is padded with a leading zero only when its text is one character
                    // long. So 1 day 1:01:01 renders as string_have, "01", string_day, "01:01:01",
                    // while a three-digit day count stays unpadded.
                    holder.setText(R.id.tv_out_time,
                            new StringBuilder().append(mContext.getString(R.string.string_have))
                                    .append(String.valueOf(day).length() == 1 ? "0"
                                            + String.valueOf(day) : String.valueOf(day))
                                    .append(mContext.getString(R.string.string_day))
                                    .append(String.valueOf(hour).length() == 1 ? "0"
                                            + String.valueOf(hour) : String.valueOf(hour))
                                    .append(":")
                                    .append(String.valueOf(min).length() == 1 ? "0"
                                            + String.valueOf(min) : String.valueOf(min))
                                    .append(":")
                                    .append(String.valueOf(ss).length() == 1 ? "0"
                                            + String.valueOf(ss) : String.valueOf(ss)).toString());

                }

            }

            // Does nothing at expiry, so the label keeps whatever the last onTick wrote.
            @Override
            public void onFinish() {

            }
        };
        timer.start();
        // Keyed by the view's hash code, so a row view has one entry at a time. A timer enters
        // the map when it starts, so cancelTimers reaches it before its first tick.
        timers.put(holder.getView(R.id.tv_out_time).hashCode(), timer);
        holder.getView(R.id.go_join_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(activity!=null && activity instanceof ArtListenListNewDetialsActivity){
                    ((ArtListenListNewDetialsActivity) activity).openGroupPay(data.getId());
                }
            }
        });
    }

    /**
     * Cancels every timer still in the map without removing any entries, so calling it again
     * simply cancels them again.
     */
    public void cancelTimers() {
        if (timers == null) {
            return;
        }
        int len = timers.size();
        for (int i = 0; i < len; i++) {
            CountDownTimer timer = timers.get(timers.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }
    }
}
