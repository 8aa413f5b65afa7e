// Stand-in for the app's modified copy of DiscreteScrollView 1.4 (kept in the library's package): the same
// view, plus getManager(), the layout manager the app asks for the centred item's view.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;

public class DiscreteScrollView1 extends DiscreteScrollView {

    public DiscreteScrollView1(Context context) {
        super(context);
    }

    public DiscreteScrollView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscreteScrollLayoutManager getManager() {
        return (DiscreteScrollLayoutManager) getLayoutManager();
    }
}
