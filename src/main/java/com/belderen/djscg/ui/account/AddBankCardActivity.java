/*
 * Shows the add-bank-card screen by inflating its layout when created, with no further logic
 * beyond what BasicActivity supplies.
 */
package com.belderen.djscg.ui.account;

import android.os.Bundle;

import com.belderen.djscg.BasicActivity;
import com.belderen.djscg.R;

public class AddBankCardActivity extends BasicActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_card);
    }
}
