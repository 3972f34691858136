package com.belderen.djscg.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Money: recharge (bank/checkAmount, SMS, directRechargeOnline), balance, withdraw and invest (bank
 * pages "withdraw" and "invest"), coupons and red packets usable for an investment, expected income,
 * experience gold (VT03 coupons of the user), auto re-invest per holding, transfer figures.
 *
 * Rules: a recharge needs the bank's SMS code for the card and stays within the bank's single limit;
 * withdrawing or investing never goes beyond the balance; real-time withdrawal (route 1) at most
 * 50000, ordinary (route 2) needs a known branch number. An investment takes at least the minimum
 * (or exactly the rest of the product), at most the rest; 散标 are confirmed on the bank page, 优质
 * go straight through when the user signed auto-bid (autoTender). The red packet comes back into the
 * balance; the coupon's rate goes with the holding.
 */
public class MoneyApi implements Registry.Area {

    /** srvTxCode of the recharge SMS (RechargeActivity) */
    static final String SMS_RECHARGE = "directRechargeOnline";
    static final BigDecimal REALTIME_LIMIT = new BigDecimal("50000");
    /** transfer fee, percent of the transfer amount */
    static final BigDecimal TRANSFER_FEE_RATE = new BigDecimal("0.5");

    @Override
    public void register(Registry r) {
        // balanceQuery/query -> data.availBal
        r.api("balanceQuery/query", req -> {
            State.User u = req.user();
            return Api.ok().with("data", Api.obj().with("availBal", Api.scale2(u.balance)));
        });

        // ---- recharge ----

        // bank/checkAmount(Username, amount, bankCode): the card's bank recharges directly, within its limit
        r.api("bank/checkAmount", req -> {
            State.User u = req.user();
            rechargeCheck(req, u, req.amount("amount", "充值金额"));
            return Api.ok();
        });

        // directRechargeOnline/rechargeOnline(txAmount, mobile, smsCode, bankCode): the app shows its
        // success dialog on "1" (no bank page): the SMS code stands for the bank's confirmation
        r.api("directRechargeOnline/rechargeOnline", req -> {
            State.User u = req.user();
            BigDecimal amount = req.amount("txAmount", "充值金额");
            rechargeCheck(req, u, amount);
            String mobile = req.require("mobile", "手机号");
            String code = req.require("smsCode", "短信验证码");
            if (!req.state.checkSms(SMS_RECHARGE, mobile, code)) throw Api.bad("短信验证码错误");
            u.balance = u.balance.add(amount);
            record(u, "TXCZ", "充值", amount);
            return Api.ok("充值成功");
        });

        // ---- withdraw ----

        // withdraw/withdraw(txAmount, routeCode, retUrl, forgotPwdUrl, provinceCode, cityCode,
        // areaCode, bankName, cardBankCnaps) -> bank page "withdraw"
        r.api("withdraw/withdraw", req -> {
            State.User u = req.user();
            BigDecimal amount = req.amount("txAmount", "提现金额");
            String route = req.field("routeCode", "1");
            withdrawCheck(u, amount, route);
            Map<String, String> p = new LinkedHashMap<>();
            p.put("amount", Api.money(amount));
            p.put("routeCode", route);
            if ("2".equals(route)) {
                String cnaps = req.field("cardBankCnaps", "");
                State.Branch b = branch(req.state, cnaps);
                if (b == null) throw Api.bad("请选择开户支行");
                p.put("cardBankCnaps", cnaps);
                p.put("branch", b.bankName);
            }
            return BankPage.open(req, u, "withdraw", "提现", p);
        });
        r.bankAction("withdraw", (form, u, order) -> {
            AccountApi.checkPassword(form, u);
            BigDecimal amount = new BigDecimal(order.params.get("amount"));
            withdrawCheck(u, amount, order.params.get("routeCode"));
            u.balance = u.balance.subtract(amount);
            record(u, "TXTX", "提现", amount.negate());
        });

        // ---- invest ----

        // userInvest/invest(projectNo, projectType, invAmount, userCouponId, userRedPacketId,
        // investSource, forgotPwdUrl, retUrl)
        r.api("userInvest/invest", req -> {
            State.User u = req.user();
            State.Product p = req.state.product(req.require("projectNo", "项目编号"));
            if (p == null) throw Api.bad("项目不存在");
            BigDecimal amount = req.amount("invAmount", "投资金额");
            String couponId = req.field("userCouponId", "");
            String packetId = req.field("userRedPacketId", "");
            investCheck(req.state, u, p, amount, couponId, packetId);
            if (!p.isProject() && u.autoTender) {
                invest(req.state, u, p, amount, couponId, packetId);
                return Api.ok("投资成功").with("data", Api.obj().with("type", 0));
            }
            Map<String, String> params = new LinkedHashMap<>();
            params.put("projectNo", p.projectNo);
            params.put("amount", Api.money(amount));
            params.put("userCouponId", couponId);
            params.put("userRedPacketId", packetId);
            return BankPage.open(req, u, "invest", "出借确认", params);
        });
        r.bankAction("invest", (form, u, order) -> {
            AccountApi.checkPassword(form, u);
            Map<String, String> o = order.params;
            State.Product p = form.state.product(o.get("projectNo"));
            BigDecimal amount = new BigDecimal(o.get("amount"));
            investCheck(form.state, u, p, amount, o.get("userCouponId"), o.get("userRedPacketId"));
            invest(form.state, u, p, amount, o.get("userCouponId"), o.get("userRedPacketId"));
        });

        // AvailableCoupon / AvailableRedPacket(userName, projectNo, projectType, amount): the user's
        // unused interest coupons (VT01) / red packets (VT02); isVailable 1 when they fit the
        // amount (an empty amount fits) and the product
        r.api("AvailableCoupon", req -> {
            State.User u = req.user();
            State.Product p = req.state.product(req.field("projectNo", ""));
            BigDecimal amount = optAmount(req.field("amount", ""));
            List<Api.Body> list = new ArrayList<>();
            for (State.UserCoupon c : unused(req.state, u, "VT01")) {
                State.Voucher v = voucher(req.state, c.voucherId);
                list.add(Api.obj()
                        .with("id", c.id)
                        .with("couponInfoId", v.id)
                        .with("couponName", v.title)
                        .with("couponRate", String.valueOf(v.voucherFaceValue))
                        .with("couponType", v.voucherType)
                        .with("validDays", v.validDays)
                        .with("productTypes", v.productTypes)
                        .with("isVailable", fits(v, p, amount) ? 1 : 0)
                        .with("amountMin", v.amountMin)
                        .with("amountMax", v.amountMax)
                        .with("validUseEndTime", c.validUseEndTime)
                        .with("usableExpireDate", c.validUseEndTime)
                        .with("commonUse", v.commonUse));
            }
            return Api.ok().with("coupons", list).with("curPage", "1").with("countPage", "1");
        });
        r.api("AvailableRedPacket", req -> {
            State.User u = req.user();
            State.Product p = req.state.product(req.field("projectNo", ""));
            BigDecimal amount = optAmount(req.field("amount", ""));
            List<Api.Body> list = new ArrayList<>();
            for (State.UserCoupon c : unused(req.state, u, "VT02")) {
                State.Voucher v = voucher(req.state, c.voucherId);
                list.add(CouponApi.redPacket(u, c, v)
                        .with("usable", 1)
                        .with("isVailable", fits(v, p, amount) ? 1 : 0));
            }
            return Api.ok().with("userRedPackets", list);
        });

        // ExpectedIncome(invAmount, investRate, couponRate, validDays, productId): interest over the
        // product's term, plus the coupon's rate over its days (at most the term)
        r.api("ExpectedIncome", req -> {
            State.Product p = req.state.product(req.field("productId", ""));
            BigDecimal amount = optAmount(req.field("invAmount", ""));
            if (amount == null) return Api.ok().with("expectedIncome", "0.00");
            BigDecimal rate = number(req.field("investRate", ""), p == null ? BigDecimal.ZERO : p.rate);
            int days = p == null ? 365 : termDays(p);
            BigDecimal income = p == null ? interest(amount, rate, days) : termInterest(amount, rate, p);
            BigDecimal couponRate = number(req.field("couponRate", ""), BigDecimal.ZERO);
            if (couponRate.signum() > 0) {
                income = income.add(interest(amount, couponRate, Math.min(days, req.intField("validDays", days))));
            }
            return Api.ok().with("expectedIncome", Api.money(income));
        });

        // ---- experience gold (VT03 coupons of the user) ----

        // tasteGoldUserUsable(username): the first unused experience gold and the product it goes into
        r.api("tasteGoldUserUsable", req -> {
            State.User u = req.user();
            Api.Body b = Api.ok().with("totalEarn", Api.money(tasteEarned(req.state, u)));
            List<State.UserCoupon> usable = unused(req.state, u, "VT03");
            State.Product p = tasteProduct(req.state);
            if (!usable.isEmpty() && p != null) {
                State.UserCoupon c = usable.get(0);
                b.with("userTasteGoldInfo", Api.obj()
                        .with("userTasteId", c.id)
                        .with("amount", Api.money(BigDecimal.valueOf(voucher(req.state, c.voucherId).voucherFaceValue)))
                        .with("useDateStart", c.createTime == null ? Api.today() : c.createTime.substring(0, 10))
                        .with("useDateEnd", c.validUseEndTime)
                        .with("projectNo", p.projectNo));
            }
            return b;
        });

        // tasteGoldInvest(username, userTasteId): the experience gold earns the product's rate for
        // its validDays from today; no money moves
        r.api("tasteGoldInvest", req -> {
            State.User u = req.user();
            String id = req.require("userTasteId", "体验金");
            State.UserCoupon c = null;
            for (State.UserCoupon x : unused(req.state, u, "VT03")) {
                if (String.valueOf(x.id).equals(id)) c = x;
            }
            State.Product p = tasteProduct(req.state);
            if (c == null || p == null) throw Api.bad("体验金不可用");
            c.status = "used";
            c.projectNo = p.projectNo;
            c.interestStart = Api.today();
            c.interestEnd = day(voucher(req.state, c.voucherId).validDays);
            return Api.ok("体验金投资成功");
        });

        // tasteGoldUserList(username, status, curPage, maxLine): "inuse" = unused (TYNU) and earning
        // (TYIU); "useUp" = finished (TYWU) and expired unused (TYOV)
        r.api("tasteGoldUserList", req -> {
            State.User u = req.user();
            boolean inuse = "inuse".equals(req.field("status"));
            List<Api.Body> rows = new ArrayList<>();
            for (State.UserCoupon c : Api.reversed(u.coupons)) {
                State.Voucher v = voucher(req.state, c.voucherId);
                if (v == null || !"VT03".equals(v.voucherType)) continue;
                String code = tasteStatus(c);
                if (inuse != ("TYNU".equals(code) || "TYIU".equals(code))) continue;
                State.Product p = c.projectNo == null ? tasteProduct(req.state) : req.state.product(c.projectNo);
                rows.add(Api.obj()
                        .with("amount", Api.money(BigDecimal.valueOf(v.voucherFaceValue)))
                        .with("expectedReturn", Api.money(tasteEarn(req.state, c)))
                        .with("investRate", p == null ? "" : p.rate.toPlainString())
                        .with("interestDateStart", c.interestStart == null ? "" : c.interestStart)
                        .with("interestDateEnd", c.interestEnd == null ? c.validUseEndTime : c.interestEnd)
                        .with("useStatus", code)
                        .with("useStatusName", tasteStatusName(code))
                        .with("tasteGoldType", v.voucherType)
                        .with("source", v.title));
            }
            int curPage = Math.max(1, req.intField("curPage", 1));
            int maxLine = req.intField("maxLine", 10);
            return Api.ok().with("userTasteGoldList", Api.page(rows, curPage, maxLine))
                    .with("curPage", curPage)
                    .with("countPage", String.valueOf(Api.countPage(rows.size(), maxLine)));
        });

        // ---- auto re-invest ----

        // InvestingProject(userName, repeatStatus, curPage, maxLine): holdings still held; repeatStatus
        // "1" = re-invest set, "0" = not set, empty = all
        r.api("InvestingProject", req -> {
            State.User u = req.user();
            String filter = req.field("repeatStatus", "");
            List<Api.Body> rows = new ArrayList<>();
            for (State.Holding h : Api.reversed(u.holdings)) {
                if (!"holding".equals(h.status)) continue;
                if ("1".equals(filter) && h.repeatStatus == 0 || "0".equals(filter) && h.repeatStatus != 0) continue;
                State.Product p = req.state.product(h.productNo);
                rows.add(Api.obj()
                        .with("id", invId(h))
                        .with("txSn", h.id)
                        .with("projectNo", p.projectNo)
                        .with("projectName", p.projectName)
                        .with("invAmount", Api.money(h.amount))
                        .with("invRate", p.rate.toPlainString())
                        .with("intSumStartDate", h.createTime.substring(0, 10))
                        .with("invOverDate", plusDays(h.createTime.substring(0, 10), termDays(p)))
                        .with("repeatStatus", h.repeatStatus));
            }
            int curPage = Math.max(1, req.intField("curPage", 1));
            return Api.ok().with("list", Api.page(rows, curPage, req.intField("maxLine", 10)))
                    .with("curPage", curPage);
        });

        // ExpireRepeat(userName, invId, repeatStatus 0/1/2)
        r.api("ExpireRepeat", req -> {
            State.User u = req.user();
            State.Holding h = holdingByInvId(u, req.intField("invId", -1));
            if (h == null) throw Api.bad("投资记录不存在");
            String s = req.require("repeatStatus", "复投方式");
            if (!s.matches("[012]")) throw Api.bad("复投方式不正确");
            h.repeatStatus = Integer.parseInt(s);
            return Api.ok("设置成功");
        });

        // TransferFeeCalculate(projectNo, invId): principal plus the interest earned so far, less the fee
        r.api("TransferFeeCalculate", req -> {
            State.User u = req.user();
            State.Holding h = holdingByInvId(u, req.intField("invId", -1));
            if (h == null || !"holding".equals(h.status)) throw Api.bad("投资记录不存在");
            State.Product p = req.state.product(h.productNo);
            int held = Math.min(termDays(p), Math.max(0, daysSince(h.createTime.substring(0, 10))));
            BigDecimal earned = interest(h.amount, p.rate, held);
            BigDecimal transfer = h.amount.add(earned);
            BigDecimal fee = Api.scale2(transfer.multiply(TRANSFER_FEE_RATE).divide(BigDecimal.valueOf(100), 10, RoundingMode.HALF_UP));
            return Api.ok()
                    .with("investMent", Api.money(h.amount))
                    .with("inComeAmt", Api.money(earned))
                    .with("transferAmt", Api.money(transfer))
                    .with("transferFee", Api.money(fee))
                    .with("factTransferAmt", Api.money(transfer.subtract(fee)))
                    .with("redemptionRate", TRANSFER_FEE_RATE.toPlainString() + "%")
                    .with("redemptionEnjoinDay", "0")
                    .with("redemptionChargingDay", String.valueOf(termDays(p)))
                    .with("costdes", "转让手续费为转让金额的" + TRANSFER_FEE_RATE.toPlainString()
                            + "%;已持有" + held + "天,按年化" + p.rate.toPlainString() + "%计息；转让成功后资金实时到账");
        });
    }

