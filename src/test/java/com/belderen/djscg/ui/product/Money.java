package com.belderen.djscg.ui.product;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.belderen.djscg.Harness;
import com.belderen.djscg.R;
import com.belderen.djscg.server.Api;
import com.belderen.djscg.server.DjsServer;
import com.belderen.djscg.server.State;
import com.belderen.djscg.ui.MainActivity;
import com.belderen.djscg.ui.fragment.AccountFragment;

import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static com.belderen.djscg.Harness.app;
import static com.belderen.djscg.Harness.click;
import static com.belderen.djscg.Harness.settle;
import static com.belderen.djscg.Harness.waitUntil;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the money tests (issue #7): the account tab's entries, the bank page, coupons. */
public final class Money {

    private Money() {
    }

    /** The seeded user logged in, on the main screen's account tab. */
    public static MainActivity accountTab() {
        Harness.logInDemo();
        MainActivity main = Harness.start(MainActivity.class, new Intent(app(), MainActivity.class));
        click(main, R.id.account);
        settle();
        return main;
    }

    /** Taps an entry of the account tab and opens the screen its checks lead to. */
    public static <T extends Activity> T fromAccount(final MainActivity main, int id) {
        View root = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof AccountFragment) root = f.getView();
        }
        click(root.findViewById(id));
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        return Harness.follow(main);
    }

    /** Posts the bank form the app built (the WebView's job, typed: "password=..." or ""); the answer's Location, or its page. */
    public static String bankPage(Activity web, String typed) {
        Intent intent = web.getIntent();
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(intent.getStringExtra("intent_url")).openConnection();
            c.setInstanceFollowRedirects(false);
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write((intent.getStringExtra("PostData") + typed).getBytes(StandardCharsets.UTF_8));
            }
            if (c.getResponseCode() == 302) return c.getHeaderField("Location");
            return new String(readAll(c), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static byte[] readAll(HttpURLConnection c) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (java.io.InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Gives the seeded user an unused coupon of voucher voucherId (1 加息券, 2 红包, 3 体验金). */
    public static void give(final int id, final int voucherId) {
        DjsServer.inState(s -> {
            State.UserCoupon c = new State.UserCoupon();
            c.id = id;
            c.voucherId = voucherId;
            c.status = "unused";
            c.createTime = Api.now();
            c.validUseEndTime = "2099-12-31 23:59:59";
            return s.userByName(DjsServer.DEMO_USER).coupons.add(c);
        });
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }
}
