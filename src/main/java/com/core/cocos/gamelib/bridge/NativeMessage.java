package com.core.cocos.gamelib.bridge;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/** One bridge message between native and the Cocos script: {"type", "data", "callbackId"}. */
public final class NativeMessage {
    public final String type;
    public final JSONObject data;
    public final int callbackId;
    /** The text the message was parsed from. */
    public final String rawJson;

    private NativeMessage(String type, JSONObject data, int callbackId, String rawJson) {
        this.type = type;
        this.data = data;
        this.callbackId = callbackId;
        this.rawJson = rawJson;
    }

    /** Throws JSONException when the text is not a JSON object; data is null when absent or not an object. */
    public static NativeMessage parse(String json) throws JSONException {
        JSONObject obj = new JSONObject(json);
        return new NativeMessage(obj.optString("type", ""), obj.optJSONObject("data"), obj.optInt("callbackId", 0), json);
    }

    /** Serializes a message for the script; data may be a JSONObject, a Map or anything JSON can wrap. */
    public static String toEnvelope(String type, Object data, int callbackId) throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("type", type);
        obj.put("data", data instanceof Map ? new JSONObject((Map<?, ?>) data) : JSONObject.wrap(data));
        obj.put("callbackId", callbackId);
        return obj.toString();
    }

    public static JSONObject mapToJson(Map<String, ?> map) {
        return map == null ? new JSONObject() : new JSONObject(map);
    }
}
