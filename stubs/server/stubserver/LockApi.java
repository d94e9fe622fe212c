// Part of the server stand-in (see StubServer): check-in navigation and the door locks. The member's stay is
// a paid order that runs today; its house's locks come from the seed's "locks" (by house id). Also stands in
// for the lock maker's key service (DMS), served here under "Dms/": its log-in and the member's key list.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;


class LockApi {
    private final StubServer s;
    /** DMS token to member id. */
    private final Map<String, String> tokens = new HashMap<>();
    /** Orders whose guest passed the face check. */
    private final Set<String> facePassed = new HashSet<>();

    private LockApi(StubServer s) {
        this.s = s;
    }

    static void register(StubServer s) {
        LockApi l = new LockApi(s);
        s.api("Openthedoor/check_in", l::checkIn);
        s.api("Openthedoor/open_the_door", l::openTheDoor);
        s.api("Openthedoor/open_callback", l::openCallback);
        s.api("Openthedoor/face_recognition", l::faceRecognition);
        s.api("Openthedoor/face_recognition_callback", l::faceRecognitionCallback);
        s.api("Dms/dms/app/appLogin", l::dmsLogin);
        s.api("Dms/dms/app/devicesList", l::dmsKeyList);
    }

    /** The member's newest paid order whose stay runs today, or null. */
    private JSONObject stay(String memberId) {
        JSONObject found = null;
        String today = LocalDate.now().toString();
        for (JSONObject order : s.orders.ofMember(memberId)) {
            if (order.getString("state").equals(OrderApi.PAID)
                    && order.getString("check_time").compareTo(today) <= 0 && order.getString("end_time").compareTo(today) > 0) {
                found = order;
            }
        }
        return found;
    }

    private JSONObject locks(JSONObject order) {
        return s.seed.getJSONObject("locks").getJSONObject(order.getString("housing_id"));
    }

    /** The face check is asked for where the house's locks say so, until the guest of the order passed it. */
    private String faceNeeded(JSONObject order) {
        JSONObject locks = locks(order);
        return locks != null && "1".equals(locks.getString("face")) && !facePassed.contains(order.getString("order_number")) ? "1" : "0";
    }

    private Map<String, Object> checkIn(Map<String, String> f) {
        JSONObject order = stay(f.get("member_id"));
        if (order == null) return StubServer.object("code", "8", "info", "您没有今日入住的已支付订单");
        JSONObject h = s.row("houses", order.getString("housing_id"));
        JSONObject info = new JSONObject();
        for (String key : new String[]{"hotel_home_name", "house_type", "deta_address", "cell_address", "community", "floor", "house_num", "lat", "lng"}) {
            info.put(key, String.valueOf(h.get(key)));
        }
        info.put("hotel_home_id", h.getString("id"));
        LocalDate in = LocalDate.parse(order.getString("check_time")), out = LocalDate.parse(order.getString("end_time"));
        JSONObject d = new JSONObject();
        d.put("housing_info", info);
        d.put("house_key_info", StubServer.object("house_num", h.getString("house_num")));
        d.put("housing_type", h.getString("type"));
        d.put("single", h.getString("single"));
        d.put("housing_id", h.getString("id"));
        d.put("check_time", order.getString("check_time"));
        d.put("end_time", order.getString("end_time"));
        d.put("diffdate", "共" + ChronoUnit.DAYS.between(in, out) + "晚");
        d.put("order_number", order.getString("order_number"));
        d.put("info_auth_state", faceNeeded(order));
        return StubServer.ok("", d);
    }

    /**
     * The room's lock (serviceid) and the gate's (serviceid_d), with their keys as the key service hands them
     * out (the seed's "key": the app deciphers the lock's password from it under the app key).
     */
    private Map<String, Object> openTheDoor(Map<String, String> f) {
        JSONObject order = stay(f.get("member_id"));
        if (order == null) return StubServer.object("code", "8", "info", "您没有今日入住的已支付订单");
        JSONObject locks = locks(order);
        if (locks == null) return StubServer.object("code", "-2", "info", "该房间没有智能门锁");
        if (faceNeeded(order).equals("1")) return StubServer.object("code", "-2", "info", "请先进行人脸识别");
        JSONObject room = locks.getJSONObject("room"), gate = locks.getJSONObject("gate");
        return StubServer.ok("", StubServer.object("serviceid", room.getString("id"), "house_key_password", room.getString("key"),
                "serviceid_d", gate.getString("id"), "house_key_password_d", gate.getString("key")));
    }

    private Map<String, Object> openCallback(Map<String, String> f) {
        JSONObject order = stay(f.get("member_id"));
        if (order == null) return StubServer.object("code", "8", "info", "您没有今日入住的已支付订单");
        return StubServer.ok("开门成功", null);
    }

    private Map<String, Object> faceRecognition(Map<String, String> f) {
        JSONObject order = stay(f.get("member_id"));
        if (order == null || !order.getString("order_number").equals(f.get("order_number"))) return StubServer.fail("订单不存在");
        return StubServer.ok("", StubServer.object("biz_no", "ZM" + order.getString("order_number") + System.nanoTime(), "mercahntID", s.seed.getJSONObject("dms").getString("merchant")));
    }

    private Map<String, Object> faceRecognitionCallback(Map<String, String> f) {
        JSONObject order = stay(f.get("member_id"));
        if (order == null || !order.getString("order_number").equals(f.get("order_number"))) return StubServer.fail("订单不存在");
        facePassed.add(order.getString("order_number"));
        return StubServer.ok("认证成功", null);
    }

    /** The member's key service account: the phone, with the member id as its password. */
    private Map<String, Object> dmsLogin(Map<String, String> f) {
        JSONObject m = s.member(f.getOrDefault("USERNAME", ""));
        if (m == null || !m.getString("id").equals(f.get("PASSWORD")) || !s.seed.getJSONObject("dms").getString("appid").equals(f.get("APPID"))) {
            return StubServer.object("result", "-1", "msg", "用户名或密码错误");
        }
        String token = Long.toHexString(System.nanoTime()) + m.getString("id");
        tokens.put(token, m.getString("id"));
        return StubServer.object("result", "0", "token", token);
    }

    /** The keys of the locks of the member's stay today. */
    private Map<String, Object> dmsKeyList(Map<String, String> f) {
        String memberId = tokens.get(f.get("TOKEN"));
        if (memberId == null) return StubServer.object("result", "-2", "msg", "令牌失效");
        JSONArray keys = new JSONArray();
        JSONObject order = stay(memberId);
        JSONObject locks = order == null ? null : locks(order);
        if (locks != null) {
            for (String door : new String[]{"room", "gate"}) {
                JSONObject lock = locks.getJSONObject(door);
                JSONObject key = new JSONObject();
                key.put("KEY_ID", order.getString("order_number") + "-" + door);
                key.put("KEYUSERID", memberId);
                key.put("KEYUSERNAME", s.memberById(memberId).getString("username"));
                key.put("ADMINUSERID", "admin");
                key.put("KEYLOCKID", lock.getString("id"));
                key.put("KEYLOCKNAME", lock.getString("name"));
                key.put("KEYLOCKMAC", lock.getString("mac"));
                key.put("KEYLOCKTYPE", lock.getString("type"));
                key.put("KEYLOCKPASSWORD", lock.getString("key"));
                key.put("KEYACTIVEDATE", order.getString("end_time"));
                key.put("KEYCANUSETIMES", "-1");
                key.put("KEYSTATUS", "0");
                keys.add(key);
            }
        }
        return StubServer.object("result", "0", "AppkeyList", keys);
    }
}
