/*
 * Shows one of two coupon lists that the hosting activity received in its Intent. Type 1 shows the
 * selectable list plus a control for using no coupon, and type 2 shows the other list without
 * selection. Picking a coupon or that control puts a couponId extra into the activity result and
 * finishes the activity, handing the choice back to whoever opened it. No request is sent; all
 * data is read in onCreateView.
 */
package com.quatelio.artfire.shop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.shop.adapter.ShopNoSelectDisCouponAdapter;
import com.quatelio.artfire.shop.adapter.ShopSelectDisCouponAdapter;
import com.quatelio.artfire.shop.bean.ShopOrderBean;
import com.quatelio.artfire.utils.ToastHelper;

import java.util.List;

public class ShopSelectCouponFragment extends BaseFragment implements View.OnClickListener , ShopSelectDisCouponAdapter.OnCouponClickListener{
    @BindView(R.id.lv_discoupon)
    ListView lvDiscoupon;
    @BindView(R.id.tv_no_follow)
    TextView tvNoFollow;
    @BindView(R.id.tv_no_use)
    TextView tvNoUse;
    Unbinder unbinder;
    private int type;
    /**
     * Read from the activity Intent, -1 when the extra is absent, and given to the selectable
     * adapter.
     */
    private int selectedId;
    /**
     * Both lists come from the hosting activity's Intent, not from the arguments, so every
     * instance in the same activity reads the same lists.
     */
    private List<ShopOrderBean.AppendDataBean.CouponsListBean.EffectiveListBean> effectiveList;
    private List<ShopOrderBean.AppendDataBean.CouponsListBean.InvalidListBean> invalidList;

    //新建fragment的时候方便传值
    public static ShopSelectCouponFragment newInstance(int type) {
        ShopSelectCouponFragment shopDisCouponFragment = new ShopSelectCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);//数据类型1可用优惠券2不可用优惠券
        shopDisCouponFragment.setArguments(bundle);
        return shopDisCouponFragment;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.shop_select_coupon_fragment,null);
        unbinder = ButterKnife.bind(this, view);
        // Requires the arguments set by newInstance; any other instance has none and this call
        // throws.
        type = getArguments().getInt("type");
        selectedId = getActivity().getIntent().getIntExtra("selectedId",-1);
        // The casts are unchecked: the extras must hold Lists of these element types, or the error
        // shows only when an element is used.
        effectiveList = (List<ShopOrderBean.AppendDataBean.CouponsListBean.EffectiveListBean>) getActivity().getIntent().getSerializableExtra("effectiveList");
        invalidList = (List<ShopOrderBean.AppendDataBean.CouponsListBean.InvalidListBean>) getActivity().getIntent().getSerializableExtra("invalidList");
        showCoupons();
        return view;
    }
    public void showCoupons(){
        // Any type other than 1 or 2 leaves every view as the layout defines it.
        if(type==1){
            if(effectiveList!=null){
                // The no-coupon control is offered whenever the usable list exists, even when that
                // list is empty.
                tvNoUse.setVisibility(View.VISIBLE);
                tvNoUse.setOnClickListener(this);
                if(effectiveList.size()>0){
                    tvNoFollow.setVisibility(View.GONE);
                    lvDiscoupon.setVisibility(View.VISIBLE);
                    ShopSelectDisCouponAdapter adapter = new ShopSelectDisCouponAdapter(getActivity(),effectiveList,selectedId);
                    adapter.setListener(this);
                    lvDiscoupon.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }else {
                    tvNoFollow.setVisibility(View.VISIBLE);
                    lvDiscoupon.setVisibility(View.GONE);
                }
            }else {
                // A missing list only shows a toast; the views keep their layout state.
                ToastHelper.showToast(getActivity(), "数据出错...");
            }
        }else if(type==2){
            if(invalidList!=null){
                tvNoUse.setVisibility(View.GONE);
                if(invalidList.size()>0){
                    tvNoFollow.setVisibility(View.GONE);
                    lvDiscoupon.setVisibility(View.VISIBLE);
                    ShopNoSelectDisCouponAdapter adapter = new ShopNoSelectDisCouponAdapter(getActivity(),invalidList);
                    lvDiscoupon.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }else {
                    tvNoFollow.setVisibility(View.VISIBLE);
                    lvDiscoupon.setVisibility(View.GONE);
                }
            }else {
                ToastHelper.showToast(getActivity(), "数据出错...");
            }
        }
    }
    @Override
    protected void lazyLoad() {

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    /**
     * Called by ShopSelectDisCouponAdapter with a position in effectiveList; the listener is set
     * only in the type 1 branch after a non-null check, so effectiveList is present here. Position
     * 0 returns the first coupon's id.
     */
    @Override
    public void onCouponClick(int postion) {
        Intent intent = new Intent();
        intent.putExtra("couponId",effectiveList.get(postion).getCouponId());
        getActivity().setResult(1,intent);
        getActivity().finish();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // This fragment is set as click listener only on tvNoUse, so this value is what the opener
        // receives when that view is tapped.
        intent.putExtra("couponId",-1);
        getActivity().setResult(1,intent);
        getActivity().finish();
    }
}
