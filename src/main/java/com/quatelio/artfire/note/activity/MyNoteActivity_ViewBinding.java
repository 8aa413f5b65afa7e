/*
 * Binds MyNoteActivity's annotated view fields. The constructor looks up each view by id under the
 * source root and assigns it to the activity's field. unbind nulls those fields and marks the
 * binding as cleared.
 */
package com.quatelio.artfire.note.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.MyListView;

public class MyNoteActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; null means the bindings have been cleared.
   */
  private MyNoteActivity target;

  @UiThread
  public MyNoteActivity_ViewBinding(MyNoteActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNoteActivity_ViewBinding(MyNoteActivity target, View source) {
    // The base binding binds BaseActivity's own fields before this class binds its fields.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // is used in that error message.
    target.rlCreatClassification = Utils.findRequiredViewAsType(source, R.id.rl_creat_classification, "field 'rlCreatClassification'", RelativeLayout.class);
    target.tvContinuousLearningTime = Utils.findRequiredViewAsType(source, R.id.tv_continuous_learning_time, "field 'tvContinuousLearningTime'", TextView.class);
    target.tvStudyNum = Utils.findRequiredViewAsType(source, R.id.tv_study_num, "field 'tvStudyNum'", TextView.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    target.tvMyNote = Utils.findRequiredViewAsType(source, R.id.tv_my_note, "field 'tvMyNote'", TextView.class);
    target.llMyNote = Utils.findRequiredViewAsType(source, R.id.ll_my_note, "field 'llMyNote'", LinearLayout.class);
    target.tvBrowseRecords = Utils.findRequiredViewAsType(source, R.id.tv_browse_records, "field 'tvBrowseRecords'", TextView.class);
    target.llBrowseRecords = Utils.findRequiredViewAsType(source, R.id.ll_browse_records, "field 'llBrowseRecords'", LinearLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.mylistNoteClassification = Utils.findRequiredViewAsType(source, R.id.mylist_note_classification, "field 'mylistNoteClassification'", MyListView.class);
    target.tvNoClassification = Utils.findRequiredViewAsType(source, R.id.tv_no_classification, "field 'tvNoClassification'", TextView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mChart'", LineChart.class);
    target.tvMyNoteUm = Utils.findRequiredViewAsType(source, R.id.tv_my_note_um, "field 'tvMyNoteUm'", TextView.class);
    target.tvBrowseRecordsNum = Utils.findRequiredViewAsType(source, R.id.tv_browse_records_num, "field 'tvBrowseRecordsNum'", TextView.class);
    target.tvStudyTime = Utils.findRequiredViewAsType(source, R.id.tv_study_time, "field 'tvStudyTime'", TextView.class);
    // viewLine is declared as a plain View, so it is fetched without a type cast.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvNoStudyTime = Utils.findRequiredViewAsType(source, R.id.tv_no_study_time, "field 'tvNoStudyTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MyNoteActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCreatClassification = null;
    target.tvContinuousLearningTime = null;
    target.tvStudyNum = null;
    target.tvHistory = null;
    target.tvMyNote = null;
    target.llMyNote = null;
    target.tvBrowseRecords = null;
    target.llBrowseRecords = null;
    target.iv = null;
    target.mylistNoteClassification = null;
    target.tvNoClassification = null;
    target.mChart = null;
    target.tvMyNoteUm = null;
    target.tvBrowseRecordsNum = null;
    target.tvStudyTime = null;
    target.viewLine = null;
    target.tvNoStudyTime = null;

    // The base class is unbound only after this class's fields are cleared.
    super.unbind();
  }
}
