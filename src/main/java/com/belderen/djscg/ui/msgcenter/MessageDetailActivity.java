/*
 * Shows one message. The DETAIL_TYPE_KEY extra picks one of five title and body strings, and the
 * body's format arguments come from other extras read as text through getExtraText. A null type
 * becomes an empty string so the switch can run; it then falls to the default case and leaves the
 * layout's own text in place. The use button is made visible only for the coupon and red-packet
 * types.
 */
package com.belderen.djscg.ui.msgcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belderen.djscg.BasicActivity;
import com.belderen.djscg.R;
import com.belderen.djscg.ui.account.CouponPacketActivity;
import com.belderen.djscg.utils.Constants;
import com.belderen.djscg.utils.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * One message, built from the extras MessageListActivity puts for its kind (DETAIL_TYPE_KEY).
 * Coupons and red packets offer "立即使用", which opens the finance tab and closes the chain of
 * message screens with CouponPacketResultCode_Finish.
 */
public class MessageDetailActivity extends BasicActivity {

    @BindView(R.id.t_msg_title)
    TextView mMsgTitle;
    @BindView(R.id.t_msg_content)
    TextView mMsgContent;
    @BindView(R.id.b_use)
    TextView mUse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        ButterKnife.bind(this);
        initTitleBar();
        mTitleBar.setTitle(R.string.msg_detail);
        initViews();
    }

    private void initViews() {
        String detailType = getIntent().getStringExtra(MessageListActivity.DETAIL_TYPE_KEY);
        // A switch on a null String throws, so a missing extra is replaced with "" before the
        // switch.
        if (detailType == null) {
            detailType = "";
        }
        switch (detailType) {
            case MessageListActivity.DETAIL_TYPE_FUTOU_DETAIL:
                mMsgTitle.setText(R.string.msg_detail_repeat_title);
                mMsgContent.setText(getString(R.string.msg_detail_repeat_content,
                        getExtraText(MessageListActivity.DETAIL_REPEAT_EXPIRED_DATE)));
                break;
            case MessageListActivity.DETAIL_TYPE_JIAXI_DETAIL:
                mMsgTitle.setText(R.string.msg_detail_coupon_title);
                mMsgContent.setText(getString(R.string.msg_detail_coupon_content,
                        getExtraText(MessageListActivity.DETAIL_COUPON_RATE),
                        getExtraText(MessageListActivity.DETAIL_VALID_DAYS)));
                mUse.setVisibility(View.VISIBLE);
                break;
            case MessageListActivity.DETAIL_TYPE_REDPACKET_DETAIL:
                // The red-packet type is compared as text against the two constants, and any other
                // or missing value falls back to the generic red-packet name.
                String type = getExtraText(MessageListActivity.DETAIL_REDPACKET_TYPE);
                String typeName;
                if (Constants.REDPACKET_NOTMAL.equals(type)) {
                    typeName = getString(R.string.msg_redpacket_normal);
                } else if (Constants.REDPACKET_ACCOUNT.equals(type)) {
                    typeName = getString(R.string.msg_redpacket_account);
                } else {
                    typeName = getString(R.string.msg_redpacket);
                }
                mMsgTitle.setText(R.string.msg_detail_redpacket_title);
                mMsgContent.setText(getString(R.string.msg_detail_redpacket_content,
                        getExtraText(MessageListActivity.DETAIL_REDPACKET_AMOUNT), typeName));
                mUse.setVisibility(View.VISIBLE);
                break;
            case MessageListActivity.DETAIL_TYPE_EXPERIENCE_DETAIL:
                mMsgTitle.setText(R.string.msg_detail_experience_title);
                mMsgContent.setText(getString(R.string.msg_detail_experience_content,
                        getExtraText(MessageListActivity.DETAIL_EXPERIENCE_AMOUNT),
                        getExtraText(MessageListActivity.DETAIL_EXPERIENCE_DAYS)));
                break;
            case MessageListActivity.DETAIL_TYPE_REFUND_DETAIL:
                mMsgTitle.setText(R.string.msg_detail_refund_title);
                mMsgContent.setText(R.string.msg_detail_refund_content);
                break;
            default:
                break;
        }
    }

    /**
     * The list puts some values as int (coupon_date) and some as String, so any type is read
     * as text; a missing extra gives "".
     */
    private String getExtraText(String key) {
        Bundle extras = getIntent().getExtras();
        // extras.get returns the stored object whatever its type, so an int extra of 7 becomes "7"
        // through String.valueOf.
        Object value = extras == null ? null : extras.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    @OnClick(R.id.b_use)
    void useNow() {
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setmCurrentType(MessageEvent.MessageType.FINANCE);
        EventBus.getDefault().post(messageEvent);
        // setResult has to come before finish for the code to reach the activity that started this
        // one.
        setResult(CouponPacketActivity.CouponPacketResultCode_Finish);
        finish();
    }
}
