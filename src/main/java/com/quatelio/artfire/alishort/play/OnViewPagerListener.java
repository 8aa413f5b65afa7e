package com.quatelio.artfire.alishort.play;

import android.view.View;

/**
 * Callbacks for a paged list: setup done, a page leaving view, a page becoming current.
 */
public interface OnViewPagerListener {
    /**
     * 初始化完成
     * @param view
     */
    void onInitComplete(View view);
    /**
     * 释放的时候调用
     * @param isNext 是否是滑动到下一个
     * @param position
     */
    void onPageRelease(boolean isNext, int position, View view);
    /**
     * 滑动到当前布局的时候
     * @param position 角标
     * @param isBottom 是否滑动到了底部
     * @param view
     */
    void onPageSelected(int position, boolean isBottom,View view);
}
