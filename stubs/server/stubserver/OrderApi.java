// Part of the server stand-in (see StubServer): the order preview, orders and their states, extending a
// stay, ratings, the deposit, the payment password and payment from the account balance; Alipay and
// WeChat payments go to their stand-ins and stay unpaid.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class OrderApi {
    /**
     * Order states as the order tabs ask for them: 1 unpaid, 2 paid, 3 completed (checked out, or its
     * end date passed; to rate), 4 rated, 5 cancelled (cancelled by the member, or unpaid when its
     * payment time ran out).
     */
    static final String UNPAID = "1", PAID = "2", COMPLETED = "3", RATED = "4", CANCELLED = "5";
    /** Days ahead that a stay can be extended by. */
    private static final int RENEW_DAYS = 30;

    private final StubServer s;
    private final BookingApi booking;
    /** Order number to order, in the order of booking. */
    private final Map<String, JSONObject> orders = new LinkedHashMap<>();
    /** Deposit orders (order number to {order_number, member_id, total, state}), paid like orders. */
    private final Map<String, JSONObject> deposits = new LinkedHashMap<>();
    /** The last order or deposit number given. */
    private int count;

    /** The merchant's RSA2 signing key (PKCS#8, base64) that an Alipay request carries, made once per run. */
    private final String signingKey;

    private OrderApi(StubServer s, BookingApi booking) {
        this.s = s;
        this.booking = booking;
        try {
            KeyPairGenerator keys = KeyPairGenerator.getInstance("RSA");
            keys.initialize(2048);
            signingKey = Base64.getEncoder().encodeToString(keys.generateKeyPair().getPrivate().getEncoded());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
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
        s.api("Order/order", f -> StubServer.ok("", o.page(f, f.get("state"))));
        s.api("Order/order_out", f -> StubServer.ok("", o.page(f, CANCELLED)));
        s.api("Order/comment_list", f -> StubServer.ok("", o.page(f, RATED)));
        s.api("Order/order_det", f -> {
            JSONObject order = o.find(f.get("id"));
            return order == null ? StubServer.fail("订单不存在") : StubServer.ok("", order);
        });
        s.api("order/cancellation_order", o::cancel);
        s.api("Retreat/out_housing", o::checkOut);
        s.api("Order/delOrder", o::delete);
        s.api("Order/share", o::share);
        s.api("Order/hotelRenew", f -> o.mine(f, "order_number") == null ? StubServer.fail("订单不存在") : StubServer.ok("", o.renewDates(o.mine(f, "order_number"))));
        s.api("Order/hotelMoney", o::renewMoney);
        s.api("Order/add_order_cont", o::renew);
        s.api("Order/revie", o::tags);
        s.api("Order/add_comment", o::rate);
        s.api("Myaccount/sub_deposit", o::deposit);
        return o;
    }

    private JSONObject member(String id) {
        return s.row("members", id);
    }

    /** The member's orders, brought up to date, in the order of booking: other parts read the member's stays here. */
    List<JSONObject> ofMember(String memberId) {
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject order : orders.values()) {
            if (order.getString("member_id").equals(memberId)) mine.add(update(order));
        }
        return mine;
    }

    JSONObject find(String id) {
        for (JSONObject order : orders.values()) {
            if (order.getString("id").equals(id)) return update(order);
        }
        return null;
    }

    /** The member's order named by the form field (an order number, or else an id), or null. */
    private JSONObject mine(Map<String, String> f, String key) {
        JSONObject order = key.equals("order_number") ? orders.get(f.get(key)) : find(f.get(key));
        return order == null || !order.getString("member_id").equals(f.get("member_id")) ? null : update(order);
    }

    /** An order or a deposit to pay, by its number. */
    private JSONObject payable(String orderNumber) {
        return orders.containsKey(orderNumber) ? update(orders.get(orderNumber)) : deposits.get(orderNumber);
    }

    private boolean paid(String orderNumber) {
        JSONObject order = payable(orderNumber);
        return order != null && !order.getString("state").equals(UNPAID) && !order.getString("state").equals(CANCELLED);
    }

    /**
     * Brings the order's state up to now: an unpaid order whose payment time ran out is cancelled, a
     * paid stay whose end date passed is completed; out_state is "1" once the stay has begun (it is
     * checked out then, not cancelled).
     */
    private JSONObject update(JSONObject order) {
        LocalDate today = LocalDate.now();
        if (order.getString("state").equals(UNPAID) && order.getLongValue("del_time") * 1000 < System.currentTimeMillis()) {
            close(order, CANCELLED, "1");
        } else if (order.getString("state").equals(PAID) && LocalDate.parse(order.getString("end_time_housing")).isBefore(today)) {
            close(order, COMPLETED, "2");
        }
        order.put("out_state", LocalDate.parse(order.getString("check_time")).isAfter(today) ? "0" : "1");
        return order;
    }

    /** Ends the order: cancelled ("1", its coupon given back) or checked out ("2"). */
    private void close(JSONObject order, String state, String how) {
        order.put("state", state);
        order.put("out_state_info_type", how);
        order.put("out_state_info", "2");
        if (state.equals(CANCELLED) && !order.getString("coupon_id").isEmpty()) {
            CouponApi.setState(s, order.getString("member_id"), order.getString("coupon_id"), CouponApi.UNUSED);
        }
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
        d.put("coupon", CouponApi.forOrder(s, m.getString("id"), nights * h.getDoubleValue("price")));
        return StubServer.ok("", d);
    }

    /** A new unpaid order for the stay; the reply is what the pay screen shows. */
    private Map<String, Object> add(Map<String, String> f) {
        JSONObject h = booking.house(f.get("id"));
        JSONObject m = member(f.get("member_id"));
        if (h == null || m == null) return StubServer.fail("房源不存在");
        double total = nights(f) * h.getDoubleValue("price");
        String couponId = f.getOrDefault("coupon_id", "");
        if (!couponId.isEmpty()) {
            JSONObject coupon = CouponApi.find(s, m.getString("id"), couponId);
            if (coupon == null || !CouponApi.applies(coupon, total)) return StubServer.fail("该优惠券不可用");
            coupon.put("state", CouponApi.USED);
            total -= coupon.getDoubleValue("money");
        }
        JSONObject order = new JSONObject(new LinkedHashMap<>());
        String number = String.format("CS%08d", ++count);
        order.put("id", String.valueOf(count));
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
        order.put("total", money(total));
        order.put("coupon_id", couponId);
        order.put("check_time", f.get("check_time"));
        order.put("end_time", f.get("end_time"));
        order.put("end_time_housing", f.get("end_time"));
        long now = System.currentTimeMillis();
        order.put("place_time", String.valueOf(now / 1000));
        order.put("order_time", String.valueOf(now / 1000));
        order.put("del_time", String.valueOf(now / 1000 + 30 * 60));
        order.put("invoice", f.getOrDefault("invoice", "0"));
        order.put("invoice_type", f.getOrDefault("invoice_type", "").isEmpty() ? "0" : f.get("invoice_type"));
        order.put("mail", f.getOrDefault("mail", ""));
        order.put("renew_of", "");
        order.put("content", "");
        order.put("release_time", "");
        order.put("out_state", "0");
        order.put("out_state_info", "");
        order.put("out_state_info_type", "");
        orders.put(number, order);
        return StubServer.ok("下单成功", order);
    }

    /** A whole amount without ".0", as the seed's prices. */
    /** An amount as the app shows it: whole yuan without decimals, else two decimals. */
    static String money(double amount) {
        return amount == Math.rint(amount) ? String.valueOf((long) amount) : String.format("%.2f", amount);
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
        JSONObject order = payable(f.get("order_number"));
        if (m == null || order == null || !order.getString("member_id").equals(m.getString("id"))) return StubServer.fail("订单不存在");
        if (!order.getString("state").equals(UNPAID)) return StubServer.fail(order.getString("state").equals(CANCELLED) ? "订单已取消" : "订单已支付");
        Map<String, Object> refused = takeFromBalance(m, order, f.get("paypassword"));
        if (refused != null) return refused;
        order.put("state", PAID);
        settle(order, m);
        return StubServer.ok("支付成功", null);
    }

    /** What a payment brings besides the paid state: a deposit is the member's; an extension lengthens its stay. */
    private void settle(JSONObject order, JSONObject member) {
        if (deposits.containsKey(order.getString("order_number"))) {
            member.put("deposits", "1");
        } else if (!order.getString("renew_of").isEmpty()) {
            JSONObject stay = orders.get(order.getString("renew_of"));
            stay.put("end_time", order.getString("end_time"));
            stay.put("end_time_housing", order.getString("end_time"));
            stay.put("total", money(stay.getDoubleValue("total") + order.getDoubleValue("total")));
            orders.remove(order.getString("order_number"));
        }
    }

    /** The order's Alipay or WeChat payment request; their stand-ins leave it unpaid. */
    private Map<String, Object> payOutside(Map<String, String> f) {
        JSONObject order = payable(f.get("order_number"));
        if (order == null) return StubServer.fail("订单不存在");
        if (!order.getString("state").equals(UNPAID)) return StubServer.fail("订单不可支付");
        return payRequest(order, f.get("pay_type"));
    }

    /** The Alipay or WeChat payment request for anything payable (an order, a top-up, a cleaning). */
    Map<String, Object> payRequest(JSONObject order, String payType) {
        if ("wx_pay".equals(payType)) {
            return StubServer.ok("", StubServer.object("appid", "wx-stand-in", "mch_id", "0", "prepay_id", "prepay-" + order.getString("order_number"),
                    "nonce_str", Long.toHexString(System.nanoTime()), "timeStamp", String.valueOf(System.currentTimeMillis() / 1000)));
        }
        return StubServer.ok("", StubServer.object("ASE", signingKey, "order_number", order.getString("order_number"), "appid", "alipay-stand-in",
                "total", order.getString("total"), "timeout_express", "30m", "notify_url", s.address + "gxf/api.php/Order/callback"));
    }

    /** Checks the payment password and the balance and takes the total; the refusal, or null once paid. */
    static Map<String, Object> takeFromBalance(JSONObject m, JSONObject order, String password) {
        if (password == null || !password.equals(m.getString("paypassword"))) return StubServer.fail("支付密码错误");
        double balance = m.getDoubleValue("money"), total = order.getDoubleValue("total");
        if (balance < total) return StubServer.fail("余额不足");
        m.put("money", money(balance - total));
        return null;
    }

    /** The member's orders in the state, newest first, a page ("next") at a time. */
    private List<JSONObject> page(Map<String, String> f, String state) {
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject order : orders.values()) {
            if (order.getString("member_id").equals(f.get("member_id")) && update(order).getString("state").equals(state)) mine.add(0, order);
        }
        return BookingApi.page(mine, f);
    }

    /** Cancels an unpaid order, or a paid one whose stay has not begun (its total goes back to the balance). */
    private Map<String, Object> cancel(Map<String, String> f) {
        JSONObject order = mine(f, "order_id");
        if (order == null) return StubServer.fail("订单不存在");
        String state = order.getString("state");
        if (!state.equals(UNPAID) && !state.equals(PAID)) return StubServer.fail("该订单不能取消");
        if (state.equals(PAID)) {
            if (order.getString("out_state").equals("1")) return StubServer.fail("已入住，请办理退房");
            JSONObject m = member(order.getString("member_id"));
            m.put("money", money(m.getDoubleValue("money") + order.getDoubleValue("total")));
        }
        close(order, CANCELLED, "1");
        return StubServer.ok(state.equals(PAID) ? "退订成功，房费已退回余额" : "订单已取消", null);
    }

    /** Checks out of a paid stay that has begun: the order is completed and waits for a rating. */
    private Map<String, Object> checkOut(Map<String, String> f) {
        JSONObject order = mine(f, "id");
        if (order == null) return StubServer.fail("订单不存在");
        if (!order.getString("state").equals(PAID) || !order.getString("out_state").equals("1")) return StubServer.fail("该订单不能退房");
        close(order, COMPLETED, "2");
        return StubServer.ok("退房成功", StubServer.object("coupon_code", "0", "coupon_url", ""));
    }

    /** Deletes an order that is over (completed, rated or cancelled). */
    private Map<String, Object> delete(Map<String, String> f) {
        JSONObject order = mine(f, "order_id");
        if (order == null) return StubServer.fail("订单不存在");
        String state = order.getString("state");
        if (state.equals(UNPAID) || state.equals(PAID)) return StubServer.fail("进行中的订单不能删除");
        orders.remove(order.getString("order_number"));
        return StubServer.ok("删除成功", null);
    }

    /** The page to share a paid order, by its number. */
    private Map<String, Object> share(Map<String, String> f) {
        JSONObject order = mine(f, "order_number");
        if (order == null) return StubServer.fail("订单不存在");
        if (order.getString("state").equals(UNPAID) || order.getString("state").equals(CANCELLED)) return StubServer.fail("请先支付");
        return StubServer.ok("", StubServer.object("url", s.address + "gxf/api.php/WedView/share/order_number/" + order.getString("order_number")));
    }

    /** Whether another live order holds the house on the night of the day. */
    private boolean taken(JSONObject stay, LocalDate night) {
        for (JSONObject o : orders.values()) {
            if (o == stay || !o.getString("housing_id").equals(stay.getString("housing_id"))) continue;
            String state = update(o).getString("state");
            if ((state.equals(UNPAID) || state.equals(PAID)) && !night.isBefore(LocalDate.parse(o.getString("check_time")))
                    && night.isBefore(LocalDate.parse(o.getString("end_time_housing")))) return true;
        }
        return false;
    }

    /** The dates that a paid stay can be extended to: each day up to RENEW_DAYS ahead while the house stays free. */
    private List<Object> renewDates(JSONObject stay) {
        List<Object> dates = new ArrayList<>();
        if (!stay.getString("state").equals(PAID)) return dates;
        LocalDate night = LocalDate.parse(stay.getString("end_time_housing"));
        for (int i = 0; i < RENEW_DAYS && !taken(stay, night); i++, night = night.plusDays(1)) {
            dates.add(StubServer.object("date", night.plusDays(1).toString()));
        }
        return dates;
    }

    /** The price of extending the stay to the end date. */
    private Map<String, Object> renewMoney(Map<String, String> f) {
        JSONObject stay = mine(f, "order_number");
        if (stay == null) return StubServer.fail("订单不存在");
        long nights = ChronoUnit.DAYS.between(LocalDate.parse(stay.getString("end_time_housing")), LocalDate.parse(f.get("end_time")));
        return StubServer.ok("", StubServer.object("hotel_money", money(nights * booking.house(stay.getString("housing_id")).getDoubleValue("price"))));
    }

    /**
     * An unpaid extension of a paid stay to the end date, whose payment lengthens the stay; code "2" for
     * an end date not after the stay's, "3" for a date the house is not free to.
     */
    private Map<String, Object> renew(Map<String, String> f) {
        JSONObject stay = mine(f, "order_number");
        if (stay == null || !stay.getString("state").equals(PAID)) return StubServer.fail("该订单不能续住");
        LocalDate from = LocalDate.parse(stay.getString("end_time_housing")), to;
        try {
            to = LocalDate.parse(f.getOrDefault("end_time", ""));
        } catch (java.time.format.DateTimeParseException e) {
            return StubServer.object("code", "2", "info", "请选择结束日期");
        }
        if (!to.isAfter(from)) return StubServer.object("code", "2", "info", "请重新选择日期");
        if (!renewDates(stay).contains(StubServer.object("date", to.toString()))) return StubServer.object("code", "3", "info", "该日期房间已被预订");
        JSONObject order = new JSONObject(new LinkedHashMap<>(stay));
        String number = String.format("CS%08d", ++count);
        order.put("id", String.valueOf(count));
        order.put("order_number", number);
        order.put("state", UNPAID);
        order.put("check_time", from.toString());
        order.put("end_time", to.toString());
        order.put("end_time_housing", to.toString());
        order.put("total", money(ChronoUnit.DAYS.between(from, to) * booking.house(stay.getString("housing_id")).getDoubleValue("price")));
        order.put("coupon_id", "");
        order.put("renew_of", stay.getString("order_number"));
        order.put("del_time", String.valueOf(System.currentTimeMillis() / 1000 + 30 * 60));
        orders.put(number, order);
        return StubServer.ok("", order);
    }

    /** The rating tags for the score ("tion", 1 to 5). */
    private Map<String, Object> tags(Map<String, String> f) {
        List<Object> out = new ArrayList<>();
        for (Object title : s.seed.getJSONObject("comment_tags").getJSONArray(f.getOrDefault("tion", "5"))) out.add(StubServer.object("title", title));
        return StubServer.ok("", out);
    }

    /** Rates a completed order: the comment goes to the house's comments and the order is rated. */
    private Map<String, Object> rate(Map<String, String> f) {
        JSONObject order = mine(f, "id");
        if (order == null) return StubServer.fail("订单不存在");
        if (!order.getString("state").equals(COMPLETED)) return StubServer.fail("该订单不能评价");
        if (f.getOrDefault("content", "").isEmpty()) return StubServer.fail("请填写评价内容");
        List<Object> tags = new ArrayList<>(), imgs = new ArrayList<>();
        for (int i = 0; f.containsKey("revie[" + i + "]"); i++) tags.add(f.get("revie[" + i + "]").replaceAll("^\\[|\\]$", ""));
        for (int i = 0; f.containsKey("img[" + i + "]"); i++) imgs.add(s.keep("Uploads/comment/" + f.get("img[" + i + "]"), "img[" + i + "]"));
        String today = LocalDate.now().toString();
        com.alibaba.fastjson.JSONArray comments = s.seed.getJSONArray("comments");
        comments.add(new JSONObject(StubServer.object("id", String.valueOf(comments.size() + 1), "housing_id", order.getString("housing_id"),
                "member_id", order.getString("member_id"), "order_id", order.getString("id"), "content", f.get("content"),
                "check_time", order.getString("check_time"), "release_time", today, "types", f.getOrDefault("tion", "5"), "tags", tags, "img", imgs)));
        order.put("state", RATED);
        order.put("content", f.get("content"));
        order.put("release_time", today);
        return StubServer.ok("评价成功", null);
    }

    /** A deposit order for a member who has none; paid like an order, it makes the deposit the member's. */
    private Map<String, Object> deposit(Map<String, String> f) {
        JSONObject m = member(f.get("member_id"));
        if (m == null) return StubServer.fail("请先登录");
        if (!"0".equals(m.getString("deposits"))) return StubServer.fail("押金已缴纳");
        String number = String.format("YJ%08d", ++count);
        JSONObject d = new JSONObject(new LinkedHashMap<>(StubServer.object("order_number", number, "member_id", m.getString("id"),
                "total", s.seed.getString("deposit"), "state", UNPAID)));
        deposits.put(number, d);
        return StubServer.ok("", d);
    }
}
