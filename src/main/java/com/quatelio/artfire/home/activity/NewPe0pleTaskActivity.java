/*
 * Shows a new-user task screen made of five task rows, a reward area and a countdown, all filled
 * from one server response. On create it builds the umiid/utoken parameters and requests the
 * "NEW_PERSON_TASK" target. The reply arrives in analysisData, which stores it in taskBean,
 * restyles each row, refills the two coupon lists and restarts the countdown. Row taps that go
 * beyond the login redirect read taskBean, so they do nothing until the first reply. Claiming the
 * reward from the popup sends "NEW_PERSON_GET_COUPON" with the same parameter map; that reply
 * closes the popup and reloads the tasks, and so does any return from a started activity.
 */
package com.quatelio.artfire.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.bean.NewPersonTaskBean;
import com.quatelio.artfire.home.model.NewPersonRequesterImpl;
import com.quatelio.artfire.login.activity.LoginByPhoneActivity;
import com.quatelio.artfire.personalCenter.adapter.DisCouponAdapter;
import com.quatelio.artfire.personalCenter.bean.DisCouponBean;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.UrlRouter;
import com.quatelio.artfire.views.MyDialog;
import com.quatelio.artfire.views.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Acts as its own click listener and as the ResponseCallback passed to NewPersonRequesterImpl, so
 * replies for both request targets come back into analysisData.
 */
public class NewPe0pleTaskActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {
    @BindView(R.id.img_top)
    ImageView imgTop;
    @BindView(R.id.ll_is_register)
    LinearLayout llIsRegister;
    @BindView(R.id.tv_is_register)
    TextView tvIsRegister;
    @BindView(R.id.img_is_register)
    ImageView imgIsRegister;
    @BindView(R.id.ll_is_test)
    LinearLayout llIsTest;
    @BindView(R.id.tv_is_test)
    TextView tvIsTest;
    @BindView(R.id.img_is_test)
    ImageView imgIsTest;
    @BindView(R.id.ll_is_get_coupon)
    LinearLayout llIsGetCoupon;
    @BindView(R.id.tv_is_get_coupon)
    TextView tvIsGetCoupon;
    @BindView(R.id.img_is_get_coupon)
    ImageView imgIsGetCoupon;
    @BindView(R.id.ll_is_bug_course)
    LinearLayout llIsBugCourse;
    @BindView(R.id.tv_is_bug_course)
    TextView tvIsBugCourse;
    @BindView(R.id.img_is_bug_course)
    ImageView imgIsBugCourse;

    @BindView(R.id.ll_is_share)
    LinearLayout llIsShare;
    @BindView(R.id.tv_is_share)
    TextView tvIsShare;
    @BindView(R.id.img_is_share)
    ImageView imgIsShare;
    @BindView(R.id.no_finsh_red)
    ImageView noFinshRed;
    @BindView(R.id.finish_red)
    CardView finishRed;
    @BindView(R.id.red_lv)
    MyListView redLv;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    /**
     * Set to this in initData; the click handlers and adapters use it, so initData must run before
     * any of them.
     */
    private Context mContext;
    private NewPersonRequesterImpl newPersonModel;
    /**
     * Request parameters reused by every task reload and by the coupon claim. They are rebuilt
     * only in initData and when a started activity returns result code 201.
     */
    private HashMap<String, String> hashMap;
    /**
     * Backing list of redLv's adapter, filled from myCouponList. The adapter holds this same list,
     * so it is cleared and refilled in place rather than replaced.
     */
    private List<DisCouponBean.AppendDataBean.ListBean> list;
    private DisCouponAdapter disCouponAdapter;
    private ListView lv;
    /**
     * Created anew each time the popup opens; the claim reply and onKeyDown read it to close the
     * popup.
     */
    private PopupWindow myPopup;
    private ImageView popImage;
    /**
     * Backing list of the popup adapter, filled from redPackageList and refilled in place for the
     * same reason as list.
     */
    private List<DisCouponBean.AppendDataBean.ListBean> windowList;
    private DisCouponAdapter windowdisCouponAdapter;
    /**
     * Last task reply; null until the first NEW_PERSON_TASK response arrives, which is why the
     * click handlers check it.
     */
    private NewPersonTaskBean taskBean;
    private DisCouponBean.AppendDataBean.ListBean listBean1;
    private TextView tvGo;
    private MyDialog dialog;
    /**
     * The running countdown, if any. It is cancelled before being replaced and in onDestroy.
     */
    private CountDownTimer timer;

