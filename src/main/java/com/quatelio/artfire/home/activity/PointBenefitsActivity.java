/*
 * Runs a points screen with three parts: a study-time reward button, a seven-day sign-in strip and
 * a task list whose rows either open another screen or claim points. The page is fetched by
 * loadData, and its response reaches analysisData, which fills the adapter, the point total, the
 * button state and, through initPointSign, the strip. Each claim goes through toDrawBenefits with
 * a type code, and its response plays drawAnim. After that the page is either reloaded, when
 * isRefrish is set, or the task of type mType is marked claimed in place. The shared
 * pointBenefitsBean and the flags isAllReceived, canReceive and isRefrish tie these paths
 * together, while a Handler hides the daily banner and the claim animation after fixed delays.
 */
package com.quatelio.artfire.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.adapter.PointBenefitsAdapter;
import com.quatelio.artfire.home.bean.PointBenefitsBean;
import com.quatelio.artfire.home.model.PointRequesterImpl;
import com.quatelio.artfire.login.activity.BindWeChatActivity;
import com.quatelio.artfire.recordCourse.event.RecordItem;
import com.quatelio.artfire.share.SharePointInviteActivty;
import com.quatelio.artfire.share.SharePosterPopup;
import com.quatelio.artfire.shop.api.ShopApiImpl;
import com.quatelio.artfire.shop.activity.ShopHomeActivity;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.FrameAnimator;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.PointView;
import com.quatelio.artfire.utils.SpUtils;
import com.quatelio.artfire.utils.TextExplainDialog;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.views.MyDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 积分权益界面
 */
