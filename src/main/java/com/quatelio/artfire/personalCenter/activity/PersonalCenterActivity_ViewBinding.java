/*
 * Binds the views of the personal center screen to the matching fields of PersonalCenterActivity
 * and later clears them again. The constructor first lets BaseActivity_ViewBinding bind its own
 * views, then looks up each layout id in the given root view and stores the cast result in the
 * activity's field. unbind() nulls those same fields and only then hands over to the base class's
 * unbind(). The pair is meant to be used once: a second unbind() call fails because the stored
 * target has already been cleared.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.utils.ObservableScrollView;

/**
 * Holds the activity whose fields were filled, so that unbind() can reach them and can tell
 * whether it has already run.
 */
public class PersonalCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until the first unbind(); a null value here is what marks the
   * bindings as cleared.
   */
  private PersonalCenterActivity target;

  /**
   * Convenience entry point for an activity: it binds against the window's decor view, so every id
   * is searched across the whole window content.
   */
  @UiThread
  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Source is the root view that is searched; each lookup below is a required one, so a missing id
   * or a view of another type stops the binding.
   */
  @UiThread
  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target, View source) {
    // Runs first so the base class's own views are bound before the fields of this screen are
    // filled.
    super(target, source);

    // Kept before the lookups so unbind() can reach the target later.
    this.target = target;

    // Each string argument names the field so that a failed lookup reports which field could not
    // be filled.
    target.imgPortrait = Utils.findRequiredViewAsType(source, R.id.img_portrait, "field 'imgPortrait'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUmiid = Utils.findRequiredViewAsType(source, R.id.tv_umiid, "field 'tvUmiid'", TextView.class);
    target.llBuyCourse = Utils.findRequiredViewAsType(source, R.id.ll_buy_course, "field 'llBuyCourse'", LinearLayout.class);
    target.llMyCourse = Utils.findRequiredViewAsType(source, R.id.ll_my_course, "field 'llMyCourse'", LinearLayout.class);
    // Ids carrying the ll_ prefix are not all the same type: ll_notice is cast to RelativeLayout,
    // while most of its neighbours are cast to LinearLayout.
    target.llNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'llNotice'", RelativeLayout.class);
    target.llCollectionCourse = Utils.findRequiredViewAsType(source, R.id.ll_collection_course, "field 'llCollectionCourse'", LinearLayout.class);
    target.llMyWallet = Utils.findRequiredViewAsType(source, R.id.ll_my_wallet, "field 'llMyWallet'", LinearLayout.class);
    target.enterArtfire = Utils.findRequiredViewAsType(source, R.id.enter_artfire, "field 'enterArtfire'", LinearLayout.class);
    target.llOpinion = Utils.findRequiredViewAsType(source, R.id.ll_opinion, "field 'llOpinion'", LinearLayout.class);
    target.imgWxPortrait = Utils.findRequiredViewAsType(source, R.id.img_wx_portrait, "field 'imgWxPortrait'", ImageView.class);
    target.tvIsBind = Utils.findRequiredViewAsType(source, R.id.tv_is_bind, "field 'tvIsBind'", TextView.class);
    target.llBindWx = Utils.findRequiredViewAsType(source, R.id.ll_bind_wx, "field 'llBindWx'", LinearLayout.class);
    target.tvBuyCouse = Utils.findRequiredViewAsType(source, R.id.tv_buy_couse, "field 'tvBuyCouse'", TextView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.llDisCompon = Utils.findRequiredViewAsType(source, R.id.ll_dis_compon, "field 'llDisCompon'", LinearLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    // Fields bound with findRequiredView instead of findRequiredViewAsType are kept as plain View,
    // so no cast takes place and any view type under these ids is accepted.
    target.unread = Utils.findRequiredView(source, R.id.unread, "field 'unread'");
    target.unread2 = Utils.findRequiredView(source, R.id.unread2, "field 'unread2'");
    target.llMyNote = Utils.findRequiredViewAsType(source, R.id.ll_my_note, "field 'llMyNote'", LinearLayout.class);
    target.llMyGroup = Utils.findRequiredViewAsType(source, R.id.ll_my_group, "field 'llMyGroup'", LinearLayout.class);
    target.llMedia = Utils.findRequiredViewAsType(source, R.id.ll_media, "field 'llMedia'", RelativeLayout.class);
    target.llCache = Utils.findRequiredViewAsType(source, R.id.ll_cache, "field 'llCache'", LinearLayout.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", ImageView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", RelativeLayout.class);
    target.tvBuyNote = Utils.findRequiredViewAsType(source, R.id.tv_buy_note, "field 'tvBuyNote'", TextView.class);
    target.imgBig = Utils.findRequiredViewAsType(source, R.id.img_big, "field 'imgBig'", ImageView.class);
    target.cacheRedPoint = Utils.findRequiredView(source, R.id.cache_red_point, "field 'cacheRedPoint'");
    target.mediaRed = Utils.findRequiredView(source, R.id.media_red, "field 'mediaRed'");
    // Both ll_user_data ids are cast to TextView here, so the layout must declare TextViews under
    // these ids or the lookup fails.
    target.llUserData = Utils.findRequiredViewAsType(source, R.id.ll_user_data, "field 'llUserData'", TextView.class);
    target.llUserData2 = Utils.findRequiredViewAsType(source, R.id.ll_user_data2, "field 'llUserData2'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.imgMeida = Utils.findRequiredViewAsType(source, R.id.img_meida, "field 'imgMeida'", ImageView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // The field tvSeting takes the view with id ll_seting, cast to LinearLayout; the field name
    // and the id differ, so changes must be made to both together.
    target.tvSeting = Utils.findRequiredViewAsType(source, R.id.ll_seting, "field 'tvSeting'", LinearLayout.class);
    target.rlTeacher = Utils.findRequiredViewAsType(source, R.id.rl_teacher, "field 'rlTeacher'", RelativeLayout.class);
    target.imgBig2 = Utils.findRequiredViewAsType(source, R.id.img_big2, "field 'imgBig2'", ImageView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvUmiid2 = Utils.findRequiredViewAsType(source, R.id.tv_umiid2, "field 'tvUmiid2'", TextView.class);
    target.tvFans2 = Utils.findRequiredViewAsType(source, R.id.tv_fans2, "field 'tvFans2'", TextView.class);
    target.tvFocus2 = Utils.findRequiredViewAsType(source, R.id.tv_focus2, "field 'tvFocus2'", TextView.class);
    target.imgPortrait2 = Utils.findRequiredViewAsType(source, R.id.img_portrait2, "field 'imgPortrait2'", ImageView.class);
    target.notice2 = Utils.findRequiredViewAsType(source, R.id.notice2, "field 'notice2'", ImageView.class);
    target.llNotice2 = Utils.findRequiredViewAsType(source, R.id.ll_notice2, "field 'llNotice2'", RelativeLayout.class);
    target.rlStudent = Utils.findRequiredViewAsType(source, R.id.rl_student, "field 'rlStudent'", RelativeLayout.class);
    target.llFans = Utils.findRequiredViewAsType(source, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
    target.llFocus = Utils.findRequiredViewAsType(source, R.id.ll_focus, "field 'llFocus'", LinearLayout.class);
    target.llFans2 = Utils.findRequiredViewAsType(source, R.id.ll_fans2, "field 'llFans2'", LinearLayout.class);
    target.llFocus2 = Utils.findRequiredViewAsType(source, R.id.ll_focus2, "field 'llFocus2'", LinearLayout.class);
    // The scroll container is bound as the project's ObservableScrollView, so the layout must use
    // that class and not a plain ScrollView.
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.m_scrollview, "field 'mScrollview'", ObservableScrollView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
  }

  /**
   * Clears every field that the constructor filled; any field added to the constructor also needs
   * a matching null assignment here.
   */
  @Override
  public void unbind() {
    // Read into a local first, because the field itself is cleared before the views are released.
    PersonalCenterActivity target = this.target;
    // Guards against a second call: once the target has been set to null, calling unbind() again
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to its views so they can be collected after the screen is
    // gone.
    target.imgPortrait = null;
    target.tvName = null;
    target.tvUmiid = null;
    target.llBuyCourse = null;
    target.llMyCourse = null;
    target.llNotice = null;
    target.llCollectionCourse = null;
    target.llMyWallet = null;
    target.enterArtfire = null;
    target.llOpinion = null;
    target.imgWxPortrait = null;
    target.tvIsBind = null;
    target.llBindWx = null;
    target.tvBuyCouse = null;
    target.imageView2 = null;
    target.llDisCompon = null;
    target.textView = null;
    target.unread = null;
    target.unread2 = null;
    target.llMyNote = null;
    target.llMyGroup = null;
    target.llMedia = null;
    target.llCache = null;
    target.notice = null;
    target.llTop = null;
    target.tvBuyNote = null;
    target.imgBig = null;
    target.cacheRedPoint = null;
    target.mediaRed = null;
    target.llUserData = null;
    target.llUserData2 = null;
    target.line = null;
    target.tvFans = null;
    target.tvFocus = null;
    target.line2 = null;
    target.imgMeida = null;
    target.imgBack = null;
    target.tvSeting = null;
    target.rlTeacher = null;
    target.imgBig2 = null;
    target.tvName2 = null;
    target.tvUmiid2 = null;
    target.tvFans2 = null;
    target.tvFocus2 = null;
    target.imgPortrait2 = null;
    target.notice2 = null;
    target.llNotice2 = null;
    target.rlStudent = null;
    target.llFans = null;
    target.llFocus = null;
    target.llFans2 = null;
    target.llFocus2 = null;
    target.mScrollview = null;
    target.llTitle = null;
    target.rlName = null;

    // Runs last, so the base class releases its own views only after this screen's fields are
    // cleared.
    super.unbind();
  }
}
