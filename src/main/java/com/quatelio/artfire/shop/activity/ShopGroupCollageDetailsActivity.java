/*
 * Displays the details of one group purchase, named by the joinId extra, and lets the user share
 * it, open the product or leave. onCreate prepares the two lists and their adapters, then sends
 * one detail request. The reply comes back through analysisData under the tag
 * GET_SPELL_GROUP_DETAIL, which fills the header views, starts a countdown while the group is
 * open, refills both lists and builds the share data. The detail field stays null until that reply
 * arrives, and onClick ignores every click until then. The countdown timer is cancelled in
 * onDestroy.
 */
package com.quatelio.artfire.shop.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.share.ShareBean;
import com.quatelio.artfire.share.SharePopup;
import com.quatelio.artfire.shop.adapter.MyShopGroupPersonAdater;
import com.quatelio.artfire.shop.adapter.RecycleGridBaseRight5Bottom5Decoration;
import com.quatelio.artfire.shop.adapter.ShopCartRecommendAdapter;
import com.quatelio.artfire.shop.api.ShopApiImpl;
import com.quatelio.artfire.shop.bean.MyShopOrderBean;
import com.quatelio.artfire.shop.bean.ShopCartBean;
import com.quatelio.artfire.shop.bean.ShopGroupDetailBean;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 拼团详情
 */

