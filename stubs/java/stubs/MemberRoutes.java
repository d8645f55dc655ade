// Stand-in for the app's backend: not the real server. Members' relations and settings: follows (the follow_type
// each member-info reply carries, and follow_info), members' relation states, online state and rooms (siminfo), the relations of members on mic (relation_all, relation_onmic), a member's mentor state, profile edits, avatar and picture uploads, paid relation, close-friend and mentor applications, a mentor's students, profile visits and the visitors list, the scene switches (greeting), teen mode
// and its password, the relation requests that arrived, kept in the store (members/v1/_follows, _visits, _settings, _young_passwords, _uploads, the member); playmate prices.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MemberRoutes {
    private static final String FOLLOWS = "members/v1/_follows", VISITS = "members/v1/_visits", SETTINGS = "members/v1/_settings",
            PASSWORDS = "members/v1/_young_passwords", PAID = "members/v1/members/_paid_relations",
            MENTOR = "v1/mentor/_applies", SWITCHES = "members/v1/_switches", UPLOADS = "members/v1/_uploads",
            FRIEND_APPLIES = "members/v1/friends/_applies";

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

        // The follow_type between the user and each member of list (list[]=a&list[]=b): 1 following, 2 followed by, 3 both.
        Backend.get("members/v1/relations/follow_info", r -> {
            JsonArray list = new JsonArray();
            for (String name : new String[] {"list", "list[]"}) for (String id : r.raw.getRequestUrl().queryParameterValues(name)) {
                if (id == null || r.store().member(id) == null) continue;
                JsonObject item = new JsonObject();
                item.add("member_id", r.store().member(id).get("member_id"));
                item.addProperty("follow_type", followType(r.store(), r.store().meId(), id));
                list.add(item);
            }
            JsonObject out = new JsonObject();
            out.add("list", list);
            return out;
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
        // a profile save (members/v1/update_info) puts the fields sent (an avatar URL among them) on the member.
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
        // target_id's follow and visitor counts, from the follows and visits kept.
        Backend.get("members/v1/profile", r -> {
            String id = r.get("target_id");
            if (r.store().member(id) == null) return Backend.error(404, "member not found");
            int follow = map(r.store(), FOLLOWS, id).size(), followed = 0, both = 0;
            for (JsonObject m : r.store().members()) {
                String other = m.get("id").getAsString();
                if (!map(r.store(), FOLLOWS, other).has(id)) continue;
                followed++;
                if (map(r.store(), FOLLOWS, id).has(other)) both++;
            }
            JsonObject out = new JsonObject();
            out.addProperty("count_follow", follow);
            out.addProperty("count_be_followed", followed);
            out.addProperty("count_both_follow", both);
            out.addProperty("count_visitor_all", String.valueOf(map(r.store(), VISITS, id).size()));
            return out;
        });
        // The signed-in member's friends: the members who follow each other with them.
        Backend.get("members/v1/friends", r -> {
            JsonArray list = new JsonArray();
            String me = r.store().meId();
            for (JsonObject m : r.store().members()) {
                if (me != null && followType(r.store(), me, m.get("id").getAsString()) == 3) list.add(m);
            }
            JsonObject out = new JsonObject();
            out.add("list", list);
            return out;
        });
        // A close-friend application (action 1) to target_id, waiting in FRIEND_APPLIES (from, target_id, state 0):
        // apply_friend_status 1; the member asked agrees (action 2) to target_id's waiting one: state 1, status 10.
        Backend.post("members/v1/friends/apply_friend", r -> {
            String me = r.store().meId(), target = r.get("target_id");
            if (r.store().member(target) == null) return Backend.error(404, "member not found");
            JsonObject out = new JsonObject();
            if ("2".equals(r.get("action"))) {
                JsonObject a = friendApply(r.store(), target, me);
                if (a == null) return Backend.error(1201, "申请不存在");
                a.addProperty("state", 1);
                out.addProperty("apply_friend_status", 10);
                return out;
            }
            if (friendApply(r.store(), me, target) == null) {
                JsonObject apply = r.fields.deepCopy();
                apply.addProperty("from", me);
                apply.addProperty("state", 0);
                FeatureRoutes.list(r.store(), FRIEND_APPLIES).add(apply);
            }
            out.addProperty("apply_friend_status", 1);
            return out;
        });
        // The relation applications waiting for the signed-in member's answer.
        Backend.get("members/v1/module/unread", r -> {
            int waiting = 0;
            for (JsonElement e : FeatureRoutes.list(r.store(), "members/v1/intimacy_relation/_applies")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("target_id").getAsString().equals(r.store().meId()) && a.get("state").getAsInt() == 0) waiting++;
            }
            JsonObject out = new JsonObject();
            out.addProperty("intimacy_apply_unread", waiting);
            return out;
        });
        // A recommend switch (key) set to value, kept with the member's switches.
        Backend.post("members/v1/switch", r -> {
            if (r.store().meId() == null) return Backend.status(401, 401, "not signed in");
            map(r.store(), SWITCHES, r.store().meId()).addProperty(r.get("key"), Integer.parseInt(r.get("value")));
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

        // The relation requests that arrived for the signed-in member ("members/v1/intimacy_relation/_requests":
        // {member id: [requests]}); none in the seed.
        Backend.get("members/v1/intimacy_relation/request_arrived", r -> {
            JsonObject out = new JsonObject();
            JsonElement list = GameRoutes.obj(r.store(), "members/v1/intimacy_relation/_requests").get(r.store().meId());
            out.add("list", list != null ? list : new JsonArray());
            return out;
        });
        // The playmate prices ("members/v1/check/add_playmate": {original_gold, discount_gold}); the discount is the right
        // of a vip member.
        Backend.get("members/v1/check/add_playmate", r -> {
            JsonObject me = r.store().me();
            if (me == null) return Backend.status(401, 401, "not signed in");
            JsonObject prices = map(r.store(), "members/v1/check/add_playmate", null).deepCopy();
            prices.addProperty("has_right", me.has("vip") && me.get("vip").getAsBoolean());
            return prices;
        });
        // The signed-in member's profile takes the fields sent (nickname, pledge, avatar, …); the answer is the member.
        Backend.post("members/v1/update_info", r -> {
            JsonObject me = r.store().me();
            if (me == null) return Backend.status(401, 401, "not signed in");
            for (String k : r.fields.keySet()) if (!k.equals("_body") && !k.equals("id") && !k.equals("member_id")) me.add(k, r.fields.get(k));
            return me;
        });
        // Paying to ask target for a relation (type 0 friend, 1 playmate, 2 confidant, 100 the room's add-friend): the price
        // sent (the discount when one is sent) is taken from the member's coins ("rose_count"), refused when short; the
        // application waits in PAID (from, target, type, scene_id, gift_id); paid_relation_apply lists those sent to the
        // signed-in member (in room room_id when one is asked).
        Backend.post("members/v1/members/paid_relation", r -> {
            JsonObject me = r.store().me();
            if (me == null) return Backend.status(401, 401, "not signed in");
            if (r.store().member(r.get("target")) == null) return Backend.error(404, "member not found");
            String sent = r.get("discount_gold_pay_pm") != null ? r.get("discount_gold_pay_pm") : r.get("original_gold_pay_pm");
            long price = sent != null ? Long.parseLong(sent) : 0, coins = me.has("rose_count") ? me.get("rose_count").getAsLong() : 0;
            if (price > coins) return Backend.error(50101, "金币不足");
            me.addProperty("rose_count", coins - price);
            JsonObject apply = r.fields.deepCopy();
            apply.addProperty("from", r.store().meId());
            FeatureRoutes.list(r.store(), PAID).add(apply);
            return null;
        });
        Backend.get("members/v1/members/paid_relation_apply", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : FeatureRoutes.list(r.store(), PAID)) {
                JsonObject apply = e.getAsJsonObject();
                if (!apply.get("target").getAsString().equals(r.store().meId())) continue;
                if (r.get("room_id") != null && !r.get("room_id").equals(apply.has("scene_id") ? apply.get("scene_id").getAsString() : null)) continue;
                JsonObject from = r.store().member(apply.get("from").getAsString());
                if (from != null) list.add(from);
            }
            JsonObject out = new JsonObject();
            out.add("list", list);
            return out;
        });

        // An invite code found on the clipboard is reported: the answer is the member whose invite_code it is.
        Backend.post("members/v1/outer/report", r -> {
            JsonObject inviter = r.store().memberBy("invite_code", r.get("invite_code"));
            JsonArray items = new JsonArray();
            if (inviter != null && !inviter.get("id").getAsString().equals(r.store().meId())) items.add(inviter);
            JsonObject out = new JsonObject();
            out.add("items", items);
            return out;
        });
        // Mentor applications (MENTOR: id, from, target_id, scence_ty 1 asking a mentor / 2 a mentor inviting a student,
        // status 1 waiting, 2 agreed, 3 refused): the member asked answers, the sender reads the status.
        Backend.post("v1/mentor/apply", r -> mentorAsk(r, 1));
        Backend.post("v1/mentor/invite", r -> mentorAsk(r, 2));
        Backend.post("v1/mentor/handle_application", r -> {
            JsonObject a = mentorApply(r.store(), r.get("id"));
            if (a == null) return Backend.error(1201, "申请不存在");
            if (!a.get("target_id").getAsString().equals(r.store().meId())) return Backend.error(1103, "无权限操作");
            if (a.get("status").getAsInt() != 1) return Backend.error(1202, "申请已处理");
            a.addProperty("status", Integer.parseInt(r.get("status")));
            return null;
        });
        Backend.get("v1/mentor/get_apply_status", r -> {
            JsonObject a = mentorApply(r.store(), r.get("apply_id"));
            if (a == null) return Backend.error(1201, "申请不存在");
            JsonObject out = new JsonObject();
            out.add("status", a.get("status"));
            return out;
        });
        // target_id as a mentor: mentor_status 1 for a member flagged is_mentor, and has_applied 2 once the signed-in
        // member's request to them was agreed.
        Backend.get("v1/mentor/get_half_mentor_status", r -> {
            JsonObject m = r.store().member(r.get("target_id")), out = new JsonObject();
            if (m == null) return Backend.error(404, "member not found");
            out.addProperty("mentor_status", m.has("is_mentor") && m.get("is_mentor").getAsBoolean() ? 1 : 0);
            out.addProperty("has_applied", 0);
            for (JsonElement e : FeatureRoutes.list(r.store(), MENTOR)) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("from").getAsString().equals(r.store().meId()) && a.get("target_id").getAsString().equals(r.get("target_id")) && a.get("status").getAsInt() == 2) out.addProperty("has_applied", 2);
            }
            return out;
        });
        // The signed-in member's mentor state: have_teacher once a mentor relation (an agreed application) makes them a
        // student; is_student and is_mark_family the member's own flags.
        Backend.get("v1/mentor/get_user_have_teacher", r -> {
            JsonObject me = r.store().me(), out = new JsonObject();
            out.addProperty("have_teacher", false);
            for (JsonElement e : FeatureRoutes.list(r.store(), MENTOR)) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("status").getAsInt() == 2 && student(a).equals(r.store().meId())) out.addProperty("have_teacher", true);
            }
            for (String k : new String[] {"is_student", "is_mark_family"}) out.addProperty(k, me.has(k) && me.get(k).getAsBoolean());
            return out;
        });
        // The signed-in member's students (my_student_list): the other members of their agreed applications as the mentor;
        // none has graduated.
        Backend.get("v1/mentor/get_relation_list", r -> {
            JsonArray students = new JsonArray();
            if (!"1".equals(r.get("graduation"))) for (JsonElement e : FeatureRoutes.list(r.store(), MENTOR)) {
                JsonObject a = e.getAsJsonObject(), item = new JsonObject();
                if (a.get("status").getAsInt() != 2 || !mentor(a).equals(r.store().meId())) continue;
                item.add("member", r.store().member(student(a)));
                students.add(item);
            }
            JsonObject out = new JsonObject();
            out.add("my_student_list", students);
            return out;
        });
        // A student's (target_id, or student_id) tasks and growth card (target_id) and the equity of binding
        // ({student id: answer}); none kept is none shown (the student tasks answer no data).
        Backend.get("v1/mentor/get_student_tasks", r -> GameRoutes.kept(r, r.get("target_id") != null ? r.get("target_id") : r.get("student_id"), null));
        Backend.get("v1/mentor/get_growth_task_card", r -> GameRoutes.kept(r, r.get("target_id"), Backend.json("{\"show\":false}")));
        Backend.get("v1/mentor/get_jh_bind_equity", r -> GameRoutes.kept(r, r.get("student_id"), Backend.json("{\"equity_list\":[]}")));
        // The relation marquee (the store's list) and member_id's pet ({member id: {pet}}, the signed-in member's by default).
        Backend.get("members/v1/relation/marquee", r -> r.store().get(r.path) != null ? r.store().get(r.path) : Backend.json("{\"list\":[]}"));
        Backend.get("members/v1/pet/info", r -> GameRoutes.kept(r, r.get("member_id") != null ? r.get("member_id") : r.store().meId(), new JsonObject()));
        // The members one can ask (all others, one page), each with the status of the signed-in member's request to them.
        Backend.get("v1/mentor/get_mentor_list", r -> {
            JsonArray list = new JsonArray();
            if ("1".equals(r.get("page"))) for (JsonObject m : r.store().members()) {
                String id = m.get("id").getAsString();
                if (id.equals(r.store().meId())) continue;
                JsonObject item = new JsonObject();
                item.addProperty("id", Integer.parseInt(id));
                item.add("member", m);
                item.addProperty("status", 0);
                for (JsonElement e : FeatureRoutes.list(r.store(), MENTOR)) {
                    JsonObject a = e.getAsJsonObject();
                    if (a.get("from").getAsString().equals(r.store().meId()) && a.get("target_id").getAsString().equals(id)) item.add("status", a.get("status"));
                }
                list.add(item);
            }
            JsonObject out = new JsonObject();
            out.addProperty("is_more", false);
            out.add("list", list);
            return out;
        });

        // The relation states of the listed members (list=a&list=b, or a,b) as the signed-in member sees them:
        // relation 1 when following them, intimacy_relation as FeatureRoutes.relation answers it (1 for a CP pair, else the
        // type of an agreed application, 0 for none), the member's own mentor/playmate flags and reward scenes (carry_award_scenes).
        Backend.get("members/v1/siminfo", r -> {
            JsonArray states = new JsonArray();
            String me = r.store().meId();
            for (String value : r.raw.getRequestUrl().queryParameterValues("list")) {
                for (String id : String.valueOf(value).split(",")) {
                    JsonObject m = r.store().member(id.trim());
                    if (m == null) continue;
                    JsonObject relation = FeatureRoutes.relation(r.store(), me, m.get("id").getAsString());
                    JsonObject s = new JsonObject();
                    s.add("user_id", m.get("id"));
                    s.addProperty("relation", me != null && map(r.store(), FOLLOWS, me).has(m.get("id").getAsString()) ? 1 : 0);
                    s.addProperty("intimacy_relation", relation != null ? relation.get("intimacy_relation").getAsInt() : 0);
                    s.addProperty("is_mentor", m.has("is_mentor") && m.get("is_mentor").getAsBoolean());
                    s.addProperty("is_playmate", m.has("is_playmate") && m.get("is_playmate").getAsBoolean());
                    s.addProperty("online", online(m));
                    if (m.has("carry_award_scenes")) s.add("carry_award_scenes", m.get("carry_award_scenes"));
                    s.add("room", roomOf(r.store(), m.get("id").getAsString()));
                    states.add(s);
                }
            }
            return states;
        });
        // The relation of one_id and other_id: normal_ship their follow_type (3, playmates, when they follow each other,
        // as a CP pair of cp_pairs always is), intimacy_relation 1 for a CP pair.
        Backend.get("members/v1/members/relation_all", r -> {
            boolean cp = cpPair(r.store(), r.get("one_id"), r.get("other_id")) != null;
            JsonObject ship = new JsonObject(), intimacy = new JsonObject(), out = new JsonObject();
            ship.addProperty("normal_ship", cp ? 3 : followType(r.store(), r.get("one_id"), r.get("other_id")));
            intimacy.addProperty("intimacy_relation", cp ? 1 : 0);
            ship.add("intimacy_ship", intimacy);
            out.add("relation_ship", ship);
            return out;
        });
        // The CP pairs among the members on mic (uids, two by two as the seats pair them): each pair's uids, intimacy_relation 1,
        // and the pair's check-in streak and keepsake connect image as cp_pairs keeps them.
        Backend.post("members/v1/members/relation_onmic", r -> {
            JsonArray uids = r.fields.getAsJsonArray("uids"), list = new JsonArray();
            for (int i = 0; i + 1 < uids.size(); i += 2) {
                JsonObject pair = cpPair(r.store(), uids.get(i).getAsString(), uids.get(i + 1).getAsString());
                if (pair == null) continue;
                JsonObject item = new JsonObject();
                for (String k : new String[] {"check_in_streak_days", "keepsake_connect_img"}) if (pair.has(k)) item.add(k, pair.get(k));
                item.add("uids", new JsonArray());
                item.getAsJsonArray("uids").add(uids.get(i));
                item.getAsJsonArray("uids").add(uids.get(i + 1));
                item.addProperty("intimacy_relation", 1);
                list.add(item);
            }
            return list;
        });
    }

    /** The CP pair of cp_pairs that [a] and [b] are, or null. */
    static JsonObject cpPair(Store store, String a, String b) {
        JsonElement pairs = store.get("members/v1/intimacy_relation/cp_pairs");
        if (pairs != null && pairs.isJsonArray()) for (JsonElement e : pairs.getAsJsonArray()) {
            String first = e.getAsJsonObject().get("first").getAsString(), second = e.getAsJsonObject().get("second").getAsString();
            if (first.equals(a) && second.equals(b) || first.equals(b) && second.equals(a)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The student of mentor application a: its sender when asking a mentor (scence_ty 1), else its target. */
    private static String student(JsonObject a) {
        return a.get(a.get("scence_ty").getAsInt() == 1 ? "from" : "target_id").getAsString();
    }

    /** The mentor of mentor application a: the member of it who is not the student. */
    private static String mentor(JsonObject a) {
        return a.get(a.get("scence_ty").getAsInt() == 1 ? "target_id" : "from").getAsString();
    }

    /** The signed-in member asks target_id (scence_ty 1 to be their mentor, 2 to be their student); one waiting request a pair. */
    private static Object mentorAsk(Backend.Req r, int scene) {
        String me = r.store().meId(), target = r.get("target_id");
        if (r.store().member(target) == null) return Backend.error(404, "member not found");
        JsonArray applies = FeatureRoutes.list(r.store(), MENTOR);
        for (JsonElement e : applies) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("from").getAsString().equals(me) && a.get("target_id").getAsString().equals(target) && a.get("status").getAsInt() == 1) return Backend.error(1203, "已经发送过邀请");
        }
        JsonObject apply = new JsonObject();
        apply.addProperty("id", applies.size() + 1);
        apply.addProperty("from", me);
        apply.addProperty("target_id", target);
        apply.addProperty("scence_ty", scene);
        apply.addProperty("status", 1);
        apply.addProperty("created_at", System.currentTimeMillis() / 1000);
        applies.add(apply);
        return null;
    }

    private static JsonObject mentorApply(Store store, String id) {
        for (JsonElement e : FeatureRoutes.list(store, MENTOR)) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    /** The waiting close-friend application of [from] to [target], or null. */
    private static JsonObject friendApply(Store store, String from, String target) {
        for (JsonElement e : FeatureRoutes.list(store, FRIEND_APPLIES)) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("from").getAsString().equals(from) && a.get("target_id").getAsString().equals(target) && a.get("state").getAsInt() == 0) return a;
        }
        return null;
    }

    /** Whether the store keeps member m online (is_online). */
    static boolean online(JsonObject m) {
        return m.has("is_online") && m.get("is_online").getAsBoolean();
    }

    /** The room whose member_list holds member id, as siminfo names it (room_id, mode, room_type), or null. */
    static JsonObject roomOf(Store store, String id) {
        JsonElement rooms = store.get("v1/room_intimate/join_room");
        if (rooms != null && rooms.isJsonObject()) for (JsonElement e : rooms.getAsJsonObject().asMap().values()) {
            JsonObject room = e.getAsJsonObject();
            for (JsonElement m : room.getAsJsonArray("member_list")) {
                if (!m.getAsJsonObject().get("id").getAsString().equals(id)) continue;
                JsonObject info = new JsonObject();
                info.addProperty("room_id", room.get("id").getAsInt());
                for (String k : new String[] {"mode", "room_type"}) info.add(k, room.get(k));
                return info;
            }
        }
        return null;
    }

    /** A member-info reply as [viewer] sees [member]: with the follow_type between them (and apply_friend_status 1 while the viewer's close-friend application waits); a visit when it is someone else's profile. */
    static JsonObject seen(Store store, JsonObject member, String referPage) {
        String me = store.meId(), id = member.get("id").getAsString();
        if (me == null || me.equals(id)) return member;
        if (referPage != null && !referPage.isEmpty()) map(store, VISITS, id).addProperty(me, java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        JsonObject m = member.deepCopy();
        m.addProperty("follow_type", followType(store, me, id));
        if (friendApply(store, me, id) != null) m.addProperty("apply_friend_status", 1);
        return m;
    }

    /** 0 none, 1 [a] follows [b], 2 [b] follows [a], 3 both. */
    static int followType(Store store, String a, String b) {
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
