/*
 * Connects CommunityThemeActivity's annotated view fields to views in a layout and clears them
 * again. The two-argument constructor looks up each id under the given root and assigns the cast
 * view to the matching field of the target. The one-argument form uses the activity window's decor
 * view as that root. unbind nulls every field this class set, then calls the base binding's
 * unbind.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class CommunityThemeActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private CommunityThemeActivity target;

    @UiThread
    public CommunityThemeActivity_ViewBinding(CommunityThemeActivity target) {
        // The decor view covers the whole window, so any id from the content layout can be found
        // under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommunityThemeActivity_ViewBinding(CommunityThemeActivity target, View source) {
        // The base binding runs first with the same target and root.
        super(target, source);

        this.target = target;

        // Each lookup is required: a missing id or a wrong view type raises an error whose message
        // uses the quoted field description. The cast class matches the field's declared type.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_home, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.tvUploading = Utils.findRequiredViewAsType(source, R.id.tv_uploading, "field 'tvUploading'", TextView.class);
        target.tvNewActivity = Utils.findRequiredViewAsType(source, R.id.tv_new_activity, "field 'tvNewActivity'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
        target.llOpen = Utils.findRequiredViewAsType(source, R.id.ll_open, "field 'llOpen'", LinearLayout.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvRegular = Utils.findRequiredViewAsType(source, R.id.tv_regular, "field 'tvRegular'", TextView.class);
        target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
        target.llReward = Utils.findRequiredViewAsType(source, R.id.ll_reward, "field 'llReward'", LinearLayout.class);
        target.llRegular = Utils.findRequiredViewAsType(source, R.id.ll_regular, "field 'llRegular'", LinearLayout.class);
        target.rlDetail = Utils.findRequiredViewAsType(source, R.id.rl_detail, "field 'rlDetail'", RelativeLayout.class);
        target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
        target.ivOpen = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'ivOpen'", ImageView.class);
        target.tvAddTicket = Utils.findRequiredViewAsType(source, R.id.tv_add_ticket, "field 'tvAddTicket'", TextView.class);
        target.tvAccessSum = Utils.findRequiredViewAsType(source, R.id.tv_access_sum, "field 'tvAccessSum'", TextView.class);
        target.rvRankView = Utils.findRequiredViewAsType(source, R.id.rv_rank_view, "field 'rvRankView'", RecyclerView.class);
        target.cvRankParent = Utils.findRequiredViewAsType(source, R.id.cv_rank_parent, "field 'cvRankParent'", CardView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.tabLayoutUserHome = Utils.findRequiredViewAsType(source, R.id.tab_layout_user_home, "field 'tabLayoutUserHome'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CommunityThemeActivity target = this.target;
        // A second unbind call throws instead of silently repeating the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views, so the layout is no
        // longer held through them.
        target.mRefreshLayout = null;
        target.tvUploading = null;
        target.tvNewActivity = null;
        target.tvName = null;
        target.ivImg = null;
        target.tvSum = null;
        target.llOpen = null;
        target.tvContent = null;
        target.tvRegular = null;
        target.tvReward = null;
        target.llReward = null;
        target.llRegular = null;
        target.rlDetail = null;
        target.tvOpen = null;
        target.ivOpen = null;
        target.tvAddTicket = null;
        target.tvAccessSum = null;
        target.rvRankView = null;
        target.cvRankParent = null;
        target.llBottom = null;
        target.tabLayoutUserHome = null;
        target.mViewPager = null;

        // The base binding is cleared last, after this class's own fields.
        super.unbind();
    }
}
