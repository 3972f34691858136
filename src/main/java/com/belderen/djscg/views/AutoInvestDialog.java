/*
 * A modal dialog built in init from one layout, offering two radio choices, an OK button whose
 * action the caller supplies, a cancel icon and an agreement link. init also starts an
 * asynchronous fetch of the agreement URL that the link opens later. onStart animates the backdrop
 * and the panel each time the dialog is shown.
 */
package com.belderen.djscg.views;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.StringRes;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belderen.djscg.R;
import com.belderen.djscg.response.AgreementResponse2;
import com.belderen.djscg.ui.WebViewActivity;
import com.belderen.djscg.utils.AgreementUtil;

import java.lang.ref.WeakReference;

public class AutoInvestDialog extends Dialog {

    /**
     * Held weakly; the agreement click checks it for null, while onStart and initAgreementUrl call
     * get() without a check.
     */
    private WeakReference<Context> mContext;
    private TextView ok;
    private ImageView cancel;
    private TextView message;
    private View viewBg;
    private View rlDialogBg;
    private RadioGroup radioGroup;
    private View investSuccess;
    private String mAgreementAutoUrl;

    public AutoInvestDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = new WeakReference<>(context);
        init();
    }

    public AutoInvestDialog(Context context) {
        super(context, R.style.dialog);
        mContext = new WeakReference<>(context);
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        viewBg.startAnimation(AnimationUtils.loadAnimation(mContext.get(), R.anim.fade_in));
        rlDialogBg.startAnimation(AnimationUtils.loadAnimation(mContext.get(), R.anim.pop_in));
    }

    private void init() {
        // Android requires window features to be requested before content is set, so this call
        // must stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_auto_invest);
        ok = (TextView) findViewById(R.id.ok);
        cancel = (ImageView) findViewById(R.id.cancel);
        message = (TextView) findViewById(R.id.message);
        viewBg = findViewById(R.id.viewBg);
        rlDialogBg = findViewById(R.id.rlDialogBg);
        radioGroup = (RadioGroup) findViewById(R.id.radio_group);
        investSuccess = findViewById(R.id.invest_success);
        findViewById(R.id.agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContext.get() != null) {
                    // The URL is whatever onGet has stored by the time of the click; before the
                    // callback arrives the field is still null.
                    WebViewActivity.startActivity(mContext.get(), mAgreementAutoUrl, mContext.get().getString(R.string.auto_invest_agreement));
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        initAgreementUrl();
    }

    private void initAgreementUrl() {
        AgreementUtil.asyncGet(mContext.get(), new AgreementUtil.AsyncGetCallback() {
            @Override
            public void onGet(AgreementResponse2 response2) {
                mAgreementAutoUrl = response2.getData().AGREEMENT_AUTO;
            }
        });
    }

    public void addConfirmListener(View.OnClickListener listener) {
        ok.setOnClickListener(listener);
    }

    /**
     * setOnClickListener replaces the default dismissing listener, so a custom cancel listener
     * must dismiss the dialog itself if it should close.
     */
    public void addCancelListener(View.OnClickListener listener) {
        cancel.setOnClickListener(listener);
    }

    public int getSelectIndex() {
        // getCheckedRadioButtonId returns -1 when nothing is checked, so any state other than
        // radio1 being checked, including no selection, yields 1.
        return radioGroup.getCheckedRadioButtonId() == R.id.radio1 ? 0 : 1;
    }

    public void setBg(int id) {
        rlDialogBg.setBackgroundResource(id);
    }

    public void setMessage(@StringRes int strId) {
        message.setText(strId);
    }

    public void setConfirmMessage(@StringRes int strId) {
        ok.setText(strId);
    }

    public void setMessage(String msg) {
        message.setText(msg);
    }

    public void setMessage(SpannableStringBuilder sb) {
        message.setText(sb);
    }

    /**
     * The success view is made visible here, and nothing in this class hides it again.
     */
    public void showInvestSuccess() {
        investSuccess.setVisibility(View.VISIBLE);
    }
}
