/*
 * Fills course rows with a name, a teacher label, a price and a square icon image. Every text is
 * set in both branches, and the icon box is sized on each bind to a third of the screen width
 * after margins.
 */
package com.quatelio.artfire.home.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.bean.HomeBean;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;

import java.text.DecimalFormat;
import java.util.List;

public class HomeExperienceAdapter extends BaseQuickAdapter<HomeBean.AppendDataBean.ExperiencesBean,BaseViewHolder>{
    private ImageView iconView;
    DecimalFormat priceFormat=new DecimalFormat("0.00");
    /**
     * Static, so each new adapter overwrites it for all instances; it is read from the application
     * context.
     */
    public static int screenWidth;
    ViewGroup.LayoutParams layoutParams;

    public HomeExperienceAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        screenWidth= DisplayUtils.getScreenWidth(AppConfig.appContext);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeBean.AppendDataBean.ExperiencesBean item) {
        bindItem(holder,item);
    }

    protected void bindItem(BaseViewHolder holder, HomeBean.AppendDataBean.ExperiencesBean bean){
        // The text is set when present and cleared otherwise, so a recycled holder never keeps the
        // text of an earlier item.
        if (!TextUtils.isEmpty(bean.getCoursename())){
            holder.setText(R.id.tv_name,bean.getCoursename());
        }else {
            holder.setText(R.id.tv_name,"");
        }
        if (bean.getTeacher()!=null&&!TextUtils.isEmpty(bean.getTeacher().getName())){
            holder.setText(R.id.tv_teacher,"导师: "+bean.getTeacher().getName());
        }else {
            holder.setText(R.id.tv_teacher,"");
        }
        // getHasbargin() must not be null here. Only the value "1" selects the bargain price, so
        // "0" shows the normal price. Both are shown with two decimals, so 99 shows as 99.00.
        if (bean.getHasbargin().equals("1")){
            holder.setText(R.id.tv_price,""+priceFormat.format(bean.getCoursebarginprice()));
        }else {
            holder.setText(R.id.tv_price,""+priceFormat.format(bean.getCourseprice()));
        }

        // iconView is a shared field reassigned on every bind, so it refers only to the row being
        // bound.
        iconView = holder.getView(R.id.img_icon);
        RelativeLayout rl_icon = holder.getView(R.id.rl_img_icon);

        layoutParams = rl_icon.getLayoutParams();
        // With a width of 1080 and 31dp as 93 pixels, the box is (1080 - 93) / 3 = 329 pixels on
        // each side.
        layoutParams.width = (screenWidth - DisplayUtils.dip2px(mContext,31.0f))/3;
        layoutParams.height = layoutParams.width;
        rl_icon.setLayoutParams(layoutParams);

        if (bean.getCourselistimage()!=null){
            ImageLoader2.loadSizedUrlCached(bean.getCourselistimage(),iconView);
        }else {
            ImageLoader2.loadSizedUrlCached("",iconView);
        }
    }
}
