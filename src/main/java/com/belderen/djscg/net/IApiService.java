/*
 * Declares the HTTP endpoints of the app's server API as a Retrofit service interface, with one
 * method per path relative to the base URL the Retrofit instance was built with. Each method only
 * builds a Call, and nothing is sent until the caller runs execute or enqueue on it. The declared
 * type is what the Retrofit instance's converter parses the body into, except where a raw
 * ResponseBody is returned. Form-encoded POSTs put each annotated argument into the request body
 * under its Field key, while the bare POST and GET methods take no arguments. The interface keeps
 * no state, so any order between calls comes from the server's flows and not from this code.
 */
package com.belderen.djscg.net;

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

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation at runtime from these annotations. Each method must keep
 * exactly one HTTP method annotation, and each FormUrlEncoded method must keep at least one Field
 * parameter, or Retrofit rejects the method when it is first used. A completed Call only means an
 * HTTP response arrived, so callers read success from the parsed body.
 */
public interface IApiService {
    /**
     * Posts the user name and a protocol type as loginUsername and protocolType. The three
     * protocol calls here share the ZzProtocolPdfResponse shape. They differ only in path and in
     * whether a type string or an investment record id picks the document.
     */
    @FormUrlEncoded
    @POST("protocol/getProtocolPdf")
    Call<ZzProtocolPdfResponse> getProtocolPdf(@Field("loginUsername") String loginUsername,
                                               @Field("protocolType") String protocolType);

    /**
     * Picks the document by investment record id, sent as invRecordId, instead of by a protocol
     * type. Retrofit leaves a null Field value out of the form body rather than sending it as the
     * text null, so a missing id reaches the server as an absent key.
     */
    @FormUrlEncoded
    @POST("protocol/getTrilateralPdfPath")
    Call<ZzProtocolPdfResponse> getTrilateralPdfPath(@Field("loginUsername") String loginUsername,
                                                     @Field("invRecordId") String invRecordId);

    /**
     * Takes the same two fields and returns the same type as getTrilateralPdfPath, but posts to a
     * different path. Swapping the two calls still compiles and still parses, yet it asks the
     * server for a different document.
     */
    @FormUrlEncoded
    @POST("protocol/getZzProtocolPdf")
    Call<ZzProtocolPdfResponse> getZzProtocolPdf(@Field("loginUsername") String loginUsername,
                                                 @Field("invRecordId") String invRecordId);

    /**
     * Plain GET with no parameters, so nothing the caller passes shapes this request. Contrast
     * homepageList further down, which is a bare POST on a different path and returns a different
     * response class.
     */
    @GET("HomeProject")
    Call<HomeProductResponse> getHomeProducts();

    //注册系列----start
    @FormUrlEncoded
    @POST("MobileExist")
    Call<ResponseMsg> isMobileExist(@Field("mobile") String mobile);

    /**
     * Sends only the mobile number. The outcome comes back in the generic ResponseMsg body, so the
     * caller checks that body instead of treating a finished Call as a sent SMS.
     */
    @FormUrlEncoded
    @POST("SmsRegisterCode")
    Call<ResponseMsg> sendRegisterCode(@Field("mobile") String mobile);

    /**
     * Eight form fields, sent in the declared order under their own keys. identifyCode carries the
     * SMS code. The captchaId, validate and platform trio also appears in login and
     * verifyForgotPwdCode, so changing how that trio is built touches all three methods. Returns
     * LoginResponse, the same type as login.
     */
    @FormUrlEncoded
    @POST("UserRegister")
    Call<LoginResponse> register(
            @Field("mobile") String mobile,
            @Field("passWord") String password,
            @Field("identifyCode") String identifyCode,
            @Field("inviteCode") String inviteCode,
            @Field("registerFrom") String registerFrom,
            @Field("captchaId") String captchaId,
            @Field("validate") String validate,
            @Field("platform") String platform);

    /**
     * Returns the raw ResponseBody instead of a parsed type, so the caller reads the bytes itself
     * and, as with any OkHttp body, must close it. The width and height ints are written as
     * decimal text, so a width of 120 goes out as width=120.
     */
    @FormUrlEncoded
    @POST("VerificationCode")
    Call<ResponseBody> getVerificationImg(@Field("width") int picWidth,
                                          @Field("height") int picHeight);

    //注册系列----end
    //登陆
    @FormUrlEncoded
    @POST("UserLogin")
    Call<LoginResponse> login(@Field("userName") String userName,
                              @Field("passWord") String password,
                              @Field("verificationCode") String code,
                              @Field("captchaId") String captchaId,
                              @Field("validate") String validate,
                              @Field("platform") String platform);

    //判断登录状态
    @FormUrlEncoded
    @POST("IsLogin")
    Call<IsLoginResponse> isLogin(@Field("userName") String userName);

    //查询用户账户信息
    @FormUrlEncoded
    @POST("PersonalAccount")
    Call<PersonalAccountResponse> getPersonalAccount(@Field("userName") String userName);

    /**
     * Bare POST with no FormUrlEncoded and no parameters, so Retrofit sends no form body. Unlike
     * getPersonalAccount above, no user name is passed in this request.
     */
    @POST("personalAccount/amountInfo")
    Call<AmountInfoResponse> amountInfo();

    //查询年化
    @FormUrlEncoded
    @POST("ExpectedIncome")
    Call<ExpectedIncomeResponse> getExpectedIncome(@Field("invAmount") String invAmount,
                                                   @Field("investRate") String investRate,
                                                   @Field("couponRate") String couponRate,
                                                   @Field("validDays") String validDays,
                                                   @Field("productId") String productId);

    //产品投资意向详情
    @FormUrlEncoded
    @POST("InvestCountProjectMsg")
    Call<InvestMsgResponse> getInvestMsg(@Field("projectNo") String projectNo, @Field("uuid") String uuid);

