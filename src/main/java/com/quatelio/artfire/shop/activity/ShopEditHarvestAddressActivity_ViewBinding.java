/*
 * Connects the activity's eight annotated view fields to the views in its layout by resource id,
 * and clears them again on unbind. Each lookup goes through Utils.findRequiredViewAsType, which
 * throws if a view is missing or has the wrong type, so a mismatched layout fails at bind time
 * rather than later. The base binding handles the superclass's own views.
 */
package com.quatelio.artfire.shop.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.utils.SwitchView;

public class ShopEditHarvestAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ShopEditHarvestAddressActivity target;

    @UiThread
    public ShopEditHarvestAddressActivity_ViewBinding(ShopEditHarvestAddressActivity target) {
        // Uses the window's decor view as the root, so ids are looked up across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopEditHarvestAddressActivity_ViewBinding(ShopEditHarvestAddressActivity target, View source) {
        super(target, source);

        // Kept so unbind can find the fields to clear, and so it can detect a second unbind.
        this.target = target;

        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
        target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
        target.tvSaveAddress = Utils.findRequiredViewAsType(source, R.id.tv_save_address, "field 'tvSaveAddress'", TextView.class);
        target.tvDelAddress = Utils.findRequiredViewAsType(source, R.id.tv_del_address, "field 'tvDelAddress'", TextView.class);
        target.llEditCity = Utils.findRequiredViewAsType(source, R.id.ll_edit_city, "field 'llEditCity'", LinearLayout.class);
        target.switchView = Utils.findRequiredViewAsType(source, R.id.switch_view, "field 'switchView'", SwitchView.class);
    }

    @Override
    public void unbind() {
        ShopEditHarvestAddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call throw. The fields are then nulled so
        // the views are no longer referenced, before the base class clears its own.
        this.target = null;

        target.etName = null;
        target.etPhone = null;
        target.tvAdress = null;
        target.etDetailAddress = null;
        target.tvSaveAddress = null;
        target.tvDelAddress = null;
        target.llEditCity = null;
        target.switchView = null;

        super.unbind();
    }
}
