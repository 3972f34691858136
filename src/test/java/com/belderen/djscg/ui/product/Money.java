package com.belderen.djscg.ui.product;

import android.app.Activity;

import com.belderen.djscg.Harness;
import com.belderen.djscg.server.Api;
import com.belderen.djscg.server.DjsServer;
import com.belderen.djscg.server.State;

import org.robolectric.shadows.ShadowToast;

/** Helpers of the money tests: the bank page, coupons. */
public final class Money {

    private Money() {
    }

    /** Posts the bank form the app built (the WebView's job, typed: "password=..." or ""); the answer's Location, or its page. */
    public static String bankPage(Activity web, String typed) {
        Harness.FormAnswer answer = Harness.postBankForm(web, typed);
        return answer.status == 302 ? answer.location : answer.body;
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
}
