/*
 * Hosts the four bottom tabs (home, finance, found, account) in the android.R.id.tabcontent
 * container, switching between them by hiding and showing long-lived fragment instances rather
 * than replacing them. Most navigation goes through the radio group: launch intents,
 * MessageEvents, login results and the back key select a button, and onCheckedChanged then swaps
 * the fragment and sets the status bar colour. The account tab requires a stored user profile;
 * without one it opens LoginActivity and re-selects the tab when login returns RESULT_OK. At start
 * a version check runs behind a progress dialog and either shows an upgrade dialog or falls back
 * to the home tab.
 */
package com.belderen.djscg.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.belderen.djscg.BasicActivity;
import com.belderen.djscg.DJSApplication;
import com.belderen.djscg.R;
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.ResultCode;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.VersionResponse;
import com.belderen.djscg.ui.account.LoginActivity;
import com.belderen.djscg.ui.fragment.AccountFragment;
import com.belderen.djscg.ui.fragment.FinanceFragment;
import com.belderen.djscg.ui.fragment.FoundFragment;
import com.belderen.djscg.ui.fragment.HomePageFragment;
import com.belderen.djscg.utils.AgreementUtil;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.utils.H5UrlUtil;
import com.belderen.djscg.utils.MessageEvent;
import com.belderen.djscg.utils.StatusBarUtils;
import com.belderen.djscg.views.ProgressDialog;
import com.belderen.djscg.views.RedPackAlertDialog;
import com.belderen.djscg.views.UpgradeDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * 主界面
 */
