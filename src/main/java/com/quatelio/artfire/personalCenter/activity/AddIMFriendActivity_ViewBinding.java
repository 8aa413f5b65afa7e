/*
 * Finds the search box, cancel text, search container, result list, parent layout and
 * SmartRefreshLayout by id and assigns them to the activity's fields. unbind nulls the same six
 * and then calls the base unbind. The constructor must run after the layout is set, because each
 * required lookup throws when its id is absent.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

/**
 * Binds the @BindView fields of AddIMFriendActivity (written as ButterKnife would generate it).
 */
public class AddIMFriendActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddIMFriendActivity target;

  @UiThread
  public AddIMFriendActivity_ViewBinding(AddIMFriendActivity target) {
    // The one-argument form binds against the window decor view, which holds the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddIMFriendActivity_ViewBinding(AddIMFriendActivity target, View source) {
    // The base binding runs first, so its own fields are set before these.
    super(target, source);

    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.lvSearch = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'lvSearch'", ListView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    // The field name and the id differ here: mRefreshLayout comes from R.id.smartrefresh.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AddIMFriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvCancel = null;
    target.rlSearch = null;
    target.lvSearch = null;
    target.llParent = null;
    target.mRefreshLayout = null;

    super.unbind();
  }
}
