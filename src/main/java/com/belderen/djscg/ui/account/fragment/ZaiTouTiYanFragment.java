/*
 * Lists the user's experience-gold entries (体验金) page by page, either those in use or past ones,
 * chosen by the type string. The type comes from the constructor or, after the fragment is
 * recreated, from the saved bundle. onCreateView binds the views, and initViews then picks a
 * header, attaches the adapter and requests page 1 of 10 rows. Each successful response replaces
 * the list (page 1) or appends to it (later pages), toggles the empty view and sets mCurrentPage
 * to the server's page plus one, which the next load-more request uses.
 */
package com.belderen.djscg.ui.account.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belderen.djscg.R;
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.ResultCode;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.model.ExperienceListModel;
import com.belderen.djscg.ui.product.fragment.PDListBaseFragment;
import com.belderen.djscg.views.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 在投体验金
 */
@SuppressLint("ValidFragment")
public class ZaiTouTiYanFragment extends PDListBaseFragment {

    /**
     * Also sent as the status argument of every list request. initViews calls equals on it, so it
     * must be non-null by then.
     */
    private String type;//在投投资传的就是：inuse  往期投资传的就是：useUp

    public ZaiTouTiYanFragment() {
    }

    /**
     * When the system recreates the fragment it uses the no-argument constructor, so this value
     * only survives through the saved-state bundle.
     */
    public ZaiTouTiYanFragment(String type) {
    this.type = type;
    }

