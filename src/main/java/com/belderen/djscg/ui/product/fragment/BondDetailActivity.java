/*
 * Shows the details of one bond passed in through the intent extra INTENT_DATA as a serialized
 * ProductBondModel. onCreate sets the layout, binds the annotated views, reads the model into a
 * field and hands off to initViews. initViews fills the loan rows and hides borrower rows whose
 * value is empty. A one-shot pre-draw listener then stretches the rent info line to the measured
 * height of its container. initViews depends on the model being read first, and the listener
 * depends on layout having already run.
 */
package com.belderen.djscg.ui.product.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belderen.djscg.BasicActivity;
import com.belderen.djscg.R;
import com.belderen.djscg.response.model.ProductBondModel;
import com.belderen.djscg.utils.NumberUtil;
import com.belderen.djscg.views.AlignItemView;

public class BondDetailActivity extends BasicActivity {

    /**
     * Key under which callers put the ProductBondModel; onCreate reads it back with
     * getSerializableExtra, so the value must be Serializable.
     */
    public static final String INTENT_DATA = "intent_data";

    @BindView(R.id.lend_flow)
    TextView mLendFlow;
    @BindView(R.id.lend_price)
    AlignItemView mLendPrice;
    @BindView(R.id.repay_progress)
    AlignItemView mRepayProgress;
    @BindView(R.id.repay_type)
    AlignItemView mRepayType;
    @BindView(R.id.repay_state)
    AlignItemView mRepayState;
    @BindView(R.id.lend_rate)
    AlignItemView mLendRate;
    @BindView(R.id.loan_no)
    AlignItemView mLoanNo;
    @BindView(R.id.product_dute)
    AlignItemView mProductDuration;
    @BindView(R.id.loan_repay_type)
    AlignItemView mLoanRepayType;
    @BindView(R.id.start_date)
    AlignItemView mStartDate;
    @BindView(R.id.loan_person_name)
    AlignItemView mName;
    @BindView(R.id.sex)
    AlignItemView mSex;
    @BindView(R.id.age)
    AlignItemView mAge;
    @BindView(R.id.salary_month)
    AlignItemView mSalary;
    @BindView(R.id.position)
    AlignItemView mPosition;
    @BindView(R.id.city)
    AlignItemView mCity;
    @BindView(R.id.industry)
    AlignItemView mIndustry;
    @BindView(R.id.rent_info_container)
    View mRentInfoContainer;
    @BindView(R.id.rent_info_line)
    View mRentInfoLine;

    private ProductBondModel productBondModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bond_detail);
        // Must follow setContentView, because bind looks up every @BindView id in the inflated
        // layout, and a missing id makes it throw here.
        ButterKnife.bind(this);
        productBondModel = (ProductBondModel)getIntent().getSerializableExtra(INTENT_DATA);

        initViews();

        // Before the first draw the container has been measured, so its height is real here; read
        // directly in onCreate, getHeight would still be 0. The listener removes itself so the
        // resize runs once, and returning true lets the frame draw.
        mRentInfoLine.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                mRentInfoLine.getLayoutParams().height = mRentInfoContainer.getHeight();
                mRentInfoLine.requestLayout();
                mRentInfoLine.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });

    }

    private void initViews() {
        initTitleBar();

        mLendFlow.setText(getString(R.string.loan_no, productBondModel.getApplicationNo()));
        // Double.parseDouble needs getTotalBondAmt to be a numeric string; null, or text such as
        // "1,000", throws here. The parsed value goes through NumberUtil.getMoneyDecimal before it
        // is put into the format resource.
        mLendPrice.setValue(getString(R.string.invest_money_format,
                NumberUtil.getMoneyDecimal(Double.parseDouble(productBondModel.getTotalBondAmt()))));
        mRepayProgress.setValue(getString(R.string.return_progress, productBondModel.getNumberPeriod(), productBondModel.getRepaymentPeriod()));
        mRepayType.setValue(productBondModel.getRepayType());
        mRepayState.setValue(productBondModel.getRepaymentStatus());

        // The rate is shown as given with a percent sign appended, so "8.5" becomes "8.5%".
        mLendRate.setValue(productBondModel.getInvestRate() + "%");
        mLoanNo.setValue(productBondModel.getApplicationNo());
        mProductDuration.setValue(getString(R.string.loan_period, productBondModel.getRepaymentPeriod()));
        mLoanRepayType.setValue(productBondModel.getRepayType());
        mStartDate.setValue(productBondModel.getLoanSignDate());

        // Each borrower row is hidden when its value is null or empty, so only rows with data take
        // space. The values are still set below, including on hidden rows.
        if (TextUtils.isEmpty(productBondModel.getOwnBondName())) {
            mName.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(productBondModel.getGender())) {
            mSex.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(productBondModel.getAge())) {
            mAge.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(productBondModel.getIncomeMonth())) {
            mSalary.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(productBondModel.getOccupation())) {
            mPosition.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(productBondModel.getCity())) {
            mCity.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(productBondModel.getIndustry())) {
            mIndustry.setVisibility(View.GONE);
        }

        mName.setValue(productBondModel.getOwnBondName());
        mSex.setValue(productBondModel.getGender());
        mAge.setValue(productBondModel.getAge());
        mSalary.setValue(productBondModel.getIncomeMonth());
        mPosition.setValue(productBondModel.getOccupation());
        mCity.setValue(productBondModel.getCity());
        mIndustry.setValue(productBondModel.getIndustry());
    }

}