    //查询用户基本信息
    @FormUrlEncoded
    @POST("UserBasicInfo")
    Call<UserBasicResponse> getUserBasicInfo(@Field("userName") String userName);

    //查询用户基本信息(实名认证状态)
    @GET("user/buttonStatus")
    Call<ButtonStatusResponse> buttonStatus();

    //获取推荐达人
    @FormUrlEncoded
    @POST("UserInvite")
    Call<RecommenderResponse> getRecommender(@Field("userName") String userName,
                                             @Field("eventNum") String eventNum);

    //修改昵称
    @FormUrlEncoded
    @POST("ModifyNikename")
    Call<ResponseMsg> modifyNickName(@Field("userName") String userName,
                                     @Field("nikename") String newNickName,
                                     @Field("uuid") String uuid);

    //修改用户绑定手机号，发送验证码
    @FormUrlEncoded
    @POST("ModifyBindMobileSendCode")
    Call<ResponseMsg> sendCaptchaForPhoneBound(@Field("userName") String userName,
                                               @Field("mobile") String newPhone,
                                               @Field("uuid") String uuid);

    /**
     * Form keys follow the Field annotations, not the Java names. The third argument, named uuid,
     * is sent as verifyCode, and the fourth, named verifyCode, is sent as uuid. So the SMS code
     * must be passed third.
     */
    @FormUrlEncoded
    @POST("ModifyBindMobile")
    Call<ResponseMsg> modifyPhoneBound(@Field("userName") String userName,
                                       @Field("mobile") String newPhone,
                                       @Field("verifyCode") String uuid,
                                       @Field("uuid") String verifyCode);

    /**
     * Posts the new invite code together with the user name and a uuid. Like the other Modify
     * calls it returns only ResponseMsg, so the result is read from that body. The code is sent as
     * given, with no local format check.
     */
    @FormUrlEncoded
    @POST("ModifyInviteCode")
    Call<ResponseMsg> modifyInviteCode(@Field("userName") String userName,
                                       @Field("inviteCode") String inviteCode,
                                       @Field("uuid") String uuid);

    //修改登陆密码
    @FormUrlEncoded
    @POST("UpdateUserPsw")
    Call<ResponseMsg> modifyPassword(@Field("userName") String userName,
                                     @Field("oldPassWord") String oldPassWord,
                                     @Field("newPassWord") String newPassWord);

    //忘记密码-发送验证码
    @FormUrlEncoded
    @POST("ForgetPwdSendVerCode")
    Call<ResponseMsg> sendForgotPwdCode(@Field("mobile") String mobile,
                                        @Field("uuid") String uuid);

    //忘记密码
    @FormUrlEncoded
    @POST("ForgetPwdConfirmCode")
    Call<ResponseMsg> verifyForgotPwdCode(@Field("mobile") String mobile,
                                          @Field("verifyCode") String validCode,
                                          @Field("captchaId") String captchaId,
                                          @Field("validate") String validate,
                                          @Field("platform") String platform);

    //忘记密码-重置密码
    @FormUrlEncoded
    @POST("ForgetPwdResetCode")
    Call<ResponseMsg> resetPassword(@Field("mobile") String mobile,
                                    @Field("newPassword") String newPassword);

    //投资记录
    @FormUrlEncoded
    @POST("InvestCountMsg")
    Call<TotalInvestResponse> getInvestListMsg(@Field("userName") String userName,
                                               @Field("couponId") String couponId,
                                               @Field("redPacketId") String redPacketId,
                                               @Field("curPage") int curPage,
                                               @Field("maxLine") int maxLine);

    //首页产品详情
    @FormUrlEncoded
    @POST("UserProjectDetail")
    Call<UserProductDetailResponse> getUserProductDetail(@Field("userName") String userName,
                                                         @Field("projectNo") String mobile,
                                                         @Field("invStatus") String verifyCode,
                                                         @Field("curPage") int curPage,
                                                         @Field("maxLine") int picHeight);

    //关于iDjshi
    @FormUrlEncoded
    @POST("IdjshiInform")
    Call<AboutResponse> getDJZX(@Field("clientType") String clientType);

    //广告位信息
    @FormUrlEncoded
    @POST("LoadFindPic")
    Call<LoadfindPicResponse> getLoadFindPic(@Field("clientType") String clientType,
                                             @Field("showPosition") String showPosition);

    /**
     * Posts the rate and amount inputs of getExpectedIncome plus invDays, but without productId.
     * It reuses ExpectedIncomeResponse, so two different paths parse through one response class,
     * and a change to that class affects both calls.
     */
    @FormUrlEncoded
    @POST("BulletinShare")
    Call<ExpectedIncomeResponse> bulletinShare(@Field("invAmount") String invAmount,
                                               @Field("investRate") String investRate,
                                               @Field("invDays") String invDays,
                                               @Field("couponRate") String couponRate,
                                               @Field("validDays") String validDays);

    //获取版本信息
    @FormUrlEncoded
    @POST("Versions")
    Call<VersionResponse> getVersion(@Field("platform") String clientType,
                                     @Field("version") String paramCode);

    //动态
    @FormUrlEncoded
    @POST("ZxdtMtbdMsg")
    Call<DynamicResponse> getDynamic(@Field("paramCode") String clientType,
                                     @Field("curPage") String paramCode,
                                     @Field("maxLine") String keyWords);

    //动态 关于我
    @FormUrlEncoded
    @POST("IdjshiMediaReports")
    Call<AboutResponse> getMTBD(@Field("clientType") String clientType);

    //动态列表
    @FormUrlEncoded
    @POST("ZxdtMtbdMsg")
    Call<AboutListResponse> getAboutList(@Field("paramCode") String paramCode,
                                         @Field("curPage") int curPage,
                                         @Field("maxLine") int maxLine);

