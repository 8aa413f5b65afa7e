/*
 * Wires eighteen views of the course detail screen, found by id under a root view, into the
 * activity's fields, and nulls every one of them in unbind. The views are a pull-to-refresh list
 * with a footer, several bottom bars with price and buy texts, tab buttons each paired with a line
 * view, and a header layout.
 */
package com.quatelio.artfire.voiceCourse.acitivity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.MyPullToRefreshListView;

public class VoiceCoureseDetailActivity2_ViewBinding extends BaseActivity_ViewBinding {
    private VoiceCoureseDetailActivity2 boundActivity;

    @UiThread
    public VoiceCoureseDetailActivity2_ViewBinding(VoiceCoureseDetailActivity2 activity) {
        // Searching the decor view requires the activity's content view to be set before this
        // runs.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public VoiceCoureseDetailActivity2_ViewBinding(VoiceCoureseDetailActivity2 activity, View root) {
        // The base class binding runs first, before any of this class's fields are filled.
        super(activity, root);
        boundActivity = activity;
        // The list is typed as MyPullToRefreshListView, so the view under lv_discuss must be that
        // class or a subclass, or the lookup throws.
        activity.lvDiscuss = Utils.findRequiredViewAsType(root, R.id.lv_discuss, "field 'lvDiscuss'", MyPullToRefreshListView.class);
        activity.tvNomore = Utils.findRequiredViewAsType(root, R.id.tv_nomore, "field 'tvNomore'", TextView.class);
        activity.pullToFoot = Utils.findRequiredViewAsType(root, R.id.pull_to_foot, "field 'pullToFoot'", LinearLayout.class);
        activity.tvShareFriends = Utils.findRequiredViewAsType(root, R.id.tv_share_friends, "field 'tvShareFriends'", TextView.class);
        activity.tvFreeAudition = Utils.findRequiredViewAsType(root, R.id.tv_free_audition, "field 'tvFreeAudition'", TextView.class);
        activity.amount = Utils.findRequiredViewAsType(root, R.id.amount, "field 'amount'", TextView.class);
        activity.tvVipPrice = Utils.findRequiredViewAsType(root, R.id.tv_vip_price, "field 'tvVipPrice'", TextView.class);
        activity.llNotBuyBottom = Utils.findRequiredViewAsType(root, R.id.ll_not_buy_bottom, "field 'llNotBuyBottom'", LinearLayout.class);
        activity.tvAloneBuy = Utils.findRequiredViewAsType(root, R.id.tv_alone_buy, "field 'tvAloneBuy'", TextView.class);
        activity.tvColumnBuy = Utils.findRequiredViewAsType(root, R.id.tv_column_buy, "field 'tvColumnBuy'", TextView.class);
        activity.llColumnBottom = Utils.findRequiredViewAsType(root, R.id.ll_column_bottom, "field 'llColumnBottom'", LinearLayout.class);
        // llBottom is looked up as a FrameLayout, unlike the LinearLayout bottom bars above, so
        // the layout must declare it as one.
        activity.llBottom = Utils.findRequiredViewAsType(root, R.id.ll_bottom, "field 'llBottom'", FrameLayout.class);
        activity.rlVip = Utils.findRequiredViewAsType(root, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
        activity.btnInfo = Utils.findRequiredViewAsType(root, R.id.btn_info, "field 'btnInfo'", TextView.class);
        // The line views are bound as plain View through findRequiredView, so only their presence
        // is checked, not their type.
        activity.btnInfoLine = Utils.findRequiredView(root, R.id.btn_info_line, "field 'btnInfoLine'");
        activity.btnDisc = Utils.findRequiredViewAsType(root, R.id.btn_disc, "field 'btnDisc'", TextView.class);
        activity.btnDiscLine = Utils.findRequiredView(root, R.id.btn_disc_line, "field 'btnDiscLine'");
        activity.llHead = Utils.findRequiredViewAsType(root, R.id.ll_head, "field 'llHead'", RelativeLayout.class);
    }

    @Override public void unbind() {
        VoiceCoureseDetailActivity2 activity = boundActivity;
        // Throws when unbind runs twice, because the first call clears boundActivity.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        boundActivity = null;
        activity.lvDiscuss = null;
        activity.tvNomore = null;
        activity.pullToFoot = null;
        activity.tvShareFriends = null;
        activity.tvFreeAudition = null;
        activity.amount = null;
        activity.tvVipPrice = null;
        activity.llNotBuyBottom = null;
        activity.tvAloneBuy = null;
        activity.tvColumnBuy = null;
        activity.llColumnBottom = null;
        activity.llBottom = null;
        activity.rlVip = null;
        activity.btnInfo = null;
        activity.btnInfoLine = null;
        activity.btnDisc = null;
        activity.btnDiscLine = null;
        activity.llHead = null;
        // The base bindings are released only after this class's fields are cleared.
        super.unbind();
    }
}
