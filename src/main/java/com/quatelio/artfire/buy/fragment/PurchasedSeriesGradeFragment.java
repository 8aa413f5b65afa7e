/*
 * Shows the grade list for a purchased series and opens a grade's mini-course screen on tap.
 * setSeriesInfo supplies the series detail and id before the view is built, or onCreateView
 * restores them from saved state. onCreateView then calls loadGradeList, which creates an empty
 * list and adapter, wires the click handler and sends a GET_GRADE_LIST request. analysisData
 * appends the reply's grades to that same list and refreshes the adapter. onSaveInstanceState
 * writes the two keys that onCreateView reads back.
 */
package com.quatelio.artfire.buy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.buy.Adapter.GradeListAdapter;
import com.quatelio.artfire.buy.request.SeriesMinutiaApiImpl;
import com.quatelio.artfire.buy.activity.MiniCourseActivity;
import com.quatelio.artfire.buy.bean.GradeBean;
import com.quatelio.artfire.buy.bean.SeriesDetailBean;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.views.MyListView;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 已购系列课-年级列表
 *
 */
public class PurchasedSeriesGradeFragment extends BaseFragment implements ResponseCallback {

	/**
	 * Bound in onCreateView by ButterKnife and set to null again by unbind in onDestroyView.
	 */
	@BindView(R.id.lv_mylist)
	MyListView lvMylist;
	Unbinder unbinder;
	private String courseId;
	private ArrayList<GradeBean.AppendDataBean.ListBean> gradeList; // 年级列表数据
	private GradeListAdapter gradeAdapter;
    private HashMap<String, String> params;
    private SeriesMinutiaApiImpl requestHelper;
    private SeriesDetailBean seriesDetail;

	/**
	 * Call this before the view is created: the request sent from onCreateView uses courseId, and
	 * item clicks read seriesDetail.
	 */
	public void setSeriesInfo(SeriesDetailBean seriesDetail, String seriesId){
		this.seriesDetail=seriesDetail;
		this.courseId =seriesId;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflated with a null parent, so no layout params from the container are applied.
		View view=LayoutInflater.from(getActivity()).inflate(R.layout.fragment_purchased_grade,null);
		unbinder = ButterKnife.bind(this,view);
		// Saved values win over those from setSeriesInfo; seriesDetail is replaced only when a
		// non-null parcel was saved, and courseId keeps its current value if the "crid" key is
		// absent.
		if (savedInstanceState!=null){
			if (savedInstanceState.getParcelable("SeriesDetailBean")!=null){
				seriesDetail=savedInstanceState.getParcelable("SeriesDetailBean");
			}
			courseId=savedInstanceState.getString("crid",courseId);
		}
		loadGradeList();
		return view;
	}

	// 加载年级列表
	private void loadGradeList() {
		// A fresh list on each call; analysisData appends to this same list object and then
		// notifies the adapter built on it.
		gradeList=new ArrayList<GradeBean.AppendDataBean.ListBean>();
		gradeAdapter=new GradeListAdapter(getActivity(),gradeList,courseId);
		lvMylist.setAdapter(gradeAdapter);
		lvMylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The tapped position indexes gradeList directly, and the "" + prefixes turn a
				// null value into the text "null" rather than failing.
				startActivity(new Intent(getActivity(), MiniCourseActivity.class)
						.putExtra("crid",""+ courseId)
						.putExtra("seriesannouncement",""+seriesDetail.getAppendData().getPayed().getSeriesannouncement())
						.putExtra(gradeCridKey,""+gradeList.get(position).getClassId())
                        .putExtra("seriesstate",seriesDetail.getAppendData().getBase().getSeriesstate())
						.putExtra("umiid",seriesDetail.getAppendData().getBase().getTeacher().getUmiid())
						.putExtra("isTeacher",""+seriesDetail.getAppendData().getBase().getIsTeacher())
						.putExtra("seriesname",seriesDetail.getAppendData().getBase().getSeriesname())
				);
			}
		});
		params = new HashMap<>();
		requestHelper = new SeriesMinutiaApiImpl();
		// umiid and utoken are sent only when the stored values are non-empty, while client is
		// always sent.
		if (!TextUtils.isEmpty(AppConfig.userUmiid)){
			params.put("umiid", AppConfig.userUmiid);
		}
		params.put("client", AppConfig.appType);
		if (!TextUtils.isEmpty(AppConfig.userUtoken)){
			params.put("utoken", AppConfig.userUtoken);
		}
		// courseType, courseId and direction are always sent, with courseType fixed at "2" and
		// direction fixed at "1".
		params.put("courseType", "2");
		params.put("courseId",""+ courseId);
		params.put("direction", "1");
		// The "GET_GRADE_LIST" tag is what analysisData checks to recognise this reply.
		requestHelper.loadSeriesMinutiaSummary(getActivity(), this, "GET_GRADE_LIST", params, false, false, false, null);
	}

	@Override
	protected void lazyLoad() {

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

    /**
     * Failures are not handled, so the grade list stays as it was.
     */
    @Override
    public void errorhandle(String requestTag, Call call, Exception e, int index) {

    }

    @Override
    public void analysisData(String requestTag, Object response, int index) {
		// Only the grade-list reply is handled: the response is cast to String, parsed into
		// GradeBean, and its list is added to gradeList.
		if (requestTag.equals("GET_GRADE_LIST")){
			GradeBean bean=GsonUtil.fromJson2((String) response,GradeBean.class);
			gradeList.addAll(bean.getAppendData().getList());
			gradeAdapter.notifyDataSetChanged();
		}
    }

	/**
	 * Extra key under which the tapped grade's class id is passed to MiniCourseActivity.
	 */
	public static String gradeCridKey="GRADE_CRID";

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		// The same keys that onCreateView reads when restoring.
		outState.putParcelable("SeriesDetailBean",seriesDetail);
		outState.putString("crid",courseId);
	}
}
