// Stand-in for the app's backend: not the real server. The families the store holds at "live/v1/family"
// ({room_id: {"room": {..., "ext": {"family_grade": {grade, up_member_count, cur_empirical, up_empirical}}}, "member_list": [members], "apply_list": [...],
// "invite_list": [...]}}; a member's role is its family_manage_role, 4 the leader; a grade's member limit is kept at
// "live/v1/family/_member_limits" ({grade: limit}) and the experience it takes to the next grade at "live/v1/family/_up_empiricals",
// a new family starting at grade 1 with none): their lists, info, applying, inviting, answering an invite,
// editing, quitting, dissolving, setting roles, putting out and creating (each member's record names its "family"), a member's family
// check (groups/check); the family shop ("member-asset/v1/tt_mall": {scene: {coin, list}}) and the restaurant hub's
// figures and order history by family and rank type, and a KTV room's ordered songs (the daily sign-in task is GameRoutes').
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class FamilyRoutes {
    private static final int PAGE_SIZE = 20;

    private FamilyRoutes() {
    }

    static void add() {
        // The rooms of the family of room room_id: its room, none when no family has that room.
        Backend.get("live/v1/family/room_list", r -> {
            JsonObject f = family(r, r.get("room_id"));
            JsonArray list = new JsonArray();
            if (f != null) list.add(f.get("room"));
            return wrap("list", list);
        });
        // The families' rooms a page (page from 1) at a time; mine = the room of a family listing the signed-in member.
        Backend.get("live/v1/family/home_list", r -> {
            List<JsonObject> all = families(r);
            String page = r.get("page");
            int from = (page == null ? 0 : Math.max(0, Integer.parseInt(page) - 1)) * PAGE_SIZE;
            JsonArray list = new JsonArray();
            for (int i = from; i < Math.min(all.size(), from + PAGE_SIZE); i++) list.add(all.get(i).get("room"));
            JsonObject out = new JsonObject();
            out.add("list", list);
            String me = r.store().meId();
            for (JsonObject f : all) {
                JsonElement members = f.get("member_list");
                if (me == null || members == null || !members.isJsonArray()) continue;
                for (JsonElement m : members.getAsJsonArray()) {
                    JsonElement id = m.isJsonObject() ? m.getAsJsonObject().get("id") : null;
                    if (id != null && id.isJsonPrimitive() && me.equals(id.getAsString())) out.add("mine", f.get("room"));
                }
            }
            return out;
        });
        // One family by room_id: its room (with its member count) and member list.
        Backend.get("live/v1/family/info", r -> {
            JsonObject f = family(r, r.get("room_id"));
            return f != null ? counted(f) : Backend.error(404, "no family " + r.get("room_id"));
        });
        // The family of room_id with its member and apply lists (none: empty lists), and its upgrade conditions
        // ({room_id: conditions}, none kept: no conditions).
        Backend.get("live/v1/family/info_list", r -> {
            JsonObject f = family(r, r.get("room_id"));
            return f != null ? counted(f) : Backend.json("{\"member_list\":[],\"apply_list\":[]}");
        });
        Backend.get("live/v1/family/check_upgrade", r -> byKey(r, r.path, r.get("room_id")));
        Backend.get("live/v1/family/family_hub_list", FamilyRoutes::square);
        Backend.get("live/v1/family/cyrerex_family_hub_list", FamilyRoutes::square);
        // Applying, refused to a member of a family: a family open to all (join_limit -1) takes the member at once, else the
        // application waits, its request_id the applicant's id.
        Backend.Handler apply = r -> {
            JsonObject f = family(r, r.get("room_id")), me = r.store().me();
            if (f == null || me == null) return Backend.error(404, "家族不存在");
            if (familyOf(r, me.get("id").getAsString()) != null) return Backend.error(1101, "已是家族成员");
            JsonElement limit = f.getAsJsonObject("room").get("join_limit");
            boolean open = limit != null && limit.getAsInt() == -1;
            list(f, open ? "member_list" : "apply_list").add(brief(me, 8));
            if (!open) find(f, "apply_list", me.get("id").getAsString()).getAsJsonObject().add("request_id", me.get("id"));
            if (open) setFamily(me, f);
            JsonObject out = new JsonObject();
            out.addProperty("family_id", r.get("room_id"));
            out.addProperty("state", 1);
            return out;
        };
        Backend.post("live/v1/family/apply_join_new", apply);
        Backend.post("live/v1/family/apply_join", apply);
        // The family's members by role, leaders first.
        Backend.get("live/v1/family/classify_list", r -> {
            JsonObject f = family(r, r.get("room_id"));
            if (f == null) return Backend.error(404, "家族不存在");
            Map<Integer, JsonArray> byRole = new java.util.TreeMap<>();
            for (JsonElement m : list(f, "member_list")) byRole.computeIfAbsent(role(m.getAsJsonObject()), k -> new JsonArray()).add(m);
            JsonArray out = new JsonArray();
            for (Map.Entry<Integer, JsonArray> e : byRole.entrySet()) {
                JsonObject c = new JsonObject();
                c.addProperty("family_manage_role", e.getKey());
                c.addProperty("name", e.getKey() == 4 ? "家族长" : e.getKey() == 6 ? "副族长" : "成员");
                c.addProperty("cur_role_count", e.getValue().size());
                c.add("member_list", e.getValue());
                out.add(c);
            }
            return wrap("list", out);
        });
        // Members to invite: the store's members not in the family.
        Backend.get("live/v1/family/friend_list", r -> {
            JsonObject f = family(r, r.get("room_id"));
            JsonArray out = new JsonArray();
            for (JsonObject m : r.store().members()) {
                if (f != null && find(f, "member_list", m.get("id").getAsString()) == null && !m.get("id").getAsString().equals(r.store().meId())) out.add(m);
            }
            return wrap("list", out);
        });
        Backend.post("live/v1/family/invite_join", r -> {
            JsonObject f = family(r, r.get("room_id")), target = r.store().member(r.get("target"));
            if (f == null || target == null) return Backend.error(404, "家族或成员不存在");
            if (find(f, "invite_list", target.get("id").getAsString()) == null) list(f, "invite_list").add(brief(target, 8));
            return null;
        });
        // The signed-in member answers an invite of family room_id: type 3 joins (refused to a member of a family), 4 declines.
        // A leader or deputy answers the application whose request_id is target: 3 takes the applicant into the family
        // (refused when the applicant is in one), 4 removes the application.
        Backend.post("live/v1/family/answer_join", r -> {
            JsonObject f = family(r, r.get("room_id")), me = r.store().me();
            if (f == null || me == null) return Backend.error(404, "家族不存在");
            String id = me.get("id").getAsString();
            if (r.get("target") != null) {
                JsonElement self = find(f, "member_list", id), application = find(f, "apply_list", r.get("target"));
                if (!manages(self)) return Backend.error(1103, "无权限操作");
                if (application == null) return Backend.error(1102, "申请已失效");
                if ("3".equals(r.get("type")) && familyOf(r, r.get("target")) != null) return Backend.error(1106, "已加入家族，不能再加入其他家族");
                list(f, "apply_list").remove(application);
                if ("3".equals(r.get("type"))) {
                    list(f, "member_list").add(application);
                    setFamily(r.store().member(r.get("target")), f);
                }
                return null;
            }
            JsonElement invite = find(f, "invite_list", id);
            if (invite == null) return Backend.error(1102, "邀请已失效");
            if ("3".equals(r.get("type")) && familyOf(r, id) != null) return Backend.error(1106, "已加入家族，不能再加入其他家族");
            list(f, "invite_list").remove(invite);
            if ("3".equals(r.get("type"))) {
                list(f, "member_list").add(brief(me, 8));
                setFamily(me, f);
            }
            return null;
        });
        // A leader or deputy edits the family's room: the fields sent replace the stored ones.
        Backend.post("live/v1/family/edit", r -> {
            JsonObject f = family(r, r.get("room_id"));
            JsonElement self = f == null ? null : find(f, "member_list", r.store().meId());
            if (!manages(self)) return Backend.error(1103, "无权限操作");
            JsonObject room = f.getAsJsonObject("room");
            String[][] names = {{"title_theme", "title_theme"}, {"avatar_url", "avatar_url"}, {"bulletin_board", "bulletin_board"}, {"join_limit", "join_limit"}, {"slogan", "slogan"}};
            for (String[] n : names) if (r.fields.has(n[0]) && !r.fields.get(n[0]).isJsonNull()) room.add(n[1], r.fields.get(n[0]));
            return null;
        });
        Backend.get("live/v1/family/quit_info", r -> {
            JsonObject f = family(r, r.get("room_id"));
            JsonElement self = f == null ? null : find(f, "member_list", r.store().meId());
            if (self == null) return Backend.error(1104, "不是家族成员");
            JsonObject out = new JsonObject();
            out.addProperty("family_id", Long.parseLong(r.get("room_id")));
            out.addProperty("family_manage_role", role(self.getAsJsonObject()));
            out.addProperty("state", "member");
            out.addProperty("cooldown_hours", 24);
            return out;
        });
        // A member other than the leader leaves the family.
        Backend.post("live/v1/family/quit_family", r -> {
            JsonObject f = family(r, r.get("room_id"));
            JsonElement self = f == null ? null : find(f, "member_list", r.store().meId());
            if (self == null) return Backend.error(1104, "不是家族成员");
            if (role(self.getAsJsonObject()) == 4) return Backend.error(1105, "族长不能退出家族");
            list(f, "member_list").remove(self);
            setFamily(r.store().me(), null);
            return wrap("state", new com.google.gson.JsonPrimitive("left"));
        });
        // The leader dissolves the family: it goes from the store.
        Backend.post("live/v1/family/dismiss", r -> {
            JsonObject f = family(r, r.get("room_id"));
            JsonElement self = f == null ? null : find(f, "member_list", r.store().meId());
            if (self == null || role(self.getAsJsonObject()) != 4) return Backend.error(1103, "无权限操作");
            r.store().get("live/v1/family").getAsJsonObject().remove(r.get("room_id"));
            for (JsonElement m : list(f, "member_list")) setFamily(r.store().member(m.getAsJsonObject().get("id").getAsString()), null);
            return null;
        });
        // The leader sets a member's role (6 the deputy) or puts the member out of the family.
        Backend.post("live/v1/family/change_role", r -> {
            Object target = leadersTarget(r);
            if (!(target instanceof JsonObject)) return target;
            ((JsonObject) target).addProperty("family_manage_role", Integer.parseInt(r.get("family_manage_role")));
            return null;
        });
        Backend.post("live/v1/family/kick_out", r -> {
            Object target = leadersTarget(r);
            if (!(target instanceof JsonObject)) return target;
            list(family(r, r.get("room_id")), "member_list").remove((JsonObject) target);
            setFamily(r.store().member(r.get("target")), null);
            return wrap("state", new com.google.gson.JsonPrimitive("left"));
        });
        // Creating a family: its conditions (cond_join: the member is in no family yet), and the create, refused to a
        // member of a family, which makes the member the leader of a new family and its room under the next free room id.
        Backend.get("live/v1/family/sketch", r -> {
            JsonObject join = new JsonObject();
            join.addProperty("is_pass", familyOf(r, r.store().meId()) == null);
            join.addProperty("desc", "未加入其他家族");
            return wrap("cond_join", join);
        });
        Backend.post("live/v1/family/create", r -> {
            JsonObject me = r.store().me();
            if (me == null || familyOf(r, me.get("id").getAsString()) != null) return Backend.error(1106, "已加入家族，不能创建家族");
            long id = 0;
            for (String path : new String[]{"live/v1/family", "v1/room_intimate/join_room"}) {
                for (String k : r.store().get(path).getAsJsonObject().keySet()) id = Math.max(id, Long.parseLong(k));
            }
            JsonObject room = new JsonObject();
            room.addProperty("id", String.valueOf(id + 1));
            room.addProperty("room_type", 30001);
            JsonObject grade = new JsonObject();
            grade.addProperty("grade", 1);
            grade.add("up_member_count", r.store().get("live/v1/family/_member_limits").getAsJsonObject().get("1"));
            grade.addProperty("cur_empirical", 0);
            grade.add("up_empirical", r.store().get("live/v1/family/_up_empiricals").getAsJsonObject().get("1"));
            room.add("ext", wrap("family_grade", grade));
            for (String k : new String[]{"title_theme", "slogan", "bulletin_board", "avatar_url", "nameplate", "join_limit"}) {
                if (r.fields.has(k) && !r.fields.get(k).isJsonNull()) room.add(k, r.fields.get(k));
            }
            JsonObject f = new JsonObject();
            f.add("room", room);
            list(f, "member_list").add(brief(me, 4));
            r.store().get("live/v1/family").getAsJsonObject().add(String.valueOf(id + 1), f);
            setFamily(me, f);
            // The family's room, open, a family room (mode 22, the family's grade, its leader's family_role 4), its leader
            // on seat 0 as the seed's family room holds its own, and its settings a fresh "v1/room_intimate/_room_config".
            JsonObject hall = new JsonObject(), leader = new JsonObject();
            for (String k : new String[]{"id", "nickname"}) leader.add(k, me.get(k));
            if (me.has("avatar")) leader.add("avatar_url", me.get("avatar"));
            for (String k : new String[]{"id", "room_type", "title_theme"}) hall.add(k, room.get(k));
            hall.addProperty("mode", 22);
            hall.addProperty("status", 1);
            hall.add("ext", wrap("leader", leader));
            hall.getAsJsonObject("ext").add("family_grade", grade.deepCopy());
            JsonObject seated = leader.deepCopy();
            seated.addProperty("mic_state", 1);
            seated.addProperty("role", 20);
            seated.addProperty("family_role", 4);
            list(hall, "member_list").add(seated);
            hall.add("mic_areas", Backend.json("[{\"mic_num\": 0, \"uid\": \"" + me.get("id").getAsString() + "\", \"state\": 1}, {\"mic_num\": 1, \"uid\": \"\", \"state\": 0}]"));
            r.store().get("v1/room_intimate/join_room").getAsJsonObject().add(String.valueOf(id + 1), hall);
            r.store().get("v1/room_intimate/room_config").getAsJsonObject().add(String.valueOf(id + 1), r.store().get("v1/room_intimate/_room_config").deepCopy());
            return null;
        });
        // The living rooms (status 1) that members of family room_id lead, one page.
        Backend.get("live/v1/family/member_live_rooms", r -> {
            JsonObject f = family(r, r.get("room_id"));
            if (f == null) return Backend.error(404, "家族不存在");
            JsonArray list = new JsonArray();
            JsonElement rooms = r.store().get("v1/room_intimate/join_room");
            if ("1".equals(r.get("page")) && rooms != null) for (JsonElement e : rooms.getAsJsonObject().asMap().values()) {
                JsonObject room = e.getAsJsonObject(), leader = room.getAsJsonObject("ext").getAsJsonObject("leader");
                if (room.get("status").getAsInt() == 1 && find(f, "member_list", leader.get("id").getAsString()) != null) list.add(room);
            }
            JsonObject out = wrap("list", list);
            out.addProperty("has_more", false);
            return out;
        });
        // A member's family as a room sees it: target_id's own family record (auth_data: family_id and when joined), and
        // the signed-in member's family (tag: whether the member admins it, its room) with target_id in it (has_group)
        // or invited (is_invited_in_family).
        Backend.post("member-asset/v1/groups/check", r -> {
            JsonObject target = r.store().member(r.get("target_id")), out = new JsonObject();
            if (target == null) return Backend.error(404, "member not found");
            JsonElement family = target.get("family");
            if (family != null) {
                JsonObject auth = new JsonObject();
                auth.add("family_id", family.getAsJsonObject().get("id"));
                auth.add("created_timestamp", family.getAsJsonObject().get("created_timestamp"));
                out.add("auth_data", auth);
            }
            JsonObject mine = familyOf(r, r.store().meId());
            if (mine != null) {
                JsonObject tag = new JsonObject();
                int role = role(find(mine, "member_list", r.store().meId()).getAsJsonObject());
                tag.addProperty("isAdmin", role == 4 || role == 6);
                tag.add("roomId", mine.getAsJsonObject("room").get("id"));
                out.add("tag", tag);
                out.addProperty("has_group", find(mine, "member_list", target.get("id").getAsString()) != null);
                out.addProperty("is_invited_in_family", find(mine, "invite_list", target.get("id").getAsString()) != null);
            }
            return out;
        });
        Backend.get("member-asset/v1/tt_mall", r -> {
            JsonElement byScene = r.store().get(r.path);
            JsonElement shop = byScene != null && byScene.isJsonObject() ? byScene.getAsJsonObject().get(String.valueOf(r.get("shop_scene"))) : null;
            return shop != null ? shop : wrap("list", new JsonArray());
        });
        // Buys goods gid with the scene's coin (cost_type 6: family coin); refused when the coin is short.
        Backend.post("member-asset/v1/goods_exchange", r -> {
            JsonElement byScene = r.store().get("member-asset/v1/tt_mall");
            if (byScene != null && byScene.isJsonObject()) for (Map.Entry<String, JsonElement> e : byScene.getAsJsonObject().entrySet()) {
                JsonObject shop = e.getValue().getAsJsonObject();
                for (JsonElement g : shop.getAsJsonArray("list")) {
                    if (!g.getAsJsonObject().get("id").getAsString().equals(r.get("gid"))) continue;
                    long cost = g.getAsJsonObject().get("cost").getAsLong(), coin = shop.get("coin").getAsLong();
                    if (cost > coin) return Backend.error(1201, "家族币不足");
                    shop.addProperty("coin", coin - cost);
                    return null;
                }
            }
            return Backend.error(404, "商品不存在");
        });
        Backend.get("live/v1/jh_restaurant/center/home", r -> byKey(r, r.path, r.get("family_id")));
        Backend.get("live/v1/jh_restaurant/center/history", r -> byKey(r, r.path, r.get("family_id")));
        Backend.get("v1/activity/jh_restaurant/rank", r -> byKey(r, r.path, r.get("type")));
        // A KTV room's ordered songs ({room_id: {"list": [songs]}}); the quick singers are the store's
        // "live/v1/ktv/quick_singer_list" ({"list": [{singer_name}]}), each singer's song its "live/v1/ktv/rec_song".
        Backend.get("live/v1/ktv/order_list", r -> byKey(r, r.path, r.get("room_id")));
        Backend.get("live/v1/ktv/rec_song", r -> byKey(r, r.path, r.get("singer_name")));
        // Ordering puts the song at the end of the room's list, waiting (song_status 0), with the name its singer's
        // song has.
        Backend.post("live/v1/ktv/order_song", r -> {
            JsonElement stored = r.store().get("live/v1/ktv/order_list");
            JsonObject rooms = stored instanceof JsonObject ? stored.getAsJsonObject() : new JsonObject();
            String roomId = r.get("room_id"), songId = r.get("song_id");
            if (!rooms.has(roomId)) rooms.add(roomId, new JsonObject());
            JsonArray list = list(rooms.getAsJsonObject(roomId), "list");
            JsonObject song = new JsonObject();
            song.addProperty("song_id", songId);
            song.addProperty("lrc_token", r.get("lrc_token"));
            song.addProperty("unique_id", String.valueOf(list.size() + 1));
            song.addProperty("song_status", 0);
            JsonElement byName = r.store().get("live/v1/ktv/rec_song");
            if (byName instanceof JsonObject) {
                for (Map.Entry<String, JsonElement> e : byName.getAsJsonObject().entrySet()) {
                    JsonElement name = e.getValue().getAsJsonObject().get("song_name");
                    if (songId.equals(e.getValue().getAsJsonObject().get("song_id").getAsString()) && name != null) {
                        song.add("song_name", name);
                        song.addProperty("singer_name", e.getKey());
                    }
                }
            }
            list.add(song);
            r.store().put("live/v1/ktv/order_list", rooms);
            return null;
        });
    }

    /** The page of families (page from 1), the signed-in member's own as self, applied ones marked. */
    private static Object square(Backend.Req r) {
        List<JsonObject> all = families(r);
        String me = r.store().meId(), p = r.get("page");
        int page = p == null ? 1 : Math.max(1, Integer.parseInt(p));
        JsonArray list = new JsonArray();
        JsonObject out = new JsonObject();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            JsonObject room = counted(all.get(i)).getAsJsonObject("room");
            room.addProperty("has_apply_join", find(all.get(i), "apply_list", me) != null);
            list.add(room);
        }
        for (JsonObject f : all) if (find(f, "member_list", me) != null) out.add("self", counted(f).get("room"));
        out.add("list", list);
        out.addProperty("page", page);
        out.addProperty("has_more", all.size() > page * PAGE_SIZE);
        return out;
    }

    private static Object byKey(Backend.Req r, String path, String key) {
        JsonElement all = r.store().get(path);
        JsonElement v = all != null && all.isJsonObject() && key != null ? all.getAsJsonObject().get(key) : null;
        return v != null ? v : new JsonObject();
    }

    /** The member ("target") the signed-in leader of family room_id acts on, or the refusal. */
    private static Object leadersTarget(Backend.Req r) {
        JsonObject f = family(r, r.get("room_id"));
        JsonElement self = f == null ? null : find(f, "member_list", r.store().meId()), target = f == null ? null : find(f, "member_list", r.get("target"));
        if (self == null || role(self.getAsJsonObject()) != 4) return Backend.error(1103, "无权限操作");
        if (target == null) return Backend.error(1104, "不是家族成员");
        return target.getAsJsonObject();
    }

    private static JsonObject family(Backend.Req r, String id) {
        return family(r.store(), id);
    }

    private static JsonObject family(Store store, String id) {
        JsonElement byRoom = store.get("live/v1/family");
        JsonElement f = byRoom != null && byRoom.isJsonObject() && id != null ? byRoom.getAsJsonObject().get(id) : null;
        return f != null && f.isJsonObject() ? f.getAsJsonObject() : null;
    }

    /** The title of the family member id leads (its role 4), or null. */
    static String ledTitle(Backend.Req r, String id) {
        JsonObject f = familyOf(r, id);
        return f != null && role(find(f, "member_list", id).getAsJsonObject()) == 4 ? f.getAsJsonObject("room").get("title_theme").getAsString() : null;
    }

    /** The answer to joining room roomId: for a family's room, its ext.request_join_id is the request_id of the user's waiting application to the family (none: absent). */
    static void markApplied(Backend.Req r, String roomId, JsonObject answer) {
        JsonObject f = family(r, roomId);
        JsonElement application = f == null ? null : find(f, "apply_list", r.store().meId());
        if (application == null) return;
        if (!answer.has("ext")) answer.add("ext", new JsonObject());
        answer.getAsJsonObject("ext").add("request_join_id", application.getAsJsonObject().get("request_id"));
    }

    /** The family listing member id, or null. */
    private static JsonObject familyOf(Backend.Req r, String id) {
        for (JsonObject f : families(r)) if (find(f, "member_list", id) != null) return f;
        return null;
    }

    /** Member m's record names family f (its id, title, room type, avatar and when joined), or no family when f is null. */
    private static void setFamily(JsonObject m, JsonObject f) {
        if (m == null) return;
        if (f == null) {
            m.remove("family");
            return;
        }
        JsonObject room = f.getAsJsonObject("room"), family = new JsonObject();
        family.addProperty("id", room.get("id").getAsInt());
        for (String k : new String[]{"title_theme", "room_type"}) family.add(k, room.get(k));
        family.add("family_avatar_url", room.get("avatar_url"));
        family.addProperty("created_timestamp", System.currentTimeMillis() / 1000);
        m.add("family", family);
    }

    /** Member m as answered: its family's family_grade as the family stands (counted) and m's role in it as family_role. */
    static JsonObject placed(Store store, JsonObject m) {
        JsonObject f = m.has("family") ? family(store, m.getAsJsonObject("family").get("id").getAsString()) : null;
        if (f == null) return m;
        JsonObject out = m.deepCopy(), family = out.getAsJsonObject("family"), ext = family.has("ext") ? family.getAsJsonObject("ext") : new JsonObject();
        ext.add("family_grade", counted(f).getAsJsonObject("room").getAsJsonObject("ext").get("family_grade"));
        family.add("ext", ext);
        JsonElement self = find(f, "member_list", m.get("id").getAsString());
        if (self != null) out.addProperty("family_role", role(self.getAsJsonObject()));
        return out;
    }

    /** A member's record in room roomId, with the member's family_role when the room is the room of the member's family. */
    static void withRole(Store store, String roomId, JsonObject record) {
        JsonObject f = family(store, roomId);
        JsonElement self = f == null ? null : find(f, "member_list", record.get("id").getAsString());
        if (self != null) record.addProperty("family_role", role(self.getAsJsonObject()));
    }

    /** Family f as answered: its room's family_grade as kept, with cur_member_count the size of its member list. */
    private static JsonObject counted(JsonObject f) {
        JsonObject out = f.deepCopy(), room = out.getAsJsonObject("room"), ext = room.has("ext") ? room.getAsJsonObject("ext") : new JsonObject();
        JsonObject grade = ext.has("family_grade") ? ext.getAsJsonObject("family_grade") : new JsonObject();
        grade.addProperty("cur_member_count", list(out, "member_list").size());
        ext.add("family_grade", grade);
        room.add("ext", ext);
        return out;
    }

    static JsonArray list(JsonObject f, String name) {
        if (!f.has(name)) f.add(name, new JsonArray());
        return f.getAsJsonArray(name);
    }

    private static JsonElement find(JsonObject f, String name, String id) {
        if (id == null || !f.has(name)) return null;
        for (JsonElement m : f.getAsJsonArray(name)) if (id.equals(m.getAsJsonObject().get("id").getAsString())) return m;
        return null;
    }

    private static int role(JsonObject m) {
        JsonElement e = m.get("family_manage_role");
        return e == null || e.isJsonNull() ? 8 : e.getAsInt();
    }

    /** Whether a member record (or null) is the family's leader (4) or deputy (6). */
    private static boolean manages(JsonElement self) {
        int role = self == null ? 0 : role(self.getAsJsonObject());
        return role == 4 || role == 6;
    }

    /** The member as a family lists it: id, nickname, avatar and its role. */
    private static JsonObject brief(JsonObject m, int role) {
        JsonObject b = new JsonObject();
        for (String k : new String[]{"id", "nickname", "avatar", "sex"}) if (m.has(k)) b.add(k, m.get(k));
        if (m.has("avatar")) b.add("avatar_url", m.get("avatar"));
        b.addProperty("family_manage_role", role);
        return b;
    }

    private static JsonObject wrap(String name, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(name, value);
        return o;
    }

    private static List<JsonObject> families(Backend.Req r) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement byRoom = r.store().get("live/v1/family");
        if (byRoom != null && byRoom.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : byRoom.getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonObject()) out.add(e.getValue().getAsJsonObject());
            }
        }
        return out;
    }
}
