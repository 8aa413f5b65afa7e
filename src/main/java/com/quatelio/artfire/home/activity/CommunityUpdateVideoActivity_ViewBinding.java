/*
 * Connects CommunityUpdateVideoActivity's eight @BindView fields to their views by id, on top of
 * the base class's bindings, and clears them again on unbind.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.flowLayoutview.TagFlowLayout;

public class CommunityUpdateVideoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so unbind can null the fields; it is set to null on unbind to mark the bindings as
   * cleared.
   */
  private CommunityUpdateVideoActivity target;

  @UiThread
  public CommunityUpdateVideoActivity_ViewBinding(CommunityUpdateVideoActivity target) {
    // With no explicit root, the window's decor view is searched, so any view in the activity can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityUpdateVideoActivity_ViewBinding(CommunityUpdateVideoActivity target, View source) {
    // The base binding runs first, so the base class's views are bound before this class's.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name goes into that error message.
    target.ivForward = Utils.findRequiredViewAsType(source, R.id.iv_forward, "field 'ivForward'", ImageView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.rlEdit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.rlAddLabel = Utils.findRequiredViewAsType(source, R.id.rl_add_label, "field 'rlAddLabel'", RelativeLayout.class);
    target.flowlayoutSearchItem = Utils.findRequiredViewAsType(source, R.id.flowlayout_search_item, "field 'flowlayoutSearchItem'", TagFlowLayout.class);
    target.tvAddTag = Utils.findRequiredViewAsType(source, R.id.tv_add_tag, "field 'tvAddTag'", TextView.class);
  }

  @Override
  public void unbind() {
    CommunityUpdateVideoActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivForward = null;
    target.edtContent = null;
    target.rlEdit = null;
    target.tvNum = null;
    target.etTitle = null;
    target.rlAddLabel = null;
    target.flowlayoutSearchItem = null;
    target.tvAddTag = null;

    // Base fields are cleared last, reversing the order used when binding.
    super.unbind();
  }
}
