/*
 * Shows the shopping cart as shop groups of commodities, with a select-all box, a total price, a
 * checkout/delete button and a two-column recommendation grid. On start it either loads the cart,
 * or, when opened for re-purchase, first submits the passed items and loads once that reply
 * arrives. Every cart change is posted through submitCart to one endpoint, and the reply tag
 * decides whether analysisData rebuilds cartList or just clears it and reloads. cartList is the
 * same instance the group adapter holds, so it is cleared and refilled in place. Edit mode
 * snapshots the cart into editCartBackup and restores it on leaving without a delete.
 */
package com.quatelio.artfire.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.personalCenter.adapter.SpacesBottomDecoration;
import com.quatelio.artfire.recordCourse.event.RecordItem;
import com.quatelio.artfire.shop.adapter.RecycleGridBaseRight5Bottom5Decoration;
import com.quatelio.artfire.shop.adapter.ShopCartGroupAdapter;
import com.quatelio.artfire.shop.adapter.ShopCartRecommendAdapter;
import com.quatelio.artfire.shop.api.ShopApiImpl;
import com.quatelio.artfire.shop.bean.ShopAgainPayBean;
import com.quatelio.artfire.shop.bean.ShopCartBean;
import com.quatelio.artfire.utils.AnalysysTracker;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.views.MyDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:购物车页面
 */

