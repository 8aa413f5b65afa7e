// Stand-in for Banner 1.4's Transformer: page animations for Banner.setBannerAnimation (the one the app uses).
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {
    public static Class<? extends ViewPager.PageTransformer> ZoomOut = ZoomOutTransformer.class;

    /** Pages beside the current one shrink and fade as they move away. */
    public static class ZoomOutTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            float scale = 1f - Math.min(1f, Math.abs(position)) * 0.15f;
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setAlpha(Math.abs(position) >= 1f ? 0.5f : 1f - Math.abs(position) * 0.5f);
        }
    }
}
