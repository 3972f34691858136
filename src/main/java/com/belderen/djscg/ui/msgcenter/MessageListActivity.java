/*
 * Shows one kind of account message in a vertical RecyclerView, picked by the detail type string
 * in the launching intent. onCreate binds the views and calls initViews, whose switch sends one
 * NetConnector request; its callback stores the returned list in the matching field, and an
 * inflate method then either attaches the matching inner adapter or shows the empty view. Each
 * adapter reads that activity field directly and styles rows read or unread from the model's
 * status. Clicking an unread row asks the server to mark it read and opens MessageDetailActivity
 * with that row's values as extras. Restyling after a read update is guarded by the row's adapter
 * position, because RecyclerView may have rebound the view to another row by the time the answer
 * arrives.
 */
package com.belderen.djscg.ui.msgcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.belderen.djscg.BasicActivity;
import com.belderen.djscg.R;
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.ResultCode;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.CouponMsgDetailResponse;
import com.belderen.djscg.response.RedpacketMsgDetailResponse;
import com.belderen.djscg.response.RefundQueryResponse;
import com.belderen.djscg.response.RepeatMsgDetailResponse;
import com.belderen.djscg.response.ResponseMsg;
import com.belderen.djscg.response.model.CouponMsgDetailModel;
import com.belderen.djscg.response.model.ExperienceMsgDetailModel;
import com.belderen.djscg.response.model.RedpacketMsgDetailModel;
import com.belderen.djscg.response.model.RepeatMsgDetailModel;
import com.belderen.djscg.ui.account.CouponPacketActivity;
import com.belderen.djscg.utils.Constants;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.utils.DateUtil;
import com.belderen.djscg.views.AlignItemView;
import com.belderen.djscg.views.CommonTitleBar;

import java.util.List;

import retrofit2.Response;

/**
 * Each of the five message kinds pairs one list field, one inflate method, one inner adapter and
 * one case in initViews; adding a kind means adding all four plus a *_LIST value.
 */
public class MessageListActivity extends BasicActivity {
    /**
     * Intent extra keys and values. DETAIL_TYPE_KEY carries one DETAIL_TYPE_* value: a *_LIST
     * value picks the branch in initViews, and each adapter's click sends the matching *_DETAIL
     * value to MessageDetailActivity.
     */
    public static final String DETAIL_TYPE_KEY = "detail_type";
    public static final String DETAIL_ID_KEY = "detail_id";
    public static final String DETAIL_TYPE_FUTOU_LIST = "repeat_list";
    public static final String DETAIL_TYPE_FUTOU_DETAIL = "repeat_detail";
    public static final String DETAIL_TYPE_JIAXI_LIST = "coupon_list";
    public static final String DETAIL_TYPE_JIAXI_DETAIL = "coupon_detail";
    public static final String DETAIL_TYPE_REFUND_LIST = "refund_list";
    public static final String DETAIL_TYPE_REFUND_DETAIL = "refund_detail";
    public static final String DETAIL_TYPE_REDPACKET_LIST = "redpacket_list";
    public static final String DETAIL_TYPE_REDPACKET_DETAIL = "redpacket_detail";
    public static final String DETAIL_TYPE_EXPERIENCE_LIST = "gratitude_list";
    public static final String DETAIL_TYPE_EXPERIENCE_DETAIL = "gratitude_detail";
    /**
     * Keys under which the click handlers put the clicked row's values into the detail intent;
     * changing one of these strings changes the key the value travels under.
     */
    public static final String DETAIL_REPEAT_EXPIRED_DATE = "expried_date";
    public static final String REFUND_ID = "refund_id";
    public static final String REFUND_TOTAL_AMOUNT = "total_amount";
    public static final String REFUND_MATCH_AMOUNT = "match_amount";
    public static final String REFUND_REFUND_AMOUNT = "refund_amount";
    public static final String DETAIL_COUPON_RATE = "coupon_rate";
    public static final String DETAIL_VALID_DAYS = "coupon_date";
    public static final String DETAIL_REDPACKET_AMOUNT = "redpacket_amount";
    public static final String DETAIL_REDPACKET_TYPE = "redpacket_type";
    public static final String DETAIL_EXPERIENCE_AMOUNT = "experience_amount";
    public static final String DETAIL_EXPERIENCE_DAYS = "experience_date";
    public static final String DETAIL_EXPERIENCE_TYPE = "experience_type";

