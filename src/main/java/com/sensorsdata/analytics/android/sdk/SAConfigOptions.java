// Stand-in for the SensorsData Analytics SDK: not the real SDK; the SDK is not served by the registry.
package com.sensorsdata.analytics.android.sdk;

/** Start options: the server url and the switches the app sets. */
public class SAConfigOptions {
    final String serverUrl;
    boolean javaScriptBridge;
    boolean log;
    int autoTrackEventType;
    boolean trackAppCrash;

    public SAConfigOptions(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public SAConfigOptions enableJavaScriptBridge(boolean enable) {
        javaScriptBridge = enable;
        return this;
    }

    public SAConfigOptions enableLog(boolean enable) {
        log = enable;
        return this;
    }

    public SAConfigOptions setAutoTrackEventType(int type) {
        autoTrackEventType = type;
        return this;
    }

    public SAConfigOptions enableTrackAppCrash() {
        trackAppCrash = true;
        return this;
    }
}
