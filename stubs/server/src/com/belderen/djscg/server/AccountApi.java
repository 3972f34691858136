/*
 * Registers the account endpoints on a Registry: the handlers read the caller and form fields
 * through Req, change State.User records held in the shared State, and return Api bodies, throwing
 * Api.bad to refuse a request. Escrow operations run in two steps: an api handler checks the
 * request and opens a BankPage order under a name, and the bankAction registered under that same
 * name applies the change once the bank form comes back with the typed password. SMS codes are
 * sent with sendSms under a business code and a mobile, and are later checked with checkSms under
 * that same code and mobile, so the constants pair each send with its check. register adds the
 * status, money, refund and escrow endpoints itself, then calls four private helpers that add the
 * profile, signing, card and branch endpoints.
 */
package com.belderen.djscg.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The user's account: status flags, money summary, profile, message count, refunds, escrow account. */
public class AccountApi implements Registry.Area {

    /** srvTxCode the app sends with smsCodeApply/sendSms before escrow/accountOpen */
    static final String SMS_ACCOUNT_OPEN = "accountOpenPlus";
    static final String SMS_UNBIND = "cardUnbind";
    static final String SMS_SAVE_CARD = "saveBankCard";
    /** the smallest recharge (bankCardQuery's strikeAmount) */
    static final String MIN_RECHARGE = "100";
    static final String ID_CARD = "^(\\d{6})(18|19|20)?(\\d{2})([01]\\d)([0123]\\d)(\\d{3})(\\d|X|x)?$";

