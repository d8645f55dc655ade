// Stand-in for the app's backend: not the real server. The private chat: sending and syncing messages,
// conversations (open, info, read, delete, top, remark, no-disturb, recall), blocking and the relation the
// chat page reads, the custom quick words and the CP card's 喊Ta上线 calls, kept in the store (chats/v1/_*, members/v1/_blocks,
// members/v1/push/_cp_backs) and answered from there;
// a sent message is announced on the wss channel (msgType "chat_msg").
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import okhttp3.mockwebserver.MockResponse;

final class ChatRoutes {
    private static final String CONVS = "chats/v1/_conversations", MSGS = "chats/v1/_messages", WORDS = "chats/v1/_quick_words",
            BLOCKS = "members/v1/_blocks", CP_BACKS = "members/v1/push/_cp_backs";

    private ChatRoutes() {
    }

    static void add() {
        // Sending answers the message itself, without the envelope (ChatMemberApi.sendMsg is a Call<MsgBean>).
        Backend.post("chats/v1/send_msg", r -> {
            JsonObject p = parts(r);
            String me = r.store().meId(), target = str(p, "target_id");
            if (me == null) return Backend.status(401, 401, "not signed in");
            if (target == null || r.store().member(target) == null) return Backend.status(400, 400, "no such member");
            if (blocked(r.store(), target, me)) return Backend.status(400, 400, "对方已将你拉黑");
            JsonObject conv = conversation(r.store(), me, target, str(p, "chat_type"));
            String type = str(p, "msg_type") == null ? "TextDef" : str(p, "msg_type");
            JsonArray msgs = array(r.store(), MSGS);
            int seq = msgs.size() + 1;
            JsonObject content = new JsonObject();
            String text = str(p, "meta[content]");
            if ("TextDef".equals(type)) content.addProperty("content", text);
            else if (!"file".equals(str(p, "meta[content]")) && word(r.store(), str(p, "quick_word_id")) != null) {
                // A saved voice clip sent by its quick word id alone: its recording and length.
                JsonObject w = word(r.store(), str(p, "quick_word_id"));
                content.add("url", w.get("audio"));
                if (w.has("audio_duration")) content.addProperty("duration", w.get("audio_duration").getAsInt() / 1000);
            } else {
                content.addProperty("url", Backend.baseUrl() + "files/msg_" + seq);
                if (str(p, "audio_duration") != null) content.addProperty("duration", str(p, "audio_duration"));
            }
            JsonObject m = new JsonObject();
            m.addProperty("id", "m" + seq);
            m.addProperty("seq_id", String.valueOf(seq));
            m.addProperty("conversation_id", conv.get("id").getAsString());
            m.addProperty("member_id", me);
            m.addProperty("meta_type", type);
            m.addProperty("content", content.toString());
            m.addProperty("created_at", String.valueOf(System.currentTimeMillis()));
            m.addProperty("msg_preview", "TextDef".equals(type) ? text : "AudioDef".equals(type) ? "[语音]" : "[图片]");
            msgs.add(m);
            r.store().put(MSGS, msgs);
            conv.addProperty("preview", m.get("msg_preview").getAsString());
            conv.addProperty("last", m.get("created_at").getAsString());
            unread(conv, target).addProperty("n", unread(conv, target).get("n").getAsInt() + 1);
            conv.getAsJsonObject("hidden").remove(me);
            conv.getAsJsonObject("hidden").remove(target);
            // The wss channel tells the open app (the stand-in serves one) that a message waits to be pulled.
            JsonObject push = new JsonObject(), data = new JsonObject();
            data.add("conversation_id", m.get("conversation_id"));
            data.add("seq_id", m.get("seq_id"));
            push.addProperty("type", "im");
            push.addProperty("msgType", "chat_msg");
            push.add("data", data);
            Backend.wssSend(push.toString());
            return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                    .setBody(view(r.store(), m, me).toString());
        });

        // The signed-in member's messages after seq_id, each with its conversation as that member sees it.
        Backend.get("chats/v1/pull_msg", r -> {
            String me = r.store().meId();
            int after = num(r.get("seq_id"));
            JsonArray list = new JsonArray();
            String last = r.get("seq_id");
            for (JsonElement e : array(r.store(), MSGS)) {
                JsonObject m = e.getAsJsonObject();
                JsonObject conv = convs(r.store()).getAsJsonObject(m.get("conversation_id").getAsString());
                if (num(m.get("seq_id").getAsString()) <= after || conv == null || !in(conv, me)) continue;
                list.add(view(r.store(), m, me));
                last = m.get("seq_id").getAsString();
            }
            JsonObject sync = new JsonObject();
            sync.addProperty("last_msg_id", last);
            sync.addProperty("is_over", true);
            sync.add("msg_list", list);
            return sync;
        });

        // Opening a chat with a member: their conversation, made on first use.
        Backend.get("chats/v1/meet_to_chat", r -> {
            String me = r.store().meId(), target = r.get("target_id");
            if (target == null || r.store().member(target) == null) return Backend.error(404, "member not found");
            JsonObject bean = new JsonObject();
            bean.add("conversation_id", conversation(r.store(), me, target, null).get("id"));
            return bean;
        });

        // Saying hi to target_id opens (or finds) the chat with them: its id.
        Backend.post("chats/v1/say_hi", r -> {
            if (r.store().member(r.get("target_id")) == null) return Backend.error(404, "member not found");
            JsonObject bean = new JsonObject();
            bean.add("conversation_id", conversation(r.store(), r.store().meId(), r.get("target_id"), null).get("id"));
            return bean;
        });

        Backend.get("chats/v1/chat_info", r -> {
            String me = r.store().meId(), target = r.get("target_id");
            JsonObject conv = target != null && r.store().member(target) != null ? conversation(r.store(), me, target, null)
                    : convs(r.store()).getAsJsonObject(String.valueOf(r.get("chat_id")));
            if (conv == null || !in(conv, me)) return Backend.error(404, "conversation not found");
            JsonObject d = new JsonObject();
            d.add("conversation_id", conv.get("id"));
            d.add("chat_type", conv.get("type"));
            d.addProperty("chat_source", 0);
            d.add("created_timestamp_in_ms", conv.get("created"));
            d.add("member_chat_user", chatUser(r.store(), conv, me));
            d.add("target_chat_user", chatUser(r.store(), conv, other(conv, me)));
            return d;
        });

        // Read: the member's unread count of the conversation goes to 0 and the read time is kept.
        Backend.post("chats/v1/read", r -> {
            JsonObject conv = convs(r.store()).getAsJsonObject(String.valueOf(r.get("id")));
            String me = r.store().meId();
            if (conv == null || !in(conv, me)) return Backend.error(404, "conversation not found");
            unread(conv, me).addProperty("n", 0);
            String now = String.valueOf(System.currentTimeMillis());
            conv.getAsJsonObject("read").addProperty(me, now);
            JsonObject target = r.store().member(other(conv, me));
            JsonObject bean = new JsonObject();
            bean.add("target_read_at", conv.getAsJsonObject("read").get(other(conv, me)));
            bean.addProperty("target_id", other(conv, me));
            if (target != null) {
                bean.add("target_nickname", target.get("nickname"));
                bean.add("target_avatar_url", target.get("avatar"));
                // An online member is active now (in seconds, as the chat reads it); an offline one has no time, 已离线.
                if (MemberRoutes.online(target)) bean.addProperty("target_active_at", System.currentTimeMillis() / 1000);
            }
            return bean;
        });

        Backend.post("chats/v1/recall_msg", r -> {
            for (JsonElement e : array(r.store(), MSGS)) {
                JsonObject m = e.getAsJsonObject();
                if (!m.get("id").getAsString().equals(r.get("msg_id"))) continue;
                if (!m.get("member_id").getAsString().equals(r.store().meId())) return Backend.error(403, "not your message");
                m.addProperty("meta_type", "Hint");
                JsonObject hint = new JsonObject();
                hint.addProperty("content", "撤回了一条消息");
                m.addProperty("content", hint.toString());
                m.addProperty("msg_preview", "撤回了一条消息");
                return null;
            }
            return Backend.error(404, "message not found");
        });

        // Deleting hides the listed conversations (their ids, as the app sends them) and clears their unread count, for the signed-in member only.
        Backend.post("chats/v1/delete", r -> {
            String me = r.store().meId();
            JsonElement list = r.fields.get("target_list");
            if (list != null && list.isJsonArray()) for (JsonElement t : list.getAsJsonArray()) {
                JsonObject conv = convs(r.store()).getAsJsonObject(t.getAsString());
                if (conv == null || !in(conv, me)) continue;
                conv.getAsJsonObject("hidden").addProperty(me, true);
                unread(conv, me).addProperty("n", 0);
            }
            return null;
        });

        Backend.post("chats/v1/set_top", r -> setting(r, r.get("target"), "rank", r.get("rank")));
        Backend.post("chats/v1/remark_nickname", r -> setting(r, r.get("target_id"), "remark", r.get("remark_nickname")));
        Backend.post("chats/v1/no_disturb", r -> setting(r, r.get("target_id"), "no_disturb", r.get("no_disturb")));

        // Blocking ("block", anything else lifts it) and the relation the chat page reads.
        Backend.post("members/v1/relations/block", r -> {
            JsonObject all = r.store().get(BLOCKS) != null ? r.store().get(BLOCKS).getAsJsonObject() : new JsonObject();
            String me = r.store().meId(), target = r.get("member_id");
            if (me == null || target == null) return Backend.error(400, "no member");
            if (!all.has(me)) all.add(me, new JsonObject());
            if ("block".equals(r.get("action"))) all.getAsJsonObject(me).addProperty(target, true);
            else all.getAsJsonObject(me).remove(target);
            r.store().put(BLOCKS, all);
            return null;
        });
        Backend.get("members/v1/relations", r -> {
            String me = r.store().meId(), target = r.get("member_id");
            JsonObject rel = new JsonObject();
            rel.addProperty("is_black", blocked(r.store(), me, target));
            rel.addProperty("is_be_black", blocked(r.store(), target, me));
            return rel;
        });

        // The members the signed-in member blocked (id, nickname, avatar), all on page 1.
        Backend.get("members/v1/relations/block_list", r -> {
            JsonArray out = new JsonArray();
            JsonElement all = r.store().get(BLOCKS), mine = all != null ? all.getAsJsonObject().get(r.store().meId()) : null;
            if (mine != null && "1".equals(r.get("page"))) {
                for (String id : mine.getAsJsonObject().keySet()) {
                    JsonObject w = new JsonObject(), m = r.store().member(id), member = new JsonObject();
                    for (String k : new String[]{"id", "nickname", "avatar"}) member.add(k, m.get(k));
                    w.add("member", member);
                    out.add(w);
                }
            }
            return out;
        });
        // The signed-in member's porch ({member id: {cp_house}}), new-user CP gift popup and chat relation with
        // target_id ({member id: {target id: relation}}); none kept is none shown.
        Backend.get("chats/v1/porch", r -> GameRoutes.kept(r, r.store().meId(), new JsonObject()));
        Backend.get("members/v1/relation/new_user_cp_gift_popup", r -> {
            JsonObject none = new JsonObject();
            none.addProperty("in_strategy", false);
            none.addProperty("should_popup", false);
            return GameRoutes.kept(r, r.store().meId(), none);
        });
        Backend.get("members/v1/members/chat_relation", r -> {
            JsonElement rel = GameRoutes.kept(r, r.store().meId(), new JsonObject()).getAsJsonObject().get(r.get("target_id"));
            return rel != null ? rel : new JsonObject();
        });
        // The chat's AB settings with target_id ({target id: {toast_on_click_send_gift}}); none kept: no toast, the gift panel opens.
        Backend.get("chats/v1/ab_config", r -> GameRoutes.kept(r, r.get("target_id"), new JsonObject()));
        // The card atop a chat with target_id: both members (the target's age also as age_str), their relation, the room
        // target_id is in (also as live_room, its live_mode the room's mode) and the title of the family target_id leads.
        Backend.get("chats/v1/hintcard", r -> {
            JsonObject target = r.store().member(r.get("target_id")), card = new JsonObject();
            if (target == null) return Backend.error(404, "member not found");
            target = target.deepCopy();
            if (target.has("age")) target.addProperty("age_str", target.get("age").getAsString());
            String id = target.get("id").getAsString();
            JsonObject room = MemberRoutes.roomOf(r.store(), id);
            if (room != null) room.add("live_mode", room.get("mode"));
            card.add("Self", r.store().me());
            card.add("Target", target);
            card.add("room", room);
            card.add("live_room", room);
            card.add("relation", FeatureRoutes.relation(r.store(), r.store().meId(), id));
            card.addProperty("title_theme", FamilyRoutes.ledTitle(r, id));
            return card;
        });
        // 喊Ta上线: the call to target_id is kept for that member ({target id: [{from, at}]}).
        Backend.get("members/v1/push/cp/back", r -> {
            String target = r.get("target_id");
            if (r.store().member(target) == null) return Backend.error(404, "member not found");
            JsonObject push = new JsonObject(), all = GameRoutes.obj(r.store(), CP_BACKS);
            push.addProperty("from", r.store().meId());
            push.addProperty("at", System.currentTimeMillis() / 1000);
            FamilyRoutes.list(all, target).add(push);
            return null;
        });
        // The relation space's tasks of today with target_id ({target id: {tasks}}); none kept: none to do.
        Backend.get("members/v1/relation_space/today_task", r -> GameRoutes.kept(r, r.get("target_id"), new JsonObject()));
        // Custom quick words: added (multipart), edited or removed by id, listed by msg_type.
        Backend.post("chats/v1/quick_words/add_custom", r -> {
            JsonObject p = parts(r), w = new JsonObject();
            JsonArray words = array(r.store(), WORDS);
            w.addProperty("id", "q" + r.store().sent(r.path).size());
            w.addProperty("msg_type", str(p, "msg_type"));
            w.addProperty("text", str(p, "text"));
            w.addProperty("title", str(p, "title"));
            if (str(p, "audio_duration") != null) w.addProperty("audio_duration", num(str(p, "audio_duration")));
            if ("audio".equals(str(p, "msg_type"))) w.addProperty("audio", Backend.baseUrl() + "files/" + w.get("id").getAsString());
            words.add(w);
            r.store().put(WORDS, words);
            return w;
        });
        Backend.post("chats/v1/quick_words/update_record", r -> {
            JsonObject p = parts(r);
            JsonArray words = array(r.store(), WORDS);
            for (int i = 0; i < words.size(); i++) {
                JsonObject w = words.get(i).getAsJsonObject();
                if (!w.get("id").getAsString().equals(str(p, "id"))) continue;
                if (!"1".equals(str(p, "ope"))) {
                    words.remove(i);
                    return null;
                }
                for (String k : new String[]{"text", "title", "msg_type"}) if (str(p, k) != null) w.addProperty(k, str(p, k));
                return w;
            }
            return Backend.error(404, "quick word not found");
        });
        // The member's words of msg_type (all when none is asked), texts and voice clips apart.
        Backend.get("chats/v1/quick_words/custom_get", r -> {
            JsonArray texts = new JsonArray(), audios = new JsonArray();
            for (JsonElement e : array(r.store(), WORDS)) {
                String t = r.get("msg_type"), type = str(e.getAsJsonObject(), "msg_type");
                if (t == null || t.equals(type)) ("audio".equals(type) ? audios : texts).add(e);
            }
            JsonObject bean = new JsonObject();
            bean.add("text_list", texts);
            bean.add("audio_list", audios);
            return bean;
        });
    }

