// Stand-in for the app's back end: what is raised on a site and answered. Photo audits,
// rectification issues, delay bills, complaints, evaluations, the construction-flow interactions
// (built from the records, sign-ins, inspections and issues in the store, with likes and comments),
// the stage progress summary and acceptance reports.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.server.Projects.displayName;
import static standin.server.Projects.photoUrls;
import static standin.server.Projects.photos;
import static standin.server.Projects.videos;
import static standin.server.Router.empty;
import static standin.server.Router.fail;
import static standin.server.Router.intOf;
import static standin.server.Router.notFound;
import static standin.server.Router.obj;
import static standin.server.Router.ok;

final class Issues {

    private Issues() {
    }

    static void routes() {
        Router.add("I",
                "GET project-photos", "GET project/{project_id}/photo-documents", "GET project/photo-document/{document_id}",
                "POST project/photo-process-document-process", "POST project/photo-process-document-batch-pass",
                "POST project/photo-document-process",
                "GET project-issues", "GET project/{project_id}/node-issues", "GET project/issued/{project_issue_id}",
                "POST project/issue-process", "POST project/issue",
                "GET delay-document", "GET project/{project_id}/delay-documents", "GET project/delay-document/{delay_id}",
                "GET project/get-delay-document-options/{project_id}", "POST project/delay-commit",
                "POST project/delay-document-process",
                "GET complaint", "GET complaint/detail/{complaint_id}", "GET complaint/detail-by-complaintNo/{complaint_no}",
                "POST complaint-list", "POST complaint", "POST complaint/reply",
                "POST project/stage-evaluate-list", "GET project/stage-general-evaluate-detail/{evaluate_id}",
                "GET project/stage-role-evaluate-detail/{role_evaluate_id}", "POST project/stage-evaluate-reply",
                "GET project/interaction/list", "GET project/interaction/get", "POST project/interaction/up-vote",
                "POST project/interaction/create-record", "GET new/project/interaction/stage",
                "GET project/process-check-detail", "POST project/acceptance-report/get-template-by-stage-name",
                "POST project/acceptance-report/create", "GET project/acceptance-report");
    }

    static Object handle(String key, Http.Req r) {
        JSONObject b = r.body();
        switch (key) {
            case "GET project-photos":
                return projectsWith(r, "photo");
            case "GET project/{project_id}/photo-documents":
                return photoDocuments(r);
            case "GET project/photo-document/{document_id}": {
                JSONObject doc = Store.find("photo_documents", "project_photo_document_id", r.param("document_id"));
                return doc == null ? notFound("照片单") : documentDetail(doc, r.user);
            }
            case "POST project/photo-process-document-process":
                return audit(r, b.getString("project_process_photo_document_id"), intOf(b.getString("operation"), 0), b.getString("audit_note"));
            case "POST project/photo-process-document-batch-pass":
                return audit(r, b.getString("project_photo_document_id"), 2, null);
            case "POST project/photo-document-process":
                return audit(r, b.getString("project_photo_document_id"), intOf(b.getString("operation"), 0), b.getString("audit_note"));
            case "GET project-issues":
                return projectsWith(r, "issue");
            case "GET project/{project_id}/node-issues":
                return issueList(r);
            case "GET project/issued/{project_issue_id}": {
                JSONObject is = Store.find("issues", "project_issue_id", r.param("project_issue_id"));
                return is == null ? notFound("整改单") : issueDetail(is, r.user);
            }
            case "POST project/issue-process":
                return issueProcess(r, b);
            case "POST project/issue":
                return addIssue(r, b);
            case "GET delay-document":
                return projectsWith(r, "delay");
            case "GET project/{project_id}/delay-documents": {
                JSONObject p = Store.project(r.param("project_id"));
                if (p == null) {
                    return notFound("项目");
                }
                List<JSONObject> docs = Store.where("delay_documents", "project_id", p.getString("project_id"));
                Store.newestFirst(docs, "create_date");
                JSONArray out = new JSONArray();
                for (JSONObject d : docs) {
                    out.add(delayView(d, r.user));
                }
                return ok("delay_documents", out);
            }
            case "GET project/delay-document/{delay_id}": {
                JSONObject d = Store.find("delay_documents", "delay_document_id", r.param("delay_id"));
                return d == null ? notFound("延期单") : ok("result", delayView(d, r.user));
            }
            case "GET project/get-delay-document-options/{project_id}": {
                JSONObject p = Store.project(r.param("project_id"));
                if (p == null) {
                    return notFound("项目");
                }
                JSONArray stages = new JSONArray();
                for (JSONObject s : Projects.stagesOf(p.getString("project_id"))) {
                    if (!Projects.isDone(s)) {
                        stages.add(obj("stage_name", s.get("name"), "stage_id", s.getIntValue("project_stage_id")));
                    }
                }
                JSONObject opts = Store.db.getJSONObject("delay_options");
                return ok("result", obj("stage_list", stages, "delay_reason", opts.get("delay_reason"),
                        "responsible_party", opts.get("responsible_party")));
            }
            case "POST project/delay-commit":
                return delayCommit(r, b);
            case "POST project/delay-document-process":
                return delayProcess(r, b);
            case "GET complaint": {
                List<JSONObject> mine = new ArrayList<JSONObject>();
                for (JSONObject p : Store.projectsOf(r.user)) {
                    mine.addAll(Store.where("complaints", "project_id", p.getString("project_id")));
                }
                Store.newestFirst(mine, "createDate");
                JSONArray out = new JSONArray();
                for (JSONObject c : Store.page(mine, intOf(r.param("page_index"), 0), intOf(r.param("page_size"), 20))) {
                    out.add(complaintView(c, r.user));
                }
                return ok("complaint_list", out);
            }
            case "GET complaint/detail/{complaint_id}": {
                JSONObject c = Store.find("complaints", "complaint_id", r.param("complaint_id"));
                return c == null ? notFound("投诉") : ok("result", complaintView(c, r.user));
            }
            case "GET complaint/detail-by-complaintNo/{complaint_no}": {
                JSONObject c = Store.find("complaints", "complaint_no", r.param("complaint_no"));
                return c == null ? notFound("投诉") : ok("result", complaintView(c, r.user));
            }
            case "POST complaint-list":
                return stageComplaints(r, b);
            case "POST complaint":
                return processComplaint(r, b);
            case "POST complaint/reply":
                return replyComplaint(r, b);
            case "POST project/stage-evaluate-list":
                return evaluateList(r, b);
            case "GET project/stage-general-evaluate-detail/{evaluate_id}":
            case "GET project/stage-role-evaluate-detail/{role_evaluate_id}": {
                String id = r.vars.containsKey("evaluate_id") ? r.param("evaluate_id") : r.param("role_evaluate_id");
                JSONObject e = Store.find("evaluations", "evaluate_id", id);
                return e == null ? notFound("评价") : ok("result", evaluateView(e, r.user));
            }
            case "POST project/stage-evaluate-reply": {
                JSONObject e = Store.find("evaluations", "evaluate_id", b.getString("reply_object_id"));
                if (e == null) {
                    return notFound("评价");
                }
                if (empty(b.getString("comment"))) {
                    return fail("请输入回复内容");
                }
                JSONArray replies = Store.arr(e, "reply_list");
                replies.add(obj("user_name", r.user, "comment", b.getString("comment"), "create_date", Store.now()));
                Projects.attach(b.getJSONArray("photos"), e.getString("project_id"), e.getString("project_stage_id"),
                        "evaluate_reply:" + e.getString("evaluate_id") + ":" + (replies.size() - 1), r.user);
                return ok("message", "回复成功");
            }
            case "GET project/interaction/list":
                return interactionList(r);
            case "GET project/interaction/get": {
                JSONObject it = interaction(r.param("interactionId"), r.user);
                return it == null ? notFound("记录") : ok("result", it);
            }
            case "POST project/interaction/up-vote": {
                String id = b.getString("interaction_id");
                if (interaction(id, r.user) == null) {
                    return notFound("记录");
                }
                for (JSONObject v : Store.where("interaction_votes", "interaction_id", id)) {
                    if (r.user.equals(v.getString("user_name"))) {
                        return fail("您已经点过赞了");
                    }
                }
                Store.add("interaction_votes", obj("interaction_id", id, "user_name", r.user, "create_date", Store.now()));
                return ok("message", "点赞成功");
            }
            case "POST project/interaction/create-record": {
                String id = b.getString("interaction_id");
                if (interaction(id, r.user) == null) {
                    return notFound("记录");
                }
                if (empty(b.getString("comment"))) {
                    return fail("请输入评论内容");
                }
                Store.add("interaction_comments", obj("interaction_id", id, "user_name", r.user, "comment", b.getString("comment"),
                        "reply_user_id", b.getString("reply_user_id"), "reply_role_name", b.getString("reply_role_name"),
                        "create_date", Store.now()));
                return ok("message", "评论成功");
            }
            case "GET new/project/interaction/stage":
                return progressDetail(r);
            case "GET project/process-check-detail":
                return acceptDetail(r);
            case "POST project/acceptance-report/get-template-by-stage-name":
                return acceptanceTemplate(b);
            case "POST project/acceptance-report/create":
                return acceptanceCreate(r, b);
            case "GET project/acceptance-report":
                return acceptanceReport(r);
            default:
                return fail("unknown");
        }
    }

