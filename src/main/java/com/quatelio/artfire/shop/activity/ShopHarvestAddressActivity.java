/*
 * Shows the current user's delivery addresses in a vertical list fetched from the address-list
 * endpoint, and lets the user add or edit addresses; when opened with the "where" extra
 * "confirmOrder", it also lets the user pick one. Network replies arrive in analysisData, told
 * apart by tag: "SHOP_ADDRESS_LIST" refills the shared addressList, and "SHOP_DEAL_ADDRESS_add"
 * triggers a fresh fetch. Adding and editing happen in ShopEditHarvestAddressActivity, whose
 * result reaches onActivityResult; there the returned ResultBean becomes a JSON PUT. Edits are
 * patched into addressList locally instead of refetched, because their reply tag has no branch in
 * analysisData.
 */
package com.quatelio.artfire.shop.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.shop.api.ShopApiImpl;
import com.quatelio.artfire.shop.adapter.HarvestAddressAdapter;
import com.quatelio.artfire.shop.bean.HarvestAddressBean;
import com.quatelio.artfire.shop.bean.ResultBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收货地址界面
 */

public class ShopHarvestAddressActivity extends BaseActivity implements View.OnClickListener, ResponseCallback, HarvestAddressAdapter.OnAddressActionListener {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    private Context context;
    /**
     * The adapter holds this same list instance, and it is only changed in place, each time
     * followed by notifyDataSetChanged; assigning a new list here would leave the adapter showing
     * the old one.
     */
    private List<HarvestAddressBean.AppendDataBean.ListBean> addressList;
    private HarvestAddressAdapter adapter;
    private ShopApiImpl shopRequest;
    /**
     * Reused across requests, so keys put by an earlier call stay in the map even when a later
     * call skips them.
     */
    private HashMap<String, String> params;
    /**
     * Value of the "where" intent extra, or null when it is absent; only "confirmOrder" makes a
     * row tap hand the address back to the caller.
     */
    private String whereFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; must come before setupRecyclerView, which uses recycleView.
        ButterKnife.bind(this);
        context = this;
        whereFrom = getIntent().getStringExtra("where");
        // context is assigned first because the layout manager and adapter are built with it, and
        // the list and adapter must exist before the request below can reply into them.
        setupRecyclerView();
        requestAddressList(true, true);

    }

    @Override
    public String setTitle() {
        return getString(R.string.string_harvest_address);
    }

    @Override
    public void wingetListener() {
        // Taps on tvAddress reach onClick, which opens the editor in add mode.
        tvAddress.setOnClickListener(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.shop_activity_harvest_address;
    }


    @Override
    public void analysisData(String tag, Object result, int id) {
        // Replies are told apart by the tag string passed when the request was sent.
        if (tag.equals("SHOP_ADDRESS_LIST")) {
            HarvestAddressBean addressBean = (HarvestAddressBean) result;
            // Clearing first makes a reload replace the rows rather than append to them; a reply
            // with an empty list leaves the screen empty.
            addressList.clear();
            if (addressBean.getAppendData().getList().size() > 0) {
                addressList.addAll(addressBean.getAppendData().getList());
            }
            adapter.notifyDataSetChanged();
        }  else if (tag.equals("SHOP_DEAL_ADDRESS_add")) {
            //添加收货地址
            requestAddressList(false, true);
        }
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {

    }

    private void setupRecyclerView() {
        addressList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        adapter = new HarvestAddressAdapter(R.layout.shop_harvest_address_adapter, addressList, context);
        adapter.setListener(this);
        recycleView.setAdapter(adapter);
    }

    /**
     * Puts umiid and utoken only when they are non-empty, always puts client, and sends a GET
     * whose reply comes back to analysisData under "SHOP_ADDRESS_LIST".
     */
    private void requestAddressList(boolean isShowDialog, boolean isCache) {
        if (shopRequest == null) {
            shopRequest = new ShopApiImpl();
        }
        if (params == null) {
            params = new HashMap<>();
        }
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            params.put("umiid", AppConfig.userUmiid);
        }
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            params.put("utoken", AppConfig.userUtoken);
        }
        params.put("client", AppConfig.appType);
        shopRequest.requestGet(this, this, ApiUrls.getUserAddressListUrl, "SHOP_ADDRESS_LIST", params, isShowDialog, isCache, false, null);

    }

    @Override
    public void onItemClick(int position) {
        // Outside the order-confirm flow a tap does nothing; the null check covers launches
        // without the extra.
        if (whereFrom != null && whereFrom.equals("confirmOrder")) {
            Intent intent = new Intent();
            intent.putExtra("area", addressList.get(position).getAddress());
            intent.putExtra("phone", addressList.get(position).getPhoneNum());
            intent.putExtra("takeName", addressList.get(position).getName());
            // The numeric id is sent as a String by concatenating it with an empty string.
            intent.putExtra("adressId", addressList.get(position).getAddressId() + "");
            // Result code 1 and these four extras go back to the caller, then this screen closes.
            setResult(1, intent);
            finish();
        }
    }

    @Override
    public void onEditClick(int position) {
        // Mode 2 with the tapped bean opens the editor on an existing address; the add path in
        // onClick passes mode 1 and null.
        ShopEditHarvestAddressActivity.start((Activity) context, 2, addressList.get(position));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_address:
                //添加新地址
                ShopEditHarvestAddressActivity.start((Activity) context, 1, null);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for request code 292 (73 * 4) are acted on; any other request code stops
        // after the super call.
        if (requestCode == 73 * 4) {
            switch (resultCode) {
                // Result code 1 means a new address; the ResultBean is read from a Bundle stored
                // under "bundle", key "bean".
                case 1:
                    //添加地址
                    if (data != null) {
                        Bundle bundle = (Bundle) data.getExtras().get("bundle");
                        ResultBean result = (ResultBean) bundle.getSerializable("bean");
                        try {
                            JSONObject jsonObject = new JSONObject();
                            if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                                jsonObject.put("umiid", AppConfig.userUmiid);
                            }
                            jsonObject.put("client", AppConfig.appType);
                            if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
                                jsonObject.put("utoken", AppConfig.userUtoken);
                            }
                            // type "1" with no addressId; the edit branch sends type "2" plus
                            // addressId.
                            jsonObject.put("type", "1");
                            jsonObject.put("province", result.province);
                            jsonObject.put("city", result.city);
                            jsonObject.put("county", result.county);
                            jsonObject.put("detailAddress", result.detailAddress);
                            jsonObject.put("linkMan", result.name);
                            jsonObject.put("linkPhone", result.phone);
                            jsonObject.put("isDefault", result.isDefault);
                            // The reply tag "SHOP_DEAL_ADDRESS_add" makes analysisData refetch the
                            // list without a dialog, so the new row appears only after that second
                            // round trip.
                            shopRequest.requestPut(this, this, ApiUrls.dealUserAddressUrl, "SHOP_DEAL_ADDRESS_add", jsonObject.toString(), true, false, false, null);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 2:
                    //修改地址
                    if (data != null) {
                        Bundle bundle = (Bundle) data.getExtras().get("bundle");
                        ResultBean result = (ResultBean) bundle.getSerializable("bean");
                        try {
                            JSONObject jsonObject = new JSONObject();
                            if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                                jsonObject.put("umiid", AppConfig.userUmiid);
                            }
                            jsonObject.put("client", AppConfig.appType);
                            if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
                                jsonObject.put("utoken", AppConfig.userUtoken);
                            }
                            jsonObject.put("addressId", result.id + "");
                            jsonObject.put("type", "2");
                            jsonObject.put("province", result.province);
                            jsonObject.put("city", result.city);
                            jsonObject.put("county", result.county);
                            jsonObject.put("detailAddress", result.detailAddress);
                            jsonObject.put("linkMan", result.name);
                            jsonObject.put("linkPhone", result.phone);
                            jsonObject.put("isDefault", result.isDefault);
                            // This tag has no branch in analysisData, so nothing is refetched; the
                            // loop below updates the list in place instead.
                            shopRequest.requestPut(this, this, ApiUrls.dealUserAddressUrl, "SHOP_DEAL_ADDRESS", jsonObject.toString(), false, false, false, null);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (addressList != null && addressList.size() > 0) {
                            // Copies the edited fields onto the entry with the same id. Example:
                            // with ids 5, 7 and 9 and 7 saved as default, entry 7 gets isDefault 1
                            // while 5 and 9 get 0, keeping a single default.
                            for (int i = 0; i < addressList.size(); i++) {
                                if (result.id == addressList.get(i).getAddressId()) {
                                    addressList.get(i).setName(result.name);
                                    addressList.get(i).setDetailAddress(result.detailAddress);
                                    addressList.get(i).setAddress(result.area);
                                    addressList.get(i).setProvince(result.province);
                                    addressList.get(i).setCity(result.city);
                                    addressList.get(i).setCounty(result.county);
                                    addressList.get(i).setPhoneNum(result.phone);
                                    addressList.get(i).setIsDefault(result.isDefault);
                                }
                                // 默认地址只有一个
                                if (result.isDefault == 1 && result.id != addressList.get(i).getAddressId()) {
                                    addressList.get(i).setIsDefault(0);
                                }
                            }
                        }
                        // Redraws the patched rows, then sets result code 2 so the caller learns
                        // the addresses changed.
                        adapter.notifyDataSetChanged();
                        //地址变更
                        setResult(2);
                    }
                    break;
                case 3:
                    // Result code 3 reads nothing from data; it reports a change with code 2 and
                    // reloads the list from the server with a dialog.
                    setResult(2);
                    requestAddressList(true, true);
                    break;
                default:
                    break;
            }
        }
    }
}
