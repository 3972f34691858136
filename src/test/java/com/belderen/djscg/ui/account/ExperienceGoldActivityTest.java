/*
 * Tests the experience-gold screen for the demo user. The in-use page offers the gold, and using
 * it opens its product and then an investment form fixed to the gold amount. The server then marks
 * the coupon used, with interest from today. Server state is seeded through Money.give and
 * DjsServer.inState before login, and the list helper reads both pages of the screen's pager,
 * including after the activity is recreated.
 */
package com.belderen.djscg.ui.account;

import android.support.v4.app.Fragment;

import com.belderen.djscg.Harness;
import com.belderen.djscg.R;
import com.belderen.djscg.server.Api;
import com.belderen.djscg.server.DjsServer;
import com.belderen.djscg.server.State;
import com.belderen.djscg.ui.product.InvestActivity;
import com.belderen.djscg.ui.product.Money;
import com.belderen.djscg.ui.product.ProductDetailActivity;
import com.belderen.djscg.views.InvestSucceedDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static com.belderen.djscg.Harness.click;
import static com.belderen.djscg.Harness.text;
import static com.belderen.djscg.Harness.texts;
import static com.belderen.djscg.Harness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Experience gold: view it, invest it in its product (UserTasteId -> tasteGoldInvest), the two lists. */
@RunWith(RobolectricTestRunner.class)
public class ExperienceGoldActivityTest {

    /**
     * The demo account, whose coupons the tests read and change on the server.
     */
    private static final String USER = DjsServer.DEMO_USER;

    @Before
    public void setUp() {
        Harness.backend();
    }

    @Test
    public void investExperienceGoldFromAccountTab() {
        Money.give(701, 3);
        ExperienceGoldActivity gold = Harness.fromAccountTab(Harness.logInToAccountTab(DjsServer.DEMO_USER),
                R.id.experience_gold);
        // The use button turns enabled when there is gold to use, which marks that the data has
        // come in.
        waitUntil(() -> gold.findViewById(R.id.tv_user).isEnabled());
        assertEquals("5888.00", text(gold, R.id.tv_amount));
        waitUntil(() -> list(gold, true).contains("未使用"));

        click(gold, R.id.tv_user);
        ProductDetailActivity detail = Harness.follow(gold);
        waitUntil(() -> detail.findViewById(R.id.invest_now).isEnabled());
        click(detail, R.id.invest_now);
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        InvestActivity invest = Harness.follow(detail);
        // The investment amount is filled with the gold amount, and the field is locked.
        waitUntil(() -> text(invest, R.id.e_input_money).equals("5888.00"));
        assertFalse(invest.findViewById(R.id.e_input_money).isEnabled());
        click(invest, R.id.b_confirm);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof InvestSucceedDialog);

        // The first coupon on the server is the gold just invested, and its interest starts today.
        State.UserCoupon c = DjsServer.user(USER).coupons.get(0);
        assertEquals("used", c.status);
        assertEquals(Api.today(), c.interestStart);
        assertEquals(new BigDecimal("10000.00"), DjsServer.balance(USER));
        assertEquals(new BigDecimal("35000.00"), DjsServer.product("P1001").remaining);

        // the experience screen again: nothing more to use, the gold earns (5888 x 9.6% x 3 / 365)
        ExperienceGoldActivity again = Harness.start(ExperienceGoldActivity.class, null);
        // Earnings are 5888 × 9.6% × 3 / 365 = 4.6459…, shown rounded to 4.65.
        waitUntil(() -> "4.65".equals(text(again, R.id.tv_totalearn)));
        assertFalse(again.findViewById(R.id.tv_user).isEnabled());
        // Nothing is left to use, so the amount shows zero and the button is disabled.
        assertEquals("0.00", text(again, R.id.tv_amount));
        waitUntil(() -> list(again, true).contains("使用中"));
    }

    @Test
    public void pastExperienceGoldList() {
        Money.give(702, 3);
        Money.give(703, 3);
        // Makes the first coupon used, with a fixed interest period, and moves the second coupon's
        // use-by time into the past, so the past page gets one used row and one expired row.
        DjsServer.inState(s -> {
            List<State.UserCoupon> cs = s.userByName(USER).coupons;
            cs.get(0).status = "used";
            cs.get(0).projectNo = "P1001";
            cs.get(0).interestStart = "2024-05-01";
            cs.get(0).interestEnd = "2024-05-04";
            cs.get(1).validUseEndTime = "2024-01-01 00:00:00";
            return null;
        });
        Harness.logInDemo();
        ExperienceGoldActivity gold = Harness.start(ExperienceGoldActivity.class, null);
        waitUntil(() -> list(gold, false).contains("已过期"));
        List<String> past = list(gold, false);
        // A used row shows its interest start and end joined by a hyphen.
        assertTrue(past.toString(), past.contains("已使用") && past.contains("2024-05-01-2024-05-04"));
        assertFalse(gold.findViewById(R.id.tv_user).isEnabled());
        // The in-use page may have no fragment view yet, so an empty list also passes.
        assertTrue(list(gold, true).isEmpty() || !list(gold, true).contains("未使用"));
    }

    @Test
    public void turningTheScreenKeepsTheLists() {
        Money.give(701, 3);
        Harness.logInDemo();
        // setup drives the activity to resumed, and recreate then runs it through a configuration
        // change.
        ActivityController<ExperienceGoldActivity> controller =
                Robolectric.buildActivity(ExperienceGoldActivity.class, null).setup();
        waitUntil(() -> list(controller.get(), true).contains("未使用"));
        // Recreating builds new fragments, so the in-use page has to fill again.
        controller.recreate();
        waitUntil(() -> list(controller.get(), true).contains("未使用"));
    }

    /** Texts of the in-use (page 0) or past (page 1) list's rows. */
    private static List<String> list(ExperienceGoldActivity gold, boolean inuse) {
        // FragmentPagerAdapter tags each page fragment with the pager id and its position, so this
        // finds the page without going through the adapter.
        Fragment f = gold.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.f_pager + ":" + (inuse ? 0 : 1));
        // A missing fragment or view gives an empty list, so the waits keep polling until the page
        // exists.
        return f == null || f.getView() == null ? new ArrayList<String>() : texts(f.getView());
    }
}
