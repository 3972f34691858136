/*
 * Shows a no-title dialog for entering an SMS verification code. setTv_sendphone stores the phone
 * number and shows it in the prompt, and getEt_vcode reads the code typed so far. Callers wire the
 * send-code and confirm actions through addSendButtonListener and addConfirmListener. The close
 * view dismisses the dialog until addCancelListener replaces that listener.
 */
package com.belderen.djscg.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.belderen.djscg.R;

import java.lang.ref.WeakReference;

public class SmsDialog extends Dialog {

    private View cancel;
    private TextView ok;
    private TextView message;
    private EditText et_vcode;
    private TextView tv_sendphone;
    private TextView tv_getvcode;
    private TextView tv_errorcode;
    /**
     * Kept apart from the label so that getTv_sendphone returns the bare number, not the prompt
     * text.
     */
    private String phone;

    private View viewBg;
    private View rlDialogBg;
    private WeakReference<Context> mContext;
    private View investSuccess;
    private RadioGroup radioGroup;

    public String getEt_vcode() {
        // Reads the field at call time, so it returns an empty string when nothing has been typed.
        return et_vcode.getText().toString();
    }

    public void setTv_sendphone(String phone) {
        this.phone = phone;

        // Plain string concatenation, so a null phone shows as the text "null" after the prompt.
        this.tv_sendphone.setText("短信验证码将会发送至" + phone);
    }

    public String getTv_sendphone() {
        return phone;
    }

    public SmsDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = new WeakReference<>(context);
        init();
    }

    public SmsDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = new WeakReference<>(context);
        init();
    }


    @Override
    protected void onStart() {
        super.onStart();
        viewBg.startAnimation(AnimationUtils.loadAnimation(mContext.get(), R.anim.fade_in));
        rlDialogBg.startAnimation(AnimationUtils.loadAnimation(mContext.get(), R.anim.pop_in));
    }

    private void init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_sms);
        ok = (TextView) findViewById(R.id.ok);
        tv_sendphone = (TextView) findViewById(R.id.tv_sendphone);
        et_vcode = (EditText) findViewById(R.id.et_vcode);
        tv_errorcode = (TextView) findViewById(R.id.tv_errorcode);
        tv_getvcode = (TextView) findViewById(R.id.tv_getvcode);

        cancel = findViewById(R.id.cancel);
        message = (TextView) findViewById(R.id.message);
        viewBg = findViewById(R.id.viewBg);
        rlDialogBg = findViewById(R.id.rlDialogBg);
        radioGroup = (RadioGroup) findViewById(R.id.radio_group);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                SmsDialog.this.dismiss();
            }
        });
    }

    public void addConfirmListener(View.OnClickListener listener) {
        ok.setOnClickListener(listener);
    }

    public void addSendButtonListener(View.OnClickListener listener) {
        // The get-code text has no listener of its own; sending the code is left entirely to the
        // caller.
        tv_getvcode.setOnClickListener(listener);
    }

    public void addCancelListener(View.OnClickListener listener) {
        // Overwrites the default dismiss listener set in init.
        cancel.setOnClickListener(listener);
    }


}
