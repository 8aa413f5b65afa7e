/*
 * Connects MyHomeCourseFragment's @BindView fields to views in its inflated layout, and clears
 * them again. ButterKnife.bind(fragment, view) builds this object: its constructor looks up each
 * id in the source view and assigns the matching field, and the fragment stores the object as its
 * Unbinder. unbind sets the same fields to null and drops the stored target, so each binding can
 * be unbound only once.
 */
package com.quatelio.artfire.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class MyHomeCourseFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what marks this binding as already
   * cleared.
   */
  private MyHomeCourseFragment target;

  @UiThread
  public MyHomeCourseFragment_ViewBinding(MyHomeCourseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has another
    // type, and the quoted field name appears in that error. Changing a view's class in the XML
    // therefore needs a matching field type.
    target.llMyGroup = Utils.findRequiredViewAsType(source, R.id.ll_my_group, "field 'llMyGroup'", LinearLayout.class);
    target.llMyNote = Utils.findRequiredViewAsType(source, R.id.ll_my_note, "field 'llMyNote'", LinearLayout.class);
    target.llGiftCard = Utils.findRequiredViewAsType(source, R.id.ll_gift_card, "field 'llGiftCard'", LinearLayout.class);
    target.llMyHomework = Utils.findRequiredViewAsType(source, R.id.ll_my_homework, "field 'llMyHomework'", LinearLayout.class);
    target.llMyDiploma = Utils.findRequiredViewAsType(source, R.id.ll_my_diploma, "field 'llMyDiploma'", LinearLayout.class);
    target.llCache = Utils.findRequiredViewAsType(source, R.id.ll_cache, "field 'llCache'", LinearLayout.class);
    target.llExtension = Utils.findRequiredViewAsType(source, R.id.ll_extension, "field 'llExtension'", LinearLayout.class);
    target.llDisCompon = Utils.findRequiredViewAsType(source, R.id.ll_dis_compon, "field 'llDisCompon'", LinearLayout.class);
    target.llMyWallet = Utils.findRequiredViewAsType(source, R.id.ll_my_wallet, "field 'llMyWallet'", LinearLayout.class);
    target.llBuyCourse = Utils.findRequiredViewAsType(source, R.id.ll_my_buy_course, "field 'llBuyCourse'", LinearLayout.class);
    target.llConmentHomework = Utils.findRequiredViewAsType(source, R.id.ll_conment_homework, "field 'llConmentHomework'", LinearLayout.class);
    target.llMedia = Utils.findRequiredViewAsType(source, R.id.ll_media, "field 'llMedia'", LinearLayout.class);
    target.llCollection = Utils.findRequiredViewAsType(source, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    target.llSeting = Utils.findRequiredViewAsType(source, R.id.ll_seting, "field 'llSeting'", LinearLayout.class);
    target.llProblem = Utils.findRequiredViewAsType(source, R.id.ll_problem, "field 'llProblem'", LinearLayout.class);
    target.rlChat = Utils.findRequiredViewAsType(source, R.id.rl_chat, "field 'rlChat'", RelativeLayout.class);
    // The field is declared as a plain View, so no type check or cast is needed and
    // findRequiredView is enough.
    target.chatUnread = Utils.findRequiredView(source, R.id.chat_unread, "field 'chatUnread'");
    target.cvTeacher = Utils.findRequiredViewAsType(source, R.id.cv_teacher, "field 'cvTeacher'", CardView.class);
    target.llDiscuss = Utils.findRequiredViewAsType(source, R.id.ll_discuss, "field 'llDiscuss'", LinearLayout.class);
    target.llTeacherTwoParent = Utils.findRequiredViewAsType(source, R.id.ll_teacher_two_parent, "field 'llTeacherTwoParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHomeCourseFragment target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so the fragment is not kept reachable through this
    // object even as its fields are cleared.
    this.target = null;

    target.llMyGroup = null;
    target.llMyNote = null;
    target.llGiftCard = null;
    target.llMyHomework = null;
    target.llMyDiploma = null;
    target.llCache = null;
    target.llExtension = null;
    target.llDisCompon = null;
    target.llMyWallet = null;
    target.llBuyCourse = null;
    target.llConmentHomework = null;
    target.llMedia = null;
    target.llCollection = null;
    target.llSeting = null;
    target.llProblem = null;
    target.rlChat = null;
    target.chatUnread = null;
    target.cvTeacher = null;
    target.llDiscuss = null;
    target.llTeacherTwoParent = null;
  }
}
