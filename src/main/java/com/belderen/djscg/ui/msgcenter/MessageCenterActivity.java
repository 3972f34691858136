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
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.CouponMsgDetailResponse;
import com.belderen.djscg.response.LoginResponse;
import com.belderen.djscg.response.MessageCenterResponse;
import com.belderen.djscg.response.RedpacketMsgDetailResponse;
import com.belderen.djscg.response.RefundQueryResponse;
import com.belderen.djscg.response.RepeatMsgDetailResponse;
import com.belderen.djscg.response.model.CouponMsgDetailModel;
import com.belderen.djscg.response.model.ExperienceMsgDetailModel;
import com.belderen.djscg.response.model.RedpacketMsgDetailModel;
import com.belderen.djscg.response.model.RepeatMsgDetailModel;
import com.belderen.djscg.ui.account.CouponPacketActivity;
import com.belderen.djscg.ui.account.LoginActivity;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.views.AlignItemView;
import com.belderen.djscg.views.TabEntity;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * 消息中心: tab 0 the announcements (AnnouncementFragment), tab 1 the five message kinds with
 * their unread counts; a kind opens MessageListActivity with its DETAIL_TYPE_KEY.
 */
public class MessageCenterActivity extends BasicActivity {
    /**
     * int extra: the tab shown first (RefundDialog asks for TAB_MESSAGE).
     */
    public static final String INTENT_TAB = "tab";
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

        int tab = getIntent().getIntExtra(INTENT_TAB, TAB_ANNOUNCEMENT);
        mCommonTab.setCurrentTab(tab);
        showTab(tab);
    }

    private void showTab(int position) {
        mAnnouncementContainer.setVisibility(position == TAB_ANNOUNCEMENT ? View.VISIBLE : View.GONE);
        mMessageContainer.setVisibility(position == TAB_MESSAGE ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from a list the counts may have dropped, so they are asked for on every resume.
        requestUnreadCounts();
    }

    private String getLoginUserName() {
        LoginResponse profile = DJSUtil.getUserProfile(this);
        return profile == null || TextUtils.isEmpty(profile.getUserName()) ? null : profile.getUserName();
    }

    private void requestUnreadCounts() {
        String userName = getLoginUserName();
        if (userName == null) {
            // Logged out: no counts, the rows lead to login.
            mCommonTab.hideMsg(TAB_MESSAGE);
            showUnread(mRepeatItem, 0);
            showUnread(mCouponItem, 0);
            showUnread(mRedpacketItem, 0);
            showUnread(mExperienceItem, 0);
            showUnread(mRefundItem, 0);
            return;
        }
        NetConnector.getInstance().messageCenter(userName, new ResultCallback<MessageCenterResponse>(this) {
            @Override
            public void onResponse(Response<MessageCenterResponse> response) {
                if (NetConnector.isResponseOk(response)) {
                    if (response.body().getMessageNum() > 0) {
                        mCommonTab.showMsg(TAB_MESSAGE, response.body().getMessageNum());
                    } else {
                        mCommonTab.hideMsg(TAB_MESSAGE);
                    }
                }
            }
        });
        NetConnector.getInstance().getRepeatMsg(userName, null, new ResultCallback<RepeatMsgDetailResponse>(this) {
            @Override
            public void onResponse(Response<RepeatMsgDetailResponse> response) {
                if (NetConnector.isResponseOk(response)) {
                    int count = 0;
                    if (response.body().getMessage() != null) {
                        for (RepeatMsgDetailModel model : response.body().getMessage()) {
                            if (isUnread(model.getReadStatus())) count++;
                        }
                    }
                    showUnread(mRepeatItem, count);
                }
            }
        });
        NetConnector.getInstance().getCouponMsg(userName, null, new ResultCallback<CouponMsgDetailResponse>(this) {
            @Override
            public void onResponse(Response<CouponMsgDetailResponse> response) {
                if (NetConnector.isResponseOk(response)) {
                    int count = 0;
                    if (response.body().getMessage() != null) {
                        for (CouponMsgDetailModel model : response.body().getMessage()) {
                            if (isUnread(model.getReadStatus())) count++;
                        }
                    }
                    showUnread(mCouponItem, count);
                }
            }
        });
        NetConnector.getInstance().getRedpacketMsg(userName, null, new ResultCallback<RedpacketMsgDetailResponse>(this) {
            @Override
            public void onResponse(Response<RedpacketMsgDetailResponse> response) {
                if (NetConnector.isResponseOk(response)) {
                    int count = 0;
                    if (response.body().getMessage() != null) {
                        for (RedpacketMsgDetailModel model : response.body().getMessage()) {
                            if (isUnread(model.getReadStatus())) count++;
                        }
                    }
                    showUnread(mRedpacketItem, count);
                }
            }
        });
        // Same arguments as MessageListActivity's experience list.
        NetConnector.getInstance().tasteGoldMessage(null, "", "", new ResultCallback<ExperienceMsgDetailModel>(this) {
            @Override
            public void onResponse(Response<ExperienceMsgDetailModel> response) {
                if (NetConnector.isResponseOk(response)) {
                    int count = 0;
                    if (response.body().getMessage() != null) {
                        for (ExperienceMsgDetailModel.MessageBean model : response.body().getMessage()) {
                            if (isUnread(model.getReadStatus())) count++;
                        }
                    }
                    showUnread(mExperienceItem, count);
                }
            }
        });
        // Flag "2" = the refund list, as MessageListActivity asks for it.
        NetConnector.getInstance().refundquery("2", new ResultCallback<RefundQueryResponse>(this) {
            @Override
            public void onResponse(Response<RefundQueryResponse> response) {
                if (NetConnector.isResponseOk(response) && response.body().getData() != null) {
                    int count = 0;
                    if (response.body().getData().getRefundList() != null) {
                        for (RefundQueryResponse.DataBean.RefundListBean model : response.body().getData().getRefundList()) {
                            if (isUnread(model.getStatus())) count++;
                        }
                    }
                    showUnread(mRefundItem, count);
                }
            }
        });
    }

    /**
     * Read states come as int or as String ("0" = unread), depending on the kind.
     */
    private static boolean isUnread(Object readStatus) {
        return "0".equals(String.valueOf(readStatus));
    }

    private void showUnread(AlignItemView item, int count) {
        if (count > 0) {
            item.setValue(getString(R.string.msg_unread_count, count));
            item.setValueColor(R.color.red_ef5c52);
        } else {
            item.setValue("");
        }
    }

    @OnClick({R.id.a_msg_repeat, R.id.a_msg_coupon, R.id.a_msg_redpacket, R.id.a_msg_experience, R.id.a_msg_refund})
    void openMessageList(View view) {
        // The lists read the logged-in user, so a logged-out tap goes to login instead.
        if (getLoginUserName() == null) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        String detailType;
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
        if (resultCode == CouponPacketActivity.CouponPacketResultCode_Finish) {
            setResult(CouponPacketActivity.CouponPacketResultCode_Finish);
            finish();
        }
    }
}
