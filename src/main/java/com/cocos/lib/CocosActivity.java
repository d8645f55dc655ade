// Stand-in for the Cocos engine (com.cocos.lib): not the real SDK; its native library can't load here, so no native handle is ever made.
package com.cocos.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Surface;

/** The engine's native host. mNativeHandle stays 0 (no native code loaded), so callers that check it skip every native call. */
public class CocosActivity {
    public long mNativeHandle;

    public CocosActivity(Activity activity) {
    }

    public void onLoadNativeLibraries() {}
    public void onCreateNative(Context context) {}
    public void loadNativeCodeWrapper(Bundle savedInstanceState) {}
    public void unloadNativeCode(long handle) { mNativeHandle = 0; }
    public void onStartNative(long handle) {}
    public void onResumeNative(long handle) {}
    public void onPauseNative(long handle) {}
    public void onStopNative(long handle) {}
    public void onConfigurationChangedNative(long handle) {}
    public byte[] onSaveInstanceStateNative(long handle) { return null; }
    public void onSurfaceCreatedNative(long handle, Surface surface) {}
    public void onSurfaceChangedNative(long handle, Surface surface, int format, int width, int height) {}
    public void onSurfaceRedrawNeededNative(long handle, Surface surface) {}
    public void onSurfaceDestroyedNative(long handle) {}
    public boolean processMotionEvent(MotionEvent event) { return false; }
}
