/*
 * Shows a course series' lessons and a bottom purchase bar, with prices and purchase state all
 * taken from the launching Intent. onCreate calls initData to read those extras and to wire the
 * list adapter and item clicks. It then decides which of the VIP, single-buy and open-group
 * buttons show and what each one reads. Tapping a lesson either opens AlivePlayerActivity at once
 * or fetches course details through SeriesMinutiaApi; analysisData then routes to the recording,
 * class or auto-class screen. The purchase buttons open PayActivity, VipActivity, login or group
 * details, and onActivityResult closes this screen with result 3 when result code 2 or 2033 comes
 * back.
 */
package com.quatelio.artfire.buy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.aliyun.activity.AlivePlayerActivity;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.buy.Adapter.UnSeriesMinListAdapter;
import com.quatelio.artfire.buy.request.SeriesMinutiaApi;
import com.quatelio.artfire.buy.request.SeriesMinutiaApiImpl;
import com.quatelio.artfire.buy.bean.SeriesBean;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.AppMessageValues;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.goToClass.activity.ClassActivity;
import com.quatelio.artfire.goToClass.activity.ClassAutoActivity;
import com.quatelio.artfire.home.activity.VipActivity;
import com.quatelio.artfire.login.activity.LoginByPhoneActivity;
import com.quatelio.artfire.personalCenter.activity.GroupCollageDetailsActivity;
import com.quatelio.artfire.recordCourse.activity.RecordCourseActivity;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.AnalysysTracker;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.views.MyListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts both as the click listener for the bottom buttons and as the ResponseCallback for its own
 * course-info request, so replies tagged GET_COURSE_INFO arrive in analysisData.
 */
