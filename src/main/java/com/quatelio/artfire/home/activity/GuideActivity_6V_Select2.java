/*
 * Runs the second guide step: a three-column grid of topics built from embedded JSON, where any
 * number of tiles can be toggled. Confirm saves the selected topic ids as a JSON array string.
 * Both Confirm and Skip mark first-open as done and return result 100 to GuideActivity_6V_Select1,
 * which then opens the home screen. Back only finishes, leaving the caller on its own screen.
 */
package com.quatelio.artfire.home.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.adapter.GuideAdapter_Select2;
import com.quatelio.artfire.home.bean.GuideSelectBean2;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.SpUtils;

import java.util.ArrayList;

import org.json.JSONArray;

public class GuideActivity_6V_Select2 extends BaseActivity implements View.OnClickListener, GuideAdapter_Select2.OnItemClickListener {
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Each entry has showImg, tabName and tabId. The tabId values are what Confirm saves.
     */
    private String json_zhenshi =" { \"list\":[{ \"showImg\":\"R.mipmap.guide_shuicai\", \"tabName\":\"水彩\", \"tabId\":5957 },{ \"showImg\":\"R.mipmap.guide_sumiao\"," +
            " \"tabName\":\"素描\", \"tabId\":5958 },{ \"showImg\":\"R.mipmap.guide_caiqian\", \"tabName\":\"彩铅\", \"tabId\":5959 },{"
            + " \"showImg\":\"R.mipmap.guide_chahua\", \"tabName\":\"插画/漫画\", \"tabId\":5960 },{ \"showImg\":\"R.mipmap.guide_suxie\", "
            + "\"tabName\":\"速写/淡彩\", \"tabId\":5961 },{ \"showImg\":\"R.mipmap.guide_shufa\", \"tabName\":\"书法\", "
            + "\"tabId\":5962 },{ \"showImg\":\"R.mipmap.guide_guohua\", \"tabName\":\"国画\", \"tabId\":5963 },"
            + "{ \"showImg\":\"R.mipmap.guide_youhua\", \"tabName\":\"油画/丙烯\", \"tabId\":6023 },"
            + "{ \"showImg\":\"R.mipmap.guide_zonghehuihua\", \"tabName\":\"综合绘画\", \"tabId\":5964 },"
            + "{ \"showImg\":\"R.mipmap.guide_yishushi\", \"tabName\":\"艺术史\", \"tabId\":5965 },"
            + "{ \"showImg\":\"R.mipmap.guide_meixue\", \"tabName\":\"生活美学\", \"tabId\":5956 },"
            + "{ \"showImg\":\"R.mipmap.guide_huiben\",\"tabName\":\"绘本\", \"tabId\":6255 },"
            + "{ \"showImg\":\"R.mipmap.guide_shahua\", \"tabName\":\"沙画\", \"tabId\":11491 },"
            + "{ \"showImg\":\"R.mipmap.guide_sefen\", \"tabName\":\"色粉\", \"tabId\":6122 },"
            + "{ \"showImg\":\"R.mipmap.guide_yishushenghuo\", \"tabName\":\"艺术生活\", \"tabId\":10734 }]}";

    private GuideAdapter_Select2 mGuideAdapter_select2;
    private ArrayList<GuideSelectBean2.ListBean> mList;
    private Context mContext;

    @Override
    public int setLayoutId() {
        return R.layout.activity_guide_6_v__select2;
    }

    @Override
    public String setTitle() {
        return null;
    }

    @Override
    public void wingetListener() {
        tvSkip.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mContext = this;
        setStatusBar();
        DisplayUtils.setStatusBarMode(this, true);
        isShowTitle(false);

        initView();
    }

    private void initView() {
        mList = new ArrayList<>();
        // Three tiles per row.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        recycleView.setLayoutManager(manager);
        // The spacing is given as 9 dp and turned into pixels for the current screen density
        // before it reaches SpaceItemDecoration.
        recycleView.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dip2px(mContext, 9.0F)));
        mGuideAdapter_select2 = new GuideAdapter_Select2(R.layout.guide_adapter_select2, mList);
        recycleView.setAdapter(mGuideAdapter_select2);
        mGuideAdapter_select2.setOnItemClickListener(this);
        GuideSelectBean2 guideSelectBean2 = GsonUtil.fromJson2(json_zhenshi, GuideSelectBean2.class);
        mList.addAll(guideSelectBean2.getList());
        mGuideAdapter_select2.notifyDataSetChanged();


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_skip:
                // Skip keeps guide6vSelect2Key unchanged but still clears the first-open flag, so
                // the splash goes straight to the home screen from then on.
                SpUtils.put(mContext,AppConfig.isFirstOpenKey,false);
                setResult(100);
                finish();
                break;
            case R.id.iv_back:
                // No result is set, so the caller gets no result code of 100 and stays on its own
                // screen.
                finish();
                break;
            case R.id.tv_confirm:
                JSONArray jsonArray = new JSONArray();
                // Ids are gathered in list order, not in the order they were tapped. For example,
                // picking the first and sixth tiles saves "[5957,5962]", and picking none saves
                // "[]".
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).isSelect()) {
                        jsonArray.put(mList.get(i).getTabId());
                    }
                }
                SpUtils.put(mContext, AppConfig.guide6vSelect2Key, jsonArray.toString());
                SpUtils.put(mContext, AppConfig.isFirstOpenKey, false);
                GuideActivity_6V_Select2.this.setResult(100);
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        // Each tap flips only that tile, so any number of tiles can be selected.
        mList.get(position).setSelect(!mList.get(position).isSelect());
        mGuideAdapter_select2.notifyDataSetChanged();
    }

    /**
     * 设置状态栏透明
     */
    protected void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags;
        }

    }

    /**
     * Adds the same gap below every item and no offset on the other sides.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int mBottomSpace;

        public SpaceItemDecoration(int space) {
            mBottomSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = mBottomSpace;
        }
    }
}
