/*
 * Looks up the activity's tab layout and pager by id and stores them in its fields, failing if
 * either view is missing. unbind clears those fields and may be called only once.
 */
package com.quatelio.artfire.alishort.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.quatelio.artfire.R;
import com.quatelio.artfire.home.adapter.ControlViewPager;

public class AliShortActivity_ViewBinding implements Unbinder {
	private AliShortActivity target;

	@UiThread
	public AliShortActivity_ViewBinding(AliShortActivity target) {
		// With no view given, lookups use the activity's decor view as the root.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AliShortActivity_ViewBinding(AliShortActivity target, View source) {
		this.target = target;

		target.tabLayoutPs = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayoutPs'", XTabLayout.class);
		target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ControlViewPager.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AliShortActivity target = this.target;
		// A second unbind throws, because the target was cleared by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tabLayoutPs = null;
		target.mViewPager = null;
	}
}
