/*
 * Fills each row of the promotion-center order list from an ExtensionOrderBean list entry, using
 * the same holder shape as the invite-detail adapter. convert passes each item to convertItem.
 * That method sets the views cached by MyBaseViewHolder, labels the person line with the buyer
 * string resource, and shows the order time and the earned commission. It then attaches copy,
 * avatar and course-area click handlers: copy puts the order number on the clipboard, the avatar
 * opens that user's home page, and the course area reports the row position to an optional
 * OnPositionClickListener. The clipboard manager and money format are made once in the constructor
 * and shared by all rows.
 */
package com.quatelio.artfire.personalCenter.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.personalCenter.bean.ExtensionOrderBean;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.UserHomeLauncher;
import com.quatelio.artfire.utils.TimeUtils;

import java.text.DecimalFormat;
import java.util.List;

public class ExtensionCenterOrderAdapter extends BaseQuickAdapter<ExtensionOrderBean.AppendDataBean.ListBean,ExtensionCenterOrderAdapter.MyBaseViewHolder> {

    private Context context;
    private final ClipboardManager clipboardManager;
    /**
     * Formats amounts with exactly two decimals; for example, 99.9 is shown as "99.90" and 5 as
     * "5.00".
     */
    private final DecimalFormat format;

    public ExtensionCenterOrderAdapter(Context context, int layoutResId, @Nullable List<ExtensionOrderBean.AppendDataBean.ListBean> data) {
        super(layoutResId,  data);
        this.context = context;
        // This may be null. The copy handler only touches the clipboard when it is not null.
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        format = new DecimalFormat("0.00");

    }

    @Override
    protected void convert(MyBaseViewHolder helper, ExtensionOrderBean.AppendDataBean.ListBean item) {
        convertItem(helper,item);
    }

    protected void convertItem(final MyBaseViewHolder holder, final ExtensionOrderBean.AppendDataBean.ListBean bean){
        ImageLoader2.loadCircleAvatar(bean.getIcon(),holder.headImage);
        // Type 1 always loads the list image URL. Any other type loads it only when it is
        // non-empty and otherwise shows the bundled VIP image.
        if (bean.getModuleType()==1){
            ImageLoader2.loadSizedUrlPlaceholder(bean.getCourseListImg(),holder.courseImage);
        }else if (!TextUtils.isEmpty(bean.getCourseListImg())){
            ImageLoader2.loadSizedUrlPlaceholder(bean.getCourseListImg(),holder.courseImage);
        }else {
            holder.courseImage.setImageResource(R.mipmap.extension_order_vip);
        }

        //订单编号
        holder.orderNumber.setText(context.getString(R.string.string_order_num)+bean.getOrderNumber());
        //下单时间
        holder.downOrderTime.setText(context.getString(R.string.string_down_order_time)+ TimeUtils.formatTime(bean.getTime(),"yyyy.MM.dd HH:mm"));
        //课程名
        holder.courseName.setText(bean.getTitle());

        // The buyer label comes from a resource followed by a full-width colon. It is set on every
        // bind because holders are reused.
        holder.introduceName.setText(context.getString(R.string.string_buyer)+"：");

        //老师
        if (!TextUtils.isEmpty(bean.getTeacherName())){
            // Set only when a teacher name exists. Otherwise it is cleared.
            holder.teacher.setText(context.getString(R.string.string_teacher)+bean.getTeacherName());
        }else{
            // Reset so a reused holder does not keep a teacher line from an earlier row.
            holder.teacher.setText("");
        }
        //订单金额
        holder.orderMoney.setText(context.getString(R.string.string_order_money)+"："+context.getResources().getString(R.string.string_money)+format.format(bean.getOrderMoney()));
        //佣金
        holder.extensionMoney.setText(context.getString(R.string.string_extension_money)+"："+context.getResources().getString(R.string.string_money)+format.format(bean.getEarnMoney()));
        //复制按钮
        holder.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clipboardManager != null){
                    ClipData clipData = ClipData.newPlainText("Label",
                            holder.orderNumber.getText().toString().substring(5,holder.orderNumber.getText().toString().length()));
                    clipboardManager.setPrimaryClip(clipData);
                    // The confirmation toast appears only after the clip has been set, so nothing
                    // is shown when the clipboard manager is null.
                    ToastHelper.show(context,context.getString(R.string.string_alread_copy));
                }

            }
        });
        //头像点击
        holder.headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the base adapter's mContext. umiid becomes a string by concatenation with
                // "".
                UserHomeLauncher.startUserHome(mContext, bean.getUmiid()+"");
            }
        });

        holder.courseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    // Reads the holder's position at click time, so the reported index follows the
                    // row's current place. If no listener is set, the click does nothing.
                    listener.onPositionClick(holder.getPosition());
                }
            }
        });




    }


    /**
     * Looks up all eleven child views once, at creation, so convertItem can set them directly on
     * every rebind.
     */
    public class MyBaseViewHolder extends BaseViewHolder {
        private ImageView headImage;
        private TextView orderNumber;
        private TextView downOrderTime;
        private TextView copyButton;
        private ImageView courseImage;
        private TextView courseName;
        private TextView teacher;
        private TextView orderMoney;
        private TextView extensionMoney;
        private RelativeLayout courseLayout;
        private TextView introduceName;

        public MyBaseViewHolder(View view) {
            super(view);
            introduceName = view.findViewById(R.id.tv_introducte_name);
            courseLayout = view.findViewById(R.id.rl_course);
            extensionMoney = view.findViewById(R.id.tv_extension_money);
            orderMoney = view.findViewById(R.id.tv_order_money);
            teacher = view.findViewById(R.id.tv_teacher);
            courseName = view.findViewById(R.id.tv_course_name);
            courseImage =  view.findViewById(R.id.iv_course);
            copyButton = view.findViewById(R.id.tv_copy);
            downOrderTime = view.findViewById(R.id.tv_down_order_time);
            orderNumber = view.findViewById(R.id.tv_order_number);
            headImage = view.findViewById(R.id.iv_head);
        }
    }

    public void setOnPositionClickListener(OnPositionClickListener listener){
        this.listener = listener;
    }
    /**
     * Public and assignable through setOnPositionClickListener. A null value turns course-area
     * clicks into no-ops.
     */
    public OnPositionClickListener listener;
    public interface OnPositionClickListener{
        void onPositionClick(int position);
    }
}
