/*
 * A floating praise image with a random lifetime. toDrawable hands its bitmap and timing to a
 * PraiseDrawable with a fixed 0.45f factor.
 */
package com.quatelio.artfire.heartanim;

import android.graphics.Bitmap;

import java.util.Random;

/**
 * 赞花实现
 */

public class HiPraise implements IPraise {

    public float scale = 1.0F;
    public float alpha = 1.0F;
    public long duration;
    public long startDelay;
    public long delayAplhaTime;


    protected Bitmap bitmap;

    public HiPraise(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.duration = Utils.rondomRange(2500, 2000);

        long randomTime = new Random().nextInt((int) this.duration);
        // The result falls in 500..duration; for example, with duration 2200 and a random value of
        // 2000, 2000 % 1701 = 299, plus 500 gives 799.
        this.delayAplhaTime = randomTime % (duration - 500 + 1) + 500;
    }


    @Override
    public IDrawable toDrawable() {
        return new PraiseDrawable(bitmap, scale, alpha, duration, startDelay,  delayAplhaTime,0.45f);
    }

}
