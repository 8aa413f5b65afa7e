/*
 * Shows two community child fragments in a pager under two tab headers, with a search icon and a
 * spacer sized to the status bar. onCreateView binds the views, registers with EventBus and calls
 * initView, which builds the children, opens the second page and underlines its header. Tapping a
 * header switches the page and swaps the underline and text colours. ItemInfo events are routed by
 * index to refrish or reAbsorbedRefrish, which call into the children, and onDestroy passes the
 * destroy call on to both children.
 */
package com.quatelio.artfire.home.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quatelio.artfire.R;
import com.quatelio.artfire.aliyun.event.ItemInfo;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.community.activity.CommunitySearchActivity;
import com.quatelio.artfire.home.adapter.ControlViewPager;
import com.quatelio.artfire.personalCenter.adapter.ViewPagerAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ArtAreaFragment extends BaseFragment {

    @BindView(R.id.ll_absorbed)
    LinearLayout llAbsorbed;
    @BindView(R.id.ll_find)
    LinearLayout llFind;
    @BindView(R.id.view_pager)
    ControlViewPager viewPager;
    @BindView(R.id.iv_search_go)
    ImageView iv_search_go;
    @BindView(R.id.tv_find)
    TextView tvFind;
    @BindView(R.id.tv_absorbed)
    TextView tvAbsorbed;
    Unbinder unbinder;
    /**
     * Pager order: index 0 is absorbedFragment and index 1 is findFragment, matching the page
     * numbers used in onClick.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    private ViewPagerAdapter viewPagerAdapter;
    @BindView(R.id.ll_top_height)
    LinearLayout llTopHeight;                       //设置高度用
    private CommunityAbsorbedFragment absorbedFragment;//最新发表
    private CommunityFindFragment findFragment;//发现

    String[] permission = { Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.art_area_fragment, null);
        // Binding must come before initView, which reads viewPager and the header views; the
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, inflate);
        // EventBus throws if the same subscriber registers twice, so this check stops a second
        // onCreateView on this instance from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initView() {
        absorbedFragment = new CommunityAbsorbedFragment();
        findFragment = new CommunityFindFragment();
        // Clearing first keeps the list at exactly two pages when the view is recreated and
        // initView runs again.
        fragments.clear();
        fragments.add(absorbedFragment);
        fragments.add(findFragment);
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragments, null);
        viewPager.setAdapter(viewPagerAdapter);
        // A limit of 2 keeps both pages alive, so switching tabs tears down neither child's view.
        viewPager.setOffscreenPageLimit(2);
        // Opens on the find page, but only the header backgrounds change here; text colours stay
        // as they are until a header is tapped.
        viewPager.setCurrentItem(1);
        llAbsorbed.setBackground(null);
        llFind.setBackground(getResources().getDrawable(R.drawable.color_eec04c_bottom_stroke4));
        setStatusBarHeight();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({ R.id.ll_absorbed, R.id.ll_find, R.id.iv_search_go })
    public void onClick(View view) {
        // Each header case moves the pager and swaps the underline drawable and text colours so
        // that one header looks selected; the search case opens CommunitySearchActivity with the
        // extra "searchKey".
        switch (view.getId()) {
            case R.id.ll_absorbed:            //最新发表
                viewPager.setCurrentItem(0);
                llFind.setBackground(null);
                llAbsorbed.setBackground(getResources().getDrawable(R.drawable.color_eec04c_bottom_stroke4));
                tvAbsorbed.setTextColor(getResources().getColor(R.color.color_eec04c));
                tvFind.setTextColor(getResources().getColor(R.color.text_999));
                break;

            case R.id.ll_find://发现
                viewPager.setCurrentItem(1);
                llAbsorbed.setBackground(null);
                llFind.setBackground(getResources().getDrawable(R.drawable.color_eec04c_bottom_stroke4));
                tvAbsorbed.setTextColor(getResources().getColor(R.color.text_999));
                tvFind.setTextColor(getResources().getColor(R.color.color_eec04c));
                break;

            case R.id.iv_search_go://搜索

                startActivity(new Intent(getActivity(), CommunitySearchActivity.class).putExtra("searchKey", "搜索"));
                break;
        }
    }
    /**
     * 刷新页面
     */
    public void refrish(boolean isSelect) {
        // With isSelect true, the absorbed page reloads with false as its second flag,
        // recommentTeacher runs with false, and the find page reloads its labels. With false, only
        // the absorbed page reloads, with true as its second flag. The null checks cover calls
        // made before initView has created the children.
        if (isSelect) {
            if (absorbedFragment!=null) {
                absorbedFragment.loadData(null, false, isSelect);
                absorbedFragment.recommentTeacher(false);
            }
            if (findFragment!=null) {
                findFragment.loadLabel(true);
            }
        } else {
            if (absorbedFragment!=null) {
                absorbedFragment.loadData(null, true, isSelect);
            }
        }
    }
    /**
     * 刷新关注
     */
    public void reAbsorbedRefrish(ItemInfo itemInfo) {
        // Forwards the event item to the find page, and does nothing before initView has run.
        if (findFragment!=null) {
            findFragment.refrish(itemInfo);
        }
    }
    @Subscribe
    public void onEventMainThread(ItemInfo itemInfo) {
        // Index 1 goes to reAbsorbedRefrish, index 2 goes to refrish with the item's selected
        // state, and any other index is ignored; @Subscribe sets no thread mode, so this runs on
        // the posting thread.
        switch (itemInfo.getIndex()) {
            case 1:
                reAbsorbedRefrish(itemInfo);
                break;
            case 2:
                refrish(itemInfo.isSelected());
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering first stops events from reaching the child fragments while they are torn
        // down. The children are null when initView never ran.
        EventBus.getDefault().unregister(this);
        if (findFragment != null) {
            findFragment.onDestroy();
        }
        if (absorbedFragment != null) {
            absorbedFragment.onDestroy();
        }
    }

    //--------------------------
    //------- 调整状态栏高度 -------
    //--------------------------
    private void setStatusBarHeight() {
        // Runs only above API 18, that is from KitKat on; on older releases the spacer keeps its
        // layout size.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            int statusHeight = 0;
            int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
            // getIdentifier returns 0 when the platform dimen is absent, which leaves the height
            // at 0 and collapses the spacer.
            if (resourceId > 0) {
                statusHeight = this.getResources().getDimensionPixelSize(resourceId);
            }
            // The spacer is the full display width by the status bar height; for example, a
            // 1080-pixel-wide screen with a 72-pixel bar gives 1080×72.
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                    getActivity().getWindowManager().getDefaultDisplay().getWidth(), statusHeight);
            llTopHeight.setLayoutParams(linearParams);
        }
    }
}
