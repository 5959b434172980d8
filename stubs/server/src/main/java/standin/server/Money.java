// Stand-in for the app's back end: money. Payables and bills (open, change, cancel, the wallet
// cashier), quotations, stage invoices, the wallet checks and registration (with SMS and image
// captchas), and the paid supervision service (upgrade, fee, contract, payment).
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.List;

import static standin.server.Projects.displayName;
import static standin.server.Projects.photos;
import static standin.server.Router.empty;
import static standin.server.Router.fail;
import static standin.server.Router.notFound;
import static standin.server.Router.obj;
import static standin.server.Router.ok;

final class Money {

    /** Where the app reaches this server's own pages; any host reaches it. */
    static final String SELF = "http://construction.example/mobile-construction-service/";

    private Money() {
    }

    static void routes() {
        Router.add("M",
                "GET projects/money_payable/{customer_id}", "GET project/{project_id}/quotations",
                "GET project/{project_id}/quotation/{quotation_id}", "GET payment-orders",
                "GET projects/{project_id}/make_collections", "GET money/cancel_billing/{billing_id}",
                "POST money/order_submit", "GET money/create_billing/{customer_id}", "GET money/{customer_id}/wallet_cashier",
                "POST money/modify_billing_amount", "GET project/invoices_and_type/{project_id}/{stage_id}",
                "GET project/invoices/{project_id}/{stage_id}", "POST project/invoices/upload", "GET project/invoices",
                "GET qj_wallet/{project_id}", "GET customer/need_open_account/{customer_id}", "GET qijia/{mobile}/{customer_id}",
                "GET qijia/send_code", "POST qijia/register",
                "GET jlfw/get-contract-file/{customer_id}", "GET jlfw/upgrade/{customer_id}", "POST jlfw/upgrade/{customer_id}",
                "POST jlfw/contract/preview", "POST jlfw/contract/redo/{customer_id}", "POST jlfw/fee/calculate",
                "GET jlfw/payment/{customer_id}", "POST jlfw/money/create-billing/{customer_id}");
    }

