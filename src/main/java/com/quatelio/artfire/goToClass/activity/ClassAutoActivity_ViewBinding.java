/*
 * Fills the view fields of a ClassAutoActivity from a source view hierarchy and clears them on
 * unbind, building on the base binding, which handles the shared base views. The constructor binds
 * the base views first, keeps the target, then looks up twenty-two views by id. Unbind nulls each
 * of them and then calls the base unbind, so a binding can be used for only one bind and unbind
 * cycle.
 */
package com.quatelio.artfire.goToClass.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class ClassAutoActivity_ViewBinding extends BaseActivity_ViewBinding {


    private ClassAutoActivity target;
    @UiThread
    public ClassAutoActivity_ViewBinding(ClassAutoActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set and
        // must contain every id looked up below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassAutoActivity_ViewBinding(ClassAutoActivity target, View source) {
        // The base bindings are done before this class's own fields.
        super(target, source);

        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent from source or the
        // view is not an instance of the given class, so every id here must stay in the layout
        // with a compatible type.
        target.lvClass = Utils.findRequiredViewAsType(source, R.id.lv_class, "field 'lvClass'", ListView.class);
        target.tvClassClickcount = Utils.findRequiredViewAsType(source, R.id.tv_class_clickcount, "field 'tvClassClickcount'", TextView.class);
        target.llClassClickcount = Utils.findRequiredViewAsType(source, R.id.ll_class_clickcount, "field 'llClassClickcount'", LinearLayout.class);
        target.ivClassClickcountDirection = Utils.findRequiredViewAsType(source, R.id.iv_class_clickcount_direction, "field 'ivClassClickcountDirection'", ImageView.class);
        target.rlClassVideoList = Utils.findRequiredViewAsType(source, R.id.rl_class_video_list, "field 'rlClassVideoList'", RelativeLayout.class);
        target.llFunction = Utils.findRequiredViewAsType(source, R.id.ll_function, "field 'llFunction'", LinearLayout.class);
        target.ivWork = Utils.findRequiredViewAsType(source, R.id.iv_work, "field 'ivWork'", ImageView.class);
        // The field named etSendMessageSv holds a ScrollView; the class argument, not the field
        // name, decides which type the lookup checks.
        target.etSendMessageSv = Utils.findRequiredViewAsType(source, R.id.et_send_message_sv, "field 'etSendMessageSv'", ScrollView.class);
        target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
        target.ivScrollTop = Utils.findRequiredViewAsType(source, R.id.iv_scroll_top, "field 'ivScrollTop'", ImageView.class);
        target.ivScrollDown = Utils.findRequiredViewAsType(source, R.id.iv_scroll_down, "field 'ivScrollDown'", ImageView.class);
        target.tvScrollDown = Utils.findRequiredViewAsType(source, R.id.tv_scroll_down, "field 'tvScrollDown'", TextView.class);
        target.llScrollDown = Utils.findRequiredViewAsType(source, R.id.ll_scroll_down, "field 'llScrollDown'", LinearLayout.class);
        target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
        target.classView = Utils.findRequiredViewAsType(source, R.id.class_view, "field 'classView'", RelativeLayout.class);
        // llContentParent is looked up by the rl_content_parent id and must be a RelativeLayout;
        // the field name and the id differ, so a rename has to change both.
        target.llContentParent = Utils.findRequiredViewAsType(source, R.id.rl_content_parent, "field 'llContentParent'", RelativeLayout.class);
        // imgRewardClass is checked only as an ImageView, so any ImageView subclass in the layout
        // passes.
        target.imgRewardClass = Utils.findRequiredViewAsType(source, R.id.img_reward_class, "field 'imgRewardClass'", ImageView.class);
        target.rlPosition = Utils.findRequiredViewAsType(source, R.id.rl_position, "field 'rlPosition'", RelativeLayout.class);
        target.rlCount = Utils.findRequiredViewAsType(source, R.id.rl_count, "field 'rlCount'", RelativeLayout.class);
        target.ivHistory = Utils.findRequiredViewAsType(source, R.id.iv_history, "field 'ivHistory'", ImageView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.butSend = Utils.findRequiredViewAsType(source, R.id.but_send, "field 'butSend'", Button.class);
    }

    @Override
    public void unbind() {
        ClassAutoActivity target = this.target;
        // Calling unbind twice throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvClass = null;
        target.tvClassClickcount = null;
        target.llClassClickcount = null;
        target.ivClassClickcountDirection = null;
        target.rlClassVideoList = null;
        target.llFunction = null;
        target.ivWork = null;
        target.etSendMessageSv = null;
        target.rvHistory = null;
        target.ivScrollTop = null;
        target.ivScrollDown = null;
        target.tvScrollDown = null;
        target.llScrollDown = null;
        target.etMessage = null;
        target.classView = null;
        target.llContentParent = null;
        target.imgRewardClass = null;
        target.rlPosition = null;
        target.rlCount = null;
        target.ivHistory = null;
        target.tvCount = null;
        target.butSend = null;

        // The base unbind runs after every field of this class has been cleared.
        super.unbind();
    }
}