    private static Object setting(Backend.Req r, String target, String key, String value) {
        JsonObject conv = convs(r.store()).getAsJsonObject(convId(r.store().meId(), target));
        if (conv == null) return Backend.error(404, "conversation not found");
        JsonObject mine = conv.getAsJsonObject("settings").getAsJsonObject(r.store().meId());
        mine.addProperty(key, value);
        return null;
    }

    private static JsonObject word(Store s, String id) {
        for (JsonElement e : array(s, WORDS)) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    private static boolean blocked(Store s, String by, String whom) {
        JsonElement all = s.get(BLOCKS);
        return all != null && by != null && whom != null && all.getAsJsonObject().has(by)
                && all.getAsJsonObject().getAsJsonObject(by).has(whom);
    }

    private static String convId(String a, String b) {
        return a == null || b == null ? "" : a.compareTo(b) < 0 ? "c" + a + "_" + b : "c" + b + "_" + a;
    }

    /** The conversation of two members, made the first time. */
    private static JsonObject conversation(Store s, String a, String b, String type) {
        JsonObject all = convs(s);
        String id = convId(a, b);
        JsonObject c = all.getAsJsonObject(id);
        if (c != null) return c;
        c = new JsonObject();
        c.addProperty("id", id);
        JsonArray users = new JsonArray();
        users.add(a);
        users.add(b);
        c.add("users", users);
        c.addProperty("type", type == null || type.isEmpty() ? "Normal" : type);
        c.addProperty("created", String.valueOf(System.currentTimeMillis()));
        for (String k : new String[]{"unread", "read", "hidden", "settings"}) c.add(k, new JsonObject());
        c.getAsJsonObject("settings").add(a, new JsonObject());
        c.getAsJsonObject("settings").add(b, new JsonObject());
        all.add(id, c);
        s.put(CONVS, all);
        return c;
    }

    private static JsonObject unread(JsonObject conv, String member) {
        JsonObject u = conv.getAsJsonObject("unread");
        if (!u.has(member)) {
            JsonObject n = new JsonObject();
            n.addProperty("n", 0);
            u.add(member, n);
        }
        return u.getAsJsonObject(member);
    }

    private static boolean in(JsonObject conv, String member) {
        for (JsonElement u : conv.getAsJsonArray("users")) if (u.getAsString().equals(member)) return true;
        return false;
    }

    private static String other(JsonObject conv, String member) {
        for (JsonElement u : conv.getAsJsonArray("users")) if (!u.getAsString().equals(member)) return u.getAsString();
        return member;
    }

    /** A message as [viewer] receives it: its sender and its conversation from the viewer's side. */
    private static JsonObject view(Store s, JsonObject m, String viewer) {
        JsonObject v = m.deepCopy();
        JsonObject conv = convs(s).getAsJsonObject(m.get("conversation_id").getAsString());
        v.add("member", memberBean(s.member(m.get("member_id").getAsString())));
        JsonObject c = new JsonObject();
        String target = other(conv, viewer);
        JsonObject mine = conv.getAsJsonObject("settings").getAsJsonObject(viewer);
        c.add("id", conv.get("id"));
        c.addProperty("user_id", target);
        c.add("conversation_type", conv.get("type"));
        c.add("create_timestamp", conv.get("created"));
        c.add("last_msg_time", conv.get("last"));
        c.add("msg_preview", conv.get("preview"));
        c.addProperty("unreadCount", unread(conv, viewer).get("n").getAsInt());
        c.add("member_read_at", conv.getAsJsonObject("read").get(viewer));
        c.add("target_read_at", conv.getAsJsonObject("read").get(target));
        c.addProperty("rank", mine != null && mine.has("rank") ? num(mine.get("rank").getAsString()) : 0);
        c.addProperty("no_disturb", mine != null && mine.has("no_disturb") && "1".equals(mine.get("no_disturb").getAsString()));
        c.addProperty("hide_flag", conv.getAsJsonObject("hidden").has(viewer));
        c.add("user", memberBean(s.member(target)));
        v.add("conversation", c);
        return v;
    }

    private static JsonObject chatUser(Store s, JsonObject conv, String member) {
        JsonObject u = new JsonObject(), m = s.member(member);
        JsonObject mine = conv.getAsJsonObject("settings").getAsJsonObject(member);
        u.addProperty("user_id", member);
        u.addProperty("unread_count", unread(conv, member).get("n").getAsInt());
        u.addProperty("rank", mine != null && mine.has("rank") ? num(mine.get("rank").getAsString()) : 0);
        u.addProperty("hide_flag", conv.getAsJsonObject("hidden").has(member));
        u.add("read_timestamp_in_ms", conv.getAsJsonObject("read").get(member));
        u.add("preview", conv.get("preview"));
        u.add("update_timestamp", conv.get("last"));
        if (m != null) {
            u.add("nick_name", m.get("nickname"));
            u.add("avatar_url", m.get("avatar"));
        }
        return u;
    }

    private static JsonObject memberBean(JsonObject m) {
        JsonObject b = new JsonObject();
        if (m == null) return b;
        b.add("id", m.get("id"));
        b.add("nick_name", m.get("nickname"));
        b.add("avatar_url", m.get("avatar"));
        b.add("age", m.get("age"));
        b.add("sex", m.get("sex"));
        return b;
    }

    private static JsonObject convs(Store s) {
        JsonElement e = s.get(CONVS);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static JsonArray array(Store s, String path) {
        JsonElement e = s.get(path);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int num(String s) {
        try {
            return s == null ? 0 : (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The text parts of a multipart body (a file part keeps only its name), else the form/JSON fields. */
    static JsonObject parts(Backend.Req r) {
        String type = String.valueOf(r.header("Content-Type"));
        int b = type.indexOf("boundary=");
        if (!type.startsWith("multipart/") || b < 0) return r.fields;
        JsonObject p = new JsonObject();
        String boundary = "--" + type.substring(b + 9).replace("\"", "");
        for (String part : r.body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            int n = part.indexOf("name=\"");
            if (head < 0 || n < 0 || n > head) continue;
            String name = part.substring(n + 6, part.indexOf('"', n + 6));
            String value = part.substring(head + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            p.addProperty(name, part.substring(0, head).contains("filename=") ? "file" : value);
        }
        return p;
    }
}
