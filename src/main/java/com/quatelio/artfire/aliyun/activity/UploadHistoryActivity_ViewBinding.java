/*
 * Binds UploadHistoryActivity's single ListView field through ButterKnife after the base binding,
 * and nulls it on unbind before the base class releases its own bindings.
 */
package com.quatelio.artfire.aliyun.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class UploadHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
    private UploadHistoryActivity target;

    @UiThread
    public UploadHistoryActivity_ViewBinding(UploadHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UploadHistoryActivity_ViewBinding(UploadHistoryActivity target, View source) {
        super(target, source);

        this.target = target;

        target.myListView = Utils.findRequiredViewAsType(source, R.id.my_list_view, "field 'myListView'", ListView.class);
    }

    @Override
    public void unbind() {
        UploadHistoryActivity target = this.target;
        // Clearing target marks the binding as released, so calling unbind again throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myListView = null;

        super.unbind();
    }
}
