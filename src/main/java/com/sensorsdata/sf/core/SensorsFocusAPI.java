// Stand-in for the SensorsData Analytics SDK: not the real SDK; the SDK is not served by the registry.
package com.sensorsdata.sf.core;

import android.content.Context;

/** Campaign popups: this stand-in loads no plans, so no popup shows and no listener call comes. */
public class SensorsFocusAPI {
    private static SFConfigOptions options;

    public static void startWithConfigOptions(Context context, SFConfigOptions configOptions) {
        options = configOptions;
    }
}
