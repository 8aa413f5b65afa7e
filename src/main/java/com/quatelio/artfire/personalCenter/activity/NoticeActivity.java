/*
 * Hosts two notice pages in a ViewPager, replies at page 0 and system notices at page 1, switched
 * by swiping or by tapping the two tab labels. currentTab records the active tab as 1 or 2, one
 * more than the page index. Every path that changes it restyles both labels: the selected one gets
 * a focus background and text_444, and the other gets an unfocus background and text_ccab86. The
 * launching Intent's flag extra picks the first page: "2" opens system notices, and any other
 * value, or no extra, opens replies.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.personalCenter.adapter.ViewPagerNoticeAdapter;
import com.quatelio.artfire.personalCenter.fragment.FeplyFragment;
import com.quatelio.artfire.personalCenter.fragment.SystemNoticeFragment;
import com.quatelio.artfire.utils.DebugLog;

import java.util.ArrayList;

public class NoticeActivity extends BaseActivity implements View.OnClickListener {
	@BindView(R.id.title_left1_finish)
	FrameLayout titleLeft1Finish;
	@BindView(R.id.tv_notice_reply)
	TextView tvNoticeReply;
	@BindView(R.id.tv_notice_system_notice)
	TextView tvNoticeSystemNotice;

	@BindView(R.id.view_pager_notice)
	ViewPager viewPagerNotice;
	ViewPagerNoticeAdapter pagerAdapter;
	@BindView(R.id.ll_identity)
	LinearLayout llIdentity;
	/**
	 * 1 means the reply tab and 2 means system notices; onClick compares against it to ignore taps
	 * on the tab already shown.
	 */
	int currentTab = 1;
	private FeplyFragment replyFragment;
	private ArrayList<BaseFragment> fragments;
	private SystemNoticeFragment systemNoticeFragment;
	private String flag;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read before initTabs, which uses it to pick the starting page.
		flag = getIntent().getStringExtra("flag");
		initTabs();
	}

	private void initTabs() {
		isShowTitle(false);
		fragments = new ArrayList<>();
		replyFragment = new FeplyFragment();
		systemNoticeFragment = new SystemNoticeFragment();
		// List order fixes the page indexes: the reply fragment is page 0 and the system notice
		// fragment is page 1.
		fragments.add(replyFragment);
		fragments.add(systemNoticeFragment);
		pagerAdapter = new ViewPagerNoticeAdapter(getSupportFragmentManager(), fragments);
		viewPagerNotice.setAdapter(pagerAdapter);
		// isEmpty handles a null flag before equals is called, so a missing extra falls through to
		// the reply tab.
		if (!TextUtils.isEmpty(flag)&&flag.equals("2")){
			currentTab = 2;
			tvNoticeReply.setBackgroundResource(R.drawable.left_unfocus);
			tvNoticeReply.setTextColor(getResources().getColor(R.color.text_ccab86));
			tvNoticeSystemNotice.setBackgroundResource(R.drawable.right_focus);
			tvNoticeSystemNotice.setTextColor(getResources().getColor(R.color.text_444));
			viewPagerNotice.setCurrentItem(1);
		}else{
			currentTab = 1;
			tvNoticeReply.setBackgroundResource(R.drawable.left_focus);
			tvNoticeReply.setTextColor(getResources().getColor(R.color.text_444));
			tvNoticeSystemNotice.setBackgroundResource(R.drawable.left_unfocus);
			tvNoticeSystemNotice.setTextColor(getResources().getColor(R.color.text_ccab86));
			viewPagerNotice.setCurrentItem(0);
		}

		// Registered after the starting page is set, so the first selection is styled by hand
		// above and not through onPageSelected.
		viewPagerNotice.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				DebugLog.log("", "");
			}

			@Override
			public void onPageSelected(int position) {
				DebugLog.log("================", position + "");
				// Keeps currentTab and the tab styling in step when the user swipes; a position
				// other than 0 or 1 changes nothing.
				if (position == 1) {
					currentTab = 2;
					tvNoticeReply.setBackgroundResource(R.drawable.left_unfocus);
					tvNoticeReply.setTextColor(getResources().getColor(R.color.text_ccab86));
					tvNoticeSystemNotice.setBackgroundResource(R.drawable.right_focus);
					tvNoticeSystemNotice.setTextColor(getResources().getColor(R.color.text_444));
				}
				if (position == 0) {
					currentTab = 1;
					tvNoticeReply.setBackgroundResource(R.drawable.left_focus);
					tvNoticeReply.setTextColor(getResources().getColor(R.color.text_444));
					tvNoticeSystemNotice.setBackgroundResource(R.drawable.left_unfocus);
					tvNoticeSystemNotice.setTextColor(getResources().getColor(R.color.text_ccab86));
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	@Override
	public String setTitle() {
		return getResources().getString(R.string.text_notice);
	}

	@Override
	public int setLayoutId() {
		return R.layout.activity_notice;
	}

	@Override
	public void wingetListener() {
		tvNoticeReply.setOnClickListener(this);
		tvNoticeSystemNotice.setOnClickListener(this);
		titleLeft1Finish.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_notice_reply:
				// A tap on the tab already shown does nothing. Otherwise the tabs are restyled and
				// the pager moves, which fires onPageSelected, and that applies the same styling
				// again.
				if (currentTab == 2) {
					currentTab = 1;
					tvNoticeReply.setBackgroundResource(R.drawable.left_focus);
					tvNoticeReply.setTextColor(getResources().getColor(R.color.text_444));
					tvNoticeSystemNotice.setBackgroundResource(R.drawable.left_unfocus);
					tvNoticeSystemNotice.setTextColor(getResources().getColor(R.color.text_ccab86));
					viewPagerNotice.setCurrentItem(0);
				}
				break;
			case R.id.tv_notice_system_notice:
				if (currentTab == 1) {
					currentTab = 2;
					tvNoticeReply.setBackgroundResource(R.drawable.left_unfocus);
					tvNoticeReply.setTextColor(getResources().getColor(R.color.text_ccab86));
					tvNoticeSystemNotice.setBackgroundResource(R.drawable.right_focus);
					tvNoticeSystemNotice.setTextColor(getResources().getColor(R.color.text_444));
					viewPagerNotice.setCurrentItem(1);
				}
				break;
			// The title bar's back control closes the screen.
			case R.id.title_left1_finish:
				finish();
				break;
			default:
				break;
		}
	}
}
