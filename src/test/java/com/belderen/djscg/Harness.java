package com.belderen.djscg;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.ResultCode;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.LoginResponse;
import com.belderen.djscg.server.DjsServer;
import com.belderen.djscg.ui.MainActivity;
import com.belderen.djscg.ui.fragment.AccountFragment;
import com.belderen.djscg.utils.DJSUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Response;
import retrofit2.Retrofit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: the backend stand-in, the main looper (network replies arrive from OkHttp's
 * threads and are posted to it), following the screens an activity starts, logging in, the main
 * screen's account tab, forms posted to the stand-in without the app (API calls, bank pages).
 */
public final class Harness {

    private Harness() {
    }

    /**
     * Starts the backend stand-in (once per JVM) and puts it back to its seed state; also drops the
     * EventBus subscribers that activities of earlier tests in this JVM left registered.
     */
    public static void backend() {
        DjsServer.start();
        finishEarlierRequests();
        DjsServer.reset();
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        clickable();
    }

    /**
     * Lets the requests an earlier test of this JVM left in flight be answered (by the state they
     * were made against) and their callbacks run now, before this test begins: answered after the
     * reset, they would end this test's session (505/506) or show their warnings in the middle of it.
     */
    private static void finishEarlierRequests() {
        Dispatcher calls = ((OkHttpClient) ((Retrofit) field(NetConnector.getInstance(), "mRetrofit")).callFactory())
                .dispatcher();
        long end = System.currentTimeMillis() + 10000;
        try {
            do {
                while (calls.runningCallsCount() + calls.queuedCallsCount() > 0 && System.currentTimeMillis() < end) {
                    Thread.sleep(10);
                }
                shadowOf(Looper.getMainLooper()).idle();
            } while (calls.runningCallsCount() + calls.queuedCallsCount() > 0 && System.currentTimeMillis() < end);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        ShadowToast.reset();
    }

    /**
     * ButterKnife's click listeners ignore clicks until a message they post has run on the main
     * looper; a test that ended before it ran (each test has a new looper) would leave every later
     * click ignored. Lets clicks through again, as that message does.
     */
    public static void clickable() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds; fails after 20 s (a slow machine). */
    public static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 20000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("condition not met within 20 s");
                }
                Thread.sleep(15);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets requests in flight come back and the main looper (and its delayed messages) run. */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view and runs the main looper. */
    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void click(View view) {
        if (view == null) {
            throw new AssertionError("no such view");
        }
        clickable();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity that {@code from} started last, created and resumed (null when none). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next == null) {
            return null;
        }
        try {
            Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
            return start(type, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Logs in through the app's own call and stores the profile as LoginActivity does. */
    public static LoginResponse logIn(String user, String password) {
        final Context context = app();
        final LoginResponse[] got = new LoginResponse[1];
        final boolean[] done = new boolean[1];
        NetConnector.getInstance().login(user, password, "", "", "", new ResultCallback<LoginResponse>(context) {
            @Override
            public void onResponse(Response<LoginResponse> response) {
                if (ResultCode.isResponseOk(response)) {
                    DJSUtil.saveUserInfo(context, response.body());
                    got[0] = response.body();
                }
                done[0] = true;
            }
        });
        waitUntil(() -> done[0]);
        if (got[0] == null) {
            throw new AssertionError("login refused for " + user);
        }
        return got[0];
    }

    /** The seeded user, logged in. */
    public static LoginResponse logInDemo() {
        return logIn(DjsServer.DEMO_USER, DjsServer.DEMO_PASSWORD);
    }

    /** Texts of the shown TextViews (buttons included) under a view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Logs user in (password as seeded) and shows the main screen's account tab. */
    public static MainActivity logInToAccountTab(String user) {
        logIn(user, DjsServer.DEMO_PASSWORD);
        return accountTab();
    }

    /** Starts the main screen (someone logged in) and shows its account tab, its entries' switches loaded. */
    public static MainActivity accountTab() {
        MainActivity main = start(MainActivity.class, new Intent(app(), MainActivity.class));
        click(main, R.id.account);
        settle();
        // until the switches come, every entry only says "coming soon"
        waitUntil(() -> field(accountFragment(main), "buttonStatusBean") != null);
        return main;
    }

    /** The account tab's view (the AccountFragment's) on the main screen. */
    public static View accountTabView(MainActivity main) {
        return accountFragment(main).getView();
    }

    /** The account tab (the AccountFragment) of the main screen. */
    public static AccountFragment accountFragment(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof AccountFragment) return (AccountFragment) f;
        }
        throw new AssertionError("no account tab");
    }

    /** Taps an entry of the account tab and opens the screen its checks lead to (once one is started). */
    public static <T extends Activity> T fromAccountTab(final MainActivity main, int id) {
        click(accountTabView(main).findViewById(id));
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        return follow(main);
    }

    /** Clicks a view of `from`, waits until it starts a screen (after a reply, maybe) and returns that screen. */
    public static <T extends Activity> T open(final Activity from, int id) {
        click(from, id);
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        settle();
        return follow(from);
    }

    /** Taps tab i of a flyco CommonTabLayout. */
    public static void tab(CommonTabLayout tabs, int i) {
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(i));
        settle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Puts text into an EditText, as the user typing it. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The stand-in's answer to a posted form. */
    public static final class FormAnswer {
        public final int status;
        /** The Location header (where a redirect leads), null when none. */
        public final String location;
        /** The page or JSON it answered with; null for a redirect (302). */
        public final String body;

        FormAnswer(int status, String location, String body) {
            this.status = status;
            this.location = location;
            this.body = body;
        }
    }

    /**
     * Posts a form (name=value&...) to url as user (with that user's token; null: none), without the
     * app and not following redirects. Reads the body unless it is a redirect; an error status fails.
     */
    public static FormAnswer postForm(String user, String url, String form) {
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) new URL(url).openConnection();
            c.setInstanceFollowRedirects(false);
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (user != null) c.setRequestProperty("authorization", DjsServer.token(user));
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            int status = c.getResponseCode();
            String body = null;
            if (status != 302) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (InputStream in = c.getInputStream()) {
                    byte[] buf = new byte[4096];
                    int n;
                    while ((n = in.read(buf)) > 0) bytes.write(buf, 0, n);
                }
                body = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
            }
            return new FormAnswer(status, c.getHeaderField("Location"), body);
        } catch (IOException e) {
            throw new AssertionError(e);
        } finally {
            if (c != null) c.disconnect();
        }
    }

    /** An API call of user (logged in) to the stand-in: its JSON body. */
    public static JsonObject api(String user, String path, String form) {
        return new JsonParser().parse(postForm(user, DjsServer.baseUrl() + path, form).body).getAsJsonObject();
    }

    /**
     * Does the WebView's part for a bank page the app opened (Utils.webViewIntent): posts the form
     * the app built (the intent's "intent_url" and "PostData": "name=value&...&") followed by what the
     * user types on the page (typed: "name=value&..."). The bank's answer: a redirect (302) when it
     * took the form, else its page again.
     */
    public static FormAnswer postBankForm(Activity web, String typed) {
        Intent intent = web.getIntent();
        return postForm(null, intent.getStringExtra("intent_url"), intent.getStringExtra("PostData") + typed);
    }

    /** A field of o that its class declares (a value a reply fills that no view shows, e.g. a page's URL). */
    public static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
