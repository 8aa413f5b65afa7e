/*
 * Callback contract for the SKU picker: the view reports each single value toggle, or the whole
 * in-stock SKU once every attribute has a value.
 */
package com.quatelio.artfire.shop.utils;

import com.quatelio.artfire.shop.bean.ShopDetailBean;

/**
 * SkuSelectScrollView 的选择回调：选中/取消一个属性值，或选全属性后得到一个库存(sku)
 */
public interface SkuSelectListener {

    void onAttributeSelected(ShopDetailBean.AppendDataBean.StockListBean.ListBean listBean);

    void onAttributeUnselected(ShopDetailBean.AppendDataBean.StockListBean.ListBean listBean);

    void onSkuSelected(ShopDetailBean.AppendDataBean.StockListBean stock);
}
