// Stand-in for DiscreteScrollView 1.4's DiscreteScrollLayoutManager: lays the items out in a horizontal row.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class DiscreteScrollLayoutManager extends LinearLayoutManager {
    public DiscreteScrollLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }
}
