/*
 * Connects the activity's @BindView fields to their views. The constructor looks up each id inside
 * source, which defaults to the window's decor view, and stores the typed view in the matching
 * field. Utils.findRequiredViewAsType is given the field name, so it can be reported if a view is
 * missing or has the wrong type. unbind reverses this by nulling every field and then letting the
 * base binding clear its own.
 */
package com.quatelio.artfire.artGroup.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.Calendar.CalendarDateView;
import com.quatelio.artfire.views.Calendar.CalendarLayout;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;
import com.quatelio.artfire.views.RecycerScrollView;
import com.quatelio.artfire.views.WrapContentHeightViewPager;

public class ArtGroupActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and nulled by unbind, so a null value marks bindings that are already
   * cleared.
   */
  private ArtGroupActivity target;

  @UiThread
  public ArtGroupActivity_ViewBinding(ArtGroupActivity target) {
    // Binds against the whole window, so every id must exist somewhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtGroupActivity_ViewBinding(ArtGroupActivity target, View source) {
    // The base binding runs first, so the fields owned by BaseActivity are bound before this
    // activity's own fields.
    super(target, source);

    this.target = target;

    target.ivArtFireGroupHeadimage = Utils.findRequiredViewAsType(source, R.id.iv_art_fire_group_headimage, "field 'ivArtFireGroupHeadimage'", ImageView.class);
    target.ivArtFireGroupName = Utils.findRequiredViewAsType(source, R.id.iv_art_fire_group_name, "field 'ivArtFireGroupName'", TextView.class);
    target.ivArtFireGroupInfo = Utils.findRequiredViewAsType(source, R.id.iv_art_fire_group_info, "field 'ivArtFireGroupInfo'", TextView.class);
    target.ivArtFireGroupMember = Utils.findRequiredViewAsType(source, R.id.iv_art_fire_group_member, "field 'ivArtFireGroupMember'", TextView.class);
    target.tvJoinArt = Utils.findRequiredViewAsType(source, R.id.tv_join_art, "field 'tvJoinArt'", TextView.class);
    target.llArtFireGroupNoticeList = Utils.findRequiredViewAsType(source, R.id.ll_art_fire_group_notice_list, "field 'llArtFireGroupNoticeList'", MyListView.class);
    target.llArtFireGroupNotice = Utils.findRequiredViewAsType(source, R.id.ll_art_fire_group_notice, "field 'llArtFireGroupNotice'", LinearLayout.class);
    target.vpArtFireGroup = Utils.findRequiredViewAsType(source, R.id.vp_art_fire_group, "field 'vpArtFireGroup'", WrapContentHeightViewPager.class);
    target.rsArtGroup = Utils.findRequiredViewAsType(source, R.id.rs_art_group, "field 'rsArtGroup'", RecycerScrollView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.pullScrollview = Utils.findRequiredViewAsType(source, R.id.pull_scrollview, "field 'pullScrollview'", MyPullToRefreshScrollView.class);
    target.tab2 = Utils.findRequiredViewAsType(source, R.id.tab2, "field 'tab2'", TabLayout.class);
    target.mCalendarDateView = Utils.findRequiredViewAsType(source, R.id.calendarDateView, "field 'mCalendarDateView'", CalendarDateView.class);
    target.calendarlayout = Utils.findRequiredViewAsType(source, R.id.calendarlayout, "field 'calendarlayout'", CalendarLayout.class);
  }

  @Override
  public void unbind() {
    ArtGroupActivity target = this.target;
    // Calling unbind a second time throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once they are unbound.
    target.ivArtFireGroupHeadimage = null;
    target.ivArtFireGroupName = null;
    target.ivArtFireGroupInfo = null;
    target.ivArtFireGroupMember = null;
    target.tvJoinArt = null;
    target.llArtFireGroupNoticeList = null;
    target.llArtFireGroupNotice = null;
    target.vpArtFireGroup = null;
    target.rsArtGroup = null;
    target.tab = null;
    target.pullScrollview = null;
    target.tab2 = null;
    target.mCalendarDateView = null;
    target.calendarlayout = null;

    // The base fields are cleared last, after this class's own fields.
    super.unbind();
  }
}
