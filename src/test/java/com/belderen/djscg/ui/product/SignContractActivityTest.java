/*
 * Tests the screen that signs the auto-bid and bond-transfer authorisations on the bank's page.
 * setUp clears both flags for djsuser on the server, logs in and stores status 5 in preferences,
 * so the screen starts with both rows open to sign. The signing test submits the bank form through
 * Escrow helpers and uses pause and resume cycles so the screen rereads the status. The other test
 * checks only the agreement pages the two links open.
 */
package com.belderen.djscg.ui.product;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.belderen.djscg.Harness;
import com.belderen.djscg.R;
import com.belderen.djscg.server.DjsServer;
import com.belderen.djscg.ui.WebViewActivity;
import com.belderen.djscg.ui.account.Escrow;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.utils.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.belderen.djscg.Harness.click;
import static com.belderen.djscg.Harness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign the auto-bid and transfer authorisations on the bank page; both agreements. */
@RunWith(RobolectricTestRunner.class)
public class SignContractActivityTest {

    private SignContractActivity screen;

    @Before
    public void setUp() {
        Harness.backend();
        // Both flags start false so each row begins unsigned; the lambda returns the value of its
        // last assignment.
        DjsServer.inState(s -> {
            s.userByName("djsuser").autoTender = false;
            return s.userByName("djsuser").bondTransfer = false;
        });
        Harness.logInDemo();
        // as the Account tab leaves it before it opens this screen: both to sign
        PreferencesUtil.putInt(Harness.app(), DJSUtil.PUSER_STATUS, 5);
    }

    @Test
    public void signsBothAuthorisationsOnTheBankPage() {
        ActivityController<SignContractActivity> controller = Robolectric.buildActivity(SignContractActivity.class).setup();
        screen = controller.get();
        // the rows show the stored status at once; the progress dialog shows until the server's answers
        Dialog checking = ShadowDialog.getLatestDialog();
        // The progress dialog closing means the status requests have answered.
        waitUntil(() -> !checking.isShowing());
        assertRow(R.id.tv_auto_sign, "签订", true);
        assertRow(R.id.tv_transfer_sign, "签订", true);

        click(screen, R.id.tv_auto_sign);
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        WebViewActivity web = Escrow.bankScreen(screen, "自动投标服务协议");
        // A wrong password leaves the server flag false, and the bank's answer does not lead back
        // to the app.
        assertFalse(Escrow.bankPage(web, "password=999999").contains("djs_return"));
        assertFalse(DjsServer.user("djsuser").autoTender);
        // The right password leads to the app's autoSign return address, and the bank screen then
        // finishes.
        assertTrue(Escrow.bankPage(web, "password=123456").contains("djs_return/autoSign"));
        assertTrue(web.isFinishing());

        controller.pause().resume();
        // After pause and resume the screen asks for the status again; the auto-bid row then reads
        // signed and is disabled.
        waitUntil(() -> "已签订".equals(text(R.id.tv_auto_sign)));
        assertRow(R.id.tv_auto_sign, "已签订", false);
        assertRow(R.id.tv_transfer_sign, "签订", true);

        click(screen, R.id.tv_transfer_sign);
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        web = Escrow.bankScreen(screen, "委托服务协议");
        // The transfer signing's answer holds ForeInOne, and the server flag is true afterwards.
        assertTrue(Escrow.bankPage(web, "password=123456").contains("ForeInOne"));
        assertTrue(DjsServer.user("djsuser").bondTransfer);

        controller.pause().resume();
        // With both authorisations signed, resuming again finishes the screen.
        waitUntil(screen::isFinishing);
    }

    @Test
    public void showsBothAgreements() {
        // A plain intent is enough here; the agreement links work without any signing.
        screen = Harness.start(SignContractActivity.class, new Intent());
        click(screen, R.id.auto_sign);
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent auto = shadowOf(screen).getNextStartedActivity();
        assertEquals("自动投标服务协议", auto.getStringExtra("intent_name"));
        // The auto-bid agreement URL carries the user name as its u parameter.
        assertEquals(DjsServer.baseUrl() + "h5/agreement/autoinvest.html?u=djsuser", auto.getStringExtra("intent_url"));
        click(screen, R.id.transfer_sign);
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent entrust = shadowOf(screen).getNextStartedActivity();
        assertEquals("委托服务协议", entrust.getStringExtra("intent_name"));
        assertTrue(entrust.getStringExtra("intent_url").contains("agreement/entrust.html"));
    }

    /**
     * Checks both the row's label and whether it can still be tapped.
     */
    private void assertRow(int id, String text, boolean enabled) {
        assertEquals(text, text(id));
        assertEquals(enabled, screen.findViewById(id).isEnabled());
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
