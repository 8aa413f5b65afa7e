/*
 * Connects CommentActivity's image layout and its two relative layouts to the activity's fields.
 * The constructor lets BaseActivity_ViewBinding bind the inherited views first and then looks up
 * these three. unbind clears them, passes on to the base class, and fails when called a second
 * time.
 */
package com.quatelio.artfire.goToClass.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import com.quatelio.artfire.imgDots.view.ImageLayout;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

/**
 * ButterKnife binding for CommentActivity: the views its @BindView fields name.
 */
public class CommentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CommentActivity target;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    // With no explicit root, the window's decor view is searched, so this works only once the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view found is not of the
    // requested class.
    target.mImageLayout = Utils.findRequiredViewAsType(source, R.id.m_image_layout, "field 'mImageLayout'", ImageLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.rlPrompt = Utils.findRequiredViewAsType(source, R.id.rl_prompt, "field 'rlPrompt'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageLayout = null;
    target.rl = null;
    target.rlPrompt = null;

    super.unbind();
  }
}
