package com.belderen.djscg.ui.account;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.belderen.djscg.Harness;
import com.belderen.djscg.R;

import java.util.ArrayList;
import java.util.List;

import static com.belderen.djscg.Harness.settle;
import static com.belderen.djscg.Harness.texts;
import static com.belderen.djscg.Harness.waitUntil;

/**
 * Helpers of the coupon and referral tests. Seeded users besides djsuser: lisi (invited
 * by djsuser, one holding, coupons of every state) and wangwu (no referrer, nothing invested).
 */
public final class Coupons {

    private Coupons() {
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
        Harness.tab(a.findViewById(R.id.common_tab), i);
        waitUntil(() -> !rows(a.findViewById(R.id.recycler), R.id.lixi).isEmpty());
        settle();
        return rowTexts(a.findViewById(R.id.recycler), R.id.lixi);
    }
}
