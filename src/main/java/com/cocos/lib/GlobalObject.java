// Stand-in for the Cocos engine (com.cocos.lib): not the real SDK; holds the context and activity the engine would use.
package com.cocos.lib;

import android.app.Activity;
import android.content.Context;

public class GlobalObject {
    private static Context context;
    private static Activity activity;

    public static void init(Context ctx, Activity act) { context = ctx; activity = act; }
    public static void destroy() { context = null; activity = null; }
}
