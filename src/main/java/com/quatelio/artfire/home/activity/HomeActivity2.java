/*
 * Hosts four tab fragments in a ControlViewPager and keeps the pager page, tab icons and tab text
 * colours in step through selectTab, which onClick, the start intent and onNewIntent all go
 * through. onCreate also fills global AppConfig state (link table, storage paths, user login,
 * upload map) before it sends the token check and the link-table request. Results from the login
 * and QR scanner screens come back through onActivityResult, which routes scanned text with
 * UrlRouter and posts EventBus reload events.
 */
package com.quatelio.artfire.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.AppMessageValues;
import com.quatelio.artfire.global.CommonRequest;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.adapter.ControlViewPager;
import com.quatelio.artfire.home.bean.UrlBaseBean;
import com.quatelio.artfire.home.fragment.ArtAreaFragment;
import com.quatelio.artfire.home.fragment.CoursesFragment1;
import com.quatelio.artfire.home.fragment.HomePageFragment;
import com.quatelio.artfire.home.fragment.HomePageFragmentV5;
import com.quatelio.artfire.home.fragment.MyFragmentV5_Shop;
import com.quatelio.artfire.home.model.HomeRequest;
import com.quatelio.artfire.home.model.HomeRequestImpl;
import com.quatelio.artfire.login.activity.LoginByPhoneActivity;
import com.quatelio.artfire.recordCourse.event.RecordItem;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.SpUtils;
import com.quatelio.artfire.utils.SystemUtils;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.utils.UrlRouter;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 主页面：首页、课程、艺区、我的四个标签（ControlViewPager，只由底部按钮切换），中间的发布按钮。
 * 启动页带来的 jumpUrl（点了广告图）交给 UrlRouter；isMy 或 logout=item3 打开"我的"。
 * 启动时还做旧首页（HomeActivity、HomePageFragment）做过的事：链接解析表、各目录、读回登录并校验 token、
 * 上传状态、有赞 token。
 */
public class HomeActivity2 extends BaseActivity implements View.OnClickListener, ResponseCallback {
    /**
     * Set at the start of each onCreate, so they point at the most recently created instance.
     */
    public static Context homeContext;
    public static Activity homeActivity;

    ControlViewPager mViewPager;
    ImageView ivHomePager;
    TextView tvHomePager;
    LinearLayout llHomePager;
    ImageView ivHomeCourses;
    TextView tvHomeCourses;
    LinearLayout llHomeCourses;
    ImageView ivHomeArtArea;
    TextView tvHomeArtArea;
    LinearLayout llHomeArtArea;
    ImageView ivHomeMy;
    TextView tvHomeMy;
    LinearLayout llHomeMy;
    ImageView ivUpdateCenter;

