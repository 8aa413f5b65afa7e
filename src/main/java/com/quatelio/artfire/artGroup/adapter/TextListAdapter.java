/*
 * Shows a list of strings, one per row, in item_textview rows whose single TextView is found once
 * and cached in a tag holder. The adapter keeps the caller's list by reference, and updateItems
 * replaces its contents in place before telling the widget to redraw.
 */
package com.quatelio.artfire.artGroup.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quatelio.artfire.R;

import java.util.ArrayList;

public class TextListAdapter extends BaseAdapter {
    private Context context;

    private ArrayList<String> items;




    public TextListAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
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
        TextViewHolder itemViewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(
                    R.layout.item_textview, viewGroup, false);
            itemViewHolder = new TextViewHolder();
            itemViewHolder.textView = ((TextView) view.findViewById(R.id.textView));
            view.setTag(itemViewHolder);
        } else {
            itemViewHolder = (TextViewHolder) view.getTag();
        }
        // Text is bound whenever there is at least one entry, so a single entry is shown too.
        if (items.size() > 0) {
            itemViewHolder.textView.setText(items.get(i));
        }
        return view;
    }

    public class TextViewHolder {
     TextView textView;
    }

    /**
     * Clears and refills the same list the constructor received, so the caller's list changes too;
     * passing that same list instance empties it, because clear runs before addAll.
     */
    public void updateItems(ArrayList<String> listToAdd) {
        items.clear();
        items.addAll(listToAdd);
        notifyDataSetChanged();
    }
}
