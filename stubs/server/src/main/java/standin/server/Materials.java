// Stand-in for the app's back end: materials. Replenishment (purchase) documents and their
// acceptance, stage material documents and counting, delivery batches and their receiving,
// measure/install schedules, principal material progress, and the check/install bills.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import static standin.server.Router.empty;
import static standin.server.Router.fail;
import static standin.server.Router.notFound;
import static standin.server.Router.obj;
import static standin.server.Router.ok;

final class Materials {

    private Materials() {
    }

    static void routes() {
        Router.add("T",
                "GET check-install", "GET project/{project_id}/check-install", "GET project/check-install/{check_install_id}",
                "POST project/check-install/self-pick-date", "POST project/check-install/checked",
                "POST project/check-install/finish",
                "GET projects/{project_id}/replenishment-documents", "GET project/replenishment-documents/{replenishment_document_id}/items",
                "POST project/replenish-acceptance", "GET project/principal-material-progress/{project_id}/items",
                "POST project/material-acceptance", "GET projects/{project_id}/processes/{project_process_id}/material_documents",
                "GET projects/{project_id}/material_document/{material_document_id}/materials", "POST projects/batch/materials/checked",
                "GET projects/{project_id}/stages/{project_stage_id}/replenish_material_documents",
                "GET projects/{project_id}/material_document/{material_document_id}/replenish_materials",
                "GET projects/{project_id}/batch", "GET projects/{project_id}/material/batch", "GET projects/scheduling/list/{project_id}",
                "GET projects/{project_id}/batch/{batch_id}/materials", "GET projects/{project_id}/batch/{batch_id}",
                "GET projects/scheduling/max_date/{project_id}", "POST project/replenish", "POST project/replenish/shanghai",
                "GET projects/scheduling/confirm/{op_type}/{material_schedule_id}");
    }