    // ---- recharge and withdraw ----

    private static void rechargeCheck(Req req, State.User u, BigDecimal amount) {
        if (u.card == null) throw Api.bad("请先绑定银行卡");
        State.Bank b = req.state.bank(u.card.bankCode);
        if (b == null || !b.directRecharge) throw Api.bad("该银行暂不支持快捷充值");
        if (amount.compareTo(new BigDecimal(AccountApi.MIN_RECHARGE)) < 0) {
            throw Api.bad("充值金额不得小于" + AccountApi.MIN_RECHARGE + "元");
        }
        BigDecimal limit = limit(b.onceLimit);
        if (limit != null && amount.compareTo(limit) > 0) throw Api.bad("超过银行单笔限额" + b.onceLimit);
    }

    /** "5万" -> 50000, "" -> null */
    static BigDecimal limit(String s) {
        if (s == null || s.isEmpty()) return null;
        BigDecimal n = new BigDecimal(s.replaceAll("[^0-9.]", ""));
        return s.contains("万") ? n.multiply(BigDecimal.valueOf(10000)) : n;
    }

    private static void withdrawCheck(State.User u, BigDecimal amount, String route) {
        if (amount.compareTo(u.balance) > 0) throw Api.bad("可用余额不足");
        if ("1".equals(route) && amount.compareTo(REALTIME_LIMIT) > 0) throw Api.bad("实时提现金额不得大于5万");
    }

