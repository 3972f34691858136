/*
 * Exercises the product detail screen against the test backend: its header figures, the pager
 * tabs, the agreement links, the invest button's gate, survival across recreation, and the loan
 * and bond screens reached from its lists. open starts the screen with the extras the finance
 * lists pass and stores it in detail, which text, tab, next and clickUntilStarted all read. A test
 * must therefore call open, or assign detail, before using them. Content arrives asynchronously
 * from the backend, so each check waits with waitUntil for a known text instead of asserting at
 * once.
 */
package com.belderen.djscg.ui.product;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belderen.djscg.Harness;
import com.belderen.djscg.R;
import com.belderen.djscg.server.DjsServer;
import com.belderen.djscg.ui.WebViewActivity;
import com.belderen.djscg.ui.account.LoginActivity;
import com.belderen.djscg.ui.product.fragment.BondDetailActivity;
import com.belderen.djscg.ui.product.fragment.BorrowerInfoFragment;
import com.belderen.djscg.ui.product.fragment.ListCreditorFragment;
import com.belderen.djscg.ui.product.fragment.PDBondFragment;
import com.belderen.djscg.ui.product.fragment.PDDetailFragment;
import com.belderen.djscg.ui.product.fragment.PDUserFragment;
import com.belderen.djscg.ui.product.fragment.ProductDetailFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.belderen.djscg.Harness.app;
import static com.belderen.djscg.Harness.click;
import static com.belderen.djscg.Harness.settle;
import static com.belderen.djscg.Harness.texts;
import static com.belderen.djscg.Harness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Product detail and its gate, underlying loan detail, bond list and detail. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest {

    /**
     * Screen under test, set by open or by the recreation test; the helpers below read it.
     */
    private ProductDetailActivity detail;

    @Before
    public void setUp() {
        Harness.backend();
    }

    /** As the finance lists open it. */
    private void open(String projectNo, String productId, int from, String name) {
        // product_from is put as an int; the invest gate check later expects InvestActivity to
        // receive it as the string "2".
        Intent i = new Intent(app(), ProductDetailActivity.class)
                .putExtra("product_no", projectNo).putExtra("product_id", productId).putExtra("product_from", from);
        detail = Harness.start(ProductDetailActivity.class, i);
        // Waits for the product name anywhere in the window, which shows the detail reply has been
        // applied.
        waitUntil(() -> texts(detail.getWindow().getDecorView()).contains(name));
    }

    private String text(int id) {
        // Only the first text under the view is returned, so a view holding several texts yields
        // its first.
        return texts(detail.findViewById(id)).get(0);
    }

    /** Shows tab i and returns its texts once they hold what. */
    private <T extends Fragment> T tab(int i, Class<T> type, String what) {
        ViewPager pager = detail.findViewById(R.id.f_pager);
        pager.setCurrentItem(i);
        // settle lets the pager create and attach the fragment before its view is read.
        settle();
        @SuppressWarnings("unchecked")
        T f = (T) ((com.belderen.djscg.views.PDPagerAdapter) pager.getAdapter()).getItem(i);
        // The unchecked cast to T is verified here with isInstance, so a wrong tab index fails at
        // this point instead of at the caller.
        assertTrue(type.isInstance(f));
        try {
            waitUntil(() -> texts(f.getView()).contains(what));
        } catch (AssertionError e) {
            // Rethrows with the tab index, the fragment and its texts (null when it has no view
            // yet), so a timeout shows what the tab held.
            throw new AssertionError(i + " " + f + " " + (f.getView() == null ? null : texts(f.getView())));
        }
        return f;
    }

    private Intent next() {
        Intent i = shadowOf(detail).getNextStartedActivity();
        // Starts made from the activity land in its own shadow queue and starts through the
        // application context land in the application's, so both are checked, the activity's
        // first.
        return i != null ? i : shadowOf(detail.getApplication()).getNextStartedActivity();
    }

    /** Clicks until the view's page opens (its URL arrives with the agreement catalogue). */
    private Intent clickUntilStarted(View v) {
        // A one-slot array lets the lambda hand the intent out, since a lambda can only capture
        // effectively final locals.
        final Intent[] got = new Intent[1];
        waitUntil(() -> {
            // The click is repeated on every poll because a tap made before the URL has arrived
            // starts nothing.
            click(v);
            got[0] = next();
            return got[0] != null;
        });
        return got[0];
    }

    /** The agreement link under the description rows (whose texts share its id). */
    private static View agreementLink(Fragment f) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        f.getView().findViewsWithText(found, f.getString(R.string.tri_agreement), View.FIND_VIEWS_WITH_TEXT);
        // Both agreement captions are searched so whichever one the product shows is found; get(0)
        // throws if neither text is present.
        f.getView().findViewsWithText(found, f.getString(R.string.agreement), View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /** The description rows' texts (each product's own). */
    private static List<String> descriptions(PDDetailFragment f) {
        RecyclerView r = f.getView().findViewById(R.id.recycler);
        // The RecyclerView binds rows only after a layout pass, so it is laid out by hand before
        // its texts are read.
        layout(r);
        return texts(r);
    }

    private static void layout(RecyclerView r) {
        r.measure(0, 0);
        // measure(0, 0) passes unspecified size specs, and a 1080 by 5000 frame gives room for
        // many rows to bind, so later lookups such as adapter position 2 find a view holder.
        r.layout(0, 0, 1080, 5000);
    }

    @Test
    public void projectDetailShowsItsTabsAndTheInvestGate() {
        // The project is opened with product_from 2; the collection test uses 1.
        open("P1001", "101", 2, "车贷2024001");
        assertEquals("9.60%", text(R.id.t_rate_year));
        assertEquals("100元", text(R.id.min_invest));
        assertEquals("按月付息,到期还本", text(R.id.repay_type));
        assertEquals("100,000.00", text(R.id.t_open_amount));
        assertEquals("65,000.00", text(R.id.t_invest_total));

        // Each tab is checked by its fragment class and by a text from its own data: a loan
        // number, a masked phone, the agreement link and a masked name.
        tab(0, ProductDetailFragment.class, "JK20240508001");
        tab(1, PDUserFragment.class, "138****8000");
        PDDetailFragment desc = tab(2, PDDetailFragment.class, "《三方协议》");
        assertTrue(descriptions(desc).contains("车辆抵押,风险准备金保障"));
        assertTrue(clickUntilStarted(agreementLink(desc)).getStringExtra("intent_url")
                .contains("h5/agreement/tri.html"));
        tab(3, BorrowerInfoFragment.class, "王**");

        // The risk link opens a WebViewActivity whose intent_url ends with the risk page path.
        Intent risk = clickUntilStarted(detail.findViewById(R.id.agreement));
        assertEquals(WebViewActivity.class.getName(), risk.getComponent().getClassName());
        assertTrue(risk.getStringExtra("intent_url").endsWith("h5/agreement/risk.html"));

        // the gate: logged out -> login; under maintenance -> its message; else the invest screen
        click(detail, R.id.invest_now);
        // While logged out, the tap must open LoginActivity; other started intents are consumed by
        // next() and skipped until the login one appears.
        waitUntil(() -> {
            Intent i = next();
            return i != null && LoginActivity.class.getName().equals(i.getComponent().getClassName());
        });
        Harness.logInDemo();
        // Maintenance is set on the server after login, so the gate's request returns the message,
        // which is shown as a toast.
        DjsServer.inState(s -> s.maintenance = "系统维护中,请稍后再试");
        click(detail, R.id.invest_now);
        waitUntil(() -> "系统维护中,请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        // settle runs pending work first, so a late start would still be caught; nothing may be
        // started after the maintenance toast.
        assertNull(next());
        DjsServer.inState(s -> s.maintenance = null);
        click(detail, R.id.invest_now);
        waitUntil(() -> {
            Intent i = next();
            if (i == null) return false;
            // The first start after maintenance clears must be InvestActivity, carrying the
            // product number and the from value as a string.
            assertEquals(InvestActivity.class.getName(), i.getComponent().getClassName());
            assertEquals("P1001", i.getStringExtra("product_no"));
            assertEquals("2", i.getStringExtra("product_from"));
            return true;
        });
    }

    @Test
    public void projectDetailSurvivesBeingRecreated() {
        Intent i = new Intent(app(), ProductDetailActivity.class)
                .putExtra("product_no", "P1001").putExtra("product_id", "101").putExtra("product_from", 2);
        // Built through an ActivityController instead of Harness.start so the test can recreate it
        // as on a configuration change.
        ActivityController<ProductDetailActivity> controller = Robolectric.buildActivity(ProductDetailActivity.class, i).setup();
        waitUntil(() -> texts(controller.get().getWindow().getDecorView()).contains("JK20240508001"));
        detail = controller.get();
        tab(3, BorrowerInfoFragment.class, "王**");
        controller.recreate();
        // After recreation controller.get() returns a new instance, so detail is reassigned before
        // the helpers read it.
        detail = controller.get();
        waitUntil(() -> texts(detail.getWindow().getDecorView()).contains("车贷2024001"));
        // the restored borrower tab asks for its own project again, and so does the investors' list
        waitUntil(() -> texts(detail.getWindow().getDecorView()).contains("王**"));
        ((ViewPager) detail.findViewById(R.id.f_pager)).setCurrentItem(1);
        // Recreated a second time with the investors' tab current, to check that the restored
        // PDUserFragment loads its data again.
        controller.recreate();
        Fragment users = null;
        // The restored fragment is taken from the fragment manager; if several match, the last one
        // is kept.
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof PDUserFragment) users = f;
        }
        // Copied to a final local so the lambda can capture it.
        final Fragment restored = users;
        // Reads the private mProductUsers field by reflection; the wait ends once the restored
        // fragment has stored its investors' data there.
        waitUntil(() -> Harness.field(restored, "mProductUsers") != null);
    }

    @Test
    public void soldOutProductCannotBeInvested() {
        open("P1003", "103", 2, "消费贷2024003");
        // P1003's seeded data makes it sold out, so the invest button is disabled as soon as the
        // screen shows.
        assertTrue(!detail.findViewById(R.id.invest_now).isEnabled());
    }

    @Test
    public void collectionDetailListsItsLoansAndOpensOne() {
        open("C2001", "201", 1, "优选计划-季度盈A");
        assertEquals("8.50%", text(R.id.t_rate_year));
        assertEquals("1000元", text(R.id.min_invest));
        assertEquals("320,000.00", text(R.id.t_open_amount));
        assertTrue(detail.findViewById(R.id.invest_now).isEnabled());

        // A collection's tabs are ordered differently from a project's: the description is tab 0
        // and the loan list tab 2.
        PDDetailFragment desc = tab(0, PDDetailFragment.class, "《债权转让协议》");
        assertTrue(descriptions(desc).contains("分散出借三笔借款,风险准备金保障"));
        assertTrue(clickUntilStarted(agreementLink(desc)).getStringExtra("intent_url")
                .contains("h5/agreement/transfer.html"));
        ListCreditorFragment loans = tab(2, ListCreditorFragment.class, "吴**");
        List<String> rows = texts(loans.getView());
        // The loan list shows several masked borrower names and an amount written without
        // thousands separators.
        assertTrue(rows.toString(), rows.contains("周**") && rows.contains("郑**") && rows.contains("300000.00"));

        // A loan's 详情 opens its detail with the loan facts and the borrower
        RecyclerView r = loans.getView().findViewById(R.id.recycler);
        layout(r);
        // Position 2 of the loan list is loan L3002; the tap only records the intent, which is
        // then started by hand with Harness.start.
        click(r.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_detail));
        Intent loan = next();
        assertEquals("L3002", loan.getStringExtra("projectNo"));
        CreditorDetailActivity creditor = Harness.start(CreditorDetailActivity.class, loan);
        waitUntil(() -> texts(creditor.getWindow().getDecorView()).contains("吴**"));
        List<String> shown = texts(creditor.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("JK20240518102") && shown.contains("等额本息"));
    }

    @Test
    public void bondListOpensTheTappedBond() {
        // A bare FragmentActivity hosts PDBondFragment, so the bond list is tested without the
        // detail screen.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PDBondFragment bonds = new PDBondFragment("P1001");
        // commitNow attaches the fragment synchronously, so getView is ready for the wait that
        // follows.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, bonds).commitNow();
        waitUntil(() -> texts(bonds.getView()).contains("车贷债权B"));
        RecyclerView r = bonds.getView().findViewById(R.id.recycler);
        layout(r);
        // row 2 (under the header) is the second bond
        click(r.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.t_bond_detail));
        Intent i = shadowOf(host).getNextStartedActivity();
        BondDetailActivity bond = Harness.start(BondDetailActivity.class, i);
        List<String> shown = texts(bond.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("车贷债权B") && shown.contains("九江"));
        // For this bond the detail screen hides its age row.
        assertEquals(View.GONE, bond.findViewById(R.id.age).getVisibility());
    }
}
