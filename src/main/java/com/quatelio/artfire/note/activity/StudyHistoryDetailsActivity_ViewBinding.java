/*
 * Attaches the views of the study-history page layout to fields of the activity, and detaches them
 * later. The one-argument constructor uses the window's decor view as the root, and the
 * two-argument constructor binds the base class first. Then it looks up each id under that root as
 * a required view of the expected type. Each instance can be unbound only once, and the activity's
 * own fields are cleared before the base class clears its own.
 */
package com.quatelio.artfire.note.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.MyListView;

public class StudyHistoryDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private StudyHistoryDetailsActivity target;

  @UiThread
  public StudyHistoryDetailsActivity_ViewBinding(StudyHistoryDetailsActivity target) {
    // Using the decor view means the lookups search the whole window, so the activity's content
    // view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyHistoryDetailsActivity_ViewBinding(StudyHistoryDetailsActivity target, View source) {
    // The base binding runs first, so the fields it owns are set before the ones below.
    super(target, source);

    this.target = target;

    // A required lookup fails with an error naming the quoted field if the id is absent under
    // source or the view is not the given type; this applies to every line in this block.
    target.tvNoteHistoryName = Utils.findRequiredViewAsType(source, R.id.tv_note_history_name, "field 'tvNoteHistoryName'", TextView.class);
    target.listStudyHistoryBoutique = Utils.findRequiredViewAsType(source, R.id.list_study_history_boutique, "field 'listStudyHistoryBoutique'", MyListView.class);
    target.llStudyHistoryBoutique = Utils.findRequiredViewAsType(source, R.id.ll_study_history_boutique, "field 'llStudyHistoryBoutique'", LinearLayout.class);
    target.tvNoteHistorySeries = Utils.findRequiredViewAsType(source, R.id.tv_note_history_series, "field 'tvNoteHistorySeries'", TextView.class);
    target.listStudyHistorySeries = Utils.findRequiredViewAsType(source, R.id.list_study_history_series, "field 'listStudyHistorySeries'", MyListView.class);
    target.llStudyHistorySeries = Utils.findRequiredViewAsType(source, R.id.ll_study_history_series, "field 'llStudyHistorySeries'", LinearLayout.class);
    target.tvNoteHistoryArtListen = Utils.findRequiredViewAsType(source, R.id.tv_note_history_art_listen, "field 'tvNoteHistoryArtListen'", TextView.class);
    target.listStudyHistoryArtListen = Utils.findRequiredViewAsType(source, R.id.list_study_history_art_listen, "field 'listStudyHistoryArtListen'", MyListView.class);
    target.llStudyHistoryArtListen = Utils.findRequiredViewAsType(source, R.id.ll_study_history_art_listen, "field 'llStudyHistoryArtListen'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StudyHistoryDetailsActivity target = this.target;
    // A second unbind throws here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoteHistoryName = null;
    target.listStudyHistoryBoutique = null;
    target.llStudyHistoryBoutique = null;
    target.tvNoteHistorySeries = null;
    target.listStudyHistorySeries = null;
    target.llStudyHistorySeries = null;
    target.tvNoteHistoryArtListen = null;
    target.listStudyHistoryArtListen = null;
    target.llStudyHistoryArtListen = null;

    // The base class is cleared last, in the reverse of the order used when binding.
    super.unbind();
  }
}
