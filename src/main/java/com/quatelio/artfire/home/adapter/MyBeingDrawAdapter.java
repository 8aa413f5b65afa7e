/*
 * Lists the courses the user is studying, showing the study time, course name and cover for each.
 * Each bind looks up the views into shared adapter fields and formats the duration, or shows a
 * no-study text when it is zero. A click routes by course type to the boutique, series,
 * listen-column or listen-detail screen, passing the course id as a string extra.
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
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenActivity;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenListNewDetialsActivity;

import java.util.List;

/*我的在学的适配器*/
public class MyBeingDrawAdapter extends BaseQuickAdapter<MyDrawOrCollection.AppendDataBean.BeingDrawBean, BaseViewHolder> {

    private Context context;
    private ImageView coverImage;
    private LinearLayout parentLayout;
    private TextView courseNameText;
    private TextView timeText;


    @Override
    protected void convert(BaseViewHolder helper, MyDrawOrCollection.AppendDataBean.BeingDrawBean item) {
        bindItem(helper, item);

    }


    public MyBeingDrawAdapter(int layout, Context context, @Nullable List<MyDrawOrCollection.AppendDataBean.BeingDrawBean> data) {
        super(layout, data);
        this.context = context;
    }


    /**
     * The view fields are shared by the whole adapter and rebound here each time, so they only
     * refer to the current row's views.
     */
    protected void bindItem(BaseViewHolder holder, final MyDrawOrCollection.AppendDataBean.BeingDrawBean item) {

        //绑定控件
        coverImage = holder.getView(R.id.iv_icon);
        parentLayout = holder.getView(R.id.ll_parent);
        courseNameText = holder.getView(R.id.tv_course_name);
        timeText = holder.getView(R.id.tv_time);

        //时间
        if (item.getDuration() == 0) {
            timeText.setText(context.getString(R.string.string_no_study));
        } else {
            timeText.setText(context.getString(R.string.string_already_study) + TimeUtils.formatDuration(item.getDuration() * 1000, "小时", "分钟"));
        }

        //课程名
        courseNameText.setText(item.getCourseName());
        //绑定图片
        ImageLoader2.loadSizedUrl(item.getCourseCover(), coverImage);

        //跳转
        parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCourseType must not be null or equals throws. Type "1" opens boutique detail,
                // "2" opens series detail, "3" opens a listen screen, and any other type does
                // nothing.
                if (item.getCourseType().equals("1")) {
                    context.startActivity(new Intent(context, BoutiqueDetailActivity.class)
                            .putExtra("crid",""+item.getCourseId()));
                } else if (item.getCourseType().equals("2")) {
                    context.startActivity(new Intent(context, SeriesDetailActivity2.class)
                            .putExtra("crid",""+item.getCourseId()));
                } else if (item.getCourseType().equals("3")) {
                    // Checked only for type "3" and must then be non-null. Column type "1" passes
                    // the id as "columnid"; any other value opens the detail screen with "crid".
                    if (item.getColumnType().equals("1")){
                        context.startActivity(new Intent(context, ArtListenActivity.class)
                                .putExtra("columnid", ""+item.getCourseId()));
                    }else {
                        context.startActivity(new Intent(context, ArtListenListNewDetialsActivity.class)
                                .putExtra("crid", ""+item.getCourseId()));
                    }

                }

            }
        });

    }

}