    static Object handle(String key, Http.Req r) {
        JSONObject b = r.body();
        switch (key) {
            case "GET projects/money_payable/{customer_id}": {
                JSONObject p = Store.project(r.param("customer_id"));
                if (p == null) {
                    return notFound("客户");
                }
                JSONArray out = new JSONArray();
                for (JSONObject pay : Store.where("payables", "customer_id", p.getString("customer_id"))) {
                    double left = pay.getDoubleValue("payable_amount") - pay.getDoubleValue("receive_amount");
                    out.add(obj("payable_type", pay.get("payable_type"), "payable_phase", pay.get("payable_phase"),
                            "payable_amount", pay.getDoubleValue("payable_amount"), "receive_amount", pay.getDoubleValue("receive_amount"),
                            "uncollected_amount", Math.max(0, left), "is_completed", left <= 0 ? 1 : 0));
                }
                return ok("payable_list", out);
            }
            case "GET project/{project_id}/quotations": {
                JSONObject p = Store.project(r.param("project_id"));
                if (p == null) {
                    return notFound("项目");
                }
                JSONArray out = new JSONArray();
                for (JSONObject q : Store.where("quotations", "project_id", p.getString("project_id"))) {
                    out.add(obj("quotation_id", q.get("quotation_id"), "quotation_name", q.get("quotation_name"),
                            "total_price", total(q), "contract_numbers", q.get("contract_numbers")));
                }
                return ok("quotation_list", out);
            }
            case "GET project/{project_id}/quotation/{quotation_id}": {
                JSONObject q = Store.find("quotations", "quotation_id", r.param("quotation_id"));
                if (q == null) {
                    return notFound("报价单");
                }
                JSONArray cats = new JSONArray();
                for (Object o : q.getJSONArray("quotation_item_list")) {
                    JSONObject c = Store.copy((JSONObject) o);
                    c.put("total_amount", amount(categoryTotal(c)));
                    cats.add(c);
                }
                return ok("quotation", obj("quotation_name", q.get("quotation_name"), "contract_numbers", q.get("contract_numbers"),
                        "valuation_area", q.get("valuation_area"), "create_date", q.get("create_date"), "quotation_item_list", cats));
            }
            case "GET payment-orders":
                return Issues.projectsWith(r, "billing");
            case "GET projects/{project_id}/make_collections": {
                JSONObject p = Store.project(r.param("project_id"));
                if (p == null) {
                    return notFound("项目");
                }
                List<JSONObject> bills = Store.where("billings", "customer_id", p.getString("customer_id"));
                Store.newestFirst(bills, "create_date");
                JSONArray out = new JSONArray();
                for (JSONObject bill : bills) {
                    if (bill.getBooleanValue("cancelled")) {
                        continue;
                    }
                    out.add(obj("syt_url", SELF + "money/cashier/" + bill.getString("billing_id"), "billing_id", bill.get("billing_id"),
                            "billing_type", bill.get("billing_type"), "order_id", bill.get("order_id"),
                            // the app's codes: 1 waiting for payment, 3 paid
                            "order_status", bill.getIntValue("order_status") == 1 ? 3 : 1,
                            "billing_comment", bill.get("billing_comment"), "billing_amount", bill.getDoubleValue("billing_amount"),
                            "received_amount", bill.getIntValue("received_amount"), "pay_date", bill.get("pay_date")));
                }
                return ok("money_billing_list", out);
            }
            case "GET money/cancel_billing/{billing_id}": {
                JSONObject bill = Store.find("billings", "billing_id", r.param("billing_id"));
                if (bill == null || bill.getBooleanValue("cancelled")) {
                    return notFound("账单");
                }
                if (bill.getIntValue("order_status") == 1) {
                    return fail("账单已支付，不能取消");
                }
                bill.put("cancelled", true);
                return ok("message", "已取消开单");
            }
            case "POST money/order_submit":
                return orderSubmit(r, b);
            case "GET money/create_billing/{customer_id}": {
                JSONObject p = Store.project(r.param("customer_id"));
                JSONObject w = p == null ? null : Store.find("wallets", "customer_id", p.getString("customer_id"));
                if (p == null) {
                    return notFound("客户");
                }
                JSONArray out = new JSONArray();
                for (JSONObject pay : Store.where("payables", "customer_id", p.getString("customer_id"))) {
                    double left = pay.getDoubleValue("payable_amount") - pay.getDoubleValue("receive_amount") - billed(pay);
                    out.add(obj("payable_type", pay.get("payable_type"), "payable_phase", pay.get("payable_phase"),
                            "payable_amount", amount(pay.getDoubleValue("payable_amount")), "receive_amount", amount(pay.getDoubleValue("receive_amount")),
                            "uncollected_amount", amount(Math.max(0, left)), "is_completed", left <= 0 ? "1" : "0"));
                }
                return ok("real_name", w == null ? p.get("customer_name") : w.get("real_name"), "card_num", w == null ? "" : w.get("card_num"),
                        "payable_list", out);
            }
            case "GET money/{customer_id}/wallet_cashier": {
                JSONObject p = Store.project(r.param("customer_id"));
                if (p == null) {
                    return notFound("客户");
                }
                JSONObject open = null;
                for (JSONObject bill : Store.where("billings", "customer_id", p.getString("customer_id"))) {
                    if (!bill.getBooleanValue("cancelled") && bill.getIntValue("order_status") == 0) {
                        open = bill;
                    }
                }
                if (open == null) {
                    return fail("没有待支付的账单");
                }
                return ok("result", cashier(open));
            }
            case "POST money/modify_billing_amount": {
                JSONObject bill = Store.find("billings", "billing_id", b.getString("billing_id"));
                if (bill == null || bill.getBooleanValue("cancelled")) {
                    return notFound("账单");
                }
                if (bill.getIntValue("order_status") == 1) {
                    return fail("账单已支付，不能修改");
                }
                double amt = number(b.getString("modify_amount"));
                if (amt <= 0) {
                    return fail("请输入正确的金额");
                }
                bill.put("billing_amount", amt);
                bill.put("billing_comment", empty(b.getString("modify_reason")) ? bill.getString("billing_comment") : b.getString("modify_reason"));
                return ok("message", "金额已修改");
            }
            case "GET project/invoices_and_type/{project_id}/{stage_id}": {
                JSONArray groups = invoiceGroups(r);
                if (groups == null) {
                    return notFound("项目");
                }
                return ok("photo_groups", groups, "types", Store.db.getJSONArray("invoice_types"));
            }
            case "GET project/invoices/{project_id}/{stage_id}": {
                JSONArray groups = invoiceGroups(r);
                return groups == null ? notFound("项目") : ok("photo_groups", groups);
            }
            case "POST project/invoices/upload":
                return uploadInvoice(r, b);
            case "GET project/invoices":
                return ok("invoices_type", Store.db.getJSONArray("invoice_types"));
            case "GET qj_wallet/{project_id}": {
                JSONObject p = Store.project(r.param("project_id"));
                JSONObject w = p == null ? null : Store.find("wallets", "customer_id", p.getString("customer_id"));
                if (w == null) {
                    JSONObject no = fail("该项目暂不支持钱包收款");
                    no.put("action", 0);
                    return no;
                }
                // The wallet's seeded state: 0/4 not supported, 1/3 take funds, 2/6 identity check
                // first (then receipt / cashier), 5 create a receipt, 7 the cashier.
                return ok("action", w.getIntValue("action"));
            }
            case "GET customer/need_open_account/{customer_id}": {
                JSONObject p = Store.project(r.param("customer_id"));
                JSONObject w = p == null ? null : Store.find("wallets", "customer_id", p.getString("customer_id"));
                if (w == null) {
                    return notFound("客户");
                }
                boolean need = w.getIntValue("need_open") == 1;
                return ok("result", obj("need_open", need ? 1 : 0, "open_tip", need ? w.getString("open_tip") : ""));
            }
            case "GET qijia/{mobile}/{customer_id}": {
                JSONObject p = Store.project(r.param("customer_id"));
                JSONObject w = p == null ? null : Store.find("wallets", "customer_id", p.getString("customer_id"));
                if (w == null) {
                    return notFound("客户");
                }
                boolean have = w.getBooleanValue("registered") && String.valueOf(w.getString("mobile")).equals(r.param("mobile"));
                return ok("is_have", have ? 1 : 0, "real_name", w.get("real_name"), "card_num", have ? w.get("card_num") : "",
                        "mobile", r.param("mobile"), "card_status", have ? 1 : 0, "card_batch", have ? 1 : 0, "lock_time", "",
                        "user_id", intOf(p.getString("customer_id")), "login_name", r.param("mobile"));
            }
            case "GET qijia/send_code": {
                JSONObject p = Store.project(r.param("customer_id"));
                if (p == null) {
                    return notFound("客户");
                }
                String mobile = r.param("mobile");
                if (empty(mobile) || mobile.length() != 11) {
                    return fail("请输入正确的手机号");
                }
                // The image captcha is asked for when none was given or the given one is wrong.
                if (empty(r.param("captcha_id")) || !Accounts.captchaOk(r.param("captcha_id"), r.param("captcha"))) {
                    JSONObject res = ok("result", Accounts.newCaptcha());
                    res.put("message", "请输入图形验证码");
                    return res;
                }
                String code = Store.digits(6);
                Store.SMS.put(mobile, obj("code", code, "time", System.currentTimeMillis(), "purpose", "wallet"));
                // The code is only written to the server log and kept in the SMS store with its
                // time and the purpose "wallet". No message reaches the phone, though the reply
                // says the code was sent.
                Main.log("SMS to " + mobile + " (wallet): " + code);
                return ok("message", "验证码已发送");
            }
            case "POST qijia/register": {
                JSONObject p = Store.project(b.getString("customer_id"));
                JSONObject w = p == null ? null : Store.find("wallets", "customer_id", p.getString("customer_id"));
                if (w == null) {
                    return notFound("客户");
                }
                String err = Accounts.checkSms(b.getString("mobile"), b.getString("code"), "wallet");
                if (err != null) {
                    JSONObject no = fail(err);
                    no.put("is_have", 0);
                    return no;
                }
                w.put("registered", true);
                w.put("need_open", 0);
                w.put("mobile", b.getString("mobile"));
                if (empty(w.getString("card_num"))) {
                    w.put("card_num", "QJ" + Store.digits(10));
                }
                p.put("phone", b.getString("mobile"));
                return ok("is_have", 1, "real_name", w.get("real_name"), "card_num", w.get("card_num"), "mobile", b.getString("mobile"));
            }
            case "GET jlfw/get-contract-file/{customer_id}": {
                JSONObject j = Store.find("jlfw", "customer_id", r.param("customer_id"));
                if (j == null) {
                    return notFound("监理服务");
                }
                if (empty(j.getString("contract_file"))) {
                    return notFound("监理服务合同");
                }
                return ok("result", obj("customer_id", j.getIntValue("customer_id"),
                        "contract_file", SELF + "files/contract/" + j.getString("customer_id") + ".pdf",
                        "has_checked", j.getBooleanValue("has_checked")));
            }
            case "GET jlfw/upgrade/{customer_id}": {
                JSONObject j = Store.find("jlfw", "customer_id", r.param("customer_id"));
                return j == null ? notFound("监理服务") : jlfwView(j);
            }
            case "POST jlfw/upgrade/{customer_id}":
                return jlfwSave(r.param("customer_id"), b, true);
            case "POST jlfw/contract/preview":
                return jlfwSave(b.getString("customer_id"), b, false);
            case "POST jlfw/contract/redo/{customer_id}": {
                JSONObject j = Store.find("jlfw", "customer_id", r.param("customer_id"));
                if (j == null) {
                    return notFound("监理服务");
                }
                if (empty(b.getString("comment"))) {
                    return fail("请填写重做原因");
                }
                j.put("is_redo", 1);
                j.put("redo_reason", b.getString("comment"));
                j.put("contract_file", "");
                j.put("has_checked", false);
                j.put("is_upgraded", 0);
                return ok("message", "已申请重做合同");
            }
            case "POST jlfw/fee/calculate": {
                JSONObject rules = Store.db.getJSONObject("fee_rules");
                double area = b.getDoubleValue("area");
                if (area <= 0) {
                    return fail("请输入正确的面积");
                }
                return ok("area_fee", area * rules.getDoubleValue("area_rate"),
                        "house_type_fee", rules.getJSONObject("house_type_fees").getDoubleValue(b.getString("house_type")));
            }
            case "GET jlfw/payment/{customer_id}": {
                JSONObject j = Store.find("jlfw", "customer_id", r.param("customer_id"));
                if (j == null) {
                    return notFound("监理服务");
                }
                return ok("customer_phone", j.get("customer_phone"), "payable_phase", "监理服务费",
                        "payable_amount", j.getDoubleValue("total_fee") - j.getDoubleValue("paid_amount"),
                        "receive_amount", j.getDoubleValue("paid_amount"), "user_app_download_url", j.get("user_app_download_url"));
            }
            case "POST jlfw/money/create-billing/{customer_id}": {
                JSONObject j = Store.find("jlfw", "customer_id", r.param("customer_id"));
                if (j == null) {
                    return notFound("监理服务");
                }
                double due = j.getDoubleValue("total_fee") - j.getDoubleValue("paid_amount");
                if (due <= 0) {
                    return fail("监理服务费已结清");
                }
                JSONObject bill = newBill(j.getString("customer_id"), "监理服务费", due, "付费监理", "jlfw", new JSONArray());
                JSONObject c = cashier(bill);
                return ok("billing_id", bill.getIntValue("billing_id"), "billing_type", bill.get("billing_type"), "billing_amount", due,
                        "todo_url", c.get("syt_url"), "todo_method", c.get("syt_method"), "todo_param", c.get("syt_body"),
                        "todo_content_type", c.get("syt_content_type"));
            }
            default:
                return fail("unknown");
        }
    }

