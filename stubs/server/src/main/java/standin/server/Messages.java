// Stand-in for the app's back end: messages. The home page (to-dos, workspace counts, unread
// count), notices and announcements (read marks, forced agreements), system messages, the
// interactive messages between staff with their replies, recipients (departments, users,
// customers), the chat groups and users, and the customer report form with its options.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static standin.server.Projects.displayName;
import static standin.server.Router.empty;
import static standin.server.Router.fail;
import static standin.server.Router.intOf;
import static standin.server.Router.notFound;
import static standin.server.Router.obj;
import static standin.server.Router.ok;

final class Messages {

    private static final String[][] TODO_AREAS = {
            {"photo", "照片审核"}, {"issue", "问题整改"}, {"delay", "延期审核"}, {"check_install", "验货安装"},
            {"billing", "开单收款"}, {"complaint", "客户投诉"}};

    private Messages() {
    }

    static void routes() {
        Router.add("G",
                "GET message/notice", "GET message/notice/list/{task_type}", "GET statistic", "GET workspace",
                "GET message/system/list/{pageIndex}/{pageSize}", "GET notice/center", "GET message/commons",
                "GET notice/detail/{id}", "GET notice/read/{noticeId}", "POST enforce-agreement/operate",
                "GET message/Interactive", "POST message/Interactive/reply", "GET project/message/{project_id}/related_personnel",
                "POST project/message/create", "GET message/user/departments", "GET message/departments/{department_id}/users",
                "GET message/users/customers", "POST message/create",
                "GET rongCloud/user/current/token", "GET rongCloud/user/{rongUserId}/groups",
                "GET rongCloud/user/{rongUserId}/group/{group_id}", "GET rongCloud/group_number/{group_id}",
                "GET rongCloud/user/{rongUserId}",
                "GET get-report-customer-options", "POST get-report-customer-options-by-city",
                "GET get-sub-channel-list-by-channel-id/{channel_id}", "POST search-designers", "POST report-customer");
    }

