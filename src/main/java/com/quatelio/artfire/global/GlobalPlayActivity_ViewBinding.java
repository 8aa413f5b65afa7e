/*
 * Connects each @BindView field of GlobalPlayActivity to its view by id on construction, and sets
 * all of them back to null on unbind, with the base class bound first and released last.
 */
package com.quatelio.artfire.global;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.SlideDetailsLayout;

public class GlobalPlayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GlobalPlayActivity target;

  @UiThread
  public GlobalPlayActivity_ViewBinding(GlobalPlayActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GlobalPlayActivity_ViewBinding(GlobalPlayActivity target, View source) {
    // The base binding runs first so BaseActivity's own fields are set before these.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.imgRoot = Utils.findRequiredViewAsType(source, R.id.img_root, "field 'imgRoot'", ImageView.class);
    target.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.imgHeadimage = Utils.findRequiredViewAsType(source, R.id.img_headimage, "field 'imgHeadimage'", ImageView.class);
    target.tvList = Utils.findRequiredViewAsType(source, R.id.tv_list, "field 'tvList'", TextView.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
    target.llIntoCourse = Utils.findRequiredViewAsType(source, R.id.ll_into_course, "field 'llIntoCourse'", LinearLayout.class);
    target.imgPre = Utils.findRequiredViewAsType(source, R.id.img_pre, "field 'imgPre'", ImageView.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
    target.imgNext = Utils.findRequiredViewAsType(source, R.id.img_next, "field 'imgNext'", ImageView.class);
    target.sbr = Utils.findRequiredViewAsType(source, R.id.sbr, "field 'sbr'", SeekBar.class);
    target.tvCurrDuration = Utils.findRequiredViewAsType(source, R.id.tv_curr_duration, "field 'tvCurrDuration'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rlListAddIntocour = Utils.findRequiredViewAsType(source, R.id.rl_list_add_intocour, "field 'rlListAddIntocour'", RelativeLayout.class);
    target.slideDetailLayout = Utils.findRequiredViewAsType(source, R.id.slide_detail_layout, "field 'slideDetailLayout'", SlideDetailsLayout.class);
  }

  @Override
  public void unbind() {
    GlobalPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRoot = null;
    target.llClose = null;
    target.tvCourseName = null;
    target.tvTeacher = null;
    target.imgHeadimage = null;
    target.tvList = null;
    target.llList = null;
    target.llIntoCourse = null;
    target.imgPre = null;
    target.imgPlay = null;
    target.imgNext = null;
    target.sbr = null;
    target.tvCurrDuration = null;
    target.tvDuration = null;
    target.tvContent = null;
    target.rlListAddIntocour = null;
    target.slideDetailLayout = null;

    // The base bindings are released last, the reverse of the order used when binding.
    super.unbind();
  }
}
