/*
 * Shows submitted homework in a two-column grid built on BaseQuickAdapter. createBaseViewHolder
 * and convert route each item into bindItem. bindItem sizes the image from the homework's own
 * aspect ratio, loads a size-limited cover, shows the image count and pass icon, and fills in the
 * period, course and class text. Clicks are not handled here. They are reported through an
 * optional ItemClickListener as an action code and the row position.
 */
package com.quatelio.artfire.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.home.bean.AlreadyHandHomeWorkBean;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;

import java.util.List;

/**
 * 已交作业列表适配器
 */

public class AlreadyHandHomeWorkadapter extends BaseQuickAdapter {


    private LinearLayout.LayoutParams itemLayoutParams;
    private Context context;
    /**
     * May stay null. In that case both click targets do nothing.
     */
    private ItemClickListener clickListener;
    /**
     * Static, so all instances share the width measured by the latest constructor.
     */
    private static int screenWidth;


    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        MyViewHolder holder = (MyViewHolder) helper;
        AlreadyHandHomeWorkBean.AppendDataBean.ListBean dataBean = (AlreadyHandHomeWorkBean.AppendDataBean.ListBean) item;

        bindItem(holder, dataBean);
    }

    public AlreadyHandHomeWorkadapter(Context context,int layoutResId, @Nullable List<AlreadyHandHomeWorkBean.AppendDataBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
        screenWidth = DisplayUtils.getScreenWidth(context);
    }

    /**
     * ACTION_IMAGE reports a tap on the image area, and ACTION_CLASS a tap on the class block.
     * Each call passes the code along with the row position.
     */
    public interface ItemClickListener {
        int ACTION_IMAGE = 1;
        int ACTION_CLASS = 2;

        void clickListener(int action, int position);
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    protected void bindItem(MyViewHolder holder, AlreadyHandHomeWorkBean.AppendDataBean.ListBean bean) {
        itemLayoutParams = (LinearLayout.LayoutParams) holder.imageLayout.getLayoutParams();
        // Half of the screen width minus 34dp, the same column width as the other grid adapters.
        itemLayoutParams.width = (int) ((screenWidth - DisplayUtils.dip2px(context, 34.0F)) * 0.5);
        //按图片宽高比计算高度，限制在半宽到屏宽之间
        if (bean.getImgHeight() == 0 || bean.getImgWidth() == 0) {
            itemLayoutParams.height = itemLayoutParams.width;
        } else {
            itemLayoutParams.height = itemLayoutParams.width * bean.getImgHeight() / bean.getImgWidth();
        }
        // Clamps the height to between half the width and the screen width. With width 489, a very
        // wide image gets at least 244, and a 400x2000 image's 2445 is cut to 1080 on a 1080px
        // screen.
        if (itemLayoutParams.height < itemLayoutParams.width / 2) {
            itemLayoutParams.height = itemLayoutParams.width / 2;
        }
        if (itemLayoutParams.height > DisplayUtils.getScreenWidth(context)) {
            itemLayoutParams.height = DisplayUtils.getScreenWidth(context);
        }
        holder.imageLayout.setLayoutParams(itemLayoutParams);

        //封面
        if (bean.getCoverUrl().contains("?x-oss-process=image/resize")) {
            ImageLoader2.loadRoundedAvatar(bean.getCoverUrl(), holder.iconImage, DisplayUtils.dip2px(context, 3.0F));
        } else {
            ImageLoader2.loadRoundedAvatar(bean.getCoverUrl() + "?x-oss-process=image/resize,m_lfit,h_500,w_500", holder.iconImage, DisplayUtils.dip2px(context, 3.0F));
        }

        // A count of 0 hides the count label, and any other count is shown as text.
        if (bean.getImgNum() != 0) {
            holder.sumText.setText("" + bean.getImgNum());
            holder.sumText.setVisibility(View.VISIBLE);
        } else {
            holder.sumText.setVisibility(View.GONE);
        }

        if (bean.getIsPass() == 0) {
            holder.passIcon.setVisibility(View.GONE);
        } else {
            holder.passIcon.setVisibility(View.VISIBLE);
        }

        //期数
        holder.periodText.setText(" 第" + bean.getPeriod() + "期");
        //课程名称
        holder.courseNameText.setText(bean.getCourseName());

        //私塾名称
        holder.classNameText.setText(bean.getClsssName());

        //图片
        holder.imageClickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // getPosition() is read when the tap happens, not at bind time, so the
                    // reported position matches the row's current place in the list.
                    clickListener.clickListener(ItemClickListener.ACTION_IMAGE, holder.getPosition());
                }
            }
        });

        //私塾
        holder.classParentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.clickListener(ItemClickListener.ACTION_CLASS, holder.getPosition());
                }
            }
        });
    }

    public class MyViewHolder extends BaseViewHolder {

        private ImageView iconImage, passIcon;
        private TextView classNameText, courseNameText, sumText, periodText;
        private RelativeLayout imageLayout, imageClickLayout;
        private LinearLayout classParentLayout;

        public MyViewHolder(View view) {
            super(view);

            periodText = view.findViewById(R.id.tv_period);
            classParentLayout = view.findViewById(R.id.ll_class_parent);
            classNameText = view.findViewById(R.id.tv_class_name);
            courseNameText = view.findViewById(R.id.tv_course_name);
            passIcon = view.findViewById(R.id.iv_ispass);
            sumText = view.findViewById(R.id.tv_sum);
            iconImage = view.findViewById(R.id.img_icon);
            imageLayout = view.findViewById(R.id.rl_img);
            // Uses the same id as imageLayout, so both fields point to the one view. Taps on the
            // sized image area report ACTION_IMAGE.
            imageClickLayout = view.findViewById(R.id.rl_img);
        }
    }
}
