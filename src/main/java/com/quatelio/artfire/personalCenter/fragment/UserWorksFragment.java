/*
 * Shows one user's works in a two-column staggered grid, paging them from the server and letting
 * the viewer like, delete or open each one. initViews builds the list, adapter and request helper,
 * then asks for the first page through loadWorks, and the adapter's load-more callback asks for
 * each later page. Every list request uses the current size of works as its start offset, so
 * appending and clearing works decide what comes next. Server replies return through analysisData
 * under a tag string, which appends parsed works, ends paging or flips a like; onActivityResult
 * reloads or redraws after the image browser closes.
 */
package com.quatelio.artfire.personalCenter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.imgDots.activity.PersonImageBrowseActivity;
import com.quatelio.artfire.personalCenter.adapter.SpacesItemUserWork;
import com.quatelio.artfire.personalCenter.adapter.UserWorksAdapter;
import com.quatelio.artfire.personalCenter.bean.UserDataWorksBean;
import com.quatelio.artfire.personalCenter.request.ListenerRequest;
import com.quatelio.artfire.personalCenter.request.ListenerRequestImpl;
import com.quatelio.artfire.views.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
备注：没有任何动态，显示空数据提示图
 */
public class UserWorksFragment extends BaseFragment implements ResponseCallback {

    /**
     * The works of the page that last opened PersonImageBrowseActivity, which reads and changes
     * them through this field; each instance pages, adds and deletes on its own works list.
     */
    public static ArrayList<UserDataWorksBean.AppendDataBean.ListBean> worksList=null;
    /**
     * This page's list. Each initViews replaces it with a new list, which also becomes the
     * adapter's backing list.
     */
    private ArrayList<UserDataWorksBean.AppendDataBean.ListBean> works;//作品列表
    /**
     * Bound by ButterKnife in onCreateView and set back to null when onDestroyView unbinds.
     */
    @BindView(R.id.m_recylerview)
    RecyclerView mRecylerview;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;
    //adapter
    private UserWorksAdapter worksAdapter;
    //布局管理器
    private StaggeredGridLayoutManager layoutManager;
    //数据请求
    private ListenerRequest productRequest;
    /**
     * One map reused by every list request; loadWorks clears it before filling it, so no key from
     * an earlier page stays.
     */
    private Map<String, String> requestParams;

    /**
     * Filled from the "user" object of a list reply and passed to the image browser as "umalias";
     * stays empty until such a reply arrives.
     */
    private String userName="";

    /**
     * Read from the "umiid" argument in onCreate; sent as umiid in list requests and passed to the
     * adapter and the image browser.
     */
    private String userId;//进来的话用户id
    /**
     * Taken from the "umid" field of the same "user" object that supplies userName.
     */
    private String userUmid;//查看用户umid
    //点赞
    private JSONObject praiseBody;
    /**
     * Only one pending index is kept: a second praiseWork before the first reply replaces it, and
     * the PRAISE_WORK reply then applies to the newer index.
     */
    private int praisePosition;//刷新的位置

    /**
     * Inflated in initViews and shown only when a page comes back empty while works holds nothing.
     */
    private View emptyView;//空布局


    //新建空白的fragment，对外的方法
    public static UserWorksFragment newInstance(String type) {
        // The given string is stored under "umiid" and read back in onCreate as the viewed user's
        // id.
        UserWorksFragment fragment = new UserWorksFragment();
        Bundle args = new Bundle();
        args.putString("umiid", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_user_works, container, false);
        // Binding must come before initViews, which uses mRecylerview straight away.
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires creation through newInstance; a fragment built without arguments gets null from
        // getArguments here.
        userId = getArguments().getString("umiid");
    }


