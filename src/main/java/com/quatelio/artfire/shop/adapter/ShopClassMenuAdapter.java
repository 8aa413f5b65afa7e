/*
 * Lists menu labels as text rows and marks the row at selectedPosition with a highlight colour and
 * background. Changing the selection only updates the field. Rows show the change the next time
 * getView binds them, for example after notifyDataSetChanged.
 */
package com.quatelio.artfire.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quatelio.artfire.R;

import java.util.List;

public class ShopClassMenuAdapter extends BaseAdapter {

    private Context context;

    private List<String> items;

    /**
     * Index of the highlighted row, the first row by default; a value outside the list highlights
     * no row.
     */
    private int selectedPosition = 0;

    public ShopClassMenuAdapter(Context context, List<String> items) {
        this.items = items;
        this.context = context;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MenuViewHolder holder;
        if (view == null) {
            holder = new MenuViewHolder();
            view = View.inflate(context, R.layout.shop_class_menu_adapter, null);
            holder.nameText = (TextView) view.findViewById(R.id.item_name);
            view.setTag(holder);
        } else {
            holder = (MenuViewHolder) view.getTag();
        }
        // Both branches set the colour and the background because a recycled view may still carry
        // the highlight from its earlier row. For example, with selection 2, a view moved from row
        // 2 to row 5 is reset by the else branch.
        if (i == selectedPosition) {
            holder.nameText.setTextColor(context.getResources().getColor(R.color.color_eec04c) );
            holder.nameText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shop_class_ccab86_left_layer_list_shap));
        } else {
            holder.nameText.setTextColor(context.getResources().getColor(R.color.text_444) );
            holder.nameText.setBackgroundDrawable(null);
        }
        holder.nameText.setText(items.get(i));
        return view;
    }

    static class MenuViewHolder {
        private TextView nameText;
    }
}
