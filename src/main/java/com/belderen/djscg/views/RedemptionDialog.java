/*
 * Shows a redemption cost breakdown in a no-title dialog. Each constructor inflates the layout,
 * wires the close icon and the agreement link, and starts an asynchronous fetch that fills
 * mAgreementTransferUrl. Callers then call setInvestId to request the calculation. Its callback
 * either fills the five figure fields or dismisses the dialog when the response is missing or not
 * OK. The caller supplies the confirm action through addConfirmListener, and the context is held
 * weakly and read through mContext.get() at each use.
 */
package com.belderen.djscg.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.belderen.djscg.R;
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.ResultCode;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.AgreementResponse2;
import com.belderen.djscg.response.TransferProductResponse;
import com.belderen.djscg.ui.WebViewActivity;
import com.belderen.djscg.utils.AgreementUtil;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.utils.NumberUtil;
import com.belderen.djscg.utils.UrlHelper;

import java.lang.ref.WeakReference;

import retrofit2.Response;

public class RedemptionDialog extends Dialog {

    private ImageView cancel;
    private TextView ok;
    private TextView message;
    private View viewBg;
    private View rlDialogBg;
    /**
     * Weak, so the dialog does not keep its context alive; get() can return null once the context
     * has been collected.
     */
    private WeakReference<Context> mContext;

    private TextView tInfo;
    private TextView tTotalProfile;
    private TextView tMoney;
    private TextView tPoundage;
    private TextView tReal;

    /**
     * Stays null until the asynchronous agreement fetch started in init calls back, so a tap on
     * the agreement link before then hands null to WebViewActivity.
     */
    private String mAgreementTransferUrl;

    public RedemptionDialog(Context context, int theme) {
        super(context, theme);
        mContext = new WeakReference<>(context);
        init();
    }

    public RedemptionDialog(Context context) {
        super(context, R.style.dialog);
        mContext = new WeakReference<>(context);
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On every start the dim backdrop fades in while the dialog body pops in, each with its
        // own loaded animation.
        viewBg.startAnimation(AnimationUtils.loadAnimation(mContext.get(), R.anim.fade_in));
        rlDialogBg.startAnimation(AnimationUtils.loadAnimation(mContext.get(), R.anim.pop_in));
    }

    private void init() {
        // The no-title feature has to be requested before setContentView, which is why init runs
        // it first, right after the super constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_redemption);
        ok = (TextView) findViewById(R.id.ok);
        cancel = (ImageView) findViewById(R.id.cancel);
        message = (TextView) findViewById(R.id.message);
        viewBg = findViewById(R.id.viewBg);
        rlDialogBg = findViewById(R.id.rlDialogBg);

        tInfo = (TextView) findViewById(R.id.t_info);
        tTotalProfile = (TextView) findViewById(R.id.t_total_profile);
        tMoney = (TextView) findViewById(R.id.t_redemption_money);
        tPoundage = (TextView) findViewById(R.id.t_redemption_poundage);
        tReal = (TextView) findViewById(R.id.t_redemption_real);

        final View agreement =  findViewById(R.id.agreement);
        agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The page opens only while the context is still reachable; otherwise the tap does
                // nothing beyond the tracking call.
                if (mContext.get() != null) {
                    WebViewActivity.startActivity(mContext.get(), mAgreementTransferUrl,
                        mContext.get().getString(R.string.agreement_transfer_title));
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Default close behavior; addCancelListener replaces this listener, so a
                // replacement has to dismiss by itself if that is still wanted.
                RedemptionDialog.this.dismiss();
            }
        });

        // Called from the constructor, so the URL fetch starts as soon as the dialog is built,
        // before it is ever shown.
        initAgreementUrl();
    }

    private void initAgreementUrl() {
        AgreementUtil.asyncGet(mContext.get(), new AgreementUtil.AsyncGetCallback() {
            @Override
            public void onGet(AgreementResponse2 response) {
                // Takes the response's AGREEMENT_TRANSFER value, runs it through UrlHelper's
                // appendUserNameAndToken step and stores the resulting string for the agreement
                // link.
                mAgreementTransferUrl = UrlHelper
                    .load(response.getData().AGREEMENT_TRANSFER)
                    .appendUserNameAndToken()
                    .toString();
            }
        });
    }

    public void addConfirmListener(View.OnClickListener listener) {
        // Replaces any earlier listener on the confirm text; the dialog sets no confirm action of
        // its own.
        ok.setOnClickListener(listener);
    }

    public void addCancelListener(View.OnClickListener listener) {
        cancel.setOnClickListener(listener);
    }

    public void setBg(int resId) {
        rlDialogBg.setBackgroundResource(resId);
    }

    public void setMessage(int resId) {
        message.setText(resId);
    }

    public void setConfirmMessage(int resId){
        ok.setText(resId);
    }

    public void hideButton(){
        // GONE also removes the confirm view from the layout, not just from sight.
        ok.setVisibility(View.GONE);
    }
    public void setMessage(String content) {
        message.setText(content);
    }

    public void setInvestId(String investId, int transferDate) {
        // Shows a loading dialog, then asks NetConnector for the transfer calculation of investId
        // at transferDate. mContext.get() is used without a null check here, so this has to be
        // called while the context is alive.
        final ProgressDialog progressDialog = DJSUtil.showProgressDialog(mContext.get(),
                mContext.get().getString(R.string.loading));
        NetConnector.getInstance()
                .transferProductCalculate(investId, transferDate,
                        new ResultCallback<TransferProductResponse>(mContext.get()) {
                            @Override
                            public void onResponse(Response<TransferProductResponse> response) {
                                // The loading dialog closes on every response, before the result
                                // is checked.
                                progressDialog.dismiss();
                                // A null response, a null body or any result code other than
                                // ResultCode.OK closes this dialog instead of showing partial
                                // figures.
                                if (response == null || response.body() == null ||
                                        !response.body().getResultCode().equals(ResultCode.OK)) {
                                    RedemptionDialog.this.dismiss();
                                    return;
                                }

                                TransferProductResponse transferProductResponse = response.body();
                                // Entries separated by an ASCII ';' or a full-width '；' each go on
                                // their own line, so "a;b；c" becomes three lines.
                                tInfo.setText(transferProductResponse.getCostdes()
                                        .replaceAll(";", "\n")
                                        .replaceAll("；", "\n"));

                                // Each amount arrives as a string and is parsed to double before
                                // NumberUtil formats it. A non-numeric string throws
                                // NumberFormatException at that field, leaving the later fields
                                // unset.
                                tMoney.setText(NumberUtil.getMoneyDecimal(
                                        Double.parseDouble(transferProductResponse
                                                .getTransferAmt())));
                                tTotalProfile.setText(NumberUtil.getMoneyDecimal(
                                        Double.parseDouble(transferProductResponse.getInComeAmt())));
                                tReal.setText(NumberUtil.getMoneyDecimal(
                                        Double.parseDouble(transferProductResponse
                                                .getFactTransferAmt())));
                                tPoundage.setText(NumberUtil.getMoneyDecimal(
                                        Double.parseDouble(transferProductResponse.getTransferFee())));
                            }
                        });
    }
}
