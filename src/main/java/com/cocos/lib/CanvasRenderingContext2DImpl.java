// Stand-in for the Cocos engine (com.cocos.lib): not the real SDK; no engine canvas to draw text for.
package com.cocos.lib;

import android.content.Context;

public class CanvasRenderingContext2DImpl {
    public static void init(Context context) {}
    public static void destroy() {}
}
