/*
 * Lists open group-buy teams for several purchase screens, one row per SpelldataBean: the
 * starter's avatar and name, the number of members still missing, and a countdown to expiry that
 * always shows days. convert casts each item and passes it to convertItem. That method wires the
 * join button to whichever host matches, cancels the countdown still bound to the row's view, then
 * starts a new one and stores it in timers under the view's hash code. cancelTimers stops every
 * countdown in that map.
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
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.buy.bean.BoutiqueDetailBean;
import com.quatelio.artfire.buy.fragment.UnpurchasedSeriesFragment;
import com.quatelio.artfire.personalCenter.activity.GroupCollageDetailsActivity;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.UserHomeLauncher;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenActivity;

import java.util.List;

public class MyGroupPopuwindowAdapter extends BaseQuickAdapter {
    private TextView nameView;
    private TextView hasPersonView;
    private TextView joinButton;
    private ImageView headView;
    private CountDownTimer timer;
    private SparseArray<CountDownTimer> timers;
    private BaseActivity activity;
    /**
     * Checked before activity on join clicks, and used only when it is an
     * UnpurchasedSeriesFragment.
     */
    private BaseFragment fragment;
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertItem(helper, (BoutiqueDetailBean.AppendDataBean.SpellclusterBean.SpelldataBean) item);
    }

    public MyGroupPopuwindowAdapter(@LayoutRes int layoutResId, @Nullable List<BoutiqueDetailBean.AppendDataBean.SpellclusterBean.SpelldataBean> data, BaseActivity activity, BaseFragment fragment) {
        super(layoutResId, data);
        this.activity=activity;
        timers = new SparseArray<>();
        this.fragment=fragment;
    }

    protected void convertItem(final BaseViewHolder holder, final BoutiqueDetailBean.AppendDataBean.SpellclusterBean.SpelldataBean item) {
        nameView = (TextView) holder.getView(R.id.tv_name);
        headView = (ImageView) holder.getView(R.id.group_pop_head);
        hasPersonView = (TextView) holder.getView(R.id.tv_has_person);
        joinButton = (TextView) holder.getView(R.id.go_join_img);

        // Dispatch order is the fragment first, then the activity as BoutiqueDetailActivity,
        // ArtListenActivity and GroupCollageDetailsActivity. Each receives the team id, the last
        // with a null second argument, and a host that matches none of them makes the click do
        // nothing.
        joinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(fragment!=null && fragment instanceof UnpurchasedSeriesFragment){
                    ((UnpurchasedSeriesFragment) fragment).goToPay(item.getId());
                }else if(activity!=null && activity instanceof BoutiqueDetailActivity){
                    ((BoutiqueDetailActivity) activity).openGroupPay(item.getId());

                }else if(activity!=null && activity instanceof ArtListenActivity){
                    ((ArtListenActivity) activity).purchaseGroup(item.getId());
                }else if(activity!=null && activity instanceof GroupCollageDetailsActivity){
                    ((GroupCollageDetailsActivity) activity).startJoinGroupPay(item.getId(),null);
                }
             }
                                           }
        );

        ImageLoader2.loadCircleAvatar(item.getHeadimg(), headView);
        nameView.setText(item.getName());
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHomeLauncher.startUserHome(mContext, String.valueOf(item.getUmiid()));
            }
        });
        // Both counts are parsed from strings, so a non-numeric value throws
        // NumberFormatException. The missing count is spellnum minus joinnum: 6 and 4 give 2.
        SpannableString groupText=new SpannableString("还差"+(Integer.valueOf(item.getSpellnum()) - Integer.valueOf(item.getJoinnum()))+"个人成团");
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            // The span covers the digits plus one more character. A count of 2 colors indexes 2 to
            // 4; a count of 10 colors 2 to 5. getColor needs API 23, so earlier versions show the
            // text uncolored.
            groupText.setSpan(new ForegroundColorSpan(mContext.getColor(R.color.text_f56123)),2,2+String.valueOf(Integer.valueOf(item.getSpellnum()) - Integer.valueOf(item.getJoinnum())).length()+1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        hasPersonView.setText(groupText);
        // A recycled row view keeps its hash code, so its previous item's countdown is cancelled
        // here before this item's countdown takes over the TextView.
        CountDownTimer oldTimer = timers.get(holder.getView(R.id.tv_out_time).hashCode());
        if (oldTimer != null) {
            oldTimer.cancel();
        }
        // Runs from now until outtime in milliseconds, ticking once a second. An expiry already
        // past finishes at once, with no onTick to update the label.
        timer = new CountDownTimer(Long.valueOf(item.getOuttime()) - System.currentTimeMillis(), 1000) {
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
                // Unlike the art-group list, the day part is always written: 3,661,000 ms gives
                // string_have "00" string_day "01:01:01". Each unit shorter than two characters
                // gets a leading zero.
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

                // Keyed by the view's hash code, one entry per row view. A timer is registered
                // when it starts and again on each tick.
                timers.put(holder.getView(R.id.tv_out_time).hashCode(), this);

            }

            // Expiry does nothing further, so the label keeps the text of the last tick.
            @Override
            public void onFinish() {

            }
        };
        timer.start();
        // Uses the same key as the lookup above, so it replaces the cancelled timer of the row's
        // previous item in the map.
        timers.put(holder.getView(R.id.tv_out_time).hashCode(), timer);
    }

    /**
     * Cancels each timer in the map but keeps the entries, so a later bind still finds and cancels
     * its row's old timer.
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
