/*
 * Binds a list of course items into square cover cells, each a third of the available width, with
 * the course title below. Tapping a cell records an analytics event with the course id, type and
 * title, then opens the boutique or series detail screen according to the course type.
 */
package com.quatelio.artfire.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatelio.artfire.R;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.buy.activity.SeriesDetailActivity2;
import com.quatelio.artfire.home.bean.HomeBeanV5;
import com.quatelio.artfire.utils.AnalysysTracker;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;

import java.util.List;

public class DailyRemmendAdapter extends BaseQuickAdapter {

    /**
     * Read by the inner holder's constructor; the adapter constructor sets it, and holders are
     * only created later, when rows are inflated.
     */
    private int screenWidth;
    private Context context;

    @Override
    protected com.chad.library.adapter.base.BaseViewHolder createBaseViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, Object item) {
        bindItem((BaseViewHolder) helper, (HomeBeanV5.AppendDataBean.SubCourseListBean) item);
    }

    /**
     * This inner class shares its name with the library holder, which is why the overrides above
     * refer to the library type by its full name.
     */
    public class BaseViewHolder extends com.chad.library.adapter.base.BaseViewHolder {
        ImageView coverImage;
        TextView courseNameText;
        private LinearLayout parentLayout;

        public BaseViewHolder(View view) {
            super(view);
            coverImage = view.findViewById(R.id.iv_img);
            parentLayout = view.findViewById(R.id.ll_parent);
            courseNameText = view.findViewById(R.id.tv_course_name);

            //平分为3份
            ViewGroup.LayoutParams layoutParams = coverImage.getLayoutParams();
            // Example: with a screen width of 1080, dip2px(90) returning 270 and dip2px(16)
            // returning 48, the width is (1080 - 270) / 3 - 48 = 222, and the height is set equal
            // to give a square cover.
            layoutParams.width = (screenWidth - DisplayUtils.dip2px(context, 45 * 2)) / 3 - DisplayUtils.dip2px(context, 16);
            layoutParams.height = layoutParams.width;
            coverImage.setLayoutParams(layoutParams);

            // Limiting the parent to the cover width keeps the title text the same width as the
            // image above it.
            parentLayout.setLayoutParams(new ViewGroup.LayoutParams(layoutParams.width, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public DailyRemmendAdapter(int layoutResId, Context context, @Nullable List<HomeBeanV5.AppendDataBean.SubCourseListBean> data) {
        super(layoutResId, data);
        this.context = context;
        screenWidth = DisplayUtils.getScreenWidth(context);
    }

    protected void bindItem(BaseViewHolder holder, final HomeBeanV5.AppendDataBean.SubCourseListBean item) {
        ImageLoader2.loadSizedUrl(item.getShowImg(), holder.coverImage);
        holder.courseNameText.setText(item.getTitle());
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each field is written as name#value#type. The course type must be a numeric
                // string because it is parsed here, before navigation happens.
                AnalysysTracker.track(context, "home_recommend_click", "data_id#" + item.getCourseId() + "#int", "data_type#" + Integer.valueOf(item.getCourseType()) + "#int", "title#" +
                        item.getTitle() + "#string");

                // A course type of "1" opens the boutique detail and "2" opens the series detail,
                // both passing the course id as "crid"; any other type only records the event.
                if (item.getCourseType().equals("1")) {
                    context.startActivity(new Intent(context, BoutiqueDetailActivity.class).putExtra("crid", item.getCourseId() + ""));
                } else if (item.getCourseType().equals("2")) {
                    context.startActivity(new Intent(context, SeriesDetailActivity2.class).putExtra("crid", item.getCourseId() + ""));
                }
            }
        });
    }
}
