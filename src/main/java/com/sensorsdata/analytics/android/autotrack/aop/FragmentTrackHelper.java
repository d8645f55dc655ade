// Stand-in for the SensorsData Analytics SDK: not the real SDK; the SDK is not served by the registry.
package com.sensorsdata.analytics.android.autotrack.aop;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

/** Fragment page-view auto-tracking hooks: this stand-in reports nothing, it only logs at verbose level. */
public class FragmentTrackHelper {
    private FragmentTrackHelper() {
    }

    private static void log(Object fragment, String event) {
        if (fragment != null && Log.isLoggable("SA.AutoTrack", Log.VERBOSE)) {
            Log.v("SA.AutoTrack", event + " " + fragment.getClass().getName());
        }
    }

    public static void onFragmentViewCreated(Object fragment, View rootView, Bundle bundle) {
        log(fragment, "viewCreated");
    }

    public static void trackFragmentResume(Object fragment) {
        log(fragment, "resume");
    }

    public static void trackFragmentPause(Object fragment) {
        log(fragment, "pause");
    }

    public static void trackOnHiddenChanged(Object fragment, boolean hidden) {
        log(fragment, "hidden=" + hidden);
    }

    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
        log(fragment, "visibleHint=" + isVisibleToUser);
    }
}
