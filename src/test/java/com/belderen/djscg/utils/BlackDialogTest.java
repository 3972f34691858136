/*
 * Opens BlackDialog on a bare activity, checks its message text, and waits until it dismisses
 * itself no sooner than 1500 ms after show.
 */
package com.belderen.djscg.utils;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.belderen.djscg.Harness;
import com.belderen.djscg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** BlackDialog, which nothing opens, shows its message and closes itself after about 2 s. */
@RunWith(RobolectricTestRunner.class)
public class BlackDialogTest {

    @Test
    public void closesItselfAfterTwoSeconds() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BlackDialog dialog = new BlackDialog(host);
        dialog.setMessage("已复制");
        dialog.show();
        assertEquals("已复制", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        long shownAt = System.currentTimeMillis();
        Harness.waitUntil(() -> !dialog.isShowing());
        long took = System.currentTimeMillis() - shownAt;
        // 1500 ms leaves slack under the stated 2 s for timing jitter; this line checks only the
        // lower bound.
        assertEquals("closed after " + took + " ms", true, took >= 1500);
        // Runs any tasks still queued on the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
