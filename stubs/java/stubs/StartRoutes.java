// Stand-in for the app's backend: not the real server. The endpoints the app's start calls: remote
// config, member info, sign-in by phone and captcha, token refresh, image files, ads and the unreplied-chat alert.
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicInteger;

final class StartRoutes {
    /** A 1x1 PNG, the body of every file under files/ (avatars and other images in the seed). */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    private static final AtomicInteger tokens = new AtomicInteger();

    private StartRoutes() {
    }

    static void add() {
        // Remote config by name (ConfigApi/ConfigByNameApi): data holds name -> configuration; an
        // unknown name gets an empty one; live_game_config is the static config's game list, the
        // games the room looks up. getcfg, config/static, config/version: the store's data.
        Backend.get("members/v1/config/name", r -> {
            JsonElement byName = r.store().get(r.path);
            String name = r.get("name");
            JsonElement cfg = byName != null && byName.isJsonObject() && name != null ? byName.getAsJsonObject().get(name) : null;
            if ("live_game_config".equals(name)) cfg = r.store().get("members/v1/config/static").getAsJsonObject().getAsJsonObject(name).get("game_list");
            return cfg != null ? cfg : new JsonObject();
        });

        // Member info by member_id or target_id; none means the signed-in member.
        Backend.get("members/v1/info", r -> {
            String id = r.get("member_id") != null ? r.get("member_id") : r.get("target_id");
            if (id == null || id.isEmpty()) {
                JsonObject me = r.store().me();
                return me != null ? FamilyRoutes.placed(r.store(), me) : Backend.status(401, 401, "not signed in");
            }
            JsonObject m = r.store().member(id);
            return m != null ? FamilyRoutes.placed(r.store(), MemberRoutes.seen(r.store(), m, r.get("refer_page"))) : Backend.error(404, "member not found");
        });

        // A captcha goes to a phone (a signed-in member's own, when none is given); the stand-in's
        // captcha is the seed's "captcha" value.
        Backend.post("auth/v1/verification/send_captcha", r -> {
            String phone = r.get("phone");
            if ((phone == null || phone.isEmpty()) && r.store().me() == null) return Backend.error(400, "请输入手机号");
            return new JsonObject();
        });

        // Sign-in by phone and captcha (the app sends the number as typed, "138 0000 0001": spaces
        // don't count): the captcha must have been sent to that phone. A known phone
        // signs its member in ("login"); an unknown one is to register, with an auth_id.
        Backend.post("auth/v1/phone_auth", r -> {
            String phone = digits(r.get("phone")), captcha = r.get("captcha");
            boolean sent = false;
            for (JsonObject f : r.store().sent("auth/v1/verification/send_captcha")) {
                if (f.has("phone") && digits(f.get("phone").getAsString()).equals(phone)) sent = true;
            }
            if (!sent || captcha == null || !captcha.equals(r.store().value("captcha"))) {
                return Backend.error(1001, "验证码错误");
            }
            JsonObject bean = new JsonObject();
            JsonObject m = r.store().memberBy("phone", phone);
            if (m == null) {
                bean.addProperty("action", "register");
                bean.addProperty("auth_id", "auth-" + Integer.toHexString(phone.hashCode()));
                return bean;
            }
            String id = m.get("id").getAsString();
            r.store().signIn(id);
            bean.addProperty("action", "login");
            bean.addProperty("id", id);
            bean.addProperty("member_id", id);
            bean.add("token", m.get("token"));
            bean.add("nickname", m.get("nickname"));
            bean.add("member", m);
            return bean;
        });

        // Token refresh (the authorization API): the member's id and user token give a fresh token.
        Backend.post("auth/v1/login", r -> {
            JsonObject m = r.store().member(r.get("id"));
            String code = r.get("code");
            if (m == null || code == null || !m.has("token") || !code.equals(m.get("token").getAsString())) {
                return Backend.status(401, 401, "token refused");
            }
            JsonObject auth = new JsonObject();
            auth.addProperty("token", "auth-" + r.get("id") + "-" + tokens.incrementAndGet());
            auth.addProperty("expired_minute", 120);
            auth.addProperty("code", tokens.get());
            return auth;
        });

        Backend.get("files/*", r -> PNG);

        // The ads of every placement ("ads/v1/ads": {open_screen: [...], chat_page: [...], ...}); none in the seed.
        Backend.get("ads/v1/ads", r -> r.store().get(r.path) != null ? r.store().get(r.path) : new JsonObject());
        // The signed-in member's recommended-chat state ({member id: {show_alert}}); none means no alert.
        Backend.get("moment/v1/recommend/chat/unreply_count", r -> {
            JsonElement state = GameRoutes.obj(r.store(), r.path).get(r.store().meId());
            return state != null ? state : new JsonObject();
        });
        // Whether the server asks for the signed-in member's log (the members listed at "v1/log/_asked"; none in the seed).
        Backend.get("v1/log/upload/check", r -> {
            JsonElement asked = r.store().get("v1/log/_asked");
            JsonObject out = new JsonObject();
            out.addProperty("has_me", asked != null && asked.getAsJsonArray().contains(new com.google.gson.JsonPrimitive(String.valueOf(r.store().meId()))));
            return out;
        });
    }

    private static String digits(String phone) {
        return phone == null ? "" : phone.replace(" ", "");
    }
}
