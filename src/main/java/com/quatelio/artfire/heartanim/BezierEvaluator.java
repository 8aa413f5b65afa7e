package com.quatelio.artfire.heartanim;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 *  该类用于实现估值器接口，用作图片贝塞尔曲线运动轨迹
 */

public class BezierEvaluator implements TypeEvaluator<PointF> {

    //两点坐标
    PointF pointF1, pointF2;


    /**
     * These are the two fixed control points; the start and end points come in on each evaluate
     * call.
     */
    public BezierEvaluator(PointF pointF1, PointF pointF2) {
        this.pointF1 = pointF1;
        this.pointF2 = pointF2;
    }



    //fraction从0-->1,t从0-->1，二次方t*t, 三次方t*t*t
    //t的取值是根据属性动画时间差比例生成的, 三阶贝塞尔公式
    //    this is where the magic happens !! sweet sweet mathyness
    //	   (or graphs for the unmathy)
    //
    //	                     out ctrl pt
    //	                      ____x
    //	                     / ^ |
    //	                    /  | |
    //	                   /  /  |
    //	                  |  /	 v
    //	                  | /  in ctrl pt
    //	                  |/     .
    //	      	         /    	.
    //	        	    /
    //	     start pt  x (we're solving for B, end point)
    //
    //	 B(t) = P0 * (1-t)^3 + 3 * P1 * t * (1-t)^2 + 3 * P2 * t^2 * (1-t) + P3 * t^3


    @Override
    public PointF evaluate(float t, PointF pointF0, PointF pointF3) {

        //分别获取0123坐标点的坐标值
        float x0 = pointF0.x, x1 = pointF1.x, x2 = pointF2.x, x3 = pointF3.x;
        float y0 = pointF0.y, y1 = pointF1.y, y2 = pointF2.y, y3 = pointF3.y;
        // A new point is returned on each call. At t = 0.5 the weights for P0..P3 are 0.125,
        // 0.375, 0.375 and 0.125; t = 0 gives the start point and t = 1 the end point.
        PointF pointF = new PointF();

        //计算X，Y的值
        pointF.x = x0 * (1 - t) * (1 - t) * (1 - t) + 3 * x1 * t * (1 - t) * (1 - t) + 3 * x2 * t * t * (1 - t) + x3 * t * t * t;
        pointF.y = y0 * (1 - t) * (1 - t) * (1 - t) + 3 * y1 * t * (1 - t) * (1 - t) + 3 * y2 * t * t * (1 - t) + y3 * t * t * t;
        return pointF;
    }

}
