/*
 * Adapter for whole GiftCardCanSendBean objects. Its bindItem sets nothing, so each row shows its
 * layout exactly as inflated. It creates its own MyViewHolder so that convert can cast the holder
 * it receives.
 */
package com.quatelio.artfire.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.home.bean.GiftCardCanSendBean;

import java.util.List;

public class GiftCardCanOverDueAdapter extends BaseQuickAdapter<GiftCardCanSendBean, BaseViewHolder> {
    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GiftCardCanSendBean o) {
        bindItem((MyViewHolder) baseViewHolder, o);
    }


    public GiftCardCanOverDueAdapter(int layoutResId, @Nullable List<GiftCardCanSendBean> data) {
        super(layoutResId, data);
    }


    /**
     * Empty body, so rows receive no data from the bean.
     */
    protected void bindItem(MyViewHolder holder, GiftCardCanSendBean o) {

    }


    public class MyViewHolder extends BaseViewHolder {

        public MyViewHolder(View view) {
            super(view);
        }
    }

}
