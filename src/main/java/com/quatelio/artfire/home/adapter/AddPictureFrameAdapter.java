/*
 * Shows picture frames in a BaseQuickAdapter, where each item is an int array whose element 8 is
 * the drawable id displayed, and keeps at most one item selected. selectedPosition holds the
 * selected position, or -1 for none. A tap on an image updates it and reports to the optional
 * PictureSelectListener. bindItem gives the item at selectedPosition a stroke background and
 * clears it on every other item.
 */
package com.quatelio.artfire.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;

import java.util.ArrayList;

public class AddPictureFrameAdapter extends BaseQuickAdapter {

    private PictureSelectListener listener;
    private Context context;

    /**
     * -1 means nothing is selected; the field is public and is read on every bind.
     */
    public int selectedPosition=-1;

    public AddPictureFrameAdapter(Context context,int layoutResId, @Nullable ArrayList<int[]> list) {
        super(layoutResId, list);
        this.context=context;
    }

    public void setListener(PictureSelectListener listener) {
        this.listener = listener;
    }


    /**
     * convert casts every holder to MyViewHolder, which relies on this override.
     */
    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        MyViewHolder holder=(MyViewHolder) baseViewHolder;
        int[] item= (int[]) o;
        bindItem(holder,item);

    }

    protected void bindItem(final AddPictureFrameAdapter.MyViewHolder holder,int[] item){

        holder.edgeImage.setImageResource(item[8]);

        holder.edgeImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Selection changes only when a listener is set. Tapping the selected item resets
                // it to -1 and reports false. Tapping another, e.g. position 3 while 1 is
                // selected, moves it to 3 and reports true.
                if(listener !=null){

                    if (selectedPosition!=-1&&selectedPosition==holder.getPosition()){

                        if (selectedPosition==holder.getPosition()){
                            selectedPosition=-1;
                        }
                    }else{

                        selectedPosition=holder.getPosition();
                    }

                    listener.pictureItemOnclik(holder.getPosition(),selectedPosition!=-1);
                }
            }
        });


       Drawable drawable;
        // Read only at bind time, so the border moves once the items are rebound.
        if (selectedPosition==holder.getPosition()){

            drawable=context.getResources().getDrawable(R.drawable.ccab86_round_stroke_2dp);
        }else{
            drawable=null;
        }
        holder.borderLayout.setBackground(drawable);
    }


    public class MyViewHolder extends BaseViewHolder {
        private ImageView edgeImage;
        private LinearLayout borderLayout;

        public MyViewHolder(View view) {
            super(view);
            borderLayout=(LinearLayout) view.findViewById(R.id.ll_picture_border);
            edgeImage=(ImageView) view.findViewById(R.id.iv_edge_item);
        }
    }

    public interface PictureSelectListener {
        void pictureItemOnclik(int position,boolean isSelect);
    }
}
