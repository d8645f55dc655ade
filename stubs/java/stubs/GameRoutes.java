// Stand-in for the app's backend: not the real server. The games part: the game hall's rooms by game type,
// the play-together match pool (joined and cancelled), the daily sign-in task, the hall's virtual seats and random join, the mining, fishing and garden room recommendations, the
// garden red packet's exchange for roses and withdrawal as cash and the garden butler, all kept in the store; and the game CDN's bundle downloads (games/<zip>), the app's own
// bundles in src/main/assets/games.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;

final class GameRoutes {
    private GameRoutes() {
    }

    static void add() {
        Backend.get("games/*", r -> {
            java.io.File zip = new java.io.File("src/main/assets", r.path);
            return zip.isFile() ? java.nio.file.Files.readAllBytes(zip.toPath()) : Backend.status(404, 404, "no bundle");
        });
        // The signed-in member's garden butler ({member id: info}); a member without one has it locked (entry_status 1).
        Backend.get("live/v1/jh_garden/butler/info", r -> {
            JsonElement info = obj(r.store(), r.path).get(r.store().meId());
            if (info != null) return info;
            JsonObject locked = new JsonObject();
            locked.addProperty("unlocked", false);
            locked.addProperty("entry_status", 1);
            return locked;
        });
        // The signed-in member's garden first-pay offer ({member id: status}); none kept is not active.
        Backend.get("v1/activity/garden_first_paid_status", r -> kept(r, r.store().meId(), Backend.json("{\"activate\":false}")));
        // The signed-in member's recent double-fishing peers ({member id: {items}}).
        Backend.get("live/v1/jh_fishing/double/recent_peers", r -> kept(r, r.store().meId(), Backend.json("{\"items\":[]}")));
        // A fishing room's game state ({room id: snapshot}); a room with none kept is idle.
        Backend.get("live/v1/jh_fishing/room_state", r -> {
            JsonObject idle = new JsonObject();
            idle.addProperty("room_id", r.get("room_id"));
            idle.addProperty("phase", "idle");
            return kept(r, r.get("room_id"), idle);
        });
        // The hall rooms of game_type ("v1/game/room_list/get": {game_type: [rooms]}).
        Backend.get("v1/game/room_list/get", r -> {
            JsonElement byType = r.store().get(r.path);
            JsonElement rooms = byType != null && r.get("game_type") != null ? byType.getAsJsonObject().get(r.get("game_type")) : null;
            JsonObject out = new JsonObject();
            out.add("room_list", rooms != null ? rooms : new JsonArray());
            return out;
        });
        // Joins the pool of game_ty: another member waiting there is matched (both leave the pool) and the
        // answer is the room of the one who waited; else the signed-in member waits, with the room they lead.
        Backend.post("live/v1/match/play_together/join_pool", r -> {
            JsonObject pools = obj(r.store(), "live/v1/match/play_together/pool");
            String game = r.get("game_ty"), me = r.store().meId();
            JsonArray pool = pools.has(game) ? pools.getAsJsonArray(game) : new JsonArray();
            pools.add(game, pool);
            JsonObject out = new JsonObject();
            for (JsonElement e : pool) {
                JsonObject waiting = e.getAsJsonObject();
                if (waiting.get("member_id").getAsString().equals(me)) continue;
                pool.remove(e);
                out.add("room_id", waiting.get("room_id"));
                return out;
            }
            JsonObject mine = new JsonObject();
            mine.addProperty("member_id", me);
            mine.addProperty("room_id", ledRoom(r.store(), me));
            pool.add(mine);
            out.addProperty("room_id", 0);
            return out;
        });
        // Cancels the signed-in member's match: they leave every pool they wait in.
        Backend.post("live/v1/match/play_together/cancel", r -> {
            String me = r.store().meId();
            for (Map.Entry<String, JsonElement> e : obj(r.store(), "live/v1/match/play_together/pool").entrySet()) {
                e.getValue().getAsJsonArray().asList().removeIf(w -> w.getAsJsonObject().get("member_id").getAsString().equals(me));
            }
            return null;
        });
        // The signed-in member's tasks ("member-asset/v1/active_task_info": {member id: {task id: task}}).
        Backend.get("member-asset/v1/active_task_info", r -> {
            JsonElement tasks = obj(r.store(), r.path).get(r.store().meId());
            return tasks != null ? tasks : new JsonObject();
        });
        // Today's sign-in of task 1: once a day (task_status 2 until then), one more sign this week.
        Backend.post("member-asset/v1/daily_sign_in", r -> {
            JsonElement tasks = obj(r.store(), "member-asset/v1/active_task_info").get(r.store().meId());
            JsonObject task = tasks != null && tasks.getAsJsonObject().has("1") ? tasks.getAsJsonObject().getAsJsonObject("1") : null;
            if (task == null) return Backend.error(404, "没有签到任务");
            if (task.get("task_status").getAsInt() == 2) return Backend.error(1002, "今天已经签到过了");
            task.addProperty("task_status", 2);
            task.addProperty("week_sign_times", task.get("week_sign_times").getAsInt() + 1);
            return null;
        });
        // A room of the double mining game (mode 20, show type 32) led by another member; room_id 0 when none.
        Backend.get("live/v1/jh_mining/recommend_room", r -> recommend(r, room -> num(room, "mode") == 20 && num(room, "show_type") == 32));
        // A living room of the double fishing game (show type 28) led by another member; room_id 0 when none.
        Backend.get("live/v1/jh_fishing/recommend_room", r -> recommend(r, room -> num(room, "show_type") == 28 && num(room, "status") == 1));
        // The signed-in member's virtual seat in the hall ("v1/game/room_list/get"'s seats): they leave the seat they
        // hold, and with status 1 take free seat seat_id of room_id (refused when it is not free).
        Backend.Handler sitVirtual = r -> {
            JsonObject me = r.store().me();
            boolean sat = false;
            for (JsonElement rooms : obj(r.store(), "v1/game/room_list/get").asMap().values()) for (JsonElement room : rooms.getAsJsonArray()) {
                boolean sit = "1".equals(r.get("status")) && room.getAsJsonObject().get("room_id").getAsString().equals(r.get("room_id"));
                for (JsonElement e : room.getAsJsonObject().getAsJsonArray("seats")) {
                    JsonObject seat = e.getAsJsonObject();
                    if (me.get("id").equals(seat.get("user_id"))) for (String k : new String[]{"user_id", "user_name", "user_sex"}) seat.remove(k);
                    if (!sit || seat.has("user_id") || !seat.get("mic_index").getAsString().equals(r.get("seat_id"))) continue;
                    seat.add("user_id", me.get("id"));
                    seat.add("user_name", me.get("nickname"));
                    seat.add("user_sex", me.get("sex"));
                    sat = true;
                }
            }
            return sat || !"1".equals(r.get("status")) ? null : Backend.error(1015, "座位已被占用");
        };
        Backend.post("v1/game/room_list/sit_virtual", sitVirtual);
        // The hall's random join: the signed-in member takes the first free seat of a hall room of game_type as
        // sit_virtual does; the answer is that room, its room_id and the seat_id (room_id 0 when no seat is free).
        Backend.get("v1/game/room_list/sit", r -> {
            JsonObject out = new JsonObject();
            out.addProperty("room_id", 0);
            JsonElement rooms = obj(r.store(), "v1/game/room_list/get").get(r.get("game_type"));
            if (rooms != null) for (JsonElement room : rooms.getAsJsonArray()) for (JsonElement seat : room.getAsJsonObject().getAsJsonArray("seats")) {
                if (out.has("room") || seat.getAsJsonObject().has("user_id")) continue;
                r.fields.add("room_id", room.getAsJsonObject().get("room_id"));
                r.fields.add("seat_id", seat.getAsJsonObject().get("mic_index"));
                r.fields.addProperty("status", "1");
                sitVirtual.handle(r);
                for (String k : new String[]{"room_id", "seat_id"}) out.add(k, r.fields.get(k));
                out.add("room", room);
            }
            return out;
        });
        // Exchanges stage stage_id of the garden red packet for roses: its money_value leaves the red packet,
        // one of its limit_times is used and its exchange_rose joins the member's roses; refused when short.
        Backend.post("cash_requests/v1/garden_red_packets/exchange", r -> {
            Object stage = stage(r);
            if (!(stage instanceof JsonObject)) return stage;
            take(r, (JsonObject) stage);
            JsonObject me = r.store().me();
            me.addProperty("rose_count", num(me, "rose_count") + num((JsonObject) stage, "exchange_rose"));
            return null;
        });
        // Withdraws stage stage_id as cash (cash_type 7): its money_value leaves the red packet into the month's
        // cashed sum and the cash history; over the month's limit it is refused, unless force takes what is left.
        Backend.post("cash_requests/v1/garden_red_packets/request", r -> {
            JsonObject preview = obj(r.store(), "cash_requests/v1/garden_red_packets/preview");
            long left = num(preview, "month_limit") - num(preview, "month_cashed");
            Object stage = stage(r);
            if (!(stage instanceof JsonObject)) return stage;
            long money = num((JsonObject) stage, "money_value");
            if (money > left && !"true".equals(r.get("force"))) return Backend.error(1005, "超出本月提现额度");
            take(r, (JsonObject) stage);
            preview.addProperty("month_cashed", num(preview, "month_cashed") + Math.min(money, left));
            JsonObject record = new JsonObject();
            record.addProperty("showAmount", String.format("%.2f元", Math.min(money, left) / 100.0));
            record.addProperty("showApplyDate", java.time.LocalDate.now().toString());
            record.addProperty("status", 1);
            FeatureRoutes.list(r.store(), "cash_requests/v1/garden_red_packets/_cash_history").add(record);
            return new JsonObject();
        });
        Backend.get("cash_requests/v1/garden_red_packets/cash_history", r -> {
            JsonObject out = new JsonObject();
            out.add("list", "1".equals(r.get("page")) ? FeatureRoutes.list(r.store(), "cash_requests/v1/garden_red_packets/_cash_history") : new JsonArray());
            return out;
        });
        // The answer to target_id's game match request game_id (ope 1 agrees, 2 refuses), kept for the requester
        // ("live/v1/activity/game_player/_responses": {target_id: answer}).
        Backend.post("live/v1/activity/game_player/match_response", r -> {
            if (r.store().member(r.get("target_id")) == null) return Backend.error(404, "member not found");
            JsonObject answer = r.fields.deepCopy();
            answer.addProperty("from", r.store().meId());
            obj(r.store(), "live/v1/activity/game_player/_responses").add(r.get("target_id"), answer);
            return null;
        });
        // The member is present in the hall of game_ty ("v1/game/room_list/_present": {game_ty: [member ids]}).
        Backend.get("v1/game/room_list/heart_beat", r -> {
            JsonObject halls = obj(r.store(), "v1/game/room_list/_present");
            if (!halls.has(r.get("game_ty"))) halls.add(r.get("game_ty"), new JsonArray());
            com.google.gson.JsonPrimitive me = new com.google.gson.JsonPrimitive(String.valueOf(r.store().meId()));
            if (!halls.getAsJsonArray(r.get("game_ty")).contains(me)) halls.getAsJsonArray(r.get("game_ty")).add(me);
            return null;
        });
        // A member's garden (user_id: the member's id, or as the app's cipher sends it, Base64): the store's summary by
        // id ("live/v1/jh_garden/_profiles"), and whether it is the signed-in member's own.
        Backend.get("live/v1/jh_garden/profile/summary", r -> {
            String id = r.get("user_id");
            if (r.store().member(id) == null) id = new String(java.util.Base64.getDecoder().decode(id), java.nio.charset.StandardCharsets.UTF_8);
            JsonElement kept = obj(r.store(), "live/v1/jh_garden/_profiles").get(id);
            JsonObject out = kept != null ? kept.getAsJsonObject().deepCopy() : new JsonObject();
            out.addProperty("is_self", id.equals(r.store().meId()));
            return out;
        });
        // A big recommend match's report (scene, operation, recom_id) kept with the member's.
        Backend.post("v1/big-recom-match/report", r -> {
            JsonObject report = r.fields.deepCopy();
            report.addProperty("member_id", r.store().meId());
            FeatureRoutes.list(r.store(), "v1/big-recom-match/_reports").add(report);
            return null;
        });
        // A room to visit from the garden: the first living room (status 1) the member does not lead.
        Backend.get("v1/garden/rec_room", r -> {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> e : obj(r.store(), "v1/room_intimate/join_room").entrySet()) {
                JsonObject room = e.getValue().getAsJsonObject();
                if (num(room, "status") == 1 && !String.valueOf(r.store().meId()).equals(leader(room))) {
                    out.addProperty("id", Integer.parseInt(e.getKey()));
                    out.add("mode", room.get("mode"));
                    break;
                }
            }
            return out;
        });
    }

    /** Stage stage_id of the garden red packet, or the refusal when it is locked, used up or more than the red packet holds. */
    private static Object stage(Backend.Req r) {
        JsonObject preview = obj(r.store(), "cash_requests/v1/garden_red_packets/preview");
        for (JsonElement e : preview.getAsJsonArray("cash_stage")) {
            JsonObject stage = e.getAsJsonObject();
            if (!stage.get("stage_id").getAsString().equals(r.get("stage_id"))) continue;
            if (stage.has("is_locked") && stage.get("is_locked").getAsBoolean()) return Backend.error(1003, "条件未满足");
            long money = num(stage, "money_value"), packet = num(preview, "red_packet");
            if (money > packet || num(stage, "limit_times") < 1) return Backend.error(1004, "余额不足");
            return stage;
        }
        return Backend.error(404, "没有这个档位");
    }

    /** The stage's money_value leaves the red packet and one of its limit_times is used. */
    private static void take(Backend.Req r, JsonObject stage) {
        JsonObject preview = obj(r.store(), "cash_requests/v1/garden_red_packets/preview");
        preview.addProperty("red_packet", num(preview, "red_packet") - num(stage, "money_value"));
        stage.addProperty("limit_times", num(stage, "limit_times") - 1);
    }

    /** The object at [path] of the store, made there when absent. */
    /** What the store keeps under the request's path for key ({key: answer}), else none. */
    static JsonElement kept(Backend.Req r, String key, JsonElement none) {
        JsonElement v = key != null ? obj(r.store(), r.path).get(key) : null;
        return v != null ? v : none;
    }

    static JsonObject obj(Store store, String path) {
        JsonElement e = store.get(path);
        if (e == null || !e.isJsonObject()) {
            e = new JsonObject();
            store.put(path, e);
        }
        return e.getAsJsonObject();
    }

    static long num(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsLong() : 0;
    }

    /** A room of the store that [game] takes, led by another member, with its id; room_id 0 when none. */
    private static JsonObject recommend(Backend.Req r, java.util.function.Predicate<JsonObject> game) {
        JsonObject out = new JsonObject();
        out.addProperty("room_id", 0);
        for (Map.Entry<String, JsonElement> e : obj(r.store(), "v1/room_intimate/join_room").entrySet()) {
            JsonObject room = e.getValue().getAsJsonObject();
            if (game.test(room) && !r.store().meId().equals(leader(room))) {
                out.addProperty("room_id", Integer.parseInt(e.getKey()));
                out.add("room", room);
                break;
            }
        }
        return out;
    }

    /** The id of the room's leader (ext.leader), or null. */
    static String leader(JsonObject room) {
        JsonObject ext = room.getAsJsonObject("ext");
        return ext != null && ext.has("leader") ? ext.getAsJsonObject("leader").get("id").getAsString() : null;
    }

    /** The id of a room [member] leads, 0 when none. */
    private static int ledRoom(Store store, String member) {
        for (Map.Entry<String, JsonElement> e : obj(store, "v1/room_intimate/join_room").entrySet()) {
            if (member.equals(leader(e.getValue().getAsJsonObject()))) return Integer.parseInt(e.getKey());
        }
        return 0;
    }
}
