/*
 * Loads and shows the details of one loan's borrower for a given project number. Callers build the
 * fragment through a constructor that stores the layout choice and the project number in the
 * arguments bundle. onCreateView reads them back, inflates one of two layouts, binds the text
 * views and starts a request to NetConnector.GetJxLoanPeopleInfodetail. When a successful response
 * arrives, its data bean fills every bound text view, and null or empty values are shown as blank.
 * The lifecycle and visibility overrides pass each event on to VdsAgent after calling the
 * superclass.
 */
package com.belderen.djscg.ui.product.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.belderen.djscg.R;
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.JxLoanPeopleInfodetailResponse;

import retrofit2.Response;

/**
 * 借款人信息
 */

@SuppressLint("ValidFragment")
@Instrumented
public class BorrowerInfoFragment extends Fragment {
    /**
     * 姓名
     */
    @BindView(R.id.tv_borrowerName)
    TextView tv_borrowerName;
    /**
     * 性别
     */
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    /**
     * 借款人身份证号
     */
    @BindView(R.id.tv_idNum)
    TextView tv_idNum;
    /**
     * 年龄
     */
    @BindView(R.id.tv_age)
    TextView tv_age;
    /**
     * 工作行业
     */
    @BindView(R.id.tv_industry)
    TextView tv_industry;
    /**
     * 户籍地
     */
    @BindView(R.id.tv_domicile)
    TextView tv_domicile;
    /**
     * 婚姻状况
     */
    @BindView(R.id.tv_maritalStatus)
    TextView tv_maritalStatus;
    /**
     * 月均收入
     */
    @BindView(R.id.tv_income)
    TextView tv_income;
    /**
     * 借款总余额
     */
    @BindView(R.id.tv_borrowerblan)
    TextView tv_borrowerblan;
    /**
     * 借款目的
     */
    @BindView(R.id.tv_loanAim)
    TextView tv_loanAim;
    /**
     * 借款主题
     */
    @BindView(R.id.tv_borrowerTheme)
    TextView tv_borrowerTheme;
    /**
     * 还款来源
     */
    @BindView(R.id.tv_repayingsource)
    TextView tv_repayingsource;
    /**
     * 借款周期
     */
    @BindView(R.id.tv_lifeloan)
    TextView tv_lifeloan;
    /**
     * 担保条件
     */
    @BindView(R.id.tv_assure)
    TextView tv_assure;
    /**
     * 历史逾期总额
     */
    @BindView(R.id.tv_amountOverride)
    TextView tv_amountOverride;
    /**
     * 征信报告
     */
    @BindView(R.id.tv_creditReport)
    TextView tv_creditReport;

    /**
     * Key sent with the borrower request; it is stored in the arguments under "projectNo" so a
     * recreated fragment still has it.
     */
    private String projectNo;
    /**
     * 0 selects fragment_borrower_info and any other value selects fragment_borrower_info2. The
     * one-argument constructor leaves it at 0.
     */
    private int from;


    /**
     * The system recreates the fragment through this one; onCreateView takes both values back
     * from the arguments.
     */
    public BorrowerInfoFragment(){

    }

    /**
     * Writes both values into the arguments as well as the fields, because after recreation only
     * the arguments remain, and onCreateView takes its values from them.
     */
    public BorrowerInfoFragment(int from, String projectNo){
        this.projectNo = projectNo;
        this.from = from;
        Bundle args = new Bundle();
        args.putInt("from", from);
        args.putString("projectNo", projectNo);
        setArguments(args);
    }

    /**
     * Same as passing from 0, so the fragment_borrower_info layout is used.
     */
    public BorrowerInfoFragment(String projectNo){
        this(0, projectNo);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // Arguments are null only when the no-argument constructor was used without setArguments;
        // then from stays 0 and projectNo stays null.
        if (getArguments() != null) {
            from = getArguments().getInt("from");
            projectNo = getArguments().getString("projectNo");
        }
        if (from == 0){
            view = inflater.inflate(R.layout.fragment_borrower_info, container, false);
        } else {
            view = inflater.inflate(R.layout.fragment_borrower_info2, container, false);
        }

        // Binding must follow the inflate and come before the request, since the callback writes
        // into the bound views. Both layouts have to contain every bound id.
        ButterKnife.bind(this,view);

        NetConnector.getInstance().GetJxLoanPeopleInfodetail(projectNo, new ResultCallback<JxLoanPeopleInfodetailResponse>(getContext()) {
            @Override
            public void onResponse(Response<JxLoanPeopleInfodetailResponse> response) {
                // Views are filled only when isResponseOk accepts the response; otherwise they
                // keep whatever the layout shows.
                if (NetConnector.isResponseOk(response)) {
                    JxLoanPeopleInfodetailResponse.DataBean peopleData = response.body().getData();
                    // An exception while filling, such as one from a null data bean, is swallowed
                    // here. Views set before it keep their new text, and the later ones stay
                    // unchanged.
                    try {
                        tv_borrowerName.setText(isEmpty(peopleData.getBorrowerName()));
                        tv_sex.setText(isEmpty(peopleData.getSex()));
                        tv_idNum.setText(isEmpty(peopleData.getIdNum()));
                        // Appending "" turns the value into a string before the blank check, so an
                        // age of 35 shows as "35".
                        tv_age.setText(isEmpty(peopleData.getAge() + ""));
                        tv_industry.setText(isEmpty(peopleData.getIndustry()));
                        tv_domicile.setText(isEmpty(peopleData.getDomicile()));
                        tv_maritalStatus.setText(isEmpty(peopleData.getMaritalStatus()));
                        tv_income.setText(isEmpty(peopleData.getIncome()));
                        tv_borrowerblan.setText(isEmpty(peopleData.getPrinAmt() + ""));
                        tv_loanAim.setText(isEmpty(peopleData.getLoanAim()));
                        tv_borrowerTheme.setText(isEmpty(peopleData.getBorrowerTheme() + ""));
                        tv_repayingsource.setText(isEmpty(peopleData.getPaymentSource()));
                        tv_lifeloan.setText(isEmpty(peopleData.getLoanDay() + ""));
                        tv_assure.setText(isEmpty(peopleData.getAssure()));
                        tv_amountOverride.setText(isEmpty(peopleData.getAmountOverride() + ""));
                        tv_creditReport.setText(isEmpty(peopleData.getCreditReport()));
                    } catch (Exception e){
                    }
                }
            }
        });

        return view;
    }



    /**
     * Returns "" for null or empty text and the text itself otherwise, so setText always receives
     * a non-null string.
     */
    private String isEmpty(String text){
        return (TextUtils.isEmpty(text)) ? "" : text;
    }

    /**
     * Each override below calls the superclass first and then reports the same event and flag to
     * VdsAgent.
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
