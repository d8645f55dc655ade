// Stand-in for the app's backend: not the real server. The data of the backend stand-in: seeded from
// stubs/data/backend.json, changed by what the app sends.
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the backend stand-in knows. The seed file holds {@code me} (the signed-in member's id),
 * {@code members} (id to member), {@code data} (path to the data a GET of that path answers) and
 * other plain values ({@link #value}); {@code {base}} in it stands for the stand-in's base URL.
 * Every request that is not a GET is kept, per path, as its fields ({@link #sent}).
 */
public final class Store {
    private final JsonObject seed;
    private final JsonObject members;
    private final JsonObject data;
    private final Map<String, List<JsonObject>> sent = new LinkedHashMap<>();
    private final List<Object> wss = new ArrayList<>();
    private final List<String> outside = new ArrayList<>();
    private final List<String> unrouted = new ArrayList<>();

    private Store(JsonObject seed) {
        this.seed = seed;
        this.members = seed.has("members") ? seed.getAsJsonObject("members") : new JsonObject();
        this.data = seed.has("data") ? seed.getAsJsonObject("data") : new JsonObject();
    }

    static Store load(String baseUrl) {
        String text;
        try (InputStream in = Store.class.getResourceAsStream("/stubs/backend.json")) {
            if (in != null) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } else {
                File f = new File(System.getProperty("stubs.dir", "stubs"), "data/backend.json");
                text = Files.readString(f.toPath());
            }
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in: no stubs/data/backend.json", e);
        }
        return new Store(JsonParser.parseString(text.replace("{base}", baseUrl)).getAsJsonObject());
    }

    /** A plain value of the seed file, e.g. "captcha". */
    public synchronized String value(String key) {
        JsonElement e = seed.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    // region data by path

    /** The data a GET of this path answers, or null. */
    public synchronized JsonElement get(String path) {
        return data.get(Backend.norm(path));
    }

    public synchronized void put(String path, JsonElement value) {
        data.add(Backend.norm(path), value);
    }

    public synchronized void put(String path, String json) {
        put(path, JsonParser.parseString(json));
    }

    // endregion

    // region members

    public synchronized String meId() {
        return value("me");
    }

    /** The signed-in member, or null when nobody is signed in. */
    public synchronized JsonObject me() {
        String id = meId();
        return id == null ? null : member(id);
    }

    public synchronized void signIn(String id) {
        seed.addProperty("me", id);
    }

    public synchronized JsonObject member(String id) {
        return id != null && members.has(id) ? members.getAsJsonObject(id) : null;
    }

    /** The first member whose field has this value, or null. */
    public synchronized JsonObject memberBy(String field, String value) {
        if (value == null) return null;
        for (Map.Entry<String, JsonElement> e : members.entrySet()) {
            JsonElement v = e.getValue().getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && value.equals(v.getAsString())) return e.getValue().getAsJsonObject();
        }
        return null;
    }

    /** Adds or replaces a member, by its "id". */
    public synchronized void putMember(JsonObject member) {
        members.add(member.get("id").getAsString(), member);
    }

    public synchronized List<JsonObject> members() {
        List<JsonObject> l = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : members.entrySet()) l.add(e.getValue().getAsJsonObject());
        return l;
    }

    public synchronized int memberCount() {
        return members.size();
    }

    // endregion

    // region what the app sent

    synchronized void sent(String path, JsonObject fields) {
        sent.computeIfAbsent(Backend.norm(path), k -> new ArrayList<>()).add(fields);
    }

    /** The fields of each request the app sent to this path, oldest first. */
    public synchronized List<JsonObject> sent(String path) {
        return new ArrayList<>(sent.getOrDefault(Backend.norm(path), List.of()));
    }

    /** The fields of the last request the app sent to this path, or null. */
    public synchronized JsonObject lastSent(String path) {
        List<JsonObject> l = sent.get(Backend.norm(path));
        return l == null || l.isEmpty() ? null : l.get(l.size() - 1);
    }

    synchronized void wssReceived(Object frame) {
        wss.add(frame);
    }

    /** The frames the app sent on the wss channel: String for text, byte[] for binary. */
    public synchronized List<Object> wssReceived() {
        return new ArrayList<>(wss);
    }

    synchronized void unrouted(String request, JsonObject fields) {
        unrouted.add(request + " " + fields);
    }

    /** The requests no route answered ("METHOD path {fields}"), answered an error. */
    public synchronized List<String> unrouted() {
        return new ArrayList<>(unrouted);
    }

    synchronized void outside(String target) {
        outside.add(target);
    }

    /** The .example addresses the app tried to reach (refused, never called): a URL, or host:port for https. */
    public synchronized List<String> outside() {
        return new ArrayList<>(outside);
    }

    // endregion
}