    private static State.Branch branch(State s, String bankNum) {
        for (State.Province p : s.provinces) {
            for (State.City c : p.cities) {
                for (State.District d : c.areas) {
                    for (State.Branch b : d.branches) {
                        if (b.bankNum.equals(bankNum)) return b;
                    }
                }
            }
        }
        return null;
    }

    static void record(State.User u, String type, String desc, BigDecimal amount) {
        State.Record rec = new State.Record();
        rec.txType = type;
        rec.txDesc = desc;
        rec.txAmount = Api.money(amount);
        rec.createTime = Api.now();
        rec.balance = Api.money(u.balance);
        u.records.add(rec);
    }

    // ---- invest ----

    private static void investCheck(State s, State.User u, State.Product p, BigDecimal amount,
                                    String couponId, String packetId) {
        if (p == null) throw Api.bad("项目不存在");
        if (!"open".equals(p.phase(System.currentTimeMillis()))) throw Api.bad("该项目当前不可投资");
        if (amount.compareTo(p.remaining) > 0) throw Api.bad("投资金额超过剩余可投金额");
        if (amount.compareTo(p.minAmount) < 0 && amount.compareTo(p.remaining) != 0) {
            throw Api.bad("投资金额不得小于起投金额" + p.minAmount.stripTrailingZeros().toPlainString() + "元");
        }
        if (amount.compareTo(u.balance) > 0) throw Api.bad("可用余额不足");
        State.UserCoupon c = chosen(s, u, couponId, "VT01", p, amount);
        State.UserCoupon r = chosen(s, u, packetId, "VT02", p, amount);
        if (c != null && r != null && (voucher(s, c.voucherId).commonUse == 0 || voucher(s, r.voucherId).commonUse == 0)) {
            throw Api.bad("加息券与红包不可同时使用");
        }
    }

