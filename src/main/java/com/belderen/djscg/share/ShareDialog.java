/*
 * Builds a full-width dialog at the bottom of the screen with one grid cell per share target,
 * taken from the parallel logo and title arrays in ShareUtils. The constructor shows the dialog
 * before it finds the grid and the cancel button, so the dialog is visible when the constructor
 * returns. Callers then attach listeners through the two setters and close the dialog with
 * dismiss.
 */
package com.belderen.djscg.share;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.belderen.djscg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享 Dialog
 */
public class ShareDialog {

    private AlertDialog dialog;
    private ShareUtils.ShareAdapter saImageItems;
    private GridView   gridView;
    private TextView cancelButton;

    public ShareDialog(Context context) {
        dialog = new AlertDialog.Builder(context, R.style.dialog_bottom_full).create();
        // create() returns an AlertDialog, so this test is false and the else branch passes the
        // dialog to VdsAgent.showDialog. The content view is set only after this, because
        // AlertDialog installs its own layout when first shown and would replace it.
        if (!(dialog instanceof AlertDialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog(dialog);
        }
        Window window = dialog.getWindow();
        // 让对话在底部显示
        window.setContentView(R.layout.share_dialog);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);    //宽度占满屏幕
        gridView = (GridView) window.findViewById(R.id.share_gridView);
        cancelButton = (TextView) window.findViewById(R.id.share_cancel);
        //显示每一项的内容
        List<ShareUtils.ShareItem> saItems = new ArrayList<>();
        // Loops over the length of sShareLogo and reads sShareTitles at the same index, so both
        // arrays must be the same length; grid position i is the order number that ShareUtils
        // switches on.
        for (int i = 0; i < ShareUtils.sShareLogo.length; i++) {
            ShareUtils.ShareItem saItem = new ShareUtils.ShareItem(ShareUtils.sShareLogo[i], ShareUtils.sShareTitles[i]);
            saItems.add(saItem);
        }
        saImageItems = new ShareUtils.ShareAdapter(saItems);
        gridView.setAdapter(saImageItems);
    }

    public void setCancelButtonOnClickListener(View.OnClickListener Listener) {
        cancelButton.setOnClickListener(Listener);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        gridView.setOnItemClickListener(listener);
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
