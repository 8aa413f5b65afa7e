/*
 * Shows the goods of one category as grid cells with a name and a Glide-loaded image, and opens
 * the goods detail screen when a cell is tapped. The group adapter builds one of these per
 * category row and passes that category's list directly. Cells reuse a holder kept in the view's
 * tag.
 */
package com.quatelio.artfire.shop.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quatelio.artfire.R;
import com.quatelio.artfire.shop.activity.ShopDetailActivity;
import com.quatelio.artfire.shop.bean.ShopClassBean;
import com.quatelio.artfire.utils.DisplayUtils;

import java.util.List;

public class ShopGoodsAdapter extends BaseAdapter {
    private Context context;

    private List<ShopClassBean.AppendDataBean.ListBeanX.ListBean> goods;

    private int itemWidth;

    public ShopGoodsAdapter(Context context, List<ShopClassBean.AppendDataBean.ListBeanX.ListBean> goods) {
        this.context = context;
        this.goods = goods;
        itemWidth = DisplayUtils.getScreenWidth(context);
    }

    @Override
    public int getCount() {
        if (goods != null) {
            return goods.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GoodsViewHolder holder;
        // Inflation and view lookups run only for a new cell; recycled cells read the cached
        // holder.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.shop_class_good_item_adapter, null);
            holder = new GoodsViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.item_home_name);
            holder.imageView = (ImageView) convertView.findViewById(R.id.item_album);
            holder.parentLayout = (LinearLayout) convertView.findViewById(R.id.ll_parent);
            convertView.setTag(holder);
        } else {
            holder = (GoodsViewHolder) convertView.getTag();
        }
        holder.nameText.setText(goods.get(position).getName());
        // Glide binds the load to the context and targets the recycled ImageView, so loading the
        // new URL replaces the request left from the cell's earlier item.
        Glide.with(context)
                .load(goods.get(position).getListImg())
                .into(holder.imageView);
        // A new listener is set on every bind, so a recycled cell opens the item at its current
        // position. The context must be an Activity for the cast in onClick. The id becomes a
        // string by concatenation, and the second argument is passed empty.
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopDetailActivity.start((Activity) context,
                        "" + goods.get(position).getId(), "");
            }
        });
        return convertView;
    }

    private static class GoodsViewHolder {
        private LinearLayout parentLayout;
        private TextView nameText;
        private ImageView imageView;
    }
}
