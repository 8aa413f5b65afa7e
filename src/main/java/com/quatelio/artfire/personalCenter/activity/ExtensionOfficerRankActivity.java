/*
 * Shows the user's promoter standing on a three-level ladder. The screen holds the avatar, the
 * current level name, the three level names, notice and explanation texts, two progress bars
 * between levels, and the full level list. initViews attaches an empty adapter and requests the
 * level data once. analysisData fills every view from the response tagged "EXTENSION_RANK". The
 * response must list at least three levels in order and give a currentLevel from 1 upward, because
 * indexes 0 to 2 and currentLevel − 1 are read directly. Tapping the avatar opens the user's home
 * page.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.personalCenter.adapter.ExtensionOfficerRankAdapter;
import com.quatelio.artfire.personalCenter.bean.ExtensionOfficerRankBean;
import com.quatelio.artfire.personalCenter.request.ExtensionRequests;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.UserHomeLauncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ExtensionOfficerRankActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {

    @BindView(R.id.tv_rank_name)
    TextView tvRankName;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_level_rank3)
    TextView tvLevelRank3;
    @BindView(R.id.tv_level_rank2)
    TextView tvLevelRank2;
    @BindView(R.id.tv_level_rank1)
    TextView tvLevelRank1;
    @BindView(R.id.iv_rank1)
    ImageView ivRank1;
    @BindView(R.id.iv_rank2)
    ImageView ivRank2;
    @BindView(R.id.iv_rank3)
    ImageView ivRank3;
    @BindView(R.id.progress_bar_one)
    ProgressBar progressBarOne;
    @BindView(R.id.progress_bar_two)
    ProgressBar progressBarTwo;
    @BindView(R.id.recyce_view)
    RecyclerView recyceView;
    @BindView(R.id.tv_level_desc)
    TextView tvLevelDesc;
    @BindView(R.id.tv_describe_info)
    TextView tvDescribeInfo;
    @BindView(R.id.cv_explain)
    CardView cvExplain;
    @BindView(R.id.tv_notice_info)
    TextView tvNoticeInfo;
    private ExtensionRequests requester;
    private HashMap<String, String> params;
    /**
     * Filled once from the response, after the header views are set.
     */
    private ArrayList<ExtensionOfficerRankBean.AppendDataBean.ListBean> rankList;
    private ExtensionOfficerRankAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        requester = new ExtensionRequests();
        params = new HashMap<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyceView.setLayoutManager(linearLayoutManager);
        rankList = new ArrayList<>();
        adapter = new ExtensionOfficerRankAdapter(R.layout.extension_officer_rank_adapter, rankList);
        recyceView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // No paging; a single request returns the whole level list.
        loadRankData(null);

    }

    /**
     * utoken and client are always sent; umiid is sent only when non-empty.
     */
    public void loadRankData(Object object) {
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            params.put("umiid", AppConfig.userUmiid);
        }
        params.put("client", AppConfig.appType);
        params.put("utoken", AppConfig.userUtoken);
        requester.requestPromoteLevels(this, this, "EXTENSION_RANK", ApiUrls.getPromoteLevelListV5400Url, params, false, false, false, object);
    }

    @Override
    public String setTitle() {
        return getString(R.string.string_extension_office_rank);
    }

    @Override
    public void wingetListener() {
        // Only the avatar gets a click listener; onClick handles it by id.
        ivHead.setOnClickListener(this);
    }

    @Override
    public void analysisData(String tag, Object object, int id) {
        if (tag.equals("EXTENSION_RANK")) {
            // The avatar comes from AppConfig.userUmsmallpic, not from the response.
            ImageLoader2.loadCircleAvatar(AppConfig.userUmsmallpic, ivHead);
            ExtensionOfficerRankBean bean = (ExtensionOfficerRankBean) object;
            ExtensionOfficerRankBean.AppendDataBean appendData = bean.getAppendData();
            List<ExtensionOfficerRankBean.AppendDataBean.ListBean> list = appendData.getList();
            tvLevelRank1.setText(list.get(0).getLevelName());
            tvLevelRank2.setText(list.get(1).getLevelName());
            tvLevelRank3.setText(list.get(2).getLevelName());
            tvNoticeInfo.setText(appendData.getNoticeInfo());
            // currentLevel is 1-based, so level 2 reads list.get(1).
            tvRankName.setText(appendData.getList().get(appendData.getCurrentLevel() - 1).getLevelName());
            // Level 3 is the top, so the explanation card is hidden. Lower levels show the
            // current-level and describe texts.
            if (appendData.getCurrentLevel()==3){
                cvExplain.setVisibility(View.GONE);
            }else {
                cvExplain.setVisibility(View.VISIBLE);
                tvLevelDesc.setText(appendData.getCurrentLevelDes());
                tvDescribeInfo.setText(appendData.getDescribeInfo());
            }

            if (appendData.getCurrentLevel() == 1) {
                ivRank1.setImageResource(R.mipmap.extension_rank_yes);
                // At level 1, bar one runs up to level 2's upNumber, e.g. upNumber 50 and
                // currentNumber 20 show 20 of 50.
                progressBarOne.setMax(list.get(1).getUpNumber());
                progressBarOne.setProgress(appendData.getCurrentNumber());
            } else if (appendData.getCurrentLevel() == 2) {
                // At level 2 the first bar is full, and the second measures progress past level
                // 2's upNumber. For example, upNumbers 50 and 120 with currentNumber 80 give max
                // 70 and progress 30.
                ivRank1.setImageResource(R.mipmap.extension_rank_yes);
                ivRank2.setImageResource(R.mipmap.extension_rank_yes);
                progressBarOne.setMax(100);
                progressBarOne.setProgress(100);
                // The max is set only when the gap is positive; otherwise the bar keeps its
                // earlier max.
                if (list.get(2).getUpNumber() > list.get(1).getUpNumber()) {
                    progressBarTwo.setMax(list.get(2).getUpNumber() - list.get(1).getUpNumber());
                }
                // A count still below level 2's threshold shows 0 rather than a negative value.
                if (appendData.getCurrentNumber() >= list.get(1).getUpNumber()) {
                    progressBarTwo.setProgress(appendData.getCurrentNumber() - list.get(1).getUpNumber());
                } else {
                    progressBarTwo.setProgress(0);
                }

            } else if (appendData.getCurrentLevel() == 3) {
                // At level 3 all three icons are marked and both bars are full. A currentLevel
                // other than 1, 2 or 3 matches no branch and leaves the icons and bars unchanged.
                ivRank1.setImageResource(R.mipmap.extension_rank_yes);
                ivRank2.setImageResource(R.mipmap.extension_rank_yes);
                ivRank3.setImageResource(R.mipmap.extension_rank_yes);
                progressBarOne.setMax(100);
                progressBarOne.setProgress(100);
                progressBarTwo.setMax(100);
                progressBarTwo.setProgress(100);
            }
            rankList.addAll(list);
            adapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_head:
                // Opens the signed-in user's own home, passing umiid as a string.
                UserHomeLauncher.startUserHome(this, AppConfig.userUmiid + "");
                break;
            default:
                break;
        }
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_extension_officer_rank;
    }
}
