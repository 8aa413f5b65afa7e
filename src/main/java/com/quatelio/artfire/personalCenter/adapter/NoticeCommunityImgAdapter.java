/*
 * Shows a community notice's images in a RecyclerView. Each cell is an ImageView loaded from the
 * bean's big-image URL, plus a marker view shown when the bean is flagged as commented. A cell's
 * size is fixed when its holder is built: a lone image keeps its aspect ratio inside a
 * golden-ratio box, while several images become square thirds of the screen width. Tapping a cell
 * opens the image browse activity with the whole list and the tapped position, and expects a
 * result back.
 */
package com.quatelio.artfire.personalCenter.adapter;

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
import com.quatelio.artfire.imgDots.activity.PersonImageBrowseActivity1;
import com.quatelio.artfire.personalCenter.bean.NoticeCommunityBean;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class NoticeCommunityImgAdapter extends RecyclerView.Adapter implements View.OnClickListener {


    private Context context;
    private ArrayList<NoticeCommunityBean.AppendDataBean.ImgListBean> imgList;
    private String umAlias;
    private String umiId;
    private BaseFragment fragment;
    private int screenWidth;
    private int selectedIndex;
    private List<String> imgUrls;
    private String[] imgSizeParts;
    private double density;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public NoticeCommunityImgAdapter(Context context, String umiId, String umAlias, ArrayList<NoticeCommunityBean.AppendDataBean.ImgListBean> imgList, BaseFragment fragment) {

        this.context = context;
        this.imgList = imgList;
        this.umAlias = umAlias;
        this.umiId = umiId;
        this.fragment = fragment;
        // Read once here; every holder sizes its cell from this value.
        screenWidth = DisplayUtils.getScreenWidth(context);

    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).
                inflate(R.layout.item_discuss_img, parent, false);
        v.setOnClickListener(this);
        return new ViewHolder(v);
    }


    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // Reads back the Integer position that bindItemViewHolder stored on the item view; the
            // cast depends on that tag having been set.
            itemClickListener.onItemClick(v, (int) v.getTag());
        }
    }


    //define interface
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private DiscussImgAdapter.OnItemClickListener itemClickListener = null;


    public void setOnItemClickListener(DiscussImgAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void bindItemViewHolder(ViewHolder holder, final int position) {
        // Stored so the shared click handler can recover which row was tapped.
        holder.itemView.setTag(position);
        final NoticeCommunityBean.AppendDataBean.ImgListBean bean = imgList.get(position);
        // Null and empty URLs are both passed to the loader as an empty string.
        if (TextUtils.isEmpty(bean.getBigimgurl())){
            ImageLoader2.loadSizedUrl("",holder.imgDiscuss);
        }else {
            ImageLoader2.loadSizedUrl(bean.getBigimgurl(), holder.imgDiscuss);
        }
        // Only a comment flag of exactly 1 shows the marker; any other value uses GONE, so the
        // marker takes no layout space.
        if (bean.getIscomment()==1){
            holder.explain.setVisibility(View.VISIBLE);
        }else {
            holder.explain.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, PersonImageBrowseActivity1.class);
                // String concatenation turns a null alias or id into the text "null" rather than a
                // null extra.
                i.putExtra("umalias",""+ umAlias);
                i.putExtra("position",position);
                i.putExtra("beans", imgList);
                i.putExtra("umiid",""+umiId);
                if (fragment != null) {
                    i.putExtra("isFragment", true);
                }
                ((Activity)context).startActivityForResult(i,20);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return imgList == null ? 0 : imgList.size();
    }

    /**
     * Sizes its image once, in the constructor, from the list size at creation time; binding the
     * holder to another position does not resize it.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_discuss)
        ImageView imgDiscuss;

        @BindView(R.id.explain)
        ImageView explain;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ViewGroup.LayoutParams layoutParams = imgDiscuss.getLayoutParams();
            if (imgList.size() == 1) {
                NoticeCommunityBean.AppendDataBean.ImgListBean beans = imgList.get(0);
                // Expects "width,height". A literal "null" part counts as 0, any other non-numeric
                // part makes Integer.valueOf throw NumberFormatException, and a string without a
                // comma fails at index 1.
                imgSizeParts = beans.getDcfurl1wh().split(",");
                String widthParts = String.valueOf(imgSizeParts[0]);
                String heightParts = String.valueOf(imgSizeParts[1]);
                if (widthParts.equals("null")) {
                    widthParts = "0";
                }
                if (heightParts.equals("null")) {
                    heightParts = "0";
                }
                int width = Integer.valueOf(widthParts);
                int height = Integer.valueOf(heightParts);

                // For a portrait image the height is 0.618 of the usable width. With a 1080 px
                // screen and the 28dp margin as 84 px, that is 615. A 300x800 image is more than
                // twice as tall as wide, so its width is capped at 615/2 = 307; a 500x800 image
                // gets 615*500/800 = 384.
                if (height > width) {
                    layoutParams.height = (int) ((screenWidth - DisplayUtils.dip2px(context, 28)) * 0.618);
                    int w = layoutParams.height;
                    if (height / 2 > width) {
                        layoutParams.width = w / 2;
                    } else {
                        layoutParams.width = (int) (layoutParams.height * ((double) width / (double) height));
                    }
                } else if (height < width) {
                    layoutParams.width = (int) ((screenWidth - DisplayUtils.dip2px(context, 28)) * 0.618);

                    if (width / 2 > height) {
                        layoutParams.height = layoutParams.width / 2;
                    } else {
                        layoutParams.height = layoutParams.width * height / width;
                    }
                } else {
                    layoutParams.width = (int) ((screenWidth - DisplayUtils.dip2px(context, 28)) * 0.618);
                    layoutParams.height = layoutParams.width;
                }
                imgDiscuss.setLayoutParams(layoutParams);
            } else {
                // For several images, each cell is a square one third of the usable width. If the
                // 84dp of margins come to 252 px on a 1080 px screen, each side is 276 px.
                layoutParams.width = (screenWidth - DisplayUtils.dip2px(context, 84)) / 3;
                layoutParams.height = layoutParams.width;
                imgDiscuss.setLayoutParams(layoutParams);
            }
        }
    }

}
