/*
 * Binds views from CommunityImageBrowseActivity's layout to the activity's fields and later clears
 * them. The constructor first lets the base class bind its own views. It then looks up each
 * required id under a source view, by default the window's decor view, and assigns the typed view
 * to the matching target field. unbind nulls the same fields and then delegates to the base class.
 * Construction must come before unbind, and unbind may run only once.
 */
package com.quatelio.artfire.imgDots.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.MyViewPager;

public class CommunityImageBrowseActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private CommunityImageBrowseActivity target;

  @UiThread
  public CommunityImageBrowseActivity_ViewBinding(CommunityImageBrowseActivity target) {
    // Uses the whole decor view as the lookup root, so the activity's content view must already be
    // set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityImageBrowseActivity_ViewBinding(CommunityImageBrowseActivity target, View source) {
    // The base binding runs first, so its fields are filled before this class adds its own.
    super(target, source);

    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view is of a
    // different type.
    target.viewPagerImgs = Utils.findRequiredViewAsType(source, R.id.view_pager_imgs, "field 'viewPagerImgs'", MyViewPager.class);
    target.tvShowLarger = Utils.findRequiredViewAsType(source, R.id.tv_show_larger, "field 'tvShowLarger'", TextView.class);
    target.tvCommentImg = Utils.findRequiredViewAsType(source, R.id.tv_comment_img, "field 'tvCommentImg'", TextView.class);
    target.imgComment = Utils.findRequiredViewAsType(source, R.id.img_comment, "field 'imgComment'", ImageView.class);
    target.tvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tvCommentName'", TextView.class);
    target.imgCommentSwitch = Utils.findRequiredViewAsType(source, R.id.img_comment_switch, "field 'imgCommentSwitch'", ImageView.class);
    target.llSelectComment = Utils.findRequiredViewAsType(source, R.id.ll_select_comment, "field 'llSelectComment'", LinearLayout.class);
    target.tvSaveImg = Utils.findRequiredViewAsType(source, R.id.tv_save_img, "field 'tvSaveImg'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.lvTeacher = Utils.findRequiredViewAsType(source, R.id.lv_teacher, "field 'lvTeacher'", ListView.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    target.tvPagerWorkTitle = Utils.findRequiredViewAsType(source, R.id.tv_pager_work_title, "field 'tvPagerWorkTitle'", TextView.class);
    target.tvPagerWorkDes = Utils.findRequiredViewAsType(source, R.id.tv_pager_work_des, "field 'tvPagerWorkDes'", TextView.class);
    target.llPraise = Utils.findRequiredViewAsType(source, R.id.ll_praise, "field 'llPraise'", LinearLayout.class);
    target.imgPraise = Utils.findRequiredViewAsType(source, R.id.img_praise, "field 'imgPraise'", ImageView.class);
    target.tvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'tvPraiseNum'", TextView.class);
    
  }

  @Override
  public void unbind() {
    // The target is copied locally because the field is cleared before the views are released.
    CommunityImageBrowseActivity target = this.target;
    // A second call to unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.viewPagerImgs = null;
    target.tvShowLarger = null;
    target.tvCommentImg = null;
    target.imgComment = null;
    target.tvCommentName = null;
    target.imgCommentSwitch = null;
    target.llSelectComment = null;
    target.tvSaveImg = null;
    target.rlBottom = null;
    target.lvTeacher = null;
    target.rlParent = null;
    target.tvPagerWorkTitle = null;
    target.tvPagerWorkDes = null;
    target.llPraise = null;
    target.imgPraise = null;
    target.tvPraiseNum = null;
    
    // The base class clears its own bindings last, the reverse of the constructor's order.
    super.unbind();
  }
}
