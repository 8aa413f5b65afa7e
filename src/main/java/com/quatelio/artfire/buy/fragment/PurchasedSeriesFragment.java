/*
 * Shows the header of a purchased course series and a three-page tab pager below it. The data
 * comes from a SeriesDetailBean and course id, passed to the constructor or restored from the
 * saved-state Bundle. onCreateView binds the views and calls initView, which sizes the images,
 * builds the child pages and calls updateViews to fill the header from the bean's base section. A
 * click on the collect row sends a collect or cancel request with this fragment as the callback,
 * and analysisData then flips isCollected and the icon. baseBean is set only in initView, and
 * updateViews and onClick read it, so initView must run first.
 */
package com.quatelio.artfire.buy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.buy.Adapter.MyViewPagerAdapter;
import com.quatelio.artfire.buy.bean.SeriesDetailBean;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ConsultationPopup;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.CommonRequest;
import com.quatelio.artfire.goToClass.request.DiscussRequester;
import com.quatelio.artfire.login.activity.LoginByPhoneActivity;
import com.quatelio.artfire.share.ShareGraduateActivity;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.TagViewFactory;
import com.quatelio.artfire.views.FlowLayout;
import com.quatelio.artfire.views.MyDialog;
import com.quatelio.artfire.views.RatingBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own click listener for the consultation button and the pass image, and as the
 * ResponseCallback for collect and cancel-collect requests.
 */