    static String amount(double v) {
        return new BigDecimal(String.valueOf(v)).stripTrailingZeros().toPlainString();
    }

    static double number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private static int intOf(String s) {
        return Router.intOf(s, 0);
    }

    private static double categoryTotal(JSONObject cat) {
        double t = 0;
        for (Object o : cat.getJSONArray("items")) {
            t += number(((JSONObject) o).getString("amount"));
        }
        return t;
    }

    private static double total(JSONObject q) {
        double t = 0;
        for (Object o : q.getJSONArray("quotation_item_list")) {
            t += categoryTotal((JSONObject) o);
        }
        return t;
    }

    /** What open (unpaid, not cancelled) bills already ask of a payable. */
    private static double billed(JSONObject pay) {
        double t = 0;
        for (JSONObject bill : Store.where("billings", "customer_id", pay.getString("customer_id"))) {
            JSONArray types = bill.getJSONArray("payable_type_list");
            if (!bill.getBooleanValue("cancelled") && bill.getIntValue("order_status") == 0 && types != null
                    && types.contains(pay.getString("payable_type")) && types.size() == 1) {
                t += bill.getDoubleValue("billing_amount");
            }
        }
        return t;
    }

    private static JSONObject newBill(String customerId, String type, double amt, String comment, String moneyType, JSONArray types) {
        String id = Store.nextId("billings", "billing_id");
        return Store.add("billings", obj("billing_id", id, "customer_id", customerId, "billing_type", type, "billing_amount", amt,
                "billing_comment", comment, "money_type", moneyType, "payable_type_list", types,
                "order_id", "ORD" + Store.today().replace("-", "") + Store.digits(4), "order_status", 0, "received_amount", 0,
                "pay_date", "", "create_date", Store.now(), "cancelled", false));
    }

