package com.quatelio.artfire.views.wheelview.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * View-based adapter: convertView allows reuse, and registered observers are told when the data
 * changes.
 */
public interface WheelViewAdapter {

    /**
     * Creates a new wheel item View whenever wheel view extends it`s bounds.
     */
    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * Returns items count
     */
    int getItemsCount();

    /**
     * Creates empty item view whenever wheel view is empty
     */
    View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * Registers an observer.
     * Observer will be notified when wheel view data changed
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * Unregisters previously registered observer
     */
    void unregisterDataSetObserver(DataSetObserver observer);

}
