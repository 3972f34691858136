/*
 * Wraps Retrofit and OkHttp in one lazily created singleton and exposes one method per backend
 * endpoint. The constructor builds an OkHttp client whose interceptors attach the stored
 * authorization token, log each exchange, send the saved cookie string and merge any Set-Cookie
 * headers back into preferences. It then binds the IApiService interface to that client. Each
 * public endpoint method gets a service proxy, builds a Retrofit Call, often filling in the user
 * name from the saved login profile or fixed literal arguments, and enqueues it so the caller's
 * Callback receives the result asynchronously. isResponseOk gives callers a shared test for a
 * successful reply.
 */
package com.belderen.djscg.net;

import android.text.TextUtils;

import com.belderen.djscg.DJSApplication;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.AboutDetailResponse;
import com.belderen.djscg.response.AboutListResponse;
import com.belderen.djscg.response.AboutResponse;
import com.belderen.djscg.response.AgreementResponse;
import com.belderen.djscg.response.AgreementResponse2;
import com.belderen.djscg.response.AmountInfoResponse;
import com.belderen.djscg.response.AreaResponse;
import com.belderen.djscg.response.BalanceQueryResponse;
import com.belderen.djscg.response.BankBranchRespose;
import com.belderen.djscg.response.BankCardBoundListResponse;
import com.belderen.djscg.response.BankCardInfoResponse;
import com.belderen.djscg.response.BankCardQueryResponse;
import com.belderen.djscg.response.BannerResponse;
import com.belderen.djscg.response.BondRelationResponse;
import com.belderen.djscg.response.ButtonStatusResponse;
import com.belderen.djscg.response.CheckBankCardSupportRechargeResponse;
import com.belderen.djscg.response.CheckCodeResponse;
import com.belderen.djscg.response.CityResponse;
import com.belderen.djscg.response.CollectionInvestDetailResponse;
import com.belderen.djscg.response.CollectionProjectCompoResponse;
import com.belderen.djscg.response.CollectionProjectInverstInfoResponse;
import com.belderen.djscg.response.CollectionProjectListResponse;
import com.belderen.djscg.response.CollectionloanRecordResponse;
import com.belderen.djscg.response.CouponMsgDetailResponse;
import com.belderen.djscg.response.CouponResponse;
import com.belderen.djscg.response.CzTxResponse;
import com.belderen.djscg.response.DynamicResponse;
import com.belderen.djscg.response.ExpectedIncomeResponse;
import com.belderen.djscg.response.ExpireProjectRespose;
import com.belderen.djscg.response.GetRefereeUserNameResponse;
import com.belderen.djscg.response.H5UrlResponse;
import com.belderen.djscg.response.HighStabilityResponse;
import com.belderen.djscg.response.HomePageListResponse;
import com.belderen.djscg.response.HomeProductResponse;
import com.belderen.djscg.response.InvestCountResponse;
import com.belderen.djscg.response.InvestListResponse;
import com.belderen.djscg.response.InvestMsgResponse;
import com.belderen.djscg.response.InvestRecordResponse;
import com.belderen.djscg.response.InvestResponse;
import com.belderen.djscg.response.InvestingListResponse;
import com.belderen.djscg.response.InviteCodeResponse;
import com.belderen.djscg.response.IsLoginResponse;
import com.belderen.djscg.response.IsOpenAccountResponse;
import com.belderen.djscg.response.JiangxiBankResponse;
import com.belderen.djscg.response.JiaxiquanResponse;
import com.belderen.djscg.response.JxLoanPeopleInfodetailResponse;
import com.belderen.djscg.response.LoadfindPicResponse;
import com.belderen.djscg.response.LoginResponse;
import com.belderen.djscg.response.MessageCenterResponse;
import com.belderen.djscg.response.MessageDetailResponse;
import com.belderen.djscg.response.MyInviteCodeResponse;
import com.belderen.djscg.response.PersonalAccountResponse;
import com.belderen.djscg.response.ProductBondRespone;
import com.belderen.djscg.response.ProductUsersResponse;
import com.belderen.djscg.response.ProjectDetailResponse;
import com.belderen.djscg.response.ProvinceResponse;
import com.belderen.djscg.response.QRShareResponse;
import com.belderen.djscg.response.QueryConditionsResponse;
import com.belderen.djscg.response.ReceiveCenterResponse;
import com.belderen.djscg.response.RechargeOnlineResponse;
import com.belderen.djscg.response.RecommenderResponse;
import com.belderen.djscg.response.RecordResponse;
import com.belderen.djscg.response.RedpacketMsgDetailResponse;
import com.belderen.djscg.response.RedpacketResponse;
import com.belderen.djscg.response.RefundDetailRespone;
import com.belderen.djscg.response.RefundQueryResponse;
import com.belderen.djscg.response.RepayInfoResponse;
import com.belderen.djscg.response.RepeatMsgDetailResponse;
import com.belderen.djscg.response.ResponseMsg;
import com.belderen.djscg.response.SaveInviteCodeResponse;
import com.belderen.djscg.response.SupportBankListRsponse;
import com.belderen.djscg.response.SysBankResponse;
import com.belderen.djscg.response.ThanksGoldResponse;
import com.belderen.djscg.response.TotalInvestResponse;
import com.belderen.djscg.response.TransactionResponse;
import com.belderen.djscg.response.TransferProductResponse;
import com.belderen.djscg.response.UserBasicResponse;
import com.belderen.djscg.response.UserInvestCollectionBorrowerInfoResponse;
import com.belderen.djscg.response.UserInvestInfoResponse;
import com.belderen.djscg.response.UserInvestcollectioninverstListResponse;
import com.belderen.djscg.response.UserProductDetailResponse;
import com.belderen.djscg.response.UserProductListResponse;
import com.belderen.djscg.response.VersionResponse;
import com.belderen.djscg.response.ZzProtocolPdfResponse;
import com.belderen.djscg.response.model.ExperienceGoldModel;
import com.belderen.djscg.response.model.ExperienceListModel;
import com.belderen.djscg.response.model.ExperienceMsgDetailModel;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.utils.PreferencesUtil;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 管理类，封装了所有的网络请求
 *
 */
public class NetConnector {
    /**
     * Holds the singleton. It is volatile so the double-checked test in getInstance never sees a
     * half-constructed object from another thread.
     */
    private static volatile NetConnector netConnector = null;
    /**
     * Built once in the constructor. generateService creates proxies from it, so every proxy
     * shares the same base URL, converter, client and interceptors.
     */
    private Retrofit mRetrofit;
    /**
     * Read from DJSUtil once, when the class is initialised. A different value returned later does
     * not affect an instance that already exists.
     */
    private static final String BASE_URL = DJSUtil.getBasedUrl();
    /**
     * A format template with two %s slots for the u and t query parameters, so callers must pass
     * it through String.format with exactly two values. The mobile=1 parameter is fixed.
     */
    public static final String TESTH5_URL = DJSUtil.getH5BasedUrl() + "page/userRiskTest.html?mobile=1&u=%s&t=%s";
    /**
     * Static proxy assigned in the constructor. Methods that use it directly can rely on it being
     * set, because the only way to reach an instance method is through an instance that the
     * constructor created. Other methods build a fresh proxy with generateService instead; both
     * kinds go through the same Retrofit object.
     */
    private static IApiService mApiService;

    /**
     * 管理类，封装了所有的网络请求
     */
    private NetConnector() {
        // This interceptor is added after the authorization one, so it logs the request in the
        // form that interceptor passed on.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // 只记录请求行和响应状态，避免把令牌和密码写进日志
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // Connect, read and write each time out after 30 seconds. Application interceptors run in
        // the order they are added: authorization, logging, received-cookies, then add-cookies.
        // The Cookie header is therefore attached last, just before the network, and the
        // received-cookies step sees each response on its way back up.
        OkHttpClient client = new OkHttpClient().newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        Request originalRequest = chain.request();

                        // The token is read from preferences on every request rather than cached
                        // in the client. A token saved at any time is used from the next call
                        // onward, without rebuilding the client.
                        String access_token = PreferencesUtil.getString(DJSApplication.context,
                                "authorization");

                        // TextUtils.isEmpty treats null and "" alike, so a missing preference adds
                        // no header. A request that already carries a non-empty authorization
                        // header keeps it, so a header set for a specific endpoint takes
                        // precedence over the stored token.
                        if (!TextUtils.isEmpty(access_token) && !alreadyHasAuthorizationHeader(originalRequest)) {
                            Request authorisedRequest = originalRequest.newBuilder()
                                    .header("authorization", access_token)
                                    .build();
                            // header() sets the value and replaces any existing authorization
                            // entry rather than adding a second one.
                            return chain.proceed(authorisedRequest);
                        }

                        // Requests with no stored token, or with their own header, go on
                        // unchanged.
                        return chain.proceed(originalRequest);
                    }

