/*
 * Runs a Robolectric test of the supported-bank screen and BankListDialog for the demo user. It
 * checks the bank names and limits the screen lists, and that the bind-card link starts
 * BankCardListActivity. It then fetches the same list itself through NetConnector.supportBankList
 * and shows it in a BankListDialog built directly from the reply.
 */
package com.belderen.djscg.ui.product;

import android.content.Intent;

import com.belderen.djscg.Harness;
import com.belderen.djscg.R;
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.SupportBankListRsponse;
import com.belderen.djscg.ui.account.BankCardListActivity;
import com.belderen.djscg.views.BankListDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

import static com.belderen.djscg.Harness.click;
import static com.belderen.djscg.Harness.texts;
import static com.belderen.djscg.Harness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Supported banks and their limits (FastPayBankActivity, BankListDialog). */
@RunWith(RobolectricTestRunner.class)
public class FastPayBankActivityTest {

    @Test
    public void showsTheSupportedBanksWithTheirLimits() {
        Harness.backend();
        Harness.logInDemo();
        FastPayBankActivity screen = Harness.start(FastPayBankActivity.class, new Intent());
        // Waits until the bank container shows any text.
        waitUntil(() -> !texts(screen.findViewById(R.id.ll_banks)).isEmpty());
        // the unsupported Bank of China is left out
        assertEquals("[中国工商银行, 单笔5万单日20万, 中国建设银行, 单笔5万单日10万, 中国农业银行, 单笔2万单日10万]",
                texts(screen.findViewById(R.id.ll_banks)).toString());
        click(screen, R.id.tv_bindbankcard);
        assertEquals(BankCardListActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // the same list in the dialog (nothing opens it)
        SupportBankListRsponse[] got = new SupportBankListRsponse[1];
        NetConnector.getInstance().supportBankList(new ResultCallback<SupportBankListRsponse>(screen) {
            @Override
            public void onResponse(Response<SupportBankListRsponse> response) {
                got[0] = response.body();
            }
        });
        // Waits until the callback has stored a body.
        waitUntil(() -> got[0] != null);
        // The dialog is built from the reply's data, not from the screen's views.
        BankListDialog dialog = new BankListDialog(screen, got[0].getData());
        dialog.show();
        Harness.settle();
        // The dialog lists only the names, in the same order, without limits.
        assertEquals("[中国工商银行, 中国建设银行, 中国农业银行]",
                texts(dialog.findViewById(R.id.mRecycler)).toString());
        // OK dismisses the dialog.
        click(dialog.findViewById(R.id.btn_OK));
        assertFalse(dialog.isShowing());
    }
}