public class SeriesFreeListenActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_mini_classname)
    TextView tvMiniClassname;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.lv_mylist)
    MyListView lvMylist;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.rl_vip)
    RelativeLayout rlVip;
    @BindView(R.id.tv_open_group)
    TextView tvOpenGroup;
    @BindView(R.id.ll_bottom_4)
    LinearLayout llBottom4;
    /**
     * Lessons of the series, passed in as a Serializable extra. The adapter is built from this
     * same object, the sort button reverses it in place, and a course-info reply reads it at
     * selectedPosition.
     */
    private ArrayList<SeriesBean> list;
    private String headImg;
    /**
     * hasBargain is compared with "1" to choose bargainPrice over seriesPrice, so it must be
     * non-null by the time onCreate reaches the pricing block.
     */
    private String hasBargain, courseName, teacherName, teacherIcon, classId;
    private SeriesMinutiaApi courseRequest;
    /**
     * Reused for every request; requestCourseInfo clears it first so keys from an earlier lesson
     * do not linger.
     */
    HashMap<String, String> requestParams;
    private UnSeriesMinListAdapter adapter;
    /**
     * Both come from double extras that default to 0, so a missing price displays as 0.00.
     */
    private double bargainPrice, seriesPrice;
    private int crsType;
    private int screenWidth;
    private String seriesInfo;
    private Context context;
    /**
     * Price sent to PayActivity for single buy: bargainPrice or seriesPrice with two decimals, set
     * in onCreate, e.g. 12.5 becomes "12.50".
     */
    private String formattedPrice;
    /**
     * String flags are compared with "1" or "0". vipPrice and price keep the raw strings from the
     * Intent: price is shown and sent unformatted, while vipPrice is parsed to a double for
     * display.
     */
    private String isSpell, joinStatus, joinId, vipPrice, price;
    private String isPay;
    private String isCoupons;
    private int courseType;
    private String type, courseId;
    /**
     * Set in analysisData; true only when the reply's jurisdiction object has a key equal to the
     * current user's umiid.
     */
    private boolean hasJurisdiction;
    /**
     * Stored on tap before the course-info request and read back when the reply arrives, because
     * the reply itself carries no position; the list order must stay the same in between.
     */
    private int selectedPosition;//哪条
    /**
     * Event id that is forwarded to PayActivity under AppConfig.eventIdKey only when non-empty.
     */
    private String sourceTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // initData must run before the layout logic below, since every flag and price read there
        // is filled from the Intent; ButterKnife.bind comes first so the views it touches are
        // already bound.
        initData();
        /**
         * 确定只剩单买和开团按钮是否显示
         *
         */
        if (isSpell != null && isSpell.equals("1") && isPay != null && !isPay.equals("1")) {
            //显示开团样式
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
            // Zero width with weights 1, 1 and 1.3 splits the parent among rlVip, amount and
            // tvOpenGroup; when all three share that parent, the group button gets 1.3 / 3.3,
            // about 39%.
            rlVip.setLayoutParams(lp);
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
            amount.setLayoutParams(lp2);
            LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.3f);
            tvOpenGroup.setLayoutParams(lp3);
            tvOpenGroup.setVisibility(View.VISIBLE);
            // amount gets a different background here than in the single-buy else branch below.
            amount.setBackgroundColor(getResources().getColor(R.color.color_ffa338));
        } else {
            //显示单买
            amount.setBackgroundColor(getResources().getColor(R.color.text_f56123));
        }
        // Pattern "0.00" always prints two decimals: 0 becomes "0.00" and 99 becomes "99.00".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        // This block can override the visibility set above. With isSpell "1" all three buttons
        // show; otherwise the bar shows either the my-group link alone or single buy plus VIP. The
        // two halves differ only in using bargainPrice or seriesPrice. isSpell must be non-null
        // here.
        if (hasBargain.equals("1")) {
            //有优惠价
            formattedPrice = decimalFormat.format(bargainPrice);
            if (isSpell.equals("1")) {
                tvOpenGroup.setVisibility(View.VISIBLE);
                rlVip.setVisibility(View.VISIBLE);
                amount.setVisibility(View.VISIBLE);
                if (price != null) {
                    SpannableString groupBuyText = new SpannableString(getString(R.string.string_money) + price + "\n开团");
                    // The first character gets 12dp, the price through the newline 15dp, and the
                    // last two characters 13dp. With price "9.90" and a one-character string_money
                    // text, the label has 8 characters, so the spans are [0,1), [1,6) and [6,8).
                    groupBuyText.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(this, 12f)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    groupBuyText.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(this, 15f)), 1, groupBuyText.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    groupBuyText.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(this, 13f)), groupBuyText.length() - 2, groupBuyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvOpenGroup.setText(groupBuyText);
                }
                SpannableString singleBuyText = new SpannableString(getString(R.string.string_money) + decimalFormat.format(bargainPrice) + "\n单买");
                singleBuyText.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(this, 12f)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                singleBuyText.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(this, 15f)), 1, singleBuyText.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                singleBuyText.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(this, 13f)), singleBuyText.length() - 2, singleBuyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                amount.setText(singleBuyText);
                if (vipPrice != null) {
                    // Double.valueOf needs vipPrice to be a numeric string. The VIP label has no
                    // suffix, so the 15dp span runs to the end.
                    SpannableString vipPriceText = new SpannableString(getString(R.string.string_money) + decimalFormat.format(Double.valueOf(vipPrice)));
                    vipPriceText.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(this, 12f)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    vipPriceText.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(this, 15f)), 1, vipPriceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvVip.setText(vipPriceText);
                }
            } else {
                // joinStatus must be non-null here. With "1", amount shows the my-group text and
                // the other two buttons are hidden; onClick then opens group details only if
                // isSpell and isPay are also "0".
                if (joinStatus.equals("1")) {
                    //已拼团
                    amount.setText(R.string.string_look_my_group);
                    amount.setBackgroundColor(getResources().getColor(R.color.text_f56123));
                    tvOpenGroup.setVisibility(View.GONE);
                    amount.setVisibility(View.VISIBLE);
                    rlVip.setVisibility(View.GONE);
                } else {
                    tvOpenGroup.setVisibility(View.GONE);
                    amount.setVisibility(View.VISIBLE);
                    rlVip.setVisibility(View.VISIBLE);
                    if (vipPrice != null) {
                        SpannableString vipPriceText = new SpannableString(getString(R.string.string_money) + decimalFormat.format(Double.valueOf(vipPrice)));
                        vipPriceText.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(this, 12f)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        vipPriceText.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(this, 15f)), 1, vipPriceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvVip.setText(vipPriceText);
                    }
                    // Unlike the group layout, this single-buy label has no size spans and sits on
                    // one line.
                    amount.setText(getString(R.string.string_money) + decimalFormat.format(bargainPrice) + "报名");
                }
            }
        } else {
            // Same layouts as the bargain branch, but every label and formattedPrice use
            // seriesPrice.
            formattedPrice = decimalFormat.format(seriesPrice);
            //没有优惠价
            if (isSpell.equals("1")) {
                tvOpenGroup.setVisibility(View.VISIBLE);
                rlVip.setVisibility(View.VISIBLE);
                amount.setVisibility(View.VISIBLE);
                if (price != null) {
                    SpannableString groupBuyText = new SpannableString(getString(R.string.string_money) + price + "\n开团");
                    groupBuyText.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(this, 12f)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    groupBuyText.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(this, 15f)), 1, groupBuyText.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    groupBuyText.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(this, 13f)), groupBuyText.length() - 2, groupBuyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvOpenGroup.setText(groupBuyText);
                }
                SpannableString singleBuyText = new SpannableString(getString(R.string.string_money) + decimalFormat.format(seriesPrice) + "\n单买");
                singleBuyText.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(this, 12f)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                singleBuyText.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(this, 15f)), 1, singleBuyText.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                singleBuyText.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(this, 13f)), singleBuyText.length() - 2, singleBuyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                amount.setText(singleBuyText);
                if (vipPrice != null) {
                    SpannableString vipPriceText = new SpannableString(getString(R.string.string_money) + decimalFormat.format(Double.valueOf(vipPrice)));
                    vipPriceText.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(this, 12f)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    vipPriceText.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(this, 15f)), 1, vipPriceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvVip.setText(vipPriceText);
                }
            } else {
                // Same my-group handling as the bargain branch; the price is not shown in this
                // state.
                if (joinStatus.equals("1")) {
                    //已拼团
                    amount.setText(R.string.string_look_my_group);
                    amount.setBackgroundColor(getResources().getColor(R.color.text_f56123));
                    tvOpenGroup.setVisibility(View.GONE);
                    amount.setVisibility(View.VISIBLE);
                    rlVip.setVisibility(View.GONE);
                } else {
                    tvOpenGroup.setVisibility(View.GONE);
                    amount.setVisibility(View.VISIBLE);
                    rlVip.setVisibility(View.VISIBLE);
                    if (vipPrice != null) {
                        SpannableString vipPriceText = new SpannableString(getString(R.string.string_money) + decimalFormat.format(Double.valueOf(vipPrice)));
                        vipPriceText.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(this, 12f)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        vipPriceText.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(this, 15f)), 1, vipPriceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvVip.setText(vipPriceText);
                    }
                    amount.setText(getString(R.string.string_money) + decimalFormat.format(seriesPrice) + "报名");
                }
            }
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_series_free_listen;
    }

    @Override
    public String setTitle() {
        // Returns null; the title is instead set from courseName in initData.
        return null;
    }


    @Override
    public void wingetListener() {
        // All four views route to onClick below, while list items use their own listener set in
        // initData.
        llSort.setOnClickListener(this);
        tvOpenGroup.setOnClickListener(this);
        amount.setOnClickListener(this);
        tvVip.setOnClickListener(this);
    }

    private void initData() {
        context = this;
        courseRequest = new SeriesMinutiaApiImpl();
        requestParams = new HashMap<>();

        // Every extra is read once here: missing string extras stay null and missing numbers
        // become 0. crsType 2 means classId is sent with course requests and passed to the player
        // and class screens.
        crsType = getIntent().getIntExtra("crsType", 0);
        // The unchecked cast needs the "list" extra to be an ArrayList of SeriesBean.
        list = (ArrayList<SeriesBean>) getIntent().getSerializableExtra("list");
        headImg = getIntent().getStringExtra("headImg");
        // Several keys are spelled differently from the fields (hasbargin, barginprice,
        // seriesprice, crid, isspell, joinid), and callers must use these exact keys.
        hasBargain = getIntent().getStringExtra("hasbargin");
        bargainPrice = getIntent().getDoubleExtra("barginprice", 0);
        courseName = getIntent().getStringExtra("courseName");
        seriesPrice = getIntent().getDoubleExtra("seriesprice", 0);
        teacherIcon = getIntent().getStringExtra("teacherIcon");
        seriesInfo = getIntent().getStringExtra("seriesInfo");
        teacherName = getIntent().getStringExtra("teacherName");
        classId = getIntent().getStringExtra("classId");
        type = getIntent().getStringExtra("type");
        courseId = getIntent().getStringExtra("crid");

        sourceTag = getIntent().getStringExtra(AppConfig.eventIdKey);

        isSpell = getIntent().getStringExtra("isspell");
        //判断是否在组团中 1是有团
        joinStatus = getIntent().getStringExtra("joinStatus");
        isPay = getIntent().getStringExtra("isPay");
        //参团团员id
        joinId = getIntent().getStringExtra("joinid");
        vipPrice = getIntent().getStringExtra("vipPrice");

        //跳支付页面
        courseType = getIntent().getIntExtra("courseType", 0);
        price = getIntent().getStringExtra("price");
        isCoupons = getIntent().getStringExtra("isCoupons");

        getTitleText().setText(courseName);
        screenWidth = DisplayUtils.getScreenWidth(this);
        lvMylist.setFocusable(false);
        lvMylist.setFocusableInTouchMode(false);

        // Built from the same list object that onClick reverses and the item listener indexes,
        // plus crsType.
        adapter = new UnSeriesMinListAdapter(this, null, list,crsType);
        lvMylist.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        lvMylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Course forms 1 and 3 go straight to AlivePlayerActivity with autoplay off and no
                // network call. Any other form first fetches course info, and analysisData picks
                // the screen.
                if (list.get(position).getCourseform() == 1||list.get(position).getCourseform() == 3) {
                    Intent intent = new Intent(context, AlivePlayerActivity.class);
                    intent.putExtra("crid", "" + list.get(position).getCourseId());
                    if (crsType == 2) {
                        intent.putExtra("classId", classId);
                    }
                    intent.putExtra("seriesid", "" + list.get(position).getSerieId());
                    intent.putExtra("mAutoPlay", false);
                    startActivity(intent);
                } else {
                    // Stored before the request because analysisData reads the lesson by this
                    // index.
                    selectedPosition = position;
                    requestCourseInfo("" + list.get(position).getCourseId());
                }
            }
        });
    }

    private void requestCourseInfo(String courseId) {
        // The map is shared, so it is cleared before refilling. crid, umiid, utoken and methodtype
        // "1" are always sent; classId is sent only for crsType 2.
        requestParams.clear();
        requestParams.put("crid", courseId);
        // AppConfig.userUmiid is sent as umiid and userUtoken as utoken.
        requestParams.put("umiid", AppConfig.userUmiid);
        requestParams.put("utoken", AppConfig.userUtoken);
        requestParams.put("methodtype", "1");
        if (crsType == 2) {
            requestParams.put("classId", "" + classId);
        }
        // The reply comes back under tag GET_COURSE_INFO to analysisData, with this activity
        // serving as both context and callback.
        courseRequest.loadSeriesMinutiaDetails(this, this, "GET_COURSE_INFO", requestParams, true, true, true, null);
    }

    @Override
    public void analysisData(String requestTag, Object jsonStr, int state) {
        // Only GET_COURSE_INFO is handled; replies with other tags are ignored.
        if (requestTag.equals("GET_COURSE_INFO")) {
            try {
                // A missing required key under appendData (teacher, coursename, crstate, share,
                // courserecordstate, clickcount, starttime) throws JSONException, which is only
                // printed, so no screen opens. notice and recordlasttime are optional.
                JSONObject jsonObject = new JSONObject(jsonStr.toString());
                String notice = null;
                if (jsonObject.getJSONObject("appendData").has("notice")) {
                    notice = jsonObject.getJSONObject("appendData").getString("notice");
                }
                String teacherName = jsonObject.getJSONObject("appendData").getJSONObject("teacher").getString("name");
                String teacherId = jsonObject.getJSONObject("appendData").getJSONObject("teacher").getString("umiid");
                String teacherIcon = jsonObject.getJSONObject("appendData").getJSONObject("teacher").getString("icon");
                String crsName = jsonObject.getJSONObject("appendData").getString("coursename");
                String isStart = jsonObject.getJSONObject("appendData").getString("crstate");
                String share = jsonObject.getJSONObject("appendData").getString("share");
                String recordState = jsonObject.getJSONObject("appendData").getString("courserecordstate");
                int clickcount = jsonObject.getJSONObject("appendData").getInt("clickcount");
                Long timelongLong = 0l;
                if (jsonObject.getJSONObject("appendData").has("recordlasttime")) {
                    timelongLong = jsonObject.getJSONObject("appendData").getLong("recordlasttime");
                }

                //开课时间
                String startTime = jsonObject.getJSONObject("appendData").getString("starttime");
                // hasJurisdiction is reset for each response and set true only when "jurisdiction"
                // is present and contains the current user.
                hasJurisdiction = false;
                if (jsonObject.getJSONObject("appendData").has("jurisdiction")) {
                    if (jsonObject.getJSONObject("appendData").getJSONObject("jurisdiction").has(AppConfig.userUmiid)) {
                        hasJurisdiction = true;
                    } else {
                        hasJurisdiction = false;
                    }
                }

                // Routing applies when crstate is "0" and the user holds jurisdiction:
                // courserecordstate "0" opens RecordCourseActivity, while "2" and "1" show a
                // toast. Any other combination, e.g. crstate "1" or no jurisdiction, opens the
                // class screen.
                if (isStart.equals("0") && hasJurisdiction && recordState.equals("0")) {
                    Intent intent = new Intent();
                    intent.putExtra("crid", "" + list.get(selectedPosition).getCourseId());
                    intent.setClass(this, RecordCourseActivity.class);
                    startActivity(intent);
                } else if (isStart.equals("0") && hasJurisdiction && recordState.equals("2")) {
                    ToastHelper.showTopToast(this, getString(R.string.releaseing));
                } else if (isStart.equals("0") && hasJurisdiction && recordState.equals("1")) {
                    ToastHelper.showTopToast(this, getString(R.string.data_tidy));
                } else {
                    // Forwards the reply's course and teacher fields, plus hasJurisdiction as
                    // isTacher and coursetype fixed at "2".
                    Intent intent = new Intent();
                    intent.putExtra("seriesid", "" + list.get(selectedPosition).getSerieId());
                    intent.putExtra("crid", "" + list.get(selectedPosition).getCourseId());
                    intent.putExtra("tit", crsName);
                    intent.putExtra("clickcount", "" + clickcount);
                    intent.putExtra("isTacher", hasJurisdiction);
                    intent.putExtra("coursetype", "2");
                    intent.putExtra("teacherName", teacherName);
                    intent.putExtra("teacherUmiid", teacherId);
                    intent.putExtra("teacherIcon", teacherIcon);
                    intent.putExtra("notice", notice);
                    intent.putExtra("startTime",startTime);
                    // isOpen is true only when the lesson's coursepublishstate is "1" and its
                    // courserecordstate is "3". Both must be non-null, because equals is called on
                    // them.
                    boolean isOpen = list.get(selectedPosition).getCoursepublishstate().equals("1") && list.get(selectedPosition).getCourserecordstate().equals("3") ? true : false;
                    intent.putExtra("isOpen",isOpen);
                    intent.putExtra("seriesname",courseName);
                    // crsType 1 opens ClassActivity; crsType 2 opens ClassAutoActivity and also
                    // passes classId.
                    if (crsType == 1) {
                        intent.setClass(this, ClassActivity.class);
                    } else if (crsType == 2) {
                        intent.putExtra("classId", classId);
                        intent.setClass(this, ClassAutoActivity.class);
                    }
                    startActivity(intent);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Request failures are not acted on, and nothing is shown to the user.
     */
    @Override
    public void errorhandle(String requestTag, Call call, Exception e, int id) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Reverses the shared list in place and redraws; pressing again restores the original
            // order.
            case R.id.ll_sort:
                /**
                 * 排序
                 */
                Collections.reverse(list);
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_open_group:
                // The event is tracked before startGroupPay checks the login, so it fires even for
                // a user who is not logged in.
                AnalysysTracker.track(this, "course_spell_buy_click",
                        "data_type#2#int",
                        "title#" + courseName + "#string",
                        "data_id#" + courseId + "#int");
                startGroupPay();
                break;
            case R.id.amount:
                // Purchase needs both userUmiid and userUtoken non-empty; otherwise the login
                // screen opens.
                if (!TextUtils.isEmpty(AppConfig.userUmiid) && !TextUtils.isEmpty(AppConfig.userUtoken)) {
                    // This opens single buy unless isSpell is "0", joinStatus is "1" and isPay is
                    // "0" all at once. For example, isSpell "1" with joinStatus "1" still goes to
                    // payment, and so does any null flag.
                    if (isSpell == null || !isSpell.equals("0") || joinStatus == null || !joinStatus.equals("1") || isPay == null || !isPay.equals("0")) {
                        //单买
                        Intent intent = new Intent(context, PayActivity.class);
                        intent.putExtra("crid", courseId);
                        // courseType is fixed at 2 here, while startGroupPay sends the courseType
                        // extra.
                        intent.putExtra("courseType", 2);
                        intent.putExtra("courseName", courseName);
                        intent.putExtra("courseInfo", seriesInfo);
                        //看是否是vip价格不同
                        if (AppConfig.isVip == 0) {
                            AnalysysTracker.track(this, "course_single_buy_click",
                                    "data_type#2#int",
                                    "title#" + courseName + "#string",
                                    "data_id#" + courseId + "#int");
                            intent.putExtra("price", formattedPrice);
                            intent.putExtra("price", formattedPrice);
                        } else {
                            AnalysysTracker.track(this, "course_vip_click",
                                    "data_type#2#int",
                                    "title#" + courseName + "#string",
                                    "data_id#" + courseId + "#int");
                            intent.putExtra("price", formattedPrice);
                            intent.putExtra("price", vipPrice);
                        }
                        if (!TextUtils.isEmpty(sourceTag)) {
                            intent.putExtra(AppConfig.eventIdKey, sourceTag);
                        }
                        // Request code 1: if PayActivity returns result 2, onActivityResult closes
                        // this screen with result 3.
                        startActivityForResult(intent, 1);
                    } else {
                        //已拼团
                        startActivityForResult(new Intent(this, GroupCollageDetailsActivity.class).putExtra("joinid", joinId), 2);
                        // The screen closes right after opening group details, and
                        // onActivityResult has no case for request code 2.
                        finish();
                    }
                } else {
                    // The login result falls to the default case in onActivityResult, so no
                    // purchase resumes after login.
                    startActivityForResult(new Intent(this, LoginByPhoneActivity.class), AppMessageValues.LOGIN_BY_PHONE);
                }
                break;
            case R.id.tv_vip:

                // This button checks only userUmiid, while amount and startGroupPay require
                // userUtoken too.
                if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                    // When isVip is 0, the VIP screen opens instead of payment. Its
                    // result 2033 is handled under request code 200.
                    if (AppConfig.isVip == 0) {
                        startActivityForResult(new Intent(this, VipActivity.class), 200);
                    } else {

                        AnalysysTracker.track(this, "course_vip_click",
                                "data_type#2#int",
                                "title#" + courseName + "#string",
                                "data_id#" + courseId + "#int");
                        // Same PayActivity extras as single buy, with vipPrice as the price when
                        // isVip is non-zero.
                        Intent intent = new Intent(context, PayActivity.class);
                        intent.putExtra("crid", courseId);
                        intent.putExtra("courseType", 2);
                        intent.putExtra("courseName", courseName);
                        intent.putExtra("courseInfo", seriesInfo);
                        //看是否是vip价格不同
                        if (AppConfig.isVip == 0) {
                            intent.putExtra("price", formattedPrice);
                        } else {
                            intent.putExtra("price", vipPrice);
                        }
                        if (!TextUtils.isEmpty(sourceTag)) {
                            intent.putExtra(AppConfig.eventIdKey, sourceTag);
                        }
                        startActivityForResult(intent, 1);
                    }
                } else {
                    // Shows a login toast instead of opening the login screen, unlike the amount
                    // button.
                    ToastHelper.showToast(this, getString(R.string.plase_login));
                }
                break;
        }
    }

    /**
     * 开团
     */
    public void startGroupPay() {
        // Same login rule as the amount button, but a missing login only shows a toast.
        if (!TextUtils.isEmpty(AppConfig.userUmiid) && !TextUtils.isEmpty(AppConfig.userUtoken)) {
            //登录了就去支付
            Intent intent = new Intent(context, PayActivity.class);
            intent.putExtra("crid", courseId);
            // Uses the courseType extra (0 if absent) and the raw price string without formatting,
            // unlike single buy.
            intent.putExtra("courseType", courseType);
            intent.putExtra("courseName", courseName);
            intent.putExtra("courseInfo", seriesInfo);
            intent.putExtra("price", price);
            //是否是拼团
            intent.putExtra("isJoinGroup", true);
            //拼团类型
            intent.putExtra("groupType", "1");
            // coupons is added only when isCoupons is exactly "1"; otherwise the extra is absent.
            if (isCoupons != null && isCoupons.equals("1")) {
                intent.putExtra("coupons", true);
            }
            if (!TextUtils.isEmpty(sourceTag)) {
                intent.putExtra(AppConfig.eventIdKey, sourceTag);
            }
            // Shares request code 1 with single buy, so a result of 2 closes this screen the same
            // way.
            startActivityForResult(intent, 1);
        } else {
            ToastHelper.showToast(this, getString(R.string.plase_login));
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both handled cases pass the original Intent back with result 3 and close the screen.
        // Other request codes and unmatched result codes leave the screen open.
        switch (requestCode) {
            case 200:
                if (resultCode == 2033) {
                    setResult(3, getIntent());
                    finish();
                }
                // Logged every time request code 200 returns, whatever the result.
                Log.e("TTTTT", "200--------free--------RESULT_CODE");
                break;
            case 1:
                if (resultCode == 2) {
                    setResult(3, getIntent());
                    finish();
                }
                Log.e("TTTTT", "1---------free-------2");
                break;
            default:
                break;
        }
    }

}
