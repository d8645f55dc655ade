// Stand-in for the Cocos engine (com.cocos.lib): not the real SDK; no engine to report the battery level to.
package com.cocos.lib;

import android.content.Context;

public class CocosHelper {
    public static void init() {}
    public static void registerBatteryLevelReceiver(Context context) {}
    public static void unregisterBatteryLevelReceiver(Context context) {}
}
