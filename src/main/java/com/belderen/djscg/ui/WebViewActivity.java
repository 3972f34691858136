/*
 * Shows a web page in a WebView under a configurable title bar, driven by intent extras read in
 * onCreate: the URL (loaded by GET or posted with POST_DATA), the title, the colors, the share
 * text, a bond relation id and two URL fragments that close the screen. LoalWebViewClient checks
 * each in-page navigation and page start. Depending on whether the URL contains the finish
 * fragment, the forgot-password fragment or "invests1", it finishes the screen or opens another
 * activity, and it hands off-host links to the system browser. A network result and the end of
 * loading a "zqzr" page both feed restoreWords, which fills page elements by class name once both
 * have happened.
 */
package com.belderen.djscg.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.belderen.djscg.BasicActivity;
import com.belderen.djscg.R;
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.response.model.ShareModel;
import com.belderen.djscg.share.ShareUtils;
import com.belderen.djscg.ui.account.MyInvestActivity;
import com.belderen.djscg.ui.account.PersonalSettingActivity;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.utils.JSCall;
import com.belderen.djscg.utils.MessageEvent;
import com.belderen.djscg.utils.StatusBarUtils;
import com.belderen.djscg.views.CommonTitleBar;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WebViewActivity extends BasicActivity implements PlatformActionListener {

    @BindView(R.id.title_layout)
    CommonTitleBar mTitleBar;
    @BindView(R.id.webView)
    WebView mWebView;

    /**
     * Extra keys read in onCreate. The static startActivity below fills only INTENT_URL and
     * INTENT_NAME, so the other keys must be put on the intent by callers that build it
     * themselves.
     */
    public static final String INTENT_URL = "intent_url";
    public static final String INTENT_NAME = "intent_name";
    public static final String INTENT_BOND_RELATION_ID = "INTENT_BOND_RELATION_ID";
    public static final String TITLE_BACKGROUP_COLOR = "backgroup_color";
    public static final String TITLE_COLOR = "title_color";
    public static final String SHARE_TITLE = "share_title";
    public static final String SHARE_CONTENT = "share_content";
    public static final String SHARE_IMG = "share_img";
    public static final String SHAREABLE = "shareable";
    public static final String IS_POST = "isPost";
    public static final String POST_DATA = "PostData";
    /**
     * URL fragment that closes the screen when a navigated or started URL contains it. It is also
     * compared with two password-setting string resources to decide whether leaving needs
     * confirmation.
     */
    public static final String FINISH_SIGN = "finishsign";
    public static final String FROGET_PASSWORD = "frogetPW";

    /**
     * Stays 0 when INTENT_BOND_RELATION_ID is absent, and 0 still passes the >= 0 test in
     * requestBoundRelation.
     */
    private long mRelationId;
    private boolean mShareable;

    private String mUrl = "";
    private String mTitle = "";
    private boolean isPost;
    private String postDate;

    /**
     * Both color fields hold resource ids, not color values: the background id goes straight to
     * the title bar and status bar, and the title id is resolved through getResources().getColor.
     */
    private int titleBackgroundColor;
    private int titlecolor;


    /**
     * Starts nothing and returns silently when context is null or url or name is null or empty.
     */
    public static void startActivity(Context context, String url, String name) {
        if (null == context
                || TextUtils.isEmpty(url)
                || TextUtils.isEmpty(name))
            return;
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(INTENT_URL, url);
        intent.putExtra(INTENT_NAME, name);
        context.startActivity(intent);
    }

    /**
     * mBondLoadFinished and mResult are the two conditions restoreWords waits for. They are set by
     * onPageFinished and by the network callback in either order, and whichever arrives second
     * triggers the fill.
     */
    private boolean mBondLoadFinished;
    private Map<String, String> mResult;
    private Handler mHandler;
    private String mShareContent = "";
    private String mShareTitle = "";
    private String finishExtra;
    private String forgetPasswordUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // When IS_POST is true, POST_DATA must be present, because initViews calls getBytes on
        // postDate.
        isPost=getIntent().getBooleanExtra(IS_POST,false);
        mUrl = getIntent().getStringExtra(INTENT_URL);
        mTitle = getIntent().getStringExtra(INTENT_NAME);
        postDate=getIntent().getStringExtra(POST_DATA);
        titleBackgroundColor=getIntent().getIntExtra(TITLE_BACKGROUP_COLOR,R.color.colorPrimaryCg);
        titlecolor=getIntent().getIntExtra(TITLE_COLOR,R.color.white_ffffff);
        if (getIntent().hasExtra(INTENT_BOND_RELATION_ID)) {
            mRelationId = getIntent().getLongExtra(INTENT_BOND_RELATION_ID, -1);
        }
        // The share fields are read only when SHAREABLE is present. Otherwise mShareable stays
        // false and initViews adds no share button.
        if (getIntent().hasExtra(SHAREABLE)) {
            mShareable = getIntent().getBooleanExtra(SHAREABLE, false);
            mShareContent = getIntent().getStringExtra(SHARE_CONTENT);
            mShareTitle = getIntent().getStringExtra("share_title");
        }
        if(getIntent().hasExtra(FINISH_SIGN)){
            finishExtra=getIntent().getStringExtra(FINISH_SIGN);
        }
        if(getIntent().hasExtra(FROGET_PASSWORD)){
            forgetPasswordUrl=getIntent().getStringExtra(FROGET_PASSWORD);
        }
        // Binding must come before initViews, which uses the mTitleBar and mWebView injected here.
        ButterKnife.bind(this);
        initViews();
        requestBoundRelation();
        mHandler = new Handler();

        // Registered after initViews, which also sets a left-button listener that only calls
        // finish().
        mTitleBar.setLeftOnclickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                setpasswordexit();
            }
        });
    }

    /**
     * A back key press is consumed here and never reaches super or the WebView's history. Every
     * other key gets the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    webViewMayGoBack();
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Retrofit gives a null body for non-success responses, and restoreWords then does nothing
     * because mResult stays null. Failures are ignored, so no words are restored.
     */
    private void requestBoundRelation() {
        if (mRelationId >= 0) {
            NetConnector.getInstance().getBondProtocol(mRelationId, new Callback<Map<String, String>>() {
                @Override
                public void onResponse(Call<Map<String, String>> call, Response<Map<String, String>> response) {
                    mResult = response.body();
                    restoreWords();
                }

                @Override
                public void onFailure(Call<Map<String, String>> call, Throwable t) {
                }
            });
        }
    }

    private void initViews() {
        mTitleBar.setLeftOnclickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });

        if (mShareable) {
            mTitleBar.setRightImageResource(R.drawable.share_action_bar);
            mTitleBar.setRightOnclickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    share();
                }
            });
        }
        mTitleBar.setBackGroup(titleBackgroundColor);
        mTitleBar.setTitleColor(getResources().getColor(titlecolor));
        StatusBarUtils.setWindowStatusBarColor(this,titleBackgroundColor);
        // Only when the background is exactly the white resource id is the left icon swapped to
        // main_right_arrow.
        if(titleBackgroundColor==R.color.white_ffffff){
            mTitleBar.setLeftImageResource(R.drawable.main_right_arrow);
        }
        mTitleBar.setTitle(mTitle);


        // A wide viewport with overview mode opens pages zoomed out to fit the screen width. Pinch
        // zoom stays available while the on-screen zoom buttons are hidden.
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Exposes JSCall to page scripts as the global jsCall. The client installed next keeps
        // off-host pages out of this WebView.
        mWebView.addJavascriptInterface(new JSCall(this), "jsCall");
        mWebView.setWebViewClient(new LoalWebViewClient());
        if(isPost){
            mWebView.postUrl(mUrl,postDate.getBytes());
        }else{
            VdsAgent.loadUrl(mWebView, mUrl);
        }

    }

    /**
     * When issetpasswordsource is true, a confirmation dialog is shown: the positive button
     * finishes the screen, and the negative button only reports the click before the dialog
     * closes. In any other case the screen finishes at once.
     */
    private void setpasswordexit(){
        if(issetpasswordsource()){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getString(R.string.cancel_setpassword));
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(DialogInterface dialog, int which) {
                    VdsAgent.onClick(this, dialog, which);
                    dialog.dismiss();
                    finish();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(DialogInterface dialog, int which) {
                    VdsAgent.onClick(this, dialog, which);
                }
            });

            AlertDialog dialog = builder.create();
            VdsAgent.showDialog(dialog);
        }else{
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        setpasswordexit();
    }


    private void webViewMayGoBack() {
        setpasswordexit();
    }
    /**
     * True only when FINISH_SIGN was given and equals one of the two password-setting URL string
     * resources.
     */
    private boolean issetpasswordsource(){
        return  (finishExtra!=null&&(finishExtra.equals(getString(R.string.passwordseturl))||(finishExtra.equals(getString(R.string.open_setpasswordurl)))));
    }

    /** The page this screen was opened with, the API and the H5 pages: the hosts that may use jsCall. */
    private boolean isOwnHost(Uri url) {
        // A URL without a host, such as an opaque one, fails the check and goes to the external
        // browser.
        String host = url.getHost();
        return host != null && (host.equals(Uri.parse(mUrl).getHost())
                || host.equals(Uri.parse(DJSUtil.getBasedUrl()).getHost())
                || host.equals(Uri.parse(DJSUtil.getH5BasedUrl()).getHost()));
    }

    private class LoalWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Checks run in this order, so the finish fragment wins over the others. indexOf > 0
            // ignores a match at index 0: a URL that begins with the fragment does not count.
            if(finishExtra!=null&&request.getUrl().toString().indexOf(finishExtra)>0){
                finish();
            }else if(forgetPasswordUrl!=null&&request.getUrl().toString().indexOf(forgetPasswordUrl)>0){
                startActivity(new Intent(WebViewActivity.this, PersonalSettingActivity.class));
                finish();
            }else if(request.getUrl().toString().indexOf("invests1")>0){
                finish();
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setmCurrentType(MessageEvent.MessageType.FINANCE);
                EventBus.getDefault().post(messageEvent);
            }else if(!isOwnHost(request.getUrl())){
                // 站外页面交给浏览器打开，不在带 jsCall 的本页面中加载
                startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
            }else{
                // Own-host H5 URLs get mobile=1 appended once. For example, "page?id=3" becomes
                // "page?id=3&mobile=1" and "page" becomes "page?mobile=1". URLs already containing
                // mobile=1 load unchanged, which stops endless re-appending.
                if(request.getUrl().toString().contains(DJSUtil.getH5BasedUrl())&&!request.getUrl().toString().contains("mobile=1")){
                    if(request.getUrl().toString().contains("?")){
                        VdsAgent.loadUrl(view, request.getUrl()+"&mobile=1".toString());
                    }else{
                        VdsAgent.loadUrl(view, request.getUrl()+"?mobile=1".toString());
                    }
                }else{
                    VdsAgent.loadUrl(view, request.getUrl().toString());
                }

            }
            // Always true, so the WebView never follows a link by itself; own-host pages are
            // reloaded explicitly through loadUrl above.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Repeats the URL checks for page starts that do not pass through
            // shouldOverrideUrlLoading, such as the initial loadUrl or postUrl.
            if(finishExtra!=null&&url.indexOf(finishExtra)>0){
                //进入投资列表
                if(finishExtra.equals(getString(R.string.investurl))){
                    startActivity(new Intent(WebViewActivity.this, MyInvestActivity.class));
                }
                finish();
            }else if(forgetPasswordUrl!=null&&url.indexOf(forgetPasswordUrl)>0){
                //找回密码成功进入修改页
                startActivity(new Intent(WebViewActivity.this, PersonalSettingActivity.class));
                finish();
            }else if(url.indexOf("invests1")>0){
                //理财H5页跳转,关闭本页面
                finish();
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setmCurrentType(MessageEvent.MessageType.FINANCE);
                EventBus.getDefault().post(messageEvent);
            }
            // The favicon is passed on as null.
            super.onPageStarted(view, url, null);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Only pages whose URL contains "zqzr" mark the bond page as loaded.
            if (url.contains("zqzr")) {
                mBondLoadFinished = true;
                restoreWords();
            }
            super.onPageFinished(view, url);
        }
    }

    /**
     * Waits one second after both conditions hold, then injects a script. For each map entry, the
     * script counts the elements with that class and sets each one's innerText to the escaped
     * value. For example, the entry rate -> 5% yields a script that writes '5%' into every element
     * with class rate. The key is used both as a class name and as a JavaScript variable name.
     */
    private void restoreWords() {
        if (mBondLoadFinished && null != mResult) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // onDestroy nulls mWebView, so a fill still pending after the screen closes
                    // does nothing.
                    if (null == mWebView) {
                        return;
                    }
                    String js = "javascript:(function() {";
                    String executor = "";
                    Set<Map.Entry<String, String>> entrySet = mResult.entrySet();
                    for (Map.Entry<String, String> entry : entrySet) {
                        executor = executor + "var " + entry.getKey() + " = document.getElementsByClassName('" + entry.getKey() + "').length;";
                        executor = executor + "for(var i=0;i<" + entry.getKey() + ";i++){";
                        executor = executor + "if(" + entry.getKey() + ">0) { document.getElementsByClassName('" + entry.getKey() + "').item(i).innerText='" + escapeJsString(entry.getValue()) + "';}";
                        executor = executor + "}";
                    }
                    js = js + executor + "})()";
                    VdsAgent.loadUrl(mWebView, js);
                }
            }, 1000);
        }
    }

    // 转义后放入单引号 JS 字符串
    private static String escapeJsString(String value) {
        // Backslashes are doubled first so that the backslashes added for quotes and line breaks
        // are not doubled again; "it's" becomes "it\'s". A null value becomes the text "null".
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    private void share() {
        // Shares the loaded URL as the link with an empty image string; this activity receives the
        // result callbacks.
        ShareUtils.showShare(this, new ShareModel(mShareTitle, mShareContent, mUrl, ""), this);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        DJSUtil.showWarning(this, ShareUtils.getNamebyPlatform(platform) + "分享成功");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        DJSUtil.showWarning(this, ShareUtils.getNamebyPlatform(platform) + "分享失败");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        DJSUtil.showWarning(this, ShareUtils.getNamebyPlatform(platform) + "分享取消");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is nulled after destroy so the delayed Runnable in restoreWords can detect it.
        if (null != mWebView) {
            mWebView.destroy();
            mWebView = null;
        }
    }
}
