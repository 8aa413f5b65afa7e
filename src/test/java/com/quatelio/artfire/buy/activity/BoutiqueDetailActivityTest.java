package com.quatelio.artfire.buy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.goToClass.activity.ClassActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.personalCenter.activity.GroupCollageDetailsActivity;
import com.quatelio.artfire.recordCourse.activity.RecordCourseActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Course detail: the stand-in's course, the single buy that opens the checkout, the audition and going to class. */
@RunWith(RobolectricTestRunner.class)
public class BoutiqueDetailActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** On a phone, course 3 has no group buy: its 报名 takes the rest of the bar beside 开通会员 and opens the checkout. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-hdpi")
    public void showsTheCourseAndBuyingOpensTheCheckoutAtItsPrice() {
        BuyTestData.signIn("13700000011", false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BoutiqueDetailActivity.class).putExtra("crid", "3");
        BoutiqueDetailActivity detail = Robolectric.buildActivity(BoutiqueDetailActivity.class, intent).setup().get();
        TextView name = detail.findViewById(R.id.course_name);
        TestServer.await(() -> name.getText().toString().equals("国画花鸟：写意牡丹"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_not_buy_bottom).getVisibility());

        TextView amount = detail.findViewById(R.id.amount);
        Screen.tap(amount);
        assertEquals(detail.findViewById(R.id.ll_not_buy_bottom).getWidth(), amount.getRight()); // no blank share beside it
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("3", pay.getStringExtra("crid"));
        assertEquals("199.00", pay.getStringExtra("price"));
    }

    private static BoutiqueDetailActivity open(String crid, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BoutiqueDetailActivity.class).putExtra("crid", crid);
        BoutiqueDetailActivity detail = Robolectric.buildActivity(BoutiqueDetailActivity.class, intent).setup().get();
        TextView shown = detail.findViewById(R.id.course_name);
        TestServer.await(() -> shown.getText().toString().equals(name));
        return detail;
    }

    /**
     * Course 1's group buy (¥9.90 for three): the page offers 开团 with the time left, and 去参团 on 林老师's group, which
     * lacks one buyer; a group past its end is offered no more.
     */
    @Test
    public void theGroupBuyIsOfferedToOpenAGroupOrJoinOne() {
        JsonObject ended = TestServer.store().byId("groupjoins", "joinid", "1").deepCopy();
        ended.remove("joinid");
        ended.addProperty("endtime", System.currentTimeMillis() - 60000);
        TestServer.store().add("groupjoins", "joinid", ended);
        BuyTestData.signIn("13700000015", false);
        BoutiqueDetailActivity detail = open("1", "素描入门：几何体结构");
        assertEquals(1, ((ListView) detail.findViewById(R.id.group_lv)).getAdapter().getCount());
        assertTrue(((TextView) detail.findViewById(R.id.tv_day)).getText().length() > 0);
        Screen.tap(detail.findViewById(R.id.tv_open_group));
        Intent opens = shadowOf(detail).getNextStartedActivity();
        assertEquals("1", opens.getStringExtra("groupType"));
        assertEquals("9.90", opens.getStringExtra("price"));

        View group = ((ViewGroup) detail.findViewById(R.id.group_lv)).getChildAt(0);
        assertEquals("还差1人成团", ((TextView) group.findViewById(R.id.tv_has_person)).getText().toString());
        Screen.tap(group.findViewById(R.id.go_join_img));
        Intent joins = shadowOf(detail).getNextStartedActivity();
        assertEquals("2", joins.getStringExtra("groupType"));
        assertEquals("1", joins.getStringExtra("openGroupId"));
    }

    /** A paid member of a group of course 4 that still lacks buyers has not the course yet: 查看我的拼团 opens his group. */
    @Test
    public void aMemberOfAGroupStillFillingIsShownHisGroup() {
        JsonObject user = BuyTestData.signIn("13700000016", false);
        JsonObject group = TestServer.store().byId("groupjoins", "joinid", "1").deepCopy();
        group.remove("joinid");
        group.addProperty("courseid", 4);
        group.addProperty("spellnum", 5);
        String joinid = TestServer.store().add("groupjoins", "joinid", group).get("joinid").getAsString();
        JsonObject order = new JsonObject();
        order.addProperty("courseid", "4");
        order.addProperty("joinid", joinid);
        TestServer.store().newOrder(user, order).addProperty("paystate", 1); // the test pays it
        BoutiqueDetailActivity detail = open("4", "色彩静物：瓶罐与水果");
        TextView amount = detail.findViewById(R.id.amount);
        assertEquals("查看我的拼团", amount.getText().toString());
        Screen.tap(amount);
        Intent mine = shadowOf(detail).getNextStartedActivity();
        assertEquals(GroupCollageDetailsActivity.class.getName(), mine.getComponent().getClassName());
        assertEquals(joinid, mine.getStringExtra("joinid"));
    }

    /** A group of course 5, of five, that ended unfilled (failed) a minute ago. */
    private static String endedGroup() {
        JsonObject group = TestServer.store().byId("groupjoins", "joinid", "1").deepCopy();
        group.remove("joinid");
        group.addProperty("courseid", 5);
        group.addProperty("spellnum", 5);
        group.addProperty("endtime", System.currentTimeMillis() - 60000);
        return TestServer.store().add("groupjoins", "joinid", group).get("joinid").getAsString();
    }

    /** A paid member of a group that failed (refunded) has not the course: the page still sells it alone. */
    @Test
    public void aMemberOfAFailedGroupIsOfferedTheCourseToBuy() {
        JsonObject user = BuyTestData.signIn("13700000017", false);
        JsonObject order = new JsonObject();
        order.addProperty("courseid", "5");
        order.addProperty("joinid", endedGroup());
        TestServer.store().newOrder(user, order).addProperty("paystate", 1); // the test pays it
        BoutiqueDetailActivity detail = open("5", "色彩速写：街景写生");
        Screen.tap(detail.findViewById(R.id.tv_singly_buy));
        assertEquals(PayActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /** A course whose only group has ended offers 开团 counting down the day a newly opened group gets. */
    @Test
    public void aCourseWhoseGroupEndedCountsDownANewGroupsDay() {
        endedGroup();
        BuyTestData.signIn("13700000018", false);
        BoutiqueDetailActivity detail = open("5", "色彩速写：街景写生");
        assertEquals("23", ((TextView) detail.findViewById(R.id.tv_hour)).getText().toString());
        Screen.tap(detail.findViewById(R.id.tv_open_group));
        assertEquals("1", shadowOf(detail).getNextStartedActivity().getStringExtra("groupType"));
    }

    /** On a phone, course 1's bottom bar gives 单买 its share beside 开通会员, its price and 单买 fit it, and it opens the checkout. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-hdpi")
    public void onAPhoneTheSingleBuyReadsWholeAndOpensTheCheckout() {
        BuyTestData.signIn("13700000016", false);
        BoutiqueDetailActivity detail = open("1", "素描入门：几何体结构");
        TextView single = detail.findViewById(R.id.tv_singly_buy);
        Screen.tap(single);
        int vip = detail.findViewById(R.id.tv_vip).getWidth(); // the bar is shared 1 : 1 : 1.3
        assertTrue(single.getWidth() + " px beside " + vip, single.getWidth() >= vip - 1);
        assertTrue(android.text.Layout.getDesiredWidth(single.getText(), single.getPaint()) <= single.getWidth());
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(1, pay.getIntExtra("courseType", 0));
    }

    /** On a phone set to German, which writes a decimal comma, a rated course opens with its score. */
    @Test
    @Config(qualifiers = "de-rDE")
    public void aRatedCourseOpensOnAPhoneWritingADecimalComma() {
        JsonObject rating = new JsonObject();
        rating.addProperty("umiid", "1");
        rating.addProperty("courseid", "4");
        rating.addProperty("score", 4.5);
        TestServer.store().all("ratings").add(rating);
        BuyTestData.signIn("13700000020", false);
        BoutiqueDetailActivity detail = open("4", "色彩静物：瓶罐与水果");
        assertEquals("4,5", ((TextView) detail.findViewById(R.id.tv_rb_boutique_detail_rating)).getText().toString());
    }

    @Test
    public void aCollectedCourseIsStillCollectedWhenOpenedAgain() {
        BuyTestData.signIn("13700000014", false);
        BoutiqueDetailActivity detail = open("4", "色彩静物：瓶罐与水果");
        Screen.tap(detail.findViewById(R.id.ll_collect));
        TextView collect = detail.findViewById(R.id.tv_collect);
        TestServer.await(() -> collect.getText().toString().equals("已收藏"));
        assertEquals("已收藏", ((TextView) open("4", "色彩静物：瓶罐与水果").findViewById(R.id.tv_collect)).getText().toString());
    }

    @Test
    public void theFreeAuditionOpensWithTheCoursesPrices() {
        BuyTestData.signIn("13700000012", false);
        BoutiqueDetailActivity detail = open("3", "国画花鸟：写意牡丹");
        Screen.tap(detail.findViewById(R.id.iv_free_audition));
        Intent audition = shadowOf(detail).getNextStartedActivity();
        assertEquals(AuditionActivity.class.getName(), audition.getComponent().getClassName());
        assertEquals("199.00", audition.getStringExtra("price"));
    }

    @Test
    public void goingToClassOpensTheRecordedLessonsWithTheirTeacher() {
        JsonObject user = BuyTestData.signIn("13700000013", false);
        JsonObject order = new JsonObject();
        order.addProperty("courseid", "2");
        TestServer.store().newOrder(user, order).addProperty("paystate", 1); // the test pays it
        BoutiqueDetailActivity detail = open("2", "水彩风景：晨光湖畔");
        Screen.tap(detail.findViewById(R.id.tv_record_course));
        TestServer.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent lessons = shadowOf(detail).getNextStartedActivity();
        assertEquals(ClassActivity.class.getName(), lessons.getComponent().getClassName());
        assertTrue(lessons.getBooleanExtra("isOpen", false)); // the classroom's recording is open for replay
        assertEquals("2", lessons.getStringExtra("teacherUmiid"));
    }

    /** The teacher of course 2 (user 2), its classroom not yet recorded, goes from the course to recording it. */
    @Test
    public void theTeacherGoesFromTheCourseToRecordingIt() {
        JsonObject classroom = TestServer.store().byId("classrooms", "courseid", "2");
        classroom.addProperty("crstate", "0");
        classroom.addProperty("courserecordstate", "0");
        JsonObject teacher = TestServer.store().signIn(TestServer.store().byId("users", "umiid", "2"));
        AppConfig.userUmiid = teacher.get("umiid").getAsString();
        AppConfig.userUtoken = teacher.get("utoken").getAsString();
        try {
            BoutiqueDetailActivity detail = open("2", "水彩风景：晨光湖畔");
            TextView record = detail.findViewById(R.id.tv_record_course);
            assertEquals("去录课", record.getText().toString());
            Screen.tap(record);
            TestServer.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
            assertEquals(RecordCourseActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        } finally {
            AppConfig.isTeacher = false; // the detail sets it for a teacher
        }
    }

    /** A VIP who bought the course rates it: the stars take the tap, and the score reaches the server. */
    @Test
    public void aBuyerRatesTheCourse() {
        BuyTestData.signIn("13700000012", false);
        AppConfig.isVip = 1; // rating is open to VIPs who bought the course
        try {
            JsonObject bought = new JsonObject(); // the test pays, as WeChat would
            bought.addProperty("umiid", AppConfig.userUmiid);
            bought.addProperty("courseid", "3");
            bought.addProperty("paystate", "1");
            TestServer.store().add("orders", "orderid", bought);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), BoutiqueDetailActivity.class).putExtra("crid", "3");
            BoutiqueDetailActivity detail = Robolectric.buildActivity(BoutiqueDetailActivity.class, intent).setup().get();
            TextView name = detail.findViewById(R.id.course_name);
            TestServer.await(() -> name.getText().toString().equals("国画花鸟：写意牡丹"));
            detail.findViewById(R.id.ll_rating).performClick();
            View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            View stars = popup.findViewById(R.id.rb_pop);
            TestServer.await(() -> stars.getWidth() > 0);

            long t = SystemClock.uptimeMillis(); // the fourth star
            stars.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, stars.getWidth() * 0.7f, 10, 0));
            stars.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, stars.getWidth() * 0.7f, 10, 0));
            assertEquals("比较满意，课程内容仍可改善", ((TextView) popup.findViewById(R.id.tv_mark_text)).getText().toString());
            Screen.tap(popup.findViewById(R.id.tv_pop_submit));
            TestServer.await(() -> TestServer.store().all("ratings").stream().anyMatch(r -> r.get("umiid").getAsString().equals(AppConfig.userUmiid)));
            assertEquals(4.0, TestServer.store().all("ratings").get(TestServer.store().all("ratings").size() - 1).get("score").getAsDouble(), 0);
        } finally {
            AppConfig.isVip = 0;
        }
    }
}
