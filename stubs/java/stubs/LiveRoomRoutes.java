// Stand-in for the app's backend: not the real server. The live-room module's reads: a member's
// gift wall and the user's gift wall setting (as last saved), a member's red packet reward progress,
// joining a room of the seed, and sending room chat.
package stubs;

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
