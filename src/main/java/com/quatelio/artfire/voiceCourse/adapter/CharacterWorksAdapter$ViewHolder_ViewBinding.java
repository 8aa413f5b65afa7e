/*
 * Wires the four views of a CharacterWorksAdapter row into its ViewHolder fields and later
 * releases them. ButterKnife.bind, called from the holder's constructor, finds this class by its
 * name and runs the constructor; unbind undoes that binding once.
 */
package com.quatelio.artfire.voiceCourse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class CharacterWorksAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CharacterWorksAdapter.ViewHolder target;

  @UiThread
  public CharacterWorksAdapter$ViewHolder_ViewBinding(CharacterWorksAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source by id and casts the view to the given type. A missing or
    // mistyped view makes it throw with the quoted field name in the message, so the row layout
    // must contain all four ids.
    target.ivWorks = Utils.findRequiredViewAsType(source, R.id.iv_works, "field 'ivWorks'", ImageView.class);
    target.tvWorks = Utils.findRequiredViewAsType(source, R.id.tv_works, "field 'tvWorks'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.ivYinpin = Utils.findRequiredViewAsType(source, R.id.iv_yinpin, "field 'ivYinpin'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CharacterWorksAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating. Nulling the fields
    // then drops the holder's view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWorks = null;
    target.tvWorks = null;
    target.rl = null;
    target.ivYinpin = null;
  }
}
