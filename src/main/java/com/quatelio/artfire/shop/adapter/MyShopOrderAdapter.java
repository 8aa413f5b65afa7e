/*
 * Renders a list of orders. Each row shows the shop, the paid amount and a status label, along
 * with two action buttons whose text and style depend on orderStatus. It also holds a nested
 * vertical list of products and, for group orders, a horizontal strip of participant avatars.
 * bindData drives all of this from one ListBean. The click handlers then pick a listener callback
 * by comparing each button's current text, so the labels set in the status branches and the
 * strings tested in the handlers must stay identical.
 */
package com.quatelio.artfire.shop.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.personalCenter.adapter.RecycleItemTopDecoration;
import com.quatelio.artfire.shop.api.ShopApiImpl;
import com.quatelio.artfire.shop.bean.MyShopOrderBean;

import java.util.List;

/**
 * 我的订单 列表主页面
 */

public class MyShopOrderAdapter extends BaseQuickAdapter {
    private Context context;
    private OnOrderActionListener listener;
    private ShopApiImpl orderHelper;
    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // Returning MyViewHolder here is what lets convert cast the helper and reach its private
        // view fields.
        return new MyViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindData((MyViewHolder) helper, (MyShopOrderBean.AppendDataBean.ListBean)item);
    }
    public void setListener(OnOrderActionListener listener) {
        this.listener = listener;
    }
    public MyShopOrderAdapter(int layoutResId, @Nullable List<MyShopOrderBean.AppendDataBean.ListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        orderHelper = new ShopApiImpl();
    }


    protected void bindData(final MyViewHolder holder, final MyShopOrderBean.AppendDataBean.ListBean bean) {
       holder.tvBusiness.setText(bean.getShop());

        holder.tvMoney.setText(bean.getPayMoney());

        // Each orderStatus from 0 to 7 has its own branch that sets the state label, hides
        // tvShopBill and sets up tvAgainPay and tvCommentCancel; any other value changes none of
        // them. For example, status 0 with isCancel 0 shows 付款 and 取消订单, so taps send
        // onSecondaryAction type 1 and onOrderAction type 1.
        if (bean.getOrderStatus()==0){//待支付
            holder.tvState.setText("待支付");
            holder.tvShopBill.setVisibility(View.GONE);
            holder.tvAgainPay.setVisibility(View.VISIBLE);
            holder.tvAgainPay.setText("付款");
            // 付款 and 邀请好友 use this highlighted drawable and colour, while 再次购买 uses the grey
            // outline with text_666.
            holder.tvAgainPay.setBackground(context.getResources().getDrawable(R.drawable.color_eec04c_bolder_3dp));
            holder.tvAgainPay.setTextColor(context.getResources().getColor(R.color.color_eec04c));
            // A nonzero isCancel shows 已取消, which matches none of the strings the click handler
            // tests, so tapping it fires no callback.
            if (bean.getIsCancel()==0){
                holder.tvCommentCancel.setText("取消订单");
            }else{
                holder.tvCommentCancel.setText("已取消");
            }
            holder.tvCommentCancel.setVisibility(View.VISIBLE);

        }else if (bean.getOrderStatus()==1){//待发货
            holder.tvState.setText("待发货");
            holder.tvShopBill.setVisibility(View.GONE);
            holder.tvAgainPay.setText("再次购买");
            holder.tvAgainPay.setVisibility(View.VISIBLE);
            holder.tvAgainPay.setBackground(context.getResources().getDrawable(R.drawable.stroke1_999_corners3_shape));
            holder.tvAgainPay.setTextColor(context.getResources().getColor(R.color.text_666));
            if (bean.getIsCancel()==0){
                holder.tvCommentCancel.setText("取消订单");
            }else{
                holder.tvCommentCancel.setText("已取消");
            }
            holder.tvCommentCancel.setVisibility(View.VISIBLE);
        }else if (bean.getOrderStatus()==2){//待收货
            holder.tvState.setText("待收货");
            holder.tvShopBill.setVisibility(View.GONE);
            holder.tvAgainPay.setText("再次购买");
            holder.tvAgainPay.setVisibility(View.VISIBLE);
            holder.tvAgainPay.setBackground(context.getResources().getDrawable(R.drawable.stroke1_999_corners3_shape));
            holder.tvAgainPay.setTextColor(context.getResources().getColor(R.color.text_666));
            holder.tvCommentCancel.setVisibility(View.VISIBLE);
            holder.tvCommentCancel.setText("确认收货");
        }else if (bean.getOrderStatus()==3){//已完成
            holder.tvState.setText("已完成");
            holder.tvAgainPay.setText("再次购买");
            holder.tvAgainPay.setVisibility(View.VISIBLE);
            holder.tvAgainPay.setBackground(context.getResources().getDrawable(R.drawable.stroke1_999_corners3_shape));
            holder.tvAgainPay.setTextColor(context.getResources().getColor(R.color.text_666));
            holder.tvCommentCancel.setText("评价晒单");
            // The review button is visible only while isComment is 0, even though its label is set
            // either way.
            if (bean.getIsComment()==0){
                holder.tvCommentCancel.setVisibility(View.VISIBLE);
            }else{
                holder.tvCommentCancel.setVisibility(View.GONE);
            }
            holder.tvShopBill.setVisibility(View.GONE);
        }else if (bean.getOrderStatus()==4){//已取消
            holder.tvState.setText("已取消");
            holder.tvShopBill.setVisibility(View.GONE);
            holder.tvAgainPay.setVisibility(View.VISIBLE);
            holder.tvCommentCancel.setText("退款明细");
            holder.tvAgainPay.setText("再次购买");
            // Refund details are shown for cancelType 1 or 3 and hidden for 2; any other
            // cancelType leaves the visibility as it was.
            if (bean.getCancelType()==1||bean.getCancelType()==3){
                holder.tvCommentCancel.setVisibility(View.VISIBLE);
            }else if (bean.getCancelType()==2){
                holder.tvCommentCancel.setVisibility(View.GONE);
            }
         }else if (bean.getOrderStatus()==5){//拼团中
            holder.tvState.setText("拼团中");
            holder.tvShopBill.setVisibility(View.GONE);
            if (bean.getIsCancel()==0){
                holder.tvCommentCancel.setText("取消订单");
            }else{
                holder.tvCommentCancel.setText("已取消");
            }
            holder.tvCommentCancel.setVisibility(View.VISIBLE);
             holder.tvAgainPay.setVisibility(View.VISIBLE);
             holder.tvAgainPay.setText("邀请好友");
             holder.tvAgainPay.setBackground(context.getResources().getDrawable(R.drawable.color_eec04c_bolder_3dp));
             holder.tvAgainPay.setTextColor(context.getResources().getColor(R.color.color_eec04c));
        }else if (bean.getOrderStatus()==6){//拼团成功
            holder.tvState.setText("拼团成功");
            holder.tvShopBill.setVisibility(View.GONE);
            holder.tvAgainPay.setText("再次购买");
            holder.tvAgainPay.setVisibility(View.VISIBLE);
            holder.tvAgainPay.setBackground(context.getResources().getDrawable(R.drawable.stroke1_999_corners3_shape));
            holder.tvAgainPay.setTextColor(context.getResources().getColor(R.color.text_666));
            holder.tvCommentCancel.setVisibility(View.GONE);
        }else if (bean.getOrderStatus()==7){//拼团失败
            holder.tvState.setText("拼团失败");
            holder.tvShopBill.setVisibility(View.GONE);
            holder.tvAgainPay.setVisibility(View.VISIBLE);
            holder.tvAgainPay.setText("再次购买");
            holder.tvCommentCancel.setText("退款明细");
        }

       // A new layout manager and a new product adapter are built on every bind. The product
       // adapter receives the order's orderType so it can tag group and points products.
       LinearLayoutManager manager =new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.recyclerView.setLayoutManager(manager);
        MyShopOrderItemAdapter adapter = new MyShopOrderItemAdapter(R.layout.shop_order_item_adapter,bean.getProductList(),context,bean.getOrderType());
        holder.recyclerView.setAdapter(adapter);
        // The decoration is stored on the holder and added only once, because addItemDecoration
        // adds to a list, and adding it on every rebind would stack the top spacing.
        if (holder.itemDecoration == null) {
            holder.itemDecoration = new RecycleItemTopDecoration(context,7);
            holder.recyclerView.addItemDecoration(holder.itemDecoration);
        }
        // Each touch on the nested product list is forwarded to the row's own onTouchEvent, so
        // presses on the products act like presses on the row and reach its click listener.
        holder.recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return holder.itemView.onTouchEvent(event);
            }
        });

        //拼团展示 附属数据
        if ((bean.getOrderStatus()==5 || bean.getOrderStatus()==6 || bean.getOrderStatus()==7 ||
                bean.getSpell().getSpellPeopleList()!=null &&bean.getSpell().getSpellPeopleList().size()>0)
                &&bean.getOrderStatus()!=4 ){

            // The strip shows for statuses 5, 6 and 7, or for any other status whose spell has a
            // non-empty people list, but never for status 4. Because && binds tighter than ||, the
            // list check is one alternative of the OR, and the status-4 test guards the whole
            // group. For example, status 3 with two people shows the strip, and status 4 does not.
            // This constructor leaves mode 0, so no host badge appears.
            MyShopGroupPersonAdater groupAdapter = new MyShopGroupPersonAdater(R.layout.group_person_item_layout,bean.getSpell().getSpellPeopleList(),context);
            LinearLayoutManager groupLayoutManager =new LinearLayoutManager(context);
            groupLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.recyclerGroup.setLayoutManager(groupLayoutManager);
            holder.recyclerGroup.setAdapter(groupAdapter);
        } else {
            // Clearing the adapter stops a recycled holder from still showing the avatars of an
            // earlier group order.
            holder.recyclerGroup.setAdapter(null);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    listener.onItemClick(holder.getPosition());
                }
            }
        });

        // The action type comes from the button's trimmed text at click time. For example, a
        // status-2 row shows 确认收货, so a tap sends type 4. Text that matches none of the four
        // strings sends nothing.
        holder.tvCommentCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    if (holder.tvCommentCancel.getText().toString().trim().equals("退款明细")){
                        listener.onOrderAction(holder.getPosition(),2);
                    }else if(holder.tvCommentCancel.getText().toString().trim().equals("取消订单")){
                        listener.onOrderAction(holder.getPosition(),1);
                    }else if(holder.tvCommentCancel.getText().toString().trim().equals("评价晒单")){
                        listener.onOrderAction(holder.getPosition(),3);
                    }else if(holder.tvCommentCancel.getText().toString().trim().equals("确认收货")){
                        listener.onOrderAction(holder.getPosition(),4);
                    }
                }
            }
        });

        // No status branch changes tvWaiting, so every tap on it sends type 4, whatever the order
        // state.
        holder.tvWaiting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    listener.onSecondaryAction(holder.getPosition(),4);
                }
            }
        });

        // 再次购买 maps to type 2, 邀请好友 to 3 and 付款 to 1; these strings must match the labels set in
        // the status branches above.
        holder.tvAgainPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    if (holder.tvAgainPay.getText().toString().trim().equals("再次购买")){
                        listener.onSecondaryAction(holder.getPosition(),2);
                    }else if(holder.tvAgainPay.getText().toString().trim().equals("邀请好友")){
                        listener.onSecondaryAction(holder.getPosition(),3);
                    }else if(holder.tvAgainPay.getText().toString().trim().equals("付款")){
                        listener.onSecondaryAction(holder.getPosition(),1);
                    }

                }
            }
        });

    }


    public class MyViewHolder extends BaseViewHolder {
        private TextView tvWaiting;
        private TextView tvMoney;
        private CardView cvParent;
        private RecyclerView recyclerGroup;
        private TextView tvApplyingAfter;
        private TextView tvCommentCancel;
        private TextView tvAgainPay;
        private TextView tvShopBill;
        private RecyclerView recyclerView;
        private TextView tvState;
        private TextView tvBusiness;
        /**
         * Kept on the holder so the decoration is attached once for the holder's lifetime, not
         * once per bind.
         */
        private RecyclerView.ItemDecoration itemDecoration;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvWaiting =itemView.findViewById(R.id.tv_waitting);
            tvMoney =itemView.findViewById(R.id.tv_money);
            cvParent =itemView.findViewById(R.id.cv_parent);
            tvBusiness =itemView.findViewById(R.id.tv_business);
            tvState =itemView.findViewById(R.id.tv_state);
            recyclerView =itemView.findViewById(R.id.recycle_view);
            tvShopBill =itemView.findViewById(R.id.tv_shop_bill);
            tvAgainPay =itemView.findViewById(R.id.tv_again_pay);
            tvCommentCancel =itemView.findViewById(R.id.tv_comment_cancel);
            tvApplyingAfter = itemView.findViewById(R.id.tv_applying_after);
            recyclerGroup = itemView.findViewById(R.id.recyce_group_view);

        }
    }


    /**
     * Each callback receives the holder's position at click time; the type codes for each method
     * are listed beside it.
     */
    public interface OnOrderActionListener {
        void onItemClick(int position);
        void onOrderAction(int position, int type); // type: 1:取消订单 , 2:退款明细,3:评价晒单,4:确认收货
        void onSecondaryAction(int position, int type); // type: 1:付款 , 2:再次购买,3:邀请好友,4:点击 tv_waitting
    }

}
