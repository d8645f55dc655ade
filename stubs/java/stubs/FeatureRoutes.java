// Stand-in for the app's backend: not the real server. The smaller features: reports and appeals (multipart
// forms, kept in the store), relation applications and their answers, relations and their positions, the CP's gold, the find-CP pool, CP skills (upgrade, release), the
// CP intimacy rank and interest cards.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

final class FeatureRoutes {
    /** The roses one more relation position costs. */
    private static final int POSITION_PRICE = 520;

    private FeatureRoutes() {
    }

    static void add() {
        // A relation application (action 1: type to target_id, paying its keepsake gift_id, waiting under an apply_id)
        // and its answer by the member asked (action 2 agrees, at agreed_at, and a CP (type 1) joins cp_pairs; 3 refuses).
        Backend.post("members/v1/intimacy_relation/apply", r -> {
            String me = r.store().meId();
            JsonArray applies = list(r.store(), "members/v1/intimacy_relation/_applies");
            if (!"2".equals(r.get("action")) && !"3".equals(r.get("action"))) {
                if (r.store().member(r.get("target_id")) == null) return Backend.error(404, "member not found");
                Object paid = GiftRoutes.pay(r.store(), r.get("gift_id"), 1);
                if (paid != null) return paid;
                JsonObject apply = r.fields.deepCopy();
                apply.addProperty("apply_id", applies.size() + 1);
                apply.addProperty("from", me);
                apply.addProperty("state", 0);
                apply.addProperty("created_at", System.currentTimeMillis() / 1000);
                applies.add(apply);
                return null;
            }
            for (JsonElement e : applies) {
                JsonObject a = e.getAsJsonObject();
                if (!a.get("apply_id").getAsString().equals(r.get("apply_id")) || !a.get("target_id").getAsString().equals(me)) continue;
                if (a.get("state").getAsInt() != 0) return Backend.error(1202, "申请已处理");
                a.addProperty("state", "2".equals(r.get("action")) ? 1 : 2);
                if ("2".equals(r.get("action"))) a.addProperty("agreed_at", System.currentTimeMillis() / 1000);
                if ("2".equals(r.get("action")) && a.get("type").getAsInt() == 1) {
                    JsonObject pair = new JsonObject();
                    pair.add("first", a.get("from"));
                    pair.addProperty("second", me);
                    pair.add("scores", new JsonObject());
                    pair.add("agreed_at", a.get("agreed_at"));
                    list(r.store(), "members/v1/intimacy_relation/cp_pairs").add(pair);
                }
                return null;
            }
            return Backend.error(1201, "申请不存在");
        });
        // A member's relations (targetId; none: the signed-in member): the CP pairs as relation cards, and whether one more
        // position can be bought (once they fill the member's relation_positions, 3 unless its record says) and its price.
        Backend.get("members/v1/intimacy_relation/relation_members_new", r -> {
            JsonObject m = r.store().member(r.get("targetId") == null || r.get("targetId").isEmpty() ? r.store().meId() : r.get("targetId"));
            if (m == null) return Backend.error(404, "member not found");
            JsonObject out = new JsonObject();
            out.add("items", relations(r.store(), m));
            out.addProperty("can_unlock", out.getAsJsonArray("items").size() >= positions(m));
            out.addProperty("unlock_money", POSITION_PRICE);
            return out;
        });
        Backend.get("members/v1/intimacy_relation/relation_members", r -> {
            JsonObject m = r.store().member(r.get("targetId"));
            return m != null ? relations(r.store(), m) : Backend.error(404, "member not found");
        });
        // One more relation position for target_id (none: the signed-in member), paid in roses by the signed-in member.
        Backend.get("members/v1/intimacy_relation/add_intimacy_position", r -> {
            JsonObject me = r.store().me(), m = r.store().member(r.get("target_id") == null || r.get("target_id").isEmpty() ? r.store().meId() : r.get("target_id"));
            if (me == null || m == null) return Backend.error(404, "member not found");
            long roses = me.has("rose_count") ? me.get("rose_count").getAsLong() : 0;
            if (roses < POSITION_PRICE) return Backend.error(50101, "银币不足");
            me.addProperty("rose_count", roses - POSITION_PRICE);
            m.addProperty("relation_positions", positions(m) + 1);
            return null;
        });
        // The roses gold the signed-in member's CP gave ("member-asset/v1/couple_achieve/_gold": {id: gold_num}), told once.
        Backend.get("member-asset/v1/couple_achieve/check", r -> {
            JsonElement gold = GameRoutes.obj(r.store(), "member-asset/v1/couple_achieve/_gold").remove(String.valueOf(r.store().meId()));
            JsonObject out = new JsonObject();
            out.addProperty("gold_num", gold == null ? 0 : gold.getAsInt());
            return out;
        });
        // The signed-in member's relation applications, received (action 1) or sent (2), one page: the other member, the
        // relation type and the state (0 waiting, 1 agreed, 2 refused).
        Backend.get("members/v1/intimacy_relation/apply_list", r -> {
            JsonArray list = new JsonArray();
            boolean received = "1".equals(r.get("action"));
            if ("1".equals(r.get("page"))) for (JsonElement e : list(r.store(), "members/v1/intimacy_relation/_applies")) {
                JsonObject a = e.getAsJsonObject(), item = new JsonObject();
                if (!a.get(received ? "target_id" : "from").getAsString().equals(r.store().meId())) continue;
                item.add("user", r.store().member(a.get(received ? "from" : "target_id").getAsString()));
                item.add("intimacy_type", a.get("type"));
                item.add("status", a.get("state"));
                item.add("created_at", a.get("created_at"));
                list.add(item);
            }
            return list;
        });
        // Finding a CP (request_type 1): the signed-in member waits in the match pool.
        Backend.post("v1/match/room/tryst2_cp", r -> {
            JsonArray pool = list(r.store(), "v1/match/room/_tryst2_cp");
            if (!pool.contains(new com.google.gson.JsonPrimitive(r.store().meId()))) pool.add(r.store().meId());
            return new JsonObject();
        });
        // A report: its text parts kept in "v1/reports/sent" with the reporter, its files counted.
        Backend.post("v1/reports", r -> {
            JsonObject report = form(r);
            report.addProperty("reporter", r.store().meId());
            list(r.store(), "v1/reports/sent").add(report);
            return null;
        });
        // An appeal: kept as the member's appeal, under review (appeal_status 1) until answered.
        Backend.post("v1/appeal/add", r -> {
            JsonObject appeal = form(r);
            String reason = appeal.has("report[reason]") ? appeal.get("report[reason]").getAsString() : "";
            if (reason.isBlank()) return Backend.error(400, "请输入申诉理由");
            JsonObject info = new JsonObject();
            info.addProperty("appeal_status", 1);
            info.addProperty("content", reason);
            r.store().put("v1/appeal/info", info);
            return null;
        });
        // A member's skills ("member-asset/v1/skill/info": {member id: {cp_level, skills}}).
        Backend.get("member-asset/v1/skill/info", r -> {
            JsonElement skills = GameRoutes.obj(r.store(), r.path).get(r.get("target_id"));
            return skills != null ? skills : new JsonObject();
        });
        // The next level of the signed-in member's skill skill_id and its price in roses, 10 × the next level;
        // a skill locked at the member's CP level (unlock_lv above cp_level) is refused with its unlock tips.
        Backend.get("member-asset/v1/skill/upgrade_preview", r -> {
            JsonObject skill = skill(r);
            if (skill == null) return Backend.error(404, "没有这个技能");
            if (locked(r, skill)) return Backend.error(1006, unlockTips(skill));
            return preview(skill, price(skill));
        });
        // Upgrades skill_id one level for its price in roses; refused when locked, at its max level or when roses are short.
        Backend.post("member-asset/v1/skill/upgrade", r -> {
            JsonObject skill = skill(r), me = r.store().me();
            if (skill == null) return Backend.error(404, "没有这个技能");
            if (locked(r, skill)) return Backend.error(1006, unlockTips(skill));
            if (GameRoutes.num(skill, "level") >= GameRoutes.num(skill, "max_level")) return Backend.error(1005, "技能已满级");
            if (GameRoutes.num(me, "rose_count") < price(skill)) return Backend.error(50101, "玫瑰不足");
            me.addProperty("rose_count", GameRoutes.num(me, "rose_count") - price(skill));
            skill.addProperty("level", GameRoutes.num(skill, "level") + 1);
            JsonObject out = new JsonObject();
            out.add("skill", skill);
            out.addProperty("toast", "升级成功");
            return out;
        });
        // Releasing skill_id on target_id costs 10 roses a use; a locked skill is refused.
        Backend.get("member-asset/v1/skill/release_preview", r -> {
            JsonObject skill = skill(r);
            if (skill == null) return Backend.error(404, "没有这个技能");
            if (locked(r, skill)) return Backend.error(1006, unlockTips(skill));
            return preview(skill, RELEASE_PRICE);
        });
        // Releases it use_times times for its price in roses and keeps the release ("member-asset/v1/skill/releases").
        Backend.post("member-asset/v1/skill/release", r -> {
            JsonObject skill = skill(r), me = r.store().me();
            if (skill == null) return Backend.error(404, "没有这个技能");
            if (locked(r, skill)) return Backend.error(1006, unlockTips(skill));
            long times = r.get("use_times") != null ? Long.parseLong(r.get("use_times")) : 1, cost = RELEASE_PRICE * times;
            if (GameRoutes.num(me, "rose_count") < cost) return Backend.error(50101, "玫瑰不足");
            me.addProperty("rose_count", GameRoutes.num(me, "rose_count") - cost);
            JsonObject release = new JsonObject();
            for (String f : new String[]{"skill_id", "target_id", "room_id", "use_times"}) release.addProperty(f, r.get(f));
            release.addProperty("member_id", r.store().meId());
            list(r.store(), "member-asset/v1/skill/releases").add(release);
            JsonObject out = new JsonObject();
            out.add("skill", skill);
            out.addProperty("toast", "释放成功");
            return out;
        });
        // The CP pairs ("members/v1/intimacy_relation/cp_pairs": [{first, second, scores: {ty: gain}}]) by their
        // gain of rank type ty, best first and numbered; pairs without a gain of that type are left out.
        Backend.get("members/v1/intimacy_relation/cp_rank_list", r -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonElement pairs = r.store().get("members/v1/intimacy_relation/cp_pairs");
            if (pairs != null) for (JsonElement e : pairs.getAsJsonArray()) {
                JsonObject pair = e.getAsJsonObject(), scores = pair.getAsJsonObject("scores");
                if (!scores.has(r.get("ty"))) continue;
                JsonObject row = new JsonObject();
                row.add("first_user", r.store().member(pair.get("first").getAsString()));
                row.add("second_user", r.store().member(pair.get("second").getAsString()));
                row.addProperty("adding_score", scores.get(r.get("ty")).getAsLong());
                rows.add(row);
            }
            rows.sort((a, b) -> Long.compare(b.get("adding_score").getAsLong(), a.get("adding_score").getAsLong()));
            JsonArray list = new JsonArray();
            for (JsonObject row : rows) {
                row.addProperty("rank", list.size() + 1);
                list.add(row);
            }
            JsonObject out = new JsonObject();
            out.add("list", list);
            return out;
        });
        // The interest card form of member uid ("members/v1/interest_card/get": {uid: card}).
        Backend.get("members/v1/interest_card/get", r -> {
            JsonElement card = GameRoutes.obj(r.store(), r.path).get(r.get("uid"));
            return card != null ? card : new JsonObject();
        });
        // Saves the signed-in member's card: its card_info takes the sent tag, area and grading.
        Backend.post("members/v1/interest_card/edit", r -> {
            JsonElement card = GameRoutes.obj(r.store(), "members/v1/interest_card/get").get(r.store().meId());
            if (card == null) return Backend.error(404, "没有这张卡片");
            JsonObject info = card.getAsJsonObject().has("card_info") ? card.getAsJsonObject().getAsJsonObject("card_info") : new JsonObject();
            for (String f : new String[]{"tag_id", "fixed_area", "fixed_grading"}) if (r.fields.has(f)) info.add(f, r.fields.get(f));
            card.getAsJsonObject().add("card_info", info);
            return card;
        });
    }

    static JsonArray list(Store store, String path) {
        JsonElement e = store.get(path);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            store.put(path, e);
        }
        return e.getAsJsonArray();
    }

    /** The relation of members a and b: 1 for their CP pair of cp_pairs (with its kept intimacy and check-in streak), else
     *  the type of an agreed application between them; has_been_day the days since it was agreed. Null for none. */
    static JsonObject relation(Store store, String a, String b) {
        JsonObject kept = MemberRoutes.cpPair(store, a, b), out = new JsonObject();
        if (kept != null) {
            out.addProperty("intimacy_relation", 1);
            for (String k : new String[]{"intimacy_score", "intimacy_score_total", "check_in_streak_days"}) if (kept.has(k)) out.add(k, kept.get(k));
        } else for (JsonElement e : list(store, "members/v1/intimacy_relation/_applies")) {
            JsonObject ap = e.getAsJsonObject();
            String from = ap.get("from").getAsString(), to = ap.get("target_id").getAsString();
            if (ap.get("state").getAsInt() == 1 && (from.equals(a) && to.equals(b) || from.equals(b) && to.equals(a))) kept = ap;
        }
        if (kept == null) return null;
        if (!out.has("intimacy_relation")) out.add("intimacy_relation", kept.get("type"));
        out.addProperty("has_been_day", kept.has("agreed_at") ? (System.currentTimeMillis() / 1000 - kept.get("agreed_at").getAsLong()) / 86400 : 0);
        return out;
    }

    /** Member m's CP pairs as relation cards (the pair's relation, as a chat's hint card answers it), with the minutes m has been on the mic. */
    private static JsonArray relations(Store store, JsonObject m) {
        JsonArray items = new JsonArray();
        String id = m.get("id").getAsString();
        for (JsonElement e : list(store, "members/v1/intimacy_relation/cp_pairs")) {
            String a = e.getAsJsonObject().get("first").getAsString(), b = e.getAsJsonObject().get("second").getAsString();
            JsonObject other = store.member(a.equals(id) ? b : b.equals(id) ? a : null);
            if (other == null) continue;
            JsonObject item = relation(store, id, other.get("id").getAsString());
            item.add("user", user(other));
            item.add("self_user", user(m));
            item.addProperty("on_live_mins", onLiveMins(store, id));
            items.add(item);
        }
        return items;
    }

    /** The minutes member id has been on the mic of a room (since its room record's on_mic_at), 0 off the mic. */
    private static long onLiveMins(Store store, String id) {
        for (JsonElement room : GameRoutes.obj(store, "v1/room_intimate/join_room").asMap().values()) {
            for (JsonElement e : room.getAsJsonObject().getAsJsonArray("member_list")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("id").getAsString().equals(id) && m.has("on_mic_at") && GameRoutes.num(m, "mic_state") != 3) return (System.currentTimeMillis() / 1000 - GameRoutes.num(m, "on_mic_at")) / 60;
            }
        }
        return 0;
    }

    private static int positions(JsonObject m) {
        return m.has("relation_positions") ? m.get("relation_positions").getAsInt() : 3;
    }

    /** A member as a relation card names it. */
    private static JsonObject user(JsonObject m) {
        JsonObject u = new JsonObject();
        for (String k : new String[]{"id", "nickname", "age", "sex"}) if (m.has(k)) u.add(k, m.get(k));
        u.add("avatar_url", m.get("avatar"));
        return u;
    }

    /** The skill skill_id of the signed-in member. */
    private static JsonObject skill(Backend.Req r) {
        JsonElement mine = GameRoutes.obj(r.store(), "member-asset/v1/skill/info").get(r.store().meId());
        if (mine == null || r.get("skill_id") == null) return null;
        for (JsonElement e : mine.getAsJsonObject().getAsJsonArray("skills")) {
            if (r.get("skill_id").equals(e.getAsJsonObject().get("skill_id").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    private static long price(JsonObject skill) {
        return 10 * (GameRoutes.num(skill, "level") + 1);
    }

    private static final long RELEASE_PRICE = 10;

    /** Whether skill needs a higher CP level than the signed-in member's. */
    private static boolean locked(Backend.Req r, JsonObject skill) {
        JsonElement mine = GameRoutes.obj(r.store(), "member-asset/v1/skill/info").get(r.store().meId());
        return GameRoutes.num(skill, "unlock_lv") > GameRoutes.num(mine.getAsJsonObject(), "cp_level");
    }

    private static String unlockTips(JsonObject skill) {
        return skill.has("unlock_tips") ? skill.get("unlock_tips").getAsString() : "技能未解锁";
    }

    /** The skill with its one cost in roses. */
    private static JsonObject preview(JsonObject skill, long roses) {
        JsonObject cost = new JsonObject();
        cost.addProperty("cost_type", 1);
        cost.addProperty("name", "玫瑰");
        cost.addProperty("count", roses);
        JsonArray costs = new JsonArray();
        costs.add(cost);
        JsonObject out = new JsonObject();
        out.add("skill", skill);
        out.add("costs", costs);
        return out;
    }

    /** A multipart form's text parts by name; its files counted under "files". */
    private static JsonObject form(Backend.Req r) {
        JsonObject out = new JsonObject();
        String type = String.valueOf(r.header("Content-Type"));
        int b = type.indexOf("boundary=");
        if (b < 0) return r.fields.deepCopy();
        int files = 0;
        for (String part : r.body.split("--" + type.substring(b + 9).replace("\"", ""))) {
            int head = part.indexOf("\r\n\r\n"), name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) continue;
            if (part.substring(0, head).contains("filename=")) {
                files++;
                continue;
            }
            String value = part.substring(head + 4);
            out.addProperty(part.substring(name + 6, part.indexOf('"', name + 6)), value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
        }
        out.addProperty("files", files);
        return out;
    }
}
