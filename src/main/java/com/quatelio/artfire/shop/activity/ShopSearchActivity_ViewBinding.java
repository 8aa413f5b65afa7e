/*
 * Assigns the search activity's bound view fields from its layout and clears them again on unbind.
 * The one-argument constructor searches the window's decor view. Each lookup uses ButterKnife's
 * findRequiredViewAsType, which throws if the id is missing or the view has another type, so the
 * layout must contain all nine ids.
 */
package com.quatelio.artfire.shop.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.flowLayoutview.TagFlowLayout;

public class ShopSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held until unbind. Null afterwards marks the bindings as already cleared.
     */
    private ShopSearchActivity target;

    @UiThread
    public ShopSearchActivity_ViewBinding(ShopSearchActivity target) {
        // Uses the decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopSearchActivity_ViewBinding(ShopSearchActivity target, View source) {
        // The base class binds its own fields before this class assigns the search views.
        super(target, source);

        this.target = target;

        target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
        target.rlClose = Utils.findRequiredViewAsType(source, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.llHistoty = Utils.findRequiredViewAsType(source, R.id.ll_histoty, "field 'llHistoty'", LinearLayout.class);
        target.flowlayoutSearchHistory = Utils.findRequiredViewAsType(source, R.id.flowlayout_search_history, "field 'flowlayoutSearchHistory'", TagFlowLayout.class);
        target.tvNoFollow = Utils.findRequiredViewAsType(source, R.id.tv_no_follow, "field 'tvNoFollow'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.rlSearchDel = Utils.findRequiredViewAsType(source, R.id.rl_search_del, "field 'rlSearchDel'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ShopSearchActivity target = this.target;
        // A second unbind throws instead of silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFinish = null;
        target.rlClose = null;
        target.etSearch = null;
        target.recycleView = null;
        target.llHistoty = null;
        target.flowlayoutSearchHistory = null;
        target.tvNoFollow = null;
        target.mRefreshLayout = null;
        target.rlSearchDel = null;

        // Own fields are cleared before the base class releases its bindings.
        super.unbind();
    }
}
