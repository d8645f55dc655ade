// Stand-in for the app's backend: not the real server. The live-room module's reads: a member's
// gift wall and the user's gift wall setting (as last saved), a member's red packet reward progress,
// joining a room of the seed, its members' info, guests to invite, and sending room chat.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class LiveRoomRoutes {
    private LiveRoomRoutes() {
    }

    static void add() {
        // The room room_id of the seed ("v1/room_intimate/join_room": {id: room}); an unknown room is closed.
        Backend.post("v1/room_intimate/join_room", r -> {
            JsonElement rooms = r.store().get(r.path);
            String id = r.get("room_id");
            JsonElement room = rooms != null && rooms.isJsonObject() && id != null ? rooms.getAsJsonObject().get(id) : null;
            return room != null ? room : Backend.error(1001, "房间已关闭");
        });
        // The members of member_list[] in room room_id: their profile with the room's own record of them over it.
        Backend.get("v1/room_intimate/members_info", r -> {
            JsonElement rooms = r.store().get("v1/room_intimate/join_room");
            JsonElement room = rooms != null && rooms.isJsonObject() ? rooms.getAsJsonObject().get(String.valueOf(r.get("room_id"))) : null;
            JsonArray list = new JsonArray();
            for (String id : r.raw.getRequestUrl().queryParameterValues("member_list[]")) {
                JsonObject m = r.store().member(id);
                if (m == null) continue;
                JsonObject copy = m.deepCopy();
                if (room != null) for (JsonElement e : room.getAsJsonObject().getAsJsonArray("member_list")) {
                    if (id.equals(e.getAsJsonObject().get("id").getAsString())) e.getAsJsonObject().entrySet().forEach(f -> copy.add(f.getKey(), f.getValue()));
                }
                list.add(copy);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
        // Guests to invite: the other members of the sex asked for (find_female 1: women, sex 1; else men, sex 0).
        Backend.get("v1/room_intimate/hi_user_list", r -> {
            String sex = "1".equals(r.get("find_female")) ? "1" : "0";
            JsonArray items = new JsonArray();
            for (JsonObject m : r.store().members()) {
                if (!m.get("id").getAsString().equals(r.store().meId()) && sex.equals(m.get("sex").getAsString())) items.add(m);
            }
            JsonObject data = new JsonObject();
            data.add("items", items);
            return data;
        });
        // A room chat message is answered as the room took it: from the signed-in member, numbered in order.
        Backend.post("v1/room_intimate/send_msg", r -> {
            JsonObject msg = r.fields.deepCopy();
            msg.addProperty("msg_id", r.store().sent(r.path).size());
            if (r.store().me() != null) msg.add("sender", r.store().me());
            return msg;
        });
        // The wall of target_id: the seed's data by member ("member-asset/v1/gift_wall": {id: wall}), else empty.
        Backend.get("member-asset/v1/gift_wall", r -> {
            JsonElement byMember = r.store().get(r.path);
            String id = r.get("target_id");
            JsonElement wall = byMember != null && byMember.isJsonObject() && id != null ? byMember.getAsJsonObject().get(id) : null;
            return wall != null ? wall : new JsonObject();
        });
        // The setting as last saved (POST show_type), else everyone sees the wall.
        Backend.get("member-asset/v1/gift_wall/setting", r -> {
            JsonObject saved = r.store().lastSent(r.path);
            JsonObject setting = new JsonObject();
            setting.addProperty("show_type", saved != null && saved.has("show_type") ? saved.get("show_type").getAsInt() : 0);
            return setting;
        });
        // No reward section: the progress dialog shows nothing.
        Backend.get("members/v1/award_mark", r -> {
            JsonElement data = r.store().get(r.path);
            return data != null ? data : new JsonObject();
        });
    }
}
