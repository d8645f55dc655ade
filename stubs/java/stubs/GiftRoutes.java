// Stand-in for the app's backend: not the real server. The gift panel's gifts (by category, at
// "member-asset/v1/gift_list" in the seed, and the keepsakes), package items by category, the signed-in member's roses (its "rose_count") and sending, to one member or several.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.Map;

final class GiftRoutes {
    private GiftRoutes() {
    }

    static void add() {
        // target_id's guard rank ({member id: [guards]}), all on the first page; none kept is an empty rank.
        Backend.get("member-asset/v1/guard_rank", r -> r.get("page") == null || "1".equals(r.get("page"))
                ? GameRoutes.kept(r, r.get("target_id"), new JsonArray()) : new JsonArray());
        // The gifts of one panel category.
        Backend.get("member-asset/v1/gift_list", r -> {
            JsonElement byCategory = r.store().get("member-asset/v1/gift_list");
            String category = r.get("category");
            JsonElement list = byCategory != null && category != null ? byCategory.getAsJsonObject().get(category) : null;
            JsonObject out = new JsonObject();
            out.add("gift_list", list != null ? list : new JsonArray());
            return out;
        });
        // The member's package items of one category (the room panel's blind box tab): none unless the store holds some.
        Backend.get("member-asset/v1/package_list", r -> {
            JsonElement byCategory = r.store().get("member-asset/v1/package_list");
            String category = r.get("category");
            JsonElement list = byCategory != null && category != null ? byCategory.getAsJsonObject().get(category) : null;
            JsonObject out = new JsonObject();
            out.add("item_list", list != null ? list : new JsonArray());
            return out;
        });
        Backend.get("member-asset/v1/asset", r -> {
            JsonObject me = r.store().me();
            if (me == null) return Backend.status(401, 401, "not signed in");
            JsonObject out = new JsonObject();
            out.addProperty("total_count", roses(me));
            out.addProperty("piglet_num", me.has("piglet_num") ? me.get("piglet_num").getAsLong() : 0);
            return out;
        });
        // Sends gift_count of gift_id to target_id: takes price × count roses from the sender, refused when short.
        Backend.post("member-asset/v1/send_gifts", r -> send(r, List.of(String.valueOf(r.get("target_id")))));
        // The same to each of target_id_list[] (price × count × targets).
        Backend.post("member-asset/v1/send_gifts_multi", r -> send(r, r.values("target_id_list[]").isEmpty()
                ? List.of(String.valueOf(r.get("target_id"))) : r.values("target_id_list[]")));
    }

    private static Object send(Backend.Req r, List<String> targetIds) {
        JsonObject me = r.store().me();
        if (me == null) return Backend.status(401, 401, "not signed in");
        JsonArray targets = new JsonArray();
        for (String id : targetIds) if (r.store().member(id) != null) targets.add(r.store().member(id));
        JsonObject gift = gift(r.store(), r.get("gift_id"));
        if (targets.size() != targetIds.size() || gift == null) return Backend.error(404, "没有这个礼物或收礼人");
        long count = Long.parseLong(r.get("gift_count"));
        if (count < 1) return Backend.error(400, "礼物数量错误");
        Object refused = pay(r.store(), r.get("gift_id"), count * targets.size());
        if (refused != null) return refused;
        JsonObject send = new JsonObject();
        JsonObject sent = gift.deepCopy();
        sent.addProperty("count", count);
        send.add("gift", sent);
        send.add("member", me);
        send.add("target", targets.get(0));
        if (targets.size() > 1) send.add("targets", targets);
        return send;
    }

    /** The signed-in member pays count of gift gift_id (none: nothing) in roses; null, or the refusal when short. */
    static Object pay(Store store, String giftId, long count) {
        JsonObject gift = gift(store, giftId), me = store.me();
        if (gift == null) return null;
        long cost = gift.get("price").getAsLong() * count;
        if (cost > roses(me)) return Backend.error(50101, "玫瑰不足");
        me.addProperty("rose_count", roses(me) - cost);
        return null;
    }

    private static long roses(JsonObject member) {
        return member.has("rose_count") ? member.get("rose_count").getAsLong() : 0;
    }

    private static JsonObject gift(Store store, String id) {
        JsonElement byCategory = store.get("member-asset/v1/gift_list");
        if (byCategory == null || id == null) return null;
        for (Map.Entry<String, JsonElement> e : byCategory.getAsJsonObject().entrySet()) {
            for (JsonElement g : e.getValue().getAsJsonArray()) {
                if (id.equals(g.getAsJsonObject().get("id").getAsString())) return g.getAsJsonObject();
            }
        }
        // Keepsakes (the keepsake page's gifts) are sent the same way.
        JsonElement keepsakes = store.get("members/v1/intimacy_relation/keepsakes");
        if (keepsakes != null) {
            for (JsonElement g : keepsakes.getAsJsonObject().getAsJsonArray("gifts")) {
                if (id.equals(g.getAsJsonObject().get("id").getAsString())) return g.getAsJsonObject();
            }
        }
        return null;
    }
}
