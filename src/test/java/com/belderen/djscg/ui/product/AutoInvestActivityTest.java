/*
 * Runs a Robolectric test of AutoInvestActivity, the per-holding re-invest switch, for the demo
 * user. The test switches re-invest on through AutoInvestDialog, filters with the tabs, then
 * switches it off through OperationDialog. Each change is checked on the demo user's first
 * holding's repeatStatus on the server and again on screen. row and rows force a fixed measure and
 * layout before reading the recycler, so its children exist when looked up.
 */
package com.belderen.djscg.ui.product;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import com.belderen.djscg.Harness;
import com.belderen.djscg.R;
import com.belderen.djscg.server.DjsServer;
import com.belderen.djscg.views.AutoInvestDialog;
import com.belderen.djscg.views.OperationDialog;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.belderen.djscg.Harness.click;
import static com.belderen.djscg.Harness.texts;
import static com.belderen.djscg.Harness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Auto re-invest per holding (nothing starts the screen: opened by its intent). */
@RunWith(RobolectricTestRunner.class)
public class AutoInvestActivityTest {

    /**
     * The holding's product name, used to tell whether the list shows it.
     */
    private static final String NAME = "车贷2024001";

    @Test
    public void setFilterAndCancelReInvest() {
        Harness.backend();
        Harness.logInDemo();
        // Started with a null intent.
        AutoInvestActivity auto = Harness.start(AutoInvestActivity.class, null);
        waitUntil(() -> rows(auto).contains(NAME));
        assertTrue(rows(auto).contains(auto.getString(R.string.set_auto_invest)));

        // on: the dialog's first choice is principal and interest (2)
        click(row(auto).findViewById(R.id.status));
        AutoInvestDialog dialog = (AutoInvestDialog) ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.ok));
        waitUntil(() -> DjsServer.user(DjsServer.DEMO_USER).holdings.get(0).repeatStatus == 2);
        waitUntil(() -> rows(auto).contains(auto.getString(R.string.auto_invest_profile)));

        // the filter tabs: set / not set
        tab(auto, 2);
        waitUntil(() -> !rows(auto).contains(NAME));
        tab(auto, 1);
        waitUntil(() -> rows(auto).contains(NAME));

        // off: confirm, the real-name check passes, back to 0
        click(row(auto).findViewById(R.id.status));
        OperationDialog off = (OperationDialog) ShadowDialog.getLatestDialog();
        click(off.findViewById(R.id.ok));
        waitUntil(() -> DjsServer.user(DjsServer.DEMO_USER).holdings.get(0).repeatStatus == 0);
        waitUntil(() -> !((SwitchCompat) row(auto).findViewById(R.id.status)).isChecked());
    }

    private static void tab(AutoInvestActivity auto, int i) {
        CommonTabLayout tabs = auto.findViewById(R.id.common_tab);
        // The tab layout's first child holds the tab views, indexed by i.
        click(((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(i));
    }

    private static View row(AutoInvestActivity auto) {
        RecyclerView list = auto.findViewById(R.id.recycler);
        layout(list);
        // The first laid-out row, or null if the list has none.
        return list.getChildAt(0);
    }

    private static List<String> rows(AutoInvestActivity auto) {
        RecyclerView list = auto.findViewById(R.id.recycler);
        layout(list);
        return texts(list);
    }

    private static void layout(RecyclerView list) {
        // Exact 1080×1920 specs give the recycler a size, so layout creates its child views before
        // they are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
