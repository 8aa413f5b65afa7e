/*
 * Connects the view fields of ProductSkuDialog, such as the price labels, the SKU selector, the
 * quantity controls and the buy panels, to views found by id. Binding either uses a view the
 * caller supplies or uses the dialog's own window. unbind then nulls every field, and it may run
 * only once.
 */
package com.quatelio.artfire.shop.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class ProductSkuDialog_ViewBinding implements Unbinder {
	private ProductSkuDialog target;

	@UiThread
	public ProductSkuDialog_ViewBinding(ProductSkuDialog target) {
		// This constructor searches the dialog window's decor view, so the dialog's content must
		// already be in that window when it is called; otherwise the required lookups fail.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ProductSkuDialog_ViewBinding(ProductSkuDialog target, View source) {
		this.target = target;

		target.ibSkuClose = Utils.findRequiredViewAsType(source, R.id.ib_sku_close, "field 'ibSkuClose'", ImageView.class);
		target.tvSkuInfo = Utils.findRequiredViewAsType(source, R.id.tv_sku_info, "field 'tvSkuInfo'", TextView.class);
		target.tvSkuSellingPrice = Utils.findRequiredViewAsType(source, R.id.tv_sku_selling_price, "field 'tvSkuSellingPrice'", TextView.class);
		target.tvSkuSelling = Utils.findRequiredViewAsType(source, R.id.tv_sku_selling, "field 'tvSkuSelling'", TextView.class);
		// The selector is bound as SkuSelectScrollView from the same package, so the view with id
		// scroll_sku_list in the layout must be of that type.
		target.scrollSkuList = Utils.findRequiredViewAsType(source, R.id.scroll_sku_list, "field 'scrollSkuList'", SkuSelectScrollView.class);
		target.tvBtnSubmit = Utils.findRequiredViewAsType(source, R.id.tv_btn_submit, "field 'tvBtnSubmit'", TextView.class);
		target.ivSkuLogo = Utils.findRequiredViewAsType(source, R.id.iv_sku_logo, "field 'ivSkuLogo'", ImageView.class);
		target.tvSkuQuantityLabel = Utils.findRequiredViewAsType(source, R.id.tv_sku_quantity_label, "field 'tvSkuQuantityLabel'", TextView.class);
		target.tvSkuQuantity = Utils.findRequiredViewAsType(source, R.id.tv_sku_quantity, "field 'tvSkuQuantity'", TextView.class);
		// The quantity minus and plus controls are looked up as TextView, so the matching layout
		// views must be TextView or one of its subclasses.
		target.btnSkuQuantityMinus = Utils.findRequiredViewAsType(source, R.id.btn_sku_quantity_minus, "field 'btnSkuQuantityMinus'", TextView.class);
		// This field is looked up as an EditText, so the view with id et_sku_quantity_input must
		// be an EditText.
		target.etSkuQuantityInput = Utils.findRequiredViewAsType(source, R.id.et_sku_quantity_input, "field 'etSkuQuantityInput'", EditText.class);
		target.btnSkuQuantityPlus = Utils.findRequiredViewAsType(source, R.id.btn_sku_quantity_plus, "field 'btnSkuQuantityPlus'", TextView.class);
		target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
		target.llDismiss = Utils.findRequiredViewAsType(source, R.id.ll_dismiss, "field 'llDismiss'", LinearLayout.class);
		target.llSingleBuy = Utils.findRequiredViewAsType(source, R.id.ll_single_buy, "field 'llSingleBuy'", LinearLayout.class);
		target.llGroupBuy = Utils.findRequiredViewAsType(source, R.id.ll_group_buy, "field 'llGroupBuy'", LinearLayout.class);
		target.llGroupParent = Utils.findRequiredViewAsType(source, R.id.ll_group_parent, "field 'llGroupParent'", LinearLayout.class);
		target.tvGroupBuy = Utils.findRequiredViewAsType(source, R.id.tv_group_buy, "field 'tvGroupBuy'", TextView.class);
		target.tvSinglyBuy = Utils.findRequiredViewAsType(source, R.id.tv_singly_buy, "field 'tvSinglyBuy'", TextView.class);
		target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tvVipPrice'", TextView.class);
		target.ivVipId = Utils.findRequiredViewAsType(source, R.id.iv_vip_id, "field 'ivVipId'", ImageView.class);
		target.llVipPrice = Utils.findRequiredViewAsType(source, R.id.ll_vip_price, "field 'llVipPrice'", LinearLayout.class);
		target.tvGroupSkillPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_skill_price, "field 'tvGroupSkillPrice'", TextView.class);
		target.llGroupSkill = Utils.findRequiredViewAsType(source, R.id.ll_group_skill, "field 'llGroupSkill'", LinearLayout.class);
		target.tvGroupSum = Utils.findRequiredViewAsType(source, R.id.tv_group_sum, "field 'tvGroupSum'", TextView.class);
		target.llPointNum = Utils.findRequiredViewAsType(source, R.id.ll_point_num, "field 'llPointNum'", LinearLayout.class);
		target.tvPointNum = Utils.findRequiredViewAsType(source, R.id.tv_point_num, "field 'tvPointNum'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ProductSkuDialog target = this.target;
		// The target is nulled straight after this check, so a second call to unbind fails here
		// instead of clearing the fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Every bound field is set back to null, so the dialog no longer holds its views, and any
		// use of these fields after unbind will find null.
		target.ibSkuClose = null;
		target.tvSkuInfo = null;
		target.tvSkuSellingPrice = null;
		target.tvSkuSelling = null;
		target.scrollSkuList = null;
		target.tvBtnSubmit = null;
		target.ivSkuLogo = null;
		target.tvSkuQuantityLabel = null;
		target.tvSkuQuantity = null;
		target.btnSkuQuantityMinus = null;
		target.etSkuQuantityInput = null;
		target.btnSkuQuantityPlus = null;
		target.llParent = null;
		target.llDismiss = null;
		target.llSingleBuy = null;
		target.llGroupBuy = null;
		target.llGroupParent = null;
		target.tvGroupBuy = null;
		target.tvSinglyBuy = null;
		target.tvVipPrice = null;
		target.ivVipId = null;
		target.llVipPrice = null;
		target.tvGroupSkillPrice = null;
		target.llGroupSkill = null;
		target.tvGroupSum = null;
		target.llPointNum = null;
		target.tvPointNum = null;
	}
}
