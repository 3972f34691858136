// Stand-in for the GrowingIO SDK's VdsAgent (com.growingio.android.sdk.agent.VdsAgent), which no
// registry serves. The tracking hooks (onClick, onCheckedChanged, onFragment* ...) record nothing.
// showDialog, showAtLocation and loadUrl replaced the app's own calls, so they make those calls.
package com.growingio.android.sdk.agent;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

public class VdsAgent {

    private VdsAgent() {
    }

    // 埋点回调：不做任何事
    public static void onClick(Object listener, View view) {
    }

    public static void onClick(Object listener, DialogInterface dialog, int which) {
    }

    public static void onCheckedChanged(Object listener, RadioGroup group, int checkedId) {
    }

    public static void onCheckedChanged(Object listener, CompoundButton button, boolean isChecked) {
    }

    public static void onItemClick(Object listener, AdapterView<?> parent, View view, int position, long id) {
    }

    public static void onNewIntent(Object activity, Intent intent) {
    }

    // Object, not a Fragment type: the app has both support and framework fragments.
    public static void onFragmentResume(Object fragment) {
    }

    public static void onFragmentPause(Object fragment) {
    }

    public static void onFragmentHiddenChanged(Object fragment, boolean hidden) {
    }

    public static void setFragmentUserVisibleHint(Object fragment, boolean isVisibleToUser) {
    }

    // 替换了原来的调用：照原样执行
    public static void showDialog(Dialog dialog) {
        dialog.show();
    }

    public static void showAtLocation(PopupWindow popupWindow, View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public static void loadUrl(WebView webView, String url) {
        webView.loadUrl(url);
    }
}
