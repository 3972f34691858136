package com.belderen.djscg.server;

import java.util.ArrayList;
import java.util.List;

/** Articles (news, encyclopedia, daily push, notices) and the found page's pictures. */
public class FoundApi implements Registry.Area {

    @Override
    public void register(Registry r) {
        // IdjshiInform(clientType): the home page's rolling news (AboutDetailModel list)
        r.api("IdjshiInform", req -> Api.ok().with("list", aboutList(articles(req.state, "DJZX", null))));

        // AboutIdjshi(clientType, paramCode, keyWords, curPage, maxLine): articles of a category
        r.api("AboutIdjshi", req -> {
            List<State.Article> all = articles(req.state, req.require("paramCode", "分类"), req.field("keyWords"));
            return Api.ok().with("list", aboutList(Api.page(all, req.intField("curPage", 1), req.intField("maxLine", 10))));
        });

        // ZxdtMtbdMsg(paramCode, curPage, maxLine): DynamicModel list under "zxdtMtbdlist"
        r.api("ZxdtMtbdMsg", req -> {
            int curPage = Math.max(1, req.intField("curPage", 1));
            List<State.Article> all = articles(req.state, req.require("paramCode", "分类"), null);
            List<Api.Body> list = new ArrayList<>();
            for (State.Article a : Api.page(all, curPage, req.intField("maxLine", 10))) {
                list.add(Api.obj()
                        .with("id", a.id)
                        .with("title", a.title)
                        .with("subTitle", a.subTitle)
                        .with("showDate", a.createTime.substring(0, 10))
                        .with("content", a.content));
            }
            return Api.ok().with("zxdtMtbdlist", list).with("curPage", curPage);
        });

        // LoadFindPic(clientType, showPosition): picConfigs; picLink has no scheme (the app adds "http://")
        r.api("LoadFindPic", req -> {
            String position = req.field("showPosition");
            List<Api.Body> list = new ArrayList<>();
            for (State.FindPic p : req.state.findPics) {
                if (position != null && !position.equals(p.position)) continue;
                list.add(Api.obj()
                        .with("picUrl", Api.url(p.picUrl))
                        .with("picLink", Api.url(p.picLink).replaceFirst("^https?://", "")));
            }
            return Api.ok().with("picConfigs", list);
        });
    }

    /** Articles of a category, in seed order, whose title holds keyWords (when given). */
    static List<State.Article> articles(State s, String category, String keyWords) {
        List<State.Article> list = new ArrayList<>();
        for (State.Article a : s.articles) {
            if (!a.category.equals(category)) continue;
            if (keyWords != null && !keyWords.isEmpty() && !a.title.contains(keyWords)) continue;
            list.add(a);
        }
        return list;
    }

    /** AboutDetailModel: title, url (the article's H5 page), content, createTime. */
    static List<Api.Body> aboutList(List<State.Article> articles) {
        List<Api.Body> list = new ArrayList<>();
        for (State.Article a : articles) {
            list.add(Api.obj()
                    .with("title", a.title)
                    .with("url", H5Pages.articleUrl(a))
                    .with("content", a.content)
                    .with("createTime", a.createTime));
        }
        return list;
    }
}
