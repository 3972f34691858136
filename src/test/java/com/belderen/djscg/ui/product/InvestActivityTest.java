/*
 * Runs Robolectric tests of InvestActivity, reached from ProductDetailActivity or started
 * directly, with the demo user logged in before each test. investFromDetail opens a product's
 * detail, taps invest and follows into InvestActivity, waiting for the balance, the remaining
 * amount and both coupon pagers. amount types a figure, calls the keyboard-closed hook and waits
 * for both pagers to get new adapters. Outcomes are checked on the server: balance, product
 * remaining, the new holding and coupon status. The tests cover a project with a coupon paid
 * through the bank page, a collection with a red packet that completes directly, invest-all, and
 * the input and platform checks.
 */
package com.belderen.djscg.ui.product;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.CheckBox;

import com.belderen.djscg.Harness;
import com.belderen.djscg.R;
import com.belderen.djscg.server.DjsServer;
import com.belderen.djscg.server.State;
import com.belderen.djscg.ui.WebViewActivity;
import com.belderen.djscg.ui.account.fragment.DaiKuanFragment;
import com.belderen.djscg.views.InvestSucceedDialog;
import com.belderen.djscg.views.OperationDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.List;

import static com.belderen.djscg.Harness.app;
import static com.belderen.djscg.Harness.click;
import static com.belderen.djscg.Harness.text;
import static com.belderen.djscg.Harness.type;
import static com.belderen.djscg.Harness.waitUntil;
import static com.belderen.djscg.ui.product.Money.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Invest from the product detail, coupons and red packets, the bank page or the success dialog. */
@RunWith(RobolectricTestRunner.class)
public class InvestActivityTest {

    private static final String USER = DjsServer.DEMO_USER;

    @Before
    public void setUp() {
        // The backend is prepared before the login.
        Harness.backend();
        Harness.logInDemo();
    }

    /** ProductDetailActivity as the finance list opens it, then its "invest now". */
    private static InvestActivity investFromDetail(String projectNo, String productId, int from) {
        // Extras are set as the finance list sends them: project number, product id and the origin
        // constant.
        ProductDetailActivity detail = Harness.start(ProductDetailActivity.class,
                new Intent(app(), ProductDetailActivity.class).putExtra("product_no", projectNo)
                        .putExtra("product_id", productId).putExtra("product_from", from));
        // An enabled invest button is the sign that the detail has finished loading.
        waitUntil(() -> detail.findViewById(R.id.invest_now).isEnabled());
        click(detail, R.id.invest_now);
        // peek leaves the intent queued, so Harness.follow(detail) can then give the
        // InvestActivity the detail started.
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        InvestActivity invest = Harness.follow(detail);
        // All three must hold: balance 10,000.00元, a remaining amount other than 0.00元, and both
        // lists present.
        waitUntil(() -> text(invest, R.id.t_account_balance).equals("10,000.00元")
                && !"0.00元".equals(text(invest, R.id.tv_surplusinv)) && couponsCame(invest));
        return invest;
    }

    /** The coupon and red packet lists the detail's reply asked for have come (each sets its pager's adapter). */
    private static boolean couponsCame(InvestActivity invest) {
        // A null adapter on either pager means its reply has not arrived yet.
        return ((ViewPager) invest.findViewById(R.id.jiaxiquan_pager)).getAdapter() != null
                && ((ViewPager) invest.findViewById(R.id.hongbao_pager)).getAdapter() != null;
    }

    /**
     * The amount typed and the keyboard closed (the screen then asks for coupons and income); waits
     * for the coupon and red packet lists of that amount (a pick made before they come is dropped).
     */
    private static void amount(InvestActivity invest, String amount) {
        ViewPager coupons = invest.findViewById(R.id.jiaxiquan_pager);
        ViewPager packets = invest.findViewById(R.id.hongbao_pager);
        // The adapters are captured before typing; a different adapter object on both pagers marks
        // the lists for the new amount.
        PagerAdapter before = coupons.getAdapter();
        PagerAdapter packetsBefore = packets.getAdapter();
        type(invest, R.id.e_input_money, amount);
        // Called directly to run the screen's keyboard-closed handling, since no soft keyboard is
        // actually shown.
        invest.onSoftKeyboardClosed();
        waitUntil(() -> coupons.getAdapter() != before && packets.getAdapter() != packetsBefore);
        Harness.settle();
    }