    /** The chosen coupon (by id, may be empty: null); one that does not fit is refused. */
    private static State.UserCoupon chosen(State s, State.User u, String id, String type, State.Product p, BigDecimal amount) {
        if (id == null || id.isEmpty()) return null;
        for (State.UserCoupon c : unused(s, u, type)) {
            if (String.valueOf(c.id).equals(id) && fits(voucher(s, c.voucherId), p, amount)) return c;
        }
        throw Api.bad("VT01".equals(type) ? "该加息券不可用" : "该红包不可用");
    }

    private static void invest(State s, State.User u, State.Product p, BigDecimal amount, String couponId, String packetId) {
        State.UserCoupon c = chosen(s, u, couponId, "VT01", p, amount);
        State.UserCoupon r = chosen(s, u, packetId, "VT02", p, amount);
        u.balance = u.balance.subtract(amount);
        p.remaining = p.remaining.subtract(amount);
        State.Holding h = new State.Holding();
        h.id = s.nextId("H");
        h.productNo = p.projectNo;
        h.amount = Api.scale2(amount);
        h.interest = termInterest(amount, p.rate, p);
        h.createTime = Api.now();
        if (c != null) {
            c.status = "used";
            h.couponId = c.id;
            h.couponRate = BigDecimal.valueOf(voucher(s, c.voucherId).voucherFaceValue);
        }
        u.holdings.add(h);
        record(u, "TXQT", "投资" + p.projectName, amount.negate());
        if (r != null) {
            r.status = "used";
            BigDecimal value = BigDecimal.valueOf(voucher(s, r.voucherId).voucherFaceValue);
            u.balance = u.balance.add(value);
            record(u, "TXQT", "红包返现", value);
        }
        s.platform.investedTotal = s.platform.investedTotal.add(amount);
        s.platform.investTimes++;
    }

