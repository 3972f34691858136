/*
 * Static helpers shared across screens. They read server addresses from resources, keep the login
 * profile, token and a numeric user status in preferences, show toasts and progress dialogs, and
 * run gate checks before money actions. The gates chain together: withStatus may refresh the
 * stored status from the server, leadToOpenOrSetPass reads that status and redirects the user, and
 * only then does the caller's iIsOpen.opened() run. Most network helpers show a ProgressDialog,
 * dismiss it in the response callback, and call back only when NetConnector.isResponseOk accepts
 * the response. Logged-in means a stored profile exists.
 */
package com.belderen.djscg.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.belderen.djscg.DJSApplication;
import com.belderen.djscg.R;
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.BankCardQueryResponse;
import com.belderen.djscg.response.CheckBankCardSupportRechargeResponse;
import com.belderen.djscg.response.IsOpenAccountResponse;
import com.belderen.djscg.response.JiangxiBankResponse;
import com.belderen.djscg.response.LoginResponse;
import com.belderen.djscg.response.PersonalAccountResponse;
import com.belderen.djscg.response.ResponseMsg;
import com.belderen.djscg.response.ZzProtocolPdfResponse;
import com.belderen.djscg.response.model.IsOpenAccountModel;
import com.belderen.djscg.ui.WebViewActivity;
import com.belderen.djscg.ui.account.BindBankCardActivity;
import com.belderen.djscg.ui.account.CertificationActivity;
import com.belderen.djscg.ui.account.DredgeBankAccountActivity;
import com.belderen.djscg.ui.account.LoginActivity;
import com.belderen.djscg.ui.product.SignContractActivity;
import com.belderen.djscg.views.NonSupportBankCardDialog;
import com.belderen.djscg.views.ProgressDialog;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * 公共工具：服务器地址、登录信息、用户状态、提示、版本号、开户/设密/签约/绑卡检查等
 */
public class DJSUtil {

    /**
     * 用户状态ID（int）的存储键。状态ID：
     * 1 未开通存管账户，2 未设置交易密码，3 未签自动投标协议（委托协议已签），
     * 4 未签委托协议（自动投标已签），5 两个协议都未签，6 未做风险测评，0 全部完成
     */
    public static final String PUSER_STATUS = "PUSER_STATUS";
    /** 登录信息（LoginResponse 的 JSON） */
    private static final String PREF_USER_PROFILE = "user_profile";
    /** 最后一次登录的用户名（退出后保留，用于登录页预填） */
    private static final String PREF_LAST_LOGIN_USER = "last_login_user";

    /**
     * One shared Gson instance converts LoginResponse to and from the JSON stored under
     * PREF_USER_PROFILE.
     */
    private static final Gson GSON = new Gson();

    /**
     * The continuation that runs when a gate check passes. withStatus also uses it internally as
     * its next step.
     */
    public interface iIsOpen {
        void opened();
    }

    /**
     * Receives the successful personal-account response from judgeLogin.
     */
    public interface LoginCallback {
        void success(Response<PersonalAccountResponse> response);
    }

    /**
     * Receives the successful certification response from judgeCertification.
     */
    public interface CertificationCallback {
        void success(Response<ResponseMsg> response);
    }

    /**
     * Lets preference and toast helpers run with a null context by using the application context
     * instead. Helpers that start activities through it add FLAG_ACTIVITY_NEW_TASK for that case.
     */
    private static Context ctx(Context context) {
        return context != null ? context : DJSApplication.context;
    }

    // ---------------------------------------------------------------- 服务器地址

    /**
     * 接口基地址（以 / 结尾），res/values/config.xml 的 base_url
     */
    public static String getBasedUrl() {
        // Reads through DJSApplication.context directly, with no context parameter. That field
        // therefore has to be set before the first call.
        return DJSApplication.context.getString(R.string.base_url);
    }

    /**
     * H5 页面基地址（以 / 结尾）
     */
    public static String getH5BasedUrl() {
        return DJSApplication.context.getString(R.string.h5_base_url);
    }

