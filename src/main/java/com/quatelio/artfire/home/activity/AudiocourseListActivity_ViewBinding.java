/*
 * Connects the eleven views of an AudiocourseListActivity layout to the activity's fields. This
 * covers the pull-to-refresh list, the footer, and both search bars with their edit field and
 * buttons. The constructor lets the base binding bind its own fields first, then finds and casts
 * each view under the given root. unbind nulls these fields and then clears the base binding.
 * unbind can run only once; a second call throws, because the held target is already gone.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

public class AudiocourseListActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the activity until unbind. Null afterwards marks the binding as cleared.
     */
    private AudiocourseListActivity target;

    @UiThread
    public AudiocourseListActivity_ViewBinding(AudiocourseListActivity target) {
        // Without an explicit root, the whole window's decor view is searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AudiocourseListActivity_ViewBinding(AudiocourseListActivity target, View source) {
        // The base binding must run first, so the base class's views are in place before the
        // subclass fields are filled.
        super(target, source);

        this.target = target;

        // Each lookup fails with an error naming the quoted field if the id is absent from the
        // layout or the view has a different type. For example, a layout without tv_nomore fails
        // here, before the activity uses the field.
        target.tvNomore = Utils.findRequiredViewAsType(source, R.id.tv_nomore, "field 'tvNomore'", TextView.class);
        target.pullToFoot = Utils.findRequiredViewAsType(source, R.id.pull_to_foot, "field 'pullToFoot'", LinearLayout.class);
        target.pullToSl = Utils.findRequiredViewAsType(source, R.id.pull_to_sl, "field 'pullToSl'", MyPullToRefreshScrollView.class);
        target.pullToLvSl = Utils.findRequiredViewAsType(source, R.id.pull_to_lv_sl, "field 'pullToLvSl'", MyListView.class);
        target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
        target.searchEdit2OnSearch = Utils.findRequiredViewAsType(source, R.id.search_edit_2_on_search, "field 'searchEdit2OnSearch'", EditText.class);
        target.cancelBar2OnSearch = Utils.findRequiredViewAsType(source, R.id.cancel_bar_2_on_search, "field 'cancelBar2OnSearch'", ImageView.class);
        target.searchBar2OnSearch = Utils.findRequiredViewAsType(source, R.id.search_bar_2_on_search, "field 'searchBar2OnSearch'", RelativeLayout.class);
        target.searchText1OnSearch = Utils.findRequiredViewAsType(source, R.id.search_text_1_on_search, "field 'searchText1OnSearch'", TextView.class);
        target.searchBar1OnSearch = Utils.findRequiredViewAsType(source, R.id.search_bar_1_on_search, "field 'searchBar1OnSearch'", RelativeLayout.class);
        target.searchTitleRl = Utils.findRequiredViewAsType(source, R.id.search_title_rl, "field 'searchTitleRl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AudiocourseListActivity target = this.target;
        // A second unbind throws instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The held reference is dropped first, so the binding releases the activity even before
        // every field has been nulled.
        this.target = null;

        target.tvNomore = null;
        target.pullToFoot = null;
        target.pullToSl = null;
        target.pullToLvSl = null;
        target.tvFinish = null;
        target.searchEdit2OnSearch = null;
        target.cancelBar2OnSearch = null;
        target.searchBar2OnSearch = null;
        target.searchText1OnSearch = null;
        target.searchBar1OnSearch = null;
        target.searchTitleRl = null;

        // The base class is cleared last, the reverse of the order used in the constructor.
        super.unbind();
    }
}
