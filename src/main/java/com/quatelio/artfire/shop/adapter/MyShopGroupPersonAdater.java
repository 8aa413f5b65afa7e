/*
 * Shows one avatar per participant of a group order, with an optional host badge. convert casts
 * each item to SpellPeopleListBean, and bindData loads the icon as a circle when it is non-empty
 * and sets the badge visibility. The badge can appear only when mode is nonzero. The
 * three-argument constructor leaves mode at 0, so adapters built with it never show the badge.
 */
package com.quatelio.artfire.shop.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.shop.bean.MyShopOrderBean;
import com.quatelio.artfire.utils.ImageLoader2;

import java.util.List;

/**
 * 拼团用户头像
 */

public class MyShopGroupPersonAdater extends BaseQuickAdapter {
    /**
     * These fields point at the views of whichever row was bound last; each bind overwrites them,
     * so they hold no per-row state.
     */
    private ImageView imgPersonal;
    private TextView tvIsHost;
    private int mode=0;
    private Context context;
    public MyShopGroupPersonAdater(@LayoutRes int layoutResId, @Nullable List<MyShopOrderBean.AppendDataBean.ListBean.SpellBean.SpellPeopleListBean> data,int mode,Context context) {
        super(layoutResId, data);
        this.mode = mode;
        this.context = context;
    }
    public MyShopGroupPersonAdater(@LayoutRes int layoutResId, @Nullable List<MyShopOrderBean.AppendDataBean.ListBean.SpellBean.SpellPeopleListBean> data,Context context) {
        super(layoutResId, data);
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindData(helper,(MyShopOrderBean.AppendDataBean.ListBean.SpellBean.SpellPeopleListBean)item);
    }

    protected void bindData(final BaseViewHolder helper, MyShopOrderBean.AppendDataBean.ListBean.SpellBean.SpellPeopleListBean bean) {
        imgPersonal =helper.getView(R.id.img_personal);
        // With a null or empty icon nothing is loaded, and the image view keeps what it already
        // had.
        if(!TextUtils.isEmpty(bean.getIcon())){
            ImageLoader2.loadCircleAvatar(bean.getIcon(),imgPersonal);
        }
        tvIsHost = helper.getView(R.id.tv_ishost);
        // The null check lets layouts that lack tv_ishost reuse this adapter without crashing.
        if(tvIsHost!=null){
            if (mode!=0&&bean.getIshead()==1){
                tvIsHost.setVisibility(View.VISIBLE);
            }else {
                tvIsHost.setVisibility(View.GONE);
            }
        }
    }
}
