/*
 * Answers the holdings, repayment, creditor and record requests from the in-memory user state
 * alone, working out statuses, dates and amounts afresh on each call rather than reading stored
 * plans or loan matches. A holding's status follows the current clock through its product's phase,
 * so the same holding can change status between two calls.
 */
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
 * The user's holdings and records: my investments (散标 and 优质 lists, filters, cancel), repayment
 * plans, creditor lists and their agreements, my products, transaction records. Everything is
 * computed from State.User.holdings (written by the invest jobs) and State.User.records.
 *
 * A holding's MyInvest status: its fixed invStatus, else from its product's phase (open or presale
 * INMJ 募集中, full INMBCL 审核中, otherwise INVI 回款中); a holding no longer "holding" is INJQ.
 * Repayment: one period per month of the product's loanMent (one for "N天"), interest spread
 * evenly, the capital with the last period; the first repaidPeriods periods are paid.
 */
public class HoldingsApi implements Registry.Area {

    private static final String[][] DATE_FILTER = {
            {"全部", "ALL"}, {"近一月", "M1"}, {"近三月", "M3"}, {"近一年", "Y1"}};
    private static final String[][] PROJECT_STATUS = {
            {"全部", "ALL"}, {"募集中", "INMJ"}, {"审核中", "INMBCL"}, {"回款中", "INVI"}, {"已结清", "INJQ"}};
    private static final String[][] COLLECTION_STATUS = {
            {"全部", "ALL"}, {"持有中", "INVI"}, {"已结清", "INJQ"}};

