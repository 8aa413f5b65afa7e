/*
 * Binds the views of the boutique detail screen onto fields of BoutiqueDetailActivity and later
 * clears them. The constructor looks up each view by resource id under a root view and assigns it,
 * cast to the declared widget type, straight into the activity's fields, after the base binding
 * has done its own work. unbind() reverses this: it nulls every field this class set, then lets
 * the base class clear its part. The binding keeps the activity in its target field from
 * construction until unbind(), and unbind() can succeed only once per binding.
 */
package com.quatelio.artfire.buy.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.FlowLayout;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.RatingBar;

public class BoutiqueDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity whose fields this binding fills; it is set to null in unbind(), which is how a
     * second unbind() call is detected.
     */
    private BoutiqueDetailActivity target;

    /**
     * Uses the window's decor view as the lookup root, so any view anywhere in the activity's
     * window can be found. Call this only after the content view is set, or the lookups below
     * fail.
     */
    @UiThread
    public BoutiqueDetailActivity_ViewBinding(BoutiqueDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BoutiqueDetailActivity_ViewBinding(BoutiqueDetailActivity target, View source) {
        // The base binding runs first, so fields declared on the base activity are bound before
        // the ones below.
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing under the source view, and the quoted field name
        // appears in that error. So a layout that drops any one of these ids breaks the whole
        // screen at bind time, not later at first use.
        target.imgHeadimage = Utils.findRequiredViewAsType(source, R.id.img_headimage, "field 'imgHeadimage'", ImageView.class);
        target.courseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'courseName'", TextView.class);
        target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", ImageView.class);
        target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
        target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
        target.ivExtensionEarn = Utils.findRequiredViewAsType(source, R.id.iv_extension_earn, "field 'ivExtensionEarn'", ImageView.class);
        target.flowLayoutBoutiqueDetail = Utils.findRequiredViewAsType(source, R.id.flow_layout_boutique_detail, "field 'flowLayoutBoutiqueDetail'", FlowLayout.class);
        target.ivFreeAudition = Utils.findRequiredViewAsType(source, R.id.iv_free_audition, "field 'ivFreeAudition'", ImageView.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
        target.llNotBuyBottom = Utils.findRequiredViewAsType(source, R.id.ll_not_buy_bottom, "field 'llNotBuyBottom'", LinearLayout.class);
        target.tvExchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
        target.tvRecordCourse = Utils.findRequiredViewAsType(source, R.id.tv_record_course, "field 'tvRecordCourse'", TextView.class);
        target.llBuyBottom = Utils.findRequiredViewAsType(source, R.id.ll_buy_bottom, "field 'llBuyBottom'", LinearLayout.class);
        target.tvCrannouncement = Utils.findRequiredViewAsType(source, R.id.tv_crannouncement, "field 'tvCrannouncement'", TextView.class);
        // The field llBottom is bound as a FrameLayout, not a LinearLayout, so the layout element
        // with this id must be a FrameLayout or a subclass of it.
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", FrameLayout.class);
        target.rbBoutiqueDetail = Utils.findRequiredViewAsType(source, R.id.rb_boutique_detail, "field 'rbBoutiqueDetail'", RatingBar.class);
        target.tvRbBoutiqueDetailRating = Utils.findRequiredViewAsType(source, R.id.tv_rb_boutique_detail_rating, "field 'tvRbBoutiqueDetailRating'", TextView.class);
        target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
        target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
        target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        // imgConsultation is cast to ImageButton rather than ImageView, so the layout must declare
        // an ImageButton (or a subclass) for this id.
        target.imgConsultation = Utils.findRequiredViewAsType(source, R.id.img_consultation, "field 'imgConsultation'", ImageButton.class);
        target.llBoutiqueDetailRating = Utils.findRequiredViewAsType(source, R.id.ll_boutique_detail_rating, "field 'llBoutiqueDetailRating'", LinearLayout.class);
        target.tvUserRating = Utils.findRequiredViewAsType(source, R.id.tv_user_rating, "field 'tvUserRating'", TextView.class);
        // llRating is bound as a RelativeLayout despite its prefix; the declared field type in the
        // activity has to accept a RelativeLayout.
        target.llRating = Utils.findRequiredViewAsType(source, R.id.ll_rating, "field 'llRating'", RelativeLayout.class);
        target.tvStartLive = Utils.findRequiredViewAsType(source, R.id.tv_start_live, "field 'tvStartLive'", TextView.class);
        target.llLiveTime = Utils.findRequiredViewAsType(source, R.id.ll_live_time, "field 'llLiveTime'", LinearLayout.class);
        target.groupLv = Utils.findRequiredViewAsType(source, R.id.group_lv, "field 'groupLv'", MyListView.class);
        target.tvGoRule = Utils.findRequiredViewAsType(source, R.id.tv_go_rule, "field 'tvGoRule'", TextView.class);
        target.tvGroupOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_old_price, "field 'tvGroupOldPrice'", TextView.class);
        // This field takes its view from the id rl_group_top_parent, whose name differs from the
        // field's name. Renaming either side needs the other kept in step.
        target.rlGroupTop = Utils.findRequiredViewAsType(source, R.id.rl_group_top_parent, "field 'rlGroupTop'", RelativeLayout.class);
        target.llGroupListParent = Utils.findRequiredViewAsType(source, R.id.ll_group_list_parent, "field 'llGroupListParent'", LinearLayout.class);
        target.llGroupPlayParent = Utils.findRequiredViewAsType(source, R.id.ll_group_play_parent, "field 'llGroupPlayParent'", LinearLayout.class);
        target.tvHasMore = Utils.findRequiredViewAsType(source, R.id.tv_has_more, "field 'tvHasMore'", TextView.class);
        target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
        target.tvGroupNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_new_price, "field 'tvGroupNewPrice'", TextView.class);
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
        target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
        target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
        target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
        target.llBottom4 = Utils.findRequiredViewAsType(source, R.id.ll_bottom_4, "field 'llBottom4'", LinearLayout.class);
        target.tvSinglyBuy = Utils.findRequiredViewAsType(source, R.id.tv_singly_buy, "field 'tvSinglyBuy'", TextView.class);
        target.tvOpenGroup = Utils.findRequiredViewAsType(source, R.id.tv_open_group, "field 'tvOpenGroup'", TextView.class);
        // The pager and tab layout are only located here; nothing in this binding connects them,
        // so any pairing of tabs to pages has to happen in the activity itself.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.tabLayoutPs = Utils.findRequiredViewAsType(source, R.id.tab_layout_ps, "field 'tabLayoutPs'", TabLayout.class);
    }

    @Override
    public void unbind() {
        // Copies the target into a local and clears the field before touching the views, so the
        // binding stops holding the activity even though the work continues on the local copy.
        BoutiqueDetailActivity target = this.target;
        // A second unbind() on the same binding reaches this point with a null target and throws
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the view tree, so views are not
        // kept reachable through these fields after unbind. Code in the activity that reads them
        // afterwards gets null.
        target.imgHeadimage = null;
        target.courseName = null;
        target.imgCollect = null;
        target.tvCollect = null;
        target.llCollect = null;
        target.tvVip = null;
        target.ivExtensionEarn = null;
        target.flowLayoutBoutiqueDetail = null;
        target.ivFreeAudition = null;
        target.amount = null;
        target.llNotBuyBottom = null;
        target.tvExchange = null;
        target.tvRecordCourse = null;
        target.llBuyBottom = null;
        target.tvCrannouncement = null;
        target.llBottom = null;
        target.rbBoutiqueDetail = null;
        target.tvRbBoutiqueDetailRating = null;
        target.tvCoupon = null;
        target.imgClose = null;
        target.rlCoupon = null;
        target.rlContent = null;
        target.imgConsultation = null;
        target.llBoutiqueDetailRating = null;
        target.tvUserRating = null;
        target.llRating = null;
        target.tvStartLive = null;
        target.llLiveTime = null;
        target.groupLv = null;
        target.tvGoRule = null;
        target.tvGroupOldPrice = null;
        target.rlGroupTop = null;
        target.llGroupListParent = null;
        target.llGroupPlayParent = null;
        target.tvHasMore = null;
        target.tvSum = null;
        target.tvGroupNewPrice = null;
        target.tvDay = null;
        target.tvHour = null;
        target.tvMinute = null;
        target.tvSecond = null;
        target.llBottom4 = null;
        target.tvSinglyBuy = null;
        target.tvOpenGroup = null;
        target.viewPager = null;
        target.tabLayoutPs = null;

        // The base class is unbound last, mirroring the constructor, which bound the base first.
        super.unbind();
    }
}
