package com.belderen.djscg.server;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Coupons and referral: the user's interest coupons (VT01) and red packets (VT02), the coupon
 * centre where vouchers are claimed (VT03 experience gold too; MoneyApi serves what is claimed to
 * the invest and experience-gold screens), the invite code and referrer, and the thanks gold
 * (commission on what the user's invitees invest).
 * A claimed voucher is a State.UserCoupon of the user (status unused, used, expired); an unused
 * one past validUseEndTime counts as expired, as in MoneyApi.
 */
public class CouponApi implements Registry.Area {

    /** Thanks gold: this share of each investment an invitee makes, counted in its month. */
    static final BigDecimal COMMISSION_RATE = new BigDecimal("0.005");

    @Override
    public void register(Registry r) {
        // UnusedCoupon / UsedCoupon / ExpiredCoupon(userName, curPage, maxLine): JiaxiquanModel
        // list "coupons", newest first; curPage and countPage as text
        r.api("UnusedCoupon", req -> coupons(req, "unused"));
        r.api("UsedCoupon", req -> coupons(req, "used"));
        r.api("ExpiredCoupon", req -> coupons(req, "expired"));

        // UserRedPacket(userName, usable 0 unused / 1 used / 2 expired, curPage, maxLine)
        r.api("UserRedPacket", req -> {
            State.User u = req.user();
            int usable = req.intField("usable", 0);
            String status = usable == 1 ? "used" : usable == 2 ? "expired" : "unused";
            List<Api.Body> rows = new ArrayList<>();
            for (State.UserCoupon c : mine(req.state, u, "VT02", status)) {
                State.Voucher v = req.state.voucher(c.voucherId);
                rows.add(redPacket(u, c, v)
                        .with("usable", usable)
                        .with("isVailable", "unused".equals(status) ? 1 : 0)
                        .with("secondType", v.intoAccount == 1 ? "2" : "1"));
            }
            return paged(req, rows, "userRedPackets");
        });

        // ReceiveCenter(userName, voucherType (absent = all), clientType, curPage, maxLine): the
        // vouchers with the user's status: 1 can claim, 2 claimed, 3 none left
        r.api("ReceiveCenter", req -> {
            State.User u = req.user();
            String type = req.field("voucherType", "");
            List<Api.Body> rows = new ArrayList<>();
            for (State.Voucher v : req.state.vouchers) {
                if (!type.isEmpty() && !type.equals(v.voucherType)) continue;
                State.UserCoupon got = claimed(u, v);
                rows.add(Api.obj()
                        .with("id", v.id)
                        .with("voucherType", v.voucherType)
                        .with("status", got != null ? 2 : v.stock <= 0 ? 3 : 1)
                        .with("voucherFaceValue", v.voucherFaceValue)
                        .with("validDays", v.validDays)
                        .with("amountMin", v.amountMin)
                        .with("amountMax", v.amountMax)
                        .with("validUseEndTime", got != null ? got.validUseEndTime : plusDays(v.validDays))
                        .with("productTypes", v.productTypes.isEmpty() ? null : v.productTypes)
                        .with("commonUse", v.commonUse)
                        .with("intoAccount", v.intoAccount));
            }
            int curPage = Math.max(1, req.intField("curPage", 1));
            return Api.ok().with("vouchers", Api.page(rows, curPage, req.intField("maxLine", 10)))
                    .with("curPage", curPage);
        });

        // ReceiveCoupon(userName, couponId) / ReceiveRedPacket(userName, redPacketId) /
        // tasteGoldReceive(username, tasteId): claims a voucher of the centre, once per user
        r.api("ReceiveCoupon", req -> receive(req, "couponId", "VT01"));
        r.api("ReceiveRedPacket", req -> receive(req, "redPacketId", "VT02"));
        r.api("tasteGoldReceive", req -> receive(req, "tasteId", "VT03"));

        // user/myInviteCode(): data {myInviteCode, refereeName}
        r.api("user/myInviteCode", req -> {
            State.User u = req.user();
            return Api.ok().with("data", Api.obj()
                    .with("myInviteCode", u.myInviteCode)
                    .with("refereeName", u.refereeName == null ? "" : u.refereeName));
        });

        // QRCodeShare(userName): what "invite friends" shares, and the picture of the QR code
        r.api("QRCodeShare", req -> {
            State.User u = req.user();
            return Api.ok()
                    .with("title", "平台邀您一起出借")
                    .with("text", "我的钞票码 " + u.myInviteCode + "，注册时填写即可成为我的好友")
                    .with("url", H5Pages.url("invite.html?inviteCode=" + u.myInviteCode))
                    .with("qrCodeUrl", DjsServer.baseUrl() + "img/qr_" + u.myInviteCode + ".png");
        });

        // user/getRefereeUserName(inviteCode): data.name = whose code it is
        r.api("user/getRefereeUserName", req -> {
            State.User referee = referee(req, req.user());
            return Api.ok().with("data", Api.obj().with("name", nameOf(referee)));
        });

        // user/saveInviteCode(inviteCode): the code's owner becomes the user's referrer (once)
        r.api("user/saveInviteCode", req -> {
            State.User u = req.user();
            State.User referee = referee(req, u);
            if (u.refereeName != null && !u.refereeName.isEmpty()) throw Api.bad("您已有推荐人，不可修改");
            u.refereeName = nameOf(referee);
            u.refereeUser = referee.userName;
            return Api.ok("保存成功");
        });

        // QueryCommissionInfo(userName, curPage, maxLine): thanks gold by month (this month is the
        // current period), the user's invitees (paged) and referrer
        r.api("QueryCommissionInfo", req -> {
            State.User u = req.user();
            List<State.User> invitees = new ArrayList<>();
            Map<String, BigDecimal> byMonth = new LinkedHashMap<>();
            for (State.User x : req.state.users) {
                if (!u.userName.equals(x.refereeUser)) continue;
                invitees.add(0, x);
                for (State.Holding h : x.holdings) {
                    String month = h.createTime.substring(0, 7);
                    BigDecimal c = h.amount.multiply(COMMISSION_RATE);
                    byMonth.put(month, byMonth.containsKey(month) ? byMonth.get(month).add(c) : c);
                }
            }
            Calendar cal = Calendar.getInstance();
            String thisMonth = new SimpleDateFormat("yyyy-MM").format(cal.getTime());
            String[] current = monthBounds(cal);
            cal.add(Calendar.MONTH, -1);
            String lastMonth = new SimpleDateFormat("yyyy-MM").format(cal.getTime());
            String[] last = monthBounds(cal);
            BigDecimal year = BigDecimal.ZERO;
            BigDecimal total = BigDecimal.ZERO;
            BigDecimal top = BigDecimal.ZERO;
            for (Map.Entry<String, BigDecimal> e : byMonth.entrySet()) {
                if (e.getKey().startsWith(thisMonth.substring(0, 4))) year = year.add(e.getValue());
                total = total.add(e.getValue());
                if (e.getValue().compareTo(top) > 0) top = e.getValue();
            }
            Map<String, String> amt = new LinkedHashMap<>();
            amt.put("currentPeriodAmt", Api.money(byMonth.get(thisMonth)));
            amt.put("lastPeriodAmt", Api.money(byMonth.get(lastMonth)));
            amt.put("yearAmt", Api.money(year));
            amt.put("totalAmt", Api.money(total));
            amt.put("topAmt", Api.money(top));

            List<Api.Body> rows = new ArrayList<>();
            for (State.User x : invitees) {
                rows.add(Api.obj()
                        .with("name", nameOf(x))
                        .with("status", !x.holdings.isEmpty() ? "已出借" : x.openAccount ? "已开户" : "已注册")
                        .with("createTime", x.createTime == null ? "" : x.createTime.substring(0, 10)));
            }
            int curPage = Math.max(1, req.intField("curPage", 1));
            int maxLine = req.intField("maxLine", 10);
            State.User referrer = u.refereeUser == null ? null : req.state.userByName(u.refereeUser);
            return Api.ok()
                    .with("commissionAmt", amt)
                    .with("currentPeriodStartDate", current[0])
                    .with("currentPeriodEndDate", current[1])
                    .with("lastPeriodStartDate", last[0])
                    .with("lastPeriodEndDate", last[1])
                    .with("recommenderName", u.refereeName == null ? "" : u.refereeName)
                    .with("recommenderCode", referrer == null ? "" : referrer.myInviteCode)
                    .with("myInviteCode", u.myInviteCode)
                    .with("inviteUser", Api.page(rows, curPage, maxLine))
                    .with("curPage", String.valueOf(curPage))
                    .with("countPage", String.valueOf(Api.countPage(rows.size(), maxLine)));
        });
    }

    private static Api.Body coupons(Req req, String status) {
        State.User u = req.user();
        List<Api.Body> rows = new ArrayList<>();
        for (State.UserCoupon c : mine(req.state, u, "VT01", status)) {
            State.Voucher v = req.state.voucher(c.voucherId);
            rows.add(Api.obj()
                    .with("id", c.id)
                    .with("couponInfoId", v.id)
                    .with("couponName", v.title)
                    .with("couponRate", String.valueOf(v.voucherFaceValue))
                    .with("couponType", v.voucherType)
                    .with("validDays", v.validDays)
                    .with("productTypes", v.productTypes)
                    .with("isVailable", "unused".equals(status) ? 1 : 0)
                    .with("amountMin", v.amountMin)
                    .with("amountMax", v.amountMax)
                    .with("validUseStartTime", c.createTime == null ? "" : c.createTime.substring(0, 10))
                    .with("validUseEndTime", c.validUseEndTime)
                    .with("usableExpireDate", c.validUseEndTime)
                    .with("couponExpireDate", c.validUseEndTime)
                    .with("commonUse", v.commonUse));
        }
        return paged(req, rows, "coupons");
    }

    private static Api.Body paged(Req req, List<Api.Body> rows, String key) {
        int curPage = Math.max(1, req.intField("curPage", 1));
        int maxLine = req.intField("maxLine", 10);
        return Api.ok().with(key, Api.page(rows, curPage, maxLine))
                .with("curPage", String.valueOf(curPage))
                .with("countPage", String.valueOf(Api.countPage(rows.size(), maxLine)));
    }

    /** The user's coupons of a voucher type in a status, newest first. */
    private static List<State.UserCoupon> mine(State s, State.User u, String type, String status) {
        List<State.UserCoupon> list = new ArrayList<>();
        for (State.UserCoupon c : Api.reversed(u.coupons)) {
            State.Voucher v = s.voucher(c.voucherId);
            if (v != null && type.equals(v.voucherType) && status.equals(statusOf(c))) list.add(c);
        }
        return list;
    }

    /** unused, used or expired; an unused coupon past its end date is expired. */
    static String statusOf(State.UserCoupon c) {
        if ("unused".equals(c.status) && c.validUseEndTime != null
                && c.validUseEndTime.substring(0, 10).compareTo(Api.today()) < 0) {
            return "expired";
        }
        return c.status;
    }

    private static State.UserCoupon claimed(State.User u, State.Voucher v) {
        for (State.UserCoupon c : u.coupons) {
            if (c.voucherId == v.id) return c;
        }
        return null;
    }

    private static Api.Body receive(Req req, String idField, String type) {
        State.User u = req.user();
        State.Voucher v = req.state.voucher(req.intField(idField, -1));
        if (v == null || !type.equals(v.voucherType)) throw Api.bad("该券不存在");
        if (claimed(u, v) != null) throw Api.bad("您已领取过该券");
        if (v.stock <= 0) throw Api.bad("该券已领完");
        v.stock--;
        State.UserCoupon c = new State.UserCoupon();
        int id = 0;
        for (State.User x : req.state.users) {
            for (State.UserCoupon y : x.coupons) id = Math.max(id, y.id);
        }
        c.id = id + 1;
        c.voucherId = v.id;
        c.status = "unused";
        c.createTime = Api.now();
        c.validUseEndTime = plusDays(v.validDays);
        u.coupons.add(c);
        return Api.ok("领取成功");
    }

    /** The owner of the form's inviteCode; not the user himself. */
    private static State.User referee(Req req, State.User u) {
        State.User referee = req.state.userByInviteCode(req.require("inviteCode", "推荐人代码"));
        if (referee == null) throw Api.bad("推荐人代码不存在");
        if (referee == u) throw Api.bad("不能填写自己的钞票码");
        return referee;
    }

    private static String nameOf(State.User u) {
        return u.realName != null && !u.realName.isEmpty() ? u.realName : Api.maskMobile(u.mobile);
    }

    private static String plusDays(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** First and last day of cal's month, "yyyy-MM-dd". */
    private static String[] monthBounds(Calendar cal) {
        Calendar c = (Calendar) cal.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        String start = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return new String[]{start, new SimpleDateFormat("yyyy-MM-dd").format(c.getTime())};
    }

    /** One red packet of a user (RedpacketModel), as both its lists (UserRedPacket, AvailableRedPacket) send it. */
    static Api.Body redPacket(State.User u, State.UserCoupon c, State.Voucher v) {
        return Api.obj()
                .with("id", c.id)
                .with("redPackeId", v.id)
                .with("userName", u.userName)
                .with("redPacketName", v.title)
                .with("redPacketType", v.voucherType)
                .with("redPacketAmount", Api.money(BigDecimal.valueOf(v.voucherFaceValue)))
                .with("investMinAmount", v.amountMin)
                .with("intoAccount", v.intoAccount)
                .with("commonUse", v.commonUse)
                .with("usableExpireDate", c.validUseEndTime)
                .with("createTime", c.createTime)
                .with("productTypes", v.productTypes);
    }
}
