/*
 * Shows topic heads in a BaseQuickAdapter list, one image per HeadBean. Each item loads listImg
 * with Glide. A tap records a community_topic_click event with the topic id and name, then opens
 * CommunityThemeActivity with the id as the tagId extra.
 */
package com.quatelio.artfire.community.adapter;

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
import com.quatelio.artfire.home.fragment.CommunityFindFragment;
import com.quatelio.artfire.utils.AnalysysTracker;

import java.util.List;

public class CommunityFindChildHeadAdapter extends BaseQuickAdapter {

    private Context context;

    /**
     * The base adapter builds this ViewHolder type, so the cast in convert holds.
     */
    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The data must contain HeadBean items, or this cast throws.
        bindHead((ViewHolder) helper, (CommunityFindFragment.HeadBean) item);
    }

    public CommunityFindChildHeadAdapter(int layoutResId, @Nullable List<CommunityFindFragment.HeadBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }

    protected void bindHead(ViewHolder vh, CommunityFindFragment.HeadBean data) {
        final CommunityFindFragment.HeadBean head = data;
        Glide.with(context).load(data.listImg).into((ImageView) vh.getView(R.id.boutique_course_item2));
        vh.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each event property is written as a name#value#type string.
                AnalysysTracker.track(context,"community_topic_click", "data_id#"+head.id+"#int",
                        "title#"+head.name+"#string");
                Intent intent = new Intent(context, CommunityThemeActivity.class);
                // The id is sent as a String extra.
                intent.putExtra("tagId",head.id+"");
                context.startActivity(intent);

            }
        });
    }

    public class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);

        }
    }

}
