/*
 * Shows a course or series preview screen before purchase and drives the bottom purchase bar from
 * it. The launch intent supplies the ids and flags. requestAuditionData asks the server for the
 * data, and the response comes back through analysisData, which parses it into auditionData and
 * the three lists. analysisData then calls bindData and sets which purchase buttons are visible
 * and how wide. Clicks on the bar open PayActivity, VipActivity, the group details screen, the
 * full student list or a share popup. A success result from payment or VIP closes this screen with
 * result 3. The purchase actions rely on analysisData having run first, since bindData fills
 * formattedPrice.
 */
package com.quatelio.artfire.buy.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.buy.Adapter.AuditionAdapter;
import com.quatelio.artfire.buy.request.LoadApi;
import com.quatelio.artfire.buy.request.LoadApiImpl;
import com.quatelio.artfire.buy.bean.AuditionedBean;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.activity.VipActivity;
import com.quatelio.artfire.personalCenter.activity.GroupCollageDetailsActivity;
import com.quatelio.artfire.share.ShareBean;
import com.quatelio.artfire.share.SharePopup;
import com.quatelio.artfire.utils.AnalysysTracker;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.UserHomeLauncher;
import com.quatelio.artfire.utils.MusicPlayerManager;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.views.MyListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives its own clicks through onClick and network results through analysisData and
 * errorhandle, which are the ResponseCallback methods.
 */