    /** Interest over the product's whole term (months as twelfths of a year, days as 1/365). */
    static BigDecimal termInterest(BigDecimal amount, BigDecimal rate, State.Product p) {
        int n = Integer.parseInt(p.loanMent.replaceAll("[^0-9]", ""));
        if (p.loanMent.contains("天")) return interest(amount, rate, n);
        return Api.scale2(amount.multiply(rate).multiply(BigDecimal.valueOf(n))
                .divide(BigDecimal.valueOf(1200), 10, RoundingMode.HALF_UP));
    }

    /** amount x rate% x days / 365 */
    static BigDecimal interest(BigDecimal amount, BigDecimal rate, int days) {
        return Api.scale2(amount.multiply(rate).multiply(BigDecimal.valueOf(days))
                .divide(BigDecimal.valueOf(36500), 10, RoundingMode.HALF_UP));
    }

    /** "3个月" -> 90, "30天" -> 30 */
    static int termDays(State.Product p) {
        int n = Integer.parseInt(p.loanMent.replaceAll("[^0-9]", ""));
        return p.loanMent.contains("天") ? n : n * 30;
    }

    // ---- coupons ----

    static State.Voucher voucher(State s, int id) {
        for (State.Voucher v : s.vouchers) {
            if (v.id == id) return v;
        }
        return null;
    }

