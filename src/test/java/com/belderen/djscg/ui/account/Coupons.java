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

import java.util.ArrayList;
import java.util.List;

import static com.belderen.djscg.Harness.app;
import static com.belderen.djscg.Harness.click;
import static com.belderen.djscg.Harness.settle;
import static com.belderen.djscg.Harness.texts;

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

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
