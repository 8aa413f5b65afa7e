/*
 * Fills each row of an invite-detail order list from an ExtensionCenterOrderBean list entry. The
 * base adapter calls convert, which hands the item to convertItem. That method writes the avatar,
 * course image, order number, order time, title, teacher, amounts and a fixed person label into
 * views that MyBaseViewHolder looked up once, then attaches three click handlers. The copy button
 * puts the order number on the system clipboard, the avatar opens that user's home page, and the
 * course area passes the row position to any OnPositionClickListener that has been set. The
 * clipboard manager and the two-decimal money format are built once and shared by every row.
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
import com.quatelio.artfire.personalCenter.bean.ExtensionCenterOrderBean;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.UserHomeLauncher;
import com.quatelio.artfire.utils.TimeUtils;

import java.text.DecimalFormat;
import java.util.List;

public class ExtensionAddInviteDetailAdapter extends BaseQuickAdapter<ExtensionCenterOrderBean.AppendDataBean.ListBean,ExtensionAddInviteDetailAdapter.MyBaseViewHolder> {
    private Context context;
    /**
     * The "0.00" pattern always prints two decimals, so 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    private DecimalFormat format = new DecimalFormat("0.00");
    /**
     * Fetched once in the constructor. getSystemService may return null, so the copy handler
     * checks for null before use.
     */
    private final ClipboardManager clipboardManager;

    public ExtensionAddInviteDetailAdapter(Context context, int layoutResId, @Nullable List<ExtensionCenterOrderBean.AppendDataBean.ListBean> data) {
        super(layoutResId,  data);
        this.context = context;
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

    }

    @Override
    protected void convert(MyBaseViewHolder helper, ExtensionCenterOrderBean.AppendDataBean.ListBean item) {
        convertItem(helper,item);
    }

    protected void convertItem(final MyBaseViewHolder holder, final ExtensionCenterOrderBean.AppendDataBean.ListBean bean){
        ImageLoader2.loadCircleAvatar(bean.getHeadImg(),holder.headImage);
        // Module type 1 always loads the list image URL, even an empty one. Other types use the
        // bundled VIP image when the URL is empty.
        if (bean.getModuleType()==1){
            ImageLoader2.loadSizedUrlPlaceholder(bean.getCourseListImg(),holder.courseImage);
        }else if (!TextUtils.isEmpty(bean.getCourseListImg())){
            ImageLoader2.loadSizedUrlPlaceholder(bean.getCourseListImg(),holder.courseImage);
        }else {
            holder.courseImage.setImageResource(R.mipmap.extension_order_vip);
        }
        //订单编号
        holder.orderNumber.setText(context.getString(R.string.string_order_num)+bean.getOrderNumber());
        //成交时间
        holder.downOrderTime.setText(context.getString(R.string.string_down_order_time)+ TimeUtils.formatTime(bean.getOrderTime(),"yyyy.MM.dd HH:mm"));
        //课程名
        holder.courseName.setText(bean.getTitle());
        //老师
        if (!TextUtils.isEmpty(bean.getTeacherName())){
            // The teacher line is only set when a name is present. Otherwise it is cleared.
            holder.teacher.setText(context.getString(R.string.string_teacher)+bean.getTeacherName());
        }else{
            // Clearing is needed because holders are reused; without it, a row with no teacher
            // would keep an earlier row's teacher line.
            holder.teacher.setText("");
        }
        //订单金额
        holder.orderMoney.setText(context.getString(R.string.string_order_money)+"："+context.getString(R.string.string_money)+format.format(bean.getOrderMoney()));
        //佣金
        holder.extensionMoney.setText(context.getString(R.string.string_extension_money)+"："+context.getString(R.string.string_money)+format.format(bean.getRewardMoney()));
        //复制按钮
        holder.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clipboardManager != null){
                    // Copies the displayed text from index 5 to its end, so it relies on the
                    // order-number label prefix being exactly five characters. A displayed text
                    // shorter than five characters makes substring throw.
                    ClipData clipData = ClipData.newPlainText("Label",
                            holder.orderNumber.getText().toString().substring(5,holder.orderNumber.getText().toString().length()));
                    clipboardManager.setPrimaryClip(clipData);
                    ToastHelper.show(context,context.getString(R.string.string_alread_copy));
                }

            }
        });
        //头像点击
        holder.headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext is the base adapter's context. The numeric id becomes a string by
                // concatenation with "".
                UserHomeLauncher.startUserHome(mContext, bean.getUmiid()+"");
            }
        });
        // Set on every bind as a fixed string rather than a string resource, so this list always
        // shows the same person label.
        holder.introduceName.setText("分销员：");
        holder.courseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    // The position is read when the click happens, not when the row was bound, so
                    // it matches the row's place at click time. Nothing is reported while no
                    // listener is set.
                    listener.onPositionClick(holder.getPosition());
                }
            }
        });




    }


    /**
     * Finds every child view once, when the holder is created, so each rebind reaches them through
     * fields.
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
     * Public, and also set through setOnPositionClickListener. It stays null until a listener is
     * given.
     */
    public OnPositionClickListener listener;
    public interface OnPositionClickListener{
        void onPositionClick(int position);
    }
}
