/*
 * Shows the images of one community post in a RecyclerView and opens an image browser when one is
 * tapped. Each holder is sized once, in the ViewHolder constructor: a lone image gets a box shaped
 * by its recorded width and height, while two or more get equal squares, three to a row. A tap
 * first reports the bound position through onClick to the optional item listener, then starts
 * PersonImageBrowseActivity1 for a result, which needs the context to be an Activity.
 */
package com.quatelio.artfire.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.goToClass.adapter.DiscussImgAdapter;
import com.quatelio.artfire.home.bean.CommunityAbsorbedBean;
import com.quatelio.artfire.imgDots.activity.PersonImageBrowseActivity1;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.DisplayUtils;

import java.util.ArrayList;

public class CommunityImgAdapter extends RecyclerView.Adapter implements View.OnClickListener{
    private Context context;
    private ArrayList<CommunityAbsorbedBean.AppendDataBean.ListBean.ImgListBean> imgList;
    private int screenWidth;
    private DiscussImgAdapter.OnItemClickListener itemClickListener = null;
    private String alias;
    /**
     * Scratch values for sizing a single-image holder; each new ViewHolder overwrites them.
     */
    private String[] sizeParts;
    private String userId;
    private BaseFragment fragment;
    private double m;
    private int imgWidth,imgHeight;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public CommunityImgAdapter(Context context, String umiid, String userAlias,ArrayList<CommunityAbsorbedBean.AppendDataBean.ListBean.ImgListBean> imgList,BaseFragment fragment) {
        this.context = context;
        this.imgList = imgList;
        this.alias = userAlias;
        this.userId = umiid;
        this.fragment = fragment;
        screenWidth = DisplayUtils.getScreenWidth(context);
    }


    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_discuss_img, parent, false);
        // bindHolder replaces this listener with one that calls onClick itself, so the item
        // listener still fires.
        itemView.setOnClickListener(this);
        return new ViewHolder(itemView);
    }
    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public void setItemClickListener(DiscussImgAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public void bindHolder(ViewHolder myViewHolder, final int position) {
        // onClick unboxes this tag as an Integer, so it must be set before any tap.
        myViewHolder.itemView.setTag(position);

        final CommunityAbsorbedBean.AppendDataBean.ListBean.ImgListBean imgListBean = imgList.get(position);
        // A null or empty thumbnail URL reaches the loader as an empty string.
        if (!TextUtils.isEmpty(imgListBean.getSmallimgurl())){
            ImageLoader2.loadSizedUrlError(imgListBean.getSmallimgurl(),myViewHolder.imgDiscuss);
        }else{
            ImageLoader2.loadSizedUrlError("",myViewHolder.imgDiscuss);
        }

        // Only iscomment 1 shows the marker; it is set to GONE otherwise so a recycled holder
        // drops it.
        if (imgListBean.getIscomment() == 1){
            myViewHolder.explain.setVisibility(View.VISIBLE);
        }else{
            myViewHolder.explain.setVisibility(View.GONE);
        }
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommunityImgAdapter.this.onClick(view);
                Intent intent = new Intent(context, PersonImageBrowseActivity1.class);
                intent.putExtra("umalias",alias + "");
                intent.putExtra("position",position);
                intent.putExtra("beans",imgList);
                intent.putExtra("umiid",userId + "");
                // The browser gets the alias, the position captured at bind time, the whole list
                // and the umiid; isFragment is added only when a fragment was passed, and the
                // launch uses request code 20.
                if (fragment!=null){
                    intent.putExtra("isFragment", true);
                }
                ((Activity)context).startActivityForResult(intent,20);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so no holder is built and the ViewHolder constructor
        // never calls size on it.
        return imgList == null ? 0 : imgList.size();
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.img_discuss)
        ImageView imgDiscuss;
        @BindView(R.id.explain)
        ImageView explain;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            ViewGroup.LayoutParams layoutParams = imgDiscuss.getLayoutParams();
            // With exactly one image its size comes from getDcfurl1wh as "width,height", a "null"
            // part counting as 0. The longer side is 0.618 of the screen width minus 28dp, and the
            // shorter side follows the ratio but never drops below half the longer; equal sides,
            // including 0 and 0, give a square.
            if (imgList.size() == 1){

                sizeParts = imgList.get(0).getDcfurl1wh().split(",");
                imgWidth = Integer.valueOf(sizeParts[0].equals("null") ? "0" : sizeParts[0]);
                imgHeight = Integer.valueOf(sizeParts[1].equals("null") ? "0" : sizeParts[1]);
                if (imgHeight > imgWidth){

                    // Example at 1080 px and 3 px per dp: (1080 - 84) * 0.618 = 615 tall; 400x600
                    // gives 615 * 400 / 600 = 410 wide, while 200x600 passes the half rule and
                    // gets 307.
                    layoutParams.height = (int)((screenWidth - DisplayUtils.dip2px(context,28)) * 0.618);
                    if (imgHeight /2 > imgWidth){
                        layoutParams.width = layoutParams.height / 2;
                    }else{

                        layoutParams.width = (int)(layoutParams.height * ((double)imgWidth / (double)imgHeight));
                    }
                }else if (imgHeight < imgWidth){

                        layoutParams.width =  (int)((screenWidth - DisplayUtils.dip2px(context,28)) * 0.618);


                    if(imgWidth /2 > imgHeight){
                        layoutParams.height = layoutParams.width /2;
                    }else{
                        // Multiplying before dividing keeps integer precision: 615 wide and an
                        // 800x600 image give 461.
                        layoutParams.height = layoutParams.width * imgHeight / imgWidth;
                    }
                }else{
                    layoutParams.width = (int)((screenWidth - DisplayUtils.dip2px(context,28)) * 0.618);
                    layoutParams.height = layoutParams.width;
                }
                imgDiscuss.setLayoutParams(layoutParams);

            }else{
                // Two or more images: equal squares, e.g. (1080 - 252) / 3 = 276 px at 3 px per
                // dp.
                layoutParams.width = (screenWidth - DisplayUtils.dip2px(context,84)) / 3;
                layoutParams.height = layoutParams.width;
                imgDiscuss.setLayoutParams(layoutParams);

            }
        }

    }
}
