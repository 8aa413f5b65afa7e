/*
 * Looks up the four views of the invite-reward order screen by id and stores them in the
 * activity's fields, then clears them again on unbind. Each lookup is required, so a layout
 * missing one of the ids, or holding another view type there, throws when the binding is
 * constructed.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class ExtensionInviteRewardOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ExtensionInviteRewardOrderActivity target;

    @UiThread
    public ExtensionInviteRewardOrderActivity_ViewBinding(ExtensionInviteRewardOrderActivity target) {
        // The one-argument form searches the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExtensionInviteRewardOrderActivity_ViewBinding(ExtensionInviteRewardOrderActivity target, View source) {
        // The superclass binds its own views before these four are looked up.
        super(target, source);

        this.target = target;

        target.recyceView = Utils.findRequiredViewAsType(source, R.id.recyce_view, "field 'recyceView'", RecyclerView.class);
        target.tvTopDesc = Utils.findRequiredViewAsType(source, R.id.tv_top_desc, "field 'tvTopDesc'", TextView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ExtensionInviteRewardOrderActivity target = this.target;
        // target is nulled just below, so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyceView = null;
        target.tvTopDesc = null;
        target.tvNoData = null;
        target.mRefreshLayout = null;

        // The superclass clears its bindings only after this class's fields are cleared.
        super.unbind();
    }
}
