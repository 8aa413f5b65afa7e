/*
 * Shows graduate certificates in a two-column grid built on BaseQuickAdapter. createBaseViewHolder
 * makes the library build MyViewHolder, which caches each row's views. convert casts the item and
 * passes it to bindItem. bindItem sizes the image area from the screen width, loads the
 * certificate image, fills in the names, and sets two click targets. One opens a share screen with
 * the image URL, and the other opens the course's series detail page.
 */
package com.quatelio.artfire.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.buy.activity.SeriesDetailActivity2;
import com.quatelio.artfire.home.bean.GraduateWorkBean;
import com.quatelio.artfire.share.ShareGraduateActivity;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;

import java.util.List;

/**
 * 已毕业列表适配器
 */

public class AlreadyGraduateadapter extends BaseQuickAdapter {


    private LinearLayout.LayoutParams itemLayoutParams;
    private Context context;
    /**
     * Static, so every instance uses the width measured by the most recent constructor call.
     */
    private static int screenWidth;


    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // Lets the library create MyViewHolder, which the cast in convert relies on.
        return new MyViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        MyViewHolder holder = (MyViewHolder) helper;
        // The data list must hold only ListBean items, or this cast throws.
        GraduateWorkBean.AppendDataBean.ListBean dataBean = (GraduateWorkBean.AppendDataBean.ListBean) item;

        bindItem(holder, dataBean);
    }

    public AlreadyGraduateadapter(Context context,int layoutResId, @Nullable List<GraduateWorkBean.AppendDataBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
        screenWidth = DisplayUtils.getScreenWidth(context);
    }


    /**
     * Column width is half of the screen width minus 34dp of margins, and the height is 1.76 times
     * the width. For example, with a 1080px screen and dip2px(34) returning 102, the width is
     * (1080 - 102) * 0.5 = 489 and the height is (int) 860.64 = 860.
     */
    protected void bindItem(MyViewHolder holder, final GraduateWorkBean.AppendDataBean.ListBean bean) {
        // The cast needs the image layout's parent to be a LinearLayout. The same params object is
        // edited and set again on each bind.
        itemLayoutParams = (LinearLayout.LayoutParams) holder.imageLayout.getLayoutParams();
        itemLayoutParams.width = (int) ((screenWidth - DisplayUtils.dip2px(context, 34.0F)) * 0.5);
        itemLayoutParams.height = (int) (itemLayoutParams.width * 1.76);
        holder.imageLayout.setLayoutParams(itemLayoutParams);

        //证书图片
        if (!TextUtils.isEmpty(bean.getDiplomaUrl())) {
            ImageLoader2.loadRoundedAvatar(bean.getDiplomaUrl(), holder.iconImage, DisplayUtils.dip2px(context, 3.0F));
        } else {
            ImageLoader2.loadRoundedAvatar("", holder.iconImage, DisplayUtils.dip2px(context, 3.0F));
        }

        // This list never shows the pass icon or the image count, so both are hidden on every
        // bind.
        holder.passIcon.setVisibility(View.GONE);
        holder.sumText.setVisibility(View.GONE);

        //课程名称
        holder.courseNameText.setText(bean.getCoursename());

        //私塾名称
        holder.classNameText.setText(bean.getClassName());

        //图片
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the certificate URL under the "img" key. It may be null or empty if the
                // bean has none.
                context.startActivity(new Intent(context, ShareGraduateActivity.class).putExtra("img",bean.getDiplomaUrl()));
            }
        });
        holder.classParentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The course id is sent as a String under "crid".
                context.startActivity(new Intent(context, SeriesDetailActivity2.class).putExtra("crid",""+bean.getCourseid()));
            }
        });
    }

    /**
     * Looks up each row view once by id, so bindItem can reach the views without searching again.
     */
    public class MyViewHolder extends BaseViewHolder {

        private ImageView iconImage, passIcon;
        private TextView classNameText, courseNameText, sumText;
        private RelativeLayout imageLayout;
        private LinearLayout parentLayout, sortLayout, classParentLayout;

        public MyViewHolder(View view) {
            super(view);

            classParentLayout=view.findViewById(R.id.ll_class_parent);
            parentLayout = view.findViewById(R.id.ll_parent);
            classNameText = view.findViewById(R.id.tv_class_name);
            courseNameText = view.findViewById(R.id.tv_course_name);
            passIcon = view.findViewById(R.id.iv_ispass);
            sumText = view.findViewById(R.id.tv_sum);
            iconImage = view.findViewById(R.id.img_icon);
            imageLayout = view.findViewById(R.id.rl_img);
            sortLayout = view.findViewById(R.id.ll_sort);
        }
    }
}
