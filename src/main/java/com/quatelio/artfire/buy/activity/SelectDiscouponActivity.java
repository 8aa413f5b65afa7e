/*
 * Lists the coupons passed in the "beans" extra, with the current choice given by "selectedId". It
 * returns the caller's choice with result code 2. Tapping an available coupon returns its id and
 * discount type. The no-use text returns an empty id.
 */
package com.quatelio.artfire.buy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.buy.Adapter.SelectDisCouponAdapter;
import com.quatelio.artfire.buy.bean.PayBean;
import com.quatelio.artfire.views.MyListView;

import java.util.List;

public class SelectDiscouponActivity extends BaseActivity {


    @BindView(R.id.lv_select_dis)
    MyListView lvSelectDis;
    @BindView(R.id.tv_no_use)
    TextView tvNoUse;
    private List<PayBean.AppendDataBean.ListBean> coupons;
    private SelectDisCouponAdapter adapter;
    /**
     * -1 when the caller passes no "selectedId".
     */
    private int selectedId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectedId=getIntent().getIntExtra("selectedId",-1);
        // Unchecked cast; the extra must hold a serialized list of ListBean, and is null when
        // absent.
        coupons=(List<PayBean.AppendDataBean.ListBean>)getIntent().getSerializableExtra("beans");
        initAdapter();
    }

    @Override
    public void wingetListener() {
        lvSelectDis.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on an unavailable coupon does nothing and the screen stays open.
                if(coupons.get(position).isAvailable()){
                    // Reuses the launching intent as the result, so the caller also gets back its
                    // original extras along with the new ones.
                    Intent intent=getIntent();
                    intent.putExtra("id",coupons.get(position).getCouponid());
                    // The key is spelled "ciscountType", and the discount type goes out as a
                    // string, for example 1 becomes "1".
                    intent.putExtra("ciscountType",coupons.get(position).getDiscounttype()+"");
                    setResult(2,intent);
                    finish();
                }
            }
        });
        tvNoUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=getIntent();
                // An empty id tells the caller no coupon is used; no discount type is added on
                // this path.
                intent.putExtra("id","");
                setResult(2,intent);
                finish();
            }
        });
    }

    @Override
    public String setTitle() {
        return getString(R.string.dis_coupon);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_select_discoupon;
    }

    private void initAdapter() {
        // The adapter gets selectedId so it can mark the coupon already chosen.
        adapter=new SelectDisCouponAdapter(this,coupons,selectedId);
        lvSelectDis.setAdapter(adapter);
    }
}
