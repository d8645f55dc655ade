// Stand-in for the JiGuang verification SDK (cn.jiguang.verifysdk): not the real SDK; it has no carrier
// channel here, so init, pre-login and login all answer that one-key login is unavailable.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public final class JVerificationInterface {
    private JVerificationInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    /** Answers 8004 (init failed): the stand-in has no verification service. */
    public static void init(Context context, int timeout, RequestCallback<String> callback) {
        if (callback != null) callback.onResult(8004, "one-key login unavailable (stand-in)");
    }

    /** Answers 7001 (pre-login failed), with no masked number. */
    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        if (listener != null) listener.onResult(7001, "one-key login unavailable (stand-in)", null, null, null);
    }

    /** Answers 6001 (login failed), with no token. */
    public static void loginAuth(Context context, int timeout, VerifyListener listener) {
        if (listener != null) listener.onResult(6001, "one-key login unavailable (stand-in)", null, null);
    }

    public static void clearPreLoginCache(Context context) {
    }
}
