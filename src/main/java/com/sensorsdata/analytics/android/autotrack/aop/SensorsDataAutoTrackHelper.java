// Stand-in for the SensorsData Analytics SDK: not the real SDK; the SDK is not served by the registry.
package com.sensorsdata.analytics.android.autotrack.aop;

import android.util.Log;
import android.view.View;

/** Click auto-tracking hook: this stand-in reports nothing, it only logs the click at verbose level. */
public class SensorsDataAutoTrackHelper {
    private SensorsDataAutoTrackHelper() {
    }

    public static void trackViewOnClick(View view) {
        if (view != null && Log.isLoggable("SA.AutoTrack", Log.VERBOSE)) {
            Log.v("SA.AutoTrack", "$AppClick " + view.getClass().getSimpleName() + " id=" + view.getId());
        }
    }
}
