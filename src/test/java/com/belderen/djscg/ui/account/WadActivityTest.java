/*
 * Walks through entering a referrer's invite code, from the account tab through
 * RecommenderActivity into WadActivity. It covers refused codes, then a confirmed one, then the
 * return to RecommenderActivity. submit types a code, taps confirm and waits for the progress
 * dialog to close, so the toast it returns belongs to that attempt. After success the test passes
 * WadActivity's result to RecommenderActivity itself. It then checks that a fresh MainActivity and
 * the server both keep the referrer fixed.
 */
package com.belderen.djscg.ui.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belderen.djscg.Harness;
import com.belderen.djscg.R;
import com.belderen.djscg.server.DjsServer;
import com.belderen.djscg.ui.MainActivity;
import com.belderen.djscg.views.OperationDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static com.belderen.djscg.Harness.app;
import static com.belderen.djscg.Harness.click;
import static com.belderen.djscg.Harness.settle;
import static com.belderen.djscg.Harness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Giving my referrer's invite code (user/getRefereeUserName, user/saveInviteCode). */
@RunWith(RobolectricTestRunner.class)
public class WadActivityTest {

    @Test
    public void referrersCodeMakesHimMyReferrerOnTheAccountTab() {
        Harness.backend();
        MainActivity main = Harness.logInToAccountTab("wangwu");
        // Until the user has a referrer, the account tab shows its empty value in the recommender
        // field.
        waitUntil(() -> "无".equals(Harness.text(main, R.id.tv_recommender)));
        assertEquals("我的推荐人", Harness.text(main, R.id.tv_recommender_title));
        RecommenderActivity r = Harness.open(main, R.id.b_recommender);
        waitUntil(() -> r.findViewById(R.id.wad).getVisibility() == View.VISIBLE);
        assertEquals("我的推荐人", Harness.text(r, R.id.tv_myreferee));
        WadActivity wad = Harness.open(r, R.id.wad);

        // mistakes: nothing typed, an unknown code, my own code
        click(wad, R.id.confirm);
        // An empty field is refused by the screen itself, so the toast is there at once with no
        // wait.
        assertEquals(wad.getString(R.string.warning_empty), ShadowToast.getTextOfLatestToast());
        assertEquals("推荐人代码不存在", submit(wad, "DJS0000"));
        // The user's own code is refused with a message of its own.
        assertEquals("不能填写自己的钞票码", submit(wad, "DJS6602"));
        // None of the three refusals closes the screen.
        assertFalse(wad.isFinishing());

        submit(wad, "DJS8888");
        // A valid code does not save at once. It first asks for confirmation in an OperationDialog
        // that names the referrer.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof OperationDialog);
        OperationDialog confirm = (OperationDialog) ShadowDialog.getLatestDialog();
        assertEquals("您的推荐人是张三，确认后不可修改", ((TextView) confirm.findViewById(R.id.message)).getText().toString());
        click(confirm.findViewById(R.id.ok));
        waitUntil(wad::isFinishing);
        // Only confirming saves the code: the screen returns RESULT_OK, and the server now records
        // the demo user as referrer.
        assertEquals(Activity.RESULT_OK, shadowOf(wad).getResultCode());
        assertEquals("djsuser", DjsServer.user("wangwu").refereeUser);

        // receiveResult hands WadActivity's result intent to RecommenderActivity as if the screen
        // had returned to it.
        shadowOf(r).receiveResult(new Intent(r, WadActivity.class), Activity.RESULT_OK, shadowOf(wad).getResultIntent());
        waitUntil(() -> "张三".equals(Harness.text(r, R.id.expired)));
        // Settling lets the rest of the result's handling run before the entry's visibility is
        // read.
        settle();
        assertEquals(View.GONE, r.findViewById(R.id.wad).getVisibility());
        assertEquals("张三", Harness.text(r, R.id.expired));

        // the account tab shows him, and he can't be changed
        MainActivity again = Harness.start(MainActivity.class, new Intent(app(), MainActivity.class));
        click(again, R.id.account);
        waitUntil(() -> "张三".equals(Harness.text(again, R.id.tv_recommender)));
        // Once a referrer is set, the recommender entry is disabled, and the server refuses a
        // second code as well.
        assertFalse(again.findViewById(R.id.b_recommender).isEnabled());
        assertEquals("您已有推荐人，不可修改",
                Harness.api("wangwu", "user/saveInviteCode", "inviteCode=DJS6601").get("resultMsg").getAsString());
    }

    /** Types a code and confirms: the warning shown, if any. */
    private static String submit(WadActivity wad, String code) {
        // Clearing toasts first makes a null return mean that this attempt raised no warning.
        ShadowToast.reset();
        ((EditText) wad.findViewById(R.id.e_recommender_code)).setText(code);
        click(wad, R.id.confirm);
        // the progress dialog shows until the code's check answers
        Dialog checking = ShadowDialog.getLatestDialog();
        // The wait is tied to the dialog captured right after the click, so it ends with this
        // attempt's check.
        waitUntil(() -> !checking.isShowing());
        return ShadowToast.getTextOfLatestToast();
    }
}
