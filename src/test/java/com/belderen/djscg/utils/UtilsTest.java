package com.belderen.djscg.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.belderen.djscg.Harness;
import com.belderen.djscg.R;
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.JiangxiBankResponse;
import com.belderen.djscg.server.BankPage;
import com.belderen.djscg.server.DjsServer;
import com.belderen.djscg.ui.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    private EditText card;

    @Before
    public void setUp() {
        card = new EditText(RuntimeEnvironment.getApplication());
        // wired as in DredgeBankAccountActivity
        card.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Utils.bankCardFormat(card, s, start, before);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void type(String digits) {
        for (char c : digits.toCharArray()) {
            card.getText().insert(card.getSelectionEnd(), String.valueOf(c));
        }
    }

    private void backspace() {
        int end = card.getSelectionEnd();
        card.getText().delete(end - 1, end);
    }

    @Test
    public void formatsCardNumberInGroupsOfFour() {
        assertEquals("6222 0212 3456 7890 123", Utils.bankCardFormat2("6222021234567890123"));
    }

    @Test
    public void typingGroupsDigitsAndKeepsTheCursorAfterTheTypedDigit() {
        type("622202123");
        assertEquals("6222 0212 3", card.getText().toString());
        assertEquals(11, card.getSelectionEnd());

        card.setSelection(2);
        type("9");
        assertEquals("6292 2021 23", card.getText().toString());
        assertEquals(3, card.getSelectionEnd());
    }

    @Test
    public void deletingRegroupsAndStepsBackOverASpace() {
        type("622202123");
        card.setSelection(2);
        backspace();
        assertEquals("6220 2123", card.getText().toString());
        assertEquals(1, card.getSelectionEnd());

        // backspace right after a space keeps the grouping and moves before the space
        card.setSelection(5);
        backspace();
        assertEquals("6220 2123", card.getText().toString());
        assertEquals(4, card.getSelectionEnd());
    }

    @Test
    public void bankFormIntentPostsSeqNoToTheBankPage() {
        Harness.backend();
        Harness.logInDemo();
        final Context context = Harness.app();
        final JiangxiBankResponse[] got = new JiangxiBankResponse[1];
        // as WithdrawActivity asks for the bank page
        NetConnector.getInstance().withdraw("100", "1", context.getString(R.string.withdrawurl),
                context.getString(R.string.passwort_forgeturl), "", "", "", "", "",
                new ResultCallback<JiangxiBankResponse>(context) {
                    @Override
                    public void onResponse(Response<JiangxiBankResponse> response) {
                        got[0] = response.body();
                    }
                });
        Harness.waitUntil(() -> got[0] != null);

        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        Utils.webViewIntent(screen, got[0], "提现");
        Intent intent = shadowOf(screen).getNextStartedActivity();
        List<BankPage.Order> orders = DjsServer.bankOrders();
        BankPage.Order order = orders.get(orders.size() - 1);
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(DjsServer.baseUrl() + "bank/" + order.id, intent.getStringExtra("intent_url"));
        assertEquals("seqNo=" + order.id + "&", intent.getStringExtra("PostData"));
        assertEquals(context.getString(R.string.withdrawurl), intent.getStringExtra("finishsign"));
        assertEquals(context.getString(R.string.passwort_forgeturl), intent.getStringExtra("frogetPW"));
        assertEquals("提现", intent.getStringExtra("intent_name"));
    }
}
