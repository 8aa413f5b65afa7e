/*
 * Binds NewPersonBoutiqueFragment's recyclerView field to the view with id recycle under the
 * source view, and fails if that view is missing. unbind clears the field and may run only once,
 * because a second call finds target null and throws IllegalStateException.
 */
package com.quatelio.artfire.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class NewPersonBoutiqueFragment_ViewBinding implements Unbinder {
	private NewPersonBoutiqueFragment target;

	@UiThread
	public NewPersonBoutiqueFragment_ViewBinding(NewPersonBoutiqueFragment target, View source) {
		this.target = target;

		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		NewPersonBoutiqueFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
	}
}
