/*
 * Lazy-loading Fragment: setUserVisibleHint records visibility and calls onVisible or onInvisible,
 * and onVisible triggers lazyLoad.
 */
package com.quatelio.artfire.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * 懒加载 Fragment：页面可见时 onVisible() 调 lazyLoad()
 */
public abstract class BaseFragment extends Fragment {

    protected boolean isVisible;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 不在 ViewPager 里的 Fragment 收不到 setUserVisibleHint，按当前提示算
        isVisible = getUserVisibleHint();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getUserVisibleHint returns the value super just stored, so this follows isVisibleToUser;
        // lazyLoad runs every time the hint turns true, not once.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected void onVisible() {
        lazyLoad();
    }

    /**
     * Not called from onCreate, so a fragment that never receives setUserVisibleHint is never
     * asked to load by this class.
     */
    protected abstract void lazyLoad();

    protected void onInvisible() {
    }
}