    // ---- lists of projects needing the user ----------------------------------------------------

    /** The user's projects with something waiting in one area, each with lines saying what. */
    static Object projectsWith(Http.Req r, String area) {
        JSONArray out = new JSONArray();
        for (JSONObject p : Store.projectsOf(r.user)) {
            List<String> lines = pending(p, area, r.user);
            if (lines.isEmpty()) {
                continue;
            }
            JSONObject row = obj("customer_id", p.get("customer_id"), "customer_name", p.get("customer_name"), "phone", p.get("phone"),
                    "start_date", p.get("start_date"), "address", p.get("address"), "supervisor", p.get("supervisor"),
                    "quality_control", p.get("quality_control"), "city", p.get("city"), "project_id", p.get("project_id"),
                    "btn_flag", actionable(p, area, r.user) ? 1 : 0, "operation_content", lines);
            out.add(row);
        }
        int page = intOf(r.param("pageIndex"), 0);
        List<Object> rows = new ArrayList<Object>(out);
        return ok("projects", Router.list(r.query.containsKey("pageIndex") ? Store.page(rows, page, 10) : rows), "total_count", out.size());
    }

    /** One line per waiting item of the area, e.g. a pending photo document. */
    static List<String> pending(JSONObject p, String area, String user) {
        List<String> lines = new ArrayList<String>();
        String pid = p.getString("project_id");
        if ("photo".equals(area)) {
            for (JSONObject d : Store.where("photo_documents", "project_id", pid)) {
                if ("待审核".equals(d.getString("current_status")) || "审核不通过".equals(d.getString("current_status"))) {
                    JSONObject q = Store.find("processes", "project_process_id", d.getString("project_process_id"));
                    lines.add("<font color='#FFAE00'>" + d.getString("current_status") + "</font> " + stageName(q) + " - " + (q == null ? "" : q.getString("name")));
                }
            }
        } else if ("issue".equals(area)) {
            for (JSONObject is : Store.where("issues", "project_id", pid)) {
                if ("未整改".equals(is.getString("status")) || "未验收".equals(is.getString("status"))) {
                    lines.add("<font color='#F45252'>" + is.getString("status") + "</font> " + is.getString("issue_description"));
                }
            }
        } else if ("delay".equals(area)) {
            for (JSONObject d : Store.where("delay_documents", "project_id", pid)) {
                if ("待审核".equals(d.getString("current_status")) || "审核不通过".equals(d.getString("current_status"))) {
                    lines.add(d.getString("current_status") + " 延期" + d.getIntValue("delay_days") + "天：" + d.getString("delay_reason"));
                }
            }
        } else if ("check_install".equals(area)) {
            for (JSONObject c : Store.where("check_installs", "project_id", pid)) {
                if (!Materials.checkInstallDone(c)) {
                    lines.add(c.getString("list_name") + " " + c.getString("list_code") + " " + c.getString("status"));
                }
            }
        } else if ("billing".equals(area)) {
            for (JSONObject pay : Store.where("payables", "customer_id", p.getString("customer_id"))) {
                double left = pay.getDoubleValue("payable_amount") - pay.getDoubleValue("receive_amount");
                if (left > 0 && pay.getDoubleValue("receive_amount") > 0 || left > 0 && "首期款".equals(pay.getString("payable_phase")) && !"待开工".equals(p.getString("status"))) {
                    lines.add(pay.getString("payable_phase") + "待收 " + Money.amount(left) + " 元");
                }
            }
        } else if ("complaint".equals(area)) {
            for (JSONObject c : Store.where("complaints", "project_id", pid)) {
                if (!"已处理".equals(c.getString("complaint_status")) && !"已完成".equals(c.getString("complaint_status"))) {
                    lines.add(c.getString("complaint_status") + " " + c.getString("content"));
                }
            }
        }
        return lines;
    }

    private static boolean actionable(JSONObject p, String area, String user) {
        JSONObject u = Store.user(user);
        if ("photo".equals(area)) {
            for (JSONObject d : Store.where("photo_documents", "project_id", p.getString("project_id"))) {
                if (docAction(d, user) != 1) {
                    return true;
                }
            }
            return false;
        }
        if ("delay".equals(area)) {
            return "工程监理".equals(u.getString("role")) || "项目经理".equals(u.getString("role"));
        }
        return true;
    }

    static String stageName(JSONObject processOrNode) {
        if (processOrNode == null) {
            return "";
        }
        JSONObject st = Store.find("stages", "project_stage_id", processOrNode.getString("project_stage_id"));
        return st == null ? "" : st.getString("name");
    }

    // ---- photo audits ------------------------------------------------------------------------

    /** 1 view, 2 audit (an auditor and the document waits), 3 rework (the uploader and rejected). */
    static int docAction(JSONObject doc, String user) {
        JSONObject u = Store.user(user);
        String st = doc.getString("current_status");
        if ("待审核".equals(st) && u != null && u.getBooleanValue("audit_photos")) {
            return 2;
        }
        if ("审核不通过".equals(st) && user.equals(doc.getString("create_by"))) {
            return 3;
        }
        return 1;
    }

    private static JSONArray groupPhotos(JSONObject q, String user) {
        JSONArray groups = new JSONArray();
        for (JSONObject rec : Projects.processRecordsOf(q.getString("project_process_id"))) {
            if (!"photo".equals(rec.getString("kind"))) {
                continue;
            }
            JSONArray ph = photos("record:" + rec.getString("record_id"), user);
            if (!ph.isEmpty()) {
                groups.add(obj("group_time", rec.getString("create_date"), "photo_list", ph));
            }
        }
        return groups;
    }

