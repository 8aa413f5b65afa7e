/*
 * Binds each of the sixteen SignUpActivity view fields to its view by id and clears them again on
 * unbind. Utils.findRequiredViewAsType throws if a view is missing or has the wrong type, so a
 * layout that lacks one of these ids fails while binding, not on first use.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

/**
 * Keeps the target only so unbind can null its fields once.
 */
public class SignUpActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SignUpActivity target;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // With no explicit root, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target, View source) {
    // The base binding runs first, so fields declared in BaseActivity are bound before this
    // class's own.
    super(target, source);

    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.etNamePinyin = Utils.findRequiredViewAsType(source, R.id.et_name_pinyin, "field 'etNamePinyin'", EditText.class);
    target.etNation = Utils.findRequiredViewAsType(source, R.id.et_nation, "field 'etNation'", EditText.class);
    target.etIdNumber = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'etIdNumber'", EditText.class);
    target.etNewSchool = Utils.findRequiredViewAsType(source, R.id.et_new_school, "field 'etNewSchool'", EditText.class);
    target.etGrade = Utils.findRequiredViewAsType(source, R.id.et_grade, "field 'etGrade'", EditText.class);
    target.etOldPass = Utils.findRequiredViewAsType(source, R.id.et_old_pass, "field 'etOldPass'", EditText.class);
    target.etOldPassLevel = Utils.findRequiredViewAsType(source, R.id.et_old_pass_level, "field 'etOldPassLevel'", EditText.class);
    target.etApplyBase = Utils.findRequiredViewAsType(source, R.id.et_apply_base, "field 'etApplyBase'", EditText.class);
    target.etContactsPeople = Utils.findRequiredViewAsType(source, R.id.et_contacts_people, "field 'etContactsPeople'", EditText.class);
    target.etContactNumber = Utils.findRequiredViewAsType(source, R.id.et_contact_number, "field 'etContactNumber'", EditText.class);
    target.etAskAddress = Utils.findRequiredViewAsType(source, R.id.et_ask_address, "field 'etAskAddress'", EditText.class);
    target.etPostalCode = Utils.findRequiredViewAsType(source, R.id.et_postal_code, "field 'etPostalCode'", EditText.class);
    target.butSubmit = Utils.findRequiredViewAsType(source, R.id.but_submit, "field 'butSubmit'", Button.class);
    target.imgUpdate = Utils.findRequiredViewAsType(source, R.id.img_update, "field 'imgUpdate'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Clearing target before nulling the fields makes a second unbind throw instead of running
    // twice.
    SignUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.tvSex = null;
    target.etNamePinyin = null;
    target.etNation = null;
    target.etIdNumber = null;
    target.etNewSchool = null;
    target.etGrade = null;
    target.etOldPass = null;
    target.etOldPassLevel = null;
    target.etApplyBase = null;
    target.etContactsPeople = null;
    target.etContactNumber = null;
    target.etAskAddress = null;
    target.etPostalCode = null;
    target.butSubmit = null;
    target.imgUpdate = null;

    // The base fields are released last, mirroring the binding order.
    super.unbind();
  }
}
