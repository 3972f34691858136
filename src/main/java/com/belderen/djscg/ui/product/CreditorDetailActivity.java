/*
 * Shows one creditor project's details in two fragment containers once the server returns them.
 * onCreate reads the project number from the "projectNo" intent extra and then requests the
 * details. On a good reply the callback stores the data in productDetail. It then replaces
 * fl_creditor with a ProductDetailFragment built from that data, and fl_borrowerinfo with a
 * BorrowerInfoFragment given 1 and the project number. Both replacements go into one transaction,
 * so they are committed together. A failed reply leaves both containers as the layout defines
 * them.
 */
package com.belderen.djscg.ui.product;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.belderen.djscg.BasicActivity;
import com.belderen.djscg.R;
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.ProjectDetailResponse;
import com.belderen.djscg.response.model.ProjectDetailModel;
import com.belderen.djscg.ui.product.fragment.BorrowerInfoFragment;
import com.belderen.djscg.ui.product.fragment.ProductDetailFragment;

import retrofit2.Response;

public class CreditorDetailActivity extends BasicActivity {

    private String projectNo;
    ProjectDetailModel productDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creditor_detail);
        // Null when the extra is absent; it is passed on unchanged to the request and to the
        // borrower fragment.
        projectNo = getIntent().getStringExtra("projectNo");
        initTitleBar();
        requestcollectionloanDetail();
    }

    //获取债权项目详情
    private void requestcollectionloanDetail() {
        NetConnector.getInstance().collectionloanDetail(projectNo, new ResultCallback<ProjectDetailResponse>(this) {
            @Override
            public void onResponse(Response<ProjectDetailResponse> response) {
                if (NetConnector.isResponseOk(response)) {
                    FragmentManager fm = getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    productDetail=response.body().getData();
                    ProductDetailFragment productDetailFragment=new ProductDetailFragment(productDetail);
                    BorrowerInfoFragment borrowerInfoFragment=new BorrowerInfoFragment(1,projectNo);

                    ft.replace(R.id.fl_creditor,productDetailFragment);
                    ft.replace(R.id.fl_borrowerinfo,borrowerInfoFragment);
                    ft.commit();
                }
            }
        });
    }

}