public class PurchasedSeriesFragment extends BaseFragment implements View.OnClickListener,ResponseCallback{
    @BindView(R.id.img_headimage)
    ImageView imgHeadimage;
    @BindView(R.id.tab_layout_ps)
    TabLayout tabLayoutPs;
    @BindView(R.id.img_consultation)
    ImageButton imgConsultation;
    @BindView(R.id.iv_mini_pass)
    ImageView ivMiniPass;
    @BindView(R.id.rl_ftagment_purchased_series_parent)
    RelativeLayout rlFtagmentPurchasedSeriesParent;
    @BindView(R.id.tv_buy_people)
    TextView tvBuyPeople;
    @BindView(R.id.course_name)
    TextView courseName;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.flow_layout_boutique_detail)
    FlowLayout flowLayoutBoutiqueDetail;
    @BindView(R.id.update_time)
    TextView updateTime;
    @BindView(R.id.rb_fragment_purchased)
    RatingBar rbFragmentPurchased;
    @BindView(R.id.tv_fragment_purchased_rating)
    TextView tvFragmentPurchasedRating;
    /**
     * Mirrors the server's collect state. It is set from getIscollect in updateViews and flipped
     * in analysisData, and the collect row reads it to choose between the cancel request and the
     * collect request.
     */
    private boolean isCollected;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private Unbinder unbinder;
    private ArrayList<BaseFragment> fragmentList;
    private PurchasedIntroduceFragment introduceFragment;
    private purchasedSeriesInfoFragment infoFragment;
    private PurchasedSeriesCourseFragment courseFragment;
    private FragmentManager fragmentManager;
    /**
     * Last tab position handled by the tab listener, 0 to 2. Any other position leaves the
     * previous value.
     */
    private int selectedTab = 0;
    private PurchasedSeriesGradeFragment gradeFragment;
    private SeriesDetailBean seriesDetail;
    private String courseId;
    private SeriesDetailBean.AppendDataBean.BaseBean baseBean;
    private int screenWidth;
    private int screenHeight;

    /**
     * Used when the fragment is re-created; seriesDetail and courseId then come only from the
     * saved Bundle in onCreateView.
     */
    public PurchasedSeriesFragment(){}

    /**
     * The arguments are kept only in fields, not in an arguments Bundle, so onSaveInstanceState
     * has to persist them for re-creation.
     */
    public PurchasedSeriesFragment(SeriesDetailBean seriesDetail, String courseId){
        this.seriesDetail = seriesDetail;
        this.courseId = courseId;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_purchased_series, container, false);
        unbinder = ButterKnife.bind(this, layout);

        // Reads the keys written in onSaveInstanceState. Each field is replaced only when the
        // saved value is present and non-empty; otherwise the constructor's value stays.
        if(savedInstanceState!=null) {
            Log.e("series", "PurchasedSeriesFragment === save");
            if (savedInstanceState.getParcelable("SeriesDetailBean") != null) {
                seriesDetail = savedInstanceState.getParcelable("SeriesDetailBean");
            }
            if (!TextUtils.isEmpty(savedInstanceState.getString("crid"))) {
                courseId = savedInstanceState.getString("crid");
            }
            Log.e("series", "PurchasedSeriesFragment === save ==== bean" + seriesDetail + "====crid ===" + courseId);
        }
        Log.e("series", "PurchasedSeriesFragment === " );
        // initView dereferences seriesDetail at once, so it must be non-null by this point, either
        // from the constructor or from the Bundle.
        initView();
        return layout;
    }

    private void initView() {
        imgConsultation.setOnClickListener(this);
        ivMiniPass.setOnClickListener(this);
        fragmentList = new ArrayList<>();
        // Cached because updateViews and onClick read the base section repeatedly.
        baseBean = seriesDetail.getAppendData().getBase();
        screenWidth = DisplayUtils.getScreenWidth(getActivity());
        screenHeight = DisplayUtils.getScreenHeight(getActivity());

        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) ivMiniPass.getLayoutParams();
        // The pass image is a third of the screen height; with a 1920-pixel screen it gets 640.
        layoutParams1.height = screenHeight/3;
        ivMiniPass.setLayoutParams(layoutParams1);
        //设置头像
        ViewGroup.LayoutParams layoutParams = imgHeadimage.getLayoutParams();
        // The header image is 56% of the screen width, truncated; a 1080-pixel width gives 604.8,
        // stored as 604.
        layoutParams.height = (int) (screenWidth*0.56);
        imgHeadimage.setLayoutParams(layoutParams);

        fragmentManager = getActivity().getSupportFragmentManager();

        introduceFragment = new PurchasedIntroduceFragment();
        introduceFragment.setUrlAndCourseId(seriesDetail.getAppendData().getBase().getSeriesinfourl(), courseId);
        fragmentList.add(introduceFragment);

        // Picks the second page: the grade page only for crsType 2 with isTeacher "1", otherwise
        // the course list. The same test at the titles keeps fragmentList and titles matched index
        // for index.
        if (baseBean.getCrsType() == 2 && baseBean.getIsTeacher().equals("1")) {
            gradeFragment = new PurchasedSeriesGradeFragment();
            gradeFragment.setSeriesInfo(seriesDetail, courseId);
            fragmentList.add(gradeFragment);
        } else {
            courseFragment = new PurchasedSeriesCourseFragment(courseId, seriesDetail);//课表
            fragmentList.add(courseFragment);
        }
        infoFragment = new purchasedSeriesInfoFragment(courseId, seriesDetail);
        fragmentList.add(infoFragment);
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.string_course_introduce));
        if (baseBean.getCrsType() == 2 && baseBean.getIsTeacher().equals("1")) {
            titles.add(getString(R.string.string_course_grade));
        } else {
            titles.add(getString(R.string.string_course_list));
        }
        titles.add(getString(R.string.string_course_info));
        // The child fragment manager keeps the pages owned by this fragment rather than by the
        // activity.
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getChildFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(adapter);
        tabLayoutPs.setupWithViewPager(viewPager);
        // A limit of 3 is above the two off-screen pages that three pages can ever have, so no
        // page is destroyed while swiping.
        viewPager.setOffscreenPageLimit(3);
        // Index 1 is the grade page or the course list, depending on the test above.
        viewPager.setCurrentItem(1);//设置为课程表

        updateViews();

        tabLayoutPs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Maps tab positions 0 to 2 onto selectedTab and moves the pager there; an
                // unexpected position re-selects the last stored page.
                switch (tab.getPosition()) {
                    case 0:
                        selectedTab = 0;
                        break;
                    case 1:
                        selectedTab = 1;
                        break;
                    case 2:
                        selectedTab = 2;
                        break;
                    default:
                        break;
                }
                viewPager.setCurrentItem(selectedTab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        llCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When not logged in, only the phone login screen opens and no request is sent.
                // Otherwise the type string "2" and the course id go to the cancel or collect
                // request, chosen by isCollected, and the reply reaches analysisData.
                if (!DisplayUtils.isLogin()) {
                    startActivity(new Intent(getActivity(), LoginByPhoneActivity.class));
                } else {
                    if (isCollected) {
                        CommonRequest.cancelCollectCourse(getActivity(), PurchasedSeriesFragment.this, "2", courseId);
                    } else {
                        CommonRequest.collectCourse(getActivity(), PurchasedSeriesFragment.this, "2", courseId);
                    }
                }
            }
        });
    }

    /**
     * Refreshes every header widget from baseBean. Repeated calls are allowed because the tag
     * layout is cleared before tags are added.
     */
    public void updateViews() {
        // The pass image is hidden for crsType 1 or for teachers and shown for type 2 otherwise.
        // Any other type leaves its visibility unchanged.
        if (baseBean.getCrsType() == 1 || baseBean.getIsTeacher().equals("1")) {
            ivMiniPass.setVisibility(View.GONE);
        } else if (baseBean.getCrsType() ==  2) {
            ivMiniPass.setVisibility(View.VISIBLE);
        }

        if(!TextUtils.isEmpty(baseBean.getSeriesheadimage())){
            ImageLoader2.loadSizedUrlBothPlaceholders(baseBean.getSeriesheadimage(),imgHeadimage);
        }
        //咨询
        if (!TextUtils.isEmpty(baseBean.getService_wxnum())&&!TextUtils.isEmpty(baseBean.getService_qrcode_url())) {
            // Requires both the service number and the QR code URL, because onClick hands both to
            // ConsultationPopup.
            imgConsultation.setVisibility(View.VISIBLE);
        } else {
            imgConsultation.setVisibility(View.GONE);
        }
        //有/无评分
        if (baseBean.getScore() == 0f) {
            // A score of exactly 0 means no rating yet: the stars are empty and the label shows
            // placeholder text in grey.
            rbFragmentPurchased.setStar(0f);
            tvFragmentPurchasedRating.setTextColor(getResources().getColor(R.color.text_999));
            tvFragmentPurchasedRating.setText(getResources().getText(R.string.text_no_rating));
        } else {
            // Formats with one decimal; for example, 4.36 shows as "4.4".
            tvFragmentPurchasedRating.setText(String.format("%.1f", baseBean.getScore()));
            rbFragmentPurchased.setStar(baseBean.getScore());
        }

        if (baseBean.getPersoncount() != 0) {
            tvBuyPeople.setVisibility(View.VISIBLE);
            // The count is prepended to the suffix string, so 120 buyers gives "120" followed by
            // that text. A count of zero hides the line.
            tvBuyPeople.setText(baseBean.getPersoncount() + getString(R.string.string_person_listen));
        } else {
            tvBuyPeople.setVisibility(View.GONE);
        }

        if(baseBean.getSeriesname()!=null){
            courseName.setText(baseBean.getSeriesname());
        }

        //收藏
        if (baseBean.getIscollect() == 0) {
            // Only 0 and 1 are handled; any other value leaves the flag, icon and label as they
            // were.
            isCollected = false;
            imgCollect.setImageResource(R.mipmap.collection);//收藏
            tvCollect.setText("收藏");
            tvCollect.setTextColor(getResources().getColor(R.color.text_444));
        } else if (baseBean.getIscollect() == 1) {
            isCollected = true;
            imgCollect.setImageResource(R.mipmap.collection_pre);//已收藏
            tvCollect.setText("已收藏");
            tvCollect.setTextColor(getResources().getColor(R.color.text_ccab86));
        }
        // Cleared first so repeated updateViews calls do not stack duplicate tags.
        flowLayoutBoutiqueDetail.removeAllViews();
        //标签
        ViewGroup.MarginLayoutParams layoutc = TagViewFactory.smallTagLayoutParams(getActivity());
        int i;
        TextView textView;
        if (baseBean.getSeriestag() != null) {
            if(baseBean.getSeriestag().size()>0){
                // The loop walks the whole list but adds views only for the first three; for
                // example, 5 tags give 3 views. A null or empty list hides the layout.
                for (i = 0; i < baseBean.getSeriestag().size(); i++) {
                    flowLayoutBoutiqueDetail.setVisibility(View.VISIBLE);
                    if(i<3){
                        textView = TagViewFactory.createSmallTag(getActivity(), baseBean.getSeriestag().get(i).getTagname());
                        flowLayoutBoutiqueDetail.addView(textView, layoutc);
                    }

                }
            }else{
                flowLayoutBoutiqueDetail.setVisibility(View.GONE);
            }

        }else{
            flowLayoutBoutiqueDetail.setVisibility(View.GONE);
        }
                //最新更新：有最新更新课程时，展示第1条
        if(baseBean.getSeriesstate() == 0 && baseBean.getNewupdatecourse() != null
                && baseBean.getNewupdatecourse().size() > 0){
                // Shown only when seriesstate is 0 and the update list is non-empty; only the
                // first entry is used.
                updateTime.setVisibility(View.VISIBLE);
                SeriesDetailBean.AppendDataBean.BaseBean.NewupdatecourseBean upCourseDeatil = baseBean.getNewupdatecourse().get(0);

                //上课时间，即日期+时间格式有差异
                if(upCourseDeatil.getCourseform() == 1){
                    // coursestarttime is taken as epoch milliseconds. Forms 1 and 3 show month,
                    // day and time, and form 2 shows only the full date. Any other form leaves the
                    // old text while the view stays visible.
                    SimpleDateFormat sdf1 = new SimpleDateFormat("MM月dd日 HH:mm:ss");
                    String dateliv = sdf1.format(new Date(upCourseDeatil.getCoursestarttime()));
                    updateTime.setText(getResources().getString(R.string.update_timer) + dateliv);
                }else if(upCourseDeatil.getCourseform() == 2){
                    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
                    String daterecord = sdf2.format(new Date(upCourseDeatil.getCoursestarttime()));
                    updateTime.setText(getResources().getString(R.string.update_timer) + daterecord);
                }else if(upCourseDeatil.getCourseform() == 3){
                    SimpleDateFormat sdf3 = new SimpleDateFormat("MM月dd日 HH:mm:ss");
                    String daterecord = sdf3.format(new Date(upCourseDeatil.getCoursestarttime()));
                    updateTime.setText(getResources().getString(R.string.update_timer) + daterecord);
                }
        }else{
            updateTime.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound view fields, which is why analysisData checks imgCollect before
        // touching views.
        unbinder.unbind();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_consultation://咨询
                // Each click builds a new popup, anchored to the root layout, that shows the
                // service number and QR code.
                consultDialog = new ConsultationPopup(getActivity(), rlFtagmentPurchasedSeriesParent,
                        baseBean.getService_wxnum(), baseBean.getService_qrcode_url());
                consultDialog.showPopup();
                break;
            case R.id.iv_mini_pass:
                // isGraduate 0 shows the graduation explanation. 1 requests the graduation image
                // and opens the share screen with its imgUrl. 2 opens the share screen directly
                // with the stored diploma URL.
                if (seriesDetail != null){
                    if (seriesDetail.getAppendData().getIsGraduate() == 0) {
                        showGraduateDialog();
                    } else if (seriesDetail.getAppendData().getIsGraduate() == 1) {
                        HashMap<String, String> params = new HashMap<>();
                        DiscussRequester discussRequester = new DiscussRequester();
                        // umiid and utoken are sent only when non-empty, while client and classId
                        // are always included.
                        if (!TextUtils.isEmpty(AppConfig.userUmiid))
                            params.put("umiid", AppConfig.userUmiid);
                        params.put("client", AppConfig.appType);
                        if (!TextUtils.isEmpty(AppConfig.userUtoken))
                            params.put("utoken", AppConfig.userUtoken);
                        params.put("classId", seriesDetail.getAppendData().getClassId());
                        discussRequester.requestMapE(getActivity(), new ResponseCallback() {
                            @Override
                            public void analysisData(String tag, Object result, int id) {
                                try {
                                    // The result is cast to String and parsed. A reply without
                                    // appendData opens nothing, and a parse error is only printed.
                                    JSONObject object = new JSONObject((String) result);
                                    if (object.has("appendData")) {
                                        startActivity(new Intent(getActivity(), ShareGraduateActivity.class)
                                                .putExtra("img", object.getJSONObject("appendData").getString("imgUrl")));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void errorhandle(String tag, Call call, Exception e, int id) {

                            }
                        }, "GET_GRADUATION_URL", params, true, true, false, null);
                        seriesDetail.getAppendData().setIsGraduate(1);
                    } else if (seriesDetail.getAppendData().getIsGraduate() == 2) {
                        startActivity(new Intent(getActivity(), ShareGraduateActivity.class)
                                .putExtra("img", seriesDetail.getAppendData().getDiplomaUrl()+""));
                    }
                }
                break;
        }

    }

    /**
     * Shows the series' graduation explanation in a MyDialog whose button, labelled from
     * R.string.know, only dismisses it.
     */
    private void showGraduateDialog() {
        final MyDialog myDialog = new MyDialog(getActivity(), seriesDetail.getAppendData().getGraduateExplain(), "");
        myDialog.show();
        myDialog.setOne();
        myDialog.setOk(getString(R.string.know), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
    }

    /**
     * Holds the most recent consultation popup; each click on the consultation button replaces it.
     */
    private ConsultationPopup consultDialog;

    /**
     * Collect and cancel replies land here; only the tag is read, and the result body is ignored.
     */
    @Override
    public void analysisData(String tag, Object result, int id) {
        // Only these two modes are handled. Any other tag reaching this callback is ignored.
        if (imgCollect == null) {
            // imgCollect is nulled by unbind, so a reply that arrives after onDestroyView stops
            // here without touching views.
            return;
        }
        if (tag.equals("COLLECT_COURSE")) {
            //收藏
            isCollected = true;
            imgCollect.setImageResource(R.mipmap.collection_pre);//已收藏
            tvCollect.setText("已收藏");
            tvCollect.setTextColor(getResources().getColor(R.color.text_ccab86));
        }else if(tag.equals("CANCEL_COLLECT_COURSE")){
            //取消收藏
            isCollected = false;
            imgCollect.setImageResource(R.mipmap.collection);//收藏
            tvCollect.setText("收藏");
            tvCollect.setTextColor(getResources().getColor(R.color.text_666));
        }
    }

    /**
     * A failed request does nothing, so isCollected and the icon keep their previous state.
     */
    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {

    }
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys match the ones onCreateView reads when the fragment is re-created.
        outState.putParcelable("SeriesDetailBean", seriesDetail);
        outState.putString("crid", courseId);
    }
}
