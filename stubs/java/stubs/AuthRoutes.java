// Stand-in for the app's backend: not the real server. The signed-in member's account checks: WeChat
// binding and unbinding after a phone captcha, and the real-name check.
package stubs;

import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

final class AuthRoutes {
    private AuthRoutes() {
    }

    static void add() {
        // Binds the WeChat account of auth_id to the signed-in member; the captcha comes sealed.
        Backend.post("auth/v1/after_login_bind", r -> {
            JsonObject me = r.store().me();
            if (me == null) return Backend.status(401, 401, "not signed in");
            if (!captchaOk(r)) return Backend.error(1001, "验证码错误");
            String authId = r.get("auth_id");
            if (authId == null || authId.isEmpty()) return Backend.error(400, "微信授权已失效");
            me.addProperty("wx_auth_id", authId);
            return new JsonObject();
        });

        // The Alipay authorization request for the signed-in member, as the SDK takes it (unsigned: the Alipay stand-in
        // refuses every authorization anyway).
        Backend.post("auth/v1/alipay/sign_info", r -> {
            if (r.store().me() == null) return Backend.status(401, 401, "not signed in");
            JsonObject sign = new JsonObject();
            sign.addProperty("sign_str", "apiname=com.alipay.account.auth&method=alipay.open.auth.sdk.code.get&target_id=" + r.store().meId());
            return sign;
        });

        // Unbinds the member's WeChat account wx_auth_id.
        Backend.post("auth/v1/wx_auth_unbind", r -> {
            JsonObject me = r.store().me();
            if (me == null) return Backend.status(401, 401, "not signed in");
            if (!captchaOk(r)) return Backend.error(1001, "验证码错误");
            me.remove("wx_auth_id");
            return new JsonObject();
        });

        // The real-name check: a sealed name and an 18-character id number are taken and kept on the
        // member; without them (a face-only check) there is no face scan here, so it fails.
        Backend.post("risk/v1/real/ali_auth", r -> {
            JsonObject me = r.store().me();
            if (me == null) return Backend.status(401, 401, "not signed in");
            String name = unseal(r.get("real_name")), id = unseal(r.get("id_card_no"));
            if (name.isEmpty() || id.isEmpty()) return Backend.error(1001, "人脸核验不可用");
            if (id.length() != 18) return Backend.error(1002, "请检查身份证号");
            me.addProperty("real_name_auth", true);
            return new JsonObject();
        });
    }

    private static boolean captchaOk(Backend.Req r) {
        return unseal(r.get("captcha")).equals(r.store().value("captcha"));
    }

    /** The app's field seal is Base64 (kit.AppCrypto's stand-in). */
    private static String unseal(String sealed) {
        if (sealed == null || sealed.isEmpty()) return "";
        try {
            return new String(Base64.getDecoder().decode(sealed), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
