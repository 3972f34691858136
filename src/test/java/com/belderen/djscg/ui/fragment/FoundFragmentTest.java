/*
 * Robolectric tests of the Found tab opened from the home screen: where its articles, picture
 * link, help and encyclopedia entries lead, that the coupon centre asks for login until a user is
 * logged in, and the list of all pushed articles. openFound sets main and waits until the tab has
 * its two article rows, the picture block and the article page URL, since each of these comes
 * separately. Each tap is checked through the intent it started, read with
 * HomePageFragmentTest.next.
 */
package com.belderen.djscg.ui.fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.belderen.djscg.Harness;
import com.belderen.djscg.R;
import com.belderen.djscg.ui.MainActivity;
import com.belderen.djscg.ui.WebViewActivity;
import com.belderen.djscg.ui.account.LoginActivity;
import com.belderen.djscg.ui.found.CouponCenterActivity;
import com.belderen.djscg.ui.product.PushDocActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static com.belderen.djscg.Harness.click;
import static com.belderen.djscg.Harness.field;
import static com.belderen.djscg.Harness.texts;
import static com.belderen.djscg.Harness.waitUntil;
import static com.belderen.djscg.ui.fragment.HomePageFragmentTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Found tab and the list of all pushed articles. */
@RunWith(RobolectricTestRunner.class)
public class FoundFragmentTest {

    private MainActivity main;

    @Before
    public void setUp() {
        Harness.backend();
    }

    private void openFound() {
        main = HomePageFragmentTest.openHome();
        click(main, R.id.found);
        LinearLayout docs = main.findViewById(R.id.ll_push_doc);
        // found ends as the last FoundFragment; it is copied into tab because a lambda can only
        // capture an effectively final local.
        Fragment found = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FoundFragment) found = f;
        }
        Fragment tab = found;
        // the picture block shows when Picasso delivers, through a delayed message: let the clock run;
        // the pages' URLs (H5 links) come with a reply of their own
        waitUntil(() -> {
            // Moving the main looper's clock 50 ms on each poll lets delayed messages run, which
            // an idle at the current time would leave waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return docs.getChildCount() == 2 && main.findViewById(R.id.ll_activityIMG).getVisibility() == View.VISIBLE
                    && field(tab, "mDailyTweetsDetailURL") != null;
        });
    }

    @Test
    public void foundTabOpensArticlesPictureLinksAndAllArticles() {
        openFound();
        LinearLayout docs = main.findViewById(R.id.ll_push_doc);
        assertTrue(texts(docs).contains("每日推送:理财小知识"));
        click(docs.getChildAt(0));
        Intent article = next(main);
        assertEquals(WebViewActivity.class.getName(), article.getComponent().getClassName());
        // The article URL carries the article id; the article is marked shareable, with share text
        // taken from the article.
        assertTrue(article.getStringExtra("intent_url"), article.getStringExtra("intent_url").contains("h5/daily.html")
                && article.getStringExtra("intent_url").contains("id=21"));
        assertTrue(article.getBooleanExtra("shareable", false));
        assertTrue(article.getStringExtra("share_content").startsWith("复利"));

        click(main, R.id.iv_temp_activity1);
        Intent picture = next(main);
        assertEquals("http://127.0.0.1:18080/h5/activity/center.html", picture.getStringExtra("intent_url"));
        assertEquals("活动中心", picture.getStringExtra("intent_name"));
        click(main, R.id.help_center);
        assertTrue(next(main).getStringExtra("intent_url").endsWith("h5/help.html"));
        click(main, R.id.djbk_container);
        assertTrue(next(main).getStringExtra("intent_url").endsWith("h5/encyclopedia.html"));

        // coupon centre: log in first
        click(main, R.id.coupon_center);
        // Logged out, the coupon centre entry leads to LoginActivity instead.
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());

        // all pushed articles; a row opens its article
        click(main, R.id.tv_more);
        Intent more = next(main);
        assertEquals(PushDocActivity.class.getName(), more.getComponent().getClassName());
        // Started from the captured intent, so it gets the extras the tab sent.
        PushDocActivity all = Harness.start(PushDocActivity.class, more);
        RecyclerView list = all.findViewById(R.id.recycler);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        // Measured and laid out by hand so findViewHolderForAdapterPosition has a holder for row
        // 2.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 3000);
        assertTrue(texts(list).contains("每日推送:认识风险"));
        click(list.findViewHolderForAdapterPosition(2).itemView);
        // Read from the application's shadow, which records the activity this screen started.
        Intent third = org.robolectric.Shadows.shadowOf(all.getApplication()).getNextStartedActivity();
        assertTrue(third.getStringExtra("intent_url").contains("id=23"));
    }

    @Test
    public void couponCentreOpensForALoggedInUser() {
        // Same route as above, but after logging in, so the entry opens the coupon centre itself.
        Harness.logInDemo();
        openFound();
        click(main, R.id.coupon_center);
        assertEquals(CouponCenterActivity.class.getName(), next(main).getComponent().getClassName());
    }
}