    private static JSONObject cashier(JSONObject bill) {
        return obj("syt_url", SELF + "money/cashier/" + bill.getString("billing_id"), "syt_content_type", "application/x-www-form-urlencoded",
                "syt_method", "POST", "syt_body", "billing_id=" + bill.getString("billing_id") + "&amount=" + amount(bill.getDoubleValue("billing_amount")));
    }

    private static Object orderSubmit(Http.Req r, JSONObject b) {
        JSONObject p = Store.project(b.getString("customer_id"));
        if (p == null) {
            return notFound("客户");
        }
        double amt = number(b.getString("billing_amount"));
        if (amt <= 0) {
            return fail("请输入正确的金额");
        }
        JSONArray types = b.getJSONArray("payable_type_list");
        if (types == null || types.isEmpty()) {
            return fail("请选择款项");
        }
        double left = 0;
        for (JSONObject pay : Store.where("payables", "customer_id", p.getString("customer_id"))) {
            if (types.contains(pay.getString("payable_type"))) {
                left += pay.getDoubleValue("payable_amount") - pay.getDoubleValue("receive_amount") - billed(pay);
            }
        }
        if (amt > left + 0.001) {
            return fail("开单金额不能超过未收金额 " + amount(left) + " 元");
        }
        StringBuilder name = new StringBuilder();
        for (Object t : types) {
            name.append(name.length() == 0 ? "" : "、").append(t);
        }
        newBill(p.getString("customer_id"), name.toString(), amt, b.getString("billing_comment"),
                empty(b.getString("money_type")) ? "normal" : b.getString("money_type"), types);
        return ok("message", "开单成功");
    }

