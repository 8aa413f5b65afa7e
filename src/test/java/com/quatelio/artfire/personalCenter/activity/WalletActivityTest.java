/*
 * Covers the wallet, the withdrawal form it opens for a verified user, and the withdrawal's
 * progress screen, all against the test server. The earner helper makes a fresh signed-in user
 * with a WeChat code, a given real name and a copied 300.00 income. The wallet helper waits until
 * that amount is shown. dialogTitle reads the title of the dialog that is showing, or an empty
 * string. The last test uses the seed teacher's own incomes, a withdrawal and the daily totals.
 */
package com.quatelio.artfire.personalCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The wallet, the withdrawal form it opens for a verified user, and the withdrawal's progress. */
@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /**
     * An empty realname gives an unverified user, and any other value gives a verified one. The
     * session fields, including umid, are set last so that the screens built next act as this
     * user.
     */
    private static JsonObject earner(String phone, String realname) {
        JsonObject me = TestServer.store().signIn(TestServer.store().newUser(phone));
        me.addProperty("wxcode", "wx");
        me.addProperty("realname", realname);
        // The template income belongs to umiid 1. It is deep-copied so that re-pointing it and
        // changing its price leaves the seed row unchanged.
        JsonObject income = TestServer.store().where("incomes", "umiid", "1").get(0).deepCopy();
        income.addProperty("umiid", me.get("umiid").getAsString());
        income.getAsJsonObject("incomeinfo").addProperty("price", "300.00");
        TestServer.store().all("incomes").add(income);
        AppConfig.userUmiid = me.get("umiid").getAsString();
        AppConfig.userUtoken = me.get("utoken").getAsString();
        AppConfig.userUmid = me.get("umid").getAsString();
        return me;
    }

    private static WalletActivity wallet() {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        TextView can = wallet.findViewById(R.id.tv_can);
        // Waits for the balance to load, so callers can tap right away.
        TestServer.await(() -> can.getText().toString().contains("300"));
        return wallet;
    }

    private static String dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog == null ? null : dialog.findViewById(R.id.tv_dialog_title);
        // Returns "" when no dialog exists, when the dialog has no title view, or when it has been
        // dismissed, so polling loops can call it at any time without a null check.
        return title == null || !dialog.isShowing() ? "" : title.getText().toString();
    }

    @Test
    public void withoutARealNameTheWalletOffersNoWithdrawal() {
        // An empty real name makes the user unverified.
        earner("13900000731", "");
        WalletActivity wallet = wallet();
        Screen.tap(wallet.findViewById(R.id.tv_wallet_deposit));
        assertEquals("您当前未进行实名认证，不能进行提现操作", dialogTitle());
        // The dialog blocks the withdrawal, so no form screen is started.
        assertNull(shadowOf(wallet).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone's height: the form runs from the amount to the bank fields to the code
    public void aVerifiedUserWithdrawsAndThenCancels() {
        JsonObject me = earner("13900000732", "李青");
        WalletActivity wallet = wallet();
        Screen.tap(wallet.findViewById(R.id.tv_wallet_deposit));
        Intent form = shadowOf(wallet).getNextStartedActivity();
        assertEquals(ExtractActivity.class.getName(), form.getComponent().getClassName());

        ExtractActivity extract = Robolectric.buildActivity(ExtractActivity.class, form).setup().get();
        TextView cardholder = extract.findViewById(R.id.tv_bank_holder);
        // The cardholder field is filled from the user's real name once the form's data loads.
        TestServer.await(() -> cardholder.getText().toString().equals("李青"));
        ((EditText) extract.findViewById(R.id.ed_verify_money)).setText("100");
        TextView receive = extract.findViewById(R.id.tv_get);
        // The amount received is shown with two decimals, so 100 becomes 100.00.
        TestServer.await(() -> receive.getText().toString().equals("100.00"));
        assertFalse(extract.findViewById(R.id.et_bank_number).isShown()); // up to 200 yuan it goes to WeChat, with no bank card
        Screen.tap(extract.findViewById(R.id.tv_verify_get_code));
        TestServer.await(() -> TestServer.store().smsCodes.containsKey("13900000732"));
        ((EditText) extract.findViewById(R.id.ed_verify_code)).setText(TestServer.store().smsCodes.get("13900000732"));
        // The code comes from the server's record for this phone, entered just before submitting.
        Screen.tap(extract.findViewById(R.id.tv_verify_deposit));
        TestServer.await(() -> dialogTitle().equals("申请成功"));
        // Each withdrawal row nests its details under withdrawinfo.
        JsonObject withdrawal = TestServer.store().where("withdraws", "umiid", AppConfig.userUmiid).get(0).getAsJsonObject("withdrawinfo");
        assertEquals("100.00", withdrawal.get("price").getAsString());

        ExtractProgressActivity progress = Robolectric.buildActivity(ExtractProgressActivity.class, new Intent(extract, ExtractProgressActivity.class)
                .putExtra("withdrawid", withdrawal.get("withdrawid").getAsString())).setup().get();
        TextView cancel = progress.findViewById(R.id.cancle_posit);
        // The cancel label 取消提现 ("cancel withdrawal") appears only after the progress data loads.
        TestServer.await(() -> cancel.getText().toString().equals("取消提现"));
        assertEquals("100.00元", ((TextView) progress.findViewById(R.id.tv_extract_progress_money)).getText().toString());
        assertEquals("微信零钱", ((TextView) progress.findViewById(R.id.textView23)).getText().toString()); // no bank card: WeChat
        cancel.performClick();
        // Cancelling asks for confirmation, so the dialog's OK button is clicked as well.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        TestServer.await(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server's cancellation writes the step title 已取消 ("cancelled") into the same
        // withdrawal object read above.
        assertEquals("已取消", withdrawal.getAsJsonObject("lastprogress").get("step_title").getAsString());
        // After cancelling, the progress screen goes back to the wallet.
        assertEquals(WalletActivity.class.getName(), shadowOf(progress).getNextStartedActivity().getComponent().getClassName());
    }

    /** Tax and the sum received belong to a teacher's withdrawal: a promotion withdrawal's progress hides their rows. */
    @Test
    public void aPromotionWithdrawalsProgressShowsNoTax() {
        JsonObject me = earner("13900000733", "李青");
        // A copy of umiid 1's seeded withdrawal, given withdrawid 99 and model 2 so that it counts
        // as a promotion withdrawal.
        JsonObject row = TestServer.store().where("withdraws", "umiid", "1").get(0).deepCopy();
        row.addProperty("umiid", me.get("umiid").getAsString());
        row.getAsJsonObject("withdrawinfo").addProperty("withdrawid", "99");
        row.getAsJsonObject("withdrawinfo").addProperty("model", "2");
        TestServer.store().add("withdraws", "umiid", row);
        ExtractProgressActivity progress = Robolectric.buildActivity(ExtractProgressActivity.class,
                new Intent().putExtra("withdrawid", "99")).setup().get();
        TextView money = progress.findViewById(R.id.tv_extract_progress_money);
        // The amount shows once the data has loaded, so the hidden rows below are checked only
        // after loading.
        TestServer.await(() -> money.getText().toString().equals("100.00元"));
        assertFalse(progress.findViewById(R.id.tv_pay_tax).isShown() || progress.findViewById(R.id.tv_receive_tax).isShown());
    }

    /** The seed teacher's wallet counts his incomes (¥30.00, ¥20.50, ¥120.00) less the ¥100.00 withdrawal under way; 每日统计 sums them by day. */
    @Test
    public void theWalletAndItsDailyStatisticsCountTheIncomes() {
        HomeTestUser.signIn();
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        TextView can = wallet.findViewById(R.id.tv_can);
        TestServer.await(() -> can.getText().length() > 0);
        // The three incomes add up to 30.00 + 20.50 + 120.00 = 170.50, the total; less the 100.00
        // being withdrawn, 70.50 is available.
        assertEquals("70.50", can.getText().toString());
        assertEquals("170.50", ((TextView) wallet.findViewById(R.id.tv_wallet_total)).getText().toString());

        Screen.tap(wallet.getTitleRightTv()); // 明细
        DetailedActivity detail = Robolectric.buildActivity(DetailedActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        Screen.tap(detail.getTitleRightTv()); // 每日统计
        CountActivity count = Robolectric.buildActivity(CountActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        ListView days = count.findViewById(R.id.lv_count);
        // There are three days, each with one income, so there are three rows.
        TestServer.await(() -> days.getAdapter().getCount() == 3);
        // texts joins each text view's content with a trailing "|". The latest day comes first, so
        // row 0 holds the 30.00 income.
        assertEquals("2025-12-15|¥30.00|", HomeTestUser.texts(days.getChildAt(0)));
        // Row 2, the earliest day, holds the 120.00 income.
        assertEquals("2025-12-12|¥120.00|", HomeTestUser.texts(days.getChildAt(2)));
    }
}
