/*
 * Coupon screen with three pages (unused, used, invalid) and a field for redeeming a code. Codes
 * are regrouped into blocks of four while the user types. On submit the spaces are removed, and
 * the code is sent with umiid, utoken and client under the tag "EXCHANGE_DISCP". On start, events
 * for AppConfig.myCouponDeepLink either go to EventUtils.filterEvent, or a single popup event is
 * noted in popupPending so analysisData can show it after a redemption. The other callbacks act on
 * "FILTER_LIST" and "GET_RED_PACK" using the stored event.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.bean.EventBean;
import com.quatelio.artfire.global.bean.FilterEvetntBean;
import com.quatelio.artfire.global.network.ResultCallback;
import com.quatelio.artfire.personalCenter.adapter.ViewPagerAdapter;
import com.quatelio.artfire.personalCenter.fragment.DisCouponFragment;
import com.quatelio.artfire.personalCenter.request.CouponApi;
import com.quatelio.artfire.personalCenter.request.CouponRequest;
import com.quatelio.artfire.utils.SystemUtils;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.views.EventUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class DisCouponActivity extends BaseActivity implements View.OnClickListener, ResponseCallback, ResultCallback {
    @BindView(R.id.tab_layout_dis)
    TabLayout tabLayoutDis;

    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_conversion)
    TextView tvConversion;
    @BindView(R.id.view_pager_dis)
    ViewPager viewPagerDis;
    public String source;
    public JSONObject jsonData;
    private List<Fragment> fragments;
    private List<String> tabTitles;

    private ViewPagerAdapter pagerAdapter;

    private CouponApi requestHelper;
    private Map<String, String> params;
    private String code;
    /**
     * Event used by the popup and follow-up calls. It is set from the deep-link list in initViews
     * or from a "FILTER_LIST" result, and stays null if neither supplies one.
     */
    private EventBean.AppendDataBean.ListBean event;
    private boolean popupPending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    public String setTitle() {
        return getString(R.string.dis_coupon);
    }

    @Override
    public void wingetListener() {
        tvConversion.setOnClickListener(this);
        edtCode.addTextChangedListener(codeWatcher);
    }

    private void initViews() {
        source = getIntent().getStringExtra(AppConfig.eventIdKey);
        jsonData = new JSONObject();
        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.unused));
        tabTitles.add(getString(R.string.used));
        tabTitles.add(getString(R.string.invalid));

        for (int i = 0; i < tabTitles.size(); i++) {
            // Pages are created with arguments 1, 2 and 3, one past each tab index.
            DisCouponFragment disCouponFragment = new DisCouponFragment(i + 1);
            fragments.add(disCouponFragment);
        }

        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPagerDis.setAdapter(pagerAdapter);
        // A limit of 2 keeps all three pages alive from any position, so switching tabs does not
        // recreate them.
        viewPagerDis.setOffscreenPageLimit(2);
        tabLayoutDis.setTabMode(TabLayout.MODE_FIXED);
        tabLayoutDis.setupWithViewPager(viewPagerDis);

        //兑换参数初始化
        requestHelper = new CouponRequest();
        params = new HashMap<>();
        //过滤获赠优惠券的事件
        List<EventBean.AppendDataBean.ListBean> eventList = EventUtils.getEventList(AppConfig.myCouponDeepLink);
        if (EventUtils.isFilterEvent(AppConfig.myCouponDeepLink)) {
            //该事件需要过滤弹窗规则
            EventUtils.filterEvent(this, eventList, false, false);
        } else {
            //这里应该只有一个事件
            if (eventList.size() > 0) {
                // Only the first event is kept; with an empty list, event stays null and no popup
                // is scheduled.
                event = eventList.get(0);
                if (EventUtils.isShowPopup(event)) {
                    //获赠优惠券后会出现弹窗
                    popupPending = true;
                }
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_conversion:
                //兑换优惠券
                code = edtCode.getText().toString().replaceAll(" ", "");
                // Spaces are removed first, so a field holding only spaces counts as empty and
                // gets the toast.
                if (TextUtils.isEmpty(code)) {
                    ToastHelper.showToast(DisCouponActivity.this, "兑换码不能为空");
                } else {
                    SystemUtils.hideKeyboard(DisCouponActivity.this);

                    // params is reused across clicks, so it is cleared before each request to drop
                    // the previous code.
                    params.clear();
                    params.put("umiid", AppConfig.userUmiid);
                    params.put("utoken", AppConfig.userUtoken);
                    params.put("client", AppConfig.appType);
                    params.put("code", code);


                    requestHelper.getCouponList(DisCouponActivity.this, "EXCHANGE_DISCP", params, true, true, false, null);

                }
                break;
        }
    }

    /**
     * Length of the field after the watcher last ran; comparing against it tells typing (text
     * grew) apart from deleting.
     */
    private int lastLength = 0;
    private TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String temp = s.toString();
            // Only growth triggers regrouping, so deleting a character, including a space, is left
            // alone; the next insertion regroups the whole code and moves the cursor to the end.
            if (lastLength < temp.length()) {
                String s1 = removeSpaces(temp);
                String s2 = groupCode(s1);
                // lastLength is set before setText because setText fires afterTextChanged again;
                // that nested call sees the same length, takes the else branch and stops. Example:
                // "ABCD" plus "E" gives "ABCDE", regrouped to "ABCD E" with lastLength 6.
                lastLength = s2.length();
                edtCode.setText(s2);
                edtCode.setSelection(s2.length());
            } else {
                lastLength = temp.length();
            }
        }

        private String removeSpaces(String temp) {
            return temp.replace(" ", "");
        }

        private String groupCode(String code) {
            // Splits recursively into groups of four with no trailing space: "ABCDEFGHIJ" becomes
            // "ABCD EFGH IJ" and "ABCDEFGH" becomes "ABCD EFGH".
            if (code.length() > 4) {
                return code.substring(0, 4) + " " + groupCode(code.substring(4, code.length()));
            } else {
                return code;
            }
        }

    };


    //兑换优惠券成功重置状态，刷新列表
    @Override
    public void analysisData(String tag, Object obj, int what) {
        //优惠券兑换成功
        if (popupPending) {
            //首先弹出弹窗
            EventUtils.showPopup(this, tabLayoutDis, event);
            // Cleared so a later redemption on the same screen does not show the popup again.
            popupPending = false;
        }
        // This handler ignores tag and what, so every result it receives clears the field, shows
        // the success toast and refreshes the pager.
        edtCode.setText("");
        ToastHelper.showToast(this, "兑换成功");
        pagerAdapter.notifyDataSetChanged();

    }

    @Override
    public void succesCalllback(String tag, Object obj, int what) {
        // For "FILTER_LIST", the first id in the returned list picks the event to show; a null or
        // empty list shows nothing and leaves event unchanged.
        if (tag.equals("FILTER_LIST")) {
            FilterEvetntBean bean = (FilterEvetntBean) obj;
            List<Integer> integers = bean.getAppendData().getList();
            if (integers != null && integers.size() > 0) {
                event = EventUtils.getEventFromId(integers.get(0));
                EventUtils.showPopup(this, tabLayoutDis, event);
            }
        } else if (tag.equals("GET_RED_PACK")) {
            if (event != null) {
                //获赠成功，跳转
                EventUtils.goToWhat(this, event);
            }
        }
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int what) {

    }

    @Override
    public void faildCalllback(String tag, Call call, Exception e, int what) {
        // Failures for "FILTER_LIST" are ignored; for "GET_RED_PACK" the stored event goes to
        // eventErrorHandle, as in errorCalllback.
        if (tag.equals("FILTER_LIST")) {

        } else if (tag.equals("GET_RED_PACK")) {
            if (event != null) {
                EventUtils.eventErrorHandle(event);
            }
        }
    }

    @Override
    public void errorCalllback(String tag, Object obj, int what) {
        if (tag.equals("FILTER_LIST")) {

        } else if (tag.equals("GET_RED_PACK")) {
            if (event != null) {
                //获赠失败，清除以下事件
                EventUtils.eventErrorHandle(event);
            }
        }
    }


    @Override
    public int setLayoutId() {
        return R.layout.activity_dis_coupon;
    }
}
