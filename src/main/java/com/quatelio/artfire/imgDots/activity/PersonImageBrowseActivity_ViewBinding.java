/*
 * Binds the views of PersonImageBrowseActivity's layout into that activity's fields, and clears
 * them on unbind, using the same ids and field names as the PersonImageBrowseActivity1 binding.
 * Construction runs the base binding first, then resolves each id under the given root with
 * findRequiredViewAsType, which fails at once on a missing or wrongly typed view. unbind must be
 * called at most once: it forgets the target, nulls each field it set, and finally calls the base
 * unbind.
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

public class PersonImageBrowseActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity only while bound; unbind sets it to null so a repeated call can be refused.
   */
  private PersonImageBrowseActivity target;

  @UiThread
  public PersonImageBrowseActivity_ViewBinding(PersonImageBrowseActivity target) {
    // Without an explicit root, the activity's whole decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonImageBrowseActivity_ViewBinding(PersonImageBrowseActivity target, View source) {
    // The base binding runs first, so the activity's inherited fields are bound before the ones
    // below.
    super(target, source);

    this.target = target;

    // The description string is only used to build the error message if this view cannot be bound.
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
    PersonImageBrowseActivity target = this.target;
    // Guards against double unbinding; the fields were already nulled by the first call.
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

    // Base fields are released after this class's fields.
    super.unbind();
  }
}
