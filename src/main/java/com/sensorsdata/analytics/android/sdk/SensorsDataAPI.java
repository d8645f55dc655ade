// Stand-in for the SensorsData Analytics SDK: not the real SDK; the SDK is not served by the registry.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.UUID;

/**
 * Keeps the SDK's state (enabled, server url, anonymous or login id, super properties) and writes
 * each tracked event to the log under "SA.StandIn" when logging is on; it sends nothing.
 */
public class SensorsDataAPI {
    private static final String TAG = "SA.StandIn";
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();
    private static volatile boolean enabled = true;

    private final String anonymousId = UUID.randomUUID().toString();
    private final JSONObject superProperties = new JSONObject();
    private String loginId;
    private String serverUrl;
    private boolean log;

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public static void enableSDK() {
        enabled = true;
    }

    public static void disableSDK() {
        enabled = false;
    }

    public static void startWithConfigOptions(Context context, SAConfigOptions options) {
        INSTANCE.serverUrl = options.serverUrl;
        INSTANCE.log = options.log;
    }

    public synchronized String getDistinctId() {
        return loginId != null ? loginId : anonymousId;
    }

    public void setServerUrl(String url) {
        serverUrl = url;
    }

    public synchronized void registerSuperProperties(JSONObject properties) {
        if (properties == null) return;
        for (Iterator<String> it = properties.keys(); it.hasNext(); ) {
            String key = it.next();
            try {
                superProperties.put(key, properties.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }

    public synchronized void login(String id) {
        if (id != null && !id.isEmpty()) loginId = id;
    }

    public synchronized void logout() {
        loginId = null;
    }

    public void trackFragmentAppViewScreen() {
    }

    public void track(String eventName, JSONObject properties) {
        record(eventName, properties);
    }

    public void trackInstallation(String eventName, JSONObject properties) {
        record(eventName, properties);
    }

    private synchronized void record(String eventName, JSONObject properties) {
        if (!enabled || !log) return;
        Log.d(TAG, eventName + " distinct_id=" + getDistinctId() + " super=" + superProperties + " props=" + properties);
    }
}
