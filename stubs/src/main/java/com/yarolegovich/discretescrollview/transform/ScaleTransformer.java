// Stand-in for DiscreteScrollView 1.4's ScaleTransformer: the centred item at full size, its neighbours shrunk
// down to the minimum scale.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

import com.yarolegovich.discretescrollview.DiscreteScrollItemTransformer;

/**
 * Scales each item linearly, from minScale when it is one item away or more up to 1 when it is
 * centred; the Builder sets only the minimum.
 */
public class ScaleTransformer implements DiscreteScrollItemTransformer {

    private float minScale = 0.8f;
    private float maxMinDiff = 0.2f;

    @Override
    public void transformItem(View item, float position) {
        float closenessToCenter = 1f - Math.min(1f, Math.abs(position));
        float scale = minScale + maxMinDiff * closenessToCenter;
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        private final ScaleTransformer transformer = new ScaleTransformer();
        private float maxScale = 1f;

        public Builder setMinScale(float scale) {
            transformer.minScale = scale;
            return this;
        }

        public ScaleTransformer build() {
            transformer.maxMinDiff = maxScale - transformer.minScale;
            return transformer;
        }
    }
}
