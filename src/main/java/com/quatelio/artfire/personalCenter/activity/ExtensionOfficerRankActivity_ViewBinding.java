/*
 * Looks up the fifteen views of the officer-rank screen by id in a view tree, assigns them to the
 * activity's fields, and sets them back to null on unbind. The single-argument constructor
 * delegates to the two-argument one with the window's decor view. target is kept between
 * construction and unbind, so the same activity is cleared that was filled, and only once.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class ExtensionOfficerRankActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ExtensionOfficerRankActivity target;

    @UiThread
    public ExtensionOfficerRankActivity_ViewBinding(ExtensionOfficerRankActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExtensionOfficerRankActivity_ViewBinding(ExtensionOfficerRankActivity target, View source) {
        // The superclass binds its own views before this class's fields are filled.
        super(target, source);

        // Kept so unbind clears exactly this activity. It also marks the binding as live until
        // unbind nulls it.
        this.target = target;

        // Every lookup is required. If an id is missing, or the view there is not the expected
        // type, construction throws with the field name in the message, so layout changes must
        // keep all fifteen ids and types.
        target.recyceView = Utils.findRequiredViewAsType(source, R.id.recyce_view, "field 'recyceView'", RecyclerView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvRankName = Utils.findRequiredViewAsType(source, R.id.tv_rank_name, "field 'tvRankName'", TextView.class);
        target.cvExplain = Utils.findRequiredViewAsType(source, R.id.cv_explain, "field 'cvExplain'", CardView.class);
        target.tvLevelDesc = Utils.findRequiredViewAsType(source, R.id.tv_level_desc, "field 'tvLevelDesc'", TextView.class);
        target.tvDescribeInfo = Utils.findRequiredViewAsType(source, R.id.tv_describe_info, "field 'tvDescribeInfo'", TextView.class);
        target.tvLevelRank3 = Utils.findRequiredViewAsType(source, R.id.tv_level_rank3, "field 'tvLevelRank3'", TextView.class);
        target.tvLevelRank2 = Utils.findRequiredViewAsType(source, R.id.tv_level_rank2, "field 'tvLevelRank2'", TextView.class);
        target.tvLevelRank1 = Utils.findRequiredViewAsType(source, R.id.tv_level_rank1, "field 'tvLevelRank1'", TextView.class);
        target.ivRank1 = Utils.findRequiredViewAsType(source, R.id.iv_rank1, "field 'ivRank1'", ImageView.class);
        target.ivRank2 = Utils.findRequiredViewAsType(source, R.id.iv_rank2, "field 'ivRank2'", ImageView.class);
        target.ivRank3 = Utils.findRequiredViewAsType(source, R.id.iv_rank3, "field 'ivRank3'", ImageView.class);
        target.tvNoticeInfo = Utils.findRequiredViewAsType(source, R.id.tv_notice_info, "field 'tvNoticeInfo'", TextView.class);
        target.progressBarOne = Utils.findRequiredViewAsType(source, R.id.progress_bar_one, "field 'progressBarOne'", ProgressBar.class);
        target.progressBarTwo = Utils.findRequiredViewAsType(source, R.id.progress_bar_two, "field 'progressBarTwo'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ExtensionOfficerRankActivity target = this.target;
        // A second unbind finds target already null and throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field is nulled so the activity no longer points at the view tree after unbind.
        target.recyceView = null;
        target.ivHead = null;
        target.tvRankName = null;
        target.cvExplain = null;
        target.tvLevelDesc = null;
        target.tvDescribeInfo = null;
        target.tvLevelRank3 = null;
        target.tvLevelRank2 = null;
        target.tvLevelRank1 = null;
        target.ivRank1 = null;
        target.ivRank2 = null;
        target.ivRank3 = null;
        target.tvNoticeInfo = null;
        target.progressBarOne = null;
        target.progressBarTwo = null;

        // The superclass unbinds last, after this class has cleared its own fields.
        super.unbind();
    }
}
