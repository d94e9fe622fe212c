// Part of the server stand-in (see StubServer): host management (hotel log-in, a room's orders and income),
// the landlord's houses with their day's and earlier orders, check-out and cleaning, and the store's goods,
// computed from the seed data (manage_*) and the houses.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class ManageApi {
    private final StubServer s;

    private ManageApi(StubServer s) {
        this.s = s;
    }

    static void register(StubServer s) {
        ManageApi m = new ManageApi(s);
        s.api("hotelRoom/hotel_login", m::hotelLogin);
        s.api("hotelRoom/hotel_order", f -> StubServer.ok("", StubServer.object("list", BookingApi.page(m.orders(f.get("hotel_home_id"), false), f))));
        s.api("hotelRoom/hotel_income", m::income);
        s.api("Housing/ad_housing", m::houses);
        s.api("Housing/housing_list_mi", m::myHouses);
        s.api("Housing/housing_info_decc", m::today);
        s.api("Housing/housing_order", m::history);
        s.api("housing/order_out_back", m::checkOut);
        s.api("housing/back_clear_order", m::callCleaning);
        s.api("Goods/getNewGoods", f -> m.catalogs());
        s.api("Goods/getMoreGoods", f -> StubServer.ok("", BookingApi.page(m.goods(f.get("catalog_id")), f)));
    }

    /** The page "next" (from 1) of the rows. */
    private Object hotelLogin(Map<String, String> f) {
        for (JSONObject host : s.rows("manage_hosts", "username", f.getOrDefault("username", ""))) {
            if (host.getString("password").equals(f.get("password"))) {
                return StubServer.ok("登录成功", StubServer.object("hotel_home_id", host.getString("hotel_home_id")));
            }
        }
        return StubServer.fail("账号或密码错误");
    }

    /** The orders of the room, newest first, each with its dates (from its day, counted from today) and price; income only: paid ones. */
    private List<JSONObject> orders(String room, boolean income) {
        JSONObject house = s.row("houses", room);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : s.rows("manage_orders", "hotel_home_id", String.valueOf(room))) {
            int state = o.getIntValue("state");
            if (income && !(state == 2 || state == 3 || state == 4 || state == 6)) continue;
            LocalDate check = LocalDate.now().plusDays(o.getIntValue("day"));
            JSONObject row = (JSONObject) o.clone();
            row.put("check_time", check.toString());
            row.put("end_time", check.plusDays(o.getIntValue("nights")).toString());
            row.put("payment_time", check + " 10:00");
            row.put("house_type", house.getString("house_type"));
            row.put("housing_info", StubServer.object("house_type", house.getString("house_type")));
            row.put("total", String.format("%.2f", house.getDoubleValue("price") * o.getIntValue("nights")));
            row.put("income_money", row.getString("total"));
            row.put("ru_day", o.getString("nights"));
            out.add(row);
        }
        out.sort(Comparator.comparingInt(o -> -o.getIntValue("day")));
        return out;
    }

    private Object income(Map<String, String> f) {
        List<JSONObject> all = orders(f.get("hotel_home_id"), true);
        double total = 0;
        for (JSONObject o : all) total += o.getDoubleValue("income_money");
        return StubServer.ok("", StubServer.object("total", String.format("%.2f", total), "list", BookingApi.page(all, f)));
    }

    /** A landlord's house row with the name, type, floor and address of its house. */
    private JSONObject withHouse(JSONObject mine) {
        JSONObject house = s.row("houses", mine.getString("hotel_home_id"));
        JSONObject row = (JSONObject) mine.clone();
        row.put("hotel_home_name", house.getString("hotel_home_name"));
        row.put("community", house.getString("hotel_home_name"));
        row.put("cell_address", house.getString("deta_address"));
        row.put("deta_address", house.getString("deta_address"));
        row.put("type", house.getString("type"));
        row.put("floor", house.getString("floor"));
        row.put("house_type", house.getString("house_type"));
        row.put("area_url", s.address + house.getString("img"));
        return row;
    }

    /** The member's houses in the approval state (1 waiting, 2 online). */
    private List<JSONObject> memberHouses(String member, String state) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject h : s.rows("manage_houses", "member_id", String.valueOf(member))) {
            if (h.getString("state").equals(state)) out.add(withHouse(h));
        }
        return out;
    }

    private Object houses(Map<String, String> f) {
        return StubServer.ok("", BookingApi.page(memberHouses(f.get("member_id"), f.get("state")), f));
    }

    private Object myHouses(Map<String, String> f) {
        return StubServer.ok("", memberHouses(f.get("member_id"), "2"));
    }

    /** The member's house with the id, or null. */
    private JSONObject memberHouse(Map<String, String> f) {
        for (JSONObject h : s.rows("manage_houses", "id", f.getOrDefault("id", ""))) {
            if (h.getString("member_id").equals(f.get("member_id"))) return h;
        }
        return null;
    }

    /** The house's orders placed today (day) or before. */
    private List<JSONObject> orders(JSONObject mine, boolean today) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : orders(mine.getString("hotel_home_id"), false)) {
            if (today ? o.getIntValue("day") == 0 : o.getIntValue("day") < 0) out.add(o);
        }
        return out;
    }

    private Object today(Map<String, String> f) {
        JSONObject mine = memberHouse(f);
        if (mine == null) return StubServer.fail("没有该房源");
        List<JSONObject> today = orders(mine, true);
        JSONObject housing = withHouse(mine);
        housing.put("state", mine.getString("room_state"));
        housing.put("order_id", today.isEmpty() ? "" : today.get(0).getString("id"));
        return StubServer.ok("", StubServer.object("housing", housing, "order", BookingApi.page(today, f)));
    }

    private Object history(Map<String, String> f) {
        JSONObject mine = memberHouse(f);
        return mine == null ? StubServer.fail("没有该房源") : StubServer.ok("", BookingApi.page(orders(mine, false), f));
    }

    /** The member's house that the order is for, or null. */
    private JSONObject houseOfOrder(Map<String, String> f) {
        for (JSONObject o : s.rows("manage_orders", "id", f.getOrDefault("order_id", ""))) {
            for (JSONObject h : s.rows("manage_houses", "hotel_home_id", o.getString("hotel_home_id"))) {
                if (h.getString("member_id").equals(f.get("member_id"))) return h;
            }
        }
        return null;
    }

    /** Confirms the check-out that the guest asked for (room state 5): the room is checked out (3). */
    private Object checkOut(Map<String, String> f) {
        JSONObject h = houseOfOrder(f);
        if (h == null || !h.getString("room_state").equals("5")) return StubServer.fail("该房间没有待确认的退房");
        h.put("room_state", "3");
        return StubServer.ok("已确认退房", null);
    }

    /** Calls cleaning for a checked-out room (state 3 or 4) that may be cleaned (clean_state 1). */
    private Object callCleaning(Map<String, String> f) {
        JSONObject h = houseOfOrder(f);
        String state = h == null ? "" : h.getString("room_state");
        if (!(state.equals("3") || state.equals("4")) || !h.getString("clean_state").equals("1")) return StubServer.fail("该房间现在不能呼叫保洁");
        h.put("clean_state", "2");
        return StubServer.ok("已呼叫保洁", null);
    }

    /** The catalogue's goods, newest first, with the picture's address. */
    private List<JSONObject> goods(String catalog) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : s.rows("manage_goods", "catalog_id", String.valueOf(catalog))) {
            JSONObject row = (JSONObject) g.clone();
            row.put("img", s.address + g.getString("img"));
            out.add(0, row);
        }
        return out;
    }

    private Object catalogs() {
        JSONArray out = new JSONArray();
        for (Object o : s.seed.getJSONArray("manage_catalogs")) {
            JSONObject c = (JSONObject) ((JSONObject) o).clone();
            List<JSONObject> goods = goods(c.getString("id"));
            c.put("goods", goods.subList(0, Math.min(3, goods.size())));
            out.add(c);
        }
        return StubServer.ok("", out);
    }
}
