/*
 * Shows the commission screen, where one paged request fills the commission summary, the
 * recommender panel and the invitee list. onCreate binds the views, builds the two tabs, turns the
 * spinner on and sends the first request. requestThanksGold sends mCurrentPage with a page size of
 * MAX_LINE. Its callback treats page 1 as a full reload, redrawing the summary and clearing the
 * list, and treats any later page as an append. It then sets mCurrentPage and mCountPage from the
 * server's curPage and countPage. Pull-to-refresh and a RESULT_OK return from WadActivity reset
 * mCurrentPage to 1 first, and scrolling past the end asks for the next page.
 */
package com.belderen.djscg.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.belderen.djscg.BasicActivity;
import com.belderen.djscg.R;
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.ResultCode;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.ThanksGoldResponse;
import com.belderen.djscg.response.model.RecommenderModel;
import com.belderen.djscg.views.TabEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * 感谢金: 推荐好友所得佣金 (QueryCommissionInfo), 我邀请的好友列表, 我的推荐人
 */
public class ThanksGoldActivity extends BasicActivity {
    /**
     * Keys of ThanksGoldResponse.commissionAmt: 本期, 上期, 本年, 累计, 单月最高.
     */
    public static final String KEY_CURRENT_PERIOD = "currentPeriodAmt";
    public static final String KEY_LAST_PERIOD = "lastPeriodAmt";
    public static final String KEY_YEAR = "yearAmt";
    public static final String KEY_TOTAL = "totalAmt";
    public static final String KEY_TOP = "topAmt";
    /**
     * Request code for WadActivity; onActivityResult reloads only when this code and RESULT_OK
     * come back together.
     */
    private static final int REQUEST_WAD = 1;
    /**
     * Page size sent as the second argument of every getThanksGold call.
     */
    private static final int MAX_LINE = 10;

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.swipte_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.recomment_root)
    View mRecommendRoot;
    @BindView(R.id.thanks_gold_root)
    View mThanksGoldRoot;
    @BindView(R.id.common_tab)
    CommonTabLayout mCommonTab;
    @BindView(R.id.perion_amount)
    TextView mPeriodAmount;
    @BindView(R.id.period_date)
    TextView mPeriodDate;
    @BindView(R.id.pervious_amount)
    TextView mPreviousAmount;
    @BindView(R.id.pervious_date)
    TextView mPreviousDate;
    @BindView(R.id.year_amount)
    TextView mYearAmount;
    @BindView(R.id.total_amount)
    TextView mTotalAmount;
    @BindView(R.id.top_amount)
    TextView mTopAmount;
    @BindView(R.id.no_commender)
    View mNoRecommender;
    @BindView(R.id.have_recommencer)
    View mHaveRecommender;

    /**
     * Looked up with findViewById in initViews rather than bound, so they are null until initViews
     * has run.
     */
    private TextView mEmpty;
    private TextView mMyInviteCode;
    private TextView mRecommenderName;
    private TextView mRecommenderCode;

    /**
     * Invitees from every page loaded so far, in order. The adapter reads this list directly, and
     * it is changed only in the response callback, each time followed by notifyDataSetChanged.
     */
    private List<RecommenderModel> mInvitees = new ArrayList<>();
    private InviteeAdapter mAdapter;
    /**
     * Next page to request; 1 reloads the whole screen.
     */
    private int mCurrentPage = 1;
    /**
     * Page count from the last successful reply. It starts at 1, so the scroll check can pass
     * before any reply has arrived.
     */
    private int mCountPage = 1;
    /**
     * True from sending a request until its onResponse runs; the scroll listener checks it so that
     * it does not send a second request for the same page.
     */
    private boolean mLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thanks_gold);
        ButterKnife.bind(this);
        initTitleBar();
        initViews();
        // The spinner is shown by hand because setRefreshing does not call the refresh listener;
        // onResponse turns it off.
        mSwipeRefresh.setRefreshing(true);
        requestThanksGold();
    }

    private void initViews() {
        mEmpty = (TextView) findViewById(R.id.tv_empty);
        mMyInviteCode = (TextView) findViewById(R.id.tv_my_invite_code);
        mRecommenderName = (TextView) findViewById(R.id.tv_recommender_name);
        mRecommenderCode = (TextView) findViewById(R.id.tv_recommender_code);

        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        // One tab for each string in thanks_gold_title; showTab maps position 0 to the thanks-gold
        // panel and any other position to the recommender panel.
        for (String title : getResources().getStringArray(R.array.thanks_gold_title)) {
            tabs.add(new TabEntity(title));
        }
        mCommonTab.setTabData(tabs);
        mCommonTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showTab(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(lm);
        mRecycler.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new InviteeAdapter();
        mRecycler.setAdapter(mAdapter);
        // 滑到底部时加载下一页
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Loads the next page only when scrolling down, with no request in flight, while
                // pages remain and the list can scroll no further. For example, after curPage 2 of
                // countPage 3, mCurrentPage is 3 and 3 <= 3 passes; after page 3 it is 4 and the
                // check fails.
                if (dy > 0 && !mLoading && mCurrentPage <= mCountPage && !recyclerView.canScrollVertically(1)) {
                    requestThanksGold();
                }
            }
        });

        mSwipeRefresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimaryCg));
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset to page 1 so the callback redraws the summary and replaces the list
                // instead of appending to it.
                mCurrentPage = 1;
                requestThanksGold();
            }
        });
        // Makes the panel visibility match the tab bar's first tab before any tap.
        showTab(0);
    }

    /**
     * Tab 0 shows the thanks-gold panel, tab 1 the recommender panel.
     */
    private void showTab(int position) {
        mThanksGoldRoot.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        mRecommendRoot.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    }

    private void requestThanksGold() {
        mLoading = true;
        // Captures the page being asked for, so the callback chooses between reload and append by
        // this request's page, not by whatever mCurrentPage has become since.
        final int page = mCurrentPage;
        NetConnector.getInstance().getThanksGold(page, MAX_LINE, new ResultCallback<ThanksGoldResponse>(this) {
            @Override
            public void onResponse(Response<ThanksGoldResponse> response) {
                mLoading = false;
                // Stops the spinner for any reply, successful or not.
                mSwipeRefresh.setRefreshing(false);
                if (ResultCode.isResponseOk(response)) {
                    ThanksGoldResponse body = response.body();
                    // Page 1 redraws the summary and recommender views and drops the old invitees;
                    // later pages only append.
                    if (page == 1) {
                        showSummary(body);
                        mInvitees.clear();
                    }
                    if (body.inviteUser != null) {
                        mInvitees.addAll(body.inviteUser);
                    }
                    mAdapter.notifyDataSetChanged();
                    // The next page is the server's curPage plus one, so curPage "2" makes
                    // mCurrentPage 3. parseInt throws on a value that is not a number.
                    mCurrentPage = Integer.parseInt(body.curPage) + 1;
                    mCountPage = Integer.parseInt(body.countPage);
                }
                // This also runs after a failed reply, so a failed first load with no earlier data
                // shows the empty text.
                mEmpty.setVisibility(mInvitees.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void showSummary(ThanksGoldResponse body) {
        // Each KEY_ constant looks up one display amount. A key missing from the map gives null,
        // which setText shows as empty text.
        Map<String, String> amt = body.commissionAmt;
        mPeriodAmount.setText(amt.get(KEY_CURRENT_PERIOD));
        mPreviousAmount.setText(amt.get(KEY_LAST_PERIOD));
        mYearAmount.setText(amt.get(KEY_YEAR));
        mTotalAmount.setText(amt.get(KEY_TOTAL));
        mTopAmount.setText(amt.get(KEY_TOP));
        mPeriodDate.setText(period(body.currentPeriodStartDate, body.currentPeriodEndDate));
        mPreviousDate.setText(period(body.lastPeriodStartDate, body.lastPeriodEndDate));

        mMyInviteCode.setText(body.myInviteCode);
        // A null or empty recommenderName means the user has no recommender, so the prompt to add
        // one is shown in place of the name and code.
        if (TextUtils.isEmpty(body.recommenderName)) {
            mNoRecommender.setVisibility(View.VISIBLE);
            mHaveRecommender.setVisibility(View.GONE);
        } else {
            mNoRecommender.setVisibility(View.GONE);
            mHaveRecommender.setVisibility(View.VISIBLE);
            mRecommenderName.setText(body.recommenderName);
            mRecommenderCode.setText(body.recommenderCode);
        }
    }

    /**
     * Formats start and end with acc_thanks_gold_period. If either one is null or empty it returns
     * "", so the date line stays blank instead of showing half a range.
     */
    private String period(String start, String end) {
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            return "";
        }
        return getString(R.string.acc_thanks_gold_period, start, end);
    }

    /**
     * 没有推荐人时填写推荐人
     */
    @OnClick(R.id.b_to_recommender)
    void recommender() {
        // Started for a result so that onActivityResult can reload once a recommender has been
        // set.
        startActivityForResult(new Intent(this, WadActivity.class), REQUEST_WAD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful return reloads from page 1, which redraws the recommender panel through
        // showSummary.
        if (requestCode == REQUEST_WAD && resultCode == RESULT_OK) {
            mCurrentPage = 1;
            mSwipeRefresh.setRefreshing(true);
            requestThanksGold();
        }
    }

    /**
     * Adapter over mInvitees with one row per invitee, showing the name, creation time and status.
     */
    private class InviteeAdapter extends RecyclerView.Adapter<InviteeAdapter.InviteeViewHolder> {

        @Override
        public InviteeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_thanks_gold_invitee, parent, false);
            return new InviteeViewHolder(view);
        }

        @Override
        public void onBindViewHolder(InviteeViewHolder holder, int position) {
            // position stays below mInvitees.size() because getItemCount returns that size.
            RecommenderModel model = mInvitees.get(position);
            holder.mName.setText(model.name);
            holder.mTime.setText(model.createTime);
            holder.mStatus.setText(model.status);
        }

        @Override
        public int getItemCount() {
            return mInvitees.size();
        }

        class InviteeViewHolder extends RecyclerView.ViewHolder {
            private final TextView mName;
            private final TextView mTime;
            private final TextView mStatus;

            InviteeViewHolder(View itemView) {
                super(itemView);
                mName = (TextView) itemView.findViewById(R.id.tv_name);
                mTime = (TextView) itemView.findViewById(R.id.tv_time);
                mStatus = (TextView) itemView.findViewById(R.id.tv_status);
            }
        }
    }
}