    private static Object photoDocuments(Http.Req r) {
        JSONObject p = Store.project(r.param("project_id"));
        if (p == null) {
            return notFound("项目");
        }
        List<JSONObject> docs = Store.where("photo_documents", "project_id", p.getString("project_id"));
        Store.newestFirst(docs, "create_date");
        JSONArray flat = new JSONArray();
        Map<String, JSONArray> byStatus = new LinkedHashMap<String, JSONArray>();
        for (JSONObject d : docs) {
            JSONObject q = Store.find("processes", "project_process_id", d.getString("project_process_id"));
            JSONObject n = q == null ? null : Store.find("nodes", "project_node_id", q.getString("project_node_id"));
            JSONObject by = Store.user(d.getString("create_by"));
            int action = docAction(d, r.user);
            JSONArray photoList = new JSONArray();
            for (Object g : groupPhotos(q, r.user)) {
                photoList.addAll(((JSONObject) g).getJSONArray("photo_list"));
            }
            JSONObject row = obj("project_photo_document_id", d.get("project_photo_document_id"),
                    "is_important", q == null ? 0 : q.getIntValue("is_important"), "stage_name", stageName(q),
                    "node_name", n == null ? "" : n.get("name"), "process_name", q == null ? "" : q.get("name"),
                    "create_date", d.get("create_date"), "create_by", displayName(d.getString("create_by")),
                    "portrait_url", by == null ? "" : by.get("portrait_url"), "role_name", by == null ? "" : by.get("role"),
                    "current_status", d.get("current_status"), "action", action,
                    "process_list", Router.list(java.util.Collections.singletonList(obj("node_name", n == null ? "" : n.get("name"),
                            "process_name", q == null ? "" : q.get("name"), "photo_list", photoList))));
            flat.add(row);
            if (!byStatus.containsKey(d.getString("current_status"))) {
                byStatus.put(d.getString("current_status"), new JSONArray());
            }
            byStatus.get(d.getString("current_status")).add(row);
        }
        JSONArray grouped = new JSONArray();
        for (Map.Entry<String, JSONArray> e : byStatus.entrySet()) {
            grouped.add(obj("current_status", e.getKey(), "action", String.valueOf(((JSONObject) e.getValue().get(0)).getIntValue("action")),
                    "photo_documents", e.getValue()));
        }
        return ok("photo_documents", flat, "document_status_list", grouped);
    }

    private static JSONObject documentDetail(JSONObject d, String user) {
        JSONObject q = Store.find("processes", "project_process_id", d.getString("project_process_id"));
        JSONObject n = q == null ? null : Store.find("nodes", "project_node_id", q.getString("project_node_id"));
        JSONObject by = Store.user(d.getString("create_by"));
        JSONArray records = new JSONArray();
        for (Object o : d.getJSONArray("audit_record")) {
            JSONObject a = (JSONObject) o;
            JSONObject au = Store.user(a.getString("audit_by"));
            records.add(obj("audit_note", a.get("audit_note"), "audit_result", a.get("audit_result"),
                    "audit_by", displayName(a.getString("audit_by")), "audit_date", a.get("audit_date"),
                    "portrait_url", au == null ? "" : au.get("portrait_url"), "role_name", au == null ? "" : au.get("role")));
        }
        JSONObject detail = obj("project_process_photo_document_id", d.get("project_photo_document_id"),
                "project_process_id", q == null ? "" : q.get("project_process_id"), "stage_name", stageName(q),
                "node_name", n == null ? "" : n.get("name"), "process_name", q == null ? "" : q.get("name"),
                "create_date", d.get("create_date"), "create_by", displayName(d.getString("create_by")),
                "role_name", by == null ? "" : by.get("role"), "portrait_url", by == null ? "" : by.get("portrait_url"),
                "current_status", d.get("current_status"), "action", docAction(d, user), "photo_group_list", groupPhotos(q, user),
                "audit_record", records);
        JSONObject out = ok();
        out.putAll(detail);
        out.put("project_photo_document_id", d.get("project_photo_document_id"));
        out.put("is_important", q == null ? 0 : q.getIntValue("is_important"));
        out.put("audit_record", records);
        out.put("photo_document_details", Router.list(java.util.Collections.singletonList(detail)));
        return out;
    }

    /** operation 2 passes, 3 rejects (with a note), 1 submits again. */
    private static Object audit(Http.Req r, String docId, int operation, String note) {
        JSONObject d = Store.find("photo_documents", "project_photo_document_id", docId);
        if (d == null) {
            return notFound("照片单");
        }
        if (operation == 1) {
            d.put("current_status", "待审核");
            d.put("create_date", Store.now());
            return ok("message", "已提交审核");
        }
        if (docAction(d, r.user) != 2) {
            return fail("当前状态不可审核");
        }
        if (operation == 3 && empty(note)) {
            return fail("请填写不通过原因");
        }
        String result = operation == 2 ? "审核通过" : "审核不通过";
        d.put("current_status", result);
        Store.arr(d, "audit_record").add(obj("audit_note", note == null ? "" : note, "audit_result", result,
                "audit_by", r.user, "audit_date", Store.now()));
        JSONObject q = Store.find("processes", "project_process_id", d.getString("project_process_id"));
        JSONObject p = Store.project(d.getString("project_id"));
        Messages.systemMessage(d.getString("create_by"), (p == null ? "" : p.getString("customer_name")) + "家"
                + (q == null ? "" : q.getString("name")) + "照片" + result + (empty(note) ? "" : "：" + note),
                p == null ? "" : p.getString("customer_id"));
        return ok("message", result);
    }

    // ---- rectification -----------------------------------------------------------------------

    /** 1 complete (site staff), 2 close (supervisor), 3 approve (supervisor), 4 supplement (site staff). */
    static String issueAction(JSONObject is, String user) {
        JSONObject u = Store.user(user);
        boolean supervisor = u != null && "工程监理".equals(u.getString("role"));
        String st = is.getString("status");
        if ("未整改".equals(st)) {
            return supervisor ? "2" : "1";
        }
        if ("未验收".equals(st)) {
            return supervisor ? "3" : "4";
        }
        return "0";
    }

    static int issueStage(String status) {
        if ("未整改".equals(status)) {
            return 1;
        }
        return "未验收".equals(status) ? 2 : 3;
    }

    private static JSONObject issueView(JSONObject is, String user) {
        JSONObject by = Store.user(is.getString("create_by"));
        JSONObject n = Store.find("nodes", "project_node_id", is.getString("project_node_id"));
        String ref = "issue:" + is.getString("project_issue_id");
        JSONArray fixes = new JSONArray();
        JSONArray olderFixes = new JSONArray();
        JSONArray list = Store.arr(is, "fixed_list");
        String lastNote = "";
        for (int i = 0; i < list.size(); i++) {
            JSONObject f = list.getJSONObject(i);
            JSONObject fu = Store.user(f.getString("user_name"));
            String fref = "issue_fix:" + is.getString("project_issue_id") + ":" + i;
            fixes.add(obj("user_name", displayName(f.getString("user_name")), "comment", f.get("comment"),
                    "head_img", fu == null ? "" : fu.get("portrait_url"), "role_name", fu == null ? "" : fu.get("role"),
                    "create_date", f.get("create_date"), "photos", photos(fref, user), "videos", videos(fref, user)));
            olderFixes.add(obj("userName", displayName(f.getString("user_name")), "createDate", f.get("create_date"),
                    "comment", f.get("comment"), "photos", photoUrls(fref), "project_photos", photos(fref, user)));
            lastNote = f.getString("comment");
        }
        return obj("project_issue_id", is.get("project_issue_id"), "status", is.get("status"),
                "project_stage_name", stageName(is), "node_name", n == null ? "" : n.get("name"),
                "issue_description", is.get("issue_description"), "photos", photos(ref, user), "videos", videos(ref, user),
                "photo_urls", photoUrls(ref), "create_date", is.get("create_date"), "create_by", displayName(is.getString("create_by")),
                "user_name", displayName(is.getString("create_by")), "portrait_url", by == null ? "" : by.get("portrait_url"),
                "head_img", by == null ? "" : by.get("portrait_url"), "role_name", by == null ? "" : by.get("role"),
                "action", issueAction(is, user), "issue_stage", issueStage(is.getString("status")),
                "feed_back_note", lastNote, "fixed_list", fixes, "older_fixed_list", olderFixes);
    }

