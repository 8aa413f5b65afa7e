/*
 * Connects MyGroupOrderDetailActivity's fields tvTime, recyceView, orderRecycle, goGroup and
 * ivGoTop to its layout views. Clicks on the order_recycle and go_group views are forwarded to the
 * activity's onClick through debouncing listeners, while ivGoTop gets no listener here. unbind
 * nulls all five fields, detaches both listeners and then hands off to the base class; a second
 * call throws because target is cleared first.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class MyGroupOrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
	private MyGroupOrderDetailActivity target;

	/**
	 * Held so unbind can detach the click listeners set on these two views.
	 */
	private View orderRecycleView;
	private View goGroupView;

	@UiThread
	public MyGroupOrderDetailActivity_ViewBinding(MyGroupOrderDetailActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MyGroupOrderDetailActivity_ViewBinding(final MyGroupOrderDetailActivity target, View source) {
		super(target, source);

		this.target = target;

		//绑定View
		target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
		target.recyceView = Utils.findRequiredViewAsType(source, R.id.recyce_view, "field 'recyceView'", RecyclerView.class);
		View view;
		// Each lookup is required, so a layout missing one of these ids fails here with a message
		// that includes the description string.
		view = Utils.findRequiredView(source, R.id.order_recycle, "field 'orderRecycle' and method 'onClick'");
		target.orderRecycle = Utils.castView(view, R.id.order_recycle, "field 'orderRecycle'", RecyclerView.class);
		orderRecycleView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.go_group, "field 'goGroup' and method 'onClick'");
		target.goGroup = Utils.castView(view, R.id.go_group, "field 'goGroup'", TextView.class);
		goGroupView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.ivGoTop = Utils.findRequiredViewAsType(source, R.id.iv_go_top, "field 'ivGoTop'", ImageView.class);
	}

	@Override
	public void unbind() {
		MyGroupOrderDetailActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		//控件置空
		target.tvTime = null;
		target.recyceView = null;
		target.orderRecycle = null;
		target.goGroup = null;
		target.ivGoTop = null;

		// Listeners are removed before the view references are dropped, so the views stop calling
		// back into the unbound activity.
		orderRecycleView.setOnClickListener(null);
		orderRecycleView = null;
		goGroupView.setOnClickListener(null);
		goGroupView = null;

		super.unbind();
	}
}
