/*
 * Shows up to nine of a user's works in a RecyclerView, each as a cover image with a title. The
 * constructor reads the screen width, and each new holder uses it to size its image. Every
 * inflated row gets this adapter as its click listener. Binding stores the row's position in the
 * view tag, and onClick reads that tag back to tell the registered listener which item was tapped.
 */
package com.quatelio.artfire.personalCenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.personalCenter.bean.UserDataWorksBean;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.TagViewFactory;

import java.text.DecimalFormat;
import java.util.List;

public class UserDataWorksAdapter extends RecyclerView.Adapter<UserDataWorksAdapter.ViewHolder> implements View.OnClickListener{


    private Context context;
    private int screenWidth;
    private ViewGroup.MarginLayoutParams itemLayoutParams;
    private DecimalFormat priceFormat = new DecimalFormat("0.00");
    private OnItemClickListener itemClickListener = null;

    /**
     * Kept by reference and read on every bind and count, so changes to the caller's list appear
     * after a notify call.
     */
    List<UserDataWorksBean.AppendDataBean.ListBean> works;

    public UserDataWorksAdapter(Context context,List<UserDataWorksBean.AppendDataBean.ListBean> data) {
        this.context = context;
        screenWidth = DisplayUtils.getScreenWidth(context);
        itemLayoutParams = TagViewFactory.smallTagLayoutParams(context);
        works = data;
    }

    public static interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context).inflate(R.layout.item_user_works, parent, false);
        itemView.setOnClickListener(this);
        return new ViewHolder(itemView);
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // Relies on the Integer tag set in onBindViewHolder, so the reported position is the
            // one from the row's last bind.
            int id= (int) v.getTag();
            itemClickListener.onItemClick(v,id);
        }
    }

    //点击监听事件
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.itemView.setTag(position);
        UserDataWorksBean.AppendDataBean.ListBean bean = works.get(position);
        ImageLoader2.loadSizedUrlCachedSimple(bean.getSmallimgurl(),holder.ivWorks);
        // A null title clears the text, so a recycled row does not keep the title of the item it
        // showed before.
        if (bean.getTitle()!=null) {
            holder.tvWorks.setText(bean.getTitle());
        } else {
            holder.tvWorks.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // Caps the list at nine items: a list of 12 shows 9, and a null list shows none.
        if (works==null){
            return 0;
        }else if (works.size()>9){
            return 9;
        }else {
            return works.size();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_works)
        ImageView ivWorks;
        @BindView(R.id.tv_works)
        TextView tvWorks;
        @BindView(R.id.rl)
        RelativeLayout rl;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            ViewGroup.LayoutParams layoutParams = ivWorks.getLayoutParams();
            // Width is 40% of the screen width minus 15dp, and height is half the screen width. On
            // a 1080px screen where 15dp is 45px, the image is 414 by 540 pixels.
            layoutParams.width= (int) ((screenWidth-DisplayUtils.dpToPx(context,15))*0.4);
            layoutParams.height= (int) ((screenWidth)*0.5);
            ivWorks.setLayoutParams(layoutParams);
        }
    }
}