    //动态 详情页(动态)
    @FormUrlEncoded
    @POST("ZxdtMtbdDetailMsg")
    Call<AboutDetailResponse> getAboutDetailList(@Field("id") String id,
                                                 @Field("content_type") String paramCode);

    //查询回款记录
    @FormUrlEncoded
    @POST("TrasactionList")
    Call<TransactionResponse> getTrasactionList(@Field("userName") String userName,
                                                @Field("timeType") String timeType,
                                                @Field("tranType") String tranType,
                                                @Field("curPage") int curPage,
                                                @Field("maxLine") int maxLine);

    //查询交易明细
    @FormUrlEncoded
    @POST("TranByCzTxList")
    Call<CzTxResponse> getCzTxList(@Field("userName") String userName,
                                   @Field("timeType") String timeType,
                                   @Field("tranType") String tranType,
                                   @Field("curPage") int curPage,
                                   @Field("maxLine") int maxLine);

    /**
     * Posts the user name with a cerType string. The type is passed through as given; nothing here
     * limits which values are allowed. The result comes back as a plain ResponseMsg.
     */
    @FormUrlEncoded
    @POST("CertificationVerify")
    Call<ResponseMsg> verifyCertification(@Field("userName") String userName,
                                          @Field("cerType") String cerType);

    //认证
    @FormUrlEncoded
    @POST("RealNameCertification")
    Call<ResponseMsg> certificateRealName(@Field("userName") String userName,
                                          @Field("realName") String realName,
                                          @Field("identityNo") String identityNo,
                                          @Field("identityType") String identityType);

    //查询省份
    @GET("SysProvinceList")
    Call<ProvinceResponse> getProvinceList();

    //查询城市列表
    @FormUrlEncoded
    @POST("SysCityList")
    Call<CityResponse> getCityList(@Field("provinceCode") String provinceCode);

    //查询地区
    @FormUrlEncoded
    @POST("SysAreaList")
    Call<AreaResponse> getAreaList(@Field("cityCode") String cityCode);

    //查询银行列表
    @GET("SysBankList")
    Call<SysBankResponse> getSysBankList();

    //查询银行省市区
    @FormUrlEncoded
    @POST("SysBankAreaList")
    Call<AreaResponse> getBankBranchAreaList(@Field("cityCode") String cityCode);

    //查询支行列表
    @FormUrlEncoded
    @POST("SysBranceBankList")
    Call<BankBranchRespose> getBankBranchList(@Field("areaCode") String areaCode,
                                              @Field("bankNo") String bankCode);

    //添加银行卡
    @FormUrlEncoded
    @POST("SaveUserBankCard")
    Call<ResponseMsg> saveBankCard(@Field("userName") String userName,
                                   @Field("accountName") String accountName,
                                   @Field("bank") String bank,
                                   @Field("openBank") String openBank,
                                   @Field("openBankCode") String openBankCode,
                                   @Field("cardNo") String cardNo,
                                   @Field("province") String province,
                                   @Field("city") String city,
                                   @Field("area") String area,
                                   @Field("isDefault") String isDefault,//银行卡设为默认
                                   @Field("identifyCode") String identifyCode,//验证码
                                   @Field("mobileNo") String mobileNo);

    //提现
    @FormUrlEncoded
    @POST("ToCashApply")
    Call<ResponseMsg> applyCash(@Field("userName") String userName,
                                @Field("bankCardId") int bankCardId,
                                @Field("amount") String amount,
                                @Field("identifyCode") String identifyCode,//提现验证码
                                @Field("province") String province,//开户行省
                                @Field("city") String city,//开户行市
                                @Field("area") String area,//开户行区
                                @Field("openBankCode") String openBankCode//开户行代码
    );

    //提现验证码
    @FormUrlEncoded
    @POST("SmsTocashCode")
    Call<ResponseMsg> sendCashCaptcha(@Field("userName") String userName,
                                      @Field("mobileNo") String mobileNo);

    //银行卡验证码
    @FormUrlEncoded
    @POST("SmsBankCardCode")
    Call<ResponseMsg> sendBankCardCaptcha(@Field("userName") String userName,
                                          @Field("mobileNo") String mobileNo);


    //查询银行
    @FormUrlEncoded
    @POST("UserBankCardList")
    Call<BankCardBoundListResponse> getBankCardBoundList(@Field("userName") String userName);

    /**
     * Reuses BankCardBoundListResponse from getBankCardBoundList but posts to a different path.
     * Any change to that response class must suit both endpoints' bodies.
     */
    @FormUrlEncoded
    @POST("RechargeKqBankQuery")
    Call<BankCardBoundListResponse> checkBankCardBound(@Field("userName") String userName);

    //投资详情
    @FormUrlEncoded
    @POST("ExpireProject")
    Call<ExpireProjectRespose> getExpireProject(@Field("userName") String userName);

    //二维码分享
    @FormUrlEncoded
    @POST("QRCodeShare")
    Call<QRShareResponse> getQRShareDetail(@Field("userName") String userName);

    //查询感谢金
    @FormUrlEncoded
    @POST("QueryCommissionInfo")
    Call<ThanksGoldResponse> getThanksGold(@Field("userName") String userName,
                                           @Field("curPage") String picHeight,
                                           @Field("maxLine") String maxLine);

    //首页公告/banner资讯信息
    @FormUrlEncoded
    @POST("HomeBannerPic")
    Call<BannerResponse> getBannerInfo(@Field("bannerType") String bannerType,
                                       @Field("uuid") String uuid);

    //首页平台累计投资
    @GET("InvestCount")
    Call<InvestCountResponse> getInvestCount();

    //更新消息
    @FormUrlEncoded
    @POST("UpdateMessage")
    Call<ResponseMsg> updateMessageReadState(@Field("id") String id, @Field("userName") String userName,
                                             @Field("messageType") String messageType);