    private static final String KEY_TYPE = "type";

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets a recreated instance recover the type in onCreateView.
        outState.putString(KEY_TYPE, type);
    }

    @BindView(R.id.recycler)
    LoadMoreRecyclerView mRecyclerView;
    private ZaiTouAdapter mAdapter;
    @BindView(R.id.rl_Empty)
    RelativeLayout rl_Empty;
    private int curpage;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The bundle is read only when no constructor value exists, so a type passed in directly
        // takes precedence.
        if (type == null && savedInstanceState != null) {
            type = savedInstanceState.getString(KEY_TYPE);
        }
        View v = inflater.inflate(R.layout.fragment_pd_experience_detail, container, false);
        // Binding has to happen before initViews, which uses mRecyclerView and rl_Empty right
        // away.
        ButterKnife.bind(this, v);
        initViews();
        return v;
    }

    public static final String ZAITOUTIYANJIN = "inuse";//在投体验金
    public static final String WANGQITIYANJIN = "useUp";//往期体验金
    @Override
    protected void initViews() {
        super.initViews();
        mAdapter = new ZaiTouAdapter(new ArrayList());

            // The adapter was just built over an empty list, so this branch always runs here; only
            // a successful response with rows hides the empty view.
            if (mAdapter.datas.size() == 0) {
                rl_Empty.setVisibility(View.VISIBLE);
            }

        // Any value other than "inuse" gets the past-entries header.
        if (type.equals(ZAITOUTIYANJIN)) {//在投体验金
            mRecyclerView.setHeaderRes(R.layout.fragment_zaitoutiyanjin_header);
        } else {//往期体验金
            mRecyclerView.setHeaderRes(R.layout.fragment_wangqitiyanjin_header);

        }
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests whatever page the last successful response set, always 10 rows per
                // page.
                tasteGoldUserList(type, mCurrentPage + "", "10");
            }
        });
        // Starting at 1 makes the first response clear the list instead of appending.
        mCurrentPage = 1;
        tasteGoldUserList(type, mCurrentPage + "", "10");
    }

	/*体验金列表 （在投跟 往期 公用了同一个接口) */
    public void tasteGoldUserList(String status, String curPage, String lines) {
        NetConnector.getInstance().tasteGoldUserList(status, curPage, lines,
                new ResultCallback<ExperienceListModel>(getContext()) {
                    @Override
                    public void onResponse(Response<ExperienceListModel> response) {
                        // The loading state is cleared before the result is checked, so it is
                        // reset on failed or non-OK responses too.
                        mRecyclerView.setLoadingMore(false);
                        // A missing body or a non-OK result code leaves both the list and
                        // mCurrentPage unchanged, so the next load-more asks for the same page
                        // again.
                        if (response != null && response.body() != null && response.body().getResultCode().equals(ResultCode.OK)) {
                            // Page 1 replaces the old rows, so a fresh start never duplicates
                            // entries; later pages are appended.
                            if (mCurrentPage == 1) {
                                mAdapter.datas.clear();
                            }
                            mAdapter.datas.addAll(response.body().getUserTasteGoldList());
                            // An empty page 1 shows the empty view, while an empty later page
                            // keeps the earlier rows visible.
                            if (mAdapter.datas.size() > 0) {
                                rl_Empty.setVisibility(View.GONE);
                            } else {
                                rl_Empty.setVisibility(View.VISIBLE);
                            }
                            mRecyclerView.notifyDataSetChanged();
                            // Example: the server answers with curPage 2, so mCurrentPage becomes
                            // 3 and the next load-more sends "3".
                            mCurrentPage = response.body().getCurPage() + 1;
                        }
                    }
                });
    }

    /**
     * Rows are read straight from datas, which the response callback mutates before calling
     * notifyDataSetChanged on the recycler view.
     */
    class ZaiTouAdapter extends RecyclerView.Adapter {
        List<ExperienceListModel.UserTasteGoldListBean> datas;


        public ZaiTouAdapter(List datas) {
            this.datas = datas;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_zaitoutiyanjin_item, parent, false);
            return new MyViewHold(inflate);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            // Odd positions get the fafafa background and even ones white, giving alternating
            // stripes.
            if (position % 2 != 0) {
                ((MyViewHold) holder).ll_backgroup.setBackgroundResource(R.color.black_fafafa);
            } else {
                ((MyViewHold) holder).ll_backgroup.setBackgroundResource(R.color.white_ffffff);
            }
            ((MyViewHold) holder).tv_gold.setText("" + datas.get(position).getAmount());//体验金
            ((MyViewHold) holder).tv_interest.setText("" + datas.get(position).getExpectedReturn());//利息
            ((MyViewHold) holder).tv_state.setText("" + datas.get(position).getUseStatusName());//状态
            ((MyViewHold) holder).tv_earnings.setText(datas.get(position).getInvestRate() + "%");//收益率

            ((MyViewHold) holder).tv_state2.setText(datas.get(position).getInterestDateStart() + "-" + datas.get(position).getInterestDateEnd());//日期

            // TYOV hides the date range and greys the status. TYWU shows the dates in grey. TYIU
            // and TYNU show the dates in the primary colour. Any other code leaves the visibility
            // and colour a recycled holder had before.
            switch (datas.get(position).getUseStatus()) {//状态
                case "TYOV":
                    ((MyViewHold) holder).tv_state2.setVisibility(View.GONE);
                    ((MyViewHold) holder).tv_state.setTextColor(getResources().getColor(R.color.black_999999));
                    break;
                case "TYWU":
                    ((MyViewHold) holder).tv_state2.setVisibility(View.VISIBLE);
                    ((MyViewHold) holder).tv_state.setTextColor(getResources().getColor(R.color.black_999999));
                    break;
                case "TYIU":
                case "TYNU":
                    ((MyViewHold) holder).tv_state2.setVisibility(View.VISIBLE);
                    ((MyViewHold) holder).tv_state.setTextColor(getResources().getColor(R.color.colorPrimary));
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return datas.size() + 1;
        }


        /**
         * Looks up each child view once per inflated row so binding doesn't search the view tree
         * again.
         */
        class MyViewHold extends RecyclerView.ViewHolder {
            TextView tv_interest;
            TextView tv_state;
            TextView tv_state2;
            TextView tv_earnings;
            TextView tv_gold;
            LinearLayout ll_backgroup;

            public MyViewHold(View itemView) {
                super(itemView);
                tv_interest = (TextView) itemView.findViewById(R.id.tv_interest);
                tv_state = (TextView) itemView.findViewById(R.id.tv_state);
                tv_state2 = (TextView) itemView.findViewById(R.id.tv_state2);
                tv_earnings = (TextView) itemView.findViewById(R.id.tv_earnings);
                tv_gold = (TextView) itemView.findViewById(R.id.tv_gold);
                ll_backgroup = (LinearLayout) itemView.findViewById(R.id.ll_backgroup);

            }
        }
    }
}
