/*
 * Fills the view fields of a ClassActivity from a source view hierarchy and clears them again on
 * unbind, extending the base binding so the superclass handles the shared base views. The
 * constructor runs the base binding first, keeps the target, then looks up thirteen views by id.
 * Unbind reverses this: it clears those fields before delegating to the base unbind.
 */
package com.quatelio.artfire.goToClass.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class ClassActivity_ViewBinding extends BaseActivity_ViewBinding {


    private ClassActivity target;

    @UiThread
    public ClassActivity_ViewBinding(ClassActivity target) {
        // Uses the window's decor view as the search root, so every id below must exist in the
        // activity's current content; the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassActivity_ViewBinding(ClassActivity target, View source) {
        // Base-class fields are bound before the ones below.
        super(target, source);

        this.target = target;

        // Each lookup throws an exception naming the field when the id is missing from source or
        // the view is not of the given class, so a layout change that drops or retypes one of
        // these ids breaks binding here.
        target.lvClass =Utils.findRequiredViewAsType(source, R.id.lv_class, "field 'lvClass'", ListView.class);
        target.tvClassClickcount =Utils.findRequiredViewAsType(source, R.id.tv_class_clickcount, "field 'tvClassClickcount'", TextView.class);
        target.llClassClickcount =Utils.findRequiredViewAsType(source, R.id.ll_class_clickcount, "field 'llClassClickcount'", LinearLayout.class);
        target.ivClassClickcountDirection =Utils.findRequiredViewAsType(source, R.id.iv_class_clickcount_direction, "field 'ivClassClickcountDirection'", ImageView.class);
        target.rlClassVideoList =Utils.findRequiredViewAsType(source, R.id.rl_class_video_list, "field 'rlClassVideoList'", RelativeLayout.class);
        target.rlClassJoindiscuss =Utils.findRequiredViewAsType(source, R.id.rl_class_joindiscuss, "field 'rlClassJoindiscuss'", RelativeLayout.class);
        target.llClass = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'llClass'", LinearLayout.class);
        target.rlClassLocation = Utils.findRequiredViewAsType(source, R.id.rl_class_location, "field 'rlClassLocation'", RelativeLayout.class);
        target.tlTs = Utils.findRequiredViewAsType(source, R.id.tl_ts, "field 'tlTs'", RelativeLayout.class);
        target.ivIv = Utils.findRequiredViewAsType(source, R.id.iv_iv, "field 'ivIv'", ImageView.class);
        target.classView = Utils.findRequiredViewAsType(source, R.id.class_view, "field 'classView'", RelativeLayout.class);
        target.imgRewardClass = Utils.findRequiredViewAsType(source, R.id.img_reward_class, "field 'imgRewardClass'", ImageButton.class);
        target.rlPosition = Utils.findRequiredViewAsType(source, R.id.rl_position, "field 'rlPosition'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ClassActivity target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvClass = null;
        target.tvClassClickcount = null;
        target.llClassClickcount = null;
        target.ivClassClickcountDirection = null;
        target.rlClassVideoList = null;
        target.rlClassJoindiscuss = null;
        target.llClass = null;
        target.rlClassLocation = null;
        target.tlTs = null;
        target.ivIv = null;
        target.classView = null;
        target.imgRewardClass = null;
        target.rlPosition = null;

        // The base unbind runs last, after this class's own fields are cleared.
        super.unbind();
    }
}
