/*
 * Lists goods categories, one row per category, with the category title above a grid of that
 * category's goods. Each row binds a new ShopGoodsAdapter over the category's own goods list, so
 * the nested grid reads the same list objects held here. Rows are recycled through a holder stored
 * in each view's tag.
 */
package com.quatelio.artfire.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.shop.bean.ShopClassBean;
import com.quatelio.artfire.utils.GridViewForScrollView;

import java.util.List;

public class ShopClassGroupAdapter extends BaseAdapter {

    private Context context;

    private List<ShopClassBean.AppendDataBean.ListBeanX> categories;

    public ShopClassGroupAdapter(Context context, List<ShopClassBean.AppendDataBean.ListBeanX> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        if (categories != null) {
            return categories.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShopClassBean.AppendDataBean.ListBeanX category = categories.get(position);
        List<ShopClassBean.AppendDataBean.ListBeanX.ListBean> goods = category.getList();
        GroupViewHolder holder;
        // Only a new row is inflated and searched for its child views; a recycled row reuses the
        // holder cached in its tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.shop_class_good_adapter, null);
            holder = new GroupViewHolder();
            holder.gridView = (GridViewForScrollView) convertView.findViewById(R.id.gridView);
            holder.blankView = (TextView) convertView.findViewById(R.id.blank);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.blankView.setText(category.getTitle());

        // The adapter is cleared on a null or empty goods list because a recycled row would
        // otherwise keep showing the goods of the category it showed before.
        if (goods != null && goods.size() > 0) {
            ShopGoodsAdapter goodsAdapter = new ShopGoodsAdapter(context, goods);
            holder.gridView.setAdapter(goodsAdapter);
        } else {
            holder.gridView.setAdapter(null);
        }
        return convertView;
    }

    private static class GroupViewHolder {
        private TextView blankView;
        private GridViewForScrollView gridView;
    }
}
