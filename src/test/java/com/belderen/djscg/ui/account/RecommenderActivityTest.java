/*
 * Walks the invite-friends flow for the demo user. It logs in to the account tab, waits for the
 * invite code there, and opens RecommenderActivity. It then checks the referrer entry, the QR code
 * dialog, and the share dialog's copy-link item, whose clipboard text and toast are asserted.
 */
package com.belderen.djscg.ui.account;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.GridView;

import com.belderen.djscg.Harness;
import com.belderen.djscg.R;
import com.belderen.djscg.server.DjsServer;
import com.belderen.djscg.ui.MainActivity;
import com.belderen.djscg.views.QRCodeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.belderen.djscg.Harness.app;
import static com.belderen.djscg.Harness.click;
import static com.belderen.djscg.Harness.settle;
import static com.belderen.djscg.Harness.texts;
import static com.belderen.djscg.Harness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My invite code (user/myInviteCode) and inviting friends (QRCodeShare: QR code, share). */
@RunWith(RobolectricTestRunner.class)
public class RecommenderActivityTest {

    @Test
    public void showsMyInviteCodeItsQrCodeAndSharesTheInviteLink() {
        Harness.backend();
        MainActivity main = Harness.logInToAccountTab(DjsServer.DEMO_USER);
        // Waiting here makes sure the account tab's invite code reply has been handled before the
        // next screen opens.
        waitUntil(() -> "DJS8888".equals(Harness.text(main, R.id.tv_recommender)));
        RecommenderActivity r = Harness.open(main, R.id.b_recommender);
        // the invite code and the share's page (QR details) come with replies of their own
        waitUntil(() -> texts(r.findViewById(R.id.invite_code)).contains("DJS8888") && Harness.field(r, "mShareUrl") != null);
        assertEquals("我的钞票码", Harness.text(r, R.id.tv_myreferee));
        // no referrer yet: the entry to give one
        assertEquals(View.VISIBLE, r.findViewById(R.id.wad).getVisibility());
        assertEquals(View.GONE, r.findViewById(R.id.expired).getVisibility());

        click(r, R.id.b_invite_scan);
        assertTrue(ShadowDialog.getLatestDialog() instanceof QRCodeDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The QR dialog is dismissed so that the share dialog opened next is the latest one
        // ShadowDialog reports.
        ShadowDialog.getLatestDialog().dismiss();

        // share: "复制链接" puts the invite page's address on the clipboard
        click(r, R.id.b_share_friend);
        Dialog share = ShadowDialog.getLatestDialog();
        GridView grid = share.findViewById(R.id.share_gridView);
        // Position and id 4 select the copy-link item, as the clipboard and toast checks that
        // follow show.
        grid.performItemClick(null, 4, 4);
        // Lets the click's work finish before the clipboard is read.
        settle();
        ClipboardManager cm = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied address is the backend's base URL, followed by the invite page with the code
        // as its inviteCode parameter.
        assertEquals(DjsServer.baseUrl() + "h5/invite.html?inviteCode=DJS8888",
                cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("链接已复制到剪切板", ShadowToast.getTextOfLatestToast());
    }
}
