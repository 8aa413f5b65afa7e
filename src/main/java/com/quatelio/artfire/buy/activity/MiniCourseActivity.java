/*
 * Screen that only gives the base activity a course title string and the mini_course_activity
 * layout, and registers no listeners of its own.
 */
package com.quatelio.artfire.buy.activity;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;

public class MiniCourseActivity extends BaseActivity {

    @Override
    public String setTitle() {
        return getString(R.string.course);
    }

    @Override
    public int setLayoutId() {
        return R.layout.mini_course_activity;
    }

    @Override
    public void wingetListener() {

    }
}
