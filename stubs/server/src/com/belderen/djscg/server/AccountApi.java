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
                    .with("newAccount", "1");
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
    }

    /** The transaction password typed on the bank page (field "password", may be left out: null). */
    private static String typedPassword(Req form) {
        String pwd = form.field("password");
        if (pwd == null || pwd.isEmpty()) return null;
        if (!pwd.matches("\\d{6}")) throw Api.bad("交易密码须为6位数字");
        return pwd;
    }

    private static void setPassword(State.User u, String pwd) {
        if (pwd != null) u.tranPassword = pwd;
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
