/*
 * Binds the screen's ten view fields to views found by id in a source view and clears them again
 * on unbind. The same target and source go to the base binding first, and unbind hands over to it
 * last.
 */
package com.quatelio.artfire.note.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.MyViewPager;

public class ImageBrowseNoteActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ImageBrowseNoteActivity activity;

    @UiThread
    public ImageBrowseNoteActivity_ViewBinding(ImageBrowseNoteActivity target) {
        // Uses the window's decor view as the search root, so ids anywhere in the activity's
        // layout resolve.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImageBrowseNoteActivity_ViewBinding(ImageBrowseNoteActivity target, View source) {
        super(target, source);

        this.activity = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has
        // another type, instead of leaving the field null.
        target.viewPagerImgs = Utils.findRequiredViewAsType(source, R.id.view_pager_imgs, "field 'viewPagerImgs'", MyViewPager.class);
        target.tvShowLarger = Utils.findRequiredViewAsType(source, R.id.tv_show_larger, "field 'tvShowLarger'", TextView.class);
        target.tvCommentImg = Utils.findRequiredViewAsType(source, R.id.tv_comment_img, "field 'tvCommentImg'", TextView.class);
        target.imgComment = Utils.findRequiredViewAsType(source, R.id.img_comment, "field 'imgComment'", ImageView.class);
        target.tvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tvCommentName'", TextView.class);
        target.imgCommentSwitch = Utils.findRequiredViewAsType(source, R.id.img_comment_switch, "field 'imgCommentSwitch'", ImageView.class);
        target.llSelectComment = Utils.findRequiredViewAsType(source, R.id.ll_select_comment, "field 'llSelectComment'", LinearLayout.class);
        target.tvSaveImg = Utils.findRequiredViewAsType(source, R.id.tv_save_img, "field 'tvSaveImg'", TextView.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        target.lvTeacher = Utils.findRequiredViewAsType(source, R.id.lv_teacher, "field 'lvTeacher'", ListView.class);
    }

    @Override
    public void unbind() {
        ImageBrowseNoteActivity target = this.activity;
        // A second unbind throws, because activity is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        // Nulling the fields lets the views be collected while the activity object lives on.
        target.viewPagerImgs = null;
        target.tvShowLarger = null;
        target.tvCommentImg = null;
        target.imgComment = null;
        target.tvCommentName = null;
        target.imgCommentSwitch = null;
        target.llSelectComment = null;
        target.tvSaveImg = null;
        target.rlBottom = null;
        target.lvTeacher = null;

        // The base binding releases its own fields after this class's are cleared.
        super.unbind();
    }
}
