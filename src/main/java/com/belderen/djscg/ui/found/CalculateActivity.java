/*
 * Shows a simple interest calculator. Clicking the confirm button reads the amount, percentage
 * rate and term, then writes the formatted interest to the result view; if any field is empty or
 * will not parse, it shows a warning instead.
 */
package com.belderen.djscg.ui.found;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belderen.djscg.BasicActivity;
import com.belderen.djscg.R;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.utils.NumberUtil;

public class CalculateActivity extends BasicActivity {

    @BindView(R.id.invest_amount)
    EditText mInvestAmount;
    @BindView(R.id.rate)
    EditText mRate;
    @BindView(R.id.invest_term)
    EditText mInvestTerm;
    @BindView(R.id.result)
    TextView mResult;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculate);
        // Must follow setContentView, since binding looks up the views in the layout just set.
        ButterKnife.bind(this);
        initTitleBar();

    }

    //计算
    @OnClick(R.id.b_confirm)
    void calculate(){
        //数据是否合适
        if (TextUtils.isEmpty(mInvestAmount.getText()) || TextUtils.isEmpty(mRate.getText())
                || TextUtils.isEmpty(mInvestTerm.getText())){
            DJSUtil.showWarning(this, R.string.warning_empty);
            return;
        }

        // Text that cannot be parsed throws here; the previous result is cleared and a message shown.
        try{
            double invest = Double.parseDouble(mInvestAmount.getText().toString());
            // The rate is typed as a percentage, so 6 becomes 0.06.
            double rate =  Double.parseDouble(mRate.getText().toString())/100.00;
            // A term with a decimal point or surrounding spaces passes the emptiness check but
            // fails parseInt, landing in the catch.
            int term = Integer.parseInt(mInvestTerm.getText().toString());
            //利率计算
            double result = term*invest*rate/12;
            // Interest is term times amount times rate over 12, so amount 10000, rate 6 and term
            // 12 give 12*10000*0.06/12 = 600.
            mResult.setText(NumberUtil.getMoneyDecimal(result));
        }catch (Exception e) {
            e.printStackTrace();
            mResult.setText("");
            DJSUtil.showWarning(this, R.string.warning_empty);
        }
    }
}
