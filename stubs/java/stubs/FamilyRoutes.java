// Stand-in for the app's backend: not the real server. The family pages' reads, from the families the
// store holds at "live/v1/family" ({room_id: {"room": {...}, "member_list": [members]}}, none in the seed).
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
        // One family by room_id: its room and member list.
        Backend.get("live/v1/family/info", r -> {
            JsonElement byRoom = r.store().get("live/v1/family");
            String id = r.get("room_id");
            JsonElement f = byRoom != null && byRoom.isJsonObject() && id != null ? byRoom.getAsJsonObject().get(id) : null;
            return f != null ? f : Backend.error(404, "no family " + id);
        });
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
