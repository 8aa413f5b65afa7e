/*
 * Shows a paged list of talent entries for one level, which is passed in through the newInstance
 * arguments. onCreateView builds the list and adapter, then lazyLoad fetches the first page once
 * the view is ready, visible and not yet loaded. Each request asks for entries starting at the
 * current list size, and analysisData appends the reply and ends paging when a page comes back
 * short. Tapping an entry opens that user's home page for a result, and onActivityResult copies
 * the returned focus state back into the row.
 */
package com.quatelio.artfire.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.adapter.ArtTeacherAdapter;
import com.quatelio.artfire.home.bean.TalentPoolBean;
import com.quatelio.artfire.home.model.HomeRequester;
import com.quatelio.artfire.home.model.TalentPoolApiImpl;
import com.quatelio.artfire.personalCenter.activity.UserHomeActivity;
import com.quatelio.artfire.views.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ArtTeacherFragment extends BaseFragment implements ResponseCallback {
    Unbinder unbinder;
    @BindView(R.id.recycler_view_teacher)
            RecyclerView recyclerViewTeacher;
    private boolean isPrepared; // 标志位，View已经初始化完成。
    /**
     * 用来区分不同level的达人
     */
    private int teacherLevel;
    /**
     * start holds the offset of the last request as a string; "0" marks a first page in
     * analysisData.
     */
    private String teacherLevelName,start = "0";
    /**
     * Cleared after the first successful load and set again in onDestroyView, so lazyLoad fetches
     * once per view.
     */
    private boolean isFirst = true;
    private Map<String, String> params;
    private List<TalentPoolBean.AppendDataBean.ListBean> teacherList;
    private HomeRequester model;
    private ArtTeacherAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * The row tapped last, read back in onActivityResult to find which entry to update.
     */
    private int goToUserHomePosition;
    public static ArtTeacherFragment newInstance(int level, String name) {
        Bundle bundle = new Bundle();
        bundle.putInt("teacherLevel", level);
        bundle.putString("teacherLevelName", name);

        ArtTeacherFragment fragment = new ArtTeacherFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            teacherLevel = getArguments().getInt("teacherLevel");
            teacherLevelName = getArguments().getString("teacherLevelName");
        }
        View view = inflater.inflate(R.layout.fragment_art_teacher, container, false);
        unbinder = ButterKnife.bind(this, view);
        /**
         * 创建请求对象
         */
        model = new TalentPoolApiImpl();
        params = new HashMap<>();

        teacherList = new ArrayList<>();

        // The adapter shares this list, so appending to teacherList and then notifying refreshes
        // the rows.
        mAdapter = new ArtTeacherAdapter(R.layout.item_art_teacher, teacherList,3);
        mAdapter.disableLoadMoreIfNotFullPage(recyclerViewTeacher);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Paging passes the adapter as the last argument to loadWithCallback, while the first load
        // passes null.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(mAdapter);
            }
        }, recyclerViewTeacher);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes teacherList directly, and onActivityResult requires the
                // same request code, 100.
                goToUserHomePosition = position;
                Intent intent = new Intent(getActivity(), UserHomeActivity.class);
                intent.putExtra("umiid", "" + teacherList.get(position).getUmiid());

                startActivityForResult(intent, 100);
            }
        });
        mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerViewTeacher.setLayoutManager(mLinearLayoutManager);
        recyclerViewTeacher.setAdapter(mAdapter);

        // 初始化
        isPrepared = true;
        lazyLoad();

        return view;
    }

    @Override
    protected void lazyLoad() {
        // 三个条件应该同时具备
        if (isPrepared && isVisible && isFirst) {
            loadData(null);
        }
    }


    /**
     * 加载数据
     */
    private void loadData(Object cancleTag) {

            // The offset is the number of rows already held; for example, 20 rows give start "20"
            // and an empty list gives "0".
            start = "" + teacherList.size();

        params.clear();
        // The user id and token are added only when non-empty, so unset values are left out of the
        // query.
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            params.put("umiid", AppConfig.userUmiid);
        }
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            params.put("utoken", AppConfig.userUtoken);
        }
        params.put("level", teacherLevel + "");
        params.put("ordertype", "1");
        params.put("direction", "1");
        params.put("start", start);
        params.put("length", AppConfig.allStudentPageSize);
        model.loadWithCallback(getActivity(),
                this, "GET_TALENT_POOL_DATA", params, true, true, false, cancleTag);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        isFirst = true;
    }

    @Override
    public void analysisData(String message, Object data, int total) {
        if (message.equals("GET_TALENT_POOL_DATA")) {
            isFirst = false;
            TalentPoolBean bean = (TalentPoolBean) data;
            // A reply shorter than the page size ends paging. For example, with a page size of
            // "10", 7 entries call loadMoreEnd(true), while 10 keep load-more on. parseInt throws
            // NumberFormatException if the page size is not numeric.
            if (bean.getAppendData().getList().size()<Integer.parseInt(AppConfig.allStudentPageSize)){
                mAdapter.loadMoreEnd(true);
            } else {
                mAdapter.loadMoreComplete();
            }
            teacherList.addAll(bean.getAppendData().getList());
            // A first page hands the list to the adapter again; later pages only notify, because
            // the rows were already appended in place.
            if(start.equals("0")){
                mAdapter.setNewData(teacherList);
            }else {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void errorhandle(String message, Call call, Exception e, int total) {
        if ("GET_TALENT_POOL_DATA".equals(message)) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the result and request codes must be 100, and the size check skips the update when
        // the list no longer holds that position; a missing "isFocus" extra becomes 0.
        if (resultCode == 100&&requestCode==100&&data!=null&&teacherList.size()>goToUserHomePosition){
            teacherList.get(goToUserHomePosition).setIsfocus(data.getIntExtra("isFocus",0));
            mAdapter.notifyItemChanged(goToUserHomePosition);
        }
    }
}