    @Override
    public String setTitle() {
        return getString(R.string.new_people_task);
    }

    @Override
    public void wingetListener() {
        // Routes taps on the five task rows and the reward image to onClick, which dispatches on
        // the view id.
        llIsRegister.setOnClickListener(this);
        llIsTest.setOnClickListener(this);
        llIsGetCoupon.setOnClickListener(this);
        llIsBugCourse.setOnClickListener(this);
        noFinshRed.setOnClickListener(this);
        llIsShare.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        Log.e("TTT", AppConfig.newPeopleUrl);
    }

    /**
     * Runs after super.onCreate because it sets an adapter on redLv, which must already be bound
     * by then. It prepares both lists and sends the first task request.
     */
    private void initData() {
        mContext = this;
        list = new ArrayList<>();
        disCouponAdapter = new DisCouponAdapter(mContext, list, "1", null, 2);
        redLv.setAdapter(disCouponAdapter);
        windowList = new ArrayList<>();
        windowdisCouponAdapter = new DisCouponAdapter(mContext, windowList, null, null, 1);
        newPersonModel = new NewPersonRequesterImpl();
        hashMap = new HashMap<>();
        // umiid and utoken are sent only when userUmiid is non-empty. Otherwise the request goes
        // out with an empty map.
        if (!AppConfig.userUmiid.equals("")) {
            hashMap.put("umiid", AppConfig.userUmiid);
            hashMap.put("utoken", AppConfig.userUtoken);
        }
        newPersonModel.loadNewPersonTasks(this, "NEW_PERSON_TASK", hashMap, true, true, true, null);
    }