public class PointBenefitsActivity extends BaseActivity implements View.OnClickListener, ResponseCallback, PointBenefitsAdapter.ItemListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_day1)
    TextView tvDay1;
    @BindView(R.id.tv_day2)
    TextView tvDay2;
    @BindView(R.id.tv_day3)
    TextView tvDay3;
    @BindView(R.id.tv_day4)
    TextView tvDay4;
    @BindView(R.id.tv_day5)
    TextView tvDay5;
    @BindView(R.id.tv_day6)
    TextView tvDay6;
    @BindView(R.id.tv_day7)
    TextView tvDay7;
    @BindView(R.id.tv_day1_point)
    TextView tvDayPoint1;
    @BindView(R.id.tv_day2_point)
    TextView tvDayPoint2;
    @BindView(R.id.tv_day3_point)
    TextView tvDayPoint3;
    @BindView(R.id.tv_day4_point)
    TextView tvDayPoint4;
    @BindView(R.id.tv_day5_point)
    TextView tvDayPoint5;
    @BindView(R.id.tv_day6_point)
    TextView tvDayPoint6;
    @BindView(R.id.tv_day7_point)
    TextView tvDayPoint7;
    @BindView(R.id.ll_point_detail)
    LinearLayout llPointDetail;
    @BindView(R.id.ll_point_shop)
    LinearLayout llPointShop;
    @BindView(R.id.tv_have_point)
    TextView tvHavePoint;
    @BindView(R.id.point_view)
    PointView pointView;
    @BindView(R.id.tv_study_time)
    TextView tvStudyTime;
    @BindView(R.id.rl_day1)
    RelativeLayout rlDay1;
    @BindView(R.id.rl_day2)
    RelativeLayout rlDay2;
    @BindView(R.id.rl_day3)
    RelativeLayout rlDay3;
    @BindView(R.id.rl_day4)
    RelativeLayout rlDay4;
    @BindView(R.id.rl_day5)
    RelativeLayout rlDay5;
    @BindView(R.id.rl_day6)
    RelativeLayout rlDay6;
    @BindView(R.id.rl_day7)
    RelativeLayout rlDay7;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_get_but)
    TextView tvGetBut;
    @BindView(R.id.tv_get_des)
    TextView tvGetDes;
    @BindView(R.id.ll_day1)
    LinearLayout llDay1;
    @BindView(R.id.ll_day2)
    LinearLayout llDay2;
    @BindView(R.id.ll_day3)
    LinearLayout llDay3;
    @BindView(R.id.ll_day4)
    LinearLayout llDay4;
    @BindView(R.id.ll_day5)
    LinearLayout llDay5;
    @BindView(R.id.ll_day6)
    LinearLayout llDay6;
    @BindView(R.id.ll_day7)
    LinearLayout llDay7;
    @BindView(R.id.iv_help)
    ImageView ivHelp;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_title_top)
    LinearLayout llTitleTop;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_anim)
    TextView tvAnim;
    @BindView(R.id.iv_draw)
    ImageView ivDraw;
    @BindView(R.id.rl_draw_point_anim)
    RelativeLayout rlDrawPointAnim;
    @BindView(R.id.rl_gif)
    RelativeLayout rlGif;
    @BindView(R.id.iv_gif)
    ImageView ivGif;
    @BindView(R.id.tv_gif_number)
    TextView tvGifBumber;
    private PointBenefitsAdapter mPointBenefitsAdapter;
    private Context mContext;
    private PointRequesterImpl mPointModel;
    /**
     * Backing list handed to the adapter in initView; analysisData clears and refills this same
     * instance so the adapter keeps seeing it.
     */
    private ArrayList<PointBenefitsBean.AppendDataBean.TaskBean> mPointsTaskList;
    /**
     * Last page response; null until the first "POINT_HOME_PAGE_URL" result, and read later by the
     * claim response and the EventBus handler.
     */
    private PointBenefitsBean pointBenefitsBean;
    /**
     * Type of the task last tapped in onItemListener, -1 before any tap; the claim response and
     * onEventMainThread use it to find which task to update.
     */
    private int mType = -1;
    private MyDialog dialog;
    /**
     * Total shown in tvHavePoint: replaced on each page load and raised locally when a task claim
     * succeeds without a reload.
     */
    private int mTotalPoint = 0;
    /**
     * Reused across loads; keys are only ever put, so a value that becomes empty in AppConfig
     * keeps its earlier entry in the map.
     */
    private HashMap<String, String> mParams;
    /**
     * Point amount of the first unclaimed stage found by analysisData; also the text of the
     * floating "+N" for a button claim.
     */
    int mContinueNum;
    /**
     * Minutes still to study before that stage is reached; only meaningful while canReceive is
     * false.
     */
    int mContinueTime;
    private SimpleDateFormat sdf;
    private ShopApiImpl mShopModel;
    private HashMap mShopParam;
    private TextExplainDialog mDialogTextExplain;
    /**
     * True when every stage is reached and claimed, so a tap on the button does nothing.
     */
    boolean isAllReceived = true;
    /**
     * True when the first pending stage is reached but not yet claimed; cleared as soon as the
     * claim is sent so a second tap shows the dialog instead of sending another claim.
     */
    boolean canReceive = false;
    /**
     * Set before a claim whose result should reload the whole page; cleared by the next page
     * response or by a failed claim in errorhandle.
     */
    boolean isRefrish = false;
    /**
     * Intent extra key passed to BindWeChatActivity when it is opened from this screen.
     */
    public static String POINT_BENEFITS = "POINT_BENEFITS";
    /**
     * Frame animation on ivDraw, created once in initView; started by drawAnim and stopped by
     * handler message 2 or onDestroy.
     */
    FrameAnimator.FrameAnimation animationContainer;//动画使用

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initView runs, because initView and everything after it uses
        // the bound fields.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so events reach only a live screen.
        EventBus.getDefault().register(this);
        mContext = this;
        mPointModel = new PointRequesterImpl();
        isShowTitle(false);
        setStatusBarHeight();
        initView();
    }

    private void initView() {
        // Day-only format used by shareDialog to build the once-a-day key.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mDialogTextExplain = new TextExplainDialog(mContext);
        mPointsTaskList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(linearLayoutManager);
        mPointBenefitsAdapter = new PointBenefitsAdapter(R.layout.point_benefits_adapter, mPointsTaskList, mContext);
        mPointBenefitsAdapter.setItemListener(this);
        // Scrolling is left to the outer NestedScrollView so the list scrolls with the rest of the
        // page.
        recycleView.setNestedScrollingEnabled(false);
        recycleView.setAdapter(mPointBenefitsAdapter);
        animationContainer = FrameAnimator.getInstance(R.array.loading_anim, 20).createAnimation(ivDraw);
        // First load shows progress; later silent reloads pass false.
        loadData(true);
    }

    /**
     * Gathers the request parameters from AppConfig and asks for the page; the result returns to
     * analysisData, or to errorhandle, under the key "POINT_HOME_PAGE_URL". isShowProgress is
     * passed as both of the first two boolean flags.
     */
    public void loadData(boolean isShowProgress) {
        if (mPointModel != null) {
            mPointModel = new PointRequesterImpl();
        }
        if (mParams == null) {
            mParams = new HashMap<>();
        }
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            mParams.put("umiid", AppConfig.userUmiid);
        }
        if (!TextUtils.isEmpty(AppConfig.appType)) {
            mParams.put("client", AppConfig.appType);
        }
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            mParams.put("utoken", AppConfig.userUtoken);
        }
        if (!TextUtils.isEmpty(AppConfig.appVersionName)) {
            mParams.put("version", AppConfig.appVersionName);
        }
        mPointModel.loadPointBenefits(this, this, "POINT_HOME_PAGE_URL",
                mParams, isShowProgress, isShowProgress, false, null);
    }

    /**
     * Dispatches on the request key: the page load rebuilds the whole screen, a claim animates and
     * updates, and the sign image response opens the share poster.
     */
    @Override
    public void analysisData(String url, Object data, int typ) {
        if (url.equals("POINT_HOME_PAGE_URL")) {
            // A fresh page already matches the server, so any pending reload request is dropped.
            isRefrish = false;
            pointBenefitsBean = (PointBenefitsBean) data;
            List<PointBenefitsBean.AppendDataBean.TaskBean> task = pointBenefitsBean.getAppendData().getTask();
            // Runs before the list is refilled; it may show the daily banner for the type-1 task
            // in this response.
            shareDialog(task);
            // The list is cleared and refilled in place rather than replaced, so the adapter's
            // reference stays valid.
            mPointsTaskList.clear();
            mPointsTaskList.addAll(task);
            mPointBenefitsAdapter.setMode(pointBenefitsBean.getAppendData().getCurrentDays());
            mPointBenefitsAdapter.notifyDataSetChanged();
            if (mDialogTextExplain != null) {
                mDialogTextExplain.setContent(pointBenefitsBean.getAppendData().getSignDes());
                mDialogTextExplain.setTitle(mContext.getString(R.string.string_sign_regulate));
            }

            mTotalPoint = pointBenefitsBean.getAppendData().getTotalPoint();
            tvHavePoint.setText(mTotalPoint + "");
            // Seconds are turned into whole minutes by integer division, e.g. 150 seconds gives 2.
            int studyTime = pointBenefitsBean.getAppendData().getCurrentDuration() / 60;
            tvStudyTime.setText(studyTime + "");
            pointView.setProgress(studyTime);
            // The flags are reset before the scan so a previous response cannot leak into this
            // one; with an empty stage list both keep these values and the button shows the
            // all-claimed state.
            isAllReceived = true;
            canReceive = false;
            // Stages are scanned in order, and the scan stops at the first one that is either not
            // reached yet or reached but unclaimed. For example, with studyTime 12 and stages of
            // 10 (claimed) and 30 minutes, it stops at 30 with mContinueTime 18 and canReceive
            // false.
            for (int i = 0; i < pointBenefitsBean.getAppendData().getProcess().size(); i++) {
                int duration = pointBenefitsBean.getAppendData().getProcess().get(i).getDuration() / 60;
                int isReceived = pointBenefitsBean.getAppendData().getProcess().get(i).getIsReceived();
                if (studyTime < duration) {
                    mContinueNum = pointBenefitsBean.getAppendData().getProcess().get(i).getNumber();
                    mContinueTime = pointBenefitsBean.getAppendData().getProcess().get(i).getDuration() / 60 - studyTime;
                    isAllReceived = false;
                    canReceive = false;
                    break;
                } else if (isReceived == 0) {
                    mContinueNum = pointBenefitsBean.getAppendData().getProcess().get(i).getNumber();
                    ToastHelper.showToast(mContext,"积分" + pointBenefitsBean.getAppendData().getProcess().get(i).getNumber());
                    isAllReceived = false;
                    canReceive = true;
                    break;
                }
            }
            // Sets the button to one of three looks: claimable (light with colored text), not
            // reached yet (grey, with a hint of the minutes left), or all claimed for today
            // (description hidden).
            if (!isAllReceived) {
                tvGetDes.setVisibility(View.VISIBLE);
                tvGetBut.setText("领取" + mContinueNum + "积分");
                if (canReceive) {
                    tvGetBut.setTextColor(getResources().getColor(R.color.color_ccab86));
                    tvGetBut.setBackground(getResources().getDrawable(R.drawable.white_round_bg_25dp));
                    tvGetDes.setText(getResources().getString(R.string.string_onclick_canreceive_point));
                } else {
                    tvGetDes.setText("继续学习" + mContinueTime + "分钟领取" + mContinueNum + "积分");
                    tvGetBut.setTextColor(getResources().getColor(R.color.white));
                    tvGetBut.setBackground(getResources().getDrawable(R.drawable.color_e2e2e2_round_bg_25dp));
                }
            } else {
                tvGetBut.setText(getResources().getString(R.string.string_today_canreceive_success));
                tvGetBut.setTextColor(getResources().getColor(R.color.color_ccab86));
                tvGetBut.setBackground(getResources().getDrawable(R.drawable.color_e2e2e2_round_bg_25dp));
                tvGetDes.setVisibility(View.GONE);
            }
            // Needs pointBenefitsBean set above, since it reads the sign-in day count and the
            // seven point values from it.
            initPointSign();
        } else if (url.equals("POINT_DRAW_BENIFIT_URL")) {
            // Every successful claim plays the "+N" animation, whose text was set by the tap that
            // started the claim.
            drawAnim();
            // Button and bind-account claims set isRefrish and get a full reload. Other claims
            // update locally: each task of type mType with status 1 is set to 2 and its points are
            // added to the shown total.
            if (isRefrish) {
                loadData(false);
            } else {
                for (int i = 0; i < pointBenefitsBean.getAppendData().getTask().size(); i++) {
                    if (pointBenefitsBean.getAppendData().getTask().get(i).getStatus() == 1
                            && pointBenefitsBean.getAppendData().getTask().get(i).getType() == mType) {
                        pointBenefitsBean.getAppendData().getTask().get(i).setStatus(2);
                        mPointBenefitsAdapter.notifyDataSetChanged();
                        mTotalPoint += pointBenefitsBean.getAppendData().getTask().get(i).getNumber();
                        tvHavePoint.setText(mTotalPoint + "");
                    }
                }
            }
        } else if (url.equals("GET_SIGN_IMG_URL")) {
            // The body is read as a JSON string; a missing "appendData" skips the popup, and a
            // missing "imgUrl" throws, which is caught and printed below.
            JSONObject json;
            try {
                json = new JSONObject((String) data);
                if (json.has("appendData")) {
                    JSONObject appendData = json.getJSONObject("appendData");
                    String imgUrl = appendData.getString("imgUrl");
                    if (!TextUtils.isEmpty(imgUrl) && !isFinishing()) {
                        // Cached so later share taps open the poster at once without another
                        // request.
                        mShareUrl = imgUrl;
                        new SharePosterPopup(PointBenefitsActivity.this, imgUrl, true);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Only a failed claim that was meant to reload is acted on; any other failure leaves the
     * screen as it was.
     */
    @Override
    public void errorhandle(String url, Call call, Exception data, int type) {
        // A failed claim that was going to reload the page reloads it now so the button and flags
        // match the server again.
        if ("POINT_DRAW_BENIFIT_URL".equals(url) && isRefrish) {
            isRefrish = false;
            loadData(false);
        }

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_point_benefits;
    }

    @Override
    public String setTitle() {
        return getString(R.string.string_point_benefits);
    }

    /**
     * Click handling for the header, button and help icon. The title fade depends on
     * View.setOnScrollChangeListener, which exists only from API 23, so on older devices the title
     * bar keeps its laid-out look.
     */
    @Override
    public void wingetListener() {
        llPointDetail.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        llPointShop.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        tvGetBut.setOnClickListener(this);
        ivHelp.setOnClickListener(this);
        if (Build.VERSION.SDK_INT >= 23) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (scrollY <= 0) {   //设置标题的背景颜色
                        llTitleTop.setBackgroundColor(Color.argb(0, 0, 0, 0));
                    } else if (scrollY > 0 && scrollY <= DisplayUtils.dp2px(mContext, 35.0F)) { //滑动距离在35dp以内时，背景透明度渐变
                        // Alpha grows linearly over the first 35dp. For example, at 2 pixels per
                        // dp, 35dp is 70 px, and a scrollY of 35 gives scale 0.5 and alpha 127.
                        float scale = (float) scrollY / DisplayUtils.dp2px(mContext, 35.0F);
                        float alpha = scale * 255;
                        llTitleTop.setBackgroundColor(Color.argb((int) alpha, 0, 0, 0));
                        tvTitle.setTextColor(getResources().getColor(R.color.white));
                        ivBack.setImageResource(R.mipmap.white_back);
                        ivShare.setImageResource(R.mipmap.point_benefits_sign);
                    } else {    //超过35dp后使用不透明背景和普通颜色
                        ivBack.setImageResource(R.mipmap.title_back);
                        ivShare.setImageResource(R.mipmap.point_benefits_sign2);
                        tvTitle.setTextColor(getResources().getColor(R.color.text_ccab86));
                        llTitleTop.setBackgroundColor(Color.argb(255, 0, 0, 0));
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_point_detail:
                startActivity(new Intent(mContext, PointDetailActivity.class));
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_point_shop:
                startActivity(new Intent(mContext, ShopHomeActivity.class));
                break;
            case R.id.iv_share:
                // Uses the poster URL from an earlier fetch; otherwise requests it, and the
                // "GET_SIGN_IMG_URL" response opens the popup.
                if (mShareUrl != null && !TextUtils.isEmpty(mShareUrl)) {
                    new SharePosterPopup(PointBenefitsActivity.this, mShareUrl, true);
                } else {
                    getDayImage();
                }
                break;
            case R.id.tv_get_but:
                // Set before the state check so that drawAnim, on a successful claim, shows the
                // amount of the stage being claimed.
                tvAnim.setText("+" + mContinueNum);
                if (isAllReceived) {
                    return;
                } else if (!canReceive) {
                    // Not reached yet: the dialog repeats the hint text built in analysisData,
                    // e.g. the minutes still to study.
                    dialog = new MyDialog(PointBenefitsActivity.this, tvGetDes.getText().toString().trim(), "");
                    dialog.show();
                    dialog.setOne();
                    dialog.setOk(getString(R.string.confirm), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    return;
                } else {
                    //可领取
                    isRefrish = true;
                    canReceive = false;
                    toDrawBenefits(1);
                }
                break;
            case R.id.iv_help:
                // The dialog's title and text are filled in analysisData on each page load.
                if (mDialogTextExplain == null) {
                    mDialogTextExplain = new TextExplainDialog(mContext);
                }
                mDialogTextExplain.show();
                break;
        }
    }

    /**
     * Records the tapped task's type and point text, then picks an action from type and status.
     * Status 0 opens the screen where the task is done, status 1 sends the claim, and status 2
     * does nothing. Type 1 rows take no action here, and types 5 and 6 open the invite screen
     * whatever their status.
     */
    @Override
    public void onItemListener(int postion) {
        Intent intent;
        mType = mPointsTaskList.get(postion).getType();
        tvAnim.setText("+" + mPointsTaskList.get(postion).getNumber());
        if (mPointsTaskList.get(postion).getType() == 1) {
            if (mPointsTaskList.get(postion).getStatus() == 0) {

            } else if (mPointsTaskList.get(postion).getStatus() == 1) {

            } else if (mPointsTaskList.get(postion).getStatus() == 2) {
            }
        } else if (mPointsTaskList.get(postion).getType() == 2) {
            if (mPointsTaskList.get(postion).getStatus() == 0) {
                startActivity(new Intent(mContext, VipActivity.class));
            } else if (mPointsTaskList.get(postion).getStatus() == 1) {
                toDrawBenefits(2);
            } else if (mPointsTaskList.get(postion).getStatus() == 2) {
                //已领取
            }
        } else if (mPointsTaskList.get(postion).getType() == 3) {
            if (mPointsTaskList.get(postion).getStatus() == 0) {
                Intent courseIntent = new Intent(mContext, PointCourseActivity.class);
                startActivity(courseIntent);
            } else if (mPointsTaskList.get(postion).getStatus() == 1) {
                toDrawBenefits(3);
            } else if (mPointsTaskList.get(postion).getStatus() == 2) {
                //已领取
            }
        } else if (mPointsTaskList.get(postion).getType() == 4) {
            //发布作品
            if (mPointsTaskList.get(postion).getStatus() == 0) {
                startActivity(new Intent(mContext, CommunityEditActivity.class));
            } else if (mPointsTaskList.get(postion).getStatus() == 1) {
                toDrawBenefits(4);
            } else if (mPointsTaskList.get(postion).getStatus() == 2) {
                //已领取
            }
        } else if (mPointsTaskList.get(postion).getType() == 5) {
            //邀请好友
            startActivity(new Intent(mContext, SharePointInviteActivty.class));
        }  else if (mPointsTaskList.get(postion).getType() == 6) {
            startActivity(new Intent(mContext, SharePointInviteActivty.class));
        } else if (mPointsTaskList.get(postion).getType() == 7) {
            //绑定微信
            if (mPointsTaskList.get(postion).getStatus() == 0) {
                // Opened for a result with request code 1; onActivityResult reloads the page when
                // the bind screen returns result code 1.
                intent = new Intent(this, BindWeChatActivity.class);
                intent.putExtra(POINT_BENEFITS, true);
                startActivityForResult(intent, 1);
            } else if (mPointsTaskList.get(postion).getStatus() == 1) {
                // This claim is sent with type code 6 and reloads the page on success instead of
                // updating the row locally.
                isRefrish = true;
                toDrawBenefits(6);
            } else if (mPointsTaskList.get(postion).getStatus() == 2) {
                //已领取
            }
        }
    }

    /**
     * Has no explicit thread mode, so under EventBus's default it runs on the thread that posts
     * the event. "pointBenefits" marks a task as claimable without a reload;
     * "payToRefirshBenefits" reloads the page silently.
     */
    @Subscribe
    public void onEventMainThread(RecordItem recordItem) {
        if (recordItem.getTitle().equals("pointBenefits")) {
            // Only types 2, 3 and 4 are promoted here, and only from status 0 to 1, for the task
            // type last tapped. It relies on pointBenefitsBean having been loaded.
            if (mType == 2 || mType == 3 || mType == 4) {
                for (int i = 0; i < pointBenefitsBean.getAppendData().getTask().size(); i++) {
                    if (pointBenefitsBean.getAppendData().getTask().get(i).getStatus() == 0
                            && pointBenefitsBean.getAppendData().getTask().get(i).getType() == mType) {
                        pointBenefitsBean.getAppendData().getTask().get(i).setStatus(1);
                        mPointBenefitsAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else if (recordItem.getTitle().equals("payToRefirshBenefits")) {
            loadData(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Pending banner and animation hide messages are dropped so they cannot touch views after
        // destroy; handler is then null, so drawAnim and shareDialog must not run after this
        // point.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        if (animationContainer != null) {
            animationContainer.stop();
        }

    }

    /**
     * 设置状态栏高度
     */
    private void setStatusBarHeight() {
        // Sizes the llTop spacer to the platform's status bar height so content starts below the
        // bar. If the platform dimen is not found, the height stays 0; below API 19 the spacer is
        // left as laid out.
        if (Build.VERSION.SDK_INT > 18) {
            //获取状态栏高度
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = 0;
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getWindowManager().getDefaultDisplay().getWidth(), statusBarHeight);
            llTop.setLayoutParams(params);
        }
    }

    /**
     * Selected means the day is reached: an accent background with white points; otherwise a grey
     * background with darker text.
     */
    public void setTextViewColor(TextView tv, TextView tvPoint, RelativeLayout rlDay, boolean isSelect) {
        if (isSelect) {
            rlDay.setBackground(getResources().getDrawable(R.drawable.color_ccab86_round_bg_25dp));
            tv.setTextColor(getResources().getColor(R.color.text_444));
            tvPoint.setTextColor(getResources().getColor(R.color.white));
        } else {
            tvPoint.setTextColor(getResources().getColor(R.color.text_444));
            rlDay.setBackground(getResources().getDrawable(R.drawable.color_e2e2e2_round_bg_25dp));
            tv.setTextColor(getResources().getColor(R.color.text_666));
        }
    }

    /**
     * Fills the seven day boxes from the current sign-in day count. Up to day 3, the boxes are
     * days 1 to 7, and every day up to today is highlighted. With a count of 0 or less, no box is
     * highlighted and all keep their "N天" labels. Past day 3, the strip slides so that the fourth
     * box is today, with three days on either side.
     */
    public void initPointSign() {
        List<String> day7NumberList = pointBenefitsBean.getAppendData().getNumbers();
        int currentDays = pointBenefitsBean.getAppendData().getCurrentDays();
        if (currentDays <= 3) {
            // Point values are written only when exactly seven are supplied; otherwise the boxes
            // keep their earlier text.
            if (day7NumberList.size() == 7) {
                tvDayPoint1.setText("+" + day7NumberList.get(0));
                tvDayPoint2.setText("+" + day7NumberList.get(1));
                tvDayPoint3.setText("+" + day7NumberList.get(2));
                tvDayPoint4.setText("+" + day7NumberList.get(3));
                tvDayPoint5.setText("+" + day7NumberList.get(4));
                tvDayPoint6.setText("+" + day7NumberList.get(5));
                tvDayPoint7.setText("+" + day7NumberList.get(6));
            }
            if (pointBenefitsBean.getAppendData().getCurrentDays() == 1) {
                tvDay1.setText("今天");
                setTextViewColor(tvDay1, tvDayPoint1, rlDay1, true);
                setTextViewColor(tvDay2, tvDayPoint2, rlDay2, false);
                setTextViewColor(tvDay3, tvDayPoint3, rlDay3, false);
                setTextViewColor(tvDay4, tvDayPoint4, rlDay4, false);
                setTextViewColor(tvDay5, tvDayPoint5, rlDay5, false);
                setTextViewColor(tvDay6, tvDayPoint6, rlDay6, false);
                setTextViewColor(tvDay7, tvDayPoint7, rlDay7, false);
            } else {
                tvDay1.setText("1天");
            }
            if (pointBenefitsBean.getAppendData().getCurrentDays() == 2) {
                tvDay2.setText("今天");
                setTextViewColor(tvDay1, tvDayPoint1, rlDay1, true);
                setTextViewColor(tvDay2, tvDayPoint2, rlDay2, true);
                setTextViewColor(tvDay3, tvDayPoint3, rlDay3, false);
                setTextViewColor(tvDay4, tvDayPoint4, rlDay4, false);
                setTextViewColor(tvDay5, tvDayPoint5, rlDay5, false);
                setTextViewColor(tvDay6, tvDayPoint6, rlDay6, false);
                setTextViewColor(tvDay7, tvDayPoint7, rlDay7, false);
            } else {
                tvDay2.setText("2天");
            }
            if (pointBenefitsBean.getAppendData().getCurrentDays() == 3) {
                tvDay3.setText("今天");
                setTextViewColor(tvDay1, tvDayPoint1, rlDay1, true);
                setTextViewColor(tvDay2, tvDayPoint2, rlDay2, true);
                setTextViewColor(tvDay3, tvDayPoint3, rlDay3, true);
                setTextViewColor(tvDay4, tvDayPoint4, rlDay4, false);
                setTextViewColor(tvDay5, tvDayPoint5, rlDay5, false);
                setTextViewColor(tvDay6, tvDayPoint6, rlDay6, false);
                setTextViewColor(tvDay7, tvDayPoint7, rlDay7, false);
            } else {
                tvDay3.setText("3天");
            }
            if (pointBenefitsBean.getAppendData().getCurrentDays() == 4) {
                tvDay4.setText("今天");
                setTextViewColor(tvDay1, tvDayPoint1, rlDay1, true);
                setTextViewColor(tvDay2, tvDayPoint2, rlDay2, true);
                setTextViewColor(tvDay3, tvDayPoint3, rlDay3, true);
                setTextViewColor(tvDay4, tvDayPoint4, rlDay4, true);
                setTextViewColor(tvDay5, tvDayPoint5, rlDay5, false);
                setTextViewColor(tvDay6, tvDayPoint6, rlDay6, false);
                setTextViewColor(tvDay7, tvDayPoint7, rlDay7, false);
            } else {
                tvDay4.setText("4天");
            }
            if (pointBenefitsBean.getAppendData().getCurrentDays() == 5) {
                tvDay5.setText("今天");
                setTextViewColor(tvDay1, tvDayPoint1, rlDay1, true);
                setTextViewColor(tvDay2, tvDayPoint2, rlDay2, true);
                setTextViewColor(tvDay3, tvDayPoint3, rlDay3, true);
                setTextViewColor(tvDay4, tvDayPoint4, rlDay4, true);
                setTextViewColor(tvDay5, tvDayPoint5, rlDay5, true);
                setTextViewColor(tvDay6, tvDayPoint6, rlDay6, false);
                setTextViewColor(tvDay7, tvDayPoint7, rlDay7, false);
            } else {
                tvDay5.setText("5天");
            }
            if (pointBenefitsBean.getAppendData().getCurrentDays() == 6) {
                tvDay6.setText("今天");
                setTextViewColor(tvDay1, tvDayPoint1, rlDay1, true);
                setTextViewColor(tvDay2, tvDayPoint2, rlDay2, true);
                setTextViewColor(tvDay3, tvDayPoint3, rlDay3, true);
                setTextViewColor(tvDay4, tvDayPoint4, rlDay4, true);
                setTextViewColor(tvDay5, tvDayPoint5, rlDay5, true);
                setTextViewColor(tvDay6, tvDayPoint6, rlDay6, true);
                setTextViewColor(tvDay7, tvDayPoint7, rlDay7, false);
            } else {
                tvDay6.setText("6天");
            }
            if (pointBenefitsBean.getAppendData().getCurrentDays() == 7) {
                tvDay7.setText("今天");
                setTextViewColor(tvDay1, tvDayPoint1, rlDay1, true);
                setTextViewColor(tvDay2, tvDayPoint2, rlDay2, true);
                setTextViewColor(tvDay3, tvDayPoint3, rlDay3, true);
                setTextViewColor(tvDay4, tvDayPoint4, rlDay4, true);
                setTextViewColor(tvDay5, tvDayPoint5, rlDay5, true);
                setTextViewColor(tvDay6, tvDayPoint6, rlDay6, true);
                setTextViewColor(tvDay7, tvDayPoint7, rlDay7, true);
            } else {
                tvDay7.setText("7天");
            }
        } else if (pointBenefitsBean.getAppendData().getCurrentDays() > 3) {
            // Day d shows list entry d-1, and every day from 7 on shows the last entry. For
            // example, with currentDays 5 the boxes cover days 2 to 8 and show entries 1, 2, 3, 4,
            // 5, 6 and 6.
            if (day7NumberList.size() == 7) {
                tvDayPoint1.setText("+" + (pointBenefitsBean.getAppendData().getCurrentDays() - 3 >= 7 ? day7NumberList.get(6) : day7NumberList.get(pointBenefitsBean.getAppendData().getCurrentDays() - 4)) + "");
                tvDayPoint2.setText("+" + (pointBenefitsBean.getAppendData().getCurrentDays() - 2 >= 7 ? day7NumberList.get(6) : day7NumberList.get(pointBenefitsBean.getAppendData().getCurrentDays() - 3)) + "");
                tvDayPoint3.setText("+" + (pointBenefitsBean.getAppendData().getCurrentDays() - 1 >= 7 ? day7NumberList.get(6) : day7NumberList.get(pointBenefitsBean.getAppendData().getCurrentDays() - 2)) + "");
                tvDayPoint4.setText("+" + (pointBenefitsBean.getAppendData().getCurrentDays() >= 7 ? day7NumberList.get(6) : day7NumberList.get(pointBenefitsBean.getAppendData().getCurrentDays() - 1)) + "");
                tvDayPoint5.setText("+" + (pointBenefitsBean.getAppendData().getCurrentDays() + 1 >= 7 ? day7NumberList.get(6) : day7NumberList.get(pointBenefitsBean.getAppendData().getCurrentDays())) + "");
                tvDayPoint6.setText("+" + (pointBenefitsBean.getAppendData().getCurrentDays() + 2 >= 7 ? day7NumberList.get(6) : day7NumberList.get(pointBenefitsBean.getAppendData().getCurrentDays() + 1)) + "");
                tvDayPoint7.setText("+" + (pointBenefitsBean.getAppendData().getCurrentDays() + 3 >= 7 ? day7NumberList.get(6) : day7NumberList.get(pointBenefitsBean.getAppendData().getCurrentDays() + 2)) + "");
            }
            // In this window the first four boxes are always highlighted and the last three never
            // are.
            tvDay1.setText((pointBenefitsBean.getAppendData().getCurrentDays() - 3) + "天");
            setTextViewColor(tvDay1, tvDayPoint1, rlDay1, true);
            tvDay2.setText((pointBenefitsBean.getAppendData().getCurrentDays() - 2) + "天");
            setTextViewColor(tvDay2, tvDayPoint2, rlDay2, true);
            tvDay3.setText((pointBenefitsBean.getAppendData().getCurrentDays() - 1) + "天");
            setTextViewColor(tvDay3, tvDayPoint3, rlDay3, true);
            tvDay4.setText("今天");
            setTextViewColor(tvDay4, tvDayPoint4, rlDay4, true);
            tvDay5.setText((pointBenefitsBean.getAppendData().getCurrentDays() + 1) + "天");
            setTextViewColor(tvDay5, tvDayPoint5, rlDay5, false);
            tvDay6.setText((pointBenefitsBean.getAppendData().getCurrentDays() + 2) + "天");
            setTextViewColor(tvDay6, tvDayPoint6, rlDay6, false);
            tvDay7.setText((pointBenefitsBean.getAppendData().getCurrentDays() + 3) + "天");
            setTextViewColor(tvDay7, tvDayPoint7, rlDay7, false);
        }
    }

    /**
     * Sends a claim for the given task type code with a fresh parameter map; the result comes back
     * to analysisData or errorhandle under "POINT_DRAW_BENIFIT_URL".
     */
    public void toDrawBenefits(int type) {
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            params.put("utoken", AppConfig.userUtoken);
        }
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            params.put("umiid", AppConfig.userUmiid);
        }
        if (!TextUtils.isEmpty(AppConfig.appType)) {
            params.put("client", AppConfig.appType);
        }
        params.put("type", type + "");
        mPointModel.loadPointRecords(this, this, "POINT_DRAW_BENIFIT_URL", params, true, true, false, null);
    }

    /**
     * Shows the points banner at most once a day per user. The stored preference holds today's
     * date joined to the user id; if it matches, nothing happens. Otherwise the new value is
     * stored first, so the day counts as used even when no type-1 task exists. The banner shows
     * the first type-1 task's points and is hidden 2.5 s later by handler message 1. Nothing
     * happens when no user id is set.
     */
    private void shareDialog(List<PointBenefitsBean.AppendDataBean.TaskBean> task) {
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            String today = sdf.format(System.currentTimeMillis());
            String isShowDialog = (String) SpUtils.get(mContext, AppConfig.dayShareAnimKey, "");
            boolean isHaveToday = false;
            if (isShowDialog != null && !TextUtils.isEmpty(isShowDialog)) {
                if (isShowDialog.equals(today + AppConfig.userUmiid)) {
                    isHaveToday = false;
                } else
                    isHaveToday = true;
            } else {
                isHaveToday = true;
            }
            if (isHaveToday) {
                SpUtils.put(mContext, AppConfig.dayShareAnimKey, today + AppConfig.userUmiid);
                if (task != null) {
                    for (int i = 0; i < task.size(); i++) {
                        if (task.get(i).getType() == 1) {
                            rlGif.setVisibility(View.VISIBLE);
                            ImageLoader2.loadResId(R.drawable.point_home_gif, ivGif);
                            tvGifBumber.setText("+ " + task.get(i).getNumber() + "积分");
                            handler.sendEmptyMessageDelayed(1, 2500);
                            return;
                        }
                    }
                }
            }
        }
    }

    //获取签到图片
    public void getDayImage() {
        // The requester and the parameter map are created once and reused; the result returns as
        // "GET_SIGN_IMG_URL" to analysisData.
        if (mShopModel == null) {
            mShopModel = new ShopApiImpl();
        }
        if (mShopParam == null) {
            mShopParam = new HashMap();
        }
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            mShopParam.put("umiid", AppConfig.userUmiid);
        }
        mShopParam.put("client", AppConfig.appType);
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            mShopParam.put("utoken", AppConfig.userUtoken);
        }
        mShopModel.requestRetry(this, this, ApiUrls.getDaySignInBackImageV5600Url, "GET_SIGN_IMG_URL",
                mShopParam, false, false, false, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the bind-account screen opened from a type-7 task; result code 1 means
        // the page should be reloaded with progress.
        if (requestCode == 1 && resultCode == 1) {
            loadData(true);
        }
    }

    /**
     * Starts empty, which onClick treats as not fetched yet.
     */
    private String mShareUrl = "";
    /**
     * Created with the no-argument constructor while the activity is being built, so messages run
     * on that thread's looper. Message 1 hides the daily banner; message 2 hides the claim overlay
     * and stops its frame animation.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);


            if (msg.what == 1) {
                rlGif.setVisibility(View.GONE);
            } else if (msg.what == 2) {
                rlDrawPointAnim.setVisibility(View.GONE);
                if (animationContainer != null) {
                    animationContainer.stop();//动画停止
                }
            }
        }
    };

    /**
     * Shows the claim overlay, fades the "+N" text, runs the frame animation and schedules message
     * 2 to hide it all 1.1 s later.
     */
    public void drawAnim() {
        rlDrawPointAnim.setVisibility(View.VISIBLE);
        handler.sendEmptyMessageDelayed(2, 1100);
        Animation alphaAnimation = AnimationUtils.loadAnimation(mContext, R.anim.point_text_alpha);
        tvAnim.startAnimation(alphaAnimation);
        animationContainer.start();
    }
}
