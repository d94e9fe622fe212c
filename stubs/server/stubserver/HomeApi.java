// Part of the server stand-in (see StubServer): the start page, the home screen's banners,
// recommended houses and articles, computed from the seed data.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class HomeApi {
    static final int PAGE_SIZE = 10;

    static void register(StubServer s) {
        s.api("index/start_page", f -> StubServer.ok("", StubServer.object("imgSrc", s.address + s.seed.getJSONObject("start_page").getString("imgSrc"))));
        s.api("Index/index_banner", f -> StubServer.ok("", withImageAddress(s, withImageAddress(s, s.seed.getJSONArray("banners"), "img"), "web_view")));
        s.api("Index/index_x", f -> StubServer.ok("", recommended(s, f)));
        s.api("Index/article", f -> articles(s, f));
    }

    /** A copy of the rows with the server's address in front of each row's (non-empty) path under key. */
    static List<JSONObject> withImageAddress(StubServer s, List<?> rows, String key) {
        List<JSONObject> out = new ArrayList<>();
        for (Object r : rows) {
            JSONObject row = (JSONObject) ((JSONObject) r).clone();
            if (!row.getString(key).isEmpty()) row.put(key, s.address + row.getString(key));
            out.add(row);
        }
        return out;
    }

    /** The recommended houses, nearest first, each with its distance in km from the given lat/lng. */
    static List<JSONObject> recommended(StubServer s, Map<String, String> f) {
        List<JSONObject> houses = new ArrayList<>();
        for (JSONObject house : withImageAddress(s, s.seed.getJSONArray("houses"), "img")) {
            if (!house.getBooleanValue("recommend")) continue;
            house.put("distance", distance(f, house));
            houses.add(house);
        }
        houses.sort(Comparator.comparingDouble(h -> h.getDoubleValue("distance")));
        return houses;
    }

    static double distance(Map<String, String> f, JSONObject place) {
        if (f.get("lat") == null || f.get("lat").isEmpty()) return 0;
        double lat1 = Math.toRadians(Double.parseDouble(f.get("lat"))), lat2 = Math.toRadians(place.getDoubleValue("lat"));
        double dLng = Math.toRadians(place.getDoubleValue("lng") - Double.parseDouble(f.get("lng")));
        double km = 6371 * Math.acos(Math.min(1, Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(dLng)));
        return Math.round(km * 10) / 10.0;
    }

    /** One page ("page", from 1) of the articles, with the number of pages. */
    static Map<String, Object> articles(StubServer s, Map<String, String> f) {
        List<JSONObject> all = withImageAddress(s, withImageAddress(s, s.seed.getJSONArray("articles"), "article_img"), "web_view");
        int page = f.containsKey("page") ? Integer.parseInt(f.get("page")) : 1;
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        Map<String, Object> reply = StubServer.ok("", all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
        reply.put("pages", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        return reply;
    }
}
