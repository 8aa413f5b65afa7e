/*
 * Binds eighteen views of the community ranking screen into CommunituRankingListActivity's fields
 * and releases them on unbind. These are the three podium avatars with their name, works and
 * check-in labels, the three day panels, the center card, the list and the refresh layout. The
 * one-argument constructor searches the window's decor view, while the two-argument form takes any
 * root. Every lookup is required, so the layout must contain each id with a view of the stated
 * type.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class CommunituRankingListActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until unbind; unbind uses null as its already-cleared marker.
     */
    private CommunituRankingListActivity target;

    @UiThread
    public CommunituRankingListActivity_ViewBinding(CommunituRankingListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommunituRankingListActivity_ViewBinding(CommunituRankingListActivity target, View source) {
        // The parent binding runs first, so its views are in place before these fields are filled.
        super(target, source);

        this.target = target;

        // The quoted field name appears in the error raised when the id is absent or the view has
        // another type.
        target.cvRankCenter = Utils.findRequiredViewAsType(source, R.id.cv_rank_center, "field 'cvRankCenter'", CardView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.ivTopRank3 = Utils.findRequiredViewAsType(source, R.id.iv_top_rank3, "field 'ivTopRank3'", ImageView.class);
        target.tvTopName3 = Utils.findRequiredViewAsType(source, R.id.tv_top_name3, "field 'tvTopName3'", TextView.class);
        target.tvWorksNum3 = Utils.findRequiredViewAsType(source, R.id.tv_works_num3, "field 'tvWorksNum3'", TextView.class);
        target.tvCheckInDay3 = Utils.findRequiredViewAsType(source, R.id.tv_check_in_day3, "field 'tvCheckInDay3'", TextView.class);
        target.ivTopRank2 = Utils.findRequiredViewAsType(source, R.id.iv_top_rank2, "field 'ivTopRank2'", ImageView.class);
        target.tvTopName2 = Utils.findRequiredViewAsType(source, R.id.tv_top_name2, "field 'tvTopName2'", TextView.class);
        target.tvWorksNum2 = Utils.findRequiredViewAsType(source, R.id.tv_works_num2, "field 'tvWorksNum2'", TextView.class);
        target.tvCheckInDay2 = Utils.findRequiredViewAsType(source, R.id.tv_check_in_day2, "field 'tvCheckInDay2'", TextView.class);
        target.ivTopRank1 = Utils.findRequiredViewAsType(source, R.id.iv_top_rank1, "field 'ivTopRank1'", ImageView.class);
        target.tvTopName1 = Utils.findRequiredViewAsType(source, R.id.tv_top_name1, "field 'tvTopName1'", TextView.class);
        target.tvWorksNum1 = Utils.findRequiredViewAsType(source, R.id.tv_works_num1, "field 'tvWorksNum1'", TextView.class);
        target.tvCheckInDay1 = Utils.findRequiredViewAsType(source, R.id.tv_check_in_day1, "field 'tvCheckInDay1'", TextView.class);
        target.llDayRight = Utils.findRequiredViewAsType(source, R.id.ll_day_right, "field 'llDayRight'", LinearLayout.class);
        target.llDayCenter = Utils.findRequiredViewAsType(source, R.id.ll_day_center, "field 'llDayCenter'", LinearLayout.class);
        target.llDayLeft = Utils.findRequiredViewAsType(source, R.id.ll_day_left, "field 'llDayLeft'", LinearLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CommunituRankingListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a repeated unbind hits the check above.
        this.target = null;

        // Nulling each field drops the activity's references to the bound views after teardown.
        target.cvRankCenter = null;
        target.recycleView = null;
        target.ivTopRank3 = null;
        target.tvTopName3 = null;
        target.tvWorksNum3 = null;
        target.tvCheckInDay3 = null;
        target.ivTopRank2 = null;
        target.tvTopName2 = null;
        target.tvWorksNum2 = null;
        target.tvCheckInDay2 = null;
        target.ivTopRank1 = null;
        target.tvTopName1 = null;
        target.tvWorksNum1 = null;
        target.tvCheckInDay1 = null;
        target.llDayRight = null;
        target.llDayCenter = null;
        target.llDayLeft = null;
        target.mRefreshLayout = null;

        // The parent is released last, the reverse of construction order.
        super.unbind();
    }
}
