/*
 * Shows a horizontal strip of gift cards kept in step with a banner, lets the user collect chosen
 * cards into a cart, and places a paid order for that cart. The server list arrives in
 * analysisData under the GIFT_CARD_PAGE_URL sign, which fills mGiftCardList and bannerList and
 * rebuilds the banner. Strip taps and banner drags both update mSelectPosition, which the add
 * button reads. The cart lives in mSelectCardList, shared by the add, minus/plus and clear paths,
 * and each change ends in setSelectNum, which recomputes totals and canPay. Checkout posts the
 * cart, a handler message passes the returned payment fields to IWXAPI, and a RecordItem event
 * titled giftCard opens the order screen for mOrderNum.
 */
package com.quatelio.artfire.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.buy.activity.OrderActivityLauncher;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.adapter.GiftCardAdapter;
import com.quatelio.artfire.home.adapter.GiftCardSelectAdapter;
import com.quatelio.artfire.home.adapter.SpacesItemLeftUserWork;
import com.quatelio.artfire.home.bean.GiftCardBean;
import com.quatelio.artfire.home.bean.GiftCardPayBean;
import com.quatelio.artfire.home.model.GiftCardRequestsImpl;
import com.quatelio.artfire.login.activity.LoginByPhoneActivity;
import com.quatelio.artfire.recordCourse.event.RecordItem;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ExplainDialog;
import com.quatelio.artfire.utils.FlyAnimator;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.views.MyDialog;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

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
 * Acts as its own click listener, network callback for every request, strip item listener and cart
 * quantity listener, so all user and response events run through methods of this one instance.
 */
