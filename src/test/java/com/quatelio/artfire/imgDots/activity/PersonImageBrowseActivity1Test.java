package com.quatelio.artfire.imgDots.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.home.bean.CommunityAbsorbedBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** A community work opened from the community lists: another user's work can be liked. */
@RunWith(RobolectricTestRunner.class)
public class PersonImageBrowseActivity1Test {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void likesAnotherUsersWork() {
        HomeTestUser.signIn();
        String base = TestServer.start().baseUrl();
        ArrayList<CommunityAbsorbedBean.AppendDataBean.ListBean.ImgListBean> works = new Gson().fromJson(
                "[{productionid:71,title:'窗外的树',desc:'水彩',dcfurl1:'" + base + "files/course.png',dcfurl1wh:'800,600',"
                        + "likenum:4,islike:0,commentlist:[]}]",
                new TypeToken<ArrayList<CommunityAbsorbedBean.AppendDataBean.ListBean.ImgListBean>>() { }.getType());
        PersonImageBrowseActivity1 browse = Robolectric.buildActivity(PersonImageBrowseActivity1.class,
                new Intent().putExtra("beans", works).putExtra("position", 0).putExtra("umiid", "9")).setup().get();
        TextView likes = browse.findViewById(R.id.tv_praise_num);

        Screen.tap(browse.findViewById(R.id.ll_praise));
        TestServer.await(() -> "5".equals(likes.getText().toString()));
        assertEquals(1, TestServer.store().where("worklikes", "productionid", "71").size());
    }
}