    //断开视图绑定
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, mRecylerview is null until the next onCreateView binds again.
        unbinder.unbind();
    }

    /**
     * 初始化控件
     */
    private void initViews() {

        // Inflated with no parent and held until analysisData hands it to setEmptyView.
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_user_work, null);

        // A fresh list is made each time and given to the adapter as its backing list, so adding
        // to works and notifying the adapter updates the grid.
        works=new ArrayList<>();
        worksAdapter = new UserWorksAdapter(R.layout.item_user_work, works, userId, this);    //初始化作品adapter
        //加载动画
        worksAdapter.setLoadMoreView(new CustomLoadMoreView());
        // The adapter fires this when the grid nears its end; that load passes the adapter as the
        // request tag, while the first load passes null.
        worksAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadWorks(worksAdapter);
            }
        }, mRecylerview);
        //绑定
        mRecylerview.setAdapter(worksAdapter);
        //初始化RecyclerView
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Two columns, scrolling vertically.
        mRecylerview.setLayoutManager(layoutManager);
        mRecylerview.addItemDecoration(new SpacesItemUserWork(getActivity()));

        //数据请求
        productRequest = new ListenerRequestImpl();
        // Created before the first loadWorks, which clears and fills it.
        requestParams = new HashMap<>();

        //加载作品
        loadWorks(null);

        //点击item查看图片
        worksAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the image browser at the tapped index; request code 105 is what
                // onActivityResult matches.
                Intent intent = new Intent(getActivity(), PersonImageBrowseActivity.class);
                intent.putExtra("umalias", userName);
                intent.putExtra("position", position);
                // works is published through the static field before the intent is built, so the
                // browser and this page share the same list object.
                worksList = works;
                intent.putExtra("beans",worksList);
                intent.putExtra("umiid", userId);
                startActivityForResult(intent, 105);
            }
        });
    }


    /**
     * 请求作品列表数据接口
     */
    private void loadWorks(Object tag){
        // Clearing first keeps the map down to this page's keys.
        requestParams.clear();
        requestParams.put("umiid", userId);
        requestParams.put("ordertype", "0");
        requestParams.put("direction", "1");
        // Offset equals the number of works already held: 0 on the first call, and 20 on the next
        // if the first page returned 20.
        requestParams.put("start", "" + works.size());
        requestParams.put("length", AppConfig.defaultPageSize);
        requestParams.put("direction", "1");
        // requestumiid is sent only when AppConfig.userUmiid is non-empty.
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            requestParams.put("requestumiid", AppConfig.userUmiid);
        }
        // The tag "GET_LIST_USER_PRODUCT" is the key analysisData checks to parse the reply as a
        // page of works.
        productRequest.requestWithParams(getActivity(), this, ApiUrls.listUserProductUrl, "GET_LIST_USER_PRODUCT", requestParams, true, true, false,tag);
    }


    /**
     * 点赞，取消赞
     *
     */
    public void praiseWork(int postion) {
        // Stored for the PRAISE_WORK reply, which updates this index.
        praisePosition = postion;

        praiseBody = new JSONObject();
        try {
            praiseBody.put("umiid", AppConfig.userUmiid);
            praiseBody.put("client", AppConfig.appType);
            praiseBody.put("utoken", AppConfig.userUtoken);
            praiseBody.put("productionid", "" + works.get(postion).getProductionid());
            // islike 1 sends type "2" and any other value sends "1"; the reply then flips islike
            // and likenum locally.
            if (works.get(postion).getIslike() == 1) {
                praiseBody.put("type", "2");
            } else {
                praiseBody.put("type", "1");
            }
            // Tagged "PRAISE_WORK" so analysisData applies the like change.
            productRequest.requestWithBody(getActivity(), this, ApiUrls.giveLikeWorksUrl, "PRAISE_WORK", praiseBody.toString(), true, true, false,null);

        } catch (JSONException e) {
            // When building the body fails, only the trace is printed and no request is sent.
            e.printStackTrace();
        }
    }

    /**
     * 删除作品
     *
     */
    public void deleteWork(final int postion) {
        // Deletion uses the signed-in user's umiid and token, not the viewed user's id.
        Map<String, String> params = new HashMap<>();
        params.put("umiid", AppConfig.userUmiid);
        params.put("utoken", AppConfig.userUtoken);
        params.put("productionid", "" + works.get(postion).getProductionid());

        // The item leaves the list only in the success callback; errorhandle is empty, so a failed
        // delete leaves the grid as it was.
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
                works.remove(postion);
                worksAdapter.notifyItemRemoved(postion);
                // Items after the removed one are rebound with their new positions; count is taken
                // after removal, so deleting index 2 of 6 leaves 5 and refreshes 3 items from
                // index 2.
                worksAdapter.notifyItemRangeChanged(postion, works.size() - postion);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
            }
        }.getRequest(getActivity(), ApiUrls.deleteUserProductUrl, params, true, true, false,null);
    }

    public void addWork(UserDataWorksBean.AppendDataBean.ListBean bean) {
        // New works go to the front, then the whole grid is redrawn.
        works.add(0, bean);
        worksAdapter.notifyDataSetChanged();
    }


    /**
     * 数据解析
     *
     * @param result 数据返回json
     */
    @Override
    public void analysisData(String tag, Object result, int id) {
        if (tag.equals("GET_LIST_USER_PRODUCT")) {
            // getJSONObject and getJSONArray throw when appendData or a list item is missing or of
            // the wrong type; the catch only logs, and works parsed before the failing item stay
            // in the list.
            try {
                //作品
                JSONObject worksData = new JSONObject(result.toString());

                //获取用户
                if (worksData.getJSONObject("appendData").has("user")) {
                    JSONObject userJson = worksData.getJSONObject("appendData").getJSONObject("user");
                    userName = (String) userJson.get("name");
                    userUmid = (String) userJson.get("umid");
                }
                //是否拥有数据
                if (worksData.getJSONObject("appendData").has("list") && worksData.getJSONObject("appendData").getJSONArray("list").length() > 0) {
                    // Each element is turned back into a string and parsed by Gson into a
                    // ListBean, appended in server order.
                    JSONArray dataJson = worksData.getJSONObject("appendData").getJSONArray("list");

                    Gson gson = new Gson();
                    JSONObject dataJson2;
                    UserDataWorksBean.AppendDataBean.ListBean bean;
                    for (int i = 0; i < dataJson.length(); i++) {
                        dataJson2 = dataJson.getJSONObject(i);
                        bean = gson.fromJson(dataJson2.toString(), UserDataWorksBean.AppendDataBean.ListBean.class);
                        works.add(bean);
                    }
                    worksAdapter.notifyDataSetChanged();
                } else {
                    //加载完毕
                    worksAdapter.loadMoreEnd(true);
                    // The empty view is set only when nothing has been loaded at all; an empty
                    // later page just ends paging.
                    if (works.size() == 0) {
                        worksAdapter.setEmptyView(emptyView);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (tag.equals("PRAISE_WORK")) {
            // Skips the reply when works has shrunk below the stored index, for example after a
            // reload.
            if (works.size() > praisePosition) {
                // Flips the cached state rather than reading it from the reply: a liked work with
                // likenum 5 becomes islike 0 and likenum 4.
                if (works.get(praisePosition).getIslike() == 1) {
                    works.get(praisePosition).setIslike(0);
                    works.get(praisePosition).setLikenum(works.get(praisePosition).getLikenum() - 1);

                } else {
                    works.get(praisePosition).setIslike(1);
                    works.get(praisePosition).setLikenum(works.get(praisePosition).getLikenum() + 1);
                }
                // Only the one cell is redrawn.
                worksAdapter.notifyItemChanged(praisePosition);
            }
        }
    }

    /**
     * Errors for every tag are ignored.
     */
    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result 501 from the browser empties works, so the following loadWorks starts again at
        // offset 0.
        if (requestCode == 105 && resultCode == 501) {
            works.clear();
            worksAdapter.notifyDataSetChanged();
            loadWorks(null);
        } else if (requestCode == 105 && requestCode != 501) {
           // Other returns from the browser only redraw, showing any changes made through the
           // shared worksList, which is the same object as works.
           worksAdapter.notifyDataSetChanged();
        }

    }
}
