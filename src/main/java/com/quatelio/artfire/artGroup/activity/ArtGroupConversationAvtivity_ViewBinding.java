/*
 * ButterKnife view binding for ArtGroupConversationAvtivity: after the base binding, three views
 * are looked up under the source view and stored in the activity's fields, and unbind nulls them
 * before the base class unbinds.
 */
package com.quatelio.artfire.artGroup.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

/**
 * ButterKnife binding for ArtGroupConversationAvtivity: the views its @BindView fields name.
 */
public class ArtGroupConversationAvtivity_ViewBinding extends BaseActivity_ViewBinding {
  private ArtGroupConversationAvtivity target;

  @UiThread
  public ArtGroupConversationAvtivity_ViewBinding(ArtGroupConversationAvtivity target) {
    // Uses the window's decor view as the lookup root, so it must run after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtGroupConversationAvtivity_ViewBinding(ArtGroupConversationAvtivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so layout and field
    // types must match.
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.recyclerStd = Utils.findRequiredViewAsType(source, R.id.recycler_std, "field 'recyclerStd'", RecyclerView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    ArtGroupConversationAvtivity target = this.target;
    // A second unbind throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtContent = null;
    target.recyclerStd = null;
    target.tvNum = null;

    super.unbind();
  }
}
