// Stand-in for the app's back end: accounts. Password and SMS login with tokens, image captchas
// and SMS codes (printed to stdout), password reset and change, the user's info and project
// menus, version check and the versions' package files, push bindings, feedback and app logs.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import static standin.server.Router.empty;
import static standin.server.Router.fail;
import static standin.server.Router.obj;
import static standin.server.Router.ok;

final class Accounts {

    /** authorization code -> login name */
    private static final Map<String, String> AUTH_CODES = new HashMap<String, String>();

    private Accounts() {
    }

    static void routes() {
        Router.add("A",
                "POST access-token/authorize", "POST access-token/refresh", "POST access-token/logout",
                "POST user/mobile-login", "GET user/send-code", "GET user/send-login-code",
                "GET refresh-captcha-code", "POST user/check-code", "POST user/change-forget-password",
                "POST user/password/change", "GET user/info", "GET user/project-menus",
                "POST app/version-check", "POST bind-device", "POST bind-user", "POST unbind-user",
                "POST feedback", "POST app-log/save", "GET app/download/{file}");
    }

    static Object handle(String key, Http.Req r) {
        JSONObject b = r.body();
        switch (key) {
            case "POST access-token/authorize": {
                JSONObject u = Store.user(b.getString("user_name"));
                if (u == null || !String.valueOf(u.getString("password")).equals(b.getString("password"))) {
                    return fail("用户名或密码错误");
                }
                return issue(u);
            }
            case "POST access-token/refresh": {
                String name = AUTH_CODES.get(b.getString("authorization_code"));
                if (name == null) {
                    return fail("授权码无效，请重新登录");
                }
                Store.TOKENS.remove(b.getString("access_token"));
                return issue(Store.user(name));
            }
            case "POST access-token/logout": {
                String token = b.getString("access_token");
                if (token == null) {
                    token = r.header("jia-access-token");
                }
                Store.TOKENS.remove(token);
                AUTH_CODES.remove(b.getString("authorization_code"));
                return ok("message", "已退出登录");
            }
            case "POST user/mobile-login": {
                String mobile = b.getString("mobile");
                JSONObject u = Store.find("users", "mobile", mobile);
                if (u == null) {
                    return fail("该手机号未开通账号");
                }
                String err = checkSms(mobile, b.getString("check_code"), "login");
                return err != null ? fail(err) : issue(u);
            }
            case "GET user/send-code": {
                String name = r.param("userName");
                String mobile = r.param("mobile");
                JSONObject u = Store.user(name);
                if (u == null || !String.valueOf(u.getString("mobile")).equals(mobile)) {
                    return fail("用户名与手机号不匹配");
                }
                return sendSms(mobile, "reset", r);
            }
            case "GET user/send-login-code": {
                String mobile = r.param("mobile");
                if (Store.find("users", "mobile", mobile) == null) {
                    return fail("该手机号未开通账号");
                }
                return sendSms(mobile, "login", r);
            }
            case "GET refresh-captcha-code":
                return ok("result", newCaptcha());
            case "POST user/check-code": {
                JSONObject u = Store.user(b.getString("user_name"));
                if (u == null || !String.valueOf(u.getString("mobile")).equals(b.getString("mobile"))) {
                    return fail("用户名与手机号不匹配");
                }
                if (b.containsKey("code")) {
                    String err = checkSms(u.getString("mobile"), b.getString("code"), "reset");
                    if (err != null) {
                        return fail(err);
                    }
                    u.put("reset_allowed", true);
                }
                return ok("message", "验证通过");
            }
            case "POST user/change-forget-password": {
                JSONObject u = Store.user(b.getString("user_name"));
                if (u == null || !String.valueOf(u.getString("mobile")).equals(b.getString("mobile"))) {
                    return fail("用户名与手机号不匹配");
                }
                if (b.containsKey("code")) {
                    String err = checkSms(u.getString("mobile"), b.getString("code"), "reset");
                    if (err != null) {
                        return fail(err);
                    }
                } else if (!u.getBooleanValue("reset_allowed")) {
                    return fail("请先验证手机验证码");
                }
                String err = newPasswordError(b.getString("new_password"), b.getString("confirm_password"));
                if (err != null) {
                    return fail(err);
                }
                u.put("password", b.getString("new_password"));
                u.remove("reset_allowed");
                dropTokens(u.getString("user_name"));
                return ok("message", "密码已重置，请重新登录");
            }
            case "POST user/password/change": {
                JSONObject u = Store.user(r.user);
                if (!String.valueOf(u.getString("password")).equals(b.getString("old_password"))) {
                    return fail("原密码错误");
                }
                String err = newPasswordError(b.getString("new_password"), b.getString("confirm_password"));
                if (err != null) {
                    return fail(err);
                }
                u.put("password", b.getString("new_password"));
                return ok("message", "密码修改成功");
            }
            case "GET user/info": {
                JSONObject u = Store.user(r.user);
                return ok("name", u.getString("name"), "portrait_url", u.getString("portrait_url"),
                        "role", u.getString("role"), "department", u.getString("department"),
                        "sex", u.getString("sex"), "company", u.getString("company"));
            }
            case "GET user/project-menus":
                return projectMenus(r);
            case "POST app/version-check":
                return versionCheck(b);
            case "GET app/download/{file}": {
                // The package file a seeded version names: its stored content, not a real package.
                JSONObject v = Store.find("versions", "download_url", "app/download/" + r.vars.get("file"));
                if (v == null || empty(v.getString("package_file"))) {
                    return Router.notFoundResp("安装包");
                }
                return Router.Resp.of(200, "application/vnd.android.package-archive",
                        v.getString("package_file").getBytes(StandardCharsets.UTF_8));
            }
            case "POST bind-device":
            case "POST bind-user":
            case "POST unbind-user": {
                JSONObject rec = Store.copy(b);
                rec.put("action", key.substring(5));
                rec.put("time", Store.now());
                Store.add("push_bindings", rec);
                return ok();
            }
            case "POST feedback": {
                if (empty(b.getString("content"))) {
                    return fail("请输入反馈内容");
                }
                Store.add("feedbacks", obj("user_name", r.user, "content", b.getString("content"), "create_date", Store.now()));
                return ok("message", "感谢您的反馈");
            }
            case "POST app-log/save": {
                JSONObject rec = Store.copy(b);
                rec.put("user_name", r.user);
                rec.put("time", Store.now());
                Store.add("app_logs", rec);
                return ok();
            }
            default:
                return fail("unknown");
        }
    }