    private static Object issueList(Http.Req r) {
        JSONObject p = Store.project(r.param("project_id"));
        if (p == null) {
            return notFound("项目");
        }
        List<JSONObject> list = Store.where("issues", "project_id", p.getString("project_id"));
        Store.newestFirst(list, "create_date");
        JSONArray out = new JSONArray();
        for (JSONObject is : list) {
            out.add(issueView(is, r.user));
        }
        return ok("issues", out);
    }

    private static JSONObject issueDetail(JSONObject is, String user) {
        JSONObject view = issueView(is, user);
        JSONObject out = ok("issue", view);
        // The older client reads the same detail at the top level, with its own reply shape.
        for (Map.Entry<String, Object> e : view.entrySet()) {
            if (!"fixed_list".equals(e.getKey()) && !"older_fixed_list".equals(e.getKey()) && !"status".equals(e.getKey())) {
                out.put(e.getKey(), e.getValue());
            }
        }
        out.put("fixed_list", view.get("older_fixed_list"));
        view.remove("older_fixed_list");
        return out;
    }

    private static Object issueProcess(Http.Req r, JSONObject b) {
        JSONObject is = Store.find("issues", "project_issue_id", b.getString("project_issue_id"));
        if (is == null) {
            return notFound("整改单");
        }
        int op = intOf(b.getString("operation"), 0);
        String st = is.getString("status");
        String action = issueAction(is, r.user);
        switch (op) {
            case 1:
                if (!"1".equals(action) && !"3".equals(action)) {
                    return fail("当前状态不可完成整改");
                }
                // Site staff finish the work; a supervisor completing means it is accepted.
                is.put("status", "3".equals(action) ? "已验收" : "未验收");
                break;
            case 2:
                if (!"未验收".equals(st)) {
                    return fail("当前状态不可验收");
                }
                is.put("status", "已验收");
                break;
            case 3:
                if (!"未验收".equals(st)) {
                    return fail("当前状态不可驳回");
                }
                is.put("status", "未整改");
                break;
            case 4:
                if ("已验收".equals(st) || "已关闭".equals(st)) {
                    return fail("整改单已结束");
                }
                is.put("status", "已关闭");
                break;
            case 5:
            case 6:
                if (empty(b.getString("feed_back_note")) && (b.getJSONArray("photos") == null || b.getJSONArray("photos").isEmpty())) {
                    return fail("请填写整改说明");
                }
                break;
            default:
                return fail("未知操作");
        }
        JSONArray fixes = Store.arr(is, "fixed_list");
        if (!empty(b.getString("feed_back_note")) || (b.getJSONArray("photos") != null && !b.getJSONArray("photos").isEmpty()) || op != 6) {
            fixes.add(obj("user_name", r.user, "comment", b.getString("feed_back_note") == null ? opLabel(op) : b.getString("feed_back_note"),
                    "create_date", Store.now(), "operation", op));
            Projects.attach(b.getJSONArray("photos"), is.getString("project_id"), is.getString("project_stage_id"),
                    "issue_fix:" + is.getString("project_issue_id") + ":" + (fixes.size() - 1), r.user);
        }
        is.put("issue_stage", issueStage(is.getString("status")));
        if (!st.equals(is.getString("status"))) {
            JSONObject p = Store.project(is.getString("project_id"));
            Messages.systemMessage(is.getString("create_by"), (p == null ? "" : p.getString("customer_name")) + "家整改单（"
                    + is.getString("issue_description") + "）状态变为" + is.getString("status"), p == null ? "" : p.getString("customer_id"));
        }
        return ok("message", "提交成功");
    }

    private static String opLabel(int op) {
        switch (op) {
            case 1: return "整改完成";
            case 2: return "验收通过";
            case 3: return "验收不通过";
            case 4: return "关闭整改";
            default: return "";
        }
    }

    private static Object addIssue(Http.Req r, JSONObject b) {
        JSONObject p = Store.project(b.getString("customer_id"));
        JSONObject n = Store.find("nodes", "project_node_id", b.getString("project_node_id"));
        if (p == null) {
            return notFound("项目");
        }
        if (empty(b.getString("description"))) {
            return fail("请填写整改内容");
        }
        String stageId = n != null ? n.getString("project_stage_id") : Projects.currentStage(p.getString("project_id")).getString("project_stage_id");
        String id = Store.nextId("issues", "project_issue_id");
        Store.add("issues", obj("project_issue_id", id, "project_id", p.get("project_id"), "project_stage_id", stageId,
                "project_node_id", n == null ? "" : n.get("project_node_id"), "issue_description", b.getString("description"),
                "status", "未整改", "issue_stage", 1, "create_by", r.user, "create_date", Store.now(), "gps", b.get("gps"),
                "fixed_list", new JSONArray()));
        Projects.attach(b.getJSONArray("photos"), p.getString("project_id"), stageId, "issue:" + id, r.user);
        Projects.attachVideos(b.getJSONArray("videos"), p.getString("project_id"), "issue:" + id, r.user);
        return ok("message", "整改已发布");
    }

    // ---- delay bills -------------------------------------------------------------------------

    /** 1 view, 2 audit (supervisor, waiting), 3 dispose (creator, rejected). */
    private static String delayAction(JSONObject d, String user) {
        JSONObject u = Store.user(user);
        String st = d.getString("current_status");
        if ("待审核".equals(st) && u != null && "工程监理".equals(u.getString("role"))) {
            return "2";
        }
        if ("审核不通过".equals(st) && user.equals(d.getString("create_by"))) {
            return "3";
        }
        return "1";
    }

    private static JSONObject delayView(JSONObject d, String user) {
        JSONObject st = Store.find("stages", "project_stage_id", d.getString("project_stage_id"));
        JSONObject by = Store.user(d.getString("create_by"));
        JSONArray records = new JSONArray();
        for (Object o : Store.arr(d, "audit_record")) {
            JSONObject a = (JSONObject) o;
            JSONObject au = Store.user(a.getString("audit_by"));
            records.add(obj("portrait_url", au == null ? "" : au.get("portrait_url"), "audit_note", a.get("audit_note"),
                    "audit_by", displayName(a.getString("audit_by")), "role_name", au == null ? "" : au.get("role"),
                    "audit_date", a.get("audit_date")));
        }
        return obj("delay_document_id", d.getIntValue("delay_document_id"), "stage_name", st == null ? "" : st.get("name"),
                "stage_id", d.getIntValue("project_stage_id"), "delay_days", d.getIntValue("delay_days"),
                "delay_reason", d.get("delay_reason"), "responsible_party", d.get("responsible_party"),
                "description", d.get("description"), "create_date", d.get("create_date"), "current_status", d.get("current_status"),
                "photos", photos("delay:" + d.getString("delay_document_id"), user), "audit_record", records,
                "role_name", by == null ? "" : by.get("role"), "create_by", displayName(d.getString("create_by")),
                "action", delayAction(d, user));
    }

