/*
 * Loads every .json file in stubs/server/data, in name order, into one JSONObject: when a
 * top-level key holding an object appears again, its entries are merged in, and any other repeated
 * key is replaced. The merged data is then served by a JDK HttpServer on 127.0.0.1. The
 * synchronized handle merges the query and form parameters and records the request. For paths
 * ending in .aspx it calls answer, which dispatches on the path and reads and changes the shared
 * data (users, logins, passwords). Other paths come as HTML from data.pages; an unmatched path
 * gets 404 and a thrown exception 500, each with a failed status body.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the app platform's content server, which can't be had here: a plain JDK HTTP server on 127.0.0.1
 * that answers every page the app requests ("/dir/Name.aspx?params") from the data files stubs/server/data/*.json
 * (all merged), each answer computed from the request and that data. Wire format: stubs/server/README.md.
 */
public final class ContentServer {

    /** One request as the server saw it: the path without ".aspx", its query and form parameters, and its raw URL query. */
    public record Request(String path, Map<String, String> params, String query) {}

    private static final String NO_LOGIN = "请先登录";
    private static final String NOT_FOUND = "内容不存在";
    private static final String CHANGED = "修改成功";

    private final HttpServer http;
    private final JSONObject data = new JSONObject();
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private final Random random = new SecureRandom();
    private String host;

