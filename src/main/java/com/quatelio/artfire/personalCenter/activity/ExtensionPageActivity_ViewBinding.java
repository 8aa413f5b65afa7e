/*
 * Connects the six view fields of ExtensionPageActivity to their layout ids and clears them again
 * on unbind, after first handing the target and source to BaseActivity_ViewBinding.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class ExtensionPageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ExtensionPageActivity target;

  @UiThread
  public ExtensionPageActivity_ViewBinding(ExtensionPageActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtensionPageActivity_ViewBinding(ExtensionPageActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given type, naming the field in the message.
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.ivInviteButton = Utils.findRequiredViewAsType(source, R.id.iv_invite_button, "field 'ivInviteButton'", ImageView.class);
    target.recyceView = Utils.findRequiredViewAsType(source, R.id.recyce_view, "field 'recyceView'", RecyclerView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.tvInviteNum = Utils.findRequiredViewAsType(source, R.id.tv_invite_num, "field 'tvInviteNum'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    ExtensionPageActivity target = this.target;
    // A second unbind fails here because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTop = null;
    target.ivInviteButton = null;
    target.recyceView = null;
    target.tvMore = null;
    target.tvInviteNum = null;
    target.tvNoData = null;

    // The base bindings are cleared only after this class's own fields.
    super.unbind();
  }
}
