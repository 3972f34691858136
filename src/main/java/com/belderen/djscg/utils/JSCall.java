/*
 * Bridge object for a WebView page: its one method copies a card number string sent by the page
 * onto the system clipboard.
 */
package com.belderen.djscg.utils;

import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.JavascriptInterface;

public class JSCall {
    /**
     * Used only to look up the clipboard service.
     */
    private Context mContext;

    public JSCall(Context context) {

        mContext = context;
    }

    /**
     * 复制银行卡号
     */

    @JavascriptInterface
    public void jsInterface(String cardNO) {
        // 得到剪切板管理器
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // 将网页发送过来的卡号传到剪切板中
        cm.setText(cardNO);
    }


}
