/*
 * Runs a form that fills in and posts the user's application details in up to three steps.
 * initView sets up the title bar and requests the current details. analysisData then stores the
 * returned bean and adds the first step. The start*Fragment methods and the left title button move
 * between steps through mHowPage, re-highlighting the indicators and swapping cached fragments
 * into one container. The save button, or the save choice in the back-key dialog, runs
 * sendUserData, which posts a copy of the bean. On a successful post analysisData copies job and
 * sex into AppConfig, clears SpUtils and closes the screen.
 */
package com.quatelio.artfire.home.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.bean.DetailedInformationBean;
import com.quatelio.artfire.home.fragment.JoinQuateLioFirsrFragment;
import com.quatelio.artfire.home.fragment.JoinQuateLioSecondFragment;
import com.quatelio.artfire.home.fragment.JoinQuateLioThirdFragment;
import com.quatelio.artfire.home.model.DetailedInfoApi;
import com.quatelio.artfire.home.model.DetailedInfoApiImpl;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.SpUtils;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.views.MyDialog;

import okhttp3.Call;

/**
 * Application form in up to three steps, one fragment at a time in ll_apply_content. Type "1"
 * hides the third step indicator and type "2" shows it. Every step edits the same applyQuateLioBean,
 * and sendUserData reads it.
 */
public class ApplyQuateLioActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {

    @BindView(R.id.iv_apply_first)
    ImageView ivApplyFirst;
    @BindView(R.id.tv_apply_first)
    TextView tvApplyFirst;
    @BindView(R.id.rl_apply_first)
    RelativeLayout rlApplyFirst;
    @BindView(R.id.iv_apply_second)
    ImageView ivApplySecond;
    @BindView(R.id.tv_apply_second)
    TextView tvApplySecond;
    @BindView(R.id.rl_apply_second)
    RelativeLayout rlApplySecond;
    @BindView(R.id.iv_apply_third)
    ImageView ivApplyThird;
    @BindView(R.id.tv_apply_third)
    TextView tvApplyThird;
    @BindView(R.id.rl_apply_third)
    RelativeLayout rlApplyThird;
    @BindView(R.id.ll_apply_content)
    LinearLayout llApplyContent;
    /**
     * Not bound by annotation: initView looks it up by id from the title bar, and it receives the
     * type-specific title.
     */
    TextView title;

    /**
     * Each step fragment is built on first use and then kept, so returning to a step shows the
     * same instance. The first is also built in analysisData when the data arrives.
     */
    JoinQuateLioFirsrFragment joinQuateLioFirsrFragment;
    JoinQuateLioSecondFragment joinQuateLioSecondFragment;
    JoinQuateLioThirdFragment joinQuateLioThirdFragment;
    /**
     * Current step, 1 to 3. It decides whether the left title button finishes the screen or goes
     * back one step.
     */
    private int mHowPage = 1;//第几页

    DetailedInfoApi applyQuateLioModel;
    /**
     * Read from the intent extra "type". Besides the title and third indicator, "2" makes
     * sendUserData copy three more fields, and the value is passed to the second step fragment.
     */
    String type;
    /**
     * Null until the load reply arrives. While it is null, sendUserData returns without posting.
     */
    DetailedInformationBean applyQuateLioBean;
    Activity activity;
    /**
     * Reused holders. A new transaction is begun on each step switch, so these keep only the most
     * recent one.
     */
    FragmentTransaction transaction;
    private FragmentManager manager;

    @Override
    public int setLayoutId() {
        return R.layout.activity_apply_yi_huo;
    }

    @Override
    public String setTitle() {
        // Returns null because initView sets the title text itself, based on type.
        return null;
    }

