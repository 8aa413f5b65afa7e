/*
 * Binds the twelve views of SelectContactsActivity: the search bar with its cancel and search
 * labels, the add-friend row, the title views, the IMSideBar sidrbar, and the artist and search
 * lists. Every lookup is required, so the layout must hold all twelve ids with views of the stated
 * classes, or construction throws. unbind clears the same twelve fields in the same order before
 * the base releases its own.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.quatelio.artfire.views.IMSideBar;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

/**
 * Binds the @BindView fields of SelectContactsActivity (written as ButterKnife would generate it).
 */
public class SelectContactsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectContactsActivity target;

  @UiThread
  public SelectContactsActivity_ViewBinding(SelectContactsActivity target) {
    // The decor view is searched, so the ids may sit anywhere in the window, including the base
    // title area.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectContactsActivity_ViewBinding(SelectContactsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.rlAddFriend = Utils.findRequiredViewAsType(source, R.id.rl_add_friend, "field 'rlAddFriend'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Bound as a TextView, not a layout; the view under title_layout_no_artist must be a TextView.
    target.titleLayoutNoArtist = Utils.findRequiredViewAsType(source, R.id.title_layout_no_artist, "field 'titleLayoutNoArtist'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.sidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sidrbar'", IMSideBar.class);
    target.lvArtist = Utils.findRequiredViewAsType(source, R.id.lv_artist, "field 'lvArtist'", ListView.class);
    // The field llFriendList is filled from the id rl_friend_list, and the view there must be a
    // LinearLayout.
    target.llFriendList = Utils.findRequiredViewAsType(source, R.id.rl_friend_list, "field 'llFriendList'", LinearLayout.class);
    target.lvSearch = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'lvSearch'", ListView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // The search input is the only EditText here; the other text views are bound as TextView.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    SelectContactsActivity target = this.target;
    // A null target means unbind already ran, so the call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.rlSearch = null;
    target.rlAddFriend = null;
    target.tvTitle = null;
    target.titleLayoutNoArtist = null;
    target.titleLayout = null;
    target.sidrbar = null;
    target.lvArtist = null;
    target.llFriendList = null;
    target.lvSearch = null;
    target.tvSearch = null;
    target.etSearch = null;

    super.unbind();
  }
}