    @Override
    public void register(Registry r) {
        // user/userIsOpenAccount -> IsOpenAccountModel (keys = its field names)
        r.api("user/userIsOpenAccount", req -> {
            State.User u = req.user();
            return Api.ok().with("data", Api.obj()
                    .with("isOpenAccount", u.openAccount)
                    .with("isSetTranPSD", u.tranPwdSet)
                    .with("isEvaluating", u.evaluating)
                    .with("isAutoTender", u.autoTender)
                    .with("isBondTransfer", u.bondTransfer)
                    .with("isEntrust", u.entrust)
                    .with("isAuthModify", u.authModify));
        });

        // personalAccount/amountInfo -> AmountInfoModel.DataBean (numbers; "banlance" as spelled)
        r.api("personalAccount/amountInfo", req -> {
            State.User u = req.user();
            BigDecimal principal = BigDecimal.ZERO;
            BigDecimal interest = BigDecimal.ZERO;
            for (State.Holding h : u.holdings) {
                if (!"holding".equals(h.status)) continue;
                principal = principal.add(h.amount);
                interest = interest.add(h.interest);
            }
            BigDecimal total = u.balance.add(u.freeze).add(principal).add(interest);
            return Api.ok().with("data", Api.obj()
                    .with("totalIncome", Api.scale2(u.income))
                    .with("banlance", Api.scale2(u.balance))
                    .with("totalAmount", Api.scale2(total))
                    .with("waitBackPrincipal", Api.scale2(principal))
                    .with("waitBackInterest", Api.scale2(interest))
                    .with("freezeAmount", Api.scale2(u.freeze)));
        });

        // UserBasicInfo(userName) -> UserBasicResponse; escrowAccountInfo only once the account is open
        r.api("UserBasicInfo", req -> {
            State.User u = req.user();
            Api.Body b = Api.ok()
                    .with("realName", u.realName)
                    .with("identityNo", maskId(u.idNo))
                    .with("nickname", u.nickname)
                    .with("myInviteCode", u.myInviteCode)
                    .with("inviteRole", u.inviteRole)
                    .with("refereeName", u.refereeName)
                    .with("newAccount", u.newAccount);
            if (u.openAccount) {
                b.with("escrowAccountInfo", Api.obj()
                        .with("accountId", u.accountId)
                        .with("name", u.realName)
                        .with("bankCard", u.card == null ? "" : Api.maskCard(u.card.cardNo))
                        .with("transPassword", u.tranPwdSet ? "已设置" : ""));
            }
            if (u.evaluating) {
                b.with("evaluatingResult", Api.obj()
                        .with("evaluatingCode", u.evaluatingCode)
                        .with("evaluatingName", u.evaluatingName));
            }
            return b;
        });

        // MessageCenter(userName): unread messages and refunds; 0 when nobody is logged in
        r.api("MessageCenter", req -> {
            State.User u = req.userOrNull();
            int n = 0;
            if (u != null) {
                for (State.Message m : u.messages) if (m.readStatus == 0) n++;
                for (State.Refund f : u.refunds) if ("0".equals(f.status)) n++;
            }
            return Api.ok().with("messageNum", n);
        });

        // refund/query(Username, flag): flag "0" = the unread ones (RefundDialog), else all
        r.api("refund/query", req -> {
            State.User u = req.user();
            boolean unreadOnly = "0".equals(req.field("flag"));
            List<Api.Body> list = new ArrayList<>();
            StringBuilder ids = new StringBuilder();
            for (State.Refund f : Api.reversed(u.refunds)) {
                if (unreadOnly && !"0".equals(f.status)) continue;
                if (ids.length() > 0) ids.append(',');
                ids.append(f.refundId);
                list.add(Api.obj()
                        .with("refundId", f.refundId)
                        .with("status", f.status)
                        .with("refundAmount", f.refundAmount)
                        .with("refundDate", f.refundDate));
            }
            return Api.ok().with("data", Api.obj()
                    .with("count", String.valueOf(list.size()))
                    .with("refundIds", ids.toString())
                    .with("refundList", list));
        });

        // refund/handle(Username, refundIds): marks the (comma separated) refunds read
        r.api("refund/handle", req -> {
            State.User u = req.user();
            for (String id : req.require("refundIds", "退款编号").split(",")) {
                for (State.Refund f : u.refunds) {
                    if (f.refundId.equals(id.trim())) f.status = "1";
                }
            }
            return Api.ok();
        });

        // smsCodeApply/sendSms(mobile, srvTxCode): the bank's SMS code for an operation
        r.api("smsCodeApply/sendSms", req -> {
            req.user();
            String mobile = req.require("mobile", "手机号");
            if (!mobile.matches("1\\d{10}")) throw Api.bad("手机号格式不正确");
            req.state.sendSms(req.require("srvTxCode", "业务类型"), mobile);
            return Api.ok("验证码已发送");
        });

        // escrow/accountOpen(mobile, smsCode, idType, idNo, name, email, cardNo, retUrl): checks the
        // SMS code; the bank page then opens the account, binds the card and sets the password
        r.api("escrow/accountOpen", req -> {
            State.User u = req.user();
            if (u.openAccount) throw Api.bad("您已开通存管账户");
            String mobile = req.require("mobile", "银行预留手机号");
            String sms = req.require("smsCode", "短信验证码");
            Map<String, String> p = new LinkedHashMap<>();
            p.put("mobile", mobile);
            p.put("idType", req.field("idType", "01"));
            p.put("idNo", req.require("idNo", "身份证号"));
            p.put("name", req.require("name", "姓名"));
            p.put("email", req.field("email", ""));
            String cardNo = req.require("cardNo", "银行卡号");
            if (req.state.bankOfCard(cardNo) == null) throw Api.bad("暂不支持该银行卡");
            p.put("cardNo", cardNo);
            if (!req.state.checkSms(SMS_ACCOUNT_OPEN, mobile, sms)) throw Api.bad("短信验证码错误");
            return BankPage.open(req, u, "accountOpen", "开通存管账户", p);
        });
        r.bankAction("accountOpen", (form, u, order) -> {
            if (u.openAccount) throw Api.bad("您已开通存管账户");
            String pwd = typedPassword(form);
            State s = form.state;
            Map<String, String> p = order.params;
            u.accountId = "621246" + s.digits(10);
            u.realName = p.get("name");
            u.idNo = p.get("idNo");
            u.openAccount = true;
            State.Card c = new State.Card();
            c.cardNo = p.get("cardNo");
            c.bankCode = s.bankOfCard(c.cardNo).bankCode;
            c.mobile = p.get("mobile");
            u.card = c;
            setPassword(u, pwd);
        });

        // escrow/passwordSet(retUrl)
        r.api("escrow/passwordSet", req -> {
            State.User u = req.user();
            if (!u.openAccount) throw Api.bad("请先开通存管账户");
            if (u.tranPwdSet) throw Api.bad("交易密码已设置");
            return BankPage.open(req, u, "passwordSet", "设置交易密码", null);
        });
        r.bankAction("passwordSet", (form, u, order) -> setPassword(u, typedPassword(form)));

        // escrow/passwordReset(retUrl)
        r.api("escrow/passwordReset", req -> {
            State.User u = req.user();
            if (!u.openAccount) throw Api.bad("请先开通存管账户");
            if (!u.tranPwdSet) throw Api.bad("请先设置交易密码");
            return BankPage.open(req, u, "passwordReset", "重置交易密码", null);
        });
        r.bankAction("passwordReset", (form, u, order) -> setPassword(u, typedPassword(form)));

        registerProfile(r);
        registerSigning(r);
        registerCards(r);
        registerBranches(r);
    }

