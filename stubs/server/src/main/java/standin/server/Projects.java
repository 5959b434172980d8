// Stand-in for the app's back end: projects and their construction flow. Project search, filters
// and info, stages, nodes and processes with their confirmations, photo uploads, acceptances,
// recycling, documents and manager checks, inspections, sign-ins and GPS. Also the photo helpers
// the other areas share: every stored photo is one record of "photos" tied to its owner by ref.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.server.Router.empty;
import static standin.server.Router.fail;
import static standin.server.Router.intOf;
import static standin.server.Router.list;
import static standin.server.Router.notFound;
import static standin.server.Router.obj;
import static standin.server.Router.ok;

final class Projects {

    private Projects() {
    }

    static void routes() {
        Router.add("P",
                "POST project/search", "POST project/search/like", "GET project/search/group",
                "GET project/search/group/{group}", "GET project/filters", "GET customers/{customer_id}",
                "GET projects/{project_id}", "GET customer/phone/{customer_id}", "GET projects/{project_id}/contacts",
                "GET projects/{project_id}/stages", "GET projects/{project_id}/stage/{project_stage_id}/nodes",
                "GET project/{project_id}/processes/{project_process_id}/confirm_info",
                "POST project/process-confirm", "POST project/process/recycle", "POST project/process-check",
                "POST project/process-confirm-photo", "POST project/photo-edit-commit",
                "GET project/project-photo-delete/{photo_id}", "GET project/project-video-delete/{video_id}",
                "POST project/process/upload_document", "GET projects/{project_id}/nodes/{project_node_id}/managerCheck",
                "POST project/manager/check", "GET project/processes_template_instruction/{process_id}",
                "GET projects/{project_id}/stages/{project_stage_id}/code/{code}/data",
                "GET projects/{project_id}/photos", "POST share/photos", "GET projects/{project_id}/records",
                "GET projects/{project_id}/recycling_records", "GET project/cancelCheckGps/stage/{stageId}",
                "POST project/poling", "GET project_inspection/list/{project_id}", "POST project/inspection-edit",
                "POST sign-in/is-in-bound", "POST sign-in", "GET get-sign-in-records-by-project-id/{project_id}",
                "POST projects-near-by", "POST project/update-gps");
    }

    static Object handle(String key, Http.Req r) {
        JSONObject b = r.body();
        switch (key) {
            case "POST project/search":
                return search(r, b);
            case "POST project/search/like": {
                String kw = b.getString("keyword") == null ? "" : b.getString("keyword").trim();
                JSONArray out = new JSONArray();
                for (JSONObject p : Store.projectsOf(r.user)) {
                    if (kw.length() == 0 || contains(p, kw, "customer_name", "phone", "address", "building_name")) {
                        out.add(obj("customer_type", p.get("customer_type"), "company_name", p.get("company_name"),
                                "start_date", p.get("start_date"), "customer_id", p.get("customer_id"),
                                "customer_name", p.get("customer_name"), "phone", p.get("phone"),
                                "project_id", p.get("project_id"), "address", p.get("address")));
                    }
                }
                return ok("projects", out);
            }
            case "GET project/search/group":
                return ok("group", Store.user(r.user).getIntValue("search_group"));
            case "GET project/search/group/{group}":
                return ok("items", staffGroups(r.param("group")));
            case "GET project/filters":
                return filters(r.user);
            case "GET customers/{customer_id}":
                return customerInfo(r.param("customer_id"));
            case "GET projects/{project_id}": {
                JSONObject p = Store.project(r.param("project_id"));
                if (p == null) {
                    return notFound("项目");
                }
                JSONObject out = projectView(p);
                out.put("status", 1);
                out.put("message", "操作成功");
                return out;
            }
            case "GET customer/phone/{customer_id}": {
                JSONObject p = Store.project(r.param("customer_id"));
                return p == null ? notFound("客户") : ok("phone", p.getString("phone"));
            }
            case "GET projects/{project_id}/contacts": {
                JSONObject p = Store.project(r.param("project_id"));
                return p == null ? notFound("项目") : ok("contacts", p.getJSONArray("contacts"));
            }
            case "GET projects/{project_id}/stages":
                return stages(r);
            case "GET projects/{project_id}/stage/{project_stage_id}/nodes":
                return nodes(r);
            case "GET project/{project_id}/processes/{project_process_id}/confirm_info":
                return confirmInfo(r);
            case "POST project/process-confirm":
                return finishProcess(r, b, "confirm");
            case "POST project/process/recycle":
                return finishProcess(r, b, "recycle");
            case "POST project/process/upload_document":
                return finishProcess(r, b, "document");
            case "POST project/process-check":
                return processCheck(r, b);
            case "POST project/process-confirm-photo":
                return processPhoto(r, b);
            case "POST project/photo-edit-commit":
                return photoEdit(r, b);
            case "GET project/project-photo-delete/{photo_id}":
                return deleteMedia("photos", "photo_id", r.param("photo_id"), r.user);
            case "GET project/project-video-delete/{video_id}":
                return deleteMedia("videos", "video_id", r.param("video_id"), r.user);
            case "GET projects/{project_id}/nodes/{project_node_id}/managerCheck":
                return managerChecks(r);
            case "POST project/manager/check":
                return managerCheck(r, b);
            case "GET project/processes_template_instruction/{process_id}": {
                JSONObject q = Store.find("processes", "project_process_id", r.param("process_id"));
                return q == null ? notFound("工序") : ok("process_node", q.getString("instruction"));
            }
            case "GET projects/{project_id}/stages/{project_stage_id}/code/{code}/data":
                return projectData(r);
            case "GET projects/{project_id}/photos":
                return sharePhotos(r);
            case "POST share/photos":
                return share(r, b);
            case "GET projects/{project_id}/records":
                return processRecords(r);
            case "GET projects/{project_id}/recycling_records": {
                JSONObject p = Store.project(r.param("project_id"));
                if (p == null) {
                    return notFound("项目");
                }
                JSONArray out = new JSONArray();
                for (JSONObject rec : recordsOf(p.getString("project_id"), "recycle")) {
                    JSONObject st = Store.find("stages", "project_stage_id", rec.getString("project_stage_id"));
                    out.add(obj("project_stage_name", st == null ? "" : st.getString("name"),
                            "record_time", rec.getString("create_date"), "comment", rec.getString("comment")));
                }
                return ok("recycling_records", out);
            }
            case "GET project/cancelCheckGps/stage/{stageId}": {
                JSONObject st = Store.find("stages", "project_stage_id", r.param("stageId"));
                if (st == null) {
                    return notFound("阶段");
                }
                st.put("is_check_gps", false);
                return ok();
            }
            case "POST project/poling":
                return inspect(r, b);
            case "GET project_inspection/list/{project_id}":
                return inspections(r);
            case "POST project/inspection-edit":
                return inspectionEdit(r, b);
            case "POST sign-in/is-in-bound": {
                JSONObject p = Store.project(b.getString("project_id"));
                if (p == null) {
                    return notFound("项目");
                }
                double[] at = gps(b.get("gps"));
                boolean in = at != null && p.containsKey("geo_lat")
                        && distance(at[0], at[1], p.getDoubleValue("geo_lat"), p.getDoubleValue("geo_lng")) <= p.getDoubleValue("sign_radius");
                // Moving the site (once) is offered only to someone standing outside it.
                return ok("in_bound", in ? 1 : 0, "is_can_modify_project_gps", !in && p.getIntValue("gps_modified") == 0);
            }
            case "POST sign-in":
                return signIn(r, b);
            case "GET get-sign-in-records-by-project-id/{project_id}":
                return signRecords(r);
            case "POST projects-near-by":
                return nearBy(r, b);
            case "POST project/update-gps": {
                JSONObject p = Store.project(b.getString("project_id"));
                if (p == null) {
                    return notFound("项目");
                }
                if (p.getIntValue("gps_modified") != 0) {
                    return fail("工地位置只能修改一次");
                }
                double[] at = gps(b.get("gps"));
                if (at == null) {
                    return fail("定位信息无效");
                }
                p.put("geo_lat", at[0]);
                p.put("geo_lng", at[1]);
                JSONObject g = b.getJSONObject("gps");
                if (g != null && !empty(g.getString("address"))) {
                    p.put("gps_address", g.getString("address"));
                }
                p.put("gps_modified", 1);
                return ok("message", "工地位置已更新");
            }
            default:
                return fail("unknown");
        }
    }

