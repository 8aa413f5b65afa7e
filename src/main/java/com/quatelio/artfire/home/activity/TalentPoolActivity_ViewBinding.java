/*
 * Wires the talent pool screen's views to fields of a TalentPoolActivity and later clears them.
 * The two-argument constructor first lets the base binding attach its own views. It then looks up
 * each view by id under the given root and stores it on the activity. unbind reverses this: it
 * drops its activity reference, nulls each field and then hands off to the base class, so
 * construction must come first and unbind may run only once.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class TalentPoolActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only until unbind; a null value here marks the bindings as already cleared.
   */
  private TalentPoolActivity target;

  @UiThread
  public TalentPoolActivity_ViewBinding(TalentPoolActivity target) {
    // Uses the activity window's decor view as the search root, so any view in the whole window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TalentPoolActivity_ViewBinding(TalentPoolActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent or the view is not of
    // the requested class.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.tvJoinArt = Utils.findRequiredViewAsType(source, R.id.tv_join_art, "field 'tvJoinArt'", TextView.class);
    target.rvTalentPoll = Utils.findRequiredViewAsType(source, R.id.rv_talent_poll, "field 'rvTalentPoll'", RecyclerView.class);
    target.tvNomore = Utils.findRequiredViewAsType(source, R.id.tv_nomore, "field 'tvNomore'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_talent_pool, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvJoinTeacher = Utils.findRequiredViewAsType(source, R.id.tv_join_teacher, "field 'tvJoinTeacher'", TextView.class);
    target.tvJoinTeacherProgress = Utils.findRequiredViewAsType(source, R.id.tv_join_teacher_progress, "field 'tvJoinTeacherProgress'", TextView.class);
    target.llDs = Utils.findRequiredViewAsType(source, R.id.ll_ds, "field 'llDs'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TalentPoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvNum = null;
    target.textView5 = null;
    target.tvJoinArt = null;
    target.rvTalentPoll = null;
    target.tvNomore = null;
    target.mRefreshLayout = null;
    target.tvJoinTeacher = null;
    target.tvJoinTeacherProgress = null;
    target.llDs = null;

    // The base class clears its own bindings last, after this class has released all of its
    // fields.
    super.unbind();
  }
}
