package com.belderen.djscg.ui.account;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.belderen.djscg.Harness;
import com.belderen.djscg.R;
import com.belderen.djscg.server.DjsServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static com.belderen.djscg.Harness.accountTab;
import static com.belderen.djscg.Harness.api;
import static com.belderen.djscg.Harness.click;
import static com.belderen.djscg.Harness.open;
import static com.belderen.djscg.Harness.postForm;
import static com.belderen.djscg.Harness.settle;
import static com.belderen.djscg.Harness.tab;
import static com.belderen.djscg.Harness.texts;
import static com.belderen.djscg.Harness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My investments (MyInvestActivity): both lists, filters, paging, cancelling a pending one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MyInvestActivityTest {

    @Before
    public void setUp() {
        Harness.backend();
        Harness.logInDemo();
    }

    // ---- helpers of the holdings tests ----

    /** The money job's invest (userInvest/invest, then the bank page's form when it answers one). */
    public static void invest(String projectNo, int amount) {
        JsonObject r = api(DjsServer.DEMO_USER, "userInvest/invest",
                "projectNo=" + projectNo + "&invAmount=" + amount + "&investSource=ANDROID&retUrl=invest_done");
        assertEquals(r.toString(), "1", r.get("resultCode").getAsString());
        JsonObject data = r.getAsJsonObject("data");
        if (data.has("redirectUrl")) {
            // the bank takes the form (redirects back)
            assertEquals(302, postForm(null, data.get("redirectUrl").getAsString(), "seqNo="
                    + data.getAsJsonObject("paramReq").get("seqNo").getAsString() + "&password=123456").status);
        }
    }

    /** The texts of each row of a list. */
    public static List<List<String>> rows(ViewGroup list) {
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(texts(list.getChildAt(i)));
        return out;
    }

    /** Taps the filter option `label` of a filter grid. */
    private static void filter(MyInvestActivity a, int grid, String label) {
        ViewGroup g = a.findViewById(grid);
        for (int i = 0; i < g.getChildCount(); i++) {
            CheckBox cb = (CheckBox) ((ViewGroup) g.getChildAt(i)).getChildAt(0);
            if (label.equals(cb.getText().toString())) {
                click(cb);
                settle();
                return;
            }
        }
        throw new AssertionError("no filter " + label);
    }

    private static ViewGroup sanbiao(MyInvestActivity a) {
        return a.findViewById(R.id.recycler_list);
    }

    // ---- tests ----

    @Test
    public void listsWhatTheInvestJobsMadeAndCancelsAPendingOne() {
        invest("C2001", 2000);
        invest("P1001", 1000);
        MyInvestActivity a = open(accountTab(), R.id.b_invest_mine);
        // tab 0: 优质 (the collection holding)
        waitUntil(() -> texts(a.findViewById(R.id.recycler_list2)).contains("优选计划-季度盈A"));
        List<String> youzhi = texts(a.findViewById(R.id.recycler_list2));
        assertTrue(youzhi.toString(), youzhi.contains("优选计划-季度盈A") && youzhi.contains("2000.00"));

        tab(a.mCommonTab, 1);
        waitUntil(() -> sanbiao(a).getChildCount() > 0);
        List<List<String>> rows = rows(sanbiao(a));
        assertEquals(2, rows.size());
        assertTrue(rows.get(0).toString(), rows.get(0).containsAll(java.util.Arrays.asList(
                "车贷2024001", "1,000.00", "募集中", "取消投资")));
        assertTrue(rows.get(1).toString(), rows.get(1).containsAll(java.util.Arrays.asList("5,000.00", "回款中", "转让")));

        // cancel: the dialog's 取消 keeps it, its OK takes it back into the balance
        BigDecimal before = DjsServer.balance(DjsServer.DEMO_USER);
        click(sanbiao(a).getChildAt(0).findViewById(R.id.tv_status));
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.findViewById(R.id.tv_cancel));
        assertEquals(2, sanbiao(a).getChildCount());
        click(sanbiao(a).getChildAt(0).findViewById(R.id.tv_status));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        waitUntil(() -> sanbiao(a).getChildCount() == 1);
        settle();
        assertTrue(texts(sanbiao(a)).contains("回款中"));
        assertEquals(0, before.add(new BigDecimal("1000")).compareTo(DjsServer.balance(DjsServer.DEMO_USER)));
        assertEquals(0, new BigDecimal("35000").compareTo(DjsServer.product("P1001").remaining));

        // back on 优质, its own list is asked again; a row without a coupon rate drawn in the
        // holder of one with a rate shows none
        invest("C2001", 3000);
        DjsServer.inState(s -> s.userByName(DjsServer.DEMO_USER).holdings.get(1).couponRate = new BigDecimal("1.0"));
        tab(a.mCommonTab, 0);
        waitUntil(() -> texts(a.findViewById(R.id.recycler_list2)).contains("3000.00"));
        settle();
        MyInvestActivity.ListAdapter2.MyViewHolder2 withRate = (MyInvestActivity.ListAdapter2.MyViewHolder2)
                ((RecyclerView) a.findViewById(R.id.recycler_list2)).findViewHolderForAdapterPosition(1);
        assertEquals("+1.0%", withRate.tv_jiaxirate.getText().toString());
        a.listadapter2.onBindViewHolder(withRate, 0);
        assertEquals("", withRate.tv_jiaxirate.getText().toString());
    }

    @Test
    public void filtersAndPaging() {
        for (int i = 0; i < 11; i++) invest("P1001", 100);
        MyInvestActivity a = open(accountTab(), R.id.b_invest_mine);
        tab(a.mCommonTab, 1);
        // 12 holdings: a page of 10 (the opening load and the tab's both), scrolling to the end
        // brings the rest
        waitUntil(() -> a.listadapter.getItemCount() > 0);
        settle();
        assertEquals(10, a.listadapter.getItemCount());
        sanbiao(a).scrollBy(0, 100000);
        waitUntil(() -> a.listadapter.getItemCount() == 12);

        // invested this month: the 11 new ones; 回款中 among them: none -> the empty view
        filter(a, R.id.recycler_date, "近一月");
        waitUntil(() -> a.listadapter.getItemCount() == 10);
        filter(a, R.id.recycler_state, "回款中");
        waitUntil(() -> a.listadapter.getItemCount() == 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.empty_san_biao).getVisibility());
        filter(a, R.id.recycler_date, "全部");
        waitUntil(() -> a.listadapter.getItemCount() == 1);
        assertTrue(texts(sanbiao(a)).contains("回款中"));
    }
}
