/*
 * Opens a WebViewActivity with the shareable extra and drives its share dialog. It checks the
 * labels of the five entries, that each of the first four entries toasts a missing-client message,
 * and that the fifth entry puts the page URL on the clipboard, toasts, and dismisses the dialog.
 * openDialog is called again before every click, so each click lands on a freshly shown dialog.
 */
package com.belderen.djscg.share;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.GridView;

import com.belderen.djscg.Harness;
import com.belderen.djscg.R;
import com.belderen.djscg.server.H5Pages;
import com.belderen.djscg.ui.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.belderen.djscg.Harness.app;
import static com.belderen.djscg.Harness.click;
import static com.belderen.djscg.Harness.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Sharing a page (ShareDialog from a shareable WebViewActivity). */
@RunWith(RobolectricTestRunner.class)
public class ShareUtilsTest {

    @Before
    public void setUp() {
        Harness.backend();
    }

    @Test
    public void shareDialogOffersFivePlatformsAndCopiesTheLink() {
        // The URL carries a query string, so the clipboard check also shows the link is copied
        // unchanged.
        String url = H5Pages.url("daily.html?mobile=1&id=21");
        WebViewActivity page = Harness.start(WebViewActivity.class, new Intent(app(), WebViewActivity.class)
                .putExtra("intent_url", url).putExtra("intent_name", "每日推送:理财小知识")
                .putExtra("share_title", "每日推送:理财小知识").putExtra("share_content", "复利的力量")
                .putExtra("shareable", true));

        // a platform without its client says so
        GridView grid = openDialog(page);
        assertEquals("[微信好友, 朋友圈, QQ, QQ空间, 复制链接]", texts(grid).toString());
        String[] names = {"Wechat", "WechatMoments", "QQ", "QZone"};
        // Index i is both the grid position and the index into names; for example, position 2
        // expects the toast naming QQ.
        for (int i = 0; i < 4; i++) {
            grid = openDialog(page);
            grid.performItemClick(grid.getChildAt(i), i, i);
            assertEquals("尚未安装" + names[i], ShadowToast.getTextOfLatestToast());
        }

        // copy link: the page's URL on the clipboard, and the dialog closes
        grid = openDialog(page);
        // Held before the click so that isShowing can be checked on this exact dialog afterwards.
        Dialog dialog = ShadowDialog.getLatestDialog();
        grid.performItemClick(grid.getChildAt(4), 4, 4);
        ClipboardManager cm = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("链接已复制到剪切板", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    private static GridView openDialog(WebViewActivity page) {
        // Tapping action_right opens the dialog, which is then looked up as the latest one shown.
        click(page.findViewById(R.id.action_right));
        GridView grid = ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.share_gridView);
        // Robolectric runs no layout pass, so measuring and laying out at a fixed 1080x600 makes
        // the grid create the child views that getChildAt and performItemClick need.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 600);
        return grid;
    }
}
