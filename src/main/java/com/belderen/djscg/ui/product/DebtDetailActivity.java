/*
 * Shows the debt detail layout and nothing more; it loads no data and binds no views.
 */
package com.belderen.djscg.ui.product;

import android.os.Bundle;

import com.belderen.djscg.BasicActivity;
import com.belderen.djscg.R;

public class DebtDetailActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debt_detail);
    }
}