public class ShopCartActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.checkbox_all)
    CheckBox checkboxAll;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.tv_go_buy)
    TextView tvGoBuy;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_cart_null)
    TextView tvCartNull;
    private Context context;
    private ShopCartGroupAdapter groupAdapter;
    /**
     * Same list instance the group adapter receives in initViews; it must be cleared and refilled,
     * not reassigned, or the adapter keeps showing the old list.
     */
    private List<ShopCartBean.AppendDataBean.CartListBean> cartList;
    /**
     * Copy of cartList taken on entering edit mode and copied back when edit mode ends without a
     * delete, so the earlier selection returns.
     */
    private List<ShopCartBean.AppendDataBean.CartListBean> editCartBackup = new ArrayList<>();
    private ArrayList<ShopCartBean.AppendDataBean.RecommendListBean> recommendList;
    private ShopCartRecommendAdapter recommendAdapter;
    private ShopApiImpl cartRequester;
    private DecimalFormat priceFormat;
    /**
     * Reused across every loadCart call; entries are only put, never removed, so umiid and utoken
     * keep their earlier values if those settings later become empty.
     */
    private HashMap requestParams;
    /**
     * True between pressing the title-right button and either pressing it again or confirming a
     * delete; it switches tvGoBuy from checkout to delete.
     */
    private boolean isEditMode = false;
    private MyDialog deleteDialog;
    private boolean isAgainPay;
    private ArrayList<ShopAgainPayBean> againPayList;
    /**
     * Set when a delete is confirmed; the next SHOP_AGAIN_PAY reply posts changeShopDetailSum once
     * and clears it.
     */
    private boolean needRefreshCart = false;

    @Override
    public int setLayoutId() {
        return R.layout.shop_activity_add_cart;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initViews, which uses the bound views.
        ButterKnife.bind(this);
        context = this;
        cartRequester = new ShopApiImpl();
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        isAgainPay = getIntent().getBooleanExtra("isAgainPay", false);
        // May be null; with isAgainPay true and no list, nothing is submitted and no cart load is
        // started.
        againPayList = (ArrayList<ShopAgainPayBean>) getIntent().getSerializableExtra("addCartList");
        getTitleRightTv().setText(getString(R.string.edit_user_home));
        initViews();
        if (isAgainPay) {
            if (againPayList != null) {
                // Builds a type 6 request with one productId, quantity and stockId object per
                // passed item.
                JSONObject jsonObject = new JSONObject();
                try {
                    if (!TextUtils.isEmpty(AppConfig.userUmiid))
                        jsonObject.put("umiid", AppConfig.userUmiid);
                    if (!TextUtils.isEmpty(AppConfig.userUtoken))
                        jsonObject.put("utoken", AppConfig.userUtoken);
                    jsonObject.put("type", "6");
                    jsonObject.put("client", AppConfig.appType);
                    JSONArray jsonArray = new JSONArray();
                    for (int i = 0; i < againPayList.size(); i++) {
                        JSONObject productJson = new JSONObject();
                        productJson.put("productId", againPayList.get(i).mpid);
                        productJson.put("quantity", againPayList.get(i).quantity);
                        productJson.put("stockId", againPayList.get(i).stockId);
                        jsonArray.put(productJson);
                    }
                    jsonObject.put("productList", jsonArray);
                    // isDeleteCart true gives the reply the SHOP_AGAIN_PAY tag, so the cart list
                    // is loaded only after the items have been added.
                    submitCart(jsonObject.toString(), true, true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            loadCart(true);
        }
    }

    /**
     * Fetches the cart list; the reply comes back to analysisData under the SHOP_CART_LIST_URL
     * tag, and isShowPb is passed on as the loading-indicator flag.
     */
    private void loadCart(boolean isShowPb) {
        if (requestParams == null)
            requestParams = new HashMap();
        requestParams.put("client", AppConfig.appType);
        requestParams.put("version", AppConfig.appVersionName);
        if (!TextUtils.isEmpty(AppConfig.userUmiid))
            requestParams.put("umiid", AppConfig.userUmiid);
        if (!TextUtils.isEmpty(AppConfig.userUtoken))
            requestParams.put("utoken", AppConfig.userUtoken);
        cartRequester.requestDelete(this, this, ApiUrls.getShopCartListUrl,
                "SHOP_CART_LIST_URL", requestParams, isShowPb, true,
                false, null);
    }

    /**
     * Handles successful replies by tag: a cart list reply replaces cartList and recomputes group
     * and select-all checks, a SHOP_AGAIN_PAY reply clears the list and reloads without a progress
     * indicator, and SHOP_DEAL_CART_URL replies have no branch and do nothing.
     */
    @Override
    public void analysisData(String tag, Object resultData, int id) {
        if (tag.equals("SHOP_CART_LIST_URL")) {
            ShopCartBean bean = (ShopCartBean) resultData;
            // A null or empty list shows the empty-cart text and hides the list, the bottom bar
            // and the edit button.
            if (bean.getAppendData().getCartList() != null && bean.getAppendData().getCartList().size() > 0) {
                tvCartNull.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.VISIBLE);
                getTitleRightTv().setVisibility(View.VISIBLE);
                // Refilled in place because the group adapter holds this list.
                cartList.clear();
                cartList.addAll(bean.getAppendData().getCartList());
                // 没有被选中的商品对应的店铺去掉全选框
                boolean isAllSelect = true; //店铺是否被全选
                // isSelect only makes sure isAllSelect is cleared at the first unchecked group; in
                // effect select-all ends up checked only when every group is checked.
                boolean isSelect = false;
                for (int i = 0; i < cartList.size(); i++) {
                    List<ShopCartBean.AppendDataBean.CartListBean.CommodityListBean> commodityList = cartList.get(i).getCommodityList();
                    // A group counts as checked only when none of its items has selected == 0; an
                    // empty group counts as checked. Example: one shop with both items selected
                    // and one with 1 of 2 selected gives true and false, so select-all is
                    // unchecked.
                    boolean groupChecked = true;
                    for (int j = 0; j < commodityList.size(); j++) {
                        if (commodityList.get(j).getSelected() == 0) {
                            groupChecked = false;
                        }
                    }
                    if (groupChecked) {
                        cartList.get(i).setGroupChecked(true);
                    } else {
                        cartList.get(i).setGroupChecked(false);
                    }
                    if (!cartList.get(i).isGroupChecked()) {
                        if (!isSelect) {
                            isAllSelect = false;
                            isSelect = true;
                        }
                    }
                }
                if (isAllSelect) {
                    checkboxAll.setChecked(true);
                } else {
                    checkboxAll.setChecked(false);
                }
                groupAdapter.notifyDataSetChanged();
            } else {
                llBottom.setVisibility(View.GONE);
                getTitleRightTv().setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                tvCartNull.setVisibility(View.VISIBLE);
            }
            // Counts items with selected == 1 across all groups; 2 selected in one shop and 1 in
            // another gives 去结算(3).
            int num = 0;
            for (int i = 0; i < cartList.size(); i++) {
                List<ShopCartBean.AppendDataBean.CartListBean.CommodityListBean> commodityList = cartList.get(i).getCommodityList();
                for (int j = 0; j < commodityList.size(); j++) {
                    if (commodityList.get(j).getSelected() == 1)
                        num = num + 1;
                }
            }
            tvGoBuy.setText("去结算(" + num + ")");
            // The total is shown as the server string, while local recalculations format it with
            // priceFormat.
            tvPrice.setText(bean.getAppendData().getTotalPrice());
            // Old recommendations are always dropped. The adapter is notified either way.
            recommendList.clear();
            if (bean.getAppendData().getRecommendList() != null && bean.getAppendData().getRecommendList().size() > 0) {
                recommendList.addAll(bean.getAppendData().getRecommendList());
            }
            recommendAdapter.notifyDataSetChanged();
        } else if (tag.equals("SHOP_AGAIN_PAY")) {
            // Empties the visible list until the following cart list reply refills it.
            if (groupAdapter != null) {
                if (cartList != null)
                    cartList.clear();
                groupAdapter.notifyDataSetChanged();
                groupAdapter.refreshChildren();
            }
            // Because this activity is also registered, the event it posts here reaches its own
            // onEventMainThread, which clears and loads once more.
            if (needRefreshCart) {
                EventBus.getDefault().post(new RecordItem("changeShopDetailSum"));
                needRefreshCart = false;
            }
            loadCart(false);
        }
    }

    private void initViews() {
        // Always two decimals, so 12.5 shows as 12.50.
        priceFormat = new DecimalFormat("0.00");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Created before the adapter so the adapter gets this exact instance.
        cartList = new ArrayList<>();
        groupAdapter = new ShopCartGroupAdapter(this, cartList);
        recyclerView.setAdapter(groupAdapter);
        recyclerView.addItemDecoration(new SpacesBottomDecoration(this, 8, 10));
        // Called with the adapter's group list after a change; recounts selected items and their
        // price from it rather than asking the server.
        groupAdapter.setChangeListener(new ShopCartGroupAdapter.OnGroupChangeListener() {
            @Override
            public void onGroupChanged(List<ShopCartBean.AppendDataBean.CartListBean> groupList) {
                int count = 0;
                int allCount = 0;
                double price = 0;
                for (int i = 0; i < groupList.size(); i++) {
                    List<ShopCartBean.AppendDataBean.CartListBean.CommodityListBean> commodityList = groupList.get(i).getCommodityList();
                    int size = commodityList.size();
                    for (int j = 0; j < size; j++) {
                        allCount = allCount + 1;
                        if (commodityList.get(j).getSelected() == 1) {
                            count = count + 1;
                            // Price is parsed from its string, so a non-numeric price throws
                            // NumberFormatException. Example: price 9.9 with quantity 3 adds about
                            // 29.7, shown as 29.70.
                            price = price + (Double.valueOf(commodityList.get(j).getPrice()) * commodityList.get(j).getQuantity());
                        }
                    }
                }
                // While in edit mode the button holds the delete label, so the checkout count and
                // price are left alone; the select-all state below is still updated.
                if (!tvGoBuy.getText().toString().equals(getString(R.string.delete))) {
                    tvGoBuy.setText("去结算(" + count + ")");
                    checkboxAll.setText(getString(R.string.string_all_select));
                    tvPrice.setText(priceFormat.format(price));
                }
                // Checked only when every item is selected; with no items both counts are 0, so it
                // is checked.
                if (allCount == count)
                    checkboxAll.setChecked(true);
                else
                    checkboxAll.setChecked(false);
            }
        });
        checkboxAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read after the click has toggled the box, so this is the new state.
                boolean isChecked = ((CheckBox) v).isChecked();
                JSONObject jsonObject = new JSONObject();
                try {
                    if (!TextUtils.isEmpty(AppConfig.userUmiid))
                        jsonObject.put("umiid", AppConfig.userUmiid);
                    if (!TextUtils.isEmpty(AppConfig.userUtoken))
                        jsonObject.put("utoken", AppConfig.userUtoken);
                    jsonObject.put("client", AppConfig.appType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                double price = 0;
                if (isChecked) {
                    for (int i = 0; i < cartList.size(); i++) {
                        try {
                            // Puts the same key on every pass; with an empty cart the request
                            // carries no type at all.
                            jsonObject.put("type", "3");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        cartList.get(i).setGroupChecked(true);
                        List<ShopCartBean.AppendDataBean.CartListBean.CommodityListBean> commodityList = cartList.get(i).getCommodityList();
                        for (int j = 0; j < commodityList.size(); j++) {
                            commodityList.get(j).setSelected(1);
                            price = price + (Double.valueOf(commodityList.get(j).getPrice()) * commodityList.get(j).getQuantity());
                        }
                    }
                } else {
                    try {
                        // Deselecting leaves price at 0, so the total shows 0.00.
                        jsonObject.put("type", "4");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    for (int i = 0; i < cartList.size(); i++) {
                        cartList.get(i).setGroupChecked(false);
                        List<ShopCartBean.AppendDataBean.CartListBean.CommodityListBean> commodityList = cartList.get(i).getCommodityList();
                        for (int j = 0; j < commodityList.size(); j++) {
                            commodityList.get(j).setSelected(0);
                        }
                    }
                }
                groupAdapter.notifyDataSetChanged();
                // In edit mode the selection stays local and is used only to pick items for
                // deletion.
                if (!tvGoBuy.getText().toString().equals(getString(R.string.delete))) {
                    // The reply carries SHOP_DEAL_CART_URL, which analysisData does not handle, so
                    // no reload follows.
                    submitCart(jsonObject.toString(), false, false);
                    tvPrice.setText(priceFormat.format(price));
                }
            }
        });
        // Two columns; nested scrolling is off so the grid scrolls with its parent.
        GridLayoutManager layoutManager2 = new GridLayoutManager(context, 2);
        rvRecommend.setLayoutManager(layoutManager2);
        recommendList = new ArrayList<>();
        rvRecommend.addItemDecoration(new RecycleGridBaseRight5Bottom5Decoration(context, 5));
        rvRecommend.setNestedScrollingEnabled(false);
        recommendAdapter = new ShopCartRecommendAdapter(R.layout.shop_recommend_adapter, recommendList, context);
        rvRecommend.setAdapter(recommendAdapter);
    }


    @Override
    public String setTitle() {
        return getString(R.string.string_shop_cart);
    }

    /**
     * Attaches the checkout/delete click handler and the title-right button that toggles edit
     * mode.
     */
    @Override
    public void wingetListener() {
        tvGoBuy.setOnClickListener(this);
        getTitleRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering edit mode needs a non-empty cart; leaving it is allowed even when the
                // cart is empty.
                if ((cartList != null && cartList.size() > 0) || isEditMode) {
                    if (!isEditMode) {
                        isEditMode = true;
                        editCartBackup.clear();
                        // Taken before the selections below are cleared, so the backup holds the
                        // pre-edit selection.
                        editCartBackup.addAll(DisplayUtils.deepCopy(cartList));
                        checkboxAll.setChecked(false);
                        for (int i = 0; i < cartList.size(); i++) {
                            List<ShopCartBean.AppendDataBean.CartListBean.CommodityListBean> commodityList = cartList.get(i).getCommodityList();
                            cartList.get(i).setGroupChecked(false);
                            // Every group and item is marked as being edited with nothing
                            // selected, so deletion starts from an empty choice.
                            cartList.get(i).isGroupEdit = true;
                            for (int j = 0; j < commodityList.size(); j++) {
                                commodityList.get(j).setSelected(0);
                                commodityList.get(j).isEdit = true;
                            }
                        }
                        groupAdapter.notifyDataSetChanged();
                        llPrice.setVisibility(View.GONE);
                        // This label also serves as the edit-mode test in onGroupChanged and the
                        // select-all click.
                        tvGoBuy.setText(getString(R.string.delete));
                        getTitleRightTv().setText(getString(R.string.end));
                    } else {
                        //恢复编辑前状态
                        isEditMode = false;
                        // Selections made during editing are dropped and the backup copied back.
                        cartList.clear();
                        cartList.addAll(DisplayUtils.deepCopy(editCartBackup));
                        // Select-all is only ever checked here, never unchecked, since entering
                        // edit mode already unchecked it.
                        boolean selectAll = true;
                        for (int i = 0; i < cartList.size(); i++) {
                            if (!cartList.get(i).isGroupChecked())
                                selectAll = false;
                            cartList.get(i).isGroupEdit = false;
                            List<ShopCartBean.AppendDataBean.CartListBean.CommodityListBean> commodityList = cartList.get(i).getCommodityList();
                            for (int j = 0; j < commodityList.size(); j++) {
                                commodityList.get(j).isEdit = false;
                            }
                        }
                        if (selectAll) {
                            checkboxAll.setChecked(true);
                        }
                        groupAdapter.notifyDataSetChanged();
                        llPrice.setVisibility(View.VISIBLE);
                        int num = 0;
                        for (int i = 0; i < cartList.size(); i++) {
                            List<ShopCartBean.AppendDataBean.CartListBean.CommodityListBean> commodityList = cartList.get(i).getCommodityList();
                            for (int j = 0; j < commodityList.size(); j++) {
                                if (commodityList.get(j).getSelected() == 1)
                                    num = num + 1;
                            }
                        }
                        // The count is recomputed from the restored selection.
                        tvGoBuy.setText(getString(R.string.string_go_to_buy) + "(" + num + ")");
                        getTitleRightTv().setText(getString(R.string.edit_user_home));
                    }
                } else {
                    ToastHelper.showToast(context, getString(R.string.string_shop_cart_nothing));
                }
            }
        });
    }

    /**
     * Failed requests are ignored; the screen keeps its current state.
     */
    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {

    }

    /**
     * In edit mode collects the cartIds of selected items and asks for confirmation; otherwise
     * starts order confirmation with type 1.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_go_buy) {
            if (isEditMode) {
                final JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < cartList.size(); i++) {
                    List<ShopCartBean.AppendDataBean.CartListBean.CommodityListBean> commodityList = cartList.get(i).getCommodityList();
                    int size = commodityList.size();
                    for (int j = 0; j < size; j++) {
                        if (commodityList.get(j).getSelected() == 1) {
                            jsonArray.put(commodityList.get(j).getCartId());
                        }
                    }
                }
                // With nothing selected a toast is shown instead of the dialog.
                if (jsonArray.length() >= 1) {
                    deleteDialog = new MyDialog(context, " 确定删除已选商品", "");
                    deleteDialog.show();
                    deleteDialog.setOk("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                if (!TextUtils.isEmpty(AppConfig.userUmiid))
                                    jsonObject.put("umiid", AppConfig.userUmiid);
                                if (!TextUtils.isEmpty(AppConfig.userUtoken))
                                    jsonObject.put("utoken", AppConfig.userUtoken);
                                jsonObject.put("client", AppConfig.appType);
                                // Type 2 with the collected cartIds; isDeleteCart true tags the
                                // reply SHOP_AGAIN_PAY, which clears and reloads the cart.
                                jsonObject.put("type", "2");
                                jsonObject.put("cartIds", jsonArray);
                                submitCart(jsonObject.toString(), false, true);
                                // Read by the SHOP_AGAIN_PAY branch to post changeShopDetailSum
                                // after the delete.
                                needRefreshCart = true;
                                isEditMode = false;
                                llPrice.setVisibility(View.VISIBLE);
                                // Edit mode ends without restoring the backup because the reload
                                // replaces the list; the checkout label is reset when the cart
                                // list reply writes 去结算(n).
                                getTitleRightTv().setText(getString(R.string.edit_user_home));
                                deleteDialog.dismiss();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    deleteDialog.setCanel("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteDialog.dismiss();
                        }
                    });
                } else
                    ToastHelper.showToast(context, getString(R.string.string_select_delete_thing_pleast));
            } else {
                AnalysysTracker.track(context, "cart_settle");
                Intent intent = new Intent(context, ShopConfirmOrderActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        }
    }

    /**
     * Posts json to the cart-handling endpoint. isDeleteCart picks the reply tag: SHOP_AGAIN_PAY
     * leads to a clear and reload in analysisData, SHOP_DEAL_CART_URL leads to nothing. In the
     * non-delete call isShowLoadingPb fills two flag arguments, in the delete call only the first.
     */
    public void submitCart(String json, boolean isShowLoadingPb, boolean isDeleteCart) {
        //type参数  2删除购物车中商品  3全选
        // 4全不选   6加入购物车再次购买
        if (isDeleteCart) {
            cartRequester.requestGet(this, this, ApiUrls.dealShopCartUrl,
                    "SHOP_AGAIN_PAY", json, isShowLoadingPb, false,
                    false, null);
        } else {
            cartRequester.requestGet(this, this, ApiUrls.dealShopCartUrl,
                    "SHOP_DEAL_CART_URL", json, isShowLoadingPb, isShowLoadingPb,
                    false, null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any changeShopDetailSum event, including the one this activity posts after a delete, clears
     * the list and reloads with a progress indicator.
     */
    @Subscribe
    public void onEventMainThread(RecordItem event) {
        if (event.getTitle().equals("changeShopDetailSum")) {
            cartList.clear();
            groupAdapter.notifyDataSetChanged();
            groupAdapter.refreshChildren();
            loadCart(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code together with result code 100 reloads the cart; other results are
        // ignored.
        if (requestCode == 0x1234) {
            if (resultCode == 100) {
                cartList.clear();
                groupAdapter.notifyDataSetChanged();
                groupAdapter.refreshChildren();
                loadCart(true);
            }
        }
    }
}
