/*
 * Binds the activity's annotated view fields to views looked up by id in its layout, and clears
 * them again on unbind. Each lookup uses findRequiredViewAsType, which throws when the id is
 * absent or the view has another type, and names the field in the message. The base binding
 * handles the base-class fields: the constructor calls super before its own lookups, and unbind
 * clears its own fields before calling super.unbind.
 */
package com.quatelio.artfire.voiceCourse.acitivity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.PullToRefreshRecycleView;

public class ArtListenFreeAuditionActivity_ViewBinding extends BaseActivity_ViewBinding {
	private ArtListenFreeAuditionActivity target;

	@UiThread
	public ArtListenFreeAuditionActivity_ViewBinding(ArtListenFreeAuditionActivity target) {
		// Uses the window's decor view as the root, so the lookups find the activity's content
		// views.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ArtListenFreeAuditionActivity_ViewBinding(ArtListenFreeAuditionActivity target, View source) {
		super(target, source);

		this.target = target;

		// One lookup for each of the twelve @BindView fields; the order has no effect.
		target.rvFreeAudition = Utils.findRequiredViewAsType(source, R.id.rv_free_audition, "field 'rvFreeAudition'", PullToRefreshRecycleView.class);
		target.tvFreeAuditionTitName = Utils.findRequiredViewAsType(source, R.id.tv_free_audition_tit_name, "field 'tvFreeAuditionTitName'", TextView.class);
		target.tvFreeAuditionTitNameTime = Utils.findRequiredViewAsType(source, R.id.tv_free_audition_tit_name_time, "field 'tvFreeAuditionTitNameTime'", TextView.class);
		target.tvFreeAuditionMore = Utils.findRequiredViewAsType(source, R.id.tv_free_audition_more, "field 'tvFreeAuditionMore'", TextView.class);
		target.llFreeAuditionHead = Utils.findRequiredViewAsType(source, R.id.ll_free_audition_head, "field 'llFreeAuditionHead'", LinearLayout.class);
		target.tvNomore = Utils.findRequiredViewAsType(source, R.id.tv_nomore, "field 'tvNomore'", TextView.class);
		target.rlVip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
		target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tvVipPrice'", TextView.class);
		target.tvFreeAuditionPriceBuy = Utils.findRequiredViewAsType(source, R.id.tv_free_audition_price_buy, "field 'tvFreeAuditionPriceBuy'", TextView.class);
		target.llFreeAuditionBottom = Utils.findRequiredViewAsType(source, R.id.ll_free_audition_bottom, "field 'llFreeAuditionBottom'", LinearLayout.class);
		target.tvOpenGroup = Utils.findRequiredViewAsType(source, R.id.tv_open_group, "field 'tvOpenGroup'", TextView.class);
		target.llBottom4 = Utils.findRequiredViewAsType(source, R.id.llBottom4, "field 'llBottom4'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		ArtListenFreeAuditionActivity target = this.target;
		// The target is nulled before the fields are cleared, so a second unbind fails with
		// IllegalStateException.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		// Nulling the fields drops the activity's references to the views it was bound to.
		target.rvFreeAudition = null;
		target.tvFreeAuditionTitName = null;
		target.tvFreeAuditionTitNameTime = null;
		target.tvFreeAuditionMore = null;
		target.llFreeAuditionHead = null;
		target.tvNomore = null;
		target.rlVip = null;
		target.tvVipPrice = null;
		target.tvFreeAuditionPriceBuy = null;
		target.llFreeAuditionBottom = null;
		target.tvOpenGroup = null;
		target.llBottom4 = null;

		super.unbind();
	}
}
