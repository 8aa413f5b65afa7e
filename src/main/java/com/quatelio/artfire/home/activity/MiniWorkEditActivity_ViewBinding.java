/*
 * Binds the five views MiniWorkEditActivity uses: the text box, the character counter, the image
 * grid, and the sync row with its label. Each is found by id under a root view, and the lookup
 * throws, naming the field, if an id is missing or the view has another type. unbind clears the
 * same fields.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class MiniWorkEditActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MiniWorkEditActivity target;

  @UiThread
  public MiniWorkEditActivity_ViewBinding(MiniWorkEditActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MiniWorkEditActivity_ViewBinding(MiniWorkEditActivity target, View source) {
    super(target, source);

    this.target = target;

    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.recyclerStd = Utils.findRequiredViewAsType(source, R.id.recycler_std, "field 'recyclerStd'", RecyclerView.class);
    target.llCommounity = Utils.findRequiredViewAsType(source, R.id.ll_commounity, "field 'llCommounity'", LinearLayout.class);
    target.tvCommounity = Utils.findRequiredViewAsType(source, R.id.tv_commounity, "field 'tvCommounity'", TextView.class);
  }

  @Override
  public void unbind() {
    MiniWorkEditActivity target = this.target;
    // unbind may run only once. The first call nulls target, and this check rejects any later
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtContent = null;
    target.tvNum = null;
    target.recyclerStd = null;
    target.llCommounity = null;
    target.tvCommounity = null;

    super.unbind();
  }
}