    /** Nickname, real-name certification. */
    private static void registerProfile(Registry r) {
        // ModifyNikename(userName, nikename, uuid)
        r.api("ModifyNikename", req -> {
            State.User u = req.user();
            String nick = req.require("nikename", "昵称");
            if (nick.length() > 20) throw Api.bad("昵称不能超过20个字");
            u.nickname = nick;
            return Api.ok("修改成功");
        });

        // RealNameCertification(userName, realName, identityNo, identityType): type "1" = mainland ID
        r.api("RealNameCertification", req -> {
            State.User u = req.user();
            if (u.realName != null && !u.realName.isEmpty()) throw Api.bad("您已完成实名认证");
            String name = req.require("realName", "姓名");
            String id = req.require("identityNo", "证件号码");
            if ("1".equals(req.field("identityType")) && !id.matches(ID_CARD)) throw Api.bad("身份证号格式不正确");
            u.realName = name;
            u.idNo = id;
            return Api.ok("认证成功");
        });

        // CertificationVerify(userName, cerType): "1" once the user has a real name, else 4
        r.api("CertificationVerify", req -> {
            State.User u = req.user();
            return u.realName == null || u.realName.isEmpty()
                    ? Api.fail(Api.NO_RESULT, "您尚未实名认证")
                    : Api.ok("已实名认证");
        });
    }

    /** Auto-bid and transfer (entrust) authorisations, and their agreements. */
    private static void registerSigning(Registry r) {
        // autoBidAuth/bidToSign(retUrl, forgotPwdUrl)
        r.api("autoBidAuth/bidToSign", req -> {
            State.User u = ready(req);
            if (u.autoTender) throw Api.bad("自动投标协议已签订");
            return BankPage.open(req, u, "autoBidAuth", "签订自动投标协议", null);
        });
        r.bankAction("autoBidAuth", (form, u, order) -> {
            checkPassword(form, u);
            u.autoTender = true;
        });

        // autoCreditInvestAuth/creditToSign(retUrl, forgotPwdUrl)
        r.api("autoCreditInvestAuth/creditToSign", req -> {
            State.User u = ready(req);
            if (u.bondTransfer) throw Api.bad("委托协议已签订");
            return BankPage.open(req, u, "creditInvestAuth", "签订委托协议", null);
        });
        r.bankAction("creditInvestAuth", (form, u, order) -> {
            checkPassword(form, u);
            u.bondTransfer = true;
        });

        // protocol/getProtocolPdf(loginUsername, protocolType): data = the agreement's page
        r.api("protocol/getProtocolPdf", req -> {
            State.User u = req.user();
            String type = req.require("protocolType", "协议类型");
            String path;
            if ("TBPT".equals(type)) {
                path = "agreement/autoinvest.html";
            } else if ("WTPT".equals(type)) {
                path = "agreement/entrust.html";
            } else {
                throw Api.bad("协议类型不正确");
            }
            return Api.ok().with("data", H5Pages.url(path + "?u=" + u.userName));
        });
    }

