package com.belderen.djscg.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Helpers shared by the areas: envelopes, errors, paging, money and time formats, URLs, HTML pages.
 * Result codes as net/ResultCode.java of the app.
 */
public final class Api {

    public static final String OK = "1";
    public static final String NO_RESULT = "4";
    public static final String FORMAT_ERROR = "5";
    /** MobileExist: number not registered */
    public static final String NOT_REGISTERED = "30101";
    /** token replaced by a newer login on another device, "kicked" (the app's NoAuthHandler logs out) */
    public static final String RELOGIN = "505";
    /** token missing or wrong (the app's NoAuthHandler logs out) */
    public static final String KEY_EXPIRED = "506";

    private Api() {
    }

    /** A JSON object in insertion order; null values are left out when written. */
    public static class Body extends LinkedHashMap<String, Object> {
        public Body with(String key, Object value) {
            put(key, value);
            return this;
        }
    }

    /** Thrown anywhere in a handler: the answer becomes {"resultCode":code,"resultMsg":msg}. */
    public static class ApiError extends RuntimeException {
        public final String code;

        public ApiError(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static Body ok() {
        return ok("成功");
    }

    public static Body ok(String msg) {
        return new Body().with("resultCode", OK).with("resultMsg", msg);
    }

    public static Body fail(String code, String msg) {
        return new Body().with("resultCode", code).with("resultMsg", msg);
    }

    /** A nested object (no envelope). */
    public static Body obj() {
        return new Body();
    }

    public static ApiError error(String code, String msg) {
        return new ApiError(code, msg);
    }

    /** Invalid input: code 5. */
    public static ApiError bad(String msg) {
        return new ApiError(FORMAT_ERROR, msg);
    }

    /** Page curPage (from 1) of maxLine items; maxLine < 1 means 10. */
    public static <T> List<T> page(List<T> all, int curPage, int maxLine) {
        if (curPage < 1) curPage = 1;
        if (maxLine < 1) maxLine = 10;
        int from = (curPage - 1) * maxLine;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + maxLine)));
    }

    /** Page count for size items, at least 1. */
    public static int countPage(int size, int maxLine) {
        if (maxLine < 1) maxLine = 10;
        return Math.max(1, (size + maxLine - 1) / maxLine);
    }

    public static <T> List<T> reversed(List<T> list) {
        List<T> r = new ArrayList<>(list);
        Collections.reverse(r);
        return r;
    }

    /** "1234.50" */
    public static String money(BigDecimal v) {
        return (v == null ? BigDecimal.ZERO : v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static BigDecimal scale2(BigDecimal v) {
        return (v == null ? BigDecimal.ZERO : v).setScale(2, RoundingMode.HALF_UP);
    }

    /** "yyyy-MM-dd HH:mm:ss" */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** "yyyy-MM-dd" */
    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** "138****8000" */
    public static String maskMobile(String m) {
        if (m == null || m.length() < 7) return m;
        return m.substring(0, 3) + "****" + m.substring(m.length() - 4);
    }

    /** "**** **** **** 0123" */
    public static String maskCard(String c) {
        if (c == null || c.length() < 4) return c;
        return "**** **** **** " + c.substring(c.length() - 4);
    }

    /** A seed URL: absolute as it is, otherwise relative to this server's root. */
    public static String url(String pathOrUrl) {
        if (pathOrUrl == null || pathOrUrl.startsWith("http://") || pathOrUrl.startsWith("https://")) {
            return pathOrUrl;
        }
        return DjsServer.baseUrl() + (pathOrUrl.startsWith("/") ? pathOrUrl.substring(1) : pathOrUrl);
    }

    /** Compares dotted versions by their numbers ("1.2.1(71)" counts as 1.2.1). */
    public static int compareVersions(String a, String b) {
        String[] x = numbers(a);
        String[] y = numbers(b);
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) return p < q ? -1 : 1;
        }
        return 0;
    }

    private static String[] numbers(String v) {
        if (v == null) return new String[0];
        int paren = v.indexOf('(');
        if (paren >= 0) v = v.substring(0, paren);
        String t = v.replaceAll("[^0-9.]", "").replaceAll("^\\.+|\\.+$", "");
        return t.isEmpty() ? new String[0] : t.split("\\.+");
    }

    /** An answer that is not a JSON envelope: an HTML page, an image, a redirect. */
    public static class Page {
        public int status = 200;
        public String contentType = "text/html; charset=utf-8";
        public byte[] body = new byte[0];
        public String location;

        public static Page html(String title, String bodyHtml) {
            Page p = new Page();
            p.body = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                    + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(title)
                    + "</title></head><body><h2>" + esc(title) + "</h2>" + bodyHtml + "</body></html>")
                    .getBytes(StandardCharsets.UTF_8);
            return p;
        }

        public static Page redirect(String location) {
            Page p = html("跳转中", "<p><a href=\"" + esc(location) + "\">继续</a></p>");
            p.status = 302;
            p.location = location;
            return p;
        }

        public static Page notFound(String what) {
            Page p = html("页面不存在", "<p>" + esc(what) + "</p>");
            p.status = 404;
            return p;
        }
    }

    public static String esc(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
