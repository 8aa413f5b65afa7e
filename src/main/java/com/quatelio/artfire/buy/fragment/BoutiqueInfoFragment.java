/*
 * Shows the detail tab of a paid course: the teacher, a recommended audio guide, enrolled student
 * avatars, a preview of up to two discussions, the notice, the tips and the reward total. It also
 * pages reward records into a popup and starts reward orders. The owner passes data through
 * setDetail, and bindData copies it into the bound views, either from onCreateView or when called
 * directly. bindData ends in bindClicks, which routes taps to onClick. The reward popup is built
 * when the view is created, before binding. RewardView reports the chosen amount back through
 * OnRewardItemClick, which sends the order through RatingApi.
 */
package com.quatelio.artfire.buy.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.buy.Adapter.RewardRecoredAdapter;
import com.quatelio.artfire.buy.request.RatingApi;
import com.quatelio.artfire.buy.request.RatingApiImpl;
import com.quatelio.artfire.buy.activity.AllStudentActivity;
import com.quatelio.artfire.buy.bean.BoutiqueDetailBean;
import com.quatelio.artfire.buy.bean.RewardRecoredBean;
import com.quatelio.artfire.global.AppMessageValues;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.goToClass.activity.DiscussActivity;
import com.quatelio.artfire.goToClass.activity.DiscussDetailActivity;
import com.quatelio.artfire.login.activity.LoginByPhoneActivity;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.UserHomeLauncher;
import com.quatelio.artfire.utils.FileUtils2;
import com.quatelio.artfire.views.CheckOverSizeTextView;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;
import com.quatelio.artfire.views.RewardView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class BoutiqueInfoFragment extends BaseFragment implements View.OnClickListener, RewardView.OnRewardItemClickListener {

    /**
     * ButterKnife.bind in onCreateView sets these fields and unbind clears them, so they are null
     * before the view exists and after it is destroyed; bindData's null checks rely on that.
     */
    @BindView(R.id.tv_recommend_title)
    TextView tvRecommendTitle;
    @BindView(R.id.tv_recommend_content)
    TextView tvRecommendContent;
    @BindView(R.id.img_recommend_background)
    ImageView imgRecommendBackground;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;
    @BindView(R.id.teacher_icon)
    ImageView teacherIcon;
    @BindView(R.id.teacher_name)
    TextView teacherName;
    @BindView(R.id.tv_look_more)
    TextView tvLookMore;
    @BindView(R.id.tv_teacher_introduction)
    CheckOverSizeTextView tvTeacherIntroduction;
    @BindView(R.id.tv_crannouncement)
    TextView tvCrannouncement;
    @BindView(R.id.tv_date1)
    TextView tvDate1;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_exchange1)
    TextView tvExchange1;
    @BindView(R.id.ll_exchange1)
    LinearLayout llExchange1;
    @BindView(R.id.tv_date2)
    TextView tvDate2;
    @BindView(R.id.tv_exchange2)
    TextView tvExchange2;
    @BindView(R.id.ll_exchange2)
    LinearLayout llExchange2;
    @BindView(R.id.ll_exchange)
    LinearLayout llExchange;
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
    @BindView(R.id.tv_person_number)
    TextView tvPersonNumber;
    @BindView(R.id.img_personal_more)
    ImageView imgPersonalMore;
    @BindView(R.id.tv_reward_record)
    TextView tvRewardRecord;
    @BindView(R.id.iv_reward)
    ImageView ivReward;
    @BindView(R.id.tv_course_know)
    TextView tvCourseKnow;
    @BindView(R.id.ll_course_know)
    LinearLayout llCourseKnow;
    @BindView(R.id.ll_reward)
    LinearLayout llReward;
    @BindView(R.id.ll_recommend_read)
    LinearLayout llRecommendRead;
    @BindView(R.id.img_recommend)
    ImageView imgRecommend;
    @BindView(R.id.tv_progres)
    TextView tvProgres;
    @BindView(R.id.tv_reward_num)
    TextView tvRewardNum;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    Unbinder unbinder;

    /**
     * Set only by setDetail; bindData reads it without a null check.
     */
    private BoutiqueDetailBean boutiqueDetail;
    /**
     * Created lazily by bindData; OnRewardItemClick uses it, so bindData must have run before any
     * reward is chosen.
     */
    private RatingApi orderPresenter;
    /**
     * Taken from boutiqueDetail by each bindData call; click listeners read it at tap time, so
     * they always use the data from the latest binding.
     */
    private BoutiqueDetailBean.AppendDataBean appendData;
    /**
     * Avatar slots in layout order: student j goes into slot j.
     */
    private List<ImageView> studentIcons;
    /**
     * Month and day in the device's default time zone, used for discussion dates.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日");
    /**
     * Two fixed decimals for the reward total: 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    DecimalFormat priceFormat = new DecimalFormat("0.00");
    private PopupWindow rewardRecordPopup = null;
    /**
     * Sent as "crid" in the intents, in reward list requests and in the order JSON.
     */
    private String courseId;
    /**
     * A new RewardView is built on each reward tap.
     */
    private RewardView rewardView;
    /**
     * Passed as an extra to both discussion screens.
     */
    private boolean isTeacher;
    /**
     * Taken from the first guidance entry; keeps its old value when there is no guidance.
     */
    private String voiceUrl;


    /**
     * Only stores the values and never touches views; the caller must call bindData itself if the
     * view already exists.
     */
    public void setDetail(BoutiqueDetailBean boutiqueDetail, String crid) {
        this.boutiqueDetail = boutiqueDetail;
        this.courseId = crid;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Because no parent is given, the layout_ attributes on the root of the inflated layout
        // are not applied.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.boutique_info_fragment, null);
        // Must come before bindData, which reads the bound fields; onDestroyView releases the
        // unbinder.
        unbinder = ButterKnife.bind(this, view);
        // Built once for each view; the reward-record tap and loadRewardRecords depend on
        // rewardList and rewardScrollView created here.
        initRewardPopup();
        // The pager builds this tab at its first layout; a detail that came before it is shown now.
        if (boutiqueDetail != null) {
            bindData();
        }
        return view;
    }

    /**
     * setDetail must run first, because boutiqueDetail is dereferenced here, outside any try. When
     * AppConfig.userUmiid is non-empty, appendData must also carry a teacher.
     */
    public void bindData() {
        if (orderPresenter == null)
            orderPresenter = new RatingApiImpl();
        // Refreshed on every call, so the listeners that read appendData follow the newest detail.
        appendData = boutiqueDetail.getAppendData();
        // isTeacher changes only when AppConfig.userUmiid is non-empty. Otherwise it keeps its
        // last value, which starts as false.
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            // The numeric id is compared as text: umiid 42 matches "42" but not "042".
            if (String.valueOf(appendData.getTeacher().getUmiid()).equals(AppConfig.userUmiid)) {
                isTeacher = true;
            } else {
                isTeacher = false;
            }
        }
        // The list is reused and cleared, so calling bindData again does not add each slot twice.
        if (studentIcons == null)
            studentIcons = new ArrayList<>();
        else
            studentIcons.clear();
        // Slots are null before the view exists, and the list can then be empty.
        if (imgPersonal1 != null)
            studentIcons.add(imgPersonal1);
        if (imgPersonal2 != null)
            studentIcons.add(imgPersonal2);
        if (imgPersonal3 != null)
            studentIcons.add(imgPersonal3);
        if (imgPersonal4 != null)
            studentIcons.add(imgPersonal4);
        if (imgPersonal5 != null)
            studentIcons.add(imgPersonal5);
        if (imgPersonal6 != null)
            studentIcons.add(imgPersonal6);
        if (imgPersonal7 != null)
            studentIcons.add(imgPersonal7);
        if (imgPersonal8 != null)
            studentIcons.add(imgPersonal8);
        try {
            // Avatars load only when every student fits a slot: with eight slots, five students
            // fill slots 0 to 4, while nine load none. Slots past the count keep what they showed
            // before.
            if (appendData.getStudents() != null && appendData.getStudents().size() > 0) {
                if (appendData.getStudents().size() <= studentIcons.size()) {
                    for (int j = 0; j < appendData.getStudents().size(); j++) {
                        // A student with no icon gets neither an image nor a listener, but the
                        // index still advances, so later students keep their own slots.
                        if (appendData.getStudents().get(j).getIcon() != null && !TextUtils.isEmpty(appendData.getStudents().get(j).getIcon())) {
                            ImageLoader2.loadCircleAvatar(appendData.getStudents().get(j).getIcon(), studentIcons.get(j));
                            bindStudentClick(j, appendData.getStudents().get(j).getUmiid());
                        }
                    }
                }
            }
        } catch (IndexOutOfBoundsException e) {
            // An avatar failure is logged and binding goes on to the text views below.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Before the pager has built this tab there are no views: onCreateView binds the detail then.
        if (teacherName == null)
            return;
        try {
            if (appendData.getRecommendguidance() != null && appendData.getRecommendguidance().size() > 0) {
                // Only the first guidance entry is shown.
                BoutiqueDetailBean.AppendDataBean.RecommendguidanceBean recommendguidance = appendData.getRecommendguidance().get(0);
                if (llRecommendRead != null)
                    llRecommendRead.setVisibility(View.VISIBLE);
                if (recommendguidance.getTitle() != null)
                    tvRecommendTitle.setText(recommendguidance.getTitle());
                if (recommendguidance.getSubtitle() != null)
                    tvRecommendContent.setText(recommendguidance.getSubtitle());
                ImageLoader2.loadSizedUrl(recommendguidance.getImageurl(), imgRecommendBackground);
                tvSize.setText(FileUtils2.formatSize(recommendguidance.getVoicefilesize()));
                // The duration is in seconds and becomes milliseconds here. Formatting in UTC adds
                // no zone offset, so 125 s gives 125000 ms and then "02:05". The pattern has no
                // hour field, so only durations under an hour read in full.
                Date date = new Date(recommendguidance.getVoiceduration() * 1000);
                SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
                formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                String dateString = formatter.format(date);
                // The leading separator sits after the size text shown in tvSize.
                tvTotalTime.setText(" | " + dateString);
                voiceUrl = recommendguidance.getVoiceurl();
            } else {
                if (llRecommendRead != null)
                    llRecommendRead.setVisibility(View.GONE);
            }
            // The teacher avatar is loaded only when both the teacher and its icon are present.
            if (teacherIcon != null && appendData.getTeacher() != null) {
                if (appendData.getTeacher().getIcon() != null) {
                    ImageLoader2.loadCircleAvatar(appendData.getTeacher().getIcon(), teacherIcon);
                }
            }
            if (appendData.getTeacher() != null && appendData.getTeacher().getName() != null) {
                teacherName.setText(appendData.getTeacher().getName());
            }
            // With a teacher, the look-more link appears only through the over-size callback;
            // without one it is hidden.
            if (appendData.getTeacher() != null) {
                if (appendData.getTeacher().getIntroduce() != null) {
                    tvTeacherIntroduction.setText(appendData.getTeacher().getIntroduce());
                    // The view reports whether the text goes past its line limit, and only a true
                    // result shows the link.
                    tvTeacherIntroduction.setOnOverLineChangedListener(new CheckOverSizeTextView.OnOverSizeChangedListener() {
                        @Override
                        public void onChanged(boolean isOverSize) {
                            if (isOverSize)
                                tvLookMore.setVisibility(View.VISIBLE);
                        }
                    });
                }
            } else
                tvLookMore.setVisibility(View.GONE);
            // A null or empty notice hides the line; otherwise the text gets a notice label in
            // front.
            if (!TextUtils.isEmpty(appendData.getCoursenotice())) {
                tvCrannouncement.setVisibility(View.VISIBLE);
                tvCrannouncement.setText("公告：" + appendData.getCoursenotice());
            } else
                tvCrannouncement.setVisibility(View.GONE);
            // The discussion preview needs both a non-zero ispayed and AppConfig.isVip
            // equal to 1.
            if (appendData.getIspayed() != 0 && AppConfig.isVip == 1) {
                // An empty or missing discussion list hides the whole preview even when the flags
                // allow it.
                if (appendData.getDiscuss() == null || appendData.getDiscuss().size() <= 0)
                    llExchange.setVisibility(View.GONE);
                else {
                    if (appendData.getCourseform() == 1)
                        llExchange.setVisibility(View.VISIBLE);
                    else
                        llExchange.setVisibility(View.VISIBLE);
                    // A note entry with no text shows a placeholder sentence instead of a blank
                    // line.
                    if (appendData.getDiscuss().get(0).getIsnote() == 1 && TextUtils.isEmpty(appendData.getDiscuss().get(0).getDccontent())) {
                        tvExchange1.setText("在这里记录了一条笔记。");
                    } else
                        tvExchange1.setText(appendData.getDiscuss().get(0).getDccontent());
                    // dcactivetime is used directly as epoch milliseconds.
                    tvDate1.setText(dateFormat.format(new Date(appendData.getDiscuss().get(0).getDcactivetime())));
                    // The dcid is read when the row is tapped, not when the listener is bound.
                    llExchange1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), DiscussDetailActivity.class);
                            intent.putExtra("dcId", appendData.getDiscuss().get(0).getDcid());
                            intent.putExtra("isTeacher", isTeacher);
                            startActivity(intent);
                        }
                    });
                    // The second row shows only when there are at least two discussions; otherwise
                    // it is hidden.
                    if (appendData.getDiscuss().size() > 1) {
                        llExchange2.setVisibility(View.VISIBLE);
                        if (appendData.getDiscuss().get(1).getIsnote() == 1 && TextUtils.isEmpty(appendData.getDiscuss().get(1).getDccontent())) {
                            tvExchange2.setText("在这里记录了一条笔记。");
                        } else
                            tvExchange2.setText(appendData.getDiscuss().get(1).getDccontent());
                        tvDate2.setText(dateFormat.format(new Date(appendData.getDiscuss().get(1).getDcactivetime())));
                        llExchange2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), DiscussDetailActivity.class);
                                intent.putExtra("dcId", appendData.getDiscuss().get(1).getDcid());
                                intent.putExtra("isTeacher", isTeacher);
                                startActivity(intent);
                            }
                        });
                    } else
                        llExchange2.setVisibility(View.GONE);
                }
            } else {
                llExchange.setVisibility(View.GONE);
            }
            // studentcount 12 produces "已有12人报名".
            tvPersonNumber.setText("已有" + appendData.getStudentcount() + "人报名");
            // A rewardnumber of 8 shows as "¥8.00".
            tvRewardNum.setText("¥" + priceFormat.format(appendData.getRewardnumber()));
            // Null or empty tips fall back to the not_know string resource.
            if (appendData.getCoursetips() == null || appendData.getCoursetips().equals(""))
                tvCourseKnow.setText(getResources().getString(R.string.not_know));
            else
                tvCourseKnow.setText(appendData.getCoursetips());
            // The reward row needs either flag, unlike the discussion preview: non-zero ispayed,
            // or any non-zero AppConfig.isVip.
            if (appendData.getIspayed() != 0 || AppConfig.isVip != 0)
                llReward.setVisibility(View.VISIBLE);
            else
                llReward.setVisibility(View.GONE);
            // Reached only if nothing above threw, so a missing field leaves the click listeners
            // unbound.
            bindClicks();
        } catch (NullPointerException e) {
            // A missing field is logged, and the views after it keep their earlier state.
            e.printStackTrace();
        }
    }

    /**
     * Five views share onClick, while the teacher avatar gets its own listener. Each bindData call
     * runs this again and replaces the earlier listeners.
     */
    private void bindClicks() {
        tvRewardRecord.setOnClickListener(this);
        ivReward.setOnClickListener(this);
        imgPersonalMore.setOnClickListener(this);
        llExchange.setOnClickListener(this);
        tvLookMore.setOnClickListener(this);
        // The teacher is looked up at tap time, and the umiid is passed as a string.
        teacherIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (appendData.getTeacher() != null)
                    UserHomeLauncher.startUserHome(getActivity(), appendData.getTeacher().getUmiid() + "");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; a later bindData then finds an empty slot list and returns at
        // the teacherName check.
        unbinder.unbind();
    }

    /**
     * position must index into studentIcons. uid is fixed when the listener is bound, unlike the
     * listeners that read appendData at tap time.
     */
    private void bindStudentClick(int position, final int uid) {
        studentIcons.get(position).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHomeLauncher.startUserHome(getActivity(), uid + "");
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_look_more:
                // The current label chooses the action, so look_more and look_hide must differ. It
                // either shows the whole introduction or folds it back to three lines.
                if (tvLookMore.getText().toString().equals(getString(R.string.look_more))) {
                    tvTeacherIntroduction.displayAll();
                    tvLookMore.setText(getString(R.string.look_hide));
                } else {
                    tvLookMore.setText(getString(R.string.look_more));
                    tvTeacherIntroduction.hide(3);
                }
                break;
            // Opens the full student list for this course with the flag "boutique".
            case R.id.img_personal_more: {
                Intent intent = new Intent();
                intent.setClass(getActivity(), AllStudentActivity.class);
                intent.putExtra("crid", courseId);
                intent.putExtra("flag", "boutique");
                startActivity(intent);
                break;
            }
            // A tap on the section background opens the full discussion list; the two preview rows
            // have their own listeners, which open a single discussion.
            case R.id.ll_exchange: {
                Intent intent = new Intent();
                intent.setClass(getActivity(), DiscussActivity.class);
                intent.putExtra("crid", courseId);
                intent.putExtra("isTeacher", isTeacher);
                startActivity(intent);
                break;
            }
            case R.id.iv_reward:
                // Needs a teacher in appendData; the view is anchored to llParent, and this
                // fragment receives the chosen amount.
                rewardView = new RewardView(getActivity(), llParent, appendData.getTeacher().getName(),
                        appendData.getTeacher().getUmid(), appendData.getTeacher().getIcon());
                rewardView.show();
                rewardView.setOnRewardItemClickListener(this);
                break;
            case R.id.tv_reward_record:
                // Reopening clears the old records and turns pull-from-end back on, since an empty
                // page may have disabled it. The first request then starts again at offset 0.
                if (rewardRecordPopup != null) {
                    rewardRecordPopup.showAtLocation(llParent, Gravity.CENTER, 0, 0);
                    rewardList.clear();
                    rewardScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                    loadRewardRecords();
                }
                break;
        }
    }

    /**
     * These popup views and data are created in initRewardPopup and shared by onClick and
     * loadRewardRecords.
     */
    MyListView rewardRecordList;
    MyPullToRefreshScrollView rewardScrollView;
    List<RewardRecoredBean.AppendDataBean.RewardlistBean> rewardList;
    RewardRecoredAdapter rewardAdapter;
    /**
     * One map is reused for every page request.
     */
    Map<String, String> requestParams;

    /**
     * Builds a full-screen, focusable popup. An outer layer dismisses the popup and an inner layer
     * holds the paged list.
     */
    private void initRewardPopup() {
        View rewardRecoredPop = getLayoutInflater().inflate(R.layout.pop_reward_recored, null);
        rewardRecordPopup = new PopupWindow(rewardRecoredPop, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        rewardRecordPopup.setBackgroundDrawable(new BitmapDrawable());
        rewardRecordPopup.setFocusable(true);
        rewardRecordPopup.setOutsideTouchable(false);
        TextView tv_num = (TextView) rewardRecoredPop.findViewById(R.id.tv_num);
        LinearLayout linearLayout = (LinearLayout) rewardRecoredPop.findViewById(R.id.ll);
        LinearLayout ll = (LinearLayout) rewardRecoredPop.findViewById(R.id.ll_parent);
        // A tap on the outer area closes the popup.
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rewardRecordPopup != null)
                    if (rewardRecordPopup.isShowing())
                        rewardRecordPopup.dismiss();
            }
        });
        // consumes clicks on the content so they don't reach the dismissing parent
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        rewardRecordList = (MyListView) rewardRecoredPop.findViewById(R.id.list_reward_recored);
        rewardScrollView = (MyPullToRefreshScrollView) rewardRecoredPop.findViewById(R.id.scorll_reward_recored);
        // Only pulling up at the bottom is allowed, and it loads the next page.
        rewardScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        rewardScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                loadRewardRecords();
            }
        });
        rewardList = new ArrayList<>();
        // The adapter holds the same list object, so adding to it and notifying is enough to
        // refresh the rows.
        rewardAdapter = new RewardRecoredAdapter(getActivity(), rewardList);
        rewardRecordList.setAdapter(rewardAdapter);
    }

    /**
     * The offset is the number of records already loaded, with ten per page: after 20 records,
     * start is 20. The map is cleared so no stale keys stay in it.
     */
    private void loadRewardRecords() {
        if (requestParams == null) {
            requestParams = new HashMap<>();
        }
        requestParams.clear();
        requestParams.put("crid", courseId);
        requestParams.put("start", rewardList.size() + "");
        requestParams.put("length", "10");
        new HttpCallback() {
            @Override
            public <T> void analysisData(String jsonResult, int id) {
                RewardRecoredBean rewardRecoredBean = GsonUtil.fromJson2(jsonResult, RewardRecoredBean.class);
                // Only an empty page ends paging; a short page, such as four records, leaves
                // pulling on for one more request.
                if (rewardRecoredBean.getAppendData().getRewardlist().size() == 0) {
                    rewardScrollView.setMode(PullToRefreshBase.Mode.DISABLED);
                } else {
                    rewardList.addAll(rewardRecoredBean.getAppendData().getRewardlist());
                    rewardAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
            }

        }.getRequest(getActivity(), ApiUrls.getRewardListUrl, requestParams, true, true, false, rewardScrollView);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void OnRewardItemClick(String price) {
        // With no AppConfig.userUmiid, the order is not built and the login screen opens instead.
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            JSONObject jObject = new JSONObject();
            try {
                jObject.put("umiid", AppConfig.userUmiid);
                jObject.put("utoken", AppConfig.userUtoken);
                jObject.put("client", AppConfig.appType);
                jObject.put("paytype", "2");
                jObject.put("ordertype", "1");
                // The receiver is the teacher's umiid, while RewardView was given umid.
                jObject.put("receiveumiid", appendData.getTeacher().getUmiid());
                jObject.put("sumprice", price);
                jObject.put("crid", courseId);
            } catch (JSONException e) {
                // A JSON error is logged and the order is still sent with whatever fields were
                // already set.
                e.printStackTrace();
            }
            // The order goes out as COURSE_BUY_ORDER through the RatingApi that bindData created.
            orderPresenter.sendJson(getActivity(), "COURSE_BUY_ORDER", jObject.toString(), true, true, false, null);
        } else {
            Intent intent = new Intent(getActivity(), LoginByPhoneActivity.class);
            // Login starts for a result under the LOGIN_BY_PHONE request code.
            startActivityForResult(intent, AppMessageValues.LOGIN_BY_PHONE);
        }
    }
}
