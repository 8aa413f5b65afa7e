/*
 * Shows one group-buy order for a course. The joinid from the launching intent, or one returned
 * from payment, is sent to the order-detail endpoint, and analysisData fills in the course info,
 * prices, member avatars, a countdown and the list of other groups from the response. The text put
 * on the go_group button records the order's state, and onClick later compares that text to decide
 * whether to share, browse courses, join a group, buy at the original price or open the course.
 * Payment screens are started for a result, and onActivityResult either reloads with a new joinid
 * or moves on to the user's courses. The activity's own countdown is replaced on each reload, and
 * the adapters' timers are cancelled when the popup closes or the activity is destroyed.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.buy.Adapter.GroupBuyListAdapter;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.buy.activity.PayActivity;
import com.quatelio.artfire.buy.activity.SeriesDetailActivity2;
import com.quatelio.artfire.buy.bean.BoutiqueDetailBean;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.AppMessageValues;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.activity.BoutiqueListActivity2;
import com.quatelio.artfire.login.activity.LoginByPhoneActivity;
import com.quatelio.artfire.personalCenter.request.GroupRequestImpl;
import com.quatelio.artfire.personalCenter.adapter.MyGroupPersonAdater;
import com.quatelio.artfire.personalCenter.adapter.MyGroupPopuwindowAdapter;
import com.quatelio.artfire.personalCenter.bean.GroupOrderRecommendBean;
import com.quatelio.artfire.personalCenter.bean.MyGroupDetailBean;
import com.quatelio.artfire.share.ShareBean;
import com.quatelio.artfire.share.SharePopup;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenActivity;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenListNewDetialsActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 课程拼团信息展示
 */
