// Stand-in for the SensorsData Analytics SDK: not the real SDK; the SDK is not served by the registry.
package com.sensorsdata.analytics.android.sdk.util;

/** Device-id switches: this stand-in reads no device ids either way. */
public class SensorsDataUtils {
    private static boolean oaid;
    private static boolean androidId;

    public static void enableOAID(boolean enable) {
        oaid = enable;
    }

    public static void enableAndroidId(boolean enable) {
        androidId = enable;
    }
}