    static Object handle(String key, Http.Req r) {
        JSONObject b = r.body();
        switch (key) {
            case "GET message/notice": {
                JSONArray out = new JSONArray();
                for (String[] a : TODO_AREAS) {
                    JSONObject cat = todo(r.user, a[0], a[1]);
                    if (cat.getIntValue("count") > 0) {
                        out.add(cat);
                    }
                }
                return ok("notices", out);
            }
            case "GET message/notice/list/{task_type}": {
                for (String[] a : TODO_AREAS) {
                    if (a[0].equals(r.param("task_type")) || a[1].equals(r.param("task_type"))) {
                        JSONObject cat = todo(r.user, a[0], a[1]);
                        JSONObject out = ok();
                        out.putAll(cat);
                        JSONArray one = new JSONArray();
                        one.add(cat);
                        out.put("notices", one);
                        return out;
                    }
                }
                return notFound("待办类型");
            }
            case "GET statistic":
                return ok("message_count", unreadNotices(r.user).size() + unreadSystem(r.user).size());
            case "GET workspace":
                return workspace(r.user);
            case "GET message/system/list/{pageIndex}/{pageSize}": {
                List<JSONObject> mine = systemOf(r.user);
                JSONArray out = new JSONArray();
                for (JSONObject m : Store.page(mine, intOf(r.param("pageIndex"), 0), intOf(r.param("pageSize"), 20))) {
                    out.add(obj("content", m.get("content"), "create_date", m.get("create_date"), "customer_id", m.get("customer_id")));
                    Store.arr(m, "read_by").add(r.user);
                }
                return ok("messages", out);
            }
            case "GET notice/center": {
                List<JSONObject> sys = systemOf(r.user);
                List<JSONObject> notes = noticesOf(r.user);
                return ok("system_notice_content", sys.isEmpty() ? "" : sys.get(0).get("content"),
                        "system_notice_date", sys.isEmpty() ? "" : sys.get(0).get("create_date"),
                        "announcement_content", notes.isEmpty() ? "" : notes.get(0).get("title"),
                        "announcement_date", notes.isEmpty() ? "" : notes.get(0).get("publish_date"),
                        "system_notice_count", unreadSystem(r.user).size(), "announcement_count", unreadNotices(r.user).size());
            }
            case "GET message/commons": {
                JSONArray out = new JSONArray();
                for (JSONObject n : noticesOf(r.user)) {
                    out.add(obj("common_id", n.getIntValue("common_id"), "title", n.get("title"), "type", n.get("type"),
                            "role_name", n.get("role_name"), "status", Store.arr(n, "read_by").contains(r.user) ? 1 : 0));
                }
                return ok("commons", out);
            }
            case "GET notice/detail/{id}": {
                JSONObject n = Store.find("notices", "common_id", r.param("id"));
                if (n == null) {
                    return notFound("公告");
                }
                JSONObject detail = obj("notice_title", n.get("title"), "notice_type", n.get("notice_type"), "create_by", n.get("create_by"),
                        "publish_date", n.get("publish_date"), "notice_content", n.get("notice_content"),
                        "publish_department_name", n.get("publish_department_name"), "create_date", n.get("create_date"),
                        "notice_url", n.get("notice_url"));
                return ok("notice_detail", detail);
            }
            case "GET notice/read/{noticeId}": {
                JSONObject n = Store.find("notices", "common_id", r.param("noticeId"));
                if (n == null) {
                    return notFound("公告");
                }
                if (!Store.arr(n, "read_by").contains(r.user)) {
                    Store.arr(n, "read_by").add(r.user);
                }
                return ok();
            }
            case "POST enforce-agreement/operate": {
                JSONObject n = Store.find("notices", "common_id", b.getString("notice_id"));
                if (n == null) {
                    return notFound("公告");
                }
                if (empty(b.getString("result"))) {
                    return fail("请选择同意或拒绝");
                }
                Store.arr(n, "agreements").add(obj("user_name", r.user, "result", b.getString("result"), "time", Store.now()));
                Main.log("agreement of " + r.user + " to notice " + n.getString("common_id") + ": " + b.getString("result"));
                if (!Store.arr(n, "read_by").contains(r.user)) {
                    Store.arr(n, "read_by").add(r.user);
                }
                return ok("message", "已提交");
            }
            case "GET message/Interactive":
                return interactive(r.user);
            case "POST message/Interactive/reply": {
                JSONObject m = Store.find("messages", "message_id", b.getString("message_id"));
                if (m == null) {
                    for (JSONObject any : Store.all("messages")) {
                        for (Object rp : Store.arr(any, "replies")) {
                            if (String.valueOf(((JSONObject) rp).get("message_id")).equals(b.getString("message_id"))) {
                                m = any;
                            }
                        }
                    }
                }
                if (m == null) {
                    return notFound("消息");
                }
                if (empty(b.getString("content"))) {
                    return fail("请输入回复内容");
                }
                JSONObject u = Store.user(r.user);
                Store.arr(m, "replies").add(obj("message_id", String.valueOf(nextReplyId()), "create_by", r.user, "role_name", u.get("role"),
                        "content", b.getString("content"), "create_time", Store.now(), "receiver", b.getString("receiver")));
                return ok("message", "回复成功");
            }
            case "GET project/message/{project_id}/related_personnel": {
                JSONObject p = Store.project(r.param("project_id"));
                if (p == null) {
                    return notFound("项目");
                }
                JSONArray users = new JSONArray();
                for (Object login : p.getJSONArray("staff")) {
                    JSONObject u = Store.user(String.valueOf(login));
                    if (u != null && !r.user.equals(u.getString("user_name"))) {
                        users.add(obj("data_id", u.get("user_id"), "name", u.get("name")));
                    }
                }
                return obj("users", users);
            }
            case "POST project/message/create":
                return createMessage(r, b, b.getString("project_id"), "project");
            case "GET message/user/departments": {
                JSONArray out = new JSONArray();
                for (JSONObject d : Store.all("departments")) {
                    out.add(obj("data_id", d.get("department_id"), "name", d.get("name")));
                }
                return obj("departments", out);
            }
            case "GET message/departments/{department_id}/users": {
                JSONArray out = new JSONArray();
                for (JSONObject u : Store.all("users")) {
                    if (empty(r.param("department_id")) || r.param("department_id").equals(u.getString("department_id"))) {
                        out.add(obj("data_id", u.get("user_id"), "name", u.get("name")));
                    }
                }
                return obj("users", out);
            }
            case "GET message/users/customers": {
                JSONArray out = new JSONArray();
                for (JSONObject p : Store.projectsOf(r.user)) {
                    out.add(obj("data_id", p.get("customer_id"), "name", p.get("customer_name")));
                }
                return obj("customers", out);
            }
            case "POST message/create":
                return createMessage(r, b, null, empty(b.getString("type")) ? "notify" : b.getString("type"));
            case "GET rongCloud/user/current/token": {
                JSONObject u = Store.user(r.user);
                return ok("token", u.getString("rong_user_id") + "@" + Store.token().substring(0, 24));
            }
            case "GET rongCloud/user/{rongUserId}/groups": {
                JSONArray out = new JSONArray();
                String me = Store.user(r.user).getString("rong_user_id");
                for (JSONObject g : Store.all("rong_groups")) {
                    if (g.getJSONArray("members").contains(me)) {
                        out.add(obj("group_id", g.get("group_id"), "group_name", g.get("group_name")));
                    }
                }
                return ok("groups", out);
            }
            case "GET rongCloud/user/{rongUserId}/group/{group_id}": {
                JSONObject g = Store.find("rong_groups", "group_id", r.param("group_id"));
                if (g == null) {
                    g = Store.find("rong_groups", "group_id", r.param("rongUserId"));
                }
                return g == null ? notFound("群组") : ok("group_id", g.get("group_id"), "group_name", g.get("group_name"));
            }
            case "GET rongCloud/group_number/{group_id}": {
                JSONObject g = Store.find("rong_groups", "group_id", r.param("group_id"));
                if (g == null) {
                    g = Store.find("rong_groups", "group_name", r.param("group_id"));
                }
                if (g == null) {
                    return notFound("群组");
                }
                JSONArray out = new JSONArray();
                for (Object id : g.getJSONArray("members")) {
                    JSONObject who = rongUser(String.valueOf(id));
                    if (who != null) {
                        out.add(obj("rong_user_name", who.get("rong_user_name"), "rong_head_img", who.get("rong_head_img")));
                    }
                }
                return ok("members", out);
            }
            case "GET rongCloud/user/{rongUserId}": {
                JSONObject who = rongUser(r.param("rongUserId"));
                if (who == null) {
                    return notFound("用户");
                }
                JSONObject out = ok();
                out.putAll(who);
                return out;
            }
            case "GET get-report-customer-options": {
                JSONObject opts = Store.copy(Store.db.getJSONObject("report_options"));
                opts.put("current_city", Store.user(r.user).getString("city"));
                return ok("result", opts);
            }
            case "POST get-report-customer-options-by-city": {
                JSONObject c = Store.db.getJSONObject("city_options").getJSONObject(b.getString("city"));
                return c == null ? fail("该城市暂未开通") : ok("result", c);
            }
            case "GET get-sub-channel-list-by-channel-id/{channel_id}": {
                JSONArray subs = Store.db.getJSONObject("sub_channels").getJSONArray(r.param("channel_id"));
                return ok("result", subs == null ? new JSONArray() : subs);
            }
            case "POST search-designers": {
                String name = b.getString("name") == null ? "" : b.getString("name").trim();
                List<Object> hits = new ArrayList<Object>();
                for (JSONObject d : Store.all("designers")) {
                    if ((empty(b.getString("city")) || b.getString("city").equals(d.getString("city")))
                            && (name.length() == 0 || d.getString("name").contains(name))) {
                        hits.add(obj("username", d.get("username"), "name", d.get("name")));
                    }
                }
                int page = Math.max(0, intOf(b.getString("page_number"), 1) - 1);
                return ok("result", Router.list(Store.page(hits, page, intOf(b.getString("fetch_size"), 20))));
            }
            case "POST report-customer":
                return reportCustomer(r, b);
            default:
                return fail("unknown");
        }
    }

