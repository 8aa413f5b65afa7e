/*
 * Finds the two list views by id under a root view and assigns them to the activity's fields,
 * after the base class binds its own views; unbind clears those fields and may be called only
 * once.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.MyListView;

public class CommunityAddLabelActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CommunityAddLabelActivity target;

  @UiThread
  public CommunityAddLabelActivity_ViewBinding(CommunityAddLabelActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityAddLabelActivity_ViewBinding(CommunityAddLabelActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the view is missing or is not a MyListView; the string names the field in that
    // message.
    target.listSearchData = Utils.findRequiredViewAsType(source, R.id.list_search_data, "field 'listSearchData'", MyListView.class);
    target.lvSelect = Utils.findRequiredViewAsType(source, R.id.lv_select, "field 'lvSelect'", MyListView.class);
  }

  @Override
  public void unbind() {
    CommunityAddLabelActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listSearchData = null;
    target.lvSelect = null;

    super.unbind();
  }
}
