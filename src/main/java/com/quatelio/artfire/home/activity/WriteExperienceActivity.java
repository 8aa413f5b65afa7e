/*
 * Shows an editable list of experience entries received from the caller. A footer row appends a
 * blank entry, and a save action in the title bar returns the list. Both actions first check that
 * every entry has a non-empty event and start time; the first failing entry shows a toast and
 * aborts the action. The adapter is built on the same list object that is later put into the
 * result, so the returned list is the one the screen displayed.
 */
package com.quatelio.artfire.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppMessageValues;
import com.quatelio.artfire.home.adapter.ExperienceEditAdapter;
import com.quatelio.artfire.home.bean.DetailedInformationBean;
import com.quatelio.artfire.utils.ToastHelper;

import java.util.ArrayList;

/**
 * Edits a list of experience entries passed in under "TITLE" and returns it under "JINGLI" with
 * result code EDIT_JINGLI.
 */
public class WriteExperienceActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.lv_write_experience_list)
    ListView lvWriteExperienceList;
    /**
     * The list the adapter displays. Adding to it and then calling notifyDataSetChanged is how a
     * new row appears.
     */
    ArrayList<DetailedInformationBean.UserExtinfoBean.ExperienceBean> listBean;
    ExperienceEditAdapter experienceAdapter;
    /**
     * Footer row inflated from footer_teacher. Clicking it appends an entry.
     */
    View view;
    TextView titleRightTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // Unchecked cast: the caller must pass a serializable ArrayList of ExperienceBean under
        // TITLE, otherwise a ClassCastException is thrown here.
        listBean = (ArrayList<DetailedInformationBean.UserExtinfoBean.ExperienceBean>) getIntent().getSerializableExtra("TITLE");
        lvWriteExperienceList.setFocusable(false);
        view = WriteExperienceActivity.this.getLayoutInflater().inflate(R.layout.footer_teacher, null);
        // The footer is added before setAdapter, as ListView on older Android versions requires.
        lvWriteExperienceList.addFooterView(view);
        experienceAdapter = new ExperienceEditAdapter(this, listBean);
        lvWriteExperienceList.setAdapter(experienceAdapter);
        titleRightTv = getTitleRightTv();
        titleRightTv.setVisibility(View.VISIBLE);
        titleRightTv.setOnClickListener(this);
        titleRightTv.setText("保存");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, with two entries where the second has an event but an empty start
                // time, the loop reaches i = 1, shows the toast and returns, so no row is added.
                for (int i = 0; i < listBean.size(); i++) {
                    if (listBean.get(i).getEvent() == null || listBean.get(i).getEvent().equals("")) {
                        ToastHelper.showTopToast(WriteExperienceActivity.this, "年份，经历不能为空");
                        return;
                    } else if (listBean.get(i).getStarttime() == null || listBean.get(i).getStarttime().equals("")) {
                        ToastHelper.showTopToast(WriteExperienceActivity.this, "年份，经历不能为空");
                        return;
                    }
                }
                if (listBean != null) {
                    for (int i = 0; i < listBean.size(); i++) {
                        // Clears the isEdit flag on all existing entries. The appended entry keeps
                        // whatever ExperienceBean's constructor sets.
                        listBean.get(i).isEdit = false;
                    }
                }
                DetailedInformationBean.UserExtinfoBean.ExperienceBean bb = new DetailedInformationBean.UserExtinfoBean.ExperienceBean();
                listBean.add(bb);
                experienceAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_write_experience;
    }

    @Override
    public void wingetListener() {

    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.text_experience);
    }

    @Override
    public void onClick(View v) {
        // Only the title-bar save view is registered with this listener, so this case is the only
        // path through onClick.
        switch (v.getId()) {
            case R.id.tv_title_right:
                for (int i = 0; i < listBean.size(); i++) {
                    if (listBean.get(i).getEvent() == null || listBean.get(i).getEvent().equals("")) {
                        ToastHelper.showTopToast(WriteExperienceActivity.this, "年份，经历不能为空");
                        return;
                    } else if (listBean.get(i).getStarttime() == null || listBean.get(i).getStarttime().equals("")) {
                        ToastHelper.showTopToast(WriteExperienceActivity.this, "年份，经历不能为空");
                        return;
                    }
                }
                // Reuses the launching intent, so the result still carries the original TITLE
                // extra alongside the edited list under JINGLI.
                Intent intent = getIntent();
                intent.putExtra("JINGLI", listBean);
                setResult(AppMessageValues.EDIT_JINGLI, intent);
                finish();
                break;
        }
    }
}