    // ---- home page ---------------------------------------------------------------------------

    private static JSONObject todo(String user, String area, String name) {
        JSONArray list = new JSONArray();
        int count = 0;
        for (JSONObject p : Store.projectsOf(user)) {
            List<String> lines = Issues.pending(p, area, user);
            if (!lines.isEmpty()) {
                count += lines.size();
                JSONArray ids = new JSONArray();
                ids.add(p.getString("project_id"));
                list.add(obj("content", p.getString("customer_name") + "：" + lines.get(0).replaceAll("<[^>]+>", "")
                        + (lines.size() > 1 ? " 等" + lines.size() + "项" : ""), "project_ids", ids));
            }
        }
        return obj("type", area, "name", name, "count", count, "list", list);
    }

    private static JSONObject workspace(String user) {
        List<JSONObject> mine = Store.projectsOf(user);
        int ready = 0;
        int building = 0;
        int done = 0;
        for (JSONObject p : mine) {
            String st = p.getString("status");
            if ("待开工".equals(st)) {
                ready++;
            } else if ("已竣工".equals(st)) {
                done++;
            } else {
                building++;
            }
        }
        JSONObject u = Store.user(user);
        return ok("workspace", obj("check_install", count(mine, "check_install", user), "delay_document", count(mine, "delay", user),
                "complaint", count(mine, "complaint", user), "worksite", mine.size(), "receivables", count(mine, "billing", user),
                "problem_improve", count(mine, "issue", user), "photo_recheck", count(mine, "photo", user),
                "ready_construction", ready, "in_construction", building, "finish_construction", done,
                "city", u.get("city"), "role", u.get("role")));
    }

