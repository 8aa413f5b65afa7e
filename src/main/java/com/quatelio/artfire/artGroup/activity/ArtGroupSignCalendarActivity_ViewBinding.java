/*
 * ButterKnife view binding for ArtGroupSignCalendarActivity: after the base binding runs, six
 * views are looked up under the source view and stored in the activity's fields, and unbind nulls
 * those fields before delegating to the base class.
 */
package com.quatelio.artfire.artGroup.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.quatelio.artfire.views.Calendar.CalendarDateView;
import com.quatelio.artfire.views.Calendar.CalendarLayout;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

/**
 * ButterKnife binding for ArtGroupSignCalendarActivity: the views its @BindView fields name.
 */
public class ArtGroupSignCalendarActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ArtGroupSignCalendarActivity target;

  @UiThread
  public ArtGroupSignCalendarActivity_ViewBinding(ArtGroupSignCalendarActivity target) {
    // Looks views up from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtGroupSignCalendarActivity_ViewBinding(ArtGroupSignCalendarActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if the view is absent or of another type; CalendarLayout and
    // CalendarDateView are the app's own view classes, so the layout must use those classes for
    // these ids.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.calendarlayout = Utils.findRequiredViewAsType(source, R.id.calendarlayout, "field 'calendarlayout'", CalendarLayout.class);
    target.mCalendarDateView = Utils.findRequiredViewAsType(source, R.id.calendarDateView, "field 'mCalendarDateView'", CalendarDateView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvClassHeaderNotice = Utils.findRequiredViewAsType(source, R.id.tv_class_header_notice, "field 'tvClassHeaderNotice'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ArtGroupSignCalendarActivity target = this.target;
    // A second unbind throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.calendarlayout = null;
    target.mCalendarDateView = null;
    target.tvText = null;
    target.tvClassHeaderNotice = null;
    target.llContent = null;

    super.unbind();
  }
}
