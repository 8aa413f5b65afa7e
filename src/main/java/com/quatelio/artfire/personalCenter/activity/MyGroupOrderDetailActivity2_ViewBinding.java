/*
 * Connects MyGroupOrderDetailActivity2's view fields to the views in its layout and routes clicks
 * on go_group and iv_go_top to the activity's onClick. The one-argument constructor searches the
 * window's decor view. Every lookup is a required one, so construction ends with all five fields
 * set. unbind reverses this: it clears the fields, detaches the two click listeners and then
 * unbinds the base class.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

public class MyGroupOrderDetailActivity2_ViewBinding extends BaseActivity_ViewBinding {
	private MyGroupOrderDetailActivity2 target;

	/**
	 * Kept only so unbind can remove the click listeners from these views.
	 */
	private View goGroupView;
	private View ivGoTopView;

	@UiThread
	public MyGroupOrderDetailActivity2_ViewBinding(MyGroupOrderDetailActivity2 target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MyGroupOrderDetailActivity2_ViewBinding(final MyGroupOrderDetailActivity2 target, View source) {
		super(target, source);

		this.target = target;

		target.orderRecycle = Utils.findRequiredViewAsType(source, R.id.order_recycle, "field 'orderRecycle'", RecyclerView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.go_group, "field 'goGroup' and method 'onClick'");
		target.goGroup = Utils.castView(view, R.id.go_group, "field 'goGroup'", TextView.class);
		goGroupView = view;
		// DebouncingOnClickListener drops a click that follows another too closely, then forwards
		// the click to target.onClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_go_top, "field 'ivGoTop' and method 'onClick'");
		target.ivGoTop = Utils.castView(view, R.id.iv_go_top, "field 'ivGoTop'", ImageView.class);
		ivGoTopView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.pullToFoot = Utils.findRequiredViewAsType(source, R.id.pull_to_foot, "field 'pullToFoot'", LinearLayout.class);
		target.pullToScroollBl = Utils.findRequiredViewAsType(source, R.id.pull_to_scrooll_bl, "field 'pullToScroollBl'", MyPullToRefreshScrollView.class);
	}

	@Override
	public void unbind() {
		MyGroupOrderDetailActivity2 target = this.target;
		// target doubles as the bound flag: null means unbind already ran, so a second call
		// throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.orderRecycle = null;
		target.goGroup = null;
		target.ivGoTop = null;
		target.pullToFoot = null;
		target.pullToScroollBl = null;

		goGroupView.setOnClickListener(null);
		goGroupView = null;
		ivGoTopView.setOnClickListener(null);
		ivGoTopView = null;

		super.unbind();
	}
}
