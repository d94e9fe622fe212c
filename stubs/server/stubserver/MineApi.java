// Part of the server stand-in (see StubServer): the 'my' tab: the member's own info, nickname and avatar,
// the SMS-checked password and phone changes, common problems, feedback, system messages and the QR code.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class MineApi {
    private final StubServer s;
    private final MemberApi members;
    private final BookingApi booking;

    private MineApi(StubServer s, MemberApi members, BookingApi booking) {
        this.s = s;
        this.members = members;
        this.booking = booking;
    }

    static void register(StubServer s, MemberApi members, BookingApi booking) {
        MineApi m = new MineApi(s, members, booking);
        s.api("Personal/personal", m::selfInfo);
        s.api("Personal/upnickname", m::nickname);
        s.api("Personal/upimg", m::avatar);
        s.api("Password/upyzm", m::passwordCode);
        s.api("Password/uppassword", m::password);
        s.api("Setup/upphoneyzm", m::phoneCode);
        s.api("Setup/upphone", m::phone);
        s.api("Setup/problem", f -> StubServer.ok("", s.seed.getJSONArray("problems")));
        s.api("Setup/opinion", m::feedback);
        s.api("Personal/system", m::messages);
        s.api("Myaccount/dimensional_code", m::qrCode);
    }

    private JSONObject member(Map<String, String> f) {
        return s.memberById(f.get("member_id"));
    }

    /** The messages to everyone (no member_id) and to the member, as listed in the seed. */
    private List<JSONObject> messagesOf(String memberId) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray all = s.seed.getJSONArray("system_messages");
        for (int i = 0; i < all.size(); i++) {
            String to = all.getJSONObject(i).getString("member_id");
            if (to.isEmpty() || to.equals(memberId)) out.add(all.getJSONObject(i));
        }
        return out;
    }

    private Object selfInfo(Map<String, String> f) {
        JSONObject member = member(f);
        if (member == null) return StubServer.fail("请先登录");
        return StubServer.ok("", StubServer.object("img", member.getString("img"), "nickname", member.getString("nickname"),
                "username", member.getString("username"), "auth", member.getString("auth"),
                "admin_phone", s.seed.getString("hotline"), "system_count", String.valueOf(messagesOf(member.getString("id")).size())));
    }

    private Object nickname(Map<String, String> f) {
        JSONObject member = member(f);
        if (member == null) return StubServer.fail("请先登录");
        String name = f.getOrDefault("nickname", "").trim();
        if (name.isEmpty()) return StubServer.fail("昵称不能为空");
        member.put("nickname", name);
        return StubServer.ok("修改成功", null);
    }

    /** The uploaded picture (kept under its file name) becomes the member's avatar. */
    private Object avatar(Map<String, String> f) {
        JSONObject member = member(f);
        if (member == null) return StubServer.fail("请先登录");
        String file = f.get("img");
        if (file == null || file.isEmpty()) return StubServer.fail("请选择图片");
        member.put("img", s.address + s.keep("gxf/Uploads/head/" + member.getString("id") + "_" + file, "img"));
        return StubServer.ok("修改成功", null);
    }

    /** A code for the password change, sent to the member's own phone. */
    private Object passwordCode(Map<String, String> f) {
        JSONObject member = member(f);
        if (member == null) return StubServer.fail("请先登录");
        Map<String, String> to = new HashMap<>();
        to.put("username", member.getString("username"));
        return members.sendCode(to, "uppassword");
    }

    private Object password(Map<String, String> f) {
        JSONObject member = member(f);
        if (member == null) return StubServer.fail("请先登录");
        if (!members.useCode(member.getString("username"), "uppassword", f.get("yzm"))) return StubServer.fail("验证码错误或已失效");
        if (!f.getOrDefault("password", "").equals(f.get("rmpassword"))) return StubServer.fail("两次密码不一致");
        member.put("password", f.get("password"));
        return StubServer.ok("密码修改成功，请重新登录", null);
    }

    /** A code for the phone change, sent to the new phone, which no member may have yet. */
    private Object phoneCode(Map<String, String> f) {
        if (member(f) == null) return StubServer.fail("请先登录");
        if (members.member(f.get("username")) != null) return StubServer.fail("该手机号已注册");
        return members.sendCode(f, "phone");
    }

    private Object phone(Map<String, String> f) {
        JSONObject member = member(f);
        if (member == null) return StubServer.fail("请先登录");
        String phone = f.get("username");
        if (members.member(phone) != null) return StubServer.fail("该手机号已注册");
        if (!members.useCode(phone, "phone", f.get("yzm"))) return StubServer.fail("验证码错误或已失效");
        member.put("username", phone);
        return StubServer.ok("修改成功", null);
    }

    /** Kept under the seed's "feedback", with the file names of its photos. */
    private Object feedback(Map<String, String> f) {
        JSONObject member = member(f);
        if (member == null) return StubServer.fail("请先登录");
        if (f.getOrDefault("content", "").isEmpty()) return StubServer.fail("请填写您的问题");
        JSONArray photos = new JSONArray();
        for (int i = 0; f.containsKey("img[" + i + "]"); i++) photos.add(f.get("img[" + i + "]"));
        JSONObject opinion = new JSONObject();
        opinion.put("member_id", member.getString("id"));
        opinion.put("phone", f.get("phone"));
        opinion.put("contacts", f.get("contacts"));
        opinion.put("content", f.get("content"));
        opinion.put("img", photos);
        s.seed.getJSONArray("feedback").add(opinion);
        return StubServer.ok("提交成功", null);
    }

    private Object messages(Map<String, String> f) {
        return StubServer.ok("", BookingApi.page(messagesOf(f.getOrDefault("member_id", "")), f));
    }

    /** The member's code image and the invite link that it and the share carry. */
    private Object qrCode(Map<String, String> f) {
        JSONObject member = member(f);
        if (member == null) return StubServer.fail("请先登录");
        String id = member.getString("id");
        return StubServer.ok("", StubServer.object("qr_code", "/Uploads/qrcode/" + id + ".png",
                "url", s.inviteLink(id)));
    }
}
