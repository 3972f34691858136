package com.belderen.djscg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.ResultCode;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.LoginResponse;
import com.belderen.djscg.server.DjsServer;
import com.belderen.djscg.utils.DJSUtil;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import retrofit2.Response;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: the backend stand-in, the main looper (network replies arrive from OkHttp's
 * threads and are posted to it), following the screens an activity starts, logging in.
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

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("condition not met within 10 s");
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
}