    public static final String DETAIL_TYPE_ANN = "announce";

    /**
     * Filled by ButterKnife.bind in onCreate and null until then, so initViews must run after
     * binding.
     */
    @BindView(R.id.title_layout)
    CommonTitleBar mTitleBar;

    @BindView(R.id.jiaxiquan_recycler)
    RecyclerView mMessageListView;

    /**
     * Empty-state view; the inflate methods make it visible when the fetched list is null or
     * empty.
     */
    @BindView(R.id.no_message)
    View noMessage;

    FragmentManager mFragmentManager;

    /**
     * Read once from the intent in onCreate and switched on in initViews.
     */
    private String mDetailType;
    private String mDetailMessage;
    /**
     * Each list holds the rows of one message kind. initViews assigns at most one of them per
     * screen, from its request callback, and the adapters read the field on every bind, count and
     * click rather than keeping their own copy.
     */
    private List<RepeatMsgDetailModel> mRepeatMesssageList;
    private List<CouponMsgDetailModel> mCouponMessageList;
    private List<RefundQueryResponse.DataBean.RefundListBean> mRefundlist;
    private List<RedpacketMsgDetailModel> mRedpacketMessageList;
    private List<ExperienceMsgDetailModel.MessageBean> mExperienceMesssageList;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == CouponPacketActivity.CouponPacketResultCode_Finish) {
            // 把结果向上传递
            setResult(CouponPacketActivity.CouponPacketResultCode_Finish);
            // Finishing right after setResult hands the same code to whichever activity started
            // this one, so a finish chain started in a detail screen keeps unwinding.
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_list);
        ButterKnife.bind(this);
        // The intent must carry DETAIL_TYPE_KEY: switching on a null String in initViews throws
        // NullPointerException.
        mDetailType = getIntent().getStringExtra(DETAIL_TYPE_KEY);
        mFragmentManager = getSupportFragmentManager();
        initViews();
    }

    /**
     * Sets up the list, then sends at most one request for the kind named by mDetailType and
     * titles the bar. Each title is set right after the request call, whatever the request's
     * outcome. A type with no case here, such as any *_DETAIL value or DETAIL_TYPE_ANN, sends
     * nothing and leaves the title untouched.
     */
    private void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mMessageListView.setLayoutManager(layoutManager);
        // 复投记录，加息券记录，红包记录
        switch (mDetailType) {
            case DETAIL_TYPE_JIAXI_LIST:
                // Uses the stored user profile's name. A failed request or a result code other
                // than ResultCode.OK changes nothing on screen, so neither the list nor the empty
                // view turns visible. A successful but null message list still reaches
                // inflateJiaxiMessageList, which then shows the empty view.
                NetConnector.getInstance().getCouponMsg(DJSUtil.getUserProfile(this).getUserName(),
                    null, new ResultCallback<CouponMsgDetailResponse>(this) {
                        @Override
                        public void onResponse(Response<CouponMsgDetailResponse> response) {
                            if (response != null && response.body() != null && response.body().getResultCode().equals(ResultCode.OK)) {
                                mCouponMessageList = response.body().getMessage();
                                inflateJiaxiMessageList();
                            }
                        }
                    });
                mTitleBar.setTitle("加息券消息");
                break;

            case DETAIL_TYPE_FUTOU_LIST:
                NetConnector.getInstance().getRepeatMsg(DJSUtil.getUserProfile(this).getUserName(), null,
                    new ResultCallback<RepeatMsgDetailResponse>(this) {
                        @Override
                        public void onResponse(Response<RepeatMsgDetailResponse> response) {
                            // Unlike the coupon branch, a null message list here skips
                            // inflateFutouMessageList, so the empty view is not switched on for
                            // it; an empty list still reaches it and shows the empty view.
                            if (response != null && response.body() != null && response.body().getResultCode().equals(ResultCode.OK)
                                    && response.body().getMessage() != null) {
                                mRepeatMesssageList = response.body().getMessage();
                                inflateFutouMessageList();
                            }
                        }
                    });
                mTitleBar.setTitle("复投消息");
                break;


            case DETAIL_TYPE_REFUND_LIST:
                NetConnector.getInstance().refundquery("2", new ResultCallback<RefundQueryResponse>(this) {
                    @Override
                    public void onResponse(Response<RefundQueryResponse> response) {
                        // Uses NetConnector.isResponseOk instead of the inline checks of the other
                        // branches; body().getData() is dereferenced after it, so data must be
                        // present whenever the response counts as OK. A null refund list skips
                        // inflating, as in the repeat branch.
                        if (NetConnector.isResponseOk(response) && response.body().getData().getRefundList() != null) {
                            mRefundlist = response.body().getData().getRefundList();
                            inflateRefundMessageList();
                        }
                    }
                });
                mTitleBar.setTitle("未满标退款消息");
                break;

            case DETAIL_TYPE_REDPACKET_LIST:
                NetConnector.getInstance().getRedpacketMsg(DJSUtil.getUserProfile(this).getUserName(),
                    null, new ResultCallback<RedpacketMsgDetailResponse>(this) {
                        @Override
                        public void onResponse(Response<RedpacketMsgDetailResponse> response) {
                            if (response != null && response.body() != null && response.body().getResultCode().equals(ResultCode.OK)) {
                                mRedpacketMessageList = response.body().getMessage();
                                inflateRedpacketMessageList();
                            }
                        }
                    });
                mTitleBar.setTitle("红包消息");
                break;

            case DETAIL_TYPE_EXPERIENCE_LIST:
                NetConnector.getInstance().tasteGoldMessage(null, "", "", new ResultCallback<ExperienceMsgDetailModel>(this) {

                    @Override
                    public void onResponse(Response<ExperienceMsgDetailModel> response) {
                        // The returned list is stored even when null; inflateExperienceMessageList
                        // then shows the empty view.
                        if (response != null && response.body() != null && response.body().getResultCode().equals(ResultCode.OK)) {
                            mExperienceMesssageList = response.body().getMessage();
                            inflateExperienceMessageList();
                        }
                    }
                });
                mTitleBar.setTitle("体验金消息");
                break;
        }


        // The back arrow finishes without setResult, so the caller receives the default
        // RESULT_CANCELED.
        mTitleBar.setLeftOnclickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the GrowingIO SDK before handling it; every click handler
                // in this file starts with the same call.
                VdsAgent.onClick(this, v);
                finish();
            }
        });
    }

    /**
     * Pattern shared by all five inflate methods: a non-empty list gets a fresh adapter and the
     * RecyclerView is shown, otherwise the empty view is shown. Only one view is switched to
     * VISIBLE; the other keeps whatever visibility it already had.
     */
    private void inflateFutouMessageList() {
        if (mRepeatMesssageList != null && mRepeatMesssageList.size() > 0) {
            mMessageListView.setVisibility(View.VISIBLE);
            mMessageListView.setAdapter(new RepeatMessageListAdapter());
        } else {
            noMessage.setVisibility(View.VISIBLE);
        }
    }

    private void inflateRedpacketMessageList() {
        if (mRedpacketMessageList != null && mRedpacketMessageList.size() > 0) {
            mMessageListView.setVisibility(View.VISIBLE);
            mMessageListView.setAdapter(new MessageListActivity.RedpacketMessageListAdapter());
        } else {
            noMessage.setVisibility(View.VISIBLE);
        }
    }

    private void inflateExperienceMessageList() {
        if (mExperienceMesssageList != null && mExperienceMesssageList.size() > 0) {
            mMessageListView.setVisibility(View.VISIBLE);
            mMessageListView.setAdapter(new MessageListActivity.ExperienceMessageListAdapter());
        } else {
            noMessage.setVisibility(View.VISIBLE);
        }
    }

    private void inflateJiaxiMessageList() {
        if (mCouponMessageList != null && mCouponMessageList.size() > 0) {
            mMessageListView.setVisibility(View.VISIBLE);
            mMessageListView.setAdapter(new CouponMessageListAdapter());
        } else {
            noMessage.setVisibility(View.VISIBLE);
        }
    }

    private void inflateRefundMessageList() {
        if (mRefundlist != null && mRefundlist.size() > 0) {
            mMessageListView.setVisibility(View.VISIBLE);
            mMessageListView.setAdapter(new MessageListActivity.RefundMessageListAdapter());
        } else {
            noMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Restyles a row root: its background drawable plus the key and value colors of its
     * AlignItemView. Every row layout must contain an AlignItemView under message_list_itemview,
     * or findViewById returns null and setKeyColor throws.
     */
    private void markItemAsRead(View item) {
        // mark as read
        item.setBackgroundResource(R.drawable.shape_jiaxiquan_read);
        AlignItemView content = (AlignItemView) item.findViewById(R.id.message_list_itemview);
        content.setKeyColor(R.color.black_cccccc);
        content.setValueColor(R.color.black_cccccc);
    }

    /**
     * Counterpart of markItemAsRead. One of the two runs on every bind because RecyclerView reuses
     * row views; without the unread branch, a recycled read row would keep its grey styling when
     * bound to an unread message.
     */
    private void markItemAsUnread(View item) {
        // mark as unread
        item.setBackgroundResource(R.drawable.shape_jiaxiquan_unread);
        AlignItemView content = (AlignItemView) item.findViewById(R.id.message_list_itemview);
        content.setKeyColor(R.color.black_333333);
        content.setValueColor(R.color.black_333333);
    }

    /**
     * The row is restyled only after the server answers with result code "1", and onRead then
     * marks the row's model read, so the row stays read when it is bound again. Each adapter passes
     * its own message type code along with the row's id. item is final so the callback can reach
     * it.
     */
    private void updateMessageReadState(String id, String messageType, final View item, final Runnable onRead) {
        // The position is taken before the request so the callback can tell whether this view
        // still shows the same row. Example: row 3 is clicked, the user scrolls, and the view is
        // rebound to row 12 before the answer; getChildAdapterPosition now gives 12, not 3, so the
        // view is left alone, while onRead has already marked row 3's model read and its next bind
        // styles it read.
        final int position = mMessageListView.getChildAdapterPosition(item);
        NetConnector.getInstance().updateMessageState(id, DJSUtil.getUserProfile(this).getUserName(), messageType,
            new ResultCallback<ResponseMsg>(this) {
                @Override
                public void onResponse(Response<ResponseMsg> response) {
                    if (response != null && response.body() != null && response.body().getResultCode().equals(ResultCode.OK)) {
                        //成功修改消息状态
                        onRead.run();
                        // NO_POSITION means the view had no adapter position when clicked; then
                        // only the model changes.
                        if (position != RecyclerView.NO_POSITION
                                && mMessageListView.getChildAdapterPosition(item) == position) {
                            markItemAsRead(item);
                        }
                    }
                }
            });
    }

    /**
     * Adapter over mRepeatMesssageList with its own row layout. It is the only adapter whose read
     * status is a String compared with "1" and "0"; the others compare getReadStatus() with
     * Constants.STATE_READ and STATE_UNREAD.
     */
    class RepeatMessageListAdapter extends RecyclerView.Adapter<RepeatMessageListAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_futou_message_list_item,
                parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RepeatMessageListAdapter.ViewHolder holder, int position) {
            final RepeatMsgDetailModel detail = mRepeatMesssageList.get(position);
            // Any status other than "1", null included, is styled unread.
            if ("1".equals(detail.getReadStatus())) {
                markItemAsRead(holder.rootView);
            } else {
                markItemAsUnread(holder.rootView);
            }
            holder.item.setKey(detail.getMsg());
            holder.item.setValue(DateUtil.convertToMMPDD(DateUtil.format_ymd, detail.getCreateTime()));
        }

        @Override
        public int getItemCount() {
            // Reports zero while the list is null, so a null field gives an empty list instead of
            // an exception.
            return mRepeatMesssageList == null ? 0
                : mRepeatMesssageList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            View rootView;
            AlignItemView item;

            /**
             * The click listener sits on the AlignItemView, while read styling is applied to the
             * whole row root, itemView.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                rootView = itemView;
                item = (AlignItemView) itemView.findViewById(R.id.message_list_itemview);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // getAdapterPosition is read at click time rather than captured at bind,
                        // so the model matches the row this recycled holder shows now.
                        RepeatMsgDetailModel model = mRepeatMesssageList.get(getAdapterPosition());
                        // 如果是最新消息，调用接口标记为已读
                        if (model.getReadStatus() != null && model.getReadStatus().equals("0")) {
                            // The update request and the detail screen start together; the detail
                            // screen opens whether or not the update later succeeds.
                            updateMessageReadState(String.valueOf(model.getId()), "FTXI", itemView, new Runnable() {
                                @Override
                                public void run() {
                                    model.setReadStatus("1");
                                }
                            });
                        }
                        Intent intent = new Intent(MessageListActivity.this, MessageDetailActivity.class);
                        // Only the row's expiry date travels along. Because this uses
                        // startActivity, a finish code from the detail screen never reaches
                        // onActivityResult.
                        intent.putExtra(MessageListActivity.DETAIL_TYPE_KEY, DETAIL_TYPE_FUTOU_DETAIL);
                        intent.putExtra(MessageListActivity.DETAIL_REPEAT_EXPIRED_DATE, model.getInvOverDate());
                        startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * Shares adapter_jiaxi_message_list_item with the redpacket, experience and refund adapters.
     */
    class CouponMessageListAdapter extends RecyclerView.Adapter<CouponMessageListAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_jiaxi_message_list_item,
                parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            final CouponMsgDetailModel detail = mCouponMessageList.get(position);
            if (Constants.STATE_READ == detail.getReadStatus()) {
                markItemAsRead(holder.rootView);
            } else {
                markItemAsUnread(holder.rootView);
            }
            holder.item.setKey(getString(R.string.coupon_message_title, detail.getCouponRate()));
            holder.item.setValue(DateUtil.convertToMMPDD(DateUtil.format_ymd, detail.getCreateTime()));
        }

        @Override
        public int getItemCount() {
            return mCouponMessageList == null ? 0
                : mCouponMessageList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            View rootView;
            AlignItemView item;

            public ViewHolder(View itemView) {
                super(itemView);
                rootView = itemView;
                item = (AlignItemView) itemView.findViewById(R.id.message_list_itemview);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        CouponMsgDetailModel model = mCouponMessageList.get(getAdapterPosition());
                        // 如果是最新消息，调用接口标记为已读
                        if (model.getReadStatus() == Constants.STATE_UNREAD) {
                            updateMessageReadState(String.valueOf(model.getId()), "JXQXI", itemView, new Runnable() {
                                @Override
                                public void run() {
                                    model.setReadStatus(Constants.STATE_READ);
                                }
                            });
                        }
                        Intent intent = new Intent(MessageListActivity.this, MessageDetailActivity.class);
                        intent.putExtra(MessageListActivity.DETAIL_TYPE_KEY, DETAIL_TYPE_JIAXI_DETAIL);
                        intent.putExtra(DETAIL_COUPON_RATE, model.getCouponRate());
                        intent.putExtra(DETAIL_VALID_DAYS, model.getValidDays());
                        // Started for a result, so a CouponPacketResultCode_Finish from the detail
                        // screen reaches onActivityResult and finishes this list too; request code
                        // 0 is not checked there.
                        startActivityForResult(intent, 0);
                    }
                });
            }
        }
    }

    class RedpacketMessageListAdapter extends RecyclerView.Adapter<RedpacketMessageListAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_jiaxi_message_list_item,
                parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final RedpacketMsgDetailModel detail = mRedpacketMessageList.get(position);
            if (Constants.STATE_READ == detail.getReadStatus()) {
                markItemAsRead(holder.rootView);
            } else {
                markItemAsUnread(holder.rootView);
            }
            holder.item.setKey(detail.getMsg());
            holder.item.setValue(DateUtil.convertToMMPDD(DateUtil.format_ymd, detail.getCreateTime()));
        }

        @Override
        public int getItemCount() {
            return mRedpacketMessageList == null ? 0
                : mRedpacketMessageList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            View rootView;
            AlignItemView item;

            public ViewHolder(View itemView) {
                super(itemView);
                rootView = itemView;
                item = (AlignItemView) itemView.findViewById(R.id.message_list_itemview);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        RedpacketMsgDetailModel model = mRedpacketMessageList.get(getAdapterPosition());
                        // 如果是最新消息，调用接口标记为已读
                        if (model.getReadStatus() == Constants.STATE_UNREAD) {
                            // Same flow as the coupon adapter, with the redpacket type code, and
                            // the row's amount and type as extras.
                            updateMessageReadState(String.valueOf(model.getId()), "HBXI", itemView, new Runnable() {
                                @Override
                                public void run() {
                                    model.setReadStatus(Constants.STATE_READ);
                                }
                            });
                        }
                        Intent intent = new Intent(MessageListActivity.this, MessageDetailActivity.class);
                        intent.putExtra(MessageListActivity.DETAIL_TYPE_KEY, DETAIL_TYPE_REDPACKET_DETAIL);
                        intent.putExtra(DETAIL_REDPACKET_AMOUNT, model.getAmount());
                        intent.putExtra(DETAIL_REDPACKET_TYPE, model.getType());
                        // Also started for a result, so the finish code propagates for redpacket
                        // messages as well.
                        startActivityForResult(intent, 0);
                    }
                });
            }
        }
    }

    class ExperienceMessageListAdapter extends RecyclerView.Adapter<ExperienceMessageListAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_jiaxi_message_list_item,
                parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final ExperienceMsgDetailModel.MessageBean detail = mExperienceMesssageList.get(position);

            if (Constants.STATE_READ == detail.getReadStatus()) {
                markItemAsRead(holder.rootView);
            } else {
                markItemAsUnread(holder.rootView);
            }
            holder.item.setKey(detail.getMsg());
            holder.item.setValue(DateUtil.convertToMMPDD(DateUtil.format_ymd, detail.getCreateTime()));
        }

        @Override
        public int getItemCount() {
            return mExperienceMesssageList == null ? 0
                : mExperienceMesssageList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            View rootView;
            AlignItemView item;

            public ViewHolder(View itemView) {
                super(itemView);
                rootView = itemView;
                item = (AlignItemView) itemView.findViewById(R.id.message_list_itemview);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        ExperienceMsgDetailModel.MessageBean model = mExperienceMesssageList.get(getAdapterPosition());
                        // 如果是最新消息，调用接口标记为已读
                        if (model.getReadStatus() == Constants.STATE_UNREAD) {
                            updateMessageReadState(String.valueOf(model.getId()), "TYXI", itemView, new Runnable() {
                                @Override
                                public void run() {
                                    model.setReadStatus(Constants.STATE_READ);
                                }
                            });
                        }
                        Intent intent = new Intent(MessageListActivity.this, MessageDetailActivity.class);
                        intent.putExtra(MessageListActivity.DETAIL_TYPE_KEY, DETAIL_TYPE_EXPERIENCE_DETAIL);
                        intent.putExtra(DETAIL_EXPERIENCE_AMOUNT, model.getAmount());
                        // getDays() + "" sends the days as a String extra; 7 days become "7", so
                        // the receiver reads it with getStringExtra, as getIntExtra on a String
                        // extra gives the default.
                        intent.putExtra(DETAIL_EXPERIENCE_DAYS, model.getDays() + "");
                        // Plain startActivity: a finish code from this detail screen does not
                        // propagate.
                        startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * Rows come from the refund query, not from a message endpoint, and their read state is the
     * status string: 1 styles read, any other number styles unread.
     */
    class RefundMessageListAdapter extends RecyclerView.Adapter<RefundMessageListAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_jiaxi_message_list_item,
                parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final RefundQueryResponse.DataBean.RefundListBean detail = mRefundlist.get(position);

            // getStatus() must be a decimal integer string; null or non-numeric text makes
            // Integer.parseInt throw NumberFormatException during bind.
            if (1 == Integer.parseInt(detail.getStatus())) {
                markItemAsRead(holder.rootView);
            } else {
                markItemAsUnread(holder.rootView);
            }
            // String concatenation, so the amount shows exactly as its string form comes out,
            // followed by 元退款.
            holder.item.setKey(detail.getRefundAmount() + "元退款");
            holder.item.setValue(DateUtil.convertToMMPDD(DateUtil.format_ymd, detail.getRefundDate()));
        }

        @Override
        public int getItemCount() {
            return mRefundlist == null ? 0
                : mRefundlist.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            View rootView;
            AlignItemView item;

            public ViewHolder(View itemView) {
                super(itemView);
                rootView = itemView;
                item = (AlignItemView) itemView.findViewById(R.id.message_list_itemview);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // Declared final because the refundhandle callback below sets its status.
                        final RefundQueryResponse.DataBean.RefundListBean model = mRefundlist.get(getAdapterPosition());
                        // 如果是最新消息，调用接口标记为已读
                        if (Integer.parseInt(model.getStatus()) == 0) {
                            //标记为已读
                            {
                                // Captured before the request for the same rebinding check that
                                // updateMessageReadState makes, compared with rootView's position
                                // when the answer arrives.
                                final int position = getAdapterPosition();
                                // Refund rows are marked through refundhandle, keyed by refund id,
                                // not through updateMessageReadState. This callback restyles only
                                // when the result code is "1".
                                NetConnector.getInstance().refundhandle(model.getRefundId(),
                                    new ResultCallback<ResponseMsg>(MessageListActivity.this) {
                                        @Override
                                        public void onResponse(Response<ResponseMsg> response) {
                                            if (response != null && response.body() != null && response.body().getResultCode().equals(ResultCode.OK)) {
                                                // Setting "1" makes the next bind parse status 1 and
                                                // style the row read, even if this view has since
                                                // moved to another row.
                                                model.setStatus("1");
                                                if (mMessageListView.getChildAdapterPosition(rootView) == position) {
                                                    markItemAsRead(rootView);
                                                }
                                            }
                                        }
                                    });
                            }
                        }


                        Intent intent = new Intent(MessageListActivity.this, MessageDetailActivity.class);
                        intent.putExtra(MessageListActivity.DETAIL_TYPE_KEY, DETAIL_TYPE_REFUND_DETAIL);
                        // Only the refund id goes to the detail screen, and startActivity means no
                        // result comes back here.
                        intent.putExtra(REFUND_ID, model.getRefundId());
                        startActivity(intent);
                    }
                });
            }
        }
    }
}
