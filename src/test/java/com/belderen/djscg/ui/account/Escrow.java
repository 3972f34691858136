package com.belderen.djscg.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.belderen.djscg.Harness;
import com.belderen.djscg.R;
import com.belderen.djscg.server.DjsServer;
import com.belderen.djscg.ui.WebViewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the account and escrow tests: fresh users and the bank's web page. */
public final class Escrow {

    private Escrow() {
    }

    /** Registers mobile on the stand-in (as Register2Activity would) and logs it in; not yet set up. */
    public static void freshUser(String mobile) {
        post("SmsRegisterCode", "mobile=" + mobile);
        post("UserRegister", "mobile=" + mobile + "&passWord=pw123456&identifyCode="
                + DjsServer.lastSmsCode(mobile) + "&validate=ok");
        Harness.logIn(mobile, "pw123456");
    }

    /**
     * Does what the WebView does with a bank-page intent (Utils.webViewIntent): posts its form plus
     * what the user types on the page (typed: "name=value&..."), and lets the WebView see the page
     * the bank answers with. Returns that address (the bank's return page when it took the form).
     */
    public static String bankPage(WebViewActivity web, String typed) {
        Intent intent = web.getIntent();
        assertTrue(intent.getBooleanExtra("isPost", false));
        Harness.FormAnswer answer = Harness.postBankForm(web, typed == null ? "" : typed);
        String next = answer.status == 302 ? answer.location : intent.getStringExtra("intent_url");
        WebView view = web.findViewById(R.id.webView);
        shadowOf(view).getWebViewClient().onPageStarted(view, next, null);
        return next;
    }

    /** The bank page opened from `from` (the WebViewActivity it started), with its title. */
    public static WebViewActivity bankScreen(Activity from, String title) {
        WebViewActivity web = Harness.follow(from);
        assertEquals(title, web.getIntent().getStringExtra("intent_name"));
        return web;
    }

    /** An API call to the stand-in without the app (no token); the stand-in must accept it. */
    private static void post(String path, String form) {
        String body = Harness.postForm(null, DjsServer.baseUrl() + path, form).body;
        assertTrue(path + ": " + body, body.contains("\"resultCode\":\"1\""));
    }
}
