/*
 * Drives MainActivity through its bottom tabs, the back key, tab switches asked for by EventBus
 * events and intent extras, the version check at start and from settings, and the usable-coupon
 * reminder. It runs against the harness backend, whose state DjsServer changes mid-test. startMain
 * builds the screen, keeps its controller for later pause, resume, recreate and newIntent calls,
 * and waits for the version check's progress dialog to close. shown and checked read the visible
 * fragment and the selected tab. logInThroughScreen goes through the real LoginActivity and then
 * hands its result back to the main screen.
 */
package com.belderen.djscg.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.belderen.djscg.Harness;
import com.belderen.djscg.R;
import com.belderen.djscg.server.DjsServer;
import com.belderen.djscg.server.State;
import com.belderen.djscg.ui.account.CouponPacketActivity;
import com.belderen.djscg.ui.account.LoginActivity;
import com.belderen.djscg.ui.account.settings.SettingsActivity;
import com.belderen.djscg.ui.fragment.AccountFragment;
import com.belderen.djscg.ui.fragment.FinanceFragment;
import com.belderen.djscg.ui.fragment.FoundFragment;
import com.belderen.djscg.ui.fragment.HomePageFragment;
import com.belderen.djscg.utils.MessageEvent;
import com.belderen.djscg.views.RedPackAlertDialog;
import com.belderen.djscg.views.UpgradeDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import static com.belderen.djscg.Harness.app;
import static com.belderen.djscg.Harness.click;
import static com.belderen.djscg.Harness.settle;
import static com.belderen.djscg.Harness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Main screen tabs and back key, version check, usable-coupon reminder. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Replaced by each startMain call, so a test that starts a second screen then controls only
     * the newest one.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        Harness.backend();
    }

    @Test
    public void tabsSwitchAndAccountAsksForLogin() {
        // null means the plain launch intent.
        MainActivity main = startMain(null);
        assertTrue(shown(main) instanceof HomePageFragment);
        click(main, R.id.finance);
        assertTrue(shown(main) instanceof FinanceFragment);
        click(main, R.id.found);
        assertTrue(shown(main) instanceof FoundFragment);

        // logged out: the tab stays, login opens for a result; backing out of it changes nothing
        click(main, R.id.account);
        // The account tab is not selected while logged out; found stays checked.
        assertEquals(R.id.found, checked(main));
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), asked.intent.getComponent().getClassName());
        // Delivering a cancelled result leaves the screen on the previous tab.
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        assertTrue(shown(main) instanceof FoundFragment);

        click(main, R.id.account);
        // This second click queues a new for-result request, and logInThroughScreen consumes it.
        logInThroughScreen(main);
        assertEquals(R.id.account, checked(main));
        assertTrue(shown(main) instanceof AccountFragment);
    }

    @Test
    public void recreatedScreenShowsOneTabOnly() {
        MainActivity main = startMain(null);
        click(main, R.id.found);
        settle();
        // recreate destroys and rebuilds the activity, and the fragment manager restores its
        // fragments; counting the visible ones below catches restored fragments being shown
        // alongside new ones.
        controller.recreate();
        MainActivity again = controller.get();
        // The rebuilt activity runs its version check again, so its progress dialog must close
        // before the tabs are checked.
        waitUntil(() -> !((Dialog) Harness.field(again, "mProgressDialog")).isShowing());
        settle();
        int visible = 0;
        for (Fragment f : again.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) visible++;
        }
        assertEquals(1, visible);
        click(again, R.id.finance);
        assertTrue(shown(again) instanceof FinanceFragment);
    }

    @Test
    public void backKeyGoesHomeThenExitsOnSecondPressWithin2s() {
        MainActivity main = startMain(null);
        click(main, R.id.found);
        // From a tab other than home, back returns to home without warning and without finishing.
        main.onBackPressed();
        idle();
        assertTrue(shown(main) instanceof HomePageFragment);
        assertFalse(main.isFinishing());

        String warning = app().getString(R.string.exit_warning);
        // On home, a first press only warns.
        main.onBackPressed();
        assertTrue(ShadowToast.showedToast(warning));
        assertFalse(main.isFinishing());
        // more than 2 s later it warns again (the app reads the wall clock)
        sleep(2100);
        // Clears the recorded toasts, so showedToast below can only match a new warning.
        ShadowToast.reset();
        main.onBackPressed();
        assertTrue(ShadowToast.showedToast(warning));
        assertFalse(main.isFinishing());
        // A second press inside the window finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void tabSwitchesAskedByEventsAndByPageExtra() {
        Harness.logInDemo();
        MainActivity main = startMain(null);
        post(MessageEvent.MessageType.FOUND);
        assertTrue(shown(main) instanceof FoundFragment);
        post(MessageEvent.MessageType.ME);
        assertTrue(shown(main) instanceof AccountFragment);
        post(MessageEvent.MessageType.HOME);
        assertTrue(shown(main) instanceof HomePageFragment);

        // home's "全部理财" asks for finance and its first sub-tab, also when finance was shown before
        click(main, R.id.tv_all_manage_money);
        assertTrue(shown(main) instanceof FinanceFragment);
        ViewPager pager = main.findViewById(R.id.f_pager);
        assertEquals(0, pager.getCurrentItem());
        pager.setCurrentItem(1);
        // Pausing and resuming keeps sub-tab 1; only the all-finance shortcut resets the sub-tab.
        controller.pause().resume();
        idle();
        assertEquals(1, pager.getCurrentItem());
        click(main, R.id.page_home);
        // Going home and using the shortcut again resets the sub-tab to 0, even though the finance
        // fragment already showed page 1.
        click(main, R.id.tv_all_manage_money);
        assertTrue(shown(main) instanceof FinanceFragment);
        assertEquals(0, pager.getCurrentItem());

        // PARAM_PAGE "ME" (a push): to the running screen, and on a cold start
        controller.newIntent(new Intent(app(), MainActivity.class).putExtra(MainActivity.PARAM_PAGE, "ME"));
        // newIntent delivers the extra to the running activity; idling lets the resulting tab
        // switch happen.
        idle();
        assertTrue(shown(main) instanceof AccountFragment);
        // On a cold start with the same extra, the screen opens on the account tab with that tab
        // checked, because the user was logged in at the top of this test.
        MainActivity cold = startMain(new Intent(app(), MainActivity.class).putExtra(MainActivity.PARAM_PAGE, "ME"));
        assertEquals(R.id.account, checked(cold));
        assertTrue(shown(cold) instanceof AccountFragment);
    }

    @Test
    public void forcedUpgradeAtStartCannotBeDeclined() {
        // The next version check will answer with a new version that the test treats as forced.
        DjsServer.setNewVersion("1.3.0", true);
        MainActivity main = startMain(null);
        UpgradeDialog dialog = upgradeDialog();
        assertNotNull(dialog);
        // The dialog cannot be cancelled and shows no cancel button, so ok is the only way out.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(View.GONE, dialog.findViewById(R.id.cancel).getVisibility());
        // ok starts a VIEW intent for the download page of that version and finishes the main
        // screen.
        click(dialog.findViewById(R.id.ok));
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().endsWith("download.html?v=1.3.0"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void optionalUpgradeCanBeDeclinedAndNoneShowsNothing() {
        MainActivity main = startMain(null);
        // With no new version, the start-up check stays silent: no dialog and no latest-version
        // toast.
        assertNull(upgradeDialog());
        assertFalse(ShadowToast.showedToast("已是最新版本"));
        assertTrue(shown(main) instanceof HomePageFragment);

        DjsServer.setNewVersion("1.3.0", false);
        // The second screen replaces controller, and main now refers to the new screen.
        main = startMain(null);
        UpgradeDialog dialog = upgradeDialog();
        assertTrue(shadowOf(dialog).isCancelable());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.cancel).getVisibility());
        // Cancel dismisses the dialog and leaves the main screen running.
        click(dialog.findViewById(R.id.cancel));
        assertFalse(dialog.isShowing());
        assertTrue(shown(main) instanceof HomePageFragment);
        assertFalse(main.isFinishing());
    }

    @Test
    public void settingsOffersUpgradeOnVersionTap() {
        Harness.logInDemo();
        MainActivity main = startMain(null);
        click(main, R.id.account);
        settle();
        // the settings icon opens settings once the entries' switches have come
        waitUntil(() -> Harness.field(shown(main), "buttonStatusBean") != null);
        click(shown(main).getView().findViewById(R.id.action_right));
        // Settings is started as a plain activity; the test builds it from that same intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
        settle();
        // From settings, tapping the version with no new version gives the latest-version toast
        // instead of a dialog.
        click(settings.get(), R.id.version);
        assertEquals(app().getString(R.string.warning_version_latest), ShadowToast.getTextOfLatestToast());
        assertNull(upgradeDialog());

        // a new version appears; back on the screen it is checked again
        DjsServer.setNewVersion("1.3.0", false);
        settings.pause().resume();
        // version_value becoming selected is the sign that the re-check has seen 1.3.0.
        waitUntil(() -> settings.get().findViewById(R.id.version_value).isSelected());
        click(settings.get(), R.id.version);
        UpgradeDialog dialog = upgradeDialog();
        click(dialog.findViewById(R.id.ok));
        Intent view = shadowOf(settings.get()).getNextStartedActivity();
        assertTrue(view.getDataString().endsWith("download.html?v=1.3.0"));
        // Unlike the forced case at start, accepting an optional upgrade from settings leaves
        // settings open.
        assertFalse(settings.get().isFinishing());
    }

    @Test
    public void usableCouponReminderLeadsToCouponPacket() {
        // The coupon is added to the server state before any login, so the reminder has something
        // to show.
        giveDemoUserCoupon("unused");
        MainActivity main = startMain(null);
        // While logged out, starting the screen shows no reminder.
        assertNull(dialog(RedPackAlertDialog.class));
        click(main, R.id.account);
        // The screen is paused while login is up and resumed afterwards, as in real use; the
        // reminder appears after that resume.
        controller.pause();
        logInThroughScreen(main);
        controller.resume();
        idle();
        RedPackAlertDialog reminder = dialog(RedPackAlertDialog.class);
        assertNotNull(reminder);
        // tv_go both closes the reminder and opens the coupon packet.
        click(reminder.findViewById(R.id.tv_go));
        assertFalse(reminder.isShowing());
        assertEquals(CouponPacketActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noReminderWithoutUsableCoupon() {
        // Only the status differs from the case above; the end date is the same far-future value.
        giveDemoUserCoupon("expired");
        Harness.logInDemo();
        startMain(null);
        // The same pause and resume as above, so the missing dialog is not caused by a skipped
        // resume.
        controller.pause().resume();
        idle();
        assertNull(dialog(RedPackAlertDialog.class));
    }

    // ---- helpers ----

    private MainActivity startMain(Intent intent) {
        // Overwrites the controller field with this new screen.
        controller = Robolectric.buildActivity(MainActivity.class,
                intent != null ? intent : new Intent(app(), MainActivity.class)).setup();
        MainActivity main = controller.get();
        // the version check's progress dialog shows until its reply (an upgrade or none) has come
        waitUntil(() -> !((Dialog) Harness.field(main, "mProgressDialog")).isShowing());
        settle();
        return main;
    }

    /** Answers the login that the Account tab asked for, as the user would. */
    private static void logInThroughScreen(MainActivity main) {
        // Pops the pending for-result intent; this throws if the tab click asked for no login.
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        LoginActivity login = Harness.start(LoginActivity.class, asked.intent);
        ((EditText) login.findViewById(R.id.e_phone)).setText(DjsServer.DEMO_USER);
        ((EditText) login.findViewById(R.id.e_input_password)).setText(DjsServer.DEMO_PASSWORD);
        click(login, R.id.b_login);
        // Login completes asynchronously, so the test polls until the login screen finishes
        // itself.
        waitUntil(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The result is handed to the main screen by hand, with the same intent, as Robolectric
        // does not route it back.
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, null);
        idle();
    }

    private static void giveDemoUserCoupon(final String status) {
        // Edits the backend state in place; the lambda returns null only because it has to return
        // a value.
        DjsServer.inState(s -> {
            State.UserCoupon c = new State.UserCoupon();
            c.id = 9001;
            // Uses the first seeded voucher, so the state needs at least one; the far-future end
            // time below leaves status as the only thing that differs between tests.
            c.voucherId = s.vouchers.get(0).id;
            c.status = status;
            c.validUseEndTime = "2099-12-31 23:59:59";
            s.userByName(DjsServer.DEMO_USER).coupons.add(c);
            return null;
        });
    }

    private static void post(MessageEvent.MessageType type) {
        MessageEvent event = new MessageEvent();
        // The event carries only a type.
        event.setmCurrentType(type);
        EventBus.getDefault().post(event);
        idle();
    }

    /**
     * Returns the first visible fragment in the manager's order, or null when none is visible.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) return f;
        }
        return null;
    }

    private static int checked(MainActivity main) {
        return ((RadioGroup) main.findViewById(R.id.radio_group)).getCheckedRadioButtonId();
    }

    private static UpgradeDialog upgradeDialog() {
        return dialog(UpgradeDialog.class);
    }

    /** The showing dialog of that class, null when none. */
    private static <T extends Dialog> T dialog(Class<T> type) {
        // getShownDialogs also lists dismissed dialogs, hence the isShowing check.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) return type.cast(d);
        }
        return null;
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // An interrupt becomes a test failure instead of a silently shorter wait.
            throw new AssertionError(e);
        }
    }

    private static void idle() {
        // Runs the tasks already queued on the main looper at the current clock time, without
        // advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