    @Override
    public void register(Registry r) {
        // filter choices of MyInvestActivity; the first of each list is the default (value not empty)
        r.api("userInvest/invQueryConditions", req -> {
            req.user();
            return Api.ok().with("data", conditions(PROJECT_STATUS));
        });
        r.api("userInvest/collection/invQueryConditions", req -> {
            req.user();
            return Api.ok().with("data", conditions(COLLECTION_STATUS));
        });

        // userInvest/userInvestInfo(dateStatus, invStatus, curPage, maxLine): the 散标 holdings, newest first
        r.api("userInvest/userInvestInfo", req -> {
            State.User u = req.user();
            String date = req.field("dateStatus", "ALL");
            String status = req.field("invStatus", "ALL");
            List<State.Holding> all = new ArrayList<>();
            for (State.Holding h : Api.reversed(u.holdings)) {
                State.Product p = req.state.product(h.productNo);
                if (!p.isProject() || !inDateRange(h, date)) continue;
                if (!"ALL".equals(status) && !status.equals(code(h, p))) continue;
                all.add(h);
            }
            int curPage = Math.max(1, req.intField("curPage", 1));
            List<Api.Body> list = new ArrayList<>();
            for (State.Holding h : Api.page(all, curPage, req.intField("maxLine", 10))) {
                State.Product p = req.state.product(h.productNo);
                String code = code(h, p);
                list.add(Api.obj()
                        .with("id", h.id)
                        .with("orderId", h.id)
                        .with("productId", p.productId)
                        .with("productName", p.projectName)
                        .with("invAmount", Api.money(h.amount))
                        .with("waitAmount", Api.money(waiting(h, p)))
                        .with("expectedIncome", Api.money(h.interest.add(couponInterest(h, p))))
                        .with("yearRate", p.rate.toPlainString())
                        .with("couponRate", h.couponRate == null ? null : h.couponRate.toPlainString())
                        .with("useCoupon", useCoupon(h))
                        .with("invDate", h.createTime)
                        .with("interestStartDate", startDate(h))
                        .with("interestEndDate", endDate(h, p))
                        .with("invStatus", code)
                        .with("invStatusDesc", statusDesc(code)));
            }
            return Api.ok().with("data", list).with("curPage", curPage);
        });

        // collectionProject/list(curPage, maxLine): the 优质 (collection) holdings, newest first
        r.api("collectionProject/list", req -> {
            State.User u = req.user();
            List<State.Holding> all = new ArrayList<>();
            for (State.Holding h : Api.reversed(u.holdings)) {
                if (!req.state.product(h.productNo).isProject()) all.add(h);
            }
            int curPage = Math.max(1, req.intField("curPage", 1));
            List<Api.Body> list = new ArrayList<>();
            for (State.Holding h : Api.page(all, curPage, req.intField("maxLine", 10))) {
                State.Product p = req.state.product(h.productNo);
                list.add(Api.obj()
                        .with("id", h.id)
                        .with("productName", p.projectName)
                        .with("applyAmount", Api.money(h.amount))
                        .with("invAmt", Api.money(matched(req.state, h)))
                        .with("yearRate", p.rate.toPlainString() + "%")
                        .with("userCouponRateTemp", h.couponRate == null ? null : h.couponRate.toPlainString() + "%")
                        .with("useCoupon", useCoupon(h))
                        .with("takeBackInterest", Api.money(taken(h, p)))
                        .with("waitBackInterest", Api.money(waiting(h, p))));
            }
            return Api.ok().with("data", list).with("curPage", curPage);
        });

        // userInvest/investCancel(orderId): a 散标 investment still raising (INMJ) is undone
        r.api("userInvest/investCancel", req -> {
            State.User u = req.user();
            State.Holding h = holding(u, req.require("orderId", "订单号"));
            State.Product p = h == null ? null : req.state.product(h.productNo);
            if (h == null || !p.isProject()) throw Api.bad("投资记录不存在");
            if (!"INMJ".equals(code(h, p))) throw Api.bad("该笔投资已不能取消");
            u.holdings.remove(h);
            u.balance = u.balance.add(h.amount);
            p.remaining = p.remaining.add(h.amount);
            req.state.platform.investedTotal = req.state.platform.investedTotal.subtract(h.amount);
            for (State.UserCoupon c : u.coupons) {
                if (c.id == h.couponId && "used".equals(c.status)) c.status = "unused";
            }
            State.Record rec = new State.Record();
            rec.txType = "TXQT";
            rec.txDesc = "取消投资";
            rec.txAmount = Api.money(h.amount);
            rec.createTime = Api.now();
            rec.balance = Api.money(u.balance);
            u.records.add(rec);
            return Api.ok("取消成功");
        });

        // userInvest/repayInfo(productId, invRecordId): the repayment plan of one holding
        r.api("userInvest/repayInfo", req -> {
            State.User u = req.user();
            State.Holding h = holding(u, req.require("invRecordId", "投资记录"));
            if (h == null) throw Api.bad("投资记录不存在");
            State.Product p = req.state.product(h.productNo);
            int n = periods(p);
            BigDecimal coupon = couponInterest(h, p);
            List<Api.Body> list = new ArrayList<>();
            // Capital comes back whole in the last period while interest is split by share, e.g.
            // interest 10.00 over "3个月" gives 3.33, 3.33 and 3.34; a "30天" product gives one
            // period dated createTime plus 30 days.
            for (int i = 1; i <= n; i++) {
                list.add(Api.obj()
                        .with("periods", i + "/" + n)
                        .with("repayDate", repayDate(h, p, i))
                        .with("capital", Api.money(i == n ? h.amount : BigDecimal.ZERO))
                        .with("interest", Api.money(share(h.interest, i, n)))
                        .with("couponInterest", Api.money(share(coupon, i, n)))
                        .with("repayStatusDesc", i <= h.repaidPeriods ? "已回款" : "待回款"));
            }
            return Api.ok().with("data", list);
        });

        // collectionProject/inverstInfo(recordPackageId, curPage, maxLine): the creditor rows of a
        // holding (its id) or of the user's holdings of a product (its projectNo), with coupon figures
        r.api("collectionProject/inverstInfo", req -> {
            State.User u = req.user();
            List<State.Holding> hs = holdings(req.state, u, req.require("recordPackageId", "投资记录"));
            BigDecimal takenCoupon = BigDecimal.ZERO;
            BigDecimal waitCoupon = BigDecimal.ZERO;
            BigDecimal rate = BigDecimal.ZERO;
            List<Api.Body> rows = new ArrayList<>();
            for (State.Holding h : hs) {
                State.Product p = req.state.product(h.productNo);
                BigDecimal coupon = couponInterest(h, p);
                BigDecimal paid = paidPart(coupon, h, p);
                takenCoupon = takenCoupon.add(paid);
                waitCoupon = waitCoupon.add(coupon.subtract(paid));
                // Only the highest coupon rate among the holdings is reported, not one weighted by
                // amount.
                if (h.couponRate != null && h.couponRate.compareTo(rate) > 0) rate = h.couponRate;
                for (Creditor c : creditors(req.state, h)) rows.add(c.body());
            }
            int curPage = Math.max(1, req.intField("curPage", 1));
            return Api.ok().with("data", Api.obj()
                    .with("takeCouponAmt", Api.money(takenCoupon))
                    .with("userCouponRate", rate.toPlainString() + "%")
                    .with("waitCouponAmt", Api.money(waitCoupon))
                    .with("collectionInverstInfo", Api.page(rows, curPage, req.intField("maxLine", 10))))
                    .with("curPage", curPage);
        });

        // userInvest/collection/inverstList(productId, curPage, maxLine): the invest records behind it
        r.api("userInvest/collection/inverstList", req -> {
            State.User u = req.user();
            List<Api.Body> rows = new ArrayList<>();
            for (State.Holding h : holdings(req.state, u, req.require("productId", "产品"))) {
                State.Product p = req.state.product(h.productNo);
                rows.add(Api.obj()
                        .with("serialNumber", h.id)
                        .with("productName", p.projectName)
                        .with("invAmount", Api.money(h.amount))
                        .with("yearRate", p.rate.toPlainString() + "%")
                        .with("takeBackInterest", Api.money(taken(h, p)))
                        .with("waitBackInterest", Api.money(waiting(h, p)))
                        .with("interestStartDate", startDate(h))
                        .with("interestEndDate", endDate(h, p)));
            }
            int curPage = Math.max(1, req.intField("curPage", 1));
            return Api.ok().with("data", Api.page(rows, curPage, req.intField("maxLine", 10)))
                    .with("curPage", curPage);
        });

        // protocol/getTrilateralPdfPath and getZzProtocolPdf(loginUsername, invRecordId): the
        // agreement of one creditor row, "data" = its page
        r.api("protocol/getTrilateralPdfPath", req -> agreement(req, "agreement/three.html"));
        r.api("protocol/getZzProtocolPdf", req -> agreement(req, "agreement/redemption.html"));

        // UserProjectList(userName): one row per product the user holds (UserProductActivity tab 0)
        r.api("UserProjectList", req -> {
            State.User u = req.user();
            Map<State.Product, List<State.Holding>> byProduct = new LinkedHashMap<>();
            for (State.Holding h : u.holdings) {
                State.Product p = req.state.product(h.productNo);
                if (!"holding".equals(h.status) || "INVZ".equals(code(h, p))) continue;
                if (!byProduct.containsKey(p)) byProduct.put(p, new ArrayList<State.Holding>());
                byProduct.get(p).add(h);
            }
            BigDecimal total = BigDecimal.ZERO;
            BigDecimal income = BigDecimal.ZERO;
            List<Api.Body> list = new ArrayList<>();
            for (Map.Entry<State.Product, List<State.Holding>> e : byProduct.entrySet()) {
                State.Product p = e.getKey();
                BigDecimal amount = BigDecimal.ZERO;
                BigDecimal taken = BigDecimal.ZERO;
                BigDecimal maxCoupon = BigDecimal.ZERO;
                for (State.Holding h : e.getValue()) {
                    amount = amount.add(h.amount);
                    taken = taken.add(taken(h, p));
                    if (h.couponRate != null && h.couponRate.compareTo(maxCoupon) > 0) maxCoupon = h.couponRate;
                }
                total = total.add(amount);
                income = income.add(taken);
                list.add(Api.obj()
                        .with("projectNo", p.projectNo)
                        .with("projectName", p.projectName)
                        .with("invCount", String.valueOf(e.getValue().size()))
                        .with("invRate", p.rate.toPlainString())
                        .with("maxCouponRate", maxCoupon.toPlainString())
                        .with("invAmount", Api.money(amount))
                        .with("incomeAmount", Api.money(taken)));
            }
            return Api.ok().with("list", list)
                    .with("invTotalAmt", Api.money(total))
                    .with("tackBackInt", Api.money(income));
        });

        // UserProjectDetail(userName, projectNo, invStatus, curPage, maxLine): holdings in that status
        // (UserProductActivity asks for INVZ, the transferred ones), of one product or all
        r.api("UserProjectDetail", req -> {
            State.User u = req.user();
            String projectNo = req.field("projectNo");
            String status = req.field("invStatus", "ALL");
            List<Api.Body> rows = new ArrayList<>();
            for (State.Holding h : Api.reversed(u.holdings)) {
                State.Product p = req.state.product(h.productNo);
                if (projectNo != null && !projectNo.isEmpty() && p != req.state.product(projectNo)) continue;
                if (!"ALL".equals(status) && !status.equals(code(h, p))) continue;
                rows.add(Api.obj()
                        .with("projectNo", p.projectNo)
                        .with("projectName", p.projectName)
                        .with("invStatus", code(h, p))
                        .with("invAmount", h.amount.doubleValue())
                        .with("invRate", p.rate.toPlainString())
                        .with("transferTime", h.createTime)
                        .with("transferAmount", Api.money(h.amount)));
            }
            int maxLine = req.intField("maxLine", 10);
            int curPage = Math.max(1, req.intField("curPage", 1));
            return Api.ok().with("list", Api.page(rows, curPage, maxLine))
                    .with("curPage", curPage)
                    .with("countPage", Api.countPage(rows.size(), maxLine));
        });

        // userTransaction/record(curPage, maxLine, txType, txDate): records newest first; txType ""
        // = all, else TXCZ / TXTX / TXQT
        r.api("userTransaction/record", req -> {
            State.User u = req.user();
            String type = req.field("txType", "");
            List<Api.Body> rows = new ArrayList<>();
            for (State.Record rec : Api.reversed(u.records)) {
                if (!type.isEmpty() && !type.equals(rec.txType)) continue;
                rows.add(Api.obj()
                        .with("txDesc", rec.txDesc)
                        .with("txAmount", rec.txAmount)
                        .with("createTime", rec.createTime)
                        .with("balance", rec.balance));
            }
            int curPage = Math.max(1, req.intField("curPage", 1));
            return Api.ok().with("data", Api.page(rows, curPage, req.intField("maxLine", 10)))
                    .with("curPage", curPage);
        });
    }

