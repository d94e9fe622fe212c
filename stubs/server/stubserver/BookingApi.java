// Part of the server stand-in (see StubServer): hotel and community housing search, areas and landmarks,
// house types, the nearby map, house details, favourites and comments, computed from the seed data; the
// credit check before booking (Zhima's pages are a sign-in service that is not rebuilt: its answer, which
// names the member in its params, admits the member with a deposit and checks nothing).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class BookingApi {
    /** Rows per page of a search ("next" counts pages from 1). */
    static final int PAGE_SIZE = 5;

    private final StubServer s;
    /** Member id to the ids of the houses that the member keeps as favourites. */
    private final Map<String, Set<String>> favourites = new HashMap<>();

    private BookingApi(StubServer s) {
        this.s = s;
    }

    static BookingApi register(StubServer s) {
        BookingApi b = new BookingApi(s);
        s.api("Index/community", f -> StubServer.ok("", s.rows("areas", "city", f.get("city"))));
        s.api("Index/landmark", f -> StubServer.ok("", s.rows("landmarks", "community", f.get("community"))));
        s.api("Index/house_type", f -> StubServer.ok("", s.seed.getJSONObject("house_types").getJSONArray(f.getOrDefault("type", "1"))));
        s.api("Hotel/sou", f -> StubServer.ok("", b.search("1", f, false)));
        s.api("Resi/sou", f -> StubServer.ok("", b.search("2", f, false)));
        s.api("Hotel/sou_crux", f -> StubServer.ok("", b.search("1", f, true)));
        s.api("Resi/sou_crux", f -> StubServer.ok("", b.search("2", f, true)));
        s.api("Hotel/Hotelnearby", f -> StubServer.ok("", b.hotelsNearby(nearby(f))));
        s.api("Resi/Resinearby", f -> StubServer.ok("", b.matching("2", nearby(f), false)));
        s.api("Hotel/housing_det", b::detail);
        s.api("Collection/add_collection", f -> b.favourite(f, true));
        s.api("Collection/del_collection", f -> b.favourite(f, false));
        s.api("Resi/comment_hou", b::comments);
        s.api("Hotel/testZhimaAuthInfoAuthorize", b::creditCheck);
        s.api("Zhima/getResulttest", b::creditCheckAnswer);
        return b;
    }

    /** The credit check's page for the member; its answer names the member in its params. */
    private Map<String, Object> creditCheck(Map<String, String> f) {
        JSONObject m = s.row("members", f.get("member_id"));
        if (m == null) return StubServer.fail("请先登录");
        return StubServer.ok("", StubServer.object("url", s.address + "zhima/authorize?params=" + m.getString("id") + "&sign=" + Long.toHexString(System.nanoTime())));
    }

    /** The credit check's answer for the member named by params: admitted, with a deposit ("B"). */
    private Map<String, Object> creditCheckAnswer(Map<String, String> f) {
        JSONObject m = s.row("members", f.get("params"));
        // Any non-empty sign is accepted, and params is a plain member id; Zhima's real answer
        // carries a signature over its params, which this stub does not verify.
        if (m == null || f.getOrDefault("sign", "").isEmpty()) return StubServer.fail("认证失败");
        m.put("is_admittance", "B");
        return StubServer.ok("认证成功", new ArrayList<>());
    }

    /** The map's request: houses within 10 km unless it gives a distance. */
    private static Map<String, String> nearby(Map<String, String> f) {
        Map<String, String> near = new HashMap<>(f);
        near.putIfAbsent("km", "10");
        return near;
    }

    JSONObject house(String id) {
        return s.row("houses", id);
    }

    /** The name of the area with the code, or null. */
    private String areaName(String code) {
        List<JSONObject> areas = s.rows("areas", "code", code);
        return areas.isEmpty() ? null : areas.get(0).getString("titie");
    }

    private static boolean given(String value) {
        return value != null && !value.isEmpty() && !value.equals("0") && !value.equals("null");
    }

    /**
     * The houses of the type that meet every field given: city (code or name), area ("community", code or name), landmark, distance
     * ("km" from lat/lng), house type id, price range (a max of 0 has no limit), and, for a keyword search,
     * the keyword ("content") in the name, area or address; sorted by "sort" (1 best rated, 2 nearest,
     * 3 cheapest, 4 dearest), each row with its distance and its facilities as JSON text.
     */
    List<JSONObject> matching(String type, Map<String, String> f, boolean keyword) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : s.seed.getJSONArray("houses")) {
            JSONObject h = (JSONObject) o;
            double distance = HomeApi.distance(f, h);
            double price = h.getDoubleValue("price");
            if (!h.getString("type").equals(type)
                    || given(f.get("city")) && !h.getString("city").equals(f.get("city")) && !h.getString("deta_address").startsWith(f.get("city"))
                    || given(f.get("community")) && !h.getString("community").equals(f.get("community"))
                    && !h.getString("community").equals(areaName(f.get("community")))
                    || given(f.get("landmark")) && !h.getString("landmark").equals(f.get("landmark"))
                    || given(f.get("km")) && distance > Double.parseDouble(f.get("km"))
                    || given(f.get("house_type")) && h.getIntValue("house_type_id") != Integer.parseInt(f.get("house_type"))
                    || given(f.get("min_price")) && price < Double.parseDouble(f.get("min_price"))
                    || given(f.get("max_price")) && price > Double.parseDouble(f.get("max_price"))
                    || keyword && !(h.getString("hotel_home_name") + h.getString("cell_address") + h.getString("deta_address"))
                    .contains(given(f.get("content")) ? f.get("content") : "")) {
                continue;
            }
            JSONObject row = (JSONObject) h.clone();
            row.put("distance", String.valueOf(distance));
            row.put("area_url", s.address + h.getString("img"));
            row.put("conf", JSON.toJSONString(h.get("conf")));
            out.add(row);
        }
        String sort = f.getOrDefault("sort", "");
        if (sort.equals("1")) out.sort(Comparator.comparingDouble(h -> -h.getDoubleValue("score")));
        if (sort.equals("2")) out.sort(Comparator.comparingDouble(h -> h.getDoubleValue("distance")));
        if (sort.equals("3")) out.sort(Comparator.comparingDouble(h -> h.getDoubleValue("price")));
        if (sort.equals("4")) out.sort(Comparator.comparingDouble(h -> -h.getDoubleValue("price")));
        return out;
    }

    /** The page "next" (from 1) of the rows; a page past the last is empty. */
    static <T> List<T> page(List<T> rows, Map<String, String> f) {
        int page = Integer.parseInt(f.getOrDefault("next", "1"));
        int from = Math.min(rows.size(), (page - 1) * PAGE_SIZE);
        return rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE));
    }

    private List<JSONObject> search(String type, Map<String, String> f, boolean keyword) {
        return page(matching(type, f, keyword), f);
    }

    /** The hotels of the search grouped by hotel, one map point each, with its rooms. */
    private List<Object> hotelsNearby(Map<String, String> f) {
        Map<String, JSONObject> hotels = new LinkedHashMap<>();
        for (JSONObject room : matching("1", f, false)) {
            JSONObject hotel = hotels.get(room.getString("hotel_home_name"));
            if (hotel == null) {
                hotel = new JSONObject();
                hotel.put("hotel_home_name", room.getString("hotel_home_name"));
                hotel.put("lat", room.get("lat"));
                hotel.put("lng", room.get("lng"));
                hotel.put("hotel", new JSONArray());
                hotels.put(room.getString("hotel_home_name"), hotel);
            }
            room.put("conf", house(room.getString("id")).get("conf"));
            hotel.getJSONArray("hotel").add(room);
        }
        return new ArrayList<>(hotels.values());
    }

    Set<String> favouritesOf(String member) {
        return favourites.computeIfAbsent(member, k -> new HashSet<>());
    }

    /** A house for the stay: its rooms' facts, pictures, facilities, whether the member keeps it, and the member's state. */
    private Map<String, Object> detail(Map<String, String> f) {
        JSONObject h = house(f.get("id"));
        if (h == null) return StubServer.fail("房源不存在");
        JSONObject d = (JSONObject) h.clone();
        List<Object> imgs = new ArrayList<>();
        for (Object img : h.getJSONArray("imgs")) imgs.add(StubServer.object("img", s.address + img));
        d.put("img", imgs);
        List<Object> faci = new ArrayList<>();
        for (Object o : h.getJSONArray("faci")) {
            JSONObject one = (JSONObject) ((JSONObject) o).clone();
            one.put("img", s.address + one.getString("img"));
            faci.add(one);
        }
        d.put("faci", faci);
        if (!h.getString("video").isEmpty()) d.put("video", s.address + h.getString("video"));
        String member = f.get("member_id");
        d.put("collection", member != null && favouritesOf(member).contains(h.getString("id")) ? 1 : 0);
        d.put("check_time", f.get("check_time"));
        d.put("end_time", f.get("end_time"));
        d.put("member", memberState(member));
        return StubServer.ok("", d);
    }

    /** What the detail screens read of the member: deposit paid, admittance, real-name state. */
    Map<String, Object> memberState(String memberId) {
        JSONObject m = s.row("members", memberId);
        if (m == null) return StubServer.object("deposits", "0", "is_admittance", "", "auth", "0", "username", "", "realname", "");
        return StubServer.object("deposits", m.getString("deposits") == null ? "0" : m.getString("deposits"),
                "is_admittance", m.getString("is_admittance") == null ? "" : m.getString("is_admittance"),
                "auth", m.getString("auth"), "username", m.getString("username"), "realname", m.getString("cert_name"));
    }

    private Map<String, Object> favourite(Map<String, String> f, boolean add) {
        if (house(f.get("id")) == null) return StubServer.fail("房源不存在");
        Set<String> mine = favouritesOf(f.get("member_id"));
        if (add ? !mine.add(f.get("id")) : !mine.remove(f.get("id"))) {
            return StubServer.fail(add ? "已收藏" : "未收藏");
        }
        return StubServer.ok(add ? "收藏成功" : "取消收藏", null);
    }

    /**
     * A house's comments with the commenter, newest first. Without a "title": {comment, whole}, whole
     * counting each tag; with one: the comments that carry that tag.
     */
    private Map<String, Object> comments(Map<String, String> f) {
        List<Object> comment = new ArrayList<>();
        Map<String, Integer> counts = new LinkedHashMap<>();
        String title = f.getOrDefault("title", "");
        for (Object o : s.seed.getJSONArray("comments")) {
            JSONObject c = (JSONObject) o;
            if (!c.getString("housing_id").equals(f.get("id"))) continue;
            for (Object tag : c.getJSONArray("tags")) counts.merge((String) tag, 1, Integer::sum);
            if (!title.isEmpty() && !c.getJSONArray("tags").contains(title)) continue;
            JSONObject row = (JSONObject) c.clone();
            List<Object> imgs = new ArrayList<>();
            for (Object img : c.getJSONArray("img")) imgs.add(StubServer.object("img", s.address + img));
            row.put("img", imgs);
            JSONObject m = s.row("members", c.getString("member_id"));
            row.put("member", StubServer.object("img", m.getString("img"), "username", m.getString("nickname")));
            row.put("house_type", house(c.getString("housing_id")).getString("house_type"));
            comment.add(0, row);
        }
        comment = page(comment, f);
        if (!title.isEmpty()) return StubServer.ok("", comment);
        List<Object> whole = new ArrayList<>();
        for (Map.Entry<String, Integer> e : counts.entrySet()) whole.add(StubServer.object("title", e.getKey(), "num", e.getValue()));
        return StubServer.ok("", StubServer.object("comment", comment, "whole", whole));
    }
}