    private static Object delayCommit(Http.Req r, JSONObject b) {
        JSONObject p = Store.project(b.getString("project_id"));
        if (p == null) {
            return notFound("项目");
        }
        if (b.getIntValue("delay_days") <= 0) {
            return fail("请填写延期天数");
        }
        if (empty(b.getString("delay_reason"))) {
            return fail("请选择延期原因");
        }
        JSONObject d;
        if ("1".equals(b.getString("operation")) && !empty(b.getString("delay_document_id"))) {
            d = Store.find("delay_documents", "delay_document_id", b.getString("delay_document_id"));
            if (d == null) {
                return notFound("延期单");
            }
            if (!r.user.equals(d.getString("create_by"))) {
                return fail("只能修改自己提交的延期单");
            }
        } else {
            d = Store.add("delay_documents", obj("delay_document_id", Store.nextId("delay_documents", "delay_document_id"),
                    "project_id", p.get("project_id"), "create_by", r.user, "audit_record", new JSONArray()));
        }
        d.put("project_stage_id", b.getString("stage_id"));
        d.put("delay_days", b.getIntValue("delay_days"));
        d.put("delay_reason", b.getString("delay_reason"));
        d.put("responsible_party", b.getString("responsible_party"));
        d.put("description", b.getString("description"));
        d.put("create_date", Store.now());
        d.put("current_status", "待审核");
        d.put("gps", b.get("gps"));
        String ref = "delay:" + d.getString("delay_document_id");
        JSONArray deletes = b.getJSONArray("delete_photos");
        if (deletes != null) {
            for (Object id : deletes) {
                Projects.removeMedia("photos", "photo_id", String.valueOf(id));
            }
        }
        Projects.attach(b.getJSONArray("add_photos"), p.getString("project_id"), b.getString("stage_id"), ref, r.user);
        for (Object login : p.getJSONArray("staff")) {
            JSONObject u = Store.user(String.valueOf(login));
            if (u != null && "工程监理".equals(u.getString("role"))) {
                Messages.systemMessage(u.getString("user_name"), p.getString("customer_name") + "家提交了延期" + d.getIntValue("delay_days")
                        + "天的申请，请审核", p.getString("customer_id"));
            }
        }
        return ok("message", "延期单已提交");
    }

    /** operation 2 pass, 3 reject (with note), 4 close. */
    private static Object delayProcess(Http.Req r, JSONObject b) {
        JSONObject d = Store.find("delay_documents", "delay_document_id", b.getString("delay_document_id"));
        if (d == null) {
            return notFound("延期单");
        }
        int op = intOf(b.getString("operation"), 0);
        String action = delayAction(d, r.user);
        if ((op == 2 || op == 3) && !"2".equals(action)) {
            return fail("当前状态不可审核");
        }
        if (op == 4 && !"3".equals(action) && !r.user.equals(d.getString("create_by"))) {
            return fail("只能关闭自己提交的延期单");
        }
        if (op == 3 && empty(b.getString("audit_note"))) {
            return fail("请填写不通过原因");
        }
        String status = op == 2 ? "审核通过" : op == 3 ? "审核不通过" : op == 4 ? "已关闭" : null;
        if (status == null) {
            return fail("未知操作");
        }
        d.put("current_status", status);
        if (op != 4) {
            Store.arr(d, "audit_record").add(obj("audit_note", b.getString("audit_note") == null ? status : b.getString("audit_note"),
                    "audit_by", r.user, "audit_date", Store.now()));
            JSONObject p = Store.project(d.getString("project_id"));
            Messages.systemMessage(d.getString("create_by"), (p == null ? "" : p.getString("customer_name")) + "家延期单" + status,
                    p == null ? "" : p.getString("customer_id"));
        }
        return ok("message", status);
    }

    // ---- complaints --------------------------------------------------------------------------

    private static String complaintButton(String status) {
        if ("待处理".equals(status)) {
            return "受理";
        }
        // The app opens its reply-with-photos dialog only for this label.
        return "处理中".equals(status) ? "完成整改" : "";
    }

    private static JSONObject complaintView(JSONObject c, String user) {
        JSONObject p = Store.project(c.getString("project_id"));
        JSONObject n = Store.find("nodes", "project_node_id", c.getString("project_node_id"));
        JSONArray replies = new JSONArray();
        JSONArray list = Store.arr(c, "reply_list");
        for (int i = 0; i < list.size(); i++) {
            JSONObject rp = list.getJSONObject(i);
            JSONObject ru = Store.user(rp.getString("user_name"));
            String ref = "complaint_reply:" + c.getString("complaint_id") + ":" + i;
            replies.add(obj("reply_date", rp.get("reply_date"), "reply_role", ru == null ? "业主" : ru.get("role"),
                    "reply_name", displayName(rp.getString("user_name")), "reply_content", rp.get("reply_content"),
                    "reply_img", photos(ref, user), "user_name", displayName(rp.getString("user_name")), "comment", rp.get("reply_content")));
        }
        JSONObject ev = c.getJSONObject("evaluate");
        String ref = "complaint:" + c.getString("complaint_id");
        String status = c.getString("complaint_status");
        return obj("complaint_id", c.getIntValue("complaint_id"), "complaint_no", c.get("complaint_no"),
                "projectProgress_node_name", n == null ? "" : n.get("name"), "reply_list", replies,
                "createDate", c.get("createDate"), "content", c.get("content"), "complaint_status", status,
                "customer", p == null ? null : Projects.projectView(p), "customer_name", p == null ? "" : p.get("customer_name"),
                "head_img", "", "evaluate", ev == null ? null : obj("score", ev.get("score"), "labels", ev.get("labels"), "comment", ev.get("comment")),
                "button_name", complaintButton(status), "complaint_image_list", photos(ref, user), "photos", photos(ref, user),
                "videos", videos(ref, user), "reply_flag", !"已处理".equals(status) && !"已完成".equals(status));
    }

    private static Object stageComplaints(Http.Req r, JSONObject b) {
        JSONObject p = Store.project(b.getString("customer_id"));
        if (p == null) {
            return notFound("客户");
        }
        boolean whole = "1".equals(b.getString("whole"));
        List<JSONObject> list = Store.where("complaints", "project_id", p.getString("project_id"));
        Store.newestFirst(list, "createDate");
        JSONArray out = new JSONArray();
        for (JSONObject c : list) {
            if (whole || empty(b.getString("stage_id")) || b.getString("stage_id").equals(c.getString("project_stage_id"))) {
                out.add(complaintView(c, r.user));
            }
        }
        return ok("complaint_list", out);
    }

    private static Object processComplaint(Http.Req r, JSONObject b) {
        JSONObject c = Store.find("complaints", "complaint_id", b.getString("complaint_id"));
        if (c == null) {
            c = Store.find("complaints", "complaint_no", b.getString("complaint_no"));
        }
        if (c == null) {
            return notFound("投诉");
        }
        String st = c.getString("complaint_status");
        if ("待处理".equals(st)) {
            c.put("complaint_status", "处理中");
        } else if ("处理中".equals(st)) {
            c.put("complaint_status", "已处理");
        } else {
            return fail("投诉已处理完毕");
        }
        if (!empty(b.getString("content"))) {
            addReply(c, r.user, b.getString("content"), b.getJSONArray("complaint_images"));
        }
        return ok("message", "投诉" + c.getString("complaint_status"));
    }

    private static Object replyComplaint(Http.Req r, JSONObject b) {
        JSONObject c = Store.find("complaints", "complaint_id", b.getString("complaint_id"));
        if (c == null) {
            return notFound("投诉");
        }
        if (empty(b.getString("content"))) {
            return fail("请输入回复内容");
        }
        if ("待处理".equals(c.getString("complaint_status"))) {
            c.put("complaint_status", "处理中");
        }
        addReply(c, r.user, b.getString("content"), b.getJSONArray("complaint_images"));
        return ok("message", "回复成功");
    }

    private static void addReply(JSONObject c, String user, String content, JSONArray images) {
        JSONArray list = Store.arr(c, "reply_list");
        list.add(obj("reply_date", Store.now(), "user_name", user, "reply_content", content));
        Projects.attach(images, c.getString("project_id"), c.getString("project_stage_id"),
                "complaint_reply:" + c.getString("complaint_id") + ":" + (list.size() - 1), user);
    }

    // ---- evaluations -------------------------------------------------------------------------

