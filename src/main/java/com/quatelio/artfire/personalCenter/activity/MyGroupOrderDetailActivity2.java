/*
 * Shows one group-buy order's details with a pageable two-column grid of recommended courses below
 * them. initData reads joinId from the launching Intent and requests the order detail.
 * analysisData routes each response by its tag string: an order response is stored and displayed
 * and triggers a recommendation request, and recommendation pages are put into listItems. One
 * params map is shared by every request, so recommendation calls also carry the user credentials
 * and joinid. pageStart drives paging: "0" replaces the list and any other value appends to it.
 * Tapping go_group opens GroupCollageDetailsActivity for a result, and result code 5 from it
 * closes this screen too.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.personalCenter.adapter.RecyclerAdapter;
import com.quatelio.artfire.personalCenter.adapter.SpaceItemDecoration2;
import com.quatelio.artfire.personalCenter.bean.GroupOrderRecommendBean;
import com.quatelio.artfire.personalCenter.bean.GroupOrderRecommendContentBean;
import com.quatelio.artfire.personalCenter.request.GroupRequestImpl;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.NoScrollGridLayoutManager;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class MyGroupOrderDetailActivity2 extends BaseActivity implements ResponseCallback, RecyclerAdapter.ItemClickListener {

	@BindView(R.id.order_recycle)
	RecyclerView orderRecycle;
	@BindView(R.id.go_group)
	TextView goGroup;
	@BindView(R.id.iv_go_top)
	ImageView ivGoTop;
	@BindView(R.id.pull_to_foot)
	LinearLayout pullToFoot;
	@BindView(R.id.pull_to_scrooll_bl)
	MyPullToRefreshScrollView pullToScroollBl;
	private Context context;
	private GroupRequestImpl orderHttp;
	private HashMap<String, String> params;
	private RecyclerAdapter adapter;
	private GroupOrderRecommendBean groupOrderBean;
	/**
	 * Backing list handed to the adapter; analysisData adds pages to it and onItemClick reads
	 * courses from it by position.
	 */
	private ArrayList<GroupOrderRecommendContentBean.AppendDataBean.ListBean> listItems;
	/**
	 * Offset sent as the start parameter of the next recommendation request, kept as text because
	 * it goes straight into params; "0" tells analysisData to clear listItems before adding.
	 */
	private String pageStart = "0";
	private String joinId;
	private SpaceItemDecoration2 itemDecoration;

	@Override
	public int setLayoutId() {
		return R.layout.group_order_detail_layout2;
	}

	@Override
	protected void onCreate(Bundle saveInstance) {
		super.onCreate(saveInstance);
		ButterKnife.bind(this);
		context = this;
		initData();
	}

	/**
	 * Runs from both onCreate and onNewIntent, so it rebuilds the params map and item list and
	 * resets paging before requesting the detail for the current joinId.
	 */
	private void initData() {
		joinId = getIntent().getStringExtra("joinId");
		// BOTH enables pull-down refresh and pull-up load-more, which wingetListener handles.
		pullToScroollBl.setMode(PullToRefreshBase.Mode.BOTH);
		orderHttp = new GroupRequestImpl();
		params = new HashMap<>();
		listItems = new ArrayList<>();
		pageStart = "0";
		params.put("umiid", AppConfig.userUmiid);
		params.put("utoken", AppConfig.userUtoken);
		params.put("joinid", joinId);
		orderHttp.loadGroupOrderRecommend(this, ApiUrls.getSpellGroupOrderDetailUrl, "GROUP_JION_OR_ORDER_URL", params, true, true, true, null);
	}

	/**
	 * Called for each order-detail response: it requests the first recommendation page, sets the
	 * join button's visibility from the spell status, and replaces the grid's layout manager and
	 * adapter.
	 */
	private void displayOrderDetail(GroupOrderRecommendBean bean) {
		loadRecommend(null);
		// Spell status 2 or 3 hides the go_group button; any other status shows it.
		if (bean.getAppendData().getSpellstatus() == 2 || bean.getAppendData().getSpellstatus() == 3) {
			goGroup.setVisibility(View.GONE);
		} else {
			goGroup.setVisibility(View.VISIBLE);
		}
		adapter = new RecyclerAdapter(this, listItems, bean.getAppendData());
		final NoScrollGridLayoutManager layoutManager = new NoScrollGridLayoutManager(context, 2);
		layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				// Header and footer rows take the full span count of 2 and fill a whole row; every
				// course item takes one column, giving two courses per row.
				return (adapter.isFooter(position) || adapter.isHeader(position)) ? layoutManager.getSpanCount() : 1;
			}
		});
		orderRecycle.setLayoutManager(layoutManager);
		// displayOrderDetail can run again after onNewIntent, and adding the decoration only once
		// stops the item spacing from stacking up on each run.
		if (itemDecoration == null) {
			// 5 dp is converted to pixels for the screen density.
			itemDecoration = new SpaceItemDecoration2(DisplayUtils.dip2px(context, 5.0F));
			orderRecycle.addItemDecoration(itemDecoration);
		}
		orderRecycle.setAdapter(adapter);
		adapter.setListener(this);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Reads courseType and courseid from groupOrderBean, so it may run only after an order-detail
	 * response has been stored. The first load passes null, and the pull listeners pass the scroll
	 * view.
	 */
	public void loadRecommend(MyPullToRefreshScrollView myPullToRefreshScrollView) {
		//加载推荐的数据
		params.put("type", groupOrderBean.getAppendData().getCourseType());
		params.put("courseid", "" + groupOrderBean.getAppendData().getCourseid());
		params.put("start", "" + pageStart);
		params.put("length", AppConfig.courseDataPageSize);
		orderHttp.loadGroupOrderRecommendContent(this, ApiUrls.getRecommendedCourseListUrl, "GROUP_ORDER_RECOMMEND_URL", params, true, true, true, myPullToRefreshScrollView);
	}

	@Override
	public String setTitle() {
		return getString(R.string.string_order_detail);
	}

	@Override
	public void wingetListener() {
		//推荐的刷新数据
		pullToScroollBl.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				// Hides the no-more footer because the list reloads from the first page.
				pullToFoot.setVisibility(View.GONE);
				pageStart = "0";
				loadRecommend(pullToScroollBl);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				// Load-more starts from the count already shown. With 20 items, start is "20", and
				// analysisData appends because pageStart is no longer "0".
				pageStart = listItems.size() + "";
				loadRecommend(pullToScroollBl);
			}
		});
		// View.OnScrollChangeListener needs API 23, so on older versions scrolling never shows the
		// go-to-top button.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			pullToScroollBl.getRefreshableView().setOnScrollChangeListener(new View.OnScrollChangeListener() {
				@Override
				public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
					// The button appears once the scroll view is more than 3500 pixels from its
					// top.
					if (pullToScroollBl.getRefreshableView().getScrollY() > 3500) {
						ivGoTop.setVisibility(View.VISIBLE);
					} else {
						ivGoTop.setVisibility(View.GONE);
					}
				}
			});
		}
	}

	@OnClick({R.id.go_group, R.id.iv_go_top})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.go_group:
				openGroupCollage();
				break;
			case R.id.iv_go_top:
				// Resets both the grid and the outer scroll view, and hides the button at once
				// instead of waiting for a scroll event.
				orderRecycle.scrollToPosition(0);
				ivGoTop.setVisibility(View.GONE);
				pullToScroollBl.getRefreshableView().smoothScrollTo(0, 0);
				break;
		}
	}

	@Override
	public void errorhandle(String tag, Call call, Exception e, int id) {
	}

	@Override
	public void analysisData(String tag, Object obj, int id) {
		//解析data
		if (tag.equals("GROUP_JION_OR_ORDER_URL")) {
			groupOrderBean = (GroupOrderRecommendBean) obj;
			displayOrderDetail(groupOrderBean);
		} else if (tag.equals("GROUP_ORDER_RECOMMEND_URL")) {
			GroupOrderRecommendContentBean data = (GroupOrderRecommendContentBean) obj;
			// An empty page shows the footer. With pageStart "0" the list is still cleared, so an
			// empty first page leaves no courses.
			if (data.getAppendData().getList().size() == 0) {
				pullToFoot.setVisibility(View.VISIBLE);
			}
			if (pageStart.equals("0")) {
				listItems.clear();
			}
			listItems.addAll(data.getAppendData().getList());
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onItemClick(int position) {
		//点击推荐课程进入详情
		startActivity(new Intent(context, BoutiqueDetailActivity.class).putExtra("crid", "" + listItems.get(position).getCourseid()));
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes getIntent return the new Intent, so initData reads its joinId rather
		// than the one that first launched the screen.
		setIntent(intent);
		initData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// adapter is still null if no order-detail response arrived before the screen closed;
		// otherwise its timer is stopped.
		if (adapter != null) {
			adapter.cancelTimer();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 comes from openGroupCollage; result 5 is passed on to this screen's
		// caller, and then the screen closes.
		switch (requestCode) {
			case 1:
				if (resultCode == 5) {
					setResult(5);
					finish();
				}
				break;
		}
	}

	public void openGroupCollage() {
		// isShare is sent as an empty string, and joinid passes on the id this screen was opened
		// with.
		startActivityForResult(new Intent(context, GroupCollageDetailsActivity.class)
				.putExtra("isShare", "")
				.putExtra("joinid", joinId), 1);
	}

}
