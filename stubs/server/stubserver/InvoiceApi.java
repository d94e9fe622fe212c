// Part of the server stand-in (see StubServer): the member's invoice headers (seed "invoices"; type "1"
// company, "2" person): listed, fetched, added and changed.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class InvoiceApi {
    /** The fields that the invoice form sends. */
    private static final String[] FIELDS = {"type", "title", "duty", "credit_code", "phone", "address", "open_hu", "bank_account", "mail"};

    static void register(StubServer s) {
        s.api("Personal/invoice", f -> StubServer.ok("", mine(s, f.get("member_id"))));
        s.api("Personal/get_invoice", f -> {
            JSONObject i = find(s, f.get("member_id"), f.get("id"));
            return i == null ? StubServer.fail("发票不存在") : StubServer.ok("", i);
        });
        s.api("Personal/add_invoice", f -> save(s, f, new JSONObject(new LinkedHashMap<>())));
        s.api("Personal/up_invoice", f -> {
            JSONObject i = find(s, f.get("member_id"), f.get("id"));
            return i == null ? StubServer.fail("发票不存在") : save(s, f, i);
        });
    }

    /** The member's invoice headers, newest first. */
    private static List<JSONObject> mine(StubServer s, String memberId) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : s.seed.getJSONArray("invoices")) {
            JSONObject i = (JSONObject) o;
            if (i.getString("member_id").equals(memberId)) out.add(0, i);
        }
        return out;
    }

    private static JSONObject find(StubServer s, String memberId, String id) {
        for (JSONObject i : mine(s, memberId)) {
            if (i.getString("id").equals(id)) return i;
        }
        return null;
    }

    /** Stores the form's fields in the header (a new one gets the next id); a header needs a title and a phone. */
    private static Map<String, Object> save(StubServer s, Map<String, String> f, JSONObject invoice) {
        if (s.memberById(f.get("member_id")) == null) return StubServer.fail("请先登录");
        if (f.getOrDefault("title", "").isEmpty() || f.getOrDefault("phone", "").isEmpty()) return StubServer.fail("请填写发票抬头和电话");
        for (String key : FIELDS) invoice.put(key, f.getOrDefault(key, invoice.containsKey(key) ? invoice.getString(key) : ""));
        if (!invoice.containsKey("id")) {
            JSONArray all = s.seed.getJSONArray("invoices");
            int next = 1;
            for (Object o : all) next = Math.max(next, ((JSONObject) o).getIntValue("id") + 1);
            invoice.put("id", String.valueOf(next));
            invoice.put("member_id", f.get("member_id"));
            all.add(invoice);
            return StubServer.ok("添加成功", null);
        }
        return StubServer.ok("修改成功", null);
    }

    private InvoiceApi() {
    }
}
