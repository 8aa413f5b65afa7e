/*
 * Binds the five views of UploadWorksActivity1: the title-edit row, two text labels, the image and
 * the text input. It uses the same ids and field classes as UploadWorksActivity_ViewBinding and
 * differs only in lookup order. Both layouts must therefore give these ids the same view classes.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

/**
 * Binds the @BindView fields of UploadWorksActivity1 (written as ButterKnife would generate it).
 */
public class UploadWorksActivity1_ViewBinding extends BaseActivity_ViewBinding {
  private UploadWorksActivity1 target;

  @UiThread
  public UploadWorksActivity1_ViewBinding(UploadWorksActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadWorksActivity1_ViewBinding(UploadWorksActivity1 target, View source) {
    super(target, source);

    this.target = target;

    // tvEditTitle is looked up as a RelativeLayout, so a TextView under tv_edit_title would throw
    // here.
    target.tvEditTitle = Utils.findRequiredViewAsType(source, R.id.tv_edit_title, "field 'tvEditTitle'", RelativeLayout.class);
    target.tvTit = Utils.findRequiredViewAsType(source, R.id.tv_tit, "field 'tvTit'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    // The text input is the only EditText and the image the only ImageView; each must have that
    // class in the layout.
    target.inputEdittextOnWritePersonalInfo = Utils.findRequiredViewAsType(source, R.id.input_edittext_on_write_personal_info, "field 'inputEdittextOnWritePersonalInfo'", EditText.class);
  }

  @Override
  public void unbind() {
    UploadWorksActivity1 target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEditTitle = null;
    target.tvTit = null;
    target.tvTitle = null;
    target.image = null;
    target.inputEdittextOnWritePersonalInfo = null;

    // The base clears its own views after these five fields.
    super.unbind();
  }
}