public class ShopGroupCollageDetailsActivity extends BaseActivity implements View.OnClickListener,ResponseCallback {
    /**
     * Same object as this; kept so code inside the anonymous timer can read resources, and so it
     * can be cast to Activity for starting screens and popups.
     */
    private Context context;
    private ShopApiImpl request;
    /**
     * Created on the first request and reused after that, so keys put by an earlier call stay in
     * the map.
     */
    private HashMap<String, String> params;

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.go_group)
    TextView goGroup;
    @BindView(R.id.sv_parent)
    NestedScrollView svParent;
    private MyShopGroupPersonAdater personAdapter;
    /**
     * Backing list handed to personAdapter in initViews. analysisData clears and refills this same
     * instance, so the field must not be reassigned or the adapter would keep showing the old
     * list.
     */
    private ArrayList<MyShopOrderBean.AppendDataBean.ListBean.SpellBean.SpellPeopleListBean> spellPeople;
    @BindView(R.id.course_icon)
    ImageView courseIcon;
    @BindView(R.id.course_name)
    TextView courseName;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_spell_price)
    TextView tvSpellPrice;
    @BindView(R.id.tv_old_pricee)
    TextView tvOldPricee;
    @BindView(R.id.tv_has_person)
    TextView tvHasPerson;
    @BindView(R.id.tv_has_time)
    TextView tvHasTime;
    @BindView(R.id.ll_onclick)
    LinearLayout llOnclick;
    @BindView(R.id.ll_go)
    LinearLayout llGo;
    //推荐商品
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    private String joinId;
    private ArrayList<ShopCartBean.AppendDataBean.RecommendListBean> recommendList;
    private ShopCartRecommendAdapter recommendAdapter;
    /**
     * Null until the detail reply is parsed; onClick uses it as the signal that the screen has
     * data.
     */
    private ShopGroupDetailBean.AppendDataBean detail;
    /**
     * Only set when the group is open and its end time is still ahead; otherwise it stays null,
     * which onDestroy checks for.
     */
    private CountDownTimer countDownTimer;


    /**
     * Opens this screen for a result with request code 0x1234, so the caller's onActivityResult
     * sees that code when it returns.
     */
    public static void start(Activity from, String joinId) {
        Intent in = new Intent(from, ShopGroupCollageDetailsActivity.class);
        in.putExtra("joinId", joinId);
        from.startActivityForResult(in, 0x1234);
    }
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        joinId = getIntent().getStringExtra("joinId");
        // initViews creates the lists and adapters that analysisData fills, so it has to run
        // before the request is sent.
        initViews();
        requestDetail();

    }

    /**
     * Builds the query from the stored session values and the joinId, then sends it with this
     * activity as both context and callback. The tag lets analysisData tell this reply apart.
     */
    private void requestDetail() {
        if (request == null) request = new ShopApiImpl();
        if (params == null) params = new HashMap<>();
        // Session keys are only sent when present, so a signed-out user still sends the request
        // with just joinId and client.
        if (!TextUtils.isEmpty(AppConfig.userUmiid))
            params.put("umiid", AppConfig.userUmiid);
        if (!TextUtils.isEmpty(AppConfig.userUtoken))
            params.put("utoken", AppConfig.userUtoken);
        params.put("joinId", joinId);
        params.put("client", AppConfig.appType);
        request.requestRefresh(this, this, ApiUrls.getProductSpellGroupDetailUrl, "GET_SPELL_GROUP_DETAIL", params, true, true, false, null);
    }

    @Override
    public String setTitle() {
        return getString(R.string.string_collage_detail);
    }

    @Override
    public int setLayoutId() {
        return R.layout.shop_group_collage_details_layout;
    }

    /**
     * Registers this activity as click listener for the same two views that the OnClick annotation
     * lists, so both paths end in onClick.
     */
    @Override
    public void wingetListener() {
        goGroup.setOnClickListener(this);
        llOnclick.setOnClickListener(this);

    }
    /**
     * Filled at the end of analysisData from the reply's share block, and passed to SharePopup
     * while the group is still open.
     */
    private ShareBean shareBean;
    @Override
    @OnClick({R.id.ll_onclick,R.id.go_group})
    public void onClick(View v) {
        if (detail == null) return;
        switch (v.getId()) {
            case R.id.ll_onclick:
                // With no stock id the product page is opened with an empty string instead of
                // null.
                if(detail.getStockId()!=null&&!TextUtils.isEmpty(detail.getStockId())){
                    ShopDetailActivity.start((Activity) context, detail.getProductId()+"", detail.getStockId());
                }else{
                    ShopDetailActivity.start((Activity) context, detail.getProductId()+"", "");
                }
                break;
            case R.id.go_group:
                // Status 1 is the open group, matching the invite text set in analysisData; for
                // statuses 2 and 3 the button only closes the screen.
                if(detail.getSpellStatus()==1){
                    new SharePopup((Activity) context, shareBean);
                }else if(detail.getSpellStatus()==2||detail.getSpellStatus()==3){
                    finish();
                }
                break;
        }
    }


    /**
     * Reacts only to the detail tag; any other tag is ignored. Header texts are set first, then
     * the status branch, then the two lists and the share data, all from the same parsed detail.
     */
    @Override
    public void analysisData(String tag, Object result, int id) {
        if (tag.equals("GET_SPELL_GROUP_DETAIL")) {
            detail = ((ShopGroupDetailBean) result).getAppendData();
            ImageLoader2.loadSizedUrlError(detail.getListImg(), courseIcon);
            courseName.setText(detail.getProductName());
            tvSum.setText(detail.getSpecs());
            String join_price = context.getString(R.string.string_jion_price);
            SpannableString spellPriceText=new SpannableString(join_price+detail.getSpellPrice());
            AbsoluteSizeSpan labelSpan = new AbsoluteSizeSpan(DisplayUtils.dip2px(context,11));
            // The split at index 4 relies on the label being exactly four characters: those get
            // 11dp and the price after them 13dp. With price 99 the text is six long, so the spans
            // cover 0–4 and 4–6.
            spellPriceText.setSpan(labelSpan,0,4,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan priceSpan=new AbsoluteSizeSpan(DisplayUtils.dip2px(context,13));
            spellPriceText.setSpan(priceSpan,4,spellPriceText.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvSpellPrice.setText(spellPriceText);
            // Strike-through is added to the paint's existing flags.
            tvOldPricee.getPaint().setFlags(tvOldPricee.getPaint().getFlags() | TextPaint.STRIKE_THRU_TEXT_FLAG);
            tvOldPricee.setText(context.getString(R.string.string_money) + detail.getOriginalPrice());
            if(detail.getSpellStatus()==1){
                tvHasTime.setVisibility(View.VISIBLE);
                goGroup.setText(getString(R.string.string_invitation_friend));
                String hava_and_start= context.getString(R.string.string_have_cha_start);
                String hava_and_end= context.getString(R.string.string_have_cha_end);
                SpannableString people = new SpannableString(hava_and_start+ detail.getPoorPeopleNum()+hava_and_end);
                // Colours only the number, which starts at index 2, so the start text is expected
                // to be two characters long. For 3 missing people the span covers 2–3; for 12 it
                // covers 2–4.
                people.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_f56123)), 2, 2+String.valueOf(detail.getPoorPeopleNum()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvHasPerson.setText(people);
                // End time is treated as epoch milliseconds. If it has already passed, no timer is
                // created, and tvHasTime stays visible with no countdown text set here.
                if (Long.valueOf(detail.getEndTime())- System.currentTimeMillis()>0) {
                    countDownTimer = new CountDownTimer(Long.valueOf(detail.getEndTime())- System.currentTimeMillis(), 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Splits the remaining time into days, hours, minutes and seconds by
                            // subtracting the larger units; 90061000 ms gives 1 day, 1 hour, 1
                            // minute and 1 second.
                            long days = millisUntilFinished / (1000 * 60 * 60 * 24);
                            long hours = (millisUntilFinished / (1000 * 60 * 60)) - (days * 24);
                            long minutes = (millisUntilFinished/ (1000 * 60)) - (days * 24 * 60) - (hours * 60);
                            long seconds = (millisUntilFinished / 1000) - (days * 24 * 60 * 60) - (hours * 60 * 60) - (minutes * 60);

                            // Each single-digit part gets a leading zero, so that example shows
                            // 01, the day label, then 01:01:01. A day count of 100 or more keeps
                            // all its digits.
                            tvHasTime.setText(context.getString(R.string.string_have_time) +
                                    (String.valueOf(days).length()==1?"0"+String.valueOf(days):String.valueOf(days)) +
                                    context.getString(R.string.string_day) +
                                    (String.valueOf(hours).length()==1?"0"+String.valueOf(hours):String.valueOf(hours))+":"
                                    + (String.valueOf(minutes).length()==1?"0"+String.valueOf(minutes):String.valueOf(minutes))+":"
                            +(String.valueOf(seconds).length()==1?"0"+String.valueOf(seconds):String.valueOf(seconds)));
                        }

                        @Override
                        public void onFinish() {

                        }
                    }.start();
                }
            }else{
                // Finished groups hide the countdown and show the button. The button text here is
                // a fixed literal, not a resource.
                tvHasTime.setVisibility(View.GONE);
                goGroup.setText("查看订单");
                goGroup.setVisibility(View.VISIBLE);
                if(detail.getSpellStatus()==2){
                    tvHasPerson.setText(getString(R.string.string_wish_success));
                }else if(detail.getSpellStatus()==3){
                    tvHasPerson.setText(getString(R.string.string_fail_success_group));
                }
            }

            // Rebuilt on every reply: each participant is copied into the order bean type that
            // MyShopGroupPersonAdater works with, converting umiid to a string. A null participant
            // list leaves the row empty.
            spellPeople.clear();
            List<ShopGroupDetailBean.AppendDataBean.SpellPeopleListBean> data = detail.getSpellPeopleList();
            if (data != null) {
                for (int i = 0; i < data.size(); i++) {
                    MyShopOrderBean.AppendDataBean.ListBean.SpellBean.SpellPeopleListBean person = new MyShopOrderBean.AppendDataBean.ListBean.SpellBean.SpellPeopleListBean();
                    person.setUmiid(""+data.get(i).getUmiid());
                    person.setName(data.get(i).getName());
                    person.setIcon(data.get(i).getIcon());
                    person.setIshead(data.get(i).getIshead());
                    spellPeople.add(person);
                }
            }

            personAdapter.notifyDataSetChanged();
            // Recommendations are copied field by field into the cart bean type that the recommend
            // adapter expects, keeping the server's order.
            recommendList.clear();
            for (int i = 0; i < detail.getRecommendList().size(); i++) {
                ShopCartBean.AppendDataBean.RecommendListBean recommend = new ShopCartBean.AppendDataBean.RecommendListBean();
                recommend.setDiscountPrice(detail.getRecommendList().get(i).getDiscountPrice());
                recommend.setId(detail.getRecommendList().get(i).getId());
                recommend.setListImg(detail.getRecommendList().get(i).getListImg());
                recommend.setMiid(detail.getRecommendList().get(i).getMiid());
                recommend.setPrice(detail.getRecommendList().get(i).getPrice());
                recommend.setSellCount(detail.getRecommendList().get(i).getSellCount());
                recommend.setTitle(detail.getRecommendList().get(i).getTitle());
                recommend.setVipPrice(detail.getRecommendList().get(i).getVipPrice());
                recommendList.add(recommend);
            }
            recommendAdapter.notifyDataSetChanged();
            shareBean = new ShareBean();
            shareBean.setDesc(detail.getShare().getShareDesc());
            shareBean.setUrl(detail.getShare().getShareUrl());
            shareBean.setHeadimg(detail.getShare().getShareImg());
            shareBean.setTitle(detail.getShare().getShareTitle());
        }

    }
    /**
     * Failures are ignored, so detail stays null and the buttons do nothing.
     */
    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {

    }

    /**
     * Participants scroll in one horizontal row; recommendations sit in a two-column grid with a
     * decoration built with 5.
     */
    public void initViews() {
        spellPeople = new ArrayList<>();
        personAdapter = new MyShopGroupPersonAdater(R.layout.group_person_item35_layout, spellPeople,2,context);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycle.setLayoutManager(linearLayoutManager);
        recycle.setAdapter(personAdapter);

        GridLayoutManager recommendLayoutManager=new GridLayoutManager(context,2);
        rvRecommend.setLayoutManager(recommendLayoutManager);
        recommendList = new ArrayList<>();
        rvRecommend.addItemDecoration(new RecycleGridBaseRight5Bottom5Decoration(context, 5));
        // Nested scrolling is off so the grid moves with the outer NestedScrollView rather than
        // scrolling on its own.
        rvRecommend.setNestedScrollingEnabled(false);
        recommendAdapter = new ShopCartRecommendAdapter(R.layout.shop_recommend_adapter, recommendList,context);
        rvRecommend.setAdapter(recommendAdapter);
    }

    /**
     * Cancelling stops onTick from writing to tvHasTime after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


}
