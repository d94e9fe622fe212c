// Part of the server stand-in (see StubServer): members, log-in, SMS codes, registration, the
// forgotten password and real-name authentication, over the members of the seed data.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

class MemberApi {
    /** How long an SMS code stays good. */
    static final long CODE_LIFETIME_MS = 5 * 60 * 1000;

    private final StubServer s;
    private final JSONArray members;
    /** The last code sent to each phone, for each purpose ("register", "password"). */
    private final Map<String, Object[]> codes = new HashMap<>();
    private final Random random = new Random();

    private MemberApi(StubServer s) {
        this.s = s;
        members = s.seed.getJSONArray("members");
    }

    static MemberApi register(StubServer s) {
        MemberApi m = new MemberApi(s);
        s.api("Index/login", m::login);
        s.api("Index/registeryzm", f -> m.sendCode(f, "register"));
        s.api("Index/register", m::registerMember);
        s.api("Password/foryzm", f -> m.sendCode(f, "password"));
        s.api("Password/forpassword", m::resetPassword);
        s.api("Index/biz_no", m::bizNo);
        s.api("Index/auth", m::auth);
        return m;
    }

    JSONObject member(String phone) {
        for (int i = 0; i < members.size(); i++) {
            if (members.getJSONObject(i).getString("username").equals(phone)) return members.getJSONObject(i);
        }
        return null;
    }

    /** The code last sent to the phone for the purpose, as a person reads it from the SMS. */
    String smsCode(String phone, String purpose) {
        Object[] sent = codes.get(purpose + ":" + phone);
        return sent == null ? null : (String) sent[0];
    }

    private Object login(Map<String, String> f) {
        JSONObject member = member(f.get("username"));
        if (member == null) return StubServer.fail("该手机号未注册");
        if (!member.getString("password").equals(f.get("password"))) return StubServer.fail("密码错误");
        return StubServer.ok("登录成功", StubServer.object("id", member.getString("id"), "img", member.getString("img"),
                "auth", member.getString("auth"), "nickname", member.getString("nickname"), "state", member.getString("state")));
    }

    Object sendCode(Map<String, String> f, String purpose) {
        String phone = f.get("username");
        if (phone == null || !phone.matches("1\\d{10}")) return StubServer.fail("手机号格式不正确");
        boolean known = member(phone) != null;
        if (purpose.equals("register") && known) return StubServer.fail("该手机号已注册");
        if (purpose.equals("password") && !known) return StubServer.fail("该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(purpose + ":" + phone, new Object[]{code, System.currentTimeMillis()});
        return StubServer.ok("验证码已发送", null);
    }

    /** Takes the code if it is the last one sent to the phone and still fresh; a code works once. */
    boolean useCode(String phone, String purpose, String code) {
        Object[] sent = codes.get(purpose + ":" + phone);
        if (sent == null || !sent[0].equals(code) || System.currentTimeMillis() - (Long) sent[1] > CODE_LIFETIME_MS) return false;
        codes.remove(purpose + ":" + phone);
        return true;
    }

    private Object registerMember(Map<String, String> f) {
        String phone = f.get("username");
        if (member(phone) != null) return StubServer.object("code", "3", "info", "该手机号已注册");
        if (!useCode(phone, "register", f.get("yzm"))) return StubServer.object("code", "2", "info", "验证码错误或已失效");
        if (!f.get("password").equals(f.get("rmpassword"))) return StubServer.object("code", "2", "info", "两次密码不一致");
        JSONObject member = new JSONObject();
        member.put("id", String.valueOf(100 + members.size()));
        member.put("username", phone);
        member.put("password", f.get("password"));
        member.put("nickname", phone);
        member.put("img", "");
        member.put("state", "1");
        boolean certified = "YESAUTO".equals(f.get("type"));
        member.put("auth", certified ? "1" : "0");
        member.put("cert_name", certified ? f.get("cert_name") : "");
        member.put("cert_no", certified ? f.get("cert_no") : "");
        members.add(member);
        return StubServer.ok("注册成功", StubServer.object("id", member.getString("id")));
    }

    private Object resetPassword(Map<String, String> f) {
        String phone = f.get("username");
        if (member(phone) == null) return StubServer.fail("该手机号未注册");
        if (!useCode(phone, "password", f.get("yzm"))) return StubServer.fail("验证码错误或已失效");
        if (!f.get("password").equals(f.get("rmpassword"))) return StubServer.fail("两次密码不一致");
        member(phone).put("password", f.get("password"));
        return StubServer.ok("密码修改成功", null);
    }

    /** The first step of real-name authentication: an 18-character ID number gets a certification number. */
    private Object bizNo(Map<String, String> f) {
        String certNo = f.get("cert_no");
        if (certNo == null || !certNo.matches("\\d{17}[\\dXx]")) return StubServer.fail("身份证号码不正确");
        return StubServer.ok("", StubServer.object("biz_no", "ZM" + System.nanoTime(), "mercahntID", "stub-merchant"));
    }

    private Object auth(Map<String, String> f) {
        for (int i = 0; i < members.size(); i++) {
            JSONObject member = members.getJSONObject(i);
            if (member.getString("id").equals(f.get("member_id"))) {
                member.put("auth", "1");
                member.put("cert_name", f.get("cert_name"));
                member.put("cert_no", f.get("cert_no"));
                return StubServer.ok("认证成功", null);
            }
        }
        return StubServer.fail("请先登录");
    }
}
