/*
 * Robolectric tests of the Finance tab opened from the home screen: its two loan pages, the claims
 * page, the presale countdown, choosing a sub-tab from code, and loading more rows. openFinance
 * sets main and finance and waits until both loan lists show a known product. page finds a child
 * fragment by its kind, shown reads its texts, list gets its RecyclerView, and clickRow lays the
 * list out so a row's view holder exists before clicking it. Started activities are read with
 * HomePageFragmentTest.next, and server data is changed through DjsServer.inState before or after
 * opening.
 */
package com.belderen.djscg.ui.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.belderen.djscg.Harness;
import com.belderen.djscg.R;
import com.belderen.djscg.server.DjsServer;
import com.belderen.djscg.server.State;
import com.belderen.djscg.ui.MainActivity;
import com.belderen.djscg.ui.account.fragment.DaiKuanFragment;
import com.belderen.djscg.ui.account.fragment.ZhaiQuanFragment;
import com.belderen.djscg.ui.product.ProductDetailActivity;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.List;

import static com.belderen.djscg.Harness.click;
import static com.belderen.djscg.Harness.settle;
import static com.belderen.djscg.Harness.texts;
import static com.belderen.djscg.Harness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Finance tab: 优质 and 散标 lists, presale countdown, 债权 list, sub-tab choice. */
@RunWith(RobolectricTestRunner.class)
public class FinanceFragmentTest {

    private MainActivity main;
    private FinanceFragment finance;

    @Before
    public void setUp() {
        Harness.backend();
    }

