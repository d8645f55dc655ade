// Stand-in for the Aliyun device security SDK (net.security.device.api): not the real SDK; its code is
// native, so init answers a failure code (never 10000) and there is no session.
package net.security.device.api;

import android.content.Context;
import java.util.Map;

public final class SecurityDevice {
    private static final SecurityDevice INSTANCE = new SecurityDevice();

    public static SecurityDevice getInstance() { return INSTANCE; }

    public void initWithOptions(Context context, String key, Map<String, String> options, SecurityInitListener listener) {
        if (listener != null) listener.onInitFinish(10002);
    }

    /** No session: the SDK is not initialized. */
    public SecuritySession getSession() { return null; }
}
