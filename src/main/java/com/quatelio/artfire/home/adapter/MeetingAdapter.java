/*
 * Shows meet-up activity covers as tall images and reports taps to an optional listener.
 * createBaseViewHolder makes every holder a MeetViewHolder, which sizes its image once from the
 * screen width. convert can therefore cast to that type before bindItem loads the cover and sets
 * the click. Taps reach the listener only if one has been set through setItemListener.
 */
package com.quatelio.artfire.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.home.bean.MeetingBean;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;

import java.util.List;

/*首页见面会活动*/
public class MeetingAdapter extends BaseQuickAdapter<MeetingBean.AppendDataBean.ListBean, BaseViewHolder> {

    private Context context;
    private List<MeetingBean.AppendDataBean.ListBean> items;
    private final int screenWidth;
    private MeetingItemListener itemListener;

    /**
     * Makes the library build MeetViewHolder instances, which is what lets convert cast its holder
     * without failing.
     */
    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new MeetViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeetingBean.AppendDataBean.ListBean item) {
        bindItem((MeetViewHolder) helper, item);
    }

    public void setItemListener(MeetingItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public MeetingAdapter(int layout, Context context, @Nullable List<MeetingBean.AppendDataBean.ListBean> data) {
        super(layout, data);
        this.context = context;
        this.items = data;
        this.screenWidth = DisplayUtils.getScreenWidth(context);
    }


    protected void bindItem(MeetViewHolder holder, final MeetingBean.AppendDataBean.ListBean item) {
        //绑定图片
        ImageLoader2.loadSizedUrl(item.getCover(), holder.meetImage);

        //绑定事件
        holder.meetImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing.
                if (itemListener != null) {
                    itemListener.onItem();
                }
            }
        });


    }

    public class MeetViewHolder extends BaseViewHolder {
        private ImageView meetImage;

        public MeetViewHolder(View view) {
            super(view);
            meetImage = view.findViewById(R.id.iv_meet);

            //重新设置显示图片的大小
            ViewGroup.LayoutParams parentParams = meetImage.getLayoutParams();
            parentParams.width = screenWidth - DisplayUtils.dip2px(context, 56.0F);
            parentParams.height = parentParams.width * 32 / 23;
            meetImage.setLayoutParams(parentParams);

        }
    }

    /*自定义监听*/
    public interface MeetingItemListener {
        /**
         * Carries no item or position, so the listener cannot tell which cover was tapped.
         */
        void onItem();
    }
}