    private static Api.Body conditions(String[][] status) {
        return Api.obj().with("dateStatus", pairs(DATE_FILTER)).with("invStatus", pairs(status));
    }

    private static List<Api.Body> pairs(String[][] kv) {
        List<Api.Body> list = new ArrayList<>();
        for (String[] e : kv) list.add(Api.obj().with("key", e[0]).with("value", e[1]));
        return list;
    }

    /** The user's holding by its id, null if none. */
    private static State.Holding holding(State.User u, String id) {
        for (State.Holding h : u.holdings) {
            if (h.id.equals(id)) return h;
        }
        return null;
    }

    /** A holding id, or a product (projectNo / productId): the user's holdings of it. */
    private static List<State.Holding> holdings(State s, State.User u, String key) {
        List<State.Holding> list = new ArrayList<>();
        State.Holding one = holding(u, key);
        if (one != null) {
            list.add(one);
            return list;
        }
        State.Product p = s.product(key);
        for (State.Holding h : u.holdings) {
            if (p != null && s.product(h.productNo) == p) list.add(h);
        }
        return list;
    }

    static String code(State.Holding h, State.Product p) {
        if (!"holding".equals(h.status)) return "INJQ";
        if (h.invStatus != null) return h.invStatus;
        String phase = p.phase(System.currentTimeMillis());
        if ("open".equals(phase) || "presale".equals(phase)) return "INMJ";
        return "full".equals(phase) ? "INMBCL" : "INVI";
    }