    private static JSONObject issue(JSONObject u) {
        String token = Store.token();
        String code = Store.token().substring(0, 16);
        Store.TOKENS.put(token, u.getString("user_name"));
        AUTH_CODES.put(code, u.getString("user_name"));
        Main.log("login: " + u.getString("user_name") + " token " + token);
        return ok("message", "登录成功", "access_token", token, "authorization_code", code,
                "user_name", u.getString("user_name"));
    }

    private static void dropTokens(String name) {
        for (Iterator<Map.Entry<String, String>> it = Store.TOKENS.entrySet().iterator(); it.hasNext(); ) {
            if (name.equals(it.next().getValue())) {
                it.remove();
            }
        }
    }

    private static String newPasswordError(String pswd, String confirm) {
        if (empty(pswd) || pswd.length() < 6) {
            return "新密码至少6位";
        }
        if (confirm != null && !confirm.equals(pswd)) {
            return "两次输入的密码不一致";
        }
        return null;
    }

    /** A new image captcha: {captcha_id, captcha (data uri of a PNG)}; the text goes to the log. */
    static JSONObject newCaptcha() {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            text.append(chars.charAt(Store.RND.nextInt(chars.length())));
        }
        String id = Store.token().substring(0, 12);
        Store.CAPTCHAS.put(id, text.toString());
        Main.log("image captcha " + id + " = " + text);
        return obj("captcha_id", id, "captcha", "data:image/jpg;base64," + Media.captchaPngBase64(text.toString()));
    }

    /** Checks (and spends) an image captcha. */
    static boolean captchaOk(String id, String text) {
        String want = id == null ? null : Store.CAPTCHAS.remove(id);
        return want != null && text != null && want.equalsIgnoreCase(text.trim());
    }

    /**
     * Sends an SMS code. A repeated send to the same mobile within ten minutes needs the image
     * captcha: without a right one the answer carries a new captcha (status -1, shown by the app).
     */
    static JSONObject sendSms(String mobile, String purpose, Http.Req r) {
        JSONObject last = Store.SMS.get(mobile);
        long now = System.currentTimeMillis();
        boolean recent = last != null && now - last.getLongValue("time") < 10 * 60 * 1000L;
        if (recent) {
            String cid = r.param("captcha_id");
            if (empty(cid)) {
                JSONObject res = ok("result", newCaptcha());
                res.put("status", -1);
                res.put("message", "请输入图形验证码");
                return res;
            }
            if (!captchaOk(cid, r.param("captcha"))) {
                JSONObject res = ok("result", newCaptcha());
                res.put("status", -1);
                res.put("message", "图形验证码错误");
                return res;
            }
        }
        String code = Store.digits(6);
        Store.SMS.put(mobile, obj("code", code, "time", now, "purpose", purpose));
        Main.log("SMS to " + mobile + " (" + purpose + "): " + code);
        return ok("message", "验证码已发送");
    }

    /** Null when the code is the last one sent to the mobile for the purpose and not expired. */
    static String checkSms(String mobile, String code, String purpose) {
        JSONObject last = Store.SMS.get(mobile);
        if (last == null || !purpose.equals(last.getString("purpose"))) {
            return "请先获取验证码";
        }
        if (System.currentTimeMillis() - last.getLongValue("time") > 10 * 60 * 1000L) {
            return "验证码已过期";
        }
        if (code == null || !last.getString("code").equals(code.trim())) {
            return "验证码错误";
        }
        Store.SMS.remove(mobile);
        return null;
    }

    /**
     * The menus of the user's role, minus those the project has nothing for: the supervision
     * contract menus need a supervision service on the project.
     */
    private static Object projectMenus(Http.Req r) {
        JSONObject u = Store.user(r.user);
        JSONObject p = Store.project(r.param("customerId"));
        if (p == null) {
            return Router.notFound("项目");
        }
        JSONArray names = Store.db.getJSONObject("role_menus").getJSONArray(u.getString("role"));
        JSONObject jlfw = Store.find("jlfw", "customer_id", p.getString("customer_id"));
        JSONArray out = new JSONArray();
        for (Object n : names == null ? new JSONArray() : names) {
            String name = String.valueOf(n);
            if (name.contains("监理服务") || "付费监理收款".equals(name)) {
                if (jlfw == null) {
                    continue;
                }
                if ("升级监理服务".equals(name) && jlfw.getIntValue("is_upgraded") == 1) {
                    continue;
                }
                if (name.equals("重做监理服务合同") && empty(jlfw.getString("contract_file"))) {
                    continue;
                }
            }
            out.add(obj("name", name));
        }
        return ok("permissions", out);
    }

    /** Newest version of the platform above the caller's version code, if any. */
    private static JSONObject versionCheck(JSONObject b) {
        int code = Router.intOf(b.getString("version_code"), 0);
        String platform = b.getString("platform") == null ? "Android" : b.getString("platform");
        JSONObject newest = null;
        for (JSONObject v : Store.all("versions")) {
            if (platform.equalsIgnoreCase(v.getString("platform")) && v.getIntValue("version_code") > code
                    && (newest == null || v.getIntValue("version_code") > newest.getIntValue("version_code"))) {
                newest = v;
            }
        }
        if (newest == null) {
            return ok("message", "当前已是最新版本");
        }
        return ok("version", newest.getString("version"), "download_url", newest.getString("download_url"),
                "is_auto_update", newest.getBooleanValue("is_auto_update"), "description", newest.getString("description"));
    }
}