    static Object handle(String key, Http.Req r) {
        JSONObject b = r.body();
        switch (key) {
            case "GET check-install":
                return Issues.projectsWith(r, "check_install");
            case "GET project/{project_id}/check-install": {
                JSONObject p = Store.project(r.param("project_id"));
                if (p == null) {
                    return notFound("项目");
                }
                JSONArray out = new JSONArray();
                for (JSONObject c : Store.where("check_installs", "project_id", p.getString("project_id"))) {
                    out.add(obj("list_id", c.get("list_id"), "list_name", c.get("list_name"), "list_code", c.get("list_code"),
                            "supplier", c.get("supplier"), "status", c.get("status"), "plan_deliver_date", c.get("plan_deliver_date"),
                            "plan_install_date", c.get("plan_install_date"), "warehouse", c.get("warehouse"),
                            "warehouse_addr", c.get("warehouse_addr"), "warehouse_tel", c.get("warehouse_tel"),
                            "sender_name", c.get("sender_name"), "sender_tel", c.get("sender_tel")));
                }
                return ok("check_install_list", out);
            }
            case "GET project/check-install/{check_install_id}": {
                JSONObject c = Store.find("check_installs", "list_id", r.param("check_install_id"));
                if (c == null) {
                    return notFound("验货安装单");
                }
                return ok("detail", obj("action", checkInstallDone(c) ? 0 : 1, "description", c.get("description"), "status", c.get("status"),
                        "material_items", c.get("material_items"), "list_id", c.get("list_id"), "list_name", c.get("list_name"),
                        "list_code", c.get("list_code"), "supplier", c.get("supplier"), "address", c.get("address")));
            }
            case "POST project/check-install/self-pick-date": {
                JSONObject c = Store.find("check_installs", "list_id", b.getString("list_id"));
                if (c == null) {
                    return notFound("验货安装单");
                }
                String date = b.getString("plan_deliver_date");
                if (empty(date)) {
                    return fail("请选择日期");
                }
                if (date.compareTo(Store.today()) < 0) {
                    return fail("提货日期不能早于今天");
                }
                c.put("plan_deliver_date", date);
                return ok("message", "日期已修改");
            }
            case "POST project/check-install/checked": {
                // one material item counted: status 1 right, 2 wrong with the count received
                JSONObject bill = null;
                JSONObject item = null;
                for (JSONObject c : Store.all("check_installs")) {
                    for (Object o : c.getJSONArray("material_items")) {
                        if (String.valueOf(((JSONObject) o).get("item_id")).equals(b.getString("item_id"))) {
                            bill = c;
                            item = (JSONObject) o;
                        }
                    }
                }
                if (item == null) {
                    return notFound("材料");
                }
                if (checkInstallDone(bill)) {
                    return fail("该单据已完成");
                }
                int status = Router.intOf(b.getString("status"), 0);
                if (status != 1 && status != 2) {
                    return fail("未知清点结果");
                }
                item.put("status", status);
                item.put("check_count", status == 1 ? item.getIntValue("count") : Router.intOf(b.getString("check_count"), 0));
                return ok("message", "清点已保存");
            }
            case "POST project/check-install/finish": {
                JSONObject c = Store.find("check_installs", "list_id", b.getString("list_id"));
                if (c == null) {
                    return notFound("验货安装单");
                }
                if (checkInstallDone(c)) {
                    return fail("该单据已完成");
                }
                for (Object o : c.getJSONArray("material_items")) {
                    if (((JSONObject) o).getIntValue("status") == 0) {
                        return fail("请全部清点完成");
                    }
                }
                String list = c.getString("list_name");
                c.put("status", "安装单".equals(list) ? "已安装" : "自提单".equals(list) ? "已提货" : "已验货");
                c.put("description", b.getString("description"));
                return ok("message", "已完成");
            }
            case "GET projects/{project_id}/replenishment-documents": {
                JSONObject p = Store.project(r.param("project_id"));
                if (p == null) {
                    return notFound("项目");
                }
                List<JSONObject> docs = Store.where("replenishments", "project_id", p.getString("project_id"));
                Store.newestFirst(docs, "create_date");
                JSONArray out = new JSONArray();
                for (JSONObject d : docs) {
                    out.add(obj("replenishment_document_id", d.get("replenishment_document_id"), "title", d.get("title"),
                            "create_date", d.get("create_date"), "arrival_date", d.get("arrival_date"), "receiver", d.get("receiver"),
                            "receiver_phone", d.get("receiver_phone"), "finish_date", d.get("finish_date"), "status", d.get("status"),
                            "audit_note", d.get("audit_note"), "need_acceptance", d.getBooleanValue("need_acceptance")));
                }
                return obj("replenishment_documents", out);
            }
            case "GET project/replenishment-documents/{replenishment_document_id}/items": {
                JSONObject d = Store.find("replenishments", "replenishment_document_id", r.param("replenishment_document_id"));
                return d == null ? notFound("补货单") : checkView(d.getString("purchase_document_id"), d, d.getJSONArray("items"), d.getBooleanValue("need_acceptance"));
            }
            case "POST project/replenish-acceptance": {
                JSONObject d = Store.find("replenishments", "purchase_document_id", b.getString("purchase_document_id"));
                if (d == null) {
                    return notFound("补货单");
                }
                if (!d.getBooleanValue("need_acceptance")) {
                    return fail("该补货单已验收");
                }
                String err = applyChecks(d.getJSONArray("items"), b.getJSONArray("acceptance_request_items"));
                if (err != null) {
                    return fail(err);
                }
                d.put("need_acceptance", false);
                d.put("status", "已验收");
                d.put("finish_date", Store.now());
                return ok("message", "验收已提交", "confirm_date", d.getString("finish_date"));
            }
            case "GET project/principal-material-progress/{project_id}/items": {
                JSONObject p = Store.project(r.param("project_id"));
                if (p == null) {
                    return notFound("项目");
                }
                JSONArray out = new JSONArray();
                for (JSONObject m : Store.where("principal_materials", "project_id", p.getString("project_id"))) {
                    JSONObject row = Store.copy(m);
                    row.remove("project_id");
                    out.add(row);
                }
                return obj("principal_material_progress_items", out);
            }
            case "POST project/material-acceptance": {
                JSONObject d = Store.find("material_documents", "material_document_id", b.getString("purchase_document_id"));
                if (d == null) {
                    return notFound("材料单");
                }
                String err = applyChecks(d.getJSONArray("materials"), b.getJSONArray("acceptance_request_items"));
                if (err != null) {
                    return fail(err);
                }
                JSONObject q = Store.find("processes", "project_process_id", empty(b.getString("project_process_id"))
                        ? d.getString("project_process_id") : b.getString("project_process_id"));
                String date = Store.now();
                if (q != null && empty(q.getString("finish_date"))) {
                    date = Projects.newRecord(q, "material_check", d.getString("material_document_name") + "清点完成", r.user, b.get("location"))
                            .getString("create_date");
                    q.put("finish_date", date);
                    q.put("finish_by", Projects.displayName(r.user));
                    Projects.touchStage(q.getString("project_stage_id"));
                }
                return ok("message", "清点已提交", "confirm_date", date);
            }
            case "GET projects/{project_id}/processes/{project_process_id}/material_documents": {
                JSONArray out = new JSONArray();
                for (JSONObject d : Store.where("material_documents", "project_process_id", r.param("project_process_id"))) {
                    out.add(docRow(d));
                }
                return obj("material_documents", out);
            }
            case "GET projects/{project_id}/material_document/{material_document_id}/materials": {
                JSONObject d = Store.find("material_documents", "material_document_id", r.param("material_document_id"));
                if (d == null) {
                    return notFound("材料单");
                }
                boolean open = true;
                for (Object o : d.getJSONArray("materials")) {
                    open &= empty(((JSONObject) o).getString("check_accept_result"));
                }
                return checkView(d.getString("material_document_id"), d, d.getJSONArray("materials"), open);
            }
            case "POST projects/batch/materials/checked": {
                JSONArray checks = b.getJSONArray("material_checked_request_list");
                if (checks == null || checks.isEmpty()) {
                    return fail("请选择验收材料");
                }
                for (Object o : checks) {
                    JSONObject c = (JSONObject) o;
                    JSONObject sched = schedule(c.getString("material_scheduling_id"));
                    if (sched == null) {
                        return notFound("排期");
                    }
                    JSONArray one = new JSONArray();
                    one.add(c);
                    String err = applyChecks(sched.getJSONArray("items"), one);
                    if (err != null) {
                        return fail(err);
                    }
                }
                for (JSONObject batch : Store.all("batches")) {
                    boolean all = true;
                    for (Object s : batch.getJSONArray("schedules")) {
                        for (Object it : ((JSONObject) s).getJSONArray("items")) {
                            all &= !empty(((JSONObject) it).getString("check_accept_result"));
                        }
                    }
                    if (all && batch.getIntValue("batch_status") == 0) {
                        batch.put("batch_status", 1);
                        batch.put("batch_complete_date", Store.today());
                    }
                }
                return ok("message", "收货已确认");
            }
            case "GET projects/{project_id}/stages/{project_stage_id}/replenish_material_documents": {
                JSONArray out = new JSONArray();
                for (JSONObject d : Store.where("material_documents", "project_stage_id", r.param("project_stage_id"))) {
                    out.add(docRow(d));
                }
                return obj("material_documents", out);
            }
            case "GET projects/{project_id}/material_document/{material_document_id}/replenish_materials": {
                JSONObject d = Store.find("material_documents", "material_document_id", r.param("material_document_id"));
                if (d == null) {
                    return notFound("材料单");
                }
                JSONArray out = new JSONArray();
                for (Object o : d.getJSONArray("materials")) {
                    JSONObject m = (JSONObject) o;
                    out.add(obj("purchase_item_id", m.get("purchase_item_id"), "material_name", m.get("material_name"), "note", m.get("note"),
                            "comment", m.get("comment"), "quantity", m.get("quantity"), "unit", m.get("unit"),
                            "available_quantity", m.get("available_quantity")));
                }
                return obj("materials", out);
            }
            case "GET projects/{project_id}/batch":
            case "GET projects/{project_id}/material/batch": {
                JSONObject p = Store.project(r.param("project_id"));
                if (p == null) {
                    return notFound("项目");
                }
                JSONArray out = new JSONArray();
                for (JSONObject batch : Store.where("batches", "project_id", p.getString("project_id"))) {
                    out.add(obj("batch_complete_date", batch.get("batch_complete_date"), "batch_id", batch.getIntValue("batch_id"),
                            "batch_name", batch.get("batch_name"), "batch_status", batch.getIntValue("batch_status")));
                }
                return ok("material_batch_info_list", out);
            }
            case "GET projects/scheduling/list/{project_id}": {
                JSONObject p = Store.project(r.param("project_id"));
                if (p == null) {
                    return notFound("项目");
                }
                JSONArray out = new JSONArray();
                for (JSONObject s : Store.where("measure_schedules", "project_id", p.getString("project_id"))) {
                    JSONObject row = Store.copy(s);
                    row.remove("project_id");
                    out.add(row);
                }
                return ok("material_list", out);
            }
            case "GET projects/{project_id}/batch/{batch_id}/materials":
            case "GET projects/{project_id}/batch/{batch_id}": {
                JSONObject batch = Store.find("batches", "batch_id", r.param("batch_id"));
                if (batch == null) {
                    return notFound("批次");
                }
                boolean receiving = key.endsWith("/materials");
                JSONArray out = new JSONArray();
                for (Object o : batch.getJSONArray("schedules")) {
                    JSONObject s = (JSONObject) o;
                    JSONArray items = new JSONArray();
                    for (Object it : s.getJSONArray("items")) {
                        JSONObject row = Store.copy((JSONObject) it);
                        row.put("received_quantity", ((JSONObject) it).getIntValue("received_quantity"));
                        items.add(row);
                    }
                    out.add(receiving
                            ? obj("material_scheduling_id", s.getIntValue("material_scheduling_id"), "category_name", s.get("category_name"),
                            "material_view_list", items)
                            : obj("category_name", s.get("category_name"), "measure_date", s.get("measure_date"),
                            "arrival_date", s.get("arrival_date"), "install_date", s.get("install_date"), "acceptance_items", items));
                }
                return ok("material_list", out);
            }
            case "GET projects/scheduling/max_date/{project_id}": {
                JSONObject p = Store.project(r.param("project_id"));
                JSONObject cur = p == null ? null : Projects.currentStage(p.getString("project_id"));
                if (cur == null) {
                    return notFound("项目");
                }
                return obj("max_date", cur.getString("plan_finish_date"));
            }
            case "POST project/replenish":
            case "POST project/replenish/shanghai":
                return replenish(r, b);
            case "GET projects/scheduling/confirm/{op_type}/{material_schedule_id}": {
                JSONObject s = Store.find("measure_schedules", "material_scheduling_id", r.param("material_schedule_id"));
                if (s == null) {
                    return notFound("排期");
                }
                String field = "measure".equals(r.param("op_type")) ? "is_measure_confirm"
                        : "install".equals(r.param("op_type")) ? "is_install_confirm" : null;
                if (field == null) {
                    return fail("未知排期类型");
                }
                s.put(field, !s.getBooleanValue(field));
                return ok("message", s.getBooleanValue(field) ? "已确认" : "已取消确认");
            }
            default:
                return fail("unknown");
        }
    }