    /**
     * 旧版 H5 页面基地址（以 / 结尾）
     */
    public static String getH5BasedUrlOld() {
        return DJSApplication.context.getString(R.string.h5_base_url_old);
    }

    // ---------------------------------------------------------------- 登录信息

    /**
     * 已保存的登录信息，未登录返回 null
     */
    public static LoginResponse getUserProfile(Context context) {
        // TextUtils.isEmpty treats both a null and an empty stored value as logged out.
        String json = PreferencesUtil.getString(ctx(context), PREF_USER_PROFILE);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Gson throws JsonSyntaxException if the stored text is not valid JSON for LoginResponse.
        return GSON.fromJson(json, LoginResponse.class);
    }

    /**
     * 保存登录信息；同时保存 token（authorization，NetConnector 每个请求带上）和最后登录的用户名。
     * 传 null 表示退出：清除登录信息、token 和用户状态。
     * 之后发出 ACCOUNT_LOGIN / ACCOUNT_NO_LOGIN 事件（首页据此显示/隐藏登录入口）。
     */
    public static void saveUserInfo(Context context, LoginResponse profile) {
        Context c = ctx(context);
        MessageEvent event = new MessageEvent();
        if (profile == null) {
            // Only these three keys are removed; the last login name is kept.
            PreferencesUtil.remove(c, PREF_USER_PROFILE);
            PreferencesUtil.remove(c, Constants.AUTHORIZATION);
            PreferencesUtil.remove(c, PUSER_STATUS);
            event.setmCurrentType(MessageEvent.MessageType.ACCOUNT_NO_LOGIN);
        } else {
            PreferencesUtil.putString(c, PREF_USER_PROFILE, GSON.toJson(profile));
            // A profile with an empty token leaves any previously stored token in place.
            if (!TextUtils.isEmpty(profile.getToken())) {
                PreferencesUtil.putString(c, Constants.AUTHORIZATION, profile.getToken());
            }
            if (!TextUtils.isEmpty(profile.getMobile())) {
                // The mobile number, not the user name, is what gets remembered as the last login
                // user.
                PreferencesUtil.putString(c, PREF_LAST_LOGIN_USER, profile.getMobile());
            }
            event.setmCurrentType(MessageEvent.MessageType.ACCOUNT_LOGIN);
        }
        // The event is posted only after the preferences are written, so subscribers that read
        // them see the new state.
        EventBus.getDefault().post(event);
    }

    /**
     * 当前用户名，未登录返回 ""
     */
    public static String getUserName(Context context) {
        LoginResponse profile = getUserProfile(context);
        // Each call re-reads and re-parses the stored JSON. A profile whose user name is null also
        // yields "".
        return profile == null || profile.getUserName() == null ? "" : profile.getUserName();
    }

    /**
     * 当前 token（即请求头 authorization 的值），未登录返回 ""
     */
    public static String getToken(Context context) {
        // Read from its own key rather than from the profile JSON, because saveUserInfo stores the
        // token separately.
        return PreferencesUtil.getString(ctx(context), Constants.AUTHORIZATION);
    }

    /**
     * 最后一次登录的用户名，没有返回 ""
     */
    public static String getLastLoginUser(Context context) {
        return PreferencesUtil.getString(ctx(context), PREF_LAST_LOGIN_USER);
    }

    /**
     * 打开登录页
     */
    public static void showLogin(Context context) {
        Context c = ctx(context);
        Intent intent = new Intent(c, LoginActivity.class);
        // startActivity from a non-Activity context, including the application fallback, needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(c instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        c.startActivity(intent);
    }

    // ---------------------------------------------------------------- 提示

    /**
     * Toast 提示；context 可为 null，可在非主线程调用
     */
    public static void showWarning(Context context, final String msg) {
        final Context c = ctx(context);
        // A toast is only shown directly on the main thread. From any other thread it is posted to
        // a new main-looper Handler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(c, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(c, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static void showWarning(Context context, @StringRes int resId) {
        // The string is resolved through the same fallback, so a null context works here as well.
        showWarning(context, ctx(context).getString(resId));
    }

