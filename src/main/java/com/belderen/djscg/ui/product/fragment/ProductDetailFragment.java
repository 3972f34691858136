/*
 * Displays one loan project's details from the model handed to the constructor. When the view is
 * created, the bound fields are filled from the model's nested product detail if there is one, and
 * otherwise from the model's own getters. Each audit entry becomes a single-line TextView with one
 * of two trailing icons, chosen by the entry's boolean. The lifecycle and visibility overrides
 * call the superclass and then report the same event to VdsAgent.
 */
package com.belderen.djscg.ui.product.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.belderen.djscg.R;
import com.belderen.djscg.response.model.ProjectDetailModel;
import com.belderen.djscg.views.AlignItemView;

/**
 * The lint check is suppressed because the class declares a constructor with an argument, which
 * the framework cannot use when it recreates a fragment.
 */
@SuppressLint("ValidFragment")
@Instrumented
public class ProductDetailFragment extends Fragment {

    @BindView(R.id.ll_row)
    LinearLayout ll_row;
    @BindView(R.id.ll_colunm1)
    LinearLayout ll_colunm1;
    @BindView(R.id.ll_colunm2)
    LinearLayout ll_colunm2;
    @BindView(R.id.loan_Amt)
    AlignItemView loan_Amt;
    @BindView(R.id.product_Name)
    AlignItemView product_Name;
    @BindView(R.id.apply_time)
    AlignItemView apply_time;
    @BindView(R.id.repayment_Way)
    AlignItemView repayment_Way;
    @BindView(R.id.contract_Num)
    AlignItemView contract_Num;
    @BindView(R.id.invest_Rate)
    AlignItemView invest_Rate;
    @BindView(R.id.loan_Ment)
    AlignItemView loan_Ment;
    @BindView(R.id.project_Name)
    AlignItemView project_Name;
    @BindView(R.id.t_desc)
    TextView t_desc;
    @BindView(R.id.relatedExpenses)
    TextView relatedExpenses;

    @BindView(R.id.tv_riskevaluation)
    TextView tv_riskevaluation;

    /**
     * Set only by the one-argument constructor; it stays null with the no-argument constructor,
     * and then onCreateView skips filling the views.
     */
    ProjectDetailModel projectDetailModel;

    /**
     * Used by the framework when it re-instantiates the fragment; an instance built this way shows
     * the layout with no data.
     */
    public ProductDetailFragment() {
    }