    //  客户展期申请
    @FormUrlEncoded
    @POST("ExpireRepeat")
    Call<ResponseMsg> reInvest(@Field("userName") String userName, @Field("invId") int invId, @Field("repeatStatus") String repeatStatus);

    //在线充值
    @FormUrlEncoded
    @POST("RechargeServer")
    Call<RechargeOnlineResponse> rechargeOnline(@Field("amount") String totalPrice, @Field("rechargeType") String rechargeType,@Field("returnUrl") String returnUrl,@Field("username") String username);

    //更新直投类充值
    @FormUrlEncoded
    @POST("RechargeApiDirectPayServer")
    Call<ResponseMsg> rechargeByDirect(
            @Field("userName") String userName,
            @Field("bankCardNum") String bankCardNum,
            @Field("bankCode") String bankCode,
            @Field("mobileNo") String mobileNo,
            @Field("validCode") String validCode,
            @Field("amount") String amount,
            @Field("rechargeType") String rechargeType,
            @Field("whichSetp") String whichSetp
    );

    //查询常见问题以及公告
    @FormUrlEncoded
    @POST("AboutIdjshi")
    Call<AboutResponse> getAbout(@Field("clientType") String clientType,
                                 @Field("paramCode") String paramCode,
                                 @Field("keyWords") String keyWords,
                                 @Field("curPage") int curPage,
                                 @Field("maxLine") int maxLine);

    //查询绑卡中心
    @FormUrlEncoded
    @POST("BondRelation")
    Call<BondRelationResponse> getBondRelation(@Field("userName") String userName,
                                               @Field("projectNo") String projectNo,
                                               @Field("curPage") int curPage,
                                               @Field("maxLine") int maxLine);

    //绑卡中心详情
    @FormUrlEncoded
    @POST("BondProject")
    Call<ProductBondRespone> getProductBond(@Field("projectNo") String projectNo,
                                            @Field("curPage") int curPage,
                                            @Field("maxLine") int maxLine);

    //查询产品详情投资人列表
    @FormUrlEncoded
    @POST("InvestUserCountMsg")
    Call<ProductUsersResponse> getProductUsers(@Field("projectNo") String projectNo,
                                               @Field("curPage") int curPage,
                                               @Field("maxLine") int maxLine,
                                               @Field("uuid") String uuid);

    //绑卡中心查看协议
    @FormUrlEncoded
    @POST("BondProtocol")
    Call<Map<String, String>> getBondProtocol(@Field("relationId") long recordId, @Field("uuid") String uuid);

    //我的消息
    @FormUrlEncoded
    @POST("MessageCenter")
    Call<MessageCenterResponse> messageCenter(@Field("userName") String userName);

    //复投消息查询
    @FormUrlEncoded
    @POST("RepeatMessage")
    Call<MessageDetailResponse> getRepeatMessage(@Field("userName") String userName);

    //加息券消息查询
    @FormUrlEncoded
    @POST("CouponMessage")
    Call<MessageDetailResponse> getCouponMessage(@Field("userName") String userName);

    //复投消息详情-翻页
    @FormUrlEncoded
    @POST("RepeatMsg")
    Call<RepeatMsgDetailResponse> getRepeatMsg(@Field("userName") String userName, @Field("messageType") String messageType);

    //红包消息详情-翻页
    @FormUrlEncoded
    @POST("RedPacketMessage")
    Call<RedpacketMsgDetailResponse> getRedpacketMsg(@Field("userName") String userName, @Field("readStatus") String messageType);

    //加息券消息详情-翻页
    @FormUrlEncoded
    @POST("CouponMsg")
    Call<CouponMsgDetailResponse> getCouponMsg(@Field("userName") String userName, @Field("readStatus") String messageType);

    //查询合作平台
    @FormUrlEncoded
    @POST("HighStability")
    Call<HighStabilityResponse> getHighStability(@Field("projectType") String projectType);

    //领取中心
    @FormUrlEncoded
    @POST("ReceiveCenter")
    Call<ReceiveCenterResponse> ReceiveCenter(@Field("userName") String userName,
                                              @Field("voucherType") String voucherType,
                                              @Field("clientType") String clientType,
                                              @Field("curPage") String curPage,
                                              @Field("maxLine") String maxLine);

    //领取加息券
    @FormUrlEncoded
    @POST("ReceiveCoupon")
    Call<ResponseMsg> ReceiveCoupon(@Field("userName") String userName,
                                    @Field("couponId") String couponId);

    //领取红包
    @FormUrlEncoded
    @POST("ReceiveRedPacket")
    Call<ResponseMsg> ReceiveRedPacket(@Field("userName") String userName,
                                       @Field("redPacketId") String redPacketId);

    //查询红包
    @FormUrlEncoded
    @POST("UserRedPacket")
    Call<RedpacketResponse> getRedPackets(@Field("userName") String userName,
                                          @Field("usable") String usable,
                                          @Field("curPage") String curPage,
                                          @Field("maxLine") String maxLine);

    //查询可用红包
    @FormUrlEncoded
    @POST("AvailableRedPacket")
    Call<RedpacketResponse> getAvaRedPacket(@Field("userName") String userName,
                                            @Field("projectNo") String projectNo,
                                            @Field("projectType") String projectType,
                                            @Field("amount") String amount);
    //查询加息券
    @FormUrlEncoded
    @POST("AvailableCoupon")
    Call<JiaxiquanResponse> getJiaxiquanAvailable(@Field("userName") String userName,
                                                  @Field("projectNo") String projectNo,
                                                  @Field("projectType") String projectType,
                                                  @Field("amount") String amount);
    /**
     * Expired coupons, paged by curPage and maxLine sent as strings. The caller formats the
     * numbers itself, so page 1 with 10 rows goes out as curPage=1 and maxLine=10.
     */
    @FormUrlEncoded
    @POST("ExpiredCoupon")
    Call<JiaxiquanResponse> getJiaxiquanExpired(@Field("userName") String userName,
                                                @Field("curPage") String curPage,
                                                @Field("maxLine") String maxLine);

