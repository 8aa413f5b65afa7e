/*
 * Shows a rounded cover image for each TopicListBean item and handles taps on it.
 * createBaseViewHolder is overridden so every holder is a MyMoreBaseHolder, which lets convert
 * cast it and reach the cover view that is looked up once per holder. A tap records a tracking
 * event with the item id and name, then starts CommunityThemeActivity with the id as a string
 * extra named tagId.
 */
package com.quatelio.artfire.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.home.activity.CommunityThemeActivity;
import com.quatelio.artfire.home.bean.CommunitySearchThemeBean;
import com.quatelio.artfire.utils.AnalysysTracker;
import com.quatelio.artfire.utils.DisplayUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class CommunityMoreThemeAdapter extends BaseQuickAdapter{

    private Context context;
    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new MyMoreBaseHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // Both casts rely on createBaseViewHolder above and on the list holding only TopicListBean
        // items.
        bindView((MyMoreBaseHolder) baseViewHolder, (CommunitySearchThemeBean.AppendDataBean.TopicListBean) o);
    }


    public CommunityMoreThemeAdapter(Context context, int layoutResId, @Nullable List<CommunitySearchThemeBean.AppendDataBean.TopicListBean> data) {
        super(layoutResId,data);
        this.context = context;
    }
    protected void bindView(MyMoreBaseHolder baseViewHolder, final CommunitySearchThemeBean.AppendDataBean.TopicListBean topicBean) {
        // All four corners are rounded with a 7dp radius through the Glide transformation; the 0
        // is its margin.
        Glide.with(context).load(topicBean.getListImg())
                .bitmapTransform(new RoundedCornersTransformation(context, DisplayUtils.dip2px(context, 7), 0, RoundedCornersTransformation.CornerType.ALL))
                .into(baseViewHolder.coverImage);
        baseViewHolder.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each property string joins a key, the value and a type name with '#'. mContext
                // is the base adapter's context, while the launch itself uses the context passed
                // in.
                AnalysysTracker.track(mContext, "community_topic_click", "data_id#" + topicBean.getId() + "#int", "title#"+topicBean.getName()+"#string");

                Intent intent = new Intent(mContext, CommunityThemeActivity.class);
                intent.putExtra("tagId",topicBean.getId() + "");
                context.startActivity(intent);
            }
        });
    }


    public class MyMoreBaseHolder extends BaseViewHolder{
        ImageView coverImage;
        public MyMoreBaseHolder(View view) {
            super(view);
            coverImage = (ImageView) view.findViewById(R.id.iv_image);

        }
    }

}
