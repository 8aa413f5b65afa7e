/*
 * Draws an on/off switch whose state is held in opened. A click with no listener flips the state
 * directly. With a listener, the click only reports the requested direction, and the state stays
 * the same until the listener calls setOpened or toggleSwitch. onDraw paints a pill-shaped track,
 * green when on and grey when off, with a white knob at the right or left end.
 */
package com.quatelio.artfire.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关：点一下按当前状态回调 toggleToOn / toggleToOff，由回调决定是否真的切换（setOpened / toggleSwitch）
 */
public class SwitchView extends View {

    public interface OnStateChangedListener {
        void toggleToOn(SwitchView view);

        void toggleToOff(SwitchView view);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Starts false, so a new switch is drawn off.
     */
    private boolean opened;
    private OnStateChangedListener listener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    toggleSwitch(!opened);
                } else if (opened) {
                    // When on, the click only asks the listener to turn the switch off; nothing
                    // changes here.
                    listener.toggleToOff(SwitchView.this);
                } else {
                    listener.toggleToOn(SwitchView.this);
                }
            }
        });
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        // Only redraws the view; changing the state in code does not call the listener.
        invalidate();
    }

    public void toggleSwitch(boolean opened) {
        setOpened(opened);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        rect.set(0, 0, w, h);
        paint.setColor(opened ? 0xff4cd964 : 0xffe3e3e3);
        // A corner radius of half the height makes both ends semicircles when the view is at least
        // as wide as it is tall.
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        float r = h / 2 - 2;
        // Example: a 60×30 view gives a knob of radius 13 centred at y 15 and at x 15 when off or
        // x 45 when on. The 2 px left out of the radius leaves a thin margin of track around the
        // knob.
        canvas.drawCircle(opened ? w - h / 2 : h / 2, h / 2, r, paint);
    }
}