    /**
     * Unused coupons, with the same paging fields as the expired and used lists. Only the path
     * differs among the three, and all of them parse into JiaxiquanResponse.
     */
    @FormUrlEncoded
    @POST("UnusedCoupon")
    Call<JiaxiquanResponse> getJiaxiquanUnused(@Field("userName") String userName,
                                               @Field("curPage") String curPage,
                                               @Field("maxLine") String maxLine);

    /**
     * Posts to the same UsedCoupon path as getUsedCoupon below, but takes the paging values as
     * strings and parses into JiaxiquanResponse instead of CouponResponse. For equal values the
     * bodies are the same, since ints are also written as decimal text. getJiaxiquanAvailable and
     * getAvailableCoupon pair up on the AvailableCoupon path in the same way.
     */
    @FormUrlEncoded
    @POST("UsedCoupon")
    Call<JiaxiquanResponse> getJiaxiquanUsed(@Field("userName") String userName,
                                             @Field("curPage") String curPage,
                                             @Field("maxLine") String maxLine);

    //查询可用加息券
    @FormUrlEncoded
    @POST("AvailableCoupon")
    Call<CouponResponse> getAvailableCoupon(@Field("userName") String userName,
                                            @Field("projectNo") String projectNo,
                                            @Field("amount") double amount,
                                            @Field("projectType") String projectType);

    //已使用加息券
    @FormUrlEncoded
    @POST("UsedCoupon")
    Call<CouponResponse> getUsedCoupon(@Field("userName") String userName,
                                       @Field("curPage") int curPage,
                                       @Field("maxLine") int maxLine);

    //查询邀请码
    @FormUrlEncoded
    @POST("QueryInviteName")
    Call<InviteCodeResponse> queryInviteCode(@Field("inviteCode") String inviteCode);

    //查询用户的产品列表(回款记录)
    @FormUrlEncoded
    @POST("UserProjectList")
    Call<UserProductListResponse> getUserProductList(@Field("userName") String userName);

    //查询用户投资中的产品
    @FormUrlEncoded
    @POST("InvestingProject")
    Call<InvestingListResponse> getUserInvestingList(@Field("userName") String userName,
                                                     @Field("repeatStatus") String repeatStatus,
                                                     @Field("curPage") int curPage,
                                                     @Field("maxLine") int maxLine);

    //收藏集
    //获取收藏集产品（历史）
    @FormUrlEncoded
    @POST("collection/investList")
    Call<InvestListResponse> collectioninvestList(@Field("curPage") int curPage,
                                                  @Field("maxLine") int maxLine);

    //获取产品详情
    @FormUrlEncoded
    @POST("collection/investDetail")
    Call<CollectionInvestDetailResponse> collectioninvestDetail(@Field("productId") String productId);

    //获取借款详情
    @FormUrlEncoded
    @POST("collection/loanDetail")
    Call<ProjectDetailResponse> collectionloanDetail(@Field("projectNo") String projectNo);

    //获取借款记录
    @FormUrlEncoded
    @POST("collection/loanRecord")
    Call<CollectionloanRecordResponse> collectionloanRecord(@Field("productId") String productId,
                                                            @Field("curPage") int curPage,
                                                            @Field("maxLine") int maxLine);

    //获取执行标
    @FormUrlEncoded
    @POST("collection/investRecord")
    Call<InvestRecordResponse> collectioninvestRecord(@Field("productId") String productId,
                                                      @Field("curPage") int curPage,
                                                      @Field("maxLine") int maxLine);

    //获取内容组成
    @FormUrlEncoded
    @POST("collection/projectCompo")
    Call<CollectionProjectCompoResponse> collectionProjectCompo(@Field("productId") String productId,
                                                                @Field("curPage") int curPage,
                                                                @Field("maxLine") int maxLine);

    //历史收藏集标详情----页面  筛选
    @POST("userInvest/collection/invQueryConditions")
    Call<QueryConditionsResponse> userInvestcollectioninvQueryConditions();

    //首页列表
    @POST("project/homepageList")
    Call<HomePageListResponse> homepageList();

    //立即投资
    @FormUrlEncoded
    @POST("InvestProject")
    Call<InvestResponse> invest(@Field("userName") String userName, @Field("projectNo") String projectNo, @Field("invAmount") String invAmount, @Field("userCouponId") String userCouponId, @Field("userRedPacketId") String userRedPacketId,@Field("investSource") String investSource);

    //投资列表
    @FormUrlEncoded
    @POST("project/investList")
    Call<InvestListResponse> investList(@Field("curPage") int curPage,
                                        @Field("maxLine") int maxLine);

    //投资记录
    @FormUrlEncoded
    @POST("project/investRecord")
    Call<InvestRecordResponse> investRecord(@Field("projectNo") String projectNo,
                                            @Field("curPage") int curPage,
                                            @Field("maxLine") int maxLine);

    //投资详情
    @FormUrlEncoded
    @POST("project/projectDetail")
    Call<ProjectDetailResponse> projectDetail(@Field("projectNo") String projectNo);

    //收藏集项目列表
    @FormUrlEncoded
    @POST("collectionProject/list")
    Call<CollectionProjectListResponse> collectionProjectlist(@Field("curPage") int curPage,
                                                              @Field("maxLine") int maxLine);

    //收藏集项目投资信息
    @FormUrlEncoded
    @POST("collectionProject/inverstInfo")
    Call<CollectionProjectInverstInfoResponse> collectionProjectinverstInfo(@Field("recordPackageId") String recordPackageId,
                                                                            @Field("curPage") int curPage,
                                                                            @Field("maxLine") int maxLine);

