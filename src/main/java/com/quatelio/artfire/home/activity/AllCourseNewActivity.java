/*
 * Standalone activity that only inflates activity_all_course_new, without BaseActivity's title,
 * bindings or data loading.
 */
package com.quatelio.artfire.home.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.quatelio.artfire.R;

public class AllCourseNewActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_course_new);


    }
}
