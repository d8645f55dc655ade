// Stand-in for the app's backend: not the real server. A new member's registration and random
// nicknames (the registration page's endpoints).
package stubs;

import com.google.gson.JsonObject;

final class RegisterRoutes {
    private static final String[] MALE = {"晴川少年", "风起南山", "星河漫游者"};
    private static final String[] FEMALE = {"月下小鹿", "桃花微醺", "软糖星球"};

    private RegisterRoutes() {
    }

    static void add() {
        // A random nickname for a sex (0 male, else female), in turn from a short list.
        Backend.get("auth/v1/random_nickname", r -> {
            String[] names = "0".equals(r.get("sex")) ? MALE : FEMALE;
            return names[r.store().sent("auth/v1/register").size() % names.length];
        });

        // Registration with the auth_id a phone sign-in answered "register" with: the member of that
        // phone, new, signed in; an unknown auth_id or a blank nickname is refused.
        Backend.post("auth/v1/register", r -> {
            String authId = r.get("auth_id"), nickname = r.get("nickname");
            if (nickname == null || nickname.isBlank()) return Backend.error(400, "请输入昵称");
            String phone = null;
            for (JsonObject f : r.store().sent("auth/v1/phone_auth")) {
                String p = f.has("phone") ? f.get("phone").getAsString().replace(" ", "") : "";
                if (authId != null && authId.equals("auth-" + Integer.toHexString(p.hashCode()))) phone = p;
            }
            if (phone == null) return Backend.error(1002, "注册信息已失效，请重新登录");
            JsonObject m = r.store().memberBy("phone", phone);
            if (m == null) {
                String id = String.valueOf(20001 + r.store().memberCount());
                m = new JsonObject();
                m.addProperty("id", id);
                m.addProperty("member_id", id);
                m.addProperty("phone", phone);
                m.addProperty("token", "user-token-" + id);
                m.addProperty("nickname", nickname);
                m.addProperty("sex", "0".equals(r.get("sex")) ? 0 : 1);
                m.addProperty("birthday", r.get("birthday"));
                if (r.get("avatar") != null) m.addProperty("avatar", r.get("avatar"));
                r.store().putMember(m);
            }
            r.store().signIn(m.get("id").getAsString());
            JsonObject bean = new JsonObject();
            bean.addProperty("action", "login");
            bean.add("id", m.get("id"));
            bean.add("member_id", m.get("id"));
            bean.add("token", m.get("token"));
            bean.add("nickname", m.get("nickname"));
            bean.add("sex", m.get("sex"));
            return bean;
        });
    }
}
