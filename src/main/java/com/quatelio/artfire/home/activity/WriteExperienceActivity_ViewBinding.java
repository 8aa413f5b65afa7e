/*
 * Binds the activity's experience ListView, searching its window, and clears that field on unbind.
 * The base class binds its fields first and unbinds them last.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class WriteExperienceActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Nulled by unbind; a second unbind finds null and throws.
   */
  private WriteExperienceActivity target;

  @UiThread
  public WriteExperienceActivity_ViewBinding(WriteExperienceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteExperienceActivity_ViewBinding(WriteExperienceActivity target, View source) {
    super(target, source);

    this.target = target;

    // Butter Knife throws here if the id is absent or the view is not a ListView.
    target.lvWriteExperienceList = Utils.findRequiredViewAsType(source, R.id.lv_write_experience_list, "field 'lvWriteExperienceList'", ListView.class);
  }

  @Override
  public void unbind() {
    WriteExperienceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvWriteExperienceList = null;

    super.unbind();
  }
}
