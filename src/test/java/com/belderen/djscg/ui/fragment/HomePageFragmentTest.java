/*
 * Runs Robolectric tests of the main screen's Home tab against the Harness backend, which setUp
 * prepares before each test. openHome starts MainActivity and waits until the product container
 * has rows, so every test begins with the list loaded. next and target then report which activity
 * a tap asked for. The first test walks the totals, news, banners, links and product rows,
 * following some intents into ProductDetailActivity; the second compares the message icon before
 * and after login; the third ties the customer-service call to the CALL_PHONE permission.
 * bannerViews and fragment reach into the banner widget and the fragment manager for views and
 * fragments without ids.
 */
package com.belderen.djscg.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belderen.djscg.Harness;
import com.belderen.djscg.R;
import com.belderen.djscg.ui.MainActivity;
import com.belderen.djscg.ui.WebViewActivity;
import com.belderen.djscg.ui.account.LoginActivity;
import com.belderen.djscg.ui.msgcenter.MessageCenterActivity;
import com.belderen.djscg.ui.product.ProductDetailActivity;
import com.belderen.djscg.views.PDPagerAdapter;
import com.belderen.djscg.views.ServiceDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.belderen.djscg.Harness.app;
import static com.belderen.djscg.Harness.click;
import static com.belderen.djscg.Harness.field;
import static com.belderen.djscg.Harness.settle;
import static com.belderen.djscg.Harness.texts;
import static com.belderen.djscg.Harness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home tab and customer service call. */
@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTest {

    /**
     * Shared by clickBanner, bannerViews and fragment, which all dereference it, so each test must
     * assign it (through openHome) before calling them.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // Runs before every test, so each test reads its totals, products and messages from a
        // backend set up this way.
        Harness.backend();
    }

    /** The main screen on its Home tab, with the product list loaded. */
    static MainActivity openHome() {
        MainActivity main = Harness.start(MainActivity.class, new Intent(app(), MainActivity.class));
        LinearLayout list = main.findViewById(R.id.l_invest_container);
        // A non-empty product container is the readiness signal; settle() runs after it, before
        // the activity is returned.
        waitUntil(() -> list.getChildCount() > 0);
        settle();
        return main;
    }

    /** The intent the main screen started last (its fragments start through it). */
    static Intent next(MainActivity main) {
        // getNextStartedActivity removes the intent it returns, so calling next twice for one tap
        // yields two different results. The activity's record is tried first, and the
        // application's record is the fallback for starts made outside the activity's own record.
        // It returns null only when neither recorded a start, which the permission test depends
        // on.
        Intent i = shadowOf(main).getNextStartedActivity();
        return i != null ? i : shadowOf((android.app.Application) app()).getNextStartedActivity();
    }

    static String target(Intent i) {
        // Only meant for explicit intents; an intent without a component, such as the ACTION_CALL
        // one, would throw here, which is why the call test checks the action and data instead.
        return i.getComponent().getClassName();
    }

    @Test
    public void homeTabShowsBannersTotalsNewsAndProductsAndOpensThem() {
        main = openHome();
        View home = main.findViewById(R.id.swipte_refresh);
        // totals, news, banners and the H5 links each come with a reply of their own
        waitUntil(() -> {
            List<String> s = texts(home);
            // Either headline satisfies the news check. The banner count must exceed 2 because
            // clickBanner later uses indices 0 to 2, and mNewGuildURL is read reflectively as the
            // sign that the H5 links reply has arrived.
            return s.contains("128,650,300.00") && s.contains("5,236,880.45")
                    && (s.contains("平台完成江西银行存管系统升级") || s.contains("2024年5月运营报告发布"))
                    && bannerViews().size() > 2 && field(fragment(HomePageFragment.class), "mNewGuildURL") != null;
        });
        List<String> shown = texts(home);
        // platform totals (the seed's 128650300.00 stays exact), news, products, login entry
        assertTrue(shown.toString(), shown.contains("128,650,300.00"));
        assertTrue(shown.contains("5,236,880.45"));
        assertTrue(shown.contains("注册/登录，开启财富之旅"));
        assertTrue(shown.contains("平台完成江西银行存管系统升级") || shown.contains("2024年5月运营报告发布"));
        assertTrue(shown.contains("车贷2024001"));
        assertTrue(shown.contains("预售"));

        // a product row opens its product as 散标 (projectType 0) by productId
        LinearLayout list = main.findViewById(R.id.l_invest_container);
        // The first row; next(main) then takes its intent off the queue.
        click(list.getChildAt(0));
        Intent row = next(main);
        assertEquals(ProductDetailActivity.class.getName(), target(row));
        assertEquals("P1001", row.getStringExtra("product_no"));
        // A row passes 2 as product_from, while the product banner at index 1 passes 1.
        assertEquals(2, row.getIntExtra("product_from", 0));
        // with the tabs it has from the Finance list, the borrower's among them
        ProductDetailActivity fromRow = Harness.start(ProductDetailActivity.class, row);
        waitUntil(() -> texts(fromRow.getWindow().getDecorView()).contains("车贷2024001"));
        ViewPager tabs = fromRow.findViewById(R.id.f_pager);
        // Selects pager index 3; getItem(3) then asks the adapter for that tab's fragment, and the
        // check polls its view for the masked name.
        tabs.setCurrentItem(3);
        settle();
        Fragment borrower = ((PDPagerAdapter) tabs.getAdapter()).getItem(3);
        waitUntil(() -> texts(borrower.getView()).contains("王**"));

        // banners: 0X03 a page, 0X01 a product (as 优质), 0X02 the Found tab
        clickBanner(0);
        Intent page = next(main);
        assertEquals(WebViewActivity.class.getName(), target(page));
        assertTrue(page.getStringExtra("intent_url").endsWith("h5/activity/newuser.html"));
        clickBanner(1);
        Intent product = next(main);
        assertEquals("C2001", product.getStringExtra("product_no"));
        assertEquals(1, product.getIntExtra("product_from", 0));
        ProductDetailActivity detail = Harness.start(ProductDetailActivity.class, product);
        waitUntil(() -> texts(detail.getWindow().getDecorView()).contains("优选计划-季度盈A"));

        // news ticker and an H5 link open their pages
        click(main, R.id.rolling_dj_consult);
        assertTrue(next(main).getStringExtra("intent_url").contains("h5/article.html?id="));
        click(main, R.id.new_user);
        Intent guide = next(main);
        assertEquals("新手指引", guide.getStringExtra("intent_name"));
        assertTrue(guide.getStringExtra("intent_url").endsWith("h5/guide.html"));

        // login entry; messages
        click(main, R.id.ll_log_reg);
        assertEquals(LoginActivity.class.getName(), target(next(main)));
        click(main, R.id.tv_more_djs_info);
        assertEquals(MessageCenterActivity.class.getName(), target(next(main)));

        // Banner 2 switches tabs inside the main screen instead of starting an activity, so the
        // check is the Found fragment's visibility.
        clickBanner(2);
        settle();
        assertTrue(fragment(FoundFragment.class).isVisible());

        // "全部理财" goes to the Finance tab on its first sub-tab
        click(main, R.id.page_home);
        settle();
        click(main, R.id.tv_all_manage_money);
        settle();
        FinanceFragment finance = fragment(FinanceFragment.class);
        assertTrue(finance.isVisible());
        assertEquals(0, ((ViewPager) finance.getView().findViewById(R.id.f_pager)).getCurrentItem());
    }

    @Test
    public void messageBadgeShowsUnreadMessagesOfTheLoggedInUser() {
        main = openHome();
        ImageView bar = main.findViewById(R.id.action_right);
        // Logged out, the icon is identified by the resource it was created from, and the login
        // entry is visible.
        assertEquals(R.drawable.main_right_img_white, shadowOf(bar.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_log_reg).getVisibility());

        // A second MainActivity is started after login so it loads with the session; the badge
        // changes asynchronously, hence the wait.
        Harness.logInDemo();
        main = openHome();
        ImageView badge = main.findViewById(R.id.action_right);
        waitUntil(() -> shadowOf(badge.getDrawable()).getCreatedFromResId() == R.drawable.main_right_img_white_new);
        assertEquals(View.GONE, main.findViewById(R.id.ll_log_reg).getVisibility());
    }

    @Test
    public void serviceCallNeedsThePhonePermission() {
        main = openHome();
        // denied: the dialog's confirm does nothing
        click(main, R.id.action_left);
        // The cast fails if the left action showed some other kind of dialog.
        ServiceDialog dialog = (ServiceDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.findViewById(R.id.tv_title)).get(0).contains("客服热线"));
        click(dialog.findViewById(R.id.ok));
        // Without the permission, confirming records no start in either place, so next returns
        // null.
        assertNull(next(main));

        // The same dialog is confirmed again after the grant; the call intent has no component, so
        // its action and tel: URI built from service_phone are compared instead.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(dialog.findViewById(R.id.ok));
        Intent call = next(main);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + main.getString(R.string.service_phone), call.getDataString());
    }

    private void clickBanner(int index) {
        click(bannerViews().get(index));
    }

    @SuppressWarnings("unchecked")
    private List<View> bannerViews() {
        // Reads the banner widget's private imageViews list by reflection; the cast is unchecked
        // because field returns an untyped value.
        return (List<View>) field(main.findViewById(R.id.banner), "imageViews");
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T fragment(Class<T> type) {
        // Returns the first attached fragment of the requested type, or fails the test with an
        // AssertionError naming the type.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
