package com.belderen.djscg.server;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the escrow bank's (江西银行) web pages. An endpoint answering JiangxiBankResponse
 * calls open(...): it records an Order and answers data.redirectUrl = /bank/<orderId> and
 * data.paramReq = {seqNo (= orderId), txCode, retUrl, forgotPwdUrl} (retUrl/forgotPwdUrl as the app
 * sent them: the keywords its WebViewActivity waits for). The app posts paramReq's form fields
 * (JiangxiBankModel.DataBean.ParamReqBean: seqNo) to redirectUrl; that POST runs the order's
 * Registry.BankAction on the state (open account, set password, bind card, recharge ...) once,
 * and answers 302 to /bank/return/<action>?...&retUrl=<the keyword>, a URL holding the keyword
 * after its start. A refused operation, or a form without the trade password, answers the form
 * again with the message and no redirect. GET /bank/<orderId> shows the form (for trying by hand).
 */
public class BankPage implements Registry.Area {

    public static class Order {
        public String id;
        public String action;
        public String title;
        public String userName;
        public String retUrl;
        public String forgotPwdUrl;
        public String createTime;
        /** what the operation needs when it runs (amount, card number ...) */
        public Map<String, String> params = new LinkedHashMap<>();
        /** what the user types on the page besides the password: field name -> label */
        public Map<String, String> inputs = new LinkedHashMap<>();
        public boolean done;
    }

    /**
     * Starts bank operation `action` (a registered Registry.BankAction) for u: the
     * JiangxiBankResponse body. retUrl and forgotPwdUrl come from the request's fields of those
     * names; params (may be null) are kept for the action.
     */
    public static Api.Body open(Req req, State.User u, String action, String title, Map<String, String> params) {
        return answer(order(req, u, action, title, params));
    }

    /** As open(...), the order alone: the caller may add inputs, then answer(order). */
    public static Order order(Req req, State.User u, String action, String title, Map<String, String> params) {
        if (DjsServer.registry().bankAction(action) == null) {
            throw new IllegalStateException("no bank action " + action);
        }
        Order o = new Order();
        o.id = req.state.nextId("JX");
        o.action = action;
        o.title = title;
        o.userName = u.userName;
        o.retUrl = req.field("retUrl");
        o.forgotPwdUrl = req.field("forgotPwdUrl");
        o.createTime = Api.now();
        if (params != null) o.params.putAll(params);
        req.state.bankOrders.put(o.id, o);
        return o;
    }

    /** The JiangxiBankResponse body for an order. */
    public static Api.Body answer(Order o) {
        return Api.ok().with("data", Api.obj()
                .with("type", 1)
                .with("redirectUrl", DjsServer.baseUrl() + "bank/" + o.id)
                .with("paramReq", Api.obj()
                        .with("seqNo", o.id)
                        .with("txCode", o.action)
                        .with("retUrl", o.retUrl)
                        .with("forgotPwdUrl", o.forgotPwdUrl)));
    }

    @Override
    public void register(Registry r) {
        r.page("bank/", req -> {
            String rest = req.path.substring("bank/".length());
            if (rest.startsWith("return/")) {
                return Api.Page.html("操作成功", "<p>银行处理完成,正在返回。</p>");
            }
            if (rest.equals("forgot")) {
                return Api.Page.html("找回交易密码", "<p>请在App中重置交易密码。</p>");
            }
            Order o = req.state.bankOrders.get(rest);
            if (o == null) return Api.Page.notFound("订单不存在: " + rest);
            if (o.done) return Api.Page.html(o.title, "<p>该业务已处理。</p>");
            if (!"POST".equals(req.method)) return form(o, null);
            State.User u = req.state.userByName(o.userName);
            try {
                String seqNo = req.field("seqNo");
                if (seqNo != null && !seqNo.equals(o.id)) throw Api.bad("流水号不符");
                req.require("password", "交易密码");
                DjsServer.registry().bankAction(o.action).perform(req, u, o);
            } catch (Api.ApiError e) {
                return form(o, e.getMessage());
            }
            o.done = true;
            String back = DjsServer.baseUrl() + "bank/return/" + o.action + "?seqNo=" + o.id;
            if (o.retUrl != null && !o.retUrl.isEmpty()) back += "&retUrl=" + keep(o.retUrl);
            return Api.Page.redirect(back);
        });
    }

    /** The bank page: the order's fields and what a user types there (password). */
    private static Api.Page form(Order o, String error) {
        StringBuilder h = new StringBuilder();
        if (error != null) h.append("<p style=\"color:red\">").append(Api.esc(error)).append("</p>");
        h.append("<form method=\"post\" action=\"").append(DjsServer.baseUrl()).append("bank/")
                .append(o.id).append("\">");
        hidden(h, "seqNo", o.id);
        hidden(h, "txCode", o.action);
        hidden(h, "retUrl", o.retUrl);
        hidden(h, "forgotPwdUrl", o.forgotPwdUrl);
        for (Map.Entry<String, String> e : o.params.entrySet()) {
            h.append("<p>").append(Api.esc(e.getKey())).append(": ").append(Api.esc(e.getValue())).append("</p>");
        }
        for (Map.Entry<String, String> e : o.inputs.entrySet()) {
            h.append("<p>").append(Api.esc(e.getValue())).append(": <input type=\"text\" name=\"")
                    .append(Api.esc(e.getKey())).append("\"></p>");
        }
        h.append("<p>交易密码(6位数字): <input type=\"password\" name=\"password\"></p>")
                .append("<p><input type=\"submit\" value=\"确认\"></p></form>");
        if (o.forgotPwdUrl != null && !o.forgotPwdUrl.isEmpty()) {
            h.append("<p><a href=\"").append(DjsServer.baseUrl()).append("bank/forgot?forgotPwdUrl=")
                    .append(Api.esc(keep(o.forgotPwdUrl))).append("\">忘记密码</a></p>");
        }
        return Api.Page.html(o.title, h.toString());
    }

    private static void hidden(StringBuilder h, String name, String value) {
        if (value == null) return;
        h.append("<input type=\"hidden\" name=\"").append(name).append("\" value=\"")
                .append(Api.esc(value)).append("\">");
    }

    /** The keyword as it is when it can stand in a URL (the WebView looks for it verbatim). */
    private static String keep(String s) {
        if (s.matches("[A-Za-z0-9._~:/?#@!$&'()*+,;=%-]*")) return s;
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
