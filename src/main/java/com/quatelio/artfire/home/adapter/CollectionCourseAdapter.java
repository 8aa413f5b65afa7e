/*
 * Shows a user's collected courses as rows with a cover and a name. A tap on a row opens the
 * detail screen that matches the course type. Type 1 and type 2 open their own detail screens with
 * the course id as "crid". Type 3 opens the listen screen or the listen detail screen, depending
 * on the column type.
 */
package com.quatelio.artfire.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.buy.activity.SeriesDetailActivity2;
import com.quatelio.artfire.login.bean.MyDrawOrCollection;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenActivity;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenListNewDetialsActivity;

import java.util.List;

/**
 * A quick adapter whose rows each bind one collection bean.
 */
public class CollectionCourseAdapter extends BaseQuickAdapter {
    private Context context;
    /**
     * These view fields are replaced on every bind, so after a bind they refer to the row bound
     * most recently.
     */
    private ImageView icon;
    private TextView courseNameText;
    private LinearLayout parentLayout;

    public CollectionCourseAdapter(int layoutResId, Context context, @Nullable List<MyDrawOrCollection.AppendDataBean.CollectionBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Every item must be a collection bean, since the cast fails for any other type.
     */
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (MyDrawOrCollection.AppendDataBean.CollectionBean) item);
    }

    protected void bindItem(BaseViewHolder holder, MyDrawOrCollection.AppendDataBean.CollectionBean bean) {
        icon = (ImageView) holder.getView(R.id.iv_icon);
        parentLayout = (LinearLayout) holder.getView(R.id.ll_parent);
        courseNameText = (TextView) holder.getView(R.id.tv_course_name);
        courseNameText.setText(bean.getCourseName());
        ImageLoader2.loadSizedUrl(bean.getCourseCover(), icon);
        // The listener captures this row's bean, so a click always opens the course that was bound
        // with it.
        parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is passed as a string. For example 42 becomes "42". A course type other
                // than 1, 2 or 3 makes the click do nothing.
                if (bean.getCourseType() == 1) {
                    context.startActivity(new Intent(context, BoutiqueDetailActivity.class).putExtra("crid", bean.getCourseId() + ""));
                } else if (bean.getCourseType() == 2) {
                    context.startActivity(new Intent(context, SeriesDetailActivity2.class).putExtra("crid", bean.getCourseId() + ""));
                } else if (bean.getCourseType() == 3) {
                    // Only column type "1" opens the column screen, with the id under "columnid".
                    // Any other value opens the detail screen with "crid".
                    if (bean.getColumnType().equals("1")) {
                        context.startActivity(new Intent(context, ArtListenActivity.class).putExtra("columnid", "" + bean.getCourseId()));
                    } else {
                        context.startActivity(new Intent(context, ArtListenListNewDetialsActivity.class).putExtra("crid", "" + bean.getCourseId()));
                    }
                }
            }
        });
    }
}
