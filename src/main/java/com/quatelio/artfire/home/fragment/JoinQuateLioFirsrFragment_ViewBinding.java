/*
 * Binds the fragment's view fields: the constructor finds each id in the inflated view and assigns
 * it to the matching field of the target, and unbind sets those same fields back to null.
 * ButterKnife.bind in the fragment's onCreateView creates this object and returns it as the
 * Unbinder, and onDestroyView calls unbind. Each lookup is required, so a missing view or one of
 * the wrong type fails at bind time with a message naming the field.
 */
package com.quatelio.artfire.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class JoinQuateLioFirsrFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; a null value marks the binding as already released.
   */
  private JoinQuateLioFirsrFragment target;

  @UiThread
  public JoinQuateLioFirsrFragment_ViewBinding(JoinQuateLioFirsrFragment target, View source) {
    this.target = target;

    // These 23 lookups cover the same fields as the fragment's @BindView annotations, and any
    // missing id fails the whole bind.
    target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", TextView.class);
    target.rlIcon = Utils.findRequiredViewAsType(source, R.id.rl_icon, "field 'rlIcon'", ImageView.class);
    target.rlEditIcon = Utils.findRequiredViewAsType(source, R.id.rl_edit_icon, "field 'rlEditIcon'", RelativeLayout.class);
    target.tvTit = Utils.findRequiredViewAsType(source, R.id.tv_tit, "field 'tvTit'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlEditName = Utils.findRequiredViewAsType(source, R.id.rl_edit_name, "field 'rlEditName'", RelativeLayout.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvSexContent = Utils.findRequiredViewAsType(source, R.id.tv_sex_content, "field 'tvSexContent'", TextView.class);
    target.rlEditSex = Utils.findRequiredViewAsType(source, R.id.rl_edit_sex, "field 'rlEditSex'", RelativeLayout.class);
    target.tvBir = Utils.findRequiredViewAsType(source, R.id.tv_bir, "field 'tvBir'", TextView.class);
    target.tvBirContent = Utils.findRequiredViewAsType(source, R.id.tv_bir_content, "field 'tvBirContent'", TextView.class);
    target.rlEditBri = Utils.findRequiredViewAsType(source, R.id.rl_edit_bri, "field 'rlEditBri'", RelativeLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvCityContent = Utils.findRequiredViewAsType(source, R.id.tv_city_content, "field 'tvCityContent'", TextView.class);
    target.rlEditCity = Utils.findRequiredViewAsType(source, R.id.rl_edit_city, "field 'rlEditCity'", RelativeLayout.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvJobContent = Utils.findRequiredViewAsType(source, R.id.tv_job_content, "field 'tvJobContent'", TextView.class);
    target.rlEditJob = Utils.findRequiredViewAsType(source, R.id.rl_edit_job, "field 'rlEditJob'", RelativeLayout.class);
    target.tvApplyFragmentFirstNext = Utils.findRequiredViewAsType(source, R.id.tv_apply_fragment_first_next, "field 'tvApplyFragmentFirstNext'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvFagmentConfirm = Utils.findRequiredViewAsType(source, R.id.tv_fagment_confirm, "field 'tvFagmentConfirm'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinQuateLioFirsrFragment target = this.target;
    // A second unbind throws, so the fragment must call it exactly once for each bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first is what makes a second call fail at the check above.
    this.target = null;

    // Nulling the fields lets the old views be freed after onDestroyView, and is why late
    // callbacks in the fragment must check them for null.
    target.tvIcon = null;
    target.rlIcon = null;
    target.rlEditIcon = null;
    target.tvTit = null;
    target.tvName = null;
    target.rlEditName = null;
    target.tvSex = null;
    target.tvSexContent = null;
    target.rlEditSex = null;
    target.tvBir = null;
    target.tvBirContent = null;
    target.rlEditBri = null;
    target.tvCity = null;
    target.tvCityContent = null;
    target.rlEditCity = null;
    target.tvJob = null;
    target.tvJobContent = null;
    target.rlEditJob = null;
    target.tvApplyFragmentFirstNext = null;
    target.iv = null;
    target.tvFagmentConfirm = null;
    target.ll = null;
    target.rl = null;
  }
}
