/*
 * Fills a SearchAdapter.ViewHolder's title text and tag flow layout from a row view by id, and
 * clears both fields on unbind.
 */
package com.quatelio.artfire.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.views.flowLayoutview.TagFlowLayout;

public class SearchAdapter$ViewHolder_ViewBinding implements Unbinder {
	private SearchAdapter.ViewHolder target;

	@UiThread
	public SearchAdapter$ViewHolder_ViewBinding(SearchAdapter.ViewHolder target, View source) {
		this.target = target;

		// Each lookup throws when the id is absent or the view has another type, and the error
		// message names the field.
		target.tvTitItem = Utils.findRequiredViewAsType(source, R.id.tv_tit_item, "field 'tvTitItem'", TextView.class);
		target.flowlayoutSearchItem = Utils.findRequiredViewAsType(source, R.id.flowlayout_search_item, "field 'flowlayoutSearchItem'", TagFlowLayout.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		SearchAdapter.ViewHolder target = this.target;
		// Only one unbind is allowed, because target is set to null below and a repeat call
		// throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTitItem = null;
		target.flowlayoutSearchItem = null;
	}
}
