package com.belderen.djscg.server;

import java.math.BigDecimal;
import java.util.Map;

/**
 * One request as the handlers see it: path, form fields (URL-encoded body and query string
 * together), headers and the state. The app sends its login token as the raw value of the
 * `authorization` header.
 */
public final class Req {

    public final String method;
    /** without the leading "/", e.g. "UserLogin", "bank/JX1001" */
    public final String path;
    public final Map<String, String> form;
    /** lower-case names */
    public final Map<String, String> headers;
    public final State state;

    public Req(String method, String path, Map<String, String> form, Map<String, String> headers, State state) {
        this.method = method;
        this.path = path;
        this.form = form;
        this.headers = headers;
        this.state = state;
    }

    /** The field's value, null when the app left it out. */
    public String field(String name) {
        return form.get(name);
    }

    public String field(String name, String def) {
        String v = form.get(name);
        return v == null || v.isEmpty() ? def : v;
    }

    /** The trimmed value; a missing or empty one answers code 5 "<what>不能为空". */
    public String require(String name, String what) {
        String v = form.get(name);
        if (v == null || v.trim().isEmpty()) {
            throw Api.bad(what + "不能为空");
        }
        return v.trim();
    }

    public int intField(String name, int def) {
        String v = form.get(name);
        if (v == null || v.trim().isEmpty()) return def;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A positive amount; anything else answers code 5. */
    public BigDecimal amount(String name, String what) {
        String v = require(name, what);
        try {
            BigDecimal d = new BigDecimal(v);
            if (d.signum() <= 0) throw Api.bad(what + "必须大于0");
            return d;
        } catch (NumberFormatException e) {
            throw Api.bad(what + "格式不正确");
        }
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    public String token() {
        return header("authorization");
    }

    /** The logged-in user, or null (no, wrong or stale token). */
    public State.User userOrNull() {
        return state.userByToken(token());
    }

    /** The logged-in user; without one the answer is 505 (token replaced by a newer login) or 506. */
    public State.User user() {
        String t = token();
        State.User u = state.userByToken(t);
        if (u != null) return u;
        if (t == null || t.isEmpty()) throw Api.error(Api.KEY_EXPIRED, "请先登录");
        if (state.retiredTokens.contains(t)) throw Api.error(Api.RELOGIN, "您的账号已在其他设备登录,请重新登录");
        throw Api.error(Api.KEY_EXPIRED, "登录已失效,请重新登录");
    }
}