    private List<Fragment> fragments;
    /**
     * fragments, tabIcons, tabTexts, ICONS_ON and ICONS_OFF share one index order (0 home, 1
     * courses, 2 art area, 3 my); selectTab indexes all of them with the same i, so their lengths
     * must match.
     */
    private ImageView[] tabIcons;
    private TextView[] tabTexts;
    private static final int[] ICONS_ON = {R.mipmap.home_tab_home_on, R.mipmap.home_tab_courses_on, R.mipmap.home_tab_art_on, R.mipmap.home_tab_my_on};
    private static final int[] ICONS_OFF = {R.mipmap.home_tab_home_off, R.mipmap.home_tab_courses_off, R.mipmap.home_tab_art_off, R.mipmap.home_tab_my_off};
    private HomeRequest homeModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every step below runs on each creation, including when a configuration change recreates
        // the activity.
        super.onCreate(savedInstanceState);
        homeContext = this;
        homeActivity = this;
        isShowTitle(false);
        fragments = new ArrayList<>();
        fragments.add(new HomePageFragmentV5());
        fragments.add(new CoursesFragment1());
        fragments.add(new ArtAreaFragment());
        fragments.add(new MyFragmentV5_Shop());
        // The arrays are built from the bound views here, so selectTab must not run before this
        // line.
        tabIcons = new ImageView[]{ivHomePager, ivHomeCourses, ivHomeArtArea, ivHomeMy};
        tabTexts = new TextView[]{tvHomePager, tvHomeCourses, tvHomeArtArea, tvHomeMy};
        mViewPager.setAdapter(new TabAdapter(getSupportFragmentManager()));
        // A limit of 4 with four pages keeps every tab within range, so the pager does not destroy
        // any tab's view when switching.
        mViewPager.setOffscreenPageLimit(fragments.size());
        // Either extra opens tab 3: isMy true, or logout equal to item3; calling equals on the
        // literal handles a missing logout extra (null) without throwing.
        boolean openMy = getIntent().getBooleanExtra("isMy", false) || "item3".equals(getIntent().getStringExtra("logout"));
        selectTab(openMy ? 3 : 0);
        // Rebuilt from the external storage root on each start; the folder itself is not created
        // here.
        AppConfig.recordVideoPath = Environment.getExternalStorageDirectory() + File.separator + "quatelioRecordVideo";
        String isUpdate = SpUtils.getParam(this, AppConfig.parseVersionSharedName, "").toString();
        // First run: seed the link table from the built-in parseInfo JSON and persist it with its
        // version marker. Later runs read the stored copy instead.
        if (TextUtils.isEmpty(isUpdate)) {
            AppConfig.parseVersion = "101";
            AppConfig.androidInfo = GsonUtil.fromJson2(HomePageFragment.parseInfo, UrlBaseBean.AppendDataBean.AndroidInfoBean.class);
            try {
                SpUtils.saveObject(this, AppConfig.parseSharedName, AppConfig.androidInfo);
                SpUtils.setParam(this, AppConfig.parseVersionSharedName, AppConfig.parseVersion);
            } catch (IOException e) {
                // If saveObject throws, the version marker is not written either, so the next
                // start takes the seeding branch again.
                e.printStackTrace();
            }
        } else {
            AppConfig.parseVersion = SpUtils.getParam(this, AppConfig.parseVersionSharedName, "").toString();
            try {
                // If the stored object cannot be read or cast, the built-in table and version 101
                // are used for this run only; nothing is written back, so the next start reads the
                // stored copy again.
                AppConfig.androidInfo = (UrlBaseBean.AppendDataBean.AndroidInfoBean) SpUtils.readObject(this, AppConfig.parseSharedName);
            } catch (Exception e) {
                e.printStackTrace();
                AppConfig.parseVersion = "101";
                AppConfig.androidInfo = GsonUtil.fromJson2(HomePageFragment.parseInfo, UrlBaseBean.AppendDataBean.AndroidInfoBean.class);
            }
        }
        homeModel = new HomeRequestImpl();
        // Both paths point into app-private internal storage; voiceCoursePath is the files
        // directory plus /voice.
        AppConfig.filesDirPath = this.getFilesDir().getPath();
        AppConfig.voiceCoursePath = this.getFilesDir().getPath() + "/voice";
        // Stored user info is loaded only when userUtoken is empty. In both branches an empty
        // userO1 logs out.
        if (AppConfig.userUtoken.equals("")) {
            SpUtils.loadUserInfo(this);
            if (TextUtils.isEmpty(AppConfig.userO1)) {
                SystemUtils.logout(HomeActivity2.this);
            }
        } else {
            if (TextUtils.isEmpty(AppConfig.userO1)) {
                SystemUtils.logout(HomeActivity2.this);
            }
        }
        // Only a logged-in user requests the token check; a refused token logs out.
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            homeModel.loadToken(this, HomeActivity2.this, "GET_VERIFICATION_UTOKEN", false, false, false, null);
        }
        // The server's link table replaces the one above when its version differs.
        homeModel.checkAndroidVersion(this, this, "GET_PARSE_INFO", new HashMap<String, String>(), false, false, false, null);
        // Upload state is restored only for a logged-in user with a stored map.
        if (!TextUtils.isEmpty(AppConfig.userUmiid) && SpUtils.getHashMap(this, AppConfig.userUmiid) != null) {
            AppConfig.uploadStateMap = SpUtils.getHashMap(this, AppConfig.userUmiid);
        }
        // The token is fetched again when no time is stored or the stored time is outside the
        // TimeUtils valid period. Long.parseLong throws on a non-numeric value.
        String youzanTime = SpUtils.getParam(this, AppConfig.youzanTimeKey, "").toString();
        if (TextUtils.isEmpty(youzanTime)) {
            CommonRequest.getYouzanToken(this);
        } else {
            if (!TimeUtils.isWithinValidPeriod(Long.parseLong(youzanTime))) {
                CommonRequest.getYouzanToken(this);
            }
        }
        // Routing runs last, after the link table and the login fields in AppConfig have been set
        // above.
        String jumpUrl = getIntent().getStringExtra("jumpUrl");
        if (!TextUtils.isEmpty(jumpUrl)) {
            UrlRouter.route(this, jumpUrl, true);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only switches tabs: other extras on the new intent, such as jumpUrl, are not routed, and
        // getIntent() still returns the first intent because setIntent is not called.
        if (intent.getBooleanExtra("isMy", false) || "item3".equals(intent.getStringExtra("logout"))) {
            selectTab(3);
        }
    }

    private void selectTab(int position) {
        // Passing false jumps straight to the page without scrolling; the loop then recolours
        // every tab so exactly one shows its on icon and colorPrimary text.
        mViewPager.setCurrentItem(position, false);
        for (int i = 0; i < tabIcons.length; i++) {
            tabIcons[i].setImageResource(i == position ? ICONS_ON[i] : ICONS_OFF[i]);
            tabTexts[i].setTextColor(getResources().getColor(i == position ? R.color.colorPrimary : R.color.text_999));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_home_pager:
                selectTab(0);
                break;
            case R.id.ll_home_courses:
                selectTab(1);
                break;
            case R.id.ll_home_art_area:
                selectTab(2);
                break;
            case R.id.ll_home_my:
                selectTab(3);
                break;
            case R.id.iv_update_center:
                //发布作品
                if (TextUtils.isEmpty(AppConfig.userUtoken)) {
                    // Without a token the login screen opens with request 200; onActivityResult
                    // then posts the reload events, and the publish screen is not opened
                    // afterwards.
                    startActivityForResult(new Intent(this, LoginByPhoneActivity.class), 200);
                } else {
                    startActivity(new Intent(this, CommunityEditActivity.class));
                }
                break;
        }
    }

    /**
     * The tabs start the login screen from this activity (request 200 / LOGIN_BY_PHONE): after it the home
     * page and "my" page reload for the signed-in user. The home tab's scanner (ZXING_CODE) hands back
     * result_type 1 with the code in result_string, which UrlRouter opens, or 2 when nothing
     * could be read.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both result_type reads default to 0, so extras without result_type do nothing, and a
        // scan that returns no data is skipped.
        if (requestCode == AppMessageValues.ZXING_CODE && data != null && data.getExtras() != null) {
            if (data.getIntExtra("result_type", 0) == 1) {
                UrlRouter.route(this, data.getStringExtra("result_string"), true);
            } else if (data.getIntExtra("result_type", 0) == 2) {
                Toast.makeText(this, R.string.parsing_qr_code_failed, Toast.LENGTH_LONG).show();
            }
        }
        // Runs for any result code, including a cancelled login, so both reload events are posted
        // even when nothing changed.
        if (requestCode == 200 || requestCode == AppMessageValues.LOGIN_BY_PHONE) {
            EventBus.getDefault().post(new RecordItem("homeData"));
            EventBus.getDefault().post(new RecordItem("loadMyData"));
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_home2;
    }

    @Override
    public String setTitle() {
        return null;
    }

    @Override
    public void wingetListener() {
    }

    /**
     * Requests sent on behalf of the whole app with homeActivity as their activity (points for
     * sharing, RECEIVE_INTEGRAL; upload auth refresh) and the start's token check (GET_VERIFICATION_UTOKEN)
     * answer here; their replies carry nothing to show.
     */
    @Override
    public void analysisData(String tag, Object o, int lastId) {
    }

    /**
     * Failures of those requests are dropped without a message or retry.
     */
    @Override
    public void errorhandle(String tag, Call call, Exception exception, int lastId) {
    }

    /**
     * Serves fragments from the shared list by position; FragmentPagerAdapter first looks for a
     * fragment the FragmentManager already holds for that position, so after a restore getItem is
     * not called and the list's new instances stay unused.
     */
    private class TabAdapter extends FragmentPagerAdapter {
        TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
