/*
 * Shows the user's invite code and referee and lets them bind a referee, view a QR code or share
 * an invite. onCreate reads an optional "id" extra as the label for the referee row, then starts
 * two independent requests. The invite-code request stores mRecommenderResponse and only then
 * calls initViews. The QR request quietly stores the share title, text, URL and QR image URL that
 * the scan and share buttons read later. The activity is also its own share listener, so each
 * share outcome is reported as a warning prefixed with the platform name.
 */
package com.belderen.djscg.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.belderen.djscg.BasicActivity;
import com.belderen.djscg.R;
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.ResultCode;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.MyInviteCodeResponse;
import com.belderen.djscg.response.QRShareResponse;
import com.belderen.djscg.response.model.ShareModel;
import com.belderen.djscg.share.ShareUtils;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.views.AlignItemView;
import com.belderen.djscg.views.ProgressDialog;
import com.belderen.djscg.views.QRCodeDialog;

import java.util.HashMap;

import me.gujun.android.taggroup.TagGroup;

import retrofit2.Response;

/**
 * 推荐人
 */

public class RecommenderActivity extends BasicActivity implements PlatformActionListener{
    /**
     * Request code used when starting WadActivity; onActivityResult does not check it and looks
     * only at the result code.
     */
    public static final int REQUEST_INFO = 0x1;
    @BindView(R.id.tag_group)
    TagGroup mTagGroup;

    @BindView(R.id.wad)
    View mWad;
    /**
     * 分享出去的推荐码
     */
    @BindView(R.id.invite_code)
    AlignItemView mTInviteCode;
    /**
     * 推荐人那一栏的文案
     */
    @BindView(R.id.tv_myreferee)
    TextView tv_myreferee;
    /**
     * 推荐人名字
     */
    @BindView(R.id.expired)
    TextView mExpired;
    @BindView(R.id.ll_myreferee)
    LinearLayout ll_myreferee;
    private MyInviteCodeResponse mRecommenderResponse;
    private String mShareUrl;
    private String mShareContent;
    private String mShareTitle;
    private String mQRCode;
    String id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommender);
        ButterKnife.bind(this);
        // Default label for the referee row, replaced by the "id" extra when the caller supplies
        // one.
        id= "我的收益";
        if (getIntent().hasExtra("id")){
            Intent intent = getIntent();
            id = intent.getStringExtra("id");
        }
        // The two requests run concurrently and can complete in either order. Until the QR
        // response arrives, the share fields and mQRCode stay null.
        requestRecommender();
        requestQRDetail();
    }

    /**
     * Must run only after mRecommenderResponse is set, because it dereferences getData(). It is
     * called only from a successful invite-code response, so a failed request leaves the title bar
     * and fields in their layout state.
     */
    private void initViews() {
        initTitleBar();
        tv_myreferee.setText(id);
        mTInviteCode.setValue(mRecommenderResponse.getData().getMyInviteCode());
        mTInviteCode.showRightIcon(false);
        // TextUtils.isEmpty treats both null and "" as having no referee. In that case the entry
        // for binding one is shown and the name is hidden; otherwise the entry is hidden and the
        // name is shown.
        if (TextUtils.isEmpty(mRecommenderResponse.getData().getRefereeName())) {
            mWad.setVisibility(View.VISIBLE);
            mExpired.setVisibility(View.GONE);
        } else {
            mWad.setVisibility(View.GONE);
            mExpired.setVisibility(View.VISIBLE);
            mExpired.setText(mRecommenderResponse.getData().getRefereeName());
        }
    }


    @OnClick(R.id.wad)
    void wad() {
        // The outcome is handled in onActivityResult, which refreshes this screen on RESULT_OK.
        startActivityForResult(new Intent(this, WadActivity.class), REQUEST_INFO);
    }

    @OnClick(R.id.b_invite_scan)
    void inviteScan() {
        QRCodeDialog dialog = new QRCodeDialog(this);
        // Null if requestQRDetail has not succeeded yet.
        dialog.setQRUrl(mQRCode);
        dialog.show();
    }

    @OnClick(R.id.ll_myreferee)
    void myreferee() {
        DJSUtil.showWarning(RecommenderActivity.this, getString(R.string.come_soon_develop));
    }

    @OnClick(R.id.b_share_friend)
    void share() {
        // All four values come from requestQRDetail. Passing this as the listener routes the
        // outcome to onComplete, onError or onCancel.
        ShareModel model = new ShareModel(mShareTitle, mShareContent, mShareUrl, mQRCode);
        ShareUtils.showShare(this, model,this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code, such as the one returned when the user backs out, leaves the
        // screen unchanged. On RESULT_OK, data is expected to carry "response_name".
        if (resultCode == RESULT_OK) {
            String name = data.getStringExtra("response_name");
            mWad.setVisibility(View.GONE);
            mExpired.setVisibility(View.VISIBLE);
            mExpired.setText(name);
            // The name is shown immediately from the returned intent, then both requests are
            // repeated so the stored response and share data match the server.
            requestRecommender();
            requestQRDetail();
        }
    }

    private void requestQRDetail() {
        NetConnector.getInstance().getQRDetail(new ResultCallback<QRShareResponse>(this) {
            @Override
            public void onResponse(Response<QRShareResponse> response) {
                // On failure the previous share values are kept, so a refresh that fails does not
                // clear data fetched earlier.
                if (ResultCode.isResponseOk(response)) {
                    mShareContent = response.body().text;
                    mShareTitle = response.body().title;
                    mShareUrl = response.body().url;
                    mQRCode = response.body().qrCodeUrl;
                }
            }
        });
    }

    /**
     * 请求推荐码
     */
    private void requestRecommender() {
        // Dismissed as soon as any response arrives, whether or not it succeeded.
        final ProgressDialog progressDialog = DJSUtil.showProgressDialog(this, getString(R.string.loading));
        NetConnector.getInstance().myInviteCode(new ResultCallback<MyInviteCodeResponse>(this) {

            @Override
            public void onResponse(Response<MyInviteCodeResponse> response) {
                progressDialog.dismiss();
                // The result is accepted only when the body exists and its result code equals
                // ResultCode.OK; anything else skips initViews.
                if (response!= null && response.body() != null && response.body().getResultCode().equals(ResultCode.OK)) {
                    mRecommenderResponse = response.body();
                    initViews();
                }
            }
        });
    }

    /**
     * The message is the platform's display name plus a fixed suffix. onError and onCancel follow
     * the same pattern, each with its own suffix.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        DJSUtil.showWarning(RecommenderActivity.this, ShareUtils.getNamebyPlatform(platform) + "分享成功");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        DJSUtil.showWarning(RecommenderActivity.this, ShareUtils.getNamebyPlatform(platform) + "分享失败");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        DJSUtil.showWarning(RecommenderActivity.this, ShareUtils.getNamebyPlatform(platform) + "分享取消");
    }
}