    private static String statusDesc(String code) {
        switch (code) {
            case "INMJ": return "募集中";
            case "INMBCL": return "满标审核中";
            case "INVI": return "回款中";
            case "INJQ": return "已结清";
            case "INZR": return "转让中";
            case "INVZ": return "已转让";
            default: return "投资失败";
        }
    }

    private static String useCoupon(State.Holding h) {
        return h.couponRate != null && h.couponRate.signum() > 0 ? "1" : "0";
    }

    private static boolean inDateRange(State.Holding h, String date) {
        Calendar from = Calendar.getInstance();
        switch (date) {
            case "M1": from.add(Calendar.MONTH, -1); break;
            case "M3": from.add(Calendar.MONTH, -3); break;
            case "Y1": from.add(Calendar.YEAR, -1); break;
            default: return true;
        }
        // Only the yyyy-MM-dd start of createTime is parsed, so the cut-off, counted back from the
        // current clock, is compared with midnight of the invest day.
        return !parse(h.createTime).before(from.getTime());
    }

    // ---- terms and repayments ----

    /** The product's term: {months, days}, one of them 0 ("3个月", "30天"). */
    private static int[] term(State.Product p) {
        // Only the digits of loanMent are kept, so "3个月" gives {3, 0} and "30天" gives {0, 30}; a
        // term with no digits makes parseInt throw.
        int n = Integer.parseInt(p.loanMent.replaceAll("[^0-9]", ""));
        return p.loanMent.contains("天") ? new int[]{0, n} : new int[]{n, 0};
    }

