// Stand-in for the app's backend: not the real server. The live-room module's reads: a member's
// gift wall and the user's gift wall setting (as last saved), a member's red packet reward progress,
// joining a room of the seed (or the user's own room; a locked room with its password), its leader putting a member out, naming it and keeping its play way, locking it and changing its mode, the create check, its members' info, guests to invite, sending room chat,
// taking or leaving a mic seat and locking a free one, the on-mic red packet task, a league PK's waived punishment, a room's own settings, the rooms open to a PK, the user's song
// menus and uploaded songs, the league assistant's notices, the user's greetings to guests; the 找搭子 tab's rooms; the wedding relation wall and the background set on it.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class LiveRoomRoutes {
    private static final String PASSWORDS = "v1/room_intimate/_passwords";

    private LiveRoomRoutes() {
    }

    static void add() {
        // The room room_id of the seed ("v1/room_intimate/join_room": {id: room}); an unknown room is closed. Without a
        // room_id, from the create screens (enter_type self_create_* or create_self_room), the user's own room (the first
        // one the user leads). A room with a password (PASSWORDS: {id: password}) lets in only its leader and whoever sends
        // that password (8011 else). The joining member joins the room's member_list (in a family's room with its family_role there); relation 1 when the member follows the room's leader;
        // a family's room carries the user's waiting application to the family (FamilyRoutes.markApplied).
        Backend.post("v1/room_intimate/join_room", r -> {
            String id = r.get("room_id"), enter = String.valueOf(r.get("enter_type")), me = r.store().meId();
            if (id == null && (enter.startsWith("self_create_") || enter.equals("create_self_room"))) id = ownRoomId(r);
            JsonObject room = seedRoom(r, id);
            if (room == null) return Backend.error(1001, "房间已关闭");
            JsonElement password = passwords(r).get(id);
            if (password != null && !leads(r, id) && !password.getAsString().equals(r.get("password")))
                return Backend.error(8011, r.get("password") == null ? "房间已上锁，请输入密码" : "密码错误");
            if (me != null && record(room, me) == null) {
                JsonObject m = r.store().me(), record = new JsonObject();
                for (String k : new String[] {"id", "nickname", "avatar", "sex"}) if (m.has(k)) record.add(k, m.get(k));
                if (m.has("avatar")) record.add("avatar_url", m.get("avatar"));
                FamilyRoutes.withRole(r.store(), id, record);
                room.getAsJsonArray("member_list").add(record);
            }
            JsonObject answer = room.deepCopy();
            FamilyRoutes.markApplied(r, id, answer);
            String leader = GameRoutes.leader(room);
            answer.addProperty("relation", me != null && leader != null && (MemberRoutes.followType(r.store(), me, leader) & 1) == 1 ? 1 : 0);
            return answer;
        });
        // The signed-in member leaves room room_id: off its seat and out of its member_list (a room keeps its leader,
        // as the seed's rooms hold theirs on their first seat).
        Backend.get("v1/room_intimate/quit_room", r -> {
            JsonObject room = seedRoom(r, r.get("room_id"));
            if (room == null) return Backend.error(1001, "房间已关闭");
            if (leads(r, r.get("room_id"))) return null;
            putOut(room, r.store().meId());
            return null;
        });
        // The leader of room room_id puts target_id out of it: off its seat and out of its member_list; anyone else is refused.
        Backend.post("v1/room_intimate/goout", r -> {
            JsonObject room = seedRoom(r, r.get("room_id"));
            if (!leads(r, r.get("room_id"))) return Backend.error(1011, "无权限操作");
            putOut(room, r.get("target_id"));
            return null;
        });
        // A wedding of bridegroom_uid and bride_uid booked at start_timestamp with suit_id; a time already booked is refused.
        Backend.post("live/v1/halls/wedding_book", r -> {
            JsonArray books = FeatureRoutes.list(r.store(), "live/v1/halls/_wedding_books");
            for (JsonElement e : books) if (e.getAsJsonObject().get("start_timestamp").getAsString().equals(r.get("start_timestamp"))) return Backend.error(1013, "该时段已被预约");
            if (r.store().member(r.get("bridegroom_uid")) == null || r.store().member(r.get("bride_uid")) == null) return Backend.error(404, "member not found");
            books.add(r.fields);
            JsonObject result = new JsonObject();
            result.addProperty("book_status", 1);
            return result;
        });
        // The user's room room_id takes a PK invitation to living room target_room_id for time_duration minutes
        // ("live/v1/family/_pks": {room_id: invitation}).
        Backend.post("live/v1/family/pk_start", r -> {
            JsonObject target = seedRoom(r, r.get("target_room_id"));
            if (!leads(r, r.get("room_id"))) return Backend.error(1011, "无权限操作");
            if (target == null || target.get("status").getAsInt() != 1) return Backend.error(1001, "房间已关闭");
            GameRoutes.obj(r.store(), "live/v1/family/_pks").add(r.get("room_id"), r.fields);
            return null;
        });
        // The owner of room room_id puts on a background item_id the user owns ("member-asset/v1/room_bg_info"'s
        // buy_item_list): the room's background_url is the item's.
        Backend.post("member-asset/v1/change_bg", r -> {
            JsonObject room = seedRoom(r, r.get("room_id"));
            if (!leads(r, r.get("room_id"))) return Backend.error(1011, "无权限操作");
            for (JsonElement e : GameRoutes.obj(r.store(), "member-asset/v1/room_bg_info").getAsJsonArray("buy_item_list")) {
                if (!e.getAsJsonObject().get("item_id").getAsString().equals(r.get("item_id"))) continue;
                room.add("background_url", e.getAsJsonObject().get("url"));
                return null;
            }
            return Backend.error(1015, "未拥有该背景");
        });
        // The owner of room room_id invites target_id, a member in the room, to seat mic_num ("_mic_invites": kept).
        Backend.post("v1/room_intimate/mic_invite", r -> {
            JsonObject room = seedRoom(r, r.get("room_id"));
            if (!leads(r, r.get("room_id"))) return Backend.error(1011, "无权限操作");
            FeatureRoutes.list(r.store(), "v1/room_intimate/_mic_invites").add(r.fields);
            return null;
        });
        // Songs song_ids of the user's menu category_id join (ope 1) or leave the play list of room room_id
        // ("v1/music_base/_room_songs": {room_id: [song id]}).
        Backend.post("v1/music_base/room_song_operation", r -> {
            if (seedRoom(r, r.get("room_id")) == null) return Backend.error(1001, "房间已关闭");
            JsonObject all = GameRoutes.obj(r.store(), "v1/music_base/_room_songs");
            if (!all.has(r.get("room_id"))) all.add(r.get("room_id"), new JsonArray());
            JsonArray list = all.getAsJsonArray(r.get("room_id"));
            for (JsonElement id : r.fields.getAsJsonArray("song_ids")) {
                list.remove(id);
                if ("1".equals(r.get("ope"))) list.add(id);
            }
            return null;
        });
        // The tips of a scene (a room, or a chat by the other member's id) ("v1/anchor/public_promote": {scene: {title,
        // desc}}; none in the seed: no data).
        Backend.get("v1/anchor/public_promote", r -> GameRoutes.obj(r.store(), r.path).get(String.valueOf(r.get("scene"))));
        // The signed-in member's TQ game entry ({member id: entry}), the recommended rooms of type ({type: {rooms}})
        // and the fill cards of tag_type_id ({id: [categories]}); none kept is none shown.
        Backend.get("live/v1/rooms/tq_entry", r -> GameRoutes.kept(r, r.store().meId(), new JsonObject()));
        Backend.get("v1/room/multi_recom_new", r -> GameRoutes.kept(r, r.get("type"), Backend.json("{\"rooms\":[],\"next_try\":false}")));
        Backend.get("v1/room_intimate/fill_card", r -> GameRoutes.kept(r, r.get("tag_type_id"), new JsonArray()));
        // The wedding wall of target: the couple of its booked wedding (none: an empty wall), the wall backgrounds
        // ("members/v1/_relation_wall_bgs") and the one target set ("members/v1/_relation_wall_bg": {member id: bg}).
        Backend.get("members/v1/get_wedding_relation_wall", r -> {
            JsonObject wall = new JsonObject();
            wall.add("bg_list", FeatureRoutes.list(r.store(), "members/v1/_relation_wall_bgs"));
            wall.add("current_bg", GameRoutes.obj(r.store(), "members/v1/_relation_wall_bg").get(r.get("target")));
            for (JsonElement e : FeatureRoutes.list(r.store(), "live/v1/halls/_wedding_books")) {
                JsonObject book = e.getAsJsonObject();
                if (!book.get("bridegroom_uid").getAsString().equals(r.get("target")) && !book.get("bride_uid").getAsString().equals(r.get("target"))) continue;
                for (java.util.Map.Entry<String, JsonElement> side : couple(r, book, "brideGroom").entrySet()) wall.add(side.getKey(), side.getValue());
            }
            return wall;
        });
        // The signed-in member's wall takes unlocked background bg_id; the answer is its detail_url.
        Backend.post("members/v1/set_relation_wall_bg", r -> {
            for (JsonElement e : FeatureRoutes.list(r.store(), "members/v1/_relation_wall_bgs")) {
                JsonObject bg = e.getAsJsonObject(), out = new JsonObject();
                if (!bg.get("id").getAsString().equals(r.get("bg_id"))) continue;
                if (!bg.get("is_unlock").getAsBoolean()) return Backend.error(1014, "背景未解锁");
                GameRoutes.obj(r.store(), "members/v1/_relation_wall_bg").add(r.store().meId(), bg);
                out.add("url", bg.get("detail_url"));
                return out;
            }
            return Backend.error(404, "没有这个背景");
        });
        // Room room_id asks for a CP PK match of its type: it waits in the matching rooms ({room_id: type}).
        Backend.post("v1/room/cp_pk/match_request", r -> {
            if (seedRoom(r, r.get("room_id")) == null) return Backend.error(1001, "房间已关闭");
            GameRoutes.obj(r.store(), "v1/room/cp_pk/_matching").addProperty(r.get("room_id"), Integer.parseInt(r.get("type")));
            return null;
        });
        // The member answers room req_room_id's CP PK invitation (response 1 accepts, 0 refuses): the answer is kept by that
        // room ({req_room_id: {uid, type, response, req_uid}}) and answered as kept.
        Backend.post("v1/room/cp_pk/respond_to_match", r -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("uid", r.store().meId());
            for (String f : new String[] {"type", "response", "req_uid"}) answer.addProperty(f, Long.parseLong(r.get(f)));
            GameRoutes.obj(r.store(), "v1/room/cp_pk/_answers").add(r.get("req_room_id"), answer);
            return answer;
        });
        // The owner locks the own room room_id with the password sent (the room shows lock_state), or, sent empty, unlocks it.
        Backend.post("v1/room_intimate/lock", r -> {
            JsonObject room = seedRoom(r, r.get("room_id"));
            if (!leads(r, r.get("room_id"))) return Backend.error(1001, "没有自己的房间");
            String password = r.get("password") == null ? "" : r.get("password");
            if (password.isEmpty()) passwords(r).remove(r.get("room_id"));
            else passwords(r).addProperty(r.get("room_id"), password);
            room.addProperty("lock_state", !password.isEmpty());
            return null;
        });
        // The owner turns the own room room_id to mode, its seats laid out as a room of that mode has them: the three-mic
        // room (24) seats 1-3 (the host's 1), the black room (20) seats 1-6, the KTV room (30) its seats from 1, another
        // mode its seats from 0; the owner takes the first seat and the members seated the next ones in their order.
        // The wedding hall (27) holds the couple of the booked wedding (the soonest by start_timestamp) as its
        // ext.wedding_info {bridegroom, bride}; with no wedding booked it is refused.
        Backend.post("v1/room_intimate/change_mode", r -> {
            JsonObject room = seedRoom(r, r.get("room_id"));
            if (!leads(r, r.get("room_id"))) return Backend.error(1001, "没有自己的房间");
            int mode = Integer.parseInt(r.get("mode"));
            if (mode == 27) {
                JsonObject soonest = null;
                for (JsonElement e : FeatureRoutes.list(r.store(), "live/v1/halls/_wedding_books"))
                    if (soonest == null || e.getAsJsonObject().get("start_timestamp").getAsLong() < soonest.get("start_timestamp").getAsLong()) soonest = e.getAsJsonObject();
                if (soonest == null) return Backend.error(1016, "没有预约的婚礼");
                room.getAsJsonObject("ext").add("wedding_info", couple(r, soonest, "bridegroom"));
            }
            setMode(r, room, mode);
            return null;
        });
        // The owner ends the wedding in the own room room_id: the hall turns to mode ope as change_mode turns it, without the couple.
        Backend.post("live/v1/halls/wedding_opening_ceremony", r -> {
            JsonObject room = seedRoom(r, r.get("room_id"));
            if (!leads(r, r.get("room_id"))) return Backend.error(1001, "没有自己的房间");
            room.getAsJsonObject("ext").remove("wedding_info");
            setMode(r, room, Integer.parseInt(r.get("ope")));
            return null;
        });
        // Game sud_game_id started in room room_id, as its ext.sud_info {sud_game_id, room_id}, by the room's owner or a manager
        // (role 10 in its member_list), in a family room (mode 22 or 31) by a member of family_role 4, 5 or 6; refused to anyone else.
        // A GET that writes: kept with the requests sent.
        Backend.get("v1/game/enter", r -> {
            r.store().sent(r.path, r.fields);
            JsonObject room = seedRoom(r, r.get("room_id"));
            if (room == null) return Backend.error(1001, "房间已关闭");
            JsonObject me = record(room, r.store().meId());
            int mode = room.get("mode").getAsInt();
            boolean family = mode == 22 || mode == 31;
            String roleKey = family ? "family_role" : "role";
            int role = me != null && me.has(roleKey) ? me.get(roleKey).getAsInt() : 0;
            if (family ? role < 4 || role > 6 : role != 10 && !leads(r, r.get("room_id"))) return Backend.error(1011, "无权限操作");
            JsonObject sud = new JsonObject();
            sud.addProperty("sud_game_id", Long.parseLong(r.get("sud_game_id")));
            sud.addProperty("room_id", r.get("room_id"));
            room.getAsJsonObject("ext").add("sud_info", sud);
            return null;
        });
        // The Sud game platform's login code, made for the signed-in member, and when it expires (in seconds, two hours on).
        Backend.get("v1/game/sud/login", r -> {
            JsonObject login = new JsonObject();
            login.addProperty("code", r.store().meId() + "-" + java.util.UUID.randomUUID());
            login.addProperty("expire_date", System.currentTimeMillis() / 1000 + 7200);
            return login;
        });
        // Whether the user may create a room now: the store's check ("v1/room_intimate/create_check", a popup saying why
        // not), else nothing stops it.
        Backend.get("v1/room_intimate/create_check", r -> {
            JsonElement check = r.store().get(r.path);
            return check != null ? check : new JsonObject();
        });
        // A free seat mic_num of room room_id locked (n_type 2; state 2) or unlocked (n_type 1; state 0); a taken seat stays.
        Backend.post("v1/room_intimate/mic_lock", r -> {
            JsonObject room = seedRoom(r, r.get("room_id"));
            if (room == null) return Backend.error(1001, "房间已关闭");
            for (JsonElement e : room.getAsJsonArray("mic_areas")) {
                JsonObject seat = e.getAsJsonObject();
                if (!String.valueOf(r.get("mic_num")).equals(seat.get("mic_num").getAsString())) continue;
                if (seat.has("uid") && !seat.get("uid").getAsString().isEmpty()) return Backend.error(1005, "麦上有人");
                seat.addProperty("state", "2".equals(r.get("n_type")) ? 2 : 0);
                return null;
            }
            return Backend.error(1006, "没有这个麦位");
        });
        // A room's own settings ("v1/room_intimate/room_config": {room_id: config}); set_room_config saves those sent:
        // chat_muted / id_hidden (1 on, 2 off), the background bg_id and the table decoration table_decoration_id.
        Backend.get("v1/room_intimate/room_config", r -> roomConfig(r, r.get("room_id")));
        Backend.post("v1/room_intimate/set_room_config", r -> {
            JsonObject config = roomConfig(r, r.get("room_id"));
            if (config == null) return Backend.error(1001, "房间已关闭");
            if (r.get("chat_muted") != null) config.addProperty("is_chat_muted", "1".equals(r.get("chat_muted")));
            if (r.get("id_hidden") != null) config.addProperty("is_hidden", "1".equals(r.get("id_hidden")));
            for (String key : new String[] {"bg_id", "table_decoration_id"}) if (r.get(key) != null) config.addProperty(key, Integer.parseInt(r.get(key)));
            return null;
        });
        // The 找搭子 tab's rooms: the seed's living rooms (status 1) of mode (0: any), 10 a page (page from 1), each with
        // its member count as live_count; and the tab's sub-tabs ("live/v1/rooms/room_tabs": [{name, mode}]).
        Backend.get("live/v1/rooms/room_tab_recommend", r -> {
            java.util.List<JsonObject> living = new java.util.ArrayList<>();
            JsonElement rooms = r.store().get("v1/room_intimate/join_room");
            String mode = r.get("mode") == null ? "0" : r.get("mode");
            if (rooms != null && rooms.isJsonObject()) for (JsonElement e : rooms.getAsJsonObject().asMap().values()) {
                JsonObject room = e.getAsJsonObject();
                if (GameRoutes.num(room, "status") == 1 && (mode.equals("0") || mode.equals(String.valueOf(GameRoutes.num(room, "mode"))))) living.add(room);
            }
            int page = r.get("page") == null ? 1 : Math.max(1, Integer.parseInt(r.get("page")));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * 10; i < Math.min(living.size(), page * 10); i++) {
                JsonObject room = living.get(i).deepCopy();
                room.addProperty("live_count", room.has("member_list") ? room.getAsJsonArray("member_list").size() : 0);
                list.add(room);
            }
            JsonObject out = new JsonObject();
            out.add("room_list", list);
            out.addProperty("has_more", living.size() > page * 10);
            out.add("room_tabs", r.store().get("live/v1/rooms/room_tabs"));
            return out;
        });
        // The rooms a PK can be sent to from room room_id: the other living rooms (status 1) of the seed.
        Backend.get("live/v1/family/pk_living_list", r -> {
            JsonArray list = new JsonArray();
            JsonElement rooms = r.store().get("v1/room_intimate/join_room");
            if (rooms != null && rooms.isJsonObject()) for (java.util.Map.Entry<String, JsonElement> e : rooms.getAsJsonObject().entrySet()) {
                JsonObject room = e.getValue().getAsJsonObject();
                if (!e.getKey().equals(r.get("room_id")) && room.has("status") && room.get("status").getAsInt() == 1) list.add(room);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
        // The user's song menus ("v1/music_base/category_menu": {list}) and their songs ("v1/music_base/category_songs":
        // {category_id: {list}}): songmenu_operation type 1 adds a menu of the name sent, upload_single a song (its
        // name, the user as uploader) to menu category_id.
        Backend.post("v1/music_base/songmenu_operation", r -> {
            if (!"1".equals(r.get("type")) || r.get("name") == null) return null;
            JsonObject menu = new JsonObject();
            menu.addProperty("id", String.valueOf(listIn(r, "v1/music_base/category_menu").size() + 1));
            menu.addProperty("name", r.get("name"));
            listIn(r, "v1/music_base/category_menu").add(menu);
            return null;
        });
        Backend.get("v1/music_base/category_menu", r -> { listIn(r, "v1/music_base/category_menu"); return r.store().get(r.path); });
        Backend.post("v1/music_base/upload_single", r -> {
            JsonObject parts = ChatRoutes.parts(r);
            if (!parts.has("file") || !parts.has("name")) return Backend.error(1007, "请选择音乐文件");
            JsonObject song = new JsonObject();
            song.addProperty("id", 30000 + r.store().sent(r.path).size());
            song.addProperty("name", parts.get("name").getAsString());
            JsonObject uploader = new JsonObject();
            uploader.addProperty("name", r.store().me() != null && r.store().me().has("nickname") ? r.store().me().get("nickname").getAsString() : "");
            song.add("uploader", uploader);
            songsOf(r, parts.has("category_id") ? parts.get("category_id").getAsString() : "").add(song);
            return null;
        });
        Backend.get("v1/music_base/category_songs", r -> {
            JsonObject data = new JsonObject();
            data.add("list", songsOf(r, r.get("category_id")));
            return data;
        });
        // The league assistant's notices ("live/v1/halls/assistant/msg_list": [notice]): one published by the user waits
        // for review (status 1) with the roles it goes to; the review passes (2) or rejects (3) it.
        Backend.post("live/v1/halls/assistant/msg_publish", r -> {
            JsonArray notices = notices(r);
            JsonObject notice = new JsonObject();
            notice.addProperty("row_id", notices.size() + 1);
            notice.addProperty("user_id", Integer.parseInt(r.store().meId()));
            notice.addProperty("title", r.get("title"));
            notice.addProperty("content", r.get("content"));
            notice.addProperty("status", 1);
            notice.addProperty("publish_at", System.currentTimeMillis() / 1000);
            JsonArray roles = new JsonArray();
            for (String pair : r.body.split("&")) if (pair.startsWith("target_role%5B%5D=")) roles.add(Integer.parseInt(pair.substring(18)));
            notice.add("target_role", roles);
            notices.add(notice);
            return null;
        });
        Backend.get("live/v1/halls/assistant/msg_list", LiveRoomRoutes::notices);
        Backend.get("live/v1/halls/assistant/msg_detail", r -> {
            JsonObject notice = notice(r);
            if (notice == null) return Backend.error(1008, "通知不存在");
            JsonObject detail = new JsonObject(), publisher = r.store().member(notice.get("user_id").getAsString());
            detail.add("msg", notice);
            if (publisher != null) detail.add("league", publisher.get("league"));
            return detail;
        });
        Backend.post("live/v1/halls/assistant/msg_review", r -> {
            JsonObject notice = notice(r);
            if (notice == null) return Backend.error(1008, "通知不存在");
            if (notice.get("status").getAsInt() != 1) return Backend.error(1009, "已审核");
            notice.addProperty("status", Integer.parseInt(r.get("status")));
            return null;
        });
        // The user's greetings to room guests ("v1/match/custom_msg"): a list by kind (category 1 say-hi, 2 custom) and
        // target sex (1 female, 0 male); a text one posted joins its list.
        Backend.get("v1/match/custom_msg", r -> sayHi(r));
        Backend.post("v1/match/custom_msg", r -> {
            JsonObject parts = ChatRoutes.parts(r);
            if (!"text".equals(parts.has("msg_type") ? parts.get("msg_type").getAsString() : null)) return Backend.error(1010, "只支持文字");
            String list = ("2".equals(parts.get("category").getAsString()) ? "custom_" : "say_hi_") + ("1".equals(parts.get("target_sex").getAsString()) ? "female" : "male");
            JsonObject kind = sayHi(r).getAsJsonObject(list);
            if (kind == null) sayHi(r).add(list, kind = new JsonObject());
            if (!kind.has("msg_record")) kind.add("msg_record", new JsonArray());
            JsonObject item = new JsonObject();
            item.addProperty("msg_type", "text");
            item.addProperty("content", parts.get("text").getAsString());
            kind.getAsJsonArray("msg_record").add(item);
            return null;
        });
        // The room room_id the user leads, else the user's own room, takes the title and the play way (card_info, its ext's
        // game_card) sent (creating a room names it first).
        Backend.post("v1/room_intimate/edit", r -> {
            JsonObject room = seedRoom(r, leads(r, r.get("room_id")) ? r.get("room_id") : ownRoomId(r));
            if (room == null) return Backend.error(1001, "没有自己的房间");
            if (r.get("title_theme") != null) room.addProperty("title_theme", r.get("title_theme"));
            if (r.fields.has("card_info")) room.getAsJsonObject("ext").add("game_card", r.fields.get("card_info"));
            return room;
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
        // The signed-in member's on-mic red packet task ("member-asset/v1/sign_mic_activity/info": {member id: task}), none
        // when the store holds none; its reward is claimed once: the task ends and is answered.
        Backend.get("member-asset/v1/sign_mic_activity/info", r -> signMicTask(r, false));
        Backend.post("member-asset/v1/sign_mic_activity/reward", r -> {
            JsonElement task = signMicTask(r, true);
            return task != null ? task : Backend.error(1011, "没有可领取的红包");
        });
        // The punishment of league PK pk_id of room room_id is waived once; a PK the room is not in is refused.
        Backend.post("live/v1/halls/leaguepk_exempt_punish", r -> {
            JsonObject room = seedRoom(r, r.get("room_id"));
            JsonObject ext = room != null ? room.getAsJsonObject("ext") : null;
            if (ext == null || !ext.has("pk_id") || !ext.get("pk_id").getAsString().equals(r.get("pk_id"))) return Backend.error(1012, "没有这场PK");
            if (ext.has("punish_exempt")) return Backend.error(1013, "本场惩罚已免除");
            ext.addProperty("punish_exempt", true);
            return null;
        });
        // The signed-in member takes seat mic_num of room room_id (leaving any seat held): the room's seat and its
        // record of the member (mic_state 1, on_mic_at the time in seconds) change in the store; a seat held by another or locked (state 2) is refused.
        Backend.Handler micApply = r -> {
            JsonObject room = seedRoom(r, r.get("room_id"));
            String me = r.store().meId();
            JsonObject seat = null;
            if (room != null && room.has("mic_areas")) for (JsonElement e : room.getAsJsonArray("mic_areas")) {
                if (String.valueOf(r.get("mic_num")).equals(e.getAsJsonObject().get("mic_num").getAsString())) seat = e.getAsJsonObject();
            }
            if (seat == null || me == null) return Backend.error(1002, "麦位不存在");
            String holder = seat.has("uid") && !seat.get("uid").isJsonNull() ? seat.get("uid").getAsString() : "";
            if (!holder.isEmpty() && !holder.equals(me)) return Backend.error(1003, "麦位已被占用");
            if (seat.has("state") && seat.get("state").getAsInt() == 2) return Backend.error(1004, "麦位已锁定");
            leaveSeat(room, me);
            seat.addProperty("uid", me);
            seat.addProperty("state", 1);
            JsonObject record = record(room, me);
            if (record == null) {
                record = new JsonObject();
                record.addProperty("id", me);
                if (r.store().me() != null && r.store().me().has("nickname")) record.add("nickname", r.store().me().get("nickname"));
                room.getAsJsonArray("member_list").add(record);
            }
            record.addProperty("mic_state", 1);
            record.addProperty("on_mic_at", System.currentTimeMillis() / 1000);
            JsonObject data = new JsonObject();
            data.add("mic_num", seat.get("mic_num"));
            if (r.get("mic_cook_type") != null) data.addProperty("mic_cook_type", r.get("mic_cook_type"));
            return data;
        };
        Backend.post("v1/room_intimate/mic_apply", micApply);
        // The member invited answers (status 1 takes seat mic_num of room room_id as mic_apply does; 0 declines).
        Backend.post("v1/room_intimate/mic_invite_handle", r -> {
            Object taken = "1".equals(r.get("status")) ? micApply.handle(r) : null;
            return taken instanceof Backend.Reply ? taken : null;
        });
        // target_id's (the signed-in member's when none) microphone in room room_id opened (type 1, mic_state 1) or
        // closed (mic_state 2), on the room's record of the member.
        Backend.post("v1/room_intimate/mic_switch", r -> {
            JsonObject room = seedRoom(r, r.get("room_id"));
            JsonObject record = room == null ? null : record(room, r.get("target_id") != null ? r.get("target_id") : r.store().meId());
            if (record != null) record.addProperty("mic_state", "1".equals(r.get("type")) ? 1 : 2);
            return null;
        });
        // target_id (the signed-in member when none) leaves its seat in room room_id: the seat is free and the member
        // off the mic (mic_state 3).
        Backend.post("v1/room_intimate/mic_off", r -> {
            JsonObject room = seedRoom(r, r.get("room_id"));
            if (room != null) leaveSeat(room, r.get("target_id") != null ? r.get("target_id") : r.store().meId());
            return null;
        });
        // The wall of target_id: the seed's data by member ("member-asset/v1/gift_wall": {id: wall}), else empty.
        Backend.get("member-asset/v1/gift_wall", r -> {
            JsonElement byMember = r.store().get(r.path);
            String id = r.get("target_id");
            JsonElement wall = byMember != null && byMember.isJsonObject() && id != null ? byMember.getAsJsonObject().get(id) : null;
            return wall != null ? wall : new JsonObject();
        });
        // The member's setting as last saved (POST show_type), else everyone sees the wall.
        Backend.post("member-asset/v1/gift_wall/setting", r -> {
            GameRoutes.obj(r.store(), "member-asset/v1/_gift_wall_settings").addProperty(r.store().meId(), Integer.parseInt(r.get("show_type")));
            return null;
        });
        Backend.get("member-asset/v1/gift_wall/setting", r -> {
            JsonElement saved = GameRoutes.obj(r.store(), "member-asset/v1/_gift_wall_settings").get(r.store().meId());
            JsonObject setting = new JsonObject();
            setting.addProperty("show_type", saved != null ? saved.getAsInt() : 0);
            return setting;
        });
        // Member uid's reward progress ({uid: progress}); none kept: no reward section, the progress dialog shows nothing.
        Backend.get("members/v1/award_mark", r -> GameRoutes.kept(r, r.get("uid"), new JsonObject()));
    }

    /** The signed-in member's red packet task, or null; [claim] ends it. */
    private static JsonElement signMicTask(Backend.Req r, boolean claim) {
        JsonElement tasks = r.store().get("member-asset/v1/sign_mic_activity/info");
        if (tasks == null || !tasks.isJsonObject() || r.store().meId() == null) return null;
        return claim ? tasks.getAsJsonObject().remove(r.store().meId()) : tasks.getAsJsonObject().get(r.store().meId());
    }

    /** The couple of wedding book: its bridegroom (under groomKey) and its bride, each the id, avatar and nickname of the member. */
    private static JsonObject couple(Backend.Req r, JsonObject book, String groomKey) {
        JsonObject couple = new JsonObject();
        String[][] sides = {{groomKey, book.get("bridegroom_uid").getAsString()}, {"bride", book.get("bride_uid").getAsString()}};
        for (String[] side : sides) {
            JsonObject m = r.store().member(side[1]), person = new JsonObject();
            person.addProperty("id", side[1]);
            person.add("avatar", m.get("avatar"));
            person.add("nickname", m.get("nickname"));
            couple.add(side[0], person);
        }
        return couple;
    }

    /** The id of the first room the user leads (ext.leader.id), the one a join without room id opens, or null. */
    private static String ownRoomId(Backend.Req r) {
        JsonElement rooms = r.store().get("v1/room_intimate/join_room");
        if (rooms == null || !rooms.isJsonObject()) return null;
        for (String id : rooms.getAsJsonObject().keySet()) if (leads(r, id)) return id;
        return null;
    }

    /** Room turned to mode, its seats laid out as change_mode describes. */
    private static void setMode(Backend.Req r, JsonObject room, int mode) {
        room.addProperty("mode", mode);
        java.util.List<String> seated = new java.util.ArrayList<>();
        for (JsonElement e : room.getAsJsonArray("mic_areas")) {
            String uid = e.getAsJsonObject().has("uid") ? e.getAsJsonObject().get("uid").getAsString() : "";
            if (!uid.isEmpty()) seated.add(uid.equals(r.store().meId()) ? 0 : seated.size(), uid);
        }
        int count = mode == 24 ? 3 : mode == 20 ? 6 : room.getAsJsonArray("mic_areas").size(), first = mode == 24 || mode == 20 || mode == 30 ? 1 : 0;
        for (String uid : seated.subList(Math.min(count, seated.size()), seated.size())) leaveSeat(room, uid);
        JsonArray seats = new JsonArray();
        for (int i = 0; i < count; i++) {
            seats.add(Backend.json("{\"mic_num\":" + (first + i) + ",\"state\":" + (i < seated.size() ? 1 : 0) + "}"));
            seats.get(i).getAsJsonObject().addProperty("uid", i < seated.size() ? seated.get(i) : "");
        }
        room.add("mic_areas", seats);
    }

    /** Whether the user leads room id (its ext.leader.id). */
    private static boolean leads(Backend.Req r, String id) {
        JsonObject room = seedRoom(r, id);
        return room != null && r.store().meId() != null && r.store().meId().equals(GameRoutes.leader(room));
    }

    /** The rooms' passwords by room id (kept apart from the rooms, which members read). */
    private static JsonObject passwords(Backend.Req r) {
        JsonElement all = r.store().get(PASSWORDS);
        if (all == null || !all.isJsonObject()) r.store().put(PASSWORDS, all = new JsonObject());
        return all.getAsJsonObject();
    }

    private static JsonObject sayHi(Backend.Req r) {
        JsonElement all = r.store().get("v1/match/custom_msg");
        if (all == null || !all.isJsonObject()) r.store().put("v1/match/custom_msg", all = new JsonObject());
        return all.getAsJsonObject();
    }

    private static JsonArray notices(Backend.Req r) {
        JsonElement list = r.store().get("live/v1/halls/assistant/msg_list");
        if (list == null || !list.isJsonArray()) r.store().put("live/v1/halls/assistant/msg_list", list = new JsonArray());
        return list.getAsJsonArray();
    }

    private static JsonObject notice(Backend.Req r) {
        for (JsonElement e : notices(r)) if (e.getAsJsonObject().get("row_id").getAsString().equals(r.get("row_id"))) return e.getAsJsonObject();
        return null;
    }

    /** The list of the object stored at path (made empty when none). */
    private static JsonArray listIn(Backend.Req r, String path) {
        JsonElement data = r.store().get(path);
        if (data == null || !data.isJsonObject()) {
            data = new JsonObject();
            data.getAsJsonObject().add("list", new JsonArray());
            r.store().put(path, data);
        }
        return data.getAsJsonObject().getAsJsonArray("list");
    }

    private static JsonArray songsOf(Backend.Req r, String categoryId) {
        JsonElement all = r.store().get("v1/music_base/category_songs");
        if (all == null || !all.isJsonObject()) r.store().put("v1/music_base/category_songs", all = new JsonObject());
        JsonObject menu = all.getAsJsonObject().getAsJsonObject(String.valueOf(categoryId));
        if (menu == null) {
            menu = new JsonObject();
            menu.add("list", new JsonArray());
            all.getAsJsonObject().add(String.valueOf(categoryId), menu);
        }
        return menu.getAsJsonArray("list");
    }

    private static JsonObject roomConfig(Backend.Req r, String id) {
        JsonElement configs = r.store().get("v1/room_intimate/room_config");
        JsonElement config = configs != null && configs.isJsonObject() && id != null ? configs.getAsJsonObject().get(id) : null;
        return config != null && config.isJsonObject() ? config.getAsJsonObject() : null;
    }

    private static JsonObject seedRoom(Backend.Req r, String id) {
        JsonElement rooms = r.store().get("v1/room_intimate/join_room");
        JsonElement room = rooms != null && rooms.isJsonObject() && id != null ? rooms.getAsJsonObject().get(id) : null;
        return room != null && room.isJsonObject() ? room.getAsJsonObject() : null;
    }

    /** The room's record of member id, or null. */
    private static JsonObject record(JsonObject room, String id) {
        for (JsonElement e : room.getAsJsonArray("member_list")) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    /** Member id out of room: off its seat and out of its member_list. */
    private static void putOut(JsonObject room, String id) {
        leaveSeat(room, id);
        room.getAsJsonArray("member_list").remove(record(room, id));
    }

    /** Member id off every seat of room; its record in the room shows it off the mic. */
    private static void leaveSeat(JsonObject room, String id) {
        if (id == null) return;
        if (room.has("mic_areas")) for (JsonElement e : room.getAsJsonArray("mic_areas")) {
            JsonObject seat = e.getAsJsonObject();
            if (seat.has("uid") && id.equals(seat.get("uid").getAsString())) {
                seat.addProperty("uid", "");
                seat.addProperty("state", 0);
            }
        }
        if (room.has("member_list")) for (JsonElement e : room.getAsJsonArray("member_list")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) e.getAsJsonObject().addProperty("mic_state", 3);
        }
    }
}
