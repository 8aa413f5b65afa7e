/*
 * Shows the free-preview screen of a paid course column. The screen has an intro row, then the
 * column's lessons and shared lessons fetched from the server, a sticky header with the period of
 * the first visible lesson, and a bottom bar for single, group or VIP purchase. onCreate runs
 * initData, which reads the intent extras, seeds the list with an intro placeholder, sends one
 * request and installs the scroll listener. The reply arrives in analysisData, which fills the
 * placeholder, appends lessons and sets the bottom-bar labels. Clicks open payment, VIP or group
 * screens, and a return from request code 1 closes this screen with result code 2.
 */
package com.quatelio.artfire.voiceCourse.acitivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.buy.activity.PayActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.activity.VipActivity;
import com.quatelio.artfire.personalCenter.activity.GroupCollageDetailsActivity;
import com.quatelio.artfire.utils.AnalysysTracker;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.views.PullToRefreshRecycleView;
import com.quatelio.artfire.voiceCourse.adapter.ArtListenFreeAuditionAdapter;
import com.quatelio.artfire.voiceCourse.bean.ArtListenFreeAutitionBean;
import com.quatelio.artfire.voiceCourse.request.FreeAuditionApi;
import com.quatelio.artfire.voiceCourse.request.FreeAuditionApiImpl;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 免费试听
 */
public class ArtListenFreeAuditionActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {
	/**
	 * Inner RecyclerView taken from the pull-to-refresh wrapper in initData; the scroll listener
	 * and the layout manager work on this view.
	 */
	private RecyclerView recyclerView;
	FreeAuditionApi presenter;
	DecimalFormat priceFormat;
	String columnId;
	String referrerId;
	/**
	 * Server reply, set only in analysisData; onClick reads its title and info for tracking and
	 * payment extras.
	 */
	ArtListenFreeAutitionBean auditionBean;
	/**
	 * Placeholder row of type "2" added at index 0 of courses before the request, then filled with
	 * title, teacher and info from the reply.
	 */
	ArtListenFreeAutitionBean.AppendDataBean.CoursesBean introCourse;
	/**
	 * Holds, in order, the intro placeholder, the reply's courses, then the reply's sharecourses
	 * retyped to "3"; the same list object is handed to the adapter and later appended to.
	 */
	List<ArtListenFreeAutitionBean.AppendDataBean.CoursesBean> courses;
	ArtListenFreeAuditionAdapter adapter;
	Map<String, String> params;
	/**
	 * Adapter position of the first visible row as last seen by the scroll listener; updateHeader
	 * reads the period of the row at this index.
	 */
	private int currentPosition = 0;
	/**
	 * Height of the sticky header, refreshed on every scroll-state change; it stays 0 until the
	 * first such change.
	 */
	private int headHeight;
	@BindView(R.id.llBottom4)
	LinearLayout llBottom4;
	@BindView(R.id.ll_free_audition_bottom)
	LinearLayout llFreeAuditionBottom;
	@BindView(R.id.ll_free_audition_head)
	LinearLayout llFreeAuditionHead;
	@BindView(R.id.rl_vip)
	RelativeLayout rlVip;
	@BindView(R.id.rv_free_audition)
	PullToRefreshRecycleView rvFreeAudition;
	@BindView(R.id.tv_free_audition_more)
	TextView tvFreeAuditionMore;
	@BindView(R.id.tv_free_audition_price_buy)
	TextView tvFreeAuditionPriceBuy;
	@BindView(R.id.tv_free_audition_tit_name)
	TextView tvFreeAuditionTitName;
	@BindView(R.id.tv_free_audition_tit_name_time)
	TextView tvFreeAuditionTitNameTime;
	@BindView(R.id.tv_nomore)
	TextView tvNomore;
	@BindView(R.id.tv_open_group)
	TextView tvOpenGroup;
	@BindView(R.id.tv_vip_price)
	TextView tvVipPrice;
	/**
	 * Intent flags kept as strings and compared with "0" or "1"; a missing extra is null, and
	 * every comparison checks for null first.
	 */
	private String isSpell;
	private String joinStatus;
	private String isPay;
	private String joinId;
	private String isCoupons;
	/**
	 * Two-decimal price from the reply (the bargain price when hasbargin is 1), charged by the buy
	 * button for non-VIP users.
	 */
	private String currentPrice;
	/**
	 * Group price from the intent; it labels the open-group button and is what startGroupPurchase
	 * charges.
	 */
	private String price;
	private String vipPrice;
	private int courseType;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initData();
	}

	private void initData() {
		// Always prints two decimals, e.g. 9.9 becomes "9.90" and 12 becomes "12.00".
		priceFormat = new DecimalFormat("0.00");
		introCourse = new ArtListenFreeAutitionBean.AppendDataBean.CoursesBean();
		introCourse.setType("2");
		courses = new ArrayList<>();
		courses.add(introCourse);
		presenter = new FreeAuditionApiImpl();
		columnId = getIntent().getStringExtra("columnid");
		referrerId = getIntent().getStringExtra(AppConfig.eventIdKey);
		isSpell=getIntent().getStringExtra("isspell");
		joinStatus = getIntent().getStringExtra("joinStatus");
		isPay = getIntent().getStringExtra("isPay");
		joinId = getIntent().getStringExtra("joinid");
		courseType=getIntent().getIntExtra("courseType",0);
		price=getIntent().getStringExtra("price");
		vipPrice=getIntent().getStringExtra("vipPrice");
		isCoupons=getIntent().getStringExtra("isCoupons");
		// Builds the label only when a price extra was given; otherwise the button keeps its
		// layout text.
		if(price!=null){
			SpannableString content = new SpannableString(getString(R.string.string_money)+price + "\n开团");
			// Three size bands: the first character is 12dp, everything up to the last two
			// characters (the price and the newline) is 15dp, and the last two characters are
			// 13dp. For price "99.00" with a one-character money string, the text "¥99.00\n开团" has
			// length 9, giving bands [0,1), [1,7) and [7,9).
			content.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(this, 12.0F)), 0, 1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			content.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(this, 15.0F)), 1, content.length()-2,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			content.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(this, 13.0F)), content.length()-2, content.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			tvOpenGroup.setText(content);
		}
		tvVipPrice.setText(getString(R.string.string_money)+vipPrice);
		params = new HashMap<>();
		params.put("umiid", AppConfig.userUmiid);
		params.put("columnid", columnId);
		params.put("preview", 1+"");
		// The reply comes back through this activity's ResponseCallback, to analysisData on
		// success or errorhandle on failure, under the tag "GET_FREE_AUDITION_DATA".
		presenter.loadFreeAudition(this,
				this,
				ApiUrls.getSpecialColumnDetailUrl,
				"GET_FREE_AUDITION_DATA",
				params,
				true,
				true,
				true,
				null);
		recyclerView = rvFreeAudition.getRefreshableView();
		// Pull-to-refresh is off, so the list is filled once, by the single request above.
		rvFreeAudition.setMode(PullToRefreshBase.Mode.DISABLED);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(linearLayoutManager);
		// The adapter starts with only the intro row; analysisData later appends to the same list
		// and calls notifyDataSetChanged.
		adapter = new ArtListenFreeAuditionAdapter(this, this, courses);
		recyclerView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				// The header height is read here, during scrolling, when the header has already
				// been laid out.
				headHeight = llFreeAuditionHead.getHeight();
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// item type 2 is the intro item at the top of the list
				if (adapter.getItemViewType(currentPosition) == ArtListenFreeAuditionAdapter.TYPE_HEAD) {
					// The header is hidden while the intro row is the first visible row, and shown
					// for any lesson row.
					llFreeAuditionHead.setVisibility(View.GONE);
				} else {
					llFreeAuditionHead.setVisibility(View.VISIBLE);
				}
				// The push-up effect runs only at the top of the list, or when the first visible
				// row and the next row belong to different periods (compared by periodid).
				if (currentPosition <= 0 || courses.get(currentPosition).getPeriod().getPeriodid() != courses.get(currentPosition + 1).getPeriod().getPeriodid()) {
					// push the sticky header up when the next period's lesson reaches it
					if (adapter.getItemViewType(currentPosition + 1) == ArtListenFreeAuditionAdapter.TYPE_ITEM) {
						View nextView = linearLayoutManager.findViewByPosition(currentPosition + 1);
						if (nextView != null) {
							// Example: with headHeight 120 and the next row's top at 80, the
							// header moves to y = -40 so it sits just above that row; a top of 150
							// resets it to 0.
							if (nextView.getTop() <= headHeight) {
								llFreeAuditionHead.setY(-(headHeight - nextView.getTop()));
							} else {
								llFreeAuditionHead.setY(0);
							}
						}
					}
				}
				// When the first visible row changes, the header is reset to y = 0 and, except at
				// position 0 (the intro row, which has no period set), refilled from the new row's
				// period.
				if (currentPosition != linearLayoutManager.findFirstVisibleItemPosition()) {
					DebugLog.log("mCurrentPosition===", linearLayoutManager.findFirstVisibleItemPosition() + "");
					currentPosition = linearLayoutManager.findFirstVisibleItemPosition();
					llFreeAuditionHead.setY(0);
					if(currentPosition==0){
						return;
					}else {
						updateHeader();
					}
				}
			}
		});
	}

	/**
	 * Fills the sticky header from the period of courses[currentPosition]. Color.parseColor throws
	 * IllegalArgumentException if themecolor is not a colour string it can parse, such as
	 * "#RRGGBB".
	 */
	private void updateHeader() {
		tvFreeAuditionTitName.setText(courses.get(currentPosition).getPeriod().getTitle());
		tvFreeAuditionTitNameTime.setText("("+courses.get(currentPosition).getPeriod().getTime()+")");
		llFreeAuditionHead.setBackgroundColor(Color.parseColor(courses.get(currentPosition).getPeriod().getThemecolor()));
	}

	@Override
	public String setTitle() {
		return getResources().getString(R.string.free_audition);
	}

	@Override
	public int setLayoutId() {
		return R.layout.activity_art_listen_free_audition;
	}

	@Override
	public void wingetListener() {
		tvOpenGroup.setOnClickListener(this);
		tvFreeAuditionPriceBuy.setOnClickListener(this);
		rlVip.setOnClickListener(this);

	}

	@Override
	public void analysisData(String tag, Object response, int expires) {
		// Only one request is ever sent, so the tag is not checked before the cast.
		auditionBean = (ArtListenFreeAutitionBean) response;
		DebugLog.log("", "");
		introCourse.setTitle(auditionBean.getAppendData().getTitle());
		introCourse.setTeacherName(auditionBean.getAppendData().getTeacher().getName());
		introCourse.setInfo(auditionBean.getAppendData().getInfo());
		// The bottom bar is made visible only when the column is not paid (ispayed != 1);
		// otherwise it stays as the layout sets it.
		if(auditionBean.getAppendData().getIspayed()!=1){
			llFreeAuditionBottom.setVisibility(View.VISIBLE);
			if(auditionBean.getAppendData().getHasbargin()==1){
				currentPrice = priceFormat.format(auditionBean.getAppendData().getBarginprice());
				// When isSpell is "1", the label ends in a second line "单买" to sit beside the
				// group button, e.g. "¥19.90\n单买"; otherwise it ends in "报名".
				if(isSpell!=null&&isSpell.equals("1")){
					tvFreeAuditionPriceBuy.setText(priceFormat.format(auditionBean.getAppendData().getBarginprice()) + "\n单买");
				}else{
					tvFreeAuditionPriceBuy.setText(priceFormat.format(auditionBean.getAppendData().getBarginprice()) + "报名");
				}

			}else {
				currentPrice = priceFormat.format(auditionBean.getAppendData().getPrice());
				if(isSpell!=null&&isSpell.equals("1")){
					tvFreeAuditionPriceBuy.setText("¥" + priceFormat.format(auditionBean.getAppendData().getPrice()) + "\n单买");
				}else{
					tvFreeAuditionPriceBuy.setText("¥" + priceFormat.format(auditionBean.getAppendData().getPrice()) + "报名");
				}

			}

		}
		// Lessons go after the intro row, so lesson k is at adapter position k + 1.
		courses.addAll(auditionBean.getAppendData().getCourses());
		if (auditionBean.getAppendData().getSharecourses().size() > 0) {
			for (int i = 0; i < auditionBean.getAppendData().getSharecourses().size(); i++) {
				// Each shared course is converted to a CoursesBean by a JSON round trip, then
				// marked as type "3" so the adapter can tell it apart.
				ArtListenFreeAutitionBean.AppendDataBean.CoursesBean sharecourses = GsonUtil.fromJson2(
						GsonUtil.toJson2(auditionBean.getAppendData().getSharecourses().get(i)),
						ArtListenFreeAutitionBean.AppendDataBean.CoursesBean.class);
				sharecourses.setType("3");
				courses.add(sharecourses);
			}
		}
		// When the reply has shared courses but no lessons of its own, the intro row gets a
		// title-type label.
		if (auditionBean.getAppendData().getCourses().size() == 0 && auditionBean.getAppendData().getSharecourses().size() > 0) {
			introCourse.setTitleType(getResources().getString(R.string.text_share_audition));
		}
		// A single refresh is sent after the intro row is updated and every row is appended.
		adapter.notifyDataSetChanged();
		// An isSpell of "1" shows the open-group button and gives the buy button the orange
		// colour.
		if(isSpell!=null&&isSpell.equals("1")){
			tvOpenGroup.setVisibility(View.VISIBLE);
			tvFreeAuditionPriceBuy.setBackgroundColor(getResources().getColor(R.color.color_ffa338));
		}else{
			tvFreeAuditionPriceBuy.setBackgroundColor(getResources().getColor(R.color.text_f56123));
		}
		// A user who joined a group but has not paid it (isSpell "0", joinStatus "1", isPay "0")
		// sees "look my group" in place of the price, and the VIP bar is hidden. onClick tests the
		// same condition so that the label and the action match.
		if(isSpell!=null&&isSpell.equals("0")&&joinStatus!=null&&joinStatus.equals("1")&&isPay!=null&&isPay.equals("0")){
			tvFreeAuditionPriceBuy.setText(R.string.string_look_my_group);
			tvFreeAuditionPriceBuy.setBackgroundColor(getResources().getColor(R.color.text_f56123));
			rlVip.setVisibility(View.GONE);
		}
	}

	@Override
	public void errorhandle(String tag, Call call, Exception e, int id) {

	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.tv_open_group:
			AnalysysTracker.track(ArtListenFreeAuditionActivity.this, "course_spell_buy_click", "data_type#4#int", "title#" + auditionBean.getAppendData().getTitle() + "#string",
					"data_id#" + columnId + "#int");
			startGroupPurchase();
			break;
		case R.id.rl_vip:
			// The VIP bar needs a logged-in user id; without one the user only sees a toast.
			if (TextUtils.isEmpty(AppConfig.userUmiid)) {
				ToastHelper.showToast(this, getString(R.string.plase_login));
				return;
			}
			if(AppConfig.isVip==0){
				// Non-VIP users go to the VIP screen with request 200, which onActivityResult does
				// not act on, so this screen stays open.
				startActivityForResult(new Intent(this, VipActivity.class), 200);
			}else {
				AnalysysTracker.track(ArtListenFreeAuditionActivity.this, "course_vip_click", "data_type#4#int", "title#" + auditionBean.getAppendData().getTitle() + "#string",
						"data_id#" + columnId + "#int");
				intent = new Intent(this, PayActivity.class);
				intent.putExtra("crid", "" + columnId);
				intent.putExtra("courseType", 4);
				intent.putExtra("courseName", auditionBean.getAppendData().getTitle());
				intent.putExtra("courseInfo", auditionBean.getAppendData().getInfo());
				if (AppConfig.isVip == 0) {
					intent.putExtra("price", currentPrice);
				} else {
					intent.putExtra("price", vipPrice);
				}
				if (!TextUtils.isEmpty(referrerId)) {
					intent.putExtra(AppConfig.eventIdKey, referrerId);
				}
				startActivityForResult(intent, 1);
			}
			break;
		case R.id.tv_free_audition_price_buy:
			if(isSpell!=null&&isSpell.equals("0")&&joinStatus!=null&&joinStatus.equals("1")&&isPay!=null&&isPay.equals("0")){
				// The group-details screen opens with the stored joinid, and this screen finishes
				// right away.
				startActivityForResult(new Intent(this, GroupCollageDetailsActivity.class).putExtra("joinid", joinId),2);
				finish();
			}else{
				intent = new Intent(this, PayActivity.class);
				intent.putExtra("crid", "" + columnId);
				intent.putExtra("courseType", 4);
				intent.putExtra("courseName", auditionBean.getAppendData().getTitle());
				intent.putExtra("courseInfo", auditionBean.getAppendData().getInfo());
				// Non-VIP users are charged currentPrice from the reply, and VIP users the
				// vipPrice extra; each case logs a different tracking event.
				if (AppConfig.isVip == 0) {
					AnalysysTracker.track(ArtListenFreeAuditionActivity.this, "course_single_buy_click", "data_type#4#int", "title#" + auditionBean.getAppendData().getTitle() + "#string",
							"data_id#" + columnId + "#int");
					intent.putExtra("price", currentPrice);
				} else {
					AnalysysTracker.track(ArtListenFreeAuditionActivity.this, "course_vip_click", "data_type#4#int", "title#" + auditionBean.getAppendData().getTitle() + "#string",
							"data_id#" + columnId + "#int");
					intent.putExtra("price", vipPrice);
				}
				if (!TextUtils.isEmpty(referrerId)) {
					intent.putExtra(AppConfig.eventIdKey, referrerId);
				}
				// Request code 1 is shared with the VIP-bar purchase and startGroupPurchase;
				// onActivityResult relies on it.
				startActivityForResult(intent,1);
			}
			break;
		}
	}

	/**
	 * Group purchase requires both AppConfig.userUmiid and AppConfig.userUtoken to be
	 * non-empty; otherwise it goes to login. It charges the intent's "price", not currentPrice,
	 * and marks the order as a group join.
	 */
	public void startGroupPurchase() {
		if (!TextUtils.isEmpty(AppConfig.userUmiid) && !TextUtils.isEmpty(AppConfig.userUtoken)) {
			Intent intent = new Intent(this, PayActivity.class);
			intent.putExtra("crid", "" + columnId);
			intent.putExtra("courseType", 4);
			intent.putExtra("courseName", introCourse.getTitle());
			intent.putExtra("courseInfo", introCourse.getInfo());
			intent.putExtra("price", price);
			intent.putExtra("groupType", "1");
			if(isCoupons != null && isCoupons.equals("1")){
				intent.putExtra("coupons", true);
			}
			intent.putExtra("isJoinGroup", true);
			if (!TextUtils.isEmpty(referrerId)) {
				intent.putExtra(AppConfig.eventIdKey, referrerId);
			}
			startActivityForResult(intent, 1);
		} else {
			DisplayUtils.toLogin(this);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any return from a request-1 payment screen, whatever its result code, closes this screen
		// with result code 2 and the original intent.
		if (requestCode == 1){
			setResult(2, getIntent());
			finish();
		}
	}
}
