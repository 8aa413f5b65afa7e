/*
 * Binds eleven views of the activity's layout to its fields after the base class binds its own,
 * and nulls all eleven on unbind before the base unbind. Compared with the CommunityEditActivity1
 * binding it adds rvEditCourse and rlEditCourse.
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

/**
 * ButterKnife binding for CommunityEditActivity: the views its @BindView fields name.
 */
public class CommunityEditActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CommunityEditActivity target;

  @UiThread
  public CommunityEditActivity_ViewBinding(CommunityEditActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityEditActivity_ViewBinding(final CommunityEditActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException naming its field when the id is missing or the view
    // has another class.
    target.ivForward = Utils.findRequiredViewAsType(source, R.id.iv_forward, "field 'ivForward'", ImageView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    // rv_edit_course and recycler_std are separate RecyclerViews; each must exist in the layout
    // under its own id.
    target.rvEditCourse = Utils.findRequiredViewAsType(source, R.id.rv_edit_course, "field 'rvEditCourse'", RecyclerView.class);
    target.recyclerStd = Utils.findRequiredViewAsType(source, R.id.recycler_std, "field 'recyclerStd'", RecyclerView.class);
    target.tvAddTag = Utils.findRequiredViewAsType(source, R.id.tv_add_tag, "field 'tvAddTag'", TextView.class);
    target.flowlayoutSearchItem = Utils.findRequiredViewAsType(source, R.id.flowlayout_search_item, "field 'flowlayoutSearchItem'", TagFlowLayout.class);
    target.rlAddLabel = Utils.findRequiredViewAsType(source, R.id.rl_add_label, "field 'rlAddLabel'", RelativeLayout.class);
    target.rlEdit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
    target.rlEditCourse = Utils.findRequiredViewAsType(source, R.id.rl_edit_course, "field 'rlEditCourse'", RelativeLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    CommunityEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    target.ivForward = null;
    target.etTitle = null;
    target.edtContent = null;
    target.rvEditCourse = null;
    target.recyclerStd = null;
    target.tvAddTag = null;
    target.flowlayoutSearchItem = null;
    target.rlAddLabel = null;
    target.rlEdit = null;
    target.rlEditCourse = null;
    target.tvNum = null;

    // Called last so the base fields are released after this class's, the reverse of the
    // constructor's order.
    super.unbind();
  }
}