    /** The user's unused coupons of a voucher type, not past their end date. */
    static List<State.UserCoupon> unused(State s, State.User u, String type) {
        List<State.UserCoupon> list = new ArrayList<>();
        for (State.UserCoupon c : u.coupons) {
            State.Voucher v = voucher(s, c.voucherId);
            if (v != null && type.equals(v.voucherType) && "unused".equals(c.status) && !expired(c)) list.add(c);
        }
        return list;
    }

    private static boolean expired(State.UserCoupon c) {
        return c.validUseEndTime != null && c.validUseEndTime.substring(0, 10).compareTo(Api.today()) < 0;
    }

    /** The amount (null = not given) within the voucher's range and the product of a listed kind. */
    private static boolean fits(State.Voucher v, State.Product p, BigDecimal amount) {
        if (p != null && !v.productTypes.isEmpty()) {
            boolean kind = false;
            for (Map<String, String> t : v.productTypes) {
                if ((p.isProject() ? "散标" : "优选计划").equals(t.get("productTypeName"))) kind = true;
            }
            if (!kind) return false;
        }
        if (amount == null) return true;
        BigDecimal min = number(v.amountMin, BigDecimal.ZERO);
        BigDecimal max = number(v.amountMax, null);
        return amount.compareTo(min) >= 0 && (max == null || amount.compareTo(max) <= 0);
    }

    private static BigDecimal optAmount(String s) {
        BigDecimal d = number(s, null);
        return d == null || d.signum() <= 0 ? null : d;
    }

    private static BigDecimal number(String s, BigDecimal def) {
        if (s == null || s.trim().isEmpty()) return def;
        try {
            return new BigDecimal(s.trim().replace("%", ""));
        } catch (NumberFormatException e) {
            throw Api.bad("数字格式不正确: " + s);
        }
    }

    // ---- experience gold ----

    /** The product experience gold goes into: the first open 散标. */
    private static State.Product tasteProduct(State s) {
        long now = System.currentTimeMillis();
        for (State.Product p : s.products) {
            if (p.isProject() && "open".equals(p.phase(now))) return p;
        }
        return null;
    }

    /** TYNU unused, TYIU earning, TYWU finished, TYOV expired unused */
    private static String tasteStatus(State.UserCoupon c) {
        if ("used".equals(c.status)) {
            return c.interestEnd != null && c.interestEnd.compareTo(Api.today()) < 0 ? "TYWU" : "TYIU";
        }
        return "unused".equals(c.status) && !expired(c) ? "TYNU" : "TYOV";
    }

    private static String tasteStatusName(String code) {
        switch (code) {
            case "TYNU": return "未使用";
            case "TYIU": return "使用中";
            case "TYWU": return "已使用";
            default: return "已过期";
        }
    }

    /** The interest of an invested experience gold over its period; 0 before. */
    private static BigDecimal tasteEarn(State s, State.UserCoupon c) {
        if (c.projectNo == null) return BigDecimal.ZERO;
        State.Voucher v = voucher(s, c.voucherId);
        return interest(BigDecimal.valueOf(v.voucherFaceValue), s.product(c.projectNo).rate, v.validDays);
    }

    private static BigDecimal tasteEarned(State s, State.User u) {
        BigDecimal sum = BigDecimal.ZERO;
        for (State.UserCoupon c : u.coupons) {
            State.Voucher v = voucher(s, c.voucherId);
            if (v != null && "VT03".equals(v.voucherType)) sum = sum.add(tasteEarn(s, c));
        }
        return sum;
    }

    // ---- holdings ----

    /** The number InvestingModel/ExpireRepeat/TransferFeeCalculate use for a holding: its id's digits. */
    static int invId(State.Holding h) {
        return Integer.parseInt(h.id.replaceAll("[^0-9]", ""));
    }

    private static State.Holding holdingByInvId(State.User u, int id) {
        for (State.Holding h : u.holdings) {
            if (invId(h) == id) return h;
        }
        return null;
    }

    // ---- dates ----

    private static String day(int daysFromToday) {
        return plusDays(Api.today(), daysFromToday);
    }

    private static String plusDays(String date, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(parse(date));
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    private static int daysSince(String date) {
        long ms = parse(Api.today()).getTime() - parse(date).getTime();
        return (int) (ms / 86400000L);
    }

    private static Date parse(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(date);
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }
}
