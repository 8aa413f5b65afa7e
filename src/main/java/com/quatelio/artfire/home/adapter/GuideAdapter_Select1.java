/*
 * Lists selectable guide options, each row showing a name, a time in parentheses and a checked
 * look that follows the bean's isCheck flag. A tap on a row only forwards its position to the
 * OnItemClickListener. The adapter never changes isCheck itself, so the listener must update the
 * beans and refresh for the look to change.
 */
package com.quatelio.artfire.home.adapter;

import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.home.bean.GuideSelectBean1;

import java.util.List;

public class GuideAdapter_Select1 extends BaseQuickAdapter<GuideSelectBean1.ListBean, GuideAdapter_Select1.ViewHolder>{

    private List<GuideSelectBean1.ListBean> items;

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener){
        this.itemClickListener=listener;
    }

    /**
     * RequiresApi is needed because bindItem calls setElevation, which exists only from API 21.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void convert(ViewHolder holder, GuideSelectBean1.ListBean item) {
        bindItem(holder,item);
    }

    public class ViewHolder extends BaseViewHolder {

        private RelativeLayout rootLayout;
        private CheckBox checkBox;
        private TextView timeView,nameView;

        public ViewHolder(View itemView) {
            super(itemView);
            rootLayout= (RelativeLayout)itemView.findViewById(R.id.rl_parent);
            checkBox= (CheckBox) itemView.findViewById(R.id.check_box);
            timeView= (TextView) itemView.findViewById(R.id.tv_time);
            nameView=(TextView)itemView.findViewById(R.id.tv_name);
        }


    }

    public GuideAdapter_Select1(int layoutResId, @Nullable List<GuideSelectBean1.ListBean> data) {
        super(layoutResId, data);
        this.items=data;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void bindItem(final ViewHolder holder, GuideSelectBean1.ListBean bean){
        holder.nameView.setText(bean.getName());
        // If getTime() gives 30, the row shows (30).
        holder.timeView.setText("("+bean.getTime()+")");
        // Both branches set the background and the elevation, so a recycled row never keeps the
        // raised, stroked look of an earlier checked item.
        if(bean.isCheck()){
            holder.rootLayout.setBackground(mContext.getResources().getDrawable(R.drawable.f56123_stork_radius5));
            holder.rootLayout.setElevation(5.0f);
        }else{
            holder.rootLayout.setBackground(mContext.getResources().getDrawable(R.drawable.f4f4f4_bg_radius5));
            holder.rootLayout.setElevation(0.0f);
        }
        // The box is set from the bean on every bind for the same reason.
        holder.checkBox.setChecked(bean.isCheck());
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener!=null){
                    // The position is read at tap time, not captured at bind time.
                    itemClickListener.onItemClick(holder.getPosition());
                }
            }
        });
    }

}