    private static JSONArray invoiceGroups(Http.Req r) {
        JSONObject p = Store.project(r.param("project_id"));
        if (p == null) {
            return null;
        }
        List<JSONObject> list = Store.where("invoices", "project_id", p.getString("project_id"));
        Store.newestFirst(list, "create_date");
        JSONArray groups = new JSONArray();
        for (JSONObject inv : list) {
            if (!r.param("stage_id").equals(inv.getString("project_stage_id")) && !"0".equals(r.param("stage_id"))) {
                continue;
            }
            JSONObject by = Store.user(inv.getString("create_by"));
            groups.add(obj("role_name", by == null ? "" : by.get("role"), "comment", inv.get("comment"), "invoices_type", inv.get("invoices_type"),
                    "create_date", inv.get("create_date"), "create_by", displayName(inv.getString("create_by")),
                    "photos", photos("invoice:" + inv.getString("invoice_id"), r.user)));
        }
        return groups;
    }

    private static Object uploadInvoice(Http.Req r, JSONObject b) {
        JSONObject p = Store.project(b.getString("project_id"));
        if (p == null) {
            return notFound("项目");
        }
        JSONArray photos = b.containsKey("add_photos") ? b.getJSONArray("add_photos") : b.getJSONArray("photos");
        if (photos == null || photos.isEmpty()) {
            return fail("请上传单据照片");
        }
        String id = Store.nextId("invoices", "invoice_id");
        Store.add("invoices", obj("invoice_id", id, "project_id", p.get("project_id"), "project_stage_id", b.getString("project_stage_id"),
                "invoices_type", empty(b.getString("invoices_type")) ? "其他单据" : b.getString("invoices_type"),
                "comment", b.getString("comment"), "create_by", r.user, "create_date", Store.now(), "gps", b.get("gps")));
        Projects.attach(photos, p.getString("project_id"), b.getString("project_stage_id"), "invoice:" + id, r.user);
        return ok("message", "单据已上传");
    }

