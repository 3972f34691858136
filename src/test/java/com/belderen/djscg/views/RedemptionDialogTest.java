/*
 * Opens RedemptionDialog for the demo user's first seeded holding and waits for two separate
 * replies, the transfer figures and the agreement address. It then checks the displayed amounts,
 * checks that tapping the agreement starts WebViewActivity with the transfer page, and checks that
 * an unknown investment id gets refused and the dialog closes.
 */
package com.belderen.djscg.views;

import android.app.Activity;
import android.content.Intent;

import com.belderen.djscg.Harness;
import com.belderen.djscg.R;
import com.belderen.djscg.server.DjsServer;
import com.belderen.djscg.ui.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.belderen.djscg.Harness.click;
import static com.belderen.djscg.Harness.text;
import static com.belderen.djscg.Harness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Transfer figures of a holding (nothing opens the dialog) and the transfer agreement link. */
@RunWith(RobolectricTestRunner.class)
public class RedemptionDialogTest {

    @Test
    public void transferFiguresAndAgreement() {
        Harness.backend();
        Harness.logInDemo();
        Activity host = Robolectric.setupActivity(Activity.class);
        final RedemptionDialog dialog = new RedemptionDialog(host);
        dialog.show();
        // the seeded holding: 5000 in P1001 (9.6%, 3 months), held for the whole term
        String id = DjsServer.user(DjsServer.DEMO_USER).holdings.get(0).id;
        // Every non-digit is stripped from the holding id, and the remaining digits are parsed as
        // the int the dialog expects.
        dialog.setInvestId("P1001", Integer.parseInt(id.replaceAll("[^0-9]", "")));
        // the figures and the agreement's address come with replies of their own
        waitUntil(() -> text(dialog, R.id.t_redemption_money).contains(".")
                && Harness.field(dialog, "mAgreementTransferUrl") != null);
        // The figures fit together: 5000 + 118.36 = 5118.36, a 0.5% fee on 5118.36 is 25.59, and
        // 5118.36 - 25.59 = 5092.77.
        assertEquals("118.36", text(dialog, R.id.t_total_profile));
        assertEquals("5,118.36", text(dialog, R.id.t_redemption_money));
        assertEquals("25.59", text(dialog, R.id.t_redemption_poundage));
        assertEquals("5,092.77", text(dialog, R.id.t_redemption_real));
        assertTrue(text(dialog, R.id.t_info).startsWith("转让手续费为转让金额的0.5%\n"));

        click(dialog.findViewById(R.id.agreement));
        Intent web = shadowOf(host).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The address is passed as the failure message, so a failing check shows what was opened.
        assertTrue(web.getStringExtra("intent_url"), web.getStringExtra("intent_url").contains("agreement/transfer.html"));

        // an unknown investment: the platform refuses and the dialog closes
        RedemptionDialog unknown = new RedemptionDialog(host);
        unknown.show();
        // 9999 is not the seeded holding, so the platform refuses it and the dialog closes.
        unknown.setInvestId("P1001", 9999);
        waitUntil(() -> !unknown.isShowing());
        assertFalse(unknown.isShowing());
    }
}