                    // An authorization header that is present but empty counts as absent, so the
                    // stored token replaces it.
                    private boolean alreadyHasAuthorizationHeader(Request originalRequest) {
                        return !TextUtils.isEmpty(originalRequest.header("authorization"));
                    }
                })
                // 加入日志拦截器
                .addInterceptor(logging)
                // 以下2个拦截器，为获取和保存cookie
                .addInterceptor(new ReceivedCookiesInterceptor())
                .addInterceptor(new AddCookiesInterceptor())
                .build();


        // Gson turns each response body into the type declared on the matching IApiService method.
        // Retrofit's builder rejects a base URL that does not end with a slash, so BASE_URL must
        // keep its trailing slash or construction fails.
        mRetrofit = new Retrofit.Builder()
                // 设置基地址
                .baseUrl(BASE_URL)
                // 设置client
                .client(client)
                // 添加gson转换器
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // 通过代理得到所有apiService
        mApiService = generateService();
    }

    /**
     * 单列模式
     *
     * @return 此类的一个实例化
     */
    public static NetConnector getInstance() {
        // The first check runs without the lock, so calls made after the instance exists never
        // synchronise.
        if (netConnector == null) {
            synchronized (NetConnector.class) {
                // The second check, inside the lock, stops two threads that both saw null from
                // each building a client.
                if (netConnector == null) {
                    netConnector = new NetConnector();
                }
            }
        }
        return netConnector;
    }

    /**
     * 定义添加Cookie的拦截器
     */
    public class AddCookiesInterceptor implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            // Copies the outgoing request into a builder so a header can be added without changing
            // the original request object.
            final okhttp3.Request.Builder builder = chain.request().newBuilder();

            // Reads the string that ReceivedCookiesInterceptor saves, in the form
            // name=value;name=value;. It is read again on each request.
            String cookie = PreferencesUtil.getString(DJSApplication.context,
                    "cookie");
            // addHeader appends rather than replaces, so a Cookie header that is already on the
            // request stays alongside this one.
            builder.addHeader("Cookie", cookie);
            return chain.proceed(builder.build());
        }
    }

    /**
     * 定义获取Cookie的拦截器
     */
    public class ReceivedCookiesInterceptor implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            // The request is sent first, through the interceptors added after this one. Stored
            // cookies are updated only once a response arrives; if the call throws here, nothing
            // is saved.
            okhttp3.Response originalResponse = chain.proceed(chain.request());
            // Responses without Set-Cookie leave the saved string untouched.
            if (!originalResponse.headers("Set-Cookie").isEmpty()) {
                StringBuffer cookieBuffer = new StringBuffer();
                // Keyed by cookie name. LinkedHashMap keeps insertion order, and put on an
                // existing name replaces the value while the entry keeps its first position.
                Map<String, String> cookies = new LinkedHashMap<>();
                // The map is seeded from the saved string first, so cookies the server does not
                // resend survive.
                String stored = PreferencesUtil.getString(DJSApplication.context, "cookie");
                if (!TextUtils.isEmpty(stored)) {
                    // Empty pieces, such as those produced by doubled semicolons, are skipped.
                    // Each remaining piece is stored whole under the text before its first equals
                    // sign.
                    for (String c : stored.split(";")) {
                        if (!TextUtils.isEmpty(c)) {
                            cookies.put(c.split("=")[0], c);
                        }
                    }
                }
                // A response may carry several Set-Cookie headers; each one is handled in the
                // order received.
                List<String> list = originalResponse.headers("Set-Cookie");
                for (String s : list
                ) {
                    // Keeps only the text before the first semicolon, which is the name=value
                    // pair. Attributes such as Path or Expires are never stored; for "b=3; Path=/"
                    // the pair is "b=3".
                    String pair = s.split(";")[0];
                    cookies.put(pair.split("=")[0], pair);
                }
                // Worked example: saved "a=1;b=2;" plus Set-Cookie headers "b=3; Path=/" and "c=4"
                // give a→a=1, b→b=3, c→c=4. The string written back is "a=1;b=3;c=4;", with a
                // semicolon after every entry.
                for (String c : cookies.values()) {
                    cookieBuffer.append(c).append(";");
                }

                // Cookies are merged by name. A cookie named in this response replaces the value
                // saved earlier, and cookies saved earlier but absent here are kept.
                PreferencesUtil.putString(DJSApplication.context,
                        "cookie", cookieBuffer.toString());
            }
            // The response passes through unchanged; only preferences are updated.
            return originalResponse;
        }
    }


    /**
     * 判断请求是否成功，成功的标志为：responsemsg！=null &&responsemsg.getResultCode=1
     *
     * @param response 服务器返回对象
     * @return 请求结果是否成功
     */
    public static boolean isResponseOk(retrofit2.Response response)  {
        // Checks for a null response and a null body. Retrofit leaves body() null for non-2xx
        // replies, so HTTP errors count as failure. The body is cast to ResponseMsg, so a response
        // whose body is not a ResponseMsg or subclass throws ClassCastException. OK is the
        // receiver of equals, so a null result code gives false instead of throwing.
        return response != null && response.body() != null &&
        ResultCode.OK.equals(((ResponseMsg) response.body()).getResultCode());
    }

    /**
     * 得到一个从retrofit的ApiService
     *
     * @return ApiService
     */
    private IApiService generateService() {
        // Each call asks Retrofit for a new IApiService proxy. The proxies are interchangeable
        // because they all come from mRetrofit and share its client.
        return mRetrofit.create(IApiService.class);
    }

    /**
     * 获取手机验证码
     *
     * @param mobileNo 手机号码
     */
    public void sendRegisterCode(String mobileNo, Callback<ResponseMsg> callback) {
        // No saved profile is read, so this works before the user has signed in.
        IApiService apiService = generateService();
        // enqueue returns at once. On Android, Retrofit delivers onResponse or onFailure on the
        // main thread, so the callback may update views directly.
        Call<ResponseMsg> call = apiService.sendRegisterCode(mobileNo);
        call.enqueue(callback);
    }

    /**
     * 用户注册
     *
     * @param mobileNo   手机号码
     * @param password   密码
     * @param verifyCode 验证码
     * @param inviteCode 邀请码
     */
    public void register(String mobileNo, String password, String verifyCode, String inviteCode, String validate, ResultCallback<LoginResponse> callback) {
        IApiService apiService = generateService();
        // Besides the user's inputs, the call sends fixed values: the string "ANDROID" in two
        // positions and a fixed captcha id paired with the caller's validate token. For enqueue to
        // accept it, ResultCallback must implement Callback of LoginResponse.
        Call<LoginResponse> call = apiService.register(mobileNo, password, verifyCode, inviteCode, "ANDROID", "YOUR_CAPTCHA_ID", validate, "ANDROID");
        call.enqueue(callback);
    }

    /**
     * 用户登录
     *
     * @param username 用户名
     * @param password 密码
     */
    public void login(String username, String password, String verifyCode, String verifyKey, String grantType, ResultCallback<LoginResponse> callback) {
        IApiService apiService = generateService();
        // verifyKey and grantType are forwarded exactly as given, and only the client type
        // "ANDROID" is added. This method stores nothing itself; the authorization interceptor
        // sends a token only once something has put one into preferences.
        Call<LoginResponse> call = apiService.login(username, password, verifyCode, verifyKey, grantType, "ANDROID");
        call.enqueue(callback);
    }

    /**
     * 忘记密码：发送验证码
     *
     * @param mobileNo
     */
    public void sendForgotPwdCode(String mobileNo, Callback<ResponseMsg> callback) {
        // The second argument is the literal string "uuid", not a generated identifier. The same
        // literal appears in several calls below.
        Call<ResponseMsg> call = generateService().sendForgotPwdCode(mobileNo, "uuid");
        call.enqueue(callback);
    }

    /**
     * 忘记密码-验证验证码
     *
     * @param mobileNo
     * @param captcha
     * @param validate
     * @param callback
     */
    public void verifyForgotPwdCode(String mobileNo, String captcha, String validate, Callback<ResponseMsg> callback) {
        IApiService apiService = generateService();
        // Sends the same fixed captcha id and "ANDROID" client type as register, together with the
        // caller's captcha and validate values.
        Call<ResponseMsg> call = apiService.verifyForgotPwdCode(mobileNo, captcha, "YOUR_CAPTCHA_ID", validate, "ANDROID");
        call.enqueue(callback);
    }

    /**
     * 忘记密码：重置密码
     *
     * @param userName
     * @param newPwd
     * @param callback
     */
    public void resetPassword(String userName, String newPwd, Callback<ResponseMsg> callback) {
        IApiService apiService = generateService();
        // The user name comes from the caller, not from the saved profile, so this needs no stored
        // login.
        Call<ResponseMsg> call = apiService.resetPassword(userName, newPwd);
        call.enqueue(callback);
    }

    /**
     * 修改密码
     *
     * @param oldPwd
     * @param newPwd
     * @param callback
     */
    public void modifyPassword(String oldPwd, String newPwd, Callback<ResponseMsg> callback) {
        // Reads the saved profile on every call. If DJSUtil.getUserProfile returns null, the
        // getUserName call below throws NullPointerException before any request is made, so this
        // must only run once a profile exists. The same holds for every method here that
        // dereferences the profile.
        LoginResponse loginResponse = DJSUtil.getUserProfile(DJSApplication.context);
        IApiService apiService = generateService();
        Call<ResponseMsg> call = apiService.modifyPassword(loginResponse.getUserName(), oldPwd, newPwd);
        call.enqueue(callback);
    }

    /**
     * 校验实名认证
     *
     * @param callback
     */
    public void verifyCertification(Callback<ResponseMsg> callback) {
        LoginResponse loginResponse = DJSUtil.getUserProfile(DJSApplication.context);
        IApiService apiService = generateService();
        // The second argument is the fixed code "IDEC"; only the user name varies.
        Call<ResponseMsg> call = apiService.verifyCertification(loginResponse.getUserName(), "IDEC");
        call.enqueue(callback);
    }

    /**
     * 实名认证
     *
     * @param userName
     * @param name
     * @param identityNo
     * @param callback
     */
    public void certificateRealName(String userName, String name, String identityNo, String option, Callback<ResponseMsg> callback) {
        IApiService apiService = generateService();
        // All four values pass straight through. Unlike verifyCertification, the user name is
        // supplied by the caller.
        Call<ResponseMsg> call = apiService.certificateRealName(userName, name, identityNo, option);
        call.enqueue(callback);
    }

    /**
     * 获取轮播图片
     *
     * @param version
     */
    public void getBanner(String version, Callback<BannerResponse> callback) {
        // Requests banners of the fixed type "APPBN" for the given version string.
        Call<BannerResponse> call = generateService().getBannerInfo("APPBN", version);
        call.enqueue(callback);
    }

    /**
     * 投资列表
     */
    public void getInvestList(String userName, String sortFlag, String prodNo, int currentPage, int maxLine, Callback<TotalInvestResponse> callback) {
        IApiService apiService = generateService();
        // Paging values go through unchanged; no offset is computed here. Page 2 with maxLine 10
        // is sent as 2 and 10, and the server decides which rows those are.
        Call<TotalInvestResponse> call = apiService.getInvestListMsg(userName, sortFlag, prodNo, currentPage, maxLine);
        call.enqueue(callback);
    }

    /**
     * 投资详情
     *
     * @param prodNo
     * @param callback
     */
    public void getInvestDetail(String prodNo, Callback<InvestMsgResponse> callback) {
        // Needs no login profile. The extra argument is again the literal "uuid".
        Call<InvestMsgResponse> call = generateService().getInvestMsg(prodNo, "uuid");
        call.enqueue(callback);
    }


    /**
     * 交易记录
     */
    public void getTrasactionList(String optionFlag, int currentPage, int maxLine, Callback<TransactionResponse> callback) {
        LoginResponse loginResponse = DJSUtil.getUserProfile(DJSApplication.context);
        IApiService apiService = generateService();
        // Sends the fixed value "SYLX" with the caller's optionFlag and paging. getCzTxList sends
        // the same arguments and differs only in the service method and the response type.
        Call<TransactionResponse> call = apiService.getTrasactionList(loginResponse.getUserName(), "SYLX", optionFlag, currentPage, maxLine);
        call.enqueue(callback);
    }

    /**
     * 交易记录 充值记录   提现记录
     */
    public void getCzTxList(String optionFlag, int currentPage, int maxLine, Callback<CzTxResponse> callback) {
        LoginResponse loginResponse = DJSUtil.getUserProfile(DJSApplication.context);
        IApiService apiService = generateService();
        Call<CzTxResponse> call = apiService.getCzTxList(loginResponse.getUserName(), "SYLX", optionFlag, currentPage, maxLine);
        call.enqueue(callback);
    }

    /**
     * 投资
     *
     * @param ProdNo    产品号
     * @param amount    投资金额
     * @param couponId  优惠券
     * @param redpackId 红包id
     * @param callback
     */
    public void invest(String ProdNo, String amount, String couponId, String redpackId, Callback<InvestResponse> callback) {
        LoginResponse loginResponse = DJSUtil.getUserProfile(DJSApplication.context);
        IApiService apiService = generateService();
        // Amounts and ids are sent as the strings given, so any formatting, such as decimal
        // places, is the caller's job. The stored user name goes first and the client type
        // "ANDROID" last.
        Call<InvestResponse> call = apiService.invest(loginResponse.getUserName(), ProdNo, amount, couponId, redpackId, "ANDROID");
        call.enqueue(callback);
    }

    /**
     * 投资人数记录
     *
     * @param prodNo   产品编号
     * @param callback
     */
    public void getProductUsers(String prodNo, int currentPage, int maxLine, Callback<ProductUsersResponse> callback) {
        // The caller's currentPage and maxLine sit between prodNo and the literal "uuid".
        Call<ProductUsersResponse> call = generateService().getProductUsers(prodNo, currentPage, maxLine, "uuid");
        call.enqueue(callback);
    }

    /**
     * 债权信息
     *
     * @param productNo   产品编号
     * @param callback
     */
    public void getProductBond(String productNo,int currentPage,int invAmt,Callback<ProductBondRespone> callback) {
        IApiService apiService = generateService();
        // Sends productNo, the page and invAmt in that order. No user name is attached.
        Call<ProductBondRespone> call = apiService.getProductBond(productNo,currentPage,invAmt);
        call.enqueue(callback);
    }

    /**
     * 获取新闻
     *
     * @param sortId   新闻类型
     * @param callback
     */
    public void getAboutList(String sortId,int currentPage,int invAmt,Callback<AboutListResponse> callback) {
        IApiService apiService = generateService();
        // Same three-argument shape as getProductBond, with a sort id in place of the product
        // number.
        Call<AboutListResponse> call = apiService.getAboutList(sortId,currentPage,invAmt);
        call.enqueue(callback);
    }

    /**
     * 获取新闻详情
     *
     * @param page   新闻id
     * @param callback
     */
    public void getAboutDetail(int page, Callback<AboutDetailResponse> callback) {
        IApiService apiService = generateService();
        // The int id becomes a string by concatenation, so 12 is sent as "12", followed by the
        // fixed channel "APP".
        Call<AboutDetailResponse> call = apiService.getAboutDetailList(page+"","APP");
        call.enqueue(callback);
    }

    /**
     * 个人信息
     *
     * @param callback
     */
    public void getPersonalAccount(Callback<PersonalAccountResponse> callback) {
        LoginResponse loginResponse = DJSUtil.getUserProfile(DJSApplication.context);
        IApiService apiService = generateService();
        // The request is scoped to the logged-in user by the profile name alone.
        Call<PersonalAccountResponse> call = apiService.getPersonalAccount(loginResponse.getUserName());
        call.enqueue(callback);
    }

    /**
     * 获取系统银行列表
     */
    public void getSystemBank(Callback<SysBankResponse> callback) {
        IApiService apiService = generateService();
        // Takes no arguments.
        Call<SysBankResponse> call = apiService.getSysBankList();
        call.enqueue(callback);
    }
    /**
     *判断系统是否维护
     *
     */
    public void collectionsystemMaintenance(Callback<ResponseMsg> callback) {
        // Uses the shared mApiService rather than a new proxy. The effect is the same because both
        // come from mRetrofit.
        Call<ResponseMsg> call = mApiService.collectionsystemMaintenance();
        call.enqueue(callback);
    }
    /**
     * 快捷支付充值
     *
     * @param bankCardNo
     * @param bankCode
     * @param phone
     * @param validCode
     * @param amount
     * @param callback
     */
    public void rechargeByDerict(String bankCardNo, String bankCode, String phone, String validCode, String amount, Callback<ResponseMsg> callback) {
        LoginResponse loginResponse = DJSUtil.getUserProfile(DJSApplication.context);
        IApiService apiService = generateService();
        // The last argument selects the step. A null or empty validCode sends "send"; any other
        // value sends "val". A first call without a code and a second call with the received code
        // therefore use the same endpoint; for validCode "123456" the flag is "val". The channel
        // is fixed to "KQAP".
        Call<ResponseMsg> call = apiService.rechargeByDirect(loginResponse.getUserName(), bankCardNo, bankCode, phone, validCode, amount, "KQAP", TextUtils.isEmpty(validCode) ? "send" : "val");
        call.enqueue(callback);
    }

    /**
     * 获取绑定银行卡列表
     *
     * @param callback
     */
    public void getBankCardBoundList(Callback<BankCardBoundListResponse> callback) {
        LoginResponse loginResponse = DJSUtil.getUserProfile(DJSApplication.context);
        IApiService apiService = generateService();
        // Only the stored user name is sent.
        Call<BankCardBoundListResponse> call = apiService.getBankCardBoundList(loginResponse.getUserName());
        call.enqueue(callback);
    }

    /**
     * 获取用户基本信息
     *
     * @param callback
     */
    public void getUserBasicInfo(Callback<UserBasicResponse> callback) {
        IApiService apiService = generateService();
        // Takes the name through DJSUtil.getUserName rather than getUserProfile, so no profile
        // object is dereferenced in this method.
        Call<UserBasicResponse> call = apiService.getUserBasicInfo(DJSUtil.getUserName(DJSApplication.context));
        call.enqueue(callback);
    }

    /**
     * 修改昵称
     *
     * @param nickName
     * @param callback
     */
    public void modifyNickName(String nickName, Callback<ResponseMsg> callback) {
        LoginResponse loginResponse = DJSUtil.getUserProfile(DJSApplication.context);
        IApiService apiService = generateService();
        // Sends the stored name, the new nickname and the literal "uuid".
        Call<ResponseMsg> call = apiService.modifyNickName(loginResponse.getUserName(), nickName, "uuid");
        call.enqueue(callback);
    }

    /**
     * 绑定手机号发送验证码
     *
     * @param mobileNo
     * @param callback
     */
    public void sendCaptchaForPhoneBound(String mobileNo, Callback<ResponseMsg> callback) {
        LoginResponse loginResponse = DJSUtil.getUserProfile(DJSApplication.context);
        IApiService apiService = generateService();
        // Sends the stored user name with the number to verify, plus the literal "uuid".
        Call<ResponseMsg> call = apiService.sendCaptchaForPhoneBound(loginResponse.getUserName(), mobileNo, "uuid");
        call.enqueue(callback);
    }

    /**
     * 更新绑定手机号
     *
     * @param mobileNo
     * @param verifyCode
     * @param callback
     */
    public void modifyPhoneBound(String mobileNo, String verifyCode, Callback<ResponseMsg> callback) {
        LoginResponse loginResponse = DJSUtil.getUserProfile(DJSApplication.context);
        IApiService apiService = generateService();
        // Same arguments as sendCaptchaForPhoneBound, with verifyCode inserted before the "uuid"
        // literal.
        Call<ResponseMsg> call = apiService.modifyPhoneBound(loginResponse.getUserName(), mobileNo, verifyCode, "uuid");
        call.enqueue(callback);
    }

    /**
     * 产品列表
     *
     * @param callback
     */
    public void getUserProductList(Callback<UserProductListResponse> callback) {
        LoginResponse loginResponse = DJSUtil.getUserProfile(DJSApplication.context);
        IApiService apiService = generateService();
        // No paging; only the stored user name is sent.
        Call<UserProductListResponse> call = apiService.getUserProductList(loginResponse.getUserName());
        call.enqueue(callback);
    }

    /**
     * 产品历史
     *
     * @param productNo
     * @param flag       status ： 状态，投资中传 1 ，历史传 2
     * @param callback
     */
    public void getUserProductDetail(String productNo, String flag, int currentPage, int maxLine, Callback<UserProductDetailResponse> callback) {
        LoginResponse loginResponse = DJSUtil.getUserProfile(DJSApplication.context);
        IApiService apiService = generateService();
        // flag is forwarded as a string, followed by the paging values unchanged.
        Call<UserProductDetailResponse> call = apiService.getUserProductDetail(loginResponse.getUserName(), productNo, flag, currentPage, maxLine);
        call.enqueue(callback);
    }

    /**
     * 查询债权转让关系记录
     */
    public void getBondRelation(String projectNo, int currentPage, int maxLine, Callback<BondRelationResponse> callback) {
        LoginResponse loginResponse = DJSUtil.getUserProfile(DJSApplication.context);
        IApiService apiService = generateService();
        // Sends the stored name, the project number and the paging values.
        Call<BondRelationResponse> call = apiService.getBondRelation(loginResponse.getUserName(), projectNo, currentPage, maxLine);
        call.enqueue(callback);
    }

    /**
     * 计算债券受出价
     *
     * @param solPack
     * @param productNo
     * @param callback
     */
    public void transferProductCalculate(String solPack, long productNo, Callback<TransferProductResponse> callback) {
        IApiService apiService = generateService();
        // No user is attached. productNo is a long here, while transferProduct takes it as a
        // String.
        Call<TransferProductResponse> call = apiService.transferProductCalculate(solPack, productNo);
        call.enqueue(callback);
    }

    /**
     * 转让产品
     *
     * @param productNo
     * @param invId
     * @param callback
     */
    public void transferProduct(String productNo, long invId, Callback<ResponseMsg> callback) {
        LoginResponse loginResponse = DJSUtil.getUserProfile(DJSApplication.context);
        IApiService apiService = generateService();
        // invId is a long. The stored user name is added in front of the product number.
        Call<ResponseMsg> call = apiService.transferProduct(loginResponse.getUserName(), productNo, invId);
        call.enqueue(callback);
    }
	
	/**
     * 获取图形验证码
     *
     * @param width
     * @param height
     * @param callback
     */
    public void getVerificationImage(int width, int height, Callback<ResponseBody> callback) {
        IApiService apiService = generateService();
        // Returns a raw ResponseBody instead of a parsed object, so the caller reads the image
        // bytes and must close the body itself. Width and height are sent as given.
        Call<ResponseBody> call = apiService.getVerificationImg(width, height);
        call.enqueue(callback);
    }

    /**
     * 判断手机号码是否存在
     *
     * @param mobileNo
     * @param callback
     */
    public void isMobileExist(String mobileNo, Callback<ResponseMsg> callback) {
        IApiService apiService = generateService();
        // Needs no saved login, so it can run during registration.
        Call<ResponseMsg> call = apiService.isMobileExist(mobileNo);
        call.enqueue(callback);
    }

    /**
     * 检测银行卡归属
     *
     * @param bankCardNo
     * @param callback
     */
    public void queryBankCardInfo(String bankCardNo, Callback<BankCardInfoResponse> callback) {
        IApiService apiService = generateService();
        // Sends only the card number; the response is parsed as BankCardInfoResponse.
        Call<BankCardInfoResponse> call = apiService.queryCardInfo(bankCardNo);
        call.enqueue(callback);
    }

    /**
     * 获取省份列表
     *
     * @param callback
     */
    public void getProvinceList(Callback<ProvinceResponse> callback) {
        IApiService apiService = generateService();
        // Takes no arguments and needs no login.
        Call<ProvinceResponse> call = apiService.getProvinceList();
        call.enqueue(callback);
    }

    /**
     * 获取城市列表
     *
     * @param provinceCode
     * @param callback
     */
    public void getCityList(String provinceCode, Callback<CityResponse> callback) {
        IApiService apiService = generateService();
        // The province code passes through unchanged.
        Call<CityResponse> call = apiService.getCityList(provinceCode);
        call.enqueue(callback);
    }

    /**
     * 获取地区列表
     *
     * @param cityCode
     * @param callback
     */
    public void getDistrictList(String cityCode, Callback<AreaResponse> callback) {
        IApiService apiService = generateService();
        // The city code passes through unchanged; the result is parsed as AreaResponse.
        Call<AreaResponse> call = apiService.getAreaList(cityCode);
        call.enqueue(callback);
    }

    /**
     * 获取银行支行地区，同上 获取地区列表
     *
     * @param cityCode
     * @param callback
     */
    public void getBankBranchAreaList(String cityCode, Callback<AreaResponse> callback) {
        IApiService apiService = generateService();
        // Parses into the same AreaResponse type as getDistrictList but calls a different service
        // method.
        Call<AreaResponse> call = apiService.getBankBranchAreaList(cityCode);
        call.enqueue(callback);
    }

    /**
     * 获取银行支行列表
     *
     * @param areaCode
     * @param bankCode
     * @param callback
     */
    public void getBankBranchList(String areaCode, String bankCode, Callback<BankBranchRespose> callback) {
        IApiService apiService = generateService();
        // Both codes pass through unchanged, area first.
        Call<BankBranchRespose> call = apiService.getBankBranchList(areaCode, bankCode);
        call.enqueue(callback);
    }

    /**
     * 获取提现验证码
     *
     * @param mobile
     * @param callback
     */
    public void sendCashCaptcha(String mobile, Callback<ResponseMsg> callback) {
        LoginResponse loginResponse = DJSUtil.getUserProfile(DJSApplication.context);
        IApiService apiService = generateService();
        // Sends the stored user name and the given mobile number.
        Call<ResponseMsg> call = apiService.sendCashCaptcha(loginResponse.getUserName(), mobile);
        call.enqueue(callback);
    }

    /**
     * 提现申请
     *
     * @param cardNo
     * @param amount
     * @param identifyCode
     * @param province
     * @param city
     * @param area
     * @param bankCode
     * @param callback
     */
    public void applyCash(int cardNo, String amount, String identifyCode, String province, String city, String area, String bankCode, Callback<ResponseMsg> callback) {
        LoginResponse loginResponse = DJSUtil.getUserProfile(DJSApplication.context);
        IApiService apiService = generateService();
        // cardNo is an int here, unlike the string card numbers used elsewhere. The amount, code
        // and region values pass through as strings, after the stored user name.
        Call<ResponseMsg> call = apiService.applyCash(loginResponse.getUserName(), cardNo, amount, identifyCode, province, city, area, bankCode);
        call.enqueue(callback);
    }

    /**
     * 在线充值
     *
     * @param amount
     * @param callback
     */
    public void rechargeOnLine(String amount, Callback<RechargeOnlineResponse> callback) {

        LoginResponse loginResponse = DJSUtil.getUserProfile(DJSApplication.context);
        IApiService apiService = generateService();
        // Sends the amount, the fixed channel "KQ", null in the third position and the stored user
        // name last. Most calls here put the name first instead.
        Call<RechargeOnlineResponse> call = apiService.rechargeOnline(amount, "KQ", null, loginResponse.getUserName());
        call.enqueue(callback);
    }

    /**
     * 发送绑卡验证码
     *
     * @param mobile
     * @param callback
     */
    public void sendBankCardCaptcha(String mobile, Callback<ResponseMsg> callback) {
        LoginResponse loginResponse = DJSUtil.getUserProfile(DJSApplication.context);
        IApiService apiService = generateService();
        // Sends the stored user name first, then the mobile number.
        Call<ResponseMsg> call = apiService.sendBankCardCaptcha(loginResponse.getUserName(), mobile);
        call.enqueue(callback);
    }


    /**
     * 投资中
     *
     * @param repeatFalg
     * @param callback
     */
    public void getUserInvestingList(String repeatFalg, int currentPage,int maxLine,Callback<InvestingListResponse> callback) {
        LoginResponse loginResponse = DJSUtil.getUserProfile(DJSApplication.context);
        IApiService apiService = generateService();
        // repeatFalg passes through as given, followed by the paging values.
        Call<InvestingListResponse> call = apiService.getUserInvestingList(loginResponse.getUserName(), repeatFalg,currentPage,maxLine);
        call.enqueue(callback);
    }

    /**
     * 一键复投
     *
     * @param invCode
     * @param examFlag
     * @param callback
     */
    public void reInvest(int invCode, String examFlag, Callback<ResponseMsg> callback) {
        LoginResponse loginResponse = DJSUtil.getUserProfile(DJSApplication.context);
        IApiService apiService = generateService();
        // invCode is an int; examFlag passes through after it.
        Call<ResponseMsg> call = apiService.reInvest(loginResponse.getUserName(), invCode, examFlag);
        call.enqueue(callback);
    }

    /**
     * 绑定银行卡
     *
     * @param accountName
     * @param bankCard
     * @param bankName
     * @param bankCode
     * @param bankArea
     * @param province
     * @param city
     * @param area
     * @param defaultStatus
     * @param captcha
     * @param callback
     */
    public void saveBankCard(String accountName, String bankCard, String bankName, String bankCode, String bankArea, String province, String city, String area, String defaultStatus, String captcha, String mobile, Callback<ResponseMsg> callback) {
        LoginResponse loginResponse = DJSUtil.getUserProfile(DJSApplication.context);
        IApiService apiService = generateService();
        // Twelve arguments in a fixed order, with the stored user name first. Swapping any two
        // strings still compiles but sends them in the wrong fields.
        Call<ResponseMsg> call = apiService.saveBankCard(loginResponse.getUserName(), accountName, bankCard, bankName, bankCode, bankArea, province, city, area, defaultStatus, captcha, mobile);
        call.enqueue(callback);
    }
	
	 /**
     * 判断是否有推荐人
     *
     * @param mobileNo
     * @param callback
     */
    public void getRecommender(String mobileNo, Callback<RecommenderResponse> callback) {
        LoginResponse loginResponse = DJSUtil.getUserProfile(DJSApplication.context);
        IApiService apiService = generateService();
        // The request carries the stored user name and the fixed code "HD000001".
        Call<RecommenderResponse> call = apiService.getRecommender(loginResponse.getUserName(), "HD000001");
        call.enqueue(callback);
    }

    /**
     * 首页按钮状态
     *
     * @param callback
     */
    public void buttonStatus(Callback<ButtonStatusResponse> callback) {
        // Uses the shared proxy and sends no arguments.
        Call<ButtonStatusResponse> call = mApiService.buttonStatus();
        call.enqueue(callback);
    }

    /**
     * 邀请码修改
     *
     * @param inviteCode
     * @param callback
     */
    public void modifyInviteCode(String inviteCode, Callback<ResponseMsg> callback) {
        LoginResponse loginResponse = DJSUtil.getUserProfile(DJSApplication.context);
        IApiService apiService = generateService();
        // Sends the stored name, the new code and the literal "uuid".
        Call<ResponseMsg> call = apiService.modifyInviteCode(loginResponse.getUserName(), inviteCode, "uuid");
        call.enqueue(callback);
    }

    /**
     * 判断邀请码是否有效
     * @param inviteCode
     * @param callback
     */
    public void queryInviteCode(String inviteCode, Callback<InviteCodeResponse> callback) {
        IApiService apiService = generateService();
        // Needs no login; only the code is sent.
        Call<InviteCodeResponse> call = apiService.queryInviteCode(inviteCode);
        call.enqueue(callback);
    }

    /**
     * 到期项目查询
     *
     * @param callback
     */
    public void getExpireProject(Callback<ExpireProjectRespose> callback) {
        LoginResponse loginResponse = DJSUtil.getUserProfile(DJSApplication.context);
        IApiService apiService = generateService();
        // Only the stored user name is sent.
        Call<ExpireProjectRespose> call = apiService.getExpireProject(loginResponse.getUserName());
        call.enqueue(callback);
    }

    /**
     * 版本更新
     *
     * @param type 当前版本号
     */
    public void getVersion(String type, Callback<VersionResponse> callback) {
        // Sends the fixed platform string "andr" with the caller's version value.
        Call<VersionResponse> call = generateService().getVersion("andr", type);
        call.enqueue(callback);
    }

    /**
     * 获取债权协议
     *
     * @param id   债转主键id
     */
    public void getBondProtocol(long id, Callback<Map<String, String>> callback) {
        // The body is parsed into a plain string map rather than a response class, so callers look
        // up values by key.
        Call<Map<String, String>> call = generateService().getBondProtocol(id, "uuid");
        call.enqueue(callback);
    }


    /**
     * 首页产品展示
     *
     * @param callback
     */

    public void getHomeProducts(Callback<HomeProductResponse> callback) {
        IApiService apiService = generateService();
        // Takes no arguments and needs no login.
        Call<HomeProductResponse> call = apiService.getHomeProducts();
        call.enqueue(callback);
    }

    /**
     * 累计投资金额
     *
     * @param callback
     */
    public void getInvestCount(Callback<InvestCountResponse> callback) {
        IApiService apiService = generateService();
        // Takes no arguments and needs no login.
        Call<InvestCountResponse> call = apiService.getInvestCount();
        call.enqueue(callback);
    }

    /**
     * 获取关于
     */
    public void getAbout(String sortId, int fromPage, int maxLine, Callback<AboutResponse> callback) {
        IApiService apiService = generateService();
        // Sends the fixed "QD02", the sortId, null in the third position, and then the paging
        // values.
        Call<AboutResponse> call = apiService.getAbout("QD02", sortId, null, fromPage, maxLine);
        call.enqueue(callback);
    }

    /**
     * 高稳定收益
     */
    public void getHighStability(Callback<HighStabilityResponse> callback) {
        // The only argument is the fixed "01".
        Call<HighStabilityResponse> call = generateService().getHighStability("01");
        call.enqueue(callback);
    }

    /**
     * 判断是否登录
     *
     * @param callback
     */

    public void isLogin(String sign, Callback<IsLoginResponse> callback) {
        IApiService apiService = generateService();
        // sign is passed as given; no saved profile is read.
        Call<IsLoginResponse> call = apiService.isLogin(sign);
        call.enqueue(callback);
    }

    /**
     * 消息中心
     */
    public void messageCenter(String userName,Callback<MessageCenterResponse> callback) {
        IApiService apiService = generateService();
        // The caller supplies the user name rather than this method reading the profile.
        Call<MessageCenterResponse> call = apiService.messageCenter(userName);
        call.enqueue(callback);
    }

    /**
     * 已抵用优惠券
     */
    public void getUsedCoupons(String sign, int fromPage, int maxLine, Callback<CouponResponse> callback) {
        IApiService apiService = generateService();
        // Sends sign with the two paging values.
        Call<CouponResponse> call = apiService.getUsedCoupon(sign, fromPage, maxLine);
        call.enqueue(callback);

    }

    /**
     * 可用的优惠券
     */
    public void getAvailableCoupon(String sign, String prodNo, double amount, String couponFlag, Callback<CouponResponse> callback) {
        IApiService apiService = generateService();
        // amount is a double here, unlike the string amounts sent by invest.
        Call<CouponResponse> call = apiService.getAvailableCoupon(sign, prodNo, amount, couponFlag);
        call.enqueue(callback);

    }

    /**
     * 大金课堂
     */
    public void getDJZX(Callback<AboutResponse> callback) {
        // "QD02" is the only argument, the same value getAbout sends first.
        Call<AboutResponse> call = generateService().getDJZX("QD02");
        call.enqueue(callback);
    }

    /**
     * 媒体报道
     */
    public void getMTBD(Callback<AboutResponse> callback) {
        // Also sends only "QD02", but through a different service method.
        Call<AboutResponse> call = generateService().getMTBD("QD02");
        call.enqueue(callback);
    }

    /**
     * 加息券
     *
     * @param userName
     * @param projectNo
     * @param amount
     * @param projectType
     * @param callback
     */
    public void getJiaxiquanAvailable(String userName, String projectNo, String amount, String projectType, Callback<JiaxiquanResponse> callback) {
        // The service takes projectType before amount, the reverse of this method's parameters.
        // The swap happens here, so callers follow this signature's order.
        Call<JiaxiquanResponse> call = mApiService.getJiaxiquanAvailable(userName, projectNo, projectType, amount);
        call.enqueue(callback);
    }

    /**
     * 可用的红包
     *
     * @param userName
     * @param projectNo
     * @param amount
     * @param projectType
     * @param callback
     */
    public void getRedPacketAvailable(String userName, String projectNo, String amount, String projectType, Callback<RedpacketResponse> callback) {
        // Same swap as getJiaxiquanAvailable: projectType is passed ahead of amount.
        Call<RedpacketResponse> call = mApiService.getAvaRedPacket(userName, projectNo, projectType, amount);
        call.enqueue(callback);
    }

    /**
     * 加息券  未使用
     */
    public void getJiaxiquanUnused(String fromPage, String maxLine, Callback<JiaxiquanResponse> callback) {
        // The unused, used and expired queries differ only in the service method. Each sends the
        // stored user name with the paging strings.
        Call<JiaxiquanResponse> call = mApiService.getJiaxiquanUnused(DJSUtil.getUserProfile(DJSApplication.context).getUserName(), fromPage, maxLine);
        call.enqueue(callback);
    }

    /**
     * 加息券  已经使用
     */
    public void getJiaxiquanUsed(String fromPage, String maxLine, Callback<JiaxiquanResponse> callback) {
        // Same arguments as getJiaxiquanUnused.
        Call<JiaxiquanResponse> call = mApiService.getJiaxiquanUsed(DJSUtil.getUserProfile(DJSApplication.context).getUserName(), fromPage, maxLine);
        call.enqueue(callback);
    }


    /**
     * 加息券  已经过期
     */
    public void getJiaxiquanExpired(String fromPage, String maxLine, Callback<JiaxiquanResponse> callback) {
        // Same arguments as getJiaxiquanUnused.
        Call<JiaxiquanResponse> call = mApiService.getJiaxiquanExpired(DJSUtil.getUserProfile(DJSApplication.context).getUserName(), fromPage, maxLine);
        call.enqueue(callback);
    }

    /**
     * 预期收益计算接口
     */
    public void getExpectedIncome(String invAmount, String invRate, String couponId, String invDays, String prodNo, Callback<ExpectedIncomeResponse> callback) {
        // Five strings pass straight through in order; no login profile is read.
        Call<ExpectedIncomeResponse> call = mApiService.getExpectedIncome(invAmount, invRate, couponId, invDays, prodNo);
        call.enqueue(callback);
    }

    /**
     * 获取优惠券消息
     */
    public void getCouponMessage(String sign, Callback<MessageDetailResponse> callback) {
        // Takes only sign and parses into MessageDetailResponse.
        Call<MessageDetailResponse> call = mApiService.getCouponMessage(sign);
        call.enqueue(callback);
    }

    /**
     * 获取复投信息
     */
    public void getRepeatMessage(String sign, Callback<MessageDetailResponse> callback) {
        // Same shape as getCouponMessage; only the service method differs.
        Call<MessageDetailResponse> call = mApiService.getRepeatMessage(sign);
        call.enqueue(callback);
    }

    /**
     * 获取优惠券信息
     */
    public void getCouponMsg(String userName, String messageType, Callback<CouponMsgDetailResponse> callback) {
        // Both values come from the caller.
        Call<CouponMsgDetailResponse> call = mApiService.getCouponMsg(userName, messageType);
        call.enqueue(callback);
    }

    /**
     * 获取红包信息
     */
    public void getRedpacketMsg(String userName, String messageType, Callback<RedpacketMsgDetailResponse> callback) {
        // Both values come from the caller.
        Call<RedpacketMsgDetailResponse> call = mApiService.getRedpacketMsg(userName, messageType);
        call.enqueue(callback);
    }

    /**
     * 获取复投消息详情
     */
    public void getRepeatMsg(String userName, String invCode, Callback<RepeatMsgDetailResponse> callback) {
        // invCode is a string here, although reInvest takes it as an int.
        Call<RepeatMsgDetailResponse> call = mApiService.getRepeatMsg(userName, invCode);
        call.enqueue(callback);
    }

    /**
     * 更新消息读取状态
     */
    public void updateMessageState(String userName, String messageType, String messageCode, Callback<ResponseMsg> callback) {
        // Passes the type and code that identify the message, after the caller's user name.
        Call<ResponseMsg> call = mApiService.updateMessageReadState(userName, messageType, messageCode);
        call.enqueue(callback);
    }

    /**
     * 获取红包接口
     */
    public void getRedPacket(int status, int fromPage, int maxLine, Callback<RedpacketResponse> callback) {
        // status, fromPage and maxLine are converted with String.valueOf, so status 1 is sent as
        // "1".
        Call<RedpacketResponse> call = mApiService.getRedPackets(DJSUtil.getUserProfile(DJSApplication.context).getUserName(), String.valueOf(status), String.valueOf(fromPage), String.valueOf(maxLine));
        call.enqueue(callback);
    }

    /**
     * 获取谢意金接口接口
     */
    public void getThanksGold(int fromPage, int maxline, Callback<ThanksGoldResponse> callback) {
        // Paging ints become strings before sending, after the stored user name.
        Call<ThanksGoldResponse> call = mApiService.getThanksGold(DJSUtil.getUserProfile(DJSApplication.context).getUserName(), String.valueOf(fromPage), String.valueOf(maxline));
        call.enqueue(callback);
    }

    /**
     * 获取二维码详情接口
     */
    public void getQRDetail(Callback<QRShareResponse> callback) {
        // Only the stored user name is sent.
        Call<QRShareResponse> call = mApiService.getQRShareDetail(DJSUtil.getUserProfile(DJSApplication.context).getUserName());
        call.enqueue(callback);
    }

    /**
     * 体验金接口
     */
    public void tasteGoldUserUsable(Callback<ExperienceGoldModel> callback) {
        // Only the stored user name is sent.
        Call<ExperienceGoldModel> call = mApiService.tasteGoldUserUsable(DJSUtil.getUserProfile(DJSApplication.context).getUserName());
        call.enqueue(callback);
    }

    /**
     * 得到体验金使用记录
     */
    public void tasteGoldUserList(String sign, String fromPage, String maxLine, Callback<ExperienceListModel> callback) {
        // The stored name goes first, then sign and the paging strings.
        Call<ExperienceListModel> call = mApiService.tasteGoldUserList(DJSUtil.getUserProfile(DJSApplication.context).getUserName(), sign, fromPage, maxLine);
        call.enqueue(callback);
    }

    /**
     * 获取体验金信息
     */
    public void tasteGoldMessage(String userName, String fromPage, String maxLine, Callback<ExperienceMsgDetailModel> callback) {
        // Sends the stored profile name first and the caller's userName second.
        Call<ExperienceMsgDetailModel> call = mApiService.tasteGoldMessage(DJSUtil.getUserProfile(DJSApplication.context).getUserName(), userName, fromPage, maxLine);
        call.enqueue(callback);
    }

    /**
     * 获取券包信息
     */
    public void ReceiveCenter(String type, String option, String fromPage, String maxLine, Callback<ReceiveCenterResponse> callback) {
        // The stored name leads, followed by type, option and paging.
        Call<ReceiveCenterResponse> call = mApiService.ReceiveCenter(DJSUtil.getUserProfile(DJSApplication.context).getUserName(), type, option, fromPage, maxLine);
        call.enqueue(callback);
    }

    /**
     * 领取红包
     */
    public void ReceiveRedPacket(String redPacketNo, Callback<ResponseMsg> callback) {
        // Sends the stored user name and the packet number.
        Call<ResponseMsg> call = mApiService.ReceiveRedPacket(DJSUtil.getUserProfile(DJSApplication.context).getUserName(), redPacketNo);
        call.enqueue(callback);
    }

    /**
     * 领取体验金
     */
    public void tasteGoldReceive(String tastegoldNo, Callback<ResponseMsg> callback) {
        // Sends the stored user name and the number given.
        Call<ResponseMsg> call = mApiService.tasteGoldReceive(DJSUtil.getUserProfile(DJSApplication.context).getUserName(), tastegoldNo);
        call.enqueue(callback);
    }

    /**
     * 领取加息券
     */
    public void ReceiveCoupon(String couponNo, Callback<ResponseMsg> callback) {
        // Sends the stored user name and the coupon number.
        Call<ResponseMsg> call = mApiService.ReceiveCoupon(DJSUtil.getUserProfile(DJSApplication.context).getUserName(), couponNo);
        call.enqueue(callback);
    }

    /**
     *
     * 体验金投资
     */
    public void tasteGoldInvest(String tastegoldNo, Callback<ResponseMsg> callback) {
        // Sends the stored user name and the number given.
        Call<ResponseMsg> call = mApiService.tasteGoldInvest(DJSUtil.getUserProfile(DJSApplication.context).getUserName(), tastegoldNo);
        call.enqueue(callback);
    }


    /**
     * 发送验证码
     */
    public void smsVerifyCode(String userName, Callback<ResponseMsg> callback) {
        // The caller supplies the user name; no saved profile is read.
        Call<ResponseMsg> call = mApiService.smsVerifyCode(userName);
        call.enqueue(callback);
    }

    /**
     * All eight values, including clientType, come from the caller; nothing is read from the saved
     * profile. The result is parsed as JiangxiBankResponse.
     */
    public void accountOpen(String mobile, String validCode, String cardType, String cardNo, String userName, String email, String TxCardNo,  String clientType, Callback<JiangxiBankResponse> callback) {
        Call<JiangxiBankResponse> call = mApiService.accountOpen(mobile, validCode, cardType, cardNo, userName, email, TxCardNo, clientType);
        call.enqueue(callback);
    }

    /**
     * No user name is sent, so the request carries only what the interceptors attach: the stored
     * token and cookie string.
     */
    public void balanceQuery(Callback<BalanceQueryResponse> callback) {
        Call<BalanceQueryResponse> call = mApiService.balanceQuery();
        call.enqueue(callback);
    }

    /**
     * clientType is the only argument.
     */
    public void passwordSet(String clientType, Callback<JiangxiBankResponse> callback) {
        Call<JiangxiBankResponse> call = mApiService.passwordSet(clientType);
        call.enqueue(callback);
    }

    /**
     * Same shape as passwordSet; only the service method differs.
     */
    public void passwordReset(String clientType, Callback<JiangxiBankResponse> callback) {
        Call<JiangxiBankResponse> call = mApiService.passwordReset(clientType);
        call.enqueue(callback);
    }

    /**
     * Both values pass through unchanged.
     */
    public void cardBind(String bank, String clientType, Callback<JiangxiBankResponse> callback) {
        Call<JiangxiBankResponse> call = mApiService.cardBind(bank, clientType);
        call.enqueue(callback);
    }
    /**
     * mobile and serType pass through; no stored name is added.
     */
    public void sendSms(String mobile,String serType,Callback<ResponseMsg> callback) {

        Call<ResponseMsg> call = mApiService.sendSms(mobile,serType);
        call.enqueue(callback);
    }

    /**
     * Sends only the card number given.
     */
    public void cardUnbind(String txCardNo, Callback<ResponseMsg> callback) {
        Call<ResponseMsg> call = mApiService.cardUnbind(txCardNo);
        call.enqueue(callback);
    }

    /**
     * All four values come from the caller, amount first.
     */
    public void directRechargeOnline(String txAmount, String mobile, String cardNo,String clientType,Callback<JiangxiBankResponse> callback) {
        Call<JiangxiBankResponse> call = mApiService.directRechargeOnline(txAmount, mobile, cardNo, clientType);
        call.enqueue(callback);
    }

    /**
     * 资产总额
     *
     * @param callback
     */
    public void amountInfo(Callback<AmountInfoResponse> callback) {
        // Takes no arguments; the user is identified only by what the interceptors attach.
        Call<AmountInfoResponse> call = mApiService.amountInfo();
        call.enqueue(callback);
    }

    /**
     * 投资列表
     *
     * @param pageNo
     * @param pageSize
     * @param callback
     */
    public void investList(int pageNo, int pageSize, Callback<InvestListResponse> callback) {
        // Paging ints pass through unchanged.
        Call<InvestListResponse> call = mApiService.investList(pageNo, pageSize);
        call.enqueue(callback);
    }
    /**
     * 理财计划投资列表
     *
     * @param pageNo
     * @param pageSize
     * @param callback
     */
    public void collectioninvestList(int pageNo, int pageSize, Callback<InvestListResponse> callback) {
        // Same paging arguments and response type as investList; only the service method differs.
        Call<InvestListResponse> call = mApiService.collectioninvestList(pageNo, pageSize);
        call.enqueue(callback);
    }
    /**
     * 投资详情
     *
     * @param id
     * @param callback
     */
    public void projectDetail(String id, Callback<ProjectDetailResponse> callback) {
        // The id is sent as given.
        Call<ProjectDetailResponse> call = mApiService.projectDetail(id);
        call.enqueue(callback);
    }
    /**
     * 理财计划投资详情
     *
     * @param id
     * @param callback
     */
    public void collectioninvestDetail(String id,Callback<CollectionInvestDetailResponse> callback) {
        // Same one-argument shape as projectDetail, parsed as CollectionInvestDetailResponse.
        Call<CollectionInvestDetailResponse> call = mApiService.collectioninvestDetail(id);
        call.enqueue(callback);
    }

    /**
     * 理财计划 投资详情 投资记录
     * @param productId
     * @param curPage
     * @param maxLine
     * @param callback
     */
    public void collectioninvestRecord(String productId,int curPage,int maxLine,Callback<InvestRecordResponse> callback){
        
        // Sends the product id and the paging values.
        Call<InvestRecordResponse>  call = mApiService.collectioninvestRecord(productId,curPage,maxLine);
        call.enqueue(callback);
        
    } 
    /**
     * 投资详情 投资记录
     *
     * @param productNo
     * @param currentPage
     * @param maxLine
     * @param callback
     */

    public void investRecord(String productNo,int currentPage,int maxLine,Callback<InvestRecordResponse > callback){
        // Same shape as collectioninvestRecord, through a different service method.
        Call<InvestRecordResponse> call = mApiService.investRecord(productNo,currentPage,maxLine);
        call.enqueue(callback);
    }
    
    /**
     * 理财计划 投资详情 投资记录    对应loandetail
     *
     * @param productId
     * @param curPage
     * @param maxLine
     * @param callback
     */
    public void collectionloanRecord(String productId,int curPage,int maxLine,Callback<CollectionloanRecordResponse > callback){
        // Parsed as CollectionloanRecordResponse.
        Call<CollectionloanRecordResponse> call = mApiService.collectionloanRecord(productId,curPage,maxLine);
        call.enqueue(callback);
    }

    /**
     * 理财计划 产品详情  对应loandetail
     *
     * @param productId
     * @param callback
     */
    public void collectionloanDetail(String productId,Callback<ProjectDetailResponse> callback){
        // Parses into ProjectDetailResponse, the same type as projectDetail.
        Call<ProjectDetailResponse> call = mApiService.collectionloanDetail(productId);
        call.enqueue(callback);
    }


    /**
     * 投资详情-汇付模式-直贷
     *
     * @param productNo
     * @param invRecordId
     * @param callback
     */
    public void repayInfo(String productNo, String invRecordId, Callback<RepayInfoResponse> callback) {
        // Both ids are sent as strings.
        Call<RepayInfoResponse> call = mApiService.repayInfo(productNo, invRecordId);
        call.enqueue(callback);
    }

    /**
     * 用户投资信息
     *
     * @param callback
     */
    public void userInvestInfo(String rPackageId, String payState, int fromPage, int maxLine, Callback<UserInvestInfoResponse> callback) {
        // Sends the package id and pay state, then paging.
        Call<UserInvestInfoResponse> call = mApiService.userInvestInfo(rPackageId, payState, fromPage, maxLine);
        call.enqueue(callback);
    }

    public void userInvestcollectionuserInvestInfo(String payState, String investNo, int fromPage, int maxLine, Callback<UserInvestInfoResponse> callback) {
        // The service receives payState before investNo, the same order as this signature.
        Call<UserInvestInfoResponse> call = mApiService.userInvestcollectionuserInvestInfo(payState, investNo, fromPage, maxLine);
        call.enqueue(callback);
    }

    /**
     * 汇付首页列表
     *
     * @param callback
     */
    public void homepageList(Callback<HomePageListResponse> callback) {
        // Takes no arguments.
        Call<HomePageListResponse> call = mApiService.homepageList();
        call.enqueue(callback);
    }

    /**
     * 投资查询条件
     *
     * @param callback
     */
    public void invQueryConditions(Callback<QueryConditionsResponse> callback) {
        // Takes no arguments.
        Call<QueryConditionsResponse> call = mApiService.invQueryConditions();
        call.enqueue(callback);
    }

    /**
     * 交易记录
     *
     * @param pageNo
     * @param pageSize
     * @param callback
     */
    public void record(int pageNo, int pageSize, String sign, Callback<RecordResponse> callback) {
        // The fourth argument is always the empty string.
        Call<RecordResponse> call = mApiService.record(pageNo, pageSize, sign, "");
        call.enqueue(callback);
    }

    /**
     * 用户是否开户
     *
     * @param callback
     */
    public void userIsOpenAccount(Callback<IsOpenAccountResponse> callback) {
        // Builds a fresh proxy rather than using mApiService; the request goes through the same
        // client either way.
        IApiService apiService = generateService();
        Call<IsOpenAccountResponse> call = apiService.userIsOpenAccount();
        call.enqueue(callback);
    }

    /**
     * 绑卡查询
     *
     * @param callback
     */
    public void bankCardQuery(Callback<BankCardQueryResponse> callback) {
        // Only the stored user name is sent.
        Call<BankCardQueryResponse> call = mApiService.bankCardQuery(DJSUtil.getUserProfile(DJSApplication.context).getUserName());
        call.enqueue(callback);
    }

    /**
     * 用户投资
     *
     * @param projectNo
     * @param projectType
     * @param invAmount
     * @param userCouponId
     * @param userRedPacketId
     * @param forgotPwdUrl
     * @param retUrl
     * @param callback
     */
    public void userInvest(String projectNo, String projectType, String invAmount, String userCouponId,
                           String userRedPacketId, String forgotPwdUrl, String retUrl, Callback<JiangxiBankResponse> callback) {
        // "ANDROID" is inserted between the red-packet id and the two URLs, so the service
        // receives eight arguments although the caller gives seven.
        Call<JiangxiBankResponse> call = mApiService.userInvest(projectNo, projectType, invAmount, userCouponId, userRedPacketId, "ANDROID", forgotPwdUrl, retUrl);
        call.enqueue(callback);
    }

    /**
     * 小值提现
     *
     * @param txAmount
     * @param routeCode
     * @param retUrl
     * @param forgotPwdUrl
     * @param provinceCode
     * @param cityCode
     * @param areaCode
     * @param bankName
     * @param cardBankCnaps
     * @param callback
     */
    public void withdraw(String txAmount, String routeCode, String retUrl, String forgotPwdUrl, String provinceCode, String cityCode, String areaCode, String bankName, String cardBankCnaps, Callback<JiangxiBankResponse> callback) {
        // Nine strings go through in a fixed order; none comes from the saved profile.
        Call<JiangxiBankResponse> call = mApiService.withdraw(txAmount, routeCode, retUrl, forgotPwdUrl, provinceCode, cityCode, areaCode, bankName, cardBankCnaps);
        call.enqueue(callback);
    }

    /**
     * 用户撤销投资
     *
     * @param orderNo
     * @param callback
     */
    public void investCancel(String orderNo, Callback<ResponseMsg> callback) {
        // Sends only the order number.
        Call<ResponseMsg> call = mApiService.investCancel(orderNo);
        call.enqueue(callback);
    }

    /**
     * 支持银行列表
     *
     * @param callback
     */
    public void supportBankList(Callback<SupportBankListRsponse> callback) {
        // Takes no arguments.
        Call<SupportBankListRsponse> call = mApiService.supportBankList();
        call.enqueue(callback);
    }

    /**
     * 开通汇付-自动投标授权
     *
     * @param retUrl
     * @param clientType
     * @param callback
     */
    public void autoBidAuth(String retUrl, String clientType, Callback<JiangxiBankResponse> callback) {
        // Both values come from the caller.
        Call<JiangxiBankResponse> call = mApiService.autoBidAuth(retUrl, clientType);
        call.enqueue(callback);
    }

    /**授权查询
     *
     * @param callback
     */

    public void entrustsign(Callback<ResponseMsg> callback) {
        // Takes no arguments.
        Call<ResponseMsg> call = mApiService.entrustsign();
        call.enqueue(callback);
    }


    /**
     * 开通江西-自动投标债权人授权
     *
     * @param retUrl
     * @param clientType
     * @param callback
     */
    public void autoCreditInvestAuth(String retUrl, String clientType, Callback<JiangxiBankResponse> callback) {
        // Same two arguments as autoBidAuth.
        Call<JiangxiBankResponse> call = mApiService.autoCreditInvestAuth(retUrl, clientType);
        call.enqueue(callback);
    }

    /**
     * 授权修改
     *
     * @param transactionUrl
     * @param forgotPwdUrl
     * @param callback
     */
    public void jxauthModify(String transactionUrl, String forgotPwdUrl, Callback<JiangxiBankResponse> callback) {
        Call<JiangxiBankResponse> call = mApiService.jxauthModify(transactionUrl, transactionUrl, forgotPwdUrl);
        call.enqueue(callback);
    }

    /**
     * 获取动态
     *
     * @param callback
     */
    public void getDynamic(String sortId, String fromPage, String maxLine, Callback<DynamicResponse> callback) {
        // Three strings pass through unchanged.
        Call<DynamicResponse> call = mApiService.getDynamic(sortId, fromPage, maxLine);
        call.enqueue(callback);
    }

    /**
     * 获取发现页面图片
     *
     * @param osType
     * @param showPosition
     * @param callback
     */
    public void getLoadFindPic(String osType, String showPosition, Callback<LoadfindPicResponse> callback) {
        // Both values come from the caller.
        Call<LoadfindPicResponse> call = mApiService.getLoadFindPic(osType, showPosition);
        call.enqueue(callback);
    }

    /**
     * 江西手机号码更新
     *
     * @param oldMobile
     * @param newMobile
     * @param smsCode
     * @param callback
     */
    public void jxMobileModify(String oldMobile, String newMobile, String smsCode, Callback<ResponseMsg> callback) {
        // Both numbers and the code come from the caller; the saved profile is not read.
        Call<ResponseMsg> call = mApiService.jxMobileModify(oldMobile, newMobile, smsCode);
        call.enqueue(callback);
    }

    /**
     * firtstab投资查询条件  加join
     */

    public void userInvestcollectioninvQueryConditions(Callback<QueryConditionsResponse> callback){
        // Takes no arguments.
        Call<QueryConditionsResponse> call = mApiService.userInvestcollectioninvQueryConditions();
        call.enqueue(callback);
    }
    /**
     * firtstab 投资列表 对应userInvestInfo 加join
     *
     * @param recordPackageId
     * @param curPage
     * @param maxLine
     *
     */

    public void userInvestcollectioninverstList(String recordPackageId,int curPage,int maxLine,Callback<UserInvestcollectioninverstListResponse> callback){
        // Sends the package id and paging values.
        Call<UserInvestcollectioninverstListResponse> call = mApiService.userInvestcollectioninverstList(recordPackageId,curPage,maxLine);
        call.enqueue(callback);
    }
    /**
     * 理财计划 loandetail 查看投资项目 借款人信息
     *
     * @param recordPackageId
     * @param curPage
     * @param maxLine
     *
     */

    public void userInvestcollectionborrowerInfo(String recordPackageId,int curPage,int maxLine,Callback<UserInvestCollectionBorrowerInfoResponse> callback){
        // Same arguments as userInvestcollectioninverstList, parsed as
        // UserInvestCollectionBorrowerInfoResponse.
        Call<UserInvestCollectionBorrowerInfoResponse> call = mApiService.userInvestcollectionborrowerInfo(recordPackageId,curPage,maxLine);
        call.enqueue(callback);
    }



    /**
     * 检测银行卡
     *
     * @param cardNo
     * @param callback
     */
    public void checkBankNum(String cardNo, Callback<ResponseMsg> callback) {
        // Sends only the card number.
        Call<ResponseMsg> call = mApiService.checkBankNum(cardNo);
        call.enqueue(callback);
    }

    /**保存邀请码
     */


    public void saveInviteCode(String code, Callback<SaveInviteCodeResponse> callback){
        // Sends the code as the only argument.
        Call <SaveInviteCodeResponse> call = mApiService.saveInviteCode(code);
        call.enqueue(callback);
    }

    public void myInviteCode(Callback<MyInviteCodeResponse> callback){
        // Takes no arguments.
        Call<MyInviteCodeResponse> call = mApiService.myInviteCode();
        call.enqueue(callback);
    }
    public void checkCode(String mobile, Callback<CheckCodeResponse> callback){
        // Sends only the mobile number.
        Call<CheckCodeResponse> call= mApiService.checkCode(mobile);
        call.enqueue(callback);
    }

    public void getRefereeUserName(String mobile, Callback<GetRefereeUserNameResponse> callback){
        // Sends only the mobile number.
        Call<GetRefereeUserNameResponse> call= mApiService.getRefereeUserName(mobile);
        call.enqueue(callback);
    }

    /**
     * 得到政租平台的协议
     *
     * @param invRecordId
     * @param callback
     */
    public void getZzProtocolPdf(String invRecordId, Callback<ZzProtocolPdfResponse> callback) {
        // The stored user name comes first, then the record id.
        Call<ZzProtocolPdfResponse> call = mApiService.getZzProtocolPdf(DJSUtil.getUserProfile(DJSApplication.context).getUserName(), invRecordId);
        call.enqueue(callback);
    }

    /**
     * 得到a类项目，转让受让相关的pdf
     *
     * @param type
     * @param callback
     */
    public void getProtocolPdf(String type, Callback<ZzProtocolPdfResponse> callback) {
        // The stored user name comes first, then type.
        Call<ZzProtocolPdfResponse> call = mApiService.getProtocolPdf(DJSUtil.getUserProfile(DJSApplication.context).getUserName(), type);
        call.enqueue(callback);
    }

    /**
     * 得到维权网路径展示
     *
     * @param invRecordId
     * @param callback
     */
    public void getTrilateralPdfPath(String invRecordId, Callback<ZzProtocolPdfResponse> callback) {
        // Same arguments as getZzProtocolPdf, through a different service method.
        Call<ZzProtocolPdfResponse> call = mApiService.getTrilateralPdfPath(DJSUtil.getUserProfile(DJSApplication.context).getUserName(), invRecordId);
        call.enqueue(callback);
    }
    /**
     *
     * 江西直贷借款人信息
     */
    public void GetJxLoanPeopleInfodetail(String prodNo, Callback<JxLoanPeopleInfodetailResponse> callback) {
        // Sends only the product number.
        Call<JxLoanPeopleInfodetailResponse> call = mApiService.GetJxLoanPeopleInfodetail(prodNo);
        call.enqueue(callback);
    }
    /**
     * 银行卡余额查询
     * */

    public void bankCheckAmount(String bankCardNo,String mobile, Callback<ResponseMsg> callback){

        // The stored name comes first, then the card number and mobile.
        Call<ResponseMsg> call = mApiService.bankCheckAmount(DJSUtil.getUserProfile(DJSApplication.context).getUserName(),bankCardNo,mobile);
        call.enqueue(callback);
    }

    /**
     * 到期查询
     * */

    public void refundquery(String flag, Callback<RefundQueryResponse> callback){

        // Sends the stored user name and flag.
        Call<RefundQueryResponse> call = mApiService.refundquery(DJSUtil.getUserProfile(DJSApplication.context).getUserName(),flag);
        call.enqueue(callback);
    }
    /**
     * 到期处理
     * */
    public  void  refundhandle(String id, Callback<ResponseMsg> callback){
        // Sends the stored user name and the id.
        Call<ResponseMsg> call=mApiService.refundhandle(DJSUtil.getUserProfile(DJSApplication.context).getUserName(), id);
        call.enqueue(callback);
    }
    public void collectionProjectCompo(String investNo, int info, int search, Callback<CollectionProjectCompoResponse> callback){
        // info and search are ints and pass through after investNo.
        Call<CollectionProjectCompoResponse> call=mApiService.collectionProjectCompo(investNo, info, search);
        call.enqueue(callback);
    }


    public void refunddetail(String uuid,Callback<RefundDetailRespone> callback){
        // The uuid argument is passed exactly as given.
        Call<RefundDetailRespone> call=mApiService.refunddetail(uuid);
        call.enqueue(callback);
    }

    public void collectionProjectlist(int search, int globalid, Callback<CollectionProjectListResponse> callback){

        // Both ints pass through, search first.
        Call<CollectionProjectListResponse> call =mApiService.collectionProjectlist(search, globalid);
        call.enqueue(callback);
    }
    public void collectionProjectinverstInfo(String investNo,int info, int search,Callback<CollectionProjectInverstInfoResponse> callback){
        // Same arguments as collectionProjectCompo, parsed as
        // CollectionProjectInverstInfoResponse.
        Call<CollectionProjectInverstInfoResponse> call=mApiService.collectionProjectinverstInfo(investNo, info, search);
        call.enqueue(callback);

    }
    public void cardBindPageBind(String retUrl, Callback<JiangxiBankResponse> callback){
        // retUrl is the only argument.
        Call<JiangxiBankResponse> call=mApiService.cardBindPageBind(retUrl);
        call.enqueue(callback);
    }

    public  void queryAgreementCatalog(String type,String mold,String userName,Callback<AgreementResponse> callback){
        // All three strings come from the caller, including the user name.
        Call<AgreementResponse> call=mApiService.queryAgreementCatalog(type,mold,userName);
        call.enqueue(callback);
    }



    public  void queryAgreementCatalog2(Callback<AgreementResponse2> callback){
        // Takes no arguments.
        Call<AgreementResponse2> call=mApiService.queryAgreementCatalog2();
        call.enqueue(callback);
    }
    /**
     *
     * 获取H5URL
     */
    public void queryH5Url(Callback<H5UrlResponse> callback){
        // Takes no arguments.
        Call<H5UrlResponse> call=mApiService.queryH5Url();
        call.enqueue(callback);
    }
    /**
     *
     * 查询银行卡是否支持充值
     */
    public void checkBankCardSupportRecharge(String BankCardNo,Callback<CheckBankCardSupportRechargeResponse> callback){
        // Sends only the card number.
        Call<CheckBankCardSupportRechargeResponse> call=mApiService.checkBankCardSupportRecharge(BankCardNo);
        call.enqueue(callback);
    }


}
