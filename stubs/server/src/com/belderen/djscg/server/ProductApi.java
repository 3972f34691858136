package com.belderen.djscg.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/** Products: projects (散标) and collections (优质) with their remaining amounts. */
public class ProductApi implements Registry.Area {

    @Override
    public void register(Registry r) {
        // project/homepageList -> data.list of HomePageListModel (products marked "home")
        r.api("project/homepageList", req -> {
            long now = System.currentTimeMillis();
            List<Api.Body> list = new ArrayList<>();
            for (State.Product p : req.state.products) {
                if (!p.home) continue;
                list.add(Api.obj()
                        .with("projectName", p.projectName)
                        .with("productId", p.productId)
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