    private static int periods(State.Product p) {
        int[] t = term(p);
        return t[0] > 0 ? t[0] : 1;
    }

    private static Date parse(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(time);
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String startDate(State.Holding h) {
        return h.createTime.substring(0, 10);
    }

    /** Date of repayment period i (1..n). */
    private static String repayDate(State.Holding h, State.Product p, int i) {
        int[] t = term(p);
        Calendar c = Calendar.getInstance();
        c.setTime(parse(h.createTime));
        if (t[0] > 0) c.add(Calendar.MONTH, i);
        else c.add(Calendar.DAY_OF_MONTH, t[1]);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    private static String endDate(State.Holding h, State.Product p) {
        return repayDate(h, p, periods(p));
    }

    /** Interest from the coupon over the whole term. */
    private static BigDecimal couponInterest(State.Holding h, State.Product p) {
        if (h.couponRate == null) return BigDecimal.ZERO;
        int[] t = term(p);
        // For 10000.00 at couponRate 1.5 over "3个月", years is 0.25 and the result is 10000 × 1.5 ×
        // 0.25 / 100 = 37.50; day terms count a 365-day year.
        BigDecimal years = t[0] > 0 ? BigDecimal.valueOf(t[0]).divide(BigDecimal.valueOf(12), 10, RoundingMode.HALF_UP)
                : BigDecimal.valueOf(t[1]).divide(BigDecimal.valueOf(365), 10, RoundingMode.HALF_UP);
        return Api.scale2(h.amount.multiply(h.couponRate).multiply(years).divide(BigDecimal.valueOf(100), 10, RoundingMode.HALF_UP));
    }

    /** Period i's part of total: total / n rounded down, the last period takes the rest. */
    private static BigDecimal share(BigDecimal total, int i, int n) {
        BigDecimal each = total.divide(BigDecimal.valueOf(n), 2, RoundingMode.DOWN);
        return i < n ? each : total.subtract(each.multiply(BigDecimal.valueOf(n - 1)));
    }

    /** The part of total paid in the first repaidPeriods periods. */
    private static BigDecimal paidPart(BigDecimal total, State.Holding h, State.Product p) {
        int n = periods(p);
        BigDecimal sum = BigDecimal.ZERO;
        // Periods past the plan are not counted, and the shares of all n periods add up to exactly
        // total.
        for (int i = 1; i <= Math.min(h.repaidPeriods, n); i++) sum = sum.add(share(total, i, n));
        return sum;
    }

    /** Interest (with coupon interest) received so far. */
    private static BigDecimal taken(State.Holding h, State.Product p) {
        return paidPart(h.interest, h, p).add(paidPart(couponInterest(h, p), h, p));
    }

    /** Interest (with coupon interest) still to come. */
    private static BigDecimal waiting(State.Holding h, State.Product p) {
        return h.interest.add(couponInterest(h, p)).subtract(taken(h, p));
    }

    // ---- creditors ----

    /**
     * The loans behind a holding. A 散标 holding is its own loan (type "0", 三方协议). A collection
     * holding is spread evenly over the projects that take money now: an open one is lent to
     * directly (type "0"), a full one is bought from its lenders (type "1", 债权转让协议).
     */
    private static List<Creditor> creditors(State s, State.Holding h) {
        State.Product p = s.product(h.productNo);
        List<Creditor> list = new ArrayList<>();
        if (p.isProject()) {
            list.add(new Creditor(h.id, p, "0", h.amount, h.interest, h));
            return list;
        }
        long now = System.currentTimeMillis();
        List<State.Product> loans = new ArrayList<>();
        for (State.Product q : s.products) {
            String phase = q.phase(now);
            if (q.isProject() && ("open".equals(phase) || "full".equals(phase))) loans.add(q);
        }
        // The split is even by count, not by each loan's remaining room: 100.00 over 3 loans gives
        // 33.33, 33.33 and 33.34. With no open or full project the list stays empty, so matched
        // gives 0.
        BigDecimal amount = h.amount.divide(BigDecimal.valueOf(Math.max(1, loans.size())), 2, RoundingMode.DOWN);
        for (int i = 0; i < loans.size(); i++) {
            State.Product q = loans.get(i);
            BigDecimal a = i < loans.size() - 1 ? amount : h.amount.subtract(amount.multiply(BigDecimal.valueOf(i)));
            BigDecimal interest = h.interest.multiply(a).divide(h.amount, 2, RoundingMode.HALF_UP);
            list.add(new Creditor(h.id + "-" + q.projectNo, q, "open".equals(q.phase(now)) ? "0" : "1", a, interest, h));
        }
        return list;
    }

    /** The part of a holding lent out (the sum of its creditor rows). */
    private static BigDecimal matched(State s, State.Holding h) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Creditor c : creditors(s, h)) sum = sum.add(c.amount);
        return sum;
    }