public class GroupCollageDetailsActivity extends BaseActivity implements ResponseCallback {
    @BindView(R.id.sv_parent)
    ScrollView svParent;
    @BindView(R.id.course_icon)
    ImageView courseIcon;
    @BindView(R.id.course_name)
    TextView courseName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_collage_price)
    TextView tvCollagePrice;
    @BindView(R.id.tv_old_pricee)
    TextView tvOldPricee;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tv_has_person)
    TextView tvHasPerson;
    @BindView(R.id.tv_has_more)
    TextView tvHasMore;
    @BindView(R.id.go_group)
    TextView goGroup;
    @BindView(R.id.tv_has_time)
    TextView tvHasTime;
    @BindView(R.id.group_lv)
    MyListView groupLv;
    @BindView(R.id.ll_onclick)
    LinearLayout llOnclick;
    @BindView(R.id.tv_go_details)
    TextView tvGoDetails;
    private Context activityContext;
    private HashMap<String, String> requestParams;
    private GroupRequestImpl groupRequest;
    private DecimalFormat priceFormat;
    private PopupWindow popupWindow;
    private ImageView closeIcon;
    /**
     * Holds the latest popup's list, whose adapter onKeyDown casts back to
     * MyGroupPopuwindowAdapter.
     */
    private RecyclerView popupRecycler;
    private MyGroupPersonAdater memberAdapter;
    /**
     * Every cluster entry from the last response, shown in full in the popup opened by
     * tv_has_more.
     */
    private ArrayList<BoutiqueDetailBean.AppendDataBean.SpellclusterBean.SpelldataBean> allMembers;
    private GroupBuyListAdapter groupListAdapter;
    private CountDownTimer timer;
    /**
     * The first two entries of allMembers, backing the inline group list; the list adapter holds
     * this same list, so it is refilled in place.
     */
    private List<BoutiqueDetailBean.AppendDataBean.SpellclusterBean.SpelldataBean> previewList;
    private ArrayList<MyGroupDetailBean.AppendDataBean.ListBean.SpellpeopleBean> groupMembers;
    private String courseId;
    /**
     * Re-read from the launching intent on every load, so tv_go_details keeps opening this id even
     * after a reload with a joinid returned from payment.
     */
    private String joinId;
    /**
     * Any non-null isShare extra makes every loaded response open the share popup.
     */
    private String shareFlag;
    /**
     * Null until the first response arrives; the course navigation branches check it before use.
     */
    private GroupOrderRecommendBean.AppendDataBean groupOrder;
    @BindView(R.id.ll_go)
    LinearLayout llGo;
    @BindView(R.id.ll_group_list_parent)
    LinearLayout llGroupListParent;

    @Override
    @RequiresApi(api = 23)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = this;
        // analysisData writes into the formatter, lists and adapters that the two init calls below
        // create.
        loadGroupDetail(null);
        initRecyclerViews();
        initGroupList();
    }

    /**
     * Builds a fresh request on each call. A non-null newjoinId replaces the intent's joinid in
     * the query only, and this activity is passed as the ResponseCallback whose analysisData casts
     * the response to GroupOrderRecommendBean.
     */
    private void loadGroupDetail(String newjoinId) {
        joinId = getIntent().getStringExtra("joinid");
        shareFlag = getIntent().getStringExtra("isShare");
        groupRequest = new GroupRequestImpl();
        requestParams = new HashMap<>();
        requestParams.put("umiid", AppConfig.userUmiid);
        requestParams.put("utoken", AppConfig.userUtoken);
        if (newjoinId != null) {
            requestParams.put("joinid", newjoinId);
        } else {
            requestParams.put("joinid", joinId);
        }
        groupRequest.loadGroupOrderRecommend(this, ApiUrls.getSpellGroupOrderDetailUrl, "START_GROUP_MY_URL", requestParams, true, true, true, null);
    }

    private void initRecyclerViews() {
        // Two fixed decimals, so 12.5 formats as "12.50".
        priceFormat = new DecimalFormat("0.00");
        groupMembers = new ArrayList<>();
        // Backed by groupMembers, which analysisData clears and refills in place so this adapter
        // sees the new avatars.
        memberAdapter = new MyGroupPersonAdater(R.layout.group_person_item45_layout, groupMembers, 2, activityContext);
        LinearLayoutManager manager = new LinearLayoutManager(activityContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycle.setLayoutManager(manager);
        recycle.setAdapter(memberAdapter);
    }

    private void initGroupList() {
        allMembers = new ArrayList<>();
        previewList = new ArrayList<>();
        groupListAdapter = new GroupBuyListAdapter(GroupCollageDetailsActivity.this, previewList, null);
        groupLv.setAdapter(groupListAdapter);
        groupListAdapter.notifyDataSetChanged();
    }

    @Override
    public int setLayoutId() {
        return R.layout.group_collage_details_layout;
    }

    @Override
    public void wingetListener() {

    }

    @Override
    public String setTitle() {
        return getString(R.string.string_collage_detail);
    }

    @OnClick({R.id.tv_has_more, R.id.go_group, R.id.ll_onclick, R.id.tv_go_details})
    public void onClick(View view) {
        switch (view.getId()) {
            // courseType "1" opens BoutiqueDetailActivity and "2" opens SeriesDetailActivity2. "3"
            // opens ArtListenActivity with columnid when columnType is "1", otherwise
            // ArtListenListNewDetialsActivity. Any other type, or a null groupOrder, does nothing.
            case R.id.ll_onclick://去看课程描述
                if (groupOrder != null) {
                    if (groupOrder.getCourseType().equals("1")) {
                        activityContext.startActivity(new Intent(activityContext, BoutiqueDetailActivity.class).putExtra("crid", "" + groupOrder.getCourseid()));
                    } else if (groupOrder.getCourseType().equals("2")) {
                        activityContext.startActivity(new Intent(activityContext, SeriesDetailActivity2.class).putExtra("crid", "" + groupOrder.getCourseid()));
                    } else if (groupOrder.getCourseType().equals("3")) {
                        if (groupOrder.getColumnType().equals("1")) {
                            activityContext.startActivity(new Intent(activityContext, ArtListenActivity.class).putExtra("columnid", "" + groupOrder.getCourseid()));
                        } else {
                            activityContext.startActivity(new Intent(activityContext, ArtListenListNewDetialsActivity.class).putExtra("crid", "" + groupOrder.getCourseid()));
                        }
                    }
                }
                break;
            case R.id.go_group://去分享
                // The action follows the label analysisData put on the button. Exact matches are
                // tested first; the join and simple-buy labels are built as "¥" plus a price plus
                // the resource string, so those two are matched with contains.
                if (goGroup.getText().toString().trim().equals(getString(R.string.string_invitation_friend))) {
                    shareGroup();
                }
                //看看其他的课
                else if (goGroup.getText().toString().trim().equals(getString(R.string.string_look_more_cousre))) {
                    startActivity(new Intent(activityContext, BoutiqueListActivity2.class).putExtra("type", "1").putExtra("title", "全部课程"));
                }
                //拼团
                else if (goGroup.getText().toString().trim().contains(getString(R.string.string_open_group))) {
                    // A null openGroupId and a non-null groupDetails mean PayActivity gets
                    // groupType "1" and groupDetails true.
                    startJoinGroupPay(null, "");
                }
                //购买原价
                else if (goGroup.getText().toString().trim().contains(getString(R.string.simple_buy))) {
                    startSimplePay();
                } else if (goGroup.getText().toString().trim().equals(getString(R.string.string_look_course_detail))) {
                    // Same course navigation as ll_onclick, reached when the label was set because
                    // a status-3 order has isPayed 1.
                    if (groupOrder != null) {
                        if (groupOrder.getCourseType().equals("1")) {
                            activityContext.startActivity(new Intent(activityContext, BoutiqueDetailActivity.class).putExtra("crid", "" + groupOrder.getCourseid()));
                        } else if (groupOrder.getCourseType().equals("2")) {
                            activityContext.startActivity(new Intent(activityContext, SeriesDetailActivity2.class).putExtra("crid", "" + groupOrder.getCourseid()));
                        } else if (groupOrder.getCourseType().equals("3")) {
                            if (groupOrder.getColumnType().equals("1")) {
                                activityContext.startActivity(new Intent(activityContext, ArtListenActivity.class).putExtra("columnid", "" + groupOrder.getCourseid()));
                            } else {
                                startActivity(new Intent(activityContext, ArtListenListNewDetialsActivity.class).putExtra("crid", "" + groupOrder.getCourseid()));
                            }
                        }
                    }
                }
                break;
            case R.id.tv_go_details:
                startActivity(new Intent(activityContext, MyGroupOrderDetailActivity2.class).putExtra("joinId", joinId));
                break;

            case R.id.tv_has_more:
                showMemberPopup();
                break;
        }
    }

    /**
     * Builds share data from groupOrder.getShare(). An empty title falls back to a fixed default
     * and an empty image stays empty. Both prices are parsed with Double.valueOf, which throws
     * NumberFormatException on a non-numeric string.
     */
    private void shareGroup() {
        ShareBean shareBean = new ShareBean();
        if (!TextUtils.isEmpty(groupOrder.getShare().getShareTitle())) {
            shareBean.setTitle(groupOrder.getShare().getShareTitle());
        } else {
            shareBean.setTitle("学苑");
        }
        shareBean.setDesc(groupOrder.getShare().getShareDesc());
        if (!TextUtils.isEmpty(groupOrder.getShare().getShareImg())) {
            shareBean.setHeadimg(groupOrder.getShare().getShareImg());
        } else {
            shareBean.setHeadimg("");
        }
        shareBean.setCourseName(groupOrder.getShare().getCourseName());
        shareBean.setTeacherName(groupOrder.getShare().getUserName());
        shareBean.setUrl(groupOrder.getShare().getShareUrl());
        shareBean.setPosterHeadimg(groupOrder.getShare().getListImg());
        shareBean.setType(9);
        shareBean.setOldPrice(Double.valueOf(groupOrder.getShare().getOriginalPrice()));
        shareBean.setNewPrice(Double.valueOf(groupOrder.getShare().getSpellPrice()));
        new SharePopup(this, shareBean);
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {

    }

    @Override
    public void analysisData(String tag, Object response, int id) {
        // Casts without checking, so every response given to this callback must be a
        // GroupOrderRecommendBean; each reload replaces groupOrder.
        groupOrder = ((GroupOrderRecommendBean) response).getAppendData();
        ImageLoader2.loadSizedUrlError(groupOrder.getListimg(), courseIcon);
        courseName.setText(groupOrder.getCoursename());
        tvName.setText("导师：" + groupOrder.getTeacherName());
        tvSum.setText(groupOrder.getClicknum() + activityContext.getString(R.string.string_person_listen));
        // The size spans split at index 4. With a four-character label and a price of 9.9,
        // characters 0–3 render at 11dp and "9.90" at 13dp.
        SpannableString ss = new SpannableString(activityContext.getString(R.string.string_jion_price) + priceFormat.format(Double.valueOf(groupOrder.getSpellprice())));//定义需要显示的内容
        ss.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(activityContext, 11)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//通过AbsoluteSizeSpan属性来设置字体的大小
        ss.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(activityContext, 13)), 4, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//通过AbsoluteSizeSpan属性来设置字体的大小
        tvCollagePrice.setText(ss);
        // Strike-through is added to the paint's existing flags.
        tvOldPricee.getPaint().setFlags(tvOldPricee.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvOldPricee.setText(activityContext.getString(R.string.simple_buy_price) + priceFormat.format(Double.valueOf(groupOrder.getOriginalprice())));

        // Stops the previous order's countdown before a new one may start, so a reload does not
        // leave an old timer writing to tvHasTime.
        if (timer != null) {
            timer.cancel();
        }
        // Status 1 shows the countdown, an invite-friends button and the remaining places. Any
        // other status hides the countdown and defaults the button to browsing more courses.
        // Statuses 2 and 3 then set their own message, and 3 may switch the button to viewing the
        // course, buying at the original price (isspell "0") or joining at the group price.
        if (groupOrder.getSpellstatus() == 1) {
            tvHasTime.setVisibility(View.VISIBLE);
            goGroup.setText(getString(R.string.string_invitation_friend));
            // Remaining places are spellnum − joinnum; for example, 5 and 3 give 2. The colour
            // span runs from index 2 over that count's digits (2 to 3), so it colours the number
            // only when the start string is two characters long.
            SpannableString spannableString = new SpannableString(activityContext.getString(R.string.string_have_cha_start) + (groupOrder.getSpellnum() - groupOrder.getJoinnum()) + activityContext.getString(R.string.string_have_cha_end));//定义需要显示的内容
            spannableString.setSpan(new ForegroundColorSpan(activityContext.getResources().getColor(R.color.text_f56123)), 2, 2 + String.valueOf((groupOrder.getSpellnum()) - groupOrder.getJoinnum()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvHasPerson.setText(spannableString);
            //倒计时
            if (Long.valueOf(groupOrder.getEndtime()) - System.currentTimeMillis() > 0) {
                timer = new CountDownTimer(Long.valueOf(groupOrder.getEndtime()) - System.currentTimeMillis(), 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Splits the remaining time into parts. For example, 90,061,000 ms gives 1
                        // day, 25 − 24 = 1 hour, 1501 − 1440 − 60 = 1 minute and 90061 − 86400 −
                        // 3600 − 60 = 1 second, shown as 01, the day text, then 01:01:01. Only
                        // single-digit parts get a leading zero.
                        long day = millisUntilFinished / (1000 * 60 * 60 * 24);
                        long hour = (millisUntilFinished / (1000 * 60 * 60) - day * 24);
                        long min = ((millisUntilFinished / (1000 * 60)) - day * 24 * 60 - hour * 60);
                        long second = ((millisUntilFinished / 1000) - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
                        tvHasTime.setText(activityContext.getString(R.string.string_have_time) + (String.valueOf(day).length() == 1 ? "0" + String.valueOf(day) : String.valueOf(day))
                                + activityContext.getString(R.string.string_day)
                                + (String.valueOf(hour).length() == 1 ? "0" + String.valueOf(hour) : String.valueOf(hour))
                                + ":" + (String.valueOf(min).length() == 1 ? "0" + String.valueOf(min) : String.valueOf(min))
                                + ":" + (String.valueOf(second).length() == 1 ? "0" + String.valueOf(second) : String.valueOf(second)));
                    }

                    @Override
                    public void onFinish() {

                    }
                };
                timer.start();
            }
        } else {
            tvHasTime.setVisibility(View.GONE);
            goGroup.setText(getString(R.string.string_look_more_cousre));
            if (groupOrder.getSpellstatus() == 2) {
                tvHasPerson.setText(getString(R.string.string_wish_success));
            } else if (groupOrder.getSpellstatus() == 3) {
                tvHasPerson.setText(getString(R.string.string_fail_success_group));
                if (groupOrder.getSpellcluster().getIsPayed() == 1) {
                    goGroup.setText(getString(R.string.string_look_course_detail));
                } else {
                    // A null isspell gets the join-group label, like any value other than "0".
                    if (groupOrder.getSpellcluster().getIsspell() != null && groupOrder.getSpellcluster().getIsspell().equals("0")) {
                        goGroup.setText("¥" + priceFormat.format(Double.valueOf(groupOrder.getOriginalprice())) + getString(R.string.simple_buy));
                    } else {
                        goGroup.setText("¥" + priceFormat.format(Double.valueOf(groupOrder.getSpellprice())) + getString(R.string.string_open_group));
                    }
                }
            }
        }
        // Members are copied into MyGroupPersonAdater's bean type, with ishead turned into a
        // string. The list is cleared first, so a reload replaces the avatars instead of appending
        // to them.
        groupMembers.clear();
        List<GroupOrderRecommendBean.AppendDataBean.SpellpeopleBean> members = groupOrder.getSpellpeople();
        if (members != null) {
            for (int i = 0; i < members.size(); i++) {
                MyGroupDetailBean.AppendDataBean.ListBean.SpellpeopleBean bean = new MyGroupDetailBean.AppendDataBean.ListBean.SpellpeopleBean();
                bean.setUmiid(members.get(i).getUmiid());
                bean.setName(members.get(i).getName());
                bean.setIcon(members.get(i).getIcon());
                bean.setIshead("" + members.get(i).getIshead());
                groupMembers.add(bean);
            }
        }
        memberAdapter.notifyDataSetChanged();
        courseId = String.valueOf(groupOrder.getCourseid());
        previewList.clear();
        allMembers.clear();
        // Cluster entries are copied into the bean type the two list adapters take. The inline
        // list gets only the first two entries and the popup gets all of them; a null spelldata
        // leaves both lists empty.
        ArrayList<GroupOrderRecommendBean.AppendDataBean.SpellclusterBean.SpelldataBean> allClusterMembers = groupOrder.getSpellcluster().getSpelldata();
        if (allClusterMembers != null) {
            for (int j = 0; j < allClusterMembers.size(); j++) {
                BoutiqueDetailBean.AppendDataBean.SpellclusterBean.SpelldataBean clusterBean = new BoutiqueDetailBean.AppendDataBean.SpellclusterBean.SpelldataBean();
                clusterBean.setId(allClusterMembers.get(j).getId());
                clusterBean.setHeadimg(allClusterMembers.get(j).getHeadimg());
                clusterBean.setJoinnum(allClusterMembers.get(j).getJoinnum());
                clusterBean.setName(allClusterMembers.get(j).getName());
                clusterBean.setOuttime(allClusterMembers.get(j).getOuttime());
                clusterBean.setSpellnum(allClusterMembers.get(j).getSpellnum());
                clusterBean.setUmiid(allClusterMembers.get(j).getUmiid());
                if (j < 2) {
                    previewList.add(clusterBean);
                }
                allMembers.add(clusterBean);
            }
        }
        // For status 3 only, this can make tvHasTime visible again after the GONE set above, when
        // more than two entries exist. The group list parent is shown when there is at least one
        // entry.
        if (groupOrder.getSpellstatus()==3){
            if (previewList != null && previewList.size() > 0) {
                llGroupListParent.setVisibility(View.VISIBLE);
            }
            if (allMembers != null && allMembers.size() > 2) {
                tvHasTime.setVisibility(View.VISIBLE);
            }else {
                tvHasTime.setVisibility(View.GONE);
            }
        }
        groupListAdapter.notifyDataSetChanged();
        // Opens the share popup after every load, including reloads from onNewIntent and after
        // payment.
        if (shareFlag!=null){
            shareGroup();
        }
    }

    /**
     * Does nothing when there are no cluster entries. Each call inflates a new popup and adapter
     * over allMembers, with a fixed 300dp list height and a footer. The window is made
     * non-focusable after construction, so the back key reaches onKeyDown, which dismisses it and
     * cancels the adapter's timers the same way the close icon does.
     */
    private void showMemberPopup() {
        if (allMembers != null && allMembers.size() > 0) {
            final View view = LayoutInflater.from(this).inflate(R.layout.group_popuwindow, null);
            closeIcon = view.findViewById(R.id.img_close);
            popupRecycler = view.findViewById(R.id.recyce_view);
            final MyGroupPopuwindowAdapter adapter = new MyGroupPopuwindowAdapter(R.layout.group_window_layout, allMembers, this, null);
            popupRecycler.setLayoutManager(new LinearLayoutManager(this));
            popupRecycler.setAdapter(adapter);
            adapter.addFooterView(LayoutInflater.from(activityContext).inflate(R.layout.group_popuwindow_foot_layout, null));
            ViewGroup.LayoutParams lp = popupRecycler.getLayoutParams();
            lp.height = DisplayUtils.dp2px(activityContext, 300);
            popupRecycler.setLayoutParams(lp);
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindow.setFocusable(false);
            closeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    adapter.cancelTimers();
                }
            });
            popupWindow.showAtLocation(svParent, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown timers owned by the list adapter, and the group's own.
        groupListAdapter.cancelAllTimers();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the popup is showing, back closes only the popup and stops its adapter's timers;
        // otherwise it finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                ((MyGroupPopuwindowAdapter) popupRecycler.getAdapter()).cancelTimers();
                return false;
            } else {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Without both login values, the login screen opens instead of payment. The group price comes
     * from the cluster, not from groupOrder's own spellprice. A null openGroupId gives groupType
     * "1", otherwise "2" plus that id. Request code 1 pairs with the result-5 branch of
     * onActivityResult.
     */
    public void startJoinGroupPay(String openGroupId, String groupDetails) {
        if (!TextUtils.isEmpty(AppConfig.userUmiid)
                && !TextUtils.isEmpty(AppConfig.userUtoken)) {
            Intent joinGroup = new Intent(this, PayActivity.class);
            joinGroup.putExtra("crid", courseId);
            joinGroup.putExtra("courseType", Integer.valueOf(groupOrder.getCourseType()));
            joinGroup.putExtra("courseName", groupOrder.getCoursename());
            joinGroup.putExtra("courseInfo", groupOrder.getCourseinfo());
            joinGroup.putExtra("price", priceFormat.format(Double.valueOf(groupOrder.getSpellcluster().getSpellprice())));
            if (groupDetails != null) {
                joinGroup.putExtra("groupDetails", true);
            }
            joinGroup.putExtra("isJoinGroup", true);
            if (groupOrder.getSpellcluster().getIsCoupons() != null && groupOrder.getSpellcluster().getIsCoupons().equals("1")) {
                joinGroup.putExtra("coupons", true);
            }
            if (openGroupId != null) {
                joinGroup.putExtra("groupType", "2");
                joinGroup.putExtra("openGroupId", openGroupId);
            } else {
                joinGroup.putExtra("groupType", "1");
            }
            startActivityForResult(joinGroup, 1);
        } else {
            startActivityForResult(new Intent(this, LoginByPhoneActivity.class), AppMessageValues.LOGIN_BY_PHONE);
        }
    }

    /**
     * Pays the original price outside any group. Request code 222 pairs with the result-2 branch
     * of onActivityResult, which opens the course list and finishes this screen.
     */
    public void startSimplePay() {
        //原价单独支付
        Intent payIntent = new Intent(activityContext, PayActivity.class);
        payIntent.putExtra("crid", "" + groupOrder.getCourseid());
        payIntent.putExtra("courseType", Integer.valueOf(groupOrder.getCourseType()));
        payIntent.putExtra("courseName", groupOrder.getCoursename());
        payIntent.putExtra("courseInfo", groupOrder.getCourseinfo());
        payIntent.putExtra("price", ""+priceFormat.format(Double.valueOf(groupOrder.getOriginalprice())));
        startActivityForResult(payIntent, 222);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //发起拼团
        if (requestCode == 1 && resultCode == 5) {
            String newUid = data.getStringExtra("joinid");
            if (newUid != null) {
                loadGroupDetail(newUid);
                setResult(5);
                tvGoDetails.setVisibility(View.GONE);
            }
        }
        //单独支付回来
        else if (requestCode == 222 && resultCode == 2) {
            // userHasAuthority "1" opens MyCourseActivity with flag "2"; anything else, including
            // empty, uses flag "4".
            if (!TextUtils.isEmpty(AppConfig.userHasAuthority) && AppConfig.userHasAuthority.equals("1")) {
                startActivity(new Intent(activityContext, MyCourseActivity.class).putExtra("flag", "2").putExtra("goFirst", true));
            } else {
                startActivity(new Intent(activityContext, MyCourseActivity.class).putExtra("flag", "4").putExtra("goFirst", true));
            }
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so that loadGroupDetail reads joinid and isShare from the new
        // intent rather than the old one.
        setIntent(intent);
        shareFlag = getIntent().getStringExtra("isShare");
        loadGroupDetail(null);
    }
}
