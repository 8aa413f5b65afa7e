/*
 * Robolectric tests of the promotion centre. The open helpers sign a user in, mark the promotion
 * agreement as agreed, set AppConfig and wait until the total money text reaches an expected
 * value, which is how a test knows the account has loaded; centre() then taps the withdrawal row.
 * The tests check the seeded promoter's header figures and the sorting of the course list. They
 * also cover the invite and course links, the real-name check before withdrawal, a commission
 * traced through the detail and daily pages to a withdrawal, and the agreement dialog shown to a
 * user who has not agreed.
 */
package com.quatelio.artfire.personalCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The promotion centre: the promoter's account, the courses to promote, and withdrawing (only with a real name, within the limits). */
@RunWith(RobolectricTestRunner.class)
public class ExtensionCenterActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /**
     * A fresh user gets a wxcode and the given real name; an empty name is how the tests below
     * make a promoter without one, and with no orders the total waited for is 0.00.
     */
    private static ExtensionCenterActivity open(String phone, String realname) {
        JsonObject me = TestServer.store().signIn(TestServer.store().newUser(phone));
        me.addProperty("wxcode", "wx");
        me.addProperty("realname", realname);
        return open(me, "0.00");
    }

    private static ExtensionCenterActivity open(JsonObject me, String totalMoney) {
        // With agreedPromotion set, these tests avoid the agreement dialog that the last test
        // shows to a user without it.
        me.addProperty("agreedPromotion", true);
        AppConfig.userUmiid = me.get("umiid").getAsString();
        AppConfig.userUtoken = me.get("utoken").getAsString();
        ExtensionCenterActivity centre = Robolectric.buildActivity(ExtensionCenterActivity.class).setup().get();
        TextView total = centre.findViewById(R.id.tv_total_money);
        // The total text doubles as the load signal, so a wrong expected value keeps the wait from
        // succeeding.
        TestServer.await(() -> total.getText().toString().equals(totalMoney));
        return centre;
    }

    /**
     * Reads a TextView's text by id under any view, used for list rows and for the whole window
     * alike.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void theHeaderShowsThePromotersMoneyLevelOrdersCustomersAndInvitees() {
        // the seed's promoter (user 1): one order of his (9.90 commission), two customers, one invited promoter
        View centre = open(TestServer.store().signIn(TestServer.store().byId("users", "umiid", "1")), "9.90")
                .getWindow().getDecorView();
        assertEquals("9.90", text(centre, R.id.tv_rest_money));
        // The level name and description are checked as one joined string.
        assertEquals("推广员享受基础佣金", text(centre, R.id.tv_level_name) + text(centre, R.id.tv_level_desc));
        assertEquals("1", text(centre, R.id.tv_extension_count));
        assertEquals("2", text(centre, R.id.tv_customer_num));
        assertEquals("1", text(centre, R.id.tv_promoters_num));
        assertEquals("预计赚 ¥19.90", text(centre, R.id.tv_earn_money));
    }

    @Test
    public void coursesSortBySalesAndByPriceEachWithItsCommission() {
        // The name is left empty because this test does not withdraw.
        ExtensionCenterActivity centre = open("13900000754", "");
        RecyclerView courses = centre.findViewById(R.id.rv_course);
        awaitFirst(courses, "国画花鸟：写意牡丹"); // by commission, the highest first
        // Each tap re-sorts the list, and awaitFirst waits for the new first row because the new
        // order can arrive after the tap returns.
        Screen.tap(centre.findViewById(R.id.tv_sale));
        awaitFirst(courses, "色彩静物：瓶罐与水果");
        Screen.tap(centre.findViewById(R.id.rl_price));
        awaitFirst(courses, "国画花鸟：写意牡丹");
        // A second tap on price changes the order again, putting 水彩风景 first with 最多赚 ¥0.00 and
        // ¥0.99 on the next row.
        Screen.tap(centre.findViewById(R.id.rl_price));
        awaitFirst(courses, "水彩风景：晨光湖畔");
        assertEquals("最多赚 ¥0.00", text(courses.findViewHolderForAdapterPosition(0).itemView, R.id.tv_earn_money));
        assertEquals("最多赚 ¥0.99", text(courses.findViewHolderForAdapterPosition(1).itemView, R.id.tv_earn_money));
    }

    /**
     * Waits until five courses are listed, row 0 has a bound view holder and its name matches; a
     * null holder only means the row is not laid out yet.
     */
    private static void awaitFirst(RecyclerView courses, String name) {
        TestServer.await(() -> courses.getAdapter().getItemCount() == 5 && courses.findViewHolderForAdapterPosition(0) != null
                && text(courses.findViewHolderForAdapterPosition(0).itemView, R.id.course_name).equals(name));
    }

    /** The invite button leads to the invitation page, which offers the promoter's invitation to share. */
    @Test
    public void theInviteButtonOffersTheInvitationToShare() {
        ExtensionCenterActivity centre = open("13900000755", "");
        Screen.tap(centre.findViewById(R.id.iv_invite_button));
        // The started intent is replayed into a real ExtensionPageActivity so its invite button
        // can be checked.
        ExtensionPageActivity page = Robolectric.buildActivity(ExtensionPageActivity.class, shadowOf(centre).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_invite_button).getVisibility());
    }

    private static ExtensionCenterActivity centre(String phone, String realname) {
        ExtensionCenterActivity centre = open(phone, realname);
        // The real-name check happens on the withdrawal tap, which brings up a dialog when the
        // name is empty and starts the withdrawal form otherwise.
        Screen.tap(centre.findViewById(R.id.rl_withdrawal));
        return centre;
    }

    @Test
    public void aCourseToPromoteOpensTheCourse() {
        ExtensionCenterActivity centre = open("13900000753", "李青");
        RecyclerView courses = centre.findViewById(R.id.rv_course);
        TestServer.await(() -> courses.findViewHolderForAdapterPosition(0) != null);
        TextView name = courses.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.course_name);
        assertEquals("国画花鸟：写意牡丹", name.getText().toString());

        Screen.tap(courses.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_home_free_limit));
        Intent course = shadowOf(centre).getNextStartedActivity();
        assertEquals(BoutiqueDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("3", course.getStringExtra("crid"));
    }

    @Test
    public void withoutARealNameNoWithdrawalOpens() {
        ExtensionCenterActivity centre = centre("13900000751", "");
        assertEquals("您当前未进行实名认证，不能进行提现操作",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_title)).getText().toString());
        // No started intent confirms that the dialog came up instead of the form.
        assertNull(shadowOf(centre).getNextStartedActivity());
    }

    @Test
    public void aVerifiedPromoterGetsTheWithdrawalFormWithTheLimits() {
        Intent form = shadowOf(centre("13900000752", "李青")).getNextStartedActivity();
        assertEquals(ExtractActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("13900000752", form.getStringExtra("phone"));
        // The limit arrives as an int extra, and 0 is the default read when the extra is missing.
        assertEquals(5000, form.getIntExtra("maxCashOut", 0));
    }

    /** A promoter whose money is ¥39.75 of commission alone: 每日统计 shows its day, and ¥20 of it is withdrawn. */
    @Test
    public void aPromotersCommissionIsCountedByDayAndWithdrawn() {
        JsonObject me = TestServer.store().signIn(TestServer.store().newUser("13900000756"));
        me.addProperty("wxcode", "wx");
        me.addProperty("realname", "李青");
        // A seeded order of promoter 1 is copied and reassigned with earnMoney 39.75, so the new
        // user has exactly one commission.
        JsonObject sale = TestServer.store().where("promoteorders", "promoterumiid", "1").get(0).deepCopy();
        sale.addProperty("promoterumiid", me.get("umiid").getAsString());
        sale.addProperty("earnMoney", 39.75);
        TestServer.store().all("promoteorders").add(sale);
        // The total waited for is 39.75, the only order's commission.
        ExtensionCenterActivity centre = open(me, "39.75");
        // userUmid is set after the centre loads and before the detail and count screens open from
        // it.
        AppConfig.userUmid = me.get("umid").getAsString();

        Screen.tap(centre.findViewById(R.id.tv_title_right2)); // 明细
        DetailedActivity detail = Robolectric.buildActivity(DetailedActivity.class, shadowOf(centre).getNextStartedActivity()).setup().get();
        Screen.tap(detail.getTitleRightTv()); // 每日统计
        CountActivity count = Robolectric.buildActivity(CountActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        ListView days = count.findViewById(R.id.lv_count);
        // There is one day row, since the single order has one time.
        TestServer.await(() -> days.getAdapter().getCount() == 1);
        // The row's texts come back separated by bars: its date and ¥39.75.
        assertEquals("2025-12-14|¥39.75|", HomeTestUser.texts(days.getChildAt(0)));

        Screen.tap(centre.findViewById(R.id.rl_withdrawal));
        ExtractActivity extract = Robolectric.buildActivity(ExtractActivity.class, shadowOf(centre).getNextStartedActivity()).setup().get();
        ((EditText) extract.findViewById(R.id.ed_verify_money)).setText("20");
        Screen.tap(extract.findViewById(R.id.tv_verify_get_code));
        // The code is read from the store's smsCodes for this phone, so the wait makes sure it has
        // been stored before it is typed.
        TestServer.await(() -> TestServer.store().smsCodes.containsKey("13900000756"));
        ((EditText) extract.findViewById(R.id.ed_verify_code)).setText(TestServer.store().smsCodes.get("13900000756"));
        Screen.tap(extract.findViewById(R.id.tv_verify_deposit));
        // A withdraws row for this user shows that the withdrawal request was stored.
        TestServer.await(() -> !TestServer.store().where("withdraws", "umiid", AppConfig.userUmiid).isEmpty());
    }

    /** A promoter who has not agreed yet gets the agreement: its checkbox and 同意 show once its page has loaded, and agree. */
    @Test
    public void theAgreementIsAgreedOnceItsPageHasLoaded() {
        JsonObject me = TestServer.store().signIn(TestServer.store().newUser("13900000755"));
        AppConfig.userUmiid = me.get("umiid").getAsString();
        AppConfig.userUtoken = me.get("utoken").getAsString();
        // No agreedPromotion is set here, so opening the centre brings up the agreement dialog.
        Robolectric.buildActivity(ExtensionCenterActivity.class).setup();
        // The web view's presence tells this dialog apart from any earlier one.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.web_view) != null);
        Dialog agreement = ShadowDialog.getLatestDialog();
        CheckBox box = agreement.findViewById(R.id.check_box);
        // Before the page finishes loading, neither the checkbox nor the agree button is shown.
        assertFalse(box.isShown() || agreement.findViewById(R.id.login_on_login_by_phone).isShown());
        WebView page = agreement.findViewById(R.id.web_view);
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100); // the page has loaded
        // A height above zero means the revealed checkbox has been laid out and can take a tap.
        TestServer.await(() -> box.getHeight() > 0);
        assertEquals("我已阅读并同意以上协议", box.getText().toString());
        Screen.tap(box);
        // The box is ticked before 同意 is pressed; the store then records agreedPromotion and the
        // dialog closes.
        Screen.tap(agreement.findViewById(R.id.login_on_login_by_phone));
        TestServer.await(() -> me.has("agreedPromotion"));
        assertFalse(agreement.isShowing());
    }
}