    private static JSONObject evaluateView(JSONObject e, String user) {
        JSONObject p = Store.project(e.getString("project_id"));
        JSONObject st = Store.find("stages", "project_stage_id", e.getString("project_stage_id"));
        String ref = "evaluate:" + e.getString("evaluate_id");
        JSONArray replies = new JSONArray();
        JSONArray list = Store.arr(e, "reply_list");
        for (int i = 0; i < list.size(); i++) {
            JSONObject rp = list.getJSONObject(i);
            JSONObject ru = Store.user(rp.getString("user_name"));
            String rref = "evaluate_reply:" + e.getString("evaluate_id") + ":" + i;
            replies.add(obj("head_img", ru == null ? "" : ru.get("portrait_url"), "user_name", displayName(rp.getString("user_name")),
                    "create_date", rp.get("create_date"), "comment", rp.get("comment"), "photos", photos(rref, user), "videos", videos(rref, user)));
        }
        boolean role = "角色评价".equals(e.getString("kind"));
        return obj("evaluate_id", role ? "" : e.get("evaluate_id"), "role_evaluate_id", role ? e.get("evaluate_id") : "",
                "general_evaluate", e.get("general_evaluate"), "customer_name", p == null ? "" : p.get("customer_name"),
                "head_img", "", "create_date", e.get("create_date"), "stage_name", st == null ? "" : st.get("name"),
                "comment", e.get("comment"), "role_name", e.get("role_name"), "score", e.getIntValue("score"),
                "tag_list", e.get("tag_list"), "photos", photos(ref, user), "videos", videos(ref, user), "reply_list", replies);
    }

    private static Object evaluateList(Http.Req r, JSONObject b) {
        JSONObject p = Store.project(b.getString("customer_id"));
        if (p == null) {
            return notFound("客户");
        }
        boolean whole = "1".equals(b.getString("whole"));
        List<JSONObject> list = Store.where("evaluations", "project_id", p.getString("project_id"));
        Store.newestFirst(list, "create_date");
        JSONArray out = new JSONArray();
        for (JSONObject e : list) {
            if (whole || empty(b.getString("stage_id")) || b.getString("stage_id").equals(e.getString("project_stage_id"))) {
                out.add(evaluateView(e, r.user));
            }
        }
        return ok("evaluate_list", out);
    }

    // ---- interactions (the construction flow of a project) ------------------------------------

    /** Every event of a project, newest first, as interaction ids "kind:id". */
    private static List<String[]> events(String projectId) {
        List<String[]> ev = new ArrayList<String[]>();
        for (JSONObject s : Store.where("sign_ins", "project_id", projectId)) {
            ev.add(new String[]{"sign:" + s.getString("sign_in_record_id"), s.getString("sign_in_time")});
        }
        for (JSONObject rec : Store.where("records", "project_id", projectId)) {
            if (!"manager_check".equals(rec.getString("kind"))) {
                ev.add(new String[]{"record:" + rec.getString("record_id"), rec.getString("create_date")});
            }
        }
        for (JSONObject in : Store.where("inspections", "project_id", projectId)) {
            ev.add(new String[]{"inspection:" + in.getString("project_inspection_id"), in.getString("inspect_date")});
        }
        for (JSONObject is : Store.where("issues", "project_id", projectId)) {
            ev.add(new String[]{"issue:" + is.getString("project_issue_id"), is.getString("create_date")});
        }
        ev.sort(new java.util.Comparator<String[]>() {
            @Override
            public int compare(String[] a, String[] c) {
                return c[1].compareTo(a[1]);
            }
        });
        return ev;
    }

    private static JSONObject interaction(String id, String user) {
        if (id == null || !id.contains(":")) {
            return null;
        }
        String kind = id.substring(0, id.indexOf(':'));
        String key = id.substring(id.indexOf(':') + 1);
        String type;
        String by;
        String date;
        String content;
        String stageId;
        if ("sign".equals(kind)) {
            JSONObject s = Store.find("sign_ins", "sign_in_record_id", key);
            if (s == null) {
                return null;
            }
            JSONObject g = s.get("gps") instanceof JSONObject ? s.getJSONObject("gps") : null;
            type = "签到";
            by = s.getString("user_name");
            date = s.getString("sign_in_time");
            content = "在" + (g == null ? "工地" : g.getString("address")) + "签到" + (empty(s.getString("sign_in_note")) ? "" : "：" + s.getString("sign_in_note"));
            JSONObject cur = Projects.currentStage(s.getString("project_id"));
            stageId = cur == null ? "" : cur.getString("project_stage_id");
        } else if ("record".equals(kind)) {
            JSONObject rec = Store.find("records", "record_id", key);
            if (rec == null) {
                return null;
            }
            JSONObject q = Store.find("processes", "project_process_id", rec.getString("project_process_id"));
            type = "acceptance".equals(rec.getString("kind")) ? "验收项目" : Projects.kindLabel(rec.getString("kind"));
            by = rec.getString("create_by");
            date = rec.getString("create_date");
            content = (q == null ? "" : "【" + q.getString("name") + "】") + rec.getString("comment");
            stageId = rec.getString("project_stage_id");
        } else if ("inspection".equals(kind)) {
            JSONObject in = Store.find("inspections", "project_inspection_id", key);
            if (in == null) {
                return null;
            }
            type = "工地巡检";
            by = in.getString("inspect_by");
            date = in.getString("inspect_date");
            content = in.getString("comment");
            stageId = in.getString("project_stage_id");
        } else if ("issue".equals(kind)) {
            JSONObject is = Store.find("issues", "project_issue_id", key);
            if (is == null) {
                return null;
            }
            type = "问题整改";
            by = is.getString("create_by");
            date = is.getString("create_date");
            content = is.getString("issue_description") + "（" + is.getString("status") + "）";
            stageId = is.getString("project_stage_id");
        } else {
            return null;
        }
        JSONObject u = Store.user(by);
        JSONObject st = Store.find("stages", "project_stage_id", stageId);
        JSONArray votes = new JSONArray();
        boolean voted = false;
        StringBuilder names = new StringBuilder();
        for (JSONObject v : Store.where("interaction_votes", "interaction_id", id)) {
            votes.add(obj("user_name", displayName(v.getString("user_name"))));
            voted |= user.equals(v.getString("user_name"));
            names.append(names.length() == 0 ? "" : "、").append(displayName(v.getString("user_name")));
        }
        JSONArray comments = new JSONArray();
        for (JSONObject c : Store.where("interaction_comments", "interaction_id", id)) {
            JSONObject cu = Store.user(c.getString("user_name"));
            JSONObject target = Store.find("users", "user_id", c.getString("reply_user_id"));
            comments.add(obj("create_user_id", cu == null ? "" : cu.get("user_id"), "create_by", displayName(c.getString("user_name")),
                    "portrait_url", cu == null ? "" : cu.get("portrait_url"), "role_name", cu == null ? "" : cu.get("role"),
                    "create_date", c.get("create_date"), "content", c.get("comment"),
                    "reply", target == null ? "" : target.getString("name"), "interaction_record", new JSONArray()));
        }
        String ref = "sign".equals(kind) ? "sign:" + key : kind + ":" + key;
        JSONArray pictures = photos(ref, user);
        if ("sign".equals(kind) && pictures.isEmpty()) {
            // the flow shows a sign-in with a picture of its place: one is drawn for a sign-in without photos
            pictures.add(obj("url", Media.BASE + "map-" + key + ".png", "name", "map-" + key + ".png", "has_small", false));
        }
        return obj("interaction_id", id, "interaction_type", type, "create_user_id", u == null ? "" : u.get("user_id"),
                "create_by", displayName(by), "portrait_url", u == null ? "" : u.get("portrait_url"),
                "role_name", u == null ? "业主" : u.get("role"), "stage_name", st == null ? "" : st.get("name"),
                "create_date", date, "content", content, "has_vote", voted, "up_votes", votes, "upVotesContent", names.toString(),
                "photos", pictures, "videos", videos(ref, user), "interaction_record", comments);
    }