public class GiftCardActivity extends BaseActivity implements View.OnClickListener, ResponseCallback, GiftCardAdapter.ItemClickListener, GiftCardSelectAdapter.OnItemSumListener {
    @BindView(R.id.banner_img)
    Banner banner;
    @BindView(R.id.iv_doubt)
    ImageView ivDoubt;
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;
    @BindView(R.id.rv_card)
    RecyclerView rvCard;
    @BindView(R.id.rl_show_select)
    RelativeLayout rlShowSelect;
    @BindView(R.id.ll_select_parent)
    LinearLayout llSelectParent;
    @BindView(R.id.rv_select_card)
    RecyclerView rvSelectCard;
    @BindView(R.id.tv_delete_all)
    TextView tvDeleteAll;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_total_sum)
    TextView tvTotalSum;
    @BindView(R.id.tv_go_play)
    TextView tvGoPlay;
    @BindView(R.id.iv_add_card)
    ImageView ivAddCard;
    @BindView(R.id.tv_sum_to_buy)
    TextView tvSumToBuy;
    @BindView(R.id.tv_right_select)
    TextView tvRightSelect;
    @BindView(R.id.tv_right_unselect)
    TextView tvRightUnselect;
    @BindView(R.id.iv_gift_cart_like)
    ImageView ivGiftCartLike;
    @BindView(R.id.iv_top_forword)
    ImageView ivTopForword;
    @BindView(R.id.tv_card_subtitle)
    TextView tvCardSubtitle;

    /**
     * Cards from the server in display order; an index into this list is also the banner page
     * index and the value of mSelectPosition, so all three come from the same list.
     */
    private List<GiftCardBean.AppendDataBean.ListBean> mGiftCardList;
    private GiftCardAdapter mGiftCardAdapter;
    private ArrayList<String> bannerList;
    private Context mContext;
    private GiftCardRequestsImpl mCardModel;
    private ExplainDialog mTextExplain;
    /**
     * Index of the focused card in mGiftCardList, set by strip taps and banner drags and read when
     * adding to the cart; its start value of 0 matches the first card being marked selected after
     * loading.
     */
    private int mSelectPosition = 0;
    /**
     * Becomes true once the user drags the banner (scroll state 1). Strip taps clear it so the
     * page change caused by setCurrentPositon does not run the selection logic a second time.
     */
    private boolean isScroll;
    /**
     * Cart lines, at most one per gcid; num counts copies and a line is removed when its count
     * falls below 1.
     */
    private ArrayList<SelectCardBean> mSelectCardList;
    private GiftCardSelectAdapter mSelectAdapter;
    /**
     * Set only by setSelectNum, true whenever the cart has a line, and it gates buyGiftCard on the
     * pay button.
     */
    private boolean canPay = false;
    /**
     * Payload of the last list response; it stays null until that arrives, so the explanation icon
     * does nothing before then.
     */
    private GiftCardBean.AppendDataBean giftCardBean;
    private Handler handler;
    private IWXAPI msgApi;
    /**
     * Payment fields and order number from the last create-order response; the handler reads
     * mWxpay and the event callback reads mOrderNum, so both must be set before those run.
     */
    private GiftCardPayBean.AppendDataBean.WxpayBean mWxpay;
    private String mOrderNum;
    private MyDialog myDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initView, which reads many of the bound fields.
        ButterKnife.bind(this);
        mContext = this;
        initView();
    }

    private void initView() {
        // Paired with the unregister in onDestroy; without it onEventMainThread would never
        // receive the payment result.
        EventBus.getDefault().register(this);
        msgApi = WXAPIFactory.createWXAPI(this, null);
        // Registers the same configured app id that is later placed in each PayReq.
        if (msgApi.registerApp(AppConfig.wechatAppId)) {
            Log.i("CoursePayAct", "向微信APP注册成功");
        }
        // The handler must exist before any create-order response can post its message.
        initHandler();
        getTitleRight2Tv().setVisibility(View.VISIBLE);
        getTitleRight2Tv().setText("我的卡包");
        getTitleRight2Tv().setOnClickListener(this);
        ViewGroup.LayoutParams layoutParams = ivTopForword.getLayoutParams();
        layoutParams.width = DisplayUtils.getScreenWidth(mContext);
        // Keeps a 360:115 aspect ratio at full screen width, e.g. a 1080 px wide screen gives a
        // height of 1080 * 115 / 360 = 345 px.
        layoutParams.height = layoutParams.width * 115 / 360;
        ivTopForword.setLayoutParams(layoutParams);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // 设置方向
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCard.setLayoutManager(layoutManager);
        rvCard.addItemDecoration(new SpacesItemLeftUserWork(mContext, 10));
        mGiftCardList = new ArrayList<>();
        bannerList = new ArrayList<>();
        // The adapter holds this same list instance, so a later clear/addAll plus
        // notifyDataSetChanged refreshes it without a new adapter.
        mGiftCardAdapter = new GiftCardAdapter(mContext, R.layout.gift_card_adapter, mGiftCardList);
        mGiftCardAdapter.setItemClickListener(this);
        rvCard.setAdapter(mGiftCardAdapter);
        mSelectCardList = new ArrayList<>();
        // Custom measuring caps the cart list: it measures the first row and sizes the list to
        // rows times that height, or to two and a half rows once there are three or more lines,
        // e.g. 60 px rows give 120 px for two lines and 150 px for five lines, the rest scrolling.
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(mContext) {
            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                View view = null;
                // With no children or an empty cart it falls back to the default measurement.
                if (getChildCount() > 0 && mSelectCardList.size() > 0) {
                    view = recycler.getViewForPosition(0);
                    ViewGroup.LayoutParams layoutParams = rvSelectCard.getLayoutParams();
                    int measuredHeight = 0;
                    if (view != null) {
                        measureChild(view, widthSpec, heightSpec);
                        measuredHeight = view.getMeasuredHeight();
                        int totalHeight = mSelectCardList.size() * measuredHeight;
                        if (mSelectCardList.size() >= 3) {
                            // 三条及以上时只显示两条半的高度
                            totalHeight = (int) (measuredHeight * 2.5);
                            layoutParams.width = DisplayUtils.getScreenWidth(mContext);
                            layoutParams.height = totalHeight;

                        } else {
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        }
                        rvSelectCard.setLayoutParams(layoutParams);
                        setMeasuredDimension(widthSpec, totalHeight);
                    }
                } else {
                    super.onMeasure(recycler, state, widthSpec, heightSpec);
                }
            }
        };
        // Auto-measure is turned off so that the overridden onMeasure does the sizing.
        linearLayoutManager3.setAutoMeasureEnabled(false);
        linearLayoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        rvSelectCard.setLayoutManager(linearLayoutManager3);
        mSelectAdapter = new GiftCardSelectAdapter(mContext, R.layout.gift_card_select_adapter, mSelectCardList);
        mSelectAdapter.setOnItemSumListener(this);
        rvSelectCard.setAdapter(mSelectAdapter);
        mSelectAdapter.notifyDataSetChanged();
        // Loading starts here; the strip and banner stay empty until analysisData handles the
        // response.
        loadData();
        // The success dialog is built up front; analysisData rebuilds it only if the field is
        // null.
        initPaySuccessDialog();
    }

    @Override
    public String setTitle() {
        return getString(R.string.string_gift_card);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_gift_card;
    }

    @Override
    public void wingetListener() {
        llSelectParent.setOnClickListener(this);
        ivAddCard.setOnClickListener(this);
        rlShowSelect.setOnClickListener(this);
        ivDoubt.setOnClickListener(this);
        tvDeleteAll.setOnClickListener(this);
        tvGoPlay.setOnClickListener(this);
    }

    /**
     * 设置选中的数量
     */
    private void setSelectNum() {
        // Recomputes the badge, count, total price and pay state from the whole cart on each call,
        // e.g. lines of 2 × 10.0 and 1 × 5.5 give sum 3 and money 25.5, shown through df as 25.50.
        if (mSelectCardList.size() > 0) {
            tvSumToBuy.setVisibility(View.VISIBLE);
            double money = 0;
            int sum = 0;
            for (int i = 0; i < mSelectCardList.size(); i++) {
                money += mSelectCardList.get(i).num * mSelectCardList.get(i).price;
                sum += mSelectCardList.get(i).num;
            }
            tvSumToBuy.setText("" + sum);
            tvTotalSum.setText("共" + sum + "份");
            tvTotalSum.setVisibility(View.VISIBLE);
            // money is only 0 or below when every line is free; the text still shows a zero amount
            // then.
            if (money > 0) {
                tvTotalMoney.setVisibility(View.VISIBLE);
                tvTotalMoney.setText(getResources().getString(R.string.string_money) + df.format(money));
            } else {
                tvTotalMoney.setText(getResources().getString(R.string.string_money) + 0.00);
            }
            // The badge font shrinks with the digit count: 11sp up to 9, 9sp up to 99, 7sp up to
            // 999 and 5sp beyond, e.g. 120 copies shows at 7sp.
            if(sum > 0 && sum <= 9) {
                tvSumToBuy.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            }else if(sum>9 && sum <= 99){
                tvSumToBuy.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            } else if(sum >99 && sum <= 999){
                tvSumToBuy.setTextSize(TypedValue.COMPLEX_UNIT_SP, 7);
            }else {
                tvSumToBuy.setTextSize(TypedValue.COMPLEX_UNIT_SP, 5);
            }
            tvGoPlay.setBackgroundColor(getResources().getColor(R.color.color_ccab86));
            canPay = true;
        } else {
            // Empty cart: the expanded cart panel is hidden as well, since there is nothing to
            // list, and payment is turned off.
            tvTotalSum.setText("共0份");
            tvSumToBuy.setVisibility(View.GONE);
            llSelectParent.setVisibility(View.GONE);
            tvGoPlay.setBackgroundColor(getResources().getColor(R.color.color_c0c0c0));
            tvTotalMoney.setText(getResources().getString(R.string.string_money) + df.format(0));
            canPay = false;
        }
    }

    @Override
    public void onItemClick(int position) {
        // Clearing isScroll first keeps the banner's page-select callback, fired by
        // setCurrentPositon below, from repeating this selection.
        this.isScroll = false;
        mSelectPosition = position;
        // Exactly one card ends up marked selected; every other card is reset to 0.
        for (int i = 0; i < mGiftCardList.size(); i++) {
            if (position == i) {
                mGiftCardList.get(position).isSelect = 1;
                tvCardSubtitle.setText(mGiftCardList.get(position).getTitle());
            } else {
                mGiftCardList.get(i).isSelect = 0;
            }
        }
        mGiftCardAdapter.notifyDataSetChanged();
        // The banner index is passed as position + 1, and the counter shows the same one-based
        // number, e.g. card 0 shows 1.
        banner.setCurrentPositon(position + 1);
        tvRightSelect.setText("" + (position + 1));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_doubt:
                // Nothing to explain until the list response has filled giftCardBean.
                if (giftCardBean == null) {
                    break;
                }
                // The explanation dialog is created once and reused; its content is set again on
                // each show.
                if (mTextExplain == null) {
                    mTextExplain = new ExplainDialog(mContext);
                }
                mTextExplain.setContent(giftCardBean.getGiftCardInfo());
                mTextExplain.show();
                break;
            case R.id.iv_add_card:
                // Adding needs at least one loaded card, since mSelectPosition indexes
                // mGiftCardList.
                if (mGiftCardList.size() == 0) {
                    break;
                }
                // The fly animation starts before the cart changes and has no effect on its
                // contents.
                FlyAnimator.flyAnimate(ivAddCard, ivGiftCartLike, mContext, rlParent);
                boolean isAdd = false;
                if (mSelectCardList.size() != 0) {
                    // Matching by product id merges repeated adds into one line, e.g. adding the
                    // same card three times gives one line with num 3.
                    for (int i = 0; i < mSelectCardList.size(); i++) {
                        if (mSelectCardList.get(i).gcid == mGiftCardList.get(mSelectPosition).getProductId()) {
                            isAdd = true;
                            mSelectCardList.get(i).num += 1;
                            break;
                        }
                    }
                    if (!isAdd) {
                        SelectCardBean selectCardBean = new SelectCardBean();
                        selectCardBean.num = 1;
                        selectCardBean.gcid = mGiftCardList.get(mSelectPosition).getProductId();
                        selectCardBean.price = mGiftCardList.get(mSelectPosition).getPrice();
                        selectCardBean.title = mGiftCardList.get(mSelectPosition).getTitle();
                        mSelectCardList.add(selectCardBean);
                    }
                } else {
                    // Empty cart: the focused card becomes the first line with a count of 1.
                    SelectCardBean selectCardBean = new SelectCardBean();
                    selectCardBean.num = 1;
                    selectCardBean.price = mGiftCardList.get(mSelectPosition).getPrice();
                    selectCardBean.gcid = mGiftCardList.get(mSelectPosition).getProductId();
                    selectCardBean.title = mGiftCardList.get(mSelectPosition).getTitle();
                    mSelectCardList.add(selectCardBean);
                }
                // A full refresh is used because a line may have been appended rather than only
                // changed.
                mSelectAdapter.notifyDataSetChanged();
                setSelectNum();
                break;
            case R.id.ll_select_parent:
                // Tapping the expanded panel's background collapses it again.
                llSelectParent.setVisibility(View.GONE);
                break;
            case R.id.tv_delete_all:
                // Drops every line; setSelectNum then hides the panel and turns off payment.
                mSelectCardList.clear();
                mSelectAdapter.notifyDataSetChanged();
                setSelectNum();
                break;
            case R.id.rl_show_select:
                // The panel toggles only while the cart has lines, so an empty cart never opens
                // it.
                if (mSelectCardList != null && mSelectCardList.size() > 0) {
                    if (llSelectParent.getVisibility() == View.GONE) {
                        llSelectParent.setVisibility(View.VISIBLE);
                    } else {
                        llSelectParent.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.tv_go_play:
                // An empty AppConfig.userUmiid opens the login screen and returns before canPay
                // is checked. The same value is sent as "umiid" in buyGiftCard.
                if (TextUtils.isEmpty(AppConfig.userUmiid)) {
                    startActivity(new Intent(mContext, LoginByPhoneActivity.class));
                    return;
                }
                // canPay is false for an empty cart, so the button does nothing then.
                if (canPay) {
                    buyGiftCard();
                }
                break;
            // The title-bar text view registered in initView opens the card list screen.
            case R.id.tv_title_right2:
                startActivity(new Intent(mContext, GiftCardListActivity.class));
                break;
        }
    }

    /**
     * Banner image loader that passes each bannerList entry, as a string, to ImageLoader2.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            ImageLoader2.loadSizedUrl(path.toString(), imageView);
        }
    }

    /**
     * One cart line: gcid is the card's product id, price is copied from the card when the line is
     * created, and num is the count ordered.
     */
    public class SelectCardBean {
        public int num;
        public double price;
        public int gcid;
        public String title;
    }

    /**
     * Two-decimal money format used by setSelectNum, e.g. 25.5 shows as 25.50.
     */
    DecimalFormat df = new DecimalFormat("0.00");

    @Override
    public void errorhandle(String SIGN, Call call, Exception e, int id) {

    }

    /**
     * Dispatches on the request sign; each branch casts response to the type its request produces.
     */
    @Override
    public void analysisData(String SIGN, Object response, int id) {
        if (SIGN.equals("GIFT_CARD_PAGE_URL")) {
            giftCardBean = ((GiftCardBean) response).getAppendData();
            // clear plus addAll keeps the list instance that the adapter shares.
            mGiftCardList.clear();
            mGiftCardList.addAll(giftCardBean.getList());
            // After each load the first card becomes the marked card and subtitle, matching the
            // initial value of mSelectPosition.
            if (mGiftCardList.size() > 0) {
                for (int i = 0; i < mGiftCardList.size(); i++) {
                    if (i == 0) {
                        mGiftCardList.get(i).isSelect = 1;
                        tvCardSubtitle.setText(mGiftCardList.get(i).getTitle());
                    } else {
                        mGiftCardList.get(i).isSelect = 0;
                    }
                }
            }
            mGiftCardAdapter.notifyDataSetChanged();
            bannerList.clear();
            // Banner pages are built from the same list in the same order, so banner page i shows
            // card i.
            for (int i = 0; i < mGiftCardList.size(); i++) {
                bannerList.add(mGiftCardList.get(i).getImageUrl());
            }
            // The total card count shown beside the current card number.
            tvRightUnselect.setText(mGiftCardList.size() + "");
            initBanner();
            // Refreshes totals so any cart lines already present stay reflected.
            setSelectNum();
        } else if (SIGN.equals("GIFT_CARD_TO_BUT")) {
            GiftCardPayBean.AppendDataBean appendData = ((GiftCardPayBean) response).getAppendData();
            mWxpay = appendData.getWxpay();
            mOrderNum = appendData.getOrderNum();
            // When isPayed is 1 only a toast is shown; otherwise the handler is messaged to start
            // the SDK payment with the mWxpay fields just stored.
            if (appendData.getIsPayed() == 1) {
                ToastHelper.showToast(mContext, "购买订单成功");
            } else {
                Message message = new Message();
                message.what = 65539;
                handler.sendMessage(message);
            }
        } else if (SIGN.equals("AFFIRM_ORDER")) {
            JSONObject jsonObject;
            try {
                // The response is parsed as JSON; a message of "1" empties the cart and shows the
                // success dialog, while other values and parse errors leave the cart as it was.
                jsonObject = new JSONObject(response.toString());
                String message = jsonObject.getString("message");
                if (message.equals("1")) {
                    mSelectCardList.clear();
                    mSelectAdapter.notifyDataSetChanged();
                    setSelectNum();
                    // The dialog is rebuilt only when absent.
                    if (myDialog == null) {
                        initPaySuccessDialog();
                    }
                    myDialog.show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void initBanner() {
        banner.setBannerStyle(800);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        // Auto play is off, so the banner moves only by a user drag or by setCurrentPositon from
        // strip taps.
        banner.isAutoPlay(false);
        //设置图片集合
        banner.setImages(bannerList);
        // Keeps the strip in step with banner drags; selection work runs only after a drag has set
        // isScroll.
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.e("TTTTT", "onPageScrolled");
            }

            @Override
            public void onPageSelected(int position) {
                Log.e("TTTTT", "onPageSelected");
                if (isScroll) {
                    // Same selection rule as onItemClick, plus scrolling the strip so the chosen
                    // card is visible.
                    mSelectPosition = position;
                    tvRightSelect.setText("" + (position + 1));
                    for (int i = 0; i < mGiftCardList.size(); i++) {
                        if (position == i) {
                            mGiftCardList.get(position).isSelect = 1;
                            rvCard.scrollToPosition(position);
                            tvCardSubtitle.setText(mGiftCardList.get(position).getTitle());
                        } else {
                            mGiftCardList.get(i).isSelect = 0;
                        }
                    }
                    mGiftCardAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case 0:
                        break;
                    case 1:
                        // State 1 is the dragging state; isScroll stays true until the next strip
                        // tap.
                        isScroll = true;
                        break;
                    case 2:
                        break;
                }
            }
        });
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    private void loadData() {
        // The model is created lazily here and reused by buyGiftCard, so loadData must have run
        // first.
        if (mCardModel == null) {
            mCardModel = new GiftCardRequestsImpl();
        }
        // Sends an empty parameter map; the response returns through analysisData under the
        // GIFT_CARD_PAGE_URL sign.
        mCardModel.getGiftCardSend(this, this, ApiUrls.getV6GiftCardListUrl, "GIFT_CARD_PAGE_URL", new HashMap<>(), true, true, false, null);
    }

    /**
     * 购买礼品卡片
     */
    public void buyGiftCard() {
        // Builds the order body: client and pay fields, the token and umiid when present, and a
        // cartList of gcid/num pairs, e.g. one line of 2 copies of card 7 gives
        // [{"gcid":7,"num":2}].
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
                jsonObject.put("utoken", AppConfig.userUtoken);
            }
            jsonObject.put("client", AppConfig.appType);
            jsonObject.put("wxTradeType", "1");
            jsonObject.put("payType", "2");
            jsonObject.put("version", AppConfig.appVersionName);
            if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                jsonObject.put("umiid", AppConfig.userUmiid);
            }
            JSONArray jsonArray = new JSONArray();
            // Only id and count go out per line; the price held in SelectCardBean stays on the
            // device.
            for (int i = 0; i < mSelectCardList.size(); i++) {
                JSONObject data = new JSONObject();
                data.put("gcid", mSelectCardList.get(i).gcid);
                data.put("num", mSelectCardList.get(i).num);
                jsonArray.put(data);
            }
            jsonObject.put("cartList", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The response arrives in analysisData under the GIFT_CARD_TO_BUT sign.
        mCardModel.postGiftCardString(this, this, ApiUrls.createGiftCardOrderUrl, "GIFT_CARD_TO_BUT", jsonObject.toString(), true, true, false, null);
    }

    /**
     * 有加减按钮的回调
     *
     * @param position 位置
     * @param type     类型
     */
    @Override
    public void onItemSum(int position, int type) {
        // Minus lowers the count and drops the line when it reaches zero, shifting later
        // positions, so a full refresh follows; plus changes one row only.
        if (type == GiftCardSelectAdapter.SUM_MINUS) {
            // The bounds check ignores positions past the end of the cart, e.g. a callback
            // arriving after the cart was cleared.
            if (mSelectCardList.size() > 0 && mSelectCardList.size() > position) {
                mSelectCardList.get(position).num -= 1;
                if (mSelectCardList.get(position).num < 1) {
                    mSelectCardList.remove(position);
                }
                mSelectAdapter.notifyDataSetChanged();
            }
        } else if (type == GiftCardSelectAdapter.SUM_PLUS) {
            if (mSelectCardList.size() > 0 && mSelectCardList.size() > position) {
                mSelectCardList.get(position).num += 1;
                mSelectAdapter.notifyItemChanged(position);
            }
        }
        // Totals are recomputed after either button, even when the position was out of range.
        setSelectNum();
    }

    private void initHandler() {
        // Bound to the thread running initView, the main thread here; it builds a PayReq from the
        // stored mWxpay fields.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 65539) {
                    DebugLog.log("CoursePayAct", "调用微信APP发起支付");
                    PayReq req = new PayReq();
                    req.appId = AppConfig.wechatAppId;
                    req.partnerId = mWxpay.getMchid();
                    req.prepayId = mWxpay.getPrepayid();
                    // Fixed package value placed in every payment request.
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr = mWxpay.getNoncestr();
                    req.timeStamp = mWxpay.getTimestamp();
                    req.sign = mWxpay.getSign();
                    //回调需要参数
                    req.extData = "giftCard";
                    // The same "giftCard" string is what onEventMainThread matches on the event
                    // title; the boolean from sendReq is only logged.
                    if (msgApi.sendReq(req)) {
                        Log.i("CoursePayAct", "调用true");
                    } else {
                        Log.i("CoursePayAct", "调用fail");
                    }
                }
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters to match initView, and dialogs still open are dismissed as the screen
        // closes.
        EventBus.getDefault().unregister(this);
        if (myDialog != null && myDialog.isShow()) {
            myDialog.dismiss();
        }
        if (mTextExplain != null) {
            mTextExplain.dismiss();
        }
    }

    /**
     * 支付完成后的回调
     */
    @Subscribe
    public void onEventMainThread(RecordItem item) {
        // Only events titled giftCard open the order screen, using the order number stored from
        // the create-order response.
        if (item.getTitle().equals("giftCard")) {
            OrderActivityLauncher.start((Activity) mContext, mOrderNum);
        }
    }

    /**
     * 初始化支付成功dialog
     */
    private void initPaySuccessDialog() {
        // The cancel button only dismisses; the other button opens the card list screen and then
        // dismisses.
        myDialog = new MyDialog(mContext, "购买成功，查看我的卡包", "");
        myDialog.setCanel(getString(R.string.cencel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        myDialog.setOk(getString(R.string.string_gift_card_remark), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, GiftCardListActivity.class));
                myDialog.dismiss();
            }
        });
    }
}
