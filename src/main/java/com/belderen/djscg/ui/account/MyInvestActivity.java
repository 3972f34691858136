/*
 * Shows the user's investments in two paged lists, 散标 and 优质, each with its own grid of date
 * options and grid of status options. On create, two condition requests fill the grids of each
 * side. Each takes the first option of each grid as the starting filter and then loads page 1 of
 * its list. Tab selection, pull-to-refresh, load-more, a filter click and a successful cancel all
 * end in requestUserInvestInfo or requestuserInvestcollectionuserInvestInfo. Both share the page
 * counters with their callers: a counter of 1 makes the response replace the list, and any other
 * value appends to it. SelectAdapter writes the chosen filter into the activity's fields and reads
 * the current tab to decide which list to reload.
 */
package com.belderen.djscg.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.belderen.djscg.BasicActivity;
import com.belderen.djscg.R;
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.ResultCode;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.CollectionProjectListResponse;
import com.belderen.djscg.response.QueryConditionsResponse;
import com.belderen.djscg.response.ResponseMsg;
import com.belderen.djscg.response.UserInvestInfoResponse;
import com.belderen.djscg.response.model.CollectionProjectListModel;
import com.belderen.djscg.response.model.QueryConditionsModel;
import com.belderen.djscg.response.model.UserInvestInfoModel;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.utils.NumberUtil;
import com.belderen.djscg.views.AlignItemView;
import com.belderen.djscg.views.CancelInvestDialog;
import com.belderen.djscg.views.LoadMoreRecyclerView;
import com.belderen.djscg.views.ProgressDialog;
import com.belderen.djscg.views.TabEntity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Screen with two paged lists, each with its own date and status filter grids. The 散标 list pages
 * with mCurrentPage, the 优质 list with mCurrentPage2.
 */
