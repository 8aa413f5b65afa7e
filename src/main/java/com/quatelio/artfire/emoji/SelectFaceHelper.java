/*
 * Builds a GridLayout with one cell per face plus a delete cell and adds it to toolView, which
 * must be a ViewGroup or the cast throws. Clicks read the listener field at click time, so
 * setFaceOpreateListener may be called after construction. Until it is set, clicks are ignored.
 */
package com.quatelio.artfire.emoji;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.quatelio.artfire.R;

/**
 * 表情面板：在输入框下方的 toolView 里放一格格表情和一个删除键；点表情把 "[名字]" 表情交给
 * 监听者插入输入框，点删除键让监听者删掉光标前的一个表情或字。
 */
public class SelectFaceHelper {

    public interface OnFaceOprateListener {
        void onFaceSelected(SpannableString spanStr);

        void onFaceDeleted();
    }

    private OnFaceOprateListener listener;

    public SelectFaceHelper(final Context context, View toolView) {
        GridLayout grid = new GridLayout(context);
        // With 8 faces there are 8/2+1 = 5 columns, so the 9 cells fill one row of 5 and one of 4.
        grid.setColumnCount(MsgFaceUtils.FACE_NAMES.length / 2 + 1);
        // Cells are 40dp with a fifth of that as padding, for example 120px cells and 24px padding
        // at density 3.
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        // The loop runs one index past the last face, and that extra cell is the delete key.
        for (int i = 0; i <= MsgFaceUtils.FACE_NAMES.length; i++) {
            final int index = i;
            ImageView item = new ImageView(context);
            item.setImageResource(i < MsgFaceUtils.FACE_NAMES.length ? MsgFaceUtils.FACE_IMAGES[i] : R.mipmap.face_delete);
            item.setPadding(size / 5, size / 5, size / 5, size / 5);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener == null) {
                        return;
                    }
                    if (index < MsgFaceUtils.FACE_NAMES.length) {
                        listener.onFaceSelected(MsgFaceUtils.face(context, index));
                    } else {
                        listener.onFaceDeleted();
                    }
                }
            });
            grid.addView(item, new ViewGroup.LayoutParams(size, size));
        }
        ((ViewGroup) toolView).addView(grid);
    }

    public void setFaceOpreateListener(OnFaceOprateListener listener) {
        this.listener = listener;
    }
}