    //收藏集借款人介绍
    @FormUrlEncoded
    @POST("jxLoanPeopleInfo/detail")
    Call<JxLoanPeopleInfodetailResponse> GetJxLoanPeopleInfodetail(@Field("projectNo") String projectNo);

    //获取所有的投资信息列表(可用的)
    @FormUrlEncoded
    @POST("userInvest/collection/inverstList")
    Call<UserInvestcollectioninverstListResponse> userInvestcollectioninverstList(@Field("productId") String productId,
                                                                                  @Field("curPage") int curPage,
                                                                                  @Field("maxLine") int maxLine);

    //获取借款人信息
    @FormUrlEncoded
    @POST("userInvest/collection/borrowerInfo")
    Call<UserInvestCollectionBorrowerInfoResponse> userInvestcollectionborrowerInfo(@Field("productId") String productId,
                                                                                    @Field("curPage") int curPage,
                                                                                    @Field("maxLine") int maxLine);

    //获取收藏集
    @FormUrlEncoded
    @POST("userInvest/collection/userInvestInfo")
    Call<UserInvestInfoResponse> userInvestcollectionuserInvestInfo(@Field("dateStatus") String dateStatus,
                                                                    @Field("invStatus") String invStatus,
                                                                    @Field("curPage") int curPage,
                                                                    @Field("maxLine") int maxLine);

    //-----------交易记录使用的接口----------start
    @FormUrlEncoded
    @POST("userTransaction/record")
    Call<RecordResponse> record(@Field("curPage") int curPage,
                                @Field("maxLine") int maxLine,
                                @Field("txType") String txType,//交易类型
                                @Field("txDate") String txDate);//查询日期

    /**
     * Fetches one refund by refundId. It sits beside refundquery, which lists refunds, and
     * refundhandle, which acts on ids the caller passes in.
     */
    @FormUrlEncoded
    @POST("refund/detail")
    Call<RefundDetailRespone> refunddetail(@Field("refundId") String refundId);

    //我的投资------start
    @FormUrlEncoded
    @POST("userInvest/userInvestInfo")
    Call<UserInvestInfoResponse> userInvestInfo(@Field("dateStatus") String dateStatus,
                                                @Field("invStatus") String invStatus,
                                                @Field("curPage") int curPage,
                                                @Field("maxLine") int maxLine);

    /**
     * Bare POST with no body that returns the filter options for the invest list.
     * userInvestcollectioninvQueryConditions returns the same response type from the collection
     * path.
     */
    @POST("userInvest/invQueryConditions")
    Call<QueryConditionsResponse> invQueryConditions();

    /**
     * Sends the product id and the investment record id as two separate string fields. Neither id
     * is derived from the other here, so the caller must supply both.
     */
    @FormUrlEncoded
    @POST("userInvest/repayInfo")
    Call<RepayInfoResponse> repayInfo(@Field("productId") String productId,//产品id
                                      @Field("invRecordId") String invRecordId);//投资记录id

    /**
     * Cancels by orderId and reports only through ResponseMsg. The id is sent as given, with no
     * local check.
     */
    @FormUrlEncoded
    @POST("userInvest/investCancel")
    Call<ResponseMsg> investCancel(@Field("orderId") String orderId);

    /**
     * The form key is Username with a capital U, not the userName key most older calls use. Form
     * keys are sent exactly as written, so this spelling must match what the endpoint reads. flag
     * is passed through unchanged.
     */
    @FormUrlEncoded
    @POST("refund/query")
    Call<RefundQueryResponse> refundquery(@Field("Username") String username,
                                          @Field("flag") String flag);

    /**
     * The Java parameter named flag is sent under the key refundIds. This method does no joining,
     * so if several ids are meant, the caller builds the single string that carries them.
     */
    @FormUrlEncoded
    @POST("refund/handle")
    Call<ResponseMsg> refundhandle(@Field("Username") String username,
                                   @Field("refundIds") String flag);

    /**
     * The amount travels as the text in the parameter named flag, under the key amount, alongside
     * Username and bankCode. Because it is a string, the caller's formatting reaches the server
     * unchanged, so 100.00 stays 100.00 and is never turned into a double.
     */
    @FormUrlEncoded
    @POST("bank/checkAmount")
    Call<ResponseMsg> bankCheckAmount(@Field("Username") String username,
                                      @Field("amount") String flag,
                                      @Field("bankCode") String bankCode);

    /**
     * Sends only the card number and returns ResponseMsg. queryCardInfo posts a card number under
     * bankCardNum to another path and returns BankCardInfoResponse instead.
     */
    @FormUrlEncoded
    @POST("bank/checkBankNum")
    Call<ResponseMsg> checkBankNum(@Field("bankNum") String bankNum);//银行卡号

    /**
     * Bare POST with no body, so the returned list does not depend on anything the caller passes.
     */
    @POST("bank/supportBankList")
    Call<SupportBankListRsponse> supportBankList();

    //跳转使用接口------start
    @FormUrlEncoded
    @POST("smsCodeApply/sendSms")
    Call<ResponseMsg> sendSms(@Field("mobile") String mobile,@Field("srvTxCode") String srvTxCode);

    /**
     * Posts only the mobile number. sendSms above also sends srvTxCode, so the two calls are not
     * interchangeable even though both return ResponseMsg.
     */
    @FormUrlEncoded
    @POST("smsVerifyCode")
    Call<ResponseMsg> smsVerifyCode(@Field("mobile") String mobile);

    /**
     * Form-encodes the amount, mobile, SMS code and bank code. The amount is a string, so no
     * rounding happens on this side. It parses into JiangxiBankResponse, like the escrow, card
     * binding and withdraw calls that follow.
     */
    @FormUrlEncoded
    @POST("directRechargeOnline/rechargeOnline")
    Call<JiangxiBankResponse> directRechargeOnline(@Field("txAmount") String txAmount,
                                                   @Field("mobile") String mobile,
                                                   @Field("smsCode") String smsCode,
                                                   @Field("bankCode") String bankCode);

