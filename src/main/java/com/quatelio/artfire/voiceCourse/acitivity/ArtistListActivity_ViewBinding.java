/*
 * Binds ArtistListActivity's view fields to views found by id under a root view, and clears them
 * again on unbind. Each lookup is required, so a missing id or a wrong view type fails during
 * construction, not later when the field is used.
 */
package com.quatelio.artfire.voiceCourse.acitivity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.SideBar;

public class ArtistListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ArtistListActivity target;

  @UiThread
  public ArtistListActivity_ViewBinding(ArtistListActivity target) {
    // With no source given, the activity window's decor view is used as the root, so every view in
    // the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtistListActivity_ViewBinding(ArtistListActivity target, View source) {
    super(target, source);

    this.target = target;

    // The quoted text names the field in the exception thrown when the id is missing or the view
    // has another type.
    target.searchText1OnSearch = Utils.findRequiredViewAsType(source, R.id.search_text_1_on_search, "field 'searchText1OnSearch'", TextView.class);
    target.searchBar1OnSearch = Utils.findRequiredViewAsType(source, R.id.search_bar_1_on_search, "field 'searchBar1OnSearch'", RelativeLayout.class);
    target.lvArtist = Utils.findRequiredViewAsType(source, R.id.lv_artist, "field 'lvArtist'", ListView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.sidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sidrbar'", SideBar.class);
    target.searchEdit2OnSearch = Utils.findRequiredViewAsType(source, R.id.search_edit_2_on_search, "field 'searchEdit2OnSearch'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.titleLayoutNoArtist = Utils.findRequiredViewAsType(source, R.id.title_layout_no_artist, "field 'titleLayoutNoArtist'", TextView.class);
    target.rlInput = Utils.findRequiredViewAsType(source, R.id.rl_input, "field 'rlInput'", RelativeLayout.class);
    target.lvArtist2 = Utils.findRequiredViewAsType(source, R.id.lv_artist2, "field 'lvArtist2'", ListView.class);
    target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'llSearchResult'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ArtistListActivity target = this.target;
    // A second unbind throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchText1OnSearch = null;
    target.searchBar1OnSearch = null;
    target.lvArtist = null;
    target.tvTitle = null;
    target.titleLayout = null;
    target.sidrbar = null;
    target.searchEdit2OnSearch = null;
    target.tvCancel = null;
    target.titleLayoutNoArtist = null;
    target.rlInput = null;
    target.lvArtist2 = null;
    target.llSearchResult = null;

    // The base class bindings are released only after this class's fields are cleared.
    super.unbind();
  }
}