    /** The escrow card: checks, bind (bank page), query, unbind, supported banks. */
    private static void registerCards(Registry r) {
        // bank/checkBankNum(bankNum): 16-19 digits of a known bank
        r.api("bank/checkBankNum", req -> {
            String no = req.require("bankNum", "银行卡号");
            if (!no.matches("\\d{16,19}") || req.state.bankOfCard(no) == null) throw Api.bad("银行卡号不正确");
            return Api.ok();
        });

        // bankCardQuery/checkBankCardSupportRecharge(cardNo): data.support
        r.api("bankCardQuery/checkBankCardSupportRecharge", req -> {
            State.Bank b = req.state.bankOfCard(req.require("cardNo", "银行卡号"));
            return Api.ok().with("data", Api.obj().with("support", b != null && b.supported));
        });

        // bank/supportBankList: the supported banks with their limits
        r.api("bank/supportBankList", req -> {
            List<Api.Body> list = new ArrayList<>();
            for (State.Bank b : req.state.banks) {
                if (!b.supported) continue;
                list.add(Api.obj()
                        .with("bankName", b.bankName)
                        .with("bankCode", b.bankCode)
                        .with("onceLimit", b.onceLimit)
                        .with("dayLimit", b.dayLimit));
            }
            return Api.ok().with("data", list);
        });

        // bankCardQuery/query(userName): data = the bound card (BankCardQueryModel), 4 when none
        r.api("bankCardQuery/query", req -> {
            State.User u = req.user();
            if (u.card == null) return Api.fail(Api.NO_RESULT, "未绑定银行卡");
            State.Card c = u.card;
            State.Bank b = req.state.bank(c.bankCode);
            return Api.ok().with("data", Api.obj()
                    .with("bankName", b.bankName)
                    .with("bankCode", b.bankCode)
                    .with("bankNo", b.bankNo)
                    .with("cardNo", c.cardNo)
                    .with("mobile", c.mobile)
                    .with("balance", u.balance.doubleValue())
                    .with("quota", "单笔" + b.onceLimit + ",单日" + b.dayLimit)
                    .with("strikeAmount", MIN_RECHARGE)
                    .with("province", c.province)
                    .with("city", c.city)
                    .with("area", c.area)
                    .with("openBankCode", c.openBankCode)
                    .with("openBankName", c.openBankName));
        });

        // cardBindPage/bind(retUrl): the bank page takes the card number (and its phone)
        r.api("cardBindPage/bind", req -> {
            State.User u = ready(req);
            if (u.card != null) throw Api.bad("您已绑定银行卡");
            BankPage.Order o = BankPage.order(req, u, "cardBind", "绑定银行卡", null);
            o.inputs.put("cardNo", "银行卡号");
            o.inputs.put("mobile", "银行预留手机号");
            return BankPage.answer(o);
        });
        r.bankAction("cardBind", (form, u, order) -> {
            if (u.card != null) throw Api.bad("您已绑定银行卡");
            String cardNo = form.require("cardNo", "银行卡号").replace(" ", "");
            State.Bank b = form.state.bankOfCard(cardNo);
            if (b == null || !b.supported) throw Api.bad("暂不支持该银行卡");
            checkPassword(form, u);
            State.Card c = new State.Card();
            c.cardNo = cardNo;
            c.bankCode = b.bankCode;
            c.mobile = form.field("mobile", u.mobile);
            u.card = c;
        });

        // smsVerifyCode(mobile): the code for cardUnbind/unbind
        r.api("smsVerifyCode", req -> {
            req.user();
            req.state.sendSms(SMS_UNBIND, req.require("mobile", "手机号"));
            return Api.ok("验证码已发送");
        });

        // cardUnbind/unbind(smsCode): only with a zero balance; the code went to the card's phone
        r.api("cardUnbind/unbind", req -> {
            State.User u = req.user();
            if (u.card == null) throw Api.bad("未绑定银行卡");
            String code = req.require("smsCode", "短信验证码");
            if (u.balance.signum() != 0) throw Api.bad("账户余额不为零,不能解绑");
            if (!req.state.checkSms(SMS_UNBIND, u.card.mobile, code)) throw Api.bad("短信验证码错误");
            u.card = null;
            return Api.ok("解绑成功");
        });

        // query_cardinfo(bankCardNum): the card's bank
        r.api("query_cardinfo", req -> {
            State.Bank b = req.state.bankOfCard(req.require("bankCardNum", "银行卡号").replace(" ", ""));
            if (b == null) throw Api.bad("无法识别该银行卡");
            return Api.ok().with("bankNo", b.bankNo).with("bankCode", b.bankCode);
        });

        // SmsBankCardCode(userName, mobileNo): the code for SaveUserBankCard
        r.api("SmsBankCardCode", req -> {
            req.user();
            String mobile = req.require("mobileNo", "手机号");
            if (!mobile.matches("1\\d{10}")) throw Api.bad("手机号格式不正确");
            req.state.sendSms(SMS_SAVE_CARD, mobile);
            return Api.ok("验证码已发送");
        });

        // SaveUserBankCard(userName, accountName, bank (bank code), openBank (branch name),
        // openBankCode (branch number), cardNo, province, city, area, isDefault, identifyCode,
        // mobileNo (may be empty: the user's own))
        r.api("SaveUserBankCard", req -> {
            State.User u = req.user();
            if (u.card != null) throw Api.bad("您已绑定银行卡");
            String cardNo = req.require("cardNo", "银行卡号").replace(" ", "");
            String code = req.require("identifyCode", "短信验证码");
            State.Bank b = req.state.bankOfCard(cardNo);
            if (b == null || !b.bankCode.equals(req.field("bank"))) throw Api.bad("银行卡信息不符");
            String mobile = req.field("mobileNo", u.mobile);
            if (!req.state.checkSms(SMS_SAVE_CARD, mobile, code)) throw Api.bad("短信验证码错误");
            State.Card c = new State.Card();
            c.cardNo = cardNo;
            c.bankCode = b.bankCode;
            c.mobile = mobile;
            c.openBankName = req.require("openBank", "开户支行");
            c.openBankCode = req.field("openBankCode");
            c.province = req.field("province");
            c.city = req.field("city");
            c.area = req.field("area");
            u.card = c;
            return Api.ok("绑卡成功");
        });
    }

