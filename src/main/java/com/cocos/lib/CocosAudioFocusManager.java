// Stand-in for the Cocos engine (com.cocos.lib): not the real SDK; no engine audio to pause or resume on focus changes.
package com.cocos.lib;

import android.content.Context;

public class CocosAudioFocusManager {
    public static void registerAudioFocusListener(Context context) {}
    public static void unregisterAudioFocusListener(Context context) {}
}