    /**
     * Eight form fields, covering identity type and number, name, email, card number and retUrl.
     * An empty string is still sent as an empty value such as email=, while a null one is dropped
     * from the body, so the two reach the server differently.
     */
    @FormUrlEncoded
    @POST("escrow/accountOpen")//开户接口
    Call<JiangxiBankResponse> accountOpen(@Field("mobile") String mobile,
                                          @Field("smsCode") String smsCode,
                                          @Field("idType") String idType,
                                          @Field("idNo") String idNo,
                                          @Field("name") String name,
                                          @Field("email") String email,
                                          @Field("cardNo") String cardNo,
                                          @Field("retUrl") String retUrl);

    /**
     * Checks an invite code. It is the only escrow path here that returns CheckCodeResponse rather
     * than JiangxiBankResponse.
     */
    @FormUrlEncoded
    @POST("escrow/checkCode")
    Call<CheckCodeResponse> checkCode(@Field("inviteCode") String inviteCode);

    /**
     * Sends only retUrl. passwordSet below takes the same single field to a different path and
     * returns the same type, so mixing the two up compiles without error.
     */
    @FormUrlEncoded
    @POST("escrow/passwordReset")//密码重置
    Call<JiangxiBankResponse> passwordReset(@Field("retUrl") String retUrl);

    /**
     * Same single retUrl field and response type as passwordReset. Only the path tells the two
     * apart.
     */
    @FormUrlEncoded
    @POST("escrow/passwordSet")//密码设置
    Call<JiangxiBankResponse> passwordSet(@Field("retUrl") String retUrl);

    /**
     * Posts a card number with retUrl. cardBindPageBind below posts to a separate path with only
     * retUrl and no card number.
     */
    @FormUrlEncoded
    @POST("cardBind/bind")
    Call<JiangxiBankResponse> cardBind(@Field("cardNo") String cardNo,
                                       @Field("retUrl") String retUrl);

    /**
     * Takes no card number, only retUrl, and parses into JiangxiBankResponse like cardBind.
     */
    @FormUrlEncoded
    @POST("cardBindPage/bind")
    Call<JiangxiBankResponse> cardBindPageBind(@Field("retUrl") String retUrl);

    /**
     * Unbinding sends only an SMS code. No card number or user name is part of this request.
     */
    @FormUrlEncoded
    @POST("cardUnbind/unbind")
    Call<ResponseMsg> cardUnbind(@Field("smsCode") String smsCode);

    /**
     * Bare POST with no body. Unlike bankCardQuery just below, no user name is sent.
     */
    @POST("balanceQuery/query")
    Call<BalanceQueryResponse> balanceQuery();

    /**
     * Sends the user name under userName and parses the reply into BankCardQueryResponse.
     */
    @FormUrlEncoded
    @POST("bankCardQuery/query")
    Call<BankCardQueryResponse> bankCardQuery(@Field("userName") String userName);

    /**
     * Nine string fields. The amount, routeCode and the two URLs come first, followed by the
     * branch location as province, city and area codes, the bank name and cardBankCnaps. Every
     * value is text, so codes keep any leading zeros that the caller passes.
     */
    @FormUrlEncoded
    @POST("withdraw/withdraw")
    Call<JiangxiBankResponse> withdraw(@Field("txAmount") String txAmount,
                                       @Field("routeCode") String routeCode,
                                       @Field("retUrl") String retUrl,
                                       @Field("forgotPwdUrl") String forgotPwdUrl,
                                       @Field("provinceCode") String provinceCode,
                                       @Field("cityCode") String cityCode,
                                       @Field("areaCode") String areaCode,
                                       @Field("bankName") String bankName,
                                       @Field("cardBankCnaps") String cardBankCnaps);

    /**
     * Keys differ from the Java names. The argument named loginUsername is sent as transactionUrl,
     * and the one named invRecordId is sent as retUrl. Callers therefore pass the transaction URL
     * first and the return URL second.
     */
    @FormUrlEncoded
    @POST("jx/authModify")
    Call<JiangxiBankResponse> jxauthModify(@Field("transactionUrl") String loginUsername,
                                           @Field("retUrl") String invRecordId,
                                           @Field("forgotPwdUrl") String forgotPwdUrl);

    /**
     * Sends the old and new mobile numbers with the SMS code. Unlike jxauthModify above, it
     * returns only ResponseMsg.
     */
    @FormUrlEncoded
    @POST("jxMobileModify/modify")//手机号修改
    Call<ResponseMsg> jxMobileModify(@Field("oldMobile") String oldMobile,
                                     @Field("newMobile") String newMobile,
                                     @Field("smsCode") String smsCode);

    /**
     * The argument named invRecordId is sent as retUrl. Together with forgotPwdUrl these are the
     * only two fields, the same pair that autoCreditInvestAuth below sends to its own path.
     */
    @FormUrlEncoded
    @POST("autoBidAuth/bidToSign")
    Call<JiangxiBankResponse> autoBidAuth(@Field("retUrl") String invRecordId,
                                          @Field("forgotPwdUrl") String forgotPwdUrl);

    /**
     * Same retUrl and forgotPwdUrl pair as autoBidAuth, with the first argument again named
     * invRecordId but sent as retUrl.
     */
    @FormUrlEncoded
    @POST("autoCreditInvestAuth/creditToSign")
    Call<JiangxiBankResponse> autoCreditInvestAuth(@Field("retUrl") String invRecordId, @Field("forgotPwdUrl") String forgotPwdUrl);

    /**
     * GET with no parameters on the collection path. The result is read from ResponseMsg.
     */
    @GET("collection/systemMaintenance")
    Call<ResponseMsg> collectionsystemMaintenance();