    /** Provinces, cities, districts and bank branches (AreaActivity, SelectItemActivity, withdraw). */
    private static void registerBranches(Registry r) {
        r.api("SysProvinceList", req -> {
            List<Api.Body> list = new ArrayList<>();
            for (State.Province p : req.state.provinces) {
                list.add(Api.obj().with("provinceCode", p.provinceCode).with("provinceName", p.provinceName));
            }
            return Api.ok().with("list", list);
        });

        // SysCityList(provinceCode)
        r.api("SysCityList", req -> {
            String code = req.require("provinceCode", "省份");
            List<Api.Body> list = new ArrayList<>();
            for (State.Province p : req.state.provinces) {
                if (!p.provinceCode.equals(code)) continue;
                for (State.City c : p.cities) {
                    list.add(Api.obj().with("cityCode", c.cityCode).with("cityName", c.cityName));
                }
            }
            return Api.ok().with("list", list);
        });

        // SysBankAreaList(cityCode)
        r.api("SysBankAreaList", req -> {
            List<Api.Body> list = new ArrayList<>();
            State.City c = city(req.state, req.require("cityCode", "城市"));
            if (c != null) {
                for (State.District d : c.areas) {
                    list.add(Api.obj().with("areaCode", d.areaCode).with("areaName", d.areaName));
                }
            }
            return Api.ok().with("list", list);
        });

        // SysBranceBankList(areaCode, bankNo): the district's branches, of that bank when given
        r.api("SysBranceBankList", req -> {
            String areaCode = req.require("areaCode", "地区");
            String bankNo = req.field("bankNo");
            List<Api.Body> list = new ArrayList<>();
            for (State.Province p : req.state.provinces) {
                for (State.City c : p.cities) {
                    for (State.District d : c.areas) {
                        if (!d.areaCode.equals(areaCode)) continue;
                        for (State.Branch b : d.branches) {
                            State.Bank bank = req.state.bank(b.bankCode);
                            if (bankNo != null && !bankNo.isEmpty() && (bank == null || !bankNo.equals(bank.bankNo))) continue;
                            list.add(Api.obj().with("bankName", b.bankName).with("bankNum", b.bankNum));
                        }
                    }
                }
            }
            return Api.ok().with("list", list);
        });
    }

    private static State.City city(State s, String cityCode) {
        for (State.Province p : s.provinces) {
            for (State.City c : p.cities) {
                if (c.cityCode.equals(cityCode)) return c;
            }
        }
        return null;
    }

    /** The user, with an open escrow account and a trade password. */
    private static State.User ready(Req req) {
        State.User u = req.user();
        if (!u.openAccount) throw Api.bad("请先开通存管账户");
        if (!u.tranPwdSet) throw Api.bad("请先设置交易密码");
        return u;
    }

    /** The trade password typed on the bank page (BankPage asks for it) must be the user's. */
    static void checkPassword(Req form, State.User u) {
        if (!form.field("password").equals(u.tranPassword)) throw Api.bad("交易密码错误");
    }

    /** The transaction password typed on the bank page (field "password"; BankPage asks for it). */
    private static String typedPassword(Req form) {
        String pwd = form.field("password");
        if (!pwd.matches("\\d{6}")) throw Api.bad("交易密码须为6位数字");
        return pwd;
    }

    private static void setPassword(State.User u, String pwd) {
        u.tranPassword = pwd;
        u.tranPwdSet = true;
    }

    /** "1101**********1234" */
    static String maskId(String id) {
        if (id == null || id.length() < 8) return id;
        StringBuilder sb = new StringBuilder(id.substring(0, 4));
        for (int i = 8; i < id.length(); i++) sb.append('*');
        return sb.append(id.substring(id.length() - 4)).toString();
    }
}
