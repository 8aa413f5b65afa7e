/*
 * Binds the activity's view fields for ButterKnife. The constructor looks up each view by id and
 * assigns it, cast to the field's type, and unbind nulls the same fields so the views are no
 * longer referenced. A binding is made once and may be unbound only once.
 */
package com.quatelio.artfire.community.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.flowLayoutview.TagFlowLayout;

public class CommunitySearchActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The bound activity; unbind sets it to null, and that is how a second unbind is detected.
     */
    private CommunitySearchActivity target;

    @UiThread
    public CommunitySearchActivity_ViewBinding(CommunitySearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommunitySearchActivity_ViewBinding(CommunitySearchActivity target, View source) {
        // The parent binding runs first with the same target and root.
        super(target, source);

        this.target = target;

        // Each lookup fails with an error naming the quoted field if the id is absent or the view
        // has another type, so this screen cannot open with a layout that lacks any of these
        // views.
        target.listSearchData = Utils.findRequiredViewAsType(source, R.id.list_search_data, "field 'listSearchData'", MyListView.class);
        target.rlSearchDel = Utils.findRequiredViewAsType(source, R.id.rl_search_del, "field 'rlSearchDel'", RelativeLayout.class);
        target.flowlayoutSearchHistory = Utils.findRequiredViewAsType(source, R.id.flowlayout_search_history, "field 'flowlayoutSearchHistory'", TagFlowLayout.class);
        target.searchEdit2OnSearch = Utils.findRequiredViewAsType(source, R.id.search_edit_2_on_search, "field 'searchEdit2OnSearch'", EditText.class);
        target.cancelBar2OnSearch = Utils.findRequiredViewAsType(source, R.id.cancel_bar_2_on_search, "field 'cancelBar2OnSearch'", ImageView.class);
        target.searchBar2OnSearch = Utils.findRequiredViewAsType(source, R.id.search_bar_2_on_search, "field 'searchBar2OnSearch'", RelativeLayout.class);
        target.searchText1OnSearch = Utils.findRequiredViewAsType(source, R.id.search_text_1_on_search, "field 'searchText1OnSearch'", TextView.class);
        target.searchBar1OnSearch = Utils.findRequiredViewAsType(source, R.id.search_bar_1_on_search, "field 'searchBar1OnSearch'", RelativeLayout.class);
        target.searchTitleRl = Utils.findRequiredViewAsType(source, R.id.search_title_rl, "field 'searchTitleRl'", RelativeLayout.class);
        target.rlClose = Utils.findRequiredViewAsType(source, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
        target.rlHistoty = Utils.findRequiredViewAsType(source, R.id.rl_histoty, "field 'rlHistoty'", RelativeLayout.class);
        target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
        target.mRecylerview = Utils.findRequiredViewAsType(source, R.id.m_recylerview, "field 'mRecylerview'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_home, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.llSearchStart = Utils.findRequiredViewAsType(source, R.id.ll_search_start, "field 'llSearchStart'", LinearLayout.class);
        target.pullToFoot = Utils.findRequiredViewAsType(source, R.id.pull_to_foot, "field 'pullToFoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CommunitySearchActivity target = this.target;
        // A second call throws IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so any later unbind hits the check above.
        this.target = null;

        target.listSearchData = null;
        target.rlSearchDel = null;
        target.flowlayoutSearchHistory = null;
        target.searchEdit2OnSearch = null;
        target.cancelBar2OnSearch = null;
        target.searchBar2OnSearch = null;
        target.searchText1OnSearch = null;
        target.searchBar1OnSearch = null;
        target.searchTitleRl = null;
        target.rlClose = null;
        target.rlHistoty = null;
        target.tvFinish = null;
        target.mRecylerview = null;
        target.mRefreshLayout = null;
        target.llSearchStart = null;
        target.pullToFoot = null;

        super.unbind();
    }
}