    static boolean checkInstallDone(JSONObject c) {
        String st = c.getString("status");
        return "已验货".equals(st) || "已安装".equals(st) || "已提货".equals(st) || "已完成".equals(st);
    }

    private static JSONObject schedule(String id) {
        for (JSONObject batch : Store.all("batches")) {
            for (Object s : batch.getJSONArray("schedules")) {
                if (String.valueOf(((JSONObject) s).get("material_scheduling_id")).equals(id)) {
                    return (JSONObject) s;
                }
            }
        }
        return null;
    }

    private static JSONObject docRow(JSONObject d) {
        return obj("can_replenishment", d.getBooleanValue("can_replenishment"), "material_document_id", d.get("material_document_id"),
                "material_document_name", d.get("material_document_name"));
    }

    /** The counting sheet of a document: its items with their results, editable while open. */
    private static JSONObject checkView(String docId, JSONObject d, JSONArray items, boolean open) {
        JSONObject st = Store.find("stages", "project_stage_id", d.getString("project_stage_id"));
        JSONArray out = new JSONArray();
        for (Object o : items) {
            JSONObject m = (JSONObject) o;
            out.add(obj("purchase_item_id", m.get("purchase_item_id"), "material_name", m.get("material_name"),
                    "material_note", m.get("material_note"), "quantity", m.get("quantity"), "unit", m.get("unit"), "comment", m.get("comment"),
                    "check_accept_result", m.get("check_accept_result"), "check_accept_comment", m.get("check_accept_comment"),
                    "received_quantity", m.get("received_quantity"), "isCanChange", open));
        }
        return obj("purchase_document_id", docId, "project_stage_name", st == null ? "" : st.get("name"),
                "document_name", d.containsKey("document_name") ? d.get("document_name") : d.get("material_document_name"),
                "acceptance_items", out);
    }

