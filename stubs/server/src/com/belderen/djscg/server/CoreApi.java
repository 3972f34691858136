package com.belderen.djscg.server;

import java.math.BigDecimal;

/** Start-up and home page: version check, H5 URL table, agreements, banners, totals, buttons. */
public class CoreApi implements Registry.Area {

    @Override
    public void register(Registry r) {
        // Versions(platform, version): "1" = an upgrade exists (MainActivity shows the dialog on
        // any "1"), otherwise 4.
        r.api("Versions", req -> {
            State s = req.state;
            String current = req.field("version");
            if (s.newVersion == null || Api.compareVersions(s.newVersion, current) <= 0) {
                return Api.fail(Api.NO_RESULT, "已是最新版本");
            }
            return Api.ok()
                    .with("latestVersion", s.newVersion)
                    .with("url", Api.url("h5/download.html?v=" + s.newVersion))
                    .with("force", s.newVersionForce);
        });

        // H5UrlResponse.DataBean: public fields named as the keys.
        r.api("extendApi/queryH5Url", req -> {
            Api.Body data = Api.obj();
            for (State.H5Page p : req.state.h5Pages) {
                data.with(p.key, H5Pages.url(p.path));
            }
            return Api.ok().with("data", data);
        });

        // AgreementResponse2.DataBean: AGREEMENT_REGISTER ...
        r.api("extendApi/queryAgreementCatalog2", req -> {
            Api.Body data = Api.obj();
            for (State.H5Page p : req.state.agreements) {
                data.with(p.key, H5Pages.url(p.path));
            }
            return Api.ok().with("data", data);
        });

        // HomeBannerPic(bannerType, uuid) -> bannelList
        r.api("HomeBannerPic", req -> {
            String type = req.field("bannerType", "APPBN");
            java.util.List<Api.Body> list = new java.util.ArrayList<>();
            for (State.Banner b : req.state.banners) {
                if (!type.equals(b.bannerType)) continue;
                list.add(Api.obj()
                        .with("eventType", b.eventType)
                        .with("eventParam", b.eventParam)
                        .with("linkUrl", Api.url(b.linkUrl))
                        .with("picTitle", b.picTitle)
                        .with("picUrl", Api.url(b.picUrl)));
            }
            return Api.ok().with("bannelList", list);
        });

        // InvestCount: platform totals (seed + what was invested since)
        r.api("InvestCount", req -> {
            State.Platform p = req.state.platform;
            BigDecimal today = BigDecimal.ZERO;
            String day = Api.today();
            for (State.User u : req.state.users) {
                for (State.Holding h : u.holdings) {
                    if (h.createTime != null && h.createTime.startsWith(day)) today = today.add(h.amount);
                }
            }
            return Api.ok()
                    .with("accumulativeInvAmountSum", Api.money(p.investedTotal))
                    .with("accumulativeProfitAmtSum", Api.money(p.profitTotal))
                    .with("investPeopleCountSum", String.valueOf(p.investPeople))
                    .with("investTimesSum", String.valueOf(p.investTimes))
                    .with("invYesdayAmt", Api.money(p.yesterdayInvested))
                    .with("invTodayAmt", Api.money(today));
        });

        // user/buttonStatus: which account-page functions are switched on (key1..key13)
        r.api("user/buttonStatus", req -> Api.ok().with("data", req.state.buttonStatus));
    }

    /**
     * The platform's session cookie (DjsServer asks for every API request): a request whose Cookie
     * header names a JSESSIONID handed out before keeps it (null); any other gets a new one, the
     * Set-Cookie value returned. The app stores it and sends it back (NetConnector's interceptors).
     */
    static String session(Req req) {
        String cookie = req.header("cookie");
        if (cookie != null) {
            for (String part : cookie.split(";")) {
                part = part.trim();
                if (part.startsWith("JSESSIONID=") && req.state.sessions.contains(part.substring(11))) {
                    return null;
                }
            }
        }
        String id = req.state.digits(16);
        req.state.sessions.add(id);
        return "JSESSIONID=" + id + "; Path=/; HttpOnly";
    }
}
