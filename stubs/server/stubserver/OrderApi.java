// Part of the server stand-in (see StubServer): the order preview, orders, the payment password and
// payment from the account balance; Alipay and WeChat payments go to their stand-ins and stay unpaid.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class OrderApi {
    /** Order states as the order tabs ask for them: 1 unpaid, 2 paid, 3 completed. */
    static final String UNPAID = "1", PAID = "2";

    private final StubServer s;
    private final BookingApi booking;
    /** Order number to order, in the order of booking; other parts of the stand-in read the member's stays here. */
    final Map<String, JSONObject> orders = new LinkedHashMap<>();

    private OrderApi(StubServer s, BookingApi booking) {
        this.s = s;
        this.booking = booking;
    }

    static OrderApi register(StubServer s, BookingApi booking) {
        OrderApi o = new OrderApi(s, booking);
        s.api("Order/pre_order", o::preview);
        s.api("Order/add_order", o::add);
        s.api("Order/add_order_notmi", o::add);
        s.api("Base/clean_pay", o::passwordOrPay);
        s.api("Accountpay/clean_pay", o::payFromBalance);
        s.api("Base/paypassword", o::setPassword);
        s.api("Order/pay", o::payOutside);
        s.api("Order/callback", f -> o.paid(f.get("order_number")) ? StubServer.ok("支付成功", null) : StubServer.fail("订单未支付"));
        s.api("Order/order", o::list);
        s.api("Order/order_det", f -> {
            JSONObject order = o.find(f.get("id"));
            return order == null ? StubServer.fail("订单不存在") : StubServer.ok("", order);
        });
        return o;
    }

    private JSONObject member(String id) {
        return booking.row("members", id);
    }

    JSONObject find(String id) {
        for (JSONObject order : orders.values()) {
            if (order.getString("id").equals(id)) return order;
        }
        return null;
    }

    private boolean paid(String orderNumber) {
        JSONObject order = orders.get(orderNumber);
        return order != null && order.getString("state").equals(PAID);
    }

    private static long nights(Map<String, String> f) {
        return Math.max(1, ChronoUnit.DAYS.between(LocalDate.parse(f.get("check_time")), LocalDate.parse(f.get("end_time"))));
    }

    /** The stay's price, night by night, with the member's name and the coupons that apply. */
    private Map<String, Object> preview(Map<String, String> f) {
        JSONObject h = booking.house(f.get("id"));
        JSONObject m = member(f.get("member_id"));
        if (h == null || m == null) return StubServer.fail("房源不存在");
        JSONObject d = (JSONObject) h.clone();
        d.remove("img");
        long nights = nights(f);
        List<Object> days = new ArrayList<>();
        LocalDate day = LocalDate.parse(f.get("check_time"));
        for (int i = 0; i < nights; i++) days.add(StubServer.object("day_date", day.plusDays(i).toString(), "day_money", h.getString("price")));
        d.put("day_money", days);
        d.put("diffdate", String.valueOf(nights));
        d.put("total", String.valueOf(nights * h.getLongValue("price")));
        d.put("check_time", f.get("check_time"));
        d.put("end_time", f.get("end_time"));
        d.put("member", booking.memberState(m.getString("id")));
        d.put("coupon", new ArrayList<>());
        return StubServer.ok("", d);
    }

    /** A new unpaid order for the stay; the reply is what the pay screen shows. */
    private Map<String, Object> add(Map<String, String> f) {
        JSONObject h = booking.house(f.get("id"));
        JSONObject m = member(f.get("member_id"));
        if (h == null || m == null) return StubServer.fail("房源不存在");
        JSONObject order = new JSONObject(new LinkedHashMap<>());
        String number = String.format("CS%08d", orders.size() + 1);
        order.put("id", String.valueOf(orders.size() + 1));
        order.put("order_number", number);
        order.put("member_id", m.getString("id"));
        order.put("state", UNPAID);
        order.put("type", h.getString("type"));
        boolean forOther = f.containsKey("resident");
        order.put("notmi", forOther ? "2" : "1");
        order.put("not_member_id", "0");
        order.put("resident", forOther ? f.get("resident") : m.getString("cert_name"));
        order.put("phone", forOther ? f.get("phone") : m.getString("username"));
        order.put("co_resident", f.getOrDefault("co_resident", ""));
        order.put("housing_id", h.getString("id"));
        for (String key : new String[]{"cell_address", "deta_address", "community", "floor", "house_num", "hotel_home_name", "house_type", "measure", "fast", "lat", "lng"}) {
            order.put(key, h.get(key));
        }
        order.put("area_url", s.address + h.getString("img"));
        order.put("equip", h.getJSONArray("conf").size() + "项");
        order.put("total", String.valueOf(nights(f) * h.getLongValue("price")));
        order.put("check_time", f.get("check_time"));
        order.put("end_time", f.get("end_time"));
        order.put("end_time_housing", f.get("end_time"));
        long now = System.currentTimeMillis();
        order.put("place_time", String.valueOf(now / 1000));
        order.put("order_time", String.valueOf(now / 1000));
        order.put("del_time", String.valueOf(now + 30 * 60 * 1000));
        order.put("invoice", f.getOrDefault("invoice", "0"));
        order.put("invoice_type", f.getOrDefault("invoice_type", ""));
        order.put("out_state", "0");
        order.put("out_state_info", "");
        order.put("out_state_info_type", "");
        orders.put(number, order);
        return StubServer.ok("下单成功", order);
    }

    /**
     * Without a password: whether the member has a payment password ("3") or not ("2"). With one:
     * pays the order from the balance.
     */
    private Map<String, Object> passwordOrPay(Map<String, String> f) {
        if (f.containsKey("paypassword")) return payFromBalance(f);
        JSONObject m = member(f.get("member_id"));
        if (m == null) return StubServer.fail("请先登录");
        return m.getString("paypassword") == null || m.getString("paypassword").isEmpty()
                ? StubServer.object("code", "2", "info", "请先设置支付密码") : StubServer.object("code", "3", "info", "请输入支付密码");
    }

    private Map<String, Object> setPassword(Map<String, String> f) {
        JSONObject m = member(f.get("member_id"));
        if (m == null) return StubServer.fail("请先登录");
        String password = f.getOrDefault("password", "");
        if (!password.equals(f.get("towpassword"))) return StubServer.fail("两次密码不一致");
        if (!password.matches("\\d{6}")) return StubServer.fail("支付密码为6位数字");
        m.put("paypassword", password);
        return StubServer.ok("设置成功", null);
    }

    /** Checks the payment password and the balance, then takes the total and marks the order paid. */
    private Map<String, Object> payFromBalance(Map<String, String> f) {
        JSONObject m = member(f.get("member_id"));
        JSONObject order = orders.get(f.get("order_number"));
        if (m == null || order == null || !order.getString("member_id").equals(m.getString("id"))) return StubServer.fail("订单不存在");
        if (!order.getString("state").equals(UNPAID)) return StubServer.fail("订单已支付");
        if (!f.getOrDefault("paypassword", "").equals(m.getString("paypassword"))) return StubServer.fail("支付密码错误");
        double balance = m.getDoubleValue("money"), total = order.getDoubleValue("total");
        if (balance < total) return StubServer.fail("余额不足");
        m.put("money", String.valueOf(balance - total));
        order.put("state", PAID);
        return StubServer.ok("支付成功", null);
    }

    /** The order's Alipay or WeChat payment request; their stand-ins leave it unpaid. */
    private Map<String, Object> payOutside(Map<String, String> f) {
        JSONObject order = orders.get(f.get("order_number"));
        if (order == null) return StubServer.fail("订单不存在");
        if ("wx_pay".equals(f.get("pay_type"))) {
            return StubServer.ok("", StubServer.object("appid", "wx-stand-in", "mch_id", "0", "prepay_id", "prepay-" + order.getString("order_number"),
                    "nonce_str", Long.toHexString(System.nanoTime()), "timeStamp", String.valueOf(System.currentTimeMillis() / 1000)));
        }
        return StubServer.ok("", StubServer.object("ASE", "", "order_number", order.getString("order_number"), "appid", "alipay-stand-in",
                "total", order.getString("total"), "timeout_express", "30m", "notify_url", s.address + "gxf/api.php/Order/callback"));
    }

    /** The member's orders in the state, newest first, a page ("next") at a time. */
    private Map<String, Object> list(Map<String, String> f) {
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject order : orders.values()) {
            if (order.getString("member_id").equals(f.get("member_id")) && order.getString("state").equals(f.get("state"))) mine.add(0, order);
        }
        return StubServer.ok("", booking.page(mine, f, "1"));
    }
}
