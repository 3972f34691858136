package com.belderen.djscg.server;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What the server answers: API endpoints by path (relative to base_url, as in IApiService),
 * pages by path prefix, and the operations of the bank stand-in page. Each area fills it in its
 * register(Registry).
 */
public final class Registry {

    /** An API endpoint: returns the JSON body (usually an Api.Body from Api.ok()/Api.fail()). */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A non-JSON answer (HTML, image, redirect). */
    public interface PageHandler {
        Api.Page handle(Req req) throws Exception;
    }

    /**
     * The bank's part of one escrow operation, run when the bank page's form is posted. `form` is
     * the posted form (what the app posts from paramReq, plus what a user types on the page);
     * throw Api.bad(...) to refuse, the page then shows the message. Check everything before
     * changing anything: a refused action leaves the state as it was.
     */
    public interface BankAction {
        void perform(Req form, State.User user, BankPage.Order order);
    }

    /** One area of endpoints (CoreApi, SignInApi, ...), listed in DjsServer.AREAS. */
    public interface Area {
        void register(Registry r);
    }

    final Map<String, Handler> apis = new HashMap<>();
    final Map<String, PageHandler> pages = new LinkedHashMap<>();
    final Map<String, BankAction> bankActions = new HashMap<>();

    /** Any method (the app uses POST, and GET for a few). */
    public void api(String path, Handler h) {
        if (apis.put(path, h) != null) throw new IllegalStateException("endpoint twice: " + path);
    }

    /** Pages whose path starts with prefix (longest prefix wins). */
    public void page(String prefix, PageHandler h) {
        if (pages.put(prefix, h) != null) throw new IllegalStateException("page twice: " + prefix);
    }

    public void bankAction(String action, BankAction a) {
        if (bankActions.put(action, a) != null) throw new IllegalStateException("bank action twice: " + action);
    }

    Handler api(String path) {
        return apis.get(path);
    }

    PageHandler page(String path) {
        String best = null;
        for (String p : pages.keySet()) {
            if (path.startsWith(p) && (best == null || p.length() > best.length())) best = p;
        }
        return best == null ? null : pages.get(best);
    }

    BankAction bankAction(String action) {
        return bankActions.get(action);
    }
}