    private static JSONObject jlfwView(JSONObject j) {
        JSONObject out = ok();
        for (String k : new String[]{"customer_id", "customer_name", "customer_phone", "city", "district", "building_name", "house_address",
                "company_name", "basic_fee", "pre_order_fee", "area", "engineering_cost", "house_type", "area_fee", "house_type_fee",
                "distance_fee", "total_fee", "is_redo", "redo_reason"}) {
            out.put(k, j.get(k));
        }
        return out;
    }

    /**
     * Saves the supervision service terms. The fees are computed here from the rules, whatever
     * the app sent; a real upgrade also makes the contract.
     */
    private static Object jlfwSave(String customerId, JSONObject b, boolean upgrade) {
        JSONObject j = Store.find("jlfw", "customer_id", customerId);
        if (j == null) {
            return notFound("监理服务");
        }
        JSONObject rules = Store.db.getJSONObject("fee_rules");
        double area = b.getDoubleValue("area");
        if (area <= 0) {
            return fail("请输入正确的面积");
        }
        for (String k : new String[]{"customer_name", "customer_phone", "city", "district", "building_name", "house_address", "engineering_cost"}) {
            if (b.containsKey(k)) {
                j.put(k, b.get(k));
            }
        }
        j.put("area", area);
        j.put("house_type", b.getIntValue("house_type"));
        j.put("area_fee", area * rules.getDoubleValue("area_rate"));
        j.put("house_type_fee", rules.getJSONObject("house_type_fees").getDoubleValue(String.valueOf(b.getIntValue("house_type"))));
        j.put("total_fee", j.getDoubleValue("basic_fee") + j.getDoubleValue("area_fee") + j.getDoubleValue("house_type_fee")
                + j.getDoubleValue("distance_fee"));
        if (!upgrade) {
            return ok("message", "合同预览已生成，服务费合计 " + amount(j.getDoubleValue("total_fee")) + " 元");
        }
        j.put("is_upgraded", 1);
        j.put("is_redo", 0);
        j.put("contract_no", "JL" + Store.today().replace("-", "") + Store.digits(2));
        j.put("contract_date", Store.today());
        j.put("contract_file", "contract-" + customerId);
        j.put("has_checked", false);
        return ok("message", "升级成功");
    }
}
