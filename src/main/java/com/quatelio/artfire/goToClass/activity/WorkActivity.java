/*
 * Hosts the homework screen: tabs of WorkFragment pages whose set depends on the "isTeacher"
 * extra, plus an upload button for students. onCreate reads the class, course and series ids from
 * the intent and builds the pager. The upload button opens MiniWorkEditActivity. When a result
 * comes back, onActivityResult reloads the relevant fragments through requestWorkList and returns
 * to the first tab. The fragment fields are kept so those reloads can reach the live pages.
 */
package com.quatelio.artfire.goToClass.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.personalCenter.adapter.ViewPagerAdapter;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.goToClass.fragment.WorkFragment;
import com.quatelio.artfire.home.activity.MiniWorkEditActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业相关的activity（包含我的作业、待批注、已批注三个fragment）
 */

public class WorkActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Class id from the launching intent, passed into every WorkFragment and on to the upload
     * screen.
     */
    private String classId;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_page)
    ViewPager viewPage;
    @BindView(R.id.update_work)
    ImageView updateWork;


    private ViewPagerAdapter pagerAdapter;
    /**
     * Null for teachers, because only the student branch creates this fragment.
     */
    private WorkFragment myWorkFragment;

    private WorkFragment waitCommentFragment;

    private WorkFragment commentFragment;
    private String curId;
    private String crsId;
    private Context context;
    /**
     * Intent string where "0" means student and "1" means teacher; any other value takes the
     * teacher branch in setupViewPager.
     */
    private String isTeacher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Intent keys come from WorkFragment constants, so launchers must use those same keys.
        classId = getIntent().getStringExtra(WorkFragment.PARAM_CLASSID);
        curId = getIntent().getStringExtra(WorkFragment.PARAM_CRID);
        crsId = getIntent().getStringExtra(WorkFragment.PARAM_SERIESID);
        isTeacher = getIntent().getStringExtra("isTeacher");
        setupViewPager();
    }

    private void setupViewPager() {
        // Fragments and titles are appended in matching order, so index i of both lists describes
        // the same tab.
        ArrayList<Fragment> list = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        //teacher 0为学生端  1为老师端
        if (isTeacher.equals("0")) {
            //添加我的作品
            myWorkFragment = WorkFragment.newInstance(1, classId, curId);
            // Student layout: tab 0 is "my homework", then waiting-for-comment, then commented,
            // for three tabs in all.
            list.add(myWorkFragment);
            // The title for this tab is added here, ahead of the two shared titles below, to keep
            // the indexes aligned.
            titleList.add(this.getString(R.string.string_my_homework));
            //必须为学生身份
            updateWork.setVisibility(View.VISIBLE);
        } else {
            //老师该字 批注作品
            getTitleText().setText(this.getString(R.string.string_comment_to_homework));
        }
        //添加待批注作品
        waitCommentFragment = WorkFragment.newInstance(2, classId, curId);
        // Shared by both roles; for teachers this becomes tab 0, because the my-work tab was
        // skipped.
        list.add(waitCommentFragment);
        commentFragment = WorkFragment.newInstance(3, classId, curId);
        list.add(commentFragment);
        titleList.add(this.getString(R.string.string_wait_comment_homework));
        titleList.add(this.getString(R.string.string_comment_homework));
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), list, titleList);
        viewPage.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPage);
        // A limit of 3 keeps every page (at most three) alive, so the stored fragment references
        // stay attached when onActivityResult refreshes them.
        viewPage.setOffscreenPageLimit(3);
    }

    @Override
    public String setTitle() {
        return this.getString(R.string.string_homework_region);
    }

    @Override
    public int setLayoutId() {
        return R.layout.work_activity;
    }

    @Override
    public void wingetListener() {
        // Only the upload button gets a listener; it is visible only in the student branch of
        // setupViewPager.
        updateWork.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.update_work:
                Intent intent = new Intent();
                intent.setClass(this, MiniWorkEditActivity.class);
                intent.putExtra("curid", curId);
                intent.putExtra("classId", classId);
                // Passes the fixed integer 3 under "max" to the edit screen.
                intent.putExtra("max", 3);
                // The concatenation always yields a String, "null" when no series id was supplied.
                intent.putExtra("crsid", "" + crsId);
                // Started with request code 1, but onActivityResult decides only by the result
                // code.
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 is acted on only for students. It refreshes "my homework" and the waiting
        // list, since a new upload appears in both.
        if (resultCode == 1) {
            if (isTeacher.equals("0")) {
                if (myWorkFragment != null)
                    myWorkFragment.requestWorkList(true, null);
                if (waitCommentFragment != null)
                    waitCommentFragment.requestWorkList(true, null);
                // Jumps back to tab 0, which is "my homework" for students.
                viewPage.setCurrentItem(0);
            }
        } else if (resultCode == 2) {
            // Result code 2 is acted on only for teachers. It refreshes the waiting and commented
            // lists, which both change after a comment is made.
            if (isTeacher.equals("1")) {
                if (waitCommentFragment != null)
                    waitCommentFragment.requestWorkList(true, null);
                if (commentFragment != null)
                    commentFragment.requestWorkList(true, null);
                // For teachers, tab 0 is the waiting-for-comment list.
                viewPage.setCurrentItem(0);
            }
        }
    }


}