    public ProductDetailFragment(ProjectDetailModel projectDetailModel) {
        this.projectDetailModel = projectDetailModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false so the container adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_product_detail, container, false);
        // Must run before initView, because initView writes to the bound fields and they stay null
        // until binding.
        ButterKnife.bind(this, view);
        if (projectDetailModel != null) {
            initView();
        }
        return view;

    }

    /**
     * Chooses the data source once: a non-null getProductDetail() supplies every value, and
     * otherwise the model's own fields do. Both branches fill the same views and build the audit
     * columns the same way. size starts at 0, so a null audit list adds no entries.
     */
    private void initView() {
        int size = 0;
        if (projectDetailModel.getProductDetail() == null) {

            loan_Amt.setValue(projectDetailModel.getLoanAmt());
            product_Name.setValue(projectDetailModel.getProductName());
            apply_time.setValue(projectDetailModel.getLoanDate());
            repayment_Way.setValue(projectDetailModel.getRepaymentWay());
            contract_Num.setValue(projectDetailModel.getContractNum());
            invest_Rate.setValue(projectDetailModel.getInvestRate());
            // Only this branch formats the amount through the invest_users_amount_unit string
            // resource; the product-detail branch shows the raw value.
            loan_Ment.setValue(getString(R.string.invest_users_amount_unit,projectDetailModel.getLoanMent()));
            project_Name.setValue(projectDetailModel.getProjectName());
            t_desc.setText(projectDetailModel.getOverdueGuarantee());
            relatedExpenses.setText(projectDetailModel.getRelatedExpenses());

            tv_riskevaluation.setText(projectDetailModel.getRiskWarn());
            if (projectDetailModel != null && projectDetailModel.getAuditInfoList() != null) {
                size = projectDetailModel.getAuditInfoList().size();
            }

            // Audit items are laid out alternately in two columns
            for (int i = 0; i < size; i++) {
                // Each entry gets a new view; the columns are not cleared here, so they depend on
                // coming from the freshly inflated layout.
                TextView view = new TextView(getContext());
                ViewGroup.LayoutParams param = view.getLayoutParams();
                param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view.setLayoutParams(param);
                view.setText(projectDetailModel.getAuditInfoList().get(i).getKey());
                view.setSingleLine(true);
                boolean val = projectDetailModel.getAuditInfoList().get(i).isVal();
                Drawable drawable;
                if (val) {
                    drawable = getContext().getResources().getDrawable(R.drawable.authentication);
                } else {
                    drawable = getContext().getResources().getDrawable(R.drawable.unauthentication);
                }

                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size; without this the icon has empty bounds and does not show.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                view.setCompoundDrawables(null, null, drawable, null);
                // The gap between text and icon is 10 pixels, not dp, so it looks smaller on
                // denser screens.
                view.setCompoundDrawablePadding(10);
                // Even indices go to the first column and odd ones to the second, so 5 entries put
                // indices 0, 2 and 4 in column one and 1 and 3 in column two.
                if (i % 2 == 0) {
                    ll_colunm1.addView(view);
                } else {
                    ll_colunm2.addView(view);
                }

            }
        } else {
            // Same field mapping as the first branch, read from the nested product detail.
            loan_Amt.setValue(projectDetailModel.getProductDetail().getLoanAmt());
            product_Name.setValue(projectDetailModel.getProductDetail().getProductName());
            apply_time.setValue(projectDetailModel.getProductDetail().getLoanDate());
            repayment_Way.setValue(projectDetailModel.getProductDetail().getRepaymentWay());
            contract_Num.setValue(projectDetailModel.getProductDetail().getContractNum());
            invest_Rate.setValue(projectDetailModel.getProductDetail().getInvestRate());
            loan_Ment.setValue(projectDetailModel.getProductDetail().getLoanMent());
            project_Name.setValue(projectDetailModel.getProductDetail().getProjectName());
            t_desc.setText(projectDetailModel.getProductDetail().getOverdueGuarantee());
            relatedExpenses.setText(projectDetailModel.getProductDetail().getRelatedExpenses());
            tv_riskevaluation.setText(projectDetailModel.getProductDetail().getRiskWarn());
            // The list is fetched again through getProductDetail(), which is known to be non-null
            // in this branch.
            if (projectDetailModel != null && projectDetailModel.getProductDetail().getAuditInfoList() != null) {
                size = projectDetailModel.getProductDetail().getAuditInfoList().size();
            }
            for (int i = 0; i < size; i++) {
                TextView view = new TextView(getContext());
                ViewGroup.LayoutParams param = view.getLayoutParams();
                param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view.setLayoutParams(param);
                view.setText(projectDetailModel.getProductDetail().getAuditInfoList().get(i).getKey());
                view.setSingleLine(true);
                boolean val = projectDetailModel.getProductDetail().getAuditInfoList().get(i).isVal();
                Drawable drawable;
                if (val) {
                    drawable = getContext().getResources().getDrawable(R.drawable.authentication);
                } else {
                    drawable = getContext().getResources().getDrawable(R.drawable.unauthentication);
                }

                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                view.setCompoundDrawables(null, null, drawable, null);
                view.setCompoundDrawablePadding(10);
                if (i % 2 == 0) {
                    ll_colunm1.addView(view);
                } else {
                    ll_colunm2.addView(view);
                }

            }
        }
    }

    /**
     * Each override calls super first, then passes the same event to VdsAgent.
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
