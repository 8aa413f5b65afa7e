/*
 * Finds the thirteen views of a voice discussion row by resource id and assigns them to the
 * holder's fields, so the adapter can fill the row without its own lookups. unbind clears the same
 * fields and may run only once, because it nulls the stored target first and a second call finds
 * it gone.
 */
package com.quatelio.artfire.personalCenter.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class VoiceDiscussAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder between binding and unbind; null means the fields were already cleared.
   */
  private VoiceDiscussAdapter.ViewHolder target;

  @UiThread
  public VoiceDiscussAdapter$ViewHolder_ViewBinding(VoiceDiscussAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each typed lookup throws if the id is absent from the row layout or the view is not of the
    // expected class, and the message names the field.
    target.imgHeadimage = Utils.findRequiredViewAsType(source, R.id.img_headimage, "field 'imgHeadimage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.recyclerDiscuss = Utils.findRequiredViewAsType(source, R.id.recycler_discuss, "field 'recyclerDiscuss'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDccmtnum = Utils.findRequiredViewAsType(source, R.id.tv_dccmtnum, "field 'tvDccmtnum'", TextView.class);
    target.imgPraise = Utils.findRequiredViewAsType(source, R.id.img_praise, "field 'imgPraise'", ImageView.class);
    target.tvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'tvPraiseNum'", TextView.class);
    target.tvTask = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tvTask'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    // The divider is fetched as a plain View, so only its presence is checked, not its class.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.llPraise = Utils.findRequiredViewAsType(source, R.id.ll_praise, "field 'llPraise'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceDiscussAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind call fail at once instead of
    // nulling the fields again.
    this.target = null;

    target.imgHeadimage = null;
    target.tvName = null;
    target.tvContent = null;
    target.recyclerDiscuss = null;
    target.tvTime = null;
    target.tvDccmtnum = null;
    target.imgPraise = null;
    target.tvPraiseNum = null;
    target.tvTask = null;
    target.tvComment = null;
    target.line = null;
    target.item = null;
    target.llPraise = null;
  }
}
