/*
 * Shows a bottom-sliding confirmation dialog that unbinds a bank card after the user enters an SMS
 * verification code. After construction the caller fills in the card and phone texts through
 * setCard and setPhone; the phone is kept because the code request sends it. One click listener
 * class serves the get-code, close and confirm views and branches on the view id. Asking for a
 * code disables the button, starts a worker-thread countdown that posts each value to the UI
 * thread through the Activity context, and fires the SMS request. Confirming sends the trimmed
 * code; on an OK result it closes this dialog, notifies UnBindCallBack and shows
 * UnBindCardSucceedDialog.
 */
package com.belderen.djscg.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.belderen.djscg.utils.Constants;
import com.belderen.djscg.R;
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.ResultCode;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.ResponseMsg;
import com.belderen.djscg.utils.DJSUtil;

import java.lang.ref.WeakReference;

import retrofit2.Response;

public class UnBindCardAffirmDialog extends Dialog {
    private View viewBg;
    private TextView unbindcard, unbindphone;
    private RelativeLayout rlDialogBg;
    private TextView btn_OK;
    private UnBindCallBack unBindCallBack;
    private EditText et_vcode;
    private TextView tv_OK;
    private String phone;
    private TextView tv_getvcode;
    /**
     * The weak reference is read only when loading the open animations in onStart. The strong
     * context below is cast to Activity by the countdown thread and also builds the succeed
     * dialog, so it must be an Activity.
     */
    private WeakReference<Context> mContext;
    private Context context;
    /**
     * Seconds counted by the countdown thread, and reset to 0 when a countdown finishes so the
     * next request starts again from maxTimes. Only that worker thread reads and writes it, one
     * thread at a time while the button stays disabled.
     */
    private int elapsedSeconds;


    /**
     * Called once the server reports a successful unbind, after this dialog has been dismissed.
     */
    public interface UnBindCallBack {
        public void UnBindSucceed();

    }


    /**
     * Length of the resend countdown in seconds, and also the first number displayed.
     */
    private int maxTimes = Constants.SMS_MAXTIME;

    public UnBindCardAffirmDialog(Context context, int theme) {
        super(context, theme);
        mContext = new WeakReference(context);
        this.context = context;
        init();
    }

    /**
     * The only constructor that stores an UnBindCallBack; the confirm path calls it on success.
     */
    public UnBindCardAffirmDialog(Context context, UnBindCallBack unBindCallBack) {
        super(context, R.style.dialog);
        mContext = new WeakReference(context);
        this.context = context;
        this.unBindCallBack = unBindCallBack;
        init();
    }

    /**
     * The info text is not stored or shown.
     */
    public UnBindCardAffirmDialog(Context context, String info) {
        super(context, R.style.dialog);
        mContext = new WeakReference(context);
        this.context = context;
        init();
    }


    @Override
    protected void onStart() {
        // Both animations replay each time the dialog starts, fading the dimmed backdrop and
        // sliding the panel up from the bottom.
        super.onStart();
        viewBg.startAnimation(AnimationUtils.loadAnimation(mContext.get(), R.anim.fade_in));
        rlDialogBg.startAnimation(AnimationUtils.loadAnimation(mContext.get(), R.anim.pop_in_from_bottom));
    }