public class AuditionActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {


    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.img_headimage)
    ImageView imgHeadimage;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_course_introduction)
    TextView tvCourseIntroduction;
    @BindView(R.id.tv_section_name)
    TextView tvSectionName;
    @BindView(R.id.lv_audition)
    MyListView lvAudition;
    @BindView(R.id.tv_person_number)
    TextView tvPersonNumber;
    @BindView(R.id.img_teacher_portrait)
    ImageView imgTeacherPortrait;
    @BindView(R.id.img_personal_1)
    ImageView imgPersonal1;
    @BindView(R.id.img_personal_2)
    ImageView imgPersonal2;
    @BindView(R.id.img_personal_3)
    ImageView imgPersonal3;
    @BindView(R.id.img_personal_4)
    ImageView imgPersonal4;
    @BindView(R.id.img_personal_5)
    ImageView imgPersonal5;
    @BindView(R.id.img_personal_6)
    ImageView imgPersonal6;
    @BindView(R.id.img_personal_7)
    ImageView imgPersonal7;
    @BindView(R.id.img_personal_8)
    ImageView imgPersonal8;
    @BindView(R.id.img_personal_more)
    ImageView imgPersonalMore;
    @BindView(R.id.ll_apply_number)
    LinearLayout llApplyNumber;
    @BindView(R.id.ll_course_introduction)
    LinearLayout llCourseIntroduction;
    @BindView(R.id.ll_course_list)
    LinearLayout llCourseList;
    private TextView titleText;
    /**
     * This is the same list instance handed to AuditionAdapter in initViews, so items parsed into
     * it show after notifyDataSetChanged without giving the adapter a new list.
     */
    List<AuditionedBean.PreviewlistBean> previewList;
    List<AuditionedBean.CourselistBean> courseList;
    List<AuditionedBean.StudentBean> studentList;


    /**
     * Built over previewList, so it must be created after that list and before any response is
     * parsed.
     */
    private AuditionAdapter adapter;
    private AuditionedBean auditionData;
    private ImageView backButton;
    private int screenWidth;
    /**
     * courseNameViews and courseInfoViews are parallel lists of three rows each, so course index i
     * fills element i of both.
     */
    private List<TextView> courseNameViews;
    private List<TextView> courseInfoViews;
    /**
     * Holds the eight avatar slots in display order. bindData writes into index i for student i
     * and stops after index 7.
     */
    private List<ImageView> studentAvatarViews;
    @BindView(R.id.tv_course_name1)
    TextView tvCourseName1;
    @BindView(R.id.tv_course_info1)
    TextView tvCourseInfo1;
    @BindView(R.id.tv_course_name2)
    TextView tvCourseName2;
    @BindView(R.id.tv_course_info2)
    TextView tvCourseInfo2;
    @BindView(R.id.tv_course_name3)
    TextView tvCourseName3;
    @BindView(R.id.tv_course_info3)
    TextView tvCourseInfo3;
    /**
     * Set by bindData to the bargain or regular price with two decimals, for example 9.9 becomes
     * "9.90". It stays null until a successful response is bound, and it is the price sent to
     * PayActivity for non-VIP buyers.
     */
    private String formattedPrice;


    private LoadApi requester;
    /**
     * Reused for every request and cleared first, so keys from an earlier request, such as umiid
     * after a logout, do not carry over.
     */
    private Map<String, String> requestParams;


    @BindView(R.id.tv_open_group)
    TextView tvOpenGroup;
    @BindView(R.id.ll_bottom_4)
    LinearLayout llBottom4;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    /**
     * Comes from the intent as text. bindData parses it as a double, so it must be numeric when
     * present, for example "19.9", which shows as 19.90.
     */
    private String vipPrice;
    @BindView(R.id.rl_vip)
    RelativeLayout rlVip;
    /**
     * The analytics event-id extra, passed on to PayActivity only when it is non-empty.
     */
    String fromSource;
    private String price;
    private String courseId;
    private String typeKey;
    /**
     * isSpell, joinStatus and isPay are compared with "0" and "1". Together they choose between
     * buying alone, opening a group and viewing an existing group.
     */
    private String isSpell;
    private String joinId;
    private String joinStatus;
    private String isPay;
    private String isCoupons;
    ShareBean shareBean;
    /**
     * Compared with "unpurch" and "boutique". Any other value leaves the amount button text unset
     * in bindData and keeps the VIP icon hidden.
     */
    private String isWhere;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //清空其他页面的播放标志
        AppConfig.currentIndex = -1;
        //其他页面播放停止
        MusicPlayerManager.stopPlayback();

        // Reads every launch option up front. typeKey is later compared with "crid" or "crsid",
        // and it doubles as the request parameter name for courseId.
        Intent intent = getIntent();
        typeKey = intent.getStringExtra("type");
        courseId = intent.getStringExtra("crid");
        fromSource = intent.getStringExtra(AppConfig.eventIdKey);
        isSpell = intent.getStringExtra("isspell");
        joinStatus = intent.getStringExtra("joinStatus");
        isPay = intent.getStringExtra("isPay");
        joinId = intent.getStringExtra("joinid");
        vipPrice = intent.getStringExtra("vipPrice");
        // This defaults to 0 when the extra is absent. Only startGroupPurchase uses it; the other
        // purchase paths derive the course type from typeKey instead.
        courseType = intent.getIntExtra("courseType", 0);
        price = intent.getStringExtra("price");
        isCoupons = intent.getStringExtra("isCoupons");
        isWhere = intent.getStringExtra("isWhere");
        // The price extra is the group price. The open-group button shows it only when the extra
        // exists, otherwise the button keeps its layout text.
        if (price != null) {
            // Suppose the money string is one character c and price is "9.90". The text is then c
            // + "9.90\n" + the two-character group label, 8 characters long. The spans below size
            // index 0 at 12dp, indexes 1 to 6 at 15dp (the newline included), and indexes 6 to 8
            // at 13dp.
            SpannableString spannableString = new SpannableString(getString(R.string.string_money) + price + "\n开团");
            AbsoluteSizeSpan currencySpan = new AbsoluteSizeSpan(DisplayUtils.dpToPx(this, 12));
            // The first span covers exactly one character, so this layout relies on the money
            // string being a single character.
            spannableString.setSpan(currencySpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan priceSpan = new AbsoluteSizeSpan(DisplayUtils.dpToPx(this, 15));
            // length minus 2 marks where the two-character label starts. A longer label would need
            // this offset changed in every copy of the pattern.
            spannableString.setSpan(priceSpan, 1, spannableString.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan labelSpan = new AbsoluteSizeSpan(DisplayUtils.dpToPx(this, 13));
            spannableString.setSpan(labelSpan, spannableString.length() - 2, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvOpenGroup.setText(spannableString);
        }
        // Everything else is set up in initViews, which ends by starting the network request.
        initViews();

    }

    /**
     * Registers four views with this activity's onClick. The share button and the student avatars
     * get their listeners later, once data has been parsed.
     */
    @Override
    public void wingetListener() {
        imgPersonalMore.setOnClickListener(this);
        amount.setOnClickListener(this);
        tvOpenGroup.setOnClickListener(this);
        tvVip.setOnClickListener(this);
    }

    private void initViews() {
        backButton = getTitleBack();
        titleText = (TextView) findViewById(R.id.tv_title_text);
        // The header image height is 56% of the screen width. For example, 1080 px gives 604.8,
        // which the int cast truncates to 604.
        screenWidth = DisplayUtils.getScreenWidth(this);
        ViewGroup.LayoutParams layoutParams = imgHeadimage.getLayoutParams();
        layoutParams.height = (int) ((double) screenWidth * 0.56);
        imgHeadimage.setLayoutParams(layoutParams);
        previewList = new ArrayList<>();
        courseList = new ArrayList<>();
        studentList = new ArrayList<>();
        // The avatar and course row lists must be filled before bindData runs, because it indexes
        // into them by position.
        studentAvatarViews = new ArrayList<>();

        studentAvatarViews.add(imgPersonal1);
        studentAvatarViews.add(imgPersonal2);
        studentAvatarViews.add(imgPersonal3);
        studentAvatarViews.add(imgPersonal4);
        studentAvatarViews.add(imgPersonal5);
        studentAvatarViews.add(imgPersonal6);
        studentAvatarViews.add(imgPersonal7);
        studentAvatarViews.add(imgPersonal8);

        courseNameViews = new ArrayList<>();
        courseNameViews.add(tvCourseName1);
        courseNameViews.add(tvCourseName2);
        courseNameViews.add(tvCourseName3);

        courseInfoViews = new ArrayList<>();
        courseInfoViews.add(tvCourseInfo1);
        courseInfoViews.add(tvCourseInfo2);
        courseInfoViews.add(tvCourseInfo3);

        adapter = new AuditionAdapter(this, previewList);
        lvAudition.setAdapter(adapter);
        // Leaving through the title back button stops audio first, just as the hardware back key
        // does in onKeyDown.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 停止播放当前音频
                MusicPlayerManager.stopPlayback();
                finish();
            }
        });
        // The request is fired last, once the adapter and all view lists exist, because its
        // callback binds into them.
        requester = new LoadApiImpl();
        requestParams = new HashMap<>();
        requestAuditionData();
    }

    /**
     * Sends umiid only when the user is logged in, then courseId under the typeKey name and a
     * fixed direction of "2". The reply arrives in analysisData under the tag "GET_AUDITION_DATA".
     */
    private void requestAuditionData() {
        requestParams.clear();
        if (DisplayUtils.isLoggedIn()) {
            requestParams.put("umiid", AppConfig.userUmiid);
        }
        requestParams.put(typeKey, courseId);
        requestParams.put("direction", "2");
        requester.loadData(this, "GET_AUDITION_DATA", requestParams, true, true, true, null);
    }

    /**
     * Only a resultType of "1" builds auditionData and calls bindData. The button layout after the
     * try block still runs when the result code differs or parsing throws, so the bar is
     * configured even when no data is bound.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void analysisData(String tag, Object data, int id) {
        try {
            JSONObject root = new JSONObject(data.toString());
            // A different result code leaves auditionData null, and each click path that needs it
            // then shows the data-error toast.
            if (root.getString("resultType").equals("1")) {
                auditionData = new AuditionedBean();
                JSONObject appendData = root.getJSONObject("appendData");
                // Share data arrives as a JSON object and is mapped straight to ShareBean. The
                // share button is shown only when it has a non-empty url.
                if (appendData.has("share")) {
                    shareBean = new ShareBean();
                    // 转换
                    shareBean = GsonUtil.fromJson2(appendData.getJSONObject("share").toString(), ShareBean.class);
                    // The right title area routes its clicks to the rl_title_right case in
                    // onClick.
                    if (!TextUtils.isEmpty(shareBean.getUrl())) {
                        getTitleRightImg().setVisibility(View.VISIBLE);
                        getrlTitleRight().setOnClickListener(this);
                    }
                }
                if (appendData.has("studentcount")) {
                    auditionData.setStudentcount(appendData.getString("studentcount"));
                }
                // Each course key is checked after its series key and overwrites it, so course
                // values win for head image, title, price and bargain price. For the introduction
                // the order is reversed, so seriesinfo overwrites courseinfo.
                if (appendData.has("basedata")) {
                    JSONObject baseData = appendData.getJSONObject("basedata");
                    if (baseData.has("seriesheadimage")) {
                        auditionData.setHeadImage(baseData.getString("seriesheadimage"));
                        if (shareBean != null) {
                            shareBean.setPosterHeadimg(baseData.getString("seriesheadimage"));
                        }
                    }
                    // The head image is also copied into shareBean as the poster image, so the
                    // share popup uses whichever image won here.
                    if (baseData.has("courseheadimage")) {
                        auditionData.setHeadImage(baseData.getString("courseheadimage"));
                        if (shareBean != null) {
                            shareBean.setPosterHeadimg(baseData.getString("courseheadimage"));
                        }
                    }
                    if (baseData.has("seriesname")) {
                        auditionData.setTitle(baseData.getString("seriesname"));
                    }
                    if (baseData.has("coursename")) {
                        auditionData.setTitle(baseData.getString("coursename"));
                    }
                    if (baseData.has("hasbargin")) {
                        auditionData.setHasbargin(baseData.getString("hasbargin"));
                    }
                    if (baseData.has("seriesprice")) {
                        auditionData.setSeriesprice(baseData.getDouble("seriesprice"));
                    }
                    // Prices are read with getDouble, so numeric strings in the JSON are accepted
                    // too. A missing price leaves the bean's default value.
                    if (baseData.has("courseprice")) {
                        auditionData.setSeriesprice(baseData.getDouble("courseprice"));
                    }
                    if (baseData.has("seriesbarginprice")) {
                        auditionData.setSeriesbarginprice(baseData.getDouble("seriesbarginprice"));
                    }
                    if (baseData.has("coursebarginprice")) {
                        auditionData.setSeriesbarginprice(baseData.getDouble("coursebarginprice"));
                    }
                    if (baseData.has("teacher")) {
                        auditionData.setTeacherIcon(baseData.getJSONObject("teacher").getString("icon"));
                        auditionData.setTeacherName(baseData.getJSONObject("teacher").getString("name"));
                    }
                    if (baseData.has("courseinfo")) {
                        auditionData.setAuditionedCourseinfo(baseData.getString("courseinfo"));
                    }
                    // This check comes after courseinfo, so a response that has both shows the
                    // series introduction.
                    if (baseData.has("seriesinfo")) {
                        auditionData.setAuditionedCourseinfo(baseData.getString("seriesinfo"));
                    }
                }
                // Only the name of the preview section is used; it fills the section title above
                // the list.
                if (appendData.has("previewcourse")) {
                    if (appendData.getJSONObject("previewcourse").has("coursename")) {
                        auditionData.setAuditionedCoursename(appendData.getJSONObject("previewcourse").getString("coursename"));
                    }
                }
                // Each preview item copies only the keys it has, all as strings, so an absent key
                // leaves that bean field unset rather than failing the parse.
                if (appendData.has("previewlist")) {
                    JSONArray previewlist = appendData.getJSONArray("previewlist");
                    // Items are appended to the shared list without clearing it, so it holds
                    // exactly one response's items only while one request completes.
                    for (int i = 0; i < previewlist.length(); i++) {
                        AuditionedBean.PreviewlistBean previewlistData = new AuditionedBean.PreviewlistBean();
                        JSONObject item = (JSONObject) previewlist.get(i);
                        if (item.has("voiceduration")) {
                            previewlistData.setVoiceduration(item.getString("voiceduration"));
                        }
                        if (item.has("body")) {
                            previewlistData.setBody(item.getString("body"));
                        }
                        if (item.has("fileurl1")) {
                            previewlistData.setFileurl1(item.getString("fileurl1"));
                        }
                        if (item.has("fileurl2")) {
                            previewlistData.setFileurl2(item.getString("fileurl2"));
                        }
                        if (item.has("usericon")) {
                            previewlistData.setUsericon(item.getString("usericon"));
                        }
                        if (item.has("nickname")) {
                            previewlistData.setNickname(item.getString("nickname"));
                        }
                        if (item.has("umiid")) {
                            previewlistData.setUmiid(item.getString("umiid"));
                        }
                        if (item.has("contenttype")) {
                            previewlistData.setContenttype(item.getString("contenttype"));
                        }
                        if (item.has("linktitle")) {
                            previewlistData.setLinktitle(item.getString("linktitle"));
                        }
                        if (item.has("linkurl")) {
                            previewlistData.setLinkurl(item.getString("linkurl"));
                        }
                        if (item.has("linktype")) {
                            previewlistData.setLinktype(item.getString("linktype"));
                        }
                        if (item.has("imageHeight")) {
                            previewlistData.setImageHeight(item.getString("imageHeight"));
                        }
                        if (item.has("imageWidth")) {
                            previewlistData.setImageWidth(item.getString("imageWidth"));
                        }
                        if (item.has("videoid")) {
                            previewlistData.setVideoid(item.getString("videoid"));
                        }
                        if (item.has("videowidth")) {
                            previewlistData.setVideowidth(item.getString("videowidth"));
                        }
                        if (item.has("videoheight")) {
                            previewlistData.setVideoheight(item.getString("videoheight"));
                        }
                        if (item.has("videosize")) {
                            previewlistData.setVideosize(item.getString("videosize"));
                        }
                        if (item.has("videoduration")) {
                            previewlistData.setVideoduration(item.getString("videoduration"));
                        }
                        if (item.has("videotitle")) {
                            previewlistData.setVideotitle(item.getString("videotitle"));
                        }
                        if (item.has("coverurl")) {
                            previewlistData.setCoverurl(item.getString("coverurl"));
                        }
                        if (item.has("videodesc")) {
                            previewlistData.setVideodesc(item.getString("videodesc"));
                        }
                        if (item.has("videocateid")) {
                            previewlistData.setVideocateid(item.getString("videocateid"));
                        }
                        if (item.has("videotag")) {
                            previewlistData.setVideotag(item.getString("videotag"));
                        }
                        if (item.has("videostatus")) {
                            previewlistData.setVideostatus(item.getString("videostatus"));
                        }
                        // Appending here updates the adapter's data directly; bindData later calls
                        // notifyDataSetChanged to redraw.
                        previewList.add(previewlistData);
                    }
                    // auditionData keeps a reference to the same list the adapter shows.
                    auditionData.setPreviewlistBeanList(previewList);
                }
                // Every course is parsed, but bindData shows only the first three.
                if (appendData.has("courselist")) {
                    JSONArray courselist = appendData.getJSONArray("courselist");
                    for (int i = 0; i < courselist.length(); i++) {
                        AuditionedBean.CourselistBean courselistData = new AuditionedBean.CourselistBean();
                        JSONObject item = (JSONObject) courselist.get(i);
                        if (item.has("coursename")) {
                            courselistData.setCoursename(item.getString("coursename"));
                        }
                        if (item.has("courseinfo")) {
                            courselistData.setCourseinfo(item.getString("courseinfo"));
                        }
                        courseList.add(courselistData);
                    }
                    auditionData.setCourselistBeanList(courseList);
                }
                // Every student is parsed, but bindData shows only the first eight avatars. Each
                // avatar is tied to its umiid for a profile tap.
                if (appendData.has("students")) {
                    JSONArray students = appendData.getJSONArray("students");
                    for (int i = 0; i < students.length(); i++) {
                        AuditionedBean.StudentBean student = new AuditionedBean.StudentBean();
                        JSONObject item = (JSONObject) students.get(i);
                        if (item.has("umiid")) {
                            student.setUmiid(item.getString("umiid"));
                        }
                        if (item.has("icon")) {
                            student.setIcon(item.getString("icon"));
                        }
                        studentList.add(student);
                    }
                    auditionData.setStudentBeanList(studentList);
                }

                // Binding happens inside the try block, so a JSONException raised before this line
                // skips it completely.
                bindData();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // For a group-enabled course that is not yet paid, the bar is split into three weighted
        // columns and the open-group button is shown. Every other case just colors the amount
        // button.
        if (isSpell != null && isSpell.equals("1")) {
            if (!isPay.equals("1")) {
                // A width of 0 lets the weights share the row: 1, 1 and 1.3 out of 3.3. On a 1080
                // px row that gives about 327, 327 and 425 px.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                rlVip.setLayoutParams(params);

                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
                amount.setLayoutParams(params2);

                LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.3f);
                tvOpenGroup.setLayoutParams(params3);

                tvOpenGroup.setVisibility(View.VISIBLE);
                amount.setBackgroundColor(getResources().getColor(R.color.color_ffa338));
            } else {
                amount.setBackgroundColor(getResources().getColor(R.color.text_f56123));
            }
        } else {
            amount.setBackgroundColor(getResources().getColor(R.color.text_f56123));
        }


        // Only when isWhere is "unpurch" does visibility depend on isPay alone. Otherwise an
        // isVip of 1 also hides both buy controls.
        if (isWhere != null && isWhere.equals("unpurch")) {
            if (isPay.equals("0")) {
                rlVip.setVisibility(View.VISIBLE);
                amount.setVisibility(View.VISIBLE);
            } else {
                rlVip.setVisibility(View.GONE);
                amount.setVisibility(View.GONE);
            }
        } else {

            // The non-unpurch path also hides both buttons for VIP users, because VIP access makes
            // buying unnecessary.
            if (isPay.equals("1") || AppConfig.isVip == 1) {
                rlVip.setVisibility(View.GONE);
                amount.setVisibility(View.GONE);
            } else {
                rlVip.setVisibility(View.VISIBLE);
                amount.setVisibility(View.VISIBLE);
            }
        }

        // A user who has joined a group but not paid gets a button that opens their group. This
        // runs after bindData, so its text replaces the price text set there.
        if (isSpell != null && isSpell.equals("0")) {
            if (joinStatus != null) {
                if (joinStatus.equals("1")) {
                    if (isPay != null) {
                        if (isPay.equals("0")) {
                            // The same joined, unpaid test in the amount click handler opens
                            // GroupCollageDetailsActivity, so the text and the action match.
                            amount.setText(R.string.string_look_my_group);
                            amount.setBackgroundColor(getResources().getColor(R.color.text_f56123));

                            if (isWhere != null && isWhere.equals("unpurch")) {
                                rlVip.setVisibility(View.GONE);
                            } else {
                                rlVip.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Copies the parsed values into the views and builds the price text for the amount and VIP
     * buttons. The branch depends on whether a bargain price applies and on isWhere.
     */
    @SuppressLint("SetTextI18n")
    private void bindData() {
        // The adapter shares previewList, so a data-changed notice is enough to show the parsed
        // items.
        adapter.notifyDataSetChanged();
        if (auditionData.getHeadImage() != null) {
            ImageLoader2.loadSizedUrlBothPlaceholders(auditionData.getHeadImage(), imgHeadimage);
        }
        if (auditionData.getTitle() != null) {
            titleText.setText(auditionData.getTitle());
            tvCourseName.setText(auditionData.getTitle());
        }
        if (auditionData.getTeacherName() != null) {
            tvTeacherName.setText(auditionData.getTeacherName());
        }
        if (auditionData.getTeacherIcon() != null) {
            // A present but empty icon still calls the loader with an empty string instead of
            // leaving the old image.
            if (!TextUtils.isEmpty(auditionData.getTeacherIcon())) {
                ImageLoader2.loadCircleAvatar(auditionData.getTeacherIcon(), imgTeacherPortrait);
            } else {
                ImageLoader2.loadCircleAvatar("", imgTeacherPortrait);
            }
        }
        if (auditionData.getAuditionedCoursename() != null) {
            tvSectionName.setText(auditionData.getAuditionedCoursename());
        } else {
            tvSectionName.setText("");
        }
        // The break at index 2 caps the loop at the three rows in courseNameViews, so more than
        // three courses never index past the list.
        if (courseList.size() > 0) {
            llCourseList.setVisibility(View.VISIBLE);
            for (int i = 0; i < courseList.size(); i++) {
                courseNameViews.get(i).setText(courseList.get(i).getCoursename());
                courseInfoViews.get(i).setText(courseList.get(i).getCourseinfo());
                // only three course rows are shown
                if (i == 2) {
                    break;
                }
            }
        } else {
            llCourseList.setVisibility(View.GONE);
        }
        if (auditionData.getAuditionedCourseinfo() != null) {
            tvCourseIntroduction.setText(auditionData.getAuditionedCourseinfo());
        }
        if (auditionData.getStudentcount() != null) {
            tvPersonNumber.setText("已有" + auditionData.getStudentcount() + "人报名");
        }
        // The break at index 7 keeps writes within the eight avatar views. Avatar views with no
        // student keep their layout image and get no click listener.
        for (int i = 0; i < studentList.size(); i++) {
            ImageLoader2.loadCircleAvatar(studentList.get(i).getIcon(), studentAvatarViews.get(i));
            bindAvatarClick(i, studentList.get(i).getUmiid());
            // at most eight avatars are shown
            if (i == 7) {
                break;
            }
        }

        // The pattern "0.00" always gives two decimals: 12 becomes "12.00" and 9.5 becomes "9.50".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        // When hasbargin is "1" the bargain price is both shown and sent as formattedPrice;
        // otherwise the regular price is used. Course prices have already overwritten series
        // prices during parsing.
        if (auditionData.getHasbargin().equals("1")) {
            formattedPrice = decimalFormat.format(auditionData.getSeriesbarginprice());
            if (isWhere != null && isWhere.equals("unpurch")) {
                // When group buying is enabled, the amount button reads as the buy-alone price
                // over a two-character label, using the same span offsets as the open-group text
                // in onCreate.
                if (isSpell.equals("1")) {

                    SpannableString spannableString = new SpannableString(getString(R.string.string_money) + decimalFormat.format(auditionData.getSeriesbarginprice()) + "\n单买");
                    AbsoluteSizeSpan currencySpan = new AbsoluteSizeSpan(DisplayUtils.dpToPx(this, 12));
                    spannableString.setSpan(currencySpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    AbsoluteSizeSpan priceSpan = new AbsoluteSizeSpan(DisplayUtils.dpToPx(this, 15));
                    spannableString.setSpan(priceSpan, 1, spannableString.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    AbsoluteSizeSpan labelSpan = new AbsoluteSizeSpan(DisplayUtils.dpToPx(this, 13));
                    spannableString.setSpan(labelSpan, spannableString.length() - 2, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    amount.setText(spannableString);
                } else {
                    amount.setText(getString(R.string.string_money) + decimalFormat.format(auditionData.getSeriesbarginprice()) + "报名");
                }

                // The VIP icon and the VIP price are set only in the unpurch context. The boutique
                // branch leaves them as laid out.
                ivVip.setVisibility(View.VISIBLE);

                if (vipPrice != null) {

                    // The VIP text has no trailing label, so the 15dp span runs to the end of the
                    // string.
                    SpannableString vipPriceText = new SpannableString(getString(R.string.string_money) + decimalFormat.format(Double.valueOf(vipPrice)));
                    AbsoluteSizeSpan currencySpan = new AbsoluteSizeSpan(DisplayUtils.dpToPx(this, 12));
                    vipPriceText.setSpan(currencySpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    AbsoluteSizeSpan priceSpan = new AbsoluteSizeSpan(DisplayUtils.dpToPx(this, 15));
                    vipPriceText.setSpan(priceSpan, 1, vipPriceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvVip.setText(vipPriceText);
                }
            } else if (isWhere != null && isWhere.equals("boutique")) {
                if (isSpell.equals("1")) {
                    SpannableString spannableString = new SpannableString(getString(R.string.string_money) + decimalFormat.format(auditionData.getSeriesbarginprice()) + "\n单买");
                    AbsoluteSizeSpan currencySpan = new AbsoluteSizeSpan(DisplayUtils.dpToPx(this, 12));
                    spannableString.setSpan(currencySpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    AbsoluteSizeSpan priceSpan = new AbsoluteSizeSpan(DisplayUtils.dpToPx(this, 15));
                    spannableString.setSpan(priceSpan, 1, spannableString.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    AbsoluteSizeSpan labelSpan = new AbsoluteSizeSpan(DisplayUtils.dpToPx(this, 13));
                    spannableString.setSpan(labelSpan, spannableString.length() - 2, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    amount.setText(spannableString);
                } else {
                    amount.setText(getString(R.string.string_money) + decimalFormat.format(auditionData.getSeriesbarginprice()) + "报名");
                }

            }
        } else {
            // This is the non-bargain mirror of the branch above, using the regular price in every
            // place.
            formattedPrice = decimalFormat.format(auditionData.getSeriesprice());
            if (isWhere != null && isWhere.equals("unpurch")) {
                if (isSpell.equals("1")) {

                    SpannableString spannableString = new SpannableString(getString(R.string.string_money) + decimalFormat.format(auditionData.getSeriesprice()) + "\n单买");
                    AbsoluteSizeSpan currencySpan = new AbsoluteSizeSpan(DisplayUtils.dpToPx(this, 12));
                    spannableString.setSpan(currencySpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    AbsoluteSizeSpan priceSpan = new AbsoluteSizeSpan(DisplayUtils.dpToPx(this, 15));
                    spannableString.setSpan(priceSpan, 1, spannableString.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    AbsoluteSizeSpan labelSpan = new AbsoluteSizeSpan(DisplayUtils.dpToPx(this, 13));
                    spannableString.setSpan(labelSpan, spannableString.length() - 2, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    amount.setText(spannableString);
                } else {
                    amount.setText(getString(R.string.string_money) + decimalFormat.format(auditionData.getSeriesprice()) + "报名");
                }

                ivVip.setVisibility(View.VISIBLE);

                if (vipPrice != null) {

                    SpannableString vipPriceText = new SpannableString(getString(R.string.string_money) + decimalFormat.format(Double.valueOf(vipPrice)));
                    AbsoluteSizeSpan currencySpan = new AbsoluteSizeSpan(DisplayUtils.dpToPx(this, 12));
                    vipPriceText.setSpan(currencySpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    AbsoluteSizeSpan priceSpan = new AbsoluteSizeSpan(DisplayUtils.dpToPx(this, 15));
                    vipPriceText.setSpan(priceSpan, 1, vipPriceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvVip.setText(vipPriceText);
                }
            } else if (isWhere != null && isWhere.equals("boutique")) {

                if (isSpell.equals("1")) {
                    SpannableString spannableString = new SpannableString(getString(R.string.string_money) + decimalFormat.format(auditionData.getSeriesprice()) + "\n单买");
                    AbsoluteSizeSpan currencySpan = new AbsoluteSizeSpan(DisplayUtils.dpToPx(this, 12));
                    spannableString.setSpan(currencySpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    AbsoluteSizeSpan priceSpan = new AbsoluteSizeSpan(DisplayUtils.dpToPx(this, 15));
                    spannableString.setSpan(priceSpan, 1, spannableString.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    AbsoluteSizeSpan labelSpan = new AbsoluteSizeSpan(DisplayUtils.dpToPx(this, 13));
                    spannableString.setSpan(labelSpan, spannableString.length() - 2, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    amount.setText(spannableString);
                } else {
                    amount.setText(getString(R.string.string_money) + decimalFormat.format(auditionData.getSeriesprice()) + "报名");
                }
            }
        }

    }

    /**
     * studentId is captured per avatar, so each tap opens that student's own home page. Re-binding
     * an index replaces its listener.
     */
    private void bindAvatarClick(int index, final String studentId) {
        studentAvatarViews.get(index).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserHomeLauncher.startUserHome(AuditionActivity.this, studentId);
            }
        });
    }

    /**
     * Only read by startGroupPurchase. It keeps the intent value, or 0 when the extra was absent.
     */
    private int courseType;

    /**
     * Handles the VIP button, share, open-group, the amount button and the more-students button.
     * Paths that leave for payment use request code 1, VIP signup uses 200, and onActivityResult
     * reacts to those.
     */
    @Override
    public void onClick(View view) {

        // Sent as the data_type property on every analytics event here. Properties are encoded as
        // name#value#type strings.
        String objectType = "1";
        switch (view.getId()) {
            case R.id.tv_vip:
                // VIP and purchase clicks need a login. The buy and group paths also require
                // AppConfig.userUtoken to be non-empty.
                if (TextUtils.isEmpty(AppConfig.userUmiid)) {
                    ToastHelper.showToast(this, getString(R.string.plase_login));
                    return;
                }
                if (AppConfig.isVip == 0) {
                    startActivityForResult(new Intent(this, VipActivity.class), 200);
                } else {
                    if (auditionData == null) {
                        ToastHelper.showTopToast(this, "数据错误请稍后再试");
                        return;
                    }

                    AnalysysTracker.track(this, "course_vip_click", "data_type#" + objectType + "#int",
                            "title#" + auditionData.getTitle() + "#string",
                            "data_id#" + courseId + "#int");

                    // The course type sent to PayActivity follows typeKey: crid gives 1 and crsid
                    // gives 2. Any other key sends no courseType extra.
                    Intent intent = new Intent(this, PayActivity.class);
                    intent.putExtra("crid", courseId);
                    if (typeKey.equals("crid")) {
                        intent.putExtra("courseType", 1);
                    } else if (typeKey.equals("crsid")) {
                        intent.putExtra("courseType", 2);
                    }
                    intent.putExtra("courseName", auditionData.getTitle());
                    intent.putExtra("courseInfo", auditionData.getAuditionedCourseinfo());
                    // Inside this else branch isVip is never 0, so this always sends
                    // vipPrice. The price shown to the user comes from the intent, not from the
                    // server response.
                    if (AppConfig.isVip == 0) {
                        intent.putExtra("price", formattedPrice);
                    } else {
                        intent.putExtra("price", vipPrice);
                    }
                    if (!TextUtils.isEmpty(fromSource)) {
                        intent.putExtra(AppConfig.eventIdKey, fromSource);
                    }
                    startActivityForResult(intent, 1);
                }
                break;
            // The popup is built from shareBean, whose poster image was set from the head image
            // during parsing.
            case R.id.rl_title_right:
                if (shareBean == null) {
                    ToastHelper.showTopToast(this, "数据错误请稍后再试");
                    return;
                }
                SharePopup sharePopup = new SharePopup(this, shareBean);
                break;
            // Needs auditionData before tracking, because startGroupPurchase reads the title and
            // introduction from it without checking.
            case R.id.tv_open_group:
                if (auditionData == null) {
                    ToastHelper.showTopToast(this, "数据错误请稍后再试");
                    return;
                }

                AnalysysTracker.track(this, "course_spell_buy_click", "data_type#" + objectType + "#int",
                        "title#" + auditionData.getTitle() + "#string",
                        "data_id#" + courseId + "#int");

                // The login check happens inside startGroupPurchase, after the analytics event has
                // already been recorded.
                startGroupPurchase();

                break;
            // This is the single-buy or VIP-buy button. In the joined but unpaid state it opens
            // the group details instead of paying.
            case R.id.amount:
                if (TextUtils.isEmpty(AppConfig.userUmiid) || TextUtils.isEmpty(AppConfig.userUtoken)) {
                    ToastHelper.showToast(this, getString(R.string.plase_login));
                    return;
                }
                if (isSpell != null && isSpell.equals("0")) {
                    if (joinStatus != null) {
                        if (joinStatus.equals("1")) {
                            if (isPay != null) {
                                if (isPay.equals("0")) {
                                    // Starts the group details screen and then closes this one
                                    // right away, so no result for this request is handled here.
                                    startActivityForResult(new Intent(this, GroupCollageDetailsActivity.class).putExtra("joinid", joinId), 2);
                                    finish();
                                    return;
                                }
                            }
                        }
                    }
                }
                // The data check comes after the group branch, because opening a group needs only
                // joinId, not parsed data.
                if (auditionData == null) {
                    ToastHelper.showTopToast(this, "数据错误请稍后再试");
                    return;
                }
                Intent intent = new Intent(this, PayActivity.class);

                intent.putExtra("crid", courseId);

                if (typeKey.equals("crid")) {
                    intent.putExtra("courseType", 1);
                } else if (typeKey.equals("crsid")) {
                    intent.putExtra("courseType", 2);
                }
                intent.putExtra("courseName", auditionData.getTitle());

                intent.putExtra("courseInfo", auditionData.getAuditionedCourseinfo());

                // Non-VIP users are sent formattedPrice, which bindData sets. VIP users are sent
                // the vipPrice extra, and the two cases use different analytics event names.
                if (AppConfig.isVip == 0) {

                    AnalysysTracker.track(this, "course_single_buy_click", "data_type#" + objectType + "#int",
                            "title#" + auditionData.getTitle() + "#string",
                            "data_id#" + courseId + "#int");

                    intent.putExtra("price", formattedPrice);
                } else {
                    AnalysysTracker.track(this, "course_vip_click", "data_type#" + objectType + "#int",
                            "title#" + auditionData.getTitle() + "#string",
                            "data_id#" + courseId + "#int");
                    intent.putExtra("price", vipPrice);
                }
                if (!TextUtils.isEmpty(fromSource)) {
                    intent.putExtra(AppConfig.eventIdKey, fromSource);
                }
                startActivityForResult(intent, 1);

                break;
            // The flag extra follows typeKey: crid sends "boutique" and crsid sends "series".
            case R.id.img_personal_more:
                Intent toAllStudent = new Intent();
                toAllStudent.setClass(this, AllStudentActivity.class);
                toAllStudent.putExtra("crid", courseId);
                if (typeKey.equals("crid")) {
                    toAllStudent.putExtra("flag", "boutique");
                } else if (typeKey.equals("crsid")) {
                    toAllStudent.putExtra("flag", "series");
                }
                startActivity(toAllStudent);
                break;
        }
    }


    /**
     * Both success paths pass the original launch intent back with result code 3 and close, so the
     * screen that opened this one sees the purchase.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Request 1 is PayActivity from every purchase path, and result 2 means the payment
            // went through.
            case 1:
                if (resultCode == 2) {
                    setResult(3, getIntent());
                    finish();
                }
                break;
            // Request 200 is VipActivity, and result 2033 closes this screen the same way a
            // purchase does.
            case 200:
                if (resultCode == 2033) {
                    setResult(3, getIntent());
                    finish();
                }
                break;
        }
    }

    /**
     * Stops audio before the default back handling, matching the title back button.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MusicPlayerManager.stopPlayback();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Sends the group price from the launch intent, not the parsed price, along with the
     * courseType extra, isJoinGroup true and groupType "1". The caller must make sure auditionData
     * is not null, because its title and introduction are read unchecked.
     */
    public void startGroupPurchase() {
        if (TextUtils.isEmpty(AppConfig.userUmiid) || TextUtils.isEmpty(AppConfig.userUtoken)) {
            ToastHelper.showToast(this, getString(R.string.plase_login));
            return;
        }
        Intent intent = new Intent(this, PayActivity.class);

        intent.putExtra("crid", courseId);

        intent.putExtra("courseType", courseType);


        intent.putExtra("courseName", auditionData.getTitle());

        intent.putExtra("courseInfo", auditionData.getAuditionedCourseinfo());

        intent.putExtra("price", price);
        intent.putExtra("isJoinGroup", true);
        intent.putExtra("groupType", "1");

        // The coupons flag is set only when isCoupons is "1" and is left out otherwise.
        if (isCoupons != null && isCoupons.equals("1")) {
            intent.putExtra("coupons", true);
        }
        if (!TextUtils.isEmpty(fromSource)) {
            intent.putExtra(AppConfig.eventIdKey, fromSource);
        }
        startActivityForResult(intent, 1);
    }


    /**
     * A failed request leaves the views unfilled, and the click handlers' auditionData checks then
     * show the data-error toast.
     */
    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_audition;
    }

    /**
     * Returns null. The title text view is filled from the course title in bindData instead.
     */
    @Override
    public String setTitle() {
        return null;
    }


}
