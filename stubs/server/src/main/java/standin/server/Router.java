// Stand-in for the app's back end: the route table. Each route is "METHOD path/{var}" after the
// service prefix; the best match (most literal segments) wins, the caller's token is checked
// unless the route is public, and the area class that owns the route computes the answer from the
// store under one lock.
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Router {

    /** An answer: code, content type, bytes, extra headers and a note for the log. */
    static final class Resp {
        int code = 200;
        String type = "application/json;charset=UTF-8";
        byte[] body = new byte[0];
        Map<String, String> headers;
        String note;

        static Resp of(int code, String type, byte[] body) {
            Resp r = new Resp();
            r.code = code;
            r.type = type;
            r.body = body;
            return r;
        }

        static Resp json(int code, Object o) {
            return of(code, "application/json;charset=UTF-8",
                    JSON.toJSONString(o, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static final List<String[]> ROUTES = new ArrayList<String[]>();
    static final Set<String> PUBLIC = new HashSet<String>(Arrays.asList(
            "POST access-token/authorize", "POST access-token/refresh", "POST access-token/logout",
            "POST user/mobile-login", "GET user/send-code", "GET user/send-login-code",
            "GET refresh-captcha-code", "POST user/check-code", "POST user/change-forget-password",
            "POST app/version-check", "POST bind-device", "POST bind-user", "POST unbind-user",
            "POST app-log/save", "POST image-service", "GET image-service/files/{file}",
            "POST money/cashier/{billing_id}", "GET money/cashier/{billing_id}", "POST video-upload",
            "GET app/download/{file}"));
    private static final Object LOCK = new Object();

    static {
        Accounts.routes();
        Projects.routes();
        Issues.routes();
        Money.routes();
        Materials.routes();
        Messages.routes();
        Media.routes();
        Places.routes();
    }

    private Router() {
    }

    /** Registers "METHOD pattern" for an area ("A" accounts, "P" projects, ...). */
    static void add(String area, String... keys) {
        for (String k : keys) {
            ROUTES.add(new String[]{area, k});
        }
    }

    static Resp handle(Http.Req req) {
        // The image service is served on its own prefix: image-service[/files/x]
        String path = "image-service".equals(req.service)
                ? ("image-service" + (req.path.length() == 0 ? "" : "/" + req.path)) : req.path;
        // The short-video store takes its form uploads at the root of its own host.
        if (req.service.length() == 0 && "POST".equals(req.method)) {
            path = "video-upload";
        }
        String[] segs = path.length() == 0 ? new String[0] : path.split("/");
        String[] best = null;
        int bestScore = -1;
        boolean pathKnown = false;
        Map<String, String> bestVars = null;
        for (String[] r : ROUTES) {
            int sp = r[1].indexOf(' ');
            String m = r[1].substring(0, sp);
            String[] ps = r[1].substring(sp + 1).split("/");
            if (ps.length != segs.length) {
                continue;
            }
            Map<String, String> vars = new LinkedHashMap<String, String>();
            int score = 0;
            boolean ok = true;
            for (int i = 0; i < ps.length && ok; i++) {
                if (ps[i].startsWith("{") && ps[i].endsWith("}")) {
                    vars.put(ps[i].substring(1, ps[i].length() - 1), segs[i]);
                } else if (ps[i].equals(segs[i])) {
                    score++;
                } else {
                    ok = false;
                }
            }
            if (!ok) {
                continue;
            }
            pathKnown = true;
            if (!m.equals(req.method)) {
                continue;
            }
            if (score > bestScore) {
                best = r;
                bestScore = score;
                bestVars = vars;
            }
        }
        if (best == null) {
            Resp r = Resp.json(pathKnown ? 405 : 404, fail(pathKnown ? "method not allowed" : "no such route: " + path));
            r.note = "(no route)";
            return r;
        }
        req.vars.putAll(bestVars);
        String key = best[1];
        String token = req.header("jia-access-token");
        synchronized (LOCK) {
            if (token != null) {
                req.user = Store.TOKENS.get(token);
            }
            if (!PUBLIC.contains(key) && req.user == null) {
                Resp r = Resp.json(401, fail("登录已失效，请重新登录"));
                r.note = "(no valid jia-access-token)";
                return r;
            }
            try {
                Object out = dispatch(best[0], key, req);
                if (out instanceof Resp) {
                    return (Resp) out;
                }
                return Resp.json(200, out);
            } catch (RuntimeException e) {
                e.printStackTrace(System.out);
                Resp r = Resp.json(500, fail("服务器内部错误"));
                r.note = e.toString();
                return r;
            }
        }
    }

    private static Object dispatch(String area, String key, Http.Req r) {
        if ("A".equals(area)) {
            return Accounts.handle(key, r);
        } else if ("P".equals(area)) {
            return Projects.handle(key, r);
        } else if ("I".equals(area)) {
            return Issues.handle(key, r);
        } else if ("M".equals(area)) {
            return Money.handle(key, r);
        } else if ("T".equals(area)) {
            return Materials.handle(key, r);
        } else if ("G".equals(area)) {
            return Messages.handle(key, r);
        } else if ("L".equals(area)) {
            return Places.handle(key, r);
        }
        return Media.handle(key, r);
    }

    // ---- envelope helpers shared by the areas ------------------------------------------------

    static JSONObject ok() {
        JSONObject o = new JSONObject(true);
        o.put("status", 1);
        o.put("message", "操作成功");
        return o;
    }

    /** status 1 plus key/value pairs. */
    static JSONObject ok(Object... kv) {
        JSONObject o = ok();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.put(String.valueOf(kv[i]), kv[i + 1]);
        }
        return o;
    }

    static JSONObject fail(String msg) {
        JSONObject o = new JSONObject(true);
        o.put("status", 0);
        o.put("message", msg);
        return o;
    }

    /** A JSON object from key/value pairs, in order. */
    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.put(String.valueOf(kv[i]), kv[i + 1]);
        }
        return o;
    }

    static JSONArray list(List<?> items) {
        JSONArray a = new JSONArray();
        a.addAll(items);
        return a;
    }

    /** A missing record inside a known route: status 0 with the reason, as the app shows it. */
    static JSONObject notFound(String what) {
        return fail(what + "不存在");
    }

    /** A missing file or page: HTTP 404. */
    static Resp notFoundResp(String what) {
        Resp r = Resp.json(404, fail(what + "不存在"));
        r.note = "(" + what + " not found)";
        return r;
    }

    static int intOf(String s, int def) {
        try {
            return s == null ? def : (int) Double.parseDouble(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    static boolean empty(String s) {
        return s == null || s.trim().length() == 0 || "null".equals(s);
    }
}
