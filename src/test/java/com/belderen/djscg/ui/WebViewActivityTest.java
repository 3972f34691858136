/*
 * Tests WebViewActivity by calling its WebViewClient callbacks directly on Robolectric's WebView,
 * which loads nothing and only records the last URL passed to it. open builds the launch intent
 * from a URL, a title and optional key/value extras, and stores the page and its WebView in the
 * fields that client and back use. The cases cover adding mobile=1 to links to H5Pages URLs,
 * sending other hosts to the browser, closing the page when a configured finish URL starts,
 * confirming before leaving a password-setting flow, filling the bond agreement by script, and the
 * jsCall bridge copying text to the clipboard.
 */
package com.belderen.djscg.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belderen.djscg.Harness;
import com.belderen.djscg.R;
import com.belderen.djscg.server.H5Pages;
import com.belderen.djscg.ui.account.MyInvestActivity;
import com.belderen.djscg.ui.account.PersonalSettingActivity;
import com.belderen.djscg.utils.JSCall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

import static com.belderen.djscg.Harness.app;
import static com.belderen.djscg.Harness.click;
import static com.belderen.djscg.Harness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web page screen. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /**
     * Set again by each open call, so a test that opens several pages works on the last one.
     */
    private WebViewActivity page;
    private WebView web;

    @Before
    public void setUp() {
        Harness.backend();
    }

    /**
     * Takes extras only and fills in the WebViewActivity component itself.
     */
    static WebViewActivity open(Intent extras) {
        Intent i = new Intent(app(), WebViewActivity.class).putExtras(extras);
        return Harness.start(WebViewActivity.class, i);
    }

    private void open(String url, String... extras) {
        Intent i = new Intent().putExtra("intent_url", url).putExtra("intent_name", "页面");
        // Extras are read as key, value pairs; for example, ("finishsign", invest) adds one extra,
        // and an odd count throws.
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        page = open(i);
        web = page.findViewById(R.id.webView);
    }

    private WebViewClient client() {
        return shadowOf(web).getWebViewClient();
    }

    /**
     * A minimal main-frame GET with a user gesture and no headers.
     */
    private static WebResourceRequest request(final String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    private void back() {
        // Calls onKeyDown directly instead of dispatching through the view, then idles so any
        // posted work runs.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadsThePageAndAsksH5LinksForTheirMobileForm() {
        String about = H5Pages.url("about.html");
        open(about);
        assertEquals(about, shadowOf(web).getLastLoadedUrl());
        // A link with no query gets "?mobile=1", and one with a query gets "&mobile=1" appended.
        client().shouldOverrideUrlLoading(web, request(H5Pages.url("help.html")));
        assertEquals(H5Pages.url("help.html?mobile=1"), shadowOf(web).getLastLoadedUrl());
        client().shouldOverrideUrlLoading(web, request(H5Pages.url("article.html?id=21")));
        assertEquals(H5Pages.url("article.html?id=21&mobile=1"), shadowOf(web).getLastLoadedUrl());
        // another site's page opens in the browser, away from the jsCall bridge
        client().shouldOverrideUrlLoading(web, request("http://www.cfca.com.cn/rule"));
        // The last loaded URL stays unchanged, showing the other host's page was not loaded in the
        // WebView.
        assertEquals(H5Pages.url("article.html?id=21&mobile=1"), shadowOf(web).getLastLoadedUrl());
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.cfca.com.cn/rule", browser.getDataString());

        // back leaves the page
        back();
        assertTrue(page.isFinishing());
    }

    @Test
    public void finishSignsCloseThePage() {
        String invest = app().getString(R.string.investurl);
        open(H5Pages.url("x.html"), "finishsign", invest);
        // The started URL carries the finish marker as a query value, which is enough to close the
        // page and open MyInvestActivity.
        client().onPageStarted(web, "http://127.0.0.1:18080/bank/return/invest?retUrl=" + invest, null);
        assertTrue(page.isFinishing());
        assertEquals(MyInvestActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        String forgot = app().getString(R.string.passwort_forgeturl);
        open(H5Pages.url("x.html"), "frogetPW", forgot);
        // Same flow with the forgot-password marker, passed under the frogetPW extra, leading to
        // PersonalSettingActivity.
        client().onPageStarted(web, "http://127.0.0.1:18080/bank/forgot?forgotPwdUrl=" + forgot, null);
        assertTrue(page.isFinishing());
        assertEquals(PersonalSettingActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // Without a finish extra, starting another URL leaves the page open.
        open(H5Pages.url("x.html"));
        client().onPageStarted(web, H5Pages.url("other.html"), null);
        assertFalse(page.isFinishing());
    }

    @Test
    public void leavingASetPasswordFlowAsksFirst() {
        // With the set-password URL as the finish marker, back asks for confirmation instead of
        // leaving.
        open(H5Pages.url("x.html"), "finishsign", app().getString(R.string.passwordseturl));
        back();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertFalse(page.isFinishing());
        // The negative button keeps the page; the left action then asks again, and the positive
        // button closes it.
        click(ask.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(page.isFinishing());
        click(page.findViewById(R.id.action_left));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(page.isFinishing());
    }

    @Test
    public void bondProtocolPageIsFilledAndTheBridgeCopiesACardNumber() {
        Harness.logInDemo();
        String zqzr = H5Pages.url("agreement/zqzr.html");
        page = open(new Intent().putExtra("intent_url", zqzr).putExtra("intent_name", "债权转让协议")
                .putExtra(WebViewActivity.INTENT_BOND_RELATION_ID, 502L));
        web = page.findViewById(R.id.webView);
        // the bond's words come with their own reply
        waitUntil(() -> Harness.field(page, "mResult") != null);
        // onPageFinished is called by hand only once mResult is set, because the filled-in text
        // comes from that reply.
        client().onPageFinished(web, zqzr);
        // Advances the looper clock by 1100 ms, so script posted with a delay up to that length
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // A javascript: URL passed to loadUrl is recorded as the last loaded URL, which is how the
        // fill script is inspected.
        String js = shadowOf(web).getLastLoadedUrl();
        assertTrue(js, js.startsWith("javascript:") && js.contains("getElementsByClassName('ownBondName')")
                && js.contains("车贷债权B") && js.contains("张三"));

        ((JSCall) shadowOf(web).getJavascriptInterface("jsCall")).jsInterface("6222021234567890123");
        // After the bridge call, the clipboard holds exactly the text that was passed in.
        ClipboardManager cm = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("6222021234567890123", cm.getText().toString());
    }
}