    //获取用户是否开户
    @POST("user/userIsOpenAccount")
    Call<IsOpenAccountResponse> userIsOpenAccount();

    /**
     * Bare POST with no body and no arguments, so the caller supplies nothing for this step.
     */
    @POST("entrust/sign")
    Call<ResponseMsg> entrustsign();

    /**
     * Eight form fields. Compared with the older invest call, it adds projectType, forgotPwdUrl
     * and retUrl, drops userName, and returns JiangxiBankResponse instead of InvestResponse. A
     * coupon or red packet id left null is omitted from the body rather than sent as empty.
     */
    @FormUrlEncoded
    @POST("userInvest/invest")
    Call<JiangxiBankResponse> userInvest(@Field("projectNo") String projectNo,
                                         @Field("projectType") String projectType,
                                         @Field("invAmount") String invAmount,
                                         @Field("userCouponId") String userCouponId,
                                         @Field("userRedPacketId") String userRedPacketId,
                                         @Field("investSource") String investSource,
                                         @Field("forgotPwdUrl") String forgotPwdUrl,
                                         @Field("retUrl") String retUrl);

    /**
     * Posts the card number under bankCardNum and parses the reply into BankCardInfoResponse.
     */
    @FormUrlEncoded
    @POST("query_cardinfo")
    Call<BankCardInfoResponse> queryCardInfo(@Field("bankCardNum") String bankCardNum);

    /**
     * The Java parameter phoneNumber is sent under the key inviteCode. saveInviteCode below does
     * the same, so whatever string is passed lands in inviteCode.
     */
    @FormUrlEncoded
    @POST("user/getRefereeUserName")
    Call<GetRefereeUserNameResponse> getRefereeUserName(@Field("inviteCode") String phoneNumber);

    /**
     * Bare POST with no body. It sits with getRefereeUserName and saveInviteCode, both of which
     * post an inviteCode field instead.
     */
    @POST("user/myInviteCode")
    Call<MyInviteCodeResponse> myInviteCode();

    /**
     * Sends phoneNumber under the key inviteCode and parses the reply into SaveInviteCodeResponse.
     */
    @FormUrlEncoded
    @POST("user/saveInviteCode")
    Call<SaveInviteCodeResponse> saveInviteCode(@Field("inviteCode") String phoneNumber);

    /**
     * Posts cardNo and parses into its own response type. This is separate from bankCardQuery,
     * which looks cards up by user name.
     */
    @FormUrlEncoded
    @POST("bankCardQuery/checkBankCardSupportRecharge")
    Call<CheckBankCardSupportRechargeResponse> checkBankCardSupportRecharge(@Field("cardNo") String cardNo);

    /**
     * Bare POST with no body, whose result is parsed into H5UrlResponse.
     */
    @POST("extendApi/queryH5Url")
    Call<H5UrlResponse> queryH5Url();

    /**
     * Takes no filters, unlike queryAgreementCatalog below, which narrows by three fields and
     * returns AgreementResponse instead of AgreementResponse2.
     */
    @POST("extendApi/queryAgreementCatalog2")
    Call<AgreementResponse2> queryAgreementCatalog2();

    /**
     * Java names and keys differ: categoryCode is sent as type and fileType as projectType.
     * Argument order, not parameter name, decides which value lands in which key.
     */
    @FormUrlEncoded
    @POST("extendApi/queryAgreementCatalog")
    Call<AgreementResponse> queryAgreementCatalog(@Field("type") String categoryCode,
                                                  @Field("projectType") String fileType,
                                                  @Field("userName") String userName);

    //查询新手标
    @FormUrlEncoded
    @POST("tasteGoldUserUsable")
    Call<ExperienceGoldModel> tasteGoldUserUsable(@Field("username") String username);

    /**
     * Uses the lowercase username key, like the other tasteGold calls except tasteGoldMessage,
     * which sends userName.
     */
    @FormUrlEncoded
    @POST("tasteGoldInvest")
    Call<ResponseMsg> tasteGoldInvest(@Field("username") String username,
                                      @Field("userTasteId") String userTasteId);

    /**
     * Receives by tasteId, while tasteGoldInvest above uses userTasteId. The two ids go under
     * different keys and are not interchangeable in these requests.
     */
    @FormUrlEncoded
    @POST("tasteGoldReceive")
    Call<ResponseMsg> tasteGoldReceive(@Field("username") String username,
                                       @Field("tasteId") String tasteId);

    /**
     * Paged by curPage and maxLine as strings, plus a status filter. It parses into
     * ExperienceListModel from the response model package rather than a Response class.
     */
    @FormUrlEncoded
    @POST("tasteGoldUserList")
    Call<ExperienceListModel> tasteGoldUserList(@Field("username") String username,
                                                @Field("status") String status,
                                                @Field("curPage") String curPage,
                                                @Field("maxLine") String maxLine);

    //查询新手标消息
    @FormUrlEncoded
    @POST("tasteGoldMessage")
    Call<ExperienceMsgDetailModel> tasteGoldMessage(@Field("userName") String userName,
                                                    @Field("readStatus") String readStatus,
                                                    @Field("curPage") String curPage,
                                                    @Field("maxLine") String maxLine);

    /**
     * invId is a long here, as in transferProductCalculate below, while reInvest takes invId as an
     * int. Retrofit writes either as decimal text, so 123 becomes invId=123 in both cases.
     */
    @FormUrlEncoded
    @POST("TransferProject")
    Call<ResponseMsg> transferProduct(@Field("userName") String userName, @Field("projectNo") String projectNo, @Field("invId") long invId);

    //i速宝-本息计算
    @FormUrlEncoded
    @POST("TransferFeeCalculate")
    Call<TransferProductResponse> transferProductCalculate(@Field("projectNo") String projectNo, @Field("invId") long invRecordId);
}