    @Test
    public void investInProjectWithCouponThroughBankPage() {
        Money.give(501, 1);
        InvestActivity invest = investFromDetail("P1001", "101", DaiKuanFragment.SANBIAO);
        // The remaining amount is shown as 35000.0元, a different format from the balance's
        // 10,000.00元.
        assertEquals("35000.0元", text(invest, R.id.tv_surplusinv));
        amount(invest, "2000");
        waitUntil(() -> text(invest, R.id.tv_earnings).equals("48.00元"));
        assertEquals("48.00元", text(invest, R.id.tv_earnings));
        // The coupon pager's b_expand picks the coupon, which raises the earnings from 48.00元 to
        // 49.64元.
        click(invest.findViewById(R.id.jiaxiquan_pager).findViewById(R.id.b_expand));
        waitUntil(() -> text(invest, R.id.tv_earnings).equals("49.64元"));

        click(invest, R.id.cb_sign);
        // Confirming opens a WebViewActivity titled invset_confirm rather than finishing on the
        // spot.
        click(invest, R.id.b_confirm);
        waitUntil(() -> shadowOf(invest).peekNextStartedActivity() != null);
        WebViewActivity bank = Harness.follow(invest);
        assertEquals(invest.getString(R.string.invset_confirm), bank.getIntent().getStringExtra("intent_name"));
        // Money.bankPage submits the bank page with the password parameter; the resulting text
        // must contain the invest return path.
        assertTrue(Money.bankPage(bank, "&password=123456").contains("bank/return/invest"));

        // Worked through: balance 10000.00 − 2000 = 8000.00, and remaining 35000 − 2000 =
        // 33000.00.
        assertEquals(new BigDecimal("8000.00"), DjsServer.balance(USER));
        assertEquals(new BigDecimal("33000.00"), DjsServer.product("P1001").remaining);
        List<State.Holding> holdings = DjsServer.user(USER).holdings;
        // The newest holding is the last one in the list.
        State.Holding h = holdings.get(holdings.size() - 1);
        assertEquals("P1001", h.productNo);
        assertEquals(new BigDecimal("2000.00"), h.amount);
        assertEquals(501, h.couponId);
        assertEquals("used", DjsServer.user(USER).coupons.get(0).status);
    }

    @Test
    public void collectionWithRedPacketGoesStraightThrough() {
        Money.give(601, 2);
        InvestActivity invest = investFromDetail("C2001", "201", DaiKuanFragment.YOUZHI);
        amount(invest, "3000");
        click(invest.findViewById(R.id.hongbao_pager).findViewById(R.id.b_expand));
        click(invest, R.id.cb_sign);
        click(invest, R.id.b_confirm);
        // The collection path shows InvestSucceedDialog directly, with no bank page in between.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof InvestSucceedDialog);
        assertEquals(new BigDecimal("7020.00"), DjsServer.balance(USER));
        assertEquals(new BigDecimal("317000.00"), DjsServer.product("C2001").remaining);
        assertEquals("used", DjsServer.user(USER).coupons.get(0).status);

        // "invest all" of a balance with cents ticks, fills and invests the whole balance
        DjsServer.inState(s -> s.userByName(USER).balance = new BigDecimal("1000.01"));
        InvestActivity all = Harness.start(InvestActivity.class, new Intent(app(), InvestActivity.class)
                .putExtra("product_no", "C2001").putExtra("product_from", String.valueOf(DaiKuanFragment.YOUZHI)));
        waitUntil(() -> text(all, R.id.t_account_balance).equals("1,000.01元") && couponsCame(all));
        CheckBox investAll = all.findViewById(R.id.cb_invest_all);
        // Ticking invest-all fills the whole balance, cents included, and must leave the box
        // ticked.
        investAll.setChecked(true);
        assertEquals("1000.01", text(all, R.id.e_input_money));
        assertTrue(investAll.isChecked());
        click(all, R.id.cb_sign);
        click(all, R.id.b_confirm);
        // The whole balance is invested once it reaches zero.
        waitUntil(() -> DjsServer.balance(USER).signum() == 0);
    }

    @Test
    public void aLoneDotAfterInvestAllIsAnAmountOfZero() {
        InvestActivity invest = investFromDetail("P1001", "101", DaiKuanFragment.SANBIAO);
        ((CheckBox) invest.findViewById(R.id.cb_invest_all)).setChecked(true);
        amount(invest, ".");
        assertEquals(".00", text(invest, R.id.e_input_money));
        assertEquals("0.00", text(invest, R.id.tv_pay));
        assertEquals("0.00元", text(invest, R.id.need_recharge));
    }

    @Test
    public void amountSignBalanceAndPlatformRules() {
        InvestActivity invest = investFromDetail("P1001", "101", DaiKuanFragment.SANBIAO);
        // Validation order: an empty amount is refused first, then an unsigned agreement.
        click(invest, R.id.b_confirm);
        assertEquals("请输入金额", toast());
        amount(invest, "50");
        click(invest, R.id.b_confirm);
        assertEquals("请签署协议", toast());

        // below the minimum: the platform refuses
        click(invest, R.id.cb_sign);
        click(invest, R.id.b_confirm);
        // Only the platform refuses 50, so the check waits for its toast.
        waitUntil(() -> "投资金额不得小于起投金额100元".equals(toast()));

        // invest all fills in the balance (below the remaining amount)
        ((CheckBox) invest.findViewById(R.id.cb_invest_all)).setChecked(true);
        // Invest-all fills 10000.0, the balance, which is below the 35000 remaining.
        assertEquals("10000.0", text(invest, R.id.e_input_money));

        // more than the balance offers recharge
        amount(invest, "12000");
        // 12000 − 10000 balance = 2,000.00元 to recharge.
        assertEquals("2,000.00元", text(invest, R.id.need_recharge));
        click(invest, R.id.b_confirm);
        OperationDialog dialog = (OperationDialog) ShadowDialog.getLatestDialog();
        // Confirming the recharge offer starts RechargeActivity.
        click(dialog.findViewById(R.id.ok));
        assertEquals(RechargeActivity.class.getName(),
                shadowOf(invest).getNextStartedActivity().getComponent().getClassName());
    }
}
