/*
 * Connects SeeCommentActivity's avatar image, name and content texts, comment list and comment
 * title to its fields, and clears them again on unbind. The base binding runs first inside the
 * constructor. The base unbind runs last, after this class's five fields are nulled.
 */
package com.quatelio.artfire.goToClass.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.quatelio.artfire.views.MyListView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

/**
 * ButterKnife binding for SeeCommentActivity: the views its @BindView fields name.
 */
public class SeeCommentActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind; null here marks the binding as already released.
   */
  private SeeCommentActivity target;

  @UiThread
  public SeeCommentActivity_ViewBinding(SeeCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeeCommentActivity_ViewBinding(SeeCommentActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent from source or the view found is not of the requested
    // class, so a layout change must keep these five ids and their types.
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.lvComment = Utils.findRequiredViewAsType(source, R.id.lv_comment, "field 'lvComment'", MyListView.class);
    target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SeeCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageHead = null;
    target.tvName = null;
    target.tvContent = null;
    target.lvComment = null;
    target.tvCommentTitle = null;

    super.unbind();
  }
}