public class MainActivity extends BasicActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;

    /**
     * Request code for the LoginActivity launch, matched in onActivityResult; it only has to
     * differ from other requests started by this activity.
     */
    private static final int REQ_CODE_LOGIN = 888;

    private FragmentManager mManager;

    private HomePageFragment mFragmentHome;
    private FinanceFragment mFragmentFinance;
    private FoundFragment mFragmentFound;
    private AccountFragment mFragmentAccount;
    /**
     * Null until the first switchFragment call, which uses that to choose a plain add; the version
     * callback also reads it to tell whether any tab is showing yet.
     */
    private Fragment mContent; //当前Fragment
    /**
     * Keeps the last PARAM_PAGE value across intents, so an intent without the extra reuses the
     * page chosen earlier.
     */
    private String mPage;

    /**
     * Starts at 0, so the first back press on the home tab always shows the exit warning.
     */
    private long mLastHitBackTimestamp;
    private ProgressDialog mProgressDialog;
    /**
     * Last tab actually switched to, restored when the account tab is refused for lack of login;
     * it is 0 until a tab has been switched to.
     */
    private int mLastCheckedId;
    /**
     * Intent extra key read by processIntent: "ME" opens the account tab, while any other
     * non-empty value leaves the selection unchanged.
     */
    public static final String PARAM_PAGE = "PARAM_PAGE";

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mManager = getSupportFragmentManager();
        mManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // After a restore the fragment manager recreates the old tab fragments in the container;
        // they are removed synchronously with commitNow before fresh instances are built, so stale
        // copies do not stay stacked under the ones switchFragment adds.
        if (savedInstanceState != null && mManager.getFragments() != null) {
            FragmentTransaction removal = mManager.beginTransaction();
            for (Fragment restored : mManager.getFragments()) {
                if (restored != null && restored.getId() == android.R.id.tabcontent) {
                    removal.remove(restored);
                }
            }
            removal.commitNow();
        }
        // switchFragment and onBackPressed compare fragments by identity against these fields, so
        // they must stay the same instances for the activity's lifetime.
        mFragmentHome = new HomePageFragment();
        mFragmentFinance = new FinanceFragment();
        mFragmentFound = new FoundFragment();
        mFragmentAccount = new AccountFragment();
        // The listener is set before processIntent so that its check call already performs the
        // first fragment switch.
        mRadioGroup.setOnCheckedChangeListener(this);
        processIntent(getIntent());

        // Runs after processIntent; if the page extra named no known tab, mContent is still null
        // and a failed version check selects home. For example, PARAM_PAGE "X" checks nothing, so
        // the callback's fallback shows the home tab.
        checkVersion();
        H5UrlUtil.init(this);
        AgreementUtil.init(this);
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // setIntent must come first, because processIntent reads the extra through getIntent
        // rather than its parameter.
        setIntent(intent);
        processIntent(intent);
    }

    private void processIntent(Intent intent) {
        if (intent != null && intent.hasExtra(PARAM_PAGE)) {
            mPage = getIntent().getStringExtra(PARAM_PAGE);
        }

        // An empty or absent page selects home; only "ME" is mapped, so other values keep whatever
        // tab is already checked.
        if (TextUtils.isEmpty(mPage)) {
            mRadioGroup.check(R.id.page_home);
        } else {
            switch (mPage) {
                case "ME":
                    mRadioGroup.check(R.id.account);
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    @Instrumented
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        VdsAgent.onCheckedChanged(this, group, checkedId);
        switch (checkedId) {
            case R.id.page_home:
                switchFragment(mFragmentHome);
                mLastCheckedId = R.id.page_home;
                StatusBarUtils.setWindowStatusBarColor(this, R.color.white_ffffff);
                break;
            case R.id.finance:
                switchFragment(mFragmentFinance);
                mLastCheckedId = R.id.finance;
                StatusBarUtils.setWindowStatusBarColor(this, R.color.colorPrimaryCg);
                break;
            case R.id.found:
                switchFragment(mFragmentFound);
                mLastCheckedId = R.id.found;
                StatusBarUtils.setWindowStatusBarColor(this, R.color.white_ffffff);
                break;
            case R.id.account:
                // Without a profile the button is moved back to the previous tab; that re-check
                // fires this listener again, where switchFragment finds the fragment already
                // current and commits nothing.
                if (DJSUtil.getUserProfile(this) == null) {
                    mRadioGroup.check(mLastCheckedId);
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivityForResult(intent, REQ_CODE_LOGIN);
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                    return;
                }
                switchFragment(mFragmentAccount);
                mLastCheckedId = R.id.account;
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful login the account button is checked again and now passes the profile
        // check; a cancelled login leaves the previous tab.
        if (requestCode == REQ_CODE_LOGIN && resultCode == RESULT_OK) {
            mRadioGroup.check(R.id.account);
        }
    }

    /**
     * The first call adds the fragment with commit; later calls hide the current one and add or
     * show the target using commitAllowingStateLoss, so switches triggered from events or results
     * after state saving do not throw. Selecting the current fragment again commits nothing.
     */
    private void switchFragment(Fragment to) {
        FragmentTransaction transaction = mManager.beginTransaction();

        if (mContent == null) {
            transaction.add(android.R.id.tabcontent, to).commit();
        } else if (mContent != to) {
            if (!to.isAdded()) {
                transaction.hide(mContent).add(android.R.id.tabcontent, to).commitAllowingStateLoss();
            } else {
                transaction.hide(mContent).show(to).commitAllowingStateLoss();
            }
        }
        mContent = to;
    }

    /**
     * An open popup in the account tab takes the back key first; otherwise any tab other than home
     * returns to home. On home, two presses within 2000 ms exit: a press at 10000 ms warns, and
     * one at 11500 ms (difference 1500) finishes, while one at 12500 ms (difference 2500) warns
     * again and resets the timestamp.
     */
    @Override
    public void onBackPressed() {
        if (mFragmentAccount != null
                && mContent == mFragmentAccount && mFragmentAccount.isPopShown()) {
            mFragmentAccount.onBackPressed();
        } else {
            if (mContent != mFragmentHome) {
                backToConsult();
            } else {
                long current = System.currentTimeMillis();
                if (current - mLastHitBackTimestamp > 2000) {
                    DJSUtil.showWarning(DJSApplication.context, R.string.exit_warning);
                    mLastHitBackTimestamp = current;
                } else {
                    finish();
                }
            }
        }
    }


    public void backToConsult() {
        mRadioGroup.check(R.id.page_home);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each message type selects its tab on the main thread. FINANCE and AUTOFINANCE also register
     * a callback on the finance fragment that selects its inner tab 0 or 1 once finsh is invoked.
     * The checks are independent ifs, but one event carries only one type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessageEvent(MessageEvent event) {
        if (event.getmCurrentType() == MessageEvent.MessageType.FINANCE) {
            mRadioGroup.check(R.id.finance);
            mFragmentFinance.setmCommonTabCallBack(new FinanceFragment.mCommonTabCallBack() {
                @Override
                public void finsh() {
                    mFragmentFinance.setmCommonTabCurrentTab(0);

                }
            });
        }
        //进入自动投标
        if (event.getmCurrentType() == MessageEvent.MessageType.AUTOFINANCE) {
            mRadioGroup.check(R.id.finance);
            mFragmentFinance.setmCommonTabCallBack(new FinanceFragment.mCommonTabCallBack() {
                @Override
                public void finsh() {
                    mFragmentFinance.setmCommonTabCurrentTab(1);
                }
            });
        }
        if (event.getmCurrentType() == MessageEvent.MessageType.FOUND) {
            mRadioGroup.check(R.id.found);

        }
        if (event.getmCurrentType() == MessageEvent.MessageType.HOME) {
            mRadioGroup.check(R.id.page_home);

        }
        if (event.getmCurrentType() == MessageEvent.MessageType.ME) {
            mRadioGroup.check(R.id.account);

        }
    }

    private void checkVersion() {
        int build_no = DJSUtil.getBuildNo(this);
        // A build number of -1 skips the network request and the progress dialog, and goes
        // straight to the home tab.
        if (build_no == -1) {
            onCheckVersionDone();
            return;
        }
        final String version = DJSUtil.getPureVersionName(this, true);
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        if (!(mProgressDialog instanceof Dialog)) {
            mProgressDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) mProgressDialog);
        }
        NetConnector.getInstance().getVersion(version, new ResultCallback<VersionResponse>(this) {
            @Override
            public void onResponse(Response<VersionResponse> response) {
                // Only a body with resultCode "1" leads to the upgrade dialog. A null response, a
                // missing body or any other code falls back to the home tab when no tab is shown
                // yet (a tab asked for by PARAM_PAGE stays). The progress dialog is dismissed in
                // both cases.
                if (response == null || response.body() == null || !response.body().getResultCode().equals(ResultCode.OK)) {
                    if (mContent == null) onCheckVersionDone();
                } else {
                    showUpgradeDialog(response.body().getLatestVersion(),
                            response.body().getUrl(),
                            response.body().isForce());
                }
                mProgressDialog.dismiss();
            }
        });
    }

    /**
     * A forced upgrade makes the dialog non-cancelable, makes the cancel button do nothing, and
     * finishes the activity after the download URL is opened. A non-forced cancel dismisses the
     * dialog and selects the home tab, while a non-forced confirm only opens the URL.
     */
    private void showUpgradeDialog(String newVersion, final String url, final boolean is_force) {
        final UpgradeDialog dialog = new UpgradeDialog(this);
        dialog.setCancelable(!is_force);
        dialog.setForace(is_force);
        dialog.addConfirmListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                dialog.dismiss();
                DJSUtil.openUrl(MainActivity.this, url);
                if (is_force) {
                    finish();
                }
            }
        });
        dialog.addCancelListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (!is_force) {
                    dialog.dismiss();
                    onCheckVersionDone();
                }
            }
        });
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
    }

    /**
     * Checked on every resume, including the return from LoginActivity, so a new coupon dialog
     * appears each time while the profile reports a usable coupon.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (DJSUtil.getUserProfile(this) != null && DJSUtil.getUserProfile(this).isExistUsableCoupon()) {
            RedPackAlertDialog redpackDialog = new RedPackAlertDialog(this);
            if (!(redpackDialog instanceof Dialog)) {
                redpackDialog.show();
            } else {
                VdsAgent.showDialog((Dialog) redpackDialog);
            }
        }
    }

    /**
     * Selects home unconditionally, so cancelling a non-forced upgrade moves the user to home even
     * when PARAM_PAGE had opened the account tab.
     */
    private void onCheckVersionDone() {
        mRadioGroup.check(R.id.page_home);
    }
}
