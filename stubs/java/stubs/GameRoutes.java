// Stand-in for the app's backend: not the real server. The games part: the game hall's rooms by game type,
// the play-together match pool (joined and cancelled), the daily sign-in task, the mining room recommendation and the garden red
// packet exchange and the garden butler, all kept in the store; and the game CDN's bundle downloads (games/<zip>), the app's own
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
        Backend.get("live/v1/jh_mining/recommend_room", r -> {
            JsonObject out = new JsonObject();
            out.addProperty("room_id", 0);
            for (Map.Entry<String, JsonElement> e : obj(r.store(), "v1/room_intimate/join_room").entrySet()) {
                JsonObject room = e.getValue().getAsJsonObject();
                if (num(room, "mode") == 20 && num(room, "show_type") == 32 && !r.store().meId().equals(leader(room))) {
                    out.addProperty("room_id", Integer.parseInt(e.getKey()));
                    out.add("room", room);
                    break;
                }
            }
            return out;
        });
        // Exchanges stage stage_id of the garden red packet for roses: its money_value leaves the red packet,
        // one of its limit_times is used and its exchange_rose joins the member's roses; refused when short.
        Backend.post("cash_requests/v1/garden_red_packets/exchange", r -> {
            JsonObject preview = obj(r.store(), "cash_requests/v1/garden_red_packets/preview");
            for (JsonElement e : preview.getAsJsonArray("cash_stage")) {
                JsonObject stage = e.getAsJsonObject();
                if (!stage.get("stage_id").getAsString().equals(r.get("stage_id"))) continue;
                if (stage.has("is_locked") && stage.get("is_locked").getAsBoolean()) return Backend.error(1003, "条件未满足");
                long money = num(stage, "money_value"), packet = num(preview, "red_packet");
                if (money > packet || num(stage, "limit_times") < 1) return Backend.error(1004, "余额不足");
                preview.addProperty("red_packet", packet - money);
                stage.addProperty("limit_times", num(stage, "limit_times") - 1);
                JsonObject me = r.store().me();
                me.addProperty("rose_count", num(me, "rose_count") + num(stage, "exchange_rose"));
                return null;
            }
            return Backend.error(404, "没有这个档位");
        });
    }

    /** The object at [path] of the store, made there when absent. */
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

    private static String leader(JsonObject room) {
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
