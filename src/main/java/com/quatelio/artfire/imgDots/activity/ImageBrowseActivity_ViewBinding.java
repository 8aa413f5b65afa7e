/*
 * Binds the activity's annotated view fields to views looked up by ID, then clears them on unbind.
 * Each lookup uses findRequiredViewAsType, which fails if the view is missing or has the wrong
 * type.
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

public class ImageBrowseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ImageBrowseActivity target;

  @UiThread
  public ImageBrowseActivity_ViewBinding(ImageBrowseActivity target) {
    // Uses the window's decor view as the source, so the layout must already be set when binding
    // happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageBrowseActivity_ViewBinding(ImageBrowseActivity target, View source) {
    // The base binding fills the inherited fields before this class fills its own.
    super(target, source);

    this.target = target;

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
  }

  @Override
  public void unbind() {
    ImageBrowseActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of running
    // twice.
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

    // The base fields are cleared last, after this class's own fields.
    super.unbind();
  }
}
