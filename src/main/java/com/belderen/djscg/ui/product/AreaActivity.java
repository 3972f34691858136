/*
 * Lets the user drill down from province to city to district to bank branch, loading each level
 * from NetConnector into one RecyclerView, then returns all four picks to the caller as the
 * activity result. mCurrentPage records the level on screen. The adapter, the search handler and
 * both click handlers switch on it, and mCurrentList holds the rows visible for that level. Each
 * request method resets the search text, sets the page, empties the list and fills it when the
 * response arrives. The title bar's left button steps back one level by re-requesting the previous
 * list.
 */
package com.belderen.djscg.ui.product;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.belderen.djscg.BasicActivity;
import com.belderen.djscg.R;
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.ResultCode;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.AreaResponse;
import com.belderen.djscg.response.BankBranchRespose;
import com.belderen.djscg.response.CityResponse;
import com.belderen.djscg.response.ProvinceResponse;
import com.belderen.djscg.response.model.AreaModel;
import com.belderen.djscg.response.model.BankBranchModel;
import com.belderen.djscg.response.model.CityModel;
import com.belderen.djscg.response.model.ProvinceModel;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.views.ProgressDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 地区列表选择
 */
public class AreaActivity extends BasicActivity {
    /**
     * The caller supplies this extra; its value goes, together with the chosen district's area
     * code, into the bank branch lookup.
     */
    public static final String INTENT_BANK_NO = "intent_bank_no";
    /**
     * Result keys, one per level, each carrying the model picked at that level.
     */
    public static final String RESULT_PROVINCE = "result_province";
    public static final String RESULT_DISTRICT = "result_district";
    public static final String RESULT_CITY = "result_city";
    public static final String RESULT_BANK_BRANCH = "result_bank_branch";
    /**
     * Levels in drill-down order. mCurrentPage holds one of these, and back navigation moves from
     * a level to the one before it.
     */
    private final static int PAGE_PROVINCE = 0;
    private final static int PAGE_CITY = 1;
    private final static int PAGE_DIS = 2;
    private final static int PAGE_BANKCODE = 3;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.e_search)
    EditText mESearch;
    private int mCurrentPage;
    private AreaAdapter mAdapter;
    /**
     * Untyped list holding rows of whatever model type the current page uses. onBindViewHolder and
     * the row click handler cast items according to mCurrentPage, so it must contain only that
     * page's type.
     */
    private List mCurrentList = new ArrayList();
    private CharSequence mSearchKey;
    /**
     * Full, unfiltered result of the last fetch at each level; search() filters these into
     * mCurrentList.
     */
    private List<ProvinceModel> mProvinces;
    private List<CityModel> mCities;
    private List<AreaModel> mDistricts;
    private List<BankBranchModel> mBankBranchs;
    /**
     * Pick made at each level. The next level's request reads the code of the previous pick, so
     * each pick is set before the request that needs it.
     */
    private ProvinceModel mProvince;
    private CityModel mCity;
    private AreaModel mDistrict;
    private BankBranchModel mBankBranch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area);
        ButterKnife.bind(this);
        initViews();
        // Province is the top level and needs no earlier pick.
        requestProvince();
    }

    private void requestProvince() {
        // Clearing the box fires search() while mCurrentPage still holds the old level, which
        // refills mCurrentList with that level's full list. The clear() after the page change
        // empties it again, so this order keeps old-level rows out of the new page.
        mESearch.setText("");
        mCurrentPage = PAGE_PROVINCE;
        mCurrentList.clear();

        final ProgressDialog progressDialog = DJSUtil.showProgressDialog(
                this, getString(R.string.loading));
        // If the body is missing or its result code is not OK, the dialog is dismissed and the
        // list stays empty. On success the list is cached in mProvinces and copied into
        // mCurrentList.
        NetConnector.getInstance().getProvinceList(new ResultCallback<ProvinceResponse>(this) {
            @Override
            public void onResponse(Response<ProvinceResponse> response) {
                progressDialog.dismiss();
                if (response == null || response.body() == null
                        || !response.body().getResultCode().equals(ResultCode.OK)) {
                    return;
                }
                mProvinces = response.body().getList();
                mCurrentList.addAll(mProvinces);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void requestCity() {
        mESearch.setText("");
        mCurrentPage = PAGE_CITY;
        mCurrentList.clear();

        final ProgressDialog progressDialog = DJSUtil.showProgressDialog(
                this, getString(R.string.loading));
        // Relies on mProvince, which the province-page row click sets just before calling this.
        NetConnector.getInstance().getCityList(mProvince.getProvinceCode(), new ResultCallback<CityResponse>(this) {
            @Override
            public void onResponse(Response<CityResponse> response) {
                progressDialog.dismiss();
                if (response == null || response.body() == null
                        || !response.body().getResultCode().equals(ResultCode.OK)) {
                    return;
                }
                mCities = response.body().getList();
                mCurrentList.addAll(mCities);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void requestBankBranch() {
        mESearch.setText("");
        mCurrentPage = PAGE_BANKCODE;
        mCurrentList.clear();

        // Passed on unchecked, so it is null if the caller did not supply INTENT_BANK_NO.
        String bankNo = getIntent().getStringExtra(INTENT_BANK_NO);

        final ProgressDialog progressDialog = DJSUtil.showProgressDialog(
                this, getString(R.string.loading));
        NetConnector.getInstance().getBankBranchList(mDistrict.getAreaCode(), bankNo,
                new ResultCallback<BankBranchRespose>(this) {
                    @Override
                    public void onResponse(Response<BankBranchRespose> response) {
                        progressDialog.dismiss();
                        if (response == null || response.body() == null
                                || !response.body().getResultCode().equals(ResultCode.OK)) {
                            return;
                        }
                        mBankBranchs = response.body().getList();
                        mCurrentList.addAll(mBankBranchs);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void requestDistrict() {
        mESearch.setText("");
        mCurrentPage = PAGE_DIS;
        mCurrentList.clear();

        final ProgressDialog progressDialog = DJSUtil.showProgressDialog(
                this, getString(R.string.loading));
        // Uses mCity, which is set on the city page. When stepping back from the branch page, the
        // earlier pick is still held and reused.
        NetConnector.getInstance().getBankBranchAreaList(mCity.getCityCode(), new ResultCallback<AreaResponse>(this) {
            @Override
            public void onResponse(Response<AreaResponse> response) {
                progressDialog.dismiss();
                if (response == null || response.body() == null
                        || !response.body().getResultCode().equals(ResultCode.OK)) {
                    return;
                }
                mDistricts = response.body().getList();
                mCurrentList.addAll(mDistricts);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initViews() {
        initTitleBar();
        // Back goes up one level: branches to districts, districts to cities, cities to provinces.
        // On the province page it closes the activity. Each step fetches the list again rather
        // than reusing the cached one.
        mTitleBar.setLeftOnclickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                // Reports the click to the GrowingIO agent before handling it.
                VdsAgent.onClick(this, view);
                switch (mCurrentPage) {
                    case PAGE_PROVINCE:
                        finish();
                        break;
                    case PAGE_CITY:
                        requestProvince();
                        break;
                    case PAGE_DIS:
                        requestCity();
                        break;
                    case PAGE_BANKCODE:
                        requestDistrict();
                        break;
                    default:
                }
            }
        });
        mAdapter = new AreaAdapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnTextChanged(R.id.e_search)
    void search(CharSequence text, int start, int before, int count) {
        mSearchKey = text;
        mCurrentList.clear();
        switch (mCurrentPage) {
            case PAGE_PROVINCE:
                if (mProvinces != null) {
                    for (ProvinceModel provinceModel : mProvinces) {
                        if (provinceModel.getProvinceName().contains(mSearchKey)) {
                            mCurrentList.add(provinceModel);
                        }
                    }
                }
                break;
            case PAGE_CITY:
                if (mCities != null) {
                    for (CityModel cityModel : mCities) {
                        if (cityModel.getCityName().contains(mSearchKey)) {
                            mCurrentList.add(cityModel);
                        }
                    }
                }
                break;
            case PAGE_DIS:
                if (mDistricts != null) {
                    for (AreaModel areaModel : mDistricts) {
                        if (areaModel.getAreaName().contains(mSearchKey)) {
                            mCurrentList.add(areaModel);
                        }
                    }
                }
                break;
            case PAGE_BANKCODE:
                if(mBankBranchs != null){
                    for (BankBranchModel bm:mBankBranchs) {
                        // Branches are matched on getBankName, the same text each row displays.
                        if(bm.getBankName().contains(mSearchKey)){
                            mCurrentList.add(bm);
                        }
                    }
                }
                break;
            default:
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Renders mCurrentList as single text rows, reading the activity's fields directly instead of
     * holding data of its own.
     */
    private class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.ProductUserViewHolder> {

        public AreaAdapter() {
        }

        @Override
        public ProductUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_area_item, parent, false);
            return new ProductUserViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ProductUserViewHolder holder, int position) {
            // Casts according to mCurrentPage, so the page and the list contents must agree
            // whenever a bind happens.
            switch (mCurrentPage) {
                case PAGE_PROVINCE:
                    ProvinceModel provinceModel = (ProvinceModel) mCurrentList.get(position);
                    holder.mName.setText(provinceModel.getProvinceName());
                    break;
                case PAGE_CITY:
                    CityModel cityModel = (CityModel) mCurrentList.get(position);
                    holder.mName.setText(cityModel.getCityName());
                    break;
                case PAGE_DIS:
                    AreaModel areaModel = (AreaModel) mCurrentList.get(position);
                    holder.mName.setText(areaModel.getAreaName());
                    break;
                case PAGE_BANKCODE:
                    BankBranchModel bm = (BankBranchModel) mCurrentList.get(position);
                    holder.mName.setText(bm.getBankName());
                    break;
                default:
            }
        }

        @Override
        public int getItemCount() {
            return mCurrentList != null ? mCurrentList.size() : 0;
        }

        public class ProductUserViewHolder extends RecyclerView.ViewHolder {
            private final TextView mName;

            public ProductUserViewHolder(View itemView) {
                super(itemView);
                this.mName = (TextView) itemView.findViewById(R.id.name);
                // A tap stores the tapped row as this level's pick and loads the next level. On
                // the branch page it instead returns all four picks with RESULT_OK and closes.
                mName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        switch (mCurrentPage) {
                            case PAGE_PROVINCE:
                                // getAdapterPosition indexes mCurrentList, which may be a filtered
                                // subset, so the pick is the row shown, not the entry at that
                                // index in the full cached list.
                                mProvince = (ProvinceModel) mCurrentList.get(getAdapterPosition());
                                requestCity();
                                break;
                            case PAGE_CITY:
                                mCity = (CityModel) mCurrentList.get(getAdapterPosition());
                                requestDistrict();
                                break;
                            case PAGE_DIS:
                                mDistrict = (AreaModel) mCurrentList.get(getAdapterPosition());
                                requestBankBranch();
                                break;
                            case PAGE_BANKCODE:
                                mBankBranch=(BankBranchModel)mCurrentList.get(getAdapterPosition());
                                // The intent carries province, city, district and branch under the
                                // RESULT_ keys, for the caller to read from the returned result.
                                Intent intent = new Intent();
                                intent.putExtra(RESULT_PROVINCE, mProvince);
                                intent.putExtra(RESULT_DISTRICT, mDistrict);
                                intent.putExtra(RESULT_CITY, mCity);
                                intent.putExtra(RESULT_BANK_BRANCH, mBankBranch);
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                                break;
                            default:
                        }

                    }
                });
            }
        }

    }
}
