// Stand-in for the Xposed framework API (de.robv.android.xposed:api, compile-only, not served): not the real SDK; Xposed is never installed here, so reaching it fails as an absent class does.
package de.robv.android.xposed;

public final class XposedBridge {
    public static final ClassLoader BOOTCLASSLOADER;

    static {
        if (true) throw new NoClassDefFoundError("de/robv/android/xposed/XposedBridge");
        BOOTCLASSLOADER = null;
    }

    private XposedBridge() {}
}
