/*
 * Shows a guide note inflated from pupup_guide_note, centred over the window that holds
 * anchorView, and closes it when the layout's img_close icon is tapped. The constructor builds the
 * inner window once. show and hide then only toggle that same window, so an instance can be shown
 * again after it has been closed.
 */
package com.quatelio.artfire.goToClass.guide;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.quatelio.artfire.R;

public class GuideNotePopup extends PopupWindow {

    Context context;

    private View contentView;

    String noteTag;

    String noteContent;

    View anchorView;

    /**
     * Each GuideNotePopup holds its own window. show and hide on an instance
     * act on the window that instance built.
     */
    private PopupWindow sharedPopup=null;


    public GuideNotePopup(Context context, View anchorView) {
        this.context = context;
        this.anchorView = anchorView;
        this.noteTag = noteTag;
        this.noteContent = noteContent;
        View view = LayoutInflater.from(context).inflate(R.layout.pupup_guide_note, null);
        // MATCH_PARENT in both directions sizes the window to its parent, and the true flag makes
        // it focusable.
        sharedPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        ImageView img_close = (ImageView) view.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });

    }

    //显示弹出窗口
    public void show(){
        // The isShowing check turns a repeated show into a no-op instead of a second placement.
        if(sharedPopup!=null && !sharedPopup.isShowing()){
            sharedPopup.showAtLocation(anchorView, Gravity.CENTER,0,0);
        }

    }

    //隐藏弹出窗口
    public void hide(){
        if(sharedPopup!=null && sharedPopup.isShowing()){
            sharedPopup.dismiss();
        }
    }
}
