package com.belderen.djscg.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belderen.djscg.Harness;
import com.belderen.djscg.R;
import com.belderen.djscg.server.DjsServer;
import com.belderen.djscg.ui.MainActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import java.util.ArrayList;
import java.util.List;

import static com.belderen.djscg.Harness.app;
import static com.belderen.djscg.Harness.click;
import static com.belderen.djscg.Harness.settle;
import static com.belderen.djscg.Harness.texts;
import static com.belderen.djscg.Harness.waitUntil;

/**
 * Helpers of the coupon and referral tests (issue #9). Seeded users besides djsuser: lisi (invited
 * by djsuser, one holding, coupons of every state) and wangwu (no referrer, nothing invested).
 */
public final class Coupons {

    private Coupons() {
    }

    /** Logs user in (password as seeded) and shows the main screen's account tab. */
    public static MainActivity accountTab(String user) {
        Harness.logIn(user, DjsServer.DEMO_PASSWORD);
        MainActivity main = Harness.start(MainActivity.class, new Intent(app(), MainActivity.class));
        click(main, R.id.account);
        settle();
        return main;
    }

    /** Clicks a view of `from` and returns the screen it started. */
    public static <T extends Activity> T open(Activity from, int id) {
        click(from, id);
        settle();
        return Harness.follow(from);
    }

    /** Taps tab i of a flyco CommonTabLayout. */
    public static void tab(Activity activity, int i) {
        CommonTabLayout tabs = activity.findViewById(R.id.common_tab);
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(i));
        settle();
    }

    /** The rows of a list that hold a view with id `marker`, each as its texts. */
    public static List<View> rows(View list, int marker) {
        List<View> out = new ArrayList<>();
        ViewGroup group = (ViewGroup) list;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).findViewById(marker) != null) out.add(group.getChildAt(i));
        }
        return out;
    }

    public static List<String> rowTexts(View list, int marker) {
        List<String> out = new ArrayList<>();
        for (View row : rows(list, marker)) out.add(String.join(" ", texts(row)));
        return out;
    }

    /** Tab i of a coupon list once its rows have come: their texts. */
    public static List<String> shown(Activity a, int i) {
        tab(a, i);
        waitUntil(() -> !rows(a.findViewById(R.id.recycler), R.id.lixi).isEmpty());
        settle();
        return rowTexts(a.findViewById(R.id.recycler), R.id.lixi);
    }

    /** A call of user (logged in) to the stand-in: its JSON body. */
    public static JsonObject api(String user, String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(DjsServer.baseUrl() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("authorization", DjsServer.token(user));
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
