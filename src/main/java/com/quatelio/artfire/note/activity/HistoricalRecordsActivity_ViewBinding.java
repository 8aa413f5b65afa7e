/*
 * Binds HistoricalRecordsActivity's list and its pull-to-refresh scroll view, from either the
 * window's decor view or a given root, and throws if either id is missing or has another type.
 * unbind nulls both fields and the target and then calls the base unbind; a second call throws
 * IllegalStateException.
 */
package com.quatelio.artfire.note.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

public class HistoricalRecordsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private HistoricalRecordsActivity target;

    @UiThread
    public HistoricalRecordsActivity_ViewBinding(HistoricalRecordsActivity target) {
        // The activity's content view must be set before this constructor runs, because it
        // searches the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HistoricalRecordsActivity_ViewBinding(HistoricalRecordsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.listHistoricalRecords = Utils.findRequiredViewAsType(source, R.id.list_historical_records, "field 'listHistoricalRecords'", MyListView.class);
        target.scrollHistoricalRecords = Utils.findRequiredViewAsType(source, R.id.scroll_historical_records, "field 'scrollHistoricalRecords'", MyPullToRefreshScrollView.class);
    }

    @Override
    public void unbind() {
        HistoricalRecordsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listHistoricalRecords = null;
        target.scrollHistoricalRecords = null;

        super.unbind();
    }
}
