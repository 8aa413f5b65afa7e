/*
 * Assigns the grid, refresh layout and empty-state fields of the coupon product list from its
 * layout, and nulls them on unbind. findRequiredViewAsType throws at bind time if an id is missing
 * or a view has another type.
 */
package com.quatelio.artfire.shop.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class ShopUseCouponActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Null after unbind, which marks the bindings as cleared.
     */
    private ShopUseCouponActivity target;

    @UiThread
    public ShopUseCouponActivity_ViewBinding(ShopUseCouponActivity target) {
        // Looks views up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopUseCouponActivity_ViewBinding(ShopUseCouponActivity target, View source) {
        super(target, source);

        this.target = target;

        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.tvNoFollow = Utils.findRequiredViewAsType(source, R.id.tv_no_follow, "field 'tvNoFollow'", TextView.class);
    }

    @Override
    public void unbind() {
        ShopUseCouponActivity target = this.target;
        // A second unbind throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleView = null;
        target.mRefreshLayout = null;
        target.tvNoFollow = null;

        // The base class releases its bindings after this class has nulled its own fields.
        super.unbind();
    }
}