    private void init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_unband_card_affirm);
        viewBg = (View) findViewById(R.id.viewBg);
        unbindcard = (TextView) findViewById(R.id.unbindcard);
        unbindphone = (TextView) findViewById(R.id.unbindphone);

        rlDialogBg = (RelativeLayout) findViewById(R.id.rlDialogBg);
        btn_OK = (TextView) findViewById(R.id.btn_OK);

        et_vcode = (EditText) findViewById(R.id.et_vcode);
        tv_OK = (TextView) findViewById(R.id.tv_ok);
        tv_getvcode = (TextView) findViewById(R.id.tv_getvcode);
        // A fresh listener per view; onClick tells them apart by view id.
        tv_getvcode.setOnClickListener(new MyOnClickListener());
        btn_OK.setOnClickListener(new MyOnClickListener());
        tv_OK.setOnClickListener(new MyOnClickListener());
    }

    public void setCard(String card) {
        // The card text is inserted into the unbind_card_affirm string resource as its format
        // argument.
        unbindcard.setText(getContext().getString(R.string.unbind_card_affirm, card));
    }

    public void setPhone(String phone) {
        unbindphone.setText(getContext().getString(R.string.regist_phone, phone));
        // Kept for the SMS request, so setPhone must run before the user taps the get-code view;
        // otherwise null is passed to smsVerifyCode.
        this.phone = phone;
    }

    public void setBackground(int id) {
        rlDialogBg.setBackgroundResource(id);
    }

    @Override
    public void show() {
        super.show();
    }

    class MyOnClickListener implements View.OnClickListener {

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            switch (v.getId()) {
                case R.id.tv_getvcode: {
                    // Stays disabled until the countdown ends, which keeps a second thread from
                    // advancing the shared elapsedSeconds at the same time.
                    tv_getvcode.setEnabled(false);
                    // The countdown sleeps, so it runs off the UI thread, and every view update
                    // goes back through runOnUiThread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Each pass shows maxTimes - elapsedSeconds and then sleeps one second.
                            // With 90 that runs 90, 89, ... 1, about 90 seconds in all.
                            while (elapsedSeconds < maxTimes) {
                                // A final snapshot is needed because the posted Runnable runs
                                // later, after elapsedSeconds may already have moved on.
                                final int remaining = maxTimes - elapsedSeconds;
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Concatenating with an empty string makes a CharSequence;
                                        // passing the int directly would pick setText(int) and
                                        // look it up as a string resource id.
                                        tv_getvcode.setText("" + remaining);

                                    }
                                });

                                elapsedSeconds++;
                                // An interrupt only logs the trace; the loop keeps going and the
                                // countdown still finishes.
                                try {
                                    Thread.sleep(1000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tv_getvcode.setText(context.getString(R.string.get_vcode));
                                    tv_getvcode.setEnabled(true);

                                }
                            });
                            elapsedSeconds = 0;
                        }
                    }).start();
                    // The code request goes out at once, alongside the countdown. Its response is
                    // ignored, so the countdown runs its full length even if sending fails.
                    NetConnector.getInstance().smsVerifyCode(phone, new ResultCallback<ResponseMsg>(getContext()) {
                        @Override
                        public void onResponse(Response<ResponseMsg> response) {


                        }
                    });
                }
                break;
                case R.id.btn_OK: {
                    // Closing here does not call UnBindCallBack.
                    dismiss();
                }
                break;
                case R.id.tv_ok: {
                    // The progress dialog is dismissed as the first step of onResponse, before the
                    // result is checked, so it closes on a failed result as well as on a success.
                    final ProgressDialog progressDialog = DJSUtil.showProgressDialog(getContext(), null);
                    // The code is trimmed, so stray spaces around it do not reach cardUnbind.
                    NetConnector.getInstance().cardUnbind(et_vcode.getText().toString().trim(), new ResultCallback<ResponseMsg>(getContext()) {
                        @Override
                        public void onResponse(Response<ResponseMsg> response) {
                            progressDialog.dismiss();
                            // Only a non-null response with a body whose result code equals
                            // ResultCode.OK counts as success; anything else leaves this dialog
                            // open for another try.
                            if (response != null && response.body() != null && response.body().getResultCode().equals(ResultCode.OK)) {
                                dismiss();
                                unBindCallBack.UnBindSucceed();
                                // This dialog closes first, then the caller is notified, then the
                                // success dialog opens on the same strong context.
                                UnBindCardSucceedDialog unBindCardSucceedDialog = new UnBindCardSucceedDialog(context);
                                // The succeed dialog is always a Dialog, so the else branch runs
                                // and hands it to VdsAgent.showDialog.
                                if (!(unBindCardSucceedDialog instanceof Dialog)) {
                                    unBindCardSucceedDialog.show();
                                } else {
                                    VdsAgent.showDialog((Dialog) unBindCardSucceedDialog);
                                }
                            }


                        }
                    });


                }
                default:
                    break;
            }
        }

    }
}