    /** Writes posted results onto the items with the same purchase_item_id. */
    private static String applyChecks(JSONArray items, JSONArray posted) {
        if (posted == null || posted.isEmpty()) {
            return "请填写验收结果";
        }
        for (Object o : posted) {
            JSONObject c = (JSONObject) o;
            JSONObject target = null;
            for (Object it : items) {
                if (String.valueOf(((JSONObject) it).get("purchase_item_id")).equals(c.getString("purchase_item_id"))) {
                    target = (JSONObject) it;
                }
            }
            if (target == null) {
                return "材料不存在：" + c.getString("purchase_item_id");
            }
            if (empty(c.getString("check_accept_result"))) {
                return "请选择" + target.getString("material_name") + "的验收结果";
            }
            target.put("check_accept_result", c.getString("check_accept_result"));
            target.put("check_accept_comment", c.getString("check_accept_comment"));
            target.put("received_quantity", c.get("received_quantity"));
        }
        return null;
    }

    /** A replenishment request against a stage's material documents. */
    private static Object replenish(Http.Req r, JSONObject b) {
        JSONObject p = Store.project(b.getString("project_id"));
        if (p == null) {
            return notFound("项目");
        }
        JSONArray wanted = b.getJSONArray("items");
        if (wanted == null || wanted.isEmpty()) {
            return fail("请选择补货材料");
        }
        if (empty(b.getString("arrival_date"))) {
            return fail("请选择到货日期");
        }
        JSONArray items = new JSONArray();
        for (Object o : wanted) {
            JSONObject w = (JSONObject) o;
            JSONObject m = null;
            for (JSONObject d : Store.where("material_documents", "project_id", p.getString("project_id"))) {
                for (Object it : d.getJSONArray("materials")) {
                    if (String.valueOf(((JSONObject) it).get("purchase_item_id")).equals(w.getString("purchase_item_id"))) {
                        m = (JSONObject) it;
                    }
                }
            }
            if (m == null) {
                return fail("材料不存在：" + w.getString("purchase_item_id"));
            }
            double qty = Money.number(w.getString("quantity"));
            double avail = Money.number(m.getString("available_quantity"));
            if (qty <= 0 || qty > avail) {
                return fail(m.getString("material_name") + "补货数量应在0到" + Money.amount(avail) + "之间");
            }
            m.put("available_quantity", Money.amount(avail - qty));
            items.add(obj("purchase_item_id", m.get("purchase_item_id"), "material_name", m.get("material_name"),
                    "material_note", m.get("material_note"), "quantity", Money.amount(qty), "unit", m.get("unit"), "comment", "",
                    "check_accept_result", "", "check_accept_comment", "", "received_quantity", null));
        }
        String id = Store.nextId("replenishments", "replenishment_document_id");
        JSONObject u = Store.user(r.user);
        JSONObject st = Store.find("stages", "project_stage_id", b.getString("project_stage_id"));
        Store.add("replenishments", obj("replenishment_document_id", id, "purchase_document_id", id, "project_id", p.get("project_id"),
                "project_stage_id", b.getString("project_stage_id"),
                "title", (st == null ? "" : st.getString("name")) + "补货单", "document_name", (st == null ? "" : st.getString("name")) + "补货单",
                "create_date", Store.now(), "arrival_date", b.getString("arrival_date"), "receiver", u.getString("name"),
                "receiver_phone", u.getString("mobile"), "finish_date", "", "status", "待审核", "audit_note", "",
                "need_acceptance", true, "items", items));
        return ok("message", "补货申请已提交");
    }
}