    // ---- projects ----------------------------------------------------------------------------

    private static boolean contains(JSONObject o, String kw, String... keys) {
        for (String k : keys) {
            String v = o.getString(k);
            if (v != null && v.contains(kw)) {
                return true;
            }
        }
        return false;
    }

    /** Ordered stages of a project. */
    static List<JSONObject> stagesOf(String projectId) {
        List<JSONObject> list = Store.where("stages", "project_id", projectId);
        list.sort(new java.util.Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject c) {
                return a.getIntValue("order") - c.getIntValue("order");
            }
        });
        return list;
    }

    /** The stage under way: the first one being built, else the first not done, else the last. */
    static JSONObject currentStage(String projectId) {
        List<JSONObject> st = stagesOf(projectId);
        for (JSONObject s : st) {
            if ("施工中".equals(s.getString("status")) || "停工中".equals(s.getString("status"))) {
                return s;
            }
        }
        for (JSONObject s : st) {
            if (!isDone(s)) {
                return s;
            }
        }
        return st.isEmpty() ? null : st.get(st.size() - 1);
    }

    static boolean isDone(JSONObject stage) {
        return "已完成".equals(stage.getString("status")) || "已验收".equals(stage.getString("status"));
    }

    /** The list row of a project (both the newer and the older client read it). */
    static JSONObject projectView(JSONObject p) {
        JSONObject cur = currentStage(p.getString("project_id"));
        return obj("customer_type", p.get("customer_type"), "city", p.get("city"), "customer_id", p.get("customer_id"),
                "customer_name", p.get("customer_name"), "phone", p.get("phone"), "project_id", p.get("project_id"),
                "address", p.get("address"), "designer", p.get("designer"), "product_designer", p.get("product_designer"),
                "supervisor", p.get("supervisor"), "quality_control", p.get("quality_control"), "status", p.get("status"),
                "current_stage_id", cur == null ? "" : cur.get("project_stage_id"),
                "current_stage_name", cur == null ? "" : cur.get("name"),
                "current_stage_status", cur == null ? "" : cur.get("status"),
                "start_date", p.get("start_date"), "end_date", p.get("end_date"), "group_id", p.get("group_id"),
                "group_name", p.get("group_name"), "construction_type", p.get("construction_type"),
                "tip_code", p.get("tip_code"), "project_members", p.get("members"),
                "geo_lat", p.get("geo_lat"), "geo_lng", p.get("geo_lng"), "company_name", p.get("company_name"));
    }

    private static Object search(Http.Req r, JSONObject b) {
        // The older client sends project_start_date/project_end_date as millis and counts pages
        // from 1; the newer one sends date ranges and counts from 0.
        boolean older = b.containsKey("project_start_date") || b.containsKey("project_end_date");
        JSONArray ids = b.getJSONArray("project_ids");
        String name = b.getString("customer_name");
        String phone = b.getString("customer_phone");
        String status = b.getString("project_status");
        String stage = b.getString("project_stage");
        JSONArray managers = b.getJSONArray("project_managers");
        JSONArray supervisors = b.getJSONArray("supervisors");
        List<JSONObject> hits = new ArrayList<JSONObject>();
        for (JSONObject p : Store.projectsOf(r.user)) {
            if (ids != null && !ids.isEmpty() && !ids.contains(p.getString("project_id")) && !ids.contains(p.getString("customer_id"))) {
                continue;
            }
            if (!empty(name) && !String.valueOf(p.getString("customer_name")).contains(name.trim())) {
                continue;
            }
            if (!empty(phone) && !String.valueOf(p.getString("phone")).contains(phone.trim())) {
                continue;
            }
            if (!empty(status) && !status.equals(p.getString("status"))) {
                continue;
            }
            JSONObject cur = currentStage(p.getString("project_id"));
            if (!empty(stage) && (cur == null || !stage.equals(cur.getString("name")))) {
                continue;
            }
            if (!inRange(p.getString("start_date"), b.getString("project_start_date_from"), b.getString("project_start_date_to"))
                    || !inRange(p.getString("end_date"), b.getString("project_end_date_from"), b.getString("project_end_date_to"))) {
                continue;
            }
            if (older && (!afterMillis(p.getString("start_date"), b.getLongValue("project_start_date"))
                    || !beforeMillis(p.getString("end_date"), b.getLongValue("project_end_date")))) {
                continue;
            }
            if (!staffMatches(p, managers, "项目经理") || !staffMatches(p, supervisors, "工程监理")) {
                continue;
            }
            hits.add(p);
        }
        Store.newestFirst(hits, "start_date");
        int pageIndex = intOf(b.getString("page_index"), 0) - (older ? 1 : 0);
        int pageSize = intOf(b.getString("page_size"), 20);
        JSONArray out = new JSONArray();
        for (JSONObject p : Store.page(hits, Math.max(0, pageIndex), pageSize)) {
            out.add(projectView(p));
        }
        return ok("projects", out, "total_count", hits.size());
    }

    private static boolean inRange(String date, String from, String to) {
        if (date == null || date.length() == 0) {
            return empty(from) && empty(to);
        }
        return (empty(from) || date.compareTo(from.substring(0, Math.min(10, from.length()))) >= 0)
                && (empty(to) || date.compareTo(to.substring(0, Math.min(10, to.length()))) <= 0);
    }

    private static boolean afterMillis(String date, long millis) {
        return millis <= 0 || (date != null && date.compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis))) >= 0);
    }

    private static boolean beforeMillis(String date, long millis) {
        return millis <= 0 || (date != null && date.compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis))) <= 0);
    }

    /** A staff filter matches when one of the project's staff of that role is named in it. */
    private static boolean staffMatches(JSONObject p, JSONArray wanted, String role) {
        if (wanted == null || wanted.isEmpty()) {
            return true;
        }
        for (Object login : p.getJSONArray("staff")) {
            JSONObject u = Store.user(String.valueOf(login));
            if (u != null && role.equals(u.getString("role"))
                    && (wanted.contains(u.getString("user_id")) || wanted.contains(u.getString("name"))
                    || wanted.contains(u.getIntValue("user_id")) || wanted.contains(u.getString("user_name")))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The person picker of the project search: the staff of the role the seed gives that group
     * number (1 supervisors, 2 project managers), grouped by department, each shown by name.
     */
    private static JSONArray staffGroups(String group) {
        String role = Store.db.getJSONObject("search_groups").getString(group);
        Map<String, JSONArray> byDepartment = new LinkedHashMap<String, JSONArray>();
        for (JSONObject u : Store.all("users")) {
            if (!u.getString("role").equals(role)) {
                continue;
            }
            JSONArray items = byDepartment.get(u.getString("department_id"));
            if (items == null) {
                items = new JSONArray();
                byDepartment.put(u.getString("department_id"), items);
            }
            items.add(obj("item_id", u.getIntValue("user_id"), "item_name", u.getString("user_name"),
                    "item_description", u.getString("name")));
        }
        JSONArray out = new JSONArray();
        for (Map.Entry<String, JSONArray> e : byDepartment.entrySet()) {
            JSONObject dep = Store.find("departments", "department_id", e.getKey());
            out.add(obj("group_id", intOf(e.getKey(), 0), "group_name", dep == null ? "" : dep.getString("name"),
                    "group_items", e.getValue()));
        }
        return out;
    }

    /** The filter popup: the user's projects by status and by current stage. */
    private static JSONObject filters(String user) {
        Map<String, JSONArray> byStatus = new LinkedHashMap<String, JSONArray>();
        Map<String, JSONArray> byStage = new LinkedHashMap<String, JSONArray>();
        for (JSONObject p : Store.projectsOf(user)) {
            group(byStatus, p.getString("status"), p.getString("project_id"));
            JSONObject cur = currentStage(p.getString("project_id"));
            if (cur != null && !"已竣工".equals(p.getString("status"))) {
                group(byStage, cur.getString("name"), p.getString("project_id"));
            }
        }
        JSONArray filters = new JSONArray();
        filters.add(obj("name", "工程状态", "items", items(byStatus)));
        filters.add(obj("name", "当前阶段", "items", items(byStage)));
        return obj("filters", filters);
    }

    private static void group(Map<String, JSONArray> m, String key, String id) {
        JSONArray a = m.get(key);
        if (a == null) {
            a = new JSONArray();
            m.put(key, a);
        }
        a.add(id);
    }

    private static JSONArray items(Map<String, JSONArray> m) {
        JSONArray out = new JSONArray();
        for (Map.Entry<String, JSONArray> e : m.entrySet()) {
            out.add(obj("name", e.getKey() + "(" + e.getValue().size() + ")", "project_ids", e.getValue()));
        }
        return out;
    }

    private static Object customerInfo(String id) {
        JSONObject p = Store.project(id);
        if (p == null) {
            return notFound("客户");
        }
        JSONArray plan = new JSONArray();
        for (JSONObject pay : Store.where("payables", "customer_id", p.getString("customer_id"))) {
            plan.add(obj("name", pay.getString("payable_phase"),
                    "is_paid", pay.getDoubleValue("receive_amount") >= pay.getDoubleValue("payable_amount")));
        }
        int delay = 0;
        for (JSONObject d : Store.where("delay_documents", "project_id", p.getString("project_id"))) {
            if ("审核通过".equals(d.getString("current_status"))) {
                delay += d.getIntValue("delay_days");
            }
        }
        JSONObject cur = currentStage(p.getString("project_id"));
        return ok("company_name", p.get("company_name"), "building_name", p.get("building_name"), "city", p.get("city"),
                "house_structure", p.get("house_structure"), "house_area", p.get("house_area"), "entered_by", p.get("entered_by"),
                "marketing", p.get("marketing"), "customer_service", p.get("customer_service"), "report_date", p.get("report_date"),
                "designer", p.get("designer"), "product_designer", p.get("product_designer"), "budgeter", p.get("budgeter"),
                "construction_type", p.get("construction_type"), "supervisor_name", p.get("supervisor_name"),
                "agreement_sign_date", p.get("agreement_sign_date"), "contract_audit_date", p.get("contract_audit_date"),
                "start_date", p.get("start_date"), "finish_date", p.get("finish_date"), "complete_date", p.get("complete_date"),
                "delay_days", String.valueOf(delay), "quality_control", p.get("quality_control"), "payment_plan_items", plan,
                "current_stage", cur == null ? null : obj("name", cur.get("name"), "status", cur.get("status")));
    }

    // ---- stages, nodes, processes ------------------------------------------------------------

    /** Whether the user still has to sign in today at this project before operating. */
    static boolean needSignIn(JSONObject p, String user) {
        if (p.getIntValue("need_sign_in") != 1) {
            return false;
        }
        String today = Store.today();
        for (JSONObject s : Store.where("sign_ins", "project_id", p.getString("project_id"))) {
            if (user.equals(s.getString("user_name")) && String.valueOf(s.getString("sign_in_time")).startsWith(today)) {
                return false;
            }
        }
        return true;
    }

    private static Object stages(Http.Req r) {
        JSONObject p = Store.project(r.param("project_id"));
        if (p == null) {
            return notFound("项目");
        }
        JSONArray out = new JSONArray();
        boolean checkGps = false;
        for (JSONObject s : stagesOf(p.getString("project_id"))) {
            String start = first(s.getString("start_date"), s.getString("plan_start_date"));
            String finish = first(s.getString("finish_date"), s.getString("plan_finish_date"));
            int delays = Store.where("delay_documents", "project_stage_id", s.getString("project_stage_id")).size();
            checkGps |= s.getBooleanValue("is_check_gps");
            out.add(obj("project_stage_id", s.get("project_stage_id"), "name", s.get("name"), "status", s.get("status"),
                    "team_group", s.get("team_group"), "start_date", start, "finish_date", finish,
                    "complete_days", days(start, finish), "delay_document_count", delays,
                    "is_check_gps", s.getBooleanValue("is_check_gps"), "team_group_name_list", s.get("team_group_name_list"),
                    "audit_flag", s.getIntValue("audit_flag")));
        }
        JSONObject cur = currentStage(p.getString("project_id"));
        return ok("stages", out, "need_sign_in", needSignIn(p, r.user) ? 1 : 0,
                "current_stage_id", cur == null ? "" : cur.getString("project_stage_id"), "is_check_gps", checkGps);
    }

    static String first(String a, String b) {
        return empty(a) ? b : a;
    }

    static int days(String from, String to) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            long d = f.parse(to.substring(0, 10)).getTime() - f.parse(from.substring(0, 10)).getTime();
            return (int) (d / 86400000L) + 1;
        } catch (Exception e) {
            return 0;
        }
    }

    /** The button the process offers now, from its kind and what has been done. */
    static String businessType(JSONObject q) {
        String type = q.getString("type");
        boolean finished = !empty(q.getString("finish_date"));
        if (type == null) {
            return "";
        }
        switch (type) {
            case "直接确认":
            case "回收":
            case "上传单据":
            case "验收":
                return finished ? "" : type;
            case "拍照确认":
                return finished ? "上传" : type;
            default:
                return type;
        }
    }

    static List<JSONObject> recordsOf(String projectId, String kind) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (JSONObject rec : Store.where("records", "project_id", projectId)) {
            if (kind == null || kind.equals(rec.getString("kind"))) {
                out.add(rec);
            }
        }
        return out;
    }

    static List<JSONObject> processRecordsOf(String processId) {
        List<JSONObject> out = Store.where("records", "project_process_id", processId);
        List<JSONObject> sorted = new ArrayList<JSONObject>(out);
        Store.newestFirst(sorted, "create_date");
        return sorted;
    }

    static String kindLabel(String kind) {
        switch (kind) {
            case "confirm": return "工序确认";
            case "photo": return "拍照确认";
            case "acceptance": return "验收";
            case "document": return "上传单据";
            case "recycle": return "回收";
            case "manager_check": return "节点检查";
            case "material_check": return "材料清点";
            default: return kind;
        }
    }

    private static Object nodes(Http.Req r) {
        JSONObject st = Store.find("stages", "project_stage_id", r.param("project_stage_id"));
        if (st == null) {
            return notFound("阶段");
        }
        JSONArray out = new JSONArray();
        for (JSONObject n : Store.where("nodes", "project_stage_id", st.getString("project_stage_id"))) {
            JSONArray procs = new JSONArray();
            for (JSONObject q : Store.where("processes", "project_node_id", n.getString("project_node_id"))) {
                procs.add(processView(q, n, r.user));
            }
            JSONArray issues = new JSONArray();
            for (JSONObject is : Store.where("issues", "project_node_id", n.getString("project_node_id"))) {
                issues.add(obj("project_issue_id", is.get("project_issue_id"), "description", is.get("issue_description"),
                        "finish_date", "已完成".equals(is.getString("status")) ? lastFixDate(is) : ""));
            }
            out.add(obj("project_node_id", n.get("project_node_id"), "name", n.get("name"),
                    "show_op_inspect", n.getIntValue("show_op_inspect"), "manager_acceptance", n.get("manager_acceptance"),
                    "text", n.get("text"), "project_processes", procs, "project_issues", issues));
        }
        return ok("project_nodes", out, "plan_start_date", st.get("plan_start_date"), "plan_finish_date", st.get("plan_finish_date"),
                "actual_start_date", st.get("start_date"), "actual_finish_date", st.get("finish_date"), "stage_status", st.get("status"),
                "upload_documents_button", st.getIntValue("upload_documents_button"),
                "apply_delay_button", "施工中".equals(st.getString("status")) ? st.getIntValue("apply_delay_button") : 0);
    }

    private static String lastFixDate(JSONObject issue) {
        JSONArray fixes = issue.getJSONArray("fixed_list");
        return fixes == null || fixes.isEmpty() ? "" : fixes.getJSONObject(fixes.size() - 1).getString("create_date");
    }

    private static JSONObject processView(JSONObject q, JSONObject node, String user) {
        JSONArray groups = new JSONArray();
        JSONArray acceptances = new JSONArray();
        int n = 0;
        for (JSONObject rec : processRecordsOf(q.getString("project_process_id"))) {
            String ref = "record:" + rec.getString("record_id");
            JSONObject by = Store.user(rec.getString("create_by"));
            groups.add(obj("show_name", (by == null ? rec.getString("create_by") : by.getString("role") + " " + by.getString("name"))
                            + " " + kindLabel(rec.getString("kind")),
                    "show_date", rec.getString("create_date"),
                    "show_button", user.equals(rec.getString("create_by")) && "photo".equals(rec.getString("kind")) ? 1 : 0,
                    "photos_with_comment", list(java.util.Collections.singletonList(obj("comment", rec.getString("comment"),
                            "photos", photos(ref, user), "videos", videos(ref, user))))));
            if ("acceptance".equals(rec.getString("kind"))) {
                n++;
                acceptances.add(obj("comment", rec.getString("comment"), "acceptance_times", n,
                        "finish_date", rec.getString("create_date"), "business_type", q.getString("type")));
            }
        }
        return obj("project_process_id", q.get("project_process_id"), "name", q.get("name"), "node_name", node.get("name"),
                "node_id", node.get("project_node_id"), "acceptance_date", q.get("acceptance_date"), "finish_date", q.get("finish_date"),
                "comment", q.get("comment"), "business_type", businessType(q), "finish_by", q.get("finish_by"),
                "acceptance_by", q.get("acceptance_by"), "standard", q.get("standard"), "is_important", q.getIntValue("is_important"),
                "is_have_note", empty(q.getString("instruction")) ? 0 : 1, "acceptance_times", String.valueOf(q.getIntValue("acceptance_times")),
                "acceptances", acceptances, "photo_groups", groups, "show_op_inspect", node.getIntValue("show_op_inspect"));
    }

    private static Object confirmInfo(Http.Req r) {
        JSONObject q = Store.find("processes", "project_process_id", r.param("project_process_id"));
        if (q == null) {
            return notFound("工序");
        }
        JSONObject node = Store.find("nodes", "project_node_id", q.getString("project_node_id"));
        JSONArray confirms = new JSONArray();
        for (JSONObject rec : processRecordsOf(q.getString("project_process_id"))) {
            String ref = "record:" + rec.getString("record_id");
            String by = displayName(rec.getString("create_by"));
            confirms.add(obj("comment", rec.getString("comment"), "project_photos", photos(ref, r.user), "photos", photoUrls(ref),
                    "create_by", by, "userName", by, "create_date", rec.getString("create_date"),
                    "createDate", rec.getString("create_date"), "videos", videos(ref, r.user)));
        }
        return ok("project_process_id", q.get("project_process_id"), "project_node_name", node == null ? "" : node.get("name"),
                "project_process_name", q.get("name"), "confirms", confirms);
    }

    /** Marks the stage under way when work starts on it, done when all its processes are done. */
    static void touchStage(String stageId) {
        JSONObject st = Store.find("stages", "project_stage_id", stageId);
        if (st == null) {
            return;
        }
        if ("未开工".equals(st.getString("status"))) {
            st.put("status", "施工中");
            st.put("start_date", Store.today());
            JSONObject p = Store.project(st.getString("project_id"));
            if (p != null && "待开工".equals(p.getString("status"))) {
                p.put("status", "施工中");
            }
        }
        boolean all = true;
        for (JSONObject q : Store.where("processes", "project_stage_id", stageId)) {
            all &= !empty(q.getString("finish_date")) || !empty(q.getString("acceptance_date"));
        }
        if (all && !isDone(st)) {
            st.put("status", "已完成");
            st.put("finish_date", Store.today());
        }
    }

    static JSONObject newRecord(JSONObject q, String kind, String comment, String user, Object gps) {
        JSONObject rec = obj("record_id", Store.nextId("records", "record_id"), "project_id", q.getString("project_id"),
                "project_process_id", q.getString("project_process_id"), "project_node_id", q.getString("project_node_id"),
                "project_stage_id", q.getString("project_stage_id"), "kind", kind, "comment", comment == null ? "" : comment,
                "create_by", user, "create_date", Store.now(), "is_public", true, "gps", gps);
        return Store.add("records", rec);
    }

    private static Object finishProcess(Http.Req r, JSONObject b, String kind) {
        JSONObject q = Store.find("processes", "project_process_id", b.getString("project_process_id"));
        if (q == null) {
            return notFound("工序");
        }
        if ("confirm".equals(kind) && !empty(q.getString("finish_date"))) {
            return fail("该工序已确认");
        }
        if ("recycle".equals(kind) && !empty(q.getString("finish_date"))) {
            return fail("该工序已回收");
        }
        JSONObject rec = newRecord(q, kind, b.getString("comment"), r.user, b.containsKey("gps") ? b.get("gps") : b.get("location"));
        if (b.containsKey("photos")) {
            attach(b.getJSONArray("photos"), q.getString("project_id"), q.getString("project_stage_id"),
                    "record:" + rec.getString("record_id"), r.user);
        }
        q.put("finish_date", rec.getString("create_date"));
        q.put("finish_by", displayName(r.user));
        if (!empty(b.getString("comment"))) {
            q.put("comment", b.getString("comment"));
        }
        touchStage(q.getString("project_stage_id"));
        return ok("message", "操作成功", "confirm_date", rec.getString("create_date"));
    }

    /** Acceptance of a process: the newer client sends the project id as customer_id. */
    private static Object processCheck(Http.Req r, JSONObject b) {
        JSONObject q = Store.find("processes", "project_process_id", b.getString("process_id"));
        if (q == null) {
            return notFound("工序");
        }
        JSONObject rec = newRecord(q, "acceptance", b.getString("comment"), r.user, b.get("gps"));
        String ref = "record:" + rec.getString("record_id");
        attach(b.getJSONArray("photos"), q.getString("project_id"), q.getString("project_stage_id"), ref, r.user);
        attachVideos(b.getJSONArray("videos"), q.getString("project_id"), ref, r.user);
        if (!b.containsKey("is_check_finish") || b.getBooleanValue("is_check_finish")) {
            q.put("acceptance_date", rec.getString("create_date"));
            q.put("acceptance_by", displayName(r.user));
            q.put("acceptance_times", q.getIntValue("acceptance_times") + 1);
        }
        if (b.getBooleanValue("is_need_adjust")) {
            Store.add("issues", obj("project_issue_id", Store.nextId("issues", "project_issue_id"),
                    "project_id", q.getString("project_id"), "project_stage_id", q.getString("project_stage_id"),
                    "project_node_id", q.getString("project_node_id"),
                    "issue_description", empty(b.getString("comment")) ? q.getString("name") + "验收需整改" : b.getString("comment"),
                    "status", "待整改", "issue_stage", 1, "create_by", r.user, "create_date", Store.now(), "fixed_list", new JSONArray()));
        }
        touchStage(q.getString("project_stage_id"));
        return ok("message", "验收已提交", "confirm_date", rec.getString("create_date"));
    }

    /** Process photos: a new record, and an audit document for important processes. */
    private static Object processPhoto(Http.Req r, JSONObject b) {
        JSONObject q = Store.find("processes", "project_process_id", b.getString("project_process_id"));
        if (q == null) {
            return notFound("工序");
        }
        JSONArray photos = b.getJSONArray("photos");
        JSONArray videos = b.getJSONArray("videos");
        JSONArray deletes = b.getJSONArray("delete_photos");
        if ((photos == null || photos.isEmpty()) && (videos == null || videos.isEmpty()) && (deletes == null || deletes.isEmpty())) {
            return fail("请至少上传一张照片");
        }
        if (deletes != null) {
            for (Object id : deletes) {
                removeMedia("photos", "photo_id", String.valueOf(id));
            }
        }
        if ((photos != null && !photos.isEmpty()) || (videos != null && !videos.isEmpty())) {
            JSONObject rec = newRecord(q, "photo", b.getString("comment"), r.user, b.containsKey("gps") ? b.get("gps") : b.get("location"));
            rec.put("is_public", b.containsKey("is_public") ? b.getBooleanValue("is_public") : true);
            attach(photos, q.getString("project_id"), q.getString("project_stage_id"), "record:" + rec.getString("record_id"), r.user);
            attachVideos(videos, q.getString("project_id"), "record:" + rec.getString("record_id"), r.user);
            if (empty(q.getString("finish_date"))) {
                q.put("finish_date", rec.getString("create_date"));
                q.put("finish_by", displayName(r.user));
            }
            if (q.getIntValue("is_important") == 1) {
                submitForAudit(q, r.user);
            }
        }
        touchStage(q.getString("project_stage_id"));
        return ok("message", "照片已上传", "confirm_date", Store.now());
    }

    static void submitForAudit(JSONObject q, String user) {
        JSONObject doc = Store.find("photo_documents", "project_process_id", q.getString("project_process_id"));
        if (doc == null) {
            doc = Store.add("photo_documents", obj("project_photo_document_id", Store.nextId("photo_documents", "project_photo_document_id"),
                    "project_id", q.getString("project_id"), "project_process_id", q.getString("project_process_id"),
                    "current_status", "待审核", "create_by", user, "create_date", Store.now(), "audit_record", new JSONArray()));
        } else {
            doc.put("current_status", "待审核");
            doc.put("create_date", Store.now());
        }
    }

    /** Adds and removes photos of a process's photo document and sends it back to audit. */
    private static Object photoEdit(Http.Req r, JSONObject b) {
        JSONObject q;
        String docId = b.getString("project_process_photo_document_id");
        if (!empty(docId)) {
            JSONObject doc = Store.find("photo_documents", "project_photo_document_id", docId);
            q = doc == null ? null : Store.find("processes", "project_process_id", doc.getString("project_process_id"));
        } else {
            q = Store.find("processes", "project_process_id", b.getString("project_process_id"));
        }
        if (q == null) {
            return notFound("照片单");
        }
        JSONArray deletes = b.getJSONArray("delete_photos");
        if (deletes != null) {
            for (Object id : deletes) {
                removeMedia("photos", "photo_id", String.valueOf(id));
            }
        }
        JSONArray adds = b.getJSONArray("add_photos");
        if (adds != null && !adds.isEmpty()) {
            JSONObject rec = newRecord(q, "photo", "补传照片", r.user, null);
            attach(adds, q.getString("project_id"), q.getString("project_stage_id"), "record:" + rec.getString("record_id"), r.user);
        }
        submitForAudit(q, r.user);
        return ok("message", "已重新提交审核");
    }

    private static Object deleteMedia(String col, String key, String id, String user) {
        JSONObject m = Store.find(col, key, id);
        if (m == null) {
            return notFound("photos".equals(col) ? "照片" : "视频");
        }
        if (!user.equals(m.getString("create_by"))) {
            return fail("只能删除自己上传的" + ("photos".equals(col) ? "照片" : "视频"));
        }
        removeMedia(col, key, id);
        return ok("message", "已删除");
    }

    static void removeMedia(String col, String key, String id) {
        for (Iterator<Object> it = Store.col(col).iterator(); it.hasNext(); ) {
            if (id.equals(((JSONObject) it.next()).getString(key))) {
                it.remove();
            }
        }
    }

    private static Object managerChecks(Http.Req r) {
        JSONObject n = Store.find("nodes", "project_node_id", r.param("project_node_id"));
        if (n == null) {
            return notFound("节点");
        }
        JSONArray checks = new JSONArray();
        List<JSONObject> recs = Store.where("records", "project_node_id", n.getString("project_node_id"));
        Store.newestFirst(recs, "create_date");
        for (JSONObject rec : recs) {
            if ("manager_check".equals(rec.getString("kind"))) {
                String ref = "record:" + rec.getString("record_id");
                checks.add(obj("userName", displayName(rec.getString("create_by")), "createDate", rec.getString("create_date"),
                        "comment", rec.getString("comment"), "photos", photoUrls(ref), "project_photos", photos(ref, r.user)));
            }
        }
        return obj("title", n.getString("name") + "节点检查", "manager_checks", checks);
    }

    private static Object managerCheck(Http.Req r, JSONObject b) {
        JSONObject n = Store.find("nodes", "project_node_id", b.getString("project_node_id"));
        if (n == null) {
            return notFound("节点");
        }
        JSONObject rec = Store.add("records", obj("record_id", Store.nextId("records", "record_id"),
                "project_id", n.getString("project_id"), "project_node_id", n.getString("project_node_id"),
                "project_stage_id", n.getString("project_stage_id"), "kind", "manager_check", "comment", b.getString("comment"),
                "create_by", r.user, "create_date", Store.now(), "is_public", false));
        attach(b.getJSONArray("photos"), n.getString("project_id"), n.getString("project_stage_id"), "record:" + rec.getString("record_id"), r.user);
        n.put("manager_acceptance", rec.getString("create_date"));
        return ok("message", "检查已提交");
    }

    /**
     * Photo data of a project: code 0 is the process photos of one stage, 201 the uploaded
     * documents and 202 the invoices of all stages.
     */
    private static Object projectData(Http.Req r) {
        JSONObject p = Store.project(r.param("project_id"));
        if (p == null) {
            return notFound("项目");
        }
        String code = r.param("code");
        String stageId = r.param("project_stage_id");
        JSONArray items = new JSONArray();
        if ("202".equals(code)) {
            for (JSONObject inv : Store.where("invoices", "project_id", p.getString("project_id"))) {
                JSONObject by = Store.user(inv.getString("create_by"));
                items.add(obj("project_stage_id", inv.get("project_stage_id"), "upload_by", displayName(inv.getString("create_by")),
                        "role_name", by == null ? "" : by.get("role"), "node_name", inv.get("invoices_type"),
                        "project_photos", photos("invoice:" + inv.getString("invoice_id"), r.user)));
            }
        } else {
            for (JSONObject rec : recordsOf(p.getString("project_id"), null)) {
                boolean doc = "document".equals(rec.getString("kind"));
                if ("201".equals(code) ? !doc : (doc || !stageId.equals(rec.getString("project_stage_id")))) {
                    continue;
                }
                JSONArray ph = photos("record:" + rec.getString("record_id"), r.user);
                if (ph.isEmpty()) {
                    continue;
                }
                JSONObject n = Store.find("nodes", "project_node_id", rec.getString("project_node_id"));
                JSONObject by = Store.user(rec.getString("create_by"));
                items.add(obj("project_stage_id", rec.get("project_stage_id"), "upload_by", displayName(rec.getString("create_by")),
                        "role_name", by == null ? "" : by.get("role"), "node_name", n == null ? "" : n.get("name"), "project_photos", ph));
            }
        }
        return obj("project_data_items", items);
    }

    private static Object sharePhotos(Http.Req r) {
        JSONObject p = Store.project(r.param("project_id"));
        if (p == null) {
            return notFound("项目");
        }
        JSONArray stages = new JSONArray();
        for (JSONObject s : stagesOf(p.getString("project_id"))) {
            JSONArray list = new JSONArray();
            for (JSONObject ph : Store.where("photos", "project_stage_id", s.getString("project_stage_id"))) {
                if (String.valueOf(ph.getString("ref")).startsWith("record:")) {
                    list.add(obj("photo_id", ph.get("photo_id"), "url", ph.get("url"), "checked", false));
                }
            }
            if (!list.isEmpty()) {
                stages.add(obj("name", s.get("name"), "photo_list", list));
            }
        }
        return obj("project_photos", obj("name", p.get("customer_name"), "stages", stages));
    }

    private static Object share(Http.Req r, JSONObject b) {
        JSONObject p = Store.project(b.getString("project_id"));
        JSONArray ids = b.getJSONArray("photo_id_list");
        if (p == null) {
            return notFound("项目");
        }
        if (ids == null || ids.isEmpty()) {
            return fail("请选择要分享的照片");
        }
        String id = Store.nextId("shares", "share_id");
        JSONObject firstPhoto = Store.find("photos", "photo_id", ids.get(0));
        Store.add("shares", obj("share_id", id, "project_id", p.get("project_id"), "photo_ids", ids, "create_by", r.user, "create_date", Store.now()));
        return ok("title", p.getString("building_name") + " 施工进度分享（" + ids.size() + "张照片）",
                "url", "http://h5.app.example/share/" + id, "photo", firstPhoto == null ? "" : firstPhoto.getString("url"));
    }

    private static Object processRecords(Http.Req r) {
        JSONObject p = Store.project(r.param("project_id"));
        if (p == null) {
            return notFound("项目");
        }
        List<JSONObject> recs = recordsOf(p.getString("project_id"), null);
        Store.newestFirst(recs, "create_date");
        JSONArray out = new JSONArray();
        for (JSONObject rec : recs) {
            JSONObject q = Store.find("processes", "project_process_id", rec.getString("project_process_id"));
            JSONObject n = Store.find("nodes", "project_node_id", rec.getString("project_node_id"));
            JSONObject by = Store.user(rec.getString("create_by"));
            out.add(obj("process_name", q != null ? q.getString("name") : (n == null ? "" : n.getString("name")),
                    "record_by", displayName(rec.getString("create_by")), "portrait_url", by == null ? "" : by.get("portrait_url"),
                    "role_name", by == null ? "" : by.get("role"), "record_date", rec.getString("create_date"),
                    "note", kindLabel(rec.getString("kind")) + (empty(rec.getString("comment")) ? "" : "：" + rec.getString("comment"))));
        }
        return obj("records", out);
    }

    // ---- inspections ---------------------------------------------------------------------------

    private static Object inspect(Http.Req r, JSONObject b) {
        JSONObject n = Store.find("nodes", "project_node_id", b.getString("project_node_id"));
        JSONObject p = Store.project(b.getString("project_id"));
        if (p == null) {
            return notFound("项目");
        }
        if (empty(b.getString("description")) && (b.getJSONArray("photos") == null || b.getJSONArray("photos").isEmpty())) {
            return fail("请填写巡检内容或上传照片");
        }
        String stageId = n != null ? n.getString("project_stage_id") : currentStage(p.getString("project_id")).getString("project_stage_id");
        String id = Store.nextId("inspections", "project_inspection_id");
        JSONObject gps = b.get("gps") instanceof JSONObject ? b.getJSONObject("gps") : null;
        Store.add("inspections", obj("project_inspection_id", id, "project_id", p.get("project_id"), "project_stage_id", stageId,
                "project_node_id", n == null ? "" : n.get("project_node_id"), "comment", b.getString("description"),
                "inspect_by", r.user, "inspect_date", Store.now(), "gps", gps,
                "is_public", b.containsKey("public_to_customer") ? b.getBooleanValue("public_to_customer") : true,
                "push_to_supervisor", b.getBooleanValue("push_to_supervisor"), "status", b.getBooleanValue("push_to_supervisor") ? "需整改" : "正常"));
        attach(b.getJSONArray("photos"), p.getString("project_id"), stageId, "inspection:" + id, r.user);
        attachVideos(b.getJSONArray("videos"), p.getString("project_id"), "inspection:" + id, r.user);
        if (b.getBooleanValue("push_to_supervisor")) {
            for (Object login : p.getJSONArray("staff")) {
                JSONObject u = Store.user(String.valueOf(login));
                if (u != null && "工程监理".equals(u.getString("role"))) {
                    Messages.systemMessage(u.getString("user_name"), p.getString("customer_name") + "家巡检发现问题，请跟进："
                            + b.getString("description"), p.getString("customer_id"));
                }
            }
        }
        return ok("message", "巡检已提交");
    }

    private static Object inspections(Http.Req r) {
        JSONObject p = Store.project(r.param("project_id"));
        if (p == null) {
            return notFound("项目");
        }
        List<JSONObject> list = Store.where("inspections", "project_id", p.getString("project_id"));
        Store.newestFirst(list, "inspect_date");
        Map<String, JSONArray> byDate = new LinkedHashMap<String, JSONArray>();
        for (JSONObject in : list) {
            String ref = "inspection:" + in.getString("project_inspection_id");
            JSONObject by = Store.user(in.getString("inspect_by"));
            JSONArray ph = photos(ref, r.user);
            JSONArray vd = videos(ref, r.user);
            boolean pub = in.getBooleanValue("is_public");
            JSONObject row = obj("project_inspection_id", in.getIntValue("project_inspection_id"),
                    "inspect_by", displayName(in.getString("inspect_by")), "inspect_role", by == null ? "" : by.get("role"),
                    "comment", in.get("comment"), "gps", in.get("gps"),
                    "inspection_image", obj("internal_list", pub ? new JSONArray() : ph, "public_list", pub ? ph : new JSONArray()),
                    "inspection_video", obj("internal_list", pub ? new JSONArray() : vd, "public_list", pub ? vd : new JSONArray()),
                    "inspect_date_format", in.getString("inspect_date").substring(11, 16), "customer_id", p.get("customer_id"),
                    "project_progress_template_stage_id", in.get("project_stage_id"),
                    "can_edit", r.user.equals(in.getString("inspect_by")), "status", in.get("status"), "is_public", pub);
            String date = in.getString("inspect_date").substring(0, 10);
            if (!byDate.containsKey(date)) {
                byDate.put(date, new JSONArray());
            }
            byDate.get(date).add(row);
        }
        JSONArray groups = new JSONArray();
        for (Map.Entry<String, JSONArray> e : byDate.entrySet()) {
            groups.add(obj("date_group", e.getKey(), "project_inspection_list", e.getValue()));
        }
        return ok("project_inspection_total", list.size(), "project_inspection_list_map", groups);
    }

    private static Object inspectionEdit(Http.Req r, JSONObject b) {
        JSONObject in = Store.find("inspections", "project_inspection_id", b.getString("project_inspection_id"));
        if (in == null) {
            return notFound("巡检记录");
        }
        if (!r.user.equals(in.getString("inspect_by"))) {
            return fail("只能编辑自己的巡检记录");
        }
        String ref = "inspection:" + in.getString("project_inspection_id");
        if (b.containsKey("comment")) {
            in.put("comment", b.getString("comment"));
        }
        if (b.containsKey("is_public")) {
            in.put("is_public", b.getBooleanValue("is_public"));
        }
        if (!empty(b.getString("latitude"))) {
            in.put("gps", obj("longitude", b.getString("longitude"), "latitude", b.getString("latitude"),
                    "address", b.getString("gps_address"), "time", Store.now(), "type", b.getString("gps_type"), "description", ""));
        }
        // The edit sends the full photo and video lists: kept ones carry their ids.
        if (b.containsKey("photos")) {
            replaceMedia("photos", "photo_id", ref, b.getJSONArray("photos"), in, r.user);
        }
        if (b.containsKey("videos")) {
            replaceMedia("videos", "video_id", ref, b.getJSONArray("videos"), in, r.user);
        }
        return ok("message", "巡检已修改");
    }

    private static void replaceMedia(String col, String key, String ref, JSONArray wanted, JSONObject owner, String user) {
        List<String> keep = new ArrayList<String>();
        JSONArray fresh = new JSONArray();
        for (Object o : wanted == null ? new JSONArray() : wanted) {
            JSONObject m = (JSONObject) o;
            if (!empty(m.getString(key)) && Store.find(col, key, m.getString(key)) != null) {
                keep.add(m.getString(key));
            } else {
                fresh.add(m);
            }
        }
        for (Iterator<Object> it = Store.col(col).iterator(); it.hasNext(); ) {
            JSONObject m = (JSONObject) it.next();
            if (ref.equals(m.getString("ref")) && !keep.contains(m.getString(key))) {
                it.remove();
            }
        }
        if ("photos".equals(col)) {
            attach(fresh, owner.getString("project_id"), owner.getString("project_stage_id"), ref, user);
        } else {
            attachVideos(fresh, owner.getString("project_id"), ref, user);
        }
    }

    // ---- sign-in and GPS -----------------------------------------------------------------------

    /** [lat, lng] from a GpsModel object or a "lat,lng" string; null when absent. */
    static double[] gps(Object g) {
        try {
            if (g instanceof JSONObject) {
                JSONObject o = (JSONObject) g;
                return new double[]{Double.parseDouble(o.getString("latitude")), Double.parseDouble(o.getString("longitude"))};
            }
            if (g instanceof String && ((String) g).contains(",")) {
                String[] s = ((String) g).split(",");
                return new double[]{Double.parseDouble(s[0].trim()), Double.parseDouble(s[1].trim())};
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /** Metres between two points (haversine). */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static Object signIn(Http.Req r, JSONObject b) {
        JSONObject p = Store.project(b.getString("project_id"));
        if (p == null) {
            return notFound("项目");
        }
        double[] at = gps(b.get("gps"));
        int in = at != null && distance(at[0], at[1], p.getDoubleValue("geo_lat"), p.getDoubleValue("geo_lng"))
                <= p.getDoubleValue("sign_radius") ? 1 : 0;
        String id = Store.nextId("sign_ins", "sign_in_record_id");
        Store.add("sign_ins", obj("sign_in_record_id", id, "project_id", p.get("project_id"), "user_name", r.user,
                "sign_in_time", Store.now(), "gps", b.get("gps"), "sign_in_note", b.getString("sign_in_note"), "in_bound", in));
        JSONObject cur = currentStage(p.getString("project_id"));
        attach(b.getJSONArray("photos"), p.getString("project_id"), cur == null ? "" : cur.getString("project_stage_id"), "sign:" + id, r.user);
        return ok("message", in == 1 ? "签到成功" : "签到成功（不在工地范围内）");
    }

    private static Object signRecords(Http.Req r) {
        JSONObject p = Store.project(r.param("project_id"));
        if (p == null) {
            return notFound("项目");
        }
        List<JSONObject> list = Store.where("sign_ins", "project_id", p.getString("project_id"));
        Store.newestFirst(list, "sign_in_time");
        Map<String, JSONArray> byDate = new LinkedHashMap<String, JSONArray>();
        for (JSONObject s : list) {
            JSONObject by = Store.user(s.getString("user_name"));
            String date = s.getString("sign_in_time").substring(0, 10);
            if (!byDate.containsKey(date)) {
                byDate.put(date, new JSONArray());
            }
            byDate.get(date).add(obj("sign_in_record_id", s.getIntValue("sign_in_record_id"),
                    "operator_user_name", displayName(s.getString("user_name")), "operator_user_role", by == null ? "" : by.get("role"),
                    "operator_user_portrait_url", by == null ? "" : by.get("portrait_url"), "sign_in_time", s.get("sign_in_time"),
                    "gps", s.get("gps"), "sign_in_note", s.get("sign_in_note"), "project_name", p.get("customer_name"),
                    "project_address", p.get("address"), "photos", photos("sign:" + s.getString("sign_in_record_id"), r.user)));
        }
        JSONArray groups = new JSONArray();
        for (Map.Entry<String, JSONArray> e : byDate.entrySet()) {
            groups.add(obj("sign_in_date", e.getKey(), "sign_in_records_each_date", e.getValue()));
        }
        return ok("sign_in_count", list.size(), "sign_in_records_group_by_dates", groups);
    }

    /** The user's projects within 10 km, nearest first. */
    private static Object nearBy(Http.Req r, JSONObject b) {
        double[] at = gps(b);
        if (at == null) {
            return fail("定位信息无效");
        }
        List<Object[]> found = new ArrayList<Object[]>();
        for (JSONObject p : Store.projectsOf(r.user)) {
            if (!p.containsKey("geo_lat") || "已竣工".equals(p.getString("status"))) {
                continue;
            }
            double d = distance(at[0], at[1], p.getDoubleValue("geo_lat"), p.getDoubleValue("geo_lng"));
            if (d <= 10000) {
                found.add(new Object[]{d, p});
            }
        }
        found.sort(new java.util.Comparator<Object[]>() {
            @Override
            public int compare(Object[] a, Object[] c) {
                return Double.compare((Double) a[0], (Double) c[0]);
            }
        });
        JSONArray out = new JSONArray();
        for (Object[] f : found) {
            JSONObject p = (JSONObject) f[1];
            double d = (Double) f[0];
            out.add(obj("project_id", p.get("project_id"), "customer_name", p.get("customer_name"), "address", p.get("address"),
                    "phone", p.get("phone"), "distance", d < 1000 ? Math.round(d) + "m" : String.format("%.1fkm", d / 1000)));
        }
        return ok("projects_near_by", out);
    }

    // ---- photo and video helpers shared by the areas --------------------------------------------

    static String displayName(String login) {
        JSONObject u = Store.user(login);
        return u == null ? login : u.getString("name");
    }

    /** Stores posted photos ({url, name, gps, gps_type, photo_time}) under ref; returns them. */
    static JSONArray attach(JSONArray posted, String projectId, String stageId, String ref, String user) {
        JSONArray out = new JSONArray();
        if (posted == null) {
            return out;
        }
        for (Object o : posted) {
            JSONObject in = o instanceof JSONObject ? (JSONObject) o : obj("url", String.valueOf(o));
            String url = first(in.getString("url"), in.getString("photo-url"));
            if (empty(url)) {
                continue;
            }
            JSONObject ph = obj("photo_id", Store.nextId("photos", "photo_id"), "ref", ref, "project_id", projectId, "project_stage_id", stageId, "url", url,
                    "name", in.getString("name"), "gps", in.get("gps") == null ? null : String.valueOf(in.get("gps")),
                    "gps_type", in.getString("gps_type"), "photo_time", first(in.getString("photo_time"), Store.now()),
                    "create_by", user, "create_date", Store.now());
            Store.add("photos", ph);
            out.add(ph);
        }
        return out;
    }

    static void attachVideos(JSONArray posted, String projectId, String ref, String user) {
        if (posted == null) {
            return;
        }
        for (Object o : posted) {
            JSONObject in = (JSONObject) o;
            if (empty(in.getString("url"))) {
                continue;
            }
            Store.add("videos", obj("video_id", Store.nextId("videos", "video_id"), "ref", ref, "project_id", projectId,
                    "url", in.getString("url"), "image_url", in.getString("image_url"), "name", in.getString("name"),
                    "gps", in.getString("gps"), "gps_type", in.getString("gps_type"), "create_by", user, "create_date", Store.now()));
        }
    }

    /** Photos under ref as the app's ImageModel. */
    static JSONArray photos(String ref, String user) {
        JSONArray out = new JSONArray();
        for (JSONObject ph : Store.where("photos", "ref", ref)) {
            out.add(obj("photo_id", ph.get("photo_id"), "url", ph.get("url"), "name", ph.get("name"), "gps", ph.get("gps"),
                    "gps_type", ph.get("gps_type"), "photo_time", ph.get("photo_time"),
                    "can_delete", user != null && user.equals(ph.getString("create_by")), "has_small", true));
        }
        return out;
    }

    static JSONArray photoUrls(String ref) {
        JSONArray out = new JSONArray();
        for (JSONObject ph : Store.where("photos", "ref", ref)) {
            out.add(ph.getString("url"));
        }
        return out;
    }

    static JSONArray videos(String ref, String user) {
        JSONArray out = new JSONArray();
        for (JSONObject v : Store.where("videos", "ref", ref)) {
            out.add(obj("video_id", v.get("video_id"), "url", v.get("url"), "image_url", v.get("image_url"), "name", v.get("name"),
                    "gps", v.get("gps"), "gps_type", v.get("gps_type"), "can_delete", user != null && user.equals(v.getString("create_by"))));
        }
        return out;
    }
}
