/*
 * Shows the free-trial course list of one column and a bottom bar for buying it, joining a group
 * purchase or opening VIP. onCreate reads the column and price data from Intent extras. It then
 * builds the adapter and asks for the first page, and picks one of three bottom-bar layouts. Each
 * page request sends the current list size as its offset, and analysisData appends the reply to
 * the same list the adapter shows. The course player, VIP and pay screens are started for a
 * result, and some result codes make this screen finish with result 200.
 */
package com.quatelio.artfire.voiceCourse.acitivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.buy.activity.PayActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.activity.VipActivity;
import com.quatelio.artfire.personalCenter.activity.GroupCollageDetailsActivity;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.MusicPlayerManager;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.views.CustomLoadMoreView;
import com.quatelio.artfire.voiceCourse.adapter.ArtListenListCourseAdapter;
import com.quatelio.artfire.voiceCourse.bean.ArtListenDetailsNewCourseBean;
import com.quatelio.artfire.voiceCourse.request.ArtListenApiImpl;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Describe:免费试听
 */
public class ArtListenFreeActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {
    /**
     * Sends the page requests; replies come back through analysisData or errorhandle, since this
     * activity is passed in as the ResponseCallback.
     */
    private ArtListenApiImpl requester;
    /**
     * One raw map reused for every page request.
     */
    private HashMap requestParams;
    /**
     * The adapter holds this same list, so rows change only by adding to it and then notifying the
     * adapter.
     */
    private ArrayList<ArtListenDetailsNewCourseBean.AppendDataBean.ListBean> courses;
    private ArtListenListCourseAdapter courseAdapter;
    private Context context;
    @BindView(R.id.recycler_view_teacher)
    RecyclerView recyclerView;
    private ArtListenDetailsNewCourseBean.AppendDataBean appendData;
    private String columnId;
    private String isBuy;
    /**
     * Footer row inside the adapter, hidden at first and shown by analysisData only after the last
     * page.
     */
    private LinearLayout footerLayout;

    private LinearLayoutManager layoutManager;
    private String courseName;//课程名称
    private String courseInfo;//课程详情
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    private String price;
    private DecimalFormat priceFormat;
    private String vipPrice;
    @BindView(R.id.amount)
    TextView amount;
    private String isSpell;//是否拼团 1拼团 0不拼团
    private String groupPrice;
    private boolean hasCoupons;
    @BindView(R.id.tv_no_follow)
    TextView tvNoFollow;
    @BindView(R.id.rl_vip)
    RelativeLayout rlVip;
    @BindView(R.id.tv_vip_price)
    TextView tvVipPrice;
    @BindView(R.id.tv_open_group)
    TextView tvOpenGroup;
    /**
     * Checked only in the second bottom-bar branch of onCreate, where "1" turns the group button
     * into a link to the user's own group.
     */
    private String joinStatus;
    private String joinId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


        // All extras are read before any of them is used. Missing string extras stay null, and a
        // missing "coupons" extra reads as false.
        columnId = getIntent().getStringExtra("crid");
        isBuy = getIntent().getStringExtra("isBuy");
        courseName = getIntent().getStringExtra("courseName");
        courseInfo = getIntent().getStringExtra("courseinfo");
        vipPrice = getIntent().getStringExtra("vipPrice");
        price = getIntent().getStringExtra("price");
        isSpell = getIntent().getStringExtra("isSpell");
        groupPrice = getIntent().getStringExtra("groupPrice");
        hasCoupons = getIntent().getBooleanExtra("coupons", false);
        joinStatus = getIntent().getStringExtra("joinStatus");
        joinId = getIntent().getStringExtra("joinId");

        context = this;
        requester = new ArtListenApiImpl();
        requestParams = new HashMap<>();
        courses = new ArrayList<ArtListenDetailsNewCourseBean.AppendDataBean.ListBean>();
        // initAdapter must run before loadCourses, because the response handler uses courseAdapter
        // and footerLayout.
        initAdapter();
        // Null is passed for the first page. Load-more calls pass the adapter instead, and the
        // value goes to the requester unchanged.
        loadCourses(null);
        priceFormat = new DecimalFormat("0.00");
        // Filled in every branch below, because the VIP block is hidden in only one of them.
        tvVipPrice.setText("¥" + vipPrice);

