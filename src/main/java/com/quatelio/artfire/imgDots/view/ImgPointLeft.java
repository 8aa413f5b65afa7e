/*
 * Left-facing tag point, placed by ImageLayout for points whose direction is 2. It inflates its
 * own layout and fills the base class fields from it.
 */
package com.quatelio.artfire.imgDots.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatelio.artfire.R;

public class ImgPointLeft extends ImgPoint{

    public ImgPointLeft(Context context) {
        super(context);
        // The views must be assigned before startAnimation, because startAnimation reads playIcon
        // and playingAnim and attaches listeners to the other views.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_img_point_left,this);
        playIcon = (ImageView)view.findViewById(R.id.img_point);
        voiceLayout = (RelativeLayout)view.findViewById(R.id.rl);
        playingAnim = (ImageView)view.findViewById(R.id.playing_anim);
        durationText = (TextView)view.findViewById(R.id.tv_duration);
        directionIcon = (ImageView)view.findViewById(R.id.img_direction);
        deleteIcon = (ImageView)view.findViewById(R.id.img_del);
        editLayout = (LinearLayout)view.findViewById(R.id.ll);
        startAnimation();
    }


}
