// Stand-in for NetEase Yidun htprotect (com.netease.htprotect): not the real SDK; its code is native,
// so init always answers that protection is unavailable.
package com.netease.htprotect;

import android.content.Context;

public final class HTProtect {
    private HTProtect() {
    }

    /** Answers -1 (not 200): the stand-in has no protection service. */
    public static void init(Context context, String productId, HTPCallback callback, HTProtectConfig config) {
        if (callback != null) callback.onReceive(-1, "htprotect unavailable (stand-in)");
    }
}
