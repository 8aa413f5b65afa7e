/*
 * Butter Knife binding for ArtGroupMemberActivity. The constructor finds each required view by id
 * under the root and assigns it, cast, to the activity's field. unbind clears its own target
 * first, then nulls those fields.
 */
package com.quatelio.artfire.artGroup.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

public class ArtGroupMemberActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ArtGroupMemberActivity target;

  @UiThread
  public ArtGroupMemberActivity_ViewBinding(ArtGroupMemberActivity target) {
    // With only the activity given, its window decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtGroupMemberActivity_ViewBinding(ArtGroupMemberActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view is of another
    // class.
    target.mlistArtGroupAdmin = Utils.findRequiredViewAsType(source, R.id.mlist_art_group_admin, "field 'mlistArtGroupAdmin'", MyListView.class);
    target.mlistArtGroupMember = Utils.findRequiredViewAsType(source, R.id.mlist_art_group_member, "field 'mlistArtGroupMember'", MyListView.class);
    target.scrollviewArtGroup = Utils.findRequiredViewAsType(source, R.id.scrollview_art_group, "field 'scrollviewArtGroup'", MyPullToRefreshScrollView.class);
    target.tvNomore = Utils.findRequiredViewAsType(source, R.id.tv_nomore, "field 'tvNomore'", TextView.class);
    target.pullToFoot = Utils.findRequiredViewAsType(source, R.id.pull_to_foot, "field 'pullToFoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ArtGroupMemberActivity target = this.target;
    // A second call to unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mlistArtGroupAdmin = null;
    target.mlistArtGroupMember = null;
    target.scrollviewArtGroup = null;
    target.tvNomore = null;
    target.pullToFoot = null;

    super.unbind();
  }
}
