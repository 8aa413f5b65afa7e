/*
 * Connects NewPe0pleTaskActivity's view fields to the views in its layout, and later releases
 * them. A constructor looks up each id under a root view, checks the view's type and stores it in
 * the matching field of the activity. unbind clears every one of those fields and then lets
 * BaseActivity_ViewBinding release its own. The base binding runs first on bind and last on
 * unbind, and unbind may be called only once per binding object.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.MyListView;

public class NewPe0pleTaskActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields this binding fills. unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private NewPe0pleTaskActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or the required lookups find nothing.
   */
  @UiThread
  public NewPe0pleTaskActivity_ViewBinding(NewPe0pleTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source can be any root view that contains all these ids, so the fields can be bound from a
   * view other than the window.
   */
  @UiThread
  public NewPe0pleTaskActivity_ViewBinding(NewPe0pleTaskActivity target, View source) {
    // The superclass binds the fields declared for BaseActivity before this class fills its own.
    super(target, source);

    this.target = target;

    // Each lookup is required. If an id is missing under source, or its view is not of the given
    // class, ButterKnife throws with the quoted field name in the message, so a bad layout fails
    // here instead of leaving a null field.
    target.llIsRegister = Utils.findRequiredViewAsType(source, R.id.ll_is_register, "field 'llIsRegister'", LinearLayout.class);
    target.tvIsRegister = Utils.findRequiredViewAsType(source, R.id.tv_is_register, "field 'tvIsRegister'", TextView.class);
    target.imgIsRegister = Utils.findRequiredViewAsType(source, R.id.img_is_register, "field 'imgIsRegister'", ImageView.class);
    target.llIsTest = Utils.findRequiredViewAsType(source, R.id.ll_is_test, "field 'llIsTest'", LinearLayout.class);
    target.tvIsTest = Utils.findRequiredViewAsType(source, R.id.tv_is_test, "field 'tvIsTest'", TextView.class);
    target.imgIsTest = Utils.findRequiredViewAsType(source, R.id.img_is_test, "field 'imgIsTest'", ImageView.class);
    target.llIsGetCoupon = Utils.findRequiredViewAsType(source, R.id.ll_is_get_coupon, "field 'llIsGetCoupon'", LinearLayout.class);
    target.tvIsGetCoupon = Utils.findRequiredViewAsType(source, R.id.tv_is_get_coupon, "field 'tvIsGetCoupon'", TextView.class);
    target.imgIsGetCoupon = Utils.findRequiredViewAsType(source, R.id.img_is_get_coupon, "field 'imgIsGetCoupon'", ImageView.class);
    target.llIsBugCourse = Utils.findRequiredViewAsType(source, R.id.ll_is_bug_course, "field 'llIsBugCourse'", LinearLayout.class);
    target.tvIsBugCourse = Utils.findRequiredViewAsType(source, R.id.tv_is_bug_course, "field 'tvIsBugCourse'", TextView.class);
    target.imgIsBugCourse = Utils.findRequiredViewAsType(source, R.id.img_is_bug_course, "field 'imgIsBugCourse'", ImageView.class);
    target.llIsShare = Utils.findRequiredViewAsType(source, R.id.ll_is_share, "field 'llIsShare'", LinearLayout.class);
    target.tvIsShare = Utils.findRequiredViewAsType(source, R.id.tv_is_share, "field 'tvIsShare'", TextView.class);
    target.imgIsShare = Utils.findRequiredViewAsType(source, R.id.img_is_share, "field 'imgIsShare'", ImageView.class);
    target.noFinshRed = Utils.findRequiredViewAsType(source, R.id.no_finsh_red, "field 'noFinshRed'", ImageView.class);
    // This id must resolve to a CardView, while the sibling no_finsh_red view is an ImageView.
    target.finishRed = Utils.findRequiredViewAsType(source, R.id.finish_red, "field 'finishRed'", CardView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    // The layout must use the project's MyListView type at this id, not a plain ListView.
    target.redLv = Utils.findRequiredViewAsType(source, R.id.red_lv, "field 'redLv'", MyListView.class);
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewPe0pleTaskActivity target = this.target;
    // The local copy keeps the target reachable for the clearing below, and nulling the field
    // makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llIsRegister = null;
    target.tvIsRegister = null;
    target.imgIsRegister = null;
    target.llIsTest = null;
    target.tvIsTest = null;
    target.imgIsTest = null;
    target.llIsGetCoupon = null;
    target.tvIsGetCoupon = null;
    target.imgIsGetCoupon = null;
    target.llIsBugCourse = null;
    target.tvIsBugCourse = null;
    target.imgIsBugCourse = null;
    target.llIsShare = null;
    target.tvIsShare = null;
    target.imgIsShare = null;
    target.noFinshRed = null;
    target.finishRed = null;
    target.tvDay = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.llTime = null;
    target.llParent = null;
    target.redLv = null;
    target.imgTop = null;

    // Base fields are released last, the reverse of the binding order.
    super.unbind();
  }
}
