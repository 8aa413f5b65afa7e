/*
 * Lays out a horizontal strip of work thumbnails from WorkListBean items. bindWork loads each
 * cover, shows the hot tag when isComment is 1, and scales the item width from the image's aspect
 * ratio against a 62dp basis with a 31dp minimum. A tap with content type 2 opens
 * PlayShortVideoActivity, and any other content type opens
 * CommunityCommentDetailsAndRecommendActivity.
 */
package com.quatelio.artfire.community.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.alishort.play.PlayShortVideoActivity;
import com.quatelio.artfire.community.activity.CommunityCommentDetailsAndRecommendActivity;
import com.quatelio.artfire.home.bean.CommunityFindLabelBean;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.DisplayUtils;

import java.util.List;

public class CommunityFindChildHotAdapter extends BaseQuickAdapter {
    private Context context;

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The data must contain WorkListBean items, or this cast throws.
        bindWork((ViewHolder) helper, (CommunityFindLabelBean.AppendDataBean.ArtistBean.WorkListBean) item);
    }

    public CommunityFindChildHotAdapter(int layoutResId,
            @Nullable List<CommunityFindLabelBean.AppendDataBean.ArtistBean.WorkListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    protected void bindWork(ViewHolder vh, final CommunityFindLabelBean.AppendDataBean.ArtistBean.WorkListBean workData) {
        //加载作品图片
        ImageLoader2.loadSizedUrl(workData.getCoverUrl(), vh.icon);
        // An isComment of 1 shows the hot tag, and any other value hides it, so recycled items are
        // reset.
        if (workData.getIsComment() == 1) {
            vh.hotTag.setVisibility(View.VISIBLE);
        } else {
            vh.hotTag.setVisibility(View.GONE);
        }

        //处理作品图片的宽高
        ViewGroup.LayoutParams layoutParams = vh.rlParent.getLayoutParams();
        // When both sizes are zero the item becomes square, with its width set to its current
        // height.
        if (workData.getImgHeight() == 0 && workData.getImgWidth() == 0) {
            layoutParams.width = layoutParams.height;
        } else {
            // Integer math gives 62dp times width over height. At density 2, a 300x200 image gives
            // 124*300/200 = 186px. A 50x400 image gives 15px, which the check below raises to
            // 62px.
            layoutParams.width = DisplayUtils.dp2px(context, 62) * workData.getImgWidth() / workData.getImgHeight();
            if (layoutParams.width < DisplayUtils.dp2px(context, 31)) {
                layoutParams.width = DisplayUtils.dp2px(context, 31);
            }
        }


        // The adjusted params are set back on the view so the new width is applied.
        vh.rlParent.setLayoutParams(layoutParams);

        //作品图片跳转
        vh.rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Content type 2 passes tudId, type "3" and requestUmiid to the video player.
                // Other types pass videoType "3" and tudId to the details activity.
                if (workData.getContentType() == 2) {
                    context.startActivity(new Intent(mContext, PlayShortVideoActivity.class)
                            .putExtra("tudId", workData.getId() + "")
                            .putExtra("type", "3")
                            .putExtra("requestUmiid", workData.getUmiid() + ""));
                } else {
                    context.startActivity(new Intent(context, CommunityCommentDetailsAndRecommendActivity.class)
                            .putExtra("videoType", "3")
                            .putExtra("tudId", workData.getId() + ""));
                }
            }
        });
    }

    /**
     * Looks up the parent, cover and hot-tag views once per holder, so bindWork does not search
     * for them again.
     */
    public class ViewHolder extends BaseViewHolder {
        RelativeLayout rlParent;
        ImageView icon;
        ImageView hotTag;

        public ViewHolder(View view) {
            super(view);
            rlParent = (RelativeLayout) view.findViewById(R.id.rl_parent);
            icon = (ImageView) view.findViewById(R.id.iv_icon);
            hotTag = (ImageView) view.findViewById(R.id.is_hot);
        }
    }


}
