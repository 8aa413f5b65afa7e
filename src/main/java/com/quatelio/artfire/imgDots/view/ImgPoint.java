/*
 * Base view for one tag point. It has an animated icon, a voice section that shows a duration, and
 * an edit section with direction and delete buttons. Each subclass inflates its own layout, fills
 * the public view fields and then calls startAnimation, which starts the icon animation and
 * attaches the click and long-click handlers. Clicks go to a PointActionListener, and a long press
 * on the icon goes to a PointLongClickListener; both calls carry the PointSimple given to setData.
 */
package com.quatelio.artfire.imgDots.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatelio.artfire.imgDots.bean.PointSimple;

public class ImgPoint extends LinearLayout implements View.OnClickListener,View.OnLongClickListener {
    public ImageView playIcon;

    public RelativeLayout voiceLayout;

    public ImageView playingAnim;

    public TextView durationText;

    public ImageView directionIcon;

    public ImageView deleteIcon;

    public LinearLayout editLayout;

    private AnimationDrawable pointAnimation;

    public AnimationDrawable playingAnimation;

    private PointLongClickListener longListener;

    private PointActionListener widgetListener;

    private PointSimple data;

    public void setWidgetListener(PointActionListener widgetListener) {
        this.widgetListener = widgetListener;
    }


    public void setOnLongListener(PointLongClickListener longListener) {
        this.longListener = longListener;
    }

    public ImgPoint(Context context) {
        super(context);
    }

    /**
     * Needs the subclass to have set playIcon and playingAnim first. Their drawable and background
     * must be AnimationDrawable, or the casts throw. The playing animation is only fetched here,
     * not started.
     */
    public void startAnimation(){
        pointAnimation = (AnimationDrawable)playIcon.getDrawable();
        pointAnimation.start();
        playingAnimation = (AnimationDrawable)playingAnim.getBackground();
        setListeners();

    }


    /**
     * Must be called after the subclass constructor, because it writes into durationText and
     * voiceLayout. INVISIBLE rather than GONE keeps the voice section's space, so the point's
     * width does not change.
     */
    public void setData(PointSimple aData) {
        this.data = aData;
        durationText.setText(data.duration+"");
        if(data.isShowVoice){
            voiceLayout.setVisibility(VISIBLE);
        }else{
            voiceLayout.setVisibility(INVISIBLE);
        }
    }

    private void setListeners() {
        playIcon.setOnClickListener(this);
        voiceLayout.setOnClickListener(this);
        playIcon.setOnLongClickListener(this);
        directionIcon.setOnClickListener(this);
        deleteIcon.setOnClickListener(this);
    }

    /**
     * Without a widget listener, clicks do nothing. The view that was clicked decides which
     * callback runs, and each call passes this view and its data.
     */
    @Override
    public void onClick(View v) {
        if(widgetListener!=null ){
            if(v == playIcon){
                widgetListener.onPointClick(this,data);//图标点击事件
            }
            if(v == voiceLayout){
                widgetListener.onVoiceClick(this,data);//语音布局点击事件
            }
            if(v == directionIcon){
                widgetListener.onDirectionClick(this,data);//调整方向
            }else if(v == deleteIcon){
                widgetListener.onDeleteClick(this,data);//删除
            }
        }
    }

    /**
     * Returning true consumes the long press, so no click follows it. The edit section appears
     * only when a long-press listener is set.
     */
    @Override
    public boolean onLongClick(View v) {
        if(v == playIcon&& longListener!=null){
            longListener.onPointLongClick(this,data);
            editLayout.setVisibility(VISIBLE);
        }
        return true;
    }

    /**
     * Anything not VISIBLE, including GONE, becomes VISIBLE; otherwise the section becomes
     * INVISIBLE.
     */
    public void toggleVoice(){
        if(voiceLayout.getVisibility()==VISIBLE){
            voiceLayout.setVisibility(INVISIBLE);
        }else{
            voiceLayout.setVisibility(VISIBLE);
        }
    }

    public interface PointLongClickListener{
        void onPointLongClick(View view,PointSimple data);
    }

    public interface PointActionListener{
        void onDirectionClick(View view, PointSimple data);
        void onPointClick(View view, PointSimple data);
        void onVoiceClick(View view,PointSimple data);
        void onDeleteClick(View view,PointSimple data);
    }
}
