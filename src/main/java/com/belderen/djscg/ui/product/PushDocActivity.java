/*
 * Shows a paged, pull-to-refresh list of pushed articles from the "MRTS" dynamic feed, and opens a
 * tapped article in a web view. onCreate binds views and sets up the title bar and list. It starts
 * the first page request and, separately, an async fetch of the article-detail base URL.
 * mCurrentPage is the shared cursor for both refresh and load-more: a refresh resets it to 1, and
 * each accepted response sets it to the server's page plus one. The docs list backs the adapter,
 * and the row click handlers read it too; taps do nothing until the detail URL has arrived.
 */
package com.belderen.djscg.ui.product;

import android.content.Context;
import android.os.Bundle;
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

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.belderen.djscg.BasicActivity;
import com.belderen.djscg.R;
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.response.DynamicResponse;
import com.belderen.djscg.response.H5UrlResponse;
import com.belderen.djscg.response.model.DynamicModel;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.utils.H5UrlUtil;
import com.belderen.djscg.utils.StatusBarUtils;
import com.belderen.djscg.utils.UrlHelper;
import com.belderen.djscg.views.CommonTitleBar;
import com.belderen.djscg.views.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class PushDocActivity  extends BasicActivity{

    @BindView(R.id.title_layout)
    CommonTitleBar title_layout;

    @BindView(R.id.recycler)
    LoadMoreRecyclerView recycler;
    @BindView(R.id.swipte_refresh)
    SwipeRefreshLayout swipte_refresh;

    /**
     * Page number sent with the next request; it is 0 for the very first request from onCreate,
     * since nothing assigns it before then.
     */
    int mCurrentPage; //当前页
    /**
     * Created in initViews() before any request is sent, because the response callback and the
     * adapter both read it.
     */
    List<DynamicModel> docs;
    DocAdapter docadapter;

    /**
     * Null until the H5UrlUtil callback fills it in; row taps that come before that are ignored.
     */
    private String mDailyTweetsDetailURL; //推送文章详情

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_doc);
        ButterKnife.bind(this);
        initTitleBar();
        initViews();
        // Must follow initViews(), since the response handler appends to docs and updates the
        // swipe and recycler views.
        requestPushDocList();
        initH5Url();
    }

    private void initH5Url() {
        H5UrlUtil.asyncGet(this, new H5UrlUtil.AsyncGetCallback() {
            @Override
            public void onGet(H5UrlResponse response) {
                mDailyTweetsDetailURL = response.getData().DailyTweetsDetailURL;
            }
        });
    }

    private void initViews() {
        docs=new ArrayList<>();
        swipte_refresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimaryCg));
        swipte_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Setting page 1 makes the response clear docs instead of appending. It also marks
                // any load-more still in flight as stale.
                mCurrentPage = 1;
                requestPushDocList();
            }
        });
        // Shows the spinner for the initial load started in onCreate; every response path turns it
        // off again.
        swipte_refresh.setRefreshing(true);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(lm);
        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.setHasFixedSize(true);
        recycler.setAutoLoadMoreEnable(true);
        recycler.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestPushDocList();
            }
        });
        docadapter = new DocAdapter();
        recycler.setAdapter(docadapter);
    }

    public void requestPushDocList() {
        // Snapshot used to drop stale replies. For example, a load-more asks for page 3, then the
        // user pulls to refresh, so mCurrentPage becomes 1. The page-3 reply then sees 3 != 1 and
        // returns without touching docs or the indicators.
        final int page = mCurrentPage;
        NetConnector.getInstance().getDynamic("MRTS", mCurrentPage+"", "", new retrofit2.Callback<DynamicResponse>() {
            @Override
            public void onResponse(Call<DynamicResponse> call, Response<DynamicResponse> response) {
                if (page != mCurrentPage) {
                    return;
                }
                // An empty body stops both indicators but leaves docs and mCurrentPage unchanged,
                // so the next load-more asks for the same page again.
                if (response.body() == null) {
                    swipte_refresh.setRefreshing(false);
                    recycler.setLoadingMore(false);
                    return;
                }
                // Page 1 replaces the list; later pages are appended to it.
                if (mCurrentPage == 1) {                    //第一次进来或者刷新了页面
                    docs.clear();
                }
                docs.addAll(response.body().getZxdtMtbdlist());
                recycler.notifyDataSetChanged();
                // The next page comes from the server's curPage, not a local counter: a reply with
                // curPage 2 makes the next load-more request page 3.
                mCurrentPage = response.body().getCurPage() + 1;   //要加载的下一页
                swipte_refresh.setRefreshing(false);
                recycler.setLoadingMore(false);
            }

            @Override
            public void onFailure(Call<DynamicResponse> call, Throwable t) {
                // A stale failure returns early so it cannot hide the spinner of the newer request
                // that is still running.
                if (page != mCurrentPage) {
                    return;
                }
                swipte_refresh.setRefreshing(false);
                recycler.setLoadingMore(false);
            }
        });
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        StatusBarUtils.setWindowStatusBarColor(this, R.color.white_ffffff);
        title_layout.setBackGroup(R.color.white_ffffff);
        title_layout.setTitleColor(getResources().getColor(R.color.black_4a4a4a));
        title_layout.setLeftImageResource(R.drawable.main_right_arrow);
    }

    /**
     * Holds one row's text views; its click handler reads docs at the row's current position, so
     * it always opens the item now shown there.
     */
    private class DocViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_doc_title;
        private TextView tv_time;
        private TextView tv_doc_digest;
        public DocViewHolder(final View itemView) {
            super(itemView);
            tv_doc_title = (TextView) itemView .findViewById(R.id.tv_doc_title);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_doc_digest = (TextView) itemView .findViewById(R.id.tv_doc_digest);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Builds the target from the detail base URL with the article id appended, and
                    // passes the shown title and the item's content to the web view.
                    if (!TextUtils.isEmpty(mDailyTweetsDetailURL)){
                        DJSUtil.enterWebview(getBaseContext(), UrlHelper.load(mDailyTweetsDetailURL)
                        .appendMobileAndId(docs.get(getPosition()).getId()).toString(),
                                tv_doc_title.getText().toString(), docs.get(getPosition()).getContent() , true);
                    }
                }
            });
        }
    }

    private class DocAdapter extends RecyclerView.Adapter<DocViewHolder> {
        @Override
        public DocViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final Context context = parent.getContext();
            final View view = LayoutInflater.from(context).inflate(R.layout.item_push_doc, parent, false);
            final DocViewHolder holder = new DocViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(DocViewHolder holder, int position) {
            // Title, subtitle and show date all come from the same docs entry at this position.
            holder.tv_doc_title.setText(docs.get(position).getTitle());
            holder.tv_doc_digest.setText(docs.get(position).getSubTitle());
            holder.tv_time.setText(docs.get(position).getShowDate());
        }

        @Override
        public int getItemCount() {
            // Returns 0 while docs is null, so the adapter can be asked for a count before
            // initViews() creates the list.
            return docs!=null?docs.size():0;
        }
    }
}
