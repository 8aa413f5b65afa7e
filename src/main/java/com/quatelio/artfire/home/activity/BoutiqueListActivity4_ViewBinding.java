/*
 * Binds twenty-six view fields of the activity to views in its layout and nulls them again when
 * unbound. A list with pull-to-refresh, a "no more" label and footer, sort labels, and four filter
 * groups (hear, learn, painting, all) are looked up by id. The one-argument constructor uses the
 * window's decor view as the search root and delegates to the two-argument constructor. That
 * constructor runs the base binding before filling these fields. unbind clears exactly the fields
 * set in the constructor, then the base ones, and throws if called a second time on the same
 * binding.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class BoutiqueListActivity4_ViewBinding extends BaseActivity_ViewBinding {
  private BoutiqueListActivity4 target;

  @UiThread
  public BoutiqueListActivity4_ViewBinding(BoutiqueListActivity4 target) {
    // Taking the decor view lets the lookup reach every view in the window, including any placed
    // by the base activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoutiqueListActivity4_ViewBinding(BoutiqueListActivity4 target, View source) {
    // The base binding must run first, because it sets up the fields that BoutiqueListActivity4
    // inherits.
    super(target, source);

    this.target = target;

    // The declared class must match the element in the layout; if the layout used a plain ListView
    // here, the lookup would throw rather than return a wrong type.
    target.lvBl = Utils.findRequiredViewAsType(source, R.id.lv_bl, "field 'lvBl'", PullToRefreshListView.class);
    target.tvNomore = Utils.findRequiredViewAsType(source, R.id.tv_nomore, "field 'tvNomore'", TextView.class);
    // The footer and the "no more" label are bound separately so the activity can show or hide
    // each on its own.
    target.pullToFoot = Utils.findRequiredViewAsType(source, R.id.pull_to_foot, "field 'pullToFoot'", LinearLayout.class);
    target.tvBlComprehensive = Utils.findRequiredViewAsType(source, R.id.tv_bl_comprehensive, "field 'tvBlComprehensive'", TextView.class);
    target.tvBlHot = Utils.findRequiredViewAsType(source, R.id.tv_bl_hot, "field 'tvBlHot'", TextView.class);
    target.tvNewAdd = Utils.findRequiredViewAsType(source, R.id.tv_new_add, "field 'tvNewAdd'", TextView.class);
    target.imgBlNew = Utils.findRequiredViewAsType(source, R.id.img_bl_new, "field 'imgBlNew'", ImageView.class);
    target.rlBlNew = Utils.findRequiredViewAsType(source, R.id.rl_bl_new, "field 'rlBlNew'", RelativeLayout.class);
    target.llBlTitle = Utils.findRequiredViewAsType(source, R.id.ll_bl_title, "field 'llBlTitle'", LinearLayout.class);
    // Each filter group binds an outer LinearLayout, a RelativeLayout, an ImageView and a
    // TextView, all four required; removing any of these ids from the layout makes construction
    // fail.
    target.llWantHear = Utils.findRequiredViewAsType(source, R.id.ll_want_hear, "field 'llWantHear'", LinearLayout.class);
    target.rlWantHear = Utils.findRequiredViewAsType(source, R.id.rl_want_hear, "field 'rlWantHear'", RelativeLayout.class);
    target.llWantLearn = Utils.findRequiredViewAsType(source, R.id.ll_want_learn, "field 'llWantLearn'", LinearLayout.class);
    target.rlWantLearn = Utils.findRequiredViewAsType(source, R.id.rl_want_learn, "field 'rlWantLearn'", RelativeLayout.class);
    target.llWantPainting = Utils.findRequiredViewAsType(source, R.id.ll_want_painting, "field 'llWantPainting'", LinearLayout.class);
    target.rlWantPainting = Utils.findRequiredViewAsType(source, R.id.rl_want_painting, "field 'rlWantPainting'", RelativeLayout.class);
    target.ivWantHear = Utils.findRequiredViewAsType(source, R.id.iv_want_hear, "field 'ivWantHear'", ImageView.class);
    target.tvWantHear = Utils.findRequiredViewAsType(source, R.id.tv_want_hear, "field 'tvWantHear'", TextView.class);
    target.ivWantLearn = Utils.findRequiredViewAsType(source, R.id.iv_want_learn, "field 'ivWantLearn'", ImageView.class);
    target.tvWantLearn = Utils.findRequiredViewAsType(source, R.id.tv_want_learn, "field 'tvWantLearn'", TextView.class);
    target.ivWantPainting = Utils.findRequiredViewAsType(source, R.id.iv_want_painting, "field 'ivWantPainting'", ImageView.class);
    target.tvWantPainting = Utils.findRequiredViewAsType(source, R.id.tv_want_painting, "field 'tvWantPainting'", TextView.class);
    // The "all" group follows the same pattern as the three filter groups above.
    target.ivAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'ivAll'", ImageView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    // The content container is bound last; the lookup order does not matter, since each lookup is
    // independent.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BoutiqueListActivity4 target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first means the binding drops its hold on the activity before any
    // field is nulled.
    this.target = null;

    // Nulling each view field lets the activity's views be released even if the activity object
    // itself lives on.
    target.lvBl = null;
    target.tvNomore = null;
    target.pullToFoot = null;
    target.tvBlComprehensive = null;
    target.tvBlHot = null;
    target.tvNewAdd = null;
    target.imgBlNew = null;
    target.rlBlNew = null;
    target.llBlTitle = null;
    target.llWantHear = null;
    target.rlWantHear = null;
    target.llWantLearn = null;
    target.rlWantLearn = null;
    target.llWantPainting = null;
    target.rlWantPainting = null;
    target.ivWantHear = null;
    target.tvWantHear = null;
    target.ivWantLearn = null;
    target.tvWantLearn = null;
    target.ivWantPainting = null;
    target.tvWantPainting = null;
    target.ivAll = null;
    target.tvAll = null;
    target.llAll = null;
    target.rlAll = null;
    target.llContent = null;

    // The base class fields are cleared after the subclass's own fields, the reverse of the
    // binding order.
    super.unbind();
  }
}
