// Stand-in for the app's backend: not the real server. "My dress-up": the items a member owns (member-asset/v1/_dress_up),
// listed by type (frame_list), worn and taken off, the member's mounts, the mounts on sale and buying one for roses, and the namings members give
// each other (member-asset/v1/_naming: {naming_id, from, to, naming_type, naming_name, expire_at, remaining_changes}):
// the received and sent lists, renaming a sent one, and wearing a received one on the member's record.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class DressUpRoutes {
    private static final String DRESS_UP = "member-asset/v1/_dress_up", NAMING = "member-asset/v1/_naming",
        SHOP = "member-asset/v1/mount/shop_list";

    private DressUpRoutes() {
    }

    static void add() {
        // The dress-up items the signed-in member owns, of one type (3: honour titles).
        Backend.get("member-asset/v1/frame_list", r -> {
            JsonArray items = new JsonArray();
            for (JsonElement e : mine(r.store())) {
                JsonElement type = e.getAsJsonObject().get("type");
                if (type != null && type.getAsString().equals(r.get("type"))) items.add(e);
            }
            JsonObject out = new JsonObject();
            out.add("item_list", items);
            return out;
        });

        // ty 0 (or none) wears the owned item gift_id, taking off the others of its type; ty 1 takes it off.
        Backend.post("member-asset/v1/wear_frame", r -> {
            JsonObject item = owned(r.store(), r.get("gift_id"));
            if (item == null) return Backend.error(404, "未拥有该装扮");
            wear(r.store(), item, !"1".equals(r.get("ty")));
            return null;
        });

        // The mounts the member owns (type 2), each with its mount state.
        Backend.get("member-asset/v1/mount/own_list", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : mine(r.store())) if (e.getAsJsonObject().get("type").getAsInt() == 2) list.add(e);
            JsonObject out = new JsonObject();
            out.add("gift_list", list);
            return out;
        });

        // type 1 rides the mount mount_id, type 2 gets off it.
        Backend.get("member-asset/v1/mount/action", r -> {
            JsonObject item = owned(r.store(), r.get("mount_id"));
            if (item == null || item.get("type").getAsInt() != 2) return Backend.error(404, "未拥有该坐骑");
            wear(r.store(), item, "1".equals(r.get("type")));
            return null;
        });

        // The mounts on sale (seed "member-asset/v1/mount/shop_list").
        Backend.get("member-asset/v1/mount/shop_list", r -> {
            JsonElement list = r.store().get(SHOP);
            JsonObject out = new JsonObject();
            out.add("gift_list", list != null ? list : new JsonArray());
            return out;
        });

        // Buys the mount gift_id: takes its price in roses from the member (refused when short) and adds it to the member's mounts.
        Backend.get("member-asset/v1/mount/buy", r -> {
            JsonObject me = r.store().me();
            if (me == null) return Backend.status(401, 401, "not signed in");
            JsonObject gift = null;
            JsonElement shop = r.store().get(SHOP);
            if (shop != null) for (JsonElement e : shop.getAsJsonArray())
                if (e.getAsJsonObject().get("id").getAsString().equals(r.get("gift_id"))) gift = e.getAsJsonObject();
            if (gift == null) return Backend.error(404, "没有这个坐骑");
            long roses = me.has("rose_count") ? me.get("rose_count").getAsLong() : 0, price = gift.get("price").getAsLong();
            if (price > roses) return Backend.error(50101, "玫瑰不足");
            me.addProperty("rose_count", roses - price);
            JsonObject item = owned(r.store(), r.get("gift_id"));
            if (item == null) {
                item = gift.deepCopy();
                item.addProperty("type", 2);
                item.add("mount", new JsonObject());
                mine(r.store()).add(item);
            }
            item.getAsJsonObject("mount").addProperty("is_using", false);
            return null;
        });

        // list_type received: namings given to the member (target: the giver); sent: given by the member (target: the receiver).
        Backend.get("member-asset/v1/naming/list", r -> {
            boolean sent = "sent".equals(r.get("list_type"));
            JsonArray list = new JsonArray();
            for (JsonElement e : namings(r.store())) {
                JsonObject n = e.getAsJsonObject();
                if (!String.valueOf(r.store().meId()).equals(n.get(sent ? "from" : "to").getAsString())) continue;
                JsonObject item = n.deepCopy();
                item.add("target", target(r.store(), n.get(sent ? "to" : "from").getAsString()));
                list.add(item);
            }
            JsonObject out = new JsonObject();
            out.add("list", list);
            out.addProperty("list_type", r.get("list_type"));
            return out;
        });

        // The member renames the naming given to target_id; a first name is free, each later one takes a change.
        Backend.post("member-asset/v1/naming/update", r -> {
            JsonObject naming = null;
            for (JsonElement e : namings(r.store())) {
                JsonObject n = e.getAsJsonObject();
                if (n.get("from").getAsString().equals(r.store().meId()) && n.get("to").getAsString().equals(r.get("target_id"))) naming = n;
            }
            if (naming == null) return Backend.error(404, "没有可修改的冠名");
            boolean first = naming.get("naming_name").getAsString().isEmpty();
            int remaining = naming.get("remaining_changes").getAsInt();
            if (!first && remaining <= 0) return Backend.error(400, "修改次数已用完");
            if (!first) naming.addProperty("remaining_changes", remaining - 1);
            naming.addProperty("naming_name", r.get("content"));
            JsonObject out = naming.deepCopy();
            out.addProperty("changed", true);
            return out;
        });

        // wear 1 puts the received naming naming_id on the member's record, wear 0 takes it off; answers the member.
        Backend.post("member-asset/v1/naming/wear", r -> {
            JsonObject me = r.store().me();
            if (me == null) return Backend.status(401, 401, "not signed in");
            if ("0".equals(r.get("wear"))) {
                for (String k : new String[] {"naming_name", "naming_type", "naming_member", "naming_expire_at"}) me.remove(k);
            } else {
                JsonObject naming = null;
                for (JsonElement e : namings(r.store()))
                    if (e.getAsJsonObject().get("naming_id").getAsString().equals(r.get("naming_id"))) naming = e.getAsJsonObject();
                if (naming == null || !naming.get("to").getAsString().equals(r.store().meId())) return Backend.error(404, "冠名不存在");
                me.add("naming_name", naming.get("naming_name"));
                me.add("naming_type", naming.get("naming_type"));
                me.add("naming_expire_at", naming.get("expire_at"));
                me.add("naming_member", r.store().member(naming.get("from").getAsString()));
            }
            JsonObject out = new JsonObject();
            out.add("current_naming", me);
            return out;
        });
    }

    /** The items the signed-in member owns (made when absent). */
    private static JsonArray mine(Store store) {
        JsonElement all = store.get(DRESS_UP);
        if (all == null) store.put(DRESS_UP, all = new JsonObject());
        String me = String.valueOf(store.meId());
        if (!all.getAsJsonObject().has(me)) all.getAsJsonObject().add(me, new JsonArray());
        return all.getAsJsonObject().getAsJsonArray(me);
    }

    private static JsonObject owned(Store store, String id) {
        for (JsonElement e : mine(store)) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    /** Wearing [item] takes off the member's other items of its type; a mount keeps its state under "mount". */
    private static void wear(Store store, JsonObject item, boolean on) {
        int type = item.get("type").getAsInt();
        for (JsonElement e : mine(store)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("type").getAsInt() != type || (o != item && !on)) continue;
            boolean using = on && o == item;
            if (type == 2) o.getAsJsonObject("mount").addProperty("is_using", using);
            else o.addProperty("is_using", using);
        }
    }

    private static JsonArray namings(Store store) {
        JsonElement all = store.get(NAMING);
        if (all == null) store.put(NAMING, all = new JsonArray());
        return all.getAsJsonArray();
    }

    private static JsonObject target(Store store, String id) {
        JsonObject m = store.member(id), t = new JsonObject();
        t.addProperty("id", id);
        if (m != null) {
            t.add("nickname", m.get("nickname"));
            t.add("avatar_url", m.get("avatar_url"));
        }
        return t;
    }
}
