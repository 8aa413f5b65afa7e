/*
 * Connects the nine view fields of CommunityEditJudgeActivity to their layout views and clears
 * them again. The one-argument constructor searches the window's decor view, while the
 * two-argument one lets the base binding run first and then looks up each id under source. A
 * lookup fails with the quoted field name if a view is missing or of another type. unbind nulls
 * the fields, then lets the base class release its own bindings.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.flowLayoutview.TagFlowLayout;

public class CommunityEditJudgeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CommunityEditJudgeActivity target;

  @UiThread
  public CommunityEditJudgeActivity_ViewBinding(CommunityEditJudgeActivity target) {
    // Views are found here only if the activity's content view is already in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityEditJudgeActivity_ViewBinding(CommunityEditJudgeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivForward = Utils.findRequiredViewAsType(source, R.id.iv_forward, "field 'ivForward'", ImageView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.recyclerStd = Utils.findRequiredViewAsType(source, R.id.recycler_std, "field 'recyclerStd'", RecyclerView.class);
    target.rlEdit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.rlAddLabel = Utils.findRequiredViewAsType(source, R.id.rl_add_label, "field 'rlAddLabel'", RelativeLayout.class);
    target.flowlayoutSearchItem = Utils.findRequiredViewAsType(source, R.id.flowlayout_search_item, "field 'flowlayoutSearchItem'", TagFlowLayout.class);
    target.tvAddTag = Utils.findRequiredViewAsType(source, R.id.tv_add_tag, "field 'tvAddTag'", TextView.class);
  }

  @Override
  public void unbind() {
    CommunityEditJudgeActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivForward = null;
    target.edtContent = null;
    target.recyclerStd = null;
    target.rlEdit = null;
    target.etTitle = null;
    target.tvNum = null;
    target.rlAddLabel = null;
    target.flowlayoutSearchItem = null;
    target.tvAddTag = null;

    super.unbind();
  }
}
