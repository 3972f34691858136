/*
 * Tests binding a bank card: the bind screen's checks, the lookup of the card's bank, the area and
 * branch picker in AreaActivity, the SMS code and the card the server stores. A second test runs
 * SelectItemActivity by itself. setUp removes djsuser's card on the server before logging in, so
 * the bind flow starts with no card. Started activities are only recorded, so the picker is
 * started by hand and its result fed back with receiveResult. rows and clickRow idle the main
 * looper and read the recycler's texts to step through the lists.
 */
package com.belderen.djscg.ui.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.belderen.djscg.Harness;
import com.belderen.djscg.R;
import com.belderen.djscg.response.model.BankBranchModel;
import com.belderen.djscg.response.model.CityModel;
import com.belderen.djscg.server.DjsServer;
import com.belderen.djscg.server.State;
import com.belderen.djscg.ui.SelectItemActivity;
import com.belderen.djscg.views.AlignItemView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.belderen.djscg.Harness.click;
import static com.belderen.djscg.Harness.texts;
import static com.belderen.djscg.Harness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bind a card with its branch (TWBindCardActivity, AreaActivity, SelectItemActivity). */
@RunWith(RobolectricTestRunner.class)
public class TWBindCardActivityTest {

    @Before
    public void setUp() {
        Harness.backend();
        // With no card on the server, the screen offers binding.
        DjsServer.inState(s -> s.userByName("djsuser").card = null);
        Harness.logInDemo();
    }

    @Test
    public void bindsACardWithTheBranchPickedByArea() {
        TWBindCardActivity screen = Harness.start(TWBindCardActivity.class, new Intent());
        assertEquals("张三", ((AlignItemView) screen.findViewById(R.id.name)).getValue());
        click(screen, R.id.b_confirm);
        // Confirm with an empty card number is refused locally.
        assertEquals(screen.getString(R.string.warning_bank_card_empty), ShadowToast.getTextOfLatestToast());
        EditText card = screen.findViewById(R.id.e_bank_card);
        card.setText("6222020000000002");
        // The editor action triggers the bank lookup for the typed number.
        card.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        // the card's bank comes with the lookup's reply
        waitUntil(() -> Harness.field(screen, "mBankCardInfo") != null);
        click(screen, R.id.b_confirm);
        // With the bank known but no branch picked, confirm still refuses with the generic empty
        // warning.
        assertEquals(screen.getString(R.string.warning_empty), ShadowToast.getTextOfLatestToast());

        // province -> city -> district -> branch, with search and a step back
        click(screen, R.id.bank_area);
        // The picker is started for a result, so this same intent is later paired with the result
        // in receiveResult.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        AreaActivity area = Harness.start(AreaActivity.class, pick);
        waitUntil(() -> rows(area).equals("[江西省, 北京市]"));
        ((EditText) area.findViewById(R.id.e_search)).setText("北京");
        assertEquals("[北京市]", rows(area));
        ((EditText) area.findViewById(R.id.e_search)).setText("");
        clickRow(area, "江西省", "[南昌市, 九江市]");
        clickRow(area, "南昌市", "[东湖区, 青山湖区]");
        // The left action steps back one level, from districts to cities.
        click(area, R.id.action_left);
        waitUntil(() -> rows(area).equals("[南昌市, 九江市]"));
        clickRow(area, "南昌市", "[东湖区, 青山湖区]");
        clickRow(area, "东湖区", "[中国工商银行南昌东湖支行, 中国建设银行南昌八一支行]");
        clickRow(area, "中国工商银行南昌东湖支行", null);
        assertTrue(area.isFinishing());
        // Picking a branch ends the picker with RESULT_OK and the chosen city in the result
        // intent.
        assertEquals(Activity.RESULT_OK, shadowOf(area).getResultCode());
        Intent result = shadowOf(area).getResultIntent();
        assertEquals("南昌市", ((CityModel) result.getSerializableExtra(AreaActivity.RESULT_CITY)).getCityName());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, result);
        // Fed back, the result fills the area row as province-city-district.
        assertEquals("江西省-南昌市-东湖区", ((AlignItemView) screen.findViewById(R.id.bank_area)).getValue());

        click(screen, R.id.b_sms_captcha);
        // the code is sent; the app shows the server's word when the reply comes (before the bind's own)
        waitUntil(() -> DjsServer.inState(s -> s.smsCodes.containsKey("saveBankCard:" + DjsServer.DEMO_MOBILE))
                && "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) screen.findViewById(R.id.e_sms_captcha)).setText(DjsServer.lastSmsCode(DjsServer.DEMO_MOBILE));
        click(screen, R.id.b_confirm);
        waitUntil(screen::isFinishing);
        assertEquals(screen.getString(R.string.bind_card_success), ShadowToast.getTextOfLatestToast());
        // The stored card keeps the typed number, the bank from the lookup, the picked branch with
        // its code, and the province, city and district codes.
        State.Card c = DjsServer.user("djsuser").card;
        assertEquals("6222020000000002", c.cardNo);
        assertEquals("ICBC", c.bankCode);
        assertEquals("中国工商银行南昌东湖支行", c.openBankName);
        assertEquals("102421000011", c.openBankCode);
        assertEquals("360000/360100/360102", c.province + "/" + c.city + "/" + c.area);
    }

    @Test
    public void branchListsKeepToTheCardsBank() {
        // SelectItemActivity (nothing starts it): the district's branches of one bank
        Intent intent = new Intent().putExtra(SelectItemActivity.INTENT_TARGET, SelectItemActivity.TARGET_BANK_BRANCH)
                .putExtra(SelectItemActivity.INTENT_BANK_AREA_CODE, "360102")
                .putExtra(SelectItemActivity.INTENT_BANK_NO, "105");
        SelectItemActivity select = Harness.start(SelectItemActivity.class, intent);
        // Area 360102 with bank number 105 lists only that bank's branch, not the other bank's
        // branch in the same district.
        waitUntil(() -> rows(select).equals("[中国建设银行南昌八一支行]"));
        clickRow(select, "中国建设银行南昌八一支行", null);
        BankBranchModel branch = (BankBranchModel) shadowOf(select).getResultIntent()
                .getSerializableExtra(SelectItemActivity.RESULT_BANK_BRANCH);
        assertEquals("105421000022", branch.getBankNum());
        // Started without a target, SelectItemActivity finishes at once.
        assertTrue(Harness.start(SelectItemActivity.class, new Intent()).isFinishing());
    }

    private static String rows(Activity a) {
        // Idles the main looper so posted list updates are applied before the texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        return texts(a.findViewById(R.id.recycler)).toString();
    }

    /** Taps the row showing name; waits for the next page's rows (null: none). */
    private static void clickRow(Activity a, String name, String next) {
        ViewGroup list = a.findViewById(R.id.recycler);
        // Called for its looper idle, so the children below reflect the current list.
        rows(a);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i).findViewById(R.id.name);
            // Matching is on the row's name view and must be exact.
            if (name.equals(((TextView) row).getText().toString())) {
                click(row);
                if (next != null) waitUntil(() -> rows(a).equals(next));
                return;
            }
        }
        // No row matched, so the test fails listing the rows that were shown.
        throw new AssertionError("no row " + name + " in " + rows(a));
    }
}
