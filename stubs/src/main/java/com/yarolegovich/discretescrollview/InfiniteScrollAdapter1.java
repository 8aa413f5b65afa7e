// Stand-in for the app's copy of DiscreteScrollView 1.4's InfiniteScrollAdapter (kept in the library's package),
// which goes with DiscreteScrollView1.
package com.yarolegovich.discretescrollview;

import android.support.v7.widget.RecyclerView;

public class InfiniteScrollAdapter1<T extends RecyclerView.ViewHolder> extends InfiniteScrollAdapter<T> {

    public static <T extends RecyclerView.ViewHolder> InfiniteScrollAdapter1<T> wrap(RecyclerView.Adapter<T> adapter) {
        return new InfiniteScrollAdapter1<>(adapter);
    }

    public InfiniteScrollAdapter1(RecyclerView.Adapter<T> wrapped) {
        super(wrapped);
    }
}