    private ContentServer(int port) throws Exception {
        File[] files = new File("stubs/server/data").listFiles((d, n) -> n.endsWith(".json"));
        Arrays.sort(files);
        for (File f : files) {
            JSONObject part = new JSONObject(Files.readString(f.toPath()));
            for (Iterator<String> it = part.keys(); it.hasNext(); ) {
                String key = it.next();
                Object old = data.opt(key), value = part.get(key);
                if (old instanceof JSONObject && value instanceof JSONObject) {
                    for (Iterator<String> k = ((JSONObject) value).keys(); k.hasNext(); ) {
                        String name = k.next();
                        ((JSONObject) old).put(name, ((JSONObject) value).get(name));
                    }
                } else {
                    data.put(key, value);
                }
            }
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1 (port 0: a free port). */
    public static ContentServer start(int port) throws Exception {
        return new ContentServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Every request so far, in order. */
    public List<Request> requests() {
        return requests;
    }

    public void stop() {
        http.stop(0);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), query = ex.getRequestURI().getRawQuery();
        Map<String, String> params = new HashMap<>();
        String form = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : ((query == null ? "" : query) + "&" + form).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        boolean page = path.endsWith(".aspx");
        String name = page ? path.substring(0, path.length() - 5) : path;
        requests.add(new Request(name, params, query));
        host = ex.getRequestHeaders().getFirst("Host");
        int code = 200;
        String reply, type = "application/json";
        try {
            JSONObject answer = page ? answer(name, params) : null;
            JSONObject pages = data.optJSONObject("pages");
            if (answer == null && !page && pages != null && pages.has(path)) {
                reply = pages.getString(path);
                type = "text/html";
            } else {
                code = answer == null ? 404 : 200;
                reply = answer == null ? error("no such page: " + path) : answer.toString();
            }
        } catch (Exception e) {
            code = 500;
            reply = error(String.valueOf(e));
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private JSONObject answer(String path, Map<String, String> p) throws Exception {
        JSONObject users = data.getJSONObject("users");
        String me = userOf(p.get("LoginStr"));
        JSONObject u = me == null ? null : users.getJSONObject(me);
        switch (path) {
            case "/passport/UserLogin":
                u = users.optJSONObject(arg(p, "u"));
                if (u == null || !u.getString("password").equals(arg(p, "p"))) {
                    return fail("用户名或密码错误");
                }
                u.put("loginString", newLogin());
                return account(arg(p, "u"), u);
            case "/passport/UserReg":
                if (arg(p, "UserName").isEmpty() || arg(p, "PassWord").isEmpty()) {
                    return fail("请填写用户名和密码");
                }
                if (users.has(arg(p, "UserName"))) {
                    return fail("用户名已被注册");
                }
                return account(arg(p, "UserName"), newUser(arg(p, "UserName"), arg(p, "PassWord")));
            case "/passport/UserRegAuto": {
                String name;
                do {
                    name = "m" + (100000 + random.nextInt(900000));
                } while (users.has(name));
                return account(name, newUser(name, String.valueOf(100000 + random.nextInt(900000))));
            }
            case "/passport/UserNameEdit": {
                if (u == null) {
                    return fail(NO_LOGIN);
                }
                if (!u.getString("password").equals(arg(p, "PassWord"))) {
                    return fail("密码错误");
                }
                String name = arg(p, "NewUserName");
                if (name.isEmpty() || users.has(name)) {
                    return fail("用户名已被注册");
                }
                users.remove(me);
                users.put(name, u);
                return account(name, u).put("status", status(true, CHANGED, null));
            }
            case "/passport/UserPswEdit":
                if (u == null) {
                    return fail(NO_LOGIN);
                }
                if (!u.getString("password").equals(arg(p, "OldPassWord"))) {
                    return fail("原密码错误");
                }
                if (arg(p, "NewPassWord").isEmpty()) {
                    return fail("请填写新密码");
                }
                u.put("password", arg(p, "NewPassWord"));
                return account(me, u).put("status", status(true, CHANGED, null));
            case "/content/NewCheck": {
                long last = Long.parseLong(p.getOrDefault("LastID", "0")), newest = last;
                int count = 0;
                JSONObject latest = new JSONObject();
                JSONArray notices = data.getJSONArray("notices");
                for (int i = 0; i < notices.length(); i++) {
                    JSONObject n = notices.getJSONObject(i);
                    if (n.getLong("id") > last) {
                        count++;
                        if (n.getLong("id") > newest) {
                            newest = n.getLong("id");
                            latest = n;
                        }
                    }
                }
                return ok().put("newCount", count).put("lastId", String.valueOf(newest))
                        .put("content", latest.optString("content")).put("id", latest.optInt("zid")).put("type", latest.optInt("type"));
            }
            case "/content/share2aiidnew": {
                if (u == null) {
                    return fail(NO_LOGIN);
                }
                JSONObject share = data.getJSONObject("share");
                return reply(status(true, share.optString("message"), share.optJSONArray("actions"))).put("message", share.optString("page"));
            }
            case "/pay/PayGet": {
                if (u == null) {
                    return fail(NO_LOGIN);
                }
                JSONObject pay = data.getJSONObject("pay"), product = pay.getJSONObject("products").optJSONObject(arg(p, "ActionID"));
                if (product == null) {
                    return fail("没有此商品");
                }
                String no = "P" + System.currentTimeMillis() + random.nextInt(1000), order;
                if (arg(p, "PayType").equals("1")) {
                    order = "partner=\"" + pay.getString("partner") + "\"&seller=\"" + pay.getString("seller") + "\"&out_trade_no=\"" + no
                            + "\"&subject=\"" + product.getString("subject") + "\"&body=\"" + arg(p, "SourceID")
                            + "\"&total_fee=\"" + product.getString("price") + "\"";
                } else if (arg(p, "PayType").equals("2")) {
                    order = no;
                } else {
                    return fail("不支持的支付方式");
                }
                return ok().put("orderInfo", order).put("publicKey", pay.getString("publicKey"));
            }
            case "/apns/Bind":
                if (arg(p, "TOKEN").isEmpty()) {
                    return fail("缺少TOKEN");
                }
                return ok();
            case "/utility/Update": {
                JSONObject update = copy(data.getJSONObject("update"));
                return update.put("downloadUrl", "http://" + host + update.getString("downloadUrl"));
            }
            case "/content/Home":
                return copy(data.getJSONObject("home"));
            case "/content/List": {
                JSONArray all = data.getJSONObject("lists").optJSONArray(arg(p, "SourceID")), hits = new JSONArray(), items = new JSONArray();
                if (all == null) {
                    return fail(NOT_FOUND);
                }
                for (int i = 0; i < all.length(); i++) {
                    if (all.getJSONObject(i).optString("title").contains(arg(p, "Query"))) {
                        hits.put(all.get(i));
                    }
                }
                int size = data.getJSONObject("settings").getInt("pageSize"), pages = Math.max(1, (hits.length() + size - 1) / size);
                int page = Math.max(1, Integer.parseInt(p.getOrDefault("Page", "1")));
                for (int i = (page - 1) * size; i < Math.min(hits.length(), page * size); i++) {
                    items.put(hits.get(i));
                }
                return ok().put("paging", new JSONObject().put("page", page).put("pageCount", pages)).put("items", items);
            }
            case "/content/Detail": {
                JSONObject detail = data.getJSONObject("details").optJSONObject(arg(p, "ID"));
                return detail == null ? fail(NOT_FOUND) : new JSONObject(detail.toString()).put("status", status(true, "", detail.optJSONArray("actions")));
            }
            case "/action/Run": {
                JSONObject a = data.getJSONObject("actions").optJSONObject(arg(p, "ActionID"));
                if (a == null) {
                    return fail("没有此操作");
                }
                JSONArray required = a.optJSONArray("required");
                for (int i = 0; required != null && i < required.length(); i++) {
                    if (arg(p, required.getString(i)).isEmpty()) {
                        return fail("请填写" + required.getString(i));
                    }
                }
                boolean success = a.optBoolean("success", true);
                return reply(status(success, a.optString("message"), a.optJSONArray("actions"))
                        .put("returnCode", a.optString("returnCode")).put("status", a.optInt("status", success ? 1 : 0)));
            }
            case "/action/Children": {
                JSONArray children = data.getJSONObject("children").optJSONArray(arg(p, "ActionID"));
                return children == null ? fail(NOT_FOUND) : ok().put("items", children);
            }
            default:
                return null;
        }
    }

    private static String arg(Map<String, String> p, String name) {
        return p.getOrDefault(name, "");
    }

    /** Name of the user holding this login string, or null. */
    private String userOf(String loginString) throws Exception {
        JSONObject users = data.getJSONObject("users");
        for (Iterator<String> it = users.keys(); it.hasNext(); ) {
            String name = it.next();
            if (loginString != null && !loginString.isEmpty() && loginString.equals(users.getJSONObject(name).optString("loginString"))) {
                return name;
            }
        }
        return null;
    }

    private String newLogin() {
        return Long.toHexString(random.nextLong());
    }

    private JSONObject newUser(String name, String password) throws Exception {
        JSONObject u = new JSONObject().put("password", password).put("loginString", newLogin());
        data.getJSONObject("users").put(name, u);
        return u;
    }

    private static JSONObject account(String name, JSONObject u) throws Exception {
        return ok().put("loginString", u.getString("loginString")).put("username", name).put("password", u.getString("password"));
    }

    private static JSONObject status(boolean success, String message, JSONArray actions) throws Exception {
        return new JSONObject().put("success", success).put("message", message).put("title", success ? "" : message).put("returnCode", success ? "" : message)
                .put("status", success ? 1 : 0).put("actions", actions == null ? new JSONArray() : actions);
    }

    private static JSONObject reply(JSONObject status) throws Exception {
        return new JSONObject().put("status", status);
    }

    private static JSONObject ok() throws Exception {
        return reply(status(true, "", null));
    }

    private static JSONObject fail(String message) throws Exception {
        return reply(status(false, message, null));
    }

    private static JSONObject copy(JSONObject o) throws Exception {
        return new JSONObject(o.toString()).put("status", status(true, "", null));
    }

    private static String error(String message) {
        return "{\"status\":{\"success\":false,\"message\":" + JSONObject.quote(message) + ",\"title\":" + JSONObject.quote(message)
                + ",\"returnCode\":" + JSONObject.quote(message) + ",\"status\":0,\"actions\":[]}}";
    }
}
