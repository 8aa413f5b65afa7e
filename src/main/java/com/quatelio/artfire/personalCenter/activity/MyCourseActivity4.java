/*
 * Shows the user's bought, own or collected courses in a fixed set of tabs, chosen by the flag
 * extra and by AppConfig.userHasAuthority. initView builds the fragments up front and picks which
 * ones to show and in what order. It then hands the fragments and their titles to a
 * ViewPagerAdapter that the TabLayout follows. setTitle picks the title from the flag and fills
 * selectType, which the search button passes on. When the goFirst extra is set, leaving through
 * the title-bar back button or the back key opens HomeActivity2 before finishing.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.activity.HomeActivity2;
import com.quatelio.artfire.home.activity.SearchCourseActivity1;
import com.quatelio.artfire.note.activity.BrowseRecordsActivity;
import com.quatelio.artfire.personalCenter.adapter.ViewPagerAdapter;
import com.quatelio.artfire.personalCenter.fragment.BoutiqueFragment;
import com.quatelio.artfire.personalCenter.fragment.CommunityCollectionFragment;
import com.quatelio.artfire.personalCenter.fragment.SeriesFragment;
import com.quatelio.artfire.personalCenter.fragment.SpecialColumnFragment;
import com.quatelio.artfire.personalCenter.fragment.VoiceFragment;

import java.util.ArrayList;
import java.util.List;

public class MyCourseActivity4 extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tab_layout_my_course)
    TabLayout tabLayoutMyCourse;
    @BindView(R.id.view_pager_my_course)
    ViewPager viewPagerMyCourse;
    /**
     * Built for every flag, but shown only for flag "1", or for flag "2" without userHasAuthority
     * "1".
     */
    SpecialColumnFragment specialColumnFragment;
    private ArrayList<Fragment> fragments;
    private ViewPagerAdapter pagerAdapter;
    private BoutiqueFragment boutiqueFragment;
    private SeriesFragment seriesFragment;
    // 声音课程
    private VoiceFragment voiceFragment;
    private CommunityCollectionFragment communityFragment;
    private List<String> titles;
    /**
     * Static, so one value is shared by all instances. initView and setTitle each overwrite it
     * from the intent, and setFlag writes the same shared field.
     */
    public static String flag;
    /**
     * Read once in onCreate from the goFirst extra, and false when the extra is absent.
     */
    private boolean goFirst;
    private String selectType;
    ImageView searchButton;
    ImageView recordButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        goFirst = getIntent().getBooleanExtra("goFirst", false);
        initView();
    }

    /**
     * Called only for flag "1" or "2". Adds the browse-records button and sets the back button's
     * goFirst-aware listener.
     */
    private void initTitleBar() {
        recordButton = getTitleRightImg2();
        recordButton.setImageResource(R.mipmap.note_title_right);
        recordButton.setVisibility(View.VISIBLE);
        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyCourseActivity4.this, BrowseRecordsActivity.class));
            }
        });

        // Gives the title-bar back button the same handling as the back key in onKeyDown.
        getTitleBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goFirst) {
                    startActivity(new Intent(MyCourseActivity4.this, HomeActivity2.class));
                    finish();
                } else {
                    finish();
                }
            }
        });
    }

    private void initView() {
        searchButton = getTitleRightImg();
        searchButton.setVisibility(View.VISIBLE);
        searchButton.setImageResource(R.mipmap.title_search);
        searchButton.setOnClickListener(this);
        // The flag read here decides the search button, the fragments' arguments and the tab set
        // below.
        flag = getIntent().getStringExtra("flag");
        if (flag != null && flag.equals("3")) {
            // 收藏页去掉搜索按钮
            searchButton.setVisibility(View.GONE);
        } else {
            searchButton.setVisibility(View.VISIBLE);
        }
        fragments = new ArrayList<>();
        specialColumnFragment = new SpecialColumnFragment();
        // Fragment argument: with userHasAuthority "1" the flag is passed as-is. Otherwise flag "2"
        // is passed as "1", and other flags as-is.
        if (!TextUtils.isEmpty(AppConfig.userHasAuthority) && AppConfig.userHasAuthority.equals("1")) {
            boutiqueFragment = new BoutiqueFragment(flag);
            seriesFragment = new SeriesFragment(flag);
        } else if ("2".equals(flag)) {
            boutiqueFragment = new BoutiqueFragment("1");
            seriesFragment = new SeriesFragment("1");
        } else {
            boutiqueFragment = new BoutiqueFragment(flag);
            seriesFragment = new SeriesFragment(flag);
        }
        // titles is filled in the same order as fragments, with one title per fragment.
        titles = new ArrayList<>();

        // Flags other than "1", "2" and "3", including null, add no fragments, so the pager is set
        // up empty.
        if ("1".equals(flag) || "2".equals(flag)) {
            initTitleBar();
            if (!TextUtils.isEmpty(AppConfig.userHasAuthority) && AppConfig.userHasAuthority.equals("1")) {
                // Built for flags "1" and "2", but added only for flag "2" with userHasAuthority "1".
                voiceFragment = new VoiceFragment(flag);
            } else if (flag.equals("2")) {
                // Without userHasAuthority "1", flag "2" is passed to the voice fragment as "1",
                // as it is for the other two fragments.
                voiceFragment = new VoiceFragment("1");
            } else {
                voiceFragment = new VoiceFragment(flag);
            }
            // Tab sets: flag "1", or "2" without userHasAuthority "1", shows boutique, special column
            // and series. Flag "2" with userHasAuthority "1" swaps the special column for voice.
            if (flag.equals("1")) {//购买的课程 有专栏
                fragments.add(boutiqueFragment);
                fragments.add(specialColumnFragment);
                fragments.add(seriesFragment);
                titles.add(getString(R.string.boutique_course));
                titles.add(getString(R.string.special_column));
                titles.add(getString(R.string.series_course));
            } else {
                if (!TextUtils.isEmpty(AppConfig.userHasAuthority) && AppConfig.userHasAuthority.equals("1")) {
                    fragments.add(boutiqueFragment);
                    fragments.add(seriesFragment);
                    fragments.add(voiceFragment);
                    titles.add(getString(R.string.boutique_course));
                    titles.add(getString(R.string.series_course));
                    titles.add(getString(R.string.voice_course));
                } else {
                    fragments.add(boutiqueFragment);
                    fragments.add(specialColumnFragment);
                    fragments.add(seriesFragment);
                    titles.add(getString(R.string.boutique_course));
                    titles.add(getString(R.string.special_column));
                    titles.add(getString(R.string.series_course));
                }
            }
        } else if ("3".equals(flag)) {//3我收藏的
            // Flag "3" uses the community fragment as its third tab, and the search button was
            // hidden above.
            communityFragment = new CommunityCollectionFragment();
            fragments.add(boutiqueFragment);
            fragments.add(seriesFragment);
            fragments.add(communityFragment);//社区收藏
            titles.add(getString(R.string.boutique_course));
            titles.add(getString(R.string.series_course));
            titles.add(getString(R.string.string_commnuity));
        }

        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPagerMyCourse.setAdapter(pagerAdapter);
        // Keeps two pages on each side alive, so with three tabs every page stays loaded from any
        // position.
        viewPagerMyCourse.setOffscreenPageLimit(2);
        // Fixed mode shows all tabs at once with equal width and no scrolling.
        tabLayoutMyCourse.setTabMode(TabLayout.MODE_FIXED);
        tabLayoutMyCourse.setupWithViewPager(viewPagerMyCourse);
    }

    @Override
    public String setTitle() {
        // Flag "3" returns the collection title before touching selectType, so selectType keeps
        // its earlier value, or null if it was never set. Flag "2" gives selectType "1" and the
        // my_course title. Any other flag gives "2" and the bought-course title.
        flag = getIntent().getStringExtra("flag");
        if (flag != null && flag.equals("3")) {
            return getResources().getString(R.string.collection);
        }
        if (flag != null && flag.equals("2")) {
            selectType = "1";
            return getResources().getString(R.string.my_course);
        } else {
            selectType = "2";
        }
        return getResources().getString(R.string.tv_buy_course);

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_course;
    }

    @Override
    public void wingetListener() {

    }

    public String getFlag() {
        return flag;
    }

    /**
     * Writes the static flag, so every instance sees the new value. Tabs already set up are not
     * rebuilt.
     */
    public void setFlag(String flag) {
        this.flag = flag;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_title_right) {//搜索课程
            if (!TextUtils.isEmpty(AppConfig.userHasAuthority) && AppConfig.userHasAuthority.equals("1")) {
                // selectType is used only when userHasAuthority is "1". Otherwise the search scope
                // is always "2".
                startActivity(new Intent(this, SearchCourseActivity1.class).putExtra("select", selectType));
            } else {
                startActivity(new Intent(this, SearchCourseActivity1.class).putExtra("select", "2"));
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles the back key on its down event, and with goFirst opens the home screen first.
        // After finish, the event still goes on to the base handler.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (goFirst) {
                startActivity(new Intent(MyCourseActivity4.this, HomeActivity2.class));
                finish();
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