    private static Object interactionList(Http.Req r) {
        JSONObject p = Store.project(r.param("customerId"));
        if (p == null) {
            return notFound("项目");
        }
        JSONArray out = new JSONArray();
        List<String[]> ev = events(p.getString("project_id"));
        for (String[] e : Store.page(ev, intOf(r.param("pageIndex"), 0), 20)) {
            JSONObject it = interaction(e[0], r.user);
            if (it != null) {
                out.add(it);
            }
        }
        boolean sign = Projects.needSignIn(p, r.user);
        return ok("result", obj("customerId", p.getIntValue("customer_id"), "need_sign_in", sign ? 1 : 0,
                "operation", sign ? "sign_in" : "", "operation_name", sign ? "签到" : "", "interaction_list", out));
    }

    /** The five blocks of a stage: inspections, acceptances, rectifications, complaints, evaluations. */
    private static Object progressDetail(Http.Req r) {
        JSONObject p = Store.project(r.param("customerId"));
        JSONObject st = Store.find("stages", "project_stage_id", r.param("stageId"));
        if (p == null || st == null) {
            return notFound("阶段");
        }
        String pid = p.getString("project_id");
        String sid = st.getString("project_stage_id");
        JSONArray items = new JSONArray();
        String nodeId = "";
        for (JSONObject n : Store.where("nodes", "project_stage_id", sid)) {
            nodeId = n.getString("project_node_id");
            break;
        }
        boolean open = "施工中".equals(st.getString("status"));

        List<JSONObject> ins = Store.where("inspections", "project_stage_id", sid);
        Store.newestFirst(ins, "inspect_date");
        JSONObject lastIn = ins.isEmpty() ? null : ins.get(0);
        items.add(obj("interaction_type", "工地巡检", "node_id", nodeId, "stage_status", st.get("status"),
                "content", lastIn == null ? "" : lastIn.getString("comment"), "button", open ? "巡检" : "", "total_count", ins.size(),
                "role_name", lastIn == null || Store.user(lastIn.getString("inspect_by")) == null ? "" : Store.user(lastIn.getString("inspect_by")).get("role"),
                "photos", lastIn == null ? new JSONArray() : photos("inspection:" + lastIn.getString("project_inspection_id"), r.user),
                "interaction_date", lastIn == null ? "" : lastIn.get("inspect_date"), "is_empty", lastIn == null, "type", 0));

        JSONObject accProc = null;
        for (JSONObject q : Store.where("processes", "project_stage_id", sid)) {
            if (String.valueOf(q.getString("type")).startsWith("验收")) {
                accProc = q;
                break;
            }
        }
        List<JSONObject> accs = new ArrayList<JSONObject>();
        for (JSONObject rec : Store.where("records", "project_stage_id", sid)) {
            if ("acceptance".equals(rec.getString("kind"))) {
                accs.add(rec);
            }
        }
        Store.newestFirst(accs, "create_date");
        JSONObject report = null;
        for (JSONObject rep : Store.where("acceptance_reports", "stage_id", sid)) {
            report = rep;
        }
        boolean needReport = false;
        for (JSONObject t : Store.all("acceptance_templates")) {
            needReport |= st.getString("name").equals(t.getString("stage_name"));
        }
        JSONObject lastAcc = accs.isEmpty() ? null : accs.get(0);
        JSONObject invoice = null;
        for (JSONObject inv : Store.where("invoices", "project_stage_id", sid)) {
            invoice = inv;
        }
        items.add(obj("interaction_type", "验收项目", "node_id", accProc == null ? nodeId : accProc.get("project_node_id"),
                "process_id", accProc == null ? "" : accProc.get("project_process_id"), "stage_status",
                Projects.isDone(st) ? "验收完成" : st.get("status"),
                "content", lastAcc == null ? "" : lastAcc.getString("comment"), "button", open && accProc != null ? "验收" : "",
                "total_count", accs.size(), "photos", lastAcc == null ? new JSONArray() : photos("record:" + lastAcc.getString("record_id"), r.user),
                "interaction_date", lastAcc == null ? "" : lastAcc.get("create_date"), "is_empty", lastAcc == null,
                "need_acceptance_report", needReport, "acceptance_report_score", report == null ? "" : String.valueOf(reportScore(report)),
                "acceptance_report_date", report == null ? "" : report.get("create_date"),
                "upload_acceptance_date", invoice == null ? "" : invoice.get("create_date"),
                "upload_photo_status", lastAcc == null ? "待上传" : "已完成", "common", "", "type", 1));

        List<JSONObject> iss = Store.where("issues", "project_stage_id", sid);
        Store.newestFirst(iss, "create_date");
        JSONObject lastIs = iss.isEmpty() ? null : iss.get(0);
        items.add(obj("interaction_type", "问题整改", "node_id", lastIs == null ? nodeId : lastIs.get("project_node_id"),
                "stage_status", st.get("status"), "content", lastIs == null ? "" : lastIs.getString("issue_description") + "（" + lastIs.getString("status") + "）",
                "button", open ? "发布整改" : "", "total_count", iss.size(),
                "photos", lastIs == null ? new JSONArray() : photos("issue:" + lastIs.getString("project_issue_id"), r.user),
                "interaction_date", lastIs == null ? "" : lastIs.get("create_date"), "is_empty", lastIs == null, "type", 0));

        List<JSONObject> cs = new ArrayList<JSONObject>();
        for (JSONObject c : Store.where("complaints", "project_id", pid)) {
            if (sid.equals(c.getString("project_stage_id"))) {
                cs.add(c);
            }
        }
        Store.newestFirst(cs, "createDate");
        JSONObject lastC = cs.isEmpty() ? null : cs.get(0);
        items.add(obj("interaction_type", "用户投诉", "stage_status", st.get("status"),
                "content", lastC == null ? "" : lastC.getString("content"), "button", "", "total_count", cs.size(),
                "photos", lastC == null ? new JSONArray() : photos("complaint:" + lastC.getString("complaint_id"), r.user),
                "interaction_date", lastC == null ? "" : lastC.get("createDate"), "is_empty", lastC == null, "type", 0));

        List<JSONObject> es = Store.where("evaluations", "project_stage_id", sid);
        JSONObject general = null;
        for (JSONObject e : es) {
            if ("总体评价".equals(e.getString("kind"))) {
                general = e;
            }
        }
        JSONObject lastE = general != null ? general : (es.isEmpty() ? null : es.get(0));
        items.add(obj("interaction_type", "用户评价", "stage_status", st.get("status"),
                "content", lastE == null ? "" : lastE.getString("comment"), "button", "", "total_count", es.size(),
                "general_evaluate", general == null ? "" : general.get("general_evaluate"),
                "role_name", lastE == null ? "" : lastE.get("role_name"), "score", lastE == null ? 0 : lastE.getIntValue("score"),
                "tag_list", lastE == null ? new JSONArray() : lastE.get("tag_list"),
                "interaction_date", lastE == null ? "" : lastE.get("create_date"), "is_empty", lastE == null, "type", 0));
        return ok("result", obj("customer_id", p.getIntValue("customer_id"), "stage_id", st.getIntValue("project_stage_id"),
                "interaction_list", items));
    }

    // ---- acceptance --------------------------------------------------------------------------

