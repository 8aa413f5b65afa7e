/*
 * Binds the views of CommunityEditCommentAndRecommendActivity: the constructor looks each view up
 * by id in the source view and assigns it to the matching field on the target, after the base
 * class has bound its own views. unbind clears those fields and then the base class's, and a
 * second unbind throws.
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

public class CommunityEditCommentAndRecommendActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CommunityEditCommentAndRecommendActivity target;

  @UiThread
  public CommunityEditCommentAndRecommendActivity_ViewBinding(CommunityEditCommentAndRecommendActivity target) {
    // Without an explicit source, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityEditCommentAndRecommendActivity_ViewBinding(CommunityEditCommentAndRecommendActivity target,
      View source) {
    // The superclass binds its own views first, using the same target and source.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so the
    // layout must contain all eleven ids.
    target.ivForward = Utils.findRequiredViewAsType(source, R.id.iv_forward, "field 'ivForward'", ImageView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.recyclerStd = Utils.findRequiredViewAsType(source, R.id.recycler_std, "field 'recyclerStd'", RecyclerView.class);
    target.rlEdit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.rlAddLabel = Utils.findRequiredViewAsType(source, R.id.rl_add_label, "field 'rlAddLabel'", RelativeLayout.class);
    target.flowlayoutSearchItem = Utils.findRequiredViewAsType(source, R.id.flowlayout_search_item, "field 'flowlayoutSearchItem'", TagFlowLayout.class);
    target.tvAddTag = Utils.findRequiredViewAsType(source, R.id.tv_add_tag, "field 'tvAddTag'", TextView.class);
    target.rlEditCourse = Utils.findRequiredViewAsType(source, R.id.rl_edit_course, "field 'rlEditCourse'", RelativeLayout.class);
    target.rvEditCourse = Utils.findRequiredViewAsType(source, R.id.rv_edit_course, "field 'rvEditCourse'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommunityEditCommentAndRecommendActivity target = this.target;
    // A null target means unbind already ran, so calling it twice throws.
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
    target.rlEditCourse = null;
    target.rvEditCourse = null;

    // The superclass clears its own bindings only after this class's fields are nulled.
    super.unbind();
  }
}
