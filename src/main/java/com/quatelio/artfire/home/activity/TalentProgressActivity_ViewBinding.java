/*
 * Binds the progress screen's seven views to fields of a TalentProgressActivity and clears them on
 * unbind. The constructor runs the base binding first, then finds each view by id under the root.
 * unbind drops its activity reference, nulls the same seven fields and only then calls the base
 * unbind. A second unbind call throws instead of clearing twice.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.MyListView;

public class TalentProgressActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TalentProgressActivity target;

  @UiThread
  public TalentProgressActivity_ViewBinding(TalentProgressActivity target) {
    // Defaults the search root to the activity window's decor view, covering the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TalentProgressActivity_ViewBinding(TalentProgressActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view of another class makes the lookup fail with a message naming the
    // field.
    target.tvProgressTit = Utils.findRequiredViewAsType(source, R.id.tv_progress_tit, "field 'tvProgressTit'", TextView.class);
    target.tvProgressIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_progress_introduce, "field 'tvProgressIntroduce'", TextView.class);
    target.tvProgressOrder = Utils.findRequiredViewAsType(source, R.id.tv_progress_order, "field 'tvProgressOrder'", TextView.class);
    target.tvProgressJoinUserdata = Utils.findRequiredViewAsType(source, R.id.tv_progress_join_userdata, "field 'tvProgressJoinUserdata'", TextView.class);
    // The divider is fetched as a plain View, so no type check is made on it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.lvProgress = Utils.findRequiredViewAsType(source, R.id.lv_progress, "field 'lvProgress'", MyListView.class);
    target.tvTalentProgressJointalentpool = Utils.findRequiredViewAsType(source, R.id.tv_talent_progress_jointalentpool, "field 'tvTalentProgressJointalentpool'", TextView.class);
  }

  @Override
  public void unbind() {
    TalentProgressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProgressTit = null;
    target.tvProgressIntroduce = null;
    target.tvProgressOrder = null;
    target.tvProgressJoinUserdata = null;
    target.line = null;
    target.lvProgress = null;
    target.tvTalentProgressJointalentpool = null;

    super.unbind();
  }
}