    @Override
    public void analysisData(String target, Object res, int what) {
        if (target.equals("NEW_PERSON_TASK")) {
            taskBean = (NewPersonTaskBean) res;
            if (taskBean.getAppendData().getIsReg() == 0) {//注册
                tvIsRegister.setVisibility(View.VISIBLE);
                tvIsRegister.setTextColor(getResources().getColor(R.color.text_666666));
            } else {
                tvIsRegister.setVisibility(View.GONE);
                imgIsRegister.setVisibility(View.VISIBLE);
                llIsRegister.setBackground(getResources().getDrawable(R.drawable.ccab86_round_stroke_2dp));
            }
            if (taskBean.getAppendData().getIsTest() == 0) {//测试
                tvIsTest.setVisibility(View.VISIBLE);
                tvIsTest.setTextColor(getResources().getColor(R.color.text_666666));
                imgIsTest.setVisibility(View.GONE);
            } else {
                tvIsTest.setVisibility(View.GONE);
                imgIsTest.setVisibility(View.VISIBLE);
                llIsTest.setBackground(getResources().getDrawable(R.drawable.ccab86_round_stroke_2dp));
            }
            // Sign-in states: 0 and 1 show different prompt texts in grey, 2 shows a third text in
            // the highlight colour with the border, and 3 shows the done icon. Any other value
            // leaves the row as it was.
            if (taskBean.getAppendData().getIsSign() == 0) {//签到
                tvIsGetCoupon.setVisibility(View.VISIBLE);
                tvIsGetCoupon.setTextColor(getResources().getColor(R.color.text_666666));
                tvIsGetCoupon.setText(getResources().getString(R.string.fall_sign_in));
            } else if (taskBean.getAppendData().getIsSign() == 1) {
                tvIsGetCoupon.setVisibility(View.VISIBLE);
                tvIsGetCoupon.setTextColor(getResources().getColor(R.color.text_666666));
                tvIsGetCoupon.setText(getResources().getString(R.string.go_sign_in));
                imgIsGetCoupon.setVisibility(View.GONE);
            } else if (taskBean.getAppendData().getIsSign() == 2) {
                tvIsGetCoupon.setVisibility(View.VISIBLE);
                llIsGetCoupon.setBackground(getResources().getDrawable(R.drawable.ccab86_round_stroke_2dp));
                tvIsGetCoupon.setTextColor(getResources().getColor(R.color.text_ccab86));
                tvIsGetCoupon.setText(getResources().getString(R.string.yes_sign_in));
                imgIsGetCoupon.setVisibility(View.GONE);
            } else if (taskBean.getAppendData().getIsSign() == 3) {
                tvIsGetCoupon.setVisibility(View.GONE);
                imgIsGetCoupon.setVisibility(View.VISIBLE);
                llIsGetCoupon.setBackground(getResources().getDrawable(R.drawable.ccab86_round_stroke_2dp));
            }
            if (taskBean.getAppendData().getIsBuy() == 0) {//购课
                tvIsBugCourse.setVisibility(View.VISIBLE);
                tvIsBugCourse.setTextColor(getResources().getColor(R.color.text_666666));
                imgIsBugCourse.setVisibility(View.GONE);
            } else {
                tvIsBugCourse.setVisibility(View.GONE);
                imgIsBugCourse.setVisibility(View.VISIBLE);
                llIsBugCourse.setBackground(getResources().getDrawable(R.drawable.ccab86_round_stroke_2dp));
            }
            if (taskBean.getAppendData().getIsShare() == 0) {//分享
                tvIsShare.setVisibility(View.VISIBLE);
                tvIsShare.setTextColor(getResources().getColor(R.color.text_666666));
                imgIsShare.setVisibility(View.GONE);
            } else {
                tvIsShare.setVisibility(View.GONE);
                imgIsShare.setVisibility(View.VISIBLE);
                llIsShare.setBackground(getResources().getDrawable(R.drawable.ccab86_round_stroke_2dp));
            }
            // Gift status 1 and 2 both show the reward image, with different pictures, and hide
            // the coupon list; status 3 shows the coupon card and the list instead. The image's
            // tap handler in onClick also branches on 1 and 2.
            if (taskBean.getAppendData().getGiftStatus() == 1) {
                noFinshRed.setVisibility(View.VISIBLE);
                noFinshRed.setImageResource(R.mipmap.no_new_people_finfish);
                finishRed.setVisibility(View.GONE);
                redLv.setVisibility(View.GONE);
            } else if (taskBean.getAppendData().getGiftStatus() == 2) {
                noFinshRed.setVisibility(View.VISIBLE);
                noFinshRed.setImageResource(R.mipmap.sure_new_people_finish);
                finishRed.setVisibility(View.GONE);
                redLv.setVisibility(View.GONE);
            } else if (taskBean.getAppendData().getGiftStatus() == 3) {
                noFinshRed.setVisibility(View.GONE);
                finishRed.setVisibility(View.VISIBLE);
                redLv.setVisibility(View.VISIBLE);
            }
            if (taskBean.getAppendData().getHeadImg() != null) {
                ImageLoader2.loadSizedUrlWithDefaults(taskBean.getAppendData().getHeadImg(), imgTop);
            }
            // Each red package is copied field by field into a coupon bean so the popup's
            // DisCouponAdapter can show it. A null or empty list leaves the previous windowList
            // untouched. The popup adapter is notified when initNewPopuWindow opens the popup, not
            // here.
            List<NewPersonTaskBean.AppendDataBean.RedPackageListBean> redPackageList = taskBean.getAppendData().getRedPackageList();
            if (redPackageList != null && redPackageList.size() > 0) {
                windowList.clear();
                for (int i = 0; i < redPackageList.size(); i++) {
                    listBean1 = new DisCouponBean.AppendDataBean.ListBean();
                    listBean1.setAudioid(redPackageList.get(i).getAudioid());
                    listBean1.setCourseid(redPackageList.get(i).getCourseid());
                    listBean1.setDiscounttype(redPackageList.get(i).getDiscounttype());
                    listBean1.setEffecttime(redPackageList.get(i).getEffecttime());
                    listBean1.setIllustration(redPackageList.get(i).getIllustration());
                    listBean1.setInvalidtime(redPackageList.get(i).getInvalidtime());
                    listBean1.setIsmultiple(redPackageList.get(i).getIsmultiple());
                    listBean1.setJumpurl(redPackageList.get(i).getJumpurl());
                    listBean1.setNumber(redPackageList.get(i).getNumber());
                    listBean1.setSeriesid(redPackageList.get(i).getSeriesid());
                    listBean1.setSuittype(redPackageList.get(i).getSuittype());
                    listBean1.setTag(redPackageList.get(i).getTag());
                    listBean1.setTitle(redPackageList.get(i).getTitle());
                    listBean1.setType(redPackageList.get(i).getType());
                    windowList.add(listBean1);
                }
            }
            // Same copy for the user's coupons, which also carry couponid, sendedtime and
            // usedtime. Only a non-empty list clears and refills list and notifies redLv's
            // adapter; otherwise the old rows stay.
            List<NewPersonTaskBean.AppendDataBean.MyCouponListBean> myCouponList = taskBean.getAppendData().getMyCouponList();
            if (myCouponList != null && myCouponList.size() > 0) {
                list.clear();
                for (int i = 0; i < myCouponList.size(); i++) {
                    DisCouponBean.AppendDataBean.ListBean bean = new DisCouponBean.AppendDataBean.ListBean();
                    bean.setAudioid(myCouponList.get(i).getAudioid());
                    bean.setCouponid(myCouponList.get(i).getCouponid());
                    bean.setCourseid(myCouponList.get(i).getCourseid());
                    bean.setDiscounttype(myCouponList.get(i).getDiscounttype());
                    bean.setEffecttime(myCouponList.get(i).getEffecttime());
                    bean.setIllustration(myCouponList.get(i).getIllustration());
                    bean.setInvalidtime(myCouponList.get(i).getInvalidtime());
                    bean.setIsmultiple(myCouponList.get(i).getIsmultiple());
                    bean.setJumpurl(myCouponList.get(i).getJumpurl());
                    bean.setNumber(myCouponList.get(i).getNumber());
                    bean.setSendedtime(myCouponList.get(i).getSendedtime());
                    bean.setSeriesid(myCouponList.get(i).getSeriesid());
                    bean.setSuittype(myCouponList.get(i).getSuittype());
                    bean.setTag(myCouponList.get(i).getTag());
                    bean.setTitle(myCouponList.get(i).getTitle());
                    bean.setType(myCouponList.get(i).getType());
                    bean.setUsedtime(myCouponList.get(i).getUsedtime());
                    list.add(bean);
                }
                disCouponAdapter.notifyDataSetChanged();
            }
            // Runs on every task reply, so the countdown is always rebuilt from the latest
            // regTime.
            addTime();
        } else if (target == "NEW_PERSON_GET_COUPON") {
            if (myPopup != null && myPopup.isShowing()) {
                myPopup.dismiss();
            }
            newPersonModel.loadNewPersonTasks(this, "NEW_PERSON_TASK", hashMap, true, true, false, null);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_is_register://注册
                // An empty AppConfig.userUtoken is treated as logged out. In that case every
                // task row opens the login screen with request code 200 instead of doing its task.
                if (TextUtils.isEmpty(AppConfig.userUtoken)) {
                    startActivityForResult(new Intent(mContext, LoginByPhoneActivity.class), 200);
                }
                break;
            case R.id.ll_is_test://测试
                if (TextUtils.isEmpty(AppConfig.userUtoken)) {
                    startActivityForResult(new Intent(mContext, LoginByPhoneActivity.class), 200);
                } else if (taskBean != null) {
                    if (taskBean.getAppendData().getIsTest() == 0) {
                        startActivityForResult(new Intent(mContext, EnergyPlanActivity.class), 200);
                    }
                }
                break;
            case R.id.ll_is_get_coupon://签到
                if (TextUtils.isEmpty(AppConfig.userUtoken)) {
                    startActivityForResult(new Intent(mContext, LoginByPhoneActivity.class), 200);
                } else if (taskBean != null) {
                    // States 0 to 2 open the sign-in page through UrlRouter, but only when
                    // newPeopleUrl is set; state 3 ignores the tap.
                    if (taskBean.getAppendData().getIsSign() == 0 || taskBean.getAppendData().getIsSign() == 1 || taskBean.getAppendData().getIsSign() == 2) {
                        if (!TextUtils.isEmpty(AppConfig.newPeopleUrl)) {
                            UrlRouter.route(NewPe0pleTaskActivity.this, AppConfig.newPeopleUrl, true);
                        }
                    }
                }
                break;
            case R.id.ll_is_bug_course://购课
                if (TextUtils.isEmpty(AppConfig.userUtoken)) {
                    startActivityForResult(new Intent(mContext, LoginByPhoneActivity.class), 200);
                } else if (taskBean != null) {
                    if (taskBean.getAppendData().getIsBuy() == 0) {
                        startActivityForResult(new Intent(mContext, AllCourseActivity.class), 200);
                    }
                }
                break;
            case R.id.ll_is_share://分享
                if (TextUtils.isEmpty(AppConfig.userUtoken)) {
                    startActivityForResult(new Intent(mContext, LoginByPhoneActivity.class), 200);
                } else if (taskBean != null) {
                    // With a course id, the share task opens that course's detail page and passes
                    // isNew "en" and the id as crid. With a null or empty id, a dialog offers a
                    // choice between cancelling and opening the course list.
                    if (taskBean.getAppendData().getCourseId() != null && !taskBean.getAppendData().getCourseId().equals("")) {
                        if (taskBean.getAppendData().getIsShare() == 0) {
                            startActivityForResult(new Intent(mContext, BoutiqueDetailActivity.class).putExtra("isNew", "en").putExtra("crid", "" + taskBean.getAppendData().getCourseId()), 200);
                        }
                    } else {
                        dialog = new MyDialog(this, getString(R.string.no_buy), "");
                        dialog.show();
                        dialog.setCanel(getString(R.string.cencel), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.setOk(getString(R.string.go_select_ke), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                startActivityForResult(new Intent(mContext, AllCourseActivity.class), 200);
                            }
                        });
                    }
                }
                break;
            case R.id.no_finsh_red:
                // The reward image can be tapped before any reply arrives, so a null taskBean just
                // ends the case.
                if (taskBean == null) {
                    break;
                }
                // Status 2 opens the claim popup, status 1 shows a toast asking the user to finish
                // the tasks, and any other value does nothing.
                if (taskBean.getAppendData().getGiftStatus() == 2) {
                    initNewPopuWindow();
                } else if (taskBean.getAppendData().getGiftStatus() == 1) {
                    ToastHelper.showTopToast(mContext, this.getString(R.string.please_new_person_task));
                }
                break;
        }
    }

    @Override
    public void errorhandle(String target, Call call, Exception e, int errorType) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 201) {
            hashMap = new HashMap<>();
            if (!AppConfig.userUmiid.equals("")) {
                hashMap.put("umiid", AppConfig.userUmiid);
                hashMap.put("utoken", AppConfig.userUtoken);
            }
        }
        newPersonModel.loadNewPersonTasks(this, "NEW_PERSON_TASK", hashMap, true, true, false, null);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before the activity is torn down, so no further ticks write to its
        // views.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_new_pe0ple_task;
    }

    /**
     * Counts down to regTime plus AppConfig.cacheExpireMillis, reading regTime as epoch
     * milliseconds and comparing it against System.currentTimeMillis. Any earlier timer is
     * cancelled first, so a reload doesn't leave two timers writing to the same views. If the end
     * time has passed, or regTime is null or empty, no timer starts and llTime keeps its
     * visibility. A regTime that isn't numeric makes Long.valueOf throw NumberFormatException.
     */
    private void addTime() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (taskBean.getAppendData().getRegTime() != null && !taskBean.getAppendData().getRegTime().equals("")) {
            long time = Long.valueOf(taskBean.getAppendData().getRegTime()) + AppConfig.cacheExpireMillis;
            long time2 = System.currentTimeMillis();
            if (time >= time2) {
                llTime.setVisibility(View.VISIBLE);
                // Ticks once per second for the remaining time. The duration is taken from a fresh
                // clock reading rather than from time2.
                timer = new CountDownTimer(time - System.currentTimeMillis(), 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Splits the remaining time into days, hours, minutes and seconds,
                        // subtracting the larger units at each step. For 90061000 ms: d = 1, h =
                        // 25 - 24 = 1, m = 1501 - 1440 - 60 = 1, s = 90061 - 86400 - 3600 - 60 =
                        // 1.
                        long d = millisUntilFinished / (1000 * 60 * 60 * 24);// 天
                        long h = millisUntilFinished / (1000 * 60 * 60) - d * 24;// 时
                        long m = (millisUntilFinished / (1000 * 60) - d * 24 * 60 - h * 60);// 分
                        long s = (millisUntilFinished / 1000 - d * 24 * 60 * 60 - h * 60 * 60
                                - m * 60);// 秒
                        // Single-digit values get a leading zero, so 1 shows as "01". Values with
                        // two or more digits, such as 123 days, are shown as they are.
                        tvDay.setText(String.valueOf(d).length() == 1 ? ("0" + String.valueOf(d)) : String.valueOf(d));
                        tvHour.setText(String.valueOf(h).length() == 1 ? ("0" + String.valueOf(h)) : String.valueOf(h));
                        tvMinute.setText(String.valueOf(m).length() == 1 ? ("0" + String.valueOf(m)) : (String.valueOf(m)));
                        tvSecond.setText(String.valueOf(s).length() == 1 ? ("0" + String.valueOf(s)) : String.valueOf(s));
                    }

                    @Override
                    public void onFinish() {
                    }
                };
                timer.start();
            }
        }


    }

    /**
     * Builds a full-screen popup over llParent that lists windowList, with a close image and a
     * claim button. It is rebuilt on every open and reuses the shared popup adapter and its list.
     */
    private void initNewPopuWindow() {
        // 获取自定义布局的视图
        View popupWindow_view = LayoutInflater.from(NewPe0pleTaskActivity.this).inflate(R.layout.home_new_perple_pick_coupon, null);
        popImage = (ImageView) popupWindow_view.findViewById(R.id.img_close);
        tvGo = (TextView) popupWindow_view.findViewById(R.id.tv_go);
        lv = (ListView) popupWindow_view.findViewById(R.id.lv);
        lv.setAdapter(windowdisCouponAdapter);
        // With more than two packages, the list height is capped at two and a quarter rows,
        // measured from the first row. For a 100 px row and a 2 px divider, head = 102 and height
        // = 204 + 25 = 229 px. With two or fewer packages, the list keeps its layout height.
        if (windowList != null && windowList.size() > 2) {
            View listItem = windowdisCouponAdapter.getView(0, null, lv);
            listItem.measure(0, 0);
            int head = listItem.getMeasuredHeight() + lv.getDividerHeight();
            ViewGroup.LayoutParams params = lv.getLayoutParams();
            params.height = head * 2 + head / 4;
            lv.setLayoutParams(params);
        }
        windowdisCouponAdapter.notifyDataSetChanged();
        // 创建全屏的PopupWindow实例
        myPopup = new PopupWindow(popupWindow_view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Focus is switched off after creation, so key presses go to the activity's onKeyDown,
        // which closes the popup.
        myPopup.setFocusable(false);
        popImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                myPopup.dismiss();
            }
        });
        // The claim sends the same umiid/utoken map through loadRawData, and its reply reaches
        // analysisData as NEW_PERSON_GET_COUPON.
        tvGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //领取优惠券
                newPersonModel.loadRawData(NewPe0pleTaskActivity.this, "NEW_PERSON_GET_COUPON", hashMap, true, true, false, null);
            }
        });
        myPopup.showAtLocation(llParent, Gravity.CENTER, 0, 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (myPopup != null && myPopup.isShowing()) {
            myPopup.dismiss();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


}
