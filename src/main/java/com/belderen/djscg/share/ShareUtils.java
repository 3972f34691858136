/*
 * Lets the user share a ShareModel's title, text, image and link through ShareSDK to WeChat
 * friends, WeChat Moments, QQ or QZone, or copy the link to the clipboard. showShare opens a
 * ShareDialog whose grid is built from sShareLogo and sShareTitles. Tapping a cell passes its
 * position to createPlatformAndShow, which fills ShareParams for that platform and starts the
 * share, and then the dialog is dismissed. The caller's PlatformActionListener is attached to the
 * platform before sharing, and getNamebyPlatform maps a platform back to its display title.
 * Resources and warnings use the static application context, not the dialog's context.
 */
package com.belderen.djscg.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.belderen.djscg.DJSApplication;
import com.belderen.djscg.R;
import com.belderen.djscg.response.model.ShareModel;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.utils.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareUtils {

    private static final String ICON_PATH = "djs_icon";

    /**
     * Position in these two arrays is the order number that createPlatformAndShow switches on: 0
     * WeChat friend, 1 Moments, 2 QQ, 3 QZone, 4 copy link. Reordering either array without
     * changing the switch sends taps to the wrong target.
     */
    public static final int[] sShareLogo = new int[]{R.drawable.share_wechat_friend, R.drawable.share_wechat_moment, R.drawable.share_by_qq, R.drawable.share_by_qz, R.drawable.share_line};
    public static final String[] sShareTitles = new String[]{"微信好友", "朋友圈", "QQ", "QQ空间", "复制链接"};

    /**
     * One grid cell: a drawable resource id and its label.
     */
    static class ShareItem {
        int      imageId;
        String title;

        public ShareItem(int imageId, String title) {
            this.imageId = imageId;
            this.title = title;
        }
    }

    /**
     * 按所选位置创建分享平台并分享，位置 4 为复制链接
     */
    private static void createPlatformAndShow(int order, ShareModel shareModel, PlatformActionListener platformActionListener) {
        // Both stay null for copy link and for any position outside 0 to 4, so the share step at
        // the end is skipped in those cases.
        Platform.ShareParams sp = null;
        Platform platform = null;
        switch (order) {
            case 0:
            {
                sp = new Platform.ShareParams();
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setTitle(shareModel.title);
                sp.setText(shareModel.content);
                //设置分享图片
                if (TextUtils.isEmpty(shareModel.imgUrl)) {
                    sp.setImageData(BitmapFactory.decodeResource(DJSApplication.context.getResources(), R.mipmap.ic_launcher));
                } else {
                    sp.setImageUrl(shareModel.imgUrl);
                }
                sp.setUrl(shareModel.url);
                platform = ShareSDK.getPlatform(Wechat.NAME);
            }
                break;
            case 1: {
                sp = new Platform.ShareParams();
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setTitle(shareModel.title);
                sp.setText(shareModel.content);
                //设置分享图片
                if (TextUtils.isEmpty(shareModel.imgUrl)) {
                    sp.setImageData(BitmapFactory.decodeResource(DJSApplication.context.getResources(), R.mipmap.ic_launcher));
                } else {
                    sp.setImageUrl(shareModel.imgUrl);
                }
                sp.setUrl(shareModel.url);
                platform = ShareSDK.getPlatform(WechatMoments.NAME);
            }
                break;
            case 2: {
                sp = new Platform.ShareParams();
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setTitle(shareModel.title);
                // QQ also gets the link as the title URL, which cases 0 and 1 do not set.
                sp.setTitleUrl(shareModel.url);
                sp.setText(shareModel.content);
                //设置分享图片
                if (TextUtils.isEmpty(shareModel.imgUrl)) {
                    sp.setImageData(BitmapFactory.decodeResource(DJSApplication.context.getResources(), R.mipmap.ic_launcher));
                } else {
                    sp.setImageUrl(shareModel.imgUrl);
                }
                sp.setUrl(shareModel.url);
                platform = ShareSDK.getPlatform(QQ.NAME);
            }
                break;
            case 3: {
                sp = new Platform.ShareParams();
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setTitle(shareModel.title);
                sp.setTitleUrl(shareModel.url);
                sp.setText(shareModel.content);
                sp.setComment(shareModel.content);

                //设置分享图片
                if (TextUtils.isEmpty(shareModel.imgUrl)) {
                    // QZone takes the fallback icon as a file path rather than bitmap data, so the
                    // decoded icon is first saved through FileUtil.saveBitmap under ICON_PATH and
                    // its absolute path is passed on.
                    File file = FileUtil.saveBitmap(DJSApplication.context, BitmapFactory.decodeResource(DJSApplication.context.getResources(), R.mipmap.ic_launcher), ICON_PATH);
                    sp.setImagePath(file.getAbsolutePath().toString());
                } else {
                    sp.setImageUrl(shareModel.imgUrl);
                }
                sp.setUrl(shareModel.url);
                sp.setSiteUrl(shareModel.url);
                platform = ShareSDK.getPlatform(QZone.NAME);
            }
                break;
            case 4: {
                // Copy link needs no platform: it puts only the URL on the clipboard, labelled
                // "Share", and shows a notice, so the listener is never called for this choice.
                ClipboardManager cm = (ClipboardManager) DJSApplication.context.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("Share", shareModel.url));

                DJSUtil.showWarning(DJSApplication.context, "链接已复制到剪切板");
            }
                break;
        }

        // Both are set only for positions 0 to 3.
        if (platform != null && sp != null) {
            //判断用户手机上是否安装了客户端
            if (!platform.isClientValid()) {
                DJSUtil.showWarning(DJSApplication.context, "尚未安装" + platform.getName());
                return;
            }
            platform.setPlatformActionListener(platformActionListener);
            platform.share(sp);
        }
    }

    /**
     * The ShareDialog constructor already shows the dialog, so the cancel and item listeners are
     * attached while it is on screen.
     */
    public static void showShare(Context context, final ShareModel shareModel, final PlatformActionListener platformActionListener) {
        final ShareDialog shareDialog = new ShareDialog(context);
        shareDialog.setCancelButtonOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                shareDialog.dismiss();
            }
        });

        shareDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                VdsAgent.onItemClick(this, parent, view, i, id);
                //分享的平台item
                createPlatformAndShow(i, shareModel, platformActionListener);
                shareDialog.dismiss();
            }
        });
    }

    static class ShareAdapter extends BaseAdapter {
        ArrayList<ShareItem> shareItems = new ArrayList<>();

        public ShareAdapter(List<ShareItem> shareItems) {
            // Copies the given items into its own list, so later changes to the caller's list do
            // not change the grid.
            this.shareItems.addAll(shareItems);
        }

        @Override
        public int getCount() {
            return shareItems.size();
        }

        @Override
        public Object getItem(int position) {
            return shareItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @NonNull
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Reuses a recycled cell when one is passed in and inflates share_item only when none
            // is, using the application context and no parent.
            if (convertView == null) {
                convertView = LayoutInflater.from(DJSApplication.context).inflate(R.layout.share_item, null);
            }
            ImageView logo = (ImageView) convertView.findViewById(R.id.share_logo);
            TextView title = (TextView) convertView.findViewById(R.id.share_title);
            logo.setImageResource(shareItems.get(position).imageId);
            title.setText(shareItems.get(position).title);
            convertView.setTag(position);

            return convertView;
        }
    }

    /**
     * 通过平台来获取名称
     */
    public static String getNamebyPlatform(Platform platform) {
        // Starts empty, so any platform other than the four share targets gets an empty title.
        String title = "";

        // Names are compared, ignoring case, with each platform's NAME constant; the copy-link
        // title at index 4 is never returned because it has no platform.
        if (platform.getName().equalsIgnoreCase(Wechat.NAME)) {
            title = sShareTitles[0];
        } else if (platform.getName().equalsIgnoreCase(WechatMoments.NAME)) {
            title = sShareTitles[1];
        } else if (platform.getName().equalsIgnoreCase(QQ.NAME)) {
            title = sShareTitles[2];
        } else if (platform.getName().equalsIgnoreCase(QZone.NAME)) {
            title = sShareTitles[3];
        }

        return title;
    }

}