    /**
     * The stage's acceptance: check_list the acceptance records of the process (or all), the paper
     * photos (type 1) the stage's uploaded acceptance forms, the site photos (type 2) all its
     * acceptance records.
     */
    private static Object acceptDetail(Http.Req r) {
        JSONObject st = Store.find("stages", "project_stage_id", r.param("stageId"));
        if (st == null) {
            return notFound("阶段");
        }
        String processId = r.param("processId");
        JSONArray check = new JSONArray();
        JSONArray document = new JSONArray();
        JSONArray process = new JSONArray();
        List<JSONObject> recs = Store.where("records", "project_stage_id", st.getString("project_stage_id"));
        Store.newestFirst(recs, "create_date");
        for (JSONObject rec : recs) {
            if ("acceptance".equals(rec.getString("kind"))) {
                JSONObject row = checkRow(rec.getString("create_by"), rec.getString("create_date"), rec.getString("comment"),
                        "record:" + rec.getString("record_id"), r.user);
                process.add(row);
                if (empty(processId) || processId.equals(rec.getString("project_process_id"))) {
                    check.add(row);
                }
            }
        }
        List<JSONObject> forms = Store.where("invoices", "project_stage_id", st.getString("project_stage_id"));
        Store.newestFirst(forms, "create_date");
        for (JSONObject inv : forms) {
            document.add(checkRow(inv.getString("create_by"), inv.getString("create_date"), inv.getString("comment"),
                    "invoice:" + inv.getString("invoice_id"), r.user));
        }
        return ok("result", obj("check_list", check, "document_check_list", document, "process_check_list", process));
    }

    private static JSONObject checkRow(String by, String date, String comment, String ref, String user) {
        JSONObject u = Store.user(by);
        return obj("head_img", u == null ? "" : u.get("portrait_url"), "user_name", displayName(by),
                "role_name", u == null ? "" : u.get("role"), "create_date", date, "comment", comment,
                "photos", photos(ref, user), "videos", videos(ref, user));
    }

    private static JSONObject template(String stageName) {
        for (JSONObject t : Store.all("acceptance_templates")) {
            if (t.getString("stage_name").equals(stageName)) {
                return t;
            }
        }
        return null;
    }

    private static Object acceptanceTemplate(JSONObject b) {
        JSONObject p = Store.project(b.getString("customer_id"));
        JSONObject t = template(b.getString("stage_name"));
        if (p == null) {
            return notFound("客户");
        }
        if (t == null) {
            return fail("该阶段无需电子验收单");
        }
        JSONObject st = null;
        for (JSONObject s : Projects.stagesOf(p.getString("project_id"))) {
            if (s.getString("name").equals(b.getString("stage_name"))) {
                st = s;
            }
        }
        JSONArray items = new JSONArray();
        for (Object o : t.getJSONArray("items")) {
            JSONObject it = Store.copy((JSONObject) o);
            it.put("item_value", "");
            it.put("start_date", st == null ? "" : Projects.first(st.getString("start_date"), st.getString("plan_start_date")));
            it.put("end_date", st == null ? "" : Projects.first(st.getString("finish_date"), st.getString("plan_finish_date")));
            it.put("project_start_status", "待开工".equals(p.getString("status")) ? 0 : 1);
            items.add(it);
        }
        return ok("stage_name", t.get("stage_name"), "acceptance_stage_name", t.get("acceptance_stage_name"), "acceptance_item_list", items);
    }

    private static Object acceptanceCreate(Http.Req r, JSONObject b) {
        JSONObject p = Store.project(b.getString("customer_id"));
        if (p == null) {
            return notFound("客户");
        }
        JSONArray posted = b.getJSONArray("acceptance_report_item_list");
        if (posted == null || posted.isEmpty()) {
            return fail("请填写验收项");
        }
        JSONArray items = new JSONArray();
        for (Object o : posted) {
            JSONObject it = (JSONObject) o;
            JSONObject row = obj("acceptance_report_template_id", it.getIntValue("acceptance_report_template_id"), "item_value", it.getString("item_value"));
            JSONObject unq = it.getJSONObject("acceptance_report_unqualified_data");
            if (unq != null && !unq.isEmpty()) {
                row.put("unqualified", obj("unqualified_space", unq.get("unqualified_space"), "unqualified_reason", unq.get("unqualified_reason"),
                        "image_list", unq.get("image_list")));
            }
            items.add(row);
        }
        dropReports(b.getString("stage_id"));
        Store.add("acceptance_reports", obj("report_id", Store.nextId("acceptance_reports", "report_id"), "customer_id", p.get("customer_id"),
                "stage_id", b.getString("stage_id"), "stage_name", b.getString("stage_name"),
                "acceptance_stage_name", b.getString("acceptance_stage_name"), "create_by", r.user, "create_date", Store.now(),
                "gps", b.get("gps"), "items", items));
        return ok("message", "验收单已提交", "stage_name", b.getString("stage_name"), "acceptance_stage_name", b.getString("acceptance_stage_name"));
    }

    /** A new report of a stage replaces the older one. */
    private static void dropReports(String stageId) {
        for (java.util.Iterator<Object> it = Store.col("acceptance_reports").iterator(); it.hasNext(); ) {
            if (String.valueOf(stageId).equals(((JSONObject) it.next()).getString("stage_id"))) {
                it.remove();
            }
        }
    }

    private static int reportScore(JSONObject report) {
        JSONObject t = template(report.getString("stage_name"));
        int score = 100;
        for (Object o : report.getJSONArray("items")) {
            JSONObject it = (JSONObject) o;
            if ("不合格".equals(it.getString("item_value")) && t != null) {
                for (Object to : t.getJSONArray("items")) {
                    if (((JSONObject) to).getIntValue("acceptance_report_template_id") == it.getIntValue("acceptance_report_template_id")) {
                        score -= ((JSONObject) to).getIntValue("deduct_report_score");
                    }
                }
            }
        }
        return score;
    }

    private static Object acceptanceReport(Http.Req r) {
        JSONObject p = Store.project(r.param("customerId"));
        JSONObject report = null;
        for (JSONObject rep : Store.where("acceptance_reports", "stage_id", r.param("stageId"))) {
            report = rep;
        }
        if (p == null || report == null) {
            return notFound("验收单");
        }
        JSONObject t = template(report.getString("stage_name"));
        Map<String, JSONArray> groups = new LinkedHashMap<String, JSONArray>();
        for (Object o : report.getJSONArray("items")) {
            JSONObject it = (JSONObject) o;
            JSONObject tpl = null;
            for (Object to : t == null ? new JSONArray() : t.getJSONArray("items")) {
                if (((JSONObject) to).getIntValue("acceptance_report_template_id") == it.getIntValue("acceptance_report_template_id")) {
                    tpl = (JSONObject) to;
                }
            }
            if (tpl == null) {
                continue;
            }
            JSONObject unq = it.getJSONObject("unqualified");
            JSONObject row = obj("acceptance_report_template_id", tpl.getIntValue("acceptance_report_template_id"),
                    "stage_name", report.get("stage_name"), "acceptance_stage_name", report.get("acceptance_stage_name"),
                    "group_item_name", tpl.get("group_item_name"), "item_name", tpl.get("item_name"), "item_order", tpl.get("item_order"),
                    "item_type", tpl.get("item_type"), "deduct_report_score", tpl.get("deduct_report_score"),
                    "acceptance_report_data_id", Integer.parseInt(report.getString("report_id")) * 100 + tpl.getIntValue("acceptance_report_template_id"),
                    "customer_id", p.getIntValue("customer_id"), "stage_id", intOf(report.getString("stage_id"), 0), "item_value", it.get("item_value"),
                    "acceptance_report_unqualified_data", unq == null ? null : obj("customer_id", p.getIntValue("customer_id"),
                            "unqualified_space", unq.get("unqualified_space"), "unqualified_reason", unq.get("unqualified_reason"),
                            "create_by", displayName(report.getString("create_by")), "image_list", unq.get("image_list")));
            String g = tpl.getString("group_item_name");
            if (!groups.containsKey(g)) {
                groups.put(g, new JSONArray());
            }
            groups.get(g).add(row);
        }
        JSONArray out = new JSONArray();
        for (Map.Entry<String, JSONArray> e : groups.entrySet()) {
            out.add(obj("group_item_name", e.getKey(), "acceptance_report_data_list", e.getValue()));
        }
        return ok("result", obj("acceptance_report_group_list", out), "score", reportScore(report));
    }
}
