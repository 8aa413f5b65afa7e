/*
 * Three fields are shared by the row click, the header tabs and the data callback. selected holds
 * one picked item per level, items is the list on screen, and currentLevel is the level that list
 * belongs to. setDataProvider starts loading level 0 at once, so the listener should be set before
 * any pick can finish. The list and header change only when the provider calls send with data, so
 * a provider may answer later.
 */
package com.quatelio.artfire.views.jdaddressselector;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker of up to levels steps (province then city, or one list of banks). The DataProvider is
 * asked for level 0 first, then for level n+1 with the id of the item picked at level n. When the
 * last level is picked, or a level has no items, SelectedListener gets the items picked so far.
 * Tapping an earlier step in the header goes back to that level.
 */
public class Selector {
    private final Context context;
    private final int levels;
    private DataProvider dataProvider;
    private SelectedListener selectedListener;
    private final LinearLayout view;
    private final LinearLayout header;
    private final ListView listView;
    /**
     * Picked items indexed by level; after a step back it can still hold entries past currentLevel
     * until the next pick trims them.
     */
    private final ArrayList<ISelectAble> selected = new ArrayList<>();
    /**
     * Rows of listView in the same order, so a row position indexes straight into this list.
     */
    private List<ISelectAble> items = new ArrayList<>();
    private int currentLevel;

    public Selector(Context context, int levels) {
        this.context = context;
        this.levels = levels;
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(Color.WHITE);
        header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        view.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        listView = new ListView(context);
        // Fixed height of 300 density-independent pixels, for example 600 px on a screen with
        // density 2.
        view.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (context.getResources().getDisplayMetrics().density * 300)));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                ISelectAble item = items.get(position);
                // Trims picks at and after the level on screen, so the new pick lands at index
                // currentLevel; with currentLevel 0 and two older picks, both are removed first.
                while (selected.size() > currentLevel) {
                    selected.remove(selected.size() - 1);
                }
                selected.add(item);
                // With levels 2, a pick at level 0 loads level 1 using its id; a pick at level 1
                // fails 2 < 2 and finishes with two items.
                if (currentLevel + 1 < Selector.this.levels) {
                    load(currentLevel + 1, item.getId());
                } else {
                    finish();
                }
            }
        });
    }

    public void setDataProvider(DataProvider dataProvider) {
        this.dataProvider = dataProvider;
        // Level 0 is always requested with 0 as the parent id.
        load(0, 0);
    }

    public void setSelectedListener(SelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    public View getView() {
        return view;
    }

    private void load(final int level, int preId) {
        dataProvider.provideData(level, preId, new DataProvider.DataReceiver() {
            @Override
            public void send(List<ISelectAble> data) {
                // An empty answer leaves the list, header and currentLevel as they were; past
                // level 0 it ends picking with the items chosen so far, while at level 0 nothing
                // happens.
                if (data == null || data.isEmpty()) {
                    if (level > 0) {
                        finish();
                    }
                    return;
                }
                // Level and items change only once data arrives, so until then a row click still
                // refers to the list on screen.
                currentLevel = level;
                items = data;
                List<String> names = new ArrayList<>();
                for (ISelectAble item : data) {
                    names.add(item.getName());
                }
                listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
                showHeader();
            }
        });
    }

    private void showHeader() {
        header.removeAllViews();
        // One tab per level from 0 up to currentLevel, so level 2 shows three tabs.
        for (int i = 0; i <= currentLevel; i++) {
            TextView tab = new TextView(context);
            tab.setPadding(30, 30, 30, 30);
            tab.setGravity(Gravity.CENTER);
            // Earlier levels show their picked name and the current level shows the placeholder,
            // even when an older pick for that level is still in selected.
            tab.setText(i < selected.size() && i < currentLevel ? selected.get(i).getName() : "请选择");
            tab.setTextColor(i == currentLevel ? Color.RED : Color.DKGRAY);
            final int level = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only earlier tabs react; level 0 reloads with 0, and any other level reloads
                    // with the id picked one level above it.
                    if (level < currentLevel) {
                        load(level, level == 0 ? 0 : selected.get(level - 1).getId());
                    }
                }
            });
            header.addView(tab);
        }
    }

    private void finish() {
        if (selectedListener != null) {
            // Passes a copy, so later trims of selected do not change the list the listener holds.
            selectedListener.onAddressSelected(new ArrayList<>(selected));
        }
    }
}