    private void openFinance() {
        main = HomePageFragmentTest.openHome();
        click(main, R.id.finance);
        // The last FinanceFragment among the activity's fragments is kept; finance stays null if
        // none is found.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FinanceFragment) finance = (FinanceFragment) f;
        }
        waitUntil(() -> shown(0).contains("优选计划-季度盈A") && shown(1).contains("车贷2024001"));
    }

    /** Texts of the finance page i (0 优质, 1 散标, 2 债权). */
    private List<String> shown(int page) {
        return texts(page(page).getView());
    }

    private Fragment page(int i) {
        for (Fragment f : finance.getChildFragmentManager().getFragments()) {
            boolean zhai = f instanceof ZhaiQuanFragment;
            // Page 2 is the ZhaiQuanFragment; the others are DaiKuanFragments told apart by their
            // TYPE argument, 1 for page 0 and 2 for page 1. For example, page(1) skips the
            // ZhaiQuan fragment and the TYPE 1 fragment and returns the TYPE 2 one.
            if (i == 2 ? zhai : !zhai && f.getArguments().getInt(DaiKuanFragment.TYPE) == (i == 0 ? 1 : 2)) return f;
        }
        // An index that matches no page fails the test with that index in the message.
        throw new AssertionError("no page " + i);
    }

    private RecyclerView list(int i) {
        return page(i).getView().findViewById(R.id.recycler);
    }

    private void clickRow(int pageIndex, int row) {
        RecyclerView r = list(pageIndex);
        // Measured and laid out at 1080x5000 by hand so the rows get view holders; a row that did
        // not fit would have no holder to click.
        r.measure(0, 0);
        r.layout(0, 0, 1080, 5000);
        click(r.findViewHolderForAdapterPosition(row).itemView);
    }

    @Test
    public void listsShowProductsAndOpenTheOpenOnes() {
        openFinance();
        List<String> youzhi = shown(0);
        assertTrue(youzhi.toString(), youzhi.contains("剩余可投320000.00元"));
        assertTrue(youzhi.contains("优选计划-半年盈B"));
        List<String> sanbiao = shown(1);
        assertTrue(sanbiao.toString(), sanbiao.contains("距开售"));

        // an open 优质 row opens its detail; a not yet opened one does nothing
        clickRow(0, 0);
        Intent open = HomePageFragmentTest.next(main);
        assertEquals(ProductDetailActivity.class.getName(), open.getComponent().getClassName());
        // Product number and id are those of the first 优质 row, and product_from 1 marks that it
        // came from the 优质 page.
        assertEquals("C2001", open.getStringExtra("product_no"));
        assertEquals("201", open.getStringExtra("product_id"));
        assertEquals(1, open.getIntExtra("product_from", 0));
        clickRow(0, 1);
        // next is null because tapping the second 优质 row started nothing.
        assertNull(HomePageFragmentTest.next(main));
        // a presale 散标 row opens as 散标
        clickRow(1, 1);
        assertEquals("P1002", HomePageFragmentTest.next(main).getStringExtra("product_no"));

        // tab taps move the pager; the 债权 page shows its rows
        CommonTabLayout tabs = finance.getView().findViewById(R.id.common_tab);
        // The tab views are children of the layout's first child, so the third tab is clicked as a
        // view; the pager must follow to item 2.
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(2));
        settle();
        assertEquals(2, ((ViewPager) finance.getView().findViewById(R.id.f_pager)).getCurrentItem());
        assertEquals(7, list(2).getAdapter().getItemCount());
    }

    @Test
    public void subTabRequestSelectsThePageAndReloadsItsList() {
        openFinance();
        // The remaining amount changes on the server after the lists have loaded, so the new value
        // can only show if selecting sub-tab 1 loads that list again.
        DjsServer.inState(s -> s.product("P1001").remaining = new BigDecimal("1234.00"));
        finance.setmCommonTabCurrentTab(1);
        waitUntil(() -> shown(1).contains("剩余可投1234.00元"));
        assertEquals(1, ((ViewPager) finance.getView().findViewById(R.id.f_pager)).getCurrentItem());
        assertEquals(1, ((CommonTabLayout) finance.getView().findViewById(R.id.common_tab)).getCurrentTab());

        // 债权 drops the 优质 page's view; asked for again, its list comes back once
        int youzhi = list(0).getAdapter().getItemCount();
        Fragment youzhiPage = page(0);
        Harness.tab(finance.getView().findViewById(R.id.common_tab), 2);
        assertNull(youzhiPage.getView());
        finance.setmCommonTabCurrentTab(0);
        // The wait accepts any count at or above the earlier one; the assert after settle then
        // fails if a second load appended rows.
        waitUntil(() -> list(0).getAdapter().getItemCount() >= youzhi);
        settle();
        assertEquals(youzhi, list(0).getAdapter().getItemCount());
    }

    @Test
    public void presaleCountdownReloadsWhenItEnds() {
        // P1002 opens six seconds after the test starts, so the countdown is up on opening and the
        // wait has to last until it ends; after the reload both rows offer investing.
        DjsServer.inState(s -> s.product("P1002").opensAt = System.currentTimeMillis() + 6000);
        openFinance();
        assertTrue(shown(1).toString(), shown(1).contains("距开售"));
        waitUntil(() -> !shown(1).contains("距开售"));
        assertEquals(2, java.util.Collections.frequency(shown(1), "立即投资"));
    }

    @Test
    public void loadMoreAppendsTheNextPage() {
        DjsServer.inState(s -> {
            for (int i = 0; i < 9; i++) {
                // Each copy is a Gson round trip of C2002, so it shares no objects with the
                // original, and then gets its own number, id and name.
                State.Product c = new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(s.product("C2002")), State.Product.class);
                c.projectNo = "C29" + i;
                c.productId = "29" + i;
                c.projectName = "优选计划-加" + i;
                s.products.add(c);
            }
            return null;
        });
        openFinance();
        // With nine products added, the first load shows a page of 10; requestInvestList(false)
        // asks for the next page, which appends the remaining 2 for 12.
        assertEquals(10, list(0).getAdapter().getItemCount());
        ((DaiKuanFragment) page(0)).requestInvestList(false);
        waitUntil(() -> list(0).getAdapter().getItemCount() == 12);
    }
}
