// Part of the server stand-in (see StubServer): live broadcasts (the list by type, the broadcaster's
// login, name and cover, starting and ending a live) and videos with likes per member.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class LiveApi {
    /** How many broadcasts of a type the grouped list shows. */
    static final int GROUP_SIZE = 4;

    private final StubServer s;
    private final JSONArray broadcasts;
    private final JSONArray videos;

    private LiveApi(StubServer s) {
        this.s = s;
        broadcasts = s.seed.getJSONArray("broadcasts");
        videos = s.seed.getJSONArray("videos");
    }

    static void register(StubServer s) {
        LiveApi l = new LiveApi(s);
        s.api("Broadcast/broadcastListInfo", f -> StubServer.ok("", l.groups()));
        s.api("Broadcast/broadcast_list", l::byType);
        s.live("Login/boradlogin", l::login);
        s.live("Broadcast/broadcast_index", l::index);
        s.live("Broadcast/broadcast_update", l::update);
        s.live("Broadcast/start_live", f -> l.setLive(f, true));
        s.live("Broadcast/end_live", f -> l.setLive(f, false));
        s.api("index/get_video", l::videos);
        s.api("index/set_top_video", l::like);
    }

    /** The broadcasts on air of the type, as the app's beans read them. */
    private List<Object> onAir(int type) {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < broadcasts.size(); i++) {
            JSONObject b = broadcasts.getJSONObject(i);
            if (b.getIntValue("broadcast_type") == type && "1".equals(b.getString("live"))) {
                out.add(StubServer.object("broadcast_id", b.getString("broadcast_id"), "broadcast_name", b.getString("broadcast_name"),
                        "broadcast_img", s.address + b.getString("broadcast_img"), "http_pullurl", s.address + b.getString("http_pullurl"),
                        "broadcast_user_phone", b.getString("username")));
            }
        }
        return out;
    }

    private List<Object> groups() {
        List<Object> out = new ArrayList<>();
        JSONArray types = s.seed.getJSONArray("broadcast_types");
        for (int i = 0; i < types.size(); i++) {
            JSONObject t = types.getJSONObject(i);
            List<Object> list = onAir(t.getIntValue("broadcast_type"));
            out.add(StubServer.object("broadcast_type", t.getIntValue("broadcast_type"), "broadcast_type_name", t.getString("broadcast_type_name"),
                    "more", String.valueOf(list.size()), "broadcast_list", list.subList(0, Math.min(GROUP_SIZE, list.size()))));
        }
        return out;
    }

    private Object byType(Map<String, String> f) {
        List<Object> list = onAir(Integer.parseInt(f.getOrDefault("broadcast_type", "0")));
        return StubServer.ok("", BookingApi.page(list, f));
    }

    private JSONObject broadcaster(String key, String value) {
        for (int i = 0; i < broadcasts.size(); i++) {
            if (broadcasts.getJSONObject(i).getString(key).equals(value)) return broadcasts.getJSONObject(i);
        }
        return null;
    }

    private Object login(Map<String, String> f) {
        JSONObject b = broadcaster("username", f.get("username"));
        if (b == null) return StubServer.fail("主播账号不存在");
        if (!b.getString("password").equals(f.get("password"))) return StubServer.fail("密码错误");
        return StubServer.ok("登录成功", StubServer.object("appkey", b.getString("appkey")));
    }

    private Object index(Map<String, String> f) {
        JSONObject b = broadcaster("appkey", f.get("appkey"));
        if (b == null) return StubServer.fail("请先登录");
        return StubServer.ok("", StubServer.object("broadcast_name", b.getString("broadcast_name"), "broadcast_img", s.address + b.getString("broadcast_img"),
                "push_url", b.getString("push_url"), "broadcast_user_phone", b.getString("username")));
    }

    /** A new name, and a new cover when a file came (stored under the file's name). */
    private Object update(Map<String, String> f) {
        JSONObject b = broadcaster("appkey", f.get("appkey"));
        if (b == null) return StubServer.fail("请先登录");
        if (f.get("broadcast_name") == null || f.get("broadcast_name").isEmpty()) return StubServer.fail("请输入直播名称");
        b.put("broadcast_name", f.get("broadcast_name"));
        if (f.get("broadcast_img") != null) b.put("broadcast_img", s.keep("Uploads/live/" + f.get("broadcast_img"), "broadcast_img"));
        return StubServer.ok("修改成功", null);
    }

    private Object setLive(Map<String, String> f, boolean on) {
        JSONObject b = broadcaster("appkey", f.get("appkey"));
        if (b == null) return StubServer.fail("请先登录");
        if (!on && !"1".equals(b.getString("live"))) return StubServer.fail("直播未开始");
        b.put("live", on ? "1" : "0");
        return StubServer.ok(on ? "直播已开始" : "直播已结束", null);
    }

    private Object videos(Map<String, String> f) {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < videos.size(); i++) {
            JSONObject v = videos.getJSONObject(i);
            JSONArray likers = v.getJSONArray("likers");
            out.add(StubServer.object("v_id", v.getString("v_id"), "v_name", v.getString("v_name"), "v_src", s.address + v.getString("v_src"),
                    "v_cover", s.address + v.getString("v_cover"), "v_publisher", v.getString("v_publisher"), "v_content", v.getString("v_content"),
                    "v_top", String.valueOf(likers.size()), "is_top", likers.contains(f.get("member_id")) ? "1" : "0"));
        }
        return StubServer.ok("", BookingApi.page(out, f));
    }

    /** is_top "1" likes the video for the member, "0" takes the like back; each only once. */
    private Object like(Map<String, String> f) {
        if (s.memberById(f.getOrDefault("member_id", "")) == null) return StubServer.fail("请先登录");
        JSONObject v = null;
        for (int i = 0; i < videos.size(); i++) {
            if (videos.getJSONObject(i).getString("v_id").equals(f.get("v_id"))) v = videos.getJSONObject(i);
        }
        if (v == null) return StubServer.fail("视频不存在");
        JSONArray likers = v.getJSONArray("likers");
        boolean liked = likers.contains(f.get("member_id"));
        if ("1".equals(f.get("is_top"))) {
            if (liked) return StubServer.fail("已经点过赞了");
            likers.add(f.get("member_id"));
            return StubServer.ok("点赞成功", StubServer.object("v_top", String.valueOf(likers.size())));
        }
        if (!liked) return StubServer.fail("还没有点赞");
        likers.remove(f.get("member_id"));
        return StubServer.ok("已取消点赞", StubServer.object("v_top", String.valueOf(likers.size())));
    }
}
