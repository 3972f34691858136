/*
 * Shows a paged, pull-to-refresh product list for one of two list types chosen by the TYPE
 * argument, fetching pages through NetConnector and drawing each item with the inner adapter.
 * Responses fill the shared mProducts list, which the adapter, the row click handler and the
 * countdown handler all read. For the SANBIAO list, a background thread sends the handler a
 * message about once per second. The handler then lowers each item's remaining seconds and reloads
 * the first page when any of them reaches zero. Requests need the view to exist, and onDestroyView
 * stops the ticking thread.
 */
package com.belderen.djscg.ui.account.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.belderen.djscg.R;
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.ResultCode;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.InvestListResponse;
import com.belderen.djscg.response.model.InvestListModel;
import com.belderen.djscg.response.model.ProductTagModel;
import com.belderen.djscg.ui.product.ProductDetailActivity;
import com.belderen.djscg.utils.RoundProgressBar;
import com.belderen.djscg.views.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

@Instrumented
public class DaiKuanFragment extends Fragment {

    @BindView(R.id.swipte_refresh)
    SwipeRefreshLayout mSwipeRefresh;

    @BindView(R.id.recycler)
    LoadMoreRecyclerView mRecyclerView;

    @BindView(R.id.empty)
    View mEmpty;

    /**
     * Page size sent with every list request.
     */
    private static final int MAX_LINE = 10;
    /**
     * Status codes for the SANBIAO list; the YOUZHI list uses the separate codes below, so the
     * same number means a different state depending on type, which is why every status branch also
     * checks type.
     */
    private static int YS = 0;//预售
    private static int TZ = 1;//投资
    private static int MB = 2;//满标
    private static int WJ = 3;//完结

    private static int youzhiwkq = 1;//优质（未开启）
    private static int youzhiyitou = 2;//已投资
    private static int youzhimanbiao = 3;//优质满标

    /**
     * Key of the int argument read in onCreate; YOUZHI and SANBIAO are the values that select a
     * list.
     */
    public static String TYPE = "type";
    /**
     * 优质
     */
    public static int YOUZHI = 1;
    /**
     * 散标
     */
    public static int SANBIAO = 2;
    /**
     * Next page to request; set back to 1 for a refresh and otherwise taken from the server's
     * current page plus one.
     */
    public int mCurrentPage = 1;
    private ProductAdapter mAdapter;
    /**
     * Read by the adapter, the click listener and the countdown handler; a first-page response
     * clears it before appending.
     */
    private List<InvestListModel> mProducts = new ArrayList<>();
    private int type;

    /**
     * Ticker thread, created at most once until onDestroyView clears the field.
     */
    private Thread timeThread;

    /**
     * Created in onCreateView and needed by the ticker thread, which only starts once getView() is
     * non-null, so the handler already exists by then.
     */
    private Handler handler;