    @Override
    public void wingetListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No saved fragments: the steps are built again, with this screen's data, once it loads.
        super.onCreate(null);
        initView();
    }

    private void initView() {
        activity = this;
        // The left slot shows close text instead of the back arrow, and both title buttons route
        // to onClick.
        getTitleLeftTv().setVisibility(View.VISIBLE);
        getTitleLeftTv().setText(getResources().getString(R.string.title_close));
        getTitleBack().setVisibility(View.GONE);
        getTitleLeft1().setOnClickListener(this);

        getTitleRightTv().setVisibility(View.VISIBLE);
        getTitleRightTv().setText(getResources().getString(R.string.title_save));
        getrlTitleRight().setOnClickListener(this);

        title = (TextView) findViewById(R.id.tv_title_text);

        applyQuateLioModel = new DetailedInfoApiImpl();
        type = getIntent().getStringExtra("type");
        // For a type other than "1" or "2", the title text and the third indicator stay as the
        // layout defines them.
        if (type.equals("1")) {
            title.setText("示例人才库申请");
            rlApplyThird.setVisibility(View.GONE);
        } else if (type.equals("2")) {
            title.setText("成为导师");
            rlApplyThird.setVisibility(View.VISIBLE);
        }
        // The result comes back through analysisData under this same method key. applyQuateLioBean
        // stays null until then.
        applyQuateLioModel.loadDetailedInfo(this,
                "GET_DETAILED_INFORMATION",
                true,
                true,
                false,
                null);
    }

    @Override
    public void analysisData(String method, Object result, int how) {
        if (method.equals("GET_DETAILED_INFORMATION")) {
            applyQuateLioBean = (DetailedInformationBean) result;
            // The first step is added only once the data arrives, because every step fragment is
            // built from applyQuateLioBean.
            mHowPage = 1;
            joinQuateLioFirsrFragment = new JoinQuateLioFirsrFragment(applyQuateLioBean);
            manager = getSupportFragmentManager();
            transaction = manager.beginTransaction();
            transaction.add(R.id.ll_apply_content, joinQuateLioFirsrFragment);
            // commitAllowingStateLoss does not throw if the reply arrives after the activity state
            // has been saved, whereas commit would throw an IllegalStateException.
            transaction.commitAllowingStateLoss();
        } else if (method.equals("POST_JOIN_TALEN_TPOOL")) {
            // Job and sex are copied to the global AppConfig only when non-null, so a null in the
            // bean keeps the previous global value.
            if (applyQuateLioBean.getUser_baseinfo().getJob() != null) {
                AppConfig.userJob = applyQuateLioBean.getUser_baseinfo().getJob();
            }
            if (applyQuateLioBean.getUser_baseinfo().getSex() != null) {
                AppConfig.userSex = applyQuateLioBean.getUser_baseinfo().getSex();
            }
            // Runs before finish and the success toast, using the activity reference stored in
            // initView.
            SpUtils.clear(activity);

            finish();
            ToastHelper.showTopToast(this, "保存成功");

        }
    }

    /**
     * Step 1 restores the close text on the left button. Steps 2 and 3 show back text instead.
     * Each start method highlights its own indicator and resets the other two.
     */
    public void startJoinQuateLioFirstFragment() {
        getTitleLeftTv().setText(getResources().getString(R.string.title_close));
        mHowPage = 1;
        tvApplyThird.setTextColor(getResources().getColor(R.color.text_999));
        ivApplyThird.setBackgroundResource(R.mipmap.three_default);

        tvApplySecond.setTextColor(getResources().getColor(R.color.text_999));
        ivApplySecond.setBackgroundResource(R.mipmap.two_default);

        tvApplyFirst.setTextColor(getResources().getColor(R.color.text_ccab86));
        ivApplyFirst.setBackgroundResource(R.mipmap.one_highlight);

        if (joinQuateLioFirsrFragment == null) {
            joinQuateLioFirsrFragment = new JoinQuateLioFirsrFragment(applyQuateLioBean);
        }
        manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        transaction.replace(R.id.ll_apply_content, joinQuateLioFirsrFragment);
        // Unlike the first add in analysisData, these switches use plain commit. They run from
        // clicks while the screen is active.
        transaction.commit();
    }

    public void startJoinQuateLioSecondFragment() {
        getTitleLeftTv().setText(getResources().getString(R.string.back));
        mHowPage = 2;
        tvApplyThird.setTextColor(getResources().getColor(R.color.text_999));
        ivApplyThird.setBackgroundResource(R.mipmap.three_default);

        tvApplySecond.setTextColor(getResources().getColor(R.color.text_ccab86));
        ivApplySecond.setBackgroundResource(R.mipmap.two_highlight);

        tvApplyFirst.setTextColor(getResources().getColor(R.color.text_999));
        ivApplyFirst.setBackgroundResource(R.mipmap.one_default);

        if (joinQuateLioSecondFragment == null) {
            // Only the second step fragment receives type along with the shared bean.
            joinQuateLioSecondFragment = new JoinQuateLioSecondFragment(applyQuateLioBean, type);
        }
        manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        transaction.replace(R.id.ll_apply_content, joinQuateLioSecondFragment);
        transaction.commit();
    }

    public void startJoinQuateLioThirdFragment() {
        getTitleLeftTv().setText(getResources().getString(R.string.back));
        mHowPage = 3;
        tvApplyThird.setTextColor(getResources().getColor(R.color.text_ccab86));
        ivApplyThird.setBackgroundResource(R.mipmap.three_highlight);

        tvApplySecond.setTextColor(getResources().getColor(R.color.text_999));
        ivApplySecond.setBackgroundResource(R.mipmap.two_default);

        tvApplyFirst.setTextColor(getResources().getColor(R.color.text_999));
        ivApplyFirst.setBackgroundResource(R.mipmap.one_default);

        if (joinQuateLioThirdFragment == null) {
            joinQuateLioThirdFragment = new JoinQuateLioThirdFragment(applyQuateLioBean);
        }
        manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        transaction.replace(R.id.ll_apply_content, joinQuateLioThirdFragment);
        transaction.commit();
    }

    @Override
    public void onClick(View view) {
        // The left button steps back one page: 3 goes to 2, 2 goes to 1, and 1 finishes. Each
        // start method also sets mHowPage itself.
        switch (view.getId()) {
            case R.id.title_left1:
                if (mHowPage == 1) {
                    finish();
                } else if (mHowPage == 2) {
                    mHowPage = 1;
                    startJoinQuateLioFirstFragment();
                } else if (mHowPage == 3) {
                    mHowPage = 2;
                    startJoinQuateLioSecondFragment();
                }
                break;

            case R.id.rl_title_right:
                // Saving does not check the current step, so the bean is posted with whatever the
                // steps have filled in so far.
                sendUserData();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled on ACTION_DOWN and returns true, so the default back handling
        // never runs. Cancel finishes without posting. Save posts, and the screen then closes only
        // once the post succeeds.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            final MyDialog dialog = new MyDialog(this, "当前信息未保存", "是否保存");
            dialog.show();
            dialog.setCanel("取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    finish();
                }
            });
            dialog.setOk("保存", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    sendUserData();
                }
            });
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds a fresh request bean from applyQuateLioBean. Source fields that are null are never set
     * on the copy.
     */
    private void sendUserData() {
        if (applyQuateLioBean == null) {
            return;
        }
        DetailedInformationBean applyQuateLioBean2 = new DetailedInformationBean();
        DetailedInformationBean.UserExtinfoBean userExtinfoBean = new DetailedInformationBean.UserExtinfoBean();
        if (applyQuateLioBean.getUser_extinfo().getTruename() != null) {
            userExtinfoBean.setTruename(applyQuateLioBean.getUser_extinfo().getTruename());
        }
        if (applyQuateLioBean.getUser_extinfo().getEmail() != null) {
            userExtinfoBean.setEmail(applyQuateLioBean.getUser_extinfo().getEmail());
        }
        if (applyQuateLioBean.getUser_extinfo().getWxnum() != null) {
            userExtinfoBean.setWxnum(applyQuateLioBean.getUser_extinfo().getWxnum());
        }
        if (applyQuateLioBean.getUser_extinfo().getGraduation_shcool() != null) {
            userExtinfoBean.setGraduation_shcool(applyQuateLioBean.getUser_extinfo().getGraduation_shcool());
        }
        if (applyQuateLioBean.getUser_extinfo().getGraduation_major() != null) {
            userExtinfoBean.setGraduation_major(applyQuateLioBean.getUser_extinfo().getGraduation_major());
        }
        if (applyQuateLioBean.getUser_extinfo().getSpecialty() != null) {
            userExtinfoBean.setSpecialty(applyQuateLioBean.getUser_extinfo().getSpecialty());
        }
        if (applyQuateLioBean.getUser_extinfo().getExperience() != null) {
            userExtinfoBean.setExperience(applyQuateLioBean.getUser_extinfo().getExperience());
        }
        if (applyQuateLioBean.getUser_extinfo().getCourseintention() != null) {
            userExtinfoBean.setCourseintention(applyQuateLioBean.getUser_extinfo().getCourseintention());
        }
        if (applyQuateLioBean.getUser_extinfo().getIdcard() != null) {
            userExtinfoBean.setIdcard(applyQuateLioBean.getUser_extinfo().getIdcard());
        }

        // For type "2" these three fields are copied without a null check. For type "1" they stay
        // unset on the copy.
        if (type.equals("2")) {
            userExtinfoBean.setIdentity(applyQuateLioBean.getUser_extinfo().getIdentity());
            userExtinfoBean.setIs_freelance(applyQuateLioBean.getUser_extinfo().getIs_freelance());
            userExtinfoBean.setHas_experience(applyQuateLioBean.getUser_extinfo().getHas_experience());
        }

        // The copy's extra and base info are set with setExtinfo and setBaseinfo, whereas the
        // loaded bean's are read with getUser_extinfo and getUser_baseinfo.
        applyQuateLioBean2.setExtinfo(userExtinfoBean);
        DetailedInformationBean.UserBaseinfoBean userBaseinfoBean = new DetailedInformationBean.UserBaseinfoBean();

        if (applyQuateLioBean.getUser_baseinfo().getName() != null) {
            userBaseinfoBean.setName(applyQuateLioBean.getUser_baseinfo().getName());
        }
        if (applyQuateLioBean.getUser_baseinfo().getSex() != null) {
            userBaseinfoBean.setSex(applyQuateLioBean.getUser_baseinfo().getSex());
        }
        if (applyQuateLioBean.getUser_baseinfo().getBirth() != null) {
            userBaseinfoBean.setBirth(applyQuateLioBean.getUser_baseinfo().getBirth());
        }
        if (applyQuateLioBean.getUser_baseinfo().getCity() != null) {
            userBaseinfoBean.setCity(applyQuateLioBean.getUser_baseinfo().getCity());
        }
        if (applyQuateLioBean.getUser_baseinfo().getJob() != null) {
            userBaseinfoBean.setJob(applyQuateLioBean.getUser_baseinfo().getJob());
        }
        applyQuateLioBean2.setBaseinfo(userBaseinfoBean);
        // Client, umiid, version and utoken come from global AppConfig, not from the form.
        // Maketype and isapply are fixed at "2" and "0".
        applyQuateLioBean2.setClient(AppConfig.appType);
        applyQuateLioBean2.setUmiid(AppConfig.userUmiid);
        applyQuateLioBean2.setVersion(AppConfig.appVersionName);
        applyQuateLioBean2.setMaketype("2");
        applyQuateLioBean2.setIsapply("0");
        applyQuateLioBean2.setUtoken(AppConfig.userUtoken);
        // Posts the copy as JSON to ApiUrls.makeTutaUrl under the key "POST_JOIN_TALEN_TPOOL". The
        // reply returns to analysisData, or to errorhandle on failure.
        applyQuateLioModel.postDetailedInfo(this, "POST_JOIN_TALEN_TPOOL", ApiUrls.makeTutaUrl, GsonUtil.toJson2(applyQuateLioBean2), true, true, false, this);

    }


    /**
     * Failures show a toast. The screen stays open, and if the initial load failed no step fragment
     * is ever added.
     */
    @Override
    public void errorhandle(String method, Call call, Exception e, int how) {
        // The method key is not checked, so a failed load and a failed post show the same toast.
        ToastHelper.showTopToast(this, "请求失败");
    }
}
