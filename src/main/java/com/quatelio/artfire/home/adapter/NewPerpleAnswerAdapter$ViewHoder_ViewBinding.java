/*
 * Wires the three views of one answer-option row into a ViewHoder's fields, and later clears them.
 * The constructor looks up each view by id under the source view and casts it. unbind must run at
 * most once, and after it the holder's fields are null.
 */
package com.quatelio.artfire.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class NewPerpleAnswerAdapter$ViewHoder_ViewBinding implements Unbinder {
	private NewPerpleAnswerAdapter.ViewHoder target;

	@UiThread
	public NewPerpleAnswerAdapter$ViewHoder_ViewBinding(NewPerpleAnswerAdapter.ViewHoder target, View source) {
		this.target = target;

		target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
		target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
		target.llItemParent = Utils.findRequiredViewAsType(source, R.id.ll_item_parent, "field 'llItemParent'", LinearLayout.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		NewPerpleAnswerAdapter.ViewHoder target = this.target;
		// A second unbind call fails here because the first call set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvSelect = null;
		target.tvName = null;
		target.llItemParent = null;
	}
}
