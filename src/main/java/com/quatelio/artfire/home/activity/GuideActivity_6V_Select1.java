/*
 * Runs the first guide step, where the user picks one of five experience levels from a list built
 * from embedded JSON. It first checks the app signature against a hashed value from AppConfig. If
 * the check fails, the content is hidden and the process exits once the dialog is dismissed.
 * Picking a level saves its id and opens GuideActivity_6V_Select2 with request code 200, and so
 * does Skip. Only a result of 100 from that screen moves on to HomeActivity2 and closes this one.
 */
package com.quatelio.artfire.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.adapter.GuideAdapter_Select1;
import com.quatelio.artfire.home.bean.GuideSelectBean1;
import com.quatelio.artfire.personalCenter.adapter.RecycleItemTopDecoration;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.Md5Util;
import com.quatelio.artfire.utils.SignatureValidator;
import com.quatelio.artfire.utils.SpUtils;
import com.quatelio.artfire.utils.TextExplainDialog;
import com.quatelio.artfire.views.MyDialog;

import java.util.ArrayList;

public class GuideActivity_6V_Select1 extends BaseActivity implements View.OnClickListener, GuideAdapter_Select1.OnItemClickListener {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    private GuideAdapter_Select1 mGuideAdapterSelect;
    private ArrayList<GuideSelectBean1.ListBean> mList;
    private TextExplainDialog dialogTextExplain;
    /**
     * Five entries with ids 1 to 5. initView parses them into mList, and onItemClick saves the id
     * of the tapped entry.
     */
    private String jsonStr = "{\"list\":[{\"name\":\"零基础小白\", \"time\":\"0年\",\"id\":1},{ \"name\":\"入门选手\",\"time\":\"0-1年\", \"id\":2 },{\"name\":\"小有所成\",\"time\":\"1-3年\",\"id\":3 },{ \"name\":\"书画高手\",\"time\":\"3-5年\",\"id\":4},{ \"name\":\"书画大神\",\"time\":\"5年以上\", \"id\":5 }]}";
    private Context mContext;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    private SignatureValidator signatureValidator;

    @Override
    public int setLayoutId() {
        return R.layout.activity_guide_6v_select1;
    }

    @Override
    public String setTitle() {
        return null;
    }

    @Override
    public void wingetListener() {
        tvSkip.setOnClickListener(this);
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

    /**
     * 初始化控件
     */
    private void initView() {
        signatureValidator = new SignatureValidator(getBaseContext(), Md5Util.md5Utf8Hex(AppConfig.signatureHash));
        // When the check fails, the method returns here, so the list, adapter and agreement dialog
        // are never set up and mList stays null.
        if(!signatureValidator.isSignatureValid()){
            llParent.setVisibility(View.GONE);
            //弹窗提示用户
            final MyDialog dialog = new MyDialog(mContext, mContext.getString(R.string.string_check_autograph_errer), "");
            dialog.setOne();
            dialog.show();
            dialog.setOk(mContext.getString(R.string.know), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Ends the whole process once the user acknowledges the signature message.
                    System.exit(0);
                }
            });
            return;
        }
        llParent.setVisibility(View.VISIBLE);
        dialogTextExplain = new TextExplainDialog(this);
        // On every creation that passes the signature check, the user agreement dialog is shown
        // above the list.
        dialogTextExplain.showUserAgreement();
        dialogTextExplain.setTitle(getString(R.string.string_reminder));
        dialogTextExplain.show();
        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recycleView.setLayoutManager(manager);
        recycleView.addItemDecoration(new RecycleItemTopDecoration(mContext, 20));
        mGuideAdapterSelect = new GuideAdapter_Select1(R.layout.guide_adapter_select1, mList);
        mGuideAdapterSelect.setOnItemClickListener(this);
        recycleView.setAdapter(mGuideAdapterSelect);
        GuideSelectBean1 guideSelectBean = GsonUtil.fromJson2(jsonStr, GuideSelectBean1.class);
        // The adapter already holds mList, so filling the list and calling notifyDataSetChanged is
        // enough to show the entries.
        mList.addAll(guideSelectBean.getList());
        mGuideAdapterSelect.notifyDataSetChanged();
    }


    @Override
    public void onItemClick(int position) {

        // Single choice: only the tapped row is checked and every other row is cleared.
        for (int i = 0; i < mList.size(); i++) {
            if (i == position) {
                mList.get(i).setCheck(true);
            } else {
                mList.get(i).setCheck(false);
            }
        }
        mGuideAdapterSelect.notifyDataSetChanged();
        // Saves the id as a string. For example, tapping position 2 saves "3" from the third
        // entry.
        SpUtils.put(mContext, AppConfig.guide6vSelect1Key, mList.get(position).getId()+"");
        Intent intent = new Intent(mContext, GuideActivity_6V_Select2.class);
        startActivityForResult(intent, 200);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_skip:
                Intent intent = new Intent(mContext, GuideActivity_6V_Select2.class);
                // Skip opens the next step without saving any level.
                startActivityForResult(intent, 200);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only Skip and Confirm on the next screen set result 100. Its back button finishes with
        // no result, so this screen stays open.
        if (requestCode == 200 && resultCode == 100) {
            startActivity(new Intent(mContext, HomeActivity2.class));
            finish();
        }
    }
    /**
     * 设置状态栏透明
     */
    protected void setStatusBar() {
        // From Lollipop on, the layout is drawn behind a transparent status bar. On KitKat the
        // translucent-status window flag is used instead. Older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags;
        }

    }

}
