/*
 * Opens CancelPassWordDialog and SmsDialog directly on a bare activity. The first test checks that
 * OK closes the password dialog. The second checks that SmsDialog shows the phone number with its
 * prefix, passes taps on send and confirm to the caller's listeners, returns the typed code, and
 * closes on cancel only while no cancel listener has been set.
 */
package com.belderen.djscg.views;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belderen.djscg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.belderen.djscg.Harness.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** CancelPassWordDialog and SmsDialog, which nothing opens, do their part when opened. */
@RunWith(RobolectricTestRunner.class)
public class UnopenedDialogsTest {

    @Test
    public void cancelPasswordDialogClosesOnOk() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CancelPassWordDialog dialog = new CancelPassWordDialog(host);
        dialog.show();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.tv_ok));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void smsDialogShowsThePhoneAndHandsOnItsButtons() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SmsDialog dialog = new SmsDialog(host);
        // The phone number is set before show(), and the shown text below proves it is kept until
        // the view exists.
        dialog.setTv_sendphone("13800138000");
        final int[] taps = new int[2];
        dialog.addSendButtonListener(v -> taps[0]++);
        dialog.addConfirmListener(v -> taps[1]++);
        dialog.show();
        assertEquals("短信验证码将会发送至13800138000", ((TextView) dialog.findViewById(R.id.tv_sendphone)).getText().toString());
        assertEquals("13800138000", dialog.getTv_sendphone());
        click(dialog.findViewById(R.id.tv_getvcode));
        ((EditText) dialog.findViewById(R.id.et_vcode)).setText("246810");
        click(dialog.findViewById(R.id.ok));
        // The send and confirm listeners each fired exactly once.
        assertEquals("[1, 1]", java.util.Arrays.toString(taps));
        assertEquals("246810", dialog.getEt_vcode());
        // cancel closes it unless the caller replaced that
        click(dialog.findViewById(R.id.cancel));
        assertFalse(dialog.isShowing());
        // Any listener replaces the default dismiss; View::getId does nothing, so cancel now
        // leaves the dialog open.
        dialog.addCancelListener(View::getId);
        dialog.show();
        click(dialog.findViewById(R.id.cancel));
        assertTrue(dialog.isShowing());
    }
}
