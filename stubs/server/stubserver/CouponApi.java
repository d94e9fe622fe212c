// Part of the server stand-in (see StubServer): the member's coupons (seed "coupons": state "0" unused,
// "1" used), which ones apply to an order's total, and taking or giving one back with an order.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

class CouponApi {
    static final String UNUSED = "0", USED = "1";

    static void register(StubServer s) {
        s.api("Coupon/coupon", f -> StubServer.ok("", mine(s, f.get("member_id"), false)));
    }

    /** The member's coupons, newest first; with unusedOnly those not yet used. */
    static List<JSONObject> mine(StubServer s, String memberId, boolean unusedOnly) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : s.seed.getJSONArray("coupons")) {
            JSONObject c = (JSONObject) o;
            if (c.getString("member_id").equals(memberId) && !(unusedOnly && USED.equals(c.getString("state")))) out.add(0, c);
        }
        return out;
    }

    /** Whether the coupon may be used on an order of the total: unused, not expired, and the total reaches its "full". */
    static boolean applies(JSONObject c, double total) {
        return UNUSED.equals(c.getString("state")) && !LocalDate.parse(c.getString("end_time")).isBefore(LocalDate.now())
                && total >= c.getDoubleValue("full");
    }

    /** The member's unused coupons for an order preview, each with yesc 1 when it applies to the total, else 0. */
    static List<Object> forOrder(StubServer s, String memberId, double total) {
        List<Object> out = new ArrayList<>();
        for (JSONObject c : mine(s, memberId, true)) {
            out.add(StubServer.object("id", c.getString("id"), "title", c.getString("title"), "money", c.getString("money"),
                    "yesc", applies(c, total) ? 1 : 0));
        }
        return out;
    }

    /** The member's coupon with the id, or null. */
    static JSONObject find(StubServer s, String memberId, String id) {
        for (JSONObject c : mine(s, memberId, false)) {
            if (c.getString("id").equals(id)) return c;
        }
        return null;
    }

    static void setState(StubServer s, String memberId, String id, String state) {
        JSONObject c = find(s, memberId, id);
        if (c != null) c.put("state", state);
    }

    private CouponApi() {
    }
}
