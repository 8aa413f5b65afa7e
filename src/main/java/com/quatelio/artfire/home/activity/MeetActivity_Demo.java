/*
 * Carousel screen that fetches a meeting list and shows it in a DiscreteScrollView1 whose side
 * items are scaled down. onCreate binds the views, then initView builds an empty dataList, wraps
 * MeetingDemoAdapter in an InfiniteScrollAdapter1 and calls loadData. The MEET_DATA_URL reply
 * reaches analysisData, which numbers each item by its index, refills dataList and notifies
 * mAdapter. The list given to the adapter is the same object that analysisData later refills.
 */
package com.quatelio.artfire.home.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yarolegovich.discretescrollview.DiscreteScrollView1;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter1;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.adapter.MeetingDemoAdapter;
import com.quatelio.artfire.home.bean.MeetingBean;
import com.quatelio.artfire.home.model.HomeRequestImpl;
import com.quatelio.artfire.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class MeetActivity_Demo extends BaseActivity implements  ResponseCallback{
	private Context mContext;
	HomeRequestImpl homeModel;
	private MeetingDemoAdapter mAdapter;
	//无限滚动适配器
	private InfiniteScrollAdapter1 infiniteAdapter;
	private ArrayList<MeetingBean.AppendDataBean.ListBean> dataList;
	private HashMap<String, String> params;
	@BindView(R.id.item_picker)
	DiscreteScrollView1 picker;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// picker must be bound here, because initView calls setAdapter on it right after.
		ButterKnife.bind(this);
		mContext = this;
		initView();
	}

	private void initView(){
		homeModel = new HomeRequestImpl();
		dataList = new ArrayList<>();

		mAdapter = new MeetingDemoAdapter(R.layout.meeting_adapter, mContext, dataList);
		// The picker gets the wrapping adapter, while data changes are still announced on
		// mAdapter.
		infiniteAdapter = InfiniteScrollAdapter1.wrap(mAdapter);
		picker.setAdapter(infiniteAdapter);
		// Items away from the centre shrink down to 0.8 of their full scale.
		picker.setItemTransformer(new ScaleTransformer.Builder()
				.setMinScale(0.8f)
				.build());
		loadData(true);
		Log.e("TTTTT",DisplayUtils.getScreenHeight(mContext)+"-----");

	}
	/**
	 * b is passed as both of the first two flags. params is reused, and clearing it first stops an
	 * old umiid from staying in when userUmiid is now empty.
	 */
	public void loadData(boolean b) {
		if (params == null) {
			params = new HashMap<>();
		}
		params.clear();
		if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
			params.put("umiid", AppConfig.userUmiid);
		}
		params.put("client", AppConfig.appType);
		homeModel.loadEvent((Activity) mContext, this, "MEET_DATA_URL", params, b, b, false, null);
	}
	@Override
	public int setLayoutId() {
		return R.layout.activity_meet__demo;
	}

	@Override
	public String setTitle() {
		return "遇见";
	}

	@Override
	public void wingetListener() {

	}

	@Override
	public void analysisData(String flag, Object object, int id) {
		if (flag.equals("MEET_DATA_URL")){
			MeetingBean bean = (MeetingBean) object;
			List<MeetingBean.AppendDataBean.ListBean> data = bean.getAppendData().getList();
			// An empty reply leaves the current items on screen instead of clearing them.
			if (data.size() > 0 ){
				dataList.clear();
				// Each item gets its index in the reply, so three items get positions 0, 1 and 2.
				for (int i = 0;i<data.size();i++){
					data.get(i).setPosition(i);
				}
				dataList.addAll(data);
				mAdapter.notifyDataSetChanged();
			}
			}
	}

	@Override
	public void errorhandle(String flag, Call call, Exception exception, int id) {

	}
}
