// Part of the server stand-in (see StubServer): check-out, cleaning and repairs of a member's stays
// (the paid orders of OrderApi), with cleaning prices and check-out red packets from the seed data.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ServiceApi {
    /** Cleaning order states: booked and unpaid, then paid and waiting for the cleaner ("1", 待处理). */
    static final String CLEANING_UNPAID = "0", CLEANING_PAID = "1";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final StubServer s;
    private final List<JSONObject> cleanings = new ArrayList<>();
    private final List<JSONObject> repairs = new ArrayList<>();

    private ServiceApi(StubServer s) {
        this.s = s;
    }

    static void register(StubServer s) {
        ServiceApi a = new ServiceApi(s);
        s.api("Retreat/ohousing_info", a::stayInfo);
        StubServer.Handler orderCheckOut = s.handler("Retreat/out_housing");
        s.api("Retreat/out_housing", f -> a.checkOut(f, orderCheckOut));
        s.api("cleaning/call_clear", a::callCleaning);
        s.api("Cleaning/order_cleaning", a::bookCleaning);
        StubServer.Handler orderPay = s.handler("Accountpay/clean_pay");
        s.api("Accountpay/clean_pay", f -> a.cleaning(f.get("order_number")) != null ? a.payCleaning(f) : orderPay.handle(f));
        StubServer.Handler outside = s.handler("Order/pay");
        s.api("Order/pay", f -> a.cleaning(f.get("order_number")) != null ? s.orders.payRequest(a.cleaning(f.get("order_number")), f.get("pay_type")) : outside.handle(f));
        s.api("Cleaning/cleaning", a::cleaningStays);
        s.api("Cleaning/cleaning_det", a::cleaningOrders);
        s.api("Cleaning/details", a::stayDetails);
        s.api("Guar/repair", a::repairStays);
        s.api("Guar/repair_up", a::report);
        s.api("Guar/repair_det", a::reports);
    }

    /** The member's paid stays (orders in state "2"), newest first. */
    private List<JSONObject> stays(String memberId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject order : s.orders.ofMember(memberId)) {
            if (order.getString("state").equals(OrderApi.PAID)) out.add(0, order);
        }
        return out;
    }

    /** The member's paid stay with the order id, or null. */
    private JSONObject stay(String memberId, String orderId) {
        JSONObject order = orderId == null ? null : s.orders.find(orderId);
        return order != null && order.getString("member_id").equals(memberId) && order.getString("state").equals(OrderApi.PAID) ? order : null;
    }

    /** The seed row of the list whose "type" is the house's type, or null. */
    private JSONObject forType(String list, String type) {
        for (Object row : s.seed.getJSONArray(list)) {
            if (((JSONObject) row).getString("type").equals(type)) return (JSONObject) row;
        }
        return null;
    }

    /** The member's current stay (the newest paid one), as the check-out and cleaning screens show it. */
    private Map<String, Object> stayInfo(Map<String, String> f) {
        List<JSONObject> stays = stays(f.get("member_id"));
        if (stays.isEmpty()) return StubServer.fail("暂无入住的房间");
        JSONObject o = stays.get(0);
        JSONObject d = new JSONObject(new LinkedHashMap<>());
        d.put("id", o.getString("id"));
        d.put("order_id", o.getString("id"));
        d.put("housing_id", o.getString("housing_id"));
        d.put("hotel_home_id", o.getString("housing_id"));
        for (String key : new String[]{"type", "cell_address", "community", "hotel_home_name", "house_type", "measure", "floor", "house_num", "area_url"}) {
            d.put(key, o.get(key));
        }
        return StubServer.ok("", d);
    }

    /** Ends the member's paid stay: the order is completed; a hotel stay brings the seed's red packet. */
    private Map<String, Object> checkOut(Map<String, String> f, StubServer.Handler orderCheckOut) {
        if (stay(f.get("member_id"), f.get("id")) == null) return StubServer.fail("该订单不是您的入住订单");
        @SuppressWarnings("unchecked") Map<String, Object> reply = (Map<String, Object>) orderCheckOut.handle(f);
        JSONObject o = s.orders.find(f.get("id"));
        JSONObject coupon = forType("checkout_coupons", o.getString("type"));
        if (!"1".equals(reply.get("code")) || coupon == null) return reply;
        return StubServer.ok("退房成功", StubServer.object("coupon_code", "1",
                "coupon_url", s.address + coupon.getString("url") + "?order_number=" + o.getString("order_number")));
    }

    /** The cleaning order with the number, or null. */
    private JSONObject cleaning(String orderNumber) {
        for (JSONObject c : cleanings) {
            if (c.getString("order_number").equals(orderNumber)) return c;
        }
        return null;
    }

    /** The stay's unpaid cleaning, booked now at the seed's price for the house's type when there is none. */
    private JSONObject book(JSONObject stay) {
        for (JSONObject c : cleanings) {
            if (c.getString("stay_id").equals(stay.getString("id")) && c.getString("state").equals(CLEANING_UNPAID)) return c;
        }
        JSONObject c = new JSONObject(new LinkedHashMap<>());
        c.put("id", String.valueOf(cleanings.size() + 1));
        c.put("order_number", String.format("QJ%08d", cleanings.size() + 1));
        c.put("member_id", stay.getString("member_id"));
        c.put("stay_id", stay.getString("id"));
        c.put("state", CLEANING_UNPAID);
        c.put("total", forType("cleaning_packages", stay.getString("type")).getString("price"));
        c.put("place_time", LocalDateTime.now().format(TIME));
        for (String key : new String[]{"type", "cell_address", "community", "house_type", "measure", "area_url"}) {
            c.put(key, stay.get(key));
        }
        cleanings.add(c);
        return c;
    }

    /** Calls cleaning to the member's stay in the house: its cleaning order, to be paid. */
    private Map<String, Object> callCleaning(Map<String, String> f) {
        for (JSONObject stay : stays(f.get("member_id"))) {
            if (stay.getString("housing_id").equals(f.get("housing_id"))) {
                JSONObject c = book(stay);
                return StubServer.ok("已呼叫保洁，请支付保洁费用", StubServer.object("order_number", c.getString("order_number"), "total", c.getString("total")));
            }
        }
        return StubServer.fail("暂无入住的房间");
    }

    /** The cleaning order of the member's stay with the id (a cleaning list row's), or else of the current stay, for the cleaning pay screen. */
    private Map<String, Object> bookCleaning(Map<String, String> f) {
        List<JSONObject> stays = stays(f.get("member_id"));
        JSONObject stay = f.getOrDefault("id", "").isEmpty() ? (stays.isEmpty() ? null : stays.get(0)) : stay(f.get("member_id"), f.get("id"));
        if (stay == null) return StubServer.fail("暂无入住的房间");
        JSONObject c = book(stay);
        return StubServer.ok("", StubServer.object("order_number", c.getString("order_number"), "total", c.getString("total")));
    }

    /** Pays a cleaning order from the balance, with the member's payment password. */
    private Map<String, Object> payCleaning(Map<String, String> f) {
        JSONObject m = s.memberById(f.get("member_id"));
        JSONObject c = cleaning(f.get("order_number"));
        if (m == null || !c.getString("member_id").equals(m.getString("id"))) return StubServer.fail("订单不存在");
        if (!c.getString("state").equals(CLEANING_UNPAID)) return StubServer.fail("订单已支付");
        Map<String, Object> refused = OrderApi.takeFromBalance(m, c, f.get("paypassword"));
        if (refused != null) return refused;
        c.put("state", CLEANING_PAID);
        return StubServer.ok("支付成功", StubServer.object("order_number", c.getString("order_number"), "total", c.getString("total"), "state", CLEANING_PAID));
    }

    /** The stay as the cleaning details screen shows it. */
    private static JSONObject details(JSONObject stay) {
        JSONObject d = (JSONObject) stay.clone();
        long nights = Math.max(1, ChronoUnit.DAYS.between(LocalDate.parse(stay.getString("check_time")), LocalDate.parse(stay.getString("end_time"))));
        d.put("diffdate", nights + "晚");
        return d;
    }

    /** The member's stays, each with "cleaning" "1" once a paid cleaning is booked for it. */
    private Map<String, Object> cleaningStays(Map<String, String> f) {
        List<Object> rows = new ArrayList<>();
        for (JSONObject stay : stays(f.get("member_id"))) {
            String cleaned = "0";
            for (JSONObject c : cleanings) {
                if (c.getString("stay_id").equals(stay.getString("id")) && c.getString("state").equals(CLEANING_PAID)) cleaned = "1";
            }
            rows.add(StubServer.object("id", stay.getString("id"), "cleaning", cleaned, "details", details(stay)));
        }
        return StubServer.ok("", rows);
    }

    /** The member's paid cleaning orders, newest first, a page at a time. */
    private Map<String, Object> cleaningOrders(Map<String, String> f) {
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject c : cleanings) {
            if (c.getString("member_id").equals(f.get("member_id")) && !c.getString("state").equals(CLEANING_UNPAID)) mine.add(0, c);
        }
        return StubServer.ok("", BookingApi.page(mine, f));
    }

    /** One of the member's stays, for its details screen. */
    private Map<String, Object> stayDetails(Map<String, String> f) {
        JSONObject o = f.get("id") == null ? null : s.orders.find(f.get("id"));
        if (o == null || !o.getString("member_id").equals(f.get("member_id"))) return StubServer.fail("订单不存在");
        return StubServer.ok("", details(o));
    }

    /** The member's stays to report a repair for, with their number of reports, a page at a time. */
    private Map<String, Object> repairStays(Map<String, String> f) {
        List<Object> rows = new ArrayList<>();
        for (JSONObject stay : stays(f.get("member_id"))) {
            int count = 0;
            for (JSONObject r : repairs) {
                if (r.getString("stay_id").equals(stay.getString("id"))) count++;
            }
            rows.add(StubServer.object("id", stay.getString("id"), "repair", String.valueOf(count), "details", details(stay)));
        }
        return StubServer.ok("", BookingApi.page(rows, f));
    }

    /** A fault report for the member's stay: the appliance kinds, a description and at least one photo. */
    private Map<String, Object> report(Map<String, String> f) {
        JSONObject stay = stay(f.get("member_id"), f.get("id"));
        if (stay == null) return StubServer.fail("该订单不是您的入住订单");
        if (f.getOrDefault("out_type", "").isEmpty()) return StubServer.fail("请选择家电类型");
        if (f.getOrDefault("content", "").trim().isEmpty()) return StubServer.fail("请描述故障情况");
        List<String> images = new ArrayList<>();
        for (int i = 0; f.containsKey("img[" + i + "]"); i++) images.add(f.get("img[" + i + "]"));
        if (images.isEmpty()) return StubServer.fail("请上传图片");
        JSONObject r = new JSONObject(new LinkedHashMap<>());
        r.put("id", String.valueOf(repairs.size() + 1));
        r.put("member_id", stay.getString("member_id"));
        r.put("stay_id", stay.getString("id"));
        r.put("types", f.get("types"));
        r.put("out_type", f.get("out_type"));
        r.put("content", f.get("content"));
        r.put("img", images);
        r.put("state", "1");
        r.put("place_time", LocalDateTime.now().format(TIME));
        for (String key : new String[]{"type", "cell_address", "community", "house_type", "measure", "area_url", "fast"}) {
            r.put(key, stay.get(key));
        }
        repairs.add(r);
        return StubServer.ok("提交成功", null);
    }

    /** The member's fault reports, newest first, a page at a time. */
    private Map<String, Object> reports(Map<String, String> f) {
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject r : repairs) {
            if (r.getString("member_id").equals(f.get("member_id"))) mine.add(0, r);
        }
        return StubServer.ok("", BookingApi.page(mine, f));
    }
}
