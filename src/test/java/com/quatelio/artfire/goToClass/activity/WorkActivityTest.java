/*
 * Tests WorkActivity, a course's homework list, against the test server. It posts one homework and
 * one plain post to course 4, then checks that only the homework is listed. Praise is tapped
 * twice, and the test checks that only one praise record is stored and the count shows 1. A
 * homework added afterwards appears only once the list is pulled down to refresh.
 */
package com.quatelio.artfire.goToClass.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.goToClass.fragment.WorkFragment;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.Store;

/** The homework area of a course: a student's own homework is listed, praising it counts once, and pulling the list down refreshes it. */
@RunWith(RobolectricTestRunner.class)
public class WorkActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void listsMyHomeworkAndPraisesIt() {
        JsonObject user = DiscussTestData.signIn("13700000513");
        JsonObject work = DiscussTestData.discussion(user, "4", "瓶罐写生作业", true, "800,600");
        // A non-homework post in the same course, which the list must leave out.
        DiscussTestData.discussion(user, "4", "随便问问", false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkActivity.class)
                .putExtra(WorkFragment.PARAM_CRID, "4").putExtra("isTeacher", "0");
        WorkActivity homework = Robolectric.buildActivity(WorkActivity.class, intent).setup().get();
        View screen = homework.getWindow().getDecorView();
        TestServer.await(() -> HomeTestUser.texts(screen).contains("瓶罐写生作业"));
        assertTrue(!HomeTestUser.texts(screen).contains("随便问问"));

        RecyclerView list = homework.findViewById(R.id.m_recylerview);
        Screen.tap(list.getChildAt(0).findViewById(R.id.ll_praise));
        // The server records praises in "homeworkpraises", keyed by moduleId equal to the post's
        // dcid.
        TestServer.await(() -> TestServer.store().where("homeworkpraises", "moduleId", Store.text(work, "dcid")).size() == 1);
        // The second tap must not add a second praise: the shown count stays 1 and the store still
        // holds one record.
        Screen.tap(list.getChildAt(0).findViewById(R.id.ll_praise));
        TestServer.await(() -> "1".contentEquals(((android.widget.TextView) list.getChildAt(0).findViewById(R.id.tv_praise_num)).getText()));
        assertEquals(1, TestServer.store().where("homeworkpraises", "moduleId", Store.text(work, "dcid")).size());

        // This post is stored after the list has loaded, so it can appear only through the
        // refresh.
        DiscussTestData.discussion(user, "4", "静物速写作业", true, "800,600");
        Screen.drag(homework.findViewById(R.id.smartrefresh), 400); // pulled down, the list refreshes
        TestServer.await(() -> HomeTestUser.texts(screen).contains("静物速写作业"));
    }
}