    /**
     * 显示并返回加载框；msg 为 null 时用布局里的默认文字
     */
    public static ProgressDialog showProgressDialog(Context context, String msg) {
        // Unlike the toast helpers, the context is passed through without the ctx fallback.
        ProgressDialog dialog = new ProgressDialog(context);
        if (msg != null) {
            dialog.setMessage(msg);
        }
        // The dialog is already showing when returned; callers keep it only to dismiss it.
        dialog.show();
        return dialog;
    }

    // ---------------------------------------------------------------- 版本

    /**
     * 完整版本名，如 "1.2.1(71)"
     */
    public static String getVersionName(Context context) {
        try {
            // Flag 0 asks for the basic package fields, which include versionName.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A null versionName becomes "", so the two parsers below never see null.
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * pure 为 true 时去掉括号里的构建号，如 "1.2.1(71)" → "1.2.1"；为 false 时同 getVersionName
     */
    public static String getPureVersionName(Context context, boolean pure) {
        String versionName = getVersionName(context);
        if (pure) {
            // For "1.2.1(71)", '(' is at index 5, so substring(0,5) gives "1.2.1". A name without
            // '(' is returned unchanged.
            int index = versionName.indexOf('(');
            if (index >= 0) {
                return versionName.substring(0, index).trim();
            }
        }
        return versionName;
    }

    /**
     * 版本名括号里的构建号，如 "1.2.1(71)" → 71；没有则 -1
     */
    public static int getBuildNo(Context context) {
        String versionName = getVersionName(context);
        int start = versionName.indexOf('(');
        // The search for ')' starts after '('. For "1.2.1(71)": start is 5, end is 8, and
        // substring(6,8) is "71".
        int end = versionName.indexOf(')', start + 1);
        // Either bracket missing gives -1. A non-numeric part such as "(beta)" also gives -1, via
        // NumberFormatException below.
        if (start < 0 || end < 0) {
            return -1;
        }
        try {
            return Integer.parseInt(versionName.substring(start + 1, end).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * 用系统浏览器（或能处理的应用）打开地址
     */
    public static void openUrl(Context context, String url) {
        // The context is used directly and must not be null. startActivity throws
        // ActivityNotFoundException when no app handles the URI.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // ---------------------------------------------------------------- 用户状态

    /**
     * 按账户状态算出状态ID并保存（见 PUSER_STATUS）。
     * 顺序：开户 → 交易密码 → 协议（自动投标 isAutoTender、委托/债权转让 isBondTransfer）→ 风险测评 isEvaluating
     */
    public static void setUserStatus(Context context, IsOpenAccountModel model) {
        // A null model leaves the previously stored status unchanged.
        if (model == null) {
            return;
        }
        int status;
        // The checks run in priority order, so only the first unmet step is stored. Example:
        // account open, password set, isAutoTender false and isBondTransfer true gives 3. A
        // missing risk test shows up only after both protocols are signed.
        if (!model.isOpenAccount()) {
            status = 1;
        } else if (!model.isSetTranPSD()) {
            status = 2;
        } else if (!model.isAutoTender() && !model.isBondTransfer()) {
            status = 5;
        } else if (!model.isAutoTender()) {
            status = 3;
        } else if (!model.isBondTransfer()) {
            status = 4;
        } else if (!model.isEvaluating()) {
            status = 6;
        } else {
            status = 0;
        }
        PreferencesUtil.putInt(ctx(context), PUSER_STATUS, status);
    }

    public static int getUserStatusID(Context context) {
        // After logout saveUserInfo removes this key. The result is then whatever
        // PreferencesUtil.getInt returns for a missing key.
        return PreferencesUtil.getInt(ctx(context), PUSER_STATUS);
    }

    /**
     * 状态对应的提示文字；全部完成（或未知）返回 ""
     */
    public static String getUserStatusString(Context context) {
        Context c = ctx(context);
        // Reads through the resolved context c, so a null argument works for both the lookup and
        // getString.
        switch (getUserStatusID(c)) {
            case 1:
                return c.getString(R.string.user_status_open_account);
            case 2:
                return c.getString(R.string.user_status_set_password);
            case 3:
                return c.getString(R.string.user_status_sign_auto);
            case 4:
                return c.getString(R.string.user_status_sign_transfer);
            case 5:
                return c.getString(R.string.user_status_sign_both);
            case 6:
                return c.getString(R.string.user_status_risk_rating);
            default:
                return "";
        }
    }

    /**
     * 已开户且已设交易密码才回调 opened()；否则带用户去开户页（状态1）或设置交易密码（状态2）。
     * refresh 为 true 时先向服务器重新查询账户状态再判断（充值、提现用），false 用已保存的状态。
     */
    public static void fIsSetPassOrOpen(final Context context, boolean refresh, final iIsOpen isOpen) {
        // The wrapped check runs after the optional refresh, so when refresh is true,
        // leadToOpenOrSetPass reads the status just saved.
        withStatus(context, refresh, new iIsOpen() {
            @Override
            public void opened() {
                // When the user is redirected (status 1 or 2), the caller's callback is skipped
                // entirely.
                if (leadToOpenOrSetPass(context)) {
                    return;
                }
                isOpen.opened();
            }
        });
    }

    /**
     * 同 fIsSetPassOrOpen，另外要求自动投标和委托协议都已签（状态3/4/5 时打开签约页）
     */
    public static void fIsSetPassOrOpenOrSign(final Context context, boolean refresh, final iIsOpen isOpen) {
        withStatus(context, refresh, new iIsOpen() {
            @Override
            public void opened() {
                if (leadToOpenOrSetPass(context)) {
                    return;
                }
                // Statuses 0 and 6 both pass this gate; only 3, 4 and 5 open SignContractActivity.
                int status = getUserStatusID(context);
                if (status == 3 || status == 4 || status == 5) {
                    context.startActivity(new Intent(context, SignContractActivity.class));
                    return;
                }
                isOpen.opened();
            }
        });
    }

    /**
     * 已设交易密码（当然也已开户）才回调 opened()，按已保存的状态判断
     */
    public static void fIssetpass(Context context, iIsOpen isOpen) {
        // Uses only the stored status with no network call, so the result reflects the last
        // setUserStatus.
        fIsSetPassOrOpen(context, false, isOpen);
    }

    /**
     * refresh 为 true 时先查询并保存账户状态，再执行 next；否则直接执行
     */
    private static void withStatus(final Context context, boolean refresh, final iIsOpen next) {
        // Without refresh, next runs synchronously on the caller's thread.
        if (!refresh) {
            next.opened();
            return;
        }
        final ProgressDialog dialog = showProgressDialog(context, null);
        // The dialog is dismissed on any response. next runs only for an ok response.
        NetConnector.getInstance().userIsOpenAccount(new ResultCallback<IsOpenAccountResponse>(context) {
            @Override
            public void onResponse(Response<IsOpenAccountResponse> response) {
                dialog.dismiss();
                if (NetConnector.isResponseOk(response)) {
                    // Saved before next runs, which is what lets next read the fresh value via
                    // getUserStatusID. A null data payload keeps the old status.
                    setUserStatus(context, response.body().getData());
                    next.opened();
                }
            }
        });
    }

    /**
     * 状态1 打开开户页，状态2 走设置交易密码（银行页面）；返回是否已带走用户
     */
    private static boolean leadToOpenOrSetPass(final Context context) {
        int status = getUserStatusID(context);
        if (status == 1) {
            // These activities are started without FLAG_ACTIVITY_NEW_TASK, so context here has to
            // be an Activity.
            context.startActivity(new Intent(context, DredgeBankAccountActivity.class));
            return true;
        }
        if (status == 2) {
            // Returns true right away, while the password request is still running. Once it
            // succeeds, the callback passes the response body and title to Utils.webViewIntent.
            final ProgressDialog dialog = showProgressDialog(context, null);
            NetConnector.getInstance().passwordSet(context.getString(R.string.passwordseturl),
                    new ResultCallback<JiangxiBankResponse>(context) {
                        @Override
                        public void onResponse(Response<JiangxiBankResponse> response) {
                            dialog.dismiss();
                            if (NetConnector.isResponseOk(response)) {
                                Utils.webViewIntent(context, response.body(), context.getString(R.string.setpassword));
                            }
                        }
                    });
            return true;
        }
        return false;
    }

    /**
     * 已绑卡（bankCardQuery 返回 "1"）才回调 opened()；返回其他结果时打开绑卡页
     */
    public static void fIsBindCard(final Context context, final iIsOpen isOpen) {
        final ProgressDialog dialog = showProgressDialog(context, null);
        NetConnector.getInstance().bankCardQuery(new ResultCallback<BankCardQueryResponse>(context) {
            @Override
            public void onResponse(Response<BankCardQueryResponse> response) {
                dialog.dismiss();
                // An ok response counts as a bound card. A non-ok response that still has a body
                // opens BindBankCardActivity. A null response or null body does nothing beyond
                // closing the dialog.
                if (NetConnector.isResponseOk(response)) {
                    isOpen.opened();
                } else if (response != null && response.body() != null) {
                    context.startActivity(new Intent(context, BindBankCardActivity.class));
                }
            }
        });
    }

    /**
     * 已绑的卡支持充值才回调 opened()；不支持时弹“不支持该银行卡”的对话框
     */
    public static void fIsSupportBank(final Context context, final iIsOpen isOpen) {
        final ProgressDialog dialog = showProgressDialog(context, null);
        NetConnector.getInstance().bankCardQuery(new ResultCallback<BankCardQueryResponse>(context) {
            @Override
            public void onResponse(Response<BankCardQueryResponse> response) {
                // One dialog spans both requests. It is dismissed here when the card query fails
                // or has no data, and otherwise in the second callback.
                if (!NetConnector.isResponseOk(response) || response.body().getData() == null) {
                    dialog.dismiss();
                    return;
                }
                // The support check uses the card number taken from the first response.
                NetConnector.getInstance().checkBankCardSupportRecharge(response.body().getData().getCardNo(),
                        new ResultCallback<CheckBankCardSupportRechargeResponse>(context) {
                            @Override
                            public void onResponse(Response<CheckBankCardSupportRechargeResponse> response) {
                                dialog.dismiss();
                                // A non-ok support check, or one with null data, ends with neither
                                // the callback nor the dialog shown.
                                if (NetConnector.isResponseOk(response) && response.body().getData() != null) {
                                    if (response.body().getData().isSupport()) {
                                        isOpen.opened();
                                    } else {
                                        new NonSupportBankCardDialog(context).show();
                                    }
                                }
                            }
                        });
            }
        });
    }

    /**
     * 未登录打开登录页；已登录时查询个人账户（PersonalAccount），成功才回调
     */
    public static void judgeLogin(final Context context, final LoginCallback callback) {
        // Login is judged locally from the stored profile, before any request is made.
        if (getUserProfile(context) == null) {
            showLogin(context);
            return;
        }
        final ProgressDialog dialog = showProgressDialog(context, null);
        NetConnector.getInstance().getPersonalAccount(new ResultCallback<PersonalAccountResponse>(context) {
            @Override
            public void onResponse(Response<PersonalAccountResponse> response) {
                dialog.dismiss();
                // Only an ok response reaches the callback; anything else just closes the dialog.
                if (NetConnector.isResponseOk(response)) {
                    callback.success(response);
                }
            }
        });
    }

    /**
     * 未登录打开登录页；已实名认证（CertificationVerify 返回 "1"）才回调，否则打开实名认证页
     */
    public static void judgeCertification(final Context context, final CertificationCallback callback) {
        // Same local login test as judgeLogin. No request is sent for a logged-out user.
        if (getUserProfile(context) == null) {
            showLogin(context);
            return;
        }
        final ProgressDialog dialog = showProgressDialog(context, null);
        NetConnector.getInstance().verifyCertification(new ResultCallback<ResponseMsg>(context) {
            @Override
            public void onResponse(Response<ResponseMsg> response) {
                dialog.dismiss();
                if (NetConnector.isResponseOk(response)) {
                    callback.success(response);
                } else if (response != null && response.body() != null) {
                    context.startActivity(new Intent(context, CertificationActivity.class));
                }
            }
        });
    }

    // ---------------------------------------------------------------- 协议

    /**
     * 签约页的协议：TBPT 自动投标服务协议，WTPT 委托服务协议。取到地址后关闭 dialog 并打开协议页
     */
    public static void Questxieyiurl(final Context context, final ProgressDialog dialog, final String protocolType) {
        // The caller owns and shows the dialog. It may be null, and it is dismissed whether or not
        // the request succeeded.
        NetConnector.getInstance().getProtocolPdf(protocolType, new ResultCallback<ZzProtocolPdfResponse>(context) {
            @Override
            public void onResponse(Response<ZzProtocolPdfResponse> response) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (NetConnector.isResponseOk(response)) {
                    // Any protocolType other than "WTPT" gets the auto-bid title, including
                    // "TBPT". The document always opens in the app.
                    String title = context.getString("WTPT".equals(protocolType)
                            ? R.string.protocol_entrust : R.string.protocol_auto_bid);
                    showProtocol(context, response.body().getData(), title, false);
                }
            }
        });
    }

    /**
     * 投资记录的三方协议（维权网）。external 为 true 用系统浏览器打开，false 在应用内打开
     */
    public static void QuestSfxieyiurl(final Context context, String invRecordId, final boolean external) {
        final ProgressDialog dialog = showProgressDialog(context, null);
        NetConnector.getInstance().getTrilateralPdfPath(invRecordId, new ResultCallback<ZzProtocolPdfResponse>(context) {
            @Override
            public void onResponse(Response<ZzProtocolPdfResponse> response) {
                dialog.dismiss();
                // The data field carries the document address. showProtocol ignores an empty one.
                if (NetConnector.isResponseOk(response)) {
                    showProtocol(context, response.body().getData(), context.getString(R.string.tri_agreement), external);
                }
            }
        });
    }

    /**
     * 投资记录的债权转让协议。external 为 true 用系统浏览器打开，false 在应用内打开
     */
    public static void QuestZzxieyiurl(final Context context, String invRecordId, final boolean external) {
        final ProgressDialog dialog = showProgressDialog(context, null);
        NetConnector.getInstance().getZzProtocolPdf(invRecordId, new ResultCallback<ZzProtocolPdfResponse>(context) {
            @Override
            public void onResponse(Response<ZzProtocolPdfResponse> response) {
                dialog.dismiss();
                // Same flow as the three-party agreement; only the request and the title differ.
                if (NetConnector.isResponseOk(response)) {
                    showProtocol(context, response.body().getData(), context.getString(R.string.agreement), external);
                }
            }
        });
    }

    private static void showProtocol(Context context, String url, String title, boolean external) {
        // A null or empty address opens nothing, so an ok response without an address shows no
        // page.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (external) {
            openUrl(context, url);
        } else {
            WebViewActivity.startActivity(context, url, title);
        }
    }

    // ---------------------------------------------------------------- 页面与界面

    /**
     * 状态栏图标/文字用深色（dark=true）或浅色，6.0 以上有效
     */
    public static void setStatusBarFontIconDark(Activity activity, boolean dark) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), hence the version check.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // Reads the current flags and changes only the light-status-bar bit, so other system UI
        // flags are kept.
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * 打开网页；shareable 为 true 时标题栏有分享按钮，分享标题/内容为 title/content
     */
    public static void enterWebview(Context context, String url, String title, String content, boolean shareable) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WebViewActivity.INTENT_URL, url);
        intent.putExtra(WebViewActivity.INTENT_NAME, title);
        // The same title serves as both the page name and the share title.
        intent.putExtra(WebViewActivity.SHARE_TITLE, title);
        intent.putExtra(WebViewActivity.SHARE_CONTENT, content);
        intent.putExtra(WebViewActivity.SHAREABLE, shareable);
        // Same rule as showLogin: a non-Activity context needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 银行代码对应的图标，未知银行用默认图标
     */
    @DrawableRes
    public static int getBankIcon(String bankCode) {
        if (bankCode == null) {
            return R.drawable.ic_bank_default;
        }
        // Upper-casing makes the lookup case-insensitive: "icbc" and "ICBC" both map to
        // ic_bank_icbc, and an unlisted code gets the default icon.
        switch (bankCode.toUpperCase()) {
            case "ABC":
                return R.drawable.ic_bank_abc;
            case "BOB":
                return R.drawable.ic_bank_bob;
            case "BOC":
                return R.drawable.ic_bank_boc;
            case "BOS":
                return R.drawable.ic_bank_bos;
            case "CCB":
                return R.drawable.ic_bank_ccb;
            case "CEB":
                return R.drawable.ic_bank_ceb;
            case "CIB":
                return R.drawable.ic_bank_cib;
            case "CITIC":
                return R.drawable.ic_bank_citic;
            case "CMB":
                return R.drawable.ic_bank_cmb;
            case "CMBC":
                return R.drawable.ic_bank_cmbc;
            case "COMM":
                return R.drawable.ic_bank_comm;
            case "GDB":
                return R.drawable.ic_bank_gdb;
            case "HXB":
                return R.drawable.ic_bank_hxb;
            case "ICBC":
                return R.drawable.ic_bank_icbc;
            case "PAB":
                return R.drawable.ic_bank_pab;
            case "PSBC":
                return R.drawable.ic_bank_psbc;
            case "SPDB":
                return R.drawable.ic_bank_spdb;
            default:
                return R.drawable.ic_bank_default;
        }
    }

    /**
     * 手机号为空或格式不对时提示并返回 false
     */
    public static boolean canSendCaptcha(Context context, View sendButton, String phone) {
        // The phone number is trimmed before matching MatcherUtil.PHONE, so surrounding spaces
        // still pass. The warning uses the ctx fallback.
        if (TextUtils.isEmpty(phone) || !phone.trim().matches(MatcherUtil.PHONE)) {
            showWarning(context, R.string.warning_phone);
            return false;
        }
        return true;
    }

    /**
     * 按钮倒计时：不可点，显示“N秒后重新获取”，结束后恢复为 idleText 并可点
     */
    public static void resetCountdownTimer(Context context, final TextView button, int seconds, @StringRes final int idleText) {
        button.setEnabled(false);
        // The full count is shown right away, before the timer's first tick.
        button.setText(button.getContext().getString(R.string.countdown_resend, seconds));
        // The long multiplication keeps the millisecond total in long.
        new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so the label never drops to 0 early. With seconds=60, 59,400 ms left
                // shows 60 and 58,900 ms left shows 59.
                button.setText(button.getContext().getString(R.string.countdown_resend,
                        (int) Math.ceil(millisUntilFinished / 1000.0)));
            }

            @Override
            public void onFinish() {
                // Restores the caller's text resource and re-enables the button. Nothing stops the
                // timer early.
                button.setText(idleText);
                button.setEnabled(true);
            }
        }.start();
    }

    /**
     * 券的适用产品类型名，用“、”连接；每项取 productTypeName
     */
    public static String getRedTypeName(List<Map<String, String>> productTypes) {
        if (productTypes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Map<String, String> type : productTypes) {
            if (type == null) {
                continue;
            }
            // The lowercase key is tried first, then "ProductTypeName". Null maps and empty names
            // are skipped.
            String name = type.get("productTypeName");
            if (name == null) {
                name = type.get("ProductTypeName");
            }
            if (TextUtils.isEmpty(name)) {
                continue;
            }
            // A separator is added only between names, never before the first. Example: names A,
            // missing and B give "A、B".
            if (sb.length() > 0) {
                sb.append("、");
            }
            sb.append(name);
        }
        return sb.toString();
    }
}
