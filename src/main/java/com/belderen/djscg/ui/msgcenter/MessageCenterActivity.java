/*
 * Runs the message center, where a tab bar switches between a container holding
 * AnnouncementFragment and a column of five message-kind rows. The starting tab comes from the
 * INTENT_TAB extra and defaults to announcements. Tapping a row sends a logged-out user to login;
 * otherwise it opens MessageListActivity for a result, with that row's DETAIL_TYPE constant. When
 * a child returns CouponPacketResultCode_Finish, this activity passes the same code up and closes.
 */
package com.belderen.djscg.ui.msgcenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.belderen.djscg.BasicActivity;
import com.belderen.djscg.R;
import com.belderen.djscg.ui.account.CouponPacketActivity;
import com.belderen.djscg.ui.account.LoginActivity;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.views.AlignItemView;
import com.belderen.djscg.views.TabEntity;

import java.util.ArrayList;

/**
 * 消息中心: tab 0 the announcements (AnnouncementFragment), tab 1 the five message kinds;
 * a kind opens MessageListActivity with its DETAIL_TYPE_KEY.
 */
public class MessageCenterActivity extends BasicActivity {
    /**
     * int extra: the tab shown first (RefundDialog asks for TAB_MESSAGE).
     */
    public static final String INTENT_TAB = "tab";
    /**
     * Positions in the tab bar that showTab compares against; any other value hides both
     * containers.
     */
    public static final int TAB_ANNOUNCEMENT = 0;
    public static final int TAB_MESSAGE = 1;

    @BindView(R.id.common_tab)
    CommonTabLayout mCommonTab;
    @BindView(R.id.fl_announcement)
    View mAnnouncementContainer;
    @BindView(R.id.ll_message)
    View mMessageContainer;
    @BindView(R.id.a_msg_repeat)
    AlignItemView mRepeatItem;
    @BindView(R.id.a_msg_coupon)
    AlignItemView mCouponItem;
    @BindView(R.id.a_msg_redpacket)
    AlignItemView mRedpacketItem;
    @BindView(R.id.a_msg_experience)
    AlignItemView mExperienceItem;
    @BindView(R.id.a_msg_refund)
    AlignItemView mRefundItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        ButterKnife.bind(this);
        initTitleBar();
        mTitleBar.setTitle(R.string.message_center);
        initViews(savedInstanceState);
    }

    private void initViews(Bundle savedInstanceState) {
        mRepeatItem.setKey(getString(R.string.msg_kind_repeat));
        mCouponItem.setKey(getString(R.string.msg_kind_coupon));
        mRedpacketItem.setKey(getString(R.string.msg_kind_redpacket));
        mExperienceItem.setKey(getString(R.string.msg_kind_experience));
        mRefundItem.setKey(getString(R.string.msg_kind_refund));

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        // Tab order follows message_center_title: the first title must be the announcements tab
        // and the second the messages tab to match TAB_ANNOUNCEMENT and TAB_MESSAGE.
        for (String title : getResources().getStringArray(R.array.message_center_title)) {
            tabEntities.add(new TabEntity(title));
        }
        mCommonTab.setTabData(tabEntities);
        mCommonTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showTab(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_announcement, new AnnouncementFragment())
                    .commit();
        }

        // Sets the tab bar and the container visibility from the same value; an extra other than 0
        // or 1 leaves both containers hidden.
        int tab = getIntent().getIntExtra(INTENT_TAB, TAB_ANNOUNCEMENT);
        mCommonTab.setCurrentTab(tab);
        showTab(tab);
    }

    private void showTab(int position) {
        mAnnouncementContainer.setVisibility(position == TAB_ANNOUNCEMENT ? View.VISIBLE : View.GONE);
        mMessageContainer.setVisibility(position == TAB_MESSAGE ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.a_msg_repeat, R.id.a_msg_coupon, R.id.a_msg_redpacket, R.id.a_msg_experience, R.id.a_msg_refund})
    void openMessageList(View view) {
        // The lists read the logged-in user, so a logged-out tap goes to login instead.
        if (TextUtils.isEmpty(DJSUtil.getUserName(this))) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        String detailType;
        // Maps the tapped row's id to its list type. The refund row falls to default, so any id
        // not listed here also opens the refund list.
        switch (view.getId()) {
            case R.id.a_msg_repeat:
                detailType = MessageListActivity.DETAIL_TYPE_FUTOU_LIST;
                break;
            case R.id.a_msg_coupon:
                detailType = MessageListActivity.DETAIL_TYPE_JIAXI_LIST;
                break;
            case R.id.a_msg_redpacket:
                detailType = MessageListActivity.DETAIL_TYPE_REDPACKET_LIST;
                break;
            case R.id.a_msg_experience:
                detailType = MessageListActivity.DETAIL_TYPE_EXPERIENCE_LIST;
                break;
            default:
                detailType = MessageListActivity.DETAIL_TYPE_REFUND_LIST;
                break;
        }
        Intent intent = new Intent(this, MessageListActivity.class);
        intent.putExtra(MessageListActivity.DETAIL_TYPE_KEY, detailType);
        // For a result, so a coupon or red packet put to use closes this screen too.
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not requestCode. Any child returning
        // CouponPacketResultCode_Finish closes this screen and passes the code on, so the caller
        // can close too.
        if (resultCode == CouponPacketActivity.CouponPacketResultCode_Finish) {
            setResult(CouponPacketActivity.CouponPacketResultCode_Finish);
            finish();
        }
    }
}