    private static int count(List<JSONObject> projects, String area, String user) {
        int n = 0;
        for (JSONObject p : projects) {
            n += Issues.pending(p, area, user).size();
        }
        return n;
    }

    // ---- notices and system messages ---------------------------------------------------------

    private static List<JSONObject> noticesOf(String user) {
        String role = Store.user(user).getString("role");
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (JSONObject n : Store.all("notices")) {
            if ("全部".equals(n.getString("role_name")) || role.equals(n.getString("role_name"))) {
                out.add(n);
            }
        }
        Store.newestFirst(out, "publish_date");
        return out;
    }

    private static List<JSONObject> unreadNotices(String user) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (JSONObject n : noticesOf(user)) {
            if (!Store.arr(n, "read_by").contains(user)) {
                out.add(n);
            }
        }
        return out;
    }

    private static List<JSONObject> systemOf(String user) {
        List<JSONObject> out = Store.where("system_messages", "user_name", user);
        Store.newestFirst(out, "create_date");
        return out;
    }

    private static List<JSONObject> unreadSystem(String user) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (JSONObject m : systemOf(user)) {
            if (!Store.arr(m, "read_by").contains(user)) {
                out.add(m);
            }
        }
        return out;
    }

    /** Adds a system message for a user (used by the other areas when something reaches them). */
    static void systemMessage(String user, String content, String customerId) {
        if (user == null || Store.user(user) == null) {
            return;
        }
        Store.add("system_messages", obj("message_id", Store.nextId("system_messages", "message_id"), "user_name", user,
                "content", content, "create_date", Store.now(), "customer_id", customerId, "read_by", new JSONArray()));
    }

    // ---- interactive messages ----------------------------------------------------------------

    private static long nextReplyId() {
        long max = 0;
        for (JSONObject m : Store.all("messages")) {
            max = Math.max(max, m.getLongValue("message_id"));
            for (Object rp : Store.arr(m, "replies")) {
                max = Math.max(max, ((JSONObject) rp).getLongValue("message_id"));
            }
        }
        return max + 1;
    }

    private static Object interactive(String user) {
        String uid = Store.user(user).getString("user_id");
        List<JSONObject> mine = new ArrayList<JSONObject>();
        for (JSONObject m : Store.all("messages")) {
            JSONArray to = Store.arr(m, "to_users");
            if (user.equals(m.getString("create_by")) || to.contains(user) || to.contains(uid)) {
                mine.add(m);
            }
        }
        Store.newestFirst(mine, "create_time");
        JSONArray out = new JSONArray();
        for (JSONObject m : mine) {
            JSONObject p = Store.project(m.getString("project_id"));
            JSONArray replies = new JSONArray();
            for (Object o : Store.arr(m, "replies")) {
                JSONObject rp = (JSONObject) o;
                JSONObject ru = Store.user(rp.getString("create_by"));
                replies.add(obj("message_id", rp.get("message_id"), "portrait_url", ru == null ? "" : ru.get("portrait_url"),
                        "create_by", displayName(rp.getString("create_by")), "role_name", rp.get("role_name"),
                        "content", rp.get("content"), "create_time", rp.get("create_time")));
            }
            out.add(obj("message_id", m.get("message_id"), "project_id", m.get("project_id"), "create_by", displayName(m.getString("create_by")),
                    "role_name", m.get("role_name"), "create_time", m.get("create_time"), "content", m.get("content"),
                    "customer_name", p == null ? "" : p.get("customer_name"), "customer_address", p == null ? "" : p.get("address"),
                    "photo_urls", Projects.photoUrls("message:" + m.getString("message_id")), "replies", replies));
        }
        return obj("messages", out);
    }

    private static Object createMessage(Http.Req r, JSONObject b, String projectId, String type) {
        if (empty(b.getString("content"))) {
            return fail("请输入内容");
        }
        JSONArray users = b.getJSONArray("user_ids");
        JSONArray customers = b.getJSONArray("customer_ids");
        if ((users == null || users.isEmpty()) && (customers == null || customers.isEmpty())) {
            return fail("请选择接收人");
        }
        JSONArray to = new JSONArray();
        for (Object id : users == null ? new JSONArray() : users) {
            JSONObject u = Store.find("users", "user_id", id);
            if (u != null) {
                to.add(u.getString("user_name"));
            }
        }
        JSONObject p = projectId == null ? null : Store.project(projectId);
        String id = String.valueOf(nextReplyId());
        JSONObject u = Store.user(r.user);
        Store.add("messages", obj("message_id", id, "project_id", p == null ? "" : p.get("project_id"), "type", type,
                "create_by", r.user, "role_name", u.get("role"), "create_time", Store.now(), "content", b.getString("content"),
                "to_users", to, "to_customers", customers == null ? new JSONArray() : customers, "replies", new JSONArray()));
        Projects.attach(b.getJSONArray("photos"), p == null ? "" : p.getString("project_id"), "", "message:" + id, r.user);
        for (Object login : to) {
            systemMessage(String.valueOf(login), u.getString("name") + "给您发了一条消息：" + b.getString("content"),
                    p == null ? "" : p.getString("customer_id"));
        }
        return ok("message", "发送成功");
    }

    // ---- chat users --------------------------------------------------------------------------

    private static JSONObject rongUser(String rongId) {
        JSONObject u = Store.find("users", "rong_user_id", rongId);
        if (u != null) {
            return obj("rong_user_id", rongId, "rong_head_img", u.get("portrait_url"), "rong_user_name", u.get("name"));
        }
        JSONObject c = Store.find("rong_customers", "rong_user_id", rongId);
        return c == null ? null : obj("rong_user_id", rongId, "rong_head_img", c.get("portrait_url"), "rong_user_name", c.get("name"));
    }

    // ---- customer report ---------------------------------------------------------------------

    private static Object reportCustomer(Http.Req r, JSONObject b) {
        JSONObject opts = Store.db.getJSONObject("report_options");
        for (Object f : opts.getJSONArray("required_field_list")) {
            if (empty(b.getString(String.valueOf(f)))) {
                return fail("请填写必填项：" + f);
            }
        }
        String phone = b.getString("phone");
        if (phone.length() != 11) {
            return fail("请输入正确的手机号");
        }
        for (JSONObject c : Store.all("reported_customers")) {
            if (phone.equals(c.getString("phone"))) {
                return fail("该客户已报备");
            }
        }
        for (JSONObject p : Store.all("projects")) {
            if (phone.equals(p.getString("phone"))) {
                return fail("该客户已是签约客户");
            }
        }
        JSONObject rec = Store.copy(b);
        rec.put("report_id", Store.nextId("reported_customers", "report_id"));
        rec.put("reported_by", r.user);
        rec.put("report_date", Store.now());
        Store.add("reported_customers", rec);
        return ok("message", "报备成功");
    }
}
