/*
 * Provides the screen for creating or editing one shipping address. The caller opens it through
 * start(), which passes a type and an optional address through a nested bundle. initData reads
 * them back, fills the form and a ResultBean, and shows the delete button only when editing. The
 * form widgets, the default switch and the city picker all write into that ResultBean. Saving
 * returns it to the caller with result code 1 (new) or 2 (edit). Deleting sends a request and
 * returns result code 3 once the response arrives.
 */
package com.quatelio.artfire.shop.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityConfig;
import com.lljjcoder.style.cityjd.JDCityPicker;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.shop.api.ShopApiImpl;
import com.quatelio.artfire.shop.bean.HarvestAddressBean;
import com.quatelio.artfire.shop.bean.ResultBean;
import com.quatelio.artfire.utils.SwitchView;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.views.MyDialog;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新建or编辑收货地址 页面
 */

public class ShopEditHarvestAddressActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {
    /**
     * Passed to startActivityForResult in start(), so the calling activity's onActivityResult can
     * recognise replies from this screen.
     */
    public static final int requestCode = 0x124;

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.tv_save_address)
    TextView tvSaveAddress;
    @BindView(R.id.tv_del_address)
    TextView tvDelAddress;
    @BindView(R.id.ll_edit_city)
    LinearLayout llEditCity;
    @BindView(R.id.switch_view)
    SwitchView switchView;


    private int type;//操作的类型 1是新建， 2是编辑
    private Context context;
    private ShopApiImpl presenter;
    private MyDialog dialog;

    private HarvestAddressBean.AppendDataBean.ListBean addressBean;
    private ResultBean result;

    /**
     * The bean is stored only when non-null, so for a new address initData gets null back from
     * getParcelable. Type and bean sit in a Bundle under the extra key "bundle", which initData
     * unwraps.
     */
    public static void start(Activity context, int type, HarvestAddressBean.AppendDataBean.ListBean addressBean) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, ShopEditHarvestAddressActivity.class);
        if (addressBean != null) {
            bundle.putParcelable("bean", addressBean);
        }
        bundle.putInt("type", type);
        intent.putExtra("bundle", bundle);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initData, because initData writes straight into the bound
        // views.
        ButterKnife.bind(this);
        context = this;
        initData();
        initCityPicker();
    }

    /**
     * ResultBean holds the form state that save returns. When an address is passed in, its
     * province, city, county, id and default flag are copied in first, so saving without touching
     * the picker still passes validation.
     */
    private void initData() {
        presenter = new ShopApiImpl();

        result = new ResultBean();
        Bundle bundle = (Bundle) getIntent().getExtras().get("bundle");
        type = bundle.getInt("type");
        addressBean = bundle.getParcelable("bean");
        if (addressBean != null) {
            etName.setText(addressBean.getName());
            // Concatenating with "" turns the value into a String, so setText takes it as text
            // whatever type the getter returns.
            etPhone.setText(addressBean.getPhoneNum() + "");
            tvAdress.setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getCounty());
            etDetailAddress.setText(addressBean.getDetailAddress());
            result.province = addressBean.getProvince();
            result.id = addressBean.getAddressId();
            result.county = addressBean.getCounty();
            result.city = addressBean.getCity();
            // Only a flag equal to 1 counts as default. Any other value, or having no bean, leaves
            // the switch off and isDefault at 0.
            if (addressBean.getIsDefault() == 1) {
                result.isDefault = 1;
                switchView.toggleSwitch(true);
            } else {
                switchView.toggleSwitch(false);
                result.isDefault = 0;
            }
        } else {
            switchView.toggleSwitch(false);
            result.isDefault = 0;
        }



        // Any type other than 1 or 2 leaves both buttons as the layout declares them.
        if (type == 1) {
            tvSaveAddress.setVisibility(View.VISIBLE);
            tvDelAddress.setVisibility(View.GONE);
        } else if (type == 2) {
            tvSaveAddress.setVisibility(View.VISIBLE);
            tvDelAddress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String setTitle() {
        return getString(R.string.string_edit_address);
    }

    @Override
    public int setLayoutId() {
        return R.layout.shop_activity_edit_harvest_address;
    }


    @Override
    public void wingetListener() {
        tvSaveAddress.setOnClickListener(this);
        tvDelAddress.setOnClickListener(this);
        llEditCity.setOnClickListener(this);

        // Each callback sets the switch state itself and mirrors it into result.isDefault, so the
        // value returned on save always matches what the switch shows.
        switchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                view.toggleSwitch(true);
                result.isDefault = 1;
            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.toggleSwitch(false);
                result.isDefault = 0;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_edit_city: {
                cityPicker.showCityPicker();
                break;
            }
            // Checks run in order: name, phone, region, detail. The first empty one shows its
            // toast and stops the save. The region is checked through result.province because it
            // comes from the picker, not from a text field.
            case R.id.tv_save_address: {

                if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastHelper.showToast(context, getString(R.string.string_write_taker_name));
                    return;
                }

                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastHelper.showToast(context, getString(R.string.string_write_taker_phone));
                    return;
                }

                if (TextUtils.isEmpty(result.province)) {
                    ToastHelper.showToast(context, getString(R.string.string_select_site_place));
                    return;
                }
                if (TextUtils.isEmpty(etDetailAddress.getText().toString())) {
                    ToastHelper.showToast(context, getString(R.string.string_write_detail_address));
                    return;
                }

                result.detailAddress = etDetailAddress.getText().toString();
                // For example, province "P", city "C", county "D" and detail "No. 5" give area
                // "PCDNo. 5", with no separators.
                result.area = result.province + result.city + result.county + result.detailAddress;

                result.name = etName.getText().toString();
                result.phone = etPhone.getText().toString();


                //1是新建， 2是编辑
                if (type == 1) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", result);
                    intent.putExtra("bundle", bundle);
                    // The result code equals the operation type, and the caller reads the
                    // ResultBean from the "bean" key inside the "bundle" extra. finish() still
                    // runs for any other type, but then no result is set.
                    setResult(1, intent);

                } else if (type == 2) {
                    // Copies the id of the address being edited again, so the caller updates that
                    // record.
                    result.id = addressBean.getAddressId();
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", result);
                    intent.putExtra("bundle", bundle);
                    setResult(2, intent);
                }

                finish();

                break;
            }
            case R.id.tv_del_address: {
                dialog = new MyDialog(context, "是否要删除", "");
                dialog.show();
                dialog.setOk("是", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        try {


                            //删除收货地址
                            JSONObject object = new JSONObject();
                            // umiid and utoken are added only when non-empty. client, type "3" and
                            // addressId (as a string) are always sent.
                            if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                                object.put("umiid", AppConfig.userUmiid);
                            }
                            object.put("client", AppConfig.appType);
                            if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
                                object.put("utoken", AppConfig.userUtoken);
                            }
                            object.put("type", "3");
                            object.put("addressId", addressBean.getAddressId() + "");
                            // The tag "SHOP_DEAL_ADDRESS" is what analysisData matches to
                            // recognise a finished delete. This path reads addressBean, which is
                            // present in edit mode, the only mode where the delete button is
                            // shown.
                            presenter.requestPut(ShopEditHarvestAddressActivity.this, ShopEditHarvestAddressActivity.this, ApiUrls.dealUserAddressUrl, "SHOP_DEAL_ADDRESS", object.toString(), true, true, false, null);


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
                dialog.setCanel("否", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                break;
            }
            default:
                break;
        }

    }


    JDCityPicker cityPicker;
    /**
     * onSelected applies a selection only while this is PRO_CITY_DIS. Because the field is public,
     * changing it makes picks have no effect.
     */
    public JDCityConfig.ShowType showType = JDCityConfig.ShowType.PRO_CITY_DIS;
    private JDCityConfig cityConfig = new JDCityConfig.Builder().build();


    /**
     * Runs after initData, once result exists, because the selection callback writes into it.
     */
    public void initCityPicker() {
        cityPicker = new JDCityPicker();
        cityPicker.init(this);
        cityPicker.setConfig(cityConfig);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {

                if (showType == JDCityConfig.ShowType.PRO_CITY_DIS) {


                    // The chosen province, city and district replace any values loaded from an
                    // existing address, and the label shows them joined without separators.
                    result.province = province.getName();
                    result.city = city.getName();
                    result.county = district.getName();

                    tvAdress.setText(province.getName() + city.getName() + district.getName());

                }

            }

            // Cancelling leaves the earlier selection and label as they were.
            @Override
            public void onCancel() {

            }
        });
    }


    @Override
    public void analysisData(String tag, Object data, int code) {


        // Only the delete response is handled. Result code 3, sent with no data, lets the caller
        // tell a deletion apart from save codes 1 and 2.
        if (tag.equals("SHOP_DEAL_ADDRESS")) {
            ToastHelper.showToast(context, getResources().getString(R.string.string_delete_finish));

            setResult(3);

            finish();
        }


    }

    /**
     * Failures are ignored, so a failed delete leaves the screen open with no message.
     */
    @Override
    public void errorhandle(String tag, Call call, Exception e, int code) {

    }


}
