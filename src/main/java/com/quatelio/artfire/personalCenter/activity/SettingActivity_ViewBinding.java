/*
 * Binds the settings screen's views into the fields of a SettingActivity and releases them again.
 * The constructor first lets the base binding handle its own views, then fills each field from the
 * layout by id. unbind() must run once, after binding: it nulls the same fields in the same set
 * and hands off to the base class last.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the bound activity until unbind(); a null value marks the bindings as already cleared.
     */
    private SettingActivity target;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // The window's decor view is the root of the whole window, so every id below is searched
        // across the full activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        // The base binding runs first, so views shared by all BaseActivity screens are bound
        // before this screen's own fields.
        super(target, source);

        this.target = target;

        // Each lookup finds the view by id and casts it to the given class; the quoted field name
        // appears in the error ButterKnife raises when a required view is absent.
        target.tvNumberPhone = Utils.findRequiredViewAsType(source, R.id.tv_number_phone, "field 'tvNumberPhone'", TextView.class);
        target.llEditPhone = Utils.findRequiredViewAsType(source, R.id.ll_edit_phone, "field 'llEditPhone'", LinearLayout.class);
        target.llSettingEditPersonalData = Utils.findRequiredViewAsType(source, R.id.ll_setting_edit_personal_data, "field 'llSettingEditPersonalData'", LinearLayout.class);
        target.llSettingEditTalentPoolData = Utils.findRequiredViewAsType(source, R.id.ll_setting_edit_talent_pool_data, "field 'llSettingEditTalentPoolData'", LinearLayout.class);
        target.llSettingEditPassword = Utils.findRequiredViewAsType(source, R.id.ll_setting_edit_password, "field 'llSettingEditPassword'", LinearLayout.class);
        target.llSettingCleanCourseware = Utils.findRequiredViewAsType(source, R.id.ll_setting_clean_courseware, "field 'llSettingCleanCourseware'", LinearLayout.class);
        target.llSettingCleanCache = Utils.findRequiredViewAsType(source, R.id.ll_setting_clean_cache, "field 'llSettingCleanCache'", LinearLayout.class);
        target.llSettingAboutUs = Utils.findRequiredViewAsType(source, R.id.ll_setting_about_us, "field 'llSettingAboutUs'", LinearLayout.class);
        target.tvSeetingLogOut = Utils.findRequiredViewAsType(source, R.id.tv_seeting_log_out, "field 'tvSeetingLogOut'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.llBindWx = Utils.findRequiredViewAsType(source, R.id.ll_bind_wx, "field 'llBindWx'", LinearLayout.class);
        target.imgWxPortrait = Utils.findRequiredViewAsType(source, R.id.img_wx_portrait, "field 'imgWxPortrait'", ImageView.class);
        target.tvIsBind = Utils.findRequiredViewAsType(source, R.id.tv_is_bind, "field 'tvIsBind'", TextView.class);
        target.llOpinion = Utils.findRequiredViewAsType(source, R.id.ll_opinion, "field 'llOpinion'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // A second call to unbind() fails here rather than nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are, so a later call hits the check above.
        this.target = null;

        target.tvNumberPhone = null;
        target.llEditPhone = null;
        target.llSettingEditPersonalData = null;
        target.llSettingEditTalentPoolData = null;
        target.llSettingEditPassword = null;
        target.llSettingCleanCourseware = null;
        target.llSettingCleanCache = null;
        target.llSettingAboutUs = null;
        target.tvSeetingLogOut = null;
        target.tvVersion = null;
        target.llBindWx = null;
        target.imgWxPortrait = null;
        target.tvIsBind = null;
        target.llOpinion = null;

        // The base class is released last, after this screen's own fields.
        super.unbind();
    }
}
