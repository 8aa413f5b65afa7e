/*
 * Builds one titled row of tappable values per attribute from a SKU list and keeps the current
 * choice per attribute in a map shared by clicks, lookup and drawing. setSkuList must come first,
 * because it fills the maps that refresh draws and the list that findStock scans. Each click
 * updates the choice, rebuilds every row and then reports to the listener. A value is enabled only
 * when some in-stock SKU fits the current choice with that value put in.
 */
package com.quatelio.artfire.shop.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quatelio.artfire.shop.bean.ShopDetailBean;
import com.quatelio.artfire.views.flowLayoutview.FlowLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * sku属性选择列表：每个属性(key)一行可选值(value)；选全属性且有对应库存时回调 onSkuSelected，
 * 否则回调 onAttributeSelected / onAttributeUnselected。无库存的值不可选。
 */
public class SkuSelectScrollView extends ScrollView {

    private LinearLayout container;
    /**
     * findStock walks this list in order, so when several SKUs fit the earliest one is returned.
     */
    private List<ShopDetailBean.AppendDataBean.StockListBean> skuList;
    /** 属性名 -> 已选值（"" 为未选），按属性出现的顺序 */
    private Map<String, String> selected = new LinkedHashMap<>();
    /** 属性名 -> 所有值 */
    private Map<String, List<String>> values = new LinkedHashMap<>();
    private SkuSelectListener listener;

    public SkuSelectScrollView(Context context) {
        this(context, null);
    }

    public SkuSelectScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        // A ScrollView takes a single child, so every title and value row goes into this vertical
        // container.
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setOnSkuListener(SkuSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Rebuilds both maps from scratch and drops any earlier choice. Attributes keep first-seen
     * order and duplicate values are skipped; e.g. stocks [颜色=红, 尺寸=S] and [颜色=红, 尺寸=M] give
     * values {颜色: [红], 尺寸: [S, M]} and selected {颜色: "", 尺寸: ""}.
     */
    public void setSkuList(List<ShopDetailBean.AppendDataBean.StockListBean> skuList) {
        this.skuList = skuList;
        selected.clear();
        values.clear();
        for (ShopDetailBean.AppendDataBean.StockListBean stock : skuList) {
            for (ShopDetailBean.AppendDataBean.StockListBean.ListBean attr : stock.getList()) {
                if (!values.containsKey(attr.getKey())) {
                    values.put(attr.getKey(), new ArrayList<String>());
                    selected.put(attr.getKey(), "");
                }
                if (!values.get(attr.getKey()).contains(attr.getValue())) {
                    values.get(attr.getKey()).add(attr.getValue());
                }
            }
        }
        refresh();
    }

    /**
     * Presets the choice without calling the listener; call it after setSkuList, which would clear
     * it. Only the stock's own keys are overwritten.
     */
    public void setSelectedSku(ShopDetailBean.AppendDataBean.StockListBean stock) {
        for (ShopDetailBean.AppendDataBean.StockListBean.ListBean attr : stock.getList()) {
            selected.put(attr.getKey(), attr.getValue());
        }
        refresh();
    }

    /**
     * 各属性当前的选择，未选的属性 value 为 ""；没有设置 sku 列表时为 null
     */
    public List<ShopDetailBean.AppendDataBean.StockListBean.ListBean> getSelectedAttributeList() {
        if (skuList == null) return null;
        List<ShopDetailBean.AppendDataBean.StockListBean.ListBean> list = new ArrayList<>();
        for (Map.Entry<String, String> entry : selected.entrySet()) {
            list.add(attribute(entry.getKey(), entry.getValue()));
        }
        return list;
    }

    private ShopDetailBean.AppendDataBean.StockListBean.ListBean attribute(String key, String value) {
        ShopDetailBean.AppendDataBean.StockListBean.ListBean bean = new ShopDetailBean.AppendDataBean.StockListBean.ListBean();
        bean.setKey(key);
        bean.setValue(value);
        return bean;
    }

    private void onValueClick(String key, String value) {
        // Clicking the value already chosen resets it to "". The rows are rebuilt before the
        // listener runs in both branches.
        if (value.equals(selected.get(key))) {
            selected.put(key, "");
            refresh();
            listener.onAttributeUnselected(attribute(key, value));
            return;
        }
        selected.put(key, value);
        refresh();
        ShopDetailBean.AppendDataBean.StockListBean stock = findStock(selected);
        // findStock also matches a partial choice, since unchosen attributes match anything, so
        // this check keeps onSkuSelected for complete choices; e.g. with 尺寸 still "", picking 颜色=红
        // reports onAttributeSelected even if red is in stock.
        if (stock != null && !selected.containsValue("")) {
            listener.onSkuSelected(stock);
        } else {
            listener.onAttributeSelected(attribute(key, value));
        }
    }

    /**
     * 第一个与所给选择（跳过未选的 ""）相符且有库存的 sku
     */
    private ShopDetailBean.AppendDataBean.StockListBean findStock(Map<String, String> choice) {
        for (ShopDetailBean.AppendDataBean.StockListBean stock : skuList) {
            // SKUs with stock of zero or less never match. A key with no chosen value (empty or
            // absent) matches anything; e.g. {颜色=红, 尺寸=""} fits [红, S] with stock 3.
            if (stock.getStock() <= 0) continue;
            boolean match = true;
            for (ShopDetailBean.AppendDataBean.StockListBean.ListBean attr : stock.getList()) {
                String want = choice.get(attr.getKey());
                if (!TextUtils.isEmpty(want) && !want.equals(attr.getValue())) {
                    match = false;
                    break;
                }
            }
            if (match) return stock;
        }
        return null;
    }

    private void refresh() {
        // Every call discards and recreates all views, so it must follow each change to selected
        // or values. pad is 8dp in pixels, e.g. 16 at density 2.
        container.removeAllViews();
        int pad = (int) (getResources().getDisplayMetrics().density * 8);
        for (final String key : values.keySet()) {
            TextView title = new TextView(getContext());
            title.setText(key);
            title.setPadding(0, pad, 0, pad);
            container.addView(title);
            FlowLayout row = new FlowLayout(getContext());
            for (final String value : values.get(key)) {
                TextView item = new TextView(getContext());
                item.setText(value);
                item.setPadding(pad * 2, pad, pad * 2, pad);
                // The probe runs on a copy so that selected itself stays untouched.
                Map<String, String> choice = new LinkedHashMap<>(selected);
                choice.put(key, value);
                boolean enabled = findStock(choice) != null;
                item.setEnabled(enabled);
                item.setSelected(value.equals(selected.get(key)));
                // The selected colour wins over the enabled one; the third colour marks values
                // with no in-stock SKU.
                item.setTextColor(item.isSelected() ? Color.parseColor("#f56123") : enabled ? Color.parseColor("#444444") : Color.parseColor("#cccccc"));
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onValueClick(key, value);
                    }
                });
                ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, 0, pad, pad);
                row.addView(item, lp);
            }
            container.addView(row);
        }
    }
}
