/*
 * Connects each @BindView field of CharacterWorksDetailsActivity to the view with its id inside a
 * source view, and clears those fields again in unbind. The one-argument constructor searches the
 * activity window's decor view, while the two-argument one searches any given view. The base class
 * binding is set up before these fields and torn down after them, and the target reference serves
 * as the flag that the bindings are still live.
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

public class CharacterWorksDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields are bound; it is set to null by unbind, which marks the bindings as
   * cleared.
   */
  private CharacterWorksDetailsActivity target;

  @UiThread
  public CharacterWorksDetailsActivity_ViewBinding(CharacterWorksDetailsActivity target) {
    // Using the window's decor view as the root to search lets every view in the activity's layout
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CharacterWorksDetailsActivity_ViewBinding(CharacterWorksDetailsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: ButterKnife's findRequiredViewAsType throws if the id is not in the
    // source or the view is not of the given class, and the quoted field name goes into that
    // message. Both list fields are looked up as MyListView and the info text as
    // CheckOverSizeTextView, so the layout must use those classes for these ids.
    target.recyclerWorksData = Utils.findRequiredViewAsType(source, R.id.recycler_works_data, "field 'recyclerWorksData'", RecyclerView.class);
    target.tvCharacterWorksOname = Utils.findRequiredViewAsType(source, R.id.tv_character_works_oname, "field 'tvCharacterWorksOname'", TextView.class);
    target.tvCharacterWorksCname = Utils.findRequiredViewAsType(source, R.id.tv_character_works_cname, "field 'tvCharacterWorksCname'", TextView.class);
    target.tvCharacterWorksCreattime = Utils.findRequiredViewAsType(source, R.id.tv_character_works_creattime, "field 'tvCharacterWorksCreattime'", TextView.class);
    target.tvCharacterWorksMaterials = Utils.findRequiredViewAsType(source, R.id.tv_character_works_materials, "field 'tvCharacterWorksMaterials'", TextView.class);
    target.tvCharacterWorksExercise = Utils.findRequiredViewAsType(source, R.id.tv_character_works_exercise, "field 'tvCharacterWorksExercise'", TextView.class);
    target.tvCharacterWorksWorkth = Utils.findRequiredViewAsType(source, R.id.tv_character_works_workth, "field 'tvCharacterWorksWorkth'", TextView.class);
    target.tvCharacterWorksExploreCname = Utils.findRequiredViewAsType(source, R.id.tv_character_works_explore_cname, "field 'tvCharacterWorksExploreCname'", TextView.class);
    target.tvCharacterWorksExtantCname = Utils.findRequiredViewAsType(source, R.id.tv_character_works_extant_cname, "field 'tvCharacterWorksExtantCname'", TextView.class);
    target.tvCharacterWorksExtantInfo = Utils.findRequiredViewAsType(source, R.id.tv_character_works_extant_info, "field 'tvCharacterWorksExtantInfo'", CheckOverSizeTextView.class);
    target.tvCharacterWorksTit = Utils.findRequiredViewAsType(source, R.id.tv_character_works_tit, "field 'tvCharacterWorksTit'", TextView.class);
    target.ivCharacterWorksImage = Utils.findRequiredViewAsType(source, R.id.iv_character_works_image, "field 'ivCharacterWorksImage'", ImageView.class);
    target.tvArtHistoryProduction = Utils.findRequiredViewAsType(source, R.id.tv_art_history_production, "field 'tvArtHistoryProduction'", TextView.class);
    target.imgSwitch3 = Utils.findRequiredViewAsType(source, R.id.img_switch3, "field 'imgSwitch3'", ImageView.class);
    target.tvSwitch3 = Utils.findRequiredViewAsType(source, R.id.tv_switch3, "field 'tvSwitch3'", TextView.class);
    target.rl3 = Utils.findRequiredViewAsType(source, R.id.rl_3, "field 'rl3'", RelativeLayout.class);
    target.listCharacterWorks = Utils.findRequiredViewAsType(source, R.id.list_character_works, "field 'listCharacterWorks'", MyListView.class);
    target.llCharacterWorksExplain = Utils.findRequiredViewAsType(source, R.id.ll_character_works_explain, "field 'llCharacterWorksExplain'", LinearLayout.class);
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.tvLookMore = Utils.findRequiredViewAsType(source, R.id.tv_look_more, "field 'tvLookMore'", TextView.class);
    target.tvCharacterWorksMylist = Utils.findRequiredViewAsType(source, R.id.tv_character_works_mylist, "field 'tvCharacterWorksMylist'", MyListView.class);
    target.llCharacterWorksArtists = Utils.findRequiredViewAsType(source, R.id.ll_character_works_artists, "field 'llCharacterWorksArtists'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CharacterWorksDetailsActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views so they are not kept alive
    // after unbinding; the activity must not use these fields afterwards.
    target.recyclerWorksData = null;
    target.tvCharacterWorksOname = null;
    target.tvCharacterWorksCname = null;
    target.tvCharacterWorksCreattime = null;
    target.tvCharacterWorksMaterials = null;
    target.tvCharacterWorksExercise = null;
    target.tvCharacterWorksWorkth = null;
    target.tvCharacterWorksExploreCname = null;
    target.tvCharacterWorksExtantCname = null;
    target.tvCharacterWorksExtantInfo = null;
    target.tvCharacterWorksTit = null;
    target.ivCharacterWorksImage = null;
    target.tvArtHistoryProduction = null;
    target.imgSwitch3 = null;
    target.tvSwitch3 = null;
    target.rl3 = null;
    target.listCharacterWorks = null;
    target.llCharacterWorksExplain = null;
    target.tvTitleText = null;
    target.tvLookMore = null;
    target.tvCharacterWorksMylist = null;
    target.llCharacterWorksArtists = null;

    // The base class is unbound only after this class's fields are cleared, the reverse of the
    // order used in the constructor.
    super.unbind();
  }
}
