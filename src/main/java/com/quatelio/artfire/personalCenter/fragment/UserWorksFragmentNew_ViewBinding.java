/*
 * ButterKnife binding for UserWorksFragmentNew: the constructor finds the grid and the four
 * follow-bar views by id in the given root and assigns them to the fragment's fields, and unbind
 * sets each back to null.
 */
package com.quatelio.artfire.personalCenter.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class UserWorksFragmentNew_ViewBinding implements Unbinder {
  private UserWorksFragmentNew target;

  @UiThread
  public UserWorksFragmentNew_ViewBinding(UserWorksFragmentNew target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the root or the view has another
    // type; the quoted field name appears in that message.
    target.mRecylerview = Utils.findRequiredViewAsType(source, R.id.m_recylerview, "field 'mRecylerview'", RecyclerView.class);
    target.ivHeadFollow = Utils.findRequiredViewAsType(source, R.id.iv_head_follow, "field 'ivHeadFollow'", ImageView.class);
    target.tvNameFollow = Utils.findRequiredViewAsType(source, R.id.tv_name_follow, "field 'tvNameFollow'", TextView.class);
    target.llFollowParent = Utils.findRequiredViewAsType(source, R.id.ll_follow_parent, "field 'llFollowParent'", LinearLayout.class);
    target.tvIsFocusFollow = Utils.findRequiredViewAsType(source, R.id.tv_is_focus_follow, "field 'tvIsFocusFollow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserWorksFragmentNew target = this.target;
    // A second unbind throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecylerview = null;
    target.ivHeadFollow = null;
    target.tvNameFollow = null;
    target.llFollowParent = null;
    target.tvIsFocusFollow = null;
  }
}
