// Stand-in for the app's backend: not the real server. Members' relations and settings: follows (the follow_type
// each member-info reply carries), members' relation states (siminfo), profile visits and the visitors list, the scene switches (greeting), teen mode
// and its password, avatar and picture uploads and profile saves, kept in the store (members/v1/_follows, _visits,
// _settings, _young_passwords, _uploads, the member).
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MemberRoutes {
    private static final String FOLLOWS = "members/v1/_follows", VISITS = "members/v1/_visits", SETTINGS = "members/v1/_settings",
            PASSWORDS = "members/v1/_young_passwords", UPLOADS = "members/v1/_uploads";

    private MemberRoutes() {
    }

    static void add() {
        // type 1 follows, 2 unfollows; the answer is the follow_type that follows from it.
        Backend.post("members/v1/relations/follow", r -> {
            String me = r.store().meId(), target = r.get("target_id");
            if (me == null) return Backend.status(401, 401, "not signed in");
            if (target == null || r.store().member(target) == null) return Backend.error(404, "member not found");
            JsonObject mine = map(r.store(), FOLLOWS, me);
            if ("2".equals(r.get("type"))) mine.remove(target);
            else mine.addProperty(target, true);
            return followType(r.store(), me, target);
        });

        // The visitors of the signed-in member, with the time of each one's last visit; one page holds them all.
        Backend.get("chats/v1/visitors", r -> {
            JsonArray list = new JsonArray();
            JsonObject out = new JsonObject();
            out.add("user_list", list);
            if (r.store().meId() == null || !"1".equals(r.get("page"))) return out;
            JsonObject visits = map(r.store(), VISITS, r.store().meId());
            for (String id : visits.keySet()) {
                JsonObject m = r.store().member(id);
                if (m == null) continue;
                JsonObject v = m.deepCopy();
                v.add("visit_time", visits.get(id));
                list.add(v);
            }
            return out;
        });

        // act 1 sets scene to scene_value; every act answers the member's switches.
        Backend.post("members/v1/user_setting", r -> {
            String me = r.store().meId();
            if (me == null) return Backend.status(401, 401, "not signed in");
            JsonObject mine = map(r.store(), SETTINGS, me);
            if ("1".equals(r.get("act")) && r.get("scene") != null) mine.addProperty(r.get("scene"), "1".equals(r.get("scene_value")));
            return mine;
        });

        // An uploaded avatar or picture (one file part) is kept under a URL of its own, which the answer's data is;
        // a profile save (members/v1/update_info, JSON) puts the fields sent (an avatar URL among them) on the member.
        for (String kind : new String[]{"avatar", "picture"}) {
            Backend.post("members/v1/upload_" + kind, r -> {
                JsonObject me = r.store().me();
                if (me == null) return Backend.status(401, 401, "not signed in");
                if (!String.valueOf(r.header("Content-Type")).startsWith("multipart/") || !r.body.contains("filename=\"")) {
                    return Backend.error(400, "没有上传文件");
                }
                JsonObject uploads = map(r.store(), UPLOADS, null);
                String url = Backend.baseUrl() + "files/" + kind + "_" + r.store().meId() + "_" + (uploads.size() + 1);
                uploads.addProperty(url, r.store().meId());
                return url;
            });
        }
        Backend.post("members/v1/update_info", r -> {
            JsonObject me = r.store().me();
            if (me == null) return Backend.status(401, 401, "not signed in");
            for (String k : new String[]{"nickname", "pledge", "avatar"}) if (r.get(k) != null) me.addProperty(k, r.get(k));
            return null;
        });

        // Teen mode on sets the password; off needs it.
        Backend.post("members/v1/young_mode", r -> {
            JsonObject me = r.store().me();
            if (me == null) return Backend.status(401, 401, "not signed in");
            String id = r.store().meId(), password = r.get("password");
            JsonObject passwords = map(r.store(), PASSWORDS, null);
            boolean on = "1".equals(r.get("is_young"));
            if (password == null || password.length() != 4) return Backend.error(400, "请输入4位数字密码");
            if (on) passwords.addProperty(id, password);
            else if (!passwords.has(id) || !password.equals(passwords.get(id).getAsString())) return Backend.error(400, "密码错误");
            else passwords.remove(id);
            me.addProperty("is_young", on);
            return null;
        });

        // The relation states of the listed members (list=a&list=b, or a,b) as the signed-in member sees them:
        // relation 1 when following them, intimacy_relation 1 for a CP pair, the member's own mentor/playmate flags.
        Backend.get("members/v1/siminfo", r -> {
            JsonArray states = new JsonArray();
            String me = r.store().meId();
            JsonElement pairs = r.store().get("members/v1/intimacy_relation/cp_pairs");
            for (String value : r.raw.getRequestUrl().queryParameterValues("list")) {
                for (String id : String.valueOf(value).split(",")) {
                    JsonObject m = r.store().member(id.trim());
                    if (m == null) continue;
                    boolean cp = false;
                    if (pairs != null && pairs.isJsonArray()) for (JsonElement e : pairs.getAsJsonArray()) {
                        String a = e.getAsJsonObject().get("first").getAsString(), b = e.getAsJsonObject().get("second").getAsString();
                        cp |= a.equals(me) && b.equals(m.get("id").getAsString()) || b.equals(me) && a.equals(m.get("id").getAsString());
                    }
                    JsonObject s = new JsonObject();
                    s.add("user_id", m.get("id"));
                    s.addProperty("relation", me != null && map(r.store(), FOLLOWS, me).has(m.get("id").getAsString()) ? 1 : 0);
                    s.addProperty("intimacy_relation", cp ? 1 : 0);
                    s.addProperty("is_mentor", m.has("is_mentor") && m.get("is_mentor").getAsBoolean());
                    s.addProperty("is_playmate", m.has("is_playmate") && m.get("is_playmate").getAsBoolean());
                    states.add(s);
                }
            }
            return states;
        });
    }

    /** A member-info reply as [viewer] sees [member]: with the follow_type between them; a visit when it is someone else's profile. */
    static JsonObject seen(Store store, JsonObject member, String referPage) {
        String me = store.meId(), id = member.get("id").getAsString();
        if (me == null || me.equals(id)) return member;
        if (referPage != null && !referPage.isEmpty()) map(store, VISITS, id).addProperty(me, java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        JsonObject m = member.deepCopy();
        m.addProperty("follow_type", followType(store, me, id));
        return m;
    }

    /** 0 none, 1 [a] follows [b], 2 [b] follows [a], 3 both. */
    private static int followType(Store store, String a, String b) {
        return (map(store, FOLLOWS, a).has(b) ? 1 : 0) + (map(store, FOLLOWS, b).has(a) ? 2 : 0);
    }

    /** The object at [path] in the store (made when absent), or its member [key]'s object. */
    private static JsonObject map(Store store, String path, String key) {
        JsonElement all = store.get(path);
        if (all == null) store.put(path, all = new JsonObject());
        if (key == null) return all.getAsJsonObject();
        if (!all.getAsJsonObject().has(key)) all.getAsJsonObject().add(key, new JsonObject());
        return all.getAsJsonObject().getAsJsonObject(key);
    }
}
