/*
 * Offers two coupon categories, each opening its own list screen for a result. Both children are
 * started with the same request code, and onActivityResult closes this screen only when a child
 * returns the finish result code. This lets choosing a coupon close both screens at once, while
 * returning with any other code leaves this menu open.
 */
package com.belderen.djscg.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belderen.djscg.BasicActivity;
import com.belderen.djscg.R;
import com.belderen.djscg.ui.product.JiaxiquanActivity;
import com.belderen.djscg.ui.product.RedpacketActivity;
import com.belderen.djscg.views.AlignItemView;

public class CouponPacketActivity extends BasicActivity {

    @BindView(R.id.a_coupon_category)
    AlignItemView mCouponCategory;
    @BindView(R.id.a_redpacket_categoty)
    AlignItemView mRedpacketCategory;
    /**
     * Shared by both child screens, so the result handling cannot tell which one answered.
     */
    public static int CouponPacketRequestCode = 0x01;//请求码
    /**
     * Child screens return this value to close this menu as well; any other value keeps it open.
     */
    public static int CouponPacketResultCode_Finish = 0x02;//结果码    优惠券选完直接finish


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_packet);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initTitleBar();
    }

    /**
     * One handler serves both items, switching on the clicked view's id.
     */
    @OnClick({R.id.a_coupon_category,R.id.a_redpacket_categoty})
    void onclick(View view){
        switch (view.getId()){
            case R.id.a_coupon_category:
                Intent intent0 =new Intent(this,JiaxiquanActivity.class);
                startActivityForResult(intent0,CouponPacketRequestCode);
                break;
            case R.id.a_redpacket_categoty:
                Intent intent1 =new Intent(this,RedpacketActivity.class);
                startActivityForResult(intent1,CouponPacketRequestCode);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must match; a cancelled child leaves this
        // screen open.
        if (requestCode == CouponPacketRequestCode && resultCode== CouponPacketResultCode_Finish) {
            finish();
        }
    }
}
