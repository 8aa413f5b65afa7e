/*
 * Binds the play screen's list, text, layout and image fields to views found by id, and sets them
 * back to null on unbind. The base class binding runs first in the constructor and last in unbind.
 * The two divider-line fields are bound as plain views with no type check, and a repeated unbind
 * throws.
 */
package com.quatelio.artfire.voiceCourse.acitivity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.MyPullToRefreshListView;

public class ArtListenPlayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ArtListenPlayActivity target;

  @UiThread
  public ArtListenPlayActivity_ViewBinding(ArtListenPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtListenPlayActivity_ViewBinding(ArtListenPlayActivity target, View source) {
    super(target, source);

    this.target = target;

    target.lvDiscuss = Utils.findRequiredViewAsType(source, R.id.lv_discuss, "field 'lvDiscuss'", MyPullToRefreshListView.class);
    target.tvNomore = Utils.findRequiredViewAsType(source, R.id.tv_nomore, "field 'tvNomore'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    // The tv_nomore and pull_to_foot ids are looked up in this activity's own view tree, so that
    // layout must include them directly.
    target.pullToFoot = Utils.findRequiredViewAsType(source, R.id.pull_to_foot, "field 'pullToFoot'", LinearLayout.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    // The field imgTitleRight2 is bound to the view with id img_share, so renaming either one must
    // keep that pairing.
    target.imgTitleRight2 = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgTitleRight2'", ImageView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    // findRequiredView only checks that the view exists and returns a plain View, which matches
    // the untyped line fields.
    target.btnDiscLine = Utils.findRequiredView(source, R.id.btn_disc_line, "field 'btnDiscLine'");
    target.btnDisc = Utils.findRequiredViewAsType(source, R.id.btn_disc, "field 'btnDisc'", TextView.class);
    target.rlVip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
    target.btnInfoLine = Utils.findRequiredView(source, R.id.btn_info_line, "field 'btnInfoLine'");
    target.btnInfo = Utils.findRequiredViewAsType(source, R.id.btn_info, "field 'btnInfo'", TextView.class);
    target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tvVipPrice'", TextView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ArtListenPlayActivity target = this.target;
    // Once this.target is null, a repeated unbind throws at this check before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvDiscuss = null;
    target.tvNomore = null;
    target.tvTeacher = null;
    target.pullToFoot = null;
    target.rlLayout = null;
    target.tvCourseName = null;
    target.llClose = null;
    target.imgTitleRight2 = null;
    target.llBottom = null;
    target.amount = null;
    target.btnDiscLine = null;
    target.btnDisc = null;
    target.rlVip = null;
    target.btnInfoLine = null;
    target.btnInfo = null;
    target.tvVipPrice = null;
    target.llHead = null;

    super.unbind();
  }
}
