/*
 * Binds each view field of CharacterActivity to its view by id, and clears the same fields again
 * on unbind. The one-argument constructor searches the whole window through its decor view. The
 * two-argument one looks each id up under the given source view, and findRequiredViewAsType fails
 * when a view is missing or has the wrong type. Binding can be cleared only once, because unbind
 * throws on a second call.
 */
package com.quatelio.artfire.voiceCourse.acitivity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.CheckOverSizeTextView;
import com.quatelio.artfire.views.MyListView;

public class CharacterActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the activity only until unbind; null marks bindings that are already cleared.
     */
    private CharacterActivity activity;

    @UiThread
    public CharacterActivity_ViewBinding(CharacterActivity activity) {
        // The decor view is the root of the window, so every id in the activity's layout can be
        // found under it.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public CharacterActivity_ViewBinding(CharacterActivity activity, View source) {
        // The base binding runs first, so the base class views are bound before this activity's
        // own.
        super(activity, source);
        this.activity = activity;

        // The quoted field name is only used in the error message if the view is missing or of the
        // wrong type.
        activity.ivCharacterHeading = Utils.findRequiredViewAsType(source, R.id.iv_character_heading, "field 'ivCharacterHeading'", ImageView.class);
        activity.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
        activity.tvCharacterOname = Utils.findRequiredViewAsType(source, R.id.tv_character_oname, "field 'tvCharacterOname'", TextView.class);
        activity.tvCharacterCname = Utils.findRequiredViewAsType(source, R.id.tv_character_cname, "field 'tvCharacterCname'", TextView.class);
        activity.tvCharacterTime = Utils.findRequiredViewAsType(source, R.id.tv_character_time, "field 'tvCharacterTime'", TextView.class);
        activity.tvCharacterAddress = Utils.findRequiredViewAsType(source, R.id.tv_character_address, "field 'tvCharacterAddress'", TextView.class);
        activity.tvLookMore = Utils.findRequiredViewAsType(source, R.id.tv_look_more, "field 'tvLookMore'", TextView.class);
        activity.llOnclick = Utils.findRequiredViewAsType(source, R.id.ll_onclick, "field 'llOnclick'", LinearLayout.class);
        activity.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
        activity.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
        activity.recyclerArtwork = Utils.findRequiredViewAsType(source, R.id.recycler_artwork, "field 'recyclerArtwork'", RecyclerView.class);
        activity.imgSwitch2 = Utils.findRequiredViewAsType(source, R.id.img_switch2, "field 'imgSwitch2'", ImageView.class);
        activity.tvSwitch2 = Utils.findRequiredViewAsType(source, R.id.tv_switch2, "field 'tvSwitch2'", TextView.class);
        activity.rl2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
        activity.mylistRelevantPeriod = Utils.findRequiredViewAsType(source, R.id.mylist_relevant_period, "field 'mylistRelevantPeriod'", MyListView.class);
        activity.llArtHistoryCharacter = Utils.findRequiredViewAsType(source, R.id.ll_art_history_character, "field 'llArtHistoryCharacter'", LinearLayout.class);
        activity.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", CheckOverSizeTextView.class);
        activity.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
        activity.rlWorkList = Utils.findRequiredViewAsType(source, R.id.rl_work_list, "field 'rlWorkList'", RelativeLayout.class);
        activity.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
    }

    @Override
    public void unbind() {
        CharacterActivity activity = this.activity;
        // A second unbind fails here rather than silently nulling fields of an activity that is no
        // longer held.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so this binding never reaches
        // the activity again.
        this.activity = null;

        // Every field bound in the constructor is set back to null here, so the activity no longer
        // refers to its views.
        activity.ivCharacterHeading = null;
        activity.rlImage = null;
        activity.tvCharacterOname = null;
        activity.tvCharacterCname = null;
        activity.tvCharacterTime = null;
        activity.tvCharacterAddress = null;
        activity.tvLookMore = null;
        activity.llOnclick = null;
        activity.tvAll = null;
        activity.rlAll = null;
        activity.recyclerArtwork = null;
        activity.imgSwitch2 = null;
        activity.tvSwitch2 = null;
        activity.rl2 = null;
        activity.mylistRelevantPeriod = null;
        activity.llArtHistoryCharacter = null;
        activity.tvInfo = null;
        activity.tvTitleText = null;
        activity.rlWorkList = null;
        activity.imgPlay = null;

        // The base class clears its own bindings only after this class has cleared the activity's
        // fields.
        super.unbind();
    }
}
