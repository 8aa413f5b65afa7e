/*
 * Shows each meet-up cover as a stack of three cards: a front card and two narrower back cards
 * that load the same image. The holder constructor sizes all three once from the screen width. It
 * chooses one of two spacing sets based on isWideScreen, which compares screen height to width.
 * createBaseViewHolder ensures every holder is a MeetViewHolder for the cast in convert. Taps on
 * the front image go to the optional listener.
 */
package com.quatelio.artfire.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.home.bean.MeetingBean;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;

import java.util.List;

public class MeetingDemoAdapter extends BaseQuickAdapter<MeetingBean.AppendDataBean.ListBean, BaseViewHolder> {

    private Context context;
    private List<MeetingBean.AppendDataBean.ListBean> items;
    private final int screenWidth;
    private MeetingDemoItemListener itemListener;

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new MeetViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeetingBean.AppendDataBean.ListBean item) {
        bindItem((MeetViewHolder) helper, item);
    }

    public void setItemListener(MeetingDemoItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public MeetingDemoAdapter(int layout, Context context, @Nullable List<MeetingBean.AppendDataBean.ListBean> data) {
        super(layout, data);
        this.context = context;
        this.items = data;
        this.screenWidth = DisplayUtils.getScreenWidth(context);
    }


    /**
     * All three cards load the same cover, so the back cards repeat the front image behind it.
     */
    protected void bindItem(MeetViewHolder holder, final MeetingBean.AppendDataBean.ListBean item) {
        //绑定图片
        ImageLoader2.loadSizedUrl(item.getCover(), holder.meetImage);
        ImageLoader2.loadSizedUrl(item.getCover(), holder.backImage1);
        ImageLoader2.loadSizedUrl(item.getCover(), holder.backImage2);

        //绑定事件
        holder.meetImage.setOnClickListener(new View.OnClickListener() {
            // Only the front image is clickable; without a listener the tap does nothing.
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.onItem();
                }
            }
        });


    }

    public class MeetViewHolder extends BaseViewHolder {
        private CardView meetCard;
        private ImageView meetImage;
        private CardView backCard1;
        private ImageView backImage1;
        private CardView backCard2;
        private ImageView backImage2;

        public MeetViewHolder(View view) {
            super(view);
            meetCard = view.findViewById(R.id.cv_meet);
            meetImage = view.findViewById(R.id.iv_meet);
            backCard1 = view.findViewById(R.id.cv_meet_back_1);
            backImage1 = view.findViewById(R.id.iv_meet_back_1);
            backCard2 = view.findViewById(R.id.cv_meet_back_2);
            backImage2 = view.findViewById(R.id.iv_meet_back_2);

            //重新设置显示图片的大小
            ViewGroup.LayoutParams parentParams = meetCard.getLayoutParams();
            if (isWideScreen()) {
                parentParams.width = screenWidth - DisplayUtils.dip2px(context, 34.0F);
            }else {
                parentParams.width = screenWidth - DisplayUtils.dip2px(context, 48.0F);
            }
            parentParams.height = parentParams.width * 32 / 23;
            meetCard.setLayoutParams(parentParams);
            // These casts require both back cards to sit directly in a RelativeLayout; any other
            // parent layout type makes them throw ClassCastException.
            RelativeLayout.LayoutParams backParams1 = (RelativeLayout.LayoutParams) backCard1.getLayoutParams();
            RelativeLayout.LayoutParams backParams2 = (RelativeLayout.LayoutParams) backCard2.getLayoutParams();

            // Each back card is 8dp narrower than the one in front of it but uses the front card's
            // height, and its top margin pushes it down. At 1080px and 3px per dp, non-wide widths
            // are 912 and 888 with margins 39 and 69.
            if (isWideScreen()){
                backParams1.width = screenWidth - DisplayUtils.dip2px(context, 42.0F);
                backParams1.height = (screenWidth - DisplayUtils.dip2px(context, 34.0F)) * 32 / 23;
                backParams1.setMargins(0, DisplayUtils.dip2px(context, 16.0F), 0, 0);
                backCard1.setLayoutParams(backParams1);

                backParams2.width = screenWidth - DisplayUtils.dip2px(context, 50.0F);
                backParams2.height = (screenWidth - DisplayUtils.dip2px(context, 34.0F)) * 32 / 23;
                backParams2.setMargins(0, DisplayUtils.dip2px(context, 27.0F), 0, 0);
                backCard2.setLayoutParams(backParams2);
            }else {
                backParams1.width = screenWidth - DisplayUtils.dip2px(context, 56.0F);
                backParams1.height = (screenWidth - DisplayUtils.dip2px(context, 48.0F)) * 32 / 23;
                backParams1.setMargins(0, DisplayUtils.dip2px(context, 13.0F), 0, 0);
                backCard1.setLayoutParams(backParams1);

                backParams2.width = screenWidth - DisplayUtils.dip2px(context, 64.0F);
                backParams2.height = (screenWidth - DisplayUtils.dip2px(context, 48.0F)) * 32 / 23;
                backParams2.setMargins(0, DisplayUtils.dip2px(context, 23.0F), 0, 0);
                backCard2.setLayoutParams(backParams2);
            }

        }
    }

    /*判断屏幕宽度*/
    public boolean isWideScreen() {
        // Uses integer division, so only ratios of 2.0 or more count. For example, 2340 / 1080 = 2
        // is wide, while 1920 / 1080 = 1 is not.
        return (DisplayUtils.getScreenHeight(context) / DisplayUtils.getScreenWidth(context)) >= 2;
    }

    /*自定义监听*/
    public interface MeetingDemoItemListener {
        void onItem();
    }
}
