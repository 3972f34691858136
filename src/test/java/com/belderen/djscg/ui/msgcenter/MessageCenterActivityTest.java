/*
 * Runs Robolectric tests of the message centre and its five message kinds, with the demo user
 * logged in where needed. centre builds the activity through Robolectric's lifecycle and idles the
 * main looper. openFirst starts a MessageListActivity for one kind, checks its first row's title
 * and taps it; detailIntent and detailText pick up the detail that tap started and render it.
 * message reads a message straight from the server state, so read marks are checked on the server,
 * not only on screen. The tests follow the home badge into a coupon detail and its "立即使用", each
 * kind's list and read mark, and the logged-out redirect to login.
 */
package com.belderen.djscg.ui.msgcenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belderen.djscg.Harness;
import com.belderen.djscg.R;
import com.belderen.djscg.server.DjsServer;
import com.belderen.djscg.server.State;
import com.belderen.djscg.ui.MainActivity;
import com.belderen.djscg.ui.WebViewActivity;
import com.belderen.djscg.ui.account.CouponPacketActivity;
import com.belderen.djscg.ui.account.LoginActivity;
import com.belderen.djscg.views.AlignItemView;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.belderen.djscg.Harness.app;
import static com.belderen.djscg.Harness.click;
import static com.belderen.djscg.Harness.settle;
import static com.belderen.djscg.Harness.texts;
import static com.belderen.djscg.Harness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message centre, its lists of the five kinds, their details and read marks. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {

    @Before
    public void setUp() {
        // Runs before each test; tests that need a session log in themselves.
        Harness.backend();
    }

    private static MessageCenterActivity centre(Intent intent) {
        // setup() drives the activity through create, start and resume. Idling the main looper
        // then runs tasks queued on it, so posted work has run before the caller asserts.
        MessageCenterActivity c = Robolectric.buildActivity(MessageCenterActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    private static State.Message message(int id) {
        // Scans the demo user's messages inside inState for a matching id and returns null when
        // none has it.
        return DjsServer.inState(s -> {
            for (State.Message m : s.userByName(DjsServer.DEMO_USER).messages) {
                if (m.id == id) return m;
            }
            return null;
        });
    }

    /** Opens a list as the centre does, waits for its first row and taps it; returns the list. */
    private static MessageListActivity openFirst(String detailType, String rowText) {
        Intent intent = new Intent(app(), MessageListActivity.class);
        // The same extra and key the centre sets when it opens a kind, as the coupon test checks.
        intent.putExtra(MessageListActivity.DETAIL_TYPE_KEY, detailType);
        MessageListActivity list = Harness.start(MessageListActivity.class, intent);
        RecyclerView rows = list.findViewById(R.id.jiaxiquan_recycler);
        // Waits until the recycler has laid out at least one row.
        waitUntil(() -> rows.getChildCount() > 0);
        AlignItemView row = rows.getChildAt(0).findViewById(R.id.message_list_itemview);
        // getKey is the row's title; checking it makes sure the tap lands on the expected message.
        assertEquals(rowText, row.getKey());
        click(row);
        return list;
    }

    private static Intent detailIntent(Activity list) {
        // The list may open the detail with startActivity or startActivityForResult, so the plain
        // record is tried first and the for-result record second.
        Intent i = shadowOf(list).getNextStartedActivity();
        return i != null ? i : shadowOf(list).getNextStartedActivityForResult().intent;
    }

    private static String detailText(Intent intent) {
        // Title and content are joined with "|", the form the assertions compare against.
        MessageDetailActivity d = Harness.start(MessageDetailActivity.class, intent);
        return ((TextView) d.findViewById(R.id.t_msg_title)).getText() + "|"
                + ((TextView) d.findViewById(R.id.t_msg_content)).getText();
    }

    @Test
    public void fromHomeBadgeReadACouponMessage() {
        Harness.logInDemo();
        MainActivity main = Harness.start(MainActivity.class, new Intent(app(), MainActivity.class));
        ImageView badge = main.findViewById(R.id.action_right);
        // The null check comes first because the badge may have no drawable yet, and shadowOf
        // needs one.
        waitUntil(() -> badge.getDrawable() != null
                && shadowOf(badge.getDrawable()).getCreatedFromResId() == R.drawable.main_right_img_white_new);
        click(badge);
        // The badge's intent is taken from the main screen and opened through centre(), so the
        // centre starts from what the tap actually sent.
        MessageCenterActivity centre = centre(shadowOf(main).getNextStartedActivity());

        // announcements tab first: the WZGG notices, a tap opens the notice's page
        RecyclerView notices = centre.findViewById(R.id.msgcenter_announcement);
        // Exactly two notices must appear on the announcements tab.
        waitUntil(() -> notices.getChildCount() == 2);
        assertTrue(texts(notices).contains("关于系统维护的公告"));
        click(notices.getChildAt(0).findViewById(R.id.announcement_itemview));
        Intent web = shadowOf(centre).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The notice page's URL must point at the same backend's base URL.
        assertTrue(web.getStringExtra("intent_url").startsWith(DjsServer.baseUrl()));

        // messages tab
        CommonTabLayout tabs = centre.findViewById(R.id.common_tab);
        // The tab layout's first child holds the tab views, and TAB_MESSAGE is used as the child
        // index.
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(MessageCenterActivity.TAB_MESSAGE));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.ll_message).getVisibility());

        click(centre, R.id.a_msg_coupon);
        // The centre opens kinds for a result; this intent is kept so receiveResult can later hand
        // the list's result back to the centre.
        Intent listIntent = shadowOf(centre).getNextStartedActivityForResult().intent;
        assertEquals(MessageListActivity.DETAIL_TYPE_JIAXI_LIST, listIntent.getStringExtra(MessageListActivity.DETAIL_TYPE_KEY));
        MessageListActivity list = openFirst(MessageListActivity.DETAIL_TYPE_JIAXI_LIST, "恭喜您获得1.0%加息券");
        // Message 1's readStatus on the server turns to 1 after the tap.
        waitUntil(() -> message(1).readStatus == 1);
        // once marked, the row stays read when its holder is bound again
        settle();
        RecyclerView rows = list.findViewById(R.id.jiaxiquan_recycler);
        ((RecyclerView.Adapter) rows.getAdapter()).bindViewHolder(rows.findViewHolderForAdapterPosition(0), 0);
        TextView key = (TextView) ((AlignItemView) rows.getChildAt(0).findViewById(R.id.message_list_itemview)).getKeyView();
        assertEquals(app().getResources().getColor(R.color.black_cccccc), key.getCurrentTextColor());
        Intent detailIntent = detailIntent(list);
        MessageDetailActivity detail = Harness.start(MessageDetailActivity.class, detailIntent);
        assertEquals("恭喜您获得一张1.0%加息券，有效期30天，请在有效期内使用。",
                ((TextView) detail.findViewById(R.id.t_msg_content)).getText().toString());

        // "立即使用" closes detail, list and centre
        click(detail, R.id.b_use);
        assertTrue(detail.isFinishing());
        // Results are passed by hand from detail to list to centre, each using the result code the
        // previous activity set. The chain ends with the centre finishing with
        // CouponPacketResultCode_Finish.
        shadowOf(list).receiveResult(detailIntent, shadowOf(detail).getResultCode(), null);
        assertTrue(list.isFinishing());
        shadowOf(centre).receiveResult(listIntent, shadowOf(list).getResultCode(), null);
        assertTrue(centre.isFinishing());
        assertEquals(CouponPacketActivity.CouponPacketResultCode_Finish, shadowOf(centre).getResultCode());
    }

    @Test
    public void eachKindListsItsMessagesAndMarksTheTappedOneRead() {
        Harness.logInDemo();
        // repeat: readStatus comes as a String
        MessageListActivity list = openFirst(MessageListActivity.DETAIL_TYPE_FUTOU_LIST, "您投资的车贷2023099已到期");
        // The repeat list's row is message 3 on the server.
        waitUntil(() -> message(3).readStatus == 1);
        assertTrue(detailText(detailIntent(list)).contains("2024-05-12到期"));

        // red packet: already read, no mark sent; normal packet
        list = openFirst(MessageListActivity.DETAIL_TYPE_REDPACKET_LIST, "您获得一个20元红包");
        // There is no wait for a read mark here, since this message starts out read.
        assertEquals("红包到账|恭喜您获得20.00元普通红包，出借时可抵扣使用。", detailText(detailIntent(list)));

        list = openFirst(MessageListActivity.DETAIL_TYPE_EXPERIENCE_LIST, "您获得5000元体验金");
        waitUntil(() -> message(4).readStatus == 1);
        assertEquals("体验金到账|恭喜您获得5000.00元体验金，体验期3天。", detailText(detailIntent(list)));

        // refunds are marked through refund/handle
        list = openFirst(MessageListActivity.DETAIL_TYPE_REFUND_LIST, "2000.00元退款");
        // A refund's mark is checked as the first refund's status becoming the string "1", not as
        // a message readStatus.
        waitUntil(() -> "1".equals(DjsServer.user(DjsServer.DEMO_USER).refunds.get(0).status));
        assertTrue(detailText(detailIntent(list)).startsWith("未满标退款|"));

        // each kind's row on the centre opens its list
        MessageCenterActivity centre = centre(new Intent(app(), MessageCenterActivity.class)
                .putExtra(MessageCenterActivity.INTENT_TAB, MessageCenterActivity.TAB_MESSAGE));
        // rows and types are parallel arrays: entry i of one pairs with entry i of the other, so
        // their orders must match. Each tap must send a for-result intent with the paired
        // DETAIL_TYPE.
        int[] rows = {R.id.a_msg_repeat, R.id.a_msg_coupon, R.id.a_msg_redpacket, R.id.a_msg_experience, R.id.a_msg_refund};
        String[] types = {MessageListActivity.DETAIL_TYPE_FUTOU_LIST, MessageListActivity.DETAIL_TYPE_JIAXI_LIST,
                MessageListActivity.DETAIL_TYPE_REDPACKET_LIST, MessageListActivity.DETAIL_TYPE_EXPERIENCE_LIST,
                MessageListActivity.DETAIL_TYPE_REFUND_LIST};
        for (int i = 0; i < rows.length; i++) {
            click(centre, rows[i]);
            assertEquals(types[i], shadowOf(centre).getNextStartedActivityForResult().intent
                    .getStringExtra(MessageListActivity.DETAIL_TYPE_KEY));
        }
    }

    @Test
    public void loggedOutTheKindsLeadToLogin() {
        // as RefundDialog opens it: on the messages tab
        MessageCenterActivity centre = centre(new Intent(app(), MessageCenterActivity.class)
                .putExtra(MessageCenterActivity.INTENT_TAB, MessageCenterActivity.TAB_MESSAGE));
        // On the messages tab the announcement frame is hidden.
        assertEquals(View.GONE, centre.findViewById(R.id.fl_announcement).getVisibility());
        click(centre, R.id.a_msg_repeat);
        Intent next = shadowOf(centre).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Login is started on top while the centre stays open.
        assertFalse(centre.isFinishing());
    }
}
