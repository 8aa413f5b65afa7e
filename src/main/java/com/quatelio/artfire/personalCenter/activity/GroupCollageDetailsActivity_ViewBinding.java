/*
 * Connects the group-purchase details screen's layout views to the activity's fields, searching
 * the given root view by resource id. Four of the views (tvGoDetails, goGroup, tvHasMore,
 * llOnclick) also get a debounced click listener that forwards to the activity's single onClick
 * method. The base binding runs first and the base unbind runs last, so base-class views are bound
 * before these and released after them. unbind may run once: it nulls every field set here,
 * detaches the four listeners, and a second call throws.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.MyListView;

public class GroupCollageDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared at the start of unbind, so a null value here marks the binding as already released.
   */
  private GroupCollageDetailsActivity target;

  /**
   * Each of these four fields keeps one clickable view, so unbind can remove its listener without
   * reading the activity's fields, which it nulls first.
   */
  private View viewTvGoDetails;

  private View viewGoGroup;

  private View viewTvHasMore;

  private View viewLlOnclick;

  @UiThread
  public GroupCollageDetailsActivity_ViewBinding(GroupCollageDetailsActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole window,
    // including views supplied by the base layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupCollageDetailsActivity_ViewBinding(GroupCollageDetailsActivity target, View source) {
    // Must come first: the base binding sets up the base activity's views before this class adds
    // its own.
    super(target, source);

    this.target = target;

    // Reused for each clickable view, which is found once, cast into the activity field, stored
    // for unbind, and then given its listener.
    View view;
    // ButterKnife throws if the id is missing or the view is not of the given class; the quoted
    // text names the field in that error.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.groupLv = Utils.findRequiredViewAsType(source, R.id.group_lv, "field 'groupLv'", MyListView.class);
    // Found and cast in two steps because the same view is needed both as the field value and as
    // the listener's host.
    view = Utils.findRequiredView(source, R.id.tv_go_details, "field 'tvGoDetails' and method 'onClick'");
    target.tvGoDetails = Utils.castView(view, R.id.tv_go_details, "field 'tvGoDetails'", TextView.class);
    viewTvGoDetails = view;
    // The debouncing listener drops extra clicks that arrive before it re-enables, so a fast
    // double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same method, so the activity tells them apart by v.getId().
        target.onClick(v);
      }
    });
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.go_group, "field 'goGroup' and method 'onClick'");
    target.goGroup = Utils.castView(view, R.id.go_group, "field 'goGroup'", TextView.class);
    viewGoGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.svParent = Utils.findRequiredViewAsType(source, R.id.sv_parent, "field 'svParent'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_has_more, "field 'tvHasMore' and method 'onClick'");
    target.tvHasMore = Utils.castView(view, R.id.tv_has_more, "field 'tvHasMore'", TextView.class);
    viewTvHasMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.courseIcon = Utils.findRequiredViewAsType(source, R.id.course_icon, "field 'courseIcon'", ImageView.class);
    target.courseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'courseName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    target.tvCollagePrice = Utils.findRequiredViewAsType(source, R.id.tv_collage_price, "field 'tvCollagePrice'", TextView.class);
    target.tvOldPricee = Utils.findRequiredViewAsType(source, R.id.tv_old_pricee, "field 'tvOldPricee'", TextView.class);
    target.tvHasPerson = Utils.findRequiredViewAsType(source, R.id.tv_has_person, "field 'tvHasPerson'", TextView.class);
    target.tvHasTime = Utils.findRequiredViewAsType(source, R.id.tv_has_time, "field 'tvHasTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_onclick, "field 'llOnclick' and method 'onClick'");
    target.llOnclick = Utils.castView(view, R.id.ll_onclick, "field 'llOnclick'", LinearLayout.class);
    viewLlOnclick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llGo = Utils.findRequiredViewAsType(source, R.id.ll_go, "field 'llGo'", LinearLayout.class);
    target.llGroupListParent = Utils.findRequiredViewAsType(source, R.id.ll_group_list_parent, "field 'llGroupListParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local because this.target is nulled before the fields are cleared.
    GroupCollageDetailsActivity target = this.target;
    // Calling unbind a second time throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.groupLv = null;
    target.tvGoDetails = null;
    target.rlName = null;
    target.goGroup = null;
    target.svParent = null;
    target.tvHasMore = null;
    target.courseIcon = null;
    target.courseName = null;
    target.tvName = null;
    target.tvSum = null;
    target.tvCollagePrice = null;
    target.tvOldPricee = null;
    target.tvHasPerson = null;
    target.tvHasTime = null;
    target.llOnclick = null;
    target.llGo = null;
    target.llGroupListParent = null;

    // Removing the listeners stops these views holding the anonymous listeners, which reference
    // the activity.
    viewTvGoDetails.setOnClickListener(null);
    viewTvGoDetails = null;
    viewGoGroup.setOnClickListener(null);
    viewGoGroup = null;
    viewTvHasMore.setOnClickListener(null);
    viewTvHasMore = null;
    viewLlOnclick.setOnClickListener(null);
    viewLlOnclick = null;

    // Runs last, the reverse of the constructor, so base views are released after this class's.
    super.unbind();
  }
}
