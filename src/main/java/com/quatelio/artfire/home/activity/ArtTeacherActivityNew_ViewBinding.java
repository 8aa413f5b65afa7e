/*
 * Connects the views of an ArtTeacherActivityNew layout to the activity's fields, and clears them
 * again. The constructor first lets the base binding bind its own fields. It then finds each view
 * by id under the given root and casts it to the field's type. unbind reverses this: it nulls this
 * class's fields first and then lets the base class clear its own. A binding can be cleared only
 * once, because the held target is dropped on the first unbind.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.yarolegovich.discretescrollview.DiscreteScrollView1;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class ArtTeacherActivityNew_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set only from construction until unbind. A null value is how unbind detects a second call.
     */
    private ArtTeacherActivityNew target;

    @UiThread
    public ArtTeacherActivityNew_ViewBinding(ArtTeacherActivityNew target) {
        // With no root given, the window's decor view is used, so every lookup searches the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ArtTeacherActivityNew_ViewBinding(ArtTeacherActivityNew target, View source) {
        // The base binding runs before the subclass fields are filled, so the base class's views
        // are bound first.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type. The
        // quoted field description appears in that error, so a broken layout shows which field it
        // could not bind.
        target.picker = Utils.findRequiredViewAsType(source, R.id.picker, "field 'picker'", DiscreteScrollView1.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_view_pager, "field 'mViewPager'", ViewPager.class);
        target.mViewFlipper = Utils.findRequiredViewAsType(source, R.id.m_view_flipper, "field 'mViewFlipper'", ViewFlipper.class);

        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.searchEdit2OnSearch = Utils.findRequiredViewAsType(source, R.id.search_edit_2_on_search, "field 'searchEdit2OnSearch'", EditText.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.searchBar1OnSearch = Utils.findRequiredViewAsType(source, R.id.search_bar_1_on_search, "field 'searchBar1OnSearch'", RelativeLayout.class);
        target.tvJoin = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tvJoin'", TextView.class);
        target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
        target.lvSearch = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'lvSearch'", RecyclerView.class);
        target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'llSearchResult'", LinearLayout.class);
        target.imgCommendBg = Utils.findRequiredViewAsType(source, R.id.img_commend_bg, "field 'imgCommendBg'", ImageView.class);
    }

    @Override
    public void unbind() {
        ArtTeacherActivityNew target = this.target;
        // A repeated unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the binding no longer holds the activity
        // even while nulling is still in progress.
        this.target = null;

        target.picker = null;
        target.tabLayout = null;
        target.mViewPager = null;
        target.mViewFlipper = null;

        target.imgBack = null;
        target.searchEdit2OnSearch = null;
        target.tvCancel = null;
        target.searchBar1OnSearch = null;
        target.tvJoin = null;
        target.coordinator = null;
        target.lvSearch = null;
        target.llSearchResult = null;
        target.imgCommendBg = null;

        // The base class is cleared last, which mirrors the constructor, where it was bound first.
        super.unbind();
    }
}
