/*
 * Tests real-name certification, which DJSUtil.judgeCertification leads to for a freshly
 * registered user. The first test lets the check start the certification screen and takes the form
 * through its empty and badly formatted cases to a success. It then runs the check again, which
 * this time calls back. The second test switches to the other document tab, whose IDs skip the
 * format check.
 */
package com.belderen.djscg.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.belderen.djscg.Harness;
import com.belderen.djscg.R;
import com.belderen.djscg.server.DjsServer;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.views.SuccessDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.belderen.djscg.Harness.click;
import static com.belderen.djscg.Harness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Real-name certification and the check that leads to it (DJSUtil.judgeCertification). */
@RunWith(RobolectricTestRunner.class)
public class CertificationActivityTest {

    /**
     * Must not be registered yet, because setUp registers it through Escrow.freshUser.
     */
    private static final String MOBILE = "13900000005";

    @Before
    public void setUp() {
        Harness.backend();
        // Each test starts with a registered, logged-in user who is not certified yet.
        Escrow.freshUser(MOBILE);
    }

    @Test
    public void certifiesTheUserAfterTheCheckAsksForIt() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the callback lambda record that it ran.
        boolean[] passed = new boolean[1];
        DJSUtil.judgeCertification(host, response -> passed[0] = true);
        waitUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        // For an uncertified user the check starts the certification screen instead of calling
        // back.
        assertFalse(passed[0]);
        CertificationActivity screen = Harness.follow(host);

        EditText name = screen.findViewById(R.id.e_real_name);
        EditText id = screen.findViewById(R.id.e_id);
        assertEquals(screen.getString(R.string.input_id), id.getHint().toString());
        click(screen, R.id.b_submit);
        // The empty-field warning is read right after the click, with no wait.
        assertEquals(screen.getString(R.string.warning_empty), ShadowToast.getTextOfLatestToast());
        name.setText("钱七");
        id.setText("1101011994");
        click(screen, R.id.b_submit);
        // A ten-digit ID is refused with the ID-format toast.
        waitUntil(() -> "身份证号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        id.setText("110101199404045678");
        click(screen, R.id.b_submit);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SuccessDialog);
        // The local user profile and the server both hold the new name and ID.
        assertEquals("钱七", DJSUtil.getUserProfile(screen).getRealName());
        assertEquals("110101199404045678", DjsServer.user(MOBILE).idNo);
        // The screen closes only after a delay, so the main looper's clock is moved six seconds
        // forward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(screen.isFinishing());

        DJSUtil.judgeCertification(host, response -> passed[0] = true);
        // The user is certified now, so the same check runs the callback.
        waitUntil(() -> passed[0]);
    }

    @Test
    public void otherDocumentTypeClearsTheFormAndSkipsTheIdFormat() {
        CertificationActivity screen = Harness.start(CertificationActivity.class, new Intent());
        ((EditText) screen.findViewById(R.id.e_real_name)).setText("陈八");
        // The segment tab's first child holds the tab views, and tab 1 is the other document type.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.segmentTab)).getChildAt(0);
        click(tabs.getChildAt(1));
        EditText id = screen.findViewById(R.id.e_id);
        assertEquals(screen.getString(R.string.input_tw_id), id.getHint().toString());
        // Switching tabs clears the name field, so the name is typed again.
        assertEquals("", ((EditText) screen.findViewById(R.id.e_real_name)).getText().toString());
        ((EditText) screen.findViewById(R.id.e_real_name)).setText("陈八");
        // An ID that is not an 18-digit number still reaches the server on this tab.
        id.setText("TW0123456");
        click(screen, R.id.b_submit);
        waitUntil(() -> "陈八".equals(DjsServer.user(MOBILE).realName));
        assertEquals("TW0123456", DjsServer.user(MOBILE).idNo);
    }
}
