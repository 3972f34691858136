/*
 * Shows a product's title and description pairs in a vertical list, plus an agreement line that
 * opens an agreement page in WebViewActivity. onCreateView inflates and binds the views, fills the
 * list from the constructor arrays, then starts an async agreement lookup. When onGet runs it
 * stores both agreement URLs with the user name and token appended. type picks both the label and
 * the page a click opens. The lifecycle overrides pass each event to VdsAgent after the framework
 * call.
 */
package com.belderen.djscg.ui.product.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.belderen.djscg.R;
import com.belderen.djscg.response.AgreementResponse2;
import com.belderen.djscg.ui.WebViewActivity;
import com.belderen.djscg.utils.AgreementUtil;
import com.belderen.djscg.utils.UrlHelper;
import com.belderen.djscg.views.ProductDescAdapter;

@SuppressLint("ValidFragment")
@Instrumented
public class PDDetailFragment extends Fragment {

    private String[] mDescs;
    private String[] mTitles;
    private String mAgreementTransferUrl, mAgreementTriUrl;
    private ProductDescAdapter mAdapter;
    private boolean mHideFirst;
    /**
     * The boolean constructor leaves this at 0, so that instance shows the transfer label and its
     * click opens nothing.
     */
    private int type;//1 转让协议 2 三方协议

    @BindView(R.id.t_desc)
    TextView mAgreeDesc;

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    public PDDetailFragment() {
    }

    public PDDetailFragment(String[] titles, String[] descs, boolean hideFirst) {
        this.mTitles = titles;
        this.mDescs = descs;
        mHideFirst = hideFirst;
    }

    public PDDetailFragment(String[] mTitles, String[] mDescs, int type) {
        this.mTitles = mTitles;
        this.mDescs = mDescs;
        this.type = type;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pd_invest_detail, container, false);
        ButterKnife.bind(this, view);
        // The list and label are set up first; the URLs arrive later through the async callback.
        initViews();
        initAgreementUrl();
        return view;
    }

    @OnClick(R.id.t_desc)
    @Instrumented
    void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Until onGet has run, the URL is still null and the click opens nothing.
        if (type == 2) {
            //三方协议
            if (mAgreementTriUrl == null) return;
            WebViewActivity.startActivity(getContext(), mAgreementTriUrl, getString(R.string.tri_agreement));
        } else if (type == 1) {
            if (mAgreementTransferUrl == null) return;
            WebViewActivity.startActivity(getContext(), mAgreementTransferUrl, getString(R.string.agreement));
        }
    }

    private void initAgreementUrl() {
        AgreementUtil.asyncGet(getContext(), new AgreementUtil.AsyncGetCallback() {
            @Override
            public void onGet(AgreementResponse2 response) {
                // Both URLs are built in the same callback, so either both are set or neither is.
                mAgreementTransferUrl = UrlHelper.load(response.getData().AGREEMENT_TRANSFER)
                        .appendUserNameAndToken()
                        .toString();
                //给三方协议赋值
                mAgreementTriUrl = UrlHelper.load(response.getData().TRI_AGREEMENT)
                        .appendUserNameAndToken()
                        .toString();
            }
        });
    }

    private void initViews() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new ProductDescAdapter(mTitles, mDescs);
        mRecyclerView.setAdapter(mAdapter);
        // Only type 2 gets the three-party label; every other value shows the transfer agreement
        // text.
        mAgreeDesc.setText(type == 2 ?
                R.string.tri_agreement : R.string.agreement);
    }

    /**
     * This and the three overrides below pass the visibility and pause/resume changes to VdsAgent
     * after the framework has handled them.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
