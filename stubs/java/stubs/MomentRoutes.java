// Stand-in for the app's backend: not the real server. Moments: publishing (moment/v1/moments), the lists the
// moment pages open with (moment/v1/moments/list: recommended, friends', or one member's) and one moment
// (moment/v1/moment/{id}) and its like (moment/v1/moment/{id}/like), kept in the store (moment/v1/_moments) and answered from there. Nothing is listed
// until a member publishes.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import okhttp3.mockwebserver.MockResponse;

final class MomentRoutes {
    private static final String MOMENTS = "moment/v1/_moments";
    private static final int PAGE = 10;

    private MomentRoutes() {
    }

    static void add() {
        // Publishing: text, category and tag from the query, one image URL a file part; the moment is answered.
        Backend.post("moment/v1/moments", r -> {
            JsonObject me = r.store().me();
            if (me == null) return Backend.status(401, 401, "not signed in");
            JsonArray all = moments(r.store());
            String id = String.valueOf(all.size() + 1);
            JsonObject m = new JsonObject();
            m.addProperty("moment_id", id);
            m.addProperty("content", r.get("content"));
            m.addProperty("type", r.get("category"));
            if (r.get("state_id") != null && !r.get("state_id").isEmpty()) m.addProperty("state_id", r.get("state_id"));
            m.add("member", author(me));
            m.addProperty("created_at_unix", System.currentTimeMillis() / 1000);
            m.addProperty("comment_count", 0);
            m.addProperty("is_like", false);
            JsonArray images = new JsonArray();
            for (int i = 0; i < fileParts(r); i++) {
                JsonObject img = new JsonObject();
                img.addProperty("url", Backend.baseUrl() + "files/moment_" + id + "_" + i);
                images.add(img);
            }
            m.add("moment_images", images);
            all.add(m);
            r.store().put(MOMENTS, all);
            return m;
        });

        // The topics the store holds (moment/v1/moments/tag, seeded), all of them for the feed's row and the topics page.
        Backend.get("moment/v1/moments/tag", r -> {
            JsonElement topics = r.store().get(r.path);
            return topics != null ? topics : new JsonArray();
        });

        // A page of moments, newest first, after the one named by moment_id ("0" or none: from the newest).
        // category "self" or a member_id: that member's moments; otherwise everyone's.
        Backend.get("moment/v1/moments/list", r -> {
            String member = r.get("member_id");
            if ("self".equals(r.get("category")) && (member == null || member.isEmpty())) member = r.store().meId();
            String after = r.get("moment_id");
            boolean started = after == null || after.isEmpty() || "0".equals(after);
            JsonArray all = moments(r.store()), list = new JsonArray();
            for (int i = all.size() - 1; i >= 0 && list.size() < PAGE; i--) {
                JsonObject m = all.get(i).getAsJsonObject();
                if (!started) {
                    started = m.get("moment_id").getAsString().equals(after);
                    continue;
                }
                if (member != null && !member.isEmpty() && !member.equals(authorId(m))) continue;
                list.add(m);
            }
            JsonObject bean = new JsonObject();
            bean.add("moment_list", list);
            return bean;
        });

        // A comment (its text in the query) on one moment by the signed-in member; the comment is answered.
        Backend.post("moment/v1/moment/*/comment", r -> {
            JsonObject me = r.store().me();
            if (me == null) return Backend.status(401, 401, "not signed in");
            JsonArray all = moments(r.store());
            JsonObject m = moment(r, all, 2);
            if (m == null) return Backend.error(404, "moment not found");
            JsonArray comments = m.has("comments") ? m.getAsJsonArray("comments") : new JsonArray();
            JsonObject c = new JsonObject();
            c.addProperty("id", m.get("moment_id").getAsString() + "_" + (comments.size() + 1));
            c.addProperty("content", r.get("content"));
            c.add("member", author(me));
            comments.add(c);
            m.add("comments", comments);
            m.addProperty("comment_count", comments.size());
            r.store().put(MOMENTS, all);
            return c;
        });

        // A moment's comments, newest first.
        Backend.get("moment/v1/moment/*/comment", r -> {
            JsonObject m = moment(r, moments(r.store()), 2);
            if (m == null) return Backend.error(404, "moment not found");
            JsonArray list = new JsonArray();
            JsonArray comments = m.has("comments") ? m.getAsJsonArray("comments") : new JsonArray();
            for (int i = comments.size() - 1; i >= 0; i--) list.add(comments.get(i));
            JsonObject bean = new JsonObject();
            bean.add("comment_list", list);
            return bean;
        });

        Backend.get("moment/v1/moment/*", r -> {
            String id = r.path.substring(r.path.lastIndexOf('/') + 1);
            for (JsonElement e : moments(r.store()))
                if (e.getAsJsonObject().get("moment_id").getAsString().equals(id)) return e;
            return Backend.error(404, "moment not found");
        });

        // The signed-in member's reply and like notifications ({member id: [notifications]}), all on the first page (no last_id).
        Backend.Handler notifications = r -> r.get("last_id") == null || r.get("last_id").isEmpty()
                ? GameRoutes.kept(r, r.store().meId(), new JsonArray()) : new JsonArray();
        Backend.get("moment/v1/notifications", notifications);
        Backend.get("moment/v1/notifications/like", notifications);
        // The states a member can publish, from the store: a bare JSON array (the app reads no envelope here).
        Backend.get("moment/v1/moments/states", r -> {
            JsonElement states = r.store().get("moment/v1/moments/states");
            return new MockResponse().setHeader("Content-Type", "application/json").setBody(states == null ? "[]" : states.toString());
        });

        // A like (operate "like") or its cancel (any other operate) of one moment; the moment is answered.
        Backend.post("moment/v1/moment/*/like", r -> {
            JsonArray all = moments(r.store());
            JsonObject m = moment(r, all, 2);
            if (m == null) return Backend.error(404, "moment not found");
            m.addProperty("is_like", "like".equals(r.get("operate")));
            r.store().put(MOMENTS, all);
            return m;
        });
    }

    private static JsonObject moment(Backend.Req r, JsonArray all, int fromEnd) {
        String[] segs = r.path.split("/");
        String id = segs[segs.length - fromEnd];
        for (JsonElement e : all) if (e.getAsJsonObject().get("moment_id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    /** The author as other members see them: no phone, token or other private fields. */
    private static JsonObject author(JsonObject me) {
        JsonObject a = new JsonObject();
        for (String k : new String[]{"id", "member_id", "nickname", "sex", "age", "avatar", "avatar_url"}) if (me.has(k)) a.add(k, me.get(k));
        return a;
    }

    private static String authorId(JsonObject m) {
        JsonElement member = m.get("member");
        JsonElement id = member != null && member.isJsonObject() ? member.getAsJsonObject().get("id") : null;
        return id == null || id.isJsonNull() ? null : id.getAsString();
    }

    private static JsonArray moments(Store s) {
        JsonElement e = s.get(MOMENTS);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** How many file parts a multipart body holds (the images of a moment). */
    private static int fileParts(Backend.Req r) {
        String type = String.valueOf(r.header("Content-Type"));
        if (!type.startsWith("multipart/") || r.body == null) return 0;
        int n = 0;
        for (int i = r.body.indexOf("filename=\""); i >= 0; i = r.body.indexOf("filename=\"", i + 1)) n++;
        return n;
    }
}
