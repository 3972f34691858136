package com.belderen.djscg.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Products: projects (散标) and collections (优质) with their remaining amounts. */
public class ProductApi implements Registry.Area {

    @Override
    public void register(Registry r) {
        // project/homepageList -> data.list of HomePageListModel (products marked "home"); its
        // productId is the key the app then sends as product_no: the projectNo, as the finance lists'
        r.api("project/homepageList", req -> {
            long now = System.currentTimeMillis();
            List<Api.Body> list = new ArrayList<>();
            for (State.Product p : req.state.products) {
                if (!p.home) continue;
                list.add(Api.obj()
                        .with("projectName", p.projectName)
                        .with("productId", p.projectNo)
                        .with("projectType", p.projectType)
                        .with("status", homeStatus(p.phase(now)))
                        .with("showRate", p.rate.toPlainString() + "%")
                        .with("showMinInvAmount", p.minAmount.stripTrailingZeros().toPlainString() + "元")
                        .with("loanMent", p.loanMent)
                        .with("iconUrl", Api.url(p.iconUrl))
                        .with("accumulativeInvAmount", Api.money(p.invested())));
            }
            return Api.ok().with("data", Api.obj().with("list", list));
        });

        // project/investList(curPage, maxLine) and collection/investList: data.list + curPage
        r.api("project/investList", req -> investList(req, true));
        r.api("collection/investList", req -> investList(req, false));

        // project/projectDetail(projectNo) -> data: ProjectDetailModel (projectInfo, productDetail,
        // investDetail); status 0 presale, 1 open, 2 full, 3 done
        r.api("project/projectDetail", req -> {
            State.Product p = product(req, "projectNo");
            long now = System.currentTimeMillis();
            String phase = p.phase(now);
            long endsAt = p.opensAt + RAISE_DAYS * 86400000L;
            Api.Body info = Api.obj()
                    .with("projectName", p.projectName)
                    .with("projectNo", p.projectNo)
                    .with("productId", p.productId)
                    .with("minInvAmount", p.minAmount.stripTrailingZeros().toPlainString())
                    .with("maxInvTotalAmount", Api.money(p.totalAmount))
                    .with("status", projectStatus(phase))
                    .with("investEndTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(endsAt)))
                    .with("investEndTimestamp", Math.max(0, (endsAt - now) / 1000))
                    .with("remainingSeconds", "presale".equals(phase) ? p.remainingSeconds(now) : 0L)
                    .with("totalAmt", Api.money(p.totalAmount))
                    .with("surplusAmt", p.remaining.floatValue())
                    .with("accumulativeInvAmount", p.invested().floatValue())
                    .with("investPeopleCount", String.valueOf(investors(req.state, p)))
                    .with("investPercent", percent(p).doubleValue())
                    .with("investRate", p.rate.toPlainString())
                    .with("showInvestRate", p.rate.toPlainString() + "%")
                    .with("loanMent", p.loanMent);
            return Api.ok().with("data", Api.obj()
                    .with("projectInfo", info)
                    .with("productDetail", loanFacts(req.state.loan(p.projectNo)))
                    .with("investDetail", investDetail(req.state, p, endsAt)));
        });

        // collection/investDetail(productId) -> data: CollectionInvestDetailModel; status as the list's
        r.api("collection/investDetail", req -> {
            State.Product p = product(req, "productId");
            Api.Body info = Api.obj()
                    .with("projectName", p.projectName)
                    .with("projectNo", p.projectNo)
                    .with("productId", p.productId)
                    .with("projectType", p.projectType)
                    .with("status", collectionStatus(p.phase(System.currentTimeMillis())))
                    .with("minInvAmount", Api.money(p.minAmount))
                    .with("maxInvAmount", Api.money(p.remaining))
                    .with("maxInvTotalAmount", Api.money(p.totalAmount))
                    .with("totalAmt", Api.money(p.totalAmount))
                    .with("surplusAmt", Api.money(p.remaining))
                    .with("showSurplusAmt", Api.money(p.remaining))
                    .with("accumulativeInvAmount", Api.money(p.invested()))
                    .with("investPeopleCount", String.valueOf(investors(req.state, p)))
                    .with("investPercent", percent(p).doubleValue())
                    .with("investRate", p.rate.toPlainString())
                    .with("interestRate", p.rate.toPlainString() + "%")
                    .with("loanMent", p.loanMent);
            return Api.ok().with("data", Api.obj()
                    .with("projectInfo", info)
                    .with("investDetail", investDetail(req.state, p, 0)));
        });

        // project/investRecord(projectNo, ...) and collection/investRecord(productId, ...): the
        // holdings of all users in the product, newest first: data[] {mobile, invTime, invAmt}, curPage
        r.api("project/investRecord", req -> investRecord(req, product(req, "projectNo")));
        r.api("collection/investRecord", req -> investRecord(req, product(req, "productId")));

        // collection/projectCompo(productId, curPage, maxLine): the collection's loans, countPage
        r.api("collection/projectCompo", req -> {
            State.Product p = product(req, "productId");
            int curPage = Math.max(1, req.intField("curPage", 1));
            int maxLine = req.intField("maxLine", 10);
            List<Api.Body> list = new ArrayList<>();
            for (String no : Api.page(p.loans, curPage, maxLine)) {
                State.Loan l = req.state.loan(no);
                list.add(Api.obj()
                        .with("projectNo", l.projectNo)
                        .with("borrowerName", l.borrower.borrowerName)
                        .with("loanAmt", Api.money(l.loanAmt))
                        .with("loanRate", l.rate.toPlainString() + "%")
                        .with("loanStatus", l.status));
            }
            return Api.ok().with("data", list).with("curPage", curPage)
                    .with("countPage", Api.countPage(p.loans.size(), maxLine));
        });

        // collection/loanDetail(projectNo): one loan as ProjectDetailModel (productDetail filled)
        r.api("collection/loanDetail", req ->
                Api.ok().with("data", Api.obj().with("productDetail", loanFacts(loan(req)))));

        // jxLoanPeopleInfo/detail(projectNo): the loan's borrower
        r.api("jxLoanPeopleInfo/detail", req -> Api.ok().with("data", loan(req).borrower));

        // collection/systemMaintenance (GET): 60056 while the platform is under maintenance
        r.api("collection/systemMaintenance", req -> req.state.maintenance == null
                ? Api.ok("系统正常") : Api.fail(MAINTENANCE, req.state.maintenance));

        // PersonalAccount(userName): the account figures at top level (DJSUtil.judgeLogin, the
        // invest gate); a stale token answers 506
        r.api("PersonalAccount", req -> {
            State.User u = req.user();
            BigDecimal principal = BigDecimal.ZERO;
            BigDecimal interest = BigDecimal.ZERO;
            BigDecimal invested = BigDecimal.ZERO;
            for (State.Holding h : u.holdings) {
                invested = invested.add(h.amount);
                if (!"holding".equals(h.status)) continue;
                principal = principal.add(h.amount);
                interest = interest.add(h.interest);
            }
            return Api.ok()
                    .with("banlance", Api.money(u.balance))
                    .with("freezeAmount", Api.money(u.freeze))
                    .with("totalIncome", Api.money(u.income))
                    .with("waitBackPrincipal", Api.money(principal))
                    .with("waitBackInterest", Api.money(interest))
                    .with("invPrinAmount", Api.money(invested))
                    .with("totalAmount", Api.money(u.balance.add(u.freeze).add(principal).add(interest)));
        });

        // BondProject(projectNo, curPage, maxLine): list of ProductBondModel, curPage
        r.api("BondProject", req -> {
            State.Product p = product(req, "projectNo");
            int curPage = Math.max(1, req.intField("curPage", 1));
            List<State.Bond> all = new ArrayList<>();
            for (State.Bond b : req.state.bonds) {
                if (b.projectNo.equals(p.projectNo)) all.add(b);
            }
            return Api.ok().with("list", Api.page(all, curPage, req.intField("maxLine", 10))).with("curPage", curPage);
        });

        // BondProtocol(relationId, uuid): a bare map, class name on the transfer protocol page
        // (h5 zqzr) -> text; the transferee is the logged-in user when there is one
        r.api("BondProtocol", req -> {
            Map<String, String> m = new java.util.LinkedHashMap<>();
            String id = req.field("relationId", "");
            for (State.Bond b : req.state.bonds) {
                if (!String.valueOf(b.id).equals(id)) continue;
                State.Product p = req.state.product(b.projectNo);
                State.User u = req.userOrNull();
                m.put("applicationNo", b.applicationNo);
                m.put("ownBondName", b.ownBondName);
                m.put("projectName", p == null ? "" : p.projectName);
                m.put("totalBondAmt", b.totalBondAmt);
                m.put("investRate", b.investRate + "%");
                m.put("loanSignDate", b.loanSignDate);
                m.put("transferee", u == null ? "" : u.realName);
            }
            return m;
        });
    }

    static final String MAINTENANCE = "60056";
    /** days a project raises money after it opens (its investEndTime) */
    static final int RAISE_DAYS = 7;

    /** The product named by a form field; code 5 when unknown. */
    static State.Product product(Req req, String field) {
        State.Product p = req.state.product(req.require(field, "项目编号"));
        if (p == null) throw Api.bad("项目不存在");
        return p;
    }

    static State.Loan loan(Req req) {
        State.Loan l = req.state.loan(req.require("projectNo", "项目编号"));
        if (l == null) throw Api.bad("借款不存在");
        return l;
    }

    /** Users holding the product. */
    static int investors(State s, State.Product p) {
        Set<String> names = new HashSet<>();
        for (State.User u : s.users) {
            for (State.Holding h : u.holdings) {
                if (s.product(h.productNo) == p) names.add(u.userName);
            }
        }
        return names.size();
    }

    private static Object investRecord(Req req, State.Product p) {
        List<String[]> all = new ArrayList<>();
        for (State.User u : req.state.users) {
            for (State.Holding h : u.holdings) {
                if (req.state.product(h.productNo) == p) {
                    all.add(new String[]{h.createTime, Api.maskMobile(u.mobile), Api.money(h.amount)});
                }
            }
        }
        all.sort((a, b) -> String.valueOf(b[0]).compareTo(String.valueOf(a[0])));
        int curPage = Math.max(1, req.intField("curPage", 1));
        List<Api.Body> list = new ArrayList<>();
        for (String[] r : Api.page(all, curPage, req.intField("maxLine", 10))) {
            list.add(Api.obj().with("invTime", r[0]).with("mobile", r[1]).with("invAmt", r[2]));
        }
        return Api.ok().with("data", list).with("curPage", curPage);
    }

    /** ProjectDetailModel.ProductDetailBean of a loan (null when there is none). */
    private static Api.Body loanFacts(State.Loan l) {
        if (l == null) return null;
        List<Api.Body> audit = new ArrayList<>();
        for (Map.Entry<String, Boolean> e : l.audit.entrySet()) {
            audit.add(Api.obj().with("key", e.getKey()).with("val", e.getValue()));
        }
        return Api.obj()
                .with("projectName", l.projectNo)
                .with("productName", l.productName)
                .with("loanAmt", Api.money(l.loanAmt))
                .with("loanDate", l.loanDate)
                .with("repaymentWay", l.repaymentWay)
                .with("contractNum", l.contractNum)
                .with("investRate", l.rate.toPlainString() + "%")
                .with("loanMent", l.loanMent)
                .with("overdueGuarantee", l.overdueGuarantee)
                .with("relatedExpenses", l.relatedExpenses)
                .with("riskWarn", l.riskWarn)
                .with("auditInfoList", audit);
    }

    /** The description tab's texts (InvestDetailBean), from the product and its loans. */
    private static Api.Body investDetail(State s, State.Product p, long endsAt) {
        List<String> loans = p.isProject() ? java.util.Collections.singletonList(p.projectNo) : p.loans;
        StringBuilder target = new StringBuilder();
        for (String no : loans) {
            State.Loan l = s.loan(no);
            if (l == null) continue;
            if (target.length() > 0) target.append("、");
            target.append(l.productName).append(" ").append(l.projectNo);
        }
        return Api.obj()
                .with("appDesc", p.projectName + ",预期年化" + p.rate.toPlainString() + "%,期限" + p.loanMent
                        + "," + p.minAmount.stripTrailingZeros().toPlainString() + "元起投。")
                .with("investTarget", target.toString())
                .with("dueDate", endsAt == 0 ? null : new SimpleDateFormat("yyyy-MM-dd").format(new Date(endsAt)))
                .with("safeguardLevel", p.safeguardLevel)
                .with("profitShare", p.profitShare)
                .with("existSystem", p.existSystem)
                .with("costdes", p.costdes);
    }

    private static Object investList(Req req, boolean projects) {
        int curPage = Math.max(1, req.intField("curPage", 1));
        int maxLine = req.intField("maxLine", 10);
        long now = System.currentTimeMillis();
        List<State.Product> all = new ArrayList<>();
        for (State.Product p : req.state.products) {
            if (p.isProject() == projects) all.add(p);
        }
        List<Api.Body> list = new ArrayList<>();
        for (State.Product p : Api.page(all, curPage, maxLine)) {
            String phase = p.phase(now);
            list.add(Api.obj()
                    .with("projectName", p.projectName)
                    .with("projectNo", p.projectNo)
                    .with("productId", p.productId)
                    .with("projectType", p.projectType)
                    .with("status", projects ? projectStatus(phase) : collectionStatus(phase))
                    .with("remainingSeconds", "presale".equals(phase) ? p.remainingSeconds(now) : 0L)
                    .with("investPercent", percent(p).floatValue())
                    .with("showInvestRate", p.rate.toPlainString() + "%")
                    .with("showSurplusAmt", Api.money(p.remaining))
                    .with("loanMent", p.loanMent));
        }
        return Api.ok().with("data", Api.obj().with("list", list)).with("curPage", curPage);
    }

    /** Invested share in percent, 0..100. */
    public static BigDecimal percent(State.Product p) {
        if (p.totalAmount.signum() == 0) return BigDecimal.ZERO;
        return p.invested().multiply(BigDecimal.valueOf(100)).divide(p.totalAmount, 0, RoundingMode.DOWN);
    }

    /** Home list (HomePageFragment): 1 未开放, 2 去投资, 3 售罄, 4 预售. */
    public static int homeStatus(String phase) {
        switch (phase) {
            case "presale": return 4;
            case "open": return 2;
            case "closed": return 1;
            default: return 3;
        }
    }

    /** 散标 list (DaiKuanFragment): 0 预售, 1 投资, 2 满标, 3 完结. */
    public static int projectStatus(String phase) {
        switch (phase) {
            case "presale": return 0;
            case "open": return 1;
            case "full": return 2;
            default: return 3;
        }
    }

    /** 优质 list (DaiKuanFragment): 1 未开启, 2 可投, 3 满标. */
    public static int collectionStatus(String phase) {
        switch (phase) {
            case "open": return 2;
            case "presale":
            case "closed": return 1;
            default: return 3;
        }
    }
}
