/*
 * Opens SettingsActivity from the account tab and checks the version row, the upgrade offer and
 * the account protection entry. openSettings logs in, taps the settings icon, and builds the
 * started intent into a controller of its own so a test can pause and resume the screen. The
 * version test changes the server's latest version between checks and relies on the screen asking
 * again on resume. The second test also shows a FingerprintDialog over settings to check its two
 * buttons.
 */
package com.belderen.djscg.ui.account.settings;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.belderen.djscg.Harness;
import com.belderen.djscg.R;
import com.belderen.djscg.server.DjsServer;
import com.belderen.djscg.ui.MainActivity;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.utils.FingerprintDialog;
import com.belderen.djscg.views.UpgradeDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.belderen.djscg.Harness.app;
import static com.belderen.djscg.Harness.click;
import static com.belderen.djscg.Harness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings from the account tab: version and upgrade check, account protection (log out: SettingsActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class SettingsVersionTest {

    @Before
    public void setUp() {
        Harness.backend();
    }

    /** Logged in, account tab, the settings icon (key1 of user/buttonStatus). */
    private static ActivityController<SettingsActivity> openSettings() {
        MainActivity main = Harness.logInToAccountTab(DjsServer.DEMO_USER);
        click(Harness.accountTabView(main).findViewById(R.id.action_right));
        // The started intent is read and built here rather than followed, which keeps a controller
        // for lifecycle calls.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<SettingsActivity> c = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
        Harness.settle();
        return c;
    }

    @Test
    public void versionShownAndUpgradeOfferedOnceTheServerHasOne() {
        ActivityController<SettingsActivity> c = openSettings();
        SettingsActivity settings = c.get();
        TextView version = settings.findViewById(R.id.version_value);
        // The row shows the app's own version name.
        assertEquals(DJSUtil.getVersionName(app()), version.getText().toString());

        // nothing newer: no mark, a tap says it is the latest
        assertFalse(version.isSelected());
        ShadowToast.reset();
        click(settings, R.id.version);
        assertEquals(app().getString(R.string.warning_version_latest), ShadowToast.getTextOfLatestToast());

        // a newer version: checked again on resume, marked, the tap offers it
        DjsServer.setNewVersion("9.0.0", false);
        // Pausing and then resuming makes the screen check again, and this time it finds the newer
        // version.
        c.pause().resume();
        waitUntil(version::isSelected);
        click(settings, R.id.version);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UpgradeDialog && dialog.isShowing());
        // The dialog is not cancelable, so the back key cannot dismiss it.
        assertFalse(shadowOf(dialog).isCancelable());
        click(dialog.findViewById(R.id.ok));
        assertFalse(dialog.isShowing());
        Intent open = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // OK hands the download to an ACTION_VIEW intent whose address starts with the server's
        // base and ends with the new version.
        assertTrue(open.getDataString().startsWith(DjsServer.baseUrl()) && open.getDataString().endsWith("v=9.0.0"));

        // cancel only closes the dialog
        click(settings, R.id.version);
        Dialog again = ShadowDialog.getLatestDialog();
        click(again.findViewById(R.id.cancel));
        assertFalse(again.isShowing());
        // A null here shows that cancel queued no intent.
        assertEquals(null, shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void accountProtectionSwitchesAndFingerprintDialog() {
        SettingsActivity settings = openSettings().get();
        click(settings, R.id.rl_account_protection);
        AccountProtectionActivity protection = Harness.follow(settings);
        // The gesture switch is tapped here with no assertion on what follows.
        click(protection.findViewById(R.id.sw_gesture));

        // the fingerprint prompt's set button opens account protection and stays; close dismisses
        FingerprintDialog dialog = new FingerprintDialog(settings);
        dialog.show();
        // Idling runs the dialog's pending main-thread work before its buttons are clicked.
        shadowOf(Looper.getMainLooper()).idle();
        click(dialog.findViewById(R.id.btn_set));
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(AccountProtectionActivity.class.getName(), next.getComponent().getClassName());
        // The set button starts AccountProtectionActivity but leaves the dialog open.
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.iv_close));
        assertFalse(dialog.isShowing());
    }
}