    /**
     * The null check stops repeated successful responses from starting more than one ticker
     * thread.
     */
    private void startCountDownTask() {
        if (timeThread == null) {
            timeThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (true) {
                        handler.sendEmptyMessage(1);
                        try {
                            // An interrupt that arrives while sending, rather than sleeping,
                            // leaves the interrupt flag set, so the next sleep throws at once and
                            // the loop still ends.
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            // interrupted from onDestroyView: stop ticking
                            break;
                        }
                    }
                }
            });
            timeThread.start();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires an arguments bundle; a missing TYPE gives 0, which matches neither list type,
        // so requestInvestList then sends nothing.
        type = getArguments().getInt(TYPE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dai_kuan, container, false);
        ButterKnife.bind(this, view);
        // Runs before the handler is assigned, but the first request is posted to the refresh
        // layout, so it fires after this method has returned.
        initview();
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Each tick lowers every positive countdown by one second and skips items with no
                // countdown. Example: an item at 1 becomes 0 on this tick, which sets the page to
                // 1 and reruns initview, posting a fresh first-page request so the item's new
                // status is loaded.
                for (int i = 0; i < mProducts.size(); i++) {
                    if (mProducts.get(i).getRemainingSeconds() == null) {
                        continue;
                    }
                    if (mProducts.get(i).getRemainingSeconds() > 0) {
                        mProducts.get(i).setRemainingSeconds(mProducts.get(i).getRemainingSeconds() - 1);
                        if (mProducts.get(i).getRemainingSeconds() == 0) {
                            mCurrentPage = 1;
                            initview();
                        }
                    }
                }
                // Redraws every row on each tick so the countdown text stays current.
                mRecyclerView.notifyDataSetChanged();
            }
        };
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Interrupting ends the sleep loop; clearing the field lets a later successful response
        // start a new thread once the view is created again.
        if (timeThread != null) {
            timeThread.interrupt();
            timeThread = null;
        }
    }

    /**
     * Called on view creation, on tab switch and on countdown expiry. The adapter is built only
     * once so its data survives, while the layout manager, listeners and adapter binding are
     * applied again. Each call posts one request with the spinner shown, for mCurrentPage, which
     * every caller has set to 1.
     */
    private void initview() {
        if (mAdapter == null) {
            mAdapter = new ProductAdapter();
        }
        // The null checks cover calls made before the views are bound.
        if (mRecyclerView != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setAutoLoadMoreEnable(true);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // Load-more asks for mCurrentPage as left by the last response and shows no
                    // refresh spinner.
                    requestInvestList(false);
                }
            });

        }
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimaryCg));
            mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Pull-to-refresh restarts paging from the first page.
                    mCurrentPage = 1;
                    requestInvestList(true);
                }
            });
            mSwipeRefresh.post(new Runnable() {
                @Override
                public void run() {
                    requestInvestList(true);
                }
            });
        }
    }

    /**
     * Clears the shown items at once, then reloads from the first page through initview.
     */
    public void tabRequest() {
        if (mAdapter != null) {
            mAdapter.clear();
        }
        mCurrentPage = 1;
        initview();
    }

    /**
     * Picks the request by list type; any other type value makes no request.
     */
    public void requestInvestList(boolean isShow) {
        if (type == YOUZHI) {
            requestcollectioninvestList(isShow);
        } else if (type == SANBIAO) {
            requestsanbiaoInvestList(isShow);
        }
    }

    public void requestsanbiaoInvestList(boolean isShow) {
        if (isShow) {
            mSwipeRefresh.setRefreshing(true);
        }
        // Captured so the callback knows whether this was a first-page load even if mCurrentPage
        // changes before the response arrives; a page-1 result replaces the list and any later
        // page appends.
        final int page = mCurrentPage;
        NetConnector.getInstance().investList(page, MAX_LINE, new ResultCallback<InvestListResponse>(getContext()) {
            @Override
            public void onResponse(Response<InvestListResponse> response) {
                if (response != null && response.body() != null && response.body().getResultCode().equals(ResultCode.OK)) {
                    if (page == 1) {
                        mProducts.clear();
                    }
                    mProducts.addAll(response.body().getData().getList());
                    mRecyclerView.notifyDataSetChanged();
                    // Example: a response with curPage 2 makes the next load-more ask for page 3.
                    mCurrentPage = response.body().getCurPage() + 1;
                    // Only this list runs the countdown; the view check ensures the handler has
                    // been created.
                    if (getView() != null) {
                        startCountDownTask();
                    }
                }
                // Runs whether or not the request succeeded, so the spinner and load-more state
                // are reset and the empty view matches the list.
                mSwipeRefresh.setRefreshing(false);
                mRecyclerView.setLoadingMore(false);
                isShouldShowEmpty();
            }
        });
    }

    /**
     * 优质借款
     */
    public void requestcollectioninvestList(boolean isShow) {
        if (isShow) {
            mSwipeRefresh.setRefreshing(true);
        }
        final int page = mCurrentPage;
        NetConnector.getInstance().collectioninvestList(page, MAX_LINE, new ResultCallback<InvestListResponse>(getContext()) {
            @Override
            public void onResponse(Response<InvestListResponse> response) {
                if (response != null && response.body() != null && response.body().getResultCode().equals(ResultCode.OK)) {
                    if (page == 1) {
                        mProducts.clear();
                    }
                    // Here a null data object or list keeps the current items and leaves
                    // mCurrentPage unchanged, so the next load-more asks for the same page again.
                    if (response.body().getData() != null && response.body().getData().getList() != null) {
                        mProducts.addAll(response.body().getData().getList());
                        mCurrentPage = response.body().getCurPage() + 1;
                        mRecyclerView.notifyDataSetChanged();
                    }
                }
                mSwipeRefresh.setRefreshing(false);
                mRecyclerView.setLoadingMore(false);
                isShouldShowEmpty();
            }
        });
    }

    /**
     * Shows the placeholder when no items are held; INVISIBLE keeps the list's layout space,
     * unlike GONE.
     */
    private void isShouldShowEmpty() {
        if (mProducts != null && mProducts.size() > 0) {
            mEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Reads mProducts directly, so callers change that list and then notify the recycler.
     */
    private class ProductAdapter extends RecyclerView.Adapter<ProductUserViewHolder> {

        public void clear() {
            mProducts.clear();
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return mProducts != null ? mProducts.size() : 0;
        }


        @Override
        public ProductUserViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            Context context = viewGroup.getContext();
            View rootView = LayoutInflater.from(context).inflate(R.layout.adapter_product_item, viewGroup, false);
            return new ProductUserViewHolder(rootView);
        }

        @Override
        public void onBindViewHolder(ProductUserViewHolder holder, final int i) {
            final InvestListModel investListModel = mProducts.get(i);
            holder.mProductName.setText(investListModel.getProjectName());
            // Adds a percent sign only when the server value lacks one, e.g. "8.5" shows as
            // "8.5%".
            holder.mInvestRate.setText(investListModel.getShowInvestRate().contains("%") ? investListModel.getShowInvestRate() : investListModel.getShowInvestRate() + "%");
            // Rows are recycled, so the enabled state and default ring colours are set first and
            // the status branches below override them; the grey branches would otherwise leave
            // their colours on a reused row.
            holder.mInvest.setEnabled(true);
            holder.progressbar.setCircleColor(getResources().getColor(R.color.alphe_yellow_f7be39));
            holder.progressbar.setCircleProgressColor(getResources().getColor(R.color.colorPrimaryCg));
            holder.progressbar.setTextColor(getResources().getColor(R.color.colorPrimaryCg));
            holder.t_invest_current.setText(getString(R.string.invest_available_current, investListModel.getShowSurplusAmt()));
            holder.mInvestUsers.setText(investListModel.getLoanMent());

            switch (investListModel.getProjectType()) {
                case 1:
                    holder.iv_title.setImageResource(R.drawable.icon_home_product_1);
                    break;
                case 2:
                    holder.iv_title.setImageResource(R.drawable.icon_home_product_1);
                    break;
                case 3:
                    holder.iv_title.setImageResource(R.drawable.icon_home_product_1);
                    break;
                case 4:
                    holder.iv_title.setImageResource(R.drawable.icon_home_product_1);
                    break;
                case 5:
                    holder.iv_title.setImageResource(R.drawable.icon_home_product_1);
                    break;
                default:
                    if (type == YOUZHI) {
                        holder.iv_title.setImageResource(R.drawable.icon_home_product_1);
                    } else {
                        holder.iv_title.setImageResource(R.drawable.icon_home_product_1);
                    }
                    break;
            }
            // Presale rows of the SANBIAO list show a countdown in the button instead of the
            // invest label.
            if (investListModel.getStatus() == YS && type == SANBIAO) {
                Long remainingSeconds = investListModel.getRemainingSeconds();
                // Example: 90061 seconds gives 1 day, 1 hour, 1 minute and 1 second, shown as "1天
                // 01:01:01"; under one day the day part is left out.
                long days = remainingSeconds / (60 * 60 * 24);
                long hours = (remainingSeconds % (60 * 60 * 24)) / (60 * 60);
                long minutes = (remainingSeconds % (60 * 60)) / 60;
                long seconds = remainingSeconds % 60;
                SpannableString spanString;
                if (days == 0) {
                    spanString = new SpannableString(String.format("%02d", hours) + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
                } else {
                    spanString = new SpannableString(days + "天 " + String.format("%02d", hours) + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
                }
                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.3f);
                // Enlarges the day count and its 天 character by 1.3; with no day part indexOf
                // returns -1, so the span covers the empty range 0 to 0 and nothing is enlarged.
                spanString.setSpan(sizeSpan, 0, spanString.toString().indexOf("天") + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                holder.mInvest.setText(spanString);
                holder.mInvest.setTextSize(12f);
                holder.come_soon_sell.setVisibility(View.VISIBLE);
                holder.mInvest.setBackgroundResource(R.drawable.jiaxiquan_available_round_corner_background);
                holder.progressbar.setOnlyTitle(true);
                holder.progressbar.setTitle("预售");
                holder.progressbar.setTitleSize(18f);
                holder.mInvest.setEnabled(true);
                holder.progressbar.setCircleProgressColor(getResources().getColor(R.color.colorPrimaryCg));
            } else if (investListModel.getStatus() == TZ && type == SANBIAO || type == YOUZHI && investListModel.getStatus() == youzhiyitou) {
                holder.come_soon_sell.setVisibility(View.GONE);
                holder.mInvest.setBackgroundResource(R.drawable.bg_open_bank);
                holder.progressbar.setProgress(investListModel.getInvestPercent());
                holder.progressbar.setTitle("已投");
                holder.progressbar.setOnlyTitle(false);
                holder.progressbar.setCircleProgressColor(getResources().getColor(R.color.colorPrimaryCg));
                holder.progressbar.setTitleSize(14f);
                holder.mInvest.setEnabled(true);
                holder.mInvest.setTextSize(15f);
                if (type == SANBIAO) {
                    holder.mInvest.setText(getString(R.string.go_invest));
                } else {
                    holder.mInvest.setText(getString(R.string.invest_request));
                }


            } else if (investListModel.getStatus() == WJ && type == SANBIAO) {
                // Finished SANBIAO rows get a grey ring and a disabled button.
                holder.come_soon_sell.setVisibility(View.GONE);
                holder.progressbar.setProgress(0);
                holder.progressbar.setTitle("完结");
                holder.progressbar.setOnlyTitle(true);
                holder.mInvest.setBackgroundResource(R.drawable.bg_button_gray);
                holder.progressbar.setCircleProgressColor(getResources().getColor(R.color.black_cecece));
                holder.progressbar.setTextColor(getResources().getColor(R.color.black_cecece));
                holder.progressbar.setCircleColor(getResources().getColor(R.color.black_cecece));
                holder.progressbar.setTitleSize(18f);
                holder.mInvest.setEnabled(false);
                holder.mInvest.setTextSize(15f);
                if (type == SANBIAO) {
                    holder.mInvest.setText(getString(R.string.go_invest));
                } else {
                    holder.mInvest.setText(getString(R.string.invest_request));
                }


            } else if (investListModel.getStatus() == MB && type == SANBIAO || type == YOUZHI && investListModel.getStatus() == youzhimanbiao) {
                // Full rows of either list get the grey sold-out look and a disabled button.
                holder.come_soon_sell.setVisibility(View.GONE);
                holder.progressbar.setProgress(0);
                holder.progressbar.setTextColor(getResources().getColor(R.color.black_cecece));
                holder.mInvest.setBackgroundResource(R.drawable.bg_button_gray);
                holder.progressbar.setCircleColor(getResources().getColor(R.color.black_cecece));
                holder.progressbar.setTitle("售罄");
                holder.progressbar.setOnlyTitle(true);
                holder.progressbar.setCircleProgressColor(getResources().getColor(R.color.black_cecece));
                holder.mInvest.setTextSize(15f);
                holder.progressbar.setTitleSize(18f);
                holder.mInvest.setEnabled(false);
                if (type == SANBIAO) {
                    holder.mInvest.setText(getString(R.string.go_invest));
                } else {
                    holder.mInvest.setText(getString(R.string.invest_request));
                }
            } else if (investListModel.getStatus() == youzhiwkq && type == YOUZHI) {
                // Not-yet-open YOUZHI rows use the translucent primary colour and a disabled
                // button.
                holder.come_soon_sell.setVisibility(View.GONE);
                holder.progressbar.setProgress(0);
                holder.progressbar.setTextColor(getResources().getColor(R.color.alpha_colorPrimaryCg));
                holder.mInvest.setBackgroundResource(R.drawable.bg_product_unopen);
                holder.progressbar.setCircleColor(getResources().getColor(R.color.alpha_colorPrimaryCg));
                holder.progressbar.setTitle("未开启");
                holder.progressbar.setOnlyTitle(true);
                holder.progressbar.setCircleProgressColor(getResources().getColor(R.color.alpha_colorPrimaryCg));
                holder.mInvest.setTextSize(15f);
                holder.progressbar.setTitleSize(18f);
                holder.mInvest.setEnabled(false);
                if (type == SANBIAO) {
                    holder.mInvest.setText(getString(R.string.go_invest));
                } else {
                    holder.mInvest.setText(getString(R.string.invest_request));
                }
            }
        }

        private void setBgColor(View view, ProductTagModel label) {
            GradientDrawable myGrad = (GradientDrawable) view.getBackground();
            myGrad.setColor(Color.parseColor(label.getTagColor().trim()));
        }

    }

    /**
     * Looks up the row's views once per inflated row and installs the row click handler.
     */
    private class ProductUserViewHolder extends RecyclerView.ViewHolder {
        private final TextView mProductName;
        private final TextView mInvestRate;
        private final TextView t_invest_current;
        private final TextView mInvestUsers;
        private final TextView mInvest;
        private final TextView come_soon_sell;
        private final RoundProgressBar progressbar;
        private final ImageView iv_title;

        ProductUserViewHolder(View rootView) {
            super(rootView);
            mProductName = (TextView) rootView.findViewById(R.id.t_product_name);
            mInvestRate = (TextView) rootView.findViewById(R.id.t_invest_rate);
            t_invest_current = (TextView) rootView.findViewById(R.id.t_invest_current);
            mInvestUsers = (TextView) rootView.findViewById(R.id.t_invest_users);
            mInvest = (TextView) rootView.findViewById(R.id.b_go_invest);
            come_soon_sell = (TextView) rootView.findViewById(R.id.come_soon_sell);
            progressbar = (RoundProgressBar) rootView.findViewById(R.id.progressbar);
            iv_title = (ImageView) rootView.findViewById(R.id.iv_title);

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // getAdapterPosition can be -1 or out of date while the list is changing, so
                    // the index is checked against mProducts before use.
                    if (getAdapterPosition() >= 0 && getAdapterPosition() < mProducts.size()) {
                        InvestListModel investListModel = mProducts.get(getAdapterPosition());
                        // Only rows the user can act on open the detail screen: SANBIAO presale or
                        // investable items and YOUZHI items with status youzhiyitou; the list type
                        // is passed along as product_from.
                        if (type == SANBIAO && (investListModel.getStatus() == TZ || investListModel.getStatus() == YS) || type == YOUZHI && investListModel.getStatus() == youzhiyitou) {
                            Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                            intent.putExtra("product_no", investListModel.getProjectNo());
                            intent.putExtra("product_id", investListModel.getProductId());
                            intent.putExtra("product_from", type);
                            startActivity(intent);
                        }
                    }
                }
            });
        }
    }

    /**
     * These overrides forward lifecycle and visibility events to the GrowingIO agent; no list
     * behaviour depends on them.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);//vds

    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);//vds

    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);//vds

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);//vds
    }
}
