/*
 * Connects the three view fields of ShopWaitCommentFragment to views in its inflated layout, and
 * clears them again on unbind. The constructor looks up each view by id in the source view and
 * requires it to exist with the given type. unbind nulls the fields, which is what lets the
 * fragment's analysisData guard see mRefreshLayout as null after the view is destroyed. Bindings
 * can be cleared only once, because a second unbind throws IllegalStateException.
 */
package com.quatelio.artfire.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatelio.artfire.R;

public class ShopWaitCommentFragment_ViewBinding implements Unbinder {
	private ShopWaitCommentFragment target;

	@UiThread
	public ShopWaitCommentFragment_ViewBinding(ShopWaitCommentFragment target, View source) {
		this.target = target;

		// The quoted field name is used in the error that the lookup reports if the id is missing
		// or has a different view type.
		target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
		target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
		target.tvNoFollow = Utils.findRequiredViewAsType(source, R.id.tv_no_follow, "field 'tvNoFollow'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ShopWaitCommentFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recycleView = null;
		target.mRefreshLayout = null;
		target.tvNoFollow = null;
	}
}
