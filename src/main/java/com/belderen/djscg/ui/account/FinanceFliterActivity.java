/*
 * Hosts a FinanceFragment in R.id.fragment_container and passes it the coupon and red packet ids
 * from the launching intent as fragment arguments. A missing or empty extra is passed on as an
 * empty string.
 */
package com.belderen.djscg.ui.account;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.belderen.djscg.BasicActivity;
import com.belderen.djscg.R;
import com.belderen.djscg.ui.fragment.FinanceFragment;

public class FinanceFliterActivity extends BasicActivity {
    /**
     * Both ids default to empty, so the fragment always gets a non-null string even when the extra
     * is absent.
     */
    private String mCouponId = "";
    private String mRedPacketId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_fliter);
        ButterKnife.bind(this);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("PARAM_COUPONID")))
            mCouponId = getIntent().getStringExtra("PARAM_COUPONID");
        if (!TextUtils.isEmpty(getIntent().getStringExtra("PARAM_REDPACKETID")))
            mRedPacketId = getIntent().getStringExtra("PARAM_REDPACKETID");
        initviews();
    }

    private void initviews() {
        FragmentManager fm = getSupportFragmentManager();
        FinanceFragment fragment = new FinanceFragment();
        initTitleBar();
        // If a fragment already sits in the container, for example one restored after recreation,
        // no second copy is added. The title bar is still set up, and the new FinanceFragment is
        // simply dropped.
        if (fm.findFragmentById(R.id.fragment_container) != null) return;
        Bundle b = new Bundle();
        b.putString("PARAM_COUPONID", mCouponId);
        b.putString("PARAM_REDPACKETID", mRedPacketId);
        fragment.setArguments(b);
        // commitAllowingStateLoss lets the add go through even after state was saved, at the cost
        // of losing the add if the activity is killed before restoring.
        fm.beginTransaction().add(R.id.fragment_container, fragment).commitAllowingStateLoss();
    }
}
