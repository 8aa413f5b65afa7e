/*
 * Binds the views of AreaCodeActivity. The constructor looks up five required views by id in the
 * source view, which is the window's decor view by default, and stores them in the activity's
 * fields. unbind clears those fields again. super is called before the lookups and last in unbind,
 * and a second unbind throws IllegalStateException because target is already null.
 */
package com.quatelio.artfire.login.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.SideBar;

public class AreaCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AreaCodeActivity target;

  @UiThread
  public AreaCodeActivity_ViewBinding(AreaCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AreaCodeActivity_ViewBinding(AreaCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not of the given class; the
    // quoted field name is used in that error message.
    target.lvArtist = Utils.findRequiredViewAsType(source, R.id.lv_artist, "field 'lvArtist'", ListView.class);
    target.titleLayoutNoArtist = Utils.findRequiredViewAsType(source, R.id.title_layout_no_artist, "field 'titleLayoutNoArtist'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.sidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sidrbar'", SideBar.class);
  }

  @Override
  public void unbind() {
    AreaCodeActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields makes any later unbind call hit the exception above.
    this.target = null;

    target.lvArtist = null;
    target.titleLayoutNoArtist = null;
    target.tvTitle = null;
    target.titleLayout = null;
    target.sidrbar = null;

    super.unbind();
  }
}