        // With isBuy "0" and isSpell "1", all three buttons are shown side by side. Other isBuy or
        // isSpell values fall through to the later checks.
        if (isBuy != null && isBuy.equals("0") && isSpell.equals("1")) {
            //拼团+买课

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.8f);
            // Width 0 with a weight lets the weight alone decide each button's width. The weights
            // are 0.8 for VIP, 0.7 for buying alone and 0.9 for grouping.
            rlVip.setLayoutParams(layoutParams);

            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.7f);
            amount.setLayoutParams(layoutParams2);

            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.9f);
            tvOpenGroup.setLayoutParams(layoutParams3);

            //拼团价格
            SpannableString group_spannableString = new SpannableString(getString(R.string.string_money) + groupPrice + "\n开团");
            // The span ends assume a one-character currency prefix and a two-character label. For
            // example, with "¥" and "9.90" the text "¥9.90\n开团" has length 8. Range 0–1 is 12dp,
            // 1–6 ("9.90\n") is 15dp and 6–8 is 13dp.
            group_spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.toPx(this, 12.0f)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            group_spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.toPx(this, 15.0f)), 1, group_spannableString.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            group_spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.toPx(this, 13.0f)), group_spannableString.length() - 2, group_spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvOpenGroup.setText(group_spannableString);

            //单买价格
            SpannableString buy_spannableString = new SpannableString(getString(R.string.string_money) + price + "\n单买");
            // The single-price text uses the same three size ranges as the group text above.
            buy_spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.toPx(this, 12.0f)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            buy_spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.toPx(this, 15.0f)), 1, buy_spannableString.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            buy_spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.toPx(this, 13.0f)), buy_spannableString.length() - 2, buy_spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            amount.setText(buy_spannableString);

            tvOpenGroup.setVisibility(View.VISIBLE);
            rlVip.setVisibility(View.VISIBLE);
            amount.setVisibility(View.VISIBLE);
            // This colour is set only in this branch, so that the buy-alone button looks different
            // from the group button next to it.
            amount.setBackgroundColor(getResources().getColor(R.color.color_ffa338));
        } else if (isBuy != null && isBuy.equals("0") && isSpell.equals("0") && joinStatus.equals("1")) {
            tvOpenGroup.setText(R.string.string_look_my_group);
            tvOpenGroup.setVisibility(View.VISIBLE);
            rlVip.setVisibility(View.GONE);
            amount.setVisibility(View.GONE);
        } else {
            // Used for every other case, including a null isBuy. It shows one enrol price and the
            // VIP button, with grouping hidden.
            amount.setText(getString(R.string.string_money) + price + "报名");
            tvOpenGroup.setVisibility(View.GONE);
            rlVip.setVisibility(View.VISIBLE);
            amount.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This only sets AppConfig.isUploading to true when the shared player is playing. Nothing
        // here ever sets it back to false.
        if (MusicPlayerManager.getPlayer() != null) {
            if (MusicPlayerManager.getPlayer().isPlaying() && !AppConfig.isUploading) {
                AppConfig.isUploading =true;
            }
        }
        // The adapter built in onCreate is kept across resumes. Its cached progress is restored
        // and its rows are refreshed, so scroll position and load-more state stay.
        courseAdapter.restoreCachedProgress();
        courseAdapter.notifyDataSetChanged();
    }

    private void initAdapter() {
        // The list field is passed in, so later addAll calls on courses show up in the adapter.
        courseAdapter = new ArtListenListCourseAdapter(this,R.layout.art_listen_list_course_adapter, courses, "1");
        courseAdapter.disableLoadMoreIfNotFullPage(recyclerView);
        courseAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Each load-more event asks for the next page, and the offset comes from the current list
        // size.
        courseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadCourses(courseAdapter);
            }
        }, recyclerView);
        courseAdapter.restoreCachedProgress();
        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row position indexes the shared courses list directly, so it is valid only
                // while the list has no header rows.
                Intent intent = new Intent(context, ArtListenPlayActivity.class);
                // The course id is sent under both "courseId" and "crid", and the empty-string
                // prefix turns it into a String extra.
                intent.putExtra("courseId", "" + courses.get(position).getCourseId());
                intent.putExtra("columnsId", courses.get(position).getColumnId());
                intent.putExtra("crid", "" + courses.get(position).getCourseId());
                // Request code 300 is handled in onActivityResult, which may finish this screen or
                // refresh the rows.
                startActivityForResult(intent, 300);
            }
        });
        layoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(courseAdapter);
        // 底部 footer 设置
        View headerView = LayoutInflater.from(context).inflate(R.layout.pull_to_foot, null);
        // The footer is added once here. analysisData then only toggles the visibility of its
        // inner layout.
        courseAdapter.setFooterView(headerView);

        this.footerLayout = (LinearLayout) headerView.findViewById(R.id.pull_to_foot);
        this.footerLayout.setVisibility(View.GONE);
    }

    /**
     * The object argument is passed through to the requester untouched. It is null on the first
     * load and the adapter on load-more.
     */
    private void loadCourses(Object object) {
        // The map is reused across calls, so it is cleared first. Otherwise an umiid from an
        // earlier call would stay after AppConfig.userUmiid becomes empty.
        requestParams.clear();
        if (null != AppConfig.userUmiid && !AppConfig.userUmiid.equals("")) {
            requestParams.put("umiid", AppConfig.userUmiid);
        }
        requestParams.put("columnId", columnId);
        requestParams.put("type", "2");
        // The offset is the number of courses already held, so with 10 loaded the next request
        // asks from "10".
        requestParams.put("start", "" + courses.size());
        requestParams.put("length", AppConfig.discussListPageSize);
        // The tag "ART_LISTEN_DETAIL_COURSE_URL" must match the check in analysisData, or the
        // reply is dropped.
        requester.loadArtListenDetailsCourse((Activity) context, this, "ART_LISTEN_DETAIL_COURSE_URL", requestParams, true, true, false, object);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_art_listen_free;
    }

    @Override
    public String setTitle() {
        return getString(R.string.free_audition);
    }

    @Override
    public void wingetListener() {
        rlVip.setOnClickListener(this);
        llBottom.setOnClickListener(this);
        tvOpenGroup.setOnClickListener(this);
    }

    @Override
    public void errorhandle(String url, Call call, Exception e, int id) {

    }

    @Override
    public void analysisData(String url, Object o, int id) {
        if (url.equals("ART_LISTEN_DETAIL_COURSE_URL")) {
            // The new page is appended before any checks, so every size test below sees the
            // running total.
            appendData = ((ArtListenDetailsNewCourseBean) o).getAppendData();
            List<ArtListenDetailsNewCourseBean.AppendDataBean.ListBean> list = appendData.getList();
            courses.addAll(list);
            // An empty total means the column has no courses. The empty label is shown and
            // load-more is stopped.
            if (courses.size() == 0) {
                tvNoFollow.setVisibility(View.VISIBLE);
                courseAdapter.loadMoreEnd(true);
                footerLayout.setVisibility(View.GONE);
            } else {
                tvNoFollow.setVisibility(View.GONE);
                // An empty page after earlier pages marks the end. For example, pages of 10, then
                // 3, then 0 give 13, which is over 10, so the footer is shown.
                if (list.size() == 0) {
                    courseAdapter.loadMoreEnd(true);
                    if (courses.size() > 10) {
                        footerLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // While pages keep coming, the footer stays hidden. Totals of 10 or less never
                    // change the footer here.
                    if (courses.size() > 10) {
                        footerLayout.setVisibility(View.GONE);
                    }
                }
            }
            // One full refresh covers both the appended rows and any load-more state change.
            courseAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes match the callers: 1 is the pay screen, 200 the VIP screen and 300 the
        // course player.
        switch (requestCode) {
            case 1:
                switch (resultCode) {
                    // Result 2 from payment finishes this screen with result 200. Result 3 and any
                    // other code leave it open.
                    case 2:
                        setResult(200);
                        finish();
                        break;
                    case 3:
                        break;

                }
                break;
            case 200:
                // Only result 2033 from the VIP screen closes this screen. Any other result leaves
                // it as it was.
                if (resultCode == 2033) {
                    setResult(200);
                    finish();
                }
                break;
            case 300:
                if (resultCode == 200) {
                    setResult(200);
                    finish();
                }
                // Rows are refreshed after the player returns, unless the screen is already
                // finishing.
                courseAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_vip:
                // The VIP button needs only AppConfig.userUmiid. Enrolling and grouping below
                // also need AppConfig.userUtoken.
                if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                    // A user with isVip 0 is sent to the VIP screen. Any other value goes straight
                    // to payment.
                    if (AppConfig.isVip == 0) {
                        startActivityForResult(new Intent(this, VipActivity.class), 200);
                    } else {
                        Intent intent = new Intent(context, PayActivity.class);
                        intent.putExtra("crid", columnId);
                        intent.putExtra("courseType", 4);
                        intent.putExtra("courseName", courseName);
                        intent.putExtra("courseInfo", courseInfo);
                        if (AppConfig.isVip == 0) {
                            intent.putExtra("price", price);
                        } else {
                            intent.putExtra("price", vipPrice);
                        }
                        startActivityForResult(intent, 1);
                    }
                } else {
                    ToastHelper.showToast(context, getString(R.string.plase_login));
                }
                break;
            case R.id.ll_bottom:
                //登录后才可以报名
                if (!TextUtils.isEmpty(AppConfig.userUmiid) && !TextUtils.isEmpty(AppConfig.userUtoken)) {
                    // Enrolling needs both the umiid and the token. The price sent depends on
                    // isVip: price for 0, vipPrice for any other value.
                    Intent intent = new Intent(context, PayActivity.class);
                    intent.putExtra("crid", columnId);
                    intent.putExtra("courseType", 4);
                    intent.putExtra("courseName", courseName);
                    intent.putExtra("courseInfo", courseInfo);
                    if (AppConfig.isVip == 0) {
                        intent.putExtra("price", price);
                    } else {
                        intent.putExtra("price", vipPrice);
                    }
                    startActivityForResult(intent, 1);
                } else {
                    ToastHelper.showToast(this, getString(R.string.plase_login));
                }

                break;
            case R.id.tv_open_group:
                // The button's own text chooses its action. Only the text set in the second
                // onCreate branch opens the group details, so changing that label changes this
                // check too.
                if (tvOpenGroup.getText().toString().trim().contains(getString(R.string.string_look_my_group))) {
                    // With no joinId the tap does nothing.
                    if (joinId != null) {
                        startActivity(new Intent(this, GroupCollageDetailsActivity.class).putExtra("joinid", joinId));
                    }

                } else {
                    if (!TextUtils.isEmpty(AppConfig.userUmiid) && !TextUtils.isEmpty(AppConfig.userUtoken)) {
                        Intent intent = new Intent(context, PayActivity.class);
                        intent.putExtra("crid", columnId);
                        intent.putExtra("courseType", 4);
                        intent.putExtra("courseName", "" + courseName);
                        intent.putExtra("courseInfo", courseInfo);
                        // The group price is sent instead of price or vipPrice. "coupons" is added
                        // only when the extra was true.
                        intent.putExtra("price", groupPrice);
                        if (hasCoupons) {
                            intent.putExtra("coupons", true);
                        }
                        // These two extras mark the payment as a group purchase, and its result
                        // comes back under request code 1 like a normal purchase.
                        intent.putExtra("isJoinGroup", true);
                        intent.putExtra("groupType", "1");
                        startActivityForResult(intent, 1);
                    } else {
                        ToastHelper.showToast(this, getString(R.string.plase_login));
                    }
                }

                break;

            default:
                break;
        }
    }
}