    private static final class Creditor {
        final String id;
        final State.Product loan;
        final String type;
        final BigDecimal amount;
        final BigDecimal interest;
        final State.Holding holding;

        Creditor(String id, State.Product loan, String type, BigDecimal amount, BigDecimal interest, State.Holding holding) {
            this.id = id;
            this.loan = loan;
            this.type = type;
            this.amount = amount;
            this.interest = interest;
            this.holding = holding;
        }

        Api.Body body() {
            return Api.obj()
                    .with("id", id)
                    .with("recordPackageId", holding.id)
                    .with("productId", loan.projectNo)
                    .with("projectType", type)
                    .with("invAmount", Api.money(amount))
                    .with("interest", Api.money(interest))
                    .with("interestStartDate", startDate(holding))
                    .with("invStatus", "0".equals(type) ? "出借中" : "已受让");
        }
    }

    /** The agreement page of one of the user's creditor rows. */
    private static Object agreement(Req req, String page) {
        State.User u = req.user();
        String id = req.require("invRecordId", "投资记录");
        for (State.Holding h : u.holdings) {
            for (Creditor c : creditors(req.state, h)) {
                // Any matching creditor row gives the same fixed page with the id as a query; the
                // row's amounts and terms are not put into the URL.
                if (c.id.equals(id)) return Api.ok().with("data", H5Pages.url(page + "?invRecordId=" + id));
            }
        }
        throw Api.bad("协议不存在");
    }
}