public class MyInvestActivity  extends BasicActivity implements CompoundButton.OnCheckedChangeListener{
    @BindView(R.id.recycler_state)
    RecyclerView recycler_state;
    @BindView(R.id.recycler_date)
    RecyclerView recycler_date;
    @BindView(R.id.recycler_state2)
    RecyclerView recycler_state2;
    @BindView(R.id.recycler_date2)
    RecyclerView recycler_date2;
    @BindView(R.id.recycler_list)
    LoadMoreRecyclerView recycler_list;
    @BindView(R.id.recycler_list2)
    LoadMoreRecyclerView recycler_list2;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.mSwipeRefresh2)
    SwipeRefreshLayout mSwipeRefresh2;
    @BindView(R.id.common_tab)
    CommonTabLayout mCommonTab;//TabLayout切换界面
    @BindView(R.id.ll_youzhi)
    FrameLayout ll_youzhi;
    @BindView(R.id.ll_sanbiao)
    LinearLayout ll_sanbiao;
    @BindView(R.id.empty_san_biao)
     View empty_san_biao;
    @BindView(R.id.empty_you_zhi)
    View empty_you_zhi;
    @BindView(R.id.empty_zhai_zhuan)
    View empty_zhai_zhuan;
    /**
     * selectAdapter and dateAdapter drive the 散标 status and date grids. The adapters ending in 2
     * drive the 优质 grids in recycler_state2 and recycler_date2.
     */
    SelectAdapter selectAdapter;
    SelectAdapter selectAdapter2;
    SelectAdapter dateAdapter;
    SelectAdapter dateAdapter2;
    MyInvestActivity mContext;
    /**
     * These are the same list instances handed to listadapter and listadapter2, so the request
     * callbacks only clear or append here and then notify the view.
     */
    List<UserInvestInfoModel> mProducts;
    List<CollectionProjectListModel> mProducts2;
    ListAdapter listadapter;
    ListAdapter2 listadapter2;
    /**
     * Next page of the 散标 list (mCurrentPage2: of the 优质 list). Every path that reloads a list from its
     * top sets it back to 1 before the request.
     */
    int mCurrentPage = 1;
    int mCurrentPage2 = 1;
    /**
     * Page size sent with every list request, for both lists.
     */
    int mMaxLine = 10;
    /**
     * Date and status filter values sent with the 散标 request. They stay empty until the 散标
     * conditions response arrives, and the SelectAdapter check listeners ignore every change while
     * either one is empty.
     */
    private String dataValue = "";
    private String invValue = "";
    /**
     * Date and status choices for the 优质 side, written by the filter listeners when tab 0 is
     * current.
     */
    private String dataValue2 = "";
    private String invValue2 = "";

    /**
     * Holds the last CancelInvestDialog opened, so the cancel request's callback can dismiss it
     * once the server answers.
     */
    CancelInvestDialog dialog;
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_invest);
        ButterKnife.bind(this);

        // initViews must run before the two requests. It assigns mContext and creates the adapters
        // and lists that the callbacks write into.
        initTitleBar();
        initViews();
        requestinvQueryConditions();//幅度查询条件
        userInvestcollectioninvQueryConditions();
    }



    //散标幅度查询数据请求
    private void requestinvQueryConditions() {
        // Fetches the date and status options for the 散标 side. Only an OK result fills the grids
        // and starts the list load. Any other response leaves the grids empty and the list
        // unrequested.
        NetConnector.getInstance().invQueryConditions(new ResultCallback<QueryConditionsResponse>(mContext) {
            @Override
            public void onResponse(Response<QueryConditionsResponse> response) {
                if (response != null && response.body() != null &&
                        response.body().getResultCode().equals(ResultCode.OK)) {
                    List<QueryConditionsModel.DateStatusBean> dateStatus = response.body().getData().getDateStatus();
                    List<QueryConditionsModel.InvStatusBean> invStatus = response.body().getData().getInvStatus();
                    // addAll only appends, so each adapter must be notified afterwards for the
                    // grid to draw the new options.
                    dateAdapter.addAll(dateStatus);
                    dateAdapter.notifyDataSetChanged();
                    selectAdapter.addAll(invStatus);
                    selectAdapter.notifyDataSetChanged();
                    // The first option of each grid becomes the starting filter. This matches
                    // SelectAdapter, which checks the item at position 0 when binding it.
                    dataValue = dateStatus.get(0).getValue();
                    invValue = invStatus.get(0).getValue();
                    // The list is requested only after both filter values are set, so the first 散标
                    // request already carries a real date and status.
                    requestUserInvestInfo();
                }
            }
        });
    }

    //用户收藏的查询条件请求
    private void userInvestcollectioninvQueryConditions() {
            // Same flow as requestinvQueryConditions, but for the 优质 grids and the values ending
            // in 2.
            NetConnector.getInstance().userInvestcollectioninvQueryConditions(new ResultCallback<QueryConditionsResponse>(mContext) {
                @Override
                public void onResponse(Response<QueryConditionsResponse> response) {
                    if (response != null && response.body() != null &&
                            response.body().getResultCode().equals(ResultCode.OK)) {
                        List<QueryConditionsModel.DateStatusBean> dateStatus = response.body().getData().getDateStatus();
                        List<QueryConditionsModel.InvStatusBean> invStatus = response.body().getData().getInvStatus();
                        dateAdapter2.addAll(dateStatus);
                        dateAdapter2.notifyDataSetChanged();
                        selectAdapter2.addAll(invStatus);
                        selectAdapter2.notifyDataSetChanged();
                        dataValue2 = dateStatus.get(0).getValue();
                        invValue2 = invStatus.get(0).getValue();
                        // Starts the first 优质 list load only once its conditions have arrived.
                        // mCurrentPage2 is still 1 here, so the response fills the empty list.
                        requestuserInvestcollectionuserInvestInfo();
                    }
                }
            });
        }

    //查询用户收藏项目列表
    private void requestuserInvestcollectionuserInvestInfo() {
        // The page is captured when the request is sent. The callback can then tell a reload from
        // page 1 from an append, even if mCurrentPage2 changes while the request is in flight.
        final int page = mCurrentPage2;
        // Sends only the page number and page size. None of the 优质 filter fields are part of this
        // call.
        NetConnector.getInstance().collectionProjectlist( page, mMaxLine, new ResultCallback<CollectionProjectListResponse>(mContext) {
            @Override
            public void onResponse(Response<CollectionProjectListResponse> response) {
                if (response != null && response.body() != null &&
                        response.body().getResultCode().equals(ResultCode.OK)) {
                    // Page 1 means a fresh load, so the old rows are dropped before the new ones
                    // are added. Any later page is appended.
                    if (page == 1) {
                        mProducts2.clear();
                    }
                    mProducts2.addAll(response.body().getData());
                    recycler_list2.notifyDataSetChanged();
                    // The next page comes from the server's curPage, not from a local increment.
                    // For example, a reply with curPage 3 sets mCurrentPage2 to 4 for the next
                    // load-more.
                    mCurrentPage2 = response.body().getCurPage() + 1;
                }
                // These run whatever the outcome. A failed or non-OK reply still stops the refresh
                // spinner and the load-more state, and re-evaluates the empty view.
                mSwipeRefresh2.setRefreshing(false);
                recycler_list2.setLoadingMore(false);
                isShouldShowEmptyOfYouZhi();
            }
        });
    }

    //查询用户散标信息
    private void requestUserInvestInfo() {
        // Captures the page for the same reason as in the 优质 request: page 1 replaces mProducts,
        // and any other page appends.
        final int page = mCurrentPage;
        // Sends the current 散标 date and status filters with the page. Filter listeners reset
        // mCurrentPage to 1 before calling here, so a filter change always starts from the top.
        NetConnector.getInstance().userInvestInfo(dataValue,invValue, page, mMaxLine, new ResultCallback<UserInvestInfoResponse>(mContext) {
            @Override
            public void onResponse(Response<UserInvestInfoResponse> response) {
                if (response != null && response.body() != null &&
                        response.body().getResultCode().equals(ResultCode.OK)) {
                    if (page == 1) {
                        mProducts.clear();
                    }
                    mProducts.addAll(response.body().getData());
                    recycler_list.notifyDataSetChanged();
                    // Next page equals the server's curPage plus 1. For example, a first reply
                    // with curPage 1 makes the next load-more ask for page 2.
                    mCurrentPage = response.body().getCurPage() + 1;
                }
                // Cleared on every response, successful or not, so the spinner and the
                // loading-more flag never stay on after a reply.
                mSwipeRefresh.setRefreshing(false);
                recycler_list.setLoadingMore(false);
                isShouldShowEmptyOfSanBiao();
            }
        });
    }

    //是否应该显示没有理财界面/有直没数据该显示空界面
    private void isShouldShowEmptyOfYouZhi() {
        // Decides between the list and its empty view from the list contents alone. It is called
        // after every 优质 response, including failed ones, so an empty list after a failure also
        // shows the empty view.
        if(mProducts2 != null && mProducts2.size() > 0){
            empty_you_zhi.setVisibility(View.GONE);
            recycler_list2.setVisibility(View.VISIBLE);
        }else{
            empty_you_zhi.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the list's space in the layout while the empty view
            // is shown.
            recycler_list2.setVisibility(View.INVISIBLE);
        }
    }
    //是否应该显示没有理财界面/散标没数据该显示空界面
    private void isShouldShowEmptyOfSanBiao() {
        // Same rule as the 优质 check, applied to mProducts and the 散标 views.
        if(mProducts != null && mProducts.size() > 0){
            empty_san_biao.setVisibility(View.GONE);
            recycler_list.setVisibility(View.VISIBLE);
        }else{
            empty_san_biao.setVisibility(View.VISIBLE);
            recycler_list.setVisibility(View.INVISIBLE);
        }
    }
    //初始化视图
    private void initViews() {
        // mContext must be set first: the adapters, layout managers and request callbacks all use
        // it.
        mContext=this;
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        // Tab titles come from a string array. Their order must match the positions tested in
        // onTabSelect: 0 for 优质, 1 for 散标.
        String[] mTitles = getResources().getStringArray(R.array.finance_title);
        for (String  mtitle: mTitles) {
            mTabEntities.add(new TabEntity(mtitle));
        }
        mCommonTab.setTabData(mTabEntities);
        mCommonTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab 0 (优质, ll_youzhi) and tab 1 (散标, ll_sanbiao) each reset the shown list's
                // page counter and reload it from page 1. Any other tab shows only
                // empty_zhai_zhuan and sends no request.
                if(position==0 ) {
                    ll_sanbiao.setVisibility(View.GONE);
                    ll_youzhi.setVisibility(View.VISIBLE);
                    empty_zhai_zhuan.setVisibility(View.GONE);
                    mCurrentPage2=1;
                    // Setting refreshing from code does not fire the refresh listener, so the
                    // request is made directly on the next line. Its callback turns the spinner
                    // off.
                    mSwipeRefresh2.setRefreshing(true);
                    requestuserInvestcollectionuserInvestInfo();
                }else if(position==1){
                    ll_youzhi.setVisibility(View.GONE);
                    ll_sanbiao.setVisibility(View.VISIBLE);
                    empty_zhai_zhuan.setVisibility(View.GONE);
                    mCurrentPage=1;
                    mSwipeRefresh.setRefreshing(true);
                    requestUserInvestInfo();
                }else {
                    ll_sanbiao.setVisibility(View.GONE);
                    ll_youzhi.setVisibility(View.GONE);
                    empty_zhai_zhuan.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onTabReselect(int position) {
            }
        });


        //进行日期数据
        GridLayoutManager layoutManager = new GridLayoutManager(mContext,3);
        recycler_date.setLayoutManager(layoutManager);
        GridLayoutManager layoutManager2 = new GridLayoutManager(mContext,3);
        recycler_date2.setLayoutManager(layoutManager2);
        recycler_date.setItemAnimator(new DefaultItemAnimator());
        recycler_date2.setItemAnimator(new DefaultItemAnimator());
        // Each SelectAdapter gets both grids of its side, but uses only the one that matches its
        // data type: recyclerdate for date options, recyclerstate for status options. The filter
        // strings passed in are still empty at this point.
        dateAdapter=new SelectAdapter(new ArrayList<>(),recycler_state,recycler_date,dataValue,invValue);
        recycler_date.setAdapter(dateAdapter);
        dateAdapter2=new SelectAdapter(new ArrayList<>(),recycler_state2,recycler_date2,dataValue2,invValue2);
        recycler_date2.setAdapter(dateAdapter2);

        //进度数据
        GridLayoutManager layoutManager3 = new GridLayoutManager(mContext,3);
        recycler_state.setLayoutManager(layoutManager3);
        GridLayoutManager layoutManager4 = new GridLayoutManager(mContext,3);
        recycler_state2.setLayoutManager(layoutManager4);
        recycler_state.setItemAnimator(new DefaultItemAnimator());
        recycler_state2.setItemAnimator(new DefaultItemAnimator());
        // The status adapters start empty as well. Their type is only known once the conditions
        // response fills them, because SelectAdapter picks its branch from the class of the first
        // element.
        selectAdapter=new SelectAdapter(new ArrayList<>(),recycler_state,recycler_date,dataValue,invValue);
        selectAdapter2=new SelectAdapter(new ArrayList<>(),recycler_state2,recycler_date2,dataValue2,invValue2);
        recycler_state.setAdapter(selectAdapter);
        recycler_state2.setAdapter(selectAdapter2);

        //投资列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_list.setLayoutManager(linearLayoutManager);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_list2.setLayoutManager(linearLayoutManager2);
        recycler_list.setItemAnimator(new DefaultItemAnimator());
        recycler_list2.setItemAnimator(new DefaultItemAnimator());
        // The lists are created once, before the requests can return, and are never replaced. Both
        // the adapters and the callbacks keep working on these same instances.
        mProducts = new ArrayList<>();
        mProducts2 = new ArrayList<>();
        listadapter=new ListAdapter(mProducts);
        listadapter2=new ListAdapter2(mProducts2);
        recycler_list.setAdapter(listadapter);
        recycler_list2.setAdapter(listadapter2);

        // Both lists request more rows on their own when scrolled to the end, and neither shows a
        // header.
        recycler_list.setAutoLoadMoreEnable(true);
        recycler_list2.setAutoLoadMoreEnable(true);
        recycler_list.setHeaderEnable(false);
        recycler_list2.setHeaderEnable(false);
        recycler_list.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Marks the list as loading before the request. The request keeps the current
                // mCurrentPage, so the response is appended, and its callback clears the flag.
                recycler_list.setLoadingMore(true);
                requestUserInvestInfo();
            }
        });

        recycler_list2.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                recycler_list2.setLoadingMore(true);
                requestuserInvestcollectionuserInvestInfo();
            }
        });
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh resets the 散标 counter to 1, so the response replaces the rows
                // instead of being appended.
                mCurrentPage=1;
                requestUserInvestInfo();
            }
        });
        mSwipeRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorPrimaryCg));
        mSwipeRefresh2.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorPrimaryCg));
        mSwipeRefresh2.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Same reset for the 优质 list before reloading it from its first page.
                mCurrentPage2=1;
                requestuserInvestcollectionuserInvestInfo();
            }
        });
    }

    /**
     * Binds 散标 investment rows from mProducts. Each row's status code decides the action button
     * and whether the row opens the payment history.
     */
    class ListAdapter extends RecyclerView.Adapter<ListAdapter.MyViewHolder>{
        List<UserInvestInfoModel> datas;

        public ListAdapter(List<UserInvestInfoModel> datas) {
            this.datas = datas;
        }

        @Override
        public ListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_my_invest, parent, false);
            MyViewHolder holder = new MyViewHolder(inflate);
            return holder;
        }

        @Override
        public void onBindViewHolder(ListAdapter.MyViewHolder holder, final int position ) {
            holder.productname.setText(datas.get(position).getProductName());
            // The invested and pending amounts arrive as strings. They are parsed as floats before
            // formatting, so each value must be a parseable number.
            holder.invAmount.setValue(NumberUtil.getMoneyDecimal(Float.parseFloat(datas.get(position).getInvAmount())));
            holder.expectedIncome.setValue(NumberUtil.getMoneyDecimal(Float.parseFloat(datas.get(position).getWaitAmount())));
            holder.interestStartDate.setValue(datas.get(position).getInterestStartDate());
            holder.interestEndDate.setValue(datas.get(position).getInterestEndDate());
            holder.invStatus.setText(datas.get(position).getInvStatusDesc());
            holder.tv_prouid.setText(datas.get(position).getProductId());
            // Each case sets the button text, the status text size and the enabled state of both
            // the button and the row. The listener it attaches captures this row's position.
            switch (datas.get(position).getInvStatus()){
                // This status shows a checking label in smaller 9sp text, with both the button and
                // the row disabled.
                case "INMBCL":
                    holder.tv_status.setText(getString(R.string.checking));
                    holder.invStatus.setTextSize(9);
                    holder.tv_status.setEnabled(false);
                    holder.ll_invStatus.setEnabled(false);
                    break;

                // INVI is the only status shown here that enables ll_invStatus, so only these rows
                // can open the payment history. Tapping the button shows a warning instead.
                case "INVI":
                    holder.tv_status.setText(getString(R.string.transfer));
                    holder.invStatus.setTextSize(12);
                    holder.tv_status.setEnabled(true);
                    holder.ll_invStatus.setEnabled(true);
                    holder.tv_status.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DJSUtil.showWarning(mContext, getString(R.string.found_pending));
                        }
                    });

                    break;
                // The button opens a cancel dialog. The row stays disabled, so it does not open
                // the payment history.
                case "INMJ":
                    holder.invStatus.setTextSize(12);
                    holder.tv_status.setText(getString(R.string.cancel_invest));
                    holder.tv_status.setEnabled(true);
                    holder.ll_invStatus.setEnabled(false);
                    holder.tv_status.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The click listener passed in runs when the dialog's confirm action
                            // is used. It cancels this row's order by its order id.
                            dialog= new CancelInvestDialog(mContext, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A progress dialog covers the screen while the cancel request
                                    // runs.
                                    final ProgressDialog progressDialog= DJSUtil.showProgressDialog(mContext,null);
                                    NetConnector.getInstance().investCancel(datas.get(position).getOrderId(), new ResultCallback<ResponseMsg>(mContext) {
                                        @Override
                                        public void onResponse(Response<ResponseMsg> response) {
                                            // Both dialogs close on any response. The list reloads
                                            // only when the result is OK.
                                            dialog.dismiss();
                                            progressDialog.dismiss();
                                            if (response != null && response.body() != null && response.body().getResultCode().equals(ResultCode.OK)) {
                                                // Resets to page 1 so the reload replaces every row
                                                // and shows the updated status of the cancelled
                                                // order.
                                                mCurrentPage=1;
                                                requestUserInvestInfo();
                                             }
                                        }
                                    });
                                }
                            });
                            dialog.show();
                        }
                    });
                    break;
                // Finished, in-transfer, transferred and failed rows only show a label, with the
                // button and the row both disabled.
                case "INJQ":
                    holder.invStatus.setTextSize(12);
                    holder.tv_status.setText(getString(R.string.finished));
                    holder.tv_status.setEnabled(false);
                    holder.ll_invStatus.setEnabled(false);
                    break;
                case "INZR":
                    holder.invStatus.setTextSize(12);
                    holder.tv_status.setText("转让中");
                    holder.tv_status.setEnabled(false);
                    holder.ll_invStatus.setEnabled(false);
                    break;
                case "INVZ":
                    holder.invStatus.setTextSize(12);
                    holder.tv_status.setText("已转让");
                    holder.tv_status.setEnabled(false);
                    holder.ll_invStatus.setEnabled(false);
                    break;
                case "INQX":
                    holder.invStatus.setTextSize(12);
                    holder.tv_status.setText(getString(R.string.investfailure));
                    holder.tv_status.setEnabled(false);
                    holder.ll_invStatus.setEnabled(false);
                    break;
            }

            // The listener is attached to every row, but a disabled view receives no clicks. Among
            // the cases above, only INVI rows actually open the payment history.
            holder.ll_invStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the product id, coupon flag and record id of the clicked row to the
                    // payment history screen.
                    Intent intent=new Intent(MyInvestActivity.this,PaymentHistoryActivity.class);
                    intent.putExtra("productId",datas.get(position).getProductId());
                    intent.putExtra("useCoupon",datas.get(position).getUseCoupon());
                    intent.putExtra("Id",datas.get(position).getId());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.productname)
            TextView productname;
            @BindView(R.id.invAmount)
            AlignItemView invAmount;
            @BindView(R.id.expectedIncome)
            AlignItemView expectedIncome;
            @BindView(R.id.interestStartDate)
            AlignItemView interestStartDate;
            @BindView(R.id.interestEndDate)
            AlignItemView interestEndDate;
            @BindView(R.id.invStatus)
            TextView invStatus;
            @BindView(R.id.tv_status)
            TextView tv_status;
            @BindView(R.id.ll_invStatus)
            LinearLayout ll_invStatus;
            @BindView(R.id.tv_prouid)
            TextView tv_prouid;

            public MyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Binds 优质 rows from mProducts2. The values are shown as delivered, without number formatting.
     */
    class ListAdapter2 extends RecyclerView.Adapter<ListAdapter2.MyViewHolder2>{
        List<CollectionProjectListModel> datas;
        public ListAdapter2(List<CollectionProjectListModel> datas) {
            this.datas = datas;
        }
        @Override
        public ListAdapter2.MyViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_my_invset_youzhi, parent, false);
            MyViewHolder2 holder = new MyViewHolder2(inflate);
            return holder;
        }
        @Override
        public void onBindViewHolder(ListAdapter2.MyViewHolder2 holder, final int position) {
            CollectionProjectListModel userInvestInfoModel=datas.get(position);
            holder.tv_prouduct_name.setText(userInvestInfoModel.getProductName());
            holder.t_total_income.setText(userInvestInfoModel.getTakeBackInterest());
            holder.applied_amount.setValue(userInvestInfoModel.getApplyAmount());
            holder.rate_year.setValue(userInvestInfoModel.getYearRate());
           // The coupon rate is shown with a leading "+" only when it is non-empty. Otherwise
           // tv_jiaxirate is cleared, as the holder may have shown another row's rate.
           if(!TextUtils.isEmpty(userInvestInfoModel.getUserCouponRateTemp())){
                holder.tv_jiaxirate.setText("+"+userInvestInfoModel.getUserCouponRateTemp());
            }else{
                holder.tv_jiaxirate.setText("");
            }
            holder.invest_base.setValue(userInvestInfoModel.getInvAmt());
            holder.invest_count.setValue(userInvestInfoModel.getWaitBackInterest());
            // Tapping the title opens the product detail screen with this row's id and coupon
            // flag.
            holder.ll_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(MyInvestActivity.this, UserProductDetailActivity.class);
                    intent.putExtra("intent_product_no",datas.get(position).getId());
                    intent.putExtra("use_Coupon",datas.get(position).getUseCoupon());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }
        public class MyViewHolder2 extends RecyclerView.ViewHolder {
            @BindView(R.id.ll_title)
            LinearLayout ll_title;
            @BindView(R.id.imageView8)
            ImageView imageView8;
            @BindView(R.id.tv_prouduct_name)
            TextView tv_prouduct_name;
            @BindView(R.id.t_total_income)
            TextView t_total_income;
            @BindView(R.id.applied_amount)
            AlignItemView applied_amount;
            @BindView(R.id.rate_year)
            AlignItemView rate_year;
            @BindView(R.id.invest_base)
            AlignItemView invest_base;
            @BindView(R.id.invest_count)
            AlignItemView invest_count;
            @BindView(R.id.tv_info)
            TextView tv_info;
            @BindView(R.id.tv_jiaxirate)
            TextView tv_jiaxirate;

            public MyViewHolder2(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * One adapter class serves both filter grids. It treats its items as date options or status
     * options depending on the class of the first element. index is the position currently
     * checked; it starts at 0, which matches the item checked at bind.
     */
    public class SelectAdapter<T> extends RecyclerView.Adapter<SelectAdapter.MyViewHolder>{
        List<T> datas;
        RecyclerView recyclerstate;
        RecyclerView recyclerdate;
        int index;
        /**
         * Hold the value last chosen in this grid. The value passed to the constructor is only a
         * starting point, and the check listeners overwrite it.
         */
        String datav="";
        String insv="";
        public SelectAdapter(List<T> datas, RecyclerView recyclerstate,RecyclerView recyclerdate, String  datav, String  insv ) {
            this.recyclerdate=recyclerdate;
            this.datas = datas;
            this.recyclerstate=recyclerstate;
            this.datav=datav;
            this.insv=insv;
        }
        /**
         * Appends without notifying. The conditions callbacks call this once per grid and then
         * notify.
         */
        public void addAll(List<T> datas) {
            this.datas.addAll(datas);
        }
        @Override
        public SelectAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            MyViewHolder holder = new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_invest_select, parent, false));
            return holder;
        }
        @Override
        public void onBindViewHolder(SelectAdapter.MyViewHolder holder, final int position) {
            // Shows each option's key as the label and stores its value in the tag. The check
            // listener reads the value back from the tag instead of looking up the list.
            if(datas!=null && datas.size()>0 &&  datas.get(0) instanceof QueryConditionsModel.DateStatusBean){
                holder.cb_item.setText(((QueryConditionsModel.DateStatusBean) datas.get(position)).getKey());
                holder.cb_item.setTag(((QueryConditionsModel.DateStatusBean) datas.get(position)).getValue());
                // A CheckBox toggles its checked state before its click listener runs. So by the
                // time this runs, onCheckedChanged has already fired for the clicked item. This
                // handler then fixes up the grid so that exactly one option stays checked.
                holder.cb_item.setOnClickListener(new View.OnClickListener() {
                    //解决checkBox不能checked不调onCheckedChanged的办法
                    @Override
                    public void onClick(View v) {
                        // Clicking the option that is already selected unchecks it by toggling, so
                        // it is checked again here. The listener ignores that re-check because
                        // index equals position.
                        if (index == position) {
                            ((CheckBox) ((ViewGroup) recyclerdate.getChildAt(index)).getChildAt(0)).setChecked(true);
                        }else{
                            ((CheckBox) ((ViewGroup) recyclerdate.getChildAt(index)).getChildAt(0)).setChecked(false);
                            index = position;
                        }
                    }
                });
                holder.cb_item.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // This returns early on unchecks, on the option already selected, and
                        // before the 散标 conditions have loaded. Because index starts at 0, the
                        // check applied at bind to position 0 never sends a request.
                        if (!isChecked || index==position || dataValue.equals("") || invValue.equals("")) {//  防止刷新时再次触发item的checked
                            return;
                        }
                        // The chosen date value is read from the tag set at bind. mCurrentPage is
                        // reset here whatever tab is current.
                        datav= (String) buttonView.getTag();
                        mCurrentPage=1;
                        // The current tab decides which side the choice applies to. Tab 1 updates
                        // the 散标 date filter and reloads that list; tab 0 updates the 优质 date
                        // value and reloads from page 1. Any other tab sends nothing.
                        if(mCommonTab.getCurrentTab()==1){
                            dataValue=datav;
                            requestUserInvestInfo();
                        }else if(mCommonTab.getCurrentTab()==0){
                            dataValue2=datav;
                            mCurrentPage2=1;
                            requestuserInvestcollectionuserInvestInfo();
                        }
                    }
                });
                // The first option is checked when bound. Since the listener is already set, this
                // fires it, and the guard above returns early.
                if(position==0){
                    holder.cb_item.setChecked(true);
                }
            }else if(datas!=null && datas.size()>0 && datas.get(0) instanceof QueryConditionsModel.InvStatusBean){
                // Status options follow the same click and check rules as the date branch, using
                // recyclerstate to find the previously checked option.
                holder.cb_item.setText(((QueryConditionsModel.InvStatusBean) datas.get(position)).getKey());
                holder.cb_item.setTag(((QueryConditionsModel.InvStatusBean) datas.get(position)).getValue());
                holder.cb_item.setOnClickListener(new View.OnClickListener() {
                    //解决checkBox不能checked不调onCheckedChanged的办法
                    @Override
                    public void onClick(View v) {
                        if (index == position) {
                            ((CheckBox) ((ViewGroup) recyclerstate.getChildAt(index)).getChildAt(0)).setChecked(true);
                        }else{
                            ((CheckBox) ((ViewGroup) recyclerstate.getChildAt(index)).getChildAt(0)).setChecked(false);
                            index = position;
                        }
                    }
                });
                holder.cb_item.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (!isChecked || index==position || dataValue.equals("") || invValue.equals("")) {//  防止刷新时再次触发item的checked
                            return;
                        }
                        // The chosen status value comes from the tag. Depending on the tab, it
                        // becomes invValue or invValue2 before the matching list reloads from page
                        // 1.
                        insv = (String) buttonView.getTag();
                        mCurrentPage=1;
                        if(mCommonTab.getCurrentTab()==1){
                            invValue=insv;
                            requestUserInvestInfo();
                        }else if(mCommonTab.getCurrentTab()==0){
                            invValue2=insv;
                            mCurrentPage2=1;
                            requestuserInvestcollectionuserInvestInfo();
                        }
                    }
                });
                // The first status option is checked at bind, matching index 0, so no request is
                // sent.
                if(position==0){
                    holder.cb_item.setChecked(true);
                }
            }
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }
        public class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.cb_item)
            CheckBox cb_item;
            public MyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
     /**
      * Required by the interface this activity implements. Its body is empty; filter check changes
      * are handled by the listeners set in SelectAdapter.
      */
     @Override
     public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

     }
 }
